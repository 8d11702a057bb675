/*
 * Hosts the product-list graph and picks its first screen at runtime from flags on the
 * activity-scoped view model and from the fragment arguments.
 */
package com.gg.uma.common.container

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ProductListContainerFragment : BaseContainerFragment(R.layout.fragment_product_list_container) {

    private var isFromMTOLanding: Boolean = false
    private var isL3ProductCategory: Boolean = false
    lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Also fills mainActivityViewModel and both argument flags here. Missing arguments leave both
     * flags false.
     */
    override fun getStartDestination(): Int {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        arguments?.let {
            isFromMTOLanding = it.getBoolean("IS_FROM_MTO_LANDING", false)
            isL3ProductCategory = it.getBoolean("displayL3ProductCategories", false)
        }
        // The L2 list is chosen only when shopL2FFEnabled and isExperimentalCategory are both true
        // and the screen was not opened from MTO landing. For example, IS_FROM_MTO_LANDING set to
        // true always leads to the BloomReach list.
        return if (mainActivityViewModel?.shopL2FFEnabled == true && !isFromMTOLanding && mainActivityViewModel?.isExperimentalCategory == true) R.id.productListL2Fragment else R.id.productListByBloomReachFragment
    }
    override fun getContainerId() = R.id.product_list_fragment_container
    override fun getGraphId() = R.navigation.nav_graph_product_list
}
