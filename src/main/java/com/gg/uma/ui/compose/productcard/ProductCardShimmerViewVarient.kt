/*
 * Lists the shimmer layouts ProductCardShimmerView switches on: horizontal, carousel and vertical.
 */
package com.gg.uma.ui.compose.productcard

enum class ProductCardShimmerViewVarient {
    HPC,
    CPC,
    VPC
}
