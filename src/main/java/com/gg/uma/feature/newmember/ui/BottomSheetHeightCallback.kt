/*
 * Resizes the fragment's bottom sheet through changeBottomSheetHeight when the sheet is expanded
 * or being dragged.
 */
package com.gg.uma.feature.newmember.ui

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightCallback(private val fragment: UserProfileCompleteFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // This checks the fragment's own behavior state, not newState, before resizing.
        if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.changeBottomSheetHeight(bottomSheet)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // This runs on every slide step but resizes only while the user drags, so settling
        // animations are skipped.
        if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
            fragment.changeBottomSheetHeight(bottomSheet)
        }
    }
}
