/*
 * Gson model holding one optional title string, null by default.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class InvalidBarcode(
	@SerializedName("title")
    val title: String? = null
)
