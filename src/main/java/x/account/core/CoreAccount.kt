/*
 * Declares token operations for three token kinds, user, anonymous and organization, plus an
 * observable account state. Each kind has a blocking execute method that can throw IOException and
 * a request method that reports through an optional callback. The @Core annotation names
 * CoreAccountImpl as the implementing class.
 */
package x.account.core

import java.io.IOException

import x.account.entity.AnonymousToken
import x.account.entity.OrgToken
import x.account.entity.UserToken
import x.common.component.XObservable
import x.common.component.annotation.Core
import x.common.component.core.AccountState
import x.common.component.network.ApiCallback

@Core(CoreAccountImpl::class)
interface CoreAccount {

    val accountState: XObservable<AccountState>

    /**
     * Blocking call: run it off the main thread; a network failure surfaces as IOException, and
     * the result may still be null.
     */
    @Throws(IOException::class)
    fun executeRefreshUserToken(): UserToken?

    fun requestUserToken(userRefreshToken: String, callback: ApiCallback<in UserToken>? = null)

    @Throws(IOException::class)
    fun executeRefreshAnonymousToken(): AnonymousToken?

    fun requestAnonymousToken(callback: ApiCallback<in AnonymousToken>? = null)

    @Throws(IOException::class)
    fun executeRefreshOrgToken(): OrgToken?

    fun requestOrgToken(orgId: String, userAccessToken: String, callback: ApiCallback<in OrgToken>? = null)

    /**
     * Unlike the execute methods, these declare no IOException.
     */
    fun getValidityUserToken(): UserToken?

    fun getValidityAnonymousToken(): AnonymousToken?

    fun getValidityOrgToken(): OrgToken?

}
