/*
 * Removes an OCR row from the view model, records the item and its index as the last deletion, and
 * shows a removed-item message.
 */
package com.gg.uma.feature.mylist.fragment

import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.dornerel.mcommerce.android.util.AnalyticsAction

class MyListScanOcrRemoveItemAction(
    private val fragment: MyListScanOcrPreviewComposeFragment,
    private val item: MyListScanOcrUiModel,
    private val index: Int
) : () -> Unit {

    override operator fun invoke() {
        fragment.myListOCRViewModel.removeItem(item)
        fragment.myListOCRViewModel.lastDeletedItem = item
        fragment.myListOCRViewModel.lastDeletedPosition = index
        // A null name is shown as an empty string.
        fragment.showItemRemovedMessageDialog(item.name ?: "")
        // The removal event is sent only while the fragment flag is unset.
        if (!fragment.isDeleteTrackActionTriggered) {
            fragment.isDeleteTrackActionTriggered = true
            MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_REMOVE_ITEM)
        }
    }
}
