/*
 * Per-channel eligibility flags, each nullable, so null must be checked separately from false.
 */
package com.gg.uma.feature.productdetail.model

data class ChannelEligibility (
    val delivery: Boolean? = null,
    val inStore: Boolean? = null,
    val pickUp: Boolean? = null,
    val shipping: Boolean? = null
)
