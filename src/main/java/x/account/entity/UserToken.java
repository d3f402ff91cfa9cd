package x.account.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The token of a logged-in user; its refresh token gets the next one.
 */
public class UserToken extends AccessToken {
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }
}
