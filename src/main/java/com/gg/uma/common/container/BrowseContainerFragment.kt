package com.gg.uma.common.container

import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R

/**
 * Takes the base class default for the second constructor argument, unlike
 * CheckoutContainerFragment.
 */
class BrowseContainerFragment : BaseContainerFragment(R.layout.fragment_browse_container) {
    override val containerId: Int
        get() = R.id.browse_fragment_container
    override val graphId: Int
        get() = R.navigation.nav_graph_browse
    override val startDestination: Int
        get() = R.id.browseFragmentV2
}
