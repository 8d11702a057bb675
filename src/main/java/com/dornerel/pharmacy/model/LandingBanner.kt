/*
 * Pairs the integer title and body references for one landing banner.
 */
package com.dornerel.pharmacy.model

data class LandingBanner(
    val titleRes: Int,
    val bodyRes: Int
)
