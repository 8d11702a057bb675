/*
 * Request body carrying target preferences when an order is edited.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class EditOrderRequest(
    @SerializedName("targetPreferences")
    val targetPreferences: TargetPreferences? = null
)
