/*
 * Draws the page's screen footer only while the keyboard is closed; reading isImeOpen.value makes
 * this content recompose, showing or dropping the footer whenever that state changes.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.gg.uma.feature.mylist.MyListScanOcrUiModel

internal class MyListScanOcrPreviewPageContent(
    private val isImeOpen: MutableState<Boolean>,
    private val fragment: MyListScanOcrPreviewComposeFragment,
    private val itemList: SnapshotStateList<MyListScanOcrUiModel>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (!isImeOpen.value) {
            fragment.ScreenFooter(itemList = itemList)
        }
    }

}
