/*
 * Shows a membership landing screen that switches between subscribed and unsubscribed layouts, and
 * loads plans, partner offer carousels, optional content zones and wallet-triggered reinstatement
 * around that switch. onViewCreated binds the layout and registers observers; onResume,
 * reloadDataAndUI and onHiddenChanged then request subscription details, whose result reaches
 * observeSubscriptionType through isSubscribedUserLiveData. That observer either fetches plans,
 * whose observer sets up sign-up button scrolling and card details, or loads card details for
 * members directly. State is shared with a parent-scoped MemberViewModel, activity-scoped
 * DashboardViewModel and MainActivityViewModel, and static helpers whose one-shot flags are
 * cleared once read.
 */
package com.gg.uma.feature.member.ui

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.util.WalletDataHelper
import com.android.safeway.andwallet.util.regainAdaFocus
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.constants.Constants
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.fp.ui.FPBaseFragment
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.ui.compose.deals.PromoOffersCarousel
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.PartnerPromoOfferType
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.gg.uma.util.PartnerPromosUtil
import com.facebook.common.internal.ImmutableList
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBinding
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.FpSubscriptionCancellationDetailsFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * Implements WalletCardStatusCallback so that wallet card changes can start a reinstate; it
 * registers itself with WalletDataHelper in onViewCreated and reloadDataAndUI and clears the
 * registration in onDestroy.
 */
class FPFragment : FPBaseFragment(R.layout.fragment_fp), WalletCardStatusCallback {
    /**
     * Scoped to this fragment and built by MemberViewModelFactory; it is internal, so code
     * elsewhere in the module can read it.
     */
    internal val viewModel: FPViewModel by viewModels {
        MemberViewModelFactory(requireContext())
    }

    /**
     * Activity-scoped, so its isFromBottomNavClick flag is shared with other screens of the
     * activity; NONE means the lazy init has no locking, and the first access needs an attached
     * activity.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment, so tab state, banner and flow flags and campaign error text
     * set by the parent are read and reset here; requireParentFragment throws if this fragment has
     * no parent.
     */
    private val memberViewModel by viewModels<MemberViewModel>(
        ownerProducer = {
            requireParentFragment()
        }
    )
    /**
     * Set in onViewCreated; every use goes through safe calls, so UI updates made while it is null
     * are skipped.
     */
    private var binding: FragmentFpBinding? = null
    private var mainActivityViewModel: MainActivityViewModel? = null
    /**
     * Taken from the FLOW_ARG argument only when it is true; both tracking methods reset it after
     * using it in the header-title flow, so the deals-pill nav value is sent once.
     */
    private var isDealsLaunchPadFlow: Boolean = false
    /**
     * Duration in milliseconds passed to smoothScrollTo in scrollToPlansView.
     */
    private val scrollDuration = 100

    /**
     * Read once per fragment instance on first use; later flag changes are not seen until the
     * fragment is recreated.
     */
    private val isPartnerOffersEnabled by lazy { UtilFeatureFlagRetriever.isPartnerOffersEnabled() }

    /**
     * Attached in fetchDeliverySubscriptionPlansDetails. On success it shows any campaign error,
     * pushes plans and trial and verification state into the view model, tracks the unsubscribed
     * landing page and enables button scrolling; on failure it clears plans. Both paths end in
     * observeFPCardDetails, so benefits still load when plans fail.
     */
    private val mSubscriptionPlansObserver =
        Observer<DataWrapper<SubscriptionPlansResponse>> { dataWrapper ->
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                // Either source of error triggers the snackbar; the API message wins when
                // non-empty, so an API message of "" with campaign text "X" shows "X".
                if (dataWrapper.data.plansDetails?.error?.errorMessage.isNotNullOrEmpty() || memberViewModel.fpCampaignErrorMsg.isNotNullOrEmpty()) {
                    Util.clearFpDeeplinkDiscountCode()
                    showFpDiscountCodeErrorToast(dataWrapper.data.plansDetails?.error?.errorMessage.takeUnless { it.isNullOrEmpty() } ?: memberViewModel.fpCampaignErrorMsg)
                    // Cleared so the same campaign error is not shown again on the next plans
                    // response.
                    memberViewModel.fpCampaignErrorMsg = ""
                }
                // The subscribed value can still be null here if isSubscribedUserLiveData has not
                // emitted yet.
                viewModel.updatePlans(
                    viewModel.isSubscribedUserLiveData.value,
                    dataWrapper.data.plansDetails?.subscriptions
                )
                viewModel.isNoTrial = Util.isFpNoFreeTrial(dataWrapper.data.plansDetails?.subscriptions)
                // Only the first promotion plan is read; when it or its details are missing, both
                // texts are reset to empty so text from an earlier response is not kept.
                val verification = dataWrapper.data.plansDetails?.promotionPlans?.getOrNull(0)?.planDetails
                verification?.let {
                    viewModel.verificationDisplayText = it.verificationDisplayText ?: ""
                    viewModel.verificationHeaderTitle = it.headerTitle ?: ""
                } ?: run {
                    viewModel.verificationDisplayText = ""
                    viewModel.verificationHeaderTitle = ""
                }
                // When partner offers are enabled, the unsubscribed page is tracked by the
                // carousel observer instead, which knows whether offers exist.
                if (viewModel.memberPillType.get() == MemberSubscriptionTypes.NOT_SUBSCRIBED) {
                    viewModel.checkForDiscountedAnnualUser(dataWrapper.data.plansDetails?.subscriptions)
                    if (!isPartnerOffersEnabled) {
                        trackFPUnSubscribedUserLandingPage(viewModel.annualDiscountPrice, false)
                    }
                }
                // Button scrolling is set up only when the first plan does not count as a one-plan
                // campaign.
                if (!Util.isFpOnePlanCampaignAvailable(dataWrapper.data.plansDetails?.subscriptions?.getOrNull(0))) {
                    handleButtonScrolling()
                }
                viewModel.setPlansData(dataWrapper.data.plansDetails?.subscriptions)
                viewModel.isReturningCustomer = dataWrapper.data.plansDetails?.returningCustomer
                FPUtils.resetSendSegmentInPlansApi()
            } else {
                // Failure path: tracked as a non-discounted user with no carousel.
                if (viewModel.memberPillType.get() == MemberSubscriptionTypes.NOT_SUBSCRIBED) {
                    if (!isPartnerOffersEnabled) {
                        trackFPUnSubscribedUserLandingPage(false, false)
                    }
                }
                viewModel.updatePlans(viewModel.isSubscribedUserLiveData.value, null)
                // Logs the formatted plans error, including the wrapper's message, only while this
                // flag is off.
                if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                    val errorMessage = String.format(
                        getString(R.string.fp_landing_plans_api_error),
                        dataWrapper.message
                    )
                    RewardUtils.appDLogError(TAG, errorMessage)
                }
            }
            // Runs for both statuses; on failure data can be null, so the safe calls hand null
            // plans and a null returning-customer value to the card observer.
            observeFPCardDetails(
                dataWrapper.data?.plansDetails?.subscriptions,
                dataWrapper.data?.plansDetails?.returningCustomer
            )
        }

    /**
     * Observes the reinstate call from callReinstateApi. Success forces a reload of subscription
     * details; failure shows a dialog whose retry calls callReinstateApi again and whose other
     * button pops this screen. The loading flag is cleared here only on failure.
     */
    private val mCreateOrSubscriptionObserver =
        Observer<DataWrapper<CreateSubscriptionResponse>> { dataWrapper ->
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                getMemberSubscriptionDetails(true)
            } else {
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ ->
                        callReinstateApi()
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    },
                    Gravity.CENTER,
                    getString(R.string.fp_try_again)
                )
                viewModel.isApiLoading.set(false)
            }
        }

    /**
     * The binding and its variables are set before addObservers, so observers that fire at once
     * find the binding ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpLanding")
        if (FPUtils.isHeaderTitleBackgroundFlow()) {
            activity?.setFPStatusBarColor(false, false)
        }
        // A missing or false FLOW_ARG leaves the default false.
        arguments?.let {
            if (it.containsKey("FLOW_ARG") && it.getBoolean("FLOW_ARG")) {
                isDealsLaunchPadFlow = it.getBoolean("FLOW_ARG")
            }
        }
        // The layout is already inflated from the id given to FPBaseFragment, so the view is bound
        // rather than inflated.
        binding = DataBindingUtil.bind(view)
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(
            MainActivityViewModel::class.java
        )
        binding?.apply {
            // The toolbar is shown in the header-title flow or when opened from the member tab v2.
            setToolbarVisibility(FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())
            viewModel = this@FPFragment.viewModel
            lifecycleOwner = this@FPFragment
            // The view model also serves as the layout's click listener, so clicks reach it
            // directly rather than this fragment.
            listener = this@FPFragment.viewModel
            position = 0
            model = PhoneLineFPUiModel(
                String.format(
                    getString(R.string.vip_phone_line_card_card_content_desc),
                    getString(R.string.txt_vip_customer),
                    getString(R.string.freshpass_m)
                ),
                com.dornerel.andztp.R.color.fresh_pass_color_green_tea,
                R.drawable.ic_icn_phone_line_for_sub
            )
            mainActivityViewModel = this@FPFragment.mainActivityViewModel

            // The two dialogue models are built from string resources with no second value and
            // differ by their last argument, 0 or 1.
            val ctaTtext = getString(R.string.a_peak_at_the_posibilities_dialogue_text)
            dialogueModel = FPDialogueUIModel(ctaTtext, null, 0)

            val noOffersCtaText = getString(R.string.no_fresh_pass_offers_text)
            noOffersModel = FPDialogueUIModel(noOffersCtaText, null, 1)
        }

        addObservers()

        setUpToolbar(
            toolbarBinding = binding?.toolbar,
            title = getString(R.string.about_fp)
        )

        // Opens the partner webview only when both the flag and a pending push section are set,
        // then clears the push section so it opens once.
        if (UtilFeatureFlagRetriever.isFpSnapV1() && Util.isSnapFPBenefitPushSection()){
            PartnerWebviewHelper.createPartnerWebview(Constants.Partner.FP_SHEER)
            Util.clearSnapFPBenefitPushSection()
        }
        WalletDataHelper.setFpWalletCallBacks(this)

        // Tied to the view lifecycle, so the wallet card screen opens only while the view exists.
        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner) {
            loadWalletSelectedCardFragment()
        }

        resetPreChurnDiscountedPlanOptedFlag()
    }

    /**
     * Recording runs on every resume; the subscription fetch is skipped while a reinstate call
     * from callReinstateApi is pending or when the screen is not visible.
     */
    override fun onResume() {
        super.onResume()
        startRecording()
        if (!viewModel.isReInitiateApiCall && isScreenVisible()) {
            getMemberSubscriptionDetails()
        }
    }

    /**
     * Each observer uses viewLifecycleOwner, so this must run after the view exists; zones are
     * observed only when exclusive offers are enabled.
     */
    private fun addObservers() {
        observeSubscriptionType()
        observeScreenNavigation()
        showClipOfferErrorDialog()
        observeClipDealForTooltip()
        observePartnerOffersCarouselData()
        observePartnerPromoApiFailedData()
        if (UtilFeatureFlagRetriever.isFpExclusiveOffersEnabled()) {
            observeAemZonesData()
        }
    }

    /**
     * On any error emission the landing page is tracked without a carousel; the retry dialog is
     * shown only for the exact partner promo error text, and its retry refetches the partner
     * offers.
     */
    private fun observePartnerPromoApiFailedData() {
        viewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {errorMessage ->
            if(FPUtils.isFreshPassSubscribed() || FPUtils.isFpSuspendedUser()) {
                trackFPSubscribedUserLandingPage(isPartnersCarouselEnabled = false)
            } else {
                trackFPUnSubscribedUserLandingPage(false, false)
            }
            if (errorMessage == "Partner Promo API Error Action") {
                displayError(getString(R.string.unable_to_load_page),
                    getString(R.string.sorry_we_could_not_load_page),
                    { _, _ ->
                        viewModel.getPartnerPromoOffers()
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    },
                    Gravity.START,
                    getString(R.string.try_again),
                    getString(R.string.dismiss_placeholder))
            }
        }
    }

    /**
     * Requires the flag and a logged-in user, otherwise the subscribed carousel is hidden.
     * Subscribed or suspended users get a Compose carousel in the subscribed layout; everyone else
     * has the list handed to the view model for the unsubscribed layout. Each branch tracks
     * whether any offers arrived.
     */
    private fun observePartnerOffersCarouselData() {
        if (isPartnerOffersEnabled && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
            viewModel.partnerOffersCarouselData.observe(viewLifecycleOwner) { offersUiModelList ->
                offersUiModelList?.let {
                    if (FPUtils.isFreshPassSubscribed() || FPUtils.isFpSuspendedUser()) {
                        binding?.layoutFpSubscribedUser?.partnerOffersCarousel?.cvPartnerOffers?.apply {
                            // An empty list hides the carousel and tracks the page as having no
                            // partners.
                            if(offersUiModelList.isNotEmpty())   {
                                setContent {
                                    // Title comes from the stored loyalty hub data for the fresh
                                    // pass offer type; a null title is shown as an empty string.
                                    val carouselTitle = PartnerPromosUtil.getPartnerPromoCarouselTitle(
                                        AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData(),
                                        PartnerPromoOfferType.FRESH_PASS
                                    )
                                    PromoOffersCarousel(
                                        carouselTitle ?: "",
                                        ImmutableList.copyOf(offersUiModelList),
                                        false,
                                        null,
                                        null,
                                        ::handlePromoOffersClick
                                    )
                                    // The view becomes visible only on a composition that runs.
                                    visibility = View.VISIBLE
                                }
                                // Tracked right after setContent is called, before any composition
                                // has run.
                                trackFPSubscribedUserLandingPage(true)
                            } else {
                               visibility = View.GONE
                               trackFPSubscribedUserLandingPage(false)
                            }
                        }

                    } else {
                        // The unsubscribed layout is built by the view model from the list, and
                        // the page is tracked with partners only when the list is non-empty.
                        viewModel.mapPartnerOffersCarouselForUnSubscribedUser(offersUiModelList.toMutableList())
                        if (offersUiModelList.isNotEmpty()) {
                            trackFPUnSubscribedUserLandingPage(false, true)
                        } else {
                            trackFPUnSubscribedUserLandingPage(false, false)
                        }
                    }
                }
            }
        } else {
            binding?.layoutFpSubscribedUser?.partnerOffersCarousel?.cvPartnerOffers?.visibility =
                View.GONE
        }
    }

    /**
     * VIEW_ALL deep links to the partner offer page with a built nav value; any other event acts
     * only when dataModel is a PromoOffersUiModel and is ignored otherwise. With offers V2 the
     * offer opens in the partner webview; without it a network URL opens as a web page and any
     * other link goes to a landing-page deep link. Also reached from screen navigation action
     * 4020.
     */
    internal fun handlePromoOffersClick(
        promoCarouselClickEvent: PromoCarouselClickEvent, dataModel: Any?
    ) {
        when (promoCarouselClickEvent) {
            PromoCarouselClickEvent.VIEW_ALL -> handleDeepLinkNavigation(
                "partneroffer",
                mapOf(
                    "PARTNER_PROMO_OFFER_TYPE" to PartnerPromoOfferType.FRESH_PASS,
                    "NAV_DATA" to FPUtils.assembleAnalyticsData(
                        "cta:%s|link|view-all"
                    )
                )
            )

            else -> (dataModel as? PromoOffersUiModel)?.let {
                // For example an offer titled "Coffee" is tracked as "fp-partner-offers|Coffee".
                val analyticsData =
                    String.format("fp-partner-offers|%s", it.title)
                LoyaltyAnalytics.trackActionLoyalty(analyticsData)
                if (UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) {
                    PartnerWebviewHelper.createPartnerWebview(Constants.Partner.PARTNER_OFFER, promoOffersUiModel = it)
                } else {
                    if (URLUtil.isNetworkUrl(it.ctaLink)) {
                        Util.openWebPage(Settings.GetSingltone().getAppContext(), it.ctaLink)
                    } else {
                        // A non-network link is wrapped in an AEMZoneUiModel with no carousel
                        // items so the landing page can read its title and link.
                        handleDeepLinkNavigation(
                            "landing-page",
                            mapOf(
                                "productModel" to
                                        AEMZoneUiModel(
                                            ctaLandingPgTitle = it.ctaLandingPgTitle,
                                            carouselItems = emptyList(),
                                            ctaLink = AEMCTALinkModel(it.ctaLink)
                                        )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The dashboard is null when the activity is not a MainActivity or its current fragment is not
     * a DashBoardFragment; the call passes it on either way.
     */
    private fun handleDeepLinkNavigation(
        pushSection: String,
        bundleData: Map<String, Any?> = emptyMap()
    ) {
        DeepLinkMap.deepLinkNavigation(
            pushSection = pushSection,
            view = view,
            curFragment = this,
            dashBoardFragment = Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment,
            bundleData = bundleData,
            fragmentManager = parentFragmentManager
        )
    }

    /**
     * Called for each plans response, so the click observer is removed before it is added again to
     * avoid stacked handlers. The scroll listener compares the button's visibility before and
     * after each scroll step and tracks a sign-up action only when the button has just become
     * gone.
     */
    private fun handleButtonScrolling() {
        viewModel.handleBtnClick.removeObservers(viewLifecycleOwner)
        viewModel.handleBtnClick.observe(viewLifecycleOwner) {
            trackFpSignUpAction()
            scrollToPlansView()
        }
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val startVisibility = binding?.btnGetStarted?.visibility
            // A larger scrollY means the content moved down, which may hide the button; any other
            // step may show it again.
            if (scrollY > oldScrollY) {
                handleButtonVisibility(true)
            } else {
                handleButtonVisibility()
            }
            val endVisibility = binding?.btnGetStarted?.visibility
            if (startVisibility != endVisibility && binding?.btnGetStarted?.isGone == true) {
                trackFpSignUpAction()
            }
        })
    }

    /**
     * Uses the scroll view's hit rect to test item visibility. Scrolling down hides the button
     * once the child at the annual plan end position is visible; scrolling up shows it when that
     * child is not visible but the one before it is. With end position 5: down and child 5 visible
     * hides it; up with child 5 hidden and child 4 visible shows it. A missing position or child
     * changes nothing.
     */
    private fun handleButtonVisibility(scrollToDown: Boolean = false) {
        val scrollBounds = Rect()
        binding?.scrollView?.getHitRect(scrollBounds)
        if (scrollToDown) {
            viewModel.getAnnualPlanEndPosition()?.toInt()
                ?.let {
                    if (binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(
                            it
                        )?.getLocalVisibleRect(scrollBounds) == true
                    ) {
                        binding?.btnGetStarted?.isGone = true
                    }
                }
        } else {
            viewModel.getAnnualPlanEndPosition()?.toInt()
                ?.let {
                    if (binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(
                            it
                        )?.getLocalVisibleRect(scrollBounds) == false
                    ) {
                        if (binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(
                                it - 1
                            )?.getLocalVisibleRect(scrollBounds) == true
                        ) {
                            binding?.btnGetStarted?.isGone = false
                        }
                    }
                }
        }
    }

    /**
     * Posted to the scroll view so the carousel child has been laid out before its y offset is
     * read; the button is hidden only when that child exists.
     */
    private fun scrollToPlansView() {
        viewModel.getAnnualPlanStartPosition()?.toInt()?.let { position ->
            binding?.scrollView?.post {
                binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(position)?.y?.let {
                    binding?.scrollView?.smoothScrollTo(
                        0,
                        it.toInt(),
                        scrollDuration
                    )
                    binding?.btnGetStarted?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Central handler for subscription state. ERROR shows a retry dialog that forces a reload or
     * goes back; subscribed users are scrolled to the top, lose the sign-up scroll behaviour and
     * get credits, perks and optional offers loaded; unsubscribed users may open the wallet card
     * screen from a pending push. The steps after this chain run on every emission, including
     * ERROR.
     */
    private fun observeSubscriptionType() {
        viewModel.isSubscribedUserLiveData.removeObservers(viewLifecycleOwner)
        viewModel.isSubscribedUserLiveData.observe(viewLifecycleOwner) { isUserSubscribed ->
            if (viewModel.memberPillType.get() == MemberSubscriptionTypes.ERROR) {
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ ->
                        getMemberSubscriptionDetails(true)
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    },
                    Gravity.CENTER,
                    getString(R.string.fp_try_again),
                    getString(R.string.fp_go_back)
                )
            } else if (isUserSubscribed) {
                // Removing the click observer and scroll listener stops the sign-up button logic
                // from acting on the subscribed layout.
                binding?.scrollView?.smoothScrollTo(0, 0)
                viewModel.handleBtnClick.removeObservers(viewLifecycleOwner)
                binding?.scrollView?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                viewModel.handleSubscriptionResponse(viewModel.subscriptionsDetailsResponseWrapper?.data)
                viewModel.fetchFPCreditsAndPerks()
                if (UtilFeatureFlagRetriever.isFpExclusiveOffersEnabled()) {
                    viewModel.fetchExclusiveLTO()
                }
            } else if (Util.isFpWalletPushSection()) {
                loadWalletSelectedCardFragment()
                Util.clearFpWalletPushSection()
            }
            // Tracking and discount code handling happen only while the member screen is showing
            // the FP tab for a subscribed user; a pending deeplink discount code is shown as an
            // error because the user already subscribes, then cleared.
            if (memberViewModel.isMemberFragmentVisible && memberViewModel.isFPTab.value == true && viewModel.isSubscribedUserLiveData.value == true) {
                if (!isPartnerOffersEnabled) {
                    trackFPSubscribedUserLandingPage(isPartnersCarouselEnabled = false)
                }
                if (Util.isFpDeeplinkDiscountCodeAvailable()) {
                    showFpDiscountCodeErrorToast(Settings.GetSingltone().getAppContext()
                        .getString(R.string.fp_subscribed_user_msg))
                }
                Util.clearFpDeeplinkDiscountCode()
            }
            setCurrentlyVisiblePageName("fpLanding")
            // Plans are fetched only for NOT_SUBSCRIBED; every other type loads card details with
            // no plans.
            if (viewModel.memberPillType.get() == MemberSubscriptionTypes.NOT_SUBSCRIBED) {
                fetchDeliverySubscriptionPlansDetails()
            } else {
                observeFPCardDetails()
            }
            // Partner offers are requested on each emission while the flag is on; results arrive
            // in observePartnerOffersCarouselData.
            if (isPartnerOffersEnabled) {
                viewModel.getPartnerPromoOffers()
            }
        }
    }

    /**
     * Defaults are null plans and false for returning customer, as used for subscribed users.
     * Earlier observers are removed first, so each call leaves one handler passing the latest
     * arguments to handleFPBenefitsResponse.
     */
    private fun observeFPCardDetails(
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false
    ) {
        viewModel.getFPCardDetails().removeObservers(viewLifecycleOwner)
        viewModel.getFPCardDetails().observe(viewLifecycleOwner) { benefitsResponseWrapper ->
            viewModel.handleFPBenefitsResponse(
                benefitsResponseWrapper,
                subscriptionPlans,
                returningCustomer
            )
        }
    }

    /**
     * Routes navigation events from the view model: numbered actions handled here, two resource
     * ids with custom handling, and any other value used as a Navigation action id with the
     * extras. Events arriving while the view is gone are skipped.
     */
    private fun observeScreenNavigation() {
        viewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            view?.let {
                when (screenNavigation.screenNavigationAction) {

                    // Offer details
                    3002 -> {
                        val dealUiModel =
                            screenNavigation.extraData?.getParcelable<DealUiModel>("data_model")
                        (requireActivity() as MainActivity).launchOfferDetailsScreen(
                            OfferUtils.getOfferObject(
                                dealUiModel?.id,
                                dealUiModel?.offerTs,
                                source = "FreshPass"
                            )
                        )
                    }

                    // Subscription cancellation details
                    3017 -> {
                        navigateToFpSubscriptionCancellationDetailsFragment()
                    }

                    // View all partner offers
                    4020 -> {
                        handlePromoOffersClick(PromoCarouselClickEvent.VIEW_ALL, null)
                    }

                    // Call customer support
                    10001 -> {
                        Util.openDefaultCallDialer(
                            requireContext(), "(555) 010-0100"
                        )
                    }

                    R.id.my_list_clipped_deals -> {
                        // In the header-title flow the dashboard is the grandparent fragment;
                        // otherwise a utility looks it up from this child. Either way the bottom
                        // tab switches to the deals container.
                        if (FPUtils.isHeaderTitleBackgroundFlow()) {
                            (parentFragment?.requireParentFragment() as? DashBoardFragment)?.apply {
                                setScreenUiReset(3)
                                setBottomNavigationViewTab(R.id.dealsContainerFragment)
                            }
                        } else {
                            (Utils.getDashboardFragmentFromChildIfAvailable(this))?.apply {
                                setScreenUiReset(3)
                                setBottomNavigationViewTab(R.id.dealsContainerFragment)
                            }
                        }
                    }

                    // The bottom sheet receives the event's extras as its arguments and is shown
                    // in this fragment's child manager.
                    R.id.navigateToFreshPassEstimatedSavings -> {
                        InfoBottomSheetFragment.getInstance().apply {
                            arguments = screenNavigation.extraData
                        }.show(childFragmentManager, "InfoBottomSheetFragment")
                    }

                    else -> {
                        Navigation.findNavController(it)
                            .navigate(screenNavigation.screenNavigationAction, screenNavigation.extraData)
                    }
                }
            }
        }
        // Deep link events carry the push section and payload in extras; the store id and action
        // id are added, and the product model is read with the typed getParcelable on API 33 and
        // above and the untyped form below it.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner) { screenNavigation ->
            DeepLinkMap.deepLinkNavigation(
                pushSection = screenNavigation.extraData?.getString("pushsection"),
                view = view,
                curFragment = this,
                dashBoardFragment = HomeFragment.dashBoardFragment,
                bundleData = mapOf(
                    "selectedStoreId" to UserPreferences(context).storeId,
                    "actionID" to screenNavigation.screenNavigationAction,
                    "productModel" to screenNavigation.extraData?.let { extras ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            extras.getParcelable("productModel", Parcelable::class.java)
                        } else {
                            extras.getParcelable<Parcelable>("productModel") as? Parcelable
                        }
                    },
                    "aemZoneAnalyticsValue" to screenNavigation.extraData?.getString(
                        "aemZoneAnalytics"
                    ),
                    "data_model" to screenNavigation.extraData?.getString(
                        "data_model"
                    ),
                    "tab_name" to screenNavigation.extraData?.getString("tab_name")
                ),
                fragmentManager = parentFragmentManager
            )
        }
    }

    /**
     * Replaces the activity's main container and adds the transaction to the back stack under the
     * same tag, so back returns here; the plan, trial and cancel data come from the view model.
     */
    private fun navigateToFpSubscriptionCancellationDetailsFragment() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container, FpSubscriptionCancellationDetailsFragment.newInstance(
                viewModel.planId, viewModel.isUserOnTrial, true,
                null,
                "memberFreshPass",
                viewModel.cancelSubscriptionData,
                viewModel.subscriptionsDetailsResponseWrapper?.data,
                "Active"
            ), "deliverySubscriptionLanding"
        ).addToBackStack("deliverySubscriptionLanding").commit()
    }

    /**
     * Earlier observers are removed before observing; the dialog is created only while the
     * fragment is added, since it needs a context.
     */
    private fun showClipOfferErrorDialog() {
        viewModel.clipErrorDialogLiveData.removeObservers(viewLifecycleOwner)
        viewModel.clipErrorDialogLiveData.observe(viewLifecycleOwner) {
            if (isAdded) ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
        }
    }

    /**
     * Registers this fragment again if no wallet callback is set, forces a subscription reload
     * and, if a plan was selected, scrolls to the top once and clears that flag.
     */
    fun reloadDataAndUI() {
        if (WalletDataHelper.getFpWalletCallBacks() == null) {
            WalletDataHelper.setFpWalletCallBacks(this)
        }
        getMemberSubscriptionDetails(true)
        if (viewModel.isPlanSelected) {
            binding?.scrollView?.smoothScrollTo(0, 0)
            viewModel.isPlanSelected = false
        }
    }

    /**
     * When the parent has no account or settings value, the view model fetch is used and isForced
     * applies only there. Otherwise state comes from the parent: with value true and status
     * "cancelled", the cancelled flag is set, subscribed becomes false, never-enrolled is false,
     * and the subscribed observer then fetches plans because the type is NOT_SUBSCRIBED. The value
     * is reset to null so the next call takes the fetch path.
     */
    private fun getMemberSubscriptionDetails(isForced: Boolean = false) {
        val isComingFromAccountOrSettings =
            memberViewModel.isComingFromAccountOrSettings.value ?: return viewModel.getMemberSubscriptionDetails(isForced)
        viewModel.memberPillType.set(MemberSubscriptionTypes.NOT_SUBSCRIBED)
        memberViewModel.subscriptionTypeCancelled?.let {
            viewModel.isSubscriptionTypeCancelled.set(it.equals("CANCELLED", true))
            viewModel.isSubscribedUserLiveData.value = false
        }
        // Any value other than "CANCELLED", ignoring case and including null, marks the user as
        // never enrolled.
        viewModel.isNeverEnrolledUser = !"CANCELLED".equals(
                memberViewModel.subscriptionTypeCancelled,
                true
            )
        if (!isComingFromAccountOrSettings) {
            fetchDeliverySubscriptionPlansDetails()
        }
        memberViewModel.isComingFromAccountOrSettings.value = null
    }

    /**
     * A pending campaign error clears the deeplink discount code first. Earlier plans observers
     * are removed so each call leaves one active mSubscriptionPlansObserver; zones are refreshed
     * when exclusive offers are enabled.
     */
    private fun fetchDeliverySubscriptionPlansDetails() {
        if (memberViewModel.fpCampaignErrorMsg.isNotNullOrEmpty()) {
            Util.clearFpDeeplinkDiscountCode()
        }
        viewModel.fetchDeliverySubscriptionPlans().removeObservers(viewLifecycleOwner)
        viewModel.fetchDeliverySubscriptionPlans()
            .observe(viewLifecycleOwner, mSubscriptionPlansObserver)
        if (UtilFeatureFlagRetriever.isFpExclusiveOffersEnabled()) {
            updateAndFetchAemZones()
        }
    }

    /**
     * Builds the subscribed-page state map. The funnel becomes "snap:freshpass-landing-subscribed"
     * for verified users with the snap flag. The bottom-nav flag is reset once read, and the
     * deals-pill NAV, written last, replaces the member tab value. With partner offers on,
     * impressions are "fp-prtnrs" or "fp-no-prtnrs", and suspended users get ",spnd-sub" appended,
     * e.g. "fp-prtnrs,spnd-sub".
     */
    private fun trackFPSubscribedUserLandingPage(isPartnersCarouselEnabled: Boolean = false) {
        val extraData: HashMap<DataKeys, Any> = HashMap()
        extraData[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            if (viewModel.isSheerVerified && viewModel.isFpSnapV1FlagEnabled()) String.format(
                "snap:%s",
                "freshpass-landing-subscribed"
            ) else
                "freshpass-landing-subscribed"
        if (viewModel.isFPSheerSuspendedUser) {
            extraData[DataKeys.USER_MESSAGES] =
                "freshpass-suspended-sub-re-verify-gov-assistance-eligility"
        }
        if (Util.isFromMemberTabV2()) {
            extraData[DataKeys.NAV] = "cta:account:account-main|accordian|freshpass"
        }
        dashboardViewModel.takeIf { it.isFromBottomNavClick && !Util.isFromMemberTabV2() }?.let { viewModel ->
            extraData[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
            viewModel.isFromBottomNavClick = false
        }
        if (isDealsLaunchPadFlow && FPUtils.isHeaderTitleBackgroundFlow()) {
            extraData[DataKeys.NAV] = "cta:deals|fresh-pass-pill|fresh-pass"
            isDealsLaunchPadFlow = false
        }
        if (isPartnerOffersEnabled) {
            extraData[DataKeys.IMPRESSIONS] = if (isPartnersCarouselEnabled) {
                String.format("fp-prtnrs%s", "")
            } else {
                String.format("fp-no-prtnrs%s", "")
            }
            if (viewModel.isFPSheerSuspendedUser) extraData[DataKeys.IMPRESSIONS] = "${extraData.getOrDefault(DataKeys.IMPRESSIONS, "")},spnd-sub"
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "fresh-pass-subscribed-member-landing-page", extraData
        )
    }

    /**
     * Tracks only while the member screen shows the FP tab; otherwise nothing is sent and no flags
     * are reset. Home banner entry wins over learn-more, and both flags are reset once used.
     * Banner title and rank are sent only as a pair. Discounted users get the view model's funnel
     * and plan price.
     */
    private fun trackFPUnSubscribedUserLandingPage(
        isDiscountedUser: Boolean = false,
        isPartnersCarouselEnabled: Boolean = false
    ) {
        if (memberViewModel.isMemberFragmentVisible && memberViewModel.isFPTab.value == true) {
            val extraData: HashMap<DataKeys, Any> = HashMap()
            if (memberViewModel.fpFromHomeBanner) {
                memberViewModel.fpFromHomeBanner = false
                extraData[DataKeys.JOIN_FRESHPASS] = "Join-FreshPass"
            } else if (memberViewModel.fpFromForULearnMoreCta) {
                memberViewModel.fpFromForULearnMoreCta = false
                extraData[DataKeys.LEARN_MORE_CTA_FRESHPASS] = "learn-more-cta-freshpass"
            }
            if (memberViewModel.bannerTitle.isNotNullOrEmpty() && memberViewModel.bannerRank.isNotNullOrEmpty()) {
                extraData[DataKeys.BANNER_TITLE] = memberViewModel.bannerTitle
                extraData[DataKeys.RANK] = memberViewModel.bannerRank
            }
            if (isDiscountedUser) {
                extraData[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                    viewModel.getSfSubscriptionFunnel("freshpass-landing-unsubscribed")
                extraData[DataKeys.FP_PLAN_PRICE] = viewModel.sfPlanPrice
            } else {
                extraData[DataKeys.FP_SUBSCRIPTION_FUNNEL] = "freshpass-landing-unsubscribed"
            }
            // NAV is overwritten in order, so the last matching flow wins: rewards learn-more,
            // then rewards get-FP, then deals pill, then member tab v2.
            if (Util.isFromMemberTabV2()) {
                extraData[DataKeys.NAV] = "cta:account:account-main|accordian|freshpass"
            }
            dashboardViewModel.takeIf { it.isFromBottomNavClick && !Util.isFromMemberTabV2() }?.let { viewModel ->
                extraData[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
                viewModel.isFromBottomNavClick = false
            }
            if (isDealsLaunchPadFlow && FPUtils.isHeaderTitleBackgroundFlow()) {
                extraData[DataKeys.NAV] = "cta:deals|fresh-pass-pill|fresh-pass"
                isDealsLaunchPadFlow = false
            }
            if (memberViewModel.isRewardsGetFPFlow) {
                extraData[DataKeys.NAV] =  String.format("cta:rewards|linkclick|rewards:%s", "get-fresh-pass")
                memberViewModel.isRewardsGetFPFlow = false
            }
            if (memberViewModel.isRewardsLearnMoreFPFlow) {
                extraData[DataKeys.NAV] = "cta:rewards|button|rewards:get-endless-perks-learn-more"
                memberViewModel.isRewardsLearnMoreFPFlow = false
            }
            // Users not subscribed and not verified get the government message and a ",gap"
            // suffix, e.g. impressions "fp-no-prtnrs,gap".
            var govtImpression = ""
            if (!FPUtils.isFreshPassSubscribed() && !viewModel.isSheerVerified) {
                extraData[DataKeys.USER_MESSAGES] = "fresh-pass-goverment-program-gets-offer"
                govtImpression = ",gap"
            }
            if (isPartnerOffersEnabled) {
                extraData[DataKeys.IMPRESSIONS] = if (isPartnersCarouselEnabled) {
                    String.format("fp-prtnrs%s", govtImpression)
                } else {
                    String.format("fp-no-prtnrs%s", govtImpression)
                }
            }
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "fresh-pass-un-subscribed-member-landing-page", extraData
            )
        }
    }

    /**
     * The page name and view timer start only when the parent reports the FP tab as active.
     */
    private fun startRecording() {
        if (memberViewModel._isFPTab.value == true) {
            setCurrentlyVisiblePageName("fpLanding")
            startTimer(
                "TabMemberFreshPass View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
    }

    /**
     * Clears the wallet callback so wallet status no longer reaches this fragment after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterBaseEventBus()
        WalletDataHelper.setFpWalletCallBacks(null)
    }

    /**
     * observeOnce handles only the first clip deal emission; the tooltip appears only if the
     * emitted value is a ConstraintLayout containing the eligible products view and the tip is
     * due, and closing it tracks the subscribed page.
     */
    private fun observeClipDealForTooltip() = with(viewModel) {
        clipDeal.observeOnce(viewLifecycleOwner) {
            // Show clip deal tooltip
            if (UserUtils.shouldShowClipDealsTip(requireContext())) {
                val eligibleView =
                    (it as? ConstraintLayout)?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)
                eligibleView?.let { view ->
                    TooltipUtil.createTooltip(
                        activity = requireActivity(),
                        viewTarget = view,
                        onFinish = { trackFPSubscribedUserLandingPage() }
                    )
                }
            }
        }
    }

    /**
     * A returning customer gets "fp|get-started"; false or null gets "fp|start-free-trial".
     */
    private fun trackFpSignUpAction() {
        val signUpAction = if (viewModel.isReturningCustomer == true) "fp|get-started" else
            "fp|start-free-trial"
        LoyaltyAnalytics.trackActionLoyalty(signUpAction, hashMapOf())
    }

    /**
     * Shows an error snackbar over the activity's content view for 10 seconds; make can return
     * null, in which case nothing is shown.
     */
    private fun showFpDiscountCodeErrorToast(errorMsg: String? = null) {
        CustomSnackbar.make(
            view = requireActivity().findViewById(android.R.id.content),
            message = SpannableStringBuilder(errorMsg),
            type = CustomSnackbar.Type.ERROR,
            iconId = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            margins = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.dimen_64dp),
            topMargin = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            duration = TimeUnit.SECONDS.toMillis(10).toInt()
        )?.apply {
            setAccessibilityFocus(400L, false)
            show()
        }
    }

    /**
     * Acts only while this fragment is the displayed UMA fragment and the status is one of four
     * card added or updated states, compared by name.
     */
    override fun walletCardStatus(walletStatus: WalletCardStatusCallback.WalletStatus) {
        if (Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity?) is FPFragment && (walletStatus.name == WalletCardStatusCallback.WalletStatus.EXPIRED_CARD_UPDATED.toString() ||
                    walletStatus.name == WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY.toString() ||
                    walletStatus.name == WalletCardStatusCallback.WalletStatus.CARD_UPDATED.toString() ||
                    walletStatus.name == WalletCardStatusCallback.WalletStatus.CONFIRM_CVV_UPDATED.toString())) {
            callReinstateApi()
        }
    }

    /**
     * Does nothing without a network. Otherwise marks a reinstate as running, which makes onResume
     * skip its fetch, shows loading, logs the call and observes the request with
     * mCreateOrSubscriptionObserver; the activation type sent is "reinstate".
     */
    private fun callReinstateApi() {
        if(isNetworkAvailable(requireContext())) {
            viewModel.isReInitiateApiCall = true
            viewModel.isApiLoading.set(true)
            FPUtils.trackAppDLogsForCreateOrReinstateApi(javaClass.simpleName, "REINSTATE")
            viewModel.createOrReinstateSubscription(
                planId = viewModel.planId,
                activationType = "REINSTATE".lowercase(Locale.ROOT),
            ).observe(viewLifecycleOwner, mCreateOrSubscriptionObserver)
        }
    }

    /**
     * When shown again, the page name is reset for the FP tab; in the header-title and member tab
     * v2 flows the data is reloaded, accessibility focus returns to the toolbar back button and
     * the pre-churn flag is reset.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && memberViewModel._isFPTab.value == true) {
            setCurrentlyVisiblePageName("fpLanding")
        }
        if (!hidden && (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())) {
            reloadDataAndUI()
            binding?.let { it.regainAdaFocus(it.toolbar?.dugBack?.id) }
            resetPreChurnDiscountedPlanOptedFlag()
        }
    }

    /**
     * The shared pre-churn flag is reset only while the pre-churn feature is enabled.
     */
    private fun resetPreChurnDiscountedPlanOptedFlag() {
        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled() && FPUtils.isFpPreChurnDiscountedPlanOpted) {
            FPUtils.isFpPreChurnDiscountedPlanOpted = false
        }
    }
    /**
     * Pops the parent's back stack, then returns whatever the base class reports.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return super.onBackPressed()
    }

    /**
     * Uses the activity's zone config for the deals screen; zones are requested only when its
     * aemContent string parses as true, which for toBoolean means "true" in any case.
     */
    private fun updateAndFetchAemZones() {
        mainActivityViewModel?.let { mainActivityViewModel ->
            if (mainActivityViewModel.activeZonesConfig.containsKey(HandleFetchAEMZone.ScreenName.DEALS.screenName)) {
                mainActivityViewModel.activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS.screenName]?.let { configuration ->
                    if (configuration.aemContent.toBoolean()) {
                        viewModel.updateAemParityConfig(configuration)
                        viewModel.getZonesData(1)
                    }
                }
            }
        }
    }

    /**
     * A non-empty zone list is added to the UI list and an empty one removes it; null emissions
     * are ignored.
     */
    private fun observeAemZonesData() {
        viewModel.aemZoneLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.dataList.isNotEmpty()) {
                    viewModel.addZonesDataOnUiList(it)
                } else {
                    viewModel.removeZonesDataFromUiList()
                }
            }
        }
    }

    /**
     * Does nothing here; page names are set in onViewCreated, onResume, onHiddenChanged and
     * observeSubscriptionType.
     */
    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    /**
     * TAG labels plans error logs; newInstance passes no arguments, so isDealsLaunchPadFlow starts
     * false.
     */
    companion object {
        private const val TAG = "FPFragment"

        @JvmStatic
        fun newInstance() = FPFragment()
    }
}
