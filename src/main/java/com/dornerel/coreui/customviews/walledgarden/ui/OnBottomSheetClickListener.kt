/*
 * Callbacks a host implements to receive the bottom sheet's two button taps.
 */
package com.dornerel.coreui.customviews.walledgarden.ui

interface OnBottomSheetClickListener {
    fun navigateToNextScreen();
    fun continueBtnClick()
}
