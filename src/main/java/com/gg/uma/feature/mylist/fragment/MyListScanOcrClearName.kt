/*
 * Clears an OCR list row's name by emptying both the on-screen text state and the item's stored
 * name.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.runtime.MutableState

import com.gg.uma.feature.mylist.MyListScanOcrUiModel

class MyListScanOcrClearName(
    private val item: MyListScanOcrUiModel,
    private val textState: MutableState<String>
) : () -> Unit {

    override operator fun invoke() {
        textState.value = ""
        item.name = ""
    }
}
