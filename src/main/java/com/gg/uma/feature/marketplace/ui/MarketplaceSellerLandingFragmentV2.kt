/*
 * Shows the marketplace seller landing screen: a RecyclerView of zones fed by
 * MkpSellerLandingV2ViewModel, with the shared MainActivityViewModel supplying cart, add-to-cart
 * and product-refresh events. onCreate reads the argument flags and registers the back callback.
 * onCreateView builds the binding, and onViewCreated starts the active-zone fetch and subscribes
 * the observers. An AEM config response triggers the initial zones, and scrolling near the end
 * pulls zones 3 to 5 in order, then the footer. Deep-link and search flags are copied into the
 * view model once, and onResume turns them into one-time redirects.
 */
package com.gg.uma.feature.marketplace.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.marketplace.AEMZonePushSection
import com.gg.uma.feature.marketplace.AisleTaxonomy
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.adapter.SellerLandingDataAdapter
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel
import com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModelFactory
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.DeepLinkMap
import com.google.android.material.appbar.AppBarLayout
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.fulfillment.dugarrival.utils.setDrawable
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMkpSellerLandingV2Binding
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements DeeplinkProtocol only through getPushSection. Zone loading, navigation routing and
 * back handling all go through the view model created in initViewModel.
 */
class MarketplaceSellerLandingFragmentV2 :
    MarketplaceBaseFragment(R.layout.fragment_mkp_seller_landing_v2), DeeplinkProtocol {
    /**
     * Assigned in initViewModel during onCreate, only when a context is attached. onCreateView and
     * every observer read it afterwards, so initViewModel must run first.
     */
    lateinit var mkpSellerLandingV2ViewModel: MkpSellerLandingV2ViewModel

    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Set at the end of onCreateView, after initViews has run. observeScreenLoadData and the cart
     * observers read it, so they must only be called from onViewCreated or later.
     */
    private lateinit var binding: FragmentMkpSellerLandingV2Binding
    var carouselValue: String? = null
    /**
     * Read from the arguments in onCreate. When true, trackStateAnalytics sends a fixed
     * global-search nav value instead of navData.
     */
    var isFromSearch: Boolean = false
    /**
     * Together with isFromHomeToPdp, this flag selects the container-pop branch of
     * handleBackPress.
     */
    var isFromGlobalSearch: Boolean = false
    var isFromHomeToPdp: Boolean = false
    /**
     * Forwarded unchanged to seller search by the cross-seller redirect in onResume.
     */
    var isFromProductCard: Boolean = false
    /**
     * A null value or the literal text "null" means no nav value is tracked.
     */
    var navData: String? = null
    /**
     * An instance field, so it survives view recreation while the fragment object is kept. A view
     * rebuilt from the back stack therefore does not copy the argument flags again.
     */
    private var argumentFlagsApplied = false

    /**
     * The callback disables itself before handleBackPress runs. That way, when handleBackPress
     * falls through to the activity's onBackPressed, the dispatcher passes the press to the next
     * handler instead of looping back here. Nothing in this class sets isEnabled back to true.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateView, which binds both view models.
        initViewModel()
        if (arguments?.containsKey("aemZoneAnalytics") == true) {
            carouselValue = arguments?.getString("aemZoneAnalytics")
        }
        // getBoolean returns false for a missing key, so the elvis fallback only matters when
        // arguments is null.
        isFromSearch = arguments?.getBoolean("isFromSearch") ?: false
        isFromGlobalSearch = arguments?.getBoolean("isFromGlobalSearch") ?: false
        isFromProductCard = arguments?.getBoolean("isFromProductCard") ?: false
        isFromHomeToPdp = arguments?.getBoolean("isFromHomeToPdp") ?: false
        navData = arguments?.getString("NAV_DATA", null)
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback
        )
        // Tracks the state at creation; onHiddenChanged tracks it again each time the fragment is
        // shown.
        trackStateAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built into a local value so initViews can configure it before the binding field is
        // assigned.
        val localBinding = FragmentMkpSellerLandingV2Binding.inflate(inflater, container, false)
        localBinding.lifecycleOwner = viewLifecycleOwner
        localBinding.viewModel = mkpSellerLandingV2ViewModel as MkpSellerLandingV2ViewModel
        localBinding.onClickListener = mkpSellerLandingV2ViewModel
        localBinding.mainViewModel = mainActivityViewModel
        // initViews also registers LiveData observers tied to viewLifecycleOwner.
        initViews(localBinding)
        binding = localBinding
        return localBinding.root
    }

    /**
     * Each argument flag is copied into the ViewModel here only for the fragment's first view,
     * not when the view is recreated or restored from saved state, and onResume() runs after this.
     * onResume() clears each flag before navigating, so only the first resume carries out the
     * redirect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the chain: the active zones come first, then the AEM config observer calls
        // fetchZoneData with no arguments to load the initial zones.
        callApi()
        observeAemConfigData()
        observeScreenLoadData()
        observeScreenNavigation()
        configureErrorObserver()
        addToCartObserver()
        // The observers above are registered for every new view. Only the flag copying below is
        // limited to the first view that has no saved state.
        if (savedInstanceState != null || argumentFlagsApplied) return
        argumentFlagsApplied = true
        if (arguments?.getBoolean("isFromGlobalSearchToSellerLanding") == true) {
            mkpSellerLandingV2ViewModel.isFromGlobalSearchToSellerLanding = true
        }
        if (arguments?.getBoolean("isFromGlobalCrossSellerSearch") == true) {
            mkpSellerLandingV2ViewModel.isNavCrossSellerEnabled = true
        }
        if (arguments?.getBoolean("isMkpPDPFlowFromDeepLink") == true) {
            mkpSellerLandingV2ViewModel.isMkpPDPDeeplinkEnabled = true
        }
        if (arguments?.getBoolean("isMkpSellerLandingFromDeepLink") == true) {
            mkpSellerLandingV2ViewModel.isMkpSellerLandingDeeplinkEnabled = true
        }
        if (arguments?.getBoolean("isMkpAisleFlowFromDeepLink") == true) {
            mkpSellerLandingV2ViewModel.isMkpCategoryAisleDeeplinkEnabled = true
        }

    }

    /**
     * Fragments switched with show/hide transactions are not recreated, so the state is tracked
     * again whenever this one becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackStateAnalytics()
        }
    }

    private fun callApi() {
        mkpSellerLandingV2ViewModel.fetchActiveZones()
    }

    private fun observeAemConfigData() {
        // A null response is ignored. Otherwise the marketplaceMainLanding section updates the
        // parity config and zone status before fetchZoneData(), with defaults, requests the
        // initial zones.
        mkpSellerLandingV2ViewModel.aemParityConfigLiveData.observe(viewLifecycleOwner, { response ->
            response?.let {
                mkpSellerLandingV2ViewModel.updateAemParityConfig(it.configurations?.marketplaceMainLanding)
                mkpSellerLandingV2ViewModel.updateZoneStatus(it.configurations?.marketplaceMainLanding)
                fetchZoneData()
            }
        })

        mkpSellerLandingV2ViewModel.handleAEMZoneClick.observe(viewLifecycleOwner, { deeplinkCtaModel ->
            val section = if (deeplinkCtaModel?.ctaLinkType != null && deeplinkCtaModel.ctaLinkType.equals("appscreen", ignoreCase = true)) {
                AEMZonePushSection.pushSectionForSellerLanding(deeplinkCtaModel)
            } else {
                AEMZonePushSection.pushSectionForCrossSellerOrWalledSearchOrDefaultSearch(deeplinkCtaModel)
            }

            // The grandparent is passed only when it is a DashBoardFragment, otherwise null.
            // extraBundle calls the cross-seller resolver again: when that returns
            // "ctatypeaisles", the category-tile bundle is used, otherwise the link's MKP aisle
            // bundle. For example, title "Deals" and ctaText "Shop" give nav_data
            // "cta:marketplace-landing:seller-listing|link|Deals:Shop"; a null title is written as
            // "null".
            DeepLinkMap.deepLinkNavigation(
                section, view, this@MarketplaceSellerLandingFragmentV2,
                parentFragment?.parentFragment as? DashBoardFragment,
                mapOf(
                    "productModel" to deeplinkCtaModel,
                    "data_model" to deeplinkCtaModel?.ctaLink?.query,
                    "extraBundle" to if (AEMZonePushSection.pushSectionForCrossSellerOrWalledSearchOrDefaultSearch(
                            deeplinkCtaModel
                        ) == "ctatypeaisles")
                    AEMZonePushSection.getExtraBundleDataForCategoryTileClick(deeplinkCtaModel)
                    else deeplinkCtaModel?.ctaLink?.getAislesBundleForMKP(),
                    "isAEMZoneClick" to true,
                    "program_type" to deeplinkCtaModel?.programType,
                    "is_from_mkp_redesign" to true,
                    "nav_data" to "cta:marketplace-landing:seller-listing|link|".plus(deeplinkCtaModel?.title).plus(":").plus(deeplinkCtaModel?.ctaText)
                ),parentFragmentManager
            )

        })

        // Each false emission while the seller-landing deep-link flag is set launches
        // navigateFromAemConfig on the main thread, so the redirect waits until loading finishes.
        mkpSellerLandingV2ViewModel.showShimmerView.observe(viewLifecycleOwner) { shimmerView ->
            if (!shimmerView) {
                if (mkpSellerLandingV2ViewModel.isMkpSellerLandingDeeplinkEnabled) {
                    CoroutineScope(Dispatchers.Main).launch {
                        navigateFromAemConfig()
                    }
                }
            }
        }
        observerProductListToBeRefresh()
    }

    private fun configureErrorObserver() {
        // Only the FAILED status opens the dialog; every other status is ignored here.
        mkpSellerLandingV2ViewModel.apiStatusLiveData.observe(viewLifecycleOwner) { objectResource ->
            if (objectResource.status === DataWrapper.STATUS.FAILED) {
                displayErrorDialog(objectResource.errorCode, objectResource.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cross-seller redirect waits 2000 ms with its flag still set, so the view model keeps
        // suppressing other navigation. The first redirect that then finds the flag set clears it
        // and opens seller search with the original arguments; one started by a second resume
        // within the delay finds it cleared and does nothing. The explicit booleans and
        // searchQuery are written after putAll(), so they replace any copies that came from the
        // arguments.
        if (mkpSellerLandingV2ViewModel.isNavCrossSellerEnabled) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                view?.let {
                    if (!mkpSellerLandingV2ViewModel.isNavCrossSellerEnabled) return@launch
                    mkpSellerLandingV2ViewModel.isNavCrossSellerEnabled = false
                    Navigation.findNavController(it)
                        .navigate(R.id.sellerSearchFragment, Bundle().apply {
                            putAll(arguments)
                            putBoolean("isFromSellerList", true)
                            putBoolean("isFromGlobalCrossSellerSearch", true)
                            putBoolean("isFromProductCard", isFromProductCard)
                            putString("searchQuery", arguments?.getString("searchQuery"))
                        })
                }
            }
        }

        // The flag is cleared inside the coroutine before navigating, so a later resume does not
        // open the product page again. The arguments are forwarded with isFromSellerList
        // overridden to false.
        if (mkpSellerLandingV2ViewModel.isMkpPDPDeeplinkEnabled) {
            CoroutineScope(Dispatchers.Main).launch {
                mkpSellerLandingV2ViewModel.isMkpPDPDeeplinkEnabled = false
                view?.let {
                    Navigation.findNavController(it)
                        .navigate(R.id.productDetailsFragment, Bundle().apply {
                            putAll(arguments)
                            putBoolean("isFromSellerList", false)
                        })
                }
            }
        }

        // Forwards the original arguments to the seller landing destination, with isFromSearch
        // forced to false.
        if (mkpSellerLandingV2ViewModel.isFromGlobalSearchToSellerLanding) {
            CoroutineScope(Dispatchers.Main).launch {
                mkpSellerLandingV2ViewModel.isFromGlobalSearchToSellerLanding = false
                view?.let {
                    Navigation.findNavController(it)
                        .navigate(R.id.sellerLandingFragment, Bundle().apply {
                            putAll(arguments)
                            putBoolean("isFromSearch", false)
                        })
                }
            }
        }
        if (mkpSellerLandingV2ViewModel.isMkpCategoryAisleDeeplinkEnabled) {
            // Falls back to an empty string when the key is missing. For example, "1_2_3" has two
            // separators and maps to L3. An id with no separator, or with more than three, gets no
            // aisleTaxonomy entry, and shelfId is still set.
            val categoryId = arguments?.getString("categoryId", "")
            CoroutineScope(Dispatchers.Main).launch {
                mkpSellerLandingV2ViewModel.isMkpCategoryAisleDeeplinkEnabled = false
                view?.let {
                    Navigation.findNavController(it)
                        .navigate(R.id.sellerL3Fragment, Bundle().apply {
                            putAll(arguments)
                            putBoolean("isFromSellerList", true)
                            putString("shelfId", categoryId)
                            // The taxonomy level follows the number of '_' separators in the category id
                            when (categoryId?.count { it == '_' }) {
                                1 -> putString("aisleTaxonomy", AisleTaxonomy.L2.value)
                                2 -> putString("aisleTaxonomy", AisleTaxonomy.L3.value)
                                3 -> putString("aisleTaxonomy", AisleTaxonomy.L4.value)
                            }
                        })
                }
            }
        }
    }

    /**
     * Display error message to user
     */
    private fun displayErrorDialog(errorId: String?, errorMsg: String?) {
        // Try again re-arms the view model with callApiOnRetry and then refetches the active
        // zones. Go back runs the same path as the back button. Both buttons log their own action,
        // and the error itself is logged once each time the dialog is shown.
        displayError(
            null,
            errorMsg, { dialog, _ ->
                mkpSellerLandingV2ViewModel.callApiOnRetry()
                callApi()
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_SELLER_LISTING_MODAL_CLICK_TRY_AGAIN",
                    errorId,
                    errorMsg
                )
            }, { dialog, _ ->
            handleBackPress()
            MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                "ACTION_SELLER_LISTING_MODAL_CLICK_GO_BACK",
                errorId,
                errorMsg
            )
        }, Gravity.CENTER,
            null,
            getString(R.string.go_back_text)
        )
        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
            "ACTION_SELLER_LISTING_ERROR",
            errorId,
            errorMsg
        )
    }

    /**
     * Works on the parameter rather than the binding field, because onCreateView calls it before
     * binding is assigned.
     */
    fun initViews(localBinding: FragmentMkpSellerLandingV2Binding) {
        localBinding.viewModel = mkpSellerLandingV2ViewModel
        localBinding.mkpSellerImgBack.setOnClickListener {
            handleBackPress()
        }
        // Keeps the cart counter's accessibility text current. addToCartObserver also sets it on
        // the same event and refreshes the carousels.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            localBinding.counterContentDescription =
                mainActivityViewModel.cartItemContentDescription()
        }

        // An offset of 0 means fully expanded, which hides the toolbar search icon. An absolute
        // offset of at least totalScrollRange means fully collapsed, which shows it. In between,
        // the last visibility stays: with a range of 300, an offset of -150 changes nothing.
        localBinding.mkpSellerAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                localBinding.mkpSellerIvSearch.visibility = View.GONE
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                localBinding.mkpSellerIvSearch.visibility = View.VISIBLE
            }
        })

        // Loads the landing image when the view model already has a URL; otherwise it shows the
        // same drawable that serves as the placeholder.
        mkpSellerLandingV2ViewModel.mkpLandingData?.mkpLanding?.imageUrl?.let {
            localBinding.ivMkpLanding.loadImageFromUrl(
                it,
                placeHolder = R.drawable.ic_shipping_order_minimum
            )
        } ?: run {
            context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_shipping_order_minimum)
                    ?.let { it1 -> localBinding.ivMkpLanding?.setDrawable(it1) }
            }
        }
    }

    private fun initViewModel() {
        context?.let {
            // Scoped to this fragment through the factory, so it is kept across configuration
            // changes. MainActivityViewModel below is scoped to the activity and shared with other
            // screens.
            mkpSellerLandingV2ViewModel = ViewModelProvider(
                this,
                MkpSellerLandingV2ViewModelFactory()
            ).get(MkpSellerLandingV2ViewModel::class.java)
        }
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    private fun observeScreenNavigation() {
        // Routes navigation events from the view model by action id. Unmatched ids are ignored.
        mkpSellerLandingV2ViewModel.screenNavigationObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                R.id.action_homeFragment_to_umaWebview -> {
                    view?.let {
                        val bundle = Bundle().apply {
                            // Opens the marketplace FAQ page in the app webview, titled and
                            // colored for marketplace, with the MKP page flag set.
                            putParcelable("url",
                                WebviewData(
                                    AllWebviewUrl.getMkpFaqURL(),
                                    requireContext().getString(R.string.marketplace_FAQs),
                                    R.color.marketplace_color
                                ))
                            putBoolean("CHANGES_FOR_MKP_RELATED_PAGE_FLAG", true)
                        }
                        navigateSafely(
                            R.id.action_homeFragment_to_umaWebview,
                            bundle
                        )
                    }
                }

                R.id.action_mkpLandingFragmentV2_to_sellerLandingFragment -> {
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(R.id.sellerLandingFragment)
                    }
                }
                R.id.action_mkpLandingFragmentV2_to_sellerSearchFragment -> {
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(R.id.sellerSearchFragment, Bundle().apply {
                                putBoolean("isFromSellerList", true)
                            })
                    }
                }
                // Action value 3043 opens the cart and 3086 opens the seller list sheet.
                3043 -> {
                    openCartPage()
                }
                3086 -> {
                    openSellerListBottomSheet()
                }
            }
        }
    }

    /**
     * When the screen came from global search or home-to-PDP, the container pops its stack,
     * telling it whether a ProductDetailsFragment is current, and the activity updates its screen
     * transition. Otherwise an onboarding fragment in the container is popped, inclusively, by its
     * class-name tag and nothing else happens. Without one, or without a BaseContainerFragment
     * parent, the press goes to the activity.
     */
    fun handleBackPress() {
        if (isFromGlobalSearch || isFromHomeToPdp) {
            (parentFragment as? BaseContainerFragment)?.let {
                it.popBackStack(Utils.getCurrentFragment(mainActivity) is ProductDetailsFragment)
            }
            mainActivity?.handleScreenTransition(Utils.getCurrentFragment(mainActivity))
        } else {
            (parentFragment as? BaseContainerFragment)?.let {
                it.childFragmentManager.apply {
                    if (findFragmentByTag(MarketPlaceOnBoardingFragment::class.java.name) != null) {
                        (parentFragment as? BaseContainerFragment)?.popBackStack(
                            MarketPlaceOnBoardingFragment::class.java.name,
                            true
                        )
                        return
                    }
                }
                requireActivity().onBackPressed()
            } ?: requireActivity().onBackPressed()
        }
    }



    /**
     * With no zone and no priority flag, the initial zones are fetched. fetchZoneData(4) fetches
     * zone 4. A null zone with priorityZone true does nothing.
     */
    private fun fetchZoneData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        if (zoneNumber.isNull() && priorityZone != true) {
            mkpSellerLandingV2ViewModel.fetchInitialZones()
        } else {
            zoneNumber?.let {
                mkpSellerLandingV2ViewModel.fetchZoneData(it)
            }
        }
    }

    private fun observeScreenLoadData() {
        // Triggers paging once the last visible row is within two rows of the end. With 10 items,
        // last visible index 7 gives 9 < 10, so nothing happens; index 8 gives 10 >= 10, which
        // loads. zoneLoaded is cleared first, so further scroll callbacks skip loading until the
        // view model sets it true again.
        binding.rvSellerLanding.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount: Int = layoutManager.getItemCount()
                val endHasBeenReached: Boolean =
                    layoutManager.findLastVisibleItemPosition() + 2 >= totalItemCount

                if (mkpSellerLandingV2ViewModel.zoneLoaded && endHasBeenReached) {
                    mkpSellerLandingV2ViewModel.zoneLoaded = false
                    loadZoneOnScroll()
                }

                // Check impressions of Google Ad when scrolled
                recyclerView.checkGoogleAdViewImpressions(
                    ScrollAdImpressionListener(this@MarketplaceSellerLandingFragmentV2)
                );
            }
        })
    }

    private fun loadZoneOnScroll() {
        // The first matching case wins. Zone 3 needs no data yet, a "zone3" entry in zoneData and
        // no zone call made. Zones 4 and 5 also need the previous zone not to have failed. For
        // example, with zone 3 in zoneDataMap, "zone4" listed and zone 3 not failed, the next zone
        // is 4.
        val nextZone = when {
            mkpSellerLandingV2ViewModel.zoneDataMap[3] == null && mkpSellerLandingV2ViewModel.zoneData.contains(
                "zone3"
            ) && !mkpSellerLandingV2ViewModel.zoneApiCalled -> 3
            mkpSellerLandingV2ViewModel.zoneDataMap[4] == null && mkpSellerLandingV2ViewModel.zoneData.contains(
                "zone4"
            ) && !mkpSellerLandingV2ViewModel.zone3StatusFailed -> 4
            mkpSellerLandingV2ViewModel.zoneDataMap[5] == null && mkpSellerLandingV2ViewModel.zoneData.contains(
                "zone5"
            ) && !mkpSellerLandingV2ViewModel.zone4StatusFailed -> 5
            else -> null
        }

        if (nextZone == null) {
            // No more zone calls are needed, set the footer data
            mkpSellerLandingV2ViewModel.setFooterData()
        } else {
            // Fetch the next available zone
            fetchZoneData(nextZone)
        }
    }

    private fun addToCartObserver() {
        // Resolves the seller by id into the shared SellerDataHelper selection, then opens the
        // add-to-cart sheet with that seller's fees and thresholds. The price is converted with
        // toString, so a null price becomes "null". Results come back under the cart result key.
        mainActivityViewModel.marketplaceAddToCartNav.observe(viewLifecycleOwner) {
            SellerDataHelper.selectedSellerItemUiModel = SellerDataHelper.getSellerById(it.seller?.sellerId)
           val bottomSheet = SellerAddToCartBottomSheet.newInstance(
                sellerId = SellerDataHelper.selectedSellerItemUiModel?.sellerId,
                sellerName = SellerDataHelper.selectedSellerItemUiModel?.sellerName,
                itemPriceAmount = it.price.toString(),
                minimumAmount = SellerDataHelper.selectedSellerItemUiModel?.minOrderAmount,
                shippingAmount = SellerDataHelper.selectedSellerItemUiModel?.shippingFee,
                domesticShippingFree = SellerDataHelper.selectedSellerItemUiModel?.domesticShippingFreeThreshold,
                crossSellerSearchProduct = mainActivityViewModel.isCrossSellerSearchProduct,
                isSellerLandingPageVisible = mainActivityViewModel.isSellerLandingPageVisible
            )
            bottomSheet.show(childFragmentManager, "AddToCartFragment")
            bottomSheet.setFragmentResultListener(
                "cart_result_request_key",
                AddToCartResultListener(this@MarketplaceSellerLandingFragmentV2)
            )
        }

        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.counterContentDescription =
                mainActivityViewModel.cartItemContentDescription()
            // A null adapter skips the refresh. A non-null one is assumed to be a
            // SellerLandingDataAdapter.
            binding.rvSellerLanding.adapter?.apply {
                (this as SellerLandingDataAdapter).refreshProductCarousels()
            }
        }

        // Every emission opens a new email sign-up dialog.
        mainActivityViewModel.marketplaceEmailAlertNav.observe(viewLifecycleOwner) {
            EmailSignUpFragment().show(childFragmentManager, "EmailSignUpFragment")
        }
    }

    private fun observerProductListToBeRefresh() {
        // Success refreshes only the listed product ids, and an empty or null list is ignored.
        // Failure refreshes only the failed product's card.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UpdateProductListState.Success -> {
                    if (!state.productIdList.isNullOrEmpty()) {
                        (binding.rvSellerLanding?.adapter as SellerLandingDataAdapter).refreshCarousalState(
                            state.productIdList
                        )
                    }
                }

                is UpdateProductListState.Failure -> {
                    (binding.rvSellerLanding?.adapter as SellerLandingDataAdapter).refreshCarousalState(
                        listOf(
                            state.productModel.id
                        ))
                }

            }
        }
    }

    private fun openSellerListBottomSheet() {
        // The nav_data joins the browse-by-seller and see-all texts after the seller-listing
        // prefix, in the same format as AEM zone clicks.
        val bottomSheet = SellerListBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean("isFromSellerLanding", true)
        bundle.putString(
            "nav_data",
            "cta:marketplace-landing:seller-listing|link|" + resources.getString(R.string.mkp_browse_by_seller_txt) + ":" + resources.getString(
                R.string.see_all
            )
        )
        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, "SellerListBottomSheet")
    }

    /**
     * A search entry sends the fixed global-search value. Otherwise navData is sent unless it is
     * null or "null", in which case the map goes out empty.
     */
    private fun trackStateAnalytics () {
        val data = hashMapOf<DataKeys,Any>()
        if (isFromSearch) {
            data[DataKeys.NAV] = "cta:global-search|banner|find-more"
        } else {
            val navData = this.navData
            if (navData != null && navData != "null") {
                data[DataKeys.NAV] = navData
            }
        }
        MarketplaceAnalyticsHelper().marketPlaceTrackState(
            "SELLER_LIST", data
        )
    }

    /**
     * Returns a fixed section name that DeeplinkProtocol reads for this screen.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }

}
