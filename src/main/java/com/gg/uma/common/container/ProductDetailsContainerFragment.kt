/*
 * Hosts the product-detail graph with the bottom navigation hidden, and offers a helper that shows
 * the action bar again and unwinds the activity back stack to the entry tagged productdetail.
 */
package com.gg.uma.common.container

import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity

class ProductDetailsContainerFragment : BaseContainerFragment(R.layout.fragment_product_details_container) {
    override fun getContainerId() = R.id.product_details_fragment_container
    override fun getGraphId() = R.navigation.nav_graph_product_details
    override fun getStartDestination() = R.id.productDetailDigitalDeliFragment
    override fun shouldShowBottomNavigation() = false
    fun handleBackNavFromOldFragment() {
        (activity as MainActivity?)?.showActionBar(true)
        // Pop entries above the first two until the product detail entry is reached
        var lastIndex = requireActivity().supportFragmentManager.backStackEntryCount - 1
        // Entries at index 0 and 1 are never popped. For example, with five entries and
        // productdetail at index 2, indices 4 and 3 are popped and the loop stops at 2.
        while (lastIndex > 1) {
            val tag = requireActivity().supportFragmentManager.getBackStackEntryAt(lastIndex).name
            if (!tag.isNullOrEmpty() && tag == "productdetail")
                break
            else
                requireActivity().supportFragmentManager.popBackStack()
            lastIndex--
        }
        // popBackStack only queues each pop, so the loop reads the unchanged list by index, and
        // this call applies all the queued pops before returning.
        requireActivity().supportFragmentManager.executePendingTransactions()
    }
}
