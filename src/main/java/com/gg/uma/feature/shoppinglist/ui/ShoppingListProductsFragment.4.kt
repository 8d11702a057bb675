package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListToolsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.NetworkUtil
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {

    private var binder: FragmentShoppingListDetailsBinding? = null
    private lateinit var shoppingListViewModel: ShoppingListViewModel


    private fun onClickListener(data: ShoppingListClickAction?) {
        var bundle: Bundle? = null
        // The active list is set before any branch runs, even when data is null and no branch
        // matches.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveListBasedOnClickActions(
                shoppingListClickAction = data,
                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel,
                screenName = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
            )
        }
        when (data) {
            is ShoppingListClickAction.NavigateToQuickList -> {
                val bundle1 = shoppingListViewModel.quickAddBundle
                // With no quick-add bundle, this click does nothing.
                if (bundle1 != null) {
                    bundle1.putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
                    // Gives "cta:lp-my-list:shopping-list-details|button|quick-list-starter".
                    val navDataList = String.format(
                        "cta:lp-my-list:shopping-list-details|button|%s",
                        "quick-list-starter"
                    )
                    bundle1.putString("NAV_DATA", navDataList)
                    bundle1.let {
                        navigateSafely(
                            this@ShoppingListProductsFragment,
                            R.id.action_myItemsFragment_to_quickBasketFragment,
                            it
                        )
                    }
                }
            }

            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                navigateToSearchScreen(
                    isFromGlobalSearch = true,
                )
            }

            is ShoppingListClickAction.NavigateToCart -> {
                // Set before the cart launches, so the flag is already in place when the cart
                // opens.
                Constants.IS_FROM_SHOPPING_LIST_DETAIL = true
                val mainActivity = activity as? MainActivity
                mainActivity?.launchCartFragment(false)
            }

            is ShoppingListClickAction.OnBackPressed -> {
                // The back CTA records this screen before dispatching back, like the system-back
                // override below.
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                activity?.onBackPressed()
            }

            is ShoppingListClickAction.OnManageListClicked -> {
                // With the flag on, this only hides the dashboard's bottom bar, and only when the
                // grandparent is a DashBoardFragment. No sheet is shown.
                if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(
                        false
                    )
                } else {
                    ShoppingListToolsFragment.getInstance(shoppingListViewModel)
                        .show(parentFragmentManager, "ShoppingListProductsFragment")
                }
            }

            is ShoppingListClickAction.OnSortTypeClicked -> {
                openRefineBottomSheetFragment()
            }

            is ShoppingListClickAction.NavigateToWeeklyAd -> {
                DeepLinkMap.deepLinkNavigation(
                    deepLinkModule = "weeklyad",
                    view = view,
                    currentFragment = this,
                    dashboardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment?,
                    actionData = mapOf(
                        "actionID" to 3041,
                        "NAV_DATA" to String.format(
                            "cta:lp-my-list:shopping-list-details|button|%s",
                            "weekly-ads"
                        )
                    ),
                    fragmentManager = parentFragmentManager
                )
            }

            is ShoppingListClickAction.NavigateToMealsPlan -> {
                DeepLinkMap.deepLinkNavigation(
                    deepLinkModule = "projectmenu",
                    view = view,
                    currentFragment = this,
                    dashboardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment?,
                    actionData = mapOf(
                        "actionID" to 3022,
                        "NAV_DATA" to String.format(
                            "cta:lp-my-list:shopping-list-details|button|%s",
                            "meal-plans"
                        )
                    ),
                    fragmentManager = parentFragmentManager
                )
            }

            is ShoppingListClickAction.NavigateToMyDeals -> {
                val bundle = Bundle()
                val navDataList = String.format(
                    "cta:lp-my-list:shopping-list-details|button|%s",
                    "clipped-deals"
                )
                bundle.putString("NAV_DATA", navDataList)
                navigateSafely(
                    this@ShoppingListProductsFragment,
                    R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment,
                    bundle
                )
            }

            is ShoppingListClickAction.NavigateListToCartList -> {
                // Previously checked item ids are cleared before the list-to-cart screen opens.
                ShoppingListUtils.previousCheckedItemID.clear()
                // The list id is passed only with the custom-list flag. Otherwise navigation gets
                // null args.
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    val listId = shoppingListViewModel.shoppingListDataModel?.listId
                    bundle = bundleOf("custom_list_id" to listId)
                }
                navigateSafely(
                    fragment = this,
                    resId = R.id.action_shoppingListProductsFragment_to_myListToCartFragment,
                    args = bundle
                )
            }

            is ShoppingListClickAction.NavigateToEnhancedListSearch -> {
                // Set before search opens, as on the cart path.
                Constants.IS_FROM_SHOPPING_LIST_DETAIL = true
                navigateToSearchScreen(
                    isFromShoppingListDetail = true,
                    shouldOpenVoiceSearch = true,
                    isFromShoppingList = true
                )
            }

            is ShoppingListClickAction.OnDeleteThisListClicked -> {
                val name = getString(R.string.delete_all_items)
                // The delete action is tracked when the dialog opens, before the user confirms.
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    " list-tools|delete-my-list",
                    hashMapOf()
                )

                // isEnabled is looked up by the tool name, so it depends on the same string
                // resource used above.
                showAlertDialogFroDelete(
                    MyListToolUiModel(
                        toolName = name,
                        toolSubName = getString(R.string.delete_all_items_desc_new),
                        isEnabled = shoppingListViewModel.isMyListToolItemEnabled(name)
                    )
                )
            }

            is ShoppingListClickAction.NavigateToStoreMap -> {
                val storeId = UserPreferences(context).storeId
                // Both the store check and a viewMapButtonState of exactly true are needed; a null
                // state counts as off.
                if (Utils.isStoreLinkAndMapEnabled(storeId) && shoppingListViewModel.viewMapButtonState == true) {
                    WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                    val plottableItemsData = shoppingListViewModel.getPlottableItemsData(
                        items = shoppingListViewModel.getMyProductListLiveData().value as List<BaseUiModel>?
                    )
                    // Nothing happens unless the plottable data has a second value. The first
                    // value is passed on as "someItemsNotPlotted".
                    plottableItemsData?.second?.let {
                        (activity as? MainActivity)?.setWayFinderPlottableItems(it)
                        (activity as? MainActivity)?.apply {
                            val bundle = Bundle().apply {
                                putString("storeId", storeId)
                                putInt("wayFinderRoute", 2)
                                putBoolean("someItemsNotPlotted", plottableItemsData.first)
                            }
                            navigateToWayFinderFragment(bundle)
                        }
                    }
                }
            }

            is ShoppingListClickAction.NavigateToImportList -> openScanOCR()
        }
    }

    override fun onBackPressed(): Boolean {
        // System back records this screen before the default back handling runs.
        ShoppingListUtils.backCtaPressedFrom =
            ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
        return super.onBackPressed()
    }

    private fun initialiseSwipeRefresh() {
        binder?.run {
            rvShoppingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pull-to-refresh is only available while the list is at its top
                    swipeRefreshMyList.isEnabled = !recyclerView.canScrollVertically(-1)
                }
            })
            swipeRefreshMyList.setCircleIconForSwipeRefresh()
            // Pull-to-refresh starts disabled. The scroll listener turns it on only once the list
            // is scrolled to its top.
            swipeRefreshMyList.isEnabled = false
            swipeRefreshMyList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A sync is already loading, so the spinner is dismissed without starting
                    // another one.
                    if (shoppingListViewModel.isMyListProgressBarLoading()) {
                        swipeRefreshMyList.isRefreshing = false
                    } else {
                        swipeRefreshMyList.isRefreshing = false
                        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                            shoppingListViewModel.syncCustomListFromServer()
                        } else {
                            shoppingListViewModel.syncShoppingListFromServer()
                        }
                        // Disabled again after a sync starts, until the next scroll reaches the
                        // top.
                        swipeRefreshMyList.isEnabled = false
                    }
                } else {
                    swipeRefreshMyList.isRefreshing = false
                    // Offline, refresh stays enabled so the user can pull again to retry.
                    swipeRefreshMyList.isEnabled = true
                    val productList = shoppingListViewModel.getMyProductListLiveData().value as List<BaseUiModel>?
                    if (productList != null && productList.isEmpty()) {
                        com.gg.uma.api.util.Utils.showMyListNetworkNotAvailableError(true)
                    } else {
                        Utils.showMyListNetworkNotAvailableError()
                    }
                }
            }
        }

    }

    private fun getListItemCount(data: List<BaseUiModel>?) {
        shoppingListViewModel.setSaveToCartButtonVisibility(data)
    }


    // Closes the slide-to-reveal layout of every visible row except the touched one
    private fun closeOpenedSlides(recyclerView: RecyclerView, e: MotionEvent) {
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val selectedView = recyclerView.findChildViewUnder(e.x, e.y)
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        var lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
        // Extends the range one row past the last visible one. A position with no bound view
        // holder gives null, which fails both type checks below, so the extra row is skipped when
        // it has no holder.
        if (lastVisibleItemPos < itemCount) lastVisibleItemPos++
        val selectedPosition = selectedView?.let { recyclerView.getChildAdapterPosition(it) } ?: return
        for (i in layoutManager.findFirstVisibleItemPosition()..lastVisibleItemPos) {
            val currentView = recyclerView.findViewHolderForAdapterPosition(i)
            if (i != selectedPosition &&
                ((currentView is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder) || (currentView is ShoppingListViewHolder.ShoppingListProductCardViewHolder))
            ) {
                if (currentView is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder) {
                    currentView.closeSlideToRevealLayout()
                } else if (currentView is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                    currentView.closeSlideToRevealLayout()
                }
            }
        }
    }

}
