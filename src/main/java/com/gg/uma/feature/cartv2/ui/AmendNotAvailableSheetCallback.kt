/*
 * Dismisses the alert sheet from any of its three buttons; only the negative button goes on to
 * open contact-us for edit cart. The host activity must be a MainActivity, or the cast fails.
 */
package com.gg.uma.feature.cartv2.ui

import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetCallback
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MainActivityUtils

class AmendNotAvailableSheetCallback(
    private val sheet: UmaAlertBottomSheet
) : UmaAlertBottomSheetCallback {

    override fun onPositiveButtonClick() {
        sheet.dismiss()
    }

    override fun onNegativeButtonClick() {
        sheet.dismiss()
        // The sheet is dismissed before the cast, so the sheet's activity is read after dismiss.
        MainActivityUtils.onClickOfContactUsFromEditCart(sheet.activity as MainActivity)
    }

    override fun onCloseButtonClick() {
        super.onCloseButtonClick()
        sheet.dismiss()
    }
}
