package com.gg.uma.feature.mylist

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.mylist.adapter.MyProductListExpandableAdapter
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.util.NetworkUtil
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class MyProductListFragment : BaseFragment(), RecyclerView.OnItemTouchListener,
    QuickBasketBannerAdapter.OnItemClickListener {

    internal var binder: FragmentMyProductListBinding? = null
    internal lateinit var myListViewModel: MyListViewModel
    internal lateinit var mainActivityViewModel: MainActivityViewModel
    private var itemsImportedFromList = 0
    private var customSnackbar: CustomSnackbar? = null
    private var viewMapTooltip: TooltipPopup? = null
    private var clippedDealsTabTooltip: TooltipPopup? = null
    private var count_temp = true
    private var isOnHiddenChangeCalled = false
    private var isNavigatingFromListTools = false
    private var itemCountForADA = ""
    private var dealsCountForADA = ""
    private var launchFromQuickAddDeeplink: Boolean = false

    private fun getListItemCount(list: List<BaseUiModel>?) {
        var productListCount = 0
        list?.filterIsInstance<MyListUiModel>()?.forEach {
            // Only items outside the "Checked" section count. The match is case-sensitive, so a
            // title like "checked" would be counted.
            if (!it.sectionTitle.equals("Checked", false)) {
                it.itemList.let { itemList ->
                    productListCount += itemList.size
                    myListViewModel.setSaveToCartButtonVisibility(itemList)
                }
            }
        }
        binder?.let {
            var text = ""
            myListViewModel.run {
                // An empty list disables the list-to-cart button but still shows the label with
                // the zero plural of the count string.
                if (productListCount == 0) {
                    it.viewmodel?.setEnableListToCartButton(false)
                    it.productListItemCount.clProductListItemCount
                        .findViewById<TextView>(R.id.tv_item_count).setVisibility(View.VISIBLE)
                    text = resources.getQuantityString(
                        R.plurals.my_products_list_item_count,
                        productListCount,
                        productListCount
                    )
                } else if (productListCount > 0) {
                    it.productListItemCount.clProductListItemCount
                        .findViewById<TextView>(R.id.tv_item_count).setVisibility(View.VISIBLE)
                    text = resources.getQuantityString(
                        R.plurals.my_products_list_item_count,
                        productListCount,
                        productListCount
                    )
                } else {
                    it.productListItemCount.clProductListItemCount
                        .findViewById<TextView>(R.id.tv_item_count).setVisibility(View.GONE)
                    text = getString(R.string.emptyString)
                }
                setShoppingListItemCountText(text)
            }
        }
        // The ADA strings are refreshed even when binder is null, so they follow the latest list.
        itemCountForADA = resources.getQuantityString(
            R.plurals.my_products_list_item_count,
            productListCount,
            productListCount
        )
        dealsCountForADA = resources.getQuantityString(
            R.plurals.my_products_list_deals_count,
            productListCount,
            productListCount
        )
        setGroupBySelectionOnPills()
    }

    private fun productListQuickaddBannerText() {
        // Product list banner title text
        binder?.quickBasketProductBanner?.quickBasketTitle?.text =
            getString(R.string.quick_add_product_list_header)
        // Empty product list banner title text
        binder?.emptyListLayout?.quickBasketProductBanner?.quickBasketTitle?.text =
            getString(R.string.quick_add_product_list_header)

        // Product list banner subtitle text
        binder?.quickBasketProductBanner?.quickBasketSubtitle?.text =
            getString(R.string.quick_basket_product_list_banner_subtitle)
        // Empty product list banner subtitle text
        binder?.emptyListLayout?.quickBasketProductBanner?.quickBasketSubtitle?.text =
            getString(R.string.quick_basket_product_list_banner_subtitle)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateItemSelectionPillTypeFromPrefereneces()
        // The else branch runs both on hide and when shown while not visible. Either way the
        // per-show state is reset.
        if (!hidden && isVisible) {
            itemsImportedFromList = MyListScanOCRUtils.getScanOCRReviewItemsSavedCount()
            setCurrentlyVisiblePageName("shoppingList")
            mainActivityViewModel.setEnhanceListSearchEnabled(false)
            // The block below runs once per show. The flag is reset in the else branch, so the
            // next show repeats it.
            if (!isOnHiddenChangeCalled) {
                isOnHiddenChangeCalled = true
                TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = true //Reset enabled View map state
                updateMultipleItemDeletedFromList()
                updateOutOfStockList()
                if (isScreenVisible()) {
                    // The list is not reloaded when returning from list tools.
                    if (!isNavigatingFromListTools) {
                        refreshMyListData(false)
                    }
                    fetchAdsFromGoogle()
                }

                // UMA_LOAD_LIST is reported once per show. count_temp is set back to true when
                // hidden.
                if (count_temp) {
                    trackProductsViewCount()
                    count_temp = false
                }
                if (RemovedItemToastMessageHelper.getRemovedItemName().isNotBlank()) {
                    customSnackbar(
                        SpannableString(
                            getString(
                                R.string.product_removed,
                                Utils.getMessageForCustomSnackBar(
                                    requireContext(),
                                    RemovedItemToastMessageHelper.getRemovedItemName(),
                                    1
                                )
                            )
                        )
                    )
                    // The name is cleared after the snackbar is shown, so the same removal message
                    // does not reappear on the next show.
                    RemovedItemToastMessageHelper.clearRemovedItemName()
                    checkGoogleAdViewImpression()
                }
            }

            // The scan bottom sheet is reopened on every show while the flag stays set, not just
            // on the first.
            if (isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen) {
                openScanOCR()
            }
        } else {
            // The snackbar and tooltips are removed so they don't stay over other screens.
            // Analytics and sync flags are reset so the next show starts fresh.
            itemsImportedFromList = 0
            isOnHiddenChangeCalled = false
            launchFromQuickAddDeeplink = false
            customSnackbar?.dismiss()
            viewMapTooltip?.removeTooltipView()
            clippedDealsTabTooltip?.removeTooltipView()
            count_temp = true
            myListViewModel.setShouldCallMyListAnalytics(true)
            myListViewModel.clearTrackActions()
            MyListRepository.setSyncMyListDataExecuting(false)
        }
    }

    private fun trackProductsViewCount() {
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_LOAD_LIST)
    }

    /**
     * Removes the stored out-of-stock product from the list once items were selected
     * from view similar, then clears the stored product id and the selection.
     * */
    fun updateOutOfStockList() {
        Settings.getOosProductId()?.let {
            // Removal needs both a stored id and a non-empty view-similar selection. Both are
            // cleared afterwards, so the product is removed only once.
            if (it.isNotEmpty()) {
                if (mainActivityViewModel.isItemSelectedFromViewSimilar().isNotEmpty()) {
                    myListViewModel.removeItemFromDB(Settings.getOosProductId())
                    Settings.setOosProductId(null)
                    mainActivityViewModel.isItemSelectedFromViewSimilar()?.clear()
                }
            }
        }
    }

    private fun hideKeyboard() {
        // Focus is cleared from both search fields so neither holds it after the keyboard is
        // hidden.
        binder?.productListSearchToolBar?.etSearch?.clearFocus()
        binder?.productListSearch?.etSearch?.clearFocus()
        Utils.hideKeyboard(context, view)
    }

    private fun initialiseSwipeRefresh() {
        binder?.let {

            it.rvMyProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pull-to-refresh only while the list is at its top and no load is running
                    it.swipeRefreshMyList.isEnabled = !recyclerView.canScrollVertically(-1) &&
                        myListViewModel.isApiLoading().value == false
                }
            })

            it.swipeRefreshMyList.setCircleIconForSwipeRefresh()
            // Refresh starts disabled. The scroll listener or the load-complete observer enables
            // it.
            it.swipeRefreshMyList.isEnabled = false
            it.swipeRefreshMyList.setOnRefreshListener {
                // When offline, refresh is re-enabled so the user can retry after the error is
                // shown.
                if (NetworkUtil.isNetworkAvailable(requireContext()).not()) {
                    it.swipeRefreshMyList.isRefreshing = false
                    it.swipeRefreshMyList.isEnabled = true
                    myListViewModel.setDataLoadingState(false)
                    Utils.showMyListNetworkNotAvailableError()
                    return@setOnRefreshListener
                }

                // A null loading value counts as loading, so the pull is ignored until a load
                // state is known.
                if (myListViewModel.isApiLoading().value != false) {
                    it.swipeRefreshMyList.isRefreshing = false
                    myListViewModel.setDataLoadingState(false) //this is to reset the state of ADA to false in case it was true till the api call is loading
                } else {
                    myListViewModel.setDataLoadingState(true)
                    // The spinner is hidden at once. Refresh stays disabled until isApiLoading
                    // reports false.
                    it.swipeRefreshMyList.isRefreshing = false
                    myListViewModel.syncMyListSyncData(true, true)
                    it.swipeRefreshMyList.isEnabled = false
                }
            }
            myListViewModel.isApiLoading().observe(viewLifecycleOwner) { isLoading ->
                if (!isLoading) {
                    // Once loading ends, the timer is stopped and the ADA loading state is
                    // cleared.
                    myListViewModel.stopMyListTimer()
                    myListViewModel.setDataLoadingState(false) //reset the ADA state after the api load is completed
                    it.swipeRefreshMyList.isEnabled = true
                }
            }
        }
    }

    private fun addAdapterToPosition(
        concatAdapter: ConcatAdapter,
        uiModel: MyListUiModel,
        sectionTitle: String?
    ) {
        val itemAdapter: MyProductListExpandableAdapter =
            MyProductListExpandableAdapter(myListViewModel, mainActivityViewModel).apply {
                // This is set before the adapter is added to the ConcatAdapter, because a
                // RecyclerView adapter rejects a stable-id change once observers are registered.
                setHasStableIds(true)
                updateData(uiModel, uiModel.isExpanded)
            }
        // The "Checked" section is appended at the end. Every other section is inserted at index
        // 0, so those sections appear in reverse order of addition and always above "Checked".
        if (sectionTitle == "Checked") {
            concatAdapter.addAdapter(itemAdapter)
        } else {
            concatAdapter.addAdapter(0, itemAdapter)
        }
    }
}
