/*
 * Receives alert sheet clicks; close and dismiss hooks default to no-ops.
 */
package com.gg.uma.widget

interface UmaAlertBottomSheetCallback {
    fun onCloseButtonClick() {}
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
    fun onDismissBottomSheet() {}
}
