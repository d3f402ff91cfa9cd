/*
 * Builds the Gson-serialized sign-up request, which carries a verification code plus either a
 * phone number or an email. The two factories differ only in which contact field they fill and in
 * the verify type, MOBILE or EMAIL; the other contact field stays null. Both pass their arguments
 * through Utils.requireNonNull inline and use its return value as the constructor argument. The
 * private no-argument constructor is for Gson.
 */
package x.account.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import x.common.util.Utils;

/**
 * 회원가입 요청.
 */

public class SignUpRequest implements Serializable {
    @SerializedName("mobile")
    private String phoneNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("verifycode")
    private String verificationCode;
    @SerializedName("verify")
    private String verifyType;

    @NonNull
    public static SignUpRequest withPhoneNumber(@NonNull String phoneNumber,
                                                @NonNull String verificationCode) {
        // Argument order matches the constructor: phone first, email null, then the code and the
        // type.
        return new SignUpRequest(Utils.requireNonNull(phoneNumber, "phoneNumber == null"),
                null,
                Utils.requireNonNull(verificationCode, "verificationCode == null"),
                "MOBILE");
    }

    @NonNull
    public static SignUpRequest withEmail(@NonNull String email,
                                          @NonNull String verificationCode) {
        return new SignUpRequest(null,
                Utils.requireNonNull(email, "email == null"),
                Utils.requireNonNull(verificationCode, "verificationCode == null"),
                "EMAIL");
    }

    /**
     * Gson part:
     */
    private SignUpRequest() {
        // Required for GSON.
    }

    /**
     * All four parameters are Strings, so swapping two in a factory would still compile but send
     * the values under the wrong JSON keys.
     */
    private SignUpRequest(String phoneNumber,
                          String email,
                          String verificationCode,
                          String verifyType) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.verificationCode = verificationCode;
        this.verifyType = verifyType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getVerifyType() {
        return verifyType;
    }

    @NonNull
    @Override
    public String toString() {
        return "SignUpRequest{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", email='" + email + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", verifyType='" + verifyType + '\'' +
                '}';
    }
}
