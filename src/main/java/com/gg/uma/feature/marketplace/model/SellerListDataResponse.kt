/*
 * Gson-filled seller list data: itemsOrder and zoneData as string lists, plus items, an ArrayList
 * whose entries may be null.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class SellerListDataResponse(

	@SerializedName("itemsOrder")
	val itemsOrder: List<String>? = null,

	@SerializedName("items")
	val items: ArrayList<SellerResponseItems?>? = null,

	@SerializedName("zoneData")
	val zoneData: List<String>? = null
)
