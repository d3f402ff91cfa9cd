/*
 * Builds the Gson-serialized request bodies for three password operations: setting an initial
 * password, asking for a reset with a phone or email verification code, and resetting with a user
 * id and authorization code. Each public static factory checks its arguments with
 * Utils.requireNonNull and then calls one of three private constructors. Each of those
 * constructors fills only its own group of fields, so the fields of the other groups stay null.
 * The no-argument constructor is there for Gson, and the getters and toString expose every field.
 */
package x.account.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import x.common.util.Utils;

/**
 * 로그인 비밀번호 관련 요청.
 */

public class PasswordRequest implements Serializable {
    /**
     * 그 초기화 - 신규 가입 시 설정하는 패스워드: password & confirmPassword
     */
    @SerializedName("password")
    private String password;
    /**
     * initialize stores the same string here as in password, so the two always match for requests
     * it builds.
     */
    @SerializedName("confirmPassword")
    private String confirmPassword;
    /**
     * 그 패스워드 찾기 요청 시: email & phoneNumber & verifyType & verificationCode
     */
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String phoneNumber;
    /**
     * Set to MOBILE or EMAIL by the two reset-request factories, naming the one contact field,
     * mobile or email, that they filled.
     */
    @SerializedName("verify")
    private String verifyType;
    @SerializedName("verifycode")
    private String verificationCode;
    /**
     * 그 패스워드 재설정 시: userId & authorizationCode & newPassword
     */
    @SerializedName("userid")
    private String userId;
    @SerializedName("authcode")
    private String authorizationCode;
    @SerializedName("new_password")
    private String newPassword;

    @NonNull
    public static PasswordRequest initialize(@NonNull String password) {
        Utils.requireNonNull(password, "password == null");
        // For example, initialize("secret") yields password and confirmPassword both equal to
        // "secret", with every other field null.
        return new PasswordRequest(password, password);
    }

    @NonNull
    public static PasswordRequest requestResetWithPhoneNumber(@NonNull String phoneNumber,
                                                              @NonNull String verificationCode) {
        Utils.requireNonNull(phoneNumber, "phoneNumber == null");
        Utils.requireNonNull(verificationCode, "verificationCode == null");
        // The four-argument constructor takes email first, so this null leaves email unset and
        // only mobile carries the contact.
        return new PasswordRequest(null, phoneNumber, "MOBILE", verificationCode);
    }

    @NonNull
    public static PasswordRequest requestResetWithEmail(@NonNull String email,
                                                        @NonNull String verificationCode) {
        Utils.requireNonNull(email, "email == null");
        Utils.requireNonNull(verificationCode, "verificationCode == null");
        // Mirror of the phone case: email is set, phoneNumber stays null and verify is EMAIL.
        return new PasswordRequest(email, null, "EMAIL", verificationCode);
    }

    @NonNull
    public static PasswordRequest reset(@NonNull String userId,
                                        @NonNull String authorizationCode,
                                        @NonNull String newPassword) {
        Utils.requireNonNull(userId, "userId == null");
        Utils.requireNonNull(authorizationCode, "authorizationCode == null");
        Utils.requireNonNull(newPassword, "newPassword == null");
        // Three Strings select the userId, authorizationCode, newPassword constructor, so argument
        // order decides which JSON key each value is sent under.
        return new PasswordRequest(userId, authorizationCode, newPassword);
    }

    /**
     * Gson part.
     */
    private PasswordRequest() {
        // Required for GSON.
    }

    /**
     * Private constructors mean instances come only from the factories, or from Gson through the
     * no-argument one.
     */
    private PasswordRequest(String password, String confirmPassword) {
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    private PasswordRequest(String email, String phoneNumber, String verifyType, String verificationCode) {
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.verifyType = verifyType;
        this.verificationCode = verificationCode;
    }

    private PasswordRequest(String userId, String authorizationCode, String newPassword) {
        this.userId = userId;
        this.authorizationCode = authorizationCode;
        this.newPassword = newPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints every field, with unset ones shown as null; for example, a phone reset request
        // shows email='null'.
        return "PasswordRequest{" +
                "password='" + password + '\'' +
                ", confirmPassword='" + confirmPassword + '\'' +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", verifyType='" + verifyType + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", userId='" + userId + '\'' +
                ", authorizationCode='" + authorizationCode + '\'' +
                ", newPassword='" + newPassword + '\'' +
                '}';
    }
}
