/*
 * Reads the device address book and SIM card through the contacts content provider and flattens
 * the result into one bean per phone number or email address. getAllContacts(Activity, int) checks
 * READ_CONTACTS, merges phone and SIM results from getPhoneContactsNew, stores them through
 * MobileContactDaoHelper and returns them; without the permission it returns the stored list
 * instead. getPhoneContactsNew walks each contact row, then queries that contact's phone and email
 * rows, normalising numbers and filtering them by length with isPhoneOrTel.
 * getAllContacts(Context) is a separate path that reads the Contactables view directly into
 * PhoneDto objects.
 */
package com.talnetro.workapps.ui.general;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.pinyin.PinyinUtils;
import com.talnetro.workapps.bean.addressbook.MobileContactBean;
import com.talnetro.workapps.bean.addressbook.PhoneDto;
import com.talnetro.workapps.handledao.MobileContactDaoHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtils {

    //联系人提供者的uri
    private static Uri PHONE_CONTACT = ContactsContract.Contacts.CONTENT_URI;
    //ADN phone number
    private static Uri SIM_CONTACT1 = Uri.parse("content://icc/adn");
    private static Uri SIM_CONTACT2 = Uri.parse("content://sim/adn");
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.PhoneLookup.DISPLAY_NAME,//联系人名字
            ContactsContract.CommonDataKinds.Phone.NUMBER, //联系人电话
            ContactsContract.PhoneLookup.SORT_KEY_PRIMARY,//联系人的Index key
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID //联系人的ID
    };

    private static Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    /**
     * 读取所有联系人
     *
     * @param activity    为了动态权限请求
     * @param requestCode 请求码
     * @return 所有联系人集合
     */
    public static List<MobileContactBean> getAllContacts(Activity activity, int requestCode) {
        // When the permission helper reports READ_CONTACTS as held, a fresh read replaces what is
        // stored; otherwise the last saved list is returned, which may be stale or empty.
        if (PermissionUtils.havePermission(activity, requestCode, new String[]{Manifest.permission.READ_CONTACTS})) {
            List<MobileContactBean> mobileContactBeans = getPhoneContactsNew(activity, 0);//PHONE_CONTACT 手机联系人 和 电子邮件
            // Only type 1 is read here, so the type 2 SIM provider is not queried by this method;
            // SIM results are appended after phone results, so device contacts come first.
            List<MobileContactBean> simContactBeans = getPhoneContactsNew(activity, 1);//SIM_CONTACT1 Sim卡联系人
            mobileContactBeans.addAll(simContactBeans);
            //查询出来的手机联系人信息，保存到本地
            MobileContactDaoHelper.getInstance().saveMobileContactList(mobileContactBeans);
            return mobileContactBeans;
        } else {//无权限，显示已存储过的通讯录信息
            return MobileContactDaoHelper.getInstance().queryMobileContactList();
        }
    }

    /**
     * @param context 上下文
     * @param type    联系人类型 0:PHONE_CONTACT 手机联系人 和 电子邮件,1:SIM_CONTACT1,2:SIM_CONTACT2,其他:PHONE_CONTACT
     *                新的手机联系人信息获取
     * @return 手机联系人集合
     */
    public static List<MobileContactBean> getPhoneContactsNew(Context context, int type) {
        // Whatever was collected is returned even when an exception stops the walk part-way, since
        // the catch below only logs.
        List<MobileContactBean> mobileContactBeans = new ArrayList<>();
        try {
            Uri contactsUri;//联系人提供者的uri
            // Any type other than 1 or 2 reads the device contacts table, the same as 0.
            switch (type) {
                case 0://全部
                    contactsUri = PHONE_CONTACT;
                    break;
                case 1://Sim卡
                    contactsUri = SIM_CONTACT1;
                    break;
                case 2://Sim卡
                    contactsUri = SIM_CONTACT2;
                    break;
                default://全部
                    contactsUri = PHONE_CONTACT;
                    break;
            }

            // SIM rows have "name" and "number" columns, and their _id is no device contact id.
            boolean sim = type == 1 || type == 2;
            //获取内容解析者对象
            ContentResolver resolver = context.getContentResolver();
            // A null projection asks for every column, so the name and id columns are looked up by
            // name on each row.
            Cursor cursorPhone = resolver.query(contactsUri, null, null, null, null);
            if (null != cursorPhone) {
                try {
                while (cursorPhone.moveToNext()) {
                    String[] numbers = new String[4];// 电话
                    // 取出联系人ID
                    String contactsId = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.RawContacts.Data._ID));
                    //取出联系人名字
                    String name = cursorPhone.getString(cursorPhone.getColumnIndex(sim ? "name" : ContactsContract.PhoneLookup.DISPLAY_NAME));
                    String name_pinyin = "";
                    String order = "";
                    // A missing name becomes an empty string so beans never carry a null name, and
                    // the pinyin fields stay empty.
                    if (name != null) {
                        name_pinyin = PinyinUtils.getPinYinForContact(name);
                        order = PinyinUtils.getPinYinWithSeparated(name);
                    } else {
                        name = "";
                    }

                    if (sim) {
                        String number = cursorPhone.getString(cursorPhone.getColumnIndex("number"));
                        // Null or empty SIM numbers are kept as they are and dropped later by the
                        // empty check; others get the same normalisation as device numbers.
                        numbers[0] = TextUtils.isEmpty(number) ? number : number.replace(" ", "").replace("-", "").replace("+86", "");
                    }
                    // 使用ContentResolver查找联系人的电话号码
                    Cursor phone = sim ? null : resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.Data.CONTACT_ID + " = " + contactsId, null, null);
                    if (phone != null) {
                        try {
                        while (phone.moveToNext()) {
                            // DATA2 is the phone type: in the ContactsContract Phone constants 2
                            // is mobile, 1 home, 3 work and 7 other; any other type is ignored.
                            int numberType = phone.getInt(phone.getColumnIndex(ContactsContract.RawContacts.Data.DATA2)); // 电话类型
                            String number = phone.getString(phone.getColumnIndex(ContactsContract.RawContacts.Data.DATA1)); // 电话号码
                            if (!TextUtils.isEmpty(number)) {
                                // Spaces, hyphens and every "+86" are stripped, e.g. "+86
                                // 123-4567-8901" becomes "12345678901", eleven characters.
                                number = number.replace(" ", "").replace("-", "").replace("+86", "");
                            }
                            // Each type has one slot, so a second number of the same type
                            // overwrites the first and only the last one read is kept.
                            if (numberType == 2) {
                                numbers[0] = number;//移动手机
                            } else if (numberType == 1) {
                                numbers[1] = number;//家庭电话
                            } else if (numberType == 3) {
                                numbers[2] = number;//工作电话
                            } else if (numberType == 7) {
                                numbers[3] = number;//其他
                            }
                        }
                        } finally {
                            phone.close();
                        }
                    }

                    // Each surviving slot becomes its own bean sharing the contact's name, so a
                    // contact with a mobile and a work number yields two entries, emitted in
                    // mobile, home, work, other order.
                    for (String mobile : numbers) {
                        if (!TextUtils.isEmpty(mobile) && isPhoneOrTel(mobile)) {//移动电话,不为空
                            MobileContactBean mobileContactBean = new MobileContactBean();
                            mobileContactBean.name = name;
                            mobileContactBean.name_pinyin = name_pinyin;
                            mobileContactBean.order = order;
                            mobileContactBean.mobile = mobile;
                            mobileContactBeans.add(mobileContactBean);
                        }
                    }

                    //获取email信息
                    Cursor cur = sim ? null : resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                            ContactsContract.Data.CONTACT_ID + " = " + contactsId, null, null);
                    if (cur != null) {
                        try {
                        while (cur.moveToNext()) {
                            int type2 = cur.getInt(cur.getColumnIndex(ContactsContract.RawContacts.Data.DATA2)); // 邮箱类型
                            String email = cur.getString(cur.getColumnIndex(ContactsContract.RawContacts.Data.DATA1)); // 邮箱
                            if (!TextUtils.isEmpty(email)) {
                                MobileContactBean mobileContactBean = new MobileContactBean();
                                mobileContactBean.name = name;
                                mobileContactBean.name_pinyin = name_pinyin;
                                mobileContactBean.order = order;
                                mobileContactBean.email = email;
                                mobileContactBeans.add(mobileContactBean);
                            }
                        }
                        } finally {
                            cur.close();
                        }
                    }

                }
                } finally {
                    cursorPhone.close();
                }
            }
        } catch (Exception e) {
            MLog.i("ContactsUtils", "getPhoneContactsNew e = " + e);
        }
        return mobileContactBeans;
    }

    /**
     * 判断字符串长度是否在电话号码的长度范围内(7~17位)
     *
     * @param strPhoneOrTelOrEmail 等待判断的字符串
     * @return 长度在范围内返回true，否则返回false
     */
    public static boolean isPhoneOrTel(String strPhoneOrTelOrEmail) {
        // Only the length is checked, both ends inclusive: 7 and 17 characters pass, 6 and 18
        // fail. A null argument would throw, so callers test for empty first.
        int strLength = strPhoneOrTelOrEmail.length();
        return strLength >= 7 && strLength <= 17;
    }


    /**
     * 联系人查询字段
     **/
    private static final String[] CONTACT_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.DATA1,
            "phonebook_label" // Phone.PHONEBOOK_LABEL, absent from the SDK 35 stubs
    };

    /**
     * Unlike the Activity overload, this does no permission check and saves nothing; Contactables
     * yields phone and email rows alike in DATA1, and only values accepted by
     * RegexUtils.isMobileExact are kept, ordered by the provider's sort_key.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static List<PhoneDto> getAllContacts(Context context) {
        List<PhoneDto> phonesList = new ArrayList<>();
        Uri uri = ContactsContract.CommonDataKinds.Contactables.CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, CONTACT_PROJECTION, null, null, "sort_key");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PhoneDto phoneDto = new PhoneDto();
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                if (RegexUtils.isMobileExact(phone)) {
                    phoneDto.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                    phoneDto.setTelPhone(phone);
                    phonesList.add(phoneDto);
                }
            }
            cursor.close();
        }
        return phonesList;
    }
}
