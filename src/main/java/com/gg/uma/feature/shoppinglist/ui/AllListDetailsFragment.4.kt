package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.core.os.bundleOf
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListToolsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.utils.removeFormatter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.PillsShowTypes
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {
    lateinit var shoppingListViewModel: ShoppingListViewModel
    /**
     * Built at construction from the application context, so it is available before the fragment
     * is attached.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    fun onClickListener(action: ShoppingListClickAction) {
        when (action) {
            is ShoppingListClickAction.NavigateToQuickList -> {
                // This flag is set before the bundle null check, so it stays true even when
                // quickAddBundle is null and no navigation happens.
                Constants.IS_FROM_ALL_LIST_DETAIL = true
                // A null quickAddBundle skips the analytics key and the navigation entirely.
                shoppingListViewModel.quickAddBundle?.apply {
                    putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)

                    // With no lists, the show-only type segment is dropped from the analytics key
                    val quickListAnalyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                        String.format(
                            removeFormatter("cta:lp-my-list:all-lists-details:%s|button|%s"),
                            "quick-list-starter"
                        )
                    } else {
                        // The show-only type is lowercased with the current locale before it fills
                        // the first placeholder; the CTA name fills the second.
                        String.format(
                            "cta:lp-my-list:all-lists-details:%s|button|%s",
                            ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                                    userPreferences.shoppingListShowOnlyType
                                ).toString().toLowerCase(LocaleList.current),
                            "quick-list-starter"
                        )
                    }
                    // The analytics key travels to the quick basket screen inside the same bundle
                    // that carries the product-list flag.
                    putString("NAV_DATA", quickListAnalyticsStr)
                    navigateSafely(
                        R.id.action_myItemsFragment_to_quickBasketFragment,
                        this
                    )
                }
            }
            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                navigateToSearchScreen(useVoiceSearch = true)
            }
            is ShoppingListClickAction.NavigateToCart -> {
                Constants.IS_FROM_ALL_LIST_DETAIL = true
                val navKey =if (shoppingListViewModel.isAllListEmpty())
                    "cta:lp-my-list:all-lists-details:%s|icon|cart".replace(":%s","")
                else
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|icon|cart",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType).toString()
                            .toLowerCase(LocaleList.current)
                    )
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf(
                        "sf.nav" to navKey
                    )
                )
                (activity as? MainActivity)?.launchCartFragment(false)
            }
            is ShoppingListClickAction.OnBackPressed -> {
                activity?.onBackPressed()
            }
            is ShoppingListClickAction.OnManageListClicked -> {
                // With the flag on, this branch only hides the dashboard bottom bar, and only when
                // the grandparent fragment is a DashBoardFragment; otherwise nothing happens.
                if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    ((parentFragment?.parentFragment) as? DashBoardFragment)?.showBottomNavigationBar(false)
                } else {
                    // The tools sheet is given the shared view model so its actions act on the
                    // same lists.
                    ShoppingListToolsFragment.getInstance(shoppingListViewModel).apply {
                        show(parentFragmentManager, AllListDetailsFragment::class.java.simpleName)
                    }
                }
            }
            is ShoppingListClickAction.OnSortTypeClicked -> {
                openRefineBottomSheetFragment()
            }
            is ShoppingListClickAction.NavigateToWeeklyAd -> {
                val analyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                    String.format(
                        removeFormatter("cta:lp-my-list:all-lists-details:%s|button|%s"),
                        "weekly-ads"
                    )
                } else {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                        "weekly-ads"
                    )
                }
                // requireParentFragment throws if the parent fragment has no parent of its own; a
                // grandparent that is not a DashBoardFragment is passed as null.
                DeepLinkMap.deepLinkNavigation(
                    "weeklyad", view, this, (parentFragment?.requireParentFragment() as? DashBoardFragment), mapOf("actionID" to 3041, "NAV_DATA" to analyticsStr), parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToMealsPlan -> {
                val analyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                    String.format(
                        removeFormatter("cta:lp-my-list:all-lists-details:%s|button|%s"),
                        "meal-plans"
                    )
                } else {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                        "meal-plans"
                    )
                }
                DeepLinkMap.deepLinkNavigation(
                    "projectmenu", view, this, (parentFragment?.requireParentFragment() as? DashBoardFragment), mapOf("actionID" to 3022, "NAV_DATA" to analyticsStr), parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToMyDeals -> {
                val bundle = Bundle()
                val analyticsStr = if (shoppingListViewModel.isAllListEmpty()) {
                    String.format(
                        removeFormatter("cta:lp-my-list:all-lists-details:%s|button|%s"),
                        "clipped-deals"
                    )
                } else {
                    String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                        "clipped-deals"
                    )
                }
                // The deals screen receives the analytics key under the same "NAV_DATA" key as the
                // other destinations.
                bundle.putString("NAV_DATA", analyticsStr)
                navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment, bundle)
            }
            is ShoppingListClickAction.NavigateListToCartList -> {
                // reset previous checked items
                ShoppingListUtils.previousCheckedItemID.clear()
                // navigate
                navigateSafely(
                    R.id.action_shoppingListProductsFragment_to_myListToCartFragment,
                    bundleOf("FROM_ALL_LIST_DETAILS" to true)
                )
            }
            is ShoppingListClickAction.NavigateToEnhancedListSearch -> {
                Constants.IS_FROM_ALL_LIST_DETAIL = true
                navigateToSearchScreen(
                    addToMyList = true,
                    startVoice = true, fromMyList = true
                )
            }
            is ShoppingListClickAction.OnDeleteThisListClicked -> {
                val strName: String = getString(R.string.delete_all_items)
                ShoppingListAnalyticsHelper.trackActionShoppingList(" list-tools|delete-my-list", hashMapOf())
                // The dialog's enabled state comes from the view model for the same label used as
                // its title.
                showAlertDialogFroDelete(MyListToolUiModel(strName, getString(R.string.delete_all_items_desc_new), shoppingListViewModel.isMyListToolItemEnabled(strName)))
            }
            is ShoppingListClickAction.NavigateToStoreMap -> {
                val storeId = UserPreferences(this@AllListDetailsFragment.context).storeId
                // Stores without link-and-map support end the action here, with no tracking and no
                // navigation.
                if (!Utils.isStoreLinkAndMapEnabled(storeId)) return
                // A null button state counts as off, like false.
                if (shoppingListViewModel.viewMapButtonState == true) {
                    WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                    // A null result, or null plottableItems below, skips the analytics key and the
                    // navigation; the view-map action is already tracked by then.
                    shoppingListViewModel.getPlottableItemsData(shoppingListViewModel.dealsAndProductsListLiveData.value)?.also { (hasNonPlottableItems, plottableItems) ->
                        if (plottableItems != null) {
                            (activity as? MainActivity)?.setWayFinderPlottableItems(plottableItems)
                            val navKey =if (shoppingListViewModel.isAllListEmpty())
                                String.format(
                                    "cta:lp-my-list:all-lists-details:%s|button|%s".replaceFirst(":%s",""),
                                    "map"
                                )
                            else
                                String.format(
                                    "cta:lp-my-list:all-lists-details:%s|button|%s",
                                    ShoppingListViewModel.getSelectedShoppingListShowOnlyType(UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                                    "map"
                                )
                            // The nav key is stored before the way finder is opened.
                            AdobeAnalytics.setDeeplinkAnalyticsMap(
                                hashMapOf(
                                    "sf.nav" to navKey
                                )
                            )
                            (activity as? MainActivity)?.apply {
                                navigateToWayFinderFragment(
                                    Bundle().apply {
                                        putString("storeId", storeId)
                                        putInt("wayFinderRoute", 2)
                                        // Tells the way finder that some list items could not be
                                        // placed on the map.
                                        putBoolean(
                                            "someItemsNotPlotted",
                                            hasNonPlottableItems
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
            is ShoppingListClickAction.NavigateToImportList -> {
                 openScanOCR()
            }
            is ShoppingListClickAction.OnCloseMessageClick ->{
                // Marks the all-lists info banner as seen so it is not offered again.
                shoppingListViewModel.updateAllListsDismissibleInfoBannerSeen(updatedValue = true)
            }
            is ShoppingListClickAction.OnFilterPillClicked -> {
                // Only ALL, ITEMS and DEALS change the pill selection; any other type is ignored.
                when (action.filterType) {
                    PillsShowTypes.ALL -> updatePillSelection(PillsShowTypes.ALL)
                    PillsShowTypes.ITEMS -> updatePillSelection(PillsShowTypes.ITEMS)
                    PillsShowTypes.DEALS -> updatePillSelection(PillsShowTypes.DEALS)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Handle back press
     */
    override fun onBackPressed(): Boolean {
        // Delegates unchanged to the base fragment's back handling.
        return super.onBackPressed()
    }
}
