/*
 * Asks for channel-based availability of the given items at the given stores by POSTing a JSON
 * body to the catalog deals base URL plus "/channel-based-availability". The deals service id
 * makes the base class send the deals subscription key and v1 content type, and results reach the
 * callback delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsRequest
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse

class HandleCatalogDeals(
    private val channelType: String,
    private val storeIds: List<String>,
    private val bpnIds: List<String>,
    delegate: NWHandlerBaseNetworkModule.Delegate<UnavailableItemsResponse>? = null
) : HandleCatalogBase<UnavailableItemsResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Gson serializes the three constructor values as given, building a new instance per call.
     */
    override fun getRequestData(): String {
        val unavailableRequest = UnavailableItemsRequest(channelType, storeIds, bpnIds)
        val gson = Gson()
        return gson.toJson(unavailableRequest)
    }

    override fun getEndPoint(): String {
        return "/channel-based-availability"
    }

    override fun getResponseType(): Class<UnavailableItemsResponse> {
        return UnavailableItemsResponse::class.java
    }

    override fun getService(): Int {
        return CATALOG_DEALS
    }

    /**
     * Any non-null response counts as valid; its contents are not checked here.
     */
    override fun isValidResponse(response: UnavailableItemsResponse?): Boolean {
        return response != null
    }

}
