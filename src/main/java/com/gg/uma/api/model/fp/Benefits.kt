package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class representing the main Benefits section of the response.
 * Contains all benefit-related configuration including cards,
 * carousels, comparison charts, and savings items.
 */
data class Benefits(
    @SerializedName("card")
    val card: List<CardDetails>? = null,
    @SerializedName("carousel")
    val carousel: List<CarouselDetails>? = null,
    @SerializedName("comparisonChart")
    val comparisonChart: ComparisonChart? = null,
    @SerializedName("comparisonChartV2")
    val comparisonChartV2: ComparisonChartV2? = null,
    @SerializedName("savings")
    val savings: List<SavingsDetails>? = null,
    @SerializedName("newBenefitsCard")
    val newBenefitsCard: NewBenefitsCard? = null,
    @SerializedName("contextualMsgBenefits")
    val contextualMsgBenefits: ContextualMsgBenefits? = null,
    @SerializedName("carouselV2")
    val carouselV2: List<CarouselDetails>? = null,
    @SerializedName("dugPilotBannerInfo")
    val dugPilotBannerInfo: DugPilotBannerInfo? = null,
    @SerializedName("checkoutFlow2")
    val checkoutFlow2: CheckoutFlow2? = null,
    @SerializedName("carouselV1")
    val carouselV1: List<CarouselDetails>? = null,
    @SerializedName("carouselV3")
    val carouselV3: List<CarouselDetails>? = null,
    @SerializedName("summerFuelBannerInfo")
    val summerFuelBannerInfo: SummerFuelBannerInfo? = null,
) : Serializable
