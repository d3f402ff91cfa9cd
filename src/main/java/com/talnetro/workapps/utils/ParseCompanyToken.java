/*
 * Reads fields from the stored company JWT. Each accessor fetches the token from
 * SaveCompanyTokenInfo and reads one claim through JWTUtils: empid, comid, or the comroles roles
 * claim. isManager, isGuest and getRoles serialize the roles object with Gson and take its value
 * text. They accept either a JSON array of role names or a single name, and compare it against
 * MemberIdentityEnum constant names.
 */
package com.talnetro.workapps.utils;

import android.text.TextUtils;

import com.auth0.android.jwt.Claim;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnetro.utilsmanager.encryption.JWTUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.enumerate.organization.MemberIdentityEnum;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 解析公司token
 */
public class ParseCompanyToken {

    //获取jwt解析的公司token内容
    public static String getEmpid() {
        // An empty stored token gives an empty string and no parse is attempted.
        String mToken = SaveCompanyTokenInfo.getInstance().queryToken();
        if (TextUtils.isEmpty(mToken)) return "";
        return JWTUtils.JWTParse(mToken, "empid");
    }
    public static String getOid(){
        String mToken = SaveCompanyTokenInfo.getInstance().queryToken();
        if (TextUtils.isEmpty(mToken)) return "";
        return JWTUtils.JWTParse(mToken, "comid");
    }
    //角色 superAdmin 和 Creator是管理员
    public static Object getIdentity() {
        String mToken = SaveCompanyTokenInfo.getInstance().queryToken();
        if (TextUtils.isEmpty(mToken)) return "";
        // Returns the claim object itself, or the empty string when there is no token; the role
        // checks below handle both.
        return JWTUtils.JWTParseObj(mToken, "comroles");
    }
    public static boolean isManager(){
        try {
            Gson gson = new Gson();
            // With no token, toJson gives a quoted empty string, which new JSONObject rejects. The
            // exception is caught and the method returns false.
            String sourceStrObj = gson.toJson(getIdentity());//返回的对象序列化为json字符串
            //取出角色字段的JSONArray,就是key为value的值
            JSONObject jsonObject = new JSONObject(sourceStrObj);
            String jsr = jsonObject.getString("value");
            // nextValue reads the value text as JSON. ["MEMBER","CREATOR"] gives a JSONArray, and
            // a bare CREATOR gives the String CREATOR.
            Object json = new JSONTokener(jsr).nextValue();
            if (json instanceof JSONArray) {
                List<String> list = gson.fromJson(jsr, new TypeToken<List<String>>() {}.getType());
                // For the array above, CREATOR is present, so the user counts as a manager;
                // ["MEMBER"] alone gives false.
                if (list.contains(MemberIdentityEnum.SUPERADMIN.name()) || list.contains(MemberIdentityEnum.CREATOR.name())) {
                    return true;
                }
            } else if (json instanceof String) {
                String roles=(String) json;
                if (TextUtils.equals(roles, MemberIdentityEnum.SUPERADMIN.name()) || TextUtils.equals(roles, MemberIdentityEnum.CREATOR.name())) {
                    return true;
                }
            }
        } catch (Exception e) {
            MLog.e("ParseCompanyToken", e.toString());
        }
        return false;
    }

    /**
     * 是否是游客
     */
    public static boolean isGuest(){
        try {
            Gson gson = new Gson();
            String sourceStrObj = gson.toJson(getIdentity(SaveCompanyTokenInfo.getInstance().queryToken()));//返回的对象序列化为json字符串
            //取出角色字段的JSONArray,就是key为value的值
            JSONObject jsonObject = new JSONObject(sourceStrObj);
            String jsr = jsonObject.getString("value");
            Object json = new JSONTokener(jsr).nextValue();
            // Only the single-name form is tested here. Value text that parses as an array, even
            // one listing GUEST, falls through to false.
            if (json instanceof String) {
                String roles=(String) json;
                if (TextUtils.equals(roles, MemberIdentityEnum.GUEST.name())) {
                    return true;
                }
            }
        } catch (Exception e) {
            MLog.e("ParseCompanyToken", e.toString());
        }
        return false;
    }

    //获取公司的role
    public static Object getIdentity(String companyToken) {
        if (TextUtils.isEmpty(companyToken)) return "";
        // Same claim as getIdentity(), but read from the token the caller passes in.
        return JWTUtils.JWTParseObj(companyToken, "comroles");
    }

    /**
     * 获取role
     * 拥有多个角色时按 CREATOR、SUPERADMIN、MEMBER、GUEST 的顺序取第一个匹配的。
     */
    public static String getRoles() {
        try {
            Gson gson = new Gson();
            String sourceStrObj = gson.toJson(getIdentity());//返回的对象序列化为json字符串
            //取出角色字段的JSONArray,就是key为value的值
            JSONObject jsonObject = new JSONObject(sourceStrObj);
            String jsr = jsonObject.getString("value");
            Object json = new JSONTokener(jsr).nextValue();
            if (json instanceof JSONArray) {
                List<String> list = gson.fromJson(jsr, new TypeToken<List<String>>() {}.getType());
                // The order of the checks sets the priority, so ["GUEST","SUPERADMIN"] returns
                // SUPERADMIN. A value with none of the four names, or any parse error, ends at the
                // empty string.
                if(list.contains(MemberIdentityEnum.CREATOR.name())) return MemberIdentityEnum.CREATOR.name();
                if(list.contains(MemberIdentityEnum.SUPERADMIN.name())) return MemberIdentityEnum.SUPERADMIN.name();
                if(list.contains(MemberIdentityEnum.MEMBER.name())) return MemberIdentityEnum.MEMBER.name();
                if(list.contains(MemberIdentityEnum.GUEST.name())) return MemberIdentityEnum.GUEST.name();
            } else if (json instanceof String) {
                String roles=(String) json;
                if(TextUtils.equals(roles, MemberIdentityEnum.CREATOR.name())) return MemberIdentityEnum.CREATOR.name();
                if(TextUtils.equals(roles, MemberIdentityEnum.SUPERADMIN.name())) return MemberIdentityEnum.SUPERADMIN.name();
                if(TextUtils.equals(roles, MemberIdentityEnum.MEMBER.name())) return MemberIdentityEnum.MEMBER.name();
                if(TextUtils.equals(roles, MemberIdentityEnum.GUEST.name())) return MemberIdentityEnum.GUEST.name();
            }
        } catch (Exception e) {
            MLog.e("ParseCompanyToken", e.toString());
        }
        return "";
    }
    public static Map<String, Claim> getAllClaims() {
        String mToken = SaveCompanyTokenInfo.getInstance().queryToken();
        // Unlike the string accessors, an empty token gives null here, so callers must check for
        // null.
        if (TextUtils.isEmpty(mToken)) return null;
        return JWTUtils.JWTParseClaim(mToken);
    }
}
