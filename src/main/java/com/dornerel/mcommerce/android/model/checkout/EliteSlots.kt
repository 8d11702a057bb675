/*
 * Holds nullable slot flags and a fulfillment type read from the named JSON keys, and is
 * Serializable so it can be passed through Java serialization.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a mutable var defaulting to null; Java serialization also needs FulfillmentTypes
 * to be Serializable.
 */
data class EliteSlots(
        @SerializedName("isPromisePlatform")
        var isPromisePlatform: Boolean? = null,

        @SerializedName("isFlashStore")
        var isFlashStore: Boolean? = null,

        @SerializedName("hasSubscription")
        var hasSubscription: Boolean? = null,

        @SerializedName("fulfillmentType")
        var fulfillmentType: FulfillmentTypes? = null
): Serializable {
}
