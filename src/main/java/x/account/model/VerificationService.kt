/*
 * Retrofit interface for user registration and password setup. Registration uses ANONYMOUS
 * signing, so it works before any user login, while password setup uses USER signing.
 */
package x.account.model

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import x.common.component.annotation.ApiModel
import x.common.component.network.Sign
import x.common.component.network.SignType
import x.common.component.network.VCall
import x.common.entity.Result

@ApiModel(baseUrl = "https://userapi.examplecorp.example/")
interface VerificationService {

    /**
     * Email and phone sign-up post the same SignUpRequest type to the same path and differ only in
     * name.
     */
    @Sign(SignType.ANONYMOUS)
    @POST("/v1/users/register")
    fun signUpWithEmail(@Body emailSignUpRequest: SignUpRequest): VCall<Result<Any>>

    @Sign(SignType.ANONYMOUS)
    @POST("/v1/users/register")
    fun signUpWithPhone(@Body phoneSignUpRequest: SignUpRequest): VCall<Result<Any>>

    /**
     * The response body is typed Any, so callers get no typed payload back.
     */
    @Sign(SignType.USER)
    @POST("/v1/users/{userId}/password")
    fun initializePassword(
        @Path("userId") userId: String,
        @Body passwordRequest: PasswordRequest
    ): VCall<Result<Any>>

}
