/*
 * Sends a POST that moves list items, using a caller-built JSON body, and passes the parsed
 * CustomListMoveItemsResponse to the delegate. getRequestData returns the body exactly as given,
 * while getUrl and getHeaders supply the list-sync endpoint, JSON content headers, subscription
 * key and optional access token. Query parameters are not overridden, so only those of the base
 * class apply. getAPIErrorMessage stores each error in baseNetworkError, which
 * getAdobeGlobalErrorConfig later reads to choose the move or update message.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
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

class HandleCustomListMoveItems(private val requestData: String, private val delegate: NWHandlerBaseNetworkModule.Delegate<CustomListMoveItemsResponse>) : NWHandlerBaseNetworkModule<CustomListMoveItemsResponse>(delegate) {
    override fun getResponseType(): Class<CustomListMoveItemsResponse> {
        return CustomListMoveItemsResponse::class.java
    }

    /**
     * Returns the constructor's string unchanged, so the caller is responsible for providing JSON
     * that matches the content-type header.
     */
    override fun getRequestData(): String {
        return requestData
    }

    companion object {
        private const val TAG = "HandleCustomListMoveItems"

        private const val END_POINT_URL = "/dapi/occl/moveItems"

        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"

    }

    override fun returnResult(res: BaseNetworkResult<CustomListMoveItemsResponse>) {
        // Nothing reaches the delegate from here when outputContent is null.
        res.outputContent?.let { delegate.onSuccess(it) }
    }

    override fun getUrl(): String =
            Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL

    override fun getHeaders(): List<Pair<String, String>> {
        // The common headers are copied into a new ArrayList, so the headers added below go only
        // into this request's list.
        return ArrayList(NWHandlerBaseNetworkModule.commonHeaders(false)).apply {
            add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().listSyncXapiEnv.subscriptionKey))
            // The token header is added only when UserSession.token is non-null.
            UserSession.token?.let {
                add(Pair(X_ACCESS_TOKEN, it.rawValue.toString()))
            }
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Holds the error last passed to getAPIErrorMessage; it is null before that method runs.
     */
    var baseNetworkError:BaseNetworkError? = null
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        this.baseNetworkError = error
        // Gives an empty string when the error or its errorString is null.
        return error?.errorString?:""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig = ApiLoggerConfig(page = "changeListPage", medium = "SILENT", apiName = "customListMoveItems", teamName = "List")

    /**
     * The message is computed from baseNetworkError when this is called; if that field is null,
     * the status becomes 0 and the update message is used.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking =
            AdobeGlobalErrorTracking(page = "changeListPage", feature = "moveItemsToList", apiName = "moveItems", medium = "SILENT",
                    errorMessage = getAddErrorMessage(baseNetworkError))

    fun getAddErrorMessage(error: BaseNetworkError?): String{
        // Called to record the error in baseNetworkError; its return value is ignored.
        getAPIErrorMessage(error)
        var errorCode = 0
        error?.httpStatus?.let{
            errorCode = it
        }
        val errorMessage =
                if (errorCode == 500 || errorCode == 400 || errorCode == 404) {
                    BannerUtils.getString(R.string.myList_sync_oh_nuts_move_msg)
                } else {
                    BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
                }
        return errorMessage
    }
}
