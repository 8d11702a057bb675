/*
 * Sends a list-update request as a PUT to the list sync service and passes the parsed
 * CustomListUpdateListResponse to the delegate. The base network module reads the URL, method,
 * headers and body from these overrides and parses the reply into getResponseType. Errors go
 * through getAPIErrorMessage, which stores the error in baseNetworkError.
 * getAdobeGlobalErrorConfig later reads that field, so analytics get the status-specific message
 * only if an error was stored first.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

class HandleCustomListUpdateList(private val requestData: String, private val delegate: NWHandlerBaseNetworkModule.Delegate<CustomListUpdateListResponse>) :
    NWHandlerBaseNetworkModule<CustomListUpdateListResponse>(delegate) {

    /**
     * Holds the last error passed to getAPIErrorMessage; while it is null, getAddErrorMessage
     * takes its general-message branch.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getUrl(): String {
        return "${Settings.getServerEnv().listSyncXapiEnv.baseUrl}$END_POINT_URL"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    override fun getRequestData(): String = requestData

    /**
     * Only a non-null parsed body reaches onSuccess; a result with no outputContent gets no
     * delegate callback here.
     */
    override fun returnResult(res: BaseNetworkResult<CustomListUpdateListResponse>) {
        res.outputContent?.let { response ->
            delegate.onSuccess(response)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        baseNetworkError = error
        return baseNetworkError?.errorString.orEmpty()
    }

    override fun getErrorLabelName(): String = TAG

    override fun getResponseType(): Class<CustomListUpdateListResponse> = CustomListUpdateListResponse::class.java

    /**
     * Built fresh on each call from the common headers (flag false), JSON accept and content-type
     * values, and the environment's subscription key.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders(false))
        headers.add(CONTENT_ACCEPT_HEADER to CONTENT_ACCEPT_HEADER_VALUE)
        headers.add(CONTENT_TYPE_HEADER to CONTENT_TYPE_HEADER_VALUE)
        headers.add(OCP_APIM_SUBSCIPTION_KEY to Settings.getServerEnv().listSyncXapiEnv.subscriptionKey)
        // The access-token header is added only when a session token exists; without one it is
        // left out.
        val accessToken = UserSession.token
        accessToken?.let { token ->
            headers.add(X_ACCESS_TOKEN to token.rawValue.toString())
        }
        return headers
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = "renameListPage",
            medium = "SILENT",
            apiName = "updateItems",
            teamName = "List"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = "renameListPage",
            feature = "updateList-renameList",
            apiName = "updateList",
            medium = "SILENT",
            errorMessage = getAddErrorMessage(baseNetworkError)
        )
    }

    fun getAddErrorMessage(baseNetworkError: BaseNetworkError?): String {
        // Stores the passed error in baseNetworkError again; the returned string is discarded.
        getAPIErrorMessage(baseNetworkError)
        // Status 500, 400 or 404 picks the update-list message; any other status, or a null error,
        // picks the general update message, so a 503 gets the general one.
        return if (baseNetworkError?.httpStatus == 500 ||
            baseNetworkError?.httpStatus == 400 ||
            baseNetworkError?.httpStatus == 404
        ) {
            BannerUtils.getString(R.string.myList_sync_oh_nuts_update_list_msg)
        } else {
            BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }

    override fun getAPIErrorCode(baseNetworkError: BaseNetworkError?): String {
        // This request reports no error code; the result is always empty.
        return ""
    }


    companion object {
        private const val TAG = "HandleCustomListUpdateList"
        private const val END_POINT_URL = "/dapi/occl/updateList"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val X_ACCESS_TOKEN = "x-access-token"
    }
}
