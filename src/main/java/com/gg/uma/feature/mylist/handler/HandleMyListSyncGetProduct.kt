/*
 * Describes a GET request to the list-sync getProducts endpoint for one list, chosen by listId, in
 * the "my-list" content. Like the getAllLists handler in this package, it works through
 * NWHandlerBaseNetworkModule overrides that each supply one part of the request. It adds listId
 * and leaves out numItems, includeDigitalDeli and the logger config override. Headers and the uuid
 * parameter come from the UserSession token at call time, and only a response with output content
 * reaches the delegate.
 */
package com.gg.uma.feature.mylist.handler

import com.auth0.android.jwt.JWT
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * storeId and listID are in effect optional: a blank value omits its query parameter instead of
 * failing the request.
 */
class HandleMyListSyncGetProduct(private  val storeId: String, private  val listID: String, private  val delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncGetProductsResponse>) : NWHandlerBaseNetworkModule<MyListSyncGetProductsResponse>(delegate) {

    companion object {
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/xapi/occl/getProducts"
        private const val STORE_ID = "storeId"
        private const val BANNER_NAME = "banner"
        private const val TAG = "HandleMyListSyncGetProduct"
        private const val LIST_CONTENT = "listContent"
        private const val LIST_CONTENT_VALUE = "my-list"
        private const val LIST_ID = "listId"
        private const val UUID = "uuid"
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the base class's common headers into a fresh list so the extra headers can be
        // appended.
        val headerList = ArrayList(commonHeaders(false))

        headerList.add(Pair<String,String>(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headerList.add(Pair<String,String>(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headerList.add(Pair<String,String>(OCP_APIM_SUBSCIPTION_KEY,Settings.getServerEnv().listSyncXapiEnv.subscriptionKey))
        val token = UserSession.token
        // No session token means no x-access-token header.
        if (token != null)
            headerList.add(Pair<String,String>(X_ACCESS_TOKEN, token.rawValue.toString()))


        return headerList
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncGetProductsResponse>) {
        // Null output content leaves the delegate uncalled here.
        res.getOutputContent()?.let { delegate.onSuccess(it) }
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Parameters are appended after the base ones in the order below. With all values present,
        // that order is storeId, listId, banner, listContent, uuid.
        val baseQueryParams = super.getQueryParameters().toMutableList()

        if (storeId != null && !storeId.isBlank())
            baseQueryParams.add(Pair<String,String>(STORE_ID, storeId))

        // A blank listID, for example "", sends the request without listId.
        if (listID != null && !listID.isBlank())
            baseQueryParams.add(Pair<String,String>(LIST_ID, listID))

        // The banner value is looked up the same way as in the getAllLists handler, through
        // Banners.findByBannerName with the "obdaria" entry.
        baseQueryParams.add(Pair<String,String>(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName( Settings.GetSingltone().appContext, "obdaria").alternativeBannerName)))
        baseQueryParams.add(Pair<String,String>(LIST_CONTENT, LIST_CONTENT_VALUE))

        // A missing token or uuid claim drops the uuid parameter.
        val uuid = UserSession.token?.rawValue?.let { JWT(it).getClaim(UUID).asString() }
        if (uuid != null)
            baseQueryParams.add(Pair<String,String>(UUID, uuid))

        return baseQueryParams
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<MyListSyncGetProductsResponse> {
        return MyListSyncGetProductsResponse::class.java
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Returns an empty string when either the error or its errorString is null.
        return error?.errorString?.let { it } ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }
}
