/*
 * Base bottom-sheet dialog for a multi-step flow whose subclasses decide whether dragging is
 * allowed and what exiting means. The sheet callback snaps a drag back to expanded when drag is
 * disabled, and calls exitProgressiveFlow once the sheet reaches hidden or collapsed. The callback
 * only acts on the sheet after mBehavior has been assigned. setupBottomSheetHeight sizes the sheet
 * to 95% of the window height, and getTopFragmentTag reads the child fragment manager's back
 * stack.
 */
package com.gg.uma.common

import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFlowContainerFragment : BottomSheetDialogFragment() {

    internal var mBehavior: BottomSheetBehavior<View>? = null
    var parentPage: Fragment? = null

    internal val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Forcing STATE_EXPANDED during a drag cancels the gesture; the call does nothing
                // while mBehavior is still null.
                if (newState == BottomSheetBehavior.STATE_DRAGGING && disableBottomSheetDrag()) {
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Collapsed is treated like hidden, so a partly lowered sheet also ends the flow.
                if ((newState == BottomSheetBehavior.STATE_HIDDEN) ||
                    (newState == BottomSheetBehavior.STATE_COLLAPSED)
                ) {
                    exitProgressiveFlow()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }

    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    abstract fun disableBottomSheetDrag(): Boolean

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplying before dividing keeps integer precision: 2000 px gives 1900, and 1999 px
        // gives 189905 / 100 = 1899.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // With no activity, the new DisplayMetrics keeps a height of 0, so the sheet height
        // becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    abstract fun exitProgressiveFlow()

    internal fun getTopFragmentTag(): String? {
        val stackCount = childFragmentManager.backStackEntryCount
        return if (stackCount > 0) {
            // The top entry is at index count - 1; the result is that entry's name, which may
            // itself be null.
            childFragmentManager.getBackStackEntryAt(stackCount - 1).name
        } else {
            null
        }
    }
}
