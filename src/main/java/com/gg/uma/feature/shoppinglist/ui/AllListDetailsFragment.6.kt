package com.gg.uma.feature.shoppinglist.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.QtyUpdateBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.getTrimmedProductNameForSnackBar
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows the products and deals of all shopping lists. It rebuilds the RecyclerView from view-model
 * emissions and routes view-model navigation codes to screens.
 */
class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {
    /**
     * Set when the page-view timer starts. Only the first list emission after that stops the
     * timer, and the flag is cleared so later emissions do not stop it again.
     */
    private var isStartTimeCalled: Boolean = false
    private var isDealsInListTooltipVisible = false
    private var binder: FragmentAllListDetailsBinding? = null
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var itemsImportedFromList = 0
    private var dealsCountForADA = ""
    private var itemCountForADA = ""
    private var customSnackbar: CustomSnackbar? = null

    companion object {
        /**
         * Lives in the companion, so every instance and any reader outside this class share one
         * value. It is set just before the similar-product screen opens.
         */
        var isViewSimilarCalledFromProduct: Boolean = false
    }

    // Registers the view-model observers that drive the list screen.
    private fun configureObservers() {
        observeErrorLiveData()
        // Exactly one of this branch and the one at the next check is registered, so the list
        // observers never run twice for one emission.
        if (shoppingListViewModel.isListPdsComponentEnabled()) {
            shoppingListViewModel.dealsAndProductsListLiveData.observe(viewLifecycleOwner) {
                if (isStartTimeCalled) {
                    stopTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }
                shoppingListViewModel.setViewMapButtonState(it)
                shoppingListViewModel.setSaveToCartButtonVisibility(it)
                if (MyListScanOCRUtils.getScanOCRReviewItemsSavedCount() > 0) {
                    shoppingListViewModel.scrollListToTop()
                }
                // Raises the counter by one on each list emission, so collectors see a new value
                // even when the list content is unchanged.
                shoppingListViewModel.shoppingListProductStateUpdated.update {
                    shoppingListViewModel.shoppingListProductStateUpdated.value + 1
                }
                shoppingListViewModel.triggerTrackStateAnalytics()
                shoppingListViewModel.updateQuickListSuggestions()
                updateMemberUiStickyBanner(it)
            }

            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let { shoppingListViewModel.getQuickListContextualCardData(it) }
            }

            shoppingListViewModel.emailMyListLiveData.observe(viewLifecycleOwner) {
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-share", HashMap()
                )
                Util.composeEmail(requireActivity(), it)
            }
        }

        if (!shoppingListViewModel.isListPdsComponentEnabled()) {
            shoppingListViewModel.totalItemCountForADA.observe(viewLifecycleOwner) {
                // The plural form is chosen from the same count it is formatted with. For example,
                // a count of 1 picks the singular resource.
                itemCountForADA = resources.getQuantityString(
                    R.plurals.my_products_list_item_count, it, it
                )
                dealsCountForADA = resources.getQuantityString(
                    R.plurals.my_products_list_deals_count, it, it
                )
            }

            shoppingListViewModel.checkToolTip.observe(viewLifecycleOwner) {
                CoroutineScope(
                    Dispatchers.IO
                ).launch {
                    showToolTip(this@AllListDetailsFragment)
                }
            }
            shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    shoppingListViewModel.getQuickListContextualCardData(it)
                    updateListFooter()
                }
            }

            shoppingListViewModel.dealsAndProductsListLiveData.observe(viewLifecycleOwner) { it ->
                if (isStartTimeCalled) {
                    stopTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    isStartTimeCalled = false
                }

                shoppingListViewModel.triggerTrackStateAnalytics()

                getListItemCount(it)
                val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
                updateMemberUiStickyBanner(it)
                shoppingListViewModel.enableOrDisableSortType(it.count())
                // This is a one-shot flag. It is cleared first, and only the header and
                // suggestions refresh; the adapters are not rebuilt. This early return also skips
                // the delayed progress dismissal at the end.
                if (shoppingListViewModel.checkOperation) {
                    shoppingListViewModel.checkOperation = false
                    updateListHeader()
                    shoppingListViewModel.updateQuickListSuggestions()
                    return@observe
                } else if (isDealsInListTooltipVisible) {
                    dismissListV2Progress()
                    shoppingListViewModel.setMyListProgressBarLoading(false)
                    return@observe
                } else {
                    // Drops the animator so the full rebuild below is not animated.
                    binder?.rvShoppingList?.itemAnimator = null
                    concatAdapter?.adapters?.forEach { adapter ->
                        concatAdapter.removeAdapter(adapter)
                    }
                    concatAdapter?.adapters?.filterIsInstance<ShoppingListExpandableAdapter>()
                        ?.forEach { expandableAdapter ->
                            concatAdapter.removeAdapter(expandableAdapter)
                        }
                    // ConcatAdapter shows children in insertion order. The header goes first, then
                    // one adapter per MyListUiModel section, then the footer.
                    concatAdapter?.let { list ->
                        setListHeader(list)

// These one-shot flags are cleared once the list has been rebuilt with their effect.
if (mainActivityViewModel.isWeeklyAdsAdded) {
mainActivityViewModel.isWeeklyAdsAdded = false
}
if  (UserUtils.getUserClippedCoupon(requireContext())) {
UserUtils.setUserClippedCoupon(requireContext(), false)
}
                        it.filterIsInstance<MyListUiModel>()
                            .map { myListUiModels ->

                                if (myListUiModels.sectionTitle == "ITEM_OUT_OF_STOCK") {
                                    concatAdapter.addAdapter(
                                        ShoppingListExpandableAdapter(
                                            shoppingListViewModel,
                                            mainActivityViewModel,
                                            shoppingListViewModel.shoppingListDataModel
                                        ).apply {
                                            // Must be set inside apply, before addAdapter.
                                            // RecyclerView.Adapter throws if stable ids change
                                            // once observers are registered.
                                            setHasStableIds(true)
                                            updateData(myListUiModels, myListUiModels.isExpanded)
                                        }
                                    )
                                } else {
                                    concatAdapter.addAdapter(
                                        ShoppingListExpandableAdapter(
                                            shoppingListViewModel,
                                            mainActivityViewModel,
                                            shoppingListViewModel.shoppingListDataModel
                                        ).apply {
                                            setHasStableIds(true)
                                            updateData(myListUiModels, myListUiModels.isExpanded)
                                        }
                                    )
                                }
                            }
                        shoppingListViewModel.setViewMapButtonState(it)
                        setListFooter(list)
                        binder?.rvShoppingList?.let {
                            // The ConcatAdapter is attached only the first time. After that the
                            // existing one is told to redraw everything.
                            if (it.adapter == null) {
                                it.adapter = concatAdapter
                            }
                            (it.adapter as ConcatAdapter).notifyDataSetChanged()
                            // Shown only when items were imported, and only after the rebuilt list
                            // is attached.
                            if (itemsImportedFromList > 0) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    showImportedItems(this@AllListDetailsFragment)
                                }
                            }
                        }
                    }
                }
                shoppingListViewModel.updateQuickListSuggestions()
                // Keeps the progress indicator up for 500 ms after the rebuild, then hides it on
                // the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissListV2Progress()
                    shoppingListViewModel.setMyListProgressBarLoading(false)
                }, 500)
            }
        }

        shoppingListViewModel.removeClickEvent.observe(viewLifecycleOwner) {
            context?.let { context ->
                customSnackbar(
                    SpannableString(
                        getString(
                            R.string.product_removed_new, getTrimmedProductNameForSnackBar(
                                context, it, 1
                            )
                        )
                    )
                )
            }
        }

        shoppingListViewModel.isMyListProgressBarShown().observe(viewLifecycleOwner) {
            it?.let { data ->
                if (data.isProgressBarShown()) showListProgress() else dismissListV2Progress()

                // When loading ends, stops the pull-to-refresh spinner and allows pulling again.
                if (!data.isProgressBarShown()) {
                    binder?.swipeRefreshMyList.let { it?.isRefreshing = false }
                    binder?.swipeRefreshMyList?.isEnabled = true
                }
            }
        }

        shoppingListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) { plu ->
            plu?.also {
                mainActivityViewModel.setEnhanceListSearchEnabled(true)
                isViewSimilarCalledFromProduct = true
                launchSimilarProductFragment(it)
            }
        }

        shoppingListViewModel._progressSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) showProgress() else hideProgress()
        }

        shoppingListViewModel.listSyncUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }
        shoppingListViewModel.showListToolDialog.observe(viewLifecycleOwner) {
            showListToolDialog(it)
        }

        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            val action = it.screenNavigationAction
            val extraData = it.extraData
            // The codes are screen actions from the view model. One branch keys on a navigation
            // destination id instead of a number.
            when (action) {
                3002 -> {
                    val myListDealsUiModel = extraData?.let { data ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            data.getParcelable("data_model", MyListDealsUiModel::class.java)
                        } else {
                            data.getParcelable<Parcelable>("data_model") as? MyListDealsUiModel
                        }
                    }
                    // An offer with an id that is not a weekly special is opened from its stored
                    // offer details. Every other case goes through the list-based offer screen.
                    if (!myListDealsUiModel?.offerId.isNullOrEmpty() &&
                        com.obdaria.listservices.Constants.OfferType.WEEKLY_SPECIALS.stringValue != myListDealsUiModel?.itemType
                    ) {
                        val offerDetailsById =
                            OffersDBManager().getOfferDetailsById(myListDealsUiModel?.offerId ?: "")
                        DealsUtils.launchOfferDetailScreen(
                            requireActivity() as MainActivity,
                            null,
                            offerDetailsById,
                            myListDealsUiModel
                        )
                    } else {
                        (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(
                            myListDealsUiModel, true
                        )
                    }
                }

                3010 -> {
                    Constants.IS_FROM_ALL_LIST_DETAIL = true
                    // For empty lists, the first ":%s" is removed before formatting. This gives
                    // "cta:lp-my-list:all-lists-details|button|edit". Otherwise the lower-cased
                    // show-only type fills the first slot, and "edit" fills the second.
                    val navValue = if (shoppingListViewModel.isAllListEmpty())
                        String.format(
                            "cta:lp-my-list:all-lists-details:%s|button|%s".replaceFirst(":%s", ""),
                            "edit"
                        )
                    else String.format(
                        "cta:lp-my-list:all-lists-details:%s|button|%s",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                            UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType
                        ).toString().toLowerCase(LocaleList.current),
                        "edit"
                    )
                    AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to navValue))
                    navigateSafely(
                        R.id.action_my_list_fragment_to_editItemDetailFragment, extraData
                    )
                }

                3088 -> {
                    val myListItemUiModel =
                        extraData?.getParcelable<MyListItemUiModel>("data_model")!!
                    // For empty lists, removing ":%s" gives
                    // "cta:lp-my-list:all-lists-details|linkclick|select-item" with nothing left
                    // to format.
                    val updatedDate = if (shoppingListViewModel.isAllListEmpty())
                        "cta:lp-my-list:all-lists-details:%s|linkclick|select-item".replace(":%s", "")
                    else String.format(
                        "cta:lp-my-list:all-lists-details:%s|linkclick|select-item",
                        ShoppingListViewModel.getSelectedShoppingListShowOnlyType(
                            UserPreferences(Settings.GetSingltone().appContext).shoppingListShowOnlyType
                        ).toString().toLowerCase(LocaleList.current)
                    )

                    val map = HashMap<String, String>()
                    map["sf.nav"] = updatedDate

                    AdobeAnalytics.setDeeplinkAnalyticsMap(map)

                    Constants.IS_FROM_ALL_LIST_DETAIL = true

                    val bundle = Bundle()
                    bundle.putString("product_title", myListItemUiModel.title)
                    bundle.putString("product_id", myListItemUiModel.id)
                    navigateSafely(
                        R.id.action_my_items_fragment_to_myProductListSwapFragment, bundle
                    )
                }

                // Does nothing unless the parent is a MyItemsContainerFragment.
                4018 -> {
                    (parentFragment as? MyItemsContainerFragment)?.navigateMemberQrCode(
                        shoppingListViewModel.getPhoneNumberUsedInStore()
                    )
                }

                R.id.rewardDetailFragment -> {
                    RewardDetailsFragment.getInstance().apply {
                        arguments = extraData
                    }.show(childFragmentManager, ShoppingListMyDealsFragment.javaClass.simpleName)
                }

                3062 -> {
                    // Throws if extraData is null or lacks "data_model". Deli products open
                    // product details directly, and all others go through the "productdetails"
                    // deep link.
                    extraData?.getParcelable<MyProductListUiModel>("data_model")!!
                        .also {
                            if (it.isDeliProduct()) {
                                mainActivityViewModel.openProductDetails(
                                    it.createProductModel(), -1, false, false, false, false, true, false
                                )
                            } else {
                                val linkMap = mapOf(
                                    "actionID" to action,
                                    "productid" to it.id,
                                    "IS_FROM_SHOPPING_LIST_PRODUCT" to true
                                )

                                DeepLinkMap.deepLinkNavigation(
                                    "productdetails",
                                    view,
                                    this,
                                    (parentFragment?.requireParentFragment() as? DashBoardFragment),
                                    linkMap,
                                    parentFragmentManager
                                )
                            }
                        }
                }

                3063 -> {
                    val parcelable =
                        extraData?.getParcelable<MyProductListUiModel>("data_model")!!
                    QtyUpdateBottomSheetFragment.getInstance().apply {
                        arguments = bundleOf(
                            "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL" to parcelable
                        )
                    }.show(childFragmentManager, "QtyUpdateBottomSheetFragment")
                }
            }
        }

        shoppingListViewModel.checkedItemEvent.observe(viewLifecycleOwner) {
            CoroutineScope(Dispatchers.Default).launch {
                showCheckedItem(this@AllListDetailsFragment, it)
            }
        }

        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // A removed product drops its card and posts its title to removeClickEvent. That
                // fires the removal snackbar observer above. Any other change only redraws the
                // list.
                if (it.isItemRemoved()) {
                    shoppingListViewModel.removeMyListSyncProductCard(it, it.id)
                    // postValue delivers on the main thread later, so this is safe from any thread
                    // and takes effect after the card removal.
                    shoppingListViewModel.removeClickEvent.postValue(it.productTitle)
                } else {
                    binder?.rvShoppingList?.adapter?.notifyDataSetChanged()
                }
            }
        }

        shoppingListViewModel.updateListHeader.observe(viewLifecycleOwner) {
            updateListHeader()
            setGroupBySelectionOnPills()
        }

        shoppingListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            // The action key is passed verbatim, including its trailing space.
            shoppingListViewModel.performMyProductListToolItemAction("list-tools|cta-uncheck-all-items ")
        }

        shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner) {
            allListDetailsTrackState()
        }
    }

}
