/*
 * Keeps the account's tokens, user profile and joined organizations as observable values, restores
 * them from the account store on construction and keeps them current through network calls. Each
 * asynchronous request is wrapped in ApiCallbackProxy, whose success hook runs a dispatch method
 * that updates the matching observable and, when save is true, writes the value to the store.
 * Dispatching a saved user token also sets LOGGED_IN and schedules RefreshTokenWorker on a
 * background handler. That worker refreshes the user token and, when an organization id was known,
 * the org token. A foreground app-state observer reschedules the worker when the cached user token
 * will soon expire.
 */
package x.account.core

import java.io.IOException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

import x.account.entity.AnonymousToken
import x.account.entity.MyOrganizations
import x.account.entity.OrgToken
import x.account.entity.Organization
import x.account.entity.User
import x.account.entity.UserToken
import x.account.model.AccountService
import x.account.model.AccountStore
import x.account.model.OrganizationService
import x.account.model.PasswordRequest
import x.account.model.SignUpRequest
import x.account.model.VerificationService
import x.common.component.Hummingbird
import x.common.component.XObservable
import x.common.component.XObserver
import x.common.component.core.AccountState
import x.common.component.core.AppCore
import x.common.component.core.AppState
import x.common.component.log.Logger
import x.common.component.network.ApiCallback
import x.common.component.network.ApiException
import x.common.component.schedule.BackgroundHandlerXScheduler
import x.common.component.schedule.BackgroundXScheduler
import x.common.component.schedule.HandlerXScheduler
import x.common.entity.Result

/**
 * Collaborators are looked up lazily through Hummingbird, so none is resolved until first use.
 */
class CoreAccountImpl : CoreAccount {
    /**
     * Used only by requestUserAndOrgToken to run its blocking calls off the caller's thread.
     */
    private val mBackgroundScheduler by lazy {
        Hummingbird.visit(BackgroundXScheduler::class.java)
    }
    private val mService by lazy { Hummingbird.visit(AccountService::class.java) }
    private val mStore by lazy { Hummingbird.visit(AccountStore::class.java) }

    /**
     * Runs the periodic RefreshTokenWorker, whose schedule is replaced each time a saved user
     * token is dispatched.
     */
    private val mHandlerScheduler: HandlerXScheduler by lazy {
        Hummingbird.visit(BackgroundHandlerXScheduler::class.java)
    }

    /**
     * Only a move to FOREGROUNDED while LOGGED_IN, with a cached token whose willExpire() is true,
     * triggers a reschedule. A token that is not near expiry keeps its current schedule.
     */
    private val mAppStateObserver = object : XObserver<AppState> {
        override fun onChanged(it: AppState) {
            if (it === AppState.FOREGROUNDED) {
                if (accountState.value === AccountState.LOGGED_IN) {
                    val userToken = userToken.value
                    if (userToken != null && userToken.willExpire()) {
                        executeRefreshTokenWorker(userToken)
                    }
                }
            }
        }
    }

    /**
     * Handle of the currently scheduled refresh worker; it is null until the first saved user
     * token is dispatched.
     */
    private var mRefreshTokenFuture: Future<*>? = null

    /*-*************************-*/
    /*-********- live -********-*/
    /*-*************************-*/

    private val _accountState by lazy { AccountObservable<AccountState>() }
    /**
     * Set to INITIALIZED in initialize() and to LOGGED_IN on every saved user token; no other
     * state is set in this class.
     */
    override val accountState: XObservable<AccountState>
        get() = _accountState

    private val _userToken by lazy { AccountObservable<UserToken>() }
    val userToken: XObservable<UserToken>
        get() = _userToken

    private val _orgToken by lazy { AccountObservable<OrgToken>() }
    val orgToken: XObservable<OrgToken>
        get() = _orgToken

    private val _anonymousToken by lazy { AccountObservable<AnonymousToken>() }
    val anonymousToken: XObservable<AnonymousToken>
        get() = _anonymousToken

    private val _user by lazy { AccountObservable<User>() }
    val user: XObservable<User>
        get() = _user

    /**
     * The first entry is treated as the selected organization by getSelectedOrganization.
     */
    private val _joinedOrganizations by lazy { AccountObservable<List<Organization>>() }
    val joinedOrganizations: XObservable<List<Organization>>
        get() = _joinedOrganizations

    /**
     * This block must stay below the property declarations, because initialize() reads the lazy
     * delegates, whose backing fields would still be null if the block ran before them.
     */
    init {
        // Stored values are loaded before the observer is registered, so the observer never runs
        // against unloaded values.
        initialize()
        Hummingbird.visit(AppCore::class.java).register(mAppStateObserver)
    }

    /*-**********************************-*/
    /*-********- getter/setter -********-*/
    /*-*********************************-*/

    override fun getValidityUserToken(): UserToken? {
        // Returns the cached token even while a refresh is pending. requestUserToken is
        // asynchronous, so the new token arrives later through dispatchUserToken, and only an
        // already expired token yields null. Example: a token for which willExpire() is true and
        // isExpired() is false is returned unchanged while its replacement is requested.
        return userToken.value?.let { token ->
            if (token.willExpire()) {
                requestUserToken(token.refreshToken)
            }
            if (token.isExpired()) null else token
        }
    }

    override fun getValidityOrgToken(): OrgToken? {
        // Works like getValidityUserToken, but the refresh goes through refreshOrgToken, which may
        // itself trigger a user-token refresh.
        return orgToken.value?.let { token ->
            if (token.willExpire()) {
                refreshOrgToken()
            }
            if (token.isExpired()) null else token
        }
    }

    override fun getValidityAnonymousToken(): AnonymousToken? {
        // Requests a new anonymous token asynchronously and returns the cached one unless it has
        // already expired.
        return anonymousToken.value?.let { token ->
            if (token.willExpire()) {
                requestAnonymousToken()
            }
            if (token.isExpired()) null else token
        }
    }

    fun getSelectedOrganization(): Organization? {
        // Null when nothing is loaded or the list is empty.
        return joinedOrganizations.value?.getOrNull(0)
    }

    /*-*************************************-*/
    /*-********- network service -********-*/
    /*-*************************************-*/

    fun loginWithPassword(account: String, password: String, callback: ApiCallback<in UserToken>?) {
        // Every login variant dispatches with save = true. On success this persists the token,
        // sets LOGGED_IN and starts the refresh worker, all before the caller's onSuccess runs.
        mService.loginWithPassword(account, password).enqueue(
            ApiCallbackProxy(callback = callback) { dispatchUserToken(data = it, save = true) }
        )
    }

    fun loginWithVerificationCode(
        account: String,
        verificationCode: String,
        callback: ApiCallback<in UserToken>?
    ) {
        mService.loginWithVerificationCode(account, verificationCode).enqueue(
            ApiCallbackProxy(callback = callback) { dispatchUserToken(data = it, save = true) }
        )
    }

    fun loginAfterSignUp(account: String, loginCode: String, callback: ApiCallback<in UserToken>?) {
        mService.loginAfterSignUp(account, loginCode).enqueue(
            ApiCallbackProxy(callback = callback) { dispatchUserToken(data = it, save = true) }
        )
    }

    override fun requestUserToken(userRefreshToken: String, callback: ApiCallback<in UserToken>?) {
        mService.refreshUserToken(userRefreshToken = userRefreshToken).enqueue(
            ApiCallbackProxy(callback = callback) { dispatchUserToken(data = it, save = true) }
        )
    }

    @Throws(IOException::class)
    override fun executeRefreshUserToken(): UserToken? {
        // Blocking variant. It returns null without a network call when there is no cached token
        // or no refresh token. A null response is returned without dispatching, and I/O failures
        // propagate to the caller.
        return userToken.value?.let { token ->
            token.refreshToken?.let { refreshToken ->
                mService.refreshUserToken(refreshToken).execute().also { data ->
                    data?.let { token -> dispatchUserToken(data = token, save = true) }
                }
            }
        }
    }

    override fun requestOrgToken(orgId: String, userAccessToken: String, callback: ApiCallback<in OrgToken>?) {
        mService.requestOrgToken(orgId, userAccessToken).enqueue(
            ApiCallbackProxy(callback = callback) { dispatchOrgToken(data = it, save = true) }
        )
    }

    private fun refreshOrgToken(): Boolean {
        // Returns true when a request was sent, which needs a selected organization and a
        // non-expired user token. The response itself is delivered later.
        return getSelectedOrganization()?.id?.let { orgId ->
            getValidityUserToken()?.accessToken?.let { userToken ->
                requestOrgToken(orgId, userToken)
                true
            }
        } ?: false
    }

    @Throws(IOException::class)
    override fun executeRefreshOrgToken(): OrgToken? {
        // Blocking counterpart of refreshOrgToken. It returns null without a call when no
        // organization is selected or no valid user token is cached.
        return getSelectedOrganization()?.id?.let { orgId ->
            getValidityUserToken()?.accessToken?.let { userToken ->
                mService.requestOrgToken(orgId, userToken).execute().also { data ->
                    data?.let { token -> dispatchOrgToken(data = token, save = true) }
                }
            }
        }
    }

    override fun requestAnonymousToken(callback: ApiCallback<in AnonymousToken>?) {
        mService.requestAnonymousToken().enqueue(
            ApiCallbackProxy(callback = callback) { dispatchAnonymousToken(data = it, save = true) }
        )
    }

    @Throws(IOException::class)
    override fun executeRefreshAnonymousToken(): AnonymousToken? {
        // Always performs the call, since no cached anonymous token is needed to request one.
        return mService.requestAnonymousToken().execute().also { data ->
            data?.let { token -> dispatchAnonymousToken(data = token, save = true) }
        }
    }

    fun requestUserAndOrgToken(
        orgId: String,
        userRefreshToken: String,
        onFailure: (Throwable.() -> Unit)?
    ) {
        // Runs the two calls in sequence, because the org token request needs the fresh user
        // access token.
        mBackgroundScheduler.execute {
            var userToken: UserToken? = null
            var orgToken: OrgToken? = null
            try {
                userToken = mService.refreshUserToken(userRefreshToken).execute()
                if (userToken != null) {
                    orgToken = mService.requestOrgToken(orgId, userToken.accessToken).execute()
                }
            } catch (e: Throwable) {
                // Only thrown errors reach onFailure.
                onFailure?.invoke(e)
                return@execute
            }
            // A null response from either call ends the task silently, without onFailure and
            // without dispatching. The two tokens are therefore stored together or not at all.
            if (userToken == null || orgToken == null) {
                return@execute
            }
            dispatchUserToken(userToken, save = true)
            dispatchOrgToken(orgToken, save = true)
        }
    }

    fun queryUser(callback: ApiCallback<in User>?) {
        mService.queryUser().enqueue(
            ApiCallbackProxy(callback = callback) { dispatchUser(data = it, save = true) }
        )
    }

    fun queryMyOrganizations(
        userId: String,
        callback: ApiCallback<in Result<MyOrganizations>>?
    ) {
        Hummingbird.visit(OrganizationService::class.java).listOrganizations(userId).enqueue(
            ApiCallbackProxy(callback = callback) {
                // The list is dispatched only when the response has data with a non-null joined
                // list. An empty list is still dispatched, after which getSelectedOrganization
                // returns null.
                it.data?.joined?.let { orgs ->
                    dispatchJoinedOrganizations(joined = orgs, save = true)
                }
            }
        )
    }

    fun signUpWithPhoneNumber(
        phoneNumber: String,
        verificationCode: String,
        callback: ApiCallback<in Result<Any>>?
    ) {
        // The sign-up and password calls pass no success hook, so they change no observable or
        // stored value.
        Hummingbird.visit(VerificationService::class.java).signUpWithPhone(
            phoneSignUpRequest = SignUpRequest.withPhoneNumber(
                phoneNumber, verificationCode
            )
        ).enqueue(ApiCallbackProxy(callback = callback))
    }

    fun signUpWithEmail(
        email: String,
        verificationCode: String,
        callback: ApiCallback<in Result<Any>>?
    ) {
        Hummingbird.visit(VerificationService::class.java).signUpWithEmail(
            emailSignUpRequest = SignUpRequest.withEmail(
                email, verificationCode
            )
        ).enqueue(ApiCallbackProxy(callback = callback))
    }

    fun initializePassword(
        userId: String,
        password: String,
        callback: ApiCallback<in Result<Any>>?
    ) {
        Hummingbird.visit(VerificationService::class.java).initializePassword(
            userId, passwordRequest = PasswordRequest.initialize(password)
        ).enqueue(ApiCallbackProxy(callback = callback))
    }

    /*-******************************-*/
    /*-********- dispatcher -********-*/
    /*-******************************-*/

    private fun dispatchUserToken(data: UserToken, save: Boolean = false) {
        // The observable is updated whether or not save is set. Only a saved token changes the
        // account state, the store and the refresh schedule.
        _userToken.update(data)
        if (save) {
            mStore.writeUserToken(data)
            _accountState.update(AccountState.LOGGED_IN)
            // RefreshTokenWorker dispatches its result with save = true, so each successful
            // refresh reschedules the worker against the new token.
            executeRefreshTokenWorker(data)
        }
    }

    /**
     * Removes the previous schedule only when the stored Future is also a Runnable. It then
     * schedules a new worker with delays computed from the token.
     */
    private fun executeRefreshTokenWorker(data: UserToken) {
        (mRefreshTokenFuture as? Runnable)?.let { mHandlerScheduler.remove(it) }
        // Both delays are in milliseconds: the log converts them with MILLISECONDS.toMinutes, and
        // the schedule uses TimeUnit.MILLISECONDS.
        val initDelayTime = data.remainingTime(
            TimeUnit.MINUTES, 57
        )
        val delayTime = data.getValidityMillis(
            TimeUnit.MINUTES, 58
        )
        Logger.getDefault().v(
            "refreshTokenWorker: initDelayTime: %d, delayTime: %d",
            TimeUnit.MILLISECONDS.toMinutes(initDelayTime),
            TimeUnit.MILLISECONDS.toMinutes(delayTime)
        )
        // The organization id is captured now, so this worker does not see a later change of
        // selected organization until the next reschedule.
        val orgId = getSelectedOrganization()?.id
        mRefreshTokenFuture = mHandlerScheduler.scheduleWithFixedDelay(
            RefreshTokenWorker(data, orgId),
            initDelayTime, delayTime, TimeUnit.MILLISECONDS
        )
    }

    private fun dispatchOrgToken(data: OrgToken, save: Boolean = false) {
        _orgToken.update(data)
        if (save) {
            mStore.writeOrgToken(data)
        }
    }

    private fun dispatchAnonymousToken(data: AnonymousToken, save: Boolean = false) {
        _anonymousToken.update(data)
        if (save) {
            mStore.writeAnonymousToken(data)
        }
    }

    private fun dispatchUser(data: User, save: Boolean = false) {
        _user.update(data)
        if (save) {
            mStore.writeUser(data)
        }
    }

    private fun dispatchJoinedOrganizations(joined: List<Organization>, save: Boolean = false) {
        _joinedOrganizations.update(joined)
        if (save) {
            mStore.writeJoinedOrganizations(joined)
        }
    }

    /*-*******************************-*/
    /*-********- initialize -********-*/
    /*-*******************************-*/

    private fun initialize() {
        // Only non-null stored values are applied; missing ones leave their observable unset.
        mStore.readUserToken()?.let { _userToken.setValue(it) }
        mStore.readOrgToken()?.let { _orgToken.setValue(it) }
        mStore.readAnonymousToken()?.let { _anonymousToken.setValue(it) }
        mStore.readUser()?.let { _user.setValue(it) }
        mStore.readJoinedOrganizations()?.let {
            _joinedOrganizations.setValue(it)
        }

        // A restored user token does not set LOGGED_IN here. The state stays INITIALIZED until a
        // user token is dispatched with save, so the foreground observer does not act before then.
        _accountState.update(AccountState.INITIALIZED)
    }

    /*-**************************************-*/
    /*-********- callback proxy -********-*/
    /*-**************************************-*/

    private class ApiCallbackProxy<T>(
        private val callback: ApiCallback<in T>?,
        private val success: ((T) -> Unit)? = null
    ) : ApiCallback<T> {
        override fun onStart() {
            callback?.onStart()
        }

        /**
         * The success hook runs before the caller's onSuccess, so observables and the store
         * already hold the new value when the caller is notified. Failures never run the hook.
         */
        override fun onSuccess(data: T) {
            success?.invoke(data)
            callback?.onSuccess(data)
        }

        override fun onFailure(cause: ApiException) {
            callback?.onFailure(cause)
        }

        override fun onFinish() {
            callback?.onFinish()
        }
    }

    /**
     * An inner class, so it can reach mService and the dispatch methods of the enclosing instance.
     */
    private inner class RefreshTokenWorker(
        private val data: UserToken, private val orgId: String?
    ) : Runnable {

        override fun run() {
            var userTokenResponse: UserToken? = null
            var orgTokenResponse: OrgToken? = null
            try {
                userTokenResponse = mService.refreshUserToken(data.refreshToken).execute()
                // The org token is requested only when an organization was selected at scheduling
                // time.
                if (!orgId.isNullOrEmpty()) {
                    // Falls back to the old access token when the refresh returned null.
                    val accessToken = userTokenResponse?.accessToken ?: data.accessToken
                    orgTokenResponse = mService.requestOrgToken(orgId, accessToken).execute()
                }
            } catch (e: Throwable) {
                // The exception is caught and logged, so run() returns normally to the scheduler.
                Logger.getDefault().e(e)
                return
            } finally {
                // The refreshed user token is kept even when the org token request fails
                userTokenResponse?.let { dispatchUserToken(data = it, save = true) }
            }
            // Reached only when no exception was thrown. By this point the finally block has
            // already dispatched any new user token, which rescheduled this worker.
            orgTokenResponse?.let { dispatchOrgToken(data = it, save = true) }
        }
    }
}
