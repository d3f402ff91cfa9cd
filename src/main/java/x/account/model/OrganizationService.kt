/*
 * Retrofit interface that lists the organizations a user belongs to, signed with the user token.
 * The userId path segment fills the URL.
 */
package x.account.model

import retrofit2.http.GET
import retrofit2.http.Path

import x.account.entity.MyOrganizations
import x.common.component.annotation.ApiModel
import x.common.component.network.Sign
import x.common.component.network.SignType
import x.common.component.network.VCall
import x.common.entity.Result

@ApiModel(baseUrl = "https://baseapi.examplecorp.example/")
interface OrganizationService {

    /**
     * The response wraps MyOrganizations in the common Result envelope.
     */
    @Sign(SignType.USER)
    @GET("/v1/companies/examplecorp/user/{userId}")
    fun listOrganizations(@Path("userId") userId: String): VCall<Result<MyOrganizations>>

}
