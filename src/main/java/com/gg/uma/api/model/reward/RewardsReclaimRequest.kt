/*
 * Reclaim request body whose reclaim entries are serialized under the items key.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class RewardsReclaimRequest(

	@SerializedName("items")
	val items: List<RewardsReclaimItem>? = null
)
