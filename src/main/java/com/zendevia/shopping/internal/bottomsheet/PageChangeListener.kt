/*
 * Resets the shared shopping screen when the pager lands on its first page while the sheet is
 * expanded or half expanded.
 */
package com.zendevia.shopping.internal.bottomsheet

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

internal class PageChangeListener(private val bottomSheet: ShoppingBottomSheet) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // A missing behaviour gives a null state, which matches neither open state, so the page
        // change is ignored.
        val state = bottomSheet.bottomSheetBehavior?.state
        // Only react while the sheet is open
        if (state == BottomSheetBehavior.STATE_EXPANDED ||
            state == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            if (position == 0) {
                val sharedViewModel = bottomSheet.sharedViewModel
                // resetScreen suspends, so it is launched in the shared view model's scope instead
                // of running inside the pager callback.
                sharedViewModel.scope.launch {
                    sharedViewModel.resetScreen()
                }
            }
        }
    }
}
