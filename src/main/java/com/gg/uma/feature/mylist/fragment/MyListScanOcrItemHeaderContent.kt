/*
 * Lazy list item slot that ignores its scope and draws the fragment's items header, calling it
 * with the fragment as receiver.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MyListScanOcrItemHeaderContent(
    private val fragment: MyListScanOcrPreviewComposeFragment
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        with(fragment) {
            ItemsListHeader()
        }
    }
}
