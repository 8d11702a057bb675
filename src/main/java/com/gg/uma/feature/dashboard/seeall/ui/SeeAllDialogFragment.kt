/*
 * Shows a list of deals in a bottom sheet that opens fully expanded, and sends the user on to
 * other screens when the list asks it to. onCreate copies the launch arguments into
 * SeeAllViewModel. onViewCreated then asks the view model to load the deals, connects the binding
 * and starts the observers. Most actions arrive through the view model's LiveData as a navigation
 * code or a list model. Each way of closing the sheet (close button, back key, dragging it down)
 * goes through dismiss(showDugArrivalFlow), and onDismiss always marks the previous back-stack
 * entry for a refresh.
 */
package com.gg.uma.feature.dashboard.seeall.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material.MaterialTheme
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModelFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.ui.compose.deals.savings.SavingsBottomSheetHeaderView
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UserUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap

class SeeAllDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read null-safely everywhere else.
     */
    var binding: FragmentSeeAllBinding? = null
    private lateinit var seeAllViewModel: SeeAllViewModel
    /**
     * Read from the arguments; decides whether the ISM screen is also closed and is passed on when
     * offer screens are launched.
     */
    private var isFromIsmGamAd: Boolean = false
    /**
     * Non-empty when the sheet was opened from the weekly ad full-page view all. It changes
     * analytics, the saving-event check and previousNavData.
     */
    private var navDataFromWeeklyAdViewAll: String? = null

    companion object {
        private const val TAG = "SeeAllDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the theme to apply.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        initViewModel()
    }

    private fun initViewModel() {
        if (context != null) {
            // Scoped to this fragment's own viewModelStore, so the view model lives only as long
            // as this dialog fragment.
            seeAllViewModel = ViewModelProvider(viewModelStore, SeeAllViewModelFactory(requireContext())).get(
                SeeAllViewModel::class.java
            )
        }
        // Observed with the fragment itself as lifecycle owner, not the view. The isAdded check
        // keeps requireContext from running after detach.
        seeAllViewModel.clipErrorDialogLiveData.observe(this) {
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
        // Missing arguments default to an empty tab name and false flags. These must be set before
        // onViewCreated calls fetchSeeAllDeals.
        seeAllViewModel.tabName = arguments?.getString("tab_name") ?: ""
        seeAllViewModel.isFromFlyer = arguments?.getBoolean("isFromFlyer") ?: false
        seeAllViewModel.isFromHome = arguments?.getBoolean("isFromHome") ?: false
        seeAllViewModel.isFromL2Zone = arguments?.getBoolean("isFromL2Zone") ?: false
        isFromIsmGamAd = arguments?.getBoolean("isFromIsmGamAd") ?: false
        navDataFromWeeklyAdViewAll = arguments?.getString("NAV_DATA")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSeeAllBinding.inflate(inflater, container, false)
        LogAdapter.debug(TAG, "AccessSavingsDialog", true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab name starts as the "data_model" string, or "WEEKLY_COUPON" if that key is
        // absent. A parcelable AEM zone under the same key overrides it with its title, or with an
        // empty string when the title is null.
        var tabName: String = requireArguments().getString("data_model", "WEEKLY_COUPON") ?: ""
        val aemZoneUiModel: AEMZoneUiModel? = arguments?.getParcelable("data_model")
        aemZoneUiModel?.let {
            tabName = it.title ?: ""
        }
        seeAllViewModel.fetchSeeAllDeals(tabName, aemZoneUiModel)
        // Tracks the weekly-ad page state for the weekly coupon tab, or whenever the sheet came
        // from the weekly ad view all.
        if (tabName == "WEEKLY_COUPON" || navDataFromWeeklyAdViewAll.isNotNullOrEmpty()) { // weekly ad view all
            reportAnalyticsTrackState()
        }

        binding?.apply {
            viewmodel = seeAllViewModel
            lifecycleOwner = viewLifecycleOwner
            // Turning off item animations means list updates redraw at once.
            rvStoreListBottomSheet.itemAnimator = null
            bottomSheetSubTitle.visibility =
                if (aemZoneUiModel?.isBoostYourPointsCarousel == true) View.GONE else View.VISIBLE
            bottomSheetClose.setOnClickListener { dismiss(showDugArrivalFlow = true) }
        }
        observeScreenNavData()
        observeClipDealForTooltip()
        // A saving-event state is sent only when every check passes: the user is logged in, the
        // tab is neither weekly coupons nor items-you-may-like, the sheet did not come from the
        // weekly ad view all, and an AEM zone exists that is not a boost-your-points carousel.
        if (LoginPreferences(context).isLoggedIn) {
            if (tabName != "WEEKLY_COUPON" && tabName != "ITEMS_YOU_MAY_LIKE") {
                if (navDataFromWeeklyAdViewAll.isNullOrEmpty()) { // not from weekly ad full page view all
                    if (aemZoneUiModel != null
                        && !aemZoneUiModel.isBoostYourPointsCarousel
                    ) {
                        trackingAnalyticSavingEvents(tabName)
                    }
                }
            }
        }
        observeProgressiveProfilingFlow()
        manageBackPressClick()
    }

    /**
     * Turns the tab name into an analytics slug. For example, "Fall Savings!" is lowercased to
     * "fall savings!", the regex drops every character outside letters, digits, | # : , - and
     * space to give "fall savings", and spaces become dashes to give "fall-savings". An empty
     * result sends nothing.
     */
    private fun trackingAnalyticSavingEvents(saveEventName: String) {
        var eventName = ""

        if (saveEventName.isNotNullOrEmpty()) {
            eventName = saveEventName.lowercase().replace(regex = Regex("[^a-zA-Z0-9|#:,[-] ]"), "")
            eventName = eventName.replace(" ", "-")
        }

        if (eventName.isNotNullOrEmpty()) {
            AdobeAnalytics.trackState(
                "shop",
                "deals",
                "aisles",
                "saving-events",
                eventName,
            )
        }
    }

    private fun observeScreenNavData() {
        // Each new list model is bound to the layout and also decides whether the Compose header
        // is drawn.
        seeAllViewModel.seeAllBottomSheetListLiveData.observe(viewLifecycleOwner) { model ->
            binding?.setModel(model)
            settingUpSheetHeadersCompose(model)
        }
        seeAllViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            val screenNavModel = navigation ?: return@observe
            when (screenNavModel.screenNavigationAction) {
                // Closes the sheet and then asks MainActivity to show sign-in.
                3037 -> {
                    dismiss()
                    (requireActivity() as MainActivity).launchSignInToContinue(true)
                }

                R.id.my_list_clipped_deals -> {
                    dismiss()
                    // The AEM zone analytics value is stored in a static field of DealsFragment so
                    // the clipped-deals tab can read it.
                    screenNavModel.extraData?.getString(DataKeys.AEM_ZONE_ANALYTICS.toString(), null)?.let { aemZoneAnalyticsValue ->
                        DealsFragment.aemZoneAnalyticsForClippedDealsTab = aemZoneAnalyticsValue
                    }
                    // Finds the dashboard three fragment levels up. It falls back to
                    // HomeFragment's static reference when a link in the chain is null or the
                    // result is not a DashBoardFragment. requireParentFragment throws if the
                    // grandparent has no parent.
                    val parentDashBoardFragment: DashBoardFragment? =
                        this.parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment
                            ?: HomeFragment.dashBoardFragment
                    if (parentDashBoardFragment != null) {
                        dismissIsmScreen()
                        // Resets the dashboard UI and then switches the bottom navigation to
                        // deals, in that order.
                        parentDashBoardFragment.setScreenUiReset(3)
                        parentDashBoardFragment.setBottomNavigationViewTab(R.id.dealsContainerFragment)
                    }
                }

                3094 -> {
                    // The lookup order is the reverse of the other branches: the static
                    // HomeFragment reference is tried first, and the fallback walks four levels
                    // up. The sheet is dismissed only when a dashboard is found.
                    val parentDashBoardFragment: DashBoardFragment? =
                        HomeFragment.dashBoardFragment
                            ?: this.parentFragment?.parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment
                    parentDashBoardFragment?.let {
                        dismiss()
                        dismissIsmScreen()
                        it.navigateToFPFragment()
                    }
                }
                3079 -> {
                    screenNavModel.extraData?.let { extraData ->
                        val dealUiModel: DealUiModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extraData.getParcelable(
                                "data_model",
                                DealUiModel::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            extraData.getParcelable(
                                "data_model"
                            ) as? DealUiModel
                        }
                        // Nothing happens, not even a dismiss, when the extras hold no deal. A
                        // null qualification behavior is passed on as an empty string.
                        if (dealUiModel != null) {
                            dismiss()
                            val currentDashBoardFragment: DashBoardFragment? =
                                this.parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment
                                    ?: HomeFragment.dashBoardFragment
                            if (currentDashBoardFragment != null) {
                                dismissIsmScreen()
                                currentDashBoardFragment.launchBehavioralStatesNav(
                                    dealUiModel.qualificationBehavior ?: ""
                                )
                            }
                        }
                    }
                }
                3002 -> {
                    val screenNavModelData =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            screenNavModel.extraData?.getParcelable(
                                "data_model",
                                DealUiModel::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            screenNavModel.extraData?.getParcelable(
                                "data_model"
                            ) as? DealUiModel
                        }
                    // Unlike the other branches, this one dismisses before checking the deal, so
                    // the sheet closes even when the extras are empty.
                    dismiss()
                    val mainActivity = (requireActivity() as MainActivity)
                    // Behavioral challenge deals go to the bonus path details screen; every other
                    // deal goes to the offer details screen.
                    if (screenNavModelData?.isBehavioralChallenge == true) {
                        val offerObject = OfferUtils.getOfferObject(
                            offerId = screenNavModelData.id,
                            offerTs = screenNavModelData.offerTs,
                            previousPageName = when {
                                // previousPageName is null when opened from home. Otherwise it
                                // names the flyer coupon page or the weekly ad coupon page.
                                !seeAllViewModel.isFromHome -> {
                                    if (seeAllViewModel.isFromFlyer) "uma_add_weeklyAd_flyer_coupon" else "uma_add_weeklyAd_coupon"
                                }
                                else -> null
                            },
                        )
                        mainActivity.dismissIsmAndLaunchBonusPathDetailsScreen(
                            offerObject,
                            isFromIsmGamAd
                        )
                    } else {
                        val offerObject = OfferUtils.getOfferObject(
                            offerId = screenNavModelData?.id,
                            offerTs = screenNavModelData?.offerTs,
                            pageName = if (screenNavModelData?.events?.contains("Exclusive Brands") == true) "cta:home|coupon-card|save-on-our-brands" else if (screenNavModelData?.events?.contains(
                                    "Weekly Ad Coupons"
                                ) == true
                            ) "cta:home|coupon-card|weekly-ad-coupons" else null,
                            aemZoneAnalytics = screenNavModelData?.aemZoneAnalytics,
                            isBoostOfferCard = !(screenNavModelData?.aemZoneAnalytics).isNull(),
                            previousPageName = when {
                                !seeAllViewModel.isFromHome -> {
                                    if (seeAllViewModel.isFromFlyer) "uma_add_weeklyAd_flyer_coupon" else "uma_add_weeklyAd_coupon"
                                }
                                else -> null
                            },
                            previousNavData = if (navDataFromWeeklyAdViewAll.isNotNullOrEmpty()) {
                                // Only for the weekly ad view all entry: the previous page name
                                // comes from the current analytics page context.
                                DealsUtils.getPreviousPageName(
                                    AdobeAnalytics.getCurrentPage().adobeContextMap
                                )
                            } else {
                                null
                            }
                        )
                        mainActivity.dismissIsmAndLaunchOfferDetailsScreen(
                            offerObject,
                            isFromIsmGamAd
                        )
                    }
                }
            }
        }
    }

    private fun settingUpSheetHeadersCompose(
        model: BottomSheetUiModel
    ) {
        // When the flag is off, setContent is not called and the Compose header is left empty.
        val isDsHeaderEnabled = model.isDsSheetHeadersEnabled
        if (isDsHeaderEnabled) {
            binding?.bottomSheetHeaderComposeView?.setContent {
                MaterialTheme {
                    SavingsBottomSheetHeaderView(
                        model.title,
                        { dismiss(showDugArrivalFlow = true) }
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The layout is set as dialog content here, while onCreateView inflates the binding
        // separately.
        dialog.setContentView(R.layout.fragment_see_all)
        // The sheet frame is only reachable once the dialog is shown. Its background becomes
        // transparent so the layout's own shape shows, it is forced fully expanded, and the state
        // callback is attached.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.let { bottomSheetDialog ->
                bottomSheetDialog.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->
                        // Transparent bottom sheet background
                        bottomSheet.setBackgroundResource(android.R.color.transparent)

                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.addBottomSheetCallback(bottomSheetBehaviorCallback)
                    }
            }
        }

        return dialog
    }

    /**
     * Because the sheet opens expanded, dragging it to collapsed or hidden closes the dialog and
     * does not leave it half open.
     */
    private val bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                        dismiss(showDugArrivalFlow = true)
                    }

                    else -> {
                    }
                }
            }
        }

    /**
     * Sets "should_refresh_data" on the previous back-stack entry of the activity's nav host. The
     * screen below can read it from its saved state handle. It does nothing if the nav host or a
     * previous entry is missing.
     */
    private fun performDismissAction() {
        val navHostFragment =
            activity?.supportFragmentManager?.findFragmentById(com.dornerel.andztp.R.id.nav_host_fragment) as? NavHostFragment
        val navController = navHostFragment?.navController
        navController?.previousBackStackEntry?.savedStateHandle?.set(
            "should_refresh_data",
            true
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so every way of closing the sheet leaves the flag set.
        performDismissAction()
        super.onDismiss(dialog)
    }

    /**
     * Overload used by the close button, the Compose header, drag-to-close and the back key. After
     * the normal dismiss it asks MainActivity to launch the DUG arrival flow whenever an activity
     * is still attached, whatever the argument.
     */
    fun dismiss(showDugArrivalFlow: Boolean = false) {
        dismiss()
        if (activity != null) {
            (requireActivity() as MainActivity).launchDugArrivalFromEndemicAds()
        }
    }

    private fun observeClipDealForTooltip() {
        // observeOnce is used, so the tooltip logic is set up for one emission of the clip event.
        seeAllViewModel.clipDeal.observeOnce(viewLifecycleOwner) {
            if (UserUtils.shouldShowClipDealsTip(requireContext())) {
                // The anchor is the eligible-products view inside the emitted view. No tooltip is
                // shown if that view is not a ConstraintLayout or lacks that child.
                val containerView =
                    (it as? ConstraintLayout)?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)
                if (containerView != null) {
                    TooltipUtil.createTooltip(
                        requireActivity(),
                        containerView,
                        this
                    ) {
                        // Uses the binding root's context, so nothing is recorded once the view is
                        // gone.
                        binding?.root?.context?.let { context ->
                            UserUtils.disableClipDealsTip(context)
                        }
                    }
                }
            }
        }
    }

    private fun reportAnalyticsTrackState() {
        // With nav data "home" the referrer becomes "cta:home|deals-carousel|view-all"; with no
        // nav data the weekly-ad referrer is used.
        val referrer: String =
            navDataFromWeeklyAdViewAll?.takeIf { it.isNotNullOrEmpty() }?.let {
                String.format(
                    /*format = */"cta:%s|deals-carousel|view-all",
                    /*...args = */it
                )
            }
                ?: "cta:weekly-ad|deals-carousel|view-all"

        val stateData: HashMap<DataKeys, Any> = HashMap<DataKeys, Any>().also { data ->
            data[DataKeys.NAV] = referrer
            data[DataKeys.SUB_PAGE1] = "lp"
            data[DataKeys.SUB_PAGE2] = "weekly-ad-coupons"
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "deals-screen",
            stateData
        )
    }

    private fun observeProgressiveProfilingFlow() {
        seeAllViewModel.navigateToProgressiveProfilingLiveData.observe(viewLifecycleOwner) { navigateToProfilingFlow ->
            if (navigateToProfilingFlow == true) {
                ProgressiveProfilingBaseFragment.getInstance()
                    .show(childFragmentManager, TAG)
            }
        }
    }

    private fun dismissIsmScreen() {
        // Only when the sheet was opened from the ISM ad is the ISM screen closed as well.
        if (isFromIsmGamAd) {
            (activity as? MainActivity)?.dismissIsmScreenWhenNavigateFromGamAd()
        }
    }

    private fun manageBackPressClick() {
        // Set on the dialog because a bottom sheet dialog receives the back key itself. Returning
        // true consumes back events so the default cancel does not also run; other keys return
        // false and keep their normal handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss(showDugArrivalFlow = true)
                    return@setOnKeyListener true
                }

                else -> return@setOnKeyListener false
            }
        }
    }
}
