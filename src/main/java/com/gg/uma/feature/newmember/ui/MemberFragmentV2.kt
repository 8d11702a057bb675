package com.gg.uma.feature.newmember.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.material.MaterialTheme
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils as ApiUtils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.container.WalletContainerFragment
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment
import com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet
import com.gg.uma.feature.newmember.adapter.CelebrationMomentsAdapter
import com.gg.uma.feature.newmember.adapter.NewMemberAdapter
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.model.YearEndReviewMemberTabUiModel
import com.gg.uma.feature.newmember.utils.ApiCall
import com.gg.uma.feature.newmember.utils.MemberHeaderElement
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.gg.uma.feature.newmember.viewmodel.MemberViewModelFactoryV2
import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2
import com.gg.uma.feature.newmember.viewmodel.SavingsBreakdownView
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.yearendreview.analytics.trackYearEndReviewAccountBannerClick
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModel
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModelFactory
import com.gg.uma.feature.progressiveprofiling.util.Utils as ProgressiveProfilingUtils
import com.gg.uma.feature.scan.settings.InAppSettingsFragment
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMemberV2Binding
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.SavingsObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.getNavigationResultLiveData
import com.dornerel.mcommerce.android.util.setNavigationResult
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class MemberFragmentV2 : BaseFragment(R.layout.fragment_member_v2, "Member"),
    CrossBannerHandler, OrderRescheduleClick, DeeplinkProtocol,
    CelebrationMomentsAdapter.CelebrationMomentsListener {

    companion object {
        /**
         * Process-wide one-shot requests, consumed on the next view creation or show of this
         * fragment.
         */
        var openRewards = false
        var openProfile = false
        const val INCOMPLETE_PROFILE_DELAY = 50L
        const val TOOLTIP_DELAY = 600L
        const val CELEBRATION_TWO_SECONDS_DELAY = 2000L
        const val CELEBRATION_POINT_FIVE_SECONDS_DELAY = 500L
        const val MERGE_ACCOUNT_DELAY = 500L
        const val BUNDLE_DATA_FRESH_PASS_STATUS = "freshPassStatusForAccountAndSettingsFlow"
        const val BUNDLE_DATA_FOR_U_SEE_ALL_REWARDS = "see-all-rewards"
        const val BUNDLE_DATA_FP_FROM_HOME_BANNER = "fpFromHomeBanner"
        const val MERGE_PROGRESS_REFRESH_TIMER: Long = 60000 // Interval for refreshing the merge account status
        const val CONTEXTUAL_TOUCHPOINT_DELAY: Long = 5000 // timer delay for contextual touchpoint
        const val BUNDLE_DATA_LEARN_MORE_CTA_FP = "learn-more-cta-freshpass"
    }

    internal val memberViewModelV2: MemberViewModelV2 by viewModels {
        MemberViewModelFactoryV2(
            requireContext()
        )
    }
    /**
     * This view model is scoped to the parent fragment and shared with it.
     */
    private val memberViewModel: MemberViewModel by viewModels({requireParentFragment()})

    /**
     * No synchronization is used, so this must only be read on one thread. Every read here is on
     * the main thread.
     */
    private val dashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }

    private val mainActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(MainActivityViewModel::class.java)
    }

    /**
     * This view model is scoped to the activity, so its year-end review state survives this
     * fragment.
     */
    private val umaYearEndReviewViewModel by activityViewModels<UMAYearEndReviewViewModel> { UMAYearEndReviewViewModelFactory(requireContext().applicationContext) }

    private var _binding: FragmentMemberV2Binding? = null
    internal val binding get() = _binding!!
    private var currentLifetimeSavings: Double? = null
    internal var tooltip: TooltipPopup? = null
    internal var paperLessTooltip: TooltipPopup? = null
    internal var navValueForAddAddress: String? = null
    private var isOnPauseCalled = false
    private var isOnHiddenChangedCalled = false
    private var celebratoryTrackStateCalled = false
    private var isScreenLoadWithMaStatusbarTriggered = false
    private var handler: Handler? = null
    private var hideViewRunnable: Runnable? = null
    private var countDownTimer: CountDownTimer? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val pushSection: String = "magicalPush"

    /*
     * The ViewPager2.OnPageChangeCallback instance is used to detect when the user swipes to a new page
     * in the ViewPager2 carousel. This listener is registered with the view pager (observes events like when a page is selected).
     * When onPageSelected() is called, it checks if the analytics for the new celebratory page has already been tracked using
     * memberViewModelV2.isCelebratoryItemTracked(position). If not, it triggers the analytics tracking (callTrackState) with the
     * appropriate impression and user message values for that views
     */
    private val onPageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val viewpager2CurrentAdapter =
                    binding.celebrationMoments.celebrationViewpager.adapter as? CelebrationMomentsAdapter?
                var ll: RecyclerView? = null;
                // The pager is resized to the current height of child 0 on every page change, so
                // cards of different heights do not leave a gap.
                binding.celebrationMoments.celebrationViewpager.layoutParams.height =
                    binding.celebrationMoments.celebrationViewpager.getChildAt(0).height
                val recyclerView =
                    binding.celebrationMoments.celebrationViewpager.getChildAt(0)
                if (recyclerView is RecyclerView) {
                    ll = recyclerView
                }
                // This is the index of the last page, or -1 when there is no adapter. With 3 items
                // the last page is 2: it gets left padding so the previous card peeks in, while
                // page 0 gets right padding. If both match (one item), the earlier branch wins.
                val maxNoOfItems = (viewpager2CurrentAdapter?.itemCount ?: 0) - 1
                val marginValue =
                    resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_36)
                when (position) {
                    maxNoOfItems -> ll?.setPadding(marginValue, 0, 0, 0)

                    0 -> ll?.setPadding(0, 0, marginValue, 0)
                }
                // Each position is tracked at most once; the view model keeps which positions were
                // already reported.
                if (!memberViewModelV2.isCelebratoryItemTracked(position)) {
                    callTrackState(
                        impressions = memberViewModelV2.getImpressionValue(
                            position
                        ), userMessages = memberViewModelV2.getUserMessage(position)
                    )
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemberV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("memberTab")
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            profileNavigatorBar.viewModel = memberViewModelV2
            rewardsSavings.viewModel = memberViewModelV2
            viewModel = memberViewModelV2
        }
        // This must be set before init(), because setupUiForCelebrationMoments reads
        // isYearEndReviewDataAvailable.
        memberViewModelV2.isYearEndReviewDataAvailable = umaYearEndReviewViewModel?.shouldShowEntryPoint() == true
        init()
        // Same rule as on show: the default screen load is sent only when neither celebrations nor
        // contextual touchpoints will track the load themselves.
        if (!memberViewModelV2.isCelebrationMomentsEnabled() && !ContextualTouchPointWrapper.isContextualTouchPointEnabled()) {
            callTrackState()
        }
        memberViewModel.isMemberFragmentVisible = true
        memberViewModel.setForUTabSelected(true)
        UserPreferences(Settings.GetSingltone().appContext).setFromMemberTabV2(true)
        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            observeAdobeTargetCallForLanding(mainActivityViewModel)
            mainActivityViewModel.adobeTargetNewLandingRetrieveLiveData.observe(viewLifecycleOwner) {
                // The emitted value is not needed here.
            }
        }
        launchRewardsFromDealsPage()
        launchProfileFromBonusPath()
        checkAndShowPointsTooltip()
        checkAndShowPaperLessToolTip()
    }

    private fun init() {
        setUpAdapter()
        setUpObserver()
        setUpListener()
        memberViewModelV2.initiateApisCalls()
        observeDashboardViewModelScreenNavigation()
        if (UtilFeatureFlagRetriever.isProfileCompletionBar()) {
            observeProfileNavBackStack()
        }
        setUpHeaderElement(getHeaderElementType())
        setupUiForSavingsBreakdownView()
    }

    /**
     * Each branch runs only when its own feature check passes. Otherwise nothing happens and the
     * next element is not tried. The default is MERGE_ACCOUNT, so a call without an argument does
     * nothing unless the merge status API is due.
     */
    private fun setUpHeaderElement(headerElement: MemberHeaderElement = MemberHeaderElement.MERGE_ACCOUNT) {
        when {
            headerElement == MemberHeaderElement.MERGE_ACCOUNT && memberViewModelV2.shouldCallMergeStatusApi() -> {
                memberViewModelV2.callMergeAccountStatusApi()
            }

            headerElement == MemberHeaderElement.CELEBRATIONS && memberViewModelV2.isCelebrationMomentsEnabled() -> {
                setupUiForCelebrationMoments()
            }

            headerElement == MemberHeaderElement.CONTEXTUAL_SUPPORT && ContextualTouchPointWrapper.isContextualTouchPointEnabled() -> {
                setupUiForContextualTouchPoint()
            }
        }
    }

    /**
     * Sets up the UI and data binding for the celebratory offers (Celebration Moments) carousel.
     *
     * Behavior:
     * 1. If year-end review data is available, fetch and set it in the ViewModel.
     * 2. Triggers the API call to fetch celebratory offer data (`fetchCelebratoryOffersData`).
     * 3. Observes the `celebratoryList` LiveData from the ViewModel:
     *     a. If the adapter for the ViewPager is null:
     *         - Create a new `CelebrationMomentsAdapter` and set it to the `celebrationViewpager`.
     *         - Apply custom RecyclerView padding if there is more than one item.
     *         - Setup `TabLayoutMediator` for tab indicators (if multiple items).
     *         - Register `onPageChangeListener` to handle analytics tracking when the page changes.
     *         - If only one item exists, disable swipe and hide the tabs.
     *     b. Track analytics for the current item (if not already tracked):
     *         - Calls `trackState` with impression and user message.
     *         - Sets the flag `celebratoryTrackStateCalled = true`.
     *     c. If celebratory moments should not be shown, no contextual touchpoints are active
     *         and no item was removed, the default screen load is tracked.
     *     d. Submits the list to the adapter.
     *     e. Triggers `setUpHeaderElement(CONTEXTUAL_SUPPORT)` if celebratory moments should not be shown.
     */
    private fun setupUiForCelebrationMoments() {
        // Check if year-end review data is available
        if (memberViewModelV2.isYearEndReviewDataAvailable) {
            // If the default carousel is displayed, passing the API data to the carousel
            context?.let {
                memberViewModelV2.yearEndReviewData = umaYearEndReviewViewModel?.getAccountBannerOption(
                        it
                    )
            }

        }
        // Initiate offers API fetch
        memberViewModelV2.fetchCelebratoryOffersData()

        // Remove existing observers for celebratory list
        memberViewModelV2.celebratoryList.removeObservers(
            viewLifecycleOwner
        )

        // Observe changes in celebratory offers list
        memberViewModelV2.celebratoryList.observe(
            viewLifecycleOwner
        ) { list ->

            var viewpager2CurrentAdapter =
                binding.celebrationMoments.celebrationViewpager.adapter as? CelebrationMomentsAdapter
            var ll: RecyclerView? = null

            // The adapter is created only on the first emission. The swipe, indicator and
            // page-callback setup below follows the size of that first list, and later emissions
            // only submit data.
            if (null == viewpager2CurrentAdapter) {

                // Initialize the adapter for the ViewPager
                viewpager2CurrentAdapter = CelebrationMomentsAdapter(
                    this,
                    list
                )

                // Set the adapter to the ViewPager
                binding.celebrationMoments.celebrationViewpager.adapter =
                    viewpager2CurrentAdapter

                // Set ViewPager height based on the first child’s height
                binding.celebrationMoments.celebrationViewpager.layoutParams.height =
                    binding.celebrationMoments.celebrationViewpager.getChildAt(
                        0
                    ).height

                if (list.size > 1) {

                    // Keep one page on each side loaded
                    binding.celebrationMoments.celebrationViewpager.offscreenPageLimit =
                        1

                    // Get RecyclerView inside ViewPager
                    val recyclerView =
                        binding.celebrationMoments.celebrationViewpager.getChildAt(0)

                    if (recyclerView is RecyclerView) {
                        ll = recyclerView
                    }

                    val marginValue =
                        resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_36)

                    // Apply peeking margins to show next/previous items
                    ll?.let {
                        it.setPadding(
                            0, 0, marginValue, 0
                        )
                        it.clipToPadding = false
                    }

                    // Setup ViewPager page change listener
                    binding.celebrationMoments.celebrationViewpager.registerOnPageChangeCallback(
                        onPageChangeListener
                    )

                    // Setup Tab indicator if more than 1 item
                    tabLayoutMediator = TabLayoutMediator(
                        binding.celebrationMoments.cmIndicator,
                        binding.celebrationMoments.celebrationViewpager
                    ) { tab, _ ->
                        tab.view.isClickable = false
                        tab.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                    tabLayoutMediator?.attach()

                } else {
                    // For single item — disable swipe and hide indicator
                    binding.celebrationMoments.celebrationViewpager.isUserInputEnabled =
                        false
                    binding.celebrationMoments.cmIndicator.visibility =
                        View.GONE

                }
            }

            // True when the adapter holds more items than the new list
            val isDataChanged =
                viewpager2CurrentAdapter.itemCount > list.size

            // With a single item the pager is pinned to page 0, so its current item is ignored.
            val currentPosition: Int =
                if (list.size == 1) 0 else binding.celebrationMoments.celebrationViewpager.currentItem

            // Track analytics for the current item if not already tracked
            if (memberViewModelV2.shouldDisplayCelebrationMoments && !memberViewModelV2.isCelebratoryItemTracked(
                    currentPosition
                )
            ) {
                // This flag is set before tracking so the contextual touchpoint observer can tell
                // that a celebratory screen load was already sent for this showing.
                celebratoryTrackStateCalled = true
                callTrackState(
                    impressions = memberViewModelV2.getImpressionValue(
                        currentPosition
                    ), userMessages = memberViewModelV2.getUserMessage(
                        currentPosition
                    )
                )

            } else if (!memberViewModelV2.shouldDisplayCelebrationMoments && !ContextualTouchPointWrapper.isContextualTouchPointEnabled() && !isDataChanged) {
                callTrackState()

            }
            viewpager2CurrentAdapter.submit(list)
            if (!memberViewModelV2.shouldDisplayCelebrationMoments) {
                setUpHeaderElement(MemberHeaderElement.CONTEXTUAL_SUPPORT)
            }
        }
    }

    /**
     * Sets up the collapsing savings breakdown view in the member screen.
     *
     * Behavior:
     * - Initializes the layout with a non-expanded (collapsed) state.
     * - Sets up accessibility to dynamically describe expand/collapse actions.
     * - Renders the compose UI using `SavingsBreakdownView()` with
     *   `memberViewModelV2.savingsDetailBreakdownUiState`.
     */
    private fun setupUiForSavingsBreakdownView() {
        memberViewModelV2.shouldShowSavingsBreakdownAppbar = true

        binding.savingsBreakdownViewAppBar.run {

            viewModel = memberViewModelV2
            // The bar starts collapsed, without animation, so the first frame already shows the
            // closed state.
            appBarLayout.setExpanded(false, false)

            // for accessibility here we are handling the content description for the expand and collapse up/down arrow.
            topDropDownBar.accessibilityDelegate = object : View.AccessibilityDelegate() {
                // The description is rebuilt every time the node is created, so it always names
                // the action the next tap will perform.
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Update the content description dynamically
                    info.contentDescription = getString(
                        R.string.savings_drop_down_bar_content_desc, getString(
                            if (memberViewModelV2.shouldShowSavingsBreakdownView) R.string.collapse
                            else com.dornerel.andztp.R.string.expand
                        )
                    )
                    // Remove default click action so TalkBack only reads content description
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)

                }
            }
            savingsBreakdownView.setContent {
                SavingsBreakdownView(memberViewModelV2.savingsDetailBreakdownUiState)
            }
        }
    }

    override fun onResume() {
        memberViewModelV2.isMemberFragmentV2ScreenVisible = true
        // The header is rebuilt only after a real pause. The first resume after onViewCreated
        // already ran the header setup in init().
        if (isOnPauseCalled) {
            setUpHeaderElement()
            isOnPauseCalled = false
        }
        memberViewModelV2.updatePushNotificationStatus()

        super.onResume()
        if (Utils.isOmniAutoPickPathEnabled(
                Util.userPreferences.storeId
            )
        ) {
            navigateToInAppSettings()
        }
    }

    /**
     * Navigates to InAppSettings Page from MyAccount Page only when navigateToInAppSettingsFromForegroundNotification flag is true
     * Navigates to SignInToContinue Page only when user is not SignedIn
     * and when navigateToInAppSettingsFromForegroundNotification flag is true
     */
    private fun navigateToInAppSettings() {
        if (Constants.navigateToInAppSettingsFromForegroundNotification) {
            Constants.navigateToInAppSettingsFromForegroundNotification = false
            if (LoginPreferences(context).isLoggedIn) {
                if (ApiUtils.getCurrentDisplayingUMAFragment(mainActivity as? MainActivity?) !is InAppSettingsFragment) {
                    navigateSafely(R.id.action_memberFragmentV2_to_scanSettingFragment)
                }
            } else {
                if (ApiUtils.getCurrentDisplayingUMAFragment(mainActivity as? MainActivity?) !is SignInToContinueFragment) {
                    findNavController().navigate(R.id.signInToContinueFragment)
                }
            }
        }
    }

    private fun setUpAdapter() {
        // Every emission installs a new adapter rather than updating the current one.
        memberViewModelV2.memberItemsLiveData.observe(viewLifecycleOwner) { memberList ->
            @Suppress("UNCHECKED_CAST")
            binding.rvMember.adapter =
                NewMemberAdapter(memberViewModelV2 as OnClick<BaseUiModel>, memberList)
        }
    }

    private fun setUpObserver() {
        memberViewModelV2.navigationLiveData.observe(viewLifecycleOwner) { navigateTo ->
            when (navigateTo) {
                // Purchases
                0 -> {
                    if (UtilFeatureFlagRetriever.enableInStoreReceipts()) {
                        navigateSafely(R.id.action_memberFragmentV2_to_purchaseHistoryFragment)
                    } else {
                        navigateSafely(R.id.action_newMemberFragment_to_purchasesFragment)
                    }
                }

                // Pharmacy
                1 -> {
                    navigateSafely(R.id.action_newMemberFragment_to_rxHealthFragment)
                }

                // FreshPass
                2 -> {
                    switchToFPFragment()
                }

                // Schedule & Save partner page
                3 -> {
                    PartnerWebviewHelper.createPartnerWebview(
                        com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE
                    )

                    callTrackState(
                        PagePath("shop", "account", "schedule-and-save"),
                        "cta:account:account-main|accordian|schedule-and-save"
                    )
                }

                // Wallet
                4 -> {
                    switchToWalletFragment()
                }

                // Order status: edit order
                5 -> {
                    navigateToEditOrder()
                }

                // Order status: view order
                6 -> {
                    navigateToOrderDetails()
                }

                // Order status: action CTA
                7 -> {
                    handleOrderStatusClickAction()
                }

                // Household
                8 -> {
                    navigateToHouseholdFragment()
                }

                // Profile completion
                9 -> {
                    memberViewModelV2.getProfileCompletionHeaderItemData()?.let { userProfileCompletionStatusUIModel ->
                        ProgressiveProfilingUtils.skippedSteps.clear()
                        launchBottomSheet(userProfileCompletionStatusUIModel)
                    }
                }

                // Profile and preferences
                10 -> {
                    launchAccountAndPreferences()
                }
            }
        }
        // The status is compared in lower case. Any value other than the three listed clears the
        // merge progress and moves the header on to celebrations, which then hands off to
        // contextual support when no celebration is shown.
        memberViewModelV2.mergeStatusLiveData.observe(viewLifecycleOwner) { status ->
            when (status.lowercase()) {
                "complete_success" -> {
                    handleMergeCompleteSuccessStatus()
                }

                "pending" -> {
                    showMergeAccountProgressBar()
                }

                "failed" -> {
                    resetMergeAccountProgress()
                    // The failed-status screen is reached through the parent fragment's nav
                    // controller. Nothing happens when there is no parent.
                    parentFragment?.findNavController()
                        ?.navigate(R.id.action_mergeAccountReviewScreenFragment_to_mergeAccountStatusFragment,
                            bundleOf(
                                "merge_account_status" to status, "isFromMember" to true
                            ))
                }

                else -> {

                    resetMergeAccountProgress()
                    setUpHeaderElement(MemberHeaderElement.CELEBRATIONS)
                }
            }
        }

        memberViewModelV2.freshPassStatusLiveData.observe(viewLifecycleOwner) { subscription ->
            serviceDone(ApiCall.FRESH_PASS)
            subscription?.let {
                memberViewModelV2.setFreshPassSubTitle(it)
            }
        }
        memberViewModelV2.savingsLiveData.observe(viewLifecycleOwner) { response ->
            serviceDone(ApiCall.REWARD_SAVINGS)
            // currentLifetimeSavings keeps the last non-null amount. A failed response then still
            // passes that amount to the breakdown view, or null if none was ever received.
            val savingsDetail = response?.data?.savings?.lifetimeSavings
            savingsDetail?.apply {
                binding.rewardsSavings.savings.text = getLifeTimeSavingsSpannableText(this)
                currentLifetimeSavings = this
            }

            // Fall back to the default summary when no lifetime savings are available.
            savingsDetail ?: run {
                binding.rewardsSavings.savings.text =
                    getString(R.string.savings_summary)
                        .asSpannableString()
            }
            memberViewModelV2.setSavingsDetailBreakdownUiState(
                if (response?.isSuccess() == true) response.data?.savings else SavingsObject(lifetimeSavings = currentLifetimeSavings)
            )
        }
        memberViewModelV2.orderHistoryLiveData.observe(
            viewLifecycleOwner
        ) { orderHistoryPair ->
            serviceDone(ApiCall.ORDER_STATUS)
            memberViewModelV2.updateOrderHistoryData(orderHistoryPair as OrderSummaryBaseUiModel)
        }
        memberViewModelV2.scoreCardLiveData.observe(viewLifecycleOwner) { score ->
            serviceDone(ApiCall.REWARD_SCORECARD)
            memberViewModelV2.updateScoreCardInfo(score)
        }
        // first marks the member as unsubscribed, and second says why. A null pair or a false
        // first does nothing.
        memberViewModelV2.isUnSubscribed.observe(viewLifecycleOwner) { isUnSubscribed ->
            if (isUnSubscribed != null && isUnSubscribed.first) {
                if (isUnSubscribed.second == MemberSubscriptionTypes.NOT_SUBSCRIBED) {
                    fetchDeliverySubscriptionPlansDetails()
                } else if (isUnSubscribed.second == MemberSubscriptionTypes.ERROR) {
                    serviceDone(ApiCall.FRESH_PASS)
                    val details = memberViewModelV2.subscriptionsDetailsResponseWrapper
                    showFreshPassErrorDialog(
                        details?.errorCode ?: ""
                    )
                }
            }
        }
        memberViewModelV2.fullProfileLiveData.observe(
            viewLifecycleOwner, profileObserver
        )
        memberViewModelV2.updateListItem.observe(viewLifecycleOwner) {
            (binding.rvMember.adapter as? NewMemberAdapter)?.updateList(it)
        }

        memberViewModelV2.clipOfferLiveData.observe(viewLifecycleOwner, clipOfferObserver)
        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
            // The listener is cleared after its first result, so it handles one result for each
            // view creation. A success match ignores case and is handled after MERGE_ACCOUNT_DELAY
            // (500 ms).
            setFragmentResultListener("navigate_to_member_screen") { _, result ->
                parentFragmentManager.popBackStack()
                result.getString("merge_account_status")?.let {
                    if (it.equals("complete_success", true)) {
                        lifecycleScope.launch {
                            delay(MERGE_ACCOUNT_DELAY)
                            handleMergeCompleteSuccessStatus()
                        }
                    }
                }
                clearFragmentResultListener("navigate_to_member_screen")
            }
        }
    }

    /**
     * Displays the merge account progress bar.
     * Sets up the progress bar UI, starts a countdown timer that refreshes the merge status
     * every MERGE_PROGRESS_REFRESH_TIMER interval, and tracks the screen load with the status bar once.
     */
    private fun showMergeAccountProgressBar() {
        // The first pending status records the current time. Later pending statuses, including
        // those after the screen was hidden (see resetCountDownTimer), derive the progress from
        // that stored time.
        val lastTimestamp = memberViewModelV2.lastNavigationTimestamp
        if (lastTimestamp != null) {
            memberViewModelV2.updateMergeProgressBasedOnTimestamp(lastTimestamp)
        } else {
            memberViewModelV2.lastNavigationTimestamp = System.currentTimeMillis()
        }
        // The compose view, and with it the in-progress toast, is set up only while the view model
        // says it is not shown yet.
        if (!memberViewModelV2.shouldShowMergeProgressComposeView) setupMergeProgressBarView()

        startTimer()
        // This is sent once per showing; onHiddenChanged clears the flag when the self-merge
        // feature is on.
        if (!isScreenLoadWithMaStatusbarTriggered) {
            callTrackState(
                impressions = memberViewModelV2.getImpressionValue(-1),
                userMessages = memberViewModelV2.getUserMessage(-1)
            )
            isScreenLoadWithMaStatusbarTriggered = true
        }
    }

    /**
     * Sets up the merge progress bar UI using Jetpack Compose.
     * This method renders the merge progress bar content within the binding's compose view,
     * updates the memberViewModel to reflect visibility settings, and displays a toast message
     * indicating the merge account is in progress.
     */
    private fun setupMergeProgressBarView() {
        binding.mergeProgressBarComposeView.setContent {
            MaterialTheme {
                this@MemberFragmentV2.MergeProgressBarContent()
            }
            memberViewModelV2.initializeMergeProgressValue()
        }
        memberViewModelV2.shouldShowMergeProgressComposeView = true
        memberViewModelV2.shouldDisplayCelebrationMoments = false
        memberViewModelV2.shouldShowContextualComposeView = false
        val toastMessage = getString(R.string.merge_account_in_progress_toast_msg_member_tab)
        displayMergeAccountProgressToast(toastMessage)
    }

    /**
     * Starts a countdown timer, if none is running, that refreshes the merge status
     * once MERGE_PROGRESS_REFRESH_TIMER has elapsed.
     */
    private fun startTimer() {
        // Only one timer runs at a time. The tick interval equals the total time (60000 ms), so
        // onTick has nothing to do and only onFinish matters. onFinish asks for the merge status
        // again and drops the timer, so a status that is still pending starts a new 60 s wait.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(
                MERGE_PROGRESS_REFRESH_TIMER,
                MERGE_PROGRESS_REFRESH_TIMER
            ) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    memberViewModelV2.callMergeAccountStatusApi()
                    resetCountDownTimer()
                }
            }.start()
        }
    }

    /**
     * Navigates to the profile completion screen matching the clicked item.
     * @param userProfileCompletionUIModel instance of UserProfileCompletionUIModel holding the clicked item.
     * @param isExplicitLaunchToAddAddress Uses the explicitly provided nav values instead of the default ones.
     * @param isPointAllocationStatusSuccess [Boolean] parameter responsible for identifying
     * point allocation success and failure status.
     */
    internal fun launchBottomSheet(
        userProfileCompletionUIModel: UserProfileCompleteStatusUIModel,
        isExplicitLaunchToAddAddress: Boolean = false,
        isPointAllocationStatusSuccess: Boolean = false,
        /** Accepted from the add-address callers; the sheets launched here have no dark theme to switch to. */
        isThemeDark: Boolean = false,
        /** Accepted from the skip-and-continue caller; the screens launched here set no nested scrolling. */
        isNestedScrollEnabled: Boolean = false,
    ) {
        // Values without a branch are ignored.
        when (userProfileCompletionUIModel.itemClickedOn) {
            ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE -> {
                val bundle = Bundle()
                bundle.putString(
                    "SCREEN_TYPE",
                    ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE.toString()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS",
                    memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_SINCERELY_HEALTH",
                    memberViewModelV2.shouldShowSincerelyHealth
                )
                // For example, this builds
                // "cta:account:account-main|button|profile-add-number-add".
                val navigationValue = String.format(
                    "cta:account:account-main|button|%s-add",
                    "profile-add-number"
                )
                bundle.putString(
                    "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS", navigationValue
                )
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL -> {
                val bundle = Bundle()
                bundle.putString(
                    "SCREEN_TYPE",
                    ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL.toString()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS",
                    memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_SINCERELY_HEALTH",
                    memberViewModelV2.shouldShowSincerelyHealth
                )
                val navigationValue = String.format(
                    "cta:account:account-main|button|%s-add",
                    "profile-add-email"
                )
                bundle.putString(
                    "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS", navigationValue
                )
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY -> {
                val bundle = Bundle()
                bundle.putString(
                    "SCREEN_TYPE",
                    ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY.toString()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS",
                    memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_SINCERELY_HEALTH",
                    memberViewModelV2.shouldShowSincerelyHealth
                )
                val navigationValue = String.format(
                    "cta:account:account-main|button|%s-add",
                    "complete-profile-birthday"
                )
                bundle.putString(
                    "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS", navigationValue
                )
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS -> {
                val bundle = bundleOf(
                    "ARG_ADD_ADDRESS" to memberViewModelV2.isNoDeliveryAddress,
                    "ARG_ZIP_CODE" to memberViewModelV2.getDeliveryZipcode,
                    "ARG_PROFILE_COMPLETION_BAR" to true,
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS" to memberViewModelV2.getElevatedFlowMboxValueWithRewards(),
                    "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS" to if (isExplicitLaunchToAddAddress) navValueForAddAddress
                    else String.format(
                        "cta:account:account-main|button|%s-add",
                        "complete-profile-address"
                    )
                )

                findNavController().navigate(
                    R.id.addressPreferenceBottomSheet, bundle,
                )
            }

            ProfileCompletionNavigation.NAVIGATE_TO_ADD_NAME -> {
                val bundle = Bundle()
                bundle.putString("SCREEN_TYPE", ProfileCompletionNavigation.NAVIGATE_TO_ADD_NAME.name)
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS", memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_SINCERELY_HEALTH", memberViewModelV2.shouldShowSincerelyHealth
                )
                // With the explicit flag, the view model's profile nav value is sent instead of
                // the built string.
                val navigationValue =
                    if (isExplicitLaunchToAddAddress) memberViewModelV2.profileNavValue else String.format(
                        "cta:account:account-main|button|%s-add", "complete-profile-name"
                    )
                bundle.putString(
                    "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS", navigationValue
                )
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            // Verification reuses the add-phone screen type and marks the flow as unverified.
            ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE -> {
                val bundle = Bundle()
                bundle.putString(
                    "SCREEN_TYPE",
                    ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE.name
                )
                bundle.putBoolean("IS_FROM_UNVERIFIED_FLOW", true)
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS",
                    memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_SINCERELY_HEALTH",
                    memberViewModelV2.shouldShowSincerelyHealth
                )
                // For example, this builds
                // "cta:account:account-main|button|lets-verify-number-verify".
                val navigationValue = String.format(
                    "cta:account:account-main|button|%s-verify",
                    "lets-verify-number"
                )
                bundle.putString(
                    "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS", navigationValue
                )
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            // Verification reuses the add-email screen type and marks the flow as unverified.
            ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL -> {
                val bundle = Bundle()
                bundle.putString(
                    "SCREEN_TYPE",
                    ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL.name
                )
                bundle.putBoolean("IS_FROM_UNVERIFIED_FLOW", true)
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS",
                    memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_SINCERELY_HEALTH",
                    memberViewModelV2.shouldShowSincerelyHealth
                )
                val navigationValue = String.format(
                    "cta:account:account-main|button|%s-verify",
                    "lets-verify-email"
                )
                bundle.putString(
                    "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS", navigationValue
                )
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            ProfileCompletionNavigation.NAVIGATE_TO_INCOMPLETE_PROFILE -> {
                val bundle = Bundle()
                bundle.putString(
                    "SCREEN_TYPE",
                    ProfileCompletionNavigation.NAVIGATE_TO_INCOMPLETE_PROFILE.toString()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS",
                    memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putString("CROSS_CTA_CLICK", memberViewModelV2.profileNavValue)
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            ProfileCompletionNavigation.NAVIGATE_TO_PROFILE_COMPLETED -> {
                val bundle = Bundle()
                bundle.putString(
                    "SCREEN_TYPE", ProfileCompletionNavigation.NAVIGATE_TO_PROFILE_COMPLETED.toString()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_WITHOUT_REWARDS", memberViewModelV2.getElevatedFlowMboxValueWithRewards()
                )
                bundle.putBoolean(
                    "ARG_MBOX_VALUE_SINCERELY_HEALTH", memberViewModelV2.shouldShowSincerelyHealth
                )
                bundle.putString("CROSS_CTA_CLICK", memberViewModelV2.profileNavValue)
                bundle.putBoolean(
                    "IS_POINT_ALLOCATION_STATUS_SUCCESS", isPointAllocationStatusSuccess
                )
                navigateSafely(
                    R.id.action_memberFragmentV2_to_userProfileCompletionFragment, bundle
                )
            }

            else -> {}
        }
    }

    /**
     * A tooltip that is not showing keeps its reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        tooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                tooltip = null
            }
        }
        paperLessTooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                paperLessTooltip = null
            }
        }
    }

    /**
     * Initializes the contextual touchpoint UI for the member screen.
     *
     * - Checks if contextual touchpoint is enabled.
     * - Observes state changes to display appropriate UI (SMS, Push, Email) or hide the composable view.
     * - Calls analytic events if necessary.
     */
    private fun setupUiForContextualTouchPoint() {
        memberViewModelV2.checkContextualTouchPoint()
        memberViewModelV2.contextualTouchPointViewData.observe(viewLifecycleOwner) {
            // Check if it should show contextual view or not
            val shouldShowContextualView = it.second

            if (shouldShowContextualView) {
                when (it.first) {
                    "SMS" -> {
                        binding.contextualComposeView.setContent {
                            ContextualSmsView(memberViewModelV2)
                        }
                        memberViewModelV2.shouldShowContextualComposeView = true
                    }

                    "PUSH" -> {
                        // The push view is offered only when the notification manager reports
                        // notifications as off.
                        val shouldShowPushView =
                            !ContextualTouchPointWrapper.getNotificationStateFromManager()
                        // This is set synchronously, so the push view reads the current
                        // notification state on its first composition.
                        memberViewModelV2.shouldShowSettingOptionLiveData.value =
                            shouldShowPushView
                        memberViewModelV2.callPushSettingsTrackAction = false

                        binding.contextualComposeView.setContent {
                            ContextualPushView(memberViewModelV2)
                        }
                        memberViewModelV2.shouldShowContextualComposeView = true
                    }

                    "EMAIL" -> {
                        binding.contextualComposeView.setContent {
                            ContextualEmailView(memberViewModelV2)
                        }
                        memberViewModelV2.shouldShowContextualComposeView = true
                    }

                    else -> {
                        memberViewModelV2.shouldShowContextualComposeView = false
                    }
                }
                // The load is tracked when a contextual view is shown, or when no celebratory load
                // was sent for this showing. A null user message, or one that is exactly "-add",
                // is never sent.
                if (memberViewModelV2.shouldShowContextualComposeView || !celebratoryTrackStateCalled) {
                    val userMessage = memberViewModelV2.getUserMessage(-1)
                    if (userMessage != null && userMessage != "-add") {
                        callTrackState(
                            impressions = memberViewModelV2.getImpressionValue(-1),
                            userMessages = userMessage
                        )
                    }
                }
            } else {
                memberViewModelV2.shouldShowContextualComposeView = false
            }
        }
    }

    // Marks the service as done and refreshes the UI once no calls are running anymore.
    private fun serviceDone(service: ApiCall) {
        memberViewModelV2.serviceDone(service)
        if (memberViewModelV2.callsDoneRunning()) {
            memberViewModelV2.update()
        }
    }

    /**
     * Sets up the UI interaction listeners for the member screen.
     *
     */
    private fun setUpListener() {
        binding.profileNavigatorBar.accountSettings.setOnClickListener {
            launchAccountAndPreferences()
        }
        binding.rewardsSavings.rewardsCount.setOnClickListener {
            launchRewards()
        }
        // The tap expands or collapses based on the opposite of the current shown state, with
        // animation.
        binding.savingsBreakdownViewAppBar.topDropDownBar.setOnClickListener {
            binding.savingsBreakdownViewAppBar.appBarLayout.setExpanded(
                !memberViewModelV2.shouldShowSavingsBreakdownView, true
            )
        }
        binding.savingsBreakdownViewAppBar.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                // Determine if the AppBarLayout is fully collapsed
                val isCollapsed = abs(offset) == appBarLayout.totalScrollRange
                memberViewModelV2.shouldShowSavingsBreakdownView = !isCollapsed

            })
    }

    private fun launchAccountAndPreferences(launchAccountFromBonusPath: Boolean = false, commPrefDeepLink: Boolean = false) {

        val bundle = Bundle()
        bundle.putBoolean(
            ProfileAndPreferencesFragment.ARG_BONUS_PATH, launchAccountFromBonusPath
        )
        bundle.putBoolean(
            ProfileAndPreferencesFragment.FOR_COMM_PREF_DEEPLINK, commPrefDeepLink
        )
        // A process-wide value is set before navigating, so the next screen reads the current mbox
        // state.
        Constants.elevatedUserMboxExperience = memberViewModelV2.getElevatedUserFlowMboxValueStatus()
        navigateSafely(
            R.id.action_newMemberFragment_to_profileAndPreferencesFragment, bundle
        )
    }

    /**
     * Launches the Rewards screen with the given arguments.
     */
    fun launchRewards(bundle: Bundle? = null) {
        navigateSafely(
            R.id.action_newMemberFragment_to_rewardsFragment, bundle
        )
    }


    private fun launchRewardsFromDealsPage() {
        // These flags live in the companion and are set outside this fragment. Each is cleared
        // before it is acted on, so one request opens its screen only once.
        if (openRewards) {
            openRewards = false
            launchRewards()
        }
    }

    private fun launchProfileFromBonusPath() {
        if (openProfile) {
            openProfile = false
            launchAccountAndPreferences(true)
        }
    }

    private fun navigateToEditOrder() {
        // Without an order model there is nothing to edit, and no analytics are sent.
        val data = memberViewModelV2.dataModel ?: return
        val analyticsData = HashMap<DataKeys, String?>()
        // The fixed id is used for every order that is not a marketplace order.
        analyticsData[DataKeys.SELLER_ID] =
            if (data.isMarketplace == true) data.seller?.sellerId else "11111111"
        AdobeAnalytics.trackAction("home|modify-order", analyticsData)
        //method to check the banner for the order.
        if (memberViewModelV2.isCorrectBanner(data.banner) == true) {
            if (data.isSnapV2Order == true) {
                contextWithNullCheck {
                    //if it's SnapV2 order navigate via Webpage
                    Util.openWebPage(
                        this, memberViewModelV2.ebtSnapWebUrl(data.banner)
                    )
                }
            } else {
                //method to manage the edit flow for the order.
                editOrderFlow(
                    storeId = data.storeNumber,
                    orderId = data.orderNumber,
                    serviceType = data.serviceType
                )
            }
        } else {
            //method to handle the cross banner.
            initiateCrossBannerEditPopUp(data.banner, data.orderNumber ?: "")
        }
    }

    /**
     * Handles the edit order flow for the given order.
     *
     * This function:
     * 1. Creates an `OrderObject` with the provided order ID and store ID.
     * 2. Enters edit order mode in the view model.
     * 3. Updates the UI to show the modify order view.
     * 4. Launches the `EditCartFragment` with the provided parameters.
     *
     * @param storeId The ID of the store associated with the order to be edited.
     * @param orderId The ID of the order to be edited.
     * @param serviceType The service type of the order (e.g., delivery, pickup). This is optional and can be null.
     */
    private fun editOrderFlow(storeId: String?, orderId: String?, serviceType: String? = null) {
        val orderObject = OrderObject()
        // orderId must be a numeric string, because toInt throws NumberFormatException otherwise.
        // A null orderId leaves the order number at its default.
        orderId?.let { orderObject.orderNumber = it.toInt() }
        orderObject.storeId = storeId
        memberViewModelV2.enterEditOrderMode(orderObject, true)

        // This will show the modify order view in bottom nav
        (requireActivity() as MainActivity).showModiyOrderView(MainActivity.isInModifyOrderMode())

        val bundle = bundleOf(
            "CHECKOUT_DETAILS_STORE_ID" to storeId,
            "CHECKOUT_DETAILS_ORDER_ID" to orderId,
            "CHECKOUT_DETAILS_SERVICE_TYPE" to serviceType,
            "EDIT_CART_NAVIGATED_FROM" to "checkout"
        )
        val editCartFragment = EditCartFragment.newInstance()
        editCartFragment.arguments = bundle
        (mainActivity as MainActivity).replaceFragment(
            editCartFragment,
            "checkout",
            "orderconfirmation",
            R.id.fragment_container
        )
    }

    /**
     * Shows the user a pop up that the order was placed in a store whose banner does not match the currently selected store.
     */
    private fun initiateCrossBannerEditPopUp(bannerName: String?, orderNumber: String) {
        // A null or empty banner name shows no popup.
        if (!bannerName.isNullOrEmpty()) {
            contextWithNullCheck {
                CrossBannerEditPopUpAction(this@MemberFragmentV2, bannerName, orderNumber)(this)
            }

        }
    }

    private fun navigateToOrderDetails() {
        val data = memberViewModelV2.dataModel
        data?.apply {
            val bundle = Bundle().apply {
                putString("order_number", orderNumber)
                putString("order_store_number", storeNumber)
                putBoolean("from_home_page", true)
                putString("service_type", serviceType)
                putBoolean("IS_FROM_VIEW_ORDER_DETAILS", true)
                putBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", false)
                putBoolean("showReviewSubs", false)
                putString("NAV", "home|view-details")
            }

            findNavController().navigate(
                R.id.action_newMemberFragment_to_orderDetailContainer, bundle
            )
        }
    }

    private fun handleOrderStatusClickAction() {
        memberViewModelV2.dataModel?.let { orderHistory ->
            when (orderHistory.event) {
                OrderHistoryObject.Event.CREATED -> {
                    navigateToOrderDetails()
                }

                OrderHistoryObject.Event.PENDING_RESCHEDULE -> {
                    handleRescheduleOrder(
                        orderHistory.orderNumber, orderHistory.storeNumber ?: ""
                    )
                }

                // Check-in events open the order details and also send a check-in action with the
                // same seller id rule as edit order.
                OrderHistoryObject.Event.PICKUP_READY, OrderHistoryObject.Event.DELIVERY_ON_THE_WAY -> {
                    navigateToOrderDetails()
                    val analyticsData = HashMap<DataKeys, String?>()
                    analyticsData[DataKeys.SELLER_ID] =
                        if (orderHistory.isMarketplace == true) orderHistory.seller?.sellerId else "11111111"
                    AdobeAnalytics.trackAction("home|check-in", analyticsData)
                }

                // A declined tender opens the payment URL only when hasPaymentUrl is true;
                // otherwise the click has no effect.
                OrderHistoryObject.Event.TENDER_DECLINE -> {
                    orderHistory.progressModelData?.apply {
                        if (hasPaymentUrl == true) Util.openUrl(
                            Settings.GetSingltone().appContext,
                            orderHistory.progressModelData.paymentUrl
                        )
                    }
                }

                else -> {
                    navigateToOrderDetails()
                }
            }
        }
    }

    /**
     * The latest status is fetched first. Only an order that is still pending reschedule goes on
     * to the slot details; any other state, or a missing order number, opens the expiry screen.
     */
    private fun handleRescheduleOrder(orderNumber: String?, storeNumber: String) {
        if (null != orderNumber) {
            mainActivityViewModel.fetchOrderLatestStatus(orderNumber, storeNumber)
                .observe(viewLifecycleOwner) {
                    // A successful response without data does nothing. The retry action calls this
                    // method again, which observes a fresh result.
                    if (it.status == CoreDataWrapper.STATUS.SUCCESS) {
                        it.data?.let { orderStatusDetails ->
                            if (orderStatusDetails.event == OrderStatusDetails.Event.PENDING_RESCHEDULE) {
                                fetchReScheduleOrderDetails(orderNumber, storeNumber)
                            } else {
                                launchRescheduleExpireFragment()
                            }
                        }
                    } else {
                        displayError(getString(R.string.service_problem_title),
                            getPopUpErrorString(it.message, it.errorCode),
                            { _, _ -> handleRescheduleOrder(orderNumber, storeNumber) },
                            { dialog, _ -> dialog.dismiss() },
                            Gravity.CENTER)
                    }
                }
        } else {
            launchRescheduleExpireFragment()
        }
    }

    private fun fetchReScheduleOrderDetails(orderNumber: String, storeNumber: String) {
        mainActivityViewModel.fetchReScheduleOrderDetails(orderNumber, storeNumber)
            .observe(viewLifecycleOwner) {
                if (it.status == CoreDataWrapper.STATUS.SUCCESS) {
                    launchNewOrderRescheduleFragment(
                        this@MemberFragmentV2,
                        getString(R.string.save_changes),
                        orderNumber,
                        storeNumber,
                        true,
                        it.data
                    )
                } else {
                    displayError(getString(R.string.service_problem_title),
                        getPopUpErrorString(it.message, it.errorCode),
                        { _, _ -> fetchReScheduleOrderDetails(orderNumber, storeNumber) },
                        { dialog, _ -> dialog.dismiss() },
                        Gravity.CENTER)
                }
            }
    }

    private fun launchRescheduleExpireFragment() {
        (requireActivity() as MainActivity).launchRescheduleExpireFragmentFromUMA()
    }

    /**
     * Pausing collapses the breakdown, stops the merge poll and marks that onResume must rebuild
     * the header.
     */
    override fun onPause() {
        memberViewModelV2.isMemberFragmentV2ScreenVisible = false
        collapseSavingsBreakdownView()
        resetCountDownTimer()
        isOnPauseCalled = true
        super.onPause()
    }

    /**
     * The timer reset records the hide time only when the fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Contextual touchpoints are reset on both hide and show, so they never outlive a tab
        // switch.
        resetContextualTouchPointUi()
        resetCountDownTimer() // Cancel countdown timer to pause progress updates when the screen is not visible.

        /*
         * Reset tracking flag for self merge account feature to enable the landing tracking again
         * during subsequent invocations. This resets the status bar analytics impression trigger when the screen is hidden,
         * allowing the landing tracking to be triggered once again when the screen is shown again.
         */
        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
            isScreenLoadWithMaStatusbarTriggered = false
        }

        if (!hidden) {
            mainActivity?.run {
                setStatusBarColor()
            }
            setCurrentlyVisiblePageName("memberTab")
            memberViewModelV2.setMemberTitle()
            memberViewModel.isMemberFragmentVisible = !hidden
            memberViewModel.setForUTabSelected(!hidden)
            UserPreferences(Settings.GetSingltone().appContext).setFromMemberTabV2(true)
            launchRewardsFromDealsPage()
            launchProfileFromBonusPath()
            //This condition avoids calling the API again on tab switches and ensures it's called only once the first time for a visible screen.
            if (!isOnHiddenChangedCalled && !isHidden) {
                memberViewModelV2.initiateABTestingCall()
                memberViewModelV2.initiateApisCalls()
                celebratoryTrackStateCalled = false
                isOnHiddenChangedCalled = true
                // Celebration moments and contextual touchpoints send their own screen load, so
                // the default one is sent only when neither applies.
                if (!ContextualTouchPointWrapper.isContextualTouchPointEnabled() && !memberViewModelV2.shouldDisplayCelebrationMoments) {
                    callTrackState()
                }
                setUpHeaderElement(getHeaderElementType())
            }
            checkAndShowPointsTooltip()
            checkAndShowPaperLessToolTip()
            collapseSavingsBreakdownView()
            hideNewLabelIfApplicable()
        } else {

            // On hide, batched coupon clips are reported under the current page name, or an empty
            // name when none is set.
            DealsUtils.trackBatchCouponClip(
                AdobeAnalytics.getCurrentPageName().getOrDefault(
                    "sf.pagename", ""
                )
            )
            isOnHiddenChangedCalled = false
            // Clear running calls when member fragment is not visible.
            memberViewModelV2.runningCalls.clear()
        }
    }

    private fun collapseSavingsBreakdownView() {
        binding.savingsBreakdownViewAppBar.appBarLayout.setExpanded(
            false, false
        )
    }

    private fun hideNewLabelIfApplicable() {
        if (memberViewModelV2.hideNewLabelIfApplicable()) {
            (binding.rvMember.adapter as? NewMemberAdapter)?.updateList(memberViewModelV2.getMemberItems())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is usable only between onCreateView and this point; the getter throws once this
        // is null.
        _binding = null
        // The pending hide runnable reads binding, which is null from this point on, so it is
        // removed here.
        hideViewRunnable?.let { handler?.removeCallbacks(it) }
        resetCountDownTimer()
    }

    private fun observeDashboardViewModelScreenNavigation() {
        // A repeated call replaces this owner's observer rather than adding another.
        dashboardViewModel.screenNavigationObserver.removeObservers(
            viewLifecycleOwner
        )
        dashboardViewModel.screenNavigationObserver.observe(viewLifecycleOwner) { screenNavData ->
            when (screenNavData.screenNavigationAction) {
                3006 -> {
                    launchRewards(screenNavData.extraData)
                }

                3009 -> {
                    // Setting the status of freshpass
                    memberViewModel.subscriptionTypeCancelled = screenNavData.extraData?.getString(
                            BUNDLE_DATA_FRESH_PASS_STATUS
                        ) ?: ""
                    memberViewModel.fpFromHomeBanner = screenNavData.extraData?.getBoolean(
                            BUNDLE_DATA_FP_FROM_HOME_BANNER
                        ) ?: false
                    switchToFPFragment()
                }

                3016 -> {
                    switchToFPFragment()
                }

                3031 -> {
                    memberViewModel.openScheduleSaveFromDeepLink = screenNavData.extraData?.getBoolean("ScheduleAndSaveFromDeepLink") ?: false
                    memberViewModel.openScheduleSaveFromOrderConf = screenNavData.extraData?.getBoolean("ScheduleAndSaveFromOrderConf")
                            ?: false

                    // Schedule & Save opens only when a flag asks for it and
                    // saveAndScheduleVisibility() allows it. Both flags are then cleared. A
                    // deep-link request that is not allowed just clears its flag, and anything
                    // else opens profile and preferences.
                    if ((memberViewModel.openScheduleSaveFromOrderConf || memberViewModel.openScheduleSaveFromDeepLink) && ApiUtils.saveAndScheduleVisibility()) {
                        PartnerWebviewHelper.createPartnerWebview(
                            com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE
                        )
                        memberViewModel.openScheduleSaveFromOrderConf = false
                        memberViewModel.openScheduleSaveFromDeepLink = false
                    } else if (memberViewModel.openScheduleSaveFromDeepLink) {
                        memberViewModel.openScheduleSaveFromDeepLink = false
                    } else {
                        launchAccountAndPreferences()
                    }
                }

                3048 -> {
                    switchToWalletFragment()
                }

                4019 -> {
                    // Without extra data this action does nothing.
                    screenNavData.extraData?.let {
                        launchAccountAndPreferences(commPrefDeepLink = it.getBoolean("is_for_comm_pref"))
                    }
                }

                4022 -> {
                    navigateSafely(R.id.action_memberFragment_to_referAndEarnFragment)
                }

                // A navigation resource id is matched here alongside the numeric action codes.
                R.id.seeAllRewardFragment -> {
                    navigateSafely(R.id.action_memberFragmentV2_to_seeAllRewardsFragment)
                }

                4013 -> {
                    navigateToHouseholdFragment()
                }

                // The pet card deep link (pushsection=petcard) opens its sheet over the member hub.
                R.id.navigatePetCardBottomSheetFragment -> {
                    navigateSafely(R.id.navigatePetCardBottomSheetFragment)
                }

                4014 -> {
                    launchRewards()
                    memberViewModel.isPtsHistoryDeeplink = true
                }
            }
        }
    }

    private fun switchToFPFragment() {
        // The tab flag is set before navigating so the destination sees it on arrival.
        memberViewModel._isFPTab.value = true
        navigateSafely(R.id.action_newMemberFragment_to_freshPassFragment)
    }

    private fun switchToWalletFragment() {
        memberViewModel._isWalletTab.value = true
        navigateSafely(R.id.action_newMemberFragment_to_walletFragment)
    }

    private fun navigateToHouseholdFragment() {
        navigateSafely(R.id.action_memberFragmentV2_to_householdFragment)
    }

    private fun callTrackState(pagePath: PagePath, nav: String) {
        // This overload sends only the nav value with the given page path, with no screenLoad
        // action.
        trackState(pagePath, ConcurrentHashMap<String, Any>().apply {
            put("sf.nav", nav)
        })
    }

    private fun callTrackState(
        nav: String? = null,
        impressions: String? = null,
        userMessages: String? = null
    ) {
        trackState(PagePath("shop", "account", "account-main"), ConcurrentHashMap<String, Any>().apply {
            put("sf.action", "screenLoad")
            // ConcurrentHashMap rejects null values, so each optional key is put only when a value
            // is present.
            nav?.let { put("sf.nav", it) }
            impressions?.let { put("sf.impressions", it) }
            userMessages?.let { put("sf.usermessages", it) }
        })
    }

    /**
     * Shows an error dialog with:
     * - Positive button: Re-calls the API using `callFreshPassApiBasedFlag()`.
     * - Negative button: Dismisses the dialog.
     * - If no error code is received, displays a generic error message.
     */
    private fun showFreshPassErrorDialog(errorCode: String) {
        memberViewModelV2.clearFreshPassSubTitle()
        // The dialog is skipped unless the fragment is shown and the view model still marks the
        // screen visible; that mark is set in onResume and cleared in onPause.
        if (isScreenVisible() && memberViewModelV2.isMemberFragmentV2ScreenVisible) {
            val errorTitle = getString(R.string.failed_to_load)
            // An empty code shows only the base message. Otherwise the label and code are appended
            // with spaces, as "<message> <code label> E42".
            val errorMessage = if (errorCode.isEmpty()) {
                getString(R.string.fp_error_msg)
            } else {
                "${getString(R.string.fp_error_msg)}" + " ${
                    getString(
                        R.string.fp_code
                    )
                }" + " $errorCode"
            }
            displayError(
                errorTitle,
                errorMessage,
                { _, _ -> memberViewModelV2.callFreshPassApiBasedFlag() },
                { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER,
                getString(R.string.try_again),
                getString(com.dornerel.pharmacy.R.string.dismiss)
            )
        }
    }

    /**
     * Fetches the delivery subscription plans and observes the result.
     */
    private fun fetchDeliverySubscriptionPlansDetails() {
        // Observers from this owner are removed before observing again, so repeated calls do not
        // stack observers.
        memberViewModelV2.fetchDeliverySubscriptionPlans().removeObservers(viewLifecycleOwner)
        memberViewModelV2.fetchDeliverySubscriptionPlans()
            .observe(viewLifecycleOwner, mSubscriptionPlansObserver)
    }

    /**
     * Builds the lifetime savings text with the amount highlighted in green.
     * @param lifetime double value having total lifetime savings amount
     */
    private fun getLifeTimeSavingsSpannableText(lifetime: Double): SpannableString {
        // The amount goes through BigDecimal built from Double.toString and is then truncated to
        // two places, never rounded. For example, 12.349 becomes "12.349", then 12.34, giving
        // "$12.34 " followed by the saved label. Zero or a negative amount shows the plain summary
        // text instead.
        return if (lifetime > 0) {
            val savings = "\$" + BigDecimal(lifetime.toString()).setScale(
                2, RoundingMode.DOWN
            )
            val text = "$savings ${getString(R.string.savings_summary_saved)}"
            val spannable = SpannableString(text)
            // The green span covers only the leading amount, from index 0 to savings.length. For
            // "$12.34" that is the first 6 characters; the saved label stays in the default
            // colour.
            spannable.setSpan(
                ForegroundColorSpan(BannerUtils.getColor(R.color.general_green_60)),
                0,
                savings.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        } else {
            getString(R.string.savings_summary).asSpannableString()
        }
    }

    private val profileObserver = Observer<DataWrapper<ProfileResponse>> {
        when (it.status) {
            DataWrapper.STATUS.SUCCESS -> {
                serviceDone(ApiCall.PROFILE)
                it.data?.let { response -> memberViewModelV2.updateFactorVerificationStatus(response) }
            }

            else -> {
                serviceDone(ApiCall.PROFILE)
            }
        }
    }

    private val mSubscriptionPlansObserver =
        Observer<DataWrapper<SubscriptionPlansResponse>> { freshPassResponse ->
            serviceDone(ApiCall.FRESH_PASS)
            when {
                freshPassResponse.status.equals(DataWrapper.STATUS.SUCCESS) -> {

                    freshPassResponse.data!!.plansDetails?.let {
                        memberViewModelV2.handleSubscriptionResponse(
                            it
                        )
                    }
                }

                else -> {
                    showFreshPassErrorDialog(
                        freshPassResponse.errorCode ?: ""
                    )
                }

            }
        }

    private val clipOfferObserver = Observer<Resource<Void?>> {
        // The error dialog needs an attached fragment. An error while the fragment is not added
        // falls through to the refetch below.
        if (it.status == Status.ERROR && isAdded) {
            context?.let { context ->
                ClipErrorDialogFactory.createAndDisplayDialog(
                    context
                )
            }
            return@Observer
        }
        // Any status other than ERROR refreshes the celebratory offers so the carousel reflects
        // the clip.
        lifecycleScope.launch {
            memberViewModelV2.fetchCelebratoryOffersData()
        }
    }

    /**
     * Event handler for dismissing the celebration.
     * - If the number of items in the celebration list is 2:
     *     * Swiping and the indicator are disabled for the remaining item in the ViewPager2.
     *     * Padding is removed.
     * - If the number of items in the celebration list is more than 2:
     *     * The ViewPager2 moves to the previous item.
     */
    override fun onCelebrationCloseClicked(data: BaseUiModel, isCouponClipped: Boolean) {
        // The size is read before the item is removed. With 2 items the pager drops to single-item
        // mode. With more than 2 it moves back one page. With 1 or 0, celebration moments are
        // hidden once the removal runs.
        val viewpager2CurrentSize: Int = memberViewModelV2.celebratoryList.value?.size ?: 0
        val viewpager2CurrentIndex = binding.celebrationMoments.celebrationViewpager.currentItem
        when {
            (viewpager2CurrentSize == 2) -> {
                val recyclerView =
                    binding.celebrationMoments.celebrationViewpager.getChildAt(0)
                val ll =
                    if (recyclerView is RecyclerView) recyclerView else null

                binding.celebrationMoments.celebrationViewpager.offscreenPageLimit =
                    1
                binding.celebrationMoments.celebrationViewpager.layoutParams.height =
                    binding.celebrationMoments.celebrationViewpager.getChildAt(0).height
                ll?.let {
                    it.setPadding(
                        0, 0, 0, 0
                    )
                    it.clipToPadding = false
                }
                // Detaching the mediator and unregistering the page callback stops tab updates and
                // per-page tracking for the single remaining card.
                tabLayoutMediator?.detach()
                binding.celebrationMoments.cmIndicator.visibility =
                    View.GONE
                binding.celebrationMoments.celebrationViewpager.isUserInputEnabled =
                    false
                binding.celebrationMoments.celebrationViewpager.unregisterOnPageChangeCallback(
                    onPageChangeListener
                )
            }

            ((viewpager2CurrentSize) > 2) ->
                binding.celebrationMoments.celebrationViewpager.setCurrentItem(
                    viewpager2CurrentIndex - 1, true
                )
        }
        lifecycleScope.launch {
            // Removal waits 2000 ms after a coupon clip and 500 ms otherwise. The size check below
            // uses the size captured before the wait.
            delay(if (isCouponClipped) CELEBRATION_TWO_SECONDS_DELAY else CELEBRATION_POINT_FIVE_SECONDS_DELAY)
            memberViewModelV2.removeCelebrationItemFromList(data)
            if (viewpager2CurrentSize <= 1) {
                memberViewModelV2.shouldDisplayCelebrationMoments = false
            }
        }
    }

    /**
     * Event handler for the coupon clip action.
     * - Sets the dealUiModel in the member view model.
     * - Reports the coupon clip event to the member view model, passing the deal id.
     * - Tracks the coupon clip event.
     */
    override fun onCelebrationCouponClipped(data: DealUiModel) {
        memberViewModelV2.celebrationUiModel = data
        memberViewModelV2.clipOffer(data.id)
        val analyticsData = HashMap<DataKeys, Any>()
        analyticsData[DataKeys.OFFER_ID] = data.id
        analyticsData[DataKeys.CAROUSEL] =
            if (data.events?.contains("Birthday Treat") == true) "Birthday Treat"
            else "Associate Offers"
        PersonalizationAnalytics.trackActionPersonalization(
            "coupon_clipped", analyticsData
        )
    }

    fun navToDealsFragment() {
        (parentFragment?.requireParentFragment() as? DashBoardFragment?)?.run {
            setScreenUiReset(0)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    internal fun setupTimerForContextualTouchPoint() {
        // A new main-looper handler is created for each call.
        handler = Handler(Looper.getMainLooper())
        // After CONTEXTUAL_TOUCHPOINT_DELAY (5000 ms) the runnable clears the contextual view on
        // the main thread.
        hideViewRunnable = Runnable {
            resetContextualTouchPointUi()
        }
        hideViewRunnable?.let { handler?.postDelayed(it, CONTEXTUAL_TOUCHPOINT_DELAY) }
    }

    /**
     * Observers are removed before the pair is cleared, so this view stays hidden until
     * setupUiForContextualTouchPoint observes again through the header setup. The pending hide
     * runnable is also dropped.
     */
    private fun resetContextualTouchPointUi() {
        if (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled() || UtilFeatureFlagRetriever.isContextualPushNotificationEnabled()) {
            binding.contextualComposeView.setContent { }
            memberViewModelV2.contextualTouchPointViewData.removeObservers(viewLifecycleOwner)
            memberViewModelV2.contextualTouchPointViewData.value = Pair("", false)
            memberViewModelV2.shouldShowContextualComposeView = false
            memberViewModelV2.isContextualOptInApiSuccess.value = false
            hideViewRunnable?.let { handler?.removeCallbacks(it) }
        }
    }

    /**
     * Checks and displays a tooltip for the points section if necessary.
     * The tooltip is created and shown after a short delay if the screen is visible.
     */
    private fun checkAndShowPointsTooltip() {
        context?.let { context ->
            val utils = UserUtils
            if (utils.showPointsTooltip(context)) {
                lifecycleScope.launch {
                    delay(TOOLTIP_DELAY)
                    // After the 600 ms wait the fragment may have been removed or hidden, so it is
                    // checked again before the tooltip is built.
                    if (isAdded && isScreenVisible()) {
                        mainActivity?.let {
                            val tooltipData = arrayListOf(
                                TooltipData(
                                    message = R.string.tooltip_rewards_message,
                                    viewTargetId = R.id.view_rewards,
                                    viewTarget = binding.rewardsSavings.viewRewards,
                                    dismissMsg = getString(
                                        R.string.common_text_got_it
                                    )
                                )
                            )
                            tooltip = TooltipPopup(
                                it, tooltipData
                            ).apply {
                                if (this@MemberFragmentV2.isVisible) {
                                    show {
                                        callTrackState()
                                        HidePointsTooltipAction(context, this@MemberFragmentV2).invoke()
                                    }
                                    setListener {
                                        launchRewards()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks and displays a tooltip for paperless receipts if necessary.
     * This function determines whether the paperless tooltip should be displayed based on user utilities
     * and UI state. A tooltip is created and shown after a short delay if the screen is visible.
     */
    internal fun checkAndShowPaperLessToolTip() {
        context?.let { context ->
            val utils = UserUtils
            // The paperless tooltip needs the points tooltip to be off, so at most one of the two
            // is offered at a time.
            if (UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled() && utils.showPaperLessTooltip(
                    context
                ) && !utils.showPointsTooltip(context)
            ) {
                lifecycleScope.launch {
                    delay(TOOLTIP_DELAY)
                    if (isAdded && isScreenVisible()) {
                        mainActivity?.let {
                            val tooltipData = arrayListOf(
                                TooltipData(
                                    message = R.string.tooltip_paper_less_message,
                                    viewTargetId = R.id.account_settings,
                                    viewTarget = binding.profileNavigatorBar.accountSettings,
                                    isAnchorEnabled = true,
                                    anchorLabel = R.id.account_settings,
                                )
                            )
                            paperLessTooltip = TooltipPopup(it, tooltipData).apply {
                                if (this@MemberFragmentV2.isVisible) {
                                    show {
                                        callTrackState()
                                        HidePaperLessTooltipAction(context, this@MemberFragmentV2).invoke()
                                    }
                                }
                            }
                        }
                        // This coach-message load is sent whenever the check above passes, even
                        // when the tooltip was not shown because the fragment was not visible.
                        callTrackState(
                            userMessages = "coach-message|" + getString(R.string.tooltip_paper_less_analytic_user_message)
                        )
                    }
                }
            }
        }
    }

    /**
     * Observes navigation results from the profile and user flow screens using
     * [getNavigationResultLiveData].
     *
     */
    private fun observeProfileNavBackStack() {
        // After acting on a key, each result is reset to a false value. A LiveData re-observed
        // later hands its latest value to the new observer, and a true value left in place would
        // repeat the action.
        view?.let {
            getNavigationResultLiveData<Pair<Boolean, String>>(
                "USER_PROFILE_NOT_COMPLETED"
            )
                ?.observe(viewLifecycleOwner) { (userProfileNotCompleted, _) ->
                    lifecycleScope.launch {
                        if (userProfileNotCompleted) {
                            // The bottom sheet opens INCOMPLETE_PROFILE_DELAY (50 ms) after the
                            // result arrives.
                            delay(INCOMPLETE_PROFILE_DELAY)
                            launchBottomSheet(
                                isExplicitLaunchToAddAddress = true,
                                userProfileCompletionUIModel = UserProfileCompleteStatusUIModel(
                                    itemClickedOn = ProfileCompletionNavigation.NAVIGATE_TO_INCOMPLETE_PROFILE
                                ),
                            )
                            setNavigationResult(Pair(false, ""), "USER_PROFILE_NOT_COMPLETED")
                        }
                    }
                }
            getNavigationResultLiveData<Boolean>("NAVIGATE_TO_SINCERELY_HEALTH")
                ?.observe(viewLifecycleOwner) { navigateToSincerelyHealth ->
                    if (navigateToSincerelyHealth) {
                        //Sincerely Health Navigation
                        navigateToPharmacy("pharmacy")
                        setNavigationResult(false, "NAVIGATE_TO_SINCERELY_HEALTH")
                    }
                }
            getNavigationResultLiveData<Boolean>("NAVIGATE_TO_DEALS")
                ?.observe(viewLifecycleOwner) { navigateToDeals ->
                    if (navigateToDeals) {
                        //Deals Navigation
                        navToDealsFragment()
                        setNavigationResult(false, "NAVIGATE_TO_DEALS")
                    }
                }
            getNavigationResultLiveData<Pair<Boolean, String>>(
                "LAUNCH_ADD_ADDRESS"
            )
                ?.observe(viewLifecycleOwner) { (launchAddAddress, navValue) ->
                    lifecycleScope.launch {
                        if (launchAddAddress) {
                            // The nav value is stored before the wait; launchBottomSheet reads it
                            // in the explicit add-address branch.
                            navValueForAddAddress = navValue
                            delay(INCOMPLETE_PROFILE_DELAY)
                            launchBottomSheet(
                                isExplicitLaunchToAddAddress = true,
                                userProfileCompletionUIModel = UserProfileCompleteStatusUIModel(
                                    itemClickedOn = ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS
                                )
                            )
                            setNavigationResult(Pair(false, ""), "LAUNCH_ADD_ADDRESS")
                        }
                    }
                }
            getNavigationResultLiveData<Triple<Boolean, String, Boolean>>(
                "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS"
            )
                ?.observe(viewLifecycleOwner) { (skipAndContinueClick, _, _) ->
                    lifecycleScope.launch {
                        if (skipAndContinueClick) {
                            delay(INCOMPLETE_PROFILE_DELAY)
                            memberViewModelV2.updateProfileCompletionBar()
                            setNavigationResult(
                                Triple(false, "", false),
                                "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS"
                            )
                        }
                    }
                }
            getNavigationResultLiveData<Boolean>("UPDATE_MEMBER_TAB")
                ?.observe(viewLifecycleOwner) { updateMemberTab ->
                    if (updateMemberTab) {
                        memberViewModelV2.updateProfileCompletionBar()
                        setNavigationResult(false, "UPDATE_MEMBER_TAB")
                    }
                }
            getNavigationResultLiveData<Pair<Boolean, String>>(
                "TRIGGER_MEMBER_V2_ANALYTICS"
            )
                ?.observe(viewLifecycleOwner) { (triggerMemberV2Analytics, nav) ->
                    if (triggerMemberV2Analytics) {
                        callTrackState(nav = nav)
                        setNavigationResult(
                            Pair(false, ""),
                            "TRIGGER_MEMBER_V2_ANALYTICS"
                        )
                    }
                }
        }
    }

    /**
     * Opens the year end review screen from the member tab banner and tracks the click.
     */
    override fun onYearEndReviewPlayClicked(data: YearEndReviewMemberTabUiModel) {
        // Navigate to year end review screen
        navigateSafely(R.id.action_member_to_umaYearEndFragment)
        trackYearEndReviewAccountBannerClick()
    }

    /**
     * Returns the appropriate [MemberHeaderElement] based on current member experience flags.
     *
     * The method determines which header element should be shown, in the following order of precedence:
     *  1. [MemberHeaderElement.MERGE_ACCOUNT] – if the merge status API should be called.
     *  2. [MemberHeaderElement.CELEBRATIONS] – if celebration moments are enabled.
     *  3. [MemberHeaderElement.CONTEXTUAL_SUPPORT] – otherwise.
     *
     * @return The selected [MemberHeaderElement] to display in the member experience UI.
     */
    private fun getHeaderElementType(): MemberHeaderElement {
        return when {
            memberViewModelV2.shouldCallMergeStatusApi() -> MemberHeaderElement.MERGE_ACCOUNT
            memberViewModelV2.isCelebrationMomentsEnabled() -> MemberHeaderElement.CELEBRATIONS
            else -> MemberHeaderElement.CONTEXTUAL_SUPPORT
        }
    }

    /**
     * Resets the countdown timer, cancels any running timers, and stores the last navigation timestamp if the member page is hidden.
     * This is particularly used to manage timer states during transitions between fragments and merge account statuses.
     */
    private fun resetCountDownTimer() {
        // Return early if the feature is disabled, indicating that no action needs to be taken.
        if (!UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) return

        // Cancel any active timers to stop further countdown actions.
        countDownTimer?.cancel()
        countDownTimer = null // Dereference the timer object to allow garbage collection.

        // Check if the current fragment is hidden and record the current system time.
        if (isHidden) {
            // The time is stored only while hidden; showMergeAccountProgressBar later uses it to
            // work out how far the progress moved.
            memberViewModelV2.lastNavigationTimestamp = System.currentTimeMillis()
        }
    }

    /**
     * Resets the merge account progress UI and related state in the ViewModel.
     * This method clears merge-related UI elements, resets the progress bar, and updates the member item list accordingly.
     */
    private fun resetMergeAccountProgress() {
        val usePref = Util.userPreferences
        // Reset progress percentage in shared preferences
        usePref.mergeAccountProgress = 0
        // Hide the merge progress compose view in the UI
        memberViewModelV2.shouldShowMergeProgressComposeView = false
        // Retrieve the NewMemberAdapter from the RecyclerView adapter, if available
        (binding.rvMember.adapter as? NewMemberAdapter)?.apply {
            // Update the list of member items with the latest state from the ViewModel
            updateList(memberViewModelV2.getMemberItems())
            // The list is scrolled to the top only when it has items.
            if (itemCount > 0) {
                // Scroll RecyclerView to the top after updating the list
                binding.rvMember.scrollToPosition(0)
            }
        }
        // Stop any running countdown timers and perform necessary cleanup
        resetCountDownTimer()
    }

    /**
     * Handles the logic when the merge account process completes successfully.
     *
     * This function performs the following steps:
     * 1. Resets the merge account progress bar using `resetMergeAccountProgress()`.
     * 2. Creates an instance of `MergeAccountInfoBottomSheet` with the "FLOW_TYPE_COMPLETED" configuration.
     * 3. Sets a callback to trigger header element setup (Shows celebration moments) after the bottom sheet is dismissed.
     * 4. Displays the `MergeAccountInfoBottomSheet` using the child fragment manager.
     */
    internal fun handleMergeCompleteSuccessStatus() {
        // Reset the merge account progress UI
        resetMergeAccountProgress()

        // Create an instance of the MergeAccountInfoBottomSheet with the "FLOW_TYPE_COMPLETED" configuration
        val mergeAccountInfoBottomSheet = MergeAccountInfoBottomSheet.getInstanceWithBundle(
            "FLOW_TYPE_COMPLETED"
        )
        // Set a callback to handle actions after the bottom sheet is dismissed
        mergeAccountInfoBottomSheet.onDismissCallback = {
            // Celebrations are shown only after the completion sheet is dismissed, so the two do
            // not appear together.
            setUpHeaderElement(MemberHeaderElement.CELEBRATIONS)
        }
        // Show the bottom sheet using the child fragment manager
        mergeAccountInfoBottomSheet.show(
            childFragmentManager, MergeAccountInfoBottomSheet.TAG
        )
    }

    override fun onBackPressed(): Boolean {
        // Clear any sub screen of the wallet container before going back.
        val walletContainerFragment = parentFragment as? WalletContainerFragment
        // The wallet container's sub screen is cleared before the default back handling runs.
        walletContainerFragment?.clearSubScreen()
        return super.onBackPressed()
    }

    override fun getPushSection() = pushSection

}
