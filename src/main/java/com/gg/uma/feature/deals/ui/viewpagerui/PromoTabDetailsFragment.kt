/*
 * Shows the promo tab of a deals view pager as a two-column grid of promo cards backed by
 * PromoViewModel, with pull-to-refresh, coupon copying and navigation driven by view-model events.
 * The view model is created in onCreate, before onViewCreated binds it to the layout. Data is
 * fetched when the tab is swiped into view, on pull-to-refresh, through reloadData, and on resume
 * after onStop has set isAppWentToBg. Pull-to-refresh is switched off when a fetch starts and
 * switched back on when showProgressLiveData turns false or an error arrives. Carousel click
 * events are routed to deep links, web pages or partner webviews depending on feature flags and
 * login state.
 */
package com.gg.uma.feature.deals.ui.viewpagerui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.adapter.PromoViewPagerAdaptor
import com.gg.uma.feature.deals.uimodel.HealthOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.OnlineExclusiveOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.deals.viewmodel.PromoViewModel
import com.gg.uma.feature.deals.viewmodel.PromoViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPromoBinding
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

@Suppress("DEPRECATION")
class PromoTabDetailsFragment : DealsBaseFragment(R.layout.fragment_promo) {

    companion object {
        val TAG = "PromoTabDetailsFragment"
        private const val SPAN_SIZE_PROMO_SMALL_CARD = 1
        private const val SPAN_SIZE_PROMO_LARGE_CARD = 2
        /**
         * With two spans per row, a large card (span 2) fills a whole row while small cards (span
         * 1) sit two to a row.
         */
        private const val TOTAL_SPAN_SIZE_PROMO_CARD = 2  //Change this value if layout changes on screen
    }
    /**
     * Nullable because it is only assigned in onViewCreated; every use goes through a safe call,
     * so uses before that do nothing.
     */
    private var binder: FragmentPromoBinding? = null

    private lateinit var promoViewModel: PromoViewModel
    // Set in onStop so that onResume refreshes the promo list
    private var isAppWentToBg = false
    /**
     * Label attached to the clip data when a coupon code is copied.
     */
    private val COUPON_TAG = "Coupon"

    /**
     * Scoped to the activity, so the dashboard view model is shared with whatever else uses it in
     * that activity; here it shows and dismisses snackbars. LazyThreadSafetyMode.NONE skips
     * locking, which only holds up when it is read on the main thread.
     */
    private val appViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(
                requireContext().applicationContext
            )
        )[DashboardViewModel::class.java]
    }

    /**
     * Read once on first use, so later flag changes are not seen through this property, while the
     * sign-in check in the partner offer branch reads the flag directly each time.
     */
    private val isPartnerOffersV2Enabled by lazy { UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the observe call below, because promoViewModel is lateinit and reading
        // it first would throw.
        initViewModel()
        // Observed with the fragment itself as owner, so the subscription outlives any one view; a
        // null promo code leads to no navigation.
        promoViewModel.showPromoDetailsPage.observe(
            this
        ) { promoCode: PromoCode? -> navigateToPromoDetailsScreen(promoCode) }

    }

    /**
     * On true, the tab has just become visible: the list is refetched and pull-to-refresh is
     * disabled until loading ends. On false, tooltips are turned off and any dashboard snackbar is
     * dismissed. The isAdded check matters because appViewModel calls requireActivity, which
     * throws when detached.
     */
    override fun screenVisible(screenSwipe: Boolean) {
        super.screenVisible(screenSwipe)
        if(isAdded) {
            if (screenSwipe) {
                setCurrentlyVisiblePageName("promo")
                binder?.swipeRefreshPromoList?.isEnabled = false
                promoViewModel.fetchPromoDataList()
                binder?.promoRecyclerView?.smoothScrollBy(0, 1)
            } else {
                Utils.enableProductCardsTooltips(false)
                appViewModel.dismissSnackBarMessage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = DataBindingUtil.bind(view)
        binder?.apply {
            viewmodel = promoViewModel
            lifecycleOwner = viewLifecycleOwner

            setIconForSwipeRefresh(swipeRefreshPromoList)

            // Starts disabled; the showProgressLiveData observer enables it once the first load
            // reports false.
            swipeRefreshPromoList.isEnabled = false
            swipeRefreshPromoList.setOnRefreshListener {
                // With a network, a forced fetch starts only when progress is exactly false, so a
                // null or true value ignores the pull. Without a network, the spinner stops, the
                // loading flag is reset and an alert is shown, leaving the control enabled for a
                // retry.
                val networkAvailable = NetworkUtil.isNetworkAvailable(requireContext())
                when{
                    networkAvailable -> {
                        if(promoViewModel.showProgressLiveData.value == false){
                            swipeRefreshPromoList.isRefreshing = false
                            promoViewModel.fetchPromoDataList(true)
                            swipeRefreshPromoList.isEnabled = false
                        }
                    }
                    else -> {
                        swipeRefreshPromoList.isRefreshing = false
                        promoViewModel.promosLoadingState = false
                        showErrorAlertDialog(getString(R.string.internet_not_enabled))
                    }
                }
            }


            val gridLayoutManager = GridLayoutManager(context, TOTAL_SPAN_SIZE_PROMO_CARD)
            // Asks the adapter for the item at each position. Large cards and the three carousel
            // types take both spans, and anything else takes one, including a null item when the
            // adapter is not a PromoViewPagerAdaptor. Example: [small, small, large, small] lays
            // out as small+small, then large, then small alone.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val dataItem = (promoRecyclerView.adapter as? PromoViewPagerAdaptor)?.getDataItem(position)
                    return when (dataItem) {
                        is PromoLargeCardUiModel, is HealthOffersCarouselUiModel,
                        is PartnerOffersCarouselUiModel, is OnlineExclusiveOffersCarouselUiModel ->
                            SPAN_SIZE_PROMO_LARGE_CARD

                        else -> SPAN_SIZE_PROMO_SMALL_CARD
                    }
                }
            }
            promoRecyclerView.layoutManager = gridLayoutManager

        }

        // Each coupon message is both shown as a snackbar and copied to the clipboard as the same
        // string.
        promoViewModel.showCouponCopiedMessage.observe(viewLifecycleOwner) {
            appViewModel.showSnackBarMessage(it)
            copyCouponToClipboard(it)
        }

        // Only false acts here; true leaves the control as it is, since disabling is done where
        // fetches start.
        promoViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if(!it) binder?.swipeRefreshPromoList?.isEnabled = true
        }

        observePromoOffersCarouselNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Refetches only after the fragment was stopped, not on the first resume, and skips it
        // while a load is running. The flag is cleared either way, so a later resume without a
        // stop does not refetch.
        if(isAppWentToBg){
            if(promoViewModel.showProgressLiveData.value == false) promoViewModel.fetchPromoDataList()
        }
        isAppWentToBg = false
    }

    private fun observePromoOffersCarouselNavigation() {
        // Dispatches on the type of the emitted value. VIEW_ALL does nothing unless partner offers
        // are enabled, and then picks the FreshPass offer type for subscribed or suspended users
        // and the default type otherwise.
        promoViewModel.navigateToDeeplinkScreen.observe(viewLifecycleOwner) { ctaLink ->
            when (ctaLink) {
                PromoCarouselClickEvent.VIEW_ALL -> {
                    if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
                        val offerType = if (FPUtils.isFreshPassSubscribed() || FPUtils.isFpSuspendedUser())
                            PartnerPromoOfferType.B4U_FRESH_PASS
                        else
                            PartnerPromoOfferType.B4U_DEFAULT

                        handleDeepLinkNavigation(
                            "partneroffer", mapOf(
                                "PARTNER_PROMO_OFFER_TYPE" to offerType,
                                "NAV_DATA" to FPUtils.assembleAnalyticsData("cta:%s|link|view-all")
                            )
                        )
                    }
                }

                is PromoOffersUiModel -> {
                    // Tracked before the login check, so the tap is recorded even when the user is
                    // sent to sign in.
                    LoyaltyAnalytics.trackActionLoyalty(String.format("promo-partner-offers|%s", ctaLink.title))
                    // Guests are sent to sign in only with the V2 flag on. Otherwise V2 opens the
                    // partner webview; without V2, http or https links open as a web page and any
                    // other link becomes a landing-page deep link with an empty data list.
                    if (
                        !LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn &&
                        UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()
                    ) {
                        (activity as? MainActivity)?.launchSignInToContinue(false)
                    } else {
                        if (isPartnerOffersV2Enabled) {
                            PartnerWebviewHelper.createPartnerWebview(
                                Constants.Partner.PARTNER_OFFER,
                                promoOffersUiModel = ctaLink
                            )
                        } else {
                            if(URLUtil.isNetworkUrl(ctaLink.ctaLink)) {
                                Util.openWebPage(Settings.GetSingltone().appContext, ctaLink.ctaLink)
                            }
                            else{
                                val productModel = AEMZoneUiModel(
                                    ctaLandingPgTitle = ctaLink.ctaLandingPgTitle,
                                    dataList = emptyList(),
                                    ctaLink = AEMCTALinkModel(ctaLink.ctaLink)
                                )
                                handleDeepLinkNavigation(
                                    "landing-page", mapOf(
                                        "productModel" to productModel
                                    )
                                )
                            }
                        }

                    }
                }

                is HealthOffersCarouselUiModel -> {
                    // Health and online-exclusive carousels navigate only with V2 enabled;
                    // otherwise the click has no effect.
                    if (isPartnerOffersV2Enabled) {
                        handleDeepLinkNavigation("healthoffer", mapOf("HEALTH_OFFERS_CAROUSEL_MODEL" to ctaLink))
                    }
                }

                is OnlineExclusiveOffersCarouselUiModel -> {
                    if (isPartnerOffersV2Enabled) {
                        handleDeepLinkNavigation("onlinexclusive", mapOf("ONLINE_EXCLUSIVE_CAROUSEL" to true))
                    }
                }

                else -> handleDeepLinkNavigation(ctaLink as? String ?: "")
            }
        }
    }

    /**
     * Forwards the type and bundle together with the current view, this fragment, the current UMA
     * fragment when it is a DashBoardFragment (null otherwise) and the parent fragment manager.
     */
    private fun handleDeepLinkNavigation(type: String, bundleData :Map<String, Any?> = emptyMap()) {
        DeepLinkMap.deepLinkNavigation(type, view, this, com.gg.uma.api.util.Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment,bundleData, parentFragmentManager)
    }

    private fun copyCouponToClipboard(coupon: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(COUPON_TAG, coupon)
        clipboard.setPrimaryClip(clip)
    }

    private fun navigateToPromoDetailsScreen(promoCode: PromoCode?) {
        promoCode?.let { navigateToPromoDetailScreen(it) }

    }

    override fun reloadData() {
        // Forces a fetch like pull-to-refresh, but without checking whether a load is already
        // running.
        promoViewModel.fetchPromoDataList(true)
    }

    override fun onStop() {
        super.onStop()
        // Marks that the next onResume should refetch the promo list.
        isAppWentToBg = true
    }

    private fun initViewModel() {
        // Uses this fragment's own viewModelStore, so the promo view model lives only as long as
        // this fragment, not the activity.
        context?.apply {
            promoViewModel = ViewModelProvider(
                viewModelStore,
                PromoViewModelFactory(this)
            )[PromoViewModel::class.java]
        }

        // The dialog appears only while the fragment is visible, but pull-to-refresh is re-enabled
        // on every error so the user can retry.
        promoViewModel.errorMessageLiveDataObserver.observe(this) {
            if (isFragmentVisible()) showErrorAlertDialog(it!!)
            binder?.swipeRefreshPromoList?.isEnabled = true
        }
    }

    private fun navigateToPromoDetailScreen(promoCode: PromoCode) {
        val promoCodeDetailsFragment = PromoCodeDetailsFragment.newInstance(promoCode)
        activity?.apply {
            // Replaces the activity's fragment container and adds the transaction to the back
            // stack as "promolistdetails", so back pops it and restores the previous content.
            this.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, promoCodeDetailsFragment, "promolistdetails")
                .addToBackStack("promolistdetails").commit()
        }
    }
}
