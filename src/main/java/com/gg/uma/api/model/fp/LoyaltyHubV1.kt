/*
 * Sits between LoyaltyHub and LoyaltyHubHeader: the header key becomes a LoyaltyHubHeader, null
 * when absent.
 */
package com.gg.uma.api.model.fp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyHubV1 (
	@SerializedName("header") val loyaltyHubHeader : LoyaltyHubHeader? = null
) : Serializable
