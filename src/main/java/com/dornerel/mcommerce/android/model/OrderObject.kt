package com.dornerel.mcommerce.android.model

import android.text.TextUtils
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.util.LogAdapter
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Simple POJO for holding an individual past order.
 */
class OrderObject : Serializable {
    var address: String? = null
    var serviceType: String? = null
    var deliveryType: String? = null
    var isOrderRestricted = 0
    var storeId: String? = null
    var price = 0.0
    var date: String? = null
    var productIds: String? = null
    var orderNumber = 0

    // Convert to a JSON string; returns null if serialization fails
    fun toJson(): String? {
        // Stays null unless every put and the final toString succeed.
        var orderJsonStr: String? = null
        try {
            val orderJson = JSONObject()
            orderJson.put("number", orderNumber)
            // org.json drops a key whose value is null, so unset fields are left out rather than
            // written as null.
            orderJson.put("address", address)
            orderJson.put(EcommDBConstants.COLUMN_NAME_STORE_ID, storeId)
            // A NaN or infinite price makes put throw JSONException, so the method returns null.
            orderJson.put("price", price)
            orderJson.put("date", getDate(true))
            // Written as the int 0 or 1, not as a boolean.
            orderJson.put("hasRestrictedItems", isOrderRestricted)
            orderJson.put("serviceType", serviceType)
            orderJson.put("deliveryType", deliveryType)
            // Output is indented two spaces per nesting level.
            orderJsonStr = orderJson.toString(2)
        } catch (e: JSONException) {
            LogAdapter.error(
                TAG,
                "Unable to serialize order object to JSON $e"
            )
        }
        return orderJsonStr
    }

    fun getDate(isFormatted: Boolean): String? {
        return date
    }

    companion object {
        private const val TAG = "OrderObject"
        /**
         * Exposed to Java as a plain static field; it is mutable and shared by every caller.
         */
        @JvmField
        var DATE_FORMAT = "EEE MM/dd"

        /**
         * Convert the internal order object (expressed as a JSON string) to an OrderObject
         *
         * @param inOrderStr Order object expressed as a JSON string
         * @return OrderObject.  Null if the inOrderStr is a simple integer or cannot be parsed
         */
        fun fromJson(inOrderStr: String): OrderObject? {
            var parsedOrder: OrderObject? = null
            // An empty string also counts as digits-only, so it returns null without parsing.
            if (!TextUtils.isDigitsOnly(inOrderStr)) {
                try {
                    val orderJson = JSONObject(inOrderStr)
                    val order = OrderObject()
                    // Missing keys fall back to org.json defaults: 0 for ints, NaN for price, ""
                    // for strings.
                    order.orderNumber = orderJson.optInt("number")
                    order.address = orderJson.optString("address")
                    order.storeId = orderJson.optString(EcommDBConstants.COLUMN_NAME_STORE_ID)
                    order.price = orderJson.optDouble("price")
                    order.date = orderJson.optString("date")
                    // The text "true", in any case, or the number 1 gives 1; any other value
                    // gives 0.
                    order.isOrderRestricted =
                        if (orderJson.optString("hasRestrictedItems", "false")
                                .let { it.equals("true", ignoreCase = true) || it == "1" }
                        ) 1 else 0
                    order.serviceType = orderJson.optString("serviceType", "")
                    order.deliveryType = orderJson.optString("deliveryType", "")
                    parsedOrder = order
                } catch (e: Exception) {
                    LogAdapter.error(
                        TAG,
                        "Unable to parse OrderObject style string " + inOrderStr +
                                "Throwable = " + e
                    )
                }
            }
            return parsedOrder
        }
    }
}
