/*
 * Page-change callback for a ViewPager2 that tells the OktaMfaViewPagerAdapter to rebind the page
 * that has just become selected.
 */
package com.dornerel.authenticator.oktamfa.ui

import androidx.viewpager2.widget.ViewPager2
import com.dornerel.authenticator.oktamfa.adapter.OktaMfaViewPagerAdapter

class ViewPagerPageSyncCallback(private val adapter: OktaMfaViewPagerAdapter) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        adapter.notifyItemChanged(position)
    }
}
