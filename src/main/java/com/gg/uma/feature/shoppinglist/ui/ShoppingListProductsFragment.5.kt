package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.QtyUpdateBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.utils.getTrimmedProductNameForSnackBar
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows the products of one shopping list; most of its state changes arrive through the observers
 * below.
 */
class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {

    lateinit var shoppingListViewModel: ShoppingListViewModel

    /**
     * Set when the detail view timer is started; cleared once the first list emission stops it.
     */
    private var isStartTimeCalled = false

    lateinit var mainActivityViewModel: MainActivityViewModel

    var binder: FragmentShoppingListDetailsBinding? = null

    private var customSnackbar: CustomSnackbar? = null

    private var isDealsInListTooltipVisible: Boolean = false

    /**
     * When above zero, each adapter rebuild ends by scrolling to the imported items.
     */
    private var itemsImportedFromList = 0

    // Subscribes the screen to the view model's live data and events.
    private fun configureObservers() {
        observeErrorLiveData()
        // The two branches are exclusive: this path only updates view model state, while the other
        // one rebuilds the ConcatAdapter itself.
        if (shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.myProductListLiveData.observe(viewLifecycleOwner) { shoppingItemList ->
                shoppingListViewModel.setViewMapButtonState(shoppingItemList)
                shoppingListViewModel.setSaveToCartButtonVisibility(shoppingItemList)
                // The list scrolls to the top when scanned review items were saved.
                if (MyListScanOCRUtils.getScanOCRReviewItemsSavedCount() > 0) {
                    shoppingListViewModel.scrollListToTop()
                }
                // Bumping the counter gives collectors a new value on every list emission, even
                // when the list content is unchanged, since a StateFlow does not re-emit an equal
                // value.
                shoppingListViewModel.shoppingListProductStateUpdated.update {
                    shoppingListViewModel.shoppingListProductStateUpdated.value + 1
                }
                // The load timer is stopped only on the first emission after it starts; the flag
                // reset keeps later emissions from stopping it again.
                if (isStartTimeCalled) {
                    stopTimer(APPDYNAMICS_LIST_DETAIL_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }
                shoppingListViewModel.triggerTrackStateAnalytics()
                shoppingListViewModel.updateQuickListSuggestions()
                updateMemberUiStickyBanner(shoppingItemList)
            }

            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let { quickAddList ->
                    shoppingListViewModel.getQuickListContextualCardData(quickAddList)
                }
            }

            shoppingListViewModel.emailMyListLiveData.observe(viewLifecycleOwner) {
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-share",
                    hashMapOf()
                )
                Util.composeEmail(requireActivity(), it)
            }
        }

        // Here the fragment builds the RecyclerView content from each list emission.
        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.checkToolTip.observe(viewLifecycleOwner) {
                // The tooltip check runs on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    toolTipCheck(this@ShoppingListProductsFragment)
                }
            }

            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let { quickAddList ->
                    shoppingListViewModel.getQuickListContextualCardData(quickAddList)
                    updateListFooter()
                }
            }
            shoppingListViewModel.myProductListLiveData.observe(viewLifecycleOwner) { shoppingItemList ->
                if (isStartTimeCalled) {
                    stopTimer(APPDYNAMICS_LIST_DETAIL_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }
                shoppingListViewModel.triggerTrackStateAnalytics()
                getListItemCount(shoppingItemList)
                val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
                updateMemberUiStickyBanner(shoppingItemList)
                // A check or uncheck only refreshes the header and suggestions; the flag is
                // cleared first so the next emission rebuilds the adapters in full.
                if (shoppingListViewModel.checkOperation) {
                    shoppingListViewModel.checkOperation = false
                    updateListHeader()
                    shoppingListViewModel.updateQuickListSuggestions()
                    return@observe
                }

                // While the deals-in-list tooltip is showing, the adapters are left untouched and
                // only the progress indicators are cleared.
                if (isDealsInListTooltipVisible) {
                    dismissListV2Progress()
                    shoppingListViewModel.setMyListProgressBarLoading(false)
                    return@observe
                }
                // The full rebuild below is not animated.
                binder?.rvShoppingList?.itemAnimator = null
                // Empties the ConcatAdapter so sections are re-added in a fixed order: header,
                // then one expandable adapter per MyListUiModel section, then footer.
                concatAdapter?.adapters?.forEach { adapter ->
                    concatAdapter.removeAdapter(adapter)
                }
                concatAdapter?.adapters
                    ?.filterIsInstance<ShoppingListExpandableAdapter>()
                    ?.map { shoppingListExpandableAdapter ->
                        concatAdapter.removeAdapter(shoppingListExpandableAdapter)
                    }
                // With no ConcatAdapter installed, nothing is rebuilt; only suggestions and the
                // delayed progress dismissal below run.
                concatAdapter?.let { adapter ->
                    setListHeader(adapter)
                    // These one-shot flags are consumed by the rebuild, so they are cleared here.
                    if (mainActivityViewModel.isWeeklyAdsAdded) {
                        mainActivityViewModel.setWeeklyAdsAdded(false)
                    }
                    if (UserUtils.getUserClippedCoupon(requireContext())) {
                        UserUtils.setUserClippedCoupon(requireContext(), false)
                    }

                    shoppingItemList
                        .filterIsInstance(MyListUiModel::class.java)
                        .map {
                            if (it.sectionTitle == "ITEM_OUT_OF_STOCK") {
                                val expandableAdapter =
                                    ShoppingListExpandableAdapter.Companion.create(
                                        clickListener = shoppingListViewModel as OnClick<BaseUiModel>,
                                        mainActivityViewModel = mainActivityViewModel,
                                        shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                                    )
                                // Stable ids let the RecyclerView match rows across the full
                                // notifyDataSetChanged below.
                                expandableAdapter.setHasStableIds(true)
                                expandableAdapter.updateData(
                                    it,
                                    it.isExpanded
                                )
                                concatAdapter.addAdapter(expandableAdapter)
                            } else {
                                val expandableAdapter =
                                    ShoppingListExpandableAdapter.Companion.create(
                                        clickListener = shoppingListViewModel as OnClick<BaseUiModel>,
                                        mainActivityViewModel = mainActivityViewModel,
                                        shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                                    )
                                expandableAdapter.setHasStableIds(true)
                                expandableAdapter.updateData(
                                    it,
                                    it.isExpanded
                                )
                                concatAdapter.addAdapter(expandableAdapter)
                            }
                        }

                    shoppingListViewModel.setViewMapButtonState(shoppingItemList)

                    setListFooter(concatAdapter)

                    // The adapter is installed only when the RecyclerView has none; the refresh
                    // then goes to whichever ConcatAdapter is installed.
                    binder?.let {
                        if (it.rvShoppingList.adapter == null) {
                            it.rvShoppingList.adapter = concatAdapter
                        }
                        (it.rvShoppingList.adapter as ConcatAdapter).notifyDataSetChanged()
                        // Scrolling to the imported items runs on the main thread, after the
                        // refresh above.
                        if (itemsImportedFromList > 0) {
                            CoroutineScope(Dispatchers.Main).launch {
                                importedItemsScroll(this@ShoppingListProductsFragment)
                            }
                        }
                    }
                }

                shoppingListViewModel.run {
                    updateQuickListSuggestions()
                    val mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    // Progress is hidden 500 ms after the rebuild is posted, not as soon as it
                    // finishes.
                    handler.postDelayed({
                        dismissListV2Progress()
                        setMyListProgressBarLoading(false)
                    }, 500)
                }
            }
        }

        shoppingListViewModel.removeClickEvent.observe(viewLifecycleOwner) {
            context?.let { context ->
                val message = if (mainActivityViewModel.isCustomListV1Enabled) {
                    this.getString(
                        R.string.custom_list_product_removed,
                        Utils.getMessageForCustomSnackBar(context, it, 1),
                        this.getString(R.string.custom_list)
                    )
                } else {
                    this.getString(
                        R.string.product_removed_new,
                        getTrimmedProductNameForSnackBar(context, it, 1)
                    )
                }
                val snackBarText = SpannableString(message)
                customSnackbar(snackBarText)
            }
        }

        shoppingListViewModel.isMyListProgressBarShown.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isProgressBarShown) {
                    showListProgress()
                } else {
                    dismissListV2Progress()
                }
                // Whenever progress is hidden, the pull-to-refresh spinner stops and swiping is
                // enabled again.
                if (!it.isProgressBarShown) {
                    binder?.swipeRefreshMyList?.isRefreshing = false
                    binder?.swipeRefreshMyList?.isEnabled = true
                }
            }
        }

        shoppingListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                mainActivityViewModel.setEnhanceListSearchEnabled(true)
                setViewSimilarCalledFromProduct(true)
                launchSimilarProductFragment(it)
            }
        }

        shoppingListViewModel._progressSpinnerStatus.observe(viewLifecycleOwner) { shouldShowSpinner ->
            if (shouldShowSpinner) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        shoppingListViewModel.listSyncUpdated.observe(viewLifecycleOwner) { isListUpdated ->
            if (isListUpdated) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }

        shoppingListViewModel.showListToolDialog.observe(viewLifecycleOwner) { toolItemUiModel ->
            showListToolDialog(toolItemUiModel)
        }

        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigationData ->
            when (screenNavigationData.screenNavigationAction) {
                // Each action code opens the destination shown in its branch; unknown codes are
                // ignored.
                3010 -> {
                    navigateSafely(R.id.action_my_list_fragment_to_editItemDetailFragment, screenNavigationData.extraData)
                }

                3063 -> {
                    val bundle = screenNavigationData.extraData
                    // extraData must hold a MyProductListUiModel under "data_model"; otherwise the
                    // non-null cast throws.
                    val productModel = bundle?.getParcelable<MyProductListUiModel>("data_model") as MyProductListUiModel
                    val bottomSheetFragment = QtyUpdateBottomSheetFragment.getInstance()
                    val args = bundleOf(
                        "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL" to productModel
                    )
                    bottomSheetFragment.arguments = args
                    bottomSheetFragment.show(childFragmentManager, "QtyUpdateBottomSheetFragment")
                }

                3062 -> {
                    val productModel = screenNavigationData.extraData?.getParcelable<MyProductListUiModel>(
                        "data_model"
                    ) as MyProductListUiModel
                    // Deli products open product details directly; others go through the
                    // "productdetails" deep link, flagged as coming from a shopping list product.
                    if (productModel.isDeliProduct) {
                        mainActivityViewModel.openProductDetails(
                            productModel.createProductModel(),
                            -1,
                            false,
                            false,
                            false,
                            false,
                            true
                        )
                    } else {
                        // Grandparent fragment; it is passed on as null when it is not a
                        // DashBoardFragment.
                        val containerFragment = parentFragment?.requireParentFragment()
                        DeepLinkMap.deepLinkNavigation(
                            "productdetails",
                            view,
                            this@ShoppingListProductsFragment,
                            containerFragment as? DashBoardFragment,
                            mapOf("actionID" to screenNavigationData.screenNavigationAction,
                                "productid" to productModel.id, IS_FROM_SHOPPING_LIST_PRODUCT to true),
                            parentFragmentManager
                        )
                    }
                }

                3088 -> {
                    val productModel = screenNavigationData.extraData?.getParcelable<MyListItemUiModel>(
                        "data_model"
                    ) as MyListItemUiModel
                    val bundle = Bundle()
                    bundle.putString("product_title", productModel.title)
                    bundle.putString("product_id", productModel.id)

                    navigateSafely(R.id.action_my_items_fragment_to_myProductListSwapFragment, bundle)
                }

                4018 -> {
                    // Navigation only happens when this screen sits inside
                    // MyItemsContainerFragment; otherwise the action does nothing.
                    val containerFragment = parentFragment as? MyItemsContainerFragment
                    containerFragment?.navigateMemberQrCode(shoppingListViewModel.getPhoneNumberUsedInStore())
                }
            }
        }

        shoppingListViewModel.checkedItemEvent.observe(viewLifecycleOwner) {
            // Checked-item sync runs on the Default dispatcher.
            CoroutineScope(Dispatchers.Default).launch {
                checkedItemSync(this@ShoppingListProductsFragment, it)
            }
        }

        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) {
            it?.let { product ->
                val isCustomListV1Enabled = MyListFeatureFlagUtils.isCustomListV1Enabled()
                // With custom list v1 on, the active list is saved to preferences before the card
                // is removed or the list refreshed.
                if (isCustomListV1Enabled) {
                    ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.shoppingListDataModel)
                }
                if (product.isItemRemoved) {
                    shoppingListViewModel.removeMyListSyncProductCard(
                        product,
                        product.id
                    )
                    // Posting the title reuses the removeClickEvent observer above to show the
                    // removal snackbar.
                    shoppingListViewModel.removeClickEvent.postValue(product.productTitle)
                } else {
                    binder?.rvShoppingList?.adapter?.notifyDataSetChanged()
                }
            }
        }

        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.updateListHeader.observe(viewLifecycleOwner) {
                updateListHeader()
            }
        }

        shoppingListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            shoppingListViewModel.performMyProductListToolItemAction("list-tools|cta-uncheck-all-items ")
        }

        shoppingListViewModel.listSuggestionsDataLoaded.observe(viewLifecycleOwner) { isDataLoaded ->
            val quickBasketProductList = shoppingListViewModel.listSuggestionsLiveData.value
            // The timestamp is read before it is overwritten below, so the returning-user flag
            // reflects earlier visits only.
            val lastShownListSuggestionsTimeStamp = UserUtils.getLastShownListSuggestionsTimeStamp(requireContext())
            val shouldListSuggestionsBeShown: Boolean =
                shoppingListViewModel.shouldListSuggestionsBeShown(lastShownListSuggestionsTimeStamp)
            // Suggestions open only when all hold: data loaded, a non-empty list, the minimum list
            // count, the time gate and the product-list permission.
            if (isDataLoaded == true && !quickBasketProductList.isNullOrEmpty()) {
                if (shoppingListViewModel.isMinimumListCount && shouldListSuggestionsBeShown) {
                    shoppingListViewModel.setHasPurchaseHistroy(true)
                    if (shoppingListViewModel.canShowListSuggestionsFromProductList) {
                        if (!quickBasketProductList.isNullOrEmpty()) {
                            val isNotFirstTimeOpeningListSuggestions =
                                lastShownListSuggestionsTimeStamp.isNotNullOrEmpty()
                            // The time is stored before navigating, so the gate sees this visit
                            // even if navigation fails.
                            UserUtils.setLastShownListSuggestionsTimeStamp(
                                requireContext(),
                                System.currentTimeMillis().toString()
                            )
                            // Navigation errors are only printed, so the list screen stays in
                            // place.
                            try {
                                navigateSafely(
                                    R.id.action_myItemsFragment_to_quickBasketFragment,
                                    bundleOf(
                                        "data_model" to quickBasketProductList,
                                        "isListSuggestion" to true,
                                        "isListSuggestionReturningUser" to isNotFirstTimeOpeningListSuggestions
                                    )
                                )
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner) {
            shoppingListDetailsTrackState()
        }

        if (!shoppingListViewModel.isListPdsComponentEnabled) {
            shoppingListViewModel.onListRenamedEvent.observe(viewLifecycleOwner) {
                binder?.headerContent?.setContent {
                    setChangeListTextButtonGroup(shoppingListViewModel.myItemsListText)
                }
            }
        }

        shoppingListViewModel.onListDeletedEvent.observe(viewLifecycleOwner) {
            // The active list falls back to the primary list before leaving, so later screens do
            // not point at the deleted one.
            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
            requireActivity().onBackPressed()
        }
    }
}

/**
 * Deep-link parameter key that marks a product details request as coming from this screen.
 */
private const val IS_FROM_SHOPPING_LIST_PRODUCT = "IS_FROM_SHOPPING_LIST_PRODUCT"
/**
 * Metric name shared by starting and stopping the detail view timer.
 */
const val APPDYNAMICS_LIST_DETAIL_VIEW_METRIC = "Shopping list detail page view metric"
