/*
 * Adapts a click listener into a no-argument callback reporting the back-button click.
 */
package com.gg.uma.feature.mergeaccount.components

private class BackButtonClickHandler(
    private val clickListener: (MergeAccountClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickListener(MergeAccountClickAction.BackButtonClick)
    }
}
