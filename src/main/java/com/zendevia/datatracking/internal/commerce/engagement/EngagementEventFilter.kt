package com.zendevia.datatracking.internal.commerce.engagement

import com.zendevia.common.AsteriskNotationFilterMatcher

/**
 * Decides, with [assetMatcher], which tracked events count as engagement for purchase
 * attribution, against the block and allow lists of the commerce settings.
 */
internal class EngagementEventFilter(
    val assetMatcher: AsteriskNotationFilterMatcher,
)
