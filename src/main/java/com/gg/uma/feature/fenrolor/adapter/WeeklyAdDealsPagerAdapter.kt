/*
 * Supplies a ViewPager2 with two fragment pages: position 0 is StorefrontFragment and position 1
 * is WeeklyAdDealsFrag; any other position gets a plain empty Fragment.
 */
package com.gg.uma.feature.fenrolor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.feature.fenrolor.ui.StorefrontFragment
import com.gg.uma.feature.fenrolor.ui.WeeklyAdDealsFrag

class WeeklyAdDealsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = TWO

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> StorefrontFragment()
            1 -> WeeklyAdDealsFrag()
            else -> Fragment()
        }
}

/**
 * Page count; createFragment maps only positions 0 and 1, so raising it needs a new branch there.
 */
private const val TWO = 2
