/*
 * Text-change handler for a row's name that shows the raw typed text but stores it trimmed on the
 * item.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.runtime.MutableState

import com.gg.uma.feature.mylist.MyListScanOcrUiModel

class MyListScanOcrNameChanged(
    private val item: MyListScanOcrUiModel,
    private val textState: MutableState<String>
) : (String) -> Unit {

    override operator fun invoke(text: String) {
        // Whitespace-only input such as "  " clears both values.
        if (text.trim().isEmpty()) {
            textState.value = ""
            item.name = ""
        } else {
            textState.value = text
            item.name = text.trim()
        }
    }
}
