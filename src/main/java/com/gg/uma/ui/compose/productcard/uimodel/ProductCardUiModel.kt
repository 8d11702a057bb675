/*
 * Groups the data a product card is drawn from into one immutable value, combining nested
 * per-section UI models with plain text labels, display flags, a list position and a ClickType.
 */
package com.gg.uma.ui.compose.productcard.uimodel

import com.gg.uma.ui.compose.productcard.ClickType

/**
 * Every property is nullable and has a default, so callers can pass named arguments for only the
 * sections they fill. All defaults are null except isProductListSearch, which starts as false, and
 * position, which starts as 0. As a data class, instances with equal properties compare equal, and
 * copy can change single fields.
 */
data class ProductCardUiModel(
    val id: String? = null,
    val imageUiModel: ImageUiModel? = null,
    val buyItAgainPrepTimeSubscribedUiModel: BuyItAgainPrepTimeSubscribedLabelUiModel? = null,
    val sponsoredLabel: String? = null,
    val aisleUiModel: AisleUiModel? = null,
    val priceUiModel: PriceUiModel? = null,
    val productDescription: String? = null,
    val snapEligible: Boolean? = null,
    val displayPrepTime: Boolean? = null,
    val displayBestSeller: Boolean? = null,
    val prepTime: String? = null,
    val productSizePrepTimeMtoWrapperUiModel: ProductSizePrepTimeMtoWrapperUiModel? = null,
    val variantDataUiModel: ProductVariantData? = null,
    val couponUiModel: CouponUiModel? = null,
    val similarProductUiModel: SimilarProductUiModel? = null,
    val isProductListSearch: Boolean? = false,
    val ratingUiModel: RatingUiModel? = null,
    val mkpSellerUiModel: MKPSellerUiModel? = null,
    val addCtaUiModel: AddCtaUiModel? = null,
    val showOutOfStockLabel: Boolean? = null,
    val addToListUiModel: AddToListUiModel? = null,
    val position: Int? = 0,
    val isProductInFeaturedPastCarousel: Boolean? = null,
    val saveAndScheduleLabel: String? = null,
    val saveAndScheduleVisibility: Boolean? = null,
    val clickType: ClickType? = null,
)
