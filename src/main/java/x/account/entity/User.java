/*
 * Carries one user's profile as decoded by Gson, with each field bound to a JSON key through
 * SerializedName, and implements Serializable so an instance can be stored or passed whole. Absent
 * keys leave strings null and booleans false. Equality, hashing and text form all cover the same
 * fourteen fields, so an object rebuilt from the same payload compares equal to the first and
 * lands in the same hash bucket.
 */
package x.account.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class User implements Serializable {

    /**
     * id
     */
    @SerializedName(value = "sub")
    private String id;

    /**
     * 用户名
     */
    @SerializedName(value = "username")
    private String username;

    /**
     * 手机号是否验证
     */
    @SerializedName(value = "mobile_verified")
    private boolean phoneVerified;

    /**
     * 手机号
     */
    @SerializedName(value = "mobile")
    private String phoneNumber;

    /**
     * 是否初始化密码
     */
    @SerializedName(value = "password_setted")
    private boolean passwordInitialized;

    /**
     * 真实姓名
     */
    @SerializedName(value = "realname")
    private String realName;

    /**
     * 头像微缩图
     */
    @SerializedName(value = "avatar")
    private String avatarTinyurl;

    /**
     * 头像链接
     */
    @SerializedName(value = "avatar_url")
    private String avatarUrl;

    /**
     * 生日
     */
    @SerializedName(value = "birthdate")
    private String birthday;

    /**
     * 微信昵称
     */
    @SerializedName(value = "wechat_nickname")
    private String wechatNickname;

    /**
     * 是否绑定微信号
     */
    @SerializedName(value = "wechat_bind")
    private boolean wechatBound;

    /**
     * 性别
     */
    @SerializedName(value = "gender")
    private int gender;

    /**
     * 是否绑定身份证
     */
    @SerializedName(value = "citizen_verified")
    private boolean identityVerified;

    /**
     * 邮箱是否验证
     */
    @SerializedName(value = "email_verified")
    private boolean emailVerified;


    /**
     * Read from the JSON "sub" key, not from a key named "id".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Read from the "password_setted" key. A payload without that key yields false.
     */
    public boolean isPasswordInitialized() {
        return passwordInitialized;
    }

    public void setPasswordInitialized(boolean passwordInitialized) {
        this.passwordInitialized = passwordInitialized;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Bound to the "avatar" key, while getAvatarUrl reads the separate "avatar_url" key, so the
     * two values can differ.
     */
    public String getAvatarTinyurl() {
        return avatarTinyurl;
    }

    public void setAvatarTinyurl(String avatarTinyurl) {
        this.avatarTinyurl = avatarTinyurl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Kept as the raw string from "birthdate", with no date parsing or format check.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public boolean isWechatBound() {
        return wechatBound;
    }

    public void setWechatBound(boolean wechatBound) {
        this.wechatBound = wechatBound;
    }

    /**
     * The raw integer from the "gender" key, passed through unchanged with no range check. It
     * stays 0 when the key is missing.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isIdentityVerified() {
        return identityVerified;
    }

    public void setIdentityVerified(boolean identityVerified) {
        this.identityVerified = identityVerified;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    /**
     * Compares the six primitive fields with == first, then the eight string fields with
     * Objects.equals, so two null strings match. A change to any single field, such as
     * wechatBound, makes two users unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final User user = (User) o;
        return phoneVerified == user.phoneVerified &&
                passwordInitialized == user.passwordInitialized &&
                wechatBound == user.wechatBound &&
                gender == user.gender &&
                identityVerified == user.identityVerified &&
                emailVerified == user.emailVerified &&
                Objects.equals(id, user.id) &&
                Objects.equals(username, user.username) &&
                Objects.equals(phoneNumber, user.phoneNumber) &&
                Objects.equals(realName, user.realName) &&
                Objects.equals(avatarTinyurl, user.avatarTinyurl) &&
                Objects.equals(avatarUrl, user.avatarUrl) &&
                Objects.equals(birthday, user.birthday) &&
                Objects.equals(wechatNickname, user.wechatNickname);
    }

    /**
     * Hashes the same fourteen fields that equals compares. This keeps equal users on equal hash
     * codes, and any field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, username, phoneVerified, phoneNumber, passwordInitialized, realName, avatarTinyurl, avatarUrl, birthday, wechatNickname, wechatBound, gender, identityVerified, emailVerified);
    }

    /**
     * Prints every field, including the phone number. A null string field appears as 'null' in
     * quotes, so id null prints as id='null', the same as the literal text "null".
     */
    @Override
    @NonNull
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", phoneVerified=" + phoneVerified +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", passwordInitialized=" + passwordInitialized +
                ", realName='" + realName + '\'' +
                ", avatarTinyurl='" + avatarTinyurl + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", birthday='" + birthday + '\'' +
                ", wechatNickname='" + wechatNickname + '\'' +
                ", wechatBound=" + wechatBound +
                ", gender=" + gender +
                ", identityVerified=" + identityVerified +
                ", emailVerified=" + emailVerified +
                '}';
    }
}
