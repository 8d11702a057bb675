/*
 * Fetches all custom lists for a store and channel from the list-sync service with a GET request.
 * The headers match the ones used for deleting list items: common headers, JSON accept and
 * content-type, the subscription key and, when a session exists, the access token. The query
 * extends the base parameters with an optional store id, a banner value, a fixed list content
 * type, the channel and, when a feature flag is on, a digital deli flag. A reply with parsed
 * content goes to the delegate, and a reply without content triggers no callback. Errors are
 * stored by getAPIErrorMessage and later turned into an alert message and page name for global
 * error tracking.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import kotlin.Pair

class HandleCustomListGetAllListV2(private val storeId: String,  private val channel: String,  private val delegate: NWHandlerBaseNetworkModule.Delegate<CustomListGetAllListV2Response>) : NWHandlerBaseNetworkModule<CustomListGetAllListV2Response>(delegate) {

    companion object {
        private const val TAG = "HandleCustomListGetAllListV2"
        private const val END_POINT_URL = "/xapi/occl/v2/getAllLists"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val STORE_ID = "storeId"
        private const val LIST_CONTENT = "listContent"
        private const val LIST_CONTENT_VALUE = "my-list"
        private const val INCLUDE_DIGITAL_DELI = "includeDigitalDeli"
        private const val BANNER_NAME = "banner"
        private const val CHANNEL = "channel"
    }
    /**
     * Holds the last error passed to getAPIErrorMessage; it is null until then, which leads to the
     * generic update message.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getUrl(): String {
        return Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val header = ArrayList<Pair<String, String>>()
            .apply {
                // The common headers come first, followed by the JSON headers, the subscription
                // key and the optional token.
                addAll(commonHeaders(false))
                add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
                add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
                add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().listSyncXapiEnv.subscriptionKey))
                // The access token header is added only when a session token exists.
                UserSession.token?.let {
                    add(Pair(X_ACCESS_TOKEN, it.rawValue.toString()))
                }
            }
        return header
    }

    public override fun returnResult(res: BaseNetworkResult<CustomListGetAllListV2Response>) {
        // When the content is null, no delegate method is called.
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    public override fun getQueryParameters(): List<Pair<String, String>> {
       // The list starts as a mutable copy of the base parameters, so those are kept and the ones
       // below are appended.
       return super.getQueryParameters().toMutableList().apply {
            // An empty or whitespace-only store id, such as "" or " ", leaves the storeId
            // parameter out entirely.
            if (storeId.isNotBlank()) {
                add(Pair(STORE_ID, storeId))
            }
            // The banner value is the string resource named by the alternativeBannerName of the
            // banner found for a fixed name, read through the app context.
            add(Pair(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName(Settings.GetSingltone().appContext,"obdaria").alternativeBannerName)))
            add(Pair(LIST_CONTENT, LIST_CONTENT_VALUE))
            add(Pair(CHANNEL, channel))
            // The flag is checked each time the parameters are built; when it is off, the
            // parameter is left out rather than sent as false.
            if (StoreDetailsHelper().isEcomm1PEnabled())
                add(Pair(INCLUDE_DIGITAL_DELI, true.toString()))
        }
    }
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // Storing the error here is what getAddErrorMessage and the tracking config read later.
        baseNetworkError = error
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<CustomListGetAllListV2Response> {
        return CustomListGetAllListV2Response::class.java
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "ALERT",
            apiName = "v2GetAllList",
            teamName = "List"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // The landing page name is kept only when pageName matches it exactly; any other value,
        // including null, reports "changeListPage".
        val pageName =  if (this.pageName == "my-list-landing-custom-list") "my-list-landing-custom-list" else "changeListPage"
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "customShoppingListInfo",
            apiName = "v2GetAllList",
            medium = "ALERT",
            errorMessage = getAddErrorMessage(baseNetworkError)
        )
    }

    fun getAddErrorMessage(
        error: BaseNetworkError?
    ): String? {
        // Because getAPIErrorMessage stores its argument, the status read next is that of the
        // error passed in, and that error also replaces the stored one.
        val serverErrorString = getAPIErrorMessage(error)
        val serverErrorCode = baseNetworkError?.httpStatus
        // For example, status 500 picks the load message, while 403 or a null error picks the
        // general update message.
        val message = when (serverErrorCode) {
            500, 400, 404 -> {
                BannerUtils.getString(R.string.myList_sync_oh_nuts_load_msg)
            }
            else -> {
                BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
            }
        }

        return message
    }
}
