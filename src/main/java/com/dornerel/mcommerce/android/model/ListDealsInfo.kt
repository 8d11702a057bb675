/*
 * Gson model of three optional text fields for clipped deals, regular deals and shopping list
 * info.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ListDealsInfo(
	@SerializedName("clippedDealsInfo")
    val clippedDealsInfo: String? = null,

	@SerializedName("regularDealsInfo")
    val regularDealsInfo: String? = null,

	@SerializedName("shoppingListInfo")
    val shoppingListInfo: String? = null
)
