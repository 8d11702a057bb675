/*
 * Gson maps a header object's title, subtitle and type keys to nullable strings; any missing key
 * stays null.
 */
package com.gg.uma.api.model.fp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class HeaderWithSavingsDelivery (

	@SerializedName("title") val title : String? = null,
	@SerializedName("subtitle") val subtitle : String? = null,
	@SerializedName("type") val type : String? = null
) : Serializable
