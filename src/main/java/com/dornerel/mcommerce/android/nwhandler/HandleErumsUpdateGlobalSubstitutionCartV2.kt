/*
 * Sets the substitution preference of several order items in one call. It PUTs a JSON array with
 * one OrderItems entry per product to the order's orderItems path, on V2 of service 2. The store
 * id is sent both in the path and as a query parameter.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils
import kotlin.Pair

@Deprecated(message = "Use HandleUpdateGlobalSubsOrderCart instead")
class HandleErumsUpdateGlobalSubstitutionCartV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
    private val storeId: String?,
    private val orderId: String?,
    private val product: List<ProductObject>
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getEndPoint(): String {
        return "/orders/$storeId/$orderId/orderItems"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Copies the base class parameters into a new list and appends storeId. A null storeId is
        // sent as "" in the query, while the path shows "null".
        val queryParameter = ArrayList(super.getQueryParameters())
        queryParameter.add(Pair("storeId", storeId?:""))
        return queryParameter
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getRequestData(): String {
        //needs to pass into gson as List<OrderItems>
        val orderItems: ArrayList<OrderItems> = arrayListOf()
        // Each product contributes only its productId and the long-form substitution value; the
        // other OrderItems fields keep their defaults. An empty product list yields the body "[]".
        for (item in product){
            orderItems.add(
                OrderItems(
                    itemId = item.productId,
                    substitutionPreference = Utils.getSubstitutionValueLongForm(item.substitutionValue)
                )
            )
        }
        val gson = Gson()
        return gson.toJson(orderItems)
    }

    override fun getService(): Int {
        return 2
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }
}
