/*
 * Supplies the deals layout, container, graph and start destination IDs to BaseContainerFragment,
 * and exposes a MemberViewModel scoped to this fragment. Each nav method passes a fixed index to
 * the parent DashBoardFragment's setScreenUiReset and does nothing when the parent is any other
 * type.
 */
package com.gg.uma.common.container

import androidx.fragment.app.viewModels
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.dornerel.mcommerce.android.R

class DealsContainerFragment : BaseContainerFragment(R.layout.fragment_deals_container) {

    companion object {
        private const val TAG = "DealsContainerFragment"
    }

    override fun getContainerId(): Int
        = R.id.deals_fragment_container
    override fun getGraphId(): Int
        = R.navigation.nav_graph_deals
    override fun getStartDestination(): Int
        = R.id.dealsFragment

    /**
     * The view model is created lazily on first access. Its factory calls requireContext, so the
     * first access must happen while the fragment is attached.
     */
    val memberViewModel: MemberViewModel by viewModels {
        MemberViewModelFactory(requireContext())
    }

    fun navToAllDealsFragment() {
        if (this.parentFragment is DashBoardFragment) {
            (this.parentFragment as DashBoardFragment).setScreenUiReset(0)
        }
    }

    fun navToClippedDeals() {
        if (this.parentFragment is DashBoardFragment) {
            (this.parentFragment as DashBoardFragment).setScreenUiReset(3)
        }
    }

    fun navToBogoDeals() {
        if (this.parentFragment is DashBoardFragment) {
            (this.parentFragment as DashBoardFragment).setScreenUiReset(4)
        }
    }

}
