/*
 * Serializable Gson model that pairs a plan name with its PlanDetails; either is null when its key
 * is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionPlans(

	@field:SerializedName("planName")
	val planName: String? = null,

	@field:SerializedName("planDetails")
	val planDetails: PlanDetails? = null
): Serializable
