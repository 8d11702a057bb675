/*
 * Sends a PUT to /orders/{storeId}/{orderNumber}/orderItems to update an existing order's items.
 * Each ProductRequest becomes an OrderItems holding its itemId and the long form of its
 * substitution value, and the whole list is serialised as a JSON array. ErumsHandlerBase runs
 * these overrides against service 2 at version V2, and storeId is also sent as a query parameter.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils

class HandleUpdateGlobalSubsOrderCart(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
    private val orderNumber: String,
    private val storeId: String,
    private val cartItems: List<ProductRequest>
) : ErumsHandlerBase<EditOrder>(delegate) {
    override fun getHttpMethod() = NetworkModuleHttpMethods.PUT

    override fun getRequestData(): String {
        // Items map one to one in input order, so an empty cartItems list sends [].
        return Gson().toJson(cartItems.map {
            OrderItems(itemId = it.itemId, substitutionPreference = Utils.getSubstitutionValueLongForm(it.substitutionValue))
        })
    }

    override fun getEndPoint(): String {
        return "/orders/$storeId/$orderNumber/orderItems"
    }

    override fun getService(): Int {
        return 2;
    }

    override fun getResponseType() = EditOrder::class.java

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    override fun getQueryParameters(): List<Pair<String, String>> {
        val returnList : ArrayList<Pair<String, String>> = ArrayList<Pair<String, String>>();
        returnList.add(Pair("storeId", storeId))
        return returnList
    }
}
