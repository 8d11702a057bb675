/*
 * Tears down the buy-it-again bottom sheet's host once the sheet reports CLOSED, by removing the
 * activity's sheet view from the full-screen container and hiding that container.
 */
package com.gg.uma.base.ui

import android.view.View
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState

internal class BaseActivityMtoBiaSheetClosed(private val activity: BaseActivity) : (PDSSheetState) -> Unit {
    override fun invoke(pdsSheetState: PDSSheetState) {
        // Any other state is ignored, so the container stays visible.
        if (pdsSheetState == PDSSheetState.CLOSED) {
            activity.appMainBinding.appBarMain.fullScreenContainer.removeView(activity.mtoBIABottomSheetView)
            activity.appMainBinding.appBarMain.fullScreenContainer.visibility = View.GONE
        }
    }
}
