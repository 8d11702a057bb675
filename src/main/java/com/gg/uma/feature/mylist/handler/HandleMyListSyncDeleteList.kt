/*
 * Sends a DELETE to the list-sync service to remove a whole list and forwards the decoded response
 * to the delegate. The base network module asks this handler for the URL, method, headers, request
 * body and response class, then calls returnResult on success or the error hooks on failure.
 * Errors pass through getAPIErrorMessage, which keeps the latest one in baseNetworkError for
 * getDeleteErrorMessage and the analytics error config.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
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
 * The constructor casts the delegate to ExternalNWDelegate, so a delegate that is not also that
 * type fails with ClassCastException here.
 */
class HandleMyListSyncDeleteList(
    private val requestData: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteListResponse>,
) : NWHandlerBaseNetworkModule<MyListSyncDeleteListResponse>(delegate as ExternalNWDelegate) {
    /**
     * Written only by getAPIErrorMessage and null until an error has been reported.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getUrl(): String = Settings.getServerEnv().getListSyncXapiEnv().baseUrl + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.DELETE

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val mHeaders = mutableListOf<Pair<String, String>>().apply {
            // The list starts with the shared common headers, and the JSON, subscription-key and
            // optional token headers follow.
            addAll(NWHandlerBaseNetworkModule.commonHeaders(false))
            add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().getListSyncXapiEnv().subscriptionKey))
            // A missing session token leaves out the x-access-token header rather than failing the
            // request.
            val mToken = UserSession.token
            if (mToken != null) {
                add(Pair(X_ACCESS_TOKEN, mToken.rawValue.toString()))
            }
        }
        return mHeaders
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncDeleteListResponse?>) {
        // The delegate is called only for non-null decoded content, so an empty success produces
        // no callback.
        res.outputContent.let {
            if (it != null) {
                delegate.onSuccess(it)
            }
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Remembers the error for the message mapping and the analytics config.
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

    override fun getResponseType(): Class<MyListSyncDeleteListResponse> = MyListSyncDeleteListResponse::class.java

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // pageName is inherited; the analytics apiName here is deleteItems, the same as in the
        // item-deletion handler.
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "deleteItems",
            teamName = "List"
        )
    }

    /**
     * The message depends on baseNetworkError, so building this before any error hook yields the
     * update-failure text.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = "product-details",
            feature = "deleteList",
            apiName = "deleteList",
            medium = "ALERT",
            errorMessage = getDeleteErrorMessage(baseNetworkError)
        )
    }

    /**
     * A 500 status maps to the delete-list failure text, and every other status or a null error
     * maps to the update-failure text; for example, a 400 gives the update text. The argument is
     * stored first, so the when branch tests that error's status.
     */
    fun getDeleteErrorMessage(error: BaseNetworkError?): String {
        getAPIErrorMessage(error)
        val httpStatus = baseNetworkError?.httpStatus
        return when (httpStatus) {
            HttpURLConnection.HTTP_INTERNAL_ERROR -> BannerUtils.getString(R.string.myList_sync_oh_nuts_delete_list_msg)
            else -> BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }

    companion object {
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/dapi/occl/deleteList"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val TAG = "HandleMyListSyncDeleteList"
    }
}
