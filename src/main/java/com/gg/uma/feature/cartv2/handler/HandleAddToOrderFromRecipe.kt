/*
 * Posts recipe products to an existing order at the V1 /order-items endpoint and expects an
 * EditOrder response. The body is built from orderId and a trimmed copy of each ProductRequest. No
 * query parameters and no store id are added.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.AddToOrderRequestData
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

class HandleAddToOrderFromRecipe(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>,
    val orderId: String,
    val listOfProducts: List<ProductRequest>
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V1

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf()
    }
    override fun getRequestData(): String {
        // Each product is copied with its 16th and 17th fields cleared
        val data = AddToOrderRequestData(orderId, listOfProducts.map {
            // Arguments are positional, with each of components 1 to 15 passed back in its own
            // place. A change to the order or length of ProductRequest's constructor must be
            // mirrored here.
            it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                null, null
            )
        })
        // With a default Gson, the two nulled fields are left out of the JSON.
        return Gson().toJson(data)
    }

    override fun addStoreID() = false
    override fun getEndPoint() = "/order-items"

    override fun getResponseType() = EditOrder::class.java

    override fun getService() = 2

}
