/*
 * Gson binds title, subtitle and type to nullable strings, each null when absent; Serializable
 * permits Java serialization.
 */
package com.gg.uma.api.model.fp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class HeaderWithoutSavingsDUG (

	@SerializedName("title") val title : String? = null,
	@SerializedName("subtitle") val subtitle : String? = null,
	@SerializedName("type") val type : String? = null
) : Serializable
