/*
 * Returns an anonymous-token authorization string, preferring a still-valid token and otherwise
 * refreshing one through the lazily fetched CoreAccount.
 */
package x.account.network

import x.account.core.CoreAccount
import x.common.component.Hummingbird

class AnonymousAuthorizationProviderImpl : AnonymousAuthorizationProvider {

    private val coreAccount by lazy { Hummingbird.visit(CoreAccount::class.java) }

    override fun getAuthorization(): String {
        val tokenAuthorization = coreAccount.getValidityAnonymousToken()?.authorization
        if (tokenAuthorization != null) {
            return tokenAuthorization
        }

        var result = ""

        // A null refresh result or any thrown Throwable yields an empty string, so nothing is
        // rethrown to callers.
        try {
            result = coreAccount.executeRefreshAnonymousToken()?.authorization ?: ""
        } catch (ignore: Throwable) {
        }

        return result
    }

}
