/*
 * Returns the user-token authorization, checking the valid user token first and refreshing only
 * when none is available.
 */
package x.account.network

import x.account.core.CoreAccount
import x.common.component.Hummingbird

class UserAuthorizationProviderImpl : UserAuthorizationProvider {

    /**
     * Lazy, so CoreAccount is resolved through Hummingbird only on the first getAuthorization
     * call.
     */
    private val coreAccount by lazy { Hummingbird.visit(CoreAccount::class.java) }

    override fun getAuthorization(): String {
        val tokenAuthorization = coreAccount.getValidityUserToken()?.authorization
        if (tokenAuthorization != null) {
            return tokenAuthorization
        }

        var result = ""

        try {
            result = coreAccount.executeRefreshUserToken()?.authorization ?: ""
        } catch (ignore: Throwable) {
        }

        return result
    }

}
