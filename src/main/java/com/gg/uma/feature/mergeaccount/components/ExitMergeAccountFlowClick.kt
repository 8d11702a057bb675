/*
 * Adapts a click listener into a no-argument callback for exiting the merge-account flow.
 */
package com.gg.uma.feature.mergeaccount.components

private class ExitMergeAccountFlowClick(
    private val clickListener: (MergeAccountClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickListener(MergeAccountClickAction.ExitMergeAccountFlow)
    }
}
