/*
 * Hosts the Compose clipped-deals screen inside a fragment and connects it to two view models: one
 * of its own and one shared across the activity. The composable reports scroll position back,
 * which updates the sticky-banner flag and, when the parent is a DealsFragment, its member QR code
 * visibility. LiveData observers turn view-model navigation events into screens opened on the
 * activity or on ancestor containers, show errors, and refresh eligible products when the activity
 * reports a list update. Becoming visible or reloading asks the view model to refresh clipped
 * deals. The composition is disposed with the view.
 */
package com.gg.uma.feature.wallet.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelFactory
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelV2
import com.gg.uma.ui.compose.deals.NewClippedDealsScreen
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

const val TAG_NEW_CLIPPED_DEALS = "new_clipped_deals"

/**
 * This fragment class is used for Clipped deals items list
 */
class ClippedDealsFragV2 :
    DealsBaseFragment(R.layout.fragment_clipped_deals_v2),
    DeeplinkProtocol {

    /**
     * ViewModel instance for the clipped deals screen
     */
    private val clippedDealsViewModel: ClippedDealsViewModelV2 by lazy {
        // This is created lazily on first access, which is initViewModel in onCreate. It is scoped
        // to this fragment's own store, so it survives configuration changes but is not shared.
        val viewModelFactory = ClippedDealsViewModelFactory(requireContext())
        ViewModelProvider(viewModelStore, viewModelFactory).get(ClippedDealsViewModelV2::class.java)
    }

    /**
     * Activity scoped MainActivityViewModel instance
     */
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        // The view model is scoped to the activity, so list-sync state and refresh triggers are
        // shared with other fragments of MainActivity.
        MainActivityViewModel.Factory()
    }

    private val pushSection: String = "clipdeals"

    /**
     * This flag holds the latest scroll state reported by the composable: true while the list is
     * at its top.
     */
    var shouldShowBottomStickyBanner = true

    /**
     * This is assigned in onCreateView and used in onDestroyView. Calling it before a view exists
     * would throw.
     */
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val scope = this
        // The parent is resolved once per view creation. When this fragment sits under another
        // parent, the scroll callback only updates the banner flag.
        val dealsFrag =
            if (parentFragment != null && parentFragment is DealsFragment) parentFragment as DealsFragment?
            else null

        val contentView = ComposeView(scope.requireContext()).apply {
            setContent {
                NewClippedDealsScreen(
                    clippedDealsViewModel,
                    mainActivityViewModel,
                ) { isScrolledToTop ->
                    LogAdapter.debug("new_clipped_deals", "onScrollPositionChanged() called with isScrolledToTop $isScrolledToTop")
                    shouldShowBottomStickyBanner = isScrolledToTop
                    dealsFrag?.setQrMemberCodeVisibilityFromClippedDealsScreen(isScrolledToTop)
                }
            }
        }
        composeView = contentView
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
    }

    /**
     * Init view model
     */
    private fun initViewModel() {
        // This reads both view models, forcing creation of the lazy one, and gives it the activity
        // view model's parseModel function by reference.
        clippedDealsViewModel.setUpdateProductModelFunction(mainActivityViewModel::parseModel)
    }

    override fun getAnalyticsScreenName(): PagePath {
        // When embedded in DealsFragment, an empty PagePath is returned; standalone, the wallet
        // clipped-deals path is used.
        return if (parentFragment != null && parentFragment is DealsFragment) {
            PagePath()
        }else {
            PagePath(
                action = "shop",
                pageTitle = "wallet",
                pageSubTitle = "clipped-deals",
            )
        }
    }

    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)

        // A timer is started and the data refreshed only when the screen becomes visible. Hiding
        // the screen triggers neither.
        if (isVisible) {
            startTimer("Clip Deals View Metric",TimerType.APPDYNAMICS_NAME_ONLY)
            clippedDealsViewModel.refreshClippedDeals()
        }
        // With accessibility enabled, the view model is told about both showing and hiding.
        if (Utils.isAdaEnabled()) {
            clippedDealsViewModel.sendAccessibilityFocus(isVisible)
        }
    }

    /**
     * Observe data from view model
     */
    private fun setUpObservers() {
        clippedDealsViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { message ->
            if (message == getString(R.string.internet_not_enabled)) {
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            } else {
                showErrorAlertDialog(message.orEmpty())
            }
        }

        clippedDealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenData: ScreenNavigation ->
            when (screenData.screenNavigationAction) {
                // Open the offer details screen
                3002 -> {
                    // From API 33 the typed getParcelable is used. On older versions the untyped
                    // result is safe-cast, giving null if it is not a DealUiModel.
                    val dealUiModel: DealUiModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        screenData.extraData?.getParcelable("data_model", DealUiModel::class.java)
                    } else {
                        screenData.extraData?.getParcelable("data_model") as? DealUiModel
                    }
                    // The deal model and the locally stored offer details for its id are both
                    // passed to the shared launcher.
                    val nationalOfferModel = OffersDBManager().getOfferDetailsById(dealUiModel?.id ?: "")
                    DealsUtils.launchOfferDetailScreen(
                        activity = requireActivity() as MainActivity,
                        model = dealUiModel,
                        modelOffer = nationalOfferModel,
                    )
                }
                // Launch the behavioral states navigation from the dashboard
                3079 -> {
                    screenData.extraData?.let { data ->
                        val model: DealUiModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            data.getParcelable("data_model") as? DealUiModel
                        }
                        model?.let {
                            // This walks three fragment levels up. requireParentFragment throws if
                            // the third level has no parent, and the navigation runs only when
                            // that ancestor is the DashBoardFragment.
                            val dealsFragment = parentFragment?.parentFragment?.requireParentFragment()
                            if (dealsFragment is DashBoardFragment) {
                                dealsFragment.launchBehavioralStatesNav(
                                    qualificationBehavior = model.qualificationBehavior ?: "",
                                )
                            }
                        }
                    }
                }
                // Navigate to the deals screen of the hosting container
                3092 -> {
                    // This walks two levels up to the hosting container. Each known container type
                    // uses its own way of reaching the deals screen, and any other type does
                    // nothing.
                    when (val dealsFragment = this@ClippedDealsFragV2.parentFragment?.requireParentFragment()) {
                        is DashBoardFragment -> {
                            dealsFragment.setScreenUiReset(0)
                            // The dashboard is reset first, then switched to the deals container
                            // tab.
                            dealsFragment.setBottomNavigationViewTab(R.id.dealsContainerFragment)
                        }
                        is MyItemsContainerFragment -> dealsFragment.navToDealsFragment()
                        is DealsContainerFragment -> dealsFragment.navToAllDealsFragment()
                    }

                }

                else -> {
                    // DO NOTHING
                }
            }
        }

        observerProductListToBeRefresh()
    }

    // Triggered when the update own lists api succeeds or fails for offers
    private fun observerProductListToBeRefresh() {
        // Success refreshes only when its id list is non-empty. Failure refreshes the single
        // failed product, or an empty list if that product has no id. Either way, the resulting
        // products are pushed back to the activity view model's list-sync data.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { updateProductListState ->
            when (updateProductListState) {
                is UpdateProductListState.Success -> {
                    LogAdapter.debug("new_clipped_deals", "Inside triggerProductListToBeRefresh callback with UpdateProductListState = Success, productIdList = ${updateProductListState.productIdList.toString()}")
                    if (!updateProductListState.productIdList.isNullOrEmpty()) {
                        clippedDealsViewModel.refreshEligibleItemsList(updateProductListState.productIdList, isToDisplayCarouselProductCard = true) { productList ->
                            mainActivityViewModel.updateMyListSyncData(productModel = productList)
                        }
                    }
                }

                is UpdateProductListState.Failure -> {
                    LogAdapter.debug("new_clipped_deals", "Inside triggerProductListToBeRefresh callback with UpdateProductListState = Failure, productModel = ${updateProductListState.productModel}")
                    clippedDealsViewModel.refreshEligibleItemsList(listOfNotNull(updateProductListState.productModel.id), isToDisplayCarouselProductCard = true) { productList ->
                        mainActivityViewModel.updateMyListSyncData(productModel = productList)
                    }
                }
            }
        }
    }

    /**
     * This is the same refresh as becoming visible, but without starting the metric timer.
     */
    override fun reloadData() {
        clippedDealsViewModel.refreshClippedDeals()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here releases the composition tied to the destroyed view. The same fragment
        // can create a new ComposeView later.
        composeView.disposeComposition()
    }

    override fun getPushSection(): String = pushSection
}
