package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.WalletContainerFragment
import com.gg.uma.feature.member.ui.FPFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashBoardFragment: BaseFragment() {

    /**
     * While this is null, every navigate method below returns without navigating.
     * navigateToQuickBasketFromCart is the exception: it still pops the back stack.
     */
    private var navigator: UMAFragmentNavigator? = null
    private val up: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)

    companion object

    /**
     * The flag is written after the extras, so it is always true even if the extras carry the same
     * key.
     */
    fun navigateToWalledSearchFromPdp(extras: Bundle?) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val bundle = Bundle().apply {
            extras?.let { putAll(it) }
            putBoolean("isFragmentHandleChangeRequire", true)
        }
        navController.navigate(R.id.sellerSearchFragment, bundle)
    }

    fun navigateToWineShopSearchFromPdp() {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val bundle = Bundle().apply {
            putBoolean("isFragmentHandleChangeRequire", true)
        }
        navController.navigate(R.id.action_wineshop_landing_fragment_to_wineshop_search, bundle)
    }

    /**
     * Only the query is passed, with no isFragmentHandleChangeRequire flag.
     */
    fun navigateToWineSearchFromSearch(searchQuery: String) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val bundle = Bundle().apply {
            putString("query", searchQuery)
        }
        navController.navigate(R.id.action_wineshop_landing_fragment_to_wineshop_search, bundle)
    }

    fun navigateToWineLandingFromSearch(wineSearchQuery: String?) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val bundle = Bundle().apply {
            putBoolean("isFromSearch", true)
            putString("query", wineSearchQuery)
        }
        navController.navigate(R.id.WineShopLandingFragment, bundle)
    }

    /**
     * The caller's bundle is added last, so any of its keys override the three flags set here.
     */
    fun navigateToWineLandingFromCart(bundle: Bundle) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val wineBundle = Bundle().apply {
            putBoolean("isFromCart", true)
            putBoolean("forceAdd", true)
            putBoolean("is_back_press_needs_to_be_handled", true)
            putAll(bundle)
        }
        navController.navigate(R.id.WineShopLandingFragment, wineBundle)
    }

    fun navigateToQuickBasketFromCart(bundle: Bundle) {
        val currentFragment = navigator?.currentFragment
        if (currentFragment != null) {
            val navController = currentFragment.findNavController()
            val quickBasketBundle = Bundle().apply {
                putBoolean("isFromCart", true)
                putBoolean("forceAdd", true)
                putAll(bundle)
            }
            navController.navigate(R.id.action_cartFragment_to_quickBasketFragment,quickBasketBundle)
        }
        // This pops even when there is no current fragment and no navigation happened.
        parentFragmentManager.popBackStackImmediate()
    }

    fun navigateToSearchContainerFromCart(bundle: Bundle) {
        // The destination is picked before the current-fragment check. When the flag is off it
        // falls back to the plain search container.
        val resId = if (up.isAskAnythingAIEnabled())
            R.id.searchWithAskAiFragment
        else
            R.id.searchContainer

        val currentFragment = navigator?.currentFragment ?: return

        val navController = currentFragment.findNavController()

        val searchBundle = Bundle().apply {
            putBoolean("isFromCart", true)
            putBoolean("forceAdd", true)
            putBoolean("is_back_press_needs_to_be_handled", true)
            putAll(bundle)
        }

        navController.navigate(resId, searchBundle)
    }

    fun navigateToWineOnboardingFromSearch(query: String? = null) {
        val currentFragment = navigator?.currentFragment ?: return

        val navController = currentFragment.findNavController()

        val searchBundle = Bundle().apply {
            putBoolean("isFromSearch", true)
            // A null query leaves the key absent instead of storing a null value.
            query?.let {
                putString("query", it)
            }
        }

        navController.navigate(R.id.WineShopOnBoardingFragment, searchBundle)
    }

    fun navigateToMKPLandingFromSearch(bundle: Bundle?) {
        val currentFragment = navigator?.currentFragment ?: return

        val navController = currentFragment.findNavController()

        val searchBundle = Bundle().apply {
            putAll(bundle)
        }

        navController.navigate(R.id.mkpLandingFragmentV2, searchBundle)
    }

    fun navigateToChangeList(bundle: Bundle? = null) {
        val currentFragment = navigator?.currentFragment ?: return
        // A null bundle still navigates, with an empty argument bundle.
        currentFragment.findNavController()
            .navigate(
                R.id.action_uma_fragment_to_changeShoppingListFragment,
                Bundle().apply { bundle?.let { putAll(it) } }
            )
    }

    fun clearAllSubScreensTillFpFragment() {
        val currentFragment = navigator?.currentFragment ?: return
        // Only the deals and wallet containers unwind to FPFragment. Any other current fragment
        // leaves its stack untouched.
        when (currentFragment) {
            is DealsContainerFragment -> currentFragment.popBackStack(FPFragment::class.java.name, false)
            is WalletContainerFragment -> currentFragment.popBackStack(FPFragment::class.java.name, false)
        }
    }

    fun navigateToCrossSellerSearch(extras: Bundle?, isAEMZoneClick: Boolean = false) {
        // Each call starts a fresh scope on the main dispatcher, so the search helper runs after
        // this method returns, not during it.
        CoroutineScope(Dispatchers.Main).launch {
            crossSellerSearch(isAEMZoneClick, this@DashBoardFragment, extras)
        }
    }

    fun navigateToWalledSearch(extras: Bundle?, isAEMZoneClick: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            walledSearch(isAEMZoneClick, this@DashBoardFragment, extras)
        }
    }

    fun navigateToMkpPDPFromDeeplink(extra: Bundle?) {
        CoroutineScope(Dispatchers.Main).launch {

            // The current fragment is read inside the coroutine, so it reflects the state when the
            // coroutine runs, not when the call was made. When onboarding is enabled, the same
            // extras go to the onboarding screen instead of the landing page.
            if(!UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowMkpOnBoardingEnable) {
                val currentFragment = navigator?.currentFragment ?: return@launch
                val navController = currentFragment.findNavController()

                val bundle = Bundle().apply {
                    putAll(extra)
                }
                navController.navigate(R.id.mkpLandingFragmentV2, bundle)
            } else {
                val currentFragment = navigator?.currentFragment ?: return@launch
                val navController = currentFragment.findNavController()

                val bundle = Bundle().apply {
                    putAll(extra)
                }
                navController.navigate(R.id.MarketPlaceOnBoardingFragment, bundle)
            }
        }
    }

    fun navigateToMkpCategoryFromDeeplink(extras: Bundle?, isAEMZoneClick: Boolean = false){
        CoroutineScope(Dispatchers.Main).launch {
            mkpCategoryFromDeeplink(isAEMZoneClick, this@DashBoardFragment, extras)
        }
    }

    fun navigateToMkpSellerLandingFromDeeplink(extras: Bundle?, isAEMZoneClick: Boolean = false){
        CoroutineScope(Dispatchers.Main).launch {
            mkpSellerLandingFromDeeplink(isAEMZoneClick, this@DashBoardFragment, extras)
        }
    }

    fun navigateToMkpLandingFromDeeplink(extras: Bundle?, isAEMZoneClick: Boolean = false){
        CoroutineScope(Dispatchers.Main).launch {
            mkpLandingFromDeeplink(isAEMZoneClick, this@DashBoardFragment, extras)
        }
    }

    fun navigateToMkpOnboardingFromSearch(bundle: Bundle?) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        // isFromSearch is written after the copied extras, so it is always true.
        navController.navigate(R.id.action_global_search_fragment_to_marketplace_onboarding_fragment,Bundle().apply {
            putAll(bundle)
            putBoolean("isFromSearch", true)
        })
    }

    fun navigateToRecipeViewAllFromSearch(bundle: Bundle?){
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        navController.navigate(R.id.action_global_recipe_fragment_to_trending_recipe_fragment,Bundle().apply {
            putAll(bundle)
            putBoolean("isFromSearch",true)
        })
    }

    fun navigateToFPPrebookFlow(extras: Bundle) {
        val currentFragment =  navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        // The caller's bundle is passed as is, without being copied into a new one.
        navController.navigate(R.id.fpPrebookContainerFragment,extras)
    }

    fun navigateToSellerLandingFromSearch(bundle: Bundle) {
        // When onboarding is enabled, this branch goes through MainActivity rather than the
        // navigator. In that case it does not require a current fragment.
        if(UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowMkpOnBoardingEnable) {
            Utils.launchMkpOnboardingFragment(bundle,Settings.GetSingltone().uiContext as? MainActivity)
        } else {
            val currentFragment = navigator?.currentFragment ?: return
            val navController = currentFragment.findNavController()
            // Only searchQuery is carried over. All other keys in the incoming bundle are dropped.
            val bundleMkp = Bundle().apply {
                putString(
                    "searchQuery",
                    bundle.getString("searchQuery")
                )
                putBoolean("isFromSearch", true)
            }
            navController.navigate(R.id.sellerLandingFragment, bundleMkp)
        }
    }
}
