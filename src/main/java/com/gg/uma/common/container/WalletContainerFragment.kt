/*
 * Hosts the member navigation graph in the wallet container view and picks its first screen from
 * the stored login state. Signed-in users start on the member screen and others on a sign-in
 * prompt. It can also ask its parent dashboard to switch to the deals tab, and it exposes the
 * navigator's current fragment.
 */
package com.gg.uma.common.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings

class WalletContainerFragment : BaseContainerFragment(R.layout.fragment_wallet_container) {

    companion object {
        private const val TAG = "WalletContainerFragment"
    }

    /**
     * Created lazily through a factory that calls requireContext, so first access must happen
     * while the fragment is attached.
     */
    private val memberViewModel: MemberViewModel by viewModels { MemberViewModelFactory(requireContext()) }

    override fun getGraphId(): Int = R.navigation.nav_graph_member
    override fun getContainerId(): Int = R.id.wallet_fragment_container
    /**
     * Reads the login flag again on every call, using the app-wide context rather than the
     * fragment's.
     */
    override fun getStartDestination() = if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
        // Sets the visibility flag only on the signed-in branch; the signed-out branch leaves it
        // unchanged.
        memberViewModel.isMemberFragmentVisible = true
        R.id.memberFragmentV2
    } else {
        R.id.signInToContinueFragment
    }

    /**
     *  Switches the parent DashBoardFragment to the Deals container, resetting its screen UI to tab index 3.
     */
    fun navToDealsClippedDealsFragment() {
        // When the parent is not a DashBoardFragment, the safe cast gives null and nothing
        // happens.
        val dashboardFragment: DashBoardFragment? = parentFragment as? DashBoardFragment
        dashboardFragment?.let {
            it.setScreenUiReset(3)
            it.setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    /**
     * Returns null while navigator is null.
     */
    fun getCurrentFragment(): Fragment? = navigator?.currentFragment
}
