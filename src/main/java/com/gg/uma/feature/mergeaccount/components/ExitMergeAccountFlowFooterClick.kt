/*
 * Adapts a click listener into a no-argument callback sending ExitMergeAccountFlow on each
 * invocation.
 */
package com.gg.uma.feature.mergeaccount.components

private class ExitMergeAccountFlowFooterClick(
    private val clickListener: (MergeAccountClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickListener(MergeAccountClickAction.ExitMergeAccountFlow)
    }
}
