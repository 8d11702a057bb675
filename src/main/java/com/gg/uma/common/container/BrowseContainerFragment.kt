/*
 * Supplies the layout, container, navigation graph and start destination IDs for the browse flow
 * to BaseContainerFragment.
 */
package com.gg.uma.common.container

import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R

class BrowseContainerFragment : BaseContainerFragment(R.layout.fragment_browse_container) {
    override fun getContainerId(): Int
        = R.id.browse_fragment_container
    override fun getGraphId(): Int
        = R.navigation.nav_graph_browse
    override fun getStartDestination(): Int
        = R.id.browseFragmentV2
}
