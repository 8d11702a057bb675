/*
 * Posts a JSON string of items to the list sync service's addItems endpoint and passes the parsed
 * MyListSyncAddItemsResponse to the delegate. Authentication uses an x-access-token header holding
 * the session token's raw value. That header sits beside the JSON headers and the listSyncXapiEnv
 * subscription key. getAPIErrorMessage records the error it receives in baseNetworkError.
 * getAdobeGlobalErrorConfig later reads that field to choose the message for error tracking. The
 * tracked message therefore depends on which error getAPIErrorMessage last stored.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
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

class HandleMyListSyncAddItems(
    private val requestData: String,
    private val delegate: Delegate<MyListSyncAddItemsResponse>
) : NWHandlerBaseNetworkModule<MyListSyncAddItemsResponse>(delegate) {
    /**
     * Last error passed to getAPIErrorMessage; it stays null until that method runs, and each
     * later call overwrites it, including with null.
     */
    var baseNetworkError: BaseNetworkError? = null

    companion object {
        private const val TAG = "HandleMyListSyncAddItems"
        private const val END_POINT_URL = "/dapi/occl/addItems"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
    }

    override fun getUrl(): String =
        Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = commonHeaders(false).toMutableList()

        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(
            Pair(
                OCP_APIM_SUBSCIPTION_KEY,
                Settings.getServerEnv().listSyncXapiEnv.subscriptionKey
            )
        )
        // Sends the token's raw value, converted with toString, instead of headerValue; with no
        // token the header is omitted.
        UserSession.token?.let { token ->
            headers.add(Pair(X_ACCESS_TOKEN, token.rawValue.toString()))
        }
        return headers
    }

    override fun getRequestData(): String = requestData

    override fun getResponseType(): Class<MyListSyncAddItemsResponse> =
        MyListSyncAddItemsResponse::class.java

    override fun getErrorLabelName(): String = TAG

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    /**
     * Besides building the message, this stores the error so getAddErrorMessage can read its HTTP
     * status.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        baseNetworkError = error
        return error?.errorString.orEmpty()
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncAddItemsResponse>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Built on each request for the config, so errorMessage reflects whatever baseNetworkError
     * holds at that moment.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking =
        AdobeGlobalErrorTracking(
            page = getPageName(),
            feature = "add-to-list",
            apiName = "addItemToList",
            medium = "ALERT",
            errorMessage = getAddErrorMessage(baseNetworkError)
        )


    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            getPageName(),
            "SILENT",
            "addItems",
            teamName = "List"
        )
    }

    //For Adobe Error Message
    fun getAddErrorMessage(error: BaseNetworkError?): String {
         // The returned string is discarded; the call only stores error into baseNetworkError, so
         // the status check below reads the argument just passed.
         getAPIErrorMessage(error)

         // Status 400, 404 or 500 gives the add message; any other status, such as 401 or 503, or
         // a null error or status gives the update message.
         val code = baseNetworkError?.httpStatus
         return if (code == 500 || code == 400 || code == 404) BannerUtils.getString(R.string.myList_sync_oh_nuts_add_msg) else
             BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
    }
}
