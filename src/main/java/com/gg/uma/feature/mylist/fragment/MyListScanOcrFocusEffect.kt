/*
 * Suspend effect for one OCR row that keeps a focused row scrolled into view and sends keyboard
 * focus to empty rows. It also consumes the fragment's item-added flag and hands it to this row's
 * newly-added ref, so the focus handler spares the row.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.dornerel.mcommerce.android.util.Utils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

suspend fun MyListScanOcrFocusEffect(
    listState: LazyListState,
    index: Int,
    fragment: MyListScanOcrPreviewComposeFragment,
    item: MyListScanOcrUiModel,
    isNewlyAddedItem: Ref.BooleanRef,
    isImeOpen: MutableState<Boolean>,
    focusRequester: FocusRequester,
    isFocusedState: MutableState<Boolean>
) {
    if (isFocusedState.value) {
        listState.scrollToItem(index)
    }
    // Whichever empty row's effect runs first after an add takes the flag and opens the keyboard.
    if (fragment.isItemAdded && item.name?.isEmpty() == true) {
        fragment.isItemAdded = false
        isNewlyAddedItem.element = true
        fragment.openKeyboard()
    }

    if (item.name?.isEmpty() == true && isImeOpen.value) {
        listState.scrollToItem(index)
        // Give accessibility services time to settle before moving focus
        if (Utils.checkForAccessibility(fragment.requireContext())) delay(2000)
        focusRequester.requestFocus()
    }
}
