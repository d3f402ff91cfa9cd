/*
 * Declares the account_store key-value storage: each value has a reader tagged @Read and a writer
 * whose parameter is tagged @Write with the same key. The stored values are the user, the three
 * token kinds and the list of joined organizations.
 */
package x.account.model

import x.account.entity.AnonymousToken
import x.account.entity.OrgToken
import x.account.entity.Organization
import x.account.entity.User
import x.account.entity.UserToken
import x.common.component.annotation.StoreModel
import x.common.component.store.Read
import x.common.component.store.Write

@StoreModel(name = "account_store")
interface AccountStore {

    /**
     * Read and write keys must stay identical; renaming one side breaks the round trip for stored
     * data.
     */
    @Read("user")
    fun readUser(): User?

    fun writeUser(@Write("user") user: User)


    @Read("user_token")
    fun readUserToken(): UserToken?

    fun writeUserToken(@Write("user_token") token: UserToken)


    @Read("anonymous_token")
    fun readAnonymousToken(): AnonymousToken?

    fun writeAnonymousToken(@Write("anonymous_token") token: AnonymousToken)


    @Read("org_token")
    fun readOrgToken(): OrgToken?

    fun writeOrgToken(@Write("org_token") token: OrgToken)


    /**
     * The whole list is stored under one key, so a write replaces the entire list.
     */
    @Read("joined_organizations")
    fun readJoinedOrganizations(): List<Organization>?

    fun writeJoinedOrganizations(@Write("joined_organizations") organizations: List<Organization>)

    companion object {}
}
