/*
 * Hosts the list area and chooses both its graph and its start destination from the multi-list
 * feature flag and the stored login state. It can also switch the parent dashboard to the Deals
 * tab and open the member QR code sheet. It clears a shopping-list flag whenever it is hidden.
 */
package com.gg.uma.common.container

import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import android.os.Bundle

class MyItemsContainerFragment : BaseContainerFragment(R.layout.fragment_my_items_container) {

    override fun getContainerId(): Int = R.id.my_items_fragment_container

    // The graph depends on whether the multi-list foundation work is enabled
    override fun getGraphId(): Int {
        return if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            R.navigation.nav_graph_shopping_list
        } else {
            R.navigation.nav_graph_my_items
        }
    }

    // This will check for login status
    override fun getStartDestination(): Int {
        // Logged-out users go to signInToContinueFragment under either flag value. Logged-in users
        // get the entry screen of whichever graph getGraphId picked, so both methods must read the
        // flag the same way.
        return if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn){
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                R.id.shoppingListEntryFragment
            } else {
                R.id.my_items_fragment
            }
        }
        else
            R.id.signInToContinueFragment
    }

    fun navToDealsFragment() {
        // Switch the dashboard to the Deals tab
        (parentFragment as? DashBoardFragment)?.apply {
            setScreenUiReset(0)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    /**
     * First access casts the context, so it must happen while the fragment is attached to a
     * MainActivity.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment leaves the flag unchanged; only hiding resets it.
        if (hidden) {
            // Reset the flag when fragment is hidden
            ShoppingListUtils.isShoppingListNonEntryScreenLaunched = false
        }
    }

    /**
     * Opens the member QR code bottom sheet with the in-store phone number and the stored club
     * card number. The club card number is passed under the qr_image_bitmap_data key.
     */
    fun navigateMemberQrCode(phoneNumberUsedInStore: String) {
        val bundle = Bundle().apply {
            putBoolean("FROM_DEALS_MEMBER_CODE", true)
            putString("MEMBER_DEALS_PHONE_NUMBER", phoneNumberUsedInStore)
            putString("qr_image_bitmap_data", mainActivityViewModel.userPreferences.coremaClubCardNumber)
        }
        navigateSafely(R.id.actionShoppingListFragment_to_memberQrCodeBottomSheet, bundle)
    }
}
