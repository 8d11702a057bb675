/*
 * Hosts the member area as a tab strip over a ViewPager2 whose pages come from
 * MemberViewPagerAdapter, with a Compose header for search, cart and profile. The tab list depends
 * on two banner checks in com.gg.uma.api.util.Utils: three tabs without Fresh Pass, or four with
 * it. Each title's index is handed to the adapter's static tab positions, which the switch helpers
 * read. Other screens request a tab through the companion flags, or through navigation events from
 * MemberViewModel and the activity-scoped DashboardViewModel; the fragment clears the wallet,
 * account and Fresh Pass flags once it acts on them. Tab selection updates the view model's
 * selected-tab flags and the status-bar colour, and a show that follows a hide reloads the current
 * page.
 */
package com.gg.uma.feature.member.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment
import com.gg.uma.feature.member.adapter.MemberViewPagerAdapter
import com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.feature.scan.settings.InAppSettingsFragment
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.tabs.TabLayout
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMemberBinding
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.compose.member.MembersTabHeaderView
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.gg.uma.common.AppForceUpdateFragment
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The first two keys match the strings read from dashboard navigation extras in
 * observeDashboardViewModelScreenNavigation.
 */
const val BUNDLE_DATA_FRESH_PASS_STATUS = "freshPassStatusForAccountAndSettingsFlow"
const val BUNDLE_DATA_FP_FROM_HOME_BANNER = "fpFromHomeBanner"
const val BUNDLE_DATA_LEARN_MORE_CTA_FP = "learn-more-cta-freshpass"
const val BUNDLE_DATA_FOR_U_SEE_ALL_REWARDS = "see-all-rewards"
private const val GUIDE_LINE_PERCENTAGE_90 = 0.9f
private const val GUIDE_LINE_PERCENTAGE_40 = 0.4f
private const val GUIDE_LINE_PERCENTAGE_50 = 0.5f

class MemberFragment :
    BaseFragment(R.layout.fragment_member, "Member") {

    /**
     * Static flags that other screens set before this fragment is created or shown again;
     * onViewCreated and onHiddenChanged read them to pick a tab. Being static, they outlive any
     * single fragment instance.
     */
    companion object {
        private val TAG = "MemberFragment"
        /**
         * Right margin in pixels given to each tab view: 16 when there are three tabs, 9 when
         * there are four.
         */
        private const val TAB_MARGIN_4_TABS = 9
        /**
         * Child index of the strip inside TabLayout whose children are the individual tab views.
         */
        private const val FIRST = 0
        private const val TAB_MARGIN_3_TABS = 16
        var openFreshPass = false
        var openRewardsTab = false
        var openWalletTab = false
        var openMyAccountTab = false
        var fromBehavioral = false
    }

    /**
     * Null until onViewCreated binds the view; every access uses a safe call, so anything that
     * runs before binding does nothing.
     */
    private var binding: FragmentMemberBinding? = null
    private val fPPreferences: FPSupportPreferences =
        FPSupportPreferences(Settings.GetSingltone().appContext)

    /**
     * Fragment-scoped view model holding the selected-tab flags and the navigation events observed
     * below; the factory needs a Context, so it is built on first access.
     */
    internal val memberViewModel: MemberViewModel by viewModels {
        MemberViewModelFactory(
            requireContext()
        )
    }

    /**
     * Activity-scoped, so this is the same instance the dashboard uses to publish navigation
     * events and the selected bottom-navigation title. It is only touched from lifecycle callbacks
     * on the main thread, so the lazy uses no locking.
     */
    private val dashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }

    /**
     * Arms the reload in onHiddenChanged. Example: hiding takes the else branch and sets it true;
     * the next show reloads the pages and clears it.
     */
    var isRefreshRequired = false

    /**
     * Kept so setupTabViewPager can remove the previous listener before adding a new one when
     * refreshAdapter runs setup again.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Activity-scoped; assigned at the start of onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mainActivityViewModel: MainActivityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds first, because every step below reaches the views through binding.
        binding = DataBindingUtil.bind(view)
        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        /** Below Compose code is used for TabContainer for Member Fragment **/
        binding?.apply {

            // Lets data-bound expressions observe LiveData only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            memberViewModel = this@MemberFragment.memberViewModel

            memberTabContainer.apply {
                mainViewModel = mainActivityViewModel
                counterContentDescription = mainActivityViewModel.cartItemContentDescription()
                maxDisplayCartCount = 99
                headerPartComposeView.setContent {
                    MaterialTheme {
                        // Search sets isFromGlobalSearchFlow on the activity view model before
                        // navigating; cart goes through launchCartFragment and profile through
                        // MainActivity.launchAccountFragment.
                        MembersTabHeaderView(
                            mViewModel = this@MemberFragment.memberViewModel,
                            mMainViewModel = mainActivityViewModel,
                            onSearchTap = {
                                mainActivityViewModel.isFromGlobalSearchFlow = true
                                navigateSafely(R.id.action_memberFragment_to_searchContainer)
                            },
                            onCartTap = { launchCartFragment() },
                            onProfileTap = {
                                (requireActivity() as MainActivity).launchAccountFragment()
                            }
                        )
                    }
                }
            }
        }

        // Marks the fragment visible; onHiddenChanged keeps this flag in step with hide and show.
        memberViewModel.isMemberFragmentVisible = true
        // Tabs and adapter positions must exist before the switch helpers below, which select tabs
        // by those positions.
        setupTabViewPager()
        setUpViews()

        observeScreenNavigation()
        observeDashboardViewModelScreenNavigation()

        observeCart()

        // Rewards is selected only when its flag is set, and this call does not clear the flag;
        // the wallet and account helpers check and clear their own flags.
        if (openRewardsTab)
            switchToRewardsTab()

        switchToWalletTab()
        switchToMyAccountTab()

        showCIRewardsSnackbar()

        // switchToFPTab selects after a 50 ms delay, while the other switches are launched without
        // delay, so when several flags are set the Fresh Pass selection lands last.
        if (openFreshPass)
            switchToFPTab()

    }

    override fun onResume() {
        super.onResume()
        // The in-app settings redirect applies only when the auto-pick path is enabled for the
        // current store id.
        if (Utils.isOmniAutoPickPathEnabled(Util.userPreferences.storeId)) {
            navigateToInAppSettings()
        }
    }

    private fun navigateToInAppSettings() {
        // One-shot static flag; it is cleared before navigating so later resumes do not navigate
        // again.
        if (Constants.navigateToInAppSettingsFromForegroundNotification) {
            Constants.navigateToInAppSettingsFromForegroundNotification = false
            // Logged-in users go to in-app settings and others to sign-in; each navigation is
            // skipped when that screen is already the one displayed.
            if (LoginPreferences(context).isLoggedIn) {
                if (com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as? MainActivity) !is InAppSettingsFragment) {
                    navigateSafely(R.id.action_memberFragment_to_scanSettingFragment) // Navigate to In App Settings Fragment if user is logged in
                }
            } else {
                if (com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as? MainActivity) !is SignInToContinueFragment) {
                    findNavController().navigate(R.id.signInToContinueFragment) // Navigate to Sign In To Continue Fragment if user is not logged in
                }
            }
        }
    }

    /**
     * Selects the wallet tab only when openWalletTab is set, using walletHa on either alternate
     * banner and wallet otherwise. The selection is launched on the main dispatcher and runs after
     * this call returns, while the flag is cleared at once in every case.
     */
    fun switchToWalletTab() {
        if (openWalletTab) {
            CoroutineScope(Dispatchers.Main).launch {
                binding?.apply {
                    memberTabContainer.tabLayout?.let {
                        if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) {
                            it.selectTab(it.getTabAt(MemberViewPagerAdapter.walletHa))
                        } else {
                            it.selectTab(it.getTabAt(MemberViewPagerAdapter.wallet))
                        }
                    }
                }
            }
        }
        openWalletTab = false
    }

    /**
     * Always selects the rewards tab, using forYou or, on either alternate banner, forYouHa; it
     * neither reads nor clears openRewardsTab, so callers check the flag themselves.
     */
    private fun switchToRewardsTab() {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.apply {
                memberTabContainer.tabLayout?.let {
                    val isHaggenBanner = com.gg.uma.api.util.Utils.isHaggenBanner()
                    val isAndronicos = com.gg.uma.api.util.Utils.isAndronicosBanner()
                    if (isHaggenBanner == false &&  isAndronicos == false)
                        it.selectTab(it.getTabAt(MemberViewPagerAdapter.forYou))
                    else
                        it.selectTab(it.getTabAt(MemberViewPagerAdapter.forYouHa))
                }
            }
        }
    }

    /**
     * Same pattern as the wallet switch: it acts only when openMyAccountTab is set and clears the
     * flag before the launched selection runs.
     */
    private fun switchToMyAccountTab() {
        if(openMyAccountTab) {
            CoroutineScope(Dispatchers.Main).launch {
                binding?.apply {
                    memberTabContainer.tabLayout?.let {
                        if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) {
                            selectNavigationFromBanner(it, MemberViewPagerAdapter.accountPreferencesHa)
                        } else {
                            selectNavigationFromBanner(it, MemberViewPagerAdapter.accountPreferences)
                        }
                    }
                }
            }
        }
        openMyAccountTab = false
    }

    /**
     * For behavioural entry it first navigates to the communication screen with
     * IsBehavioralAccountSettingNavigation set; in both cases it then selects the given account
     * tab position.
     */
    private fun selectNavigationFromBanner(it: TabLayout, tabMember: Int) {
        if (fromBehavioral) {
            val bundle = Bundle()
            bundle.putBoolean(
                "IsBehavioralAccountSettingNavigation", true
            )
            navigateSafely(R.id.action_memberFragment_to_communicationFragment, bundle)
        }
        it.selectTab(it.getTabAt(tabMember))
    }

    /**
     * Refreshes the header's cart content description whenever the cart count changes; it is tied
     * to the view lifecycle, so updates stop with the view.
     */
    private fun observeCart() {
        mainActivityViewModel.cartCountLiveData.observe(
            viewLifecycleOwner,
            Observer { badgeCount ->
                binding?.memberTabContainer?.counterContentDescription =
                    mainActivityViewModel.cartItemContentDescription()
            })
    }

    /**
     * User swiping is disabled, so pages change only through tab selection; offscreenPageLimit 1
     * keeps one neighbouring page alive on each side.
     */
    private fun setupTabViewPager() {
        binding?.apply {
            memberViewPager.isUserInputEnabled = false
            memberViewPager.offscreenPageLimit = 1
            // The adapter uses childFragmentManager and this fragment's lifecycle, so the page
            // fragments are children of this fragment.
            memberViewPager.adapter = MemberViewPagerAdapter(childFragmentManager, lifecycle)
            // Setup throws if the tab container has no TabLayout.
            val tabLayout = memberTabContainer.tabLayout!!
            // Detaches the listener from an earlier setup so a repeated setup does not leave two
            // listeners firing on each selection.
            tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            addTabTitles(tabLayout)
            // Runs after addTabTitles, so it compares the pager position with the tab indices just
            // passed to the adapter.
            setTabBackground()
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // When offline it shows an error, but the tab still switches.
                    if (tabLayout.context != null && !NetworkUtil.isNetworkAvailable(tabLayout.context)) {
                        Utils.showNetworkNotAvailableError()
                    }
                    tab?.let {
                        // This is the only path that changes pages, since swipe input is off.
                        memberViewPager?.currentItem = it.position
                        handleTabSelection(it)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            }
            tabSelectedListener?.let { tabLayout?.addOnTabSelectedListener(it) }
        }
    }

    /**
     * Removes all tabs first so a repeated setup does not append duplicates; titles are string
     * resource ids resolved here.
     */
    private fun addNewTabs(tabLayout: TabLayout, titleList: MutableList<Int>) {
        tabLayout.removeAllTabs()
        titleList.forEach { tabLayout.addTab(tabLayout.newTab().setText(getString(it))) }
    }

    /**
     * Builds the title list for the current banner, registers each title's index with the adapter,
     * creates the tabs, then sets each tab view's right margin by tab count. Example: on either
     * alternate banner the list is rewards, wallet, account, giving rewards 0, wallet 1 and
     * account 2, while fresh_pass is absent and indexOf gives -1. Otherwise the indices are
     * rewards 0, fresh_pass 1, wallet 2 and account 3.
     */
    private fun addTabTitles(tabLayout: TabLayout?) {
        tabLayout?.let { tabLayout ->
            val isHaggenBanner = com.gg.uma.api.util.Utils.isHaggenBanner()
            val isAndronicos =  com.gg.uma.api.util.Utils.isAndronicosBanner()
            var titleList = if (isHaggenBanner || isAndronicos) {
                    mutableListOf(
                        R.string.rewards,
                        com.dornerel.andztp.R.string.wallet
                    )
                } else {
                    mutableListOf(
                        R.string.rewards,
                        R.string.fresh_pass,
                        com.dornerel.andztp.R.string.wallet
                    )
                }
            // Account is appended last for every banner.
            titleList.add(R.string.account)
            // Arguments are passed in the order account, wallet, rewards, Fresh Pass.
            MemberViewPagerAdapter.setTabViewPositionsBasedOnFlag(titleList.indexOf(R.string.account),titleList.indexOf(com.dornerel.andztp.R.string.wallet),titleList.indexOf(R.string.rewards),titleList.indexOf(R.string.fresh_pass))
            addNewTabs(tabLayout,titleList)

            (tabLayout.getChildAt(FIRST) as ViewGroup).let { tabViewGroup ->
                repeat(tabViewGroup.childCount) { i ->
                    (tabViewGroup.getChildAt(i).layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                        if (titleList.size == 3) TAB_MARGIN_3_TABS else TAB_MARGIN_4_TABS
                }
            }
        }
    }

    /**
     * Identifies the tab by comparing its text with the localised titles, not by position, and
     * sets the view model's Fresh Pass, wallet, rewards, account and member flags. Choosing Fresh
     * Pass also resets the member pill to ERROR. Nothing happens while the fragment has no
     * activity.
     */
    internal fun handleTabSelection(tab: TabLayout.Tab?) {
        val adapter = binding?.memberViewPager?.adapter as? MemberViewPagerAdapter
        val fpName = PagePath("shop", "member")
        activity?.let {
            val isFPTabSelected = (tab?.text == it.getString(R.string.fresh_pass))
            memberViewModel.setFPTabSelected(isFPTabSelected)
            memberViewModel.setWalletTabSelected(
                tab?.text == it.getString(com.dornerel.andztp.R.string.wallet))
            memberViewModel.setForUTabSelected(
                tab?.text == it.getString(R.string.rewards))
            memberViewModel.setAccountTabSelected(
                tab?.text == it.getString(R.string.account))
            if (isFPTabSelected) {
                memberViewModel.memberPillType.set(MemberSubscriptionTypes.ERROR)
            }

            // Member means wallet or rewards; Fresh Pass and account do not count.
            memberViewModel.setMemberTabSelected(
                (tab?.text == it.getString(com.dornerel.andztp.R.string.wallet)) || (tab?.text == it.getString(R.string.rewards)))

            // The status bar is recoloured only when the pager's adapter is a
            // MemberViewPagerAdapter.
            adapter?.let { it1 ->
                val isFPtab = (tab?.text == it.getString(R.string.fresh_pass))
                val isWalletTab = tab?.text == it.getString(com.dornerel.andztp.R.string.wallet)
                val isForYouTab = tab?.text == it.getString(R.string.rewards)

                this.requireActivity().setFPStatusBarColor(
                    isFPtab, isWalletTab || isForYouTab
                )

                setUpViews(isWalletTab = tab?.text == it.getString(com.dornerel.andztp.R.string.wallet))
            }
        }

    }

    private fun setUpViews(
        memberSubscriptionTypes: MemberSubscriptionTypes = MemberSubscriptionTypes.ERROR,
        isWalletTab: Boolean? = false
    ) {
    }

    /**
     * Shown only when PharmacyPreferences asks for it. It is attached to the activity's content
     * view, with margin_8 as the bottom margin and margin_64 as padding, both resolved to pixels.
     */
    fun showCIRewardsSnackbar() {
        if (PharmacyPreferences(context).displayCIRewardsSnackBar()) {
            context?.let {
                val view = requireActivity().findViewById<View>(android.R.id.content)
                val snackBarText =
                    SpannableStringBuilder().append(getString(R.string.customer_id_rewards_snackbar_text))
                val bottomMargin =
                    (requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8))
                val padding = (resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64))
                Util.displayCISnackBar(view, snackBarText, padding, bottomMargin, it)
            }
        }
    }

    /**
     * Runs when this fragment is hidden or shown in place rather than replaced. On show, it
     * refreshes the user name details and starts the Fresh Pass view timer when that tab is
     * active. In both cases it reapplies the member flag and status-bar colour from the selected
     * tab, then either reloads and serves pending tab requests or arms the next reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            memberViewModel.setUserNameDetails()
        }
        memberViewModel.isMemberFragmentVisible = !hidden
        if (!hidden && memberViewModel._isFPTab.value == true) {
            startTimer(
                "TabMemberFreshPass View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
        // Tab-based colouring applies only while this fragment is showing and the bottom
        // navigation has the member item selected.
        val isDashboardMemberSelected = dashboardViewModel.bottomHomeNavigationItemSelectedTitle
            .value == getString(R.string.dashboard_member)
        val isFPTabSelected =
            !hidden && isDashboardMemberSelected
        // A visible fragment tagged deliverySubscriptionLanding forces Fresh Pass colouring.
        val isFPSettingsButtonClickFragment = activity?.fm?.findFragmentByTag(
            "deliverySubscriptionLanding"
        )?.isVisible == true
        binding?.run {
            memberTabContainer.tabLayout?.also {
                val selectedTab = it.getTabAt(it.selectedTabPosition)
                selectedTab?.apply {
                    this@MemberFragment.memberViewModel.setMemberTabSelected(
                        text == getString(com.dornerel.andztp.R.string.wallet) || text == getString(
                            R.string.rewards
                        )
                    )
                    // && binds tighter than ||, so the first argument is (showing, member selected
                    // and Fresh Pass tab) or the landing fragment being visible; the landing
                    // fragment alone makes it true even when hidden.
                    requireActivity().setFPStatusBarColor(
                        isFPTabSelected && text == getString(R.string.fresh_pass) ||
                                isFPSettingsButtonClickFragment,
                        isFPTabSelected && (text == getString(com.dornerel.andztp.R.string.wallet) || text == getString(
                            R.string.rewards
                        ))
                    )
                    setUpViews(isWalletTab = text == getString(com.dornerel.andztp.R.string.wallet))
                }
            }
        }
        // Reload needs a show, a false fpCancelToHomeNav and an armed isRefreshRequired. Example:
        // hide arms it, the next show reloads and clears it. If fpCancelToHomeNav is set at that
        // show, the show skips the reload, clears fpCancelToHomeNav and re-arms, so the following
        // show reloads.
        if (!hidden && !mainActivityViewModel.fpCancelToHomeNav && isRefreshRequired) {
            isRefreshRequired = false
            reloadViewPagerScreens()
            showCIRewardsSnackbar()
            // At most one pending request is served per show, in this order: account (only with
            // fromBehavioral), then rewards whenever openRewardsTab is set, then Fresh Pass, then
            // wallet.
            if (fromBehavioral && openMyAccountTab) {
                switchToMyAccountTab()
            } else if (fromBehavioral && openRewardsTab || openRewardsTab) {
                switchToRewardsTab()
                openRewardsTab = false
            } else if (openFreshPass) {
                switchToFPTab()
            } else if (openWalletTab) {
                switchToWalletTab()
            }
        } else {
            mainActivityViewModel.fpCancelToHomeNav = false
            isRefreshRequired = true
        }
    }

    /**
     * Passes the current pager position to the adapter's reloadDataAndUI; it does nothing if the
     * adapter is missing or of another type.
     */
    private fun reloadViewPagerScreens() {
        binding?.apply {
            memberViewPager?.also {
                val adapter = it.adapter
                if (adapter != null && adapter is MemberViewPagerAdapter) {
                    adapter.reloadDataAndUI(it.currentItem)
                }
            }
        }
    }

    /**
     * Sets the tab flags from the pager position instead of the tab text, comparing with the
     * adapter's wallet, forYou, freshPass and accountPreferences indices. A position equal to
     * wallet or forYou sets the member flag and colours the status bar for member tabs; freshPass
     * gives Fresh Pass colouring.
     */
    private fun setTabBackground() {
        binding?.also {
            it.memberViewPager?.also { viewPager ->
                val viewPagerAdapter = viewPager.adapter
                if (viewPagerAdapter != null && viewPagerAdapter is MemberViewPagerAdapter) {
                    val position = viewPager.currentItem
                    val isFPSelected = position == MemberViewPagerAdapter.freshPass
                    val isForYouSelected = position == MemberViewPagerAdapter.wallet ||
                            position == MemberViewPagerAdapter.forYou
                    requireActivity().setFPStatusBarColor(
                        isFPSelected, (isForYouSelected)
                    )
                    memberViewModel.setMemberTabSelected(isForYouSelected)
                    memberViewModel.setFPTabSelected(isFPSelected)
                    memberViewModel.setWalletTabSelected(position == MemberViewPagerAdapter.wallet)
                    memberViewModel.setForUTabSelected(position == MemberViewPagerAdapter.forYou)
                    memberViewModel.setAccountTabSelected(position == MemberViewPagerAdapter.accountPreferences)
                }
            }
        }
    }

    /**
     * Stores the subscription response and pill type on the view model for binding; when omitted
     * they default to null and ERROR.
     */
    fun setMemberPillData(
        memberSubscriptionTypes: MemberSubscriptionTypes = MemberSubscriptionTypes.ERROR,
        pillDataResponse: DataWrapper<SubscriptionsDetails>? = null
    ) {
        memberViewModel.subscriptionsDetailsResponseWrapper = pillDataResponse
        memberViewModel.memberPillType.set(memberSubscriptionTypes)
        setUpViews(memberSubscriptionTypes)
    }

    /**
     * Clears this view owner's observers first, so a repeated call does not handle each event
     * twice. Only the three action ids below navigate, and any other action is ignored.
     */
    private fun observeScreenNavigation() {
        memberViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        memberViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                R.id.action_homeFragment_to_fPSettingsFragment -> {
                    findNavController().navigate(
                        R.id.fPSettingsFragment,
                        screenNavigation.extraData
                    )
                }

                R.id.action_homeFragment_to_fPUnSubscriberChoosePlanFragment -> {
                    findNavController().navigate(
                        R.id.fPUnSubscriberChoosePlanFragment,
                        screenNavigation.extraData
                    )
                }

                R.id.fpChangePlanCompleteFragment -> {
                    findNavController().navigate(
                        R.id.fpChangePlanCompleteFragment,
                        screenNavigation.extraData
                    )
                }
            }
        }
    }

    /**
     * Uses the same remove-then-observe pattern on the activity-scoped dashboard view model.
     * Branches copy values from extraData into memberViewModel before switching tabs, and missing
     * extras fall back to an empty string or false.
     */
    private fun observeDashboardViewModelScreenNavigation() {
        dashboardViewModel.screenNavigationObserver.removeObservers(viewLifecycleOwner)
        dashboardViewModel.screenNavigationObserver.observe(viewLifecycleOwner) { screenNavigation ->
            // Numeric codes are dashboard screen navigation actions
            when (screenNavigation.screenNavigationAction) {
                // Stores the Fresh Pass status and home-banner flag from the extras, then opens
                // Fresh Pass through switchToMemberFPFragment.
                3009 -> {
                    memberViewModel.subscriptionTypeCancelled =
                        screenNavigation.extraData?.getString("freshPassStatusForAccountAndSettingsFlow")
                            ?: ""
                    memberViewModel.fpFromHomeBanner =
                        screenNavigation.extraData?.getBoolean("fpFromHomeBanner") ?: false
                    switchToMemberFPFragment()
                }

                // While the contingency flag is on, the force-update screen is shown instead of
                // the see-all rewards screen.
                R.id.seeAllRewardFragment -> {
                    if (UtilFeatureFlagRetriever.isRsContingencyEnabled()) {
                        showAppForceUpdateFragment()
                    } else {
                        findNavController().navigate(R.id.seeAllRewardFragment)
                    }
                }

                // Navigates only when the extras mark the event as coming from shortcuts; other
                // events with this id are ignored.
                R.id.redeemedHistoryFragment -> {
                    if (screenNavigation.extraData?.getBoolean("IS_FROM_SHORTCUTS") == true) {
                        findNavController().navigate(R.id.redeemedHistoryFragment)
                    }
                }

                // Copies the banner title, rank and campaign error message into the view model,
                // then selects the Fresh Pass tab.
                3016 -> {
                    memberViewModel.bannerTitle = screenNavigation.extraData?.getString(DataKeys.BANNER_TITLE.toString())
                            ?: ""
                    memberViewModel.bannerRank = screenNavigation.extraData?.getString(DataKeys.RANK.toString())
                            ?: ""
                    memberViewModel.fpCampaignErrorMsg = screenNavigation.extraData?.getString(
                            "fp_one_campaign_error_msg"
                        ) ?: ""
                    switchToFPTab()
                }

                // Sets the rewards flag at once, then selects the forYou tab with a scroll-to-top
                // request.
                3006 -> {
                    memberViewModel.setForUTabSelected(true)
                    switchToMemberForYouFragment(true)
                }

                // Sets openMyAccountTab so that switchToMyAccountTab acts, and passes the two
                // schedule-and-save entry flags through the view model.
                3031 -> {
                    openMyAccountTab = true
                    memberViewModel.openScheduleSaveFromDeepLink =
                        screenNavigation.extraData?.getBoolean("ScheduleAndSaveFromDeepLink") ?: false
                    memberViewModel.openScheduleSaveFromOrderConf =
                        screenNavigation.extraData?.getBoolean("ScheduleAndSaveFromOrderConf") ?: false
                    switchToMyAccountTab()
                }

                // Navigation to the pet card sheet happens immediately, while the wallet selection
                // is launched on the main dispatcher and runs afterwards.
                R.id.navigatePetCardBottomSheetFragment -> {
                    openWalletTab = true
                    switchToWalletTab()
                    findNavController().navigate(
                        R.id.navigatePetCardBottomSheetFragment
                    )
                }

                // Selects wallet only; no sheet is opened.
                3048 -> {
                    openWalletTab = true
                    switchToWalletTab()
                }

                // Flags the points-history deep link on the view model before selecting rewards
                // with scroll-to-top.
                4014 -> {
                    memberViewModel.isPtsHistoryDeeplink = true
                    switchToMemberForYouFragment(true)
                }
            }
        }
    }


    /**
     * Stores the scroll flag at once, even when it is false, which clears an earlier request. It
     * then posts the forYou tab selection to the current thread's looper.
     */
    fun switchToMemberForYouFragment(setScrollPositionTop: Boolean = false) {
        memberViewModel.setScrollPositionToTop = setScrollPositionTop
        Handler().post {
            binding?.memberTabContainer?.also {
                it.tabLayout?.let { tabLayout ->
                    tabLayout.selectTab(tabLayout.getTabAt(MemberViewPagerAdapter.forYou))
                }
            }
        }
    }

    /**
     * Marks the entry as coming from account or settings before selecting Fresh Pass.
     */
    private fun switchToMemberFPFragment() {
        memberViewModel.isComingFromAccountOrSettings.value = true
        switchToFPTab()
    }

    /**
     * Clears the view model's rewards flag at once and selects freshPass 50 ms later on the main
     * looper, skipping the selection when that tab is already selected. openFreshPass is cleared
     * before the delayed selection runs.
     */
    fun switchToFPTab(fromForULearnMore: Boolean = false) {
        memberViewModel.setForUTabSelected(false)
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.memberTabContainer?.also {
                it.tabLayout?.also { tabLayout ->
                    val selectedFpPos = MemberViewPagerAdapter.freshPass
                    if (tabLayout.selectedTabPosition != selectedFpPos) {
                        tabLayout.selectTab(tabLayout.getTabAt(selectedFpPos))
                    }
                }
            }
        }, 50)

        // Only ever set to true here; this method never resets it.
        if (fromForULearnMore) {
            memberViewModel.fpFromForULearnMoreCta = true
        }

        if (openFreshPass) {
            openFreshPass = false
        }
    }

    /**
     * Detaches the old adapter and rebuilds the pager and tabs, then selects the wallet tab; true
     * also moves the tab indicator.
     */
    override fun refreshAdapter() {
        binding?.apply {
            memberViewPager.adapter = null
            setupTabViewPager()
            memberTabContainer?.tabLayout?.selectTab(memberTabContainer.tabLayout?.getTabAt(MemberViewPagerAdapter.wallet), true)
        }
    }

    /**
     * Shows the force-update screen over the member tab, with its back arrow, in place of a
     * rewards screen that the contingency keeps closed. Its content comes from the loyalty hub
     * data, as on the pager's For You page.
     */
    private fun showAppForceUpdateFragment() {
        val appForceUpdateUiModel = LoyaltyHubDataMapper(requireContext())
            .getRewardsAppUpdateData(AEMAppLoyaltyHubPreference(requireContext()))
        addFragmentWithAnimation(
            AppForceUpdateFragment.newInstance(appForceUpdateUiModel, shouldShowBottomNavBar = true, shouldShowBackArrow = true),
            AppForceUpdateFragment.TAG,
            TAG,
            BaseFragment.FragmentAnimation.RIGHT
        )
    }
}
