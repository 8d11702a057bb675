/*
 * Supplies the two pages of a purchase-history ViewPager2, one for each PurchaseHistoryTab value,
 * in the enum's declared order. Both pages get the same onClick callback.
 */
package com.gg.uma.feature.orderhistory.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.orderhistory.ui.InStorePurchaseFragment
import com.gg.uma.feature.orderhistory.ui.OrderHistoryV3Fragment
import com.gg.uma.feature.orderhistory.ui.PurchaseHistoryTabs.Companion.PurchaseHistoryTab

class PurchaseHistoryPagerAdapter(
    fragmentManager: FragmentManager,
    val onClick: OnClick<Any>,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val pagerTabs = PurchaseHistoryTab.values()
    override fun getItemCount(): Int = pagerTabs.size

    /**
     * The position indexes the enum values, so page order follows declaration order. The when has
     * no else branch, so a new tab value needs a branch here before this compiles.
     */
    override fun createFragment(position: Int): Fragment {
        val tabType: PurchaseHistoryTab = pagerTabs[position]
        return when (tabType) {
            PurchaseHistoryTab.ONLINE_ORDERS -> OrderHistoryV3Fragment.newInstance(onClick)
            PurchaseHistoryTab.INSTORE_ORDERS -> InStorePurchaseFragment.newInstance(onClick)
        }
    }
}
