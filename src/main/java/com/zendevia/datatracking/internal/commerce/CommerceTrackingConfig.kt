package com.zendevia.datatracking.internal.commerce

/**
 * How long an engagement counts for a purchase ([engagementTrackingExpirationHours]), and which
 * event names never count ([engagementTrackingBlockList]) or always count
 * ([engagementTrackingAllowList]), in asterisk notation.
 */
internal data class CommerceTrackingConfig(
    val engagementTrackingExpirationHours: Int,
    val engagementTrackingBlockList: List<String>,
    val engagementTrackingAllowList: List<String>,
)
