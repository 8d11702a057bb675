/*
 * Fetches DFTA zone content by POSTing a JSON body to the xApi environment's getZone endpoint,
 * then hands the parsed AEMParityZoneResponse to the delegate. getRequestData turns the
 * constructor values into a DftaRequestData, and getHeaders builds the headers. Those headers
 * carry the token as X-access-token rather than Authorization. returnResult and returnError turn
 * the outcome into one onSuccess or onError call on the delegate, and make no call if the delegate
 * is null.
 */
package com.gg.uma.feature.personalization.remoteservices.dnf

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.personalization.dfta.api.request.DftaRequestData
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val DEFAULT_DFTA_SCREEN_NAME = "dnf"
private const val HEADER_CONTENT_TYPE_V3 = "application/vnd.safeway.v3+json"
private const val END_POINT = "/xapi/dnfservice/content/mobile/getZone"
private const val ERROR_LOG = "Error getting zone api for DFTA"
private const val TAG = "HandleDftaNetwork"

/**
 * The same delegate is kept as a typed property for the callbacks and is also passed up, cast to
 * ExternalNWDelegate, to the base module.
 */
@Suppress("LongParameterList")
class HandleDftaNetwork(
    val delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>?,
    val zone: String? = null,
    val storeId: String? = null,
    val channel: String? = null,
    val tntId: String? = null,
    val marketingCloudVisitorId: String? = null,
    val sessionId: String? = null,
    val edgeHost: String? = null,
    val host: String? = null,
    val pageURL: String? = null,
    val cartItems: List<Map<String, String>>? = null,
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>(
    delegate as ExternalNWDelegate?,
) {
    /**
     * Read once when the handler is built, so every request from this instance uses the banner
     * host name of that moment.
     */
    private var banner = Settings.GetSingltone().appBanner.hostName

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getRequestData(): String {
        val gson = Gson()
        // Null constructor values are sent as empty strings and a null cart as an empty list, so
        // every field is present in the JSON.
        val request =
            DftaRequestData(
                zone = zone.orEmpty(),
                screenName = DEFAULT_DFTA_SCREEN_NAME,
                banner = banner,
                storeId = storeId.orEmpty(),
                channel = channel.orEmpty(),
                tntId = tntId.orEmpty(),
                marketingCloudVisitorId = marketingCloudVisitorId.orEmpty(),
                sessionId = sessionId.orEmpty(),
                edgeHost = edgeHost.orEmpty(),
                host = host.orEmpty(),
                pageURL = pageURL.orEmpty(),
                cartItems = cartItems ?: emptyList(),
            )
        return gson.toJson(request)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // The returned auth list still holds the Authorization pair; the removeAll below strips
        // it, leaving only the X-access-token copy.
        headers.addAll(modifyAuthHeader())
        headers.addAll(Settings.getServerEnv().personalizationEnv.getDFTAHeaders())
        headers.add("Content-Type" to HEADER_CONTENT_TYPE_V3)
        // The token is sent as X-access-token instead of Authorization
        headers.removeAll { it.first.equals("Authorization", ignoreCase = true) }
        return headers
    }

    // Adds the bearer token of the Authorization header as X-access-token to the auth headers
    private fun modifyAuthHeader(): List<Pair<String, String>> =
        (super.getAuthHeaders() as MutableList<Pair<String, String>>)
            .apply {
                val authHeader = find { it.first.equals("Authorization", ignoreCase = true) }

                authHeader?.let {
                    authHeader.second?.let {
                        // For "Bearer abc123" this adds "abc123"; the case-insensitive replace
                        // removes every "Bearer " in the value, not just a leading one.
                        add("X-access-token" to it.replace("Bearer ", "", ignoreCase = true))
                    }
                }
            }

    override fun returnResult(res: BaseNetworkResult<AEMParityZoneResponse>) {
        // The early return stops a successful response from also reaching the onError call below.
        res.outputContent?.let { response ->
            delegate?.onSuccess(response)
            return
        }
        // A result with no parsed body is reported as a service problem that keeps the HTTP status
        // of the response.
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                ERROR_LOG,
            ),
        )
        LogAdapter.verbose(TAG, ERROR_LOG)
    }

    override fun returnError(error: BaseNetworkError) {
        // Network failures are reported with the error's HTTP status but, unlike the empty-body
        // case, are not logged.
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                error.httpStatus,
                ERROR_LOG,
            ),
        )
    }

    override fun getErrorLabelName() = TAG

    /**
     * The error code and the error message both come back as the same fixed log text.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ERROR_LOG

    override fun getAPIErrorMessage(error: BaseNetworkError?) = ERROR_LOG

    override fun getResponseType(): Class<AEMParityZoneResponse> = AEMParityZoneResponse::class.java
}
