/*
 * Builds the catalog product lookup request for a list of BPN or UPC ids. A global-scan call
 * becomes a GET that puts the first id, the store and the channel in the query string and adds an
 * access-token header. Other calls POST a JSON body. One feature flag, read once per instance,
 * picks between the newer and older request body, endpoint, service number and response check, so
 * these four always agree with each other.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BPNRequestData
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductsByBpnOrUpcRequestModel
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HandleBPNOrUPCProducts(
    private val ids: List<String>,
    private val storeId: String,
    private val requestType: String,
    private val isFromGlobalScan: Boolean = false,
    delegate: NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>? = null,
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogProductResponseObject>? = null
) : HandleCatalogBase<CatalogProductResponseObject>(delegate) {
    /**
     * suspendedDelegate is a base-class field that is set here because the base constructor takes
     * only delegate.
     */
    init {
        this.suspendedDelegate = suspendedDelegate
    }
    /**
     * Read lazily and then cached, so getEndPoint, getRequestData, getService and isValidResponse
     * all see the same flag value for this instance even if the flag changes between calls.
     */
    private val filterProductsApiMigrationEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        // The base headers are always kept; the token header is added only for global scans and
        // only when a session token exists.
        if (isFromGlobalScan) {
            UserSession.token?.run {
                // Removes "Bearer " without regard to case, so "bearer abc" becomes "abc"; replace
                // removes every occurrence, not just a leading one.
                val value = this.headerValue.replace("Bearer ", "", true)
                headers.add("X-access-token" to value)
            }
        }
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if (isFromGlobalScan) NetworkModuleHttpMethods.GET else NetworkModuleHttpMethods.POST
    }
    override fun getQueryParameters(): List<Pair<String, String>> {
        var queries = super.getQueryParameters()

        // Outside a global scan, or with an empty id list, the base query parameters pass through
        // unchanged. Otherwise they are replaced rather than extended, and only the first id is
        // sent, so ids [a, b] gives upc=a. A missing channel is sent as an empty string.
        if (isFromGlobalScan && ids.isNotEmpty()) {
            val channel = getChannel()?.second.orEmpty()
            queries = listOf(
                UPC to ids.first(),
                STORE_ID to storeId,
                CHANNEL to channel,
                INCLUDE_OFFER to true.toString()
            )
        }
        return queries
    }
    override fun getRequestData(): String {
        // The newer model sends the app banner's host name and leaves requestType out of the body,
        // because getEndPoint puts it in the path instead. The older model sends requestType in
        // the body to the single shared endpoint.
        return if (filterProductsApiMigrationEnabled){
            val productRequestModel = ProductsByBpnOrUpcRequestModel(
                storeId,ids,Settings.GetSingltone().getAppBanner().hostName,channel = getChannel()?.second)
            Gson().toJson(productRequestModel)
        }else{
            val productRequestModel = BPNRequestData(requestType, storeId, ids, getChannel()?.second)
            Gson().toJson(productRequestModel)
        }
    }
    override fun getEndPoint(): String {
        return if (filterProductsApiMigrationEnabled) {
            // Any requestType other than exactly "BPN", including a lower-case "bpn", goes to the
            // UPC endpoint.
            if (requestType == "BPN") END_POINT_BPN else END_POINT_UPC
        }else{
            END_POINT
        }
    }
    override fun getService(): Int {
        return if(filterProductsApiMigrationEnabled) 6 else 1
    }


    /**
     * Global scan is checked first, so a scan response passes with either offersData or docs
     * present, whatever the flag says. Otherwise the flag decides whether docs or the legacy
     * products list must be non-null.
     */
    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean {
        return when {
            isFromGlobalScan ->
                response?.response?.offersData != null || response?.response?.docs != null
            filterProductsApiMigrationEnabled ->
                response?.response?.docs != null
            else -> {
                response?.products != null
            }
        }
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        var adobeGlobalError : AdobeGlobalErrorTracking?= null
        val pageName = Constants.PAGE_NAME
        // Constants.PAGE_NAME is shared global state and is cleared once it matches. Only the
        // first request that asks after it is set to "scan-error" gets an alert config, and later
        // requests get null. pageName is captured beforehand so the report keeps the original
        // value.
        if (Constants.PAGE_NAME == "scan-error") {
            Constants.PAGE_NAME = ""
            adobeGlobalError = AdobeGlobalErrorTracking(
                page = pageName,
                feature = "shop-ex",
                apiName = "unifiedScanResults",
                medium = "ALERT",
                errorMessage = Settings.GetSingltone().appContext.getString( R.string.unified_scan_error_msg)
            )
        }
        return adobeGlobalError
    }
    override fun getResponseType() = CatalogProductResponseObject::class.java


}

private const val STORE_ID = "store-id"

private const val UPC = "upc"

private const val CHANNEL = "channel"

private const val END_POINT = "/filter/products"

private const val END_POINT_BPN = "/products-by-bpn"
private const val END_POINT_UPC = "/products-by-upc"
private const val INCLUDE_OFFER = "includeOffer"
private const val TAG = "HandleBPNProducts"
