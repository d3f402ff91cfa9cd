/*
 * Returns an org-token authorization string, using the valid org token when present and otherwise
 * refreshing it.
 */
package x.account.network

import x.account.core.CoreAccount
import x.common.component.Hummingbird

class OrgAuthorizationProviderImpl : OrgAuthorizationProvider {

    private val coreAccount by lazy { Hummingbird.visit(CoreAccount::class.java) }

    override fun getAuthorization(): String {
        val tokenAuthorization = coreAccount.getValidityOrgToken()?.authorization
        if (tokenAuthorization != null) {
            return tokenAuthorization
        }

        var result = ""

        // Refresh failures of any Throwable kind, or a null token, produce an empty string.
        try {
            result = coreAccount.executeRefreshOrgToken()?.authorization ?: ""
        } catch (ignore: Throwable) {
        }

        return result
    }

}
