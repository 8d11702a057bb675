package com.dornerel.mcommerce.android.ui.compose.pdp

/**
 * Every field defaults to null, so consumers must handle null. A null Boolean is distinct from
 * false.
 */
data class PdpHeaderUiModel constructor(
    val imageUiModel: PdpImageUiModel? = null,
    val productName: String? = null,
    val aisleName: String? = null,
    val isWineProduct: Boolean? = null,
    val isMkpProduct: Boolean? = null,
    val guaranteedFresh: PdpGuaranteedFreshUiData? = null,
    val pdpReviewRating: PdpReviewRating? = null,
    /** The size, prep time and made-to-order labels that the page's label row shows under the header. */
    val productSizePrepTimeMtoWrapperUiModel: com.gg.uma.ui.compose.productcard.uimodel.ProductSizePrepTimeMtoWrapperUiModel? = null
)
{
    // The made-to-order page adds the catalog badges of the product to the header.
    var badges: List<com.dornerel.mcommerce.android.model.Badge>? = null
        private set

    val badgeList: List<com.dornerel.mcommerce.android.model.Badge>?
        get() = badges

    constructor(
        guaranteedFresh: PdpGuaranteedFreshUiData? = null,
        pdpReviewRating: PdpReviewRating? = null,
        badges: List<com.dornerel.mcommerce.android.model.Badge>?
    ) : this(guaranteedFresh = guaranteedFresh, pdpReviewRating = pdpReviewRating) {
        this.badges = badges
    }
}
