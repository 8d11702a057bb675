/*
 * Sends a V2 POST to /orders/addItems whose JSON body pairs an order id with the items to add, and
 * expects an EditOrder back. ErumsHandlerBase drives the call through these overrides. Failures go
 * to the base error handling first and are then logged under TAG.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.AddItemsRequestData
import com.gg.uma.feature.cartv2.model.ItemRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

class HandleAddItemsToEditOrder(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
    val orderId: String,
    private val listOfItems: List<ItemRequest>
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * No query parameters are sent; the order id and the items travel only in the body.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf()
    }

    override fun getRequestData(): String {
        val data = AddItemsRequestData(orderId, listOfItems)
        return Gson().toJson(data)
    }

    override fun addStoreID() = false
    override fun getEndPoint() = "/orders/addItems"

    override fun getResponseType() = EditOrder::class.java

    override fun getService() = 2

    /**
     * The base handling runs first, and only then is the error logged with this class's TAG.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    companion object {
        private const val TAG = "HandleAddItemsToEditOrder"

    }
}
