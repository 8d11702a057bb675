/*
 * Base class for fulfilment network handlers built on NWHandler. Subclasses supply the endpoint
 * and say whether the call needs auth, and this class builds the URL, query parameters and headers
 * from the optional NetworkConfig. Successful results go to whichever delegate was passed in.
 * preexecute must run before getHeaders, because it fills the token that getAuthHeaders reads.
 * Errors stop here: returnError does nothing, and the error code and message are empty.
 */
package com.dornerel.fulfillment.base.api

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
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.base.model.FulfillmentImpervaData
import com.dornerel.fulfillment.dugarrival.utils.Settings
import kotlinx.coroutines.cancel
import kotlin.coroutines.coroutineContext

abstract class FulfilmentHandlerBase<T> (
    private val networkConfig: NetworkConfig<Parcelable>?,
    private val suspendedDelegate: SuspendedDelegate<T>? = null,
    private val delegate: BaseDelegate<T>? = null,
) : NWHandler<T>() {

    /**
     * Set by preexecute. It is null for calls without auth or when no token could be obtained, and
     * then no auth header is added.
     */
    private var token: OktaAccessToken? = null

    companion object {
        private val TAG = javaClass.simpleName
        /**
         * Sends the base handler's network logging through logVerbose. init installs it on each
         * new instance.
         */
        private val LOGGER = object : BaseNWHandler.NetworkLogger {
            override fun log(tag: String, msg: String) {
                logVerbose(tag, msg, true)
            }
        }
    }
    init {
        super.setLogger(LOGGER)
    }

    /**
     * Path segment placed between the config's base URL and getEndPoint(). It is empty by default.
     */
    open val baseEndpoint: String
        get() {
            return ""
        }

    abstract fun getEndPoint(): String

    open fun isAuthCall(): Boolean = false

    override fun returnError(error: BaseNetworkError) {
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        delegate?.onSuccess(res.outputContent)
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        suspendedDelegate?.onSuccess(res.outputContent)
    }

    override fun getErrorLabelName(): String {
        // Uses the runtime subclass name with "Handle" removed; for example, "PickupHandler" gives
        // "Pickupr".
        return javaClass.simpleName.replace("Handle", "")
    }
    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }
    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Query parameters from the config replace the base defaults rather than adding to them.
        // The defaults are used only when networkConfig or its queryParams is null.
        return networkConfig?.queryParams ?: super.getQueryParameters()
    }
    override fun getUrl(): String {
        // Plain concatenation with no separators added, so any slashes must already be in baseUrl,
        // baseEndpoint or the endpoint.
        return "${networkConfig?.baseUrl}$baseEndpoint${getEndPoint()}"
    }
    override suspend fun preexecute() {
        super.preexecute()
        // The first fetch never forces a renewal; only a failed fetch leads to forced renewals.
        token = if (isAuthCall()) getOktaAccessToken(renewToken = false) else null
    }
    private fun getAuthHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        if (isAuthCall() && token != null) {
            headers.add(Pair(token!!.headerName, token!!.headerValue))
        }
        return headers
    }
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // The auth header comes first, then the config's service headers, or the base defaults
        // when those are absent.
        headers.addAll(getAuthHeaders())

        headers.addAll(
            networkConfig?.serviceHeaders ?: super.getHeaders()
        )

        return headers
    }
    // Fetches the access token, retrying with a forced renewal up to three times before cancelling the call
    private suspend fun getOktaAccessToken(renewToken: Boolean): OktaAccessToken? {
       // Returns null without fetching when there is no app context, the user is not logged in, or
       // the network is unavailable.
       return  Settings.appContext?.get()?.let { context ->
           if (!UserSession.instance.isLoggedIn(context) || !NetworkUtils.isNetworkAvailable(context)) null
           else {
               val oktaAccessToken = TokenRepository(context).getAccessToken(renewToken)
               val error = oktaAccessToken.error
               if (error == null) {
                   oktaAccessToken.outputContent
               } else if (numRetries >= 3) {
                   LOGGER.log(TAG, "OktaAccessToken ${error.httpStatus} ${error.errorString} - getOktaAccessToken")
                   // Cancels the coroutine running this call, so the request is abandoned rather
                   // than continued without a token.
                   coroutineContext.cancel()
                   null
               } else {
                   // Each failure retries with renewToken set to true.
                   numRetries++
                   getOktaAccessToken(true)
               }
           }
       }
    }

    override fun getDomainKey(): String? {
        val requestBody = networkConfig?.requestBody
        // The domain key and the protection flag come only from a FulfillmentImpervaData request
        // body; any other body gives null and false.
        return if (requestBody is FulfillmentImpervaData) requestBody.domainKey else null
    }

    override fun enableDomainProtection(): Boolean {
        val requestBody = networkConfig?.requestBody
        return if (requestBody is FulfillmentImpervaData) {
            requestBody.enableImpervaProtection
        } else { false }
    }
}
