/*
 * Updates or deletes a single item in an existing order through
 * /orders/{storeId}/{orderNumber}/orderItems/{itemId} on service 2, version V2, and parses the
 * reply as EditOrder. It sends DELETE when a displayType 3 item has zero selectedWeight or any
 * other item has zero quantity, and POST otherwise. The JSON body carries the comment, the V2
 * substitution preference and substitute item ids. It adds a weight for displayType 3 items or a
 * quantity for all others.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.OrderSubstitutionItem

class HandleUpdateOrderCartV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
    private val orderNumber: String, private val storeId: String,
    private val cartItem: ProductRequest): ErumsHandlerBase<EditOrder>(delegate){

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if ((cartItem.displayType == 3 && cartItem.selectedWeight == 0f) ||
            (cartItem.displayType != 3 && cartItem.quantity == 0)) {
            NetworkModuleHttpMethods.DELETE
        } else {
            NetworkModuleHttpMethods.POST
        }
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getEndPoint(): String {
        // The itemId is interpolated as is, so a null itemId would appear in the path as "null".
        return "/orders/$storeId/$orderNumber/orderItems/${cartItem.itemId}"
    }

    override fun getRequestData(): String {
        val comments = cartItem.comment
        val substitutionValue = cartItem.substitutionPreferenceV2
        // An empty substitute list is turned into null, so the field is left out instead of being
        // sent as []. Only each substitute's itemId is copied.
        val substitutionItems = cartItem.substituteItems?.takeIf { it.isNotEmpty() }?.map {
            OrderSubstitutionItem().apply {
                itemId = it.itemId
            }
        }
        val orderItem = OrderItems(
            comments = comments,
            substitutionV2ItemList = substitutionItems,
            substitutionPreferenceV2 = substitutionValue
        )
        if (cartItem.displayType == 3) {
            cartItem.selectedWeight?.let {
                // Infinite or NaN weights are skipped, because Gson refuses to serialise them by
                // default and would throw.
                if (it.isInfinite().not() && it.isNaN().not()) {
                    orderItem.selectedWeight = it
                }
            }
        } else {
            orderItem.quantity = cartItem.quantity
        }
        val gson = Gson()
        return gson.toJson(orderItem)
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }

    override fun getService(): Int {
        return 2
    }
}
