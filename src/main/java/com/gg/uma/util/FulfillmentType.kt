/*
 * Maps the fulfillment context to one of four inventory type strings. getInventoryType checks the
 * wine flag first, so wine always yields the shipping string; otherwise it picks by the stored
 * preference code, and any unmatched code gets the delivery string.
 */
package com.gg.uma.util

import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences

enum class FulfillmentType(val type:String) {
    DELIVERY("deliveryInventory"),
    PICKUP("pickupInventory"),
    INSTORE("instoreInventory"),
    SHIPPING("shippingInventory");

    companion object{
        @JvmStatic
        fun getInventoryType(deliveryTypePreferences: DeliveryTypePreferences, isWine:Boolean = false):String {
            val selectedDeliveryPreferenceType = deliveryTypePreferences.selectedDeliveryPreferenceType
            return when{
                isWine -> SHIPPING.type
                selectedDeliveryPreferenceType == 3 -> INSTORE.type
                selectedDeliveryPreferenceType == 6 -> PICKUP.type
                else -> DELIVERY.type
            }
        }

    }
}
