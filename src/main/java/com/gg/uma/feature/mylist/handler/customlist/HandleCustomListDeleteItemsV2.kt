/*
 * Sends a DELETE with a caller-supplied JSON body to the list-sync service to remove items from a
 * custom list. Headers are the common headers, JSON accept and content-type, the subscription key
 * of the list-sync environment and, when a session exists, the access token. A reply with parsed
 * content goes to the delegate's onSuccess; a reply without content triggers no callback here.
 * getAPIErrorMessage stores each error it receives in baseNetworkError, and
 * getAdobeGlobalErrorConfig reads that field to choose the alert text. Until getAPIErrorMessage
 * has run, the field is null and the generic update message is chosen.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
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
import kotlin.Pair

class HandleCustomListDeleteItemsV2(
    private val requestData: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteItemsResponseV2>
) : NWHandlerBaseNetworkModule<MyListSyncDeleteItemsResponseV2>(delegate) {

    companion object {
        private const val TAG = "HandleCustomListDeleteItems"
        private const val END_POINT_URL = "/dapi/occl/v2/deleteItems"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
    }

    /**
     * Holds the last error passed to getAPIErrorMessage, and stays null until that is called.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getUrl(): String {
        // The base URL and the subscription key header both come from the same listSyncXapiEnv.
        return Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL
    }


    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }


    override fun getHeaders(): MutableList<Pair<String, String>> {
        val header = arrayListOf<Pair<String, String>>()
            .apply {
                // The common headers go first, followed by the JSON and key headers.
                addAll(commonHeaders(false))
                add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
                add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
                add(
                    Pair(
                        OCP_APIM_SUBSCIPTION_KEY,
                        Settings.getServerEnv().listSyncXapiEnv.subscriptionKey
                    )
                )
                // The access token header is added only when a session token exists.
                UserSession.token?.let {
                    add(Pair(X_ACCESS_TOKEN, it.rawValue.toString()))
                }
            }
        return header
    }

    override fun getRequestData(): String {
        // The body is sent unchanged, so the caller must supply JSON that matches the content-type
        // header.
        return requestData
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncDeleteItemsResponseV2>) {
        // When the content is null, neither onSuccess nor onError is called.
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // Storing the error here is what getDeleteErrorMessage later reads its status from.
        baseNetworkError = error
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<MyListSyncDeleteItemsResponseV2> {
        return MyListSyncDeleteItemsResponseV2::class.java
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "deleteItems",
            teamName = "List"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = "product-details",
            feature = "delete-from-list",
            apiName = "v2deleteItem",
            medium = "ALERT",
            errorMessage = getDeleteErrorMessage(baseNetworkError)
        )
    }

    private fun getDeleteErrorMessage(
        error: BaseNetworkError?
    ): String? {
        // Because getAPIErrorMessage stores its argument, the status read on the next line is that
        // of the error passed in.
        val serverErrorString = getAPIErrorMessage(error)
        val serverErrorCode = baseNetworkError?.httpStatus
        // For example, status 404 picks the delete-item message, while 401 or a null error picks
        // the general update message.
        val message = when (serverErrorCode) {
            500, 400, 404 -> {
                BannerUtils.getString(R.string.myList_sync_oh_nuts_delete_item_msg)
            }
            else -> {
                BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
            }
        }

        return message
    }

}
