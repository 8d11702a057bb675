/*
 * Gson model of an item's subscription state, reusing the Frequency type from the subscriptions
 * feature. Every field is nullable, so null means the key was absent.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.google.gson.annotations.SerializedName

data class SnsSubscription (
    @SerializedName("isSnsSub")
    val isSnsSub: Boolean? = null,

    @SerializedName("snsFrequency")
    val snsFrequency: Frequency? = null,

    @SerializedName("isFirstTimeSnsSub")
    var isFirstTimeSnsSub: Boolean? = null
)
