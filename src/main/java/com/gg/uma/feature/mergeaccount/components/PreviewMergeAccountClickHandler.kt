/*
 * Click listener that ignores every action it receives.
 */
package com.gg.uma.feature.mergeaccount.components

private val PreviewMergeAccountClickHandler: (MergeAccountClickAction) -> Unit = {
    // Preview placeholder only.
}
