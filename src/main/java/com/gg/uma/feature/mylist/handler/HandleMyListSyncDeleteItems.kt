/*
 * Sends a DELETE to the list-sync service to remove items from a list and passes the decoded
 * response to the delegate. The base network module pulls the URL, method, headers, request body
 * and response class from this handler, then calls returnResult on success or the error hooks on
 * failure. getAPIErrorMessage stores each error in baseNetworkError, and getDeleteErrorMessage and
 * the analytics error config read it from that field.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import java.net.HttpURLConnection

/**
 * The base class needs the delegate as an ExternalNWDelegate; a delegate lacking that type makes
 * the cast throw ClassCastException during construction.
 */
class HandleMyListSyncDeleteItems(
    private val requestData: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteItemsResponse>
) : NWHandlerBaseNetworkModule<MyListSyncDeleteItemsResponse>(delegate as ExternalNWDelegate) {
    /**
     * Set as a side effect of getAPIErrorMessage and null before any error is reported.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getUrl(): String = Settings.getServerEnv().getListSyncXapiEnv().baseUrl + END_POINT_URL

    /**
     * The request body from getRequestData is sent with this DELETE.
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.DELETE

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val mHeaders = mutableListOf<Pair<String, String>>().apply {
            addAll(NWHandlerBaseNetworkModule.commonHeaders(false))
            add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().getListSyncXapiEnv().subscriptionKey))
            // The token header is sent only when a session token is present.
            val mToken = UserSession.token
            if (mToken != null) {
                add(Pair(X_ACCESS_TOKEN, mToken.rawValue.toString()))
            }
        }
        return mHeaders
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncDeleteItemsResponse?>) {
        // A response whose decoded content is null is dropped without calling the delegate.
        res.outputContent.let {
            if (it != null) {
                delegate.onSuccess(it)
            }
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Storing the error here lets the analytics config and getDeleteErrorMessage see it later.
        this.baseNetworkError = error
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getRequestData(): String {
        return requestData
    }

    override fun getResponseType(): Class<MyListSyncDeleteItemsResponse> = MyListSyncDeleteItemsResponse::class.java

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "deleteItems",
            teamName = "List"
        )
    }

    /**
     * Reads baseNetworkError, which is still null if no error hook has run yet, and in that case
     * yields the generic update message.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = "product-details",
            feature = "delete-from-list",
            apiName = "deleteItemFromList",
            medium = "ALERT",
            errorMessage = getDeleteErrorMessage(baseNetworkError)
        )
    }

    /**
     * Only a 500 status gives the service-problem text. Any other status, such as 404 or 401, and
     * a null error all give the update-failure text. The call stores the argument into
     * baseNetworkError before reading it.
     */
    fun getDeleteErrorMessage(error: BaseNetworkError?): String {
        getAPIErrorMessage(error)
        val httpStatus = baseNetworkError?.httpStatus
        return if (httpStatus == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            BannerUtils.getString(R.string.service_problem_message)
        } else {
            BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }

    companion object {
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/dapi/occl/deleteItems"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val TAG = "HandleMyListSyncDeleteItems"
    }
}
