/*
 * Hosts the nav_graph_fp_prebook_flow graph in the home container layout with the bottom
 * navigation hidden. Before delegating view creation, it sets the controller's graph again with
 * start arguments: a plan price that is always null, and benefits_data copied from this fragment's
 * own arguments.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R

class FPPrebookContainerFragment : BaseContainerFragment(R.layout.fragment_home_container) {

    override fun shouldShowBottomNavigation(): Boolean = false

    override fun getContainerId(): Int = R.id.home_fragment_container

    override fun getGraphId(): Int = R.navigation.nav_graph_fp_prebook_flow

    companion object {
        private const val TAG = "FPPrebookContainerFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Skipped entirely when navController is null, so the graph then starts without these
        // arguments.
        navController?.apply {
            val planPrice: String? = null
            setGraph(graph, bundleOf("plan_price" to planPrice,"benefits_data" to arguments?.getSerializable("benefits_data")))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
