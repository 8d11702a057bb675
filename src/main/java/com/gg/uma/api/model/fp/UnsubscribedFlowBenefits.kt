package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Benefits container for un-subscribed flow
 *
 * @property topBenefits the [TopBenefits]
 * @property moreBenefits the [MoreBenefits]
 */
data class UnsubscribedFlowBenefits (
    @SerializedName("topBenefits") val topBenefits: TopBenefits? = null,
    @SerializedName("moreBenefits") val moreBenefits: MoreBenefits? = null,
) : Serializable
