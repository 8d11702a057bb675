/*
 * Common base for request handlers that takes the URL, query parameters, headers and domain
 * protection settings from an optional NetworkConfig and reports results to a delegate. When
 * isAuthCall is true, preexecute fetches an access token, and getHeaders later puts that token
 * ahead of the service headers, so the token is present only after preexecute has run. Successful
 * output goes straight to the delegate, while errors are dropped here unless a subclass forwards
 * them.
 */
package com.dornerel.twowaycomm.base

import android.content.pm.PackageManager
import android.os.Parcelable

import com.obdaria.core.analytics.audit.logVerbose
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.twowaycomm.utils.ContextSettings

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.cancel

abstract class TwoWayCommHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>?,
    protected val delegate: BaseDelegate<T>? = null
) : NWHandler<T>() {

    companion object {
        private val TAG = javaClass.simpleName

        private val LOGGER = object : BaseNWHandler.NetworkLogger {
            override fun log(tag: String, msg: String) {
                logVerbose(tag, msg, true)
            }
        }
    }

    /**
     * Set in preexecute and read by getAuthHeaders; it stays null for calls that are not
     * authenticated or when no token could be obtained.
     */
    private var token: OktaAccessToken? = null

    init {
        setLogger(LOGGER)
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        delegate?.onSuccess(res.outputContent)
    }

    /**
     * Does nothing, so errors reach the delegate only when a subclass overrides this.
     */
    override fun returnError(error: BaseNetworkError) {
    }

    open val baseEndpoint: String
        get() = ""

    abstract fun getEndPoint(): String

    open fun isAuthCall() = false

    override suspend fun preexecute() {
        super.preexecute()
        token = if (isAuthCall()) {
            getOktaAccessToken()
        } else {
            null
        }
    }

    private fun getAuthHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        if (isAuthCall()) {
            token?.let {
                headers.add(it.headerName to it.headerValue)
            }
        }
        return headers
    }

    /**
     * Returns null without a request when there is no app context, the user is not logged in or
     * the network is down. On a token error it retries with a forced renewal while numRetries is
     * below 3, raising it each time; starting from 0, that allows three renewals. After that it
     * logs the status, cancels the current coroutine context and returns null.
     */
    private suspend fun getOktaAccessToken(forceRenew: Boolean = false): OktaAccessToken? {
        return ContextSettings.appContext.let { applicationContext ->
            if (applicationContext != null && UserSession.instance.isLoggedIn(applicationContext) && NetworkUtils.isNetworkAvailable(applicationContext)) {
                val result = TokenRepository(applicationContext).getAccessToken(forceRenew)
                result.error?.let { error ->
                    if (numRetries < 3) {
                        numRetries++
                        return getOktaAccessToken(true)
                    } else {
                        LOGGER.log(
                            TAG,
                            "OktaAccessToken ${error.httpStatus} ${error.errorString} - getOktaAccessToken"
                        )
                        coroutineContext.cancel()
                        return null
                    }
                }

                return result.outputContent
            } else null
        }
    }

    /**
     * Both values apply only when the request body is a TwoWayComImpervaData; otherwise the key is
     * null and protection is off.
     */
    override fun getDomainKey(): String? = (networkConfig?.requestBody as? TwoWayComImpervaData)?.domainKey
    override fun enableDomainProtection(): Boolean = (networkConfig?.requestBody as? TwoWayComImpervaData)?.enableImpervaProtection ?: false

    /**
     * Every occurrence of Handle in the runtime class name is removed, so FooHandleBar becomes
     * FooBar.
     */
    override fun getErrorLabelName(): String =
        this::class.java.simpleName.replace("Handle", "")

    override fun getQueryParameters(): List<Pair<String, String>> =
        networkConfig?.queryParams ?: super.getQueryParameters()

    /**
     * This is plain concatenation: base URL B, an empty baseEndpoint and the endpoint /items give
     * B/items, so any separators must come from the parts.
     */
    override fun getUrl(): String = networkConfig?.baseUrl + baseEndpoint + getEndPoint()

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(getAuthHeaders())
        // Service headers from the config replace the parent's defaults entirely rather than
        // adding to them.
        headers.addAll(networkConfig?.serviceHeaders ?: super.getHeaders())
        return headers
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String = ""
    override fun getAPIErrorCode(error: BaseNetworkError): String = ""
}
