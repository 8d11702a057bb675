/*
 * Builds a GET request that fetches all product items of a list from the list-sync service and
 * passes the parsed CustomListGetAllPrdItemsResponse to the delegate. The overrides supply each
 * part of the request to NWHandlerBaseNetworkModule: getUrl joins the configured list-sync base
 * URL with the endpoint, getHeaders adds content, subscription and token headers, and
 * getQueryParameters adds list, banner and content parameters. getAPIErrorMessage stores each
 * error it receives in baseNetworkError. getAdobeGlobalErrorConfig reads that field, so the
 * message it reports depends on the last error getAPIErrorMessage was given.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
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
 * listID is optional; when it is null or blank, no listId parameter is sent and the request names
 * no list.
 */
class HandleCustomListGetAllPrdItems(private val listID: String? = null, private val delegate: NWHandlerBaseNetworkModule.Delegate<CustomListGetAllPrdItemsResponse>) : NWHandlerBaseNetworkModule<CustomListGetAllPrdItemsResponse>(delegate) {
    override fun getResponseType(): Class<CustomListGetAllPrdItemsResponse> {
        return CustomListGetAllPrdItemsResponse::class.java
    }

    companion object {
        private const val TAG = "HandleCustomListGetAllPrdItems"

        private const val END_POINT_URL = "/dapi/occl/getAllPrdItems"

        private const val LIST_ID = "listId"
        private const val BANNER_NAME = "banner"
        private const val LIST_CONTENT = "listContent"
        private const val LIST_CONTENT_VALUE = "my-list"
        private const val INCLUDE_DIGITAL_DELI = "includeDigitalDeli"

        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"

    }

    override fun returnResult(res: BaseNetworkResult<CustomListGetAllPrdItemsResponse>) {
        // A result whose outputContent is null is dropped here: delegate.onSuccess is not called
        // and nothing else is signalled.
        res.outputContent?.let { delegate.onSuccess(it) }
    }

    override fun getUrl(): String =
            Settings.getServerEnv().listSyncXapiEnv.baseUrl + END_POINT_URL

    override fun getHeaders(): List<Pair<String, String>> {
        // ArrayList(...) copies the common headers, so the adds below extend the copy and leave
        // the list returned by commonHeaders(false) unchanged.
        return ArrayList(NWHandlerBaseNetworkModule.commonHeaders(false)).apply {
            add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().listSyncXapiEnv.subscriptionKey))
            // The x-access-token header is added only when UserSession holds a token; without one
            // the request carries only the common, content and subscription-key headers.
            UserSession.token?.let {
                add(Pair(X_ACCESS_TOKEN, it.rawValue.toString()))
            }
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {

        // Starts from the base class's query parameters and appends to a mutable copy, so the base
        // parameters are kept and come first.
        return super.getQueryParameters().toMutableList().apply {
            listID?.let { listId ->
                if (listId.isNotBlank()) add(Pair(LIST_ID, listId))
            }
            // The banner value is the string resource named by alternativeBannerName of the banner
            // found for "obdaria", resolved against the app context.
            add(Pair(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName(Settings.GetSingltone().appContext, "obdaria").alternativeBannerName)))
            add(Pair(LIST_CONTENT, LIST_CONTENT_VALUE))
            // includeDigitalDeli=true is sent only when isEcomm1PEnabled returns true; otherwise
            // the parameter is left out entirely rather than sent as false.
            if(StoreDetailsHelper().isEcomm1PEnabled()){
                add(Pair(INCLUDE_DIGITAL_DELI, "true"))
            }
        }

    }

    /**
     * Holds the last error passed to getAPIErrorMessage, and stays null until that method runs;
     * getAdobeGlobalErrorConfig reads it to pick the tracked message.
     */
    var baseNetworkError:BaseNetworkError? = null
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        this.baseNetworkError = error
        // Gives an empty string when either the error or its errorString is null.
        return error?.errorString?:""
    }

    /**
     * Always returns an empty string, whatever error is passed.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * The page comes from getPageName(), so the logged page follows the current screen rather than
     * a fixed name.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig = ApiLoggerConfig(page = this.getPageName(), medium = "SILENT", apiName = "getAllProducts", teamName = "List")

    /**
     * errorMessage is computed each time this is called, from whatever baseNetworkError holds
     * then; if it is still null, the status falls back to 0 and the update message is used.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking =
            AdobeGlobalErrorTracking(page = this.getPageName(), feature = "productsListInfo", apiName = "getAllProducts", medium = "SILENT",
                    errorMessage = getAddErrorMessage(baseNetworkError))

    fun getAddErrorMessage(error: BaseNetworkError?): String{
        // Records the error in baseNetworkError again through getAPIErrorMessage; the string it
        // returns is not used.
        getAPIErrorMessage(error)
        var errorCode = 0
        // A null error or a null httpStatus leaves errorCode at 0.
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
