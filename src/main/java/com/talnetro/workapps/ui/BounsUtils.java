/*
 * Validates form input for albums, photos, group chats, phone numbers, ID cards, names, nicknames
 * and organization names. Each method returns true when the value passes. Otherwise it shows a
 * short toast with the matching Chinese message through DialogUtils and returns false, so callers
 * only branch on the boolean while the user already sees the reason.
 */
package com.talnetro.workapps.ui;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;

public class BounsUtils {
    //验证相册名称
    public static boolean isRightAlbumName(Context context,String albumName){
        // Null or empty fails first; lengths are String.length counts, so a 20-character name
        // passes and a 21-character one fails.
        if(TextUtils.isEmpty(albumName)){
            DialogUtils.showShortToast(context,"相册名称不能为空");
            return false;
        }
        if(albumName.length() > 20){
            DialogUtils.showShortToast(context,"相册名称不能超过20个字符");
            return false;
        }
        return true;
    }

    //验证相册描述
    public static boolean isRightAlbumDes(Context context,String albumDes){
        // The description is optional: null or empty passes, and only text longer than 1000
        // characters fails.
        if(!TextUtils.isEmpty(albumDes)){
            if(albumDes.length() > 1000){
                DialogUtils.showShortToast(context,"相册描述不能超过1000个字符");
                return false;
            }
        }
        return true;
    }
    //验证照片名称
    public static boolean isRightPhotoName(Context context, String albumName){
        // Same rules as album names: required and at most 20 characters.
        if(TextUtils.isEmpty(albumName)){
            DialogUtils.showShortToast(context,"照片名称不能为空");
            return false;
        }
        if(albumName.length() > 20){
            DialogUtils.showShortToast(context,"照片名称不能超过20个字符");
            return false;
        }
        return true;
    }

    //验证照片描述
    public static boolean isRightPhotoDes(Context context,String albumDes){
        if(!TextUtils.isEmpty(albumDes)){
            if(albumDes.length() > 1000){
                DialogUtils.showShortToast(context,"照片描述不能超过1000个字符");
                return false;
            }
        }
        return true;
    }

    //验证群聊名称
    public static boolean isRightGroupTitle(Context context,String groupTitle){
        if(TextUtils.isEmpty(groupTitle)){
            DialogUtils.showShortToast(context,"群聊名称不能为空");
            return false;
        }
        if(groupTitle.length() > 20){
            DialogUtils.showShortToast(context,"群聊名称不能超过20个字符");
            return false;
        }
        return true;
    }
    //验证手机号码
    public static boolean isRightMobile(Context context,String mobile,boolean isMust){
        // An empty number fails here with the empty message only when isMust is false; otherwise
        // the value goes on to RegexUtils.isMobileExact, which decides the result.
        if(TextUtils.isEmpty(mobile) && !isMust){
            DialogUtils.showShortToast(context,"手机号不能为空");
            return false;
        }
        if (!RegexUtils.isMobileExact(mobile)){
            DialogUtils.showShortToast(context,"手机号格式不正确");
            return false;
        }else{
            return true;
        }
    }

      //验证身份证
    public static boolean isRightIdCard(Context context,String idCard){
        if(TextUtils.isEmpty(idCard)){
            DialogUtils.showShortToast(context,"身份证不能为空");
            return false;
        }
        // A non-empty value is then judged only by RegexUtils.isIDCard.
        if(!RegexUtils.isIDCard(idCard)){
            DialogUtils.showShortToast(context,"身份证格式不正确");
            return false;
        }
        return true;
    }
    //验证姓名格式是否正确
    public static boolean isRightName(Context context,String name,String flag){
        // flag is the field label put in front of every message; null or empty falls back to 姓名.
        if(TextUtils.isEmpty(flag)){
            flag = "姓名";
        }
        if(TextUtils.isEmpty(name)){
            DialogUtils.showShortToast(context,flag + "不能为空");
            return false;
        }
        // Length is checked before characters, so a 1-character name reports the 2~20 message even
        // if its character is allowed.
        if(name.length() < 2 || name.length() > 20){
            DialogUtils.showShortToast(context,flag + "为2~20个字符");
            return false;
        }
        // RegexUtils.isName decides which characters are accepted; the message names Chinese
        // characters, digits and English letters.
        if(!RegexUtils.isName(name)){
            DialogUtils.showShortToast(context,flag + "只支持汉字、数字和英文");
            return false;
        }
        return true;
    }

    //验证昵称
    public static boolean isNikeName(Context context,String name){
        if(TextUtils.isEmpty(name)){
            DialogUtils.showShortToast(context,"昵称不能为空");
            return false;
        }
        if(name.length() < 1 || name.length() > 20){
            DialogUtils.showShortToast(context,"昵称为1~20个字符");
            return false;
        }
        return true;
    }
    //验证组织全称
    public static boolean isRightFullName(Context context,String fullName){
        if(TextUtils.isEmpty(fullName)){
            DialogUtils.showShortToast(context,"组织全称不能为空");
            return false;
        }
        // Organization full names must be 4 to 30 characters; for example a 3-character name fails
        // with the 4~30 message.
        if(fullName.length() < 4 || fullName.length() > 30){
            DialogUtils.showShortToast(context,"组织全称为4~30个字符");
            return false;
        }
        return true;
    }

}
