/*
 * Holds three independent CarouselDetails lists under the keys v1, v2 and v3; a missing key leaves
 * that list null, not empty.
 */
package com.gg.uma.api.model.fp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MoreBenefits(
	@SerializedName("v1") val v1: List<CarouselDetails>? = null,
	@SerializedName("v2") val v2: List<CarouselDetails>? = null,
	@SerializedName("v3") val v3: List<CarouselDetails>? = null
) : Serializable
