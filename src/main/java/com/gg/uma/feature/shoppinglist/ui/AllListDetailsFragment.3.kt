package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.text.SpannableString
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.model.MyListQuickAddEventDataModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.getTrimmedProductNameForSnackBar
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {

    private var binder: FragmentAllListDetailsBinding? = null
    /**
     * Built from the application context held by Settings, so it can be created before this
     * fragment is attached.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private var customSnackbar: CustomSnackbar? = null

    private var itemsImportedFromList: Int = 0

    /**
     * Both view models must be assigned before onHiddenChanged or onDestroyView run, or accessing
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var shoppingListViewModel: ShoppingListViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel

    private fun navigateToSearchScreen(
        isEnhancedListSearch: Boolean = false,
        isFromProductList: Boolean = false,
        isFromAllListDetails: Boolean = false,
        isFromTitleBar: Boolean = false
    ) {
        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
        bundle.putBoolean("FROM_PRODUCT_LIST", isFromProductList)
        bundle.putBoolean("FROM_ALL_LIST_DETAILS", isFromAllListDetails)
        if (isFromTitleBar) {
            // With no lists the show-only segment is dropped from the tracking value
            val navValue = if (shoppingListViewModel.isAllListEmpty()) {
                "cta:lp-my-list:all-lists-details:%s|search-bar|icon".replace(":%s", "")
            } else {
                // Fills the placeholder with the lowercased show-only type, for example
                // "...all-lists-details:<type>|search-bar|icon".
                String.format(
                    "cta:lp-my-list:all-lists-details:%s|search-bar|icon",
                    ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                        UserPreferences(Settings.GetSingltone().appContext).getShoppingListShowOnlyType()
                    ).toString().toLowerCase(LocaleList.current)
                )
            }
            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to navValue))
        }
        // The Ask AI search screen is used only when that preference is on and this is not an
        // enhanced list search.
        val destination = if (userPreferences.isAskAnythingAIEnabled() && !isEnhancedListSearch) {
            R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment
        } else {
            R.id.action_shoppingListEntryFragment_to_searchContainer
        }
        navigateSafely(destination, bundle)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The show-only type is read again from preferences on every visibility change, so a
        // change made elsewhere applies here.
        shoppingListViewModel.setItemSelectionType(
            ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.getShoppingListShowOnlyType())
        )
        if (RemovedItemToastMessageHelper.getRemovedItemName().isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new, getTrimmedProductNameForSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.getRemovedItemName(), 1
                        )
                    )
                )
            )
            // Cleared right after showing so onResume and onHiddenChanged do not both show the
            // same removed-item message.
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
        if (mainActivityViewModel.isWeeklyAdsAdded) {
            // Reset before syncing so one weekly-ads addition triggers a single refresh; this
            // check runs whether the fragment is being hidden or shown.
            mainActivityViewModel.isWeeklyAdsAdded = false
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer(forceRefresh = true)
            } else {
                shoppingListViewModel.syncShoppingListFromServer(false, false, true)
            }
        }
        if (!hidden) {
            // Takes the saved OCR review count each time the screen is shown;
            // resetImportListValues runs when it is hidden.
            itemsImportedFromList = MyListScanOCRUtils.scanOCRReviewItemsSavedCount
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer(forceRefresh = true)
            } else {
                shoppingListViewModel.syncShoppingListFromServer(false, false, true)
            }
            shoppingListViewModel.fetchQuickAddData()
        } else {
            // Tracked actions are dropped when hidden so they do not carry over to the next
            // showing.
            shoppingListViewModel.clearTrackActions()
            resetImportListValues()
        }
        // Reopens the scan sheet on every visibility change while the flag set by the
        // scan-and-import action stays true, so the sheet survives hiding and showing this screen.
        if (isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen) {
            openScanOCR()
        }
    }

    override fun onResume() {
        super.onResume()
        if (RemovedItemToastMessageHelper.getRemovedItemName().isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new, getTrimmedProductNameForSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.getRemovedItemName(), 1
                        )
                    )
                )
            )
            // Cleared after showing so a later onHiddenChanged does not repeat the message.
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
    }

    override fun onDestroyView() {
        // The binding is released with the view; the selected product and the shared detail flag
        // are reset so they do not leak into the next screen.
        binder = null
        mainActivityViewModel.selectedMyProductLiveData.value = null
        Constants.IS_FROM_ALL_LIST_DETAIL = false
        super.onDestroyView()
    }

    /**
     * This function is used to open refine bottom sheet fragment
     */
    private fun openRefineBottomSheetFragment() {
        // The refine sheet is opened in shopping-list mode, not in My Deals mode.
        shoppingListViewModel.setRefineBottomSheetForMyDeals(false)
        ShoppingListRefineFragment.getInstance(
            shoppingListViewModel,
            mainActivityViewModel
        ).show(childFragmentManager, ShoppingListRefineFragment.TAG)
    }

    /**
     * Sets up the list footer for the shopping list.
     *
     * This function creates and configures a ShoppingListFooterAdapter,
     * sets it to have stable IDs, and adds it to the provided ConcatAdapter.
     * It also updates the footer adapter with quick list data and deals & products list.
     *
     * @param adapter The ConcatAdapter to which the footer adapter will be added.
     */
    private fun setListFooter(
        adapter: ConcatAdapter
    ) {
        val footerAdapter = ShoppingListFooterAdapter(footerAdapter = { data ->
            mainActivityViewModel.onAddingProductFromMyTripSheetAddButtonClicked(
                eventDataModel = MyListQuickAddEventDataModel(
                    productType = if (data.trendingItem?.productType == Constants.UPC) Constants.UPC else Constants.PID,
                    upcId = if (data.trendingItem?.upcId == Constants.UPC) data.trendingItem.upcId else "",
                    pid = if (data.trendingItem?.pid?.isNotEmpty() == true) data.trendingItem.pid else "",
                    productId = if (data.trendingItem?.productId?.isNotEmpty() == true) data.trendingItem.productId else "",
                    productImageUrl = "",
                    productName = data.trendingItem?.productName ?: "",
                    placement = if (data.trendingItem?.placement?.isNotEmpty() == true) data.trendingItem.placement else "",
                    offerId = if (data.trendingItem?.offerId?.isNotEmpty() == true) data.trendingItem.offerId else "",
                    strategy = if (data.trendingItem?.strategy?.isNotEmpty() == true) data.trendingItem.strategy else "",
                    primaryCategory = data.trendingItem?.primaryCategory
                )
            )
        })
        // Stable IDs must be switched on before the adapter is attached or observed, because
        // RecyclerView.Adapter throws IllegalStateException if this changes once observers are
        // registered.
        footerAdapter.setHasStableIds(true)

        // These values are read once at setup and may be null; later LiveData updates do not reach
        // this footer.
        val quickAdd =
            shoppingListViewModel.quickListDataList.value
        val prodList =
            shoppingListViewModel.dealsAndProductsListLiveData.value
        footerAdapter.updateData(
            quickAddList = quickAdd,
            products = prodList
        )

        adapter.addAdapter(footerAdapter)
    }

    private fun setListHeader(adapter: ConcatAdapter) {
        val headerAdapter = ShoppingListHeaderAdapter(
            headerAdapter = { type ->
                when (type) {
                    ShoppingListClickAction.REFINE -> {
                        openRefineBottomSheetFragment()
                    }

                    ShoppingListClickAction.SCAN_AND_IMPORT -> {
                        mainActivityViewModel.sendAdobeAnalytics(AdobeAnalytics.TAP_SCAN_A_LIST)
                        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = true
                        openScanOCR()
                    }

                    else -> {}
                }
            }
        )
        headerAdapter.setHasStableIds(true)

        val prodList =
            shoppingListViewModel.dealsAndProductsListLiveData.value

        headerAdapter.updateData(
            ShoppingListHeaderUiModel(
                productCount = prodList?.size ?: 0,
                enableListToCartButton = shoppingListViewModel.getEnableListToCartButton(),
                viewMapButtonState = shoppingListViewModel.getViewMapButtonState(),
                listToCartButtonVisibility = shoppingListViewModel.getListToCartButtonVisibility(),
                shoppingListItemCountText = shoppingListViewModel.getShoppingListItemCountText(),
                shoppingListDataModel = shoppingListViewModel.getShoppingListDataModel()
            )
        )

        adapter.addAdapter(headerAdapter)
    }

    fun onManageListClick(
        action: ShoppingListBottomSheetClickType,
        dataModel: MyListToolUiModel?
    ) {
        when (action) {
            ShoppingListBottomSheetClickType.SELECT_ACTION -> {
                // Actions are matched by their localized title text, so a title must equal one of
                // these strings exactly; any other title only closes the sheet.
                when (dataModel?.title) {
                    BannerUtils.getString(R.string.share_item) -> {
                        // The spinner is posted before the email request starts, so it is visible
                        // while the list is being shared.
                        shoppingListViewModel._progressSpinnerStatus.postValue(true)
                        shoppingListViewModel.setShareProductList(true)
                        shoppingListViewModel.emailProductList()
                    }

                    BannerUtils.getString(R.string.sync), BannerUtils.getString(R.string.uncheck_all_items),
                    BannerUtils.getString(R.string.delete_checked_items), BannerUtils.getString(R.string.delete_all_items),
                    BannerUtils.getString(R.string.rename_list), BannerUtils.getString(R.string.delete_list),
                    BannerUtils.getString(R.string.email_list) -> {
                        showListToolDialog(dataModel)
                    }
                }
                (this.parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(
                    true
                )
                // The bottom bar is restored only when the grandparent is a DashBoardFragment; in
                // any other hierarchy that call is skipped, but the sheet still closes.
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }

            ShoppingListBottomSheetClickType.CLOSE_ACTION -> {
                (this.parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(
                    true
                )
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }

            else -> {}
        }
    }
}
