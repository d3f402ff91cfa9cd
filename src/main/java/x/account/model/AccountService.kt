/*
 * Retrofit interface for the passport host: one signed user-info query plus six form-encoded POSTs
 * to the same /connect/token endpoint. The token calls differ only in grant_type, the credential
 * fields they send, and the scope they request. Client id, client secret, grant type and scope are
 * default parameters, so callers normally pass only the account-specific values.
 */
package x.account.model

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import x.account.entity.AnonymousToken
import x.account.entity.OrgToken
import x.account.entity.User
import x.account.entity.UserToken
import x.common.component.annotation.ApiModel
import x.common.component.network.Sign
import x.common.component.network.SignType
import x.common.component.network.VCall

@ApiModel(baseUrl = "https://passport.examplecorp.example/")
interface AccountService {

    @Sign(SignType.USER)
    @GET("/connect/userinfo")
    fun queryUser(): VCall<User>

    /**
     * Exchanges the account name and the code issued at sign-up for a user token via grant_type
     * register_code.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun loginAfterSignUp(
        @Field("username") account: String,
        @Field("code") loginCode: String,
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "register_code",
        @Field("scope") scope: String = "openid offline_access workapps.client api.workapps.open api.workapps.user"
    ): VCall<UserToken>

    /**
     * Password grant: account name and password in the form body; scope matches the other user
     * logins.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun loginWithPassword(
        @Field("username") account: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "password",
        @Field("scope") scope: String = "openid offline_access workapps.client api.workapps.open api.workapps.user"
    ): VCall<UserToken>

    /**
     * Same form as the password login, but the code goes in the code field and grant_type is
     * verify_code.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun loginWithVerificationCode(
        @Field("username") account: String,
        @Field("code") verificationCode: String,
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "verify_code",
        @Field("scope") scope: String = "openid offline_access workapps.client api.workapps.open api.workapps.user"
    ): VCall<UserToken>

    /**
     * Sends no scope field, so the refreshed token's scope is left to the server.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun refreshUserToken(
        @Field("refresh_token") userRefreshToken: String,
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "refresh_token"
    ): VCall<UserToken>

    /**
     * Needs no user credentials, and requests only api.workapps.open, narrower than the user-login
     * scopes.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun requestAnonymousToken(
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "anonymous",
        @Field("scope") scope: String = "api.workapps.open"
    ): VCall<AnonymousToken>

    /**
     * Sends the organization id as comid and the user's access token as token; its scope adds
     * api.workapps.org to the user scopes.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun requestOrgToken(
        @Field("comid") orgId: String,
        @Field("token") userAccessToken: String,
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "company",
        @Field("scope") scope: String = "openid workapps.client api.workapps.open api.workapps.user api.workapps.org offline_access"
    ): VCall<OrgToken>

    /**
     * The empty companion gives a receiver for extension functions declared as
     * AccountService.Companion members.
     */
    companion object
}
