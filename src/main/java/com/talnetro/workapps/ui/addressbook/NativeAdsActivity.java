/*
 * Shows the device's phone contacts in a list, marking each contact whose number matches a stored
 * organization member and offering an action button on the rest. initData loads the members from
 * the DAO, then asks for READ_CONTACTS and fills the adapter once it is granted. For managers the
 * button sends the contact's name and number back to the caller as JSON. For everyone else it
 * walks a chain of permission requests, SEND_SMS and then READ_PHONE_STATE, resumed by request
 * code in onRequestPermissionsResult, before sending an SMS. The mobileContactBean field carries
 * the chosen contact across those asynchronous permission callbacks.
 */
package com.talnetro.workapps.ui.addressbook;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.PhoneDto;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.general.ContactsUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.utils.SetMemberInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdsActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    private List<PhoneDto> contactList;
    private List<MemberBean> allMembers;
    private SimpleDataAdapter<PhoneDto> mAdapter;
    private boolean isManager;
    private PhoneDto mobileContactBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_ads);
        // Binding comes before init() so the annotated view fields are already set when
        // initialization code reads them.
        ButterKnife.bind(this);
        subTag = "手机通讯录页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The back arrow only closes the screen, with no result set.
        ivLeft.setOnClickListener((View v) -> {
            finish();
        });
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("手机通讯录");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void initData() {
        contactList = new ArrayList<>();
        allMembers = new ArrayList<>();
        // Read once here; every row's button label and click action branch on this flag.
        isManager = ParseCompanyToken.isManager();
        initAdapter();
        // Members are loaded before the contacts so that setStatue can compare phone numbers as
        // soon as rows are bound.
        getOrgMembers();
        // Request code 1 is handled by case 1 in onRequestPermissionsResult, which loads the
        // contacts after a grant; a denial leaves the list empty.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, 1);
        } else {
            getContacts();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void getContacts() {
        // runOnUiThread runs the block at once when already on the main thread, so the contacts
        // query runs on the UI thread either way. setmDatas swaps in the new list for display.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contactList = ContactsUtils.getAllContacts(NativeAdsActivity.this);
                mAdapter.setmDatas(contactList);
            }
        });
    }

    private void getOrgMembers() {
        // Replaces the empty list created in initData; getMemberIsAdd scans whatever this returns.
        allMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<PhoneDto>(this, R.layout.adapter_native_ads_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, PhoneDto mobileContactBean, int position) {
                TextView tvPhoto = holder.getView(R.id.tv_photo);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvPhone = holder.getView(R.id.tv_phone);
                TextView tvIsJoined = holder.getView(R.id.tv_is_joined);
                TextView tvAdd = holder.getView(R.id.tv_add);
                if (isManager) {
                    tvAdd.setText("添加");
                } else {
                    tvAdd.setText("邀请");
                }
                SetMemberInfoUtil.setPhotoMemberName(tvPhoto, mobileContactBean.getName());
                SetMemberInfoUtil.setMemberName(tvName, mobileContactBean.getName());
                tvPhone.setText(mobileContactBean.getTelPhone());
                // A contact already matched to a member shows the joined label and loses the
                // button, so only unmatched contacts can be added or invited.
                setStatue(tvIsJoined, tvAdd, mobileContactBean);

                tvAdd.setOnClickListener((View v) -> {
                    if (isManager) {
                        returnDate(mobileContactBean);
                    } else {
                        prepareToSendMsg(mobileContactBean);
                    }
                });
            }
        };
        rvContact.setAdapter(mAdapter);
    }

    private void prepareToSendMsg(PhoneDto mobileContactBean) {
        // Stored because the permission result arrives later in a callback that does not carry the
        // contact.
        this.mobileContactBean = mobileContactBean;
        // Each missing permission is requested on its own, with code 2 or 3. A grant re-enters
        // through onRequestPermissionsResult, so the chain moves one step per callback until both
        // are held.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SEND_SMS}, 2);
        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 3);
        } else {
            sendMsg();
        }
    }

    private void sendMsg() {
        try {
            String msg = "";
            // divideMessage splits the text into SMS-sized parts; each part goes to the contact's
            // number with no sent or delivery intents.
            for (String text : SmsManager.getDefault().divideMessage(msg)) {
                SmsManager.getDefault().sendTextMessage(mobileContactBean.getTelPhone(),
                        null, text, null, null);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            showShortToast("请您打开发送短信权限后重试");
        }
    }

    private void setStatue(TextView tvIsJoined, TextView tvAdd, PhoneDto mobileContactBean) {
        boolean isAdded = getMemberIsAdd(mobileContactBean.getTelPhone());
        tvIsJoined.setVisibility(isAdded ? View.VISIBLE : View.GONE);
        tvAdd.setVisibility(isAdded ? View.GONE : View.VISIBLE);
    }

    /**
     * A linear scan with exact, null-tolerant string equality. A number stored with spaces or a
     * country prefix therefore won't match the member's mobile, and the contact stays shown as not
     * joined.
     */
    private boolean getMemberIsAdd(String mobile) {
        if (!ListUtils.isEmpty(allMembers)) {
            for (MemberBean member : allMembers) {
                if (TextUtils.equals(mobile, member.mobile)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The result extra "contactInfo" holds JSON such as {"name":"A","linkway":"123"}; the activity
     * then finishes with RESULT_OK.
     */
    private void returnDate(PhoneDto mobileContactBean) {
        Intent intent = new Intent();
        Map<String, Object> map = new ArrayMap<>();
        map.put("name", mobileContactBean.getName());
        map.put("linkway", mobileContactBean.getTelPhone());
        Gson gson = new Gson();
        intent.putExtra("contactInfo", gson.toJson(map));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes 1, 2 and 3 match the requests made in initData and prepareToSendMsg. Case 2
        // re-runs prepareToSendMsg so that READ_PHONE_STATE is checked next. Case 3 sends
        // directly.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ContactsUtils.getAllContacts(this, 1);
                    getContacts();
                }
            }
            break;
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prepareToSendMsg(mobileContactBean);
                } else {
                    showShortToast("请您打开发送短信权限后重试");
                }
            }
            break;
            case 3: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendMsg();
                } else {
                    showShortToast("请您打开发送短信权限后重试");
                }
            }
            break;
        }
    }
}
