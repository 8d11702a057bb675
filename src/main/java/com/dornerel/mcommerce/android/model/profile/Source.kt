/*
 * Gson model carrying an optional banner id read from JSON.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("bannerId")
    val bannerId: String? = null
)
