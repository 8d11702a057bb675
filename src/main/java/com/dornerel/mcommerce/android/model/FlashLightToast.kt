/*
 * Gson model for a toast's optional title, which stays null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FlashLightToast (
    @SerializedName("title")
    val title: String? = null,
)
