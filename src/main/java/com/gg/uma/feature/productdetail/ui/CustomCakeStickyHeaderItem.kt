package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Composable function to display a sticky header item for the custom cake screen.
 *
 * When the first item should be hidden and the sticky header shown, this displays a
 * `StickyHeader` with the cake image and a back button.
 *
 * @param onBackClick Callback function to handle the back button click.
 * @param hideFirstItemAndShowStickyHeader State that determines whether to hide the first item and show the sticky header.
 * @param cakeImageURL State that holds the URL of the cake image to be displayed in the sticky header.
 */
@Composable
internal fun LazyItemScope.CustomCakeStickyHeaderItem(onBackClick: () -> Unit,
                                                     hideFirstItemAndShowStickyHeader: MutableState<Boolean>,
                                                     cakeImageURL: MutableState<String?>) {
    // Reading .value subscribes this composable to the state, so a change adds or removes the
    // header on recomposition; while false, nothing is emitted.
    if (hideFirstItemAndShowStickyHeader.value) {
                 // remember keyed on onBackClick keeps one wrapper lambda across recompositions
                 // until the callback itself changes.
                 StickyHeader(cakeImageURL.value, remember(onBackClick) { { onBackClick() } })
    }
}
