/*
 * Builds the deals screen's ViewPager2 pages. pagerList holds one tab code per page, using the
 * companion constants, so the page count and order follow that list. Fragments are created lazily
 * per position and cached in a SparseArray. createFragment and getInstance therefore return the
 * same instance for that position. getInstance falls back to restoredPage when the cache is empty,
 * which covers pages that the FragmentManager restored.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment
import com.gg.uma.feature.deals.viewpagerui.BogoDealsFragment
import com.gg.uma.feature.loyaltyhub.deals.ui.AllDealsFragment
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsEventsFragment
import com.gg.uma.feature.wallet.ui.ClippedDealsFragV2
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment
import com.gg.uma.util.extensions.restoredPage

class DealsViewPagerAdapter(
    private val pagerList: ArrayList<Int>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Keyed by page position, not by tab code.
     */
    private val itemList: SparseArray<DealsBaseFragment> = SparseArray()


    /**
     * Tab codes that pagerList entries are matched against in getDealsInstance.
     */
    companion object {
        const val ALL_DEALS = 0
        const val CATEGORIES = 1
        const val EVENTS = 2
        const val CLIPPED = 3
        const val BOGO_DEALS = 4
        const val PROMO = 5
    }

    override fun getItemCount(): Int {
        return pagerList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Reuse the fragment cached for this position, else create one
        return itemList[position] ?: getDealsInstance(position)
    }

    private fun getDealsInstance(position: Int): DealsBaseFragment {
        // For example, with pagerList [0, 2, 3], position 1 reads code 2 and gives
        // DealsEventsFragment; an unknown code falls back to AllDealsFragment.
        val fragment = when(pagerList[position]) {
            ALL_DEALS -> {
                AllDealsFragment()
            }
            CATEGORIES -> {
                DealsCategoriesFragment()
            }

            EVENTS -> {
                DealsEventsFragment()
            }

            CLIPPED -> {
                // The flag is read once, when the page is first created, so a later change does
                // not swap an existing cached page.
                if(DealsFeaturesUtils.isNewClippedUiEnabled)
                    ClippedDealsFragV2()
                else
                    ClippedDealsFragment.newInstance(false)
            }

            BOGO_DEALS -> {
                BogoDealsFragment()
            }

            PROMO -> {
                PromoTabDetailsFragment()
            }
            else -> AllDealsFragment()
        }

        // Caching lets createFragment and getInstance return this instance for the position.
        itemList.put(position, fragment)
        return fragment
    }

    /**
     * Returns null for a position whose fragment has not been created yet, nor restored by the
     * fragment manager after a recreation.
     */
    fun getInstance(position: Int): DealsBaseFragment? {
       // Checks the cache first, then any fragment restored for this position, and yields null if
       // that is not a DealsBaseFragment.
       return itemList[position] ?: restoredPage(fragmentManager, position) as? DealsBaseFragment
    }


}
