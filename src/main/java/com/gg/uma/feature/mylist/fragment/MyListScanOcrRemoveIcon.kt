/*
 * Draws the trash icon for an OCR row's remove control.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.gg.uma.feature.mylist.MyListScanOcrUiModel

class MyListScanOcrRemoveIcon(
    private val fragment: MyListScanOcrPreviewComposeFragment,
    private val item: MyListScanOcrUiModel
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Icon(
            painter = painterResource(id = com.dornerel.andztp.R.drawable.trash_outlined_24),
            contentDescription = fragment.getString(
                com.dornerel.mcommerce.android.R.string.remove_list_item,
                item.name
            )
        )
    }
}
