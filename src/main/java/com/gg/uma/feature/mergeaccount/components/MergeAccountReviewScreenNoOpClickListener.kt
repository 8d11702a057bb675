package com.gg.uma.feature.mergeaccount.components

/**
 * Passed where a listener is required but no click action should have any effect.
 */
private val MergeAccountReviewScreenNoOpClickListener: (MergeAccountClickAction) -> Unit = {
    // Ignores every click action.
}
