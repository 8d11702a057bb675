package com.gg.uma.feature.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.BrowseContainerFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.common.container.WalletContainerFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.newmember.ui.MemberFragmentV2
import com.gg.uma.feature.orderhistory.ui.OrderHistoryV3Fragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashBoardFragment : BaseFragment() {

	companion object {
		const val AEM_LANDING_PAGE_DATA = "aem_landing_page_data"
	}

	private var navigator: UMAFragmentNavigator? = null
	private val up: UserPreferences = UserPreferences.getInstance()

	fun navigateToAemLandingPageFromSearch(bundle: Bundle?) {
		// Null when the bundle, the parcelable or its ctaLink is missing, which keeps the default
		// AEM landing destination.
		val query = bundle?.getParcelable<AEMZoneUiModel>(AEM_LANDING_PAGE_DATA)?.ctaLink?.query
		var destinationId = R.id.aemLandingPageFragment
		// Queries starting with "flash/" open the flash landing page instead
		if (query != null && query.startsWith("flash/")) {
			destinationId = R.id.flashAemLandingPageFragment
		}
		try {
			// The caller's entries are copied into a new Bundle with forceAdd added, so the passed
			// bundle itself is not changed.
			navigator?.currentFragment?.findNavController()?.navigate(destinationId, Bundle().apply {
				putAll(bundle)
				putBoolean("forceAdd", true)
			})
		} catch (e: Exception) {
			LogAdapter.debug(
				"navigateToAemLandingPageFromSearch",
				"Exception: " + e.message + " " + e.stackTraceToString(),
				true
			)
		}
	}

	fun navigateToSellerLandingFromCart() {
		navigator?.currentFragment?.findNavController()?.navigate(R.id.sellerLandingFragment, Bundle().apply {
			putBoolean("isFromCart", true)
			putBoolean("forceAdd", true)
			putBoolean("is_back_press_needs_to_be_handled", true)
		})
	}

	fun navigateToMTOLandingFromCart() {
		navigator?.currentFragment?.findNavController()?.navigate(R.id.mtoLandingFragment)
	}

	fun navigateToBrowseFromChat(chatBundle: Bundle?) {
		// Switch tabs first so that the screen navigation that follows runs against the browse
		// tab.
		setBottomNavigationViewTab(R.id.browseFragment)
		viewModel.updateScreenNavigation(ScreenNavigation(3007, chatBundle))
	}

	fun navigateToHomeFromBrowse() {
		// Dispatchers.Main dispatches, so the tab switch and the flag update run on the main
		// thread after the current call returns, even when called from the main thread.
		CoroutineScope(Dispatchers.Main).launch {
			setBottomNavigationViewTab(R.id.homeContainerFragment)
			Constants.isClickOfStoreModeFromBrowseTab = true
		}
	}

	fun navigateToHomeFromSearch() {
		CoroutineScope(Dispatchers.Main).launch {
			setBottomNavigationViewTab(R.id.homeContainerFragment)
		}
	}

	fun navigateToHomeFromRewards() {
		setBottomNavigationViewTab(R.id.homeContainerFragment)
	}

	fun popOffBackStack(showActionBar: Boolean) {
		val currentFragment = navigator?.currentFragment
		// Any fragment that is not a BaseContainerFragment is ignored here.
		if (currentFragment is BaseContainerFragment) {
			currentFragment.popBackStack(showActionBar)
		}
	}

	/**
	 * Assumes the current fragment is a BaseContainerFragment; any other type throws
	 * ClassCastException.
	 */
	fun clearSubScreens() {
		navigator?.currentFragment?.let {
			(it as BaseContainerFragment).clearSubScreen()
		}
	}

	fun popBackStack() {
		navigator?.currentFragment?.let {
			(it as BaseContainerFragment).popBackStack()
		}
	}

	fun navigateToSearchFragment(bundle: Bundle? = null) {
		// The user preference decides between the Ask AI search screen and the plain search
		// container.
		val destinationId = if (up.isAskAnythingAIEnabled()) R.id.searchWithAskAiFragment else R.id.searchContainer
		val currentFragment = navigator?.currentFragment
		// Search opens only from these five tabs; from any other fragment this call does nothing.
		// A null bundle is replaced by an empty one.
		if (currentFragment is BrowseContainerFragment
			|| currentFragment is HomeContainerFragment
			|| currentFragment is DealsContainerFragment
			|| currentFragment is MyItemsContainerFragment
			|| currentFragment is WalletContainerFragment
		) {
			(currentFragment as BaseContainerFragment)
				.openDestinationScreenWithBackPressHandle(destinationId, bundle ?: Bundle())
		}
	}

	fun navigateToOrderDetailsFragment(orderId: String, storeId: String, isTwoWayChatFlow: Boolean = false) {
		val currentFragment = navigator?.currentFragment
		// Does nothing if order details is already showing, so a second copy is never stacked.
		if (currentFragment is BaseContainerFragment
			&& currentFragment.currentShowingFragment !is OrderDetailContainerFragment
		) {
			val bundle = Bundle()
			bundle.putString("order_number", orderId)
			bundle.putString("order_store_number", storeId)
			bundle.putBoolean("TWO_WAY_CHAT_FLOW", isTwoWayChatFlow)
			currentFragment.navigateSafely(R.id.action_homeFragment_to_orderDetailContainer, bundle)
		}
	}

	/**
	 * Returns true when the back key was consumed by the search screens, and false so the caller
	 * handles it otherwise.
	 */
	fun handleBackKeyForOmniSearch(): Boolean {
		val currentFragment = navigator?.currentFragment
		if (currentFragment is BaseContainerFragment) {
			val currentShowingFragment = currentFragment.currentShowingFragment
			if (currentShowingFragment is SearchContainerFragment
				|| currentShowingFragment is SearchWithAskAiFragment
			) {
				if (Utils.getCurrentFragment(mainActivity) is ProductDetailsFragment) {
					// The argument is true in this branch; the activity then finishes the back
					// handling.
					currentFragment.popBackStack(Utils.getCurrentFragment(mainActivity) is ProductDetailsFragment)
					mainActivity?.handleBackPressForDifferentContainersUmaToGlobal()
				} else {
					currentFragment.popBackStack()
				}
				return true
			}
		}
		return false
	}

	fun handleBackKeyForDashboardContainerFragments(): Boolean {
		val currentFragment = navigator?.currentFragment
		if (currentFragment is BaseContainerFragment) {
			val currentShowingFragment = currentFragment.currentShowingFragment
			if (currentShowingFragment is OrderHistoryV3Fragment) {
				// Screens opened from a deeplink or from chat relaunch the chatbot before popping.
				if (currentShowingFragment.fromDeeplink) {
					(requireActivity() as? MainActivity)?.launchChatBotMyAccountFragment()
				}
				currentFragment.popBackStack(currentShowingFragment.fromDeeplink)
				return true
			}
			if (currentShowingFragment is ProductDetailsFragment) {
				if (currentShowingFragment.isFromChat) {
					(requireActivity() as? MainActivity)?.launchChatBotMyAccountFragment()
				}
				currentFragment.popBackStack(currentShowingFragment.isFromChat)
				return true
			}
		}
		return false
	}

	fun getCurrentShowingFragment(): Fragment? {
		val currentFragment = navigator?.currentFragment
		return if (currentFragment is BaseContainerFragment) currentFragment.currentShowingFragment else null
	}

	fun navigateToMemberFragment() {
		// Posting to the main looper defers the tab switch until after the current message.
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
		}
	}

	fun navigateToReferAndEarnFragment() {
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			// Runs after the tab switch in the same posted block, so the wallet tab is selected
			// first.
			viewModel.updateScreenNavigation(ScreenNavigation(4022))
		}
	}

	fun navigateToMemberWalletFragment() {
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			viewModel.updateScreenNavigation(ScreenNavigation(3048))
		}
	}

	fun navigateToProfileAndPreferencesFragment(isForCommPref: Boolean = false) {
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			viewModel.updateScreenNavigation(
				ScreenNavigation(4019, bundleOf("is_for_comm_pref" to isForCommPref))
			)
		}
	}

	fun navigateToRewardsFragment(bundleData: Map<String, Any> = emptyMap()) {
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			// productModel is forwarded only when ISM_HOME is exactly Boolean true; a missing key
			// or any other value sends a null bundle.
			val bundle = if (bundleData[Constants.ISM_HOME] == true) {
				bundleOf("productModel" to bundleData["productModel"])
			} else {
				null
			}
			viewModel.updateScreenNavigation(ScreenNavigation(3006, bundle))
		}
	}

	private fun navigateToRewardsFragmentFromBehavioral() {
		CoroutineScope(Dispatchers.Main).launch {
			// The flag is set before the tab switch.
			MemberFragmentV2.openRewards = true
			setBottomNavigationViewTab(R.id.walletContainerFragment)
		}
	}

}
