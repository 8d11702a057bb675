package com.dornerel.mcommerce.android.ui.compose.pdp

/**
 * position defaults to 0 while every other field defaults to null.
 */
data class PdpUiModel constructor(
    val headerUiModel: PdpHeaderUiModel? = null,
    val nutritionUiModel: PdpNutritionUiModel? = null,
    val featuredProducts: FeaturedProductUiModel? = null,
    val relatedProducts: RelatedProductUiModel? = null,
    val position: Int? = 0,
    val viewType: PdpViewType? = null,
    val modifiedProductDesc: String? = null,
    /** The disclaimer text that the custom cake page shows under the description; null hides it. */
    val disclaimerData: String? = null
)
