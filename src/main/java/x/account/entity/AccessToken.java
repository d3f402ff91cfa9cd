package x.account.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An OAuth token as /connect/token returns it. createTime is when this object was made from the
 * response; the store keeps it, so a restored token keeps its age.
 */
abstract class AccessToken implements IAccessToken, Serializable {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long validitySeconds;
    @SerializedName("create_time")
    private long createTime = System.currentTimeMillis();

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getTokenType() {
        return tokenType;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getValiditySeconds() {
        return validitySeconds;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{tokenType='" + tokenType + "', validitySeconds=" + validitySeconds
                + ", createTime=" + createTime + '}';
    }
}
