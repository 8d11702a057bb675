/*
 * Sends a PUT to the list-sync updateItems endpoint with a request body built by the caller,
 * reusing the header set of the other list-sync handlers. getAPIErrorMessage records the last
 * error it sees in baseNetworkError. getAdobeGlobalErrorConfig then reads that field to build its
 * error message, so the tracking config reflects whatever error passed through getAPIErrorMessage
 * before it. A response with output content is forwarded to the delegate.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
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

/**
 * getRequestData returns requestData unchanged as the request body.
 */
class HandleMyListSyncUpdateItems(private val requestData: String, private val delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncUpdateItemsResponse>) : NWHandlerBaseNetworkModule<MyListSyncUpdateItemsResponse>(delegate) {

    /**
     * Stays null until getAPIErrorMessage runs; after that it holds the last error passed in,
     * which may itself be null.
     */
    var baseNetworkError: BaseNetworkError? = null

    companion object {
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/dapi/occl/updateItems"
        private const val TAG = "HandleMyListSyncUpdateList"
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the base class's common headers into a fresh list so the endpoint-specific
        // headers can be appended.
        val headerList = ArrayList(commonHeaders(false))

        headerList.add(Pair<String,String>(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headerList.add(Pair<String,String>(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headerList.add(Pair<String,String>(OCP_APIM_SUBSCIPTION_KEY,Settings.getServerEnv().listSyncXapiEnv.subscriptionKey))
        val token = UserSession.token
        if (token != null)
            headerList.add(Pair<String,String>(X_ACCESS_TOKEN, token.rawValue.toString()))


        return headerList
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncUpdateItemsResponse>) {
        // Only non-null output content reaches delegate.onSuccess.
        res.getOutputContent()?.let { delegate.onSuccess(it) }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Storing the error here is what lets getAdobeGlobalErrorConfig and getAddErrorMessage
        // read its HTTP status later.
        baseNetworkError = error
        return error?.errorString?.let { it } ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "updateItems",
            teamName = "List"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // Passes the stored error, so if no error has been recorded yet, the message is built from
        // null.
        return AdobeGlobalErrorTracking(page = pageName, feature = "updateItem" , apiName = "updateItem", medium = "SILENT",  errorMessage = getAddErrorMessage(baseNetworkError))
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getRequestData(): String {
        return requestData
    }

    override fun getResponseType(): Class<MyListSyncUpdateItemsResponse> {
        return MyListSyncUpdateItemsResponse::class.java
    }

    fun getAddErrorMessage(error: BaseNetworkError?): String {
        // Called for its side effect of storing error in baseNetworkError; its return value is
        // discarded.
        getAPIErrorMessage(error)
        val statusCode : Int? = baseNetworkError?.httpStatus
        // Every status gives the same myList_sync_oh_nuts_update_msg string, whether it is 500,
        // 400, 404, another code or null.
        if (statusCode == 500 || statusCode == 400 || statusCode == 404) {
            return BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
        } else {
            return BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }
}
