/*
 * Models a conversion event for the "track_conversion" endpoint from an order and a timestamp; c()
 * copies shipping, order number and discount from the order, then nests the order's cart JSON
 * under "cart".
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiOrder
import org.json.JSONObject
import java.util.Date

class g internal constructor(piOrder: PiOrder, timestamp: Date) : c {

    private val piOrder: PiOrder = piOrder
    private val timestamp: Date = timestamp

    override fun a(): String {
        return ""
    }

    override fun b(): Int {
        return 88888
    }

    override fun c(): JSONObject {
        val json = JSONObject()
        a(json)
        json.put("shipping", piOrder.shipping())
        json.put("order_number", piOrder.orderNumber())
        json.put("discount", piOrder.discount())
        // Unlike the cart event, an empty cart is still sent as "cart", with no clear_cart flag.
        val cart = piOrder.cart()
        val cartJson = cart._toJson()
        json.put("cart", cartJson)
        return json
    }

    override fun d(): String {
        return "track_conversion"
    }

    override fun e(): Date {
        return timestamp
    }
}
