// Stand-in for PiCart of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the items of a cart,
// as the cart analytics event reports them.
package com.salesforce.marketingcloud.analytics

import org.json.JSONArray
import org.json.JSONObject

class PiCart(private val cartItems: List<JSONObject>) {

    fun cartItems(): List<JSONObject> = cartItems

    fun _toJson(): JSONArray = JSONArray(cartItems)
}
