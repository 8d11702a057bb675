/*
 * Keyboard Done action for an OCR row that clears focus, which ends editing, and reports an
 * item-edit analytics event.
 */
package com.gg.uma.feature.mylist.fragment

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.dornerel.mcommerce.android.util.AnalyticsAction

class MyListScanOcrKeyboardDone(
    private val focusManager: FocusManager,
    private val fragment: MyListScanOcrPreviewComposeFragment
) : (KeyboardActionScope) -> Unit {

    override operator fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        // The edit event is sent only while the fragment flag is unset, so repeated Done presses
        // report it once.
        if (!fragment.isEditTrackActionTriggered) {
            fragment.isEditTrackActionTriggered = true
            MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_ITEM_EDIT)
        }
    }
}
