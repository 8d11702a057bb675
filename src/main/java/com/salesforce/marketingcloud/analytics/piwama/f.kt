/*
 * Models a cart event for the "track_cart" endpoint, built from a cart and a timestamp; c() turns
 * them into the JSON body.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiCart
import org.json.JSONObject
import java.util.Date

class f internal constructor(piCart: PiCart, timestamp: Date) : c {

    private val piCart: PiCart = piCart
    private val timestamp: Date = timestamp

    override fun a(): String {
        return ""
    }

    override fun b(): Int {
        return 888
    }

    override fun c(): JSONObject {
        val json = JSONObject()
        // Fields from a(json) go in first, then either the cart's JSON or a clear_cart flag.
        a(json)
        // An empty cart is reported as a cart clear
        if (!piCart.cartItems().isEmpty()) {
            json.put("cart", piCart._toJson())
        } else {
            json.put("clear_cart", true)
        }
        return json
    }

    override fun d(): String {
        return "track_cart"
    }

    override fun e(): Date {
        return timestamp
    }
}
