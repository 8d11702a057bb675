package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is the container of top benefits.
 *
 * @property v1 the list of [Content]
 */
data class TopBenefits(
    @SerializedName("v1") val v1: List<Content>? = null,
) : Serializable
