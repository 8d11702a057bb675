/*
 * Hosts the nav_graph_halo graph in the fenrolor container layout. Unlike the other containers
 * here, each instance's arguments decide whether the bottom navigation shows.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter

class FenrolorContainerFragment : BaseContainerFragment(R.layout.fragment_fenrolor_container) {

    /**
     * Falls back to true when the flag is absent or arguments are null, so only an explicit false
     * hides the bottom navigation.
     */
    override fun shouldShowBottomNavigation(): Boolean { return arguments?.getBoolean("BOTTOM_NAVIGATION_FLAG", true) ?: true }

    override fun getContainerId(): Int = R.id.fenrolor_fragment_container

    override fun getGraphId(): Int = R.navigation.nav_graph_halo

    companion object {
        private const val TAG = "FenrolorContainerFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogAdapter.debug(TAG, "AccessWeeklyAdBanner", true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
