/*
 * Runs the Deals tab: a tab row drives a ViewPager2 of child deal pages that the user cannot
 * swipe, a local search box sends queries to the first page, and a collapsing app bar shows a cart
 * icon once fully collapsed. View models are fetched in onCreate; onViewCreated then binds the
 * layout, builds five tabs (a promo tab is added later on resume or show), installs the adapter
 * and registers observers that mostly turn view-model events into tab selections or navigation.
 * Each tab selection goes through the TabLayout listener, which moves the pager, tells pages they
 * became visible or hidden, and sends one page-state analytics event per visit. That event is
 * guarded by isAnalyticsTriggered and reads and clears static flags in DealsUtils and the
 * companion object. onHiddenChanged repeats much of the setup when the fragment is shown and
 * clears the per-visit guards when it is hidden, so the next show reports again.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.compose.material.MaterialTheme
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UmaAppPreferences
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.getPx
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModelFactory
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment
import com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsViewPagerAdapter
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.wallet.ui.ClippedDealsFragV2
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.navigateIfSafe
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentDealsBinding
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.onDone
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Fragment representing the Deals tab. */

class DealsFragment :
    BaseFragment(R.layout.fragment_deals, "Deals"),
    DeeplinkProtocol,
    StickyBannerListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every access goes through ?. so posted or
     * delayed callbacks that run after the view is destroyed do nothing.
     */
    var binding: FragmentDealsBinding? = null
    /**
     * Assigned in initViewModel during onCreate, and the observers registered right after that
     * rely on it; it is scoped to this fragment, so it outlives view recreation.
     */
    lateinit var dealsViewModel: DealsViewModel
    /**
     * Holds whichever tooltip popup is current (tutorial, birthday or new clipped UI); show
     * callbacks reset it to null on finish, and pause, stop and hide remove its view.
     */
    var tooltip: TooltipPopup? = null
    private lateinit var changeStoreViewModel: ChangeStoreViewModel
    lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Set by showChallengesPopUp; while true, onViewCreated and onHiddenChanged skip the
     * onboarding bottom sheet so it is not queued after the challenges sheet.
     */
    var bonusPathBottomSheetDisplayed = false

    /**
     * Resolves the grandparent fragment only once, on first use, and caches the result even when
     * it is null (for example when the hierarchy has no DashBoardFragment there).
     */
    private val dashboardFragment by lazy {
        parentFragment?.parentFragment as? DashBoardFragment
    }

    /**
     * Set in onStop and read in onResume to refetch deals data once after the app comes back;
     * onResume clears it each time.
     */
    private var isAppWentToBg = false
    /**
     * Hyphen-formatted store phone, written when the clipped-deals sticky banner is built and
     * passed on by navigateMemberQrCode; it stays empty until the banner has been shown once.
     */
    private var storePhoneNumber = ""
    val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
    /**
     * False until the first onPause or onStop, so the tooltip resume and the prefetch in onResume
     * skip the initial load and run only on a real return.
     */
    private var shouldResumeBack: Boolean = false
    /**
     * Guard so trackChildFragmentAnalytics sends at most one event per visit; it is reset on every
     * tab selection and when the fragment is hidden.
     */
    var isAnalyticsTriggered = false
    var memberViewModel: MemberViewModel? = null

    /**
     * Tab position before the latest selection, passed as previousTabPosition so analytics can
     * name the tab the user came from.
     */
    var previousSelectedTabPos = 0

    /**
     * Set by the clipped-deals FAB just before selecting tab 3 so the analytics for that selection
     * reports a FAB click; analytics clears it.
     */
    var isClippedDealsFabClicked = false
    var isNavigatingToClipped = false
    /**
     * Set when the new clipped UI tooltip's action selects tab 3; the next analytics event reads
     * it to build its nav value, then clears it.
     */
    var newClippedUiTooltipClicked = false
    /**
     * Stores what sendExperimentExposure returned; once true the exposure is not sent again until
     * onHiddenChanged(true) resets it.
     */
    private var isExperimentExposureLoaded = false

    /**
     * Filled by the dashboard's callback when the sticky banner is requested, then passed back
     * when that banner is shown or hidden in onHiddenChanged.
     */
    private var inAppMarketingPromotionId = ""

    /**
     * Read once when the fragment is constructed, so isLoyaltyHubSheetShown does not see a value
     * written later in this instance's life by handleOnBoardingBottomSheetDisplayLogic.
     */
    val loyaltyHubGuid: String? =
        UserUtils.getLoyaltyHub2Guid(Settings.GetSingltone().getAppContext())

    /**
     * Gaining focus enters search mode (cancel button shown, launchpad hidden). Losing focus hides
     * the keyboard and leaves search mode only if the box is empty, so a typed query stays active.
     */
    private var focusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                setCancelSearchAndLaunchPadVisibility(View.VISIBLE)
            } else {
                Utils.hideKeyboard(context, view)
                if (binding?.svLocalSearch?.etLocalSearchV2?.text.isNullOrEmpty()) {
                    setCancelSearchAndLaunchPadVisibility(View.GONE)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Copies the stored A/B values into static holders before any view or child page is
        // created, so pages read them on first load; the prefetch observer in onViewCreated
        // refreshes them later.
        DealsUtils.dealsSortUpdatedABValue = userPreferences.getDealsSortingAbTestValue()
        DealsFeaturesUtils.allDealsFilterChipsABTestValue =
            userPreferences.getAllDealsFilterChipsAbTestValue()
        DealsFeaturesUtils.eligibleItemsABTestValue = userPreferences.getEligibleItemsAbTestValue()
        DealsFeaturesUtils.dealsSearchABTestValue = userPreferences.getDealsSearchAbTestValue()
        startTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        // requireParentFragment throws if there is no parent; the safe cast leaves memberViewModel
        // null when the parent is not a DealsContainerFragment.
        memberViewModel = (requireParentFragment() as? DealsContainerFragment)?.memberViewModel
        // Builds the five fixed tabs and a first adapter; setupTabViewPager replaces that adapter
        // later in this method and attaches the selection listener.
        setUpTabLayout()
        // Each prefetch result makes the view model read all four A/B values again from
        // preferences.
        mainActivityViewModel.adobeTargetPrefetchLiveData.observe(viewLifecycleOwner) {
            dealsViewModel.getDealsSortingABTestValue(userPreferences)
            dealsViewModel.getAllDealsFilterChipsABTestValue(userPreferences)
            dealsViewModel.getEligibleItemsABTestValue(userPreferences)
            dealsViewModel.getDealsSearchABTestValue(userPreferences)
        }

        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            setChangeStoreViewModel(changeStoreViewModel)
            setDealViewModel(dealsViewModel)
            setMainviewmodel(mainActivityViewModel)
            setListener(dealsViewModel)
            searchData = LocalDealsSearchUiModel(true)
            setCounterContentDescription(mainActivityViewModel.cartItemContentDescription())
            Utils.enableProductCardsTooltips(false)
            svGlobalInclude.svGlobal.setText(R.string.deals_global_search_hint)
        }
        // Posting to the pager runs the selection after pending layout; the flag is set first so
        // the onTabSelected listener it triggers already sees that the FAB started it.
        binding?.clippedDealsFab?.setOnClickListener {
            binding?.dealViewPager?.post {
                isClippedDealsFabClicked = true
                setSelectedTab(3)
            }
        }
        binding?.dealsHeaderComposeView?.setContent {
            MaterialTheme {
                DealsHeaderContent(this)
            }
        }
        binding?.imgCart?.setOnClickListener { launchCartFragment() }
        binding?.tvCartCount?.setOnClickListener { launchCartFragment() }
        // Both scan icons are hidden only when the unified scanner is off and the user is logged
        // out; otherwise the layout's default visibility stays.
        if (!UtilFeatureFlagRetriever.isUnifiedScannerEnabled() &&
            !LoginPreferences(context).isLoggedIn
        ) {
            binding?.svLocalSearch?.ivScanBarcode?.visibility = View.GONE
            binding?.svGlobalInclude?.ivScan?.visibility = View.GONE
        }

        getSelectedStore()
        observeScreenNavChanges()
        observeCart()
        observeRewardSaving()
        dealsViewModel.fetchRewardSavings()
        setupTabViewPager()
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_DEALS_PLUS_VISIT)
        // The emitted value is used as a tab position as is when it is not an entry of
        // dealsViewPagerList; when it is an entry, getDealsTabPosition maps it to its tab
        // position.
        dashboardViewModel.screenUiResetObserver.observe(viewLifecycleOwner) {
            binding?.dealViewPager?.post {
                val tabPosition =
                    if (dealsViewModel.dealsViewPagerList.indexOf(it) == -1) it
                    else dealsViewModel.getDealsTabPosition(it)
                setSelectedTab(tabPosition)
            }
        }
        createToolTip()
        // The new clipped UI tooltip appears here only when the flag is on, the user is logged in,
        // and both the challenges onboarding and the loyalty hub sheet count as shown.
        if (UtilFeatureFlagRetriever.isNewClippedUiEnabled() &&
            LoginPreferences.getLoginPreferences()?.isLoggedIn == true
        ) {
            // Dont display tooltip below if user is navigated from deeplink
            if (!dashboardViewModel.isNavigatingFromDealsDeepLink && !isOnBoardingBottomSheetShown() && isLoyaltyHubSheetShown()) displayNewClippedUiTooltip()
        }
        observePromoAndGamesNavigation()
        // TabLayout selects the first tab added when none is selected, before the listener exists,
        // so selecting tab 0 here only counts as a reselection, which does nothing. The explicit
        // analytics call covers that first page, except when the dashboard arguments carry a media
        // placement.
        binding?.dealViewPager?.post {
            val navigToAllCoupon =
                dashboardFragment?.arguments?.getString("MEDIAPLACEMENT")
            if (dashboardFragment == null || dashboardFragment?.arguments == null || navigToAllCoupon.isNullOrBlank()) {
                trackChildFragmentAnalytics(FIRST)
            }
            // Run after the post so the pager has laid out and page 0 can be looked up; the
            // watcher keeps the AllDealsFragment instance found at this moment.
            setLocalSearchQueryObserver()
            setSelectedTab(dealsViewModel.getDealsTabPosition(FIRST))
        }
        showAddBirthDayPopUp()
        showChallengesPopUp()
        showCIDealsSnackbar()
        observeScanNavigation()
        binding?.appBar?.addOnOffsetChangedListener(onOffsetChangedListener)
        setupObservers()
        // Jumps to the all-deals tab, enters search mode, then opens the keyboard on a later
        // main-loop turn so the focus request comes after the tab switch.
        dealsViewModel.navigateToAllDealsLiveData.observe(viewLifecycleOwner) {
            setSelectedTab(dealsViewModel.getDealsTabPosition(FIRST))
            setCancelSearchAndLaunchPadVisibility(View.VISIBLE)
            Handler().post {
                openKeyboard()
            }
        }
        dealsViewModel.globalSearchLiveData.observe(viewLifecycleOwner) {
            navigateToGlobalSearchScreen()
        }
        // Clearing the query keeps the user in search mode with the keyboard open, unlike the
        // cancel path below.
        dealsViewModel.clearSearchQueryLiveData.observe(viewLifecycleOwner) {
            binding?.svLocalSearch?.etLocalSearchV2?.setText("")
            openKeyboard()
        }

        // The onboarding sheet is considered after TOOLTIP_POPUP_DELAY (300 ms), only when the
        // challenges sheet was not shown, the user did not arrive by deep link, and the pager is
        // still on item 0 when the delay ends.
        if (!bonusPathBottomSheetDisplayed) {
            if (!dashboardViewModel.isNavigatingFromDealsDeepLink) {
                binding?.dealViewPager?.postDelayed({
                    if (binding?.dealViewPager?.currentItem == FIRST) {
                        handleOnBoardingBottomSheetDisplayLogic()
                    }
                }, TOOLTIP_POPUP_DELAY)
            }
        }

        // Cancel fully leaves search: clears the text and focus, hides the keyboard, then hides
        // the cancel button and restores the launchpad.
        dealsViewModel.cancelSearchQueryLiveData.observe(viewLifecycleOwner) {
            binding?.svLocalSearch?.etLocalSearchV2?.apply {
                setText("")
                clearFocus()
            }
            Utils.hideKeyboard(
                context,
                binding?.svLocalSearch?.etLocalSearchV2
            )
            setCancelSearchAndLaunchPadVisibility(View.GONE)
        }

        // Sends the exposure only while the stored result is false; a true return keeps later
        // calls in onHiddenChanged from sending again.
        isExperimentExposureLoaded =
            if (!isExperimentExposureLoaded) {
                dealsViewModel.sendExperimentExposure()
            } else {
                true
            }
        // Requests the sticky banner now and again on every in-app marketing response, since the
        // response may arrive after the view exists.
        getInAppMarketingMessagesForScreenAndShowStickyBanner()
        observeInAppMarketingData()
        observeNewUIClippedTooltip()
        setNavToStoreMapButtonVisibility()
        binding?.navigateToStoreMap?.setOnClickListener { navigateToStoreMapScreen() }
    }

    private fun navigateToGlobalSearchScreen() {
        // Chooses the ask-AI search destination when that preference is on, otherwise the regular
        // search container; both get isFromDeals = true and set the global search flow flag.
        val navigationId = if (mainActivityViewModel.userPreferences.isAskAnythingAIEnabled()) {
            R.id.action_dealsFragment_to_searchWithAskAiFragment
        } else {
            R.id.action_dealsFragment_to_searchContainer
        }
        val bundle = Bundle()
        bundle.putBoolean("isFromDeals", true)
        mainActivityViewModel.isFromGlobalSearchFlow = true
        navigateSafely(
            navigationId,
            bundle
        )
    }

    private fun observeNewUIClippedTooltip() {
        if (UtilFeatureFlagRetriever.isNewClippedUiEnabled()) {
            // Shows the new clipped UI tooltip each time the bonus path sheet is reported visible,
            // but only for logged-in users not coming from a deals deep link.
            dealsViewModel.isBonusPathBottomSheetVisible
                .observe(viewLifecycleOwner) { isVisible ->
                    if (isVisible &&
                        LoginPreferences.getLoginPreferences()?.isLoggedIn == true &&
                        !dashboardViewModel.isNavigatingFromDealsDeepLink
                    ) {
                        displayNewClippedUiTooltip()
                    }
                }
        }
    }

    private fun observeInAppMarketingData() {
        mainActivityViewModel.inAppMarketingResponse.observe(viewLifecycleOwner) {
            getInAppMarketingMessagesForScreenAndShowStickyBanner()
        }
    }

    /**
     * Works only when the current fragment is the DashBoardFragment, which builds the banner for
     * the deals screen; the callback keeps the promotion id for the later show and hide calls.
     */
    private fun getInAppMarketingMessagesForScreenAndShowStickyBanner() {
        (com.gg.uma.api.util.Utils.getUMACurrentFragment(mainActivity as BaseActivity?) as? DashBoardFragment)
            ?.getInAppMarketingMessagesForScreenAndShowStickyBanner(
                InAppMarketingDataMapper.ScreenType.APP_SCREEN.screenType,
                InAppMarketingDataMapper.AppScreens.DEALS.screenName,
                mainActivity,
                mainActivityViewModel.inAppMarketingResponse.value,
                this
            ) { promoId -> inAppMarketingPromotionId = promoId }
    }

    /**
     * A success saves the savings to preferences before filling the launchpad; any other result
     * still passes whatever data it carries, possibly null, so the launchpad shows empty values.
     */
    private fun observeRewardSaving() {
        dealsViewModel.savingsLiveData.observe(viewLifecycleOwner) {
            if (it?.isSuccess() == true) {
                UserPreferences(context).setSavings(it.data)
                setLaunchpadData(it.data)
            } else {
                setLaunchpadData(it?.data)
            }
        }
    }

    private fun setupObservers() {
        // Both category events lead to the same tab switch.
        dealsViewModel.navigateToFpCategories.observe(viewLifecycleOwner) {
            switchToCategories()
        }
        dealsViewModel.navigateToAssociateCategories.observe(viewLifecycleOwner) {
            switchToCategories()
        }
        dealsViewModel.checkForInAppReviewEligibility.observe(viewLifecycleOwner) {
            if (it) {
                checkEligibilityAndShowAppReviewDialog()
            }
        }
    }

    private fun switchToCategories() {
        // Marks the onboarding CTA as used, then selects the tab that holds page id 1 after
        // pending layout.
        mainActivityViewModel.dealsOnBoardingCtaClicked = true
        binding?.dealViewPager?.post {
            setSelectedTab(dealsViewModel.getDealsTabPosition(1))
        }
    }

    private fun setLocalSearchQueryObserver() {
        val viewPagerAdapter = binding?.dealViewPager?.adapter as? DealsViewPagerAdapter
        val fragment =
            viewPagerAdapter?.getInstance(0) as? AllDealsFragment
        // Queries reach the all-deals page only while the cancel button is visible (search mode);
        // text changes at other times are not forwarded.
        binding?.svLocalSearch?.etLocalSearchV2?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if (isUserSearchEnabled()) {
                        fragment?.onSearchQueryChanged(s?.toString().orEmpty())
                    }
                }
            }
        )
        binding?.svLocalSearch?.etLocalSearchV2?.apply {
            onFocusChangeListener = focusChangeListener
            // The keyboard's done action clears the box, which the watcher forwards as an empty
            // query if search mode is still on.
            onDone { setText("") }
        }
    }

    /**
     * Returns early when there is no activity or it is finishing, so no sheet is shown on a dying
     * screen.
     */
    internal fun handleOnBoardingBottomSheetDisplayLogic() {
        if ((mainActivity == null) || mainActivity?.isFinishing == true) return
        val userGuid = UserPreferences(Settings.GetSingltone().getAppContext()).safeCustGuID
        // Shows the sheet once per user: when the stored value equals the prefix plus the current
        // guid it returns; otherwise it stores the guid first and then shows the sheet.
        if (UserUtils.getLoyaltyHub2Guid(Settings.GetSingltone().getAppContext()) ==
            "loyaltyHub2_" + userGuid
        ) return else {
            UserUtils.setLoyaltyHub2Guid(Settings.GetSingltone().getAppContext(), userGuid)
            showDealsOnBoardingBottomSheet(DealsUtils.getUserType().first.userType)
        }
    }

    /**
     * Maps the user type to title, description, logo, logo size, button text and action key; a
     * type that matches no branch leaves the empty or zero defaults and still shows the sheet.
     */
    private fun showDealsOnBoardingBottomSheet(userType: String) {
        var title = ""
        var bottomDesc = ""
        var bottomIconSrc = 0
        var logoHeight = 0
        var logoWidth = 0
        var primaryBtn = ""
        var action = ""
        var logoContentDescription = ""
        when (userType) {
            DealsOnBoardingUserType.LOYALTYHUB_TEST2_USER.userType -> {
                title = getString(R.string.one_stop_for_all_title)
                bottomDesc =
                    String.format(
                        getString(R.string.find_all_your_banner_foru_desc),
                        getString(Banners.getCurrentBanner().displayName)
                    )
                primaryBtn = getString(R.string.check_it_out_cta)
                bottomIconSrc = R.drawable.dealsb4ulogo
                logoWidth = 112
                logoHeight = 88
                // The action key goes into the sheet's arguments, and the sheet passes it to
                // dealsViewModel through setOnClick, which decides what the button does.
                action = "START_SAVING"
                handleTrackAction("deals-for-you:welcome-onboarding-b4u|view")
                logoContentDescription = getString(R.string.for_u_logo)
            }

            DealsOnBoardingUserType.ASSOCIATE.userType -> {
                title = getString(R.string.deals_associate_title)
                bottomDesc =
                    String.format(
                        getString(R.string.deals_associate_description),
                        getString(Banners.getCurrentBanner().displayName)
                    )
                primaryBtn = getString(R.string.deals_take_me_there)
                bottomIconSrc = R.drawable.dealsassociateofferslogo
                action = "ASSOCIATE_TAKE_ME_THERE"
                logoWidth = 120
                logoHeight = 120
                handleTrackAction("deals-for-you:onboarding-associate|view")
                logoContentDescription =
                    getString(
                        R.string.logo_image,
                        getString(R.string.aisle_associate_offers)
                    )
            }

            DealsOnBoardingUserType.FRESHPASS.userType -> {
                title = getString(R.string.deals_fp_title)
                bottomDesc =
                    String.format(
                        getString(R.string.deals_fp_description),
                        getString(Banners.getCurrentBanner().displayName)
                    )
                primaryBtn = getString(R.string.deals_take_me_there)
                bottomIconSrc = R.drawable.dealsfreshpasslogo
                action = "FP_TAKE_ME_THERE"
                logoContentDescription = getString(R.string.fp_logo_content_desc)
                logoWidth = 135
                logoHeight = 120
                handleTrackAction("deals-for-you:onboarding-freshpass|view")
            }

            DealsOnBoardingUserType.B4U.userType -> {
                title = getString(R.string.deals_b4u_title)
                bottomDesc = getString(R.string.deals_b4u_description)
                primaryBtn = getString(R.string.deals_b4u_start_saving)
                bottomIconSrc = R.drawable.dealsb4ulogo
                logoWidth = 112
                logoHeight = 88
                action = "START_SAVING"
                logoContentDescription = getString(R.string.for_u_logo)
                handleTrackAction("deals-for-you:onboarding-b4u|view")
            }
        }
        // The bottom sheet reads these argument keys; the style and focus entries give the deals
        // onboarding its own look and accessibility focus on the icon.
        val inAppMsgBottomSheetFragment =
            InAppMsgBottomSheetFragmentV2.getInstance().apply {
                arguments = bundleOf(
                    "BOTTOM_SHEET_TITLE" to title,
                    "BOTTOM_SHEET_DESC" to bottomDesc,
                    "BOTTOM_SHEET_SHOW_CLOSE_BTN" to true,
                    "BOTTOM_SHEET_REWARDS_LOGO" to bottomIconSrc,
                    "BOTTOM_SHEET_LEARN_MORE_TEXT" to primaryBtn,
                    "BOTTOM_SHEET_LEARN_MORE_ACTION" to action,
                    "BOTTOM_SHEET_ICON_WIDTH" to logoWidth,
                    "BOTTOM_SHEET_ICON_HEIGHT" to logoHeight,
                    "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN" to true,
                    "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                    "BOTTOM_SHEET_TITLE_STYLE" to R.style.DealsInAppMsgBottomSheetTitleStyle,
                    "BOTTOM_SHEET_DESCRIPTION_STYLE" to R.style.DealsInAppMsgBottomSheetDescriptionStyle,
                    "BOTTOM_SHEET_PRIMARY_BUTTON_STYLE" to R.style.DealsInAppMsgBottomSheetPrimaryBtnStyle,
                    "IS_DEALS_ONBOARDING_FLOW" to true,
                    "ICON_SHOULD_HAVE_FOCUS" to true,
                    "ICON_CONTENT_DESCRIPTION" to logoContentDescription
                )
                setOnClick(dealsViewModel)
            }
        // On dismissal it offers the new clipped UI tooltip, then moves accessibility focus to the
        // header so screen readers do not lose their place.
        inAppMsgBottomSheetFragment.setOnDismissListener {
            displayNewClippedUiTooltip()
            inAppMsgBottomSheetFragment.dismissAllowingStateLoss()
            binding?.dealsHeaderComposeView?.requestFocus()
            binding?.dealsHeaderComposeView?.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        }
        inAppMsgBottomSheetFragment.show(childFragmentManager, "InAppMsgBottomSheetFragmentV2")
    }

    private fun handleTrackAction(modalLink: String) {
        // Records a modal view with the given link and marks it as the deals onboarding sheet.
        val dataMap = HashMap<DataKeys, Any>()
        dataMap[DataKeys.MODAL_LINK] = modalLink
        dataMap[DataKeys.IS_DEALS_ONBOARDING_SHEET] = true
        AdobeAnalytics.trackAction("modalView", dataMap)
    }

    /**
     * The cast throws ClassCastException if the host activity is not MainActivity.
     */
    private fun observeScanNavigation() {
        dealsViewModel.launchScanLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }
    }

    /**
     * Only the two end states change the layout. At offset 0 (fully expanded) the search view
     * reaches the header end and the cart is hidden; at abs(offset) == totalScrollRange it keeps a
     * margin_35 gap and the cart shows. With range 200, -200 collapses and -120 leaves the last
     * state.
     */
    private val onOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val set = ConstraintSet()
            binding?.headerPart?.let { set.clone(it) }
            appBarLayout?.let {
                binding?.apply {
                    val searchView =
                        if (DealsFeaturesUtils.isDealsGlobalSearchEnabled) {
                            svGlobalInclude.root
                        } else {
                            svLocalSearch.root
                        }
                    if (verticalOffset == 0) {
                        set.connect(
                            searchView.id,
                            ConstraintSet.END,
                            headerPart.id,
                            ConstraintSet.END,
                            0
                        )
                        set.applyTo(headerPart)
                        binding?.imgCart?.visibility = View.GONE
                        binding?.tvCartCount?.visibility = View.GONE
                    } else if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                        set.connect(
                            searchView.id,
                            ConstraintSet.END,
                            headerPart.id,
                            ConstraintSet.END,
                            resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_35)
                        )
                        set.applyTo(headerPart)
                        binding?.imgCart?.visibility = View.VISIBLE
                        binding?.tvCartCount?.visibility = View.VISIBLE
                        setTraversalForCartIcon(searchView)
                    }
                }
            }
        }

    /**
     * Makes accessibility traversal visit the cart icon after the search view, matching the visual
     * order once the bar is collapsed.
     */
    private fun setTraversalForCartIcon(view: View) {
        binding?.imgCart?.apply {
            ViewCompat.setAccessibilityDelegate(
                this,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.setTraversalAfter(view)
                    }
                }
            )
        }
    }

    private fun showChallengesPopUp() {
        val context = Settings.GetSingltone().appContext
        // Shown only when the challenges tooltip flag is on and no challenge data check is
        // pending; the flag is disabled first so the sheet appears once, and any tutorial tooltip
        // is removed.
        if (UserUtils.shouldShowChallengesTooltip(context) && !UserUtils.shouldCheckChallengeData(context)) {
            bonusPathBottomSheetDisplayed = true
            UserUtils.disableChallengesTooltip(context)
            tooltip?.removeTooltipView()
            val mTitle = getString(R.string.challenge_overlay_tite)
            val mBtnTitle = getString(R.string.challenge_overlay_btn_title)
            val mDesc = getString(R.string.challenge_overlay_description)
            val inAppMsgBottomSheetFragment =
                InAppMsgBottomSheetFragment.getInstance().apply {
                    arguments = bundleOf(
                        "BOTTOM_SHEET_SHOW_CLOSE_BTN" to true,
                        "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.ic_bonus_path,
                        "BOTTOM_SHEET_TITLE" to mTitle,
                        "BOTTOM_SHEET_DESC" to mDesc,
                        "BOTTOM_SHEET_LEARN_MORE_TEXT" to mBtnTitle,
                        "BOTTOM_SHEET_LEARN_MORE_ACTION" to "CHALLENGES_OVERLAY_DIALOG_WELCOME"
                    )
                    setOnClick(dealsViewModel)
                }
            // On dismissal the new clipped UI tooltip is offered under the same login and
            // deep-link conditions used elsewhere, and accessibility focus returns to the header.
            inAppMsgBottomSheetFragment.setOnDismissListener {
                if (UtilFeatureFlagRetriever.isNewClippedUiEnabled() &&
                    LoginPreferences.getLoginPreferences()?.isLoggedIn == true &&
                    !dashboardViewModel.isNavigatingFromDealsDeepLink
                ) {
                    displayNewClippedUiTooltip()
                }
                inAppMsgBottomSheetFragment.dismiss()
                binding?.dealsHeaderComposeView?.requestFocus()
                binding?.dealsHeaderComposeView?.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }
            inAppMsgBottomSheetFragment.show(childFragmentManager, "InAppMsgBottomSheetFragment")
        }
    }

    private fun showAddBirthDayPopUp() {
        val birthDate = UserPreferences(Settings.GetSingltone().getAppContext()).dateOfBirth
        // Asks for a birthday only when none is stored, the popup was never shown, and today is
        // the first day of the month; the shown flag is saved before display, so it happens once.
        if (birthDate.isNullOrEmpty() &&
            !UserPreferences(Settings.GetSingltone().getAppContext()).isBirthdayPopupShown() &&
            DateConversionUtils.getDayOfMonth() == 1
        ) {
            UserPreferences(Settings.GetSingltone().getAppContext()).setBirthdayPopupShown(true)
            AddBirthdayBottomSheetDialogFragment.getInstance("FROM_DEALS").let { fragment ->
                fragment.sendCallbackToCallingFragment.observe(fragment) {
                    createBirthdayToolTip()
                }
                fragment.showSorryWeMissedYouCallback.observe(fragment) {
                    navigateToSorryWeMissedYouBottomSheetMsg()
                }
                fragment.show(childFragmentManager, AllDealsFragment.TAG)
            }
        }
    }

    /**
     * Builds the apology sheet from three string resources and shows it in this fragment's child
     * manager.
     */
    private fun navigateToSorryWeMissedYouBottomSheetMsg() {
        val birthdayMiniDialog = InAppMsgBirthdayBottomSheetFragment.getInstance()
        val bundle = bundleOf(
            "BOTTOM_SHEET_TITLE" to requireContext().getString(R.string.txt_sorry_we_missed_you),
            "BOTTOM_SHEET_DESC" to requireContext().getString(R.string.sub_txt_sorry_we_missed_you),
            "BOTTOM_SHEET_BUTTON_TEXT" to requireContext().getString(R.string.common_text_got_it)
        )
        birthdayMiniDialog.arguments = bundle
        birthdayMiniDialog.show(childFragmentManager, "InAppMsgBirthdayBottomSheetFragment")
    }

    private fun createBirthdayToolTip() {
        // The tooltip is stored even when the fragment is not visible and so not shown; onResume
        // may later resume it, and finishing clears the field.
        tooltip = TooltipPopup(
            requireActivity(),
            arrayListOf(
                TooltipData(
                    R.string.add_birthday_tooltip_message,
                    R.id.walletContainerFragment,
                    null,
                    false,
                    0f,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            )
        ).apply {
            setOverlayContentDescription(
                getString(R.string.add_birthday_tooltip_message)
            )
            if (this@DealsFragment.isVisible) {
                show(
                    onFinish = {
                        this@DealsFragment.tooltip = null
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding the promo tab is idempotent, so calling it on every resume is harmless.
        addPromoTab()
        if (isAppWentToBg) {
            // After a background trip the deals data is refetched unless a fetch is already
            // running; the sort A/B test picks the V2 fetch.
            if (!dealsViewModel.isDealsDataApiRunning()) {
                // AB checking and fetching deals data
                if (DealsUtils.isDealsSortAbTestEnabled()) {
                    dealsViewModel.fetchAllDealsDataV2()
                } else {
                    dealsViewModel.fetchAllDealsData()
                }
            }
        }
        isAppWentToBg = false
        if (shouldResumeBack) {
            // Resumes a paused tooltip after TOOLTIP_POPUP_DELAY, giving the restored layout time
            // to settle before it anchors.
            binding?.appBar?.postDelayed({ tooltip?.resume() }, TOOLTIP_POPUP_DELAY)
            // Dont run on initial load and should run only on resume
            if (mainActivityViewModel.shouldPrefetchAdobeData() && isScreenVisible()) {
                mainActivityViewModel.callAdobeTargetPrefetch(true)
            }
        }
        checkEligibilityAndShowAppReviewDialog()
    }

    private fun showCIDealsSnackbar() {
        // Shows the customer-id snackbar over the activity content, offset upward by margin_64 and
        // anchored by margin_8, whenever the pharmacy preference asks for it.
        if (PharmacyPreferences(context).displayCIDealsSnackBar()) {
            context?.let { context ->
                val view = requireActivity().findViewById<View>(android.R.id.content)
                val message =
                    SpannableStringBuilder().append(getString(R.string.customer_id_deals_snackbar_text))
                val anchor =
                    requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
                val yOffset =
                    resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)
                Util.displayCISnackBar(view, message, yOffset, anchor, context)
            }
        }
    }

    private fun observeCart() {
        // Every cart count change refreshes the cart's accessibility description; the count text
        // itself comes from data binding.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding?.setCounterContentDescription(mainActivityViewModel.cartItemContentDescription())
        }
    }

    private fun observeScreenNavChanges() {
        dealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                // The cast to DashBoardFragment throws if the grandparent is another type; action
                // codes that match no branch are ignored.
                3094 -> {
                    (
                        parentFragment?.requireParentFragment() as DashBoardFragment
                    ).navigateToFPFragment()
                }

                3099 -> {
                    navigateMemberQrCode()
                }

                R.id.work_in_progress -> {
                    showWorkInProgress()
                }
            }
        }
    }

    private fun setupTabViewPager() {
        binding?.apply {
            // Swiping is off, so only tab selection changes pages and each change goes through the
            // listener below.
            dealViewPager.isUserInputEnabled = false

            // Replaces the adapter set in setUpTabLayout; the offscreen limit equal to the item
            // count keeps every created page attached, so getInstance lookups elsewhere can reach
            // pages that are not shown.
            dealViewPager.adapter =
                DealsViewPagerAdapter(
                    pagerList = dealsViewModel.dealsViewPagerList,
                    fragmentManager = childFragmentManager,
                    lifecycle = lifecycle
                )
            dealViewPager.adapter?.apply {
                dealViewPager.offscreenPageLimit = this.itemCount
            }
            tabLayout.let {
                // Child 0 of a TabLayout is its tab strip; each tab view present now loses its
                // right margin.
                val group = it.getChildAt(FIRST) as ViewGroup
                val tabCount = group.childCount
                for (i in FIRST until tabCount) {
                    val tab: View = group.getChildAt(i)
                    val layoutParams =
                        tab.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.rightMargin = getPx(0)
                }
                it.addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        // Order matters: move the pager without animation, swap page visibility,
                        // clear the analytics guard, report with the old position, and only then
                        // record the new position as previous.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            val position = tab?.position ?: return
                            dealViewPager.setCurrentItem(position, false)
                            handleTabSelection(position, true)
                            isNavigatingToClipped = position == 3
                            isAnalyticsTriggered = false
                            trackChildFragmentAnalytics(position, isNavigatingToClipped, previousSelectedTabPos)
                            previousSelectedTabPos = position
                        }

                        // The page being left is told it is hidden, so it can pause its work and
                        // sticky banner.
                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            tab?.let { unselected -> handleTabSelection(unselected.position, false) }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                    }
                )
            }
        }
    }

    /**
     * The cancel button's visibility is the search-mode state. Entering search hides the launchpad
     * and, with filters enabled, resets the filter chips 50 ms later; leaving search shows the
     * launchpad again.
     */
    internal fun setCancelSearchAndLaunchPadVisibility(visibility: Int) {
        binding?.svLocalSearch?.tvLocalSearchCancel?.visibility = visibility
        val viewPagerAdapter = binding?.dealViewPager?.adapter as? DealsViewPagerAdapter
        val fragment =
            viewPagerAdapter?.getInstance(0) as? AllDealsFragment

        fragment?.let {
            if (visibility == View.VISIBLE) {
                it.hideNewLaunchpad()
                if (DealsFeaturesUtils.isAllDealsFilterEnabled) {
                    binding?.dealViewPager?.postDelayed({ it.resetAndHideDealsFilterChips() }, 50)
                }
            } else {
                it.showNewLaunchPad()
            }
        }
    }

    /**
     * Search mode means the cancel button is visible; with no binding it is false.
     */
    fun isUserSearchEnabled(): Boolean =
        binding?.svLocalSearch?.tvLocalSearchCancel?.let { tvSearchCancel ->
            tvSearchCancel.visibility == View.VISIBLE
        } ?: false

    /**
     * Builds one page-state event for the page at this tab position, combining values left by
     * navigation sources (bundles, arguments and static flags) and clearing each one as it is used
     * so it is reported only once.
     */
    internal fun trackChildFragmentAnalytics(
        position: Int,
        isNavToClipped: Boolean = false,
        previousTabPosition: Int? = FIRST
    ) {
        // A true flag in the bottom-nav bundle means that navigation already reported the visit;
        // it is read and reset to false, so only this one call is skipped.
        val isFromBottomBarClick: Boolean =
            if (dashboardFragment != null &&
                dashboardFragment?.bottomNavBundleData != null
            ) {
                (dashboardFragment?.bottomNavBundleData?.getBoolean("IS_ANALYTICS_TRIGGERED") ?: false).also {
                    dashboardFragment?.bottomNavBundleData?.putBoolean(
                        "IS_ANALYTICS_TRIGGERED",
                        false
                    )
                }
            } else {
                false
            }
        if (!isAnalyticsTriggered && !isFromBottomBarClick) {
            val dataMap = HashMap<DataKeys, Any?>()
            // Switches on the page id stored in dealsViewPagerList, not on the tab position, so
            // reordering the list does not change which labels apply.
            when (dealsViewModel.dealsViewPagerList[position]) {
                0 -> {
                    // A stored all-coupons value is reported as the for-U about value unless ISM
                    // home is active; the whole bottom-nav bundle is dropped after it is used.
                    dashboardFragment?.bottomNavBundleData?.getString("all-coupons")?.let { dataValue ->
                        if (!mainActivityViewModel.isIsmHomeActive) {
                            dataMap[DataKeys.FOR_U_ABOUT] = dataValue
                        }
                        dashboardFragment?.bottomNavBundleData = null
                    }
                    val fragment =
                        ((binding?.dealViewPager?.adapter as? DealsViewPagerAdapter)?.getInstance(position)) as? AllDealsFragment
                    // ISM home visits report all-deals with a fixed nav value; other visits report
                    // all-coupons with sub page all.
                    if (mainActivityViewModel.isIsmHomeActive) {
                        dataMap.set(DataKeys.SUB_PAGE2, "all-deals")
                        dataMap[DataKeys.NAV] = "cta:ism-lp-home|button|ism-lp-deals"
                    } else {
                        dataMap[DataKeys.SUB_PAGE3] = "all"
                        dataMap.set(DataKeys.SUB_PAGE2, "all-coupons")
                    }
                }
                1 -> {
                    dataMap.set(DataKeys.SUB_PAGE2, "aisles")
                }
                2 -> {
                    dashboardFragment?.bottomNavBundleData?.getString("events")?.let {
                        dataMap[DataKeys.FOR_U_ABOUT] = it
                        dashboardFragment?.bottomNavBundleData = null
                    }
                    dataMap.set(DataKeys.SUB_PAGE2, "events")
                }
                3 -> {
                    dataMap.set(DataKeys.SUB_PAGE2, "clipped-deals")
                    // A zone value set from outside is sent with the next clipped-deals event
                    // only, then cleared.
                    aemZoneAnalyticsForClippedDealsTab?.let {
                        dataMap[DataKeys.AEM_ZONE_ANALYTICS] = it
                        aemZoneAnalyticsForClippedDealsTab = null
                    }
                }
                4 -> {
                    dataMap.set(DataKeys.SUB_PAGE2, "bogo")
                    // Logic of navigating to BogoDeals List screen from BogoDeals pills
                    if (DealsUtils.isBogoDealsPillsNavigation) {
                        DealsUtils.isBogoDealsPillsNavigation = false
                        dataMap[DataKeys.NAV] =
                            "cta:deals:bogo|pills|${DealsUtils.bogoDealsPillsPosition}:bogo"
                        DealsUtils.bogoDealsPillsPosition = FIRST
                    }
                }
                5 -> {
                    dataMap.set(DataKeys.SUB_PAGE2, "promo")
                    // The impressions value is added only while both partner flags hold, then the
                    // carousel flag is cleared so it is counted once.
                    if (UtilFeatureFlagRetriever.isPartnerOffersEnabled() &&
                        DealsUtils.isPartnersCarouselEnabled
                    ) {
                        dataMap.set(DataKeys.IMPRESSIONS, "po")
                        DealsUtils.isPartnersCarouselEnabled = false
                    }
                }
                else -> {
                    dataMap.set(DataKeys.SUB_PAGE2, "all-coupons")
                }
            }

            dashboardFragment?.arguments?.apply {
                getString("MEDIAPLACEMENT")?.let {
                    // A media placement argument is reported only for page id 1 and then removed
                    // from the dashboard's arguments.
                    if (dealsViewModel.dealsViewPagerList[position] == 1) {
                        dataMap.set(DataKeys.MEDIAPLACEMENT, it)
                        dashboardFragment?.arguments?.remove("MEDIAPLACEMENT")
                    }
                }
            }

            // Reset FAB clicked flag when coming from the Bogo or Promo tab
            if (previousTabPosition == 4 || previousTabPosition == 5) {
                isClippedDealsFabClicked = false
            }
            // A manual switch to clipped deals reports the tab left as top-nav, while a
            // FAB-started switch reports it as fab-click; for example, leaving the tab named all
            // gives cta:all|fab-click|clipped-deals.
            if (isNavToClipped && (!isClippedDealsFabClicked && !newClippedUiTooltipClicked) && previousTabPosition != null) {
                val tabTitle =
                    DealsUtils.getPreviousTabSelection(previousTabPosition)
                dataMap[DataKeys.NAV] = "cta:$tabTitle|top-nav|clipped-deals"
            }
            if (isClippedDealsFabClicked) {
                previousTabPosition?.let {
                    val tabTitle = DealsUtils.getPreviousTabSelection(previousTabPosition)
                    dataMap[DataKeys.NAV] = "cta:$tabTitle|fab-click|clipped-deals"
                }
                isClippedDealsFabClicked = false
            }
            dashboardFragment?.arguments?.apply {
                // A nav argument applies only to page ids 0 and 1 and is removed once used. Later
                // steps can still overwrite NAV, so the last matching source wins.
                getString("NAV")?.let { navValue ->
                    if (dealsViewModel.dealsViewPagerList[position] == 1 ||
                        dealsViewModel.dealsViewPagerList[position] == 0
                    ) {
                        dataMap[DataKeys.NAV] = navValue
                        dashboardFragment?.arguments?.remove("NAV")
                    }
                }
            }
            if (DealsUtils.isFromExploreMoreDealsButtonTap) {
                DealsUtils.isFromExploreMoreDealsButtonTap = false
                dataMap[DataKeys.NAV] = "cta:weekly-ad|explore-more-deals-arrow|deals"
            }
            if (DealsUtils.isFromDecliningCLVSplashDealsPlusButtonTap) {
                // Applies only on page id 0 and uses the sub pages set above; for a visit outside
                // ISM home the value becomes
                // cta:deals:all-coupons:all|bottom-nav|deals|link|deals-plus-splash-screen.
                if (dealsViewModel.dealsViewPagerList[position] == 0) {
                    DealsUtils.isFromDecliningCLVSplashDealsPlusButtonTap = false
                    val subPage2 = dataMap.get(DataKeys.SUB_PAGE2)
                    val subPage3 = dataMap.get(DataKeys.SUB_PAGE3)
                    dataMap[DataKeys.NAV] = "cta:deals:$subPage2:$subPage3|bottom-nav|deals|link|deals-plus-splash-screen"
                }
            }
            // Check to know if user navigated from bottom navigation bar
            dashboardViewModel.takeIf { it.isFromBottomNavClick }?.apply {
                dataMap[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
                this.isFromBottomNavClick = false
            }

            // Check to know if user navigated to Deals screen from Full Cart screen
            if (dashboardViewModel.isNavigationFromCart) {
                if (dataMap.containsKey(DataKeys.NAV) && dataMap[DataKeys.NAV].toString().isNotEmpty()) {
                    dataMap[DataKeys.NAV] = "${dataMap[DataKeys.NAV]},cta:full cart|icon|shop-deals"
                } else {
                    dataMap[DataKeys.NAV] = "cta:full cart|icon|shop-deals"
                }
            }

            // Check to know if user navigated from Multilist Foundation Work Changes
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                dataMap[DataKeys.NAV] =
                    "cta:lp-my-list:clipped-deals|button|deals-banner"
            }

            // Check for to know if user navigated from search result page
            dataMap[DataKeys.NAV] = when {
                DealsUtils.isBackPressedFromSearchResultPage ->
                    "cta:search-results:deals|button|back-arrow"

                DealsUtils.isBackPressedFromSearchLandingPage ->
                    "cta:search-landing|button|back-arrow"

                else -> dataMap[DataKeys.NAV]
            }
            // A tooltip-driven visit reports the previous page name (empty if unknown) and, when
            // an eligible-items A/B value exists, an experiment variant in the form offr: plus
            // that value.
            if (newClippedUiTooltipClicked) {
                newClippedUiTooltipClicked = false
                val previousPageName = DealsUtils.getPreviousPageName(AdobeAnalytics.getCurrentPage().adobeContextMap)
                dataMap.put(DataKeys.NAV, "cta:${previousPageName ?: ""}|link|take-me-there")
                val ab = userPreferences.getEligibleItemsAbTestValue()
                dataMap[DataKeys.EXPERIMENT_VARIANT] = ab?.let { "offr:$ab" }
            }
            // Keys left null (no experiment variant, for one) are not sent.
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "deals-screen",
                HashMap(dataMap.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
            )
            // The server-side page load is sent only for the all-deals page.
            if (dealsViewModel.dealsViewPagerList[position] == 0) {
                trackServerSidePageLoadEvent()
            }
            // Reset the flag for "Back Pressed from search result page"
            DealsUtils.isBackPressedFromSearchResultPage = false
            // Reset the flag for "Back Pressed from search landing page"
            DealsUtils.isBackPressedFromSearchLandingPage = false

            isAnalyticsTriggered = true
        }
    }

    fun setSelectedTab(tabNumber: Int) {
        // An out-of-range index does nothing; selecting the tab already selected counts as a
        // reselection, which the listener ignores.
        binding?.tabLayout?.getTabAt(tabNumber)?.select()
    }

    /**
     * Tells the page at this position whether it is visible, forwards hidden changes to the old
     * clipped and events pages, updates the clipped-deals sticky banner, and may refresh featured
     * products.
     */
    internal fun handleTabSelection(position: Int, doVisible: Boolean) {
        val viewPagerAdapter = binding?.dealViewPager?.adapter as? DealsViewPagerAdapter
        dealsViewModel.checkAndDisableClippedDealFAB(position)
        val fragment = viewPagerAdapter?.getInstance(position)
        fragment?.screenVisible(doVisible)
        // The banner shows only on tab 3 while visible, always for the old clipped page and for
        // the V2 page only when it asks for a bottom banner.
        val isClippedFragment =
            fragment is ClippedDealsFragment
        if (isClippedFragment || fragment is DealsEventsFragment) {
            fragment?.onHiddenChanged(!doVisible)
        }
        val shouldDisplayStickyBanner =
            (position == 3) &&
                doVisible &&
                (isClippedFragment || ((fragment as? ClippedDealsFragV2)?.shouldShowBottomStickyBanner == true))

        setBottomStickyBannerOnClippedDeals(shouldDisplayStickyBanner)
        // Featured products are refetched when the all-deals page becomes visible by a bottom-nav
        // click with the featured carousel on.
        if (DealsFeaturesUtils.isDealsFeaturedCarouselEnabled &&
            fragment is AllDealsFragment &&
            doVisible &&
            dashboardViewModel.isFromBottomNavClick
        ) {
            dealsViewModel.fetchFeaturedProducts()
        }
    }

    private fun setBottomStickyBannerOnClippedDeals(doVisible: Boolean) {
        if (doVisible) {
            val hyphenFormatPhoneNumber = dealsViewModel.getStorePhoneNumber()
            val isUserLoggedIn = LoginPreferences(context).isLoggedIn
            // The QR code is offered only to logged-in users with a store phone; the title
            // includes the formatted phone when there is one, otherwise it uses the QR wording.
            val showQrCode = isUserLoggedIn && hyphenFormatPhoneNumber.isNotNullOrEmpty()
            storePhoneNumber =
                DealsMemberCodeUIModel().getHyphenFormatPhoneNumber(hyphenFormatPhoneNumber)
            val format =
                if (storePhoneNumber.isNotNullOrEmpty()) {
                    String.format(
                        Settings.GetSingltone().appContext
                            .getString(R.string.deals_member_banner_phone_title),
                        storePhoneNumber
                    )
                } else {
                    Settings.GetSingltone().appContext
                        .getString(R.string.deals_member_banner_qr_code_title)
                }
            // The accessibility text wraps the chosen title in the collapsed-state template.
            val accessibilityText =
                String.format(
                    Settings.GetSingltone().appContext.getString(R.string.product_detail_collapsed),
                    format
                )
            binding?.apply {
                dealsMemberUiModel =
                    DealsMemberCodeUIModel(
                        isUserLoggedIn,
                        showQrCode,
                        storePhoneNumber,
                        format,
                        accessibilityText
                    )
            }
        } else {
            binding?.apply {
                // Hiding replaces the model with one built only from false rather than clearing
                // it.
                dealsMemberUiModel = DealsMemberCodeUIModel(false)
            }
        }
    }

    fun setQrMemberCodeVisibilityFromClippedDealsScreen(doVisible: Boolean) {
        // Child screens can toggle the banner only while the clipped-deals item is current.
        if (binding?.dealViewPager?.currentItem == 3) {
            setBottomStickyBannerOnClippedDeals(doVisible)
        }
    }

    private fun openKeyboard() {
        // The field is enabled and focused before the keyboard is requested, so the keyboard has a
        // focused target.
        binding?.svLocalSearch?.etLocalSearchV2?.let {
            it.isEnabled = true
            it.isCursorVisible = true
            it.requestFocus()
            Utils.showKeyboard(context, it)
        }
    }

    private fun getSelectedStore() {
        changeStoreViewModel.getSelectedStore()
    }

    private fun initViewModel() {
        // In onCreate the fragment is attached, so context is present; the dashboard model is
        // scoped to the activity and shared, while the deals and change-store models belong to
        // this fragment.
        context?.let {
            dashboardViewModel =
                ViewModelProvider(
                    requireActivity(),
                    DashboardViewModelFactory(requireContext().applicationContext)
                ).get(
                    DashboardViewModel::class.java
                )
            dealsViewModel =
                ViewModelProvider(
                    this,
                    DealsViewModelFactory(requireContext())
                ).get(
                    DealsViewModel::class.java
                )
            changeStoreViewModel =
                ViewModelProvider(
                    viewModelStore,
                    ChangeStoreViewModelFactory(requireActivity().application)
                )
                    .get(ChangeStoreViewModel::class.java)
        }
        // Uses the fragment as owner, not the view lifecycle, so these observers survive view
        // recreation; a null or empty message falls back to the generic error.
        dealsViewModel.errorMessageLiveDataObserver.observe(this) { errorMessage ->
            if (errorMessage.isNullOrEmpty()) {
                showError(getString(R.string.generic_error_message))
            } else {
                showError(errorMessage)
            }
        }
        dealsViewModel.clipErrorDialogLiveDataV2.observe(this) {
            // The isAdded check keeps the dialog from being built from a context that is no longer
            // there.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }

        // Scoped to the activity, so cart count, prefetch and marketing state are shared with
        // other screens.
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    /**
     * Each read builds a new ProductAdapter when the context is MainActivity and returns null
     * otherwise.
     */
    private val productAdapter: ProductAdapter?
        get() {
            return when (val context = context) {
                is MainActivity -> {
                    ProductAdapter(context.viewModel, context.productListener)
                }

                else -> null
            }
        }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again it repeats the visit setup: promo tab, store-map button, visit report,
        // store, network error, snackbar and app review check.
        if (!hidden) {
            addPromoTab()
            setNavToStoreMapButtonVisibility()
            AnalyticsReporter.reportAction(AnalyticsAction.UMA_DEALS_PLUS_VISIT)
            getSelectedStore()
            Utils.showNetworkNotAvailableError()
            showCIDealsSnackbar()
            binding?.dealViewPager?.apply {
                // Onboarding from a deals deep link runs only when arriving by bottom nav on item
                // 0 and the challenges sheet was not shown; the deep-link flag is then cleared.
                if (dashboardViewModel.isFromBottomNavClick &&
                    currentItem == 0
                ) {
                    if (!bonusPathBottomSheetDisplayed) {
                        if (dashboardViewModel.isNavigatingFromDealsDeepLink) {
                            handleOnBoardingBottomSheetDisplayLogic()
                            dashboardViewModel.isNavigatingFromDealsDeepLink = false
                        }
                    }
                }
            }
            // Savings are fetched once per shown period; hiding resets isApiTriggered so the next
            // show fetches again.
            if (!dealsViewModel.isApiTriggered) {
                dealsViewModel.isApiTriggered = true
                dealsViewModel.fetchRewardSavings()
            }
            isExperimentExposureLoaded =
                if (!isExperimentExposureLoaded) {
                    dealsViewModel.sendExperimentExposure()
                } else {
                    true
                }
            // Returning by bottom nav with a query still typed clears the search, leaves search
            // mode and scrolls all deals to the top.
            if (dashboardViewModel.isFromBottomNavClick &&
                !binding?.svLocalSearch?.etLocalSearchV2?.text.isNullOrEmpty()
            ) {
                handleOnBottomNavChange()
            }
            checkEligibilityAndShowAppReviewDialog()
        }
        productAdapter?.tooltipDismiss()
        Utils.enableProductCardsTooltips(false)
        tooltip?.removeTooltipView()
        binding?.dealViewPager?.let {
            // Runs on both transitions, so the current page learns it is visible or hidden along
            // with this fragment.
            handleTabSelection(it.currentItem, !hidden)

            if (!hidden) {
                // A pending all-clipped-deal click suppresses this one report and is consumed.
                if (!isAllClippedDealClicked) {
                    trackChildFragmentAnalytics(it.currentItem)
                } else {
                    isAllClippedDealClicked = false
                }
                (com.gg.uma.api.util.Utils.getUMACurrentFragment(mainActivity as BaseActivity?) as? DashBoardFragment)?.showStickyBanner(
                    this@DealsFragment,
                    this,
                    inAppMarketingPromotionId,
                    mainActivityViewModel.inAppMarketingResponse.value
                )
            }
        }
        if (hidden) {
            (com.gg.uma.api.util.Utils.getUMACurrentFragment(mainActivity as BaseActivity?) as? DashBoardFragment)?.hideStickyBanner(
                inAppMarketingPromotionId,
                mainActivityViewModel.inAppMarketingResponse.value
            )
            // Resetting these per-visit guards makes the next show send analytics, fetch savings
            // and send the exposure again.
            isAnalyticsTriggered = false
            Utils.hideKeyboard(context, view)
            dealsViewModel.isApiTriggered = false
            isExperimentExposureLoaded = false
        }
    }

    private fun addPromoTab() {
        binding?.tabLayout?.apply {
            // Tab index 5 is the promo slot; it is added only when missing, so repeated resume or
            // show calls do not duplicate it.
            val promoTabView = binding?.tabLayout?.getTabAt(5)
            if (promoTabView?.view.isNull()) {
                this.addTab(
                    this.newTab()
                        .setText(getString(R.string.promo))
                        .setContentDescription(getString(R.string.promo_deals_content_description))
                )
            }
        }
    }

    private fun handleOnBottomNavChange() {
        // Clears and unfocuses the query before leaving search mode, so the launchpad comes back
        // with an empty box.
        clearSearchBarBySwipeToRefresh()
        setCancelSearchAndLaunchPadVisibility(View.GONE)
        val viewPagerAdapter = binding?.dealViewPager?.adapter as? DealsViewPagerAdapter
        (viewPagerAdapter?.getInstance(0) as? AllDealsFragment)?.scrollRecyclerViewToTopPosition()
    }

    override fun onStop() {
        super.onStop()
        // Marks a return for onResume and records the background trip that triggers the deals
        // refetch.
        shouldResumeBack = true
        tooltip?.removeTooltipView()
        isAppWentToBg = true
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the old binding while the view is torn down.
        binding = null
        super.onDestroyView()
    }

    fun getCurrentDisplayFragmentTag(): String {
        // Maps the current item's page id to a tag; ids with no branch, such as 2, fall back to
        // the all-deals tag.
        return when (dealsViewModel.dealsViewPagerList[binding?.dealViewPager?.currentItem ?: 0]) {
            0 -> AllDealsFragment.TAG
            1 -> DealsCategoriesFragment.TAG
            3 -> ClippedDealsFragment::class.java.simpleName
            4 -> "BogoDealsFragment"
            5 -> PromoTabDetailsFragment.TAG
            else -> AllDealsFragment.TAG
        }
    }

    private fun createToolTip() {
        // The tutorial is built only when preferences ask for it and the deals tooltip constant is
        // on; it is shown only if visible, and finishing it turns off all three tutorial prompts.
        val displayTooltipPopup = UserUtils.shouldShowTutorial(requireContext())
        if (displayTooltipPopup && TooltipConstants.DEALS_SCREEN_TOOLTIP_ACTIVE) {
            tooltip =
                TooltipPopup(
                    requireActivity(),
                    getTooltipTutorialData()
                ).apply {
                    setOverlayContentDescription(
                        getString(R.string.exit_tooltip_message)
                    )
                    if (this@DealsFragment.isVisible) {
                        show(
                            onFinish = {
                                UserUtils.run {
                                    setShouldShowDashBoardTutorials(
                                        requireContext(),
                                        false
                                    )
                                    disableShowTutorials(requireContext())
                                    disableShowShopBrowseTutorial(requireContext())
                                }
                                this@DealsFragment.tooltip = null
                            }
                        )
                    }
                }
        }
    }

    /**
     * Two tutorial steps, the first anchored on the deals container and the second on the home
     * container, with browseFragment as an extra argument.
     */
    private fun getTooltipTutorialData(): ArrayList<TooltipData> {
        return arrayListOf<TooltipData>().apply {
            add(
                TooltipData(
                    R.string.welcome_deals_tooltip_message,
                    R.id.dealsContainerFragment,
                    null,
                    false,
                    32f
                )
            )
            add(
                TooltipData(
                    R.string.browse_deals_tooltip_message,
                    R.id.homeContainerFragment,
                    null,
                    false,
                    32f,
                    R.id.browseFragment
                )
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // Dismissing a showing tutorial with back counts as finishing it, so the tutorial flags
        // are cleared; back handling still goes to super.
        tooltip?.let {
            if (it.isShowing()) {
                it.removeTooltipView()
                UserUtils.run {
                    setShouldShowDashBoardTutorials(requireContext(), false)
                    disableShowTutorials(requireContext())
                    disableShowShopBrowseTutorial(requireContext())
                }
                tooltip = null
            }
        }
        return super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Removes the tooltip's view; onResume brings it back after the delay because
        // shouldResumeBack is now true.
        shouldResumeBack = true
        tooltip?.removeTooltipView()
    }

    private fun setUpTabLayout() {
        binding?.apply {
            tabLayout.let {
                // Existing tabs are removed first so recreating the view does not duplicate them.
                if (it.tabCount > FIRST) {
                    it.removeAllTabs()
                }
                // Order fixes the positions used elsewhere: all deals 0, categories 1, events 2,
                // clipped 3, bogo 4, and promo 5 once addPromoTab runs.
                it.addTab(
                    it.newTab()
                        .setText(getString(R.string.all_deals))
                        .setContentDescription(getString(R.string.all_deals_content_description))
                )
                it.addTab(
                    it.newTab()
                        .setText(getString(R.string.categories))
                        .setContentDescription(getString(R.string.categories_deals_content_description))
                )
                it.addTab(
                    it.newTab()
                        .setText(getString(R.string.tab_events))
                        .setContentDescription(getString(R.string.tab_events))
                )
                it.addTab(
                    it.newTab()
                        .setText(getString(R.string.clipped_offer))
                        .setContentDescription(getString(R.string.clipped_offer))
                )
                it.addTab(
                    it.newTab()
                        .setText(getString(R.string.bogo_deals))
                        .setContentDescription(getString(R.string.bogo_deals_content_description))
                )
            }
            dealViewPager.adapter =
                DealsViewPagerAdapter(
                    pagerList = dealsViewModel.dealsViewPagerList,
                    fragmentManager = childFragmentManager,
                    lifecycle = lifecycle
                )
        }
    }

    private fun observePromoAndGamesNavigation() {
        // Removing earlier observers for this owner first keeps a repeated call from stacking a
        // second observer.
        dashboardViewModel.screenNavigationObserverForDeals.removeObservers(viewLifecycleOwner)
        dashboardViewModel.screenNavigationObserverForDeals.observe(viewLifecycleOwner) { navigateTo ->
            when (navigateTo.screenNavigationAction) {
                // Navigating to Promo Tab
                3076 -> {
                    // Selecting the promo tab waits 500 ms, leaving time for addPromoTab to create
                    // position 5.
                    binding?.dealViewPager?.postDelayed({
                        setSelectedTab(5)
                    }, 500)
                }

                3090 -> {
                    binding?.dealViewPager?.post {
                        navigateIfSafe(R.id.bonusPathGamesFragment)
                    }
                }
                // Navigate to the For U about page
                4009 -> {
                    // Sets the header background before navigating with the event's extra data.
                    FPUtils.setHeaderTitleBackground(true)
                    navigateSafely(
                        R.id.action_launchPad_to_forUAboutPageFragment,
                        navigateTo.extraData
                    )
                }
            }
        }
    }

    fun clearSearchBarFocus() {
        // Focus is kept when a query is present, so search mode stays; the keyboard is hidden
        // either way.
        if (binding?.svLocalSearch?.etLocalSearchV2?.text.isNullOrEmpty()) {
            binding?.svLocalSearch?.etLocalSearchV2?.clearFocus()
        }
        Utils.hideKeyboard(context, binding?.svLocalSearch?.etLocalSearchV2)
    }

    fun clearSearchBarBySwipeToRefresh() {
        // Unlike clearSearchBarFocus, this always empties the box and drops focus.
        binding?.svLocalSearch?.etLocalSearchV2?.setText("")
        binding?.svLocalSearch?.etLocalSearchV2?.clearFocus()
        Utils.hideKeyboard(context, binding?.svLocalSearch?.etLocalSearchV2)
    }

    private fun setLaunchpadData(savingsData: Savings?) {
        val totalSaving = savingsData?.savings?.lifetimeSavings
        // Lifetime savings are formatted to two decimals only when the whole chain is present;
        // otherwise null goes to the launchpad.
        val savingDollarAmount = if (savingsData != null && savingsData.savings != null && totalSaving != null) {
            DealsUtils.format(totalSaving, 2)
        } else {
            null
        }
        val userPreference = UserPreferences(Settings.GetSingltone().getAppContext())
        // Points show only when positive, using the plural form for the count and a grouped
        // number, so 1234 becomes 1,234 inside the points string.
        val fpPoints =
            userPreference.getScoreCardRewardBalance().takeIf { it > 0 }
                ?.let { points ->
                    val pointText = resources.getQuantityString(R.plurals.fp_points, points)
                    String.format(pointText, String.format("%,d", points))
                }

        val viewPagerAdapter = binding?.dealViewPager?.adapter as? DealsViewPagerAdapter
        val fragment =
            viewPagerAdapter?.getInstance(0) as? AllDealsFragment

        fragment?.setLaunchPadData(fpPoints, savingDollarAmount)
    }

    fun updateClippedFABCountAndAdaData(clippedCount: Int) {
        binding?.clippedDealsFab?.let {
            // The visible label and the spoken description both carry the count, and the
            // description is announced right away so screen-reader users hear the change.
            val text = String.format(getString(R.string.clipped_deals_fab_text), clippedCount)
            it.text = text
        }
        val clippedFabAdaData =
            String.format(
                getString(R.string.clipped_deals_fab_content_description),
                clippedCount
            )
        binding?.clippedDealsFab?.apply {
            contentDescription = clippedFabAdaData
            announceForAccessibility(clippedFabAdaData)
        }
    }

    private fun navigateMemberQrCode() {
        // The phone comes from the last clipped-deals banner and the club card number from
        // preferences; both go to the member QR sheet.
        val bundle = Bundle()
        bundle.putBoolean("FROM_DEALS_MEMBER_CODE", true)
        bundle.putString("MEMBER_DEALS_PHONE_NUMBER", storePhoneNumber)
        bundle.putString(
            "qr_image_bitmap_data",
            mainActivityViewModel.userPreferences.coremaClubCardNumber
        )
        navigateSafely(R.id.actionDealsFragment_to_memberQrCodeBottomSheet, bundle)
    }

    private fun setNavToStoreMapButtonVisibility() {
        binding?.navigateToStoreMap?.apply {
            // Visibility follows the view model's store-map check on view creation and each time
            // the fragment is shown.
            visibility =
                if (dealsViewModel.shouldShowLbdStoreMapButton()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    private fun navigateToStoreMapScreen() {
        // Passes the current store id and a route value to the wayfinder deep link inside a bundle
        // under way_finder_bundle_data.
        val bundle = bundleOf(
            "storeId" to userPreferences.storeId,
            "wayFinderRoute" to 3
        )
        DeepLinkMap.deepLinkNavigation(
            "wayfinder",
            view,
            this,
            parentFragment?.requireParentFragment() as? DashBoardFragment,
            mapOf(
                "way_finder_bundle_data" to bundle
            )
        )
    }

    private fun trackServerSidePageLoadEvent() {
        // Builds page-load context for the all-coupons page, including the filter chips A/B value,
        // and sends it server side.
        ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
            fromPage = "deals:all-coupons:all",
            pagePath = AnalyticsScreen.DEALS_PAGE.adobeName,
            filterChipsABTestValue = userPreferences.getAllDealsFilterChipsAbTestValue()
        ).run {
            ServerSideTagAgent.trackState(this)
        }
    }

    private fun displayNewClippedUiTooltip() {
        // The preference is turned off before the 500 ms wait, so if the screen is not visible
        // when the wait ends the tooltip is dropped for good rather than retried.
        context?.takeIf { UserUtils.showNewClippedUiTooltip(it) && DealsFeaturesUtils.isNewClippedUiEnabled }?.run {
            UserUtils.hideNewClippedUiTooltip(this)
            lifecycleScope.launch {
                delay(500)
                if (isAdded && isScreenVisible()) {
                    mainActivity?.let { activity ->
                        TooltipPopup(
                            activity,
                            arrayListOf(
                                TooltipData(
                                    R.string.clipped_deal_new_ui_coach_desc,
                                    com.dornerel.andztp.R.id.tab_layout,
                                    null,
                                    false,
                                    0f,
                                    null,
                                    binding?.tabLayout?.getTabAt(3)?.view,
                                    false,
                                    getString(R.string.deals_take_me_there),
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    -40,
                                    -25,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false
                                )
                            )
                        ).let { tooltip ->
                            if (this@DealsFragment.isVisible) {
                                // Anchored on the clipped tab view; its action flags the visit for
                                // analytics and selects tab 3. The tooltip is stored even when it
                                // is not shown.
                                tooltip.show(onFinish = { this@DealsFragment.tooltip = null })
                                tooltip.setListener(
                                    TooltipPopup.OnToolTipActionDoneClick {
                                        newClippedUiTooltipClicked = true
                                        setSelectedTab(3)
                                    }
                                )
                            }
                            this@DealsFragment.tooltip = tooltip
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing preference counts as shown.
     */
    fun isOnBoardingBottomSheetShown(): Boolean =
        UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
            .getBoolean("is_challenges_oboarding_shown", true)

    /**
     * True when the guid stored for the loyalty hub contains the current customer guid; false when
     * none is stored.
     */
    fun isLoyaltyHubSheetShown(): Boolean = loyaltyHubGuid?.contains(userPreferences.safeCustGuID) == true

    override fun getPushSection(): String {
        return "magicalpush"
    }

    /**
     * Companion values are static, so they are shared by every instance and persist across view
     * recreation.
     */
    companion object {
        private const val TAG = "DealsFragment"
        private const val CLIPPED_TOOLTIP_POPUP_DELAY = 500L
        private const val TOOLTIP_POPUP_DELAY = 300L
        private const val FIRST = 0
        /**
         * Set from outside; the next show in onHiddenChanged skips its analytics call once and
         * clears it.
         */
        var isAllClippedDealClicked = false

        /**
         * Consumed by the next clipped-deals analytics event, then reset to null.
         */
        var aemZoneAnalyticsForClippedDealsTab: String? = null

        /**
         * Compared against DealsUtils.getUserType() in showDealsOnBoardingBottomSheet; each
         * value's string equals its name.
         */
        enum class DealsOnBoardingUserType(val userType: String) {
            LOYALTYHUB_TEST2_USER("LOYALTYHUB_TEST2_USER"),
            B4U("B4U"),
            FRESHPASS("FRESHPASS"),
            ASSOCIATE("ASSOCIATE")
        }
    }
}
