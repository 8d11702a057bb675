package com.gg.uma.ui.compose.productcard

/**
 * Layout of a product card: horizontal (HPC), vertical (VPC), carousel (CPC), a list of several
 * carousels, a grid that does not scroll, and the spotlight video card (SVPC).
 */
enum class ProductCardType {
    HPC,
    VPC,
    CPC,
    MULTIPLE_CAROUSEL_LIST,
    NON_SCROLLABLE_GRID,
    SVPC
}
