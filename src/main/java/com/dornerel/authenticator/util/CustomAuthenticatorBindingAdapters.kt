/*
 * Data-binding adapters that let layouts switch accessibility importance on for a single view or
 * for the pages of a ViewPager2.
 */
package com.dornerel.authenticator.util

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dornerel.authenticator.oktamfa.adapter.OktaMfaViewPagerAdapter

/*** Marks the view as important or not important for accessibility services */
@BindingAdapter(value = ["enableAccessibility"])
fun updateViewAccessibility(
    view: View,
    enable: Boolean,
) {
    view.importantForAccessibility =
        if (enable)
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        else
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

@BindingAdapter(value = ["enableAdapterAccessibility"])
fun updateUmaAccessibility(
    view: ViewPager2,
    enable: Boolean,
) {
    // as? yields null when the pager has no adapter or a different adapter type, and in that case
    // the attribute does nothing.
    val mAdapter = view.adapter as? OktaMfaViewPagerAdapter
    mAdapter?.let {
        it.handleViewAccessibility(enable)
    }
}
