/*
 * Describes a GET request to the list-sync getAllLists endpoint for the current user's "my-list"
 * content. It works as a subclass of NWHandlerBaseNetworkModule, and each override supplies one
 * part of the request: URL, method, headers, query parameters, response class, error text and
 * logging config. Headers and query parameters are rebuilt on each call from the Settings server
 * environment and the current UserSession token. A token change between calls therefore shows up
 * in both the x-access-token header and the uuid parameter.
 */
package com.gg.uma.feature.mylist.handler

import com.auth0.android.jwt.JWT
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * storeId becomes a query parameter only when it is not blank; delegate receives the parsed
 * response.
 */
class HandleMyListSyncGetAllList(private  val storeId: String, private  val delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncGetAllListResponse>) : NWHandlerBaseNetworkModule<MyListSyncGetAllListResponse>(delegate) {

    companion object {
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/xapi/occl/getAllLists"
        private const val STORE_ID = "storeId"
        private const val BANNER_NAME = "banner"
        private const val TAG = "HandleMyListSyncGetAllList"
        private const val LIST_CONTENT = "listContent"
        private const val LIST_CONTENT_VALUE = "my-list"
        private const val NUM_ITEMS = "numItems"
        private const val ONE = "1"
        private const val UUID = "uuid"
        private const val INCLUDE_DIGITAL_DELI = "includeDigitalDeli"
    }

    override fun getUrl(): String {
        // The base URL comes from listSyncXapiEnv of the server environment Settings reports at
        // call time, so the host follows that environment.
        return Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the base class's common headers into a new ArrayList so the endpoint-specific
        // headers can be appended to it.
        val headerList = ArrayList(commonHeaders(false))

        headerList.add(Pair<String, String>(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headerList.add(Pair<String, String>(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headerList.add(Pair<String, String>(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().listSyncXapiEnv.subscriptionKey))
        val token = UserSession.token
        // With no session token the x-access-token header is left out rather than sent empty.
        if (token != null)
            headerList.add(Pair<String,String>(X_ACCESS_TOKEN, token.rawValue.toString()))

        return headerList;
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncGetAllListResponse>) {
        // A result with no output content makes no delegate call here.
        res.getOutputContent()?.let { delegate.onSuccess(it) }
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Starts from the base class's parameters; the ones below are appended after them in this
        // order.
        val baseQueryParams = super.getQueryParameters().toMutableList()

        // A blank storeId, such as "" or "  ", drops the storeId parameter.
        if (storeId != null && !storeId.isBlank())
            baseQueryParams.add(Pair<String,String>(STORE_ID, storeId))

        // The banner value always comes from the alternativeBannerName string resource of the
        // "obdaria" entry.
        baseQueryParams.add(Pair<String,String>(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName( Settings.GetSingltone().appContext, "obdaria").alternativeBannerName)))
        baseQueryParams.add(Pair<String,String>(LIST_CONTENT, LIST_CONTENT_VALUE))
        // numItems is fixed at "1" on every call.
        baseQueryParams.add(Pair<String,String>(NUM_ITEMS, ONE))

        // A missing token or uuid claim drops the uuid parameter.
        val uuid = UserSession.token?.rawValue?.let { JWT(it).getClaim(UUID).asString() }
        if (uuid != null)
            baseQueryParams.add(Pair<String,String>(UUID, uuid))

        // includeDigitalDeli=true is added only when StoreDetailsHelper reports ecomm 1P enabled;
        // otherwise the parameter is absent rather than sent as false.
        if (StoreDetailsHelper().isEcomm1PEnabled()) {
            baseQueryParams.add(Pair<String, String>(INCLUDE_DIGITAL_DELI, "true"))
        }

        return baseQueryParams
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<MyListSyncGetAllListResponse> {
        return MyListSyncGetAllListResponse::class.java
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Both a null error and a null errorString give an empty message.
        return error?.errorString?.let { it } ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Logging uses the base class's pageName with a fixed SILENT medium and the getAllLists
        // API name.
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "getAllLists",
           teamName = "List"
        )
    }
}
