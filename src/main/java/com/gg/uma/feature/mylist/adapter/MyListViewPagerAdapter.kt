/*
 * Supplies ViewPager2 with one fragment per entry of pagerList, where each entry is a tab code
 * matched against the companion constants. Fragments are built on first request and kept in a
 * SparseArray keyed by position, so createFragment and getInstance return the same instance for a
 * position. getInstance also falls back to a page the fragment manager restored.
 */
package com.gg.uma.feature.mylist.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.feature.mylist.MyListTabDealsFragment
import com.gg.uma.feature.mylist.MyProductListFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment
import com.gg.uma.util.extensions.restoredPage
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class MyListViewPagerAdapter(
    private val pagerList: ArrayList<Int>,
    private val fragmentManager: FragmentManager, lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Tab codes stored in pagerList; positions follow pagerList order, not these values, so
     * pagerList [0, 3] puts MY_PRODUCTS at position 0 and LAST_ORDER at position 1.
     */
    companion object{
        val MY_LISTS = 1
        val MY_PRODUCTS = 0
        val BUY_IT_AGAIN = 2
        val LAST_ORDER = 3
        val CLIPPED_DEALS = 4
    }
    private val itemList = SparseArray<Fragment>()

    override fun getItemCount(): Int {
        return pagerList.size
    }

    override fun createFragment(position: Int): Fragment {
        return itemList[position] ?: getMyListInstance(position)

    }

    // Creates the fragment for the tab at this position and caches it by position
    private fun getMyListInstance(position: Int): Fragment {
        val fragment: Fragment = when (pagerList[position]) {
            MY_LISTS -> MyListTabDealsFragment()
            MY_PRODUCTS -> MyProductListFragment()
            BUY_IT_AGAIN -> {
                // The flag is read only when the fragment is first built, so a change applies only
                // to a position not yet cached.
                if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) {
                    DynamicBuyItAgainFragment()
                } else {
                    BuyItAgainFragment()
                }
            }
            LAST_ORDER -> {
                // Side effect of building this tab: stores 1 as the last selected tab in the
                // purchases preferences.
                MYPurchasesPreferences(Settings.GetSingltone().appContext).lastSelectedTab = 1
                LastOrderLandingFragmentMVVM()
            }
            CLIPPED_DEALS -> {
                ClippedDealsFragment.newInstance(false)
            }
            else -> MyListTabDealsFragment()
        }
        itemList.put(position, fragment)
        return fragment
    }

    /**
     * Null until createFragment has run for this position, or the fragment manager has restored
     * its page after a recreation.
     */
    fun getInstance(position: Int):Fragment?{
        return itemList[position] ?: restoredPage(fragmentManager, position)
    }
}
