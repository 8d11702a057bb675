/*
 * Gson-mapped single reclaim entry, identified only by its optional clip id.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class RewardsReclaimItem(

	@SerializedName("clipId")
	val clipId: String? = null
)
