/*
 * Points the base container at the redesigned product-detail layout slot, navigation graph and
 * start screen, and keeps the bottom navigation hidden.
 */
package com.gg.uma.common.container

import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R

class ProductDetailNewRedesignContainerFrag : BaseContainerFragment(R.layout.frag_productdetails_container) {
    override fun getContainerId() = R.id.product_details_redesign_frag_container
    override fun getGraphId() = R.navigation.nav_graph_pdp_details_redesign
    override fun getStartDestination() = R.id.pdp_details_new_redesign_frag
    override fun shouldShowBottomNavigation() = false
}
