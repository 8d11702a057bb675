/*
 * Handles focus changes on an OCR row's name field: it copies the focus into row-level and shared
 * state, trims the shown text on blur, and may remove an empty row.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import com.gg.uma.feature.mylist.MyListScanOcrUiModel

import kotlin.jvm.internal.Ref

class MyListScanOcrFocusChanged(
    private val item: MyListScanOcrUiModel,
    private val isNewlyAddedItem: Ref.BooleanRef,
    private val isFocusedState: MutableState<Boolean>,
    private val isAnyItemFocusedState: MutableState<Boolean>,
    private val fragment: MyListScanOcrPreviewComposeFragment,
    private val textState: MutableState<String>
) : (FocusState) -> Unit {

    override operator fun invoke(focusState: FocusState) {
        isFocusedState.value = focusState.isFocused
        isAnyItemFocusedState.value = focusState.isFocused
        item.name?.let { name ->
            if (!isFocusedState.value) textState.value = name.trim()
            // A blank row is removed on blur unless it was just added or an add is still pending.
            if (!isFocusedState.value && name == "" && !isNewlyAddedItem.element && !fragment.isItemAdded) {
                fragment.myListOCRViewModel.removeItem(item)
            }
        }
        // The newly-added status covers one focus change only.
        isNewlyAddedItem.element = false
    }
}
