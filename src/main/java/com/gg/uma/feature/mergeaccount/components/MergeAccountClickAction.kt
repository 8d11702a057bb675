/*
 * Defines the three click events the merge-account screens can report: going back, leaving the
 * flow, and pressing the footer button.
 */
package com.gg.uma.feature.mergeaccount.components

sealed class MergeAccountClickAction {
    object BackButtonClick : MergeAccountClickAction()
    object ExitMergeAccountFlow : MergeAccountClickAction()
    object FooterButtonClick : MergeAccountClickAction()
}
