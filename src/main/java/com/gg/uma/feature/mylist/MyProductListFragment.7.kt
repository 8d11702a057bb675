package com.gg.uma.feature.mylist

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.listservices.Constants
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyProductListFragment: BaseFragment(), RecyclerView.OnItemTouchListener,
    QuickBasketBannerAdapter.OnItemClickListener {
    var binder: FragmentMyProductListBinding? = null
    lateinit var myListViewModel: MyListViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel


    private var launchFromQuickAddDeeplink = false
    private lateinit var quickBasketBannerAdapter: QuickBasketBannerAdapter

    companion object

    private fun configureObservers() {
        myListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigationModel ->

            when (screenNavigationModel.screenNavigationAction) {
                3041 -> {
                    // requireParentFragment throws if the grandparent fragment has no parent of
                    // its own. A missing parent or grandparent instead passes null as the
                    // dashboard.
                    DeepLinkMap.deepLinkNavigation(
                        "weeklyad",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf(
                            "actionID" to screenNavigationModel.screenNavigationAction,
                            "NAV_DATA" to "cta:my-items:products|dwell-banner|weekly-ad"
                        ),
                        parentFragmentManager
                    )
                }

                3022 -> {
                    DeepLinkMap.deepLinkNavigation(
                        "projectmenu",
                        view,
                        this,
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf(
                            "actionID" to screenNavigationModel.screenNavigationAction,
                            "NAV_DATA" to "cta:my-items:products|dwell-banner|meal-plans"
                        ),
                        parentFragmentManager
                    )
                }

                R.id.rewardDetailFragment -> {
                    val rewardDetailsFragment =
                        RewardDetailsFragment.getInstance().apply {
                            arguments = screenNavigationModel.extraData
                        }
                    rewardDetailsFragment.show(
                        childFragmentManager,
                        MyListTabDealsFragment.Companion::class.java.simpleName
                    )
                }

                3010 -> {
                    navigateSafely(
                        R.id.action_my_list_fragment_to_editItemDetailFragment,
                        screenNavigationModel.extraData
                    )
                }

                // The event must carry a MyProductListUiModel under "data_model"; the hard cast
                // throws if extraData or the entry is absent. The same holds for 3063, and for
                // 3088 with MyListItemUiModel.
                3062 -> {
                    (screenNavigationModel.extraData?.getParcelable<MyProductListUiModel>("data_model") as MyProductListUiModel)
                        .let {
                            // Deli products open product details directly with position -1. All
                            // other products go through the "productdetails" deep link, keyed by
                            // product id.
                            if(it.isDeliProduct){
                                mainActivityViewModel.openProductDetails(
                                    it.createProductModel(), -1,
                                    isFromSearchResult = true
                                )
                            }
                            else {
                                DeepLinkMap.deepLinkNavigation(
                                    "productdetails", view, this,
                                    parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment,
                                    mapOf(
                                        "actionID" to screenNavigationModel.screenNavigationAction,
                                        "productid" to it.id,
                                        "IS_FROM_SHOPPING_LIST_PRODUCT" to true
                                    ),
                                    parentFragmentManager
                                )
                            }
                        }
                }

                3088 -> {
                    val model = screenNavigationModel.extraData?.getParcelable<MyListItemUiModel>("data_model") as MyListItemUiModel
                    var data = Bundle()
                    data.putString("product_title", model.title)
                    data.putString("product_id", model.id)
                    navigateToProductSwapFragment(data)
                }

                3063 -> {

                    var fragment = QtyUpdateBottomSheetFragment.getInstance()
                    fragment.arguments = bundleOf(
                        "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL" to
                            (screenNavigationModel.extraData?.getParcelable<MyProductListUiModel>("data_model") as MyProductListUiModel)
                    )
                    fragment.show(
                        childFragmentManager,
                        "QtyUpdateBottomSheetFragment"
                    )
                }

                // Navigate to the my list to cart screen
                4002 -> {
                    navigateSafely(
                        R.id.action_my_list_fragment_to_myListToCartFragment
                    )
                }

                3002 -> {
                    // The typed getParcelable overload exists only from API 33 (TIRAMISU); older
                    // releases fall back to the untyped call with a safe cast, so a missing or
                    // wrong-typed "data_model" yields null on every version.
                    val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        screenNavigationModel.extraData?.getParcelable(
                            "data_model",
                            MyListDealsUiModel::class.java
                        )
                    } else {
                        screenNavigationModel.extraData?.getParcelable("data_model") as? MyListDealsUiModel
                    }
                    // Both checks must pass to use the local offer lookup: a non-empty offerId
                    // (which also implies model is non-null) and an item type other than weekly
                    // specials. Weekly specials and items without an offer id go to the list-based
                    // detail screen instead, which receives the model even when it is null.
                    if (model?.offerId.isNullOrEmpty().not() && !Constants.OfferType.WEEKLY_SPECIALS.stringValue.equals(model?.itemType)) {
                        val offerDetail =
                            OffersDBManager().getOfferDetailsById(model?.offerId ?: "")
                        DealsUtils.launchOfferDetailScreen(
                            requireActivity() as MainActivity,
                            null,
                            offerDetail = offerDetail,
                            clickedOfferDetailFromMyList = model
                        )
                    } else {
                        (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(
                            deals = model,
                            isFromMyList = true
                        )
                    }
                }
            }
        }
        myListViewModel.emailMyListLiveData.observe(viewLifecycleOwner) {
            AdobeAnalytics.trackAction("my-items|products-share", HashMap())
            startEmailMyListIntent(it)
        }

        // Observe quick add products for the quick basket banner
        myListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
            // A null or empty list hides the banner. One adapter instance is shared by the banner
            // in the filled layout and the banner in the empty-list layout, so both show the same
            // products.
            if (!it.isNullOrEmpty()) {
                quickBasketBannerAdapter = QuickBasketBannerAdapter(it)
                binder?.quickBasketProductBanner?.rvQuickBascket?.adapter =
                    quickBasketBannerAdapter
                binder?.emptyListLayout?.quickBasketProductBanner?.rvQuickBascket?.adapter =
                    quickBasketBannerAdapter
                myListViewModel.showQuickBasketBanner = true
            } else {
                myListViewModel.showQuickBasketBanner = false
            }
            // The deep-link request stays pending until an emission actually shows the banner. An
            // empty or null emission leaves the flag set, so a later non-empty one still triggers
            // the navigation.
            if (launchFromQuickAddDeeplink) {
                if (myListViewModel.showQuickBasketBanner) {
                    launchFromQuickAddDeeplink = false
                    myListViewModel.quickAddBundle?.let {
                        // Navigation happens only when the direct parent is MyItemsFragment. The
                        // flag is already cleared by then, so under any other parent the request
                        // is dropped.
                        val parent =
                            if (parentFragment is MyItemsFragment) parentFragment as Fragment else null
                        (parent as MyItemsFragment?)?.navigateToQuickBasketFragment(
                            it,
                            "MY_PRODUCT_LIST",
                        )
                    }
                }
            }
        }

        mainActivityViewModel.refreshSimilarProductModelLiveData.observe(viewLifecycleOwner) {
            if (it) updateOutOfStockList()
        }

        myListViewModel.listSyncUpdated.observe(viewLifecycleOwner) {
            if (it) {
                // A completed list sync triggers a reload of the synced product list from the
                // local database.
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }

        myListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            performMyProductListToolItemClick("list-tools|cta-uncheck-all-items ")
        }

        myListViewModel.isMyListProgressBarShown().observe(viewLifecycleOwner) { isShown ->
            isShown?.let {
                // A null progress state is ignored, and a null isProgressBarShown is treated as
                // hidden.
                if (it.isProgressBarShown == true) {
                    showListV2Progress(progressTitle = it.progressTitle)
                } else {
                    dismissListV2Progress()
                }
            }
        }

        // Handle checked item updates off the main thread
        myListViewModel.checkedItemEvent.observe(viewLifecycleOwner) {
            CoroutineScope(Dispatchers.Default).launch {
                updateCheckedItem(it)
            }
        }

    }

}
