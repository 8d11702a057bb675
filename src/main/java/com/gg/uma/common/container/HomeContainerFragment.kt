/*
 * Hosts the home graph starting at homeFragment. It gives callers a member view model and the
 * fragment currently on screen.
 */
package com.gg.uma.common.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.dornerel.mcommerce.android.R

class HomeContainerFragment : BaseContainerFragment(R.layout.fragment_home_container) {

    override fun getContainerId(): Int = R.id.home_fragment_container

    override fun getGraphId(): Int = R.navigation.nav_graph_home

    override fun getStartDestination(): Int = R.id.homeFragment

    companion object {
        private const val TAG = "HomeContainerFragment"
    }

    /**
     * Scoped to this fragment and built on first access, which needs an attached context for
     * requireContext.
     */
    val memberViewModel: MemberViewModel by viewModels {
        MemberViewModelFactory(requireContext())
    }

    /**
     * Null when the navigator is null or has no current fragment.
     */
    fun getCurrentFragment(): Fragment? = navigator?.currentFragment
}
