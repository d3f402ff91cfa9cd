/*
 * Builds REST calls for company member data: one member, the versioned member list, a basic-info
 * update, member settings, and member remarks. Each method builds a path under
 * /v1/companies/{oid}/ and a parameter map, then passes them to the inherited getData, putBody or
 * postBody with the same host prefix. Read methods first give the callback the response class
 * through setClassOfT. Write methods turn the map into a RequestBody with map2Body. Some methods
 * take oid and empid as arguments; others read them from ParseCompanyToken, so those always act on
 * the current company or member.
 */
package com.talnetro.workapps.helper;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 员工帮助类
 */
public class StaffManagerRequestHelper extends RetrofitHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish the instance fully built to
     * other threads.
     */
    private static volatile StaffManagerRequestHelper instance;

    public static StaffManagerRequestHelper getInstance() {
        if (instance == null) {
            synchronized (StaffManagerRequestHelper.class) {
                if (instance == null) {
                    instance = new StaffManagerRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 新版获取员工数据 不带版本号
     *
     * @param classOfT 返回类型
     * @param callBack 回调
     */
    public <T> void getStaffInfo(Class<T> classOfT, String oid, String empid, AbstractRetrofitCallBack<T> callBack) {
        // oid and empid are joined into the path as they are; a null argument becomes the text
        // "null" in the URL.
        String path = "/v1/companies/" + oid + "/members/" + empid;
        //设置请求参数
        Map<String, Object> params = new ArrayMap<>();
        // Tells the callback which class to parse the response into.
        callBack.setClassOfT(classOfT);
        // The path is passed as the API name as well.
        getData(ConstantsApiType.NORMAL, path, "https://api.staff-service.example" + path, params, callBack);
    }

    /**
     * 新版获取员工列表 带版本号
     *
     * @param classOfT 返回类型
     * @param callBack 回调
     */
    public <T> void getStaffList(Class<T> classOfT, String oid, long ver, AbstractRetrofitCallBack<T> callBack) {
        // The version goes into the query string inside the path, so the params map stays empty.
        String path = "/v1/companies/" + oid + "/Members/all?ver=" + ver;
        //设置请求参数
        Map<String, Object> params = new ArrayMap<>();
        callBack.setClassOfT(classOfT);
        getData(ConstantsApiType.NORMAL, "获取员工列表-带版本号", "https://api.staff-service.example" + path, params, callBack);
    }

    /**
     * 更新员工个人基本信息
     *
     * @param realname 真实姓名
     * @param avatar   头像 nullable
     * @param gender   性别，大于0时提交
     * @param mobile   手机 nullable
     * @param email    邮箱 nullable
     * @param address  地址 nullable
     * @param qq       qq nullable
     * @param weixin   微信 nullable
     * @param website  网站 nullable
     * @param callBack 回调
     */
    public void updateStaffInfo(String oid, String empid, String avatar, String realname, int gender, String mobile, String email, String telephone, String qq,
                                String weixin, String address, String website,
                                AbstractRetrofitCallBack callBack) {
        //设置请求参数
        Map<String, Object> params = new ArrayMap<>();
        // Only the fields that are supplied go into the body. For example, gender 0 with only
        // mobile set sends just {"mobile": ...}, and the other stored fields are left out.
        String path = "/v1/companies/" + oid + "/Members/" + empid + "/baseinformation";
        // A gender of 0 or less is treated as not supplied and is left out.
        if (gender > 0) {
            params.put("gender", gender);
        }
        if (avatar != null) {
            params.put("avatar", avatar);
        }
        if (realname != null) {
            params.put("realname", realname);
        }
        if (mobile != null) {
            params.put("mobile", mobile);
        }
        if (email != null) {
            params.put("email", email);
        }
        if (telephone != null) {
            params.put("telephone", telephone);
        }
        if (qq != null) {
            params.put("qq", qq);
        }
        if (weixin != null) {
            params.put("weixin", weixin);
        }
        if (address != null) {
            params.put("address", address);
        }
        if (website != null) {
            params.put("website", website);
        }
        // The map is turned into a request body and sent with PUT.
        RequestBody body = map2Body(params);
        putBody(ConstantsApiType.NORMAL, "updateStaffInfo", "https://api.staff-service.example" + path, body, callBack);
    }

    /**
     * 获取成员设置
     *
     * @param classOfT 返回类型
     * @param callBack 回调
     */
    public <T> void getMemberSetting(Class<T> classOfT, String empid, AbstractRetrofitCallBack<T> callBack) {
        // The company id comes from the current company token, not from a parameter; empid selects
        // whose settings are read.
        String path = "/v1/companies/" + ParseCompanyToken.getOid() + "/members/" + empid + "/settings";
        //设置请求参数
        Map<String, Object> params = new ArrayMap<>();
        callBack.setClassOfT(classOfT);
        getData(ConstantsApiType.NORMAL, "getMemberSetting", "https://api.staff-service.example" + path, params, callBack);
    }

    /**
     * @description 设置成员设置
     */
    public void setMemberSetting(List<MemberSettingBean> items, AbstractRetrofitCallBack callBack) {
        // Both ids come from the current token, so this writes the settings of the signed-in
        // member only.
        String path = "/v1/companies/" + ParseCompanyToken.getOid() + "/members/" + ParseCompanyToken.getEmpid() + "/settings";
        Map<String, Object> params = new ArrayMap<>();

        // The whole list is sent under the single key "items" and serialized by map2Body.
        params.put("items", items);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "setMemberSetting", "https://api.staff-service.example" + path, body, callBack);
    }

    /**
     * 设置成员备注
     *
     * @param remarked_empid 被备注成员id
     * @param name           备注名称
     * @param description    备注信息
     */
    public void setMemberRemark(String remarked_empid, String name, String description, AbstractRetrofitCallBack callBack) {
        String oid = ParseCompanyToken.getOid();
        String empid = ParseCompanyToken.getEmpid();

        Map<String, Object> params = new ArrayMap<>();
        // The remark is filed under the current member's path; the member being remarked on is
        // named in the body by remarked_empid.
        String path = "/v1/companies/" + oid + "/members/" + empid + "/remark";

        params.put("remarked_empid", remarked_empid);
        params.put("name", name);
        // All three fields are always put in the map, whether null or not, unlike the null checks
        // in updateStaffInfo.
        params.put("description", description);
        RequestBody body = map2Body(params);

        postBody(ConstantsApiType.NORMAL, "设置成员备注信息", "https://api.staff-service.example" + path, body, callBack);
    }

    /**
     * 获取所有成员备注
     *
     * @param ver 版本号
     */
    public <T> void getAllMemberRemark(Class<T> classOfT, String ver, AbstractRetrofitCallBack<T> callBack) {
        String oid = ParseCompanyToken.getOid();
        callBack.setClassOfT(classOfT);

        Map<String, Object> params = new ArrayMap<>();
        String path = "/v1/companies/" + oid + "/members/remark/all";

        // Unlike getStaffList, the version is passed through the params map, not built into the
        // path.
        params.put("ver", ver);

        getData(ConstantsApiType.NORMAL, "设置成员备注信息", "https://api.staff-service.example" + path, params, callBack);
    }

}
