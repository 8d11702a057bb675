/*
 * Footer callback that flags progress as shown, then reports the footer click.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.runtime.MutableState

private class FooterButtonClickHandler(
    private val showProgress: MutableState<Boolean>,
    private val clickListener: (MergeAccountClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Raised before the listener runs; nothing here clears it.
        showProgress.value = true
        clickListener(MergeAccountClickAction.FooterButtonClick)
    }
}
