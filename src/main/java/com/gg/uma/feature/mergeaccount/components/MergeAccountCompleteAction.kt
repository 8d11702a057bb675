/*
 * Defines the two events that the merge-account completion screen sends to its caller: closing,
 * and continuing to shop.
 */
package com.gg.uma.feature.mergeaccount.components

interface MergeAccountCompleteAction {
    object OnClose: MergeAccountCompleteAction
    object OnContinueShopping: MergeAccountCompleteAction
}
