/*
 * Holds payment details for the current checkout in memory only, through one shared instance that
 * clear replaces with an empty one.
 */
package com.dornerel.mcommerce.android.preferences

import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails

class PaymentPreferences private constructor() {

    var checkoutPaymentDetails: Payment? = null
    var subscriptionPaymentDetails: SubscriptionPaymentDetails? = null
    var prand: String? = null
    var tid = ""
    var cvv: String? = null

    fun clear() {
        // Code still holding the previous instance keeps seeing its old values.
        instance = PaymentPreferences()
    }

    fun formatCardType(type: String?): String? {
        // Example: "American-Express" gives "AMEX", "visa" gives "VISA", and null stays null.
        return when (type?.lowercase()) {
            "american-express" -> "amex".uppercase()
            else -> type?.uppercase()
        }
    }

    companion object {
        @JvmStatic
        var instance = PaymentPreferences()
    }
}
