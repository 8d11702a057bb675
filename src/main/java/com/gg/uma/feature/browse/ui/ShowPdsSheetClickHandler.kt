/*
 * Handles a bottom sheet click. Every click type closes the sheet and shows the bottom bar again,
 * and only TOP_ACTION then opens the stored url as a web link. The fragment's activity is cast to
 * MainActivity, so a null or different activity makes that cast throw.
 */
package com.gg.uma.feature.browse.ui

import androidx.compose.runtime.MutableState
import com.gg.uma.ui.compose.util.BottomSheetClickType
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.WebUtils

class ShowPdsSheetClickHandler(
    private val fragment: BrowseFragmentV2,
    private val url: String,
    private val sheetState: MutableState<PDSSheetState>
) : (BottomSheetClickType) -> Unit {
    override fun invoke(clickType: BottomSheetClickType) {
        sheetState.value = PDSSheetState.CLOSED
        fragment.showOrHideBottomBar(true)
        when (clickType) {
            BottomSheetClickType.TOP_ACTION -> {
                WebUtils.openWebLink(url, fragment.view, fragment.activity as MainActivity)
            }

            else -> {}
        }
    }
}
