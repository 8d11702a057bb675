/*
 * Gson-mapped reclaim result; items holds ItemsItem entries and is null when absent.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class RewardsReclaimResponse(

	@SerializedName("items")
	val items: List<ItemsItem>? = null
)
