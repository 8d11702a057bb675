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
    val pdpReviewRating: PdpReviewRating? = null
)
