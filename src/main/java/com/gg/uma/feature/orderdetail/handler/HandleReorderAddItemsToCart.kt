/*
 * Builds a GET request on the cart path for one order number and names ReorderCartItemsResponse as
 * the type to parse. It keeps the base handler's headers and adds a fixed source header.
 */
package com.gg.uma.feature.orderdetail.handler

import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import kotlin.Pair

class HandleReorderAddItemsToCart(delegate: NWHandlerBaseNetworkModule.Delegate<ReorderCartItemsResponse>?, val orderNumber: String) :
    ErumsHandlerBase<ReorderCartItemsResponse>(delegate) {

    override fun getEndPoint(): String {
        // The order number is inserted as is, so order 12345 gives "/cart/orderId/12345".
        return "$API_END_POINT$orderNumber"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The base headers are copied into a new mutable list, so adding the source header leaves
        // the list returned by the base unchanged.
        val headers: MutableList<Pair<String, String>> = super.getHeaders().toMutableList()
        headers.add(Pair(first = API_HEADER_SOURCE, second = API_HEADER_SOURCE_VALUE))
        return headers
    }

    override fun getService(): Int {
        return 7
    }

    override fun getResponseType(): Class<ReorderCartItemsResponse> {
        return ReorderCartItemsResponse::class.java
    }


}

private const val API_END_POINT = "/cart/orderId/"

private const val API_HEADER_SOURCE = "source"

private const val API_HEADER_SOURCE_VALUE = "ABS"
