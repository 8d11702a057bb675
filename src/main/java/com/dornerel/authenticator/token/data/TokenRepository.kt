/*
 * Signs users in and fetches, caches and renews Okta access tokens and partner tokens, holding the
 * live token and refresh token in UserSession and persisting the refresh token and client settings
 * in preference stores. signIn and fetchAccessToken launch work on an IO coroutine and post a
 * DataWrapper to liveData, while fetchSuspendedAccessToken, getAccessToken,
 * getAccessTokenForPharmacy and getPartnerAccessToken return their result to the caller. Sign-in
 * and each renewal entry point lock one shared companion Mutex, so concurrent callers queue and
 * the later ones can reuse a token the first one obtained. Non-MFA users first load onboarding
 * JSON to refresh the client secret and then renew with the refresh token; MFA users go straight
 * to renewal.
 */
package com.dornerel.authenticator.token.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.tkrefresh.api.OnBoardingApiHandlerImpl
import com.dornerel.authenticator.tkrefresh.model.Android
import com.dornerel.authenticator.tkrefresh.model.OnBoardingInfo
import com.dornerel.authenticator.token.api.OktaApiHandlerImpl
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.PartnerAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository to handle Authentication and Token access
 * handles fetch and store of the Okta tokens
 *
 * @param context
 */
@SuppressWarnings("LongMethod")
open class TokenRepository(var context: Context) {

    /**
     * Holds the refresh token and the non-MFA client map and secret; signOut clears it.
     */
    var oktaPreferences: OktaPreferences = OktaPreferences(context)
    /**
     * Its isOktaMfaUser flag decides which client map store renewal reads and writes and whether
     * the onboarding step runs.
     */
    var oktaMfaPreferences: OktaMfaPreferences = OktaMfaPreferences(context)
    var ssoPreferences: SSOPreferences = SSOPreferences(context)
    /**
     * Receives results only from signIn and fetchAccessToken; postValue is used because those run
     * on IO threads, and LiveData delivers the value to observers on the main thread.
     */
    var liveData: MutableLiveData<DataWrapper<OktaAccessToken>> = MutableLiveData()

    companion object {
        // Lives in the companion object, so the lock is shared by every TokenRepository instance
        // and renewals from different instances cannot overlap.
        var mutex = Mutex()

        // Base URL used when neither a banner host nor a CMS config URL is available
        private const val FALLBACK_BASE_URL = "https://www.store.example"
    }

    /**
     * Only used by signOut, which clears its pharmacy data.
     */
    var pharmacyPreferences: PharmacyPreferences = PharmacyPreferences(context)


    /**
     * Triggers ASYNC call to fetch token to be fetched later
     *
     * @param credentials
     */
    fun signIn(
        credentials: UserCredentials
    ) {
        // A fresh scope is created per call and the Job is discarded, so the caller cannot cancel
        // or await it and learns the outcome only through liveData.
        CoroutineScope(Dispatchers.IO).launch {
            authenticate(credentials).also {
                // On error the message is errorString, or the cause's text when that is null; with
                // both null, Kotlin's nullable toString yields the text "null".
                val dataWrapper = if (it.error != null) {
                    DataWrapper(
                        it.outputContent,
                        DataWrapper.STATUS.FAILED,
                        it.error?.errorString ?: it.error?.cause.toString(),
                        it.error?.httpStatus.toString()
                    )
                } else {
                    DataWrapper(it.outputContent, DataWrapper.STATUS.SUCCESS)
                }
                // A later call overwrites this value, so observers that are not active may only
                // see the newest result.
                liveData.postValue(dataWrapper)
            }
        }
    }

    /**
     * Triggers ASYNC call to fetch token to be fetched by observers
     *
     * @param forceRenew - force to fetch a new token always if true
     *
     */
    fun fetchAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        bannerHost: String? = null
    ) {
        // Same pattern as signIn, but the work is getAccessToken, so a still-valid cached token is
        // posted without any network call.
        CoroutineScope(Dispatchers.IO).launch {
            getAccessToken(forceRenew, clientMap, bannerHost).also {
                val dataWrapper = if (it.error != null) {
                    DataWrapper(
                        it.outputContent,
                        DataWrapper.STATUS.FAILED,
                        it.error?.errorString ?: it.error?.cause.toString(),
                        it.error?.httpStatus.toString()
                    )
                } else {
                    DataWrapper(it.outputContent, DataWrapper.STATUS.SUCCESS)
                }
                liveData.postValue(dataWrapper)
            }
        }
    }

    /**
     * Suspended call to fetch token, callers to use and wait for result
     *
     * @param forceRenew - force to fetch a new token always if true
     *
     * @return
     */
    suspend fun fetchSuspendedAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        bannerHost: String? = null
    ): DataWrapper<OktaAccessToken> {
        // Builds the same DataWrapper mapping as fetchAccessToken but returns it to the suspended
        // caller instead of posting to liveData.
        return getAccessToken(forceRenew, clientMap, bannerHost).let {
            var dataWrapper = if (it.error != null) {
                DataWrapper(
                    it.outputContent,
                    DataWrapper.STATUS.FAILED,
                    it.error?.errorString ?: it.error?.cause.toString(),
                    it.error?.httpStatus.toString()
                )
            } else {
                DataWrapper(it.outputContent, DataWrapper.STATUS.SUCCESS)
            }
            dataWrapper
        }
    }

    /**
     * Authenticate and fetch OKTA Token
     *
     * @param credentials
     */
    private suspend fun authenticate(credentials: UserCredentials): BaseNetworkResult<OktaAccessToken> {
        // Holding the mutex for the whole sign-in makes any concurrent getAccessToken wait and
        // then see the new token instead of renewing in parallel.
        mutex.withLock {
            with(
                OktaApiHandlerImpl(
                    context,
                    oktaPreferences.clientMap
                )
            ) {
                // Success stores the new access token in memory and the rotated refresh token in
                // memory and preferences; failure clears both, so later renewals end in the
                // missing-refresh-token error.
                generateAndFetchOktaToken(credentials).let {
                    if (it.error == null) {
                        val tokenResponse = it.outputContent as OktaTokenResponse?
                        UserSession.token = OktaAccessToken(tokenResponse?.accessToken)
                        val tokenResponse1 = it.outputContent as OktaTokenResponse?
                        setRefreshToken(tokenResponse1?.refreshToken)
                    } else {
                        UserSession.token = null
                        clearRefreshToken()
                    }
                    // Reset after every sign-in attempt, whether it succeeded or not.
                    UserSession.suppressAuthLogout = false
                    // Content is UserSession.token, which is null after a failed sign-in; the raw
                    // response's error, status, headers and tag are copied across.
                    return BaseNetworkResult<OktaAccessToken>(UserSession.token).apply {
                        this.error = it.error
                        this.httpStatusCode = it.httpStatusCode
                        this.isExpectingJsonResponse = it.isExpectingJsonResponse
                        this.responseHeaders = it.responseHeaders
                        this.resultContentType = it.resultContentType
                        this.tag = it.tag
                    }
                }
            }
        }
    }

    /**
     * Sign out to clear all the tokens and other preferences
     *
     */
    fun signOut() {
        // Only the two preference stores are cleared here.
        oktaPreferences.clear()
        pharmacyPreferences.clearPharmacyPreferencesData()
    }

    /**
     * Get new refresh token to be access token by renewing
     *
     * @return
     */
    private suspend fun getRefreshTokenCall(clientMap: ClientMap? = null): BaseNetworkResult<OktaAccessToken> {
        // Cleared before renewing, so a missing refresh token or a failed renewal returns null
        // content and leaves no stale token behind.
        UserSession.token = null
        // Set to true for non-MFA users during renewal; only authenticate sets it back to false.
        UserSession.suppressAuthLogout = !oktaMfaPreferences.isOktaMfaUser
        // A supplied client map is persisted into the store that matches the user type, so later
        // calls without a map reuse it.
        if (clientMap != null) {
            if (oktaMfaPreferences.isOktaMfaUser) {
                oktaMfaPreferences.mfaClientMap = clientMap
            } else {
                oktaPreferences.clientMap = clientMap
            }
        }

        val authClientMap = if (oktaMfaPreferences.isOktaMfaUser) {
            oktaMfaPreferences.mfaClientMap
        } else {
            oktaPreferences.clientMap
        }

        // run executes only when a refresh token exists; its block always returns, so the elvis
        // branch is reached only when getRefreshToken gives null.
        getRefreshToken()?.run {
            return with(
                OktaApiHandlerImpl(
                    context,
                    clientMap ?: authClientMap,
                    oktaMfaPreferences.isOktaMfaUser
                )
            ) {
                // this@run is the refresh token string itself.
                renewAndFetchOktaToken(this@run).let {
                    if (it.error == null) {
                        val tokenResponse = it.outputContent as OktaTokenResponse?
                        UserSession.token = OktaAccessToken(tokenResponse?.accessToken)
                        val tokenResponse1 = it.outputContent as OktaTokenResponse?
                        setRefreshToken(tokenResponse1?.refreshToken)
                        // The SSO copy is updated only if one is already stored, keeping it in
                        // step with the rotated refresh token.
                        if (ssoPreferences.localRefreshToken != null) {
                            val tokenResponse2 = it.outputContent as OktaTokenResponse?
                            ssoPreferences.localRefreshToken = tokenResponse2?.refreshToken
                        }
                    }

                    BaseNetworkResult<OktaAccessToken>(UserSession.token).apply {
                        this.error = it.error
                        this.httpStatusCode = it.httpStatusCode
                        this.isExpectingJsonResponse = it.isExpectingJsonResponse
                        this.responseHeaders = it.responseHeaders
                        this.resultContentType = it.resultContentType
                        this.tag = it.tag
                    }
                }
            }
        } ?: return BaseNetworkResult<OktaAccessToken>(UserSession.token).apply {
            // Same code 1001 and status message that getPartnerAccessToken uses when no refresh
            // token exists.
            this.error = BaseNetworkError(
                OktaStatusMessages.REFRESH_TOKEN_MISSING_EXCEPTION.toString(),
                1001
            )
        }
    }

    /**
     * Handler call to get the access token
     *
     * @param forceRenew - force to fetch a new token always if true
     */
    suspend fun getAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        bannerHost: String? = null
    ): BaseNetworkResult<OktaAccessToken> {
        // Cache check: a null token makes isExpired compare as null, not false, so it falls
        // through to renewal like an expired one; forceRenew true always renews.
        mutex.withLock {
            if (UserSession.token?.isExpired == false && !forceRenew) {
                return BaseNetworkResult(UserSession.token)
            }
            if (oktaMfaPreferences.isOktaMfaUser) {
                return getRefreshTokenCall(clientMap = clientMap)
            }
            // Onboarding errors are ignored and renewal still runs with whatever client secret is
            // already stored.
            with(
                OnBoardingApiHandlerImpl(
                    context,
                    oktaPreferences.clientMap
                )
            ) {
                // Host choice: bannerHost if given, else the CMS config base URL, else
                // FALLBACK_BASE_URL.
                fetchOnBoardingJson(
                    bannerHost ?: OktaMfaDataHelper.cmsConfig?.baseUrl
                    ?: FALLBACK_BASE_URL
                ).also {
                    if (it.error == null) {
                        (it.outputContent as OnBoardingInfo?)?.run {
                            this.android?.run {
                                // Only an explicit true counts as encrypted; null isEncrypted
                                // stores false.
                                oktaPreferences.encryptedScr = this.isEncrypted == true
                                oktaPreferences.clientSecret = getClientSecret(this)
                            }
                        }
                    }
                }
            }
            return getRefreshTokenCall(clientMap = clientMap)
        }
    }

    @SuppressWarnings("ReturnCount")
    suspend fun getPartnerAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        key: String
    ): BaseNetworkResult<PartnerAccessToken> {
        // Partner tokens are cached per key in UserSession.partnerTokenMap, separately from the
        // main access token, under the same mutex.
        mutex.withLock {
            UserSession.partnerTokenMap.get(key)?.run {
                if (!isExpired && !forceRenew) {
                    return BaseNetworkResult(this)
                }
            }
            // Passing a client map drops the cached partner token for this key first, so a failed
            // renewal returns null content rather than the old token.
            if (clientMap != null) {
                UserSession.partnerTokenMap.put(key, null)
                if (oktaMfaPreferences.isOktaMfaUser) {
                    oktaMfaPreferences.mfaClientMap = clientMap
                } else {
                    oktaPreferences.clientMap = clientMap
                }
            }
            val authClientMap = if (oktaMfaPreferences.isOktaMfaUser) {
                oktaMfaPreferences.mfaClientMap
            } else {
                oktaPreferences.clientMap
            }
            // Unlike getRefreshTokenCall, a successful partner renewal stores only the partner
            // token; the refresh token and UserSession.token are not updated.
            getRefreshToken()?.run {
                return with(
                    OktaApiHandlerImpl(
                        context,
                        clientMap ?: authClientMap,
                        oktaMfaPreferences.isOktaMfaUser
                    )
                ) {
                    renewAndFetchPartnerToken(this@run).let {
                        if (it.error == null) {
                            val tokenResponse = it.outputContent as OktaTokenResponse?
                            UserSession.partnerTokenMap.put(
                                key,
                                PartnerAccessToken(tokenResponse?.accessToken)
                            )
                        }
                        // Without a client map, a failed renewal still returns the previously
                        // cached, possibly expired, token for the key alongside the error.
                        BaseNetworkResult<PartnerAccessToken>(UserSession.partnerTokenMap.get(key)).apply {
                            this.error = it.error
                            this.httpStatusCode = it.httpStatusCode
                            this.isExpectingJsonResponse = it.isExpectingJsonResponse
                            this.responseHeaders = it.responseHeaders
                            this.resultContentType = it.resultContentType
                            this.tag = it.tag
                        }
                    }
                }
            } ?: return BaseNetworkResult<PartnerAccessToken>(UserSession.partnerTokenMap.get(key)).apply {
                this.error = BaseNetworkError(
                    OktaStatusMessages.REFRESH_TOKEN_MISSING_EXCEPTION.toString(),
                    1001
                )
            }
        }
    }

    /**
     * Get refresh token
     *
     * @return
     */
    fun getRefreshToken(): String? {
        // Reads memory first; if UserSession has none, copies the stored preference value into
        // UserSession and returns it, so the next call skips preferences. apply here runs on the
        // repository and only triggers the copy.
        return UserSession.refreshToken ?: apply {
            UserSession.refreshToken = oktaPreferences.refreshToken
        }.run {
            UserSession.refreshToken
        }
    }

    /**
     * Writes memory and preferences together so the memory-first read in getRefreshToken agrees
     * with what is persisted; null clears both.
     */
    fun setRefreshToken(unencryptedToken: String?) {
        UserSession.refreshToken = unencryptedToken
        oktaPreferences.refreshToken = unencryptedToken
    }

    fun getIsMfaUser(): Boolean {
        return oktaMfaPreferences.isOktaMfaUser
    }

    fun setIsMfaUser(isMfaUser: Boolean) {
        oktaMfaPreferences.isOktaMfaUser = isMfaUser
    }

    fun getIsPartnerScopeUser(): Boolean {
        return ssoPreferences.isPartnerScopeUser
    }

    fun setIsPartnerUser(isPartnerUser: Boolean) {
        ssoPreferences.isPartnerScopeUser = isPartnerUser
    }


    /**
     * Called after a failed sign-in so renewal cannot reuse an old refresh token.
     */
    fun clearRefreshToken() {
        UserSession.refreshToken = null
        oktaPreferences.refreshToken = null
    }


    /**
     * Writes five fields into the non-MFA store only; the MFA client map is left untouched.
     */
    fun setClientMap(clientMap: ClientMap) {
        oktaPreferences.clientId = clientMap.clientId
        oktaPreferences.clientSecret = clientMap.clientSecret
        oktaPreferences.oktaAuthnUrl = clientMap.authnUrl
        oktaPreferences.oktaHostName = clientMap.hostName
        oktaPreferences.oktaUri = clientMap.uri
    }


    /**
     * Suspended call to fetch token, callers to use and wait for result
     *
     * @param forceRenew - force to fetch a new token always if true
     *
     * @return
     */
    suspend fun getAccessTokenForPharmacy(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        bannerHost: String? = null
    ): BaseNetworkResult<OktaAccessToken> {
        // Same flow as getAccessToken, but the cache check uses isTokenExpiringInFiveMinutes
        // instead of isExpired.
        mutex.withLock {
            if (UserSession.token?.isTokenExpiringInFiveMinutes() == false && !forceRenew) {
                return BaseNetworkResult(UserSession.token)
            }
            if (oktaMfaPreferences.isOktaMfaUser) {
                return getRefreshTokenCall(clientMap = clientMap)
            }
            with(
                OnBoardingApiHandlerImpl(
                    context,
                    oktaPreferences.clientMap
                )
            ) {
                fetchOnBoardingJson(
                    bannerHost ?: OktaMfaDataHelper.cmsConfig?.baseUrl
                    ?: FALLBACK_BASE_URL
                ).also {
                    if (it.error == null) {
                        (it.outputContent as OnBoardingInfo?)?.run {
                            this.android?.run {
                                // Re-reads isEncrypted through it.outputContent, which is the same
                                // object as the run receiver, so the stored value matches
                                // getAccessToken's.
                                this@TokenRepository.oktaPreferences.encryptedScr =
                                    (it.outputContent as OnBoardingInfo).android?.isEncrypted == true
                                this@TokenRepository.oktaPreferences.clientSecret =
                                    getClientSecret(this)
                            }
                        }
                    }
                }
            }
            return getRefreshTokenCall(clientMap = clientMap)
        }
    }

    /**
     * Example: flag off with a non-empty name gives name; flag on with a non-empty high-iteration
     * secret gives that; flag off with empty name, or flag on with empty high-iteration secret,
     * gives DEFAULT_CLIENT_SECRET even if the other field is set.
     */
    fun getClientSecret(android: Android): String {
        return if (!android.name.isNullOrEmpty() && !OktaMfaDataHelper.isVeracodeHashingIncreasedIterationEnabled) {
            android.name
        } else {
            if (
                !android.clientSecretWithHighIterationCount.isNullOrEmpty() &&
                OktaMfaDataHelper.isVeracodeHashingIncreasedIterationEnabled
            ) {
                android.clientSecretWithHighIterationCount
            } else {
                OktaPreferences.DEFAULT_CLIENT_SECRET
            }
        }
    }
}
