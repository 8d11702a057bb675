/*
 * Builds a GET request for the items of one list at a given store, filtered by the caller's filter
 * value, and passes the parsed CustomListGetItemsResponse to the delegate. The overrides supply
 * the request parts to NWHandlerBaseNetworkModule: getUrl joins the list-sync base URL with the
 * endpoint, getHeaders adds content, subscription and token headers, and getQueryParameters adds
 * store, banner, list and filter parameters. getAPIErrorMessage keeps each error it receives in
 * baseNetworkError. getAdobeGlobalErrorConfig then reads that field to choose the tracked message
 * text.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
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

/**
 * All constructor values are non-null. storeId is dropped when blank, but listId and filter are
 * always sent, even when empty.
 */
class HandleCustomListGetItems(private val storeId: String, private val listId: String, private val filter: String, private val delegate: NWHandlerBaseNetworkModule.Delegate<CustomListGetItemsResponse>) : NWHandlerBaseNetworkModule<CustomListGetItemsResponse>(delegate) {
    override fun getResponseType(): Class<CustomListGetItemsResponse> {
        return CustomListGetItemsResponse::class.java
    }

    companion object {
        private const val TAG = "HandleCustomListGetItems"

        private const val END_POINT_URL = "/xapi/occl/getItems"

        private const val STORE_ID = "storeId"
        private const val BANNER_NAME = "banner"
        private const val LIST_CONTENT = "listContent"
        private const val LIST_CONTENT_VALUE = "my-list"
        private const val LIST_ID = "listId"
        private const val FILTER = "filter"
        private const val INCLUDE_DIGITAL_DELI = "includeDigitalDeli"

        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"

    }

    override fun returnResult(res: BaseNetworkResult<CustomListGetItemsResponse>) {
        // A null outputContent means delegate.onSuccess is never called for this result.
        res.outputContent?.let { delegate.onSuccess(it) }
    }

    override fun getUrl(): String =
            Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL

    override fun getHeaders(): List<Pair<String, String>> {
        // Copying commonHeaders(false) into a new ArrayList lets the adds below extend the request
        // headers without changing the list commonHeaders returned.
        return ArrayList(NWHandlerBaseNetworkModule.commonHeaders(false)).apply {
            add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().listSyncXapiEnv.subscriptionKey))
            // The access-token header is present only while UserSession has a token.
            UserSession.token?.let {
                add(Pair(X_ACCESS_TOKEN, it.rawValue.toString()))
            }
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {

        // The base class's parameters are kept first, and the parameters below are appended to a
        // mutable copy.
        return super.getQueryParameters().toMutableList().apply {
            storeId?.let { storeId ->
                if (storeId.isNotBlank()) add(Pair(STORE_ID, storeId))
            }
            // The banner value is the string resource named by alternativeBannerName of the banner
            // found for "obdaria", resolved against the app context, as in the all-items request.
            add(Pair(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName(Settings.GetSingltone().appContext, "obdaria").alternativeBannerName)))
            add(Pair(LIST_CONTENT, LIST_CONTENT_VALUE))
            // listId and filter are added unconditionally, so a blank value is sent as an empty
            // parameter instead of being omitted.
            add(Pair(LIST_ID, listId))
            add(Pair(FILTER, filter))
            // includeDigitalDeli=true appears only when isEcomm1PEnabled is true; otherwise it is
            // absent.
            if(StoreDetailsHelper().isEcomm1PEnabled()){
                add(Pair(INCLUDE_DIGITAL_DELI, "true"))
            }
        }

    }

    /**
     * Last error given to getAPIErrorMessage; it is null until then and is read by
     * getAdobeGlobalErrorConfig.
     */
    var baseNetworkError:BaseNetworkError? = null
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        this.baseNetworkError = error
        // Returns an empty string when the error or its errorString is null.
        return error?.errorString?:""
    }

    /**
     * Returns an empty code for every error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig = ApiLoggerConfig(page = this.getPageName(), medium = "SILENT", apiName = "getItems", teamName = "List")

    /**
     * The page is fixed to "product-details" here. The message comes from baseNetworkError at call
     * time, so if no error has been recorded, the status is treated as 0 and the update message is
     * reported.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking =
            AdobeGlobalErrorTracking(page = "product-details", feature = "getItems", apiName = "getItems", medium = "SILENT",
                    errorMessage = getAddErrorMessage(baseNetworkError))

    fun getAddErrorMessage(error: BaseNetworkError?): String{
        // Stores the error into baseNetworkError as a side effect; the returned text is discarded.
        getAPIErrorMessage(error)
        var errorCode = 0
        // errorCode stays 0 when there is no error or no httpStatus.
        error?.httpStatus?.let{
            errorCode = it
        }
        val errorMessage =
                if (errorCode == 500 || errorCode == 400 || errorCode == 404) {
                    BannerUtils.getString(R.string.myList_sync_oh_nuts_load_msg)
                } else {
                    BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
                }
        return errorMessage
    }
}
