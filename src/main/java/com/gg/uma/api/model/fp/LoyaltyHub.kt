/*
 * Top of the loyalty hub chain, reading the v1 JSON key into a LoyaltyHubV1.
 */
package com.gg.uma.api.model.fp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyHub (
	@SerializedName("v1") val loyaltyHubV1 : LoyaltyHubV1? = null
) : Serializable
