/*
 * Shows the in-store mode home screen as a full-screen dialog. Four Compose areas and a hero
 * carousel RecyclerView all read from one IsmViewModel and send their clicks back to
 * onClickListener. Everything that lives outside this screen is reached through IsmToHomeBridge,
 * which MainActivity supplies. That bridge must be assigned in onCreateView before the lazy view
 * model is first read. The view registers observers and a store-change callback in onViewCreated
 * and removes its callbacks in onDestroyView. Between onResume and onPause a
 * PrioritizedTasksManager runs queued prompts through the Bridge callbacks. Navigating away clears
 * shouldExitIsm and pops the dialog after a short delay, while exitIsm dismisses it with the flag
 * set so onDismiss tells the bridge to leave store mode.
 */
package com.gg.uma.feature.ism.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.ism.adapter.ISMHeroCarousalAdapter
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.ism.analytics.appdynamics.IsmGamAdEventTracker
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.ism.prioritizedtasks.PrioritizedTasksManager
import com.gg.uma.feature.ism.prioritizedtasks.tasks.BackgroundLocationOnBoardingTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.IsmWifiTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.LocationOnBoardingTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.ShowDeliBottomSheetTask
import com.gg.uma.feature.ism.prioritizedtasks.tasks.ShowDeliClosingNotificationTask
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import com.gg.uma.feature.ism.ui.dimension.IsmHomeScreenDimensionGenerator
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.gg.uma.feature.ism.viewmodel.IsmViewModelFactory
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.NetworkUtil
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.getDisplayHeight
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentIsmHomeBinding
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import compose.PDSGlobal
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements PrioritizedTasksManager.Bridge so the task manager built in onResume can call the
 * checkAndShow methods and read the entry state defined below.
 */
class IsmHomeFragment :
    DialogFragment(),
    DeeplinkProtocol,
    OnClick<Any>,
    PrioritizedTasksManager.Bridge {

    override fun getPushSection(): String = "magicalPush"

    /**
     * Assigned only in setIsmToHomeBridge. The ismViewModel initializer reads it, so nothing may
     * touch the view model before that call has run.
     */
    lateinit var ismToHomeBridge: IsmToHomeBridge

    /**
     * Set in onCreateView, and every access below goes through a safe call, so a missing binding
     * turns updates into no-ops.
     */
    private var binding: FragmentIsmHomeBinding? = null
    /**
     * Read by onDismiss. Only exitIsm sets it to true, while the back key, hero clicks and
     * dismissIsmFragmentWithDelay set it to false, so those dismissals skip the bridge exit and
     * the cart refetch.
     */
    private var shouldExitIsm = false
    /**
     * Non-null while a sheet shown by showWifiBottomSheet exists, which stops a second sheet from
     * being created. It is reset once the store Wi-Fi is detected.
     */
    private var inStoreWifiBottomSheet: InStoreWifiBottomSheet? = null
    private var adapter: ISMHeroCarousalAdapter? = null
    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener? = null
    /**
     * The first onResume builds its task manager while this is still false and only then sets it
     * to true, so later managers are told a resume already happened.
     */
    private var hasOnResumeHappenedBefore = false
    /**
     * Rebuilt on every onResume and dropped on onPause or when prioritizedTasksCompleted is
     * called. While it is null, arePrioritizedTasksRunning is false and every flow-complete method
     * does nothing.
     */
    private var prioritizedTasksManager: PrioritizedTasksManager? = null
    /**
     * A Kotlin property whose name starts with "is" gets a JVM getter with the same name, which
     * would clash with the override function below. The JvmName gives the getter a different
     * signature.
     */
    @get:JvmName("isOnIsmThroughMtoDeepLinkValue")
    var isOnIsmThroughMtoDeepLink: Boolean = false

    override fun isOnIsmThroughMtoDeepLink(): Boolean = isOnIsmThroughMtoDeepLink

    /**
     * Throws on first read if the fragment has no context or the host isn't MainActivity, so it is
     * only read from lifecycle callbacks.
     */
    private val mainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    override val appContext: Context by lazy { Settings.GetSingltone().appContext }

    /**
     * Created on first read from this fragment's own ViewModelStore, so it lives as long as that
     * store. init() runs whenever this lazy initializes, even when the store returns an instance
     * it already held.
     */
    private val ismViewModel: IsmViewModel by lazy {
        val repo = this.ismToHomeBridge.getHomeUseCase()
        val cache = this.getIsmHeroCarouselCacheInstance()
        val factory = IsmViewModelFactory(
            repo,
            cache,
            this::asString
        )
        val viewModel = ViewModelProvider(this.viewModelStore, factory).get(IsmViewModel::class.java).also { it.init() }
        viewModel
    }

    override val userPreferences: UserPreferences
        get() = mainActivityViewModel.userPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentIsmHomeBinding.inflate(inflater, container, false)
        AdobeAnalytics.isISMEnable(true)
        // A missing key yields false, and null arguments compare as null == true, which is also
        // false.
        isOnIsmThroughMtoDeepLink = arguments?.getBoolean(IS_FROM_MTO_DEEPLINK) == true
        // Must run before updateDeliServiceHubState, which is the first line to read ismViewModel
        // and so triggers its initializer that needs the bridge.
        setIsmToHomeBridge()
        updateDeliServiceHubState()
        // The header, main and bottom areas receive the same click handler and view model, so
        // their state stays in step.
        binding?.apply {
            headerContent.setContent {
                HeaderContent(
                    this@IsmHomeFragment::onClickListener,
                    ismViewModel
                )
            }
            mainContent.setContent {
                MainContent(
                    this@IsmHomeFragment::onClickListener,
                    ismViewModel
                )
            }
            bottomContent.setContent {
                BottomContent(
                    this@IsmHomeFragment::onClickListener,
                    ismViewModel
                )
            }
            welcomeUi.setContent {
                WelcomeUi(ismViewModel)
            }
            // The full-screen shimmer is shown only on MTO deep-link entry. hideShimmer clears it,
            // at the latest in onStop.
            showFullScreenShimmer = isOnIsmThroughMtoDeepLink
            setUpUi()
        }

        // When arguments is null, getInt gives null and null != 0 holds, so tracking runs with
        // route 0. When arguments exist without the key, getInt returns 0 and tracking is skipped.
        if (arguments?.getInt(ISM_HOME_PAGE_ROUTE) != 0) {
            IsmAnalyticsHelper.trackIsmHomeScreenLoad(arguments?.getInt(ISM_HOME_PAGE_ROUTE) ?: 0)
        }
        return binding?.root
    }

    /**
     * Starts a fresh connectivity LiveData each time it is called, bound to the view lifecycle.
     * Only a true value acts, and that path also removes these observers.
     */
    private fun observeWifiConnectivityState() {
        val wifiConnectivityLiveData = ismViewModel.createWifiConnectivityLiveData(requireContext())
        wifiConnectivityLiveData.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                // Dismiss Bottom Sheet
                dismissWifiBottomSheetIfStoreWifiConnected()
            }
        }
    }

    /**
     * Dimensions are generated before observers attach, so the uiDimensions observer and the
     * scroll setting below already see the computed values. The store callback registered here is
     * removed in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        generateDimensions()
        setDialogFullScreen()
        (ismToHomeBridge.onIsmDialogCreated(this))
        addObservers()
        handleStoreDetailsResponseCallBack(true)
        ismViewModel.getStoreData(mainActivityViewModel.store)
        observeCartChange()
        adapter = ISMHeroCarousalAdapter(this)

        binding?.apply {
            // Stays on until listOfAemZoneUiModel emits hero carousel data.
            showShimmer = true
            scrollView.setScrollingEnabled(
                ismViewModel.uiDimensions?.value?.isUiScrollable == true
            )
            rvIsmHome.adapter = adapter
        }
        // Registers the accessibility listener that onDestroyView unregisters.
        handleHeroCarouselAutoScroll()
    }

    private fun observeCartChange(){
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner){ itemCount ->
            val cartCount = itemCount?.toIntOrNull() ?: 0
            ismViewModel.cartTotalCount.value =  Pair<String?,String>(
                if (cartCount > 0) cartCount.toString() else null,
                BannerUtils.getQuantityString(R.plurals.umaCartCount, cartCount, cartCount)
            )
        }
    }

    /**
     * Undoes what onViewCreated registered: the store-change callback and the accessibility
     * listener. It also logs the exit for ad tracking.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        IsmGamAdEventTracker.getInstance().logUserExitingIsmScreen()
        handleStoreDetailsResponseCallBack(false)
        accessibilityStateChangeListener?.let { accessibilityManager?.removeAccessibilityStateChangeListener(it) }
        accessibilityStateChangeListener = null
    }

    /**
     * Observes the view model's data. When hero carousel data is received, hides the shimmer
     * effect and sets the new data in the adapter.
     */
    private fun addObservers() {
        ismViewModel.listOfAemZoneUiModel.observe(viewLifecycleOwner) {
            binding?.showShimmer = false
            adapter?.setData(it)
            ismViewModel.ismComponentsAnalyticsTracker.logHeroCanvasComponentLoadingComplete()
        }

        // The activity's store is overwritten on every response. A failed call, or a successful
        // one with no store, writes null there after logging or skipping the service hub load.
        ismViewModel.storeDetailsLiveData.observe(viewLifecycleOwner) { response ->
            var store:Store? = null
            if(response.isSuccess) {
                response.data?.store?.let {
                    ismViewModel.loadServiceHubItems(it)
                    ismViewModel.onStoreUpdated(it)
                    store = it
                }
            } else {
                ismViewModel.ismComponentsAnalyticsTracker.serviceHubCompleted(
                    "ISM Service Hub Loading Failed Due to API Failure",
                    false,
                    response.message)
            }
            mainActivityViewModel.store = store
        }

        ismViewModel.welcomeUiData.observe(viewLifecycleOwner) {
            // The welcome UI is visible exactly while the latest welcome data is non-null.
            binding?.showWelcomeUI = !it.isNull()
        }

        ismViewModel.uiDimensions.observe(viewLifecycleOwner) {
            it?.apply {
                refreshViewsWithNewDimensions(this)
            }
        }

        ismViewModel.serviceHubItemData.observe(viewLifecycleOwner) {
            // Null service hub data is ignored. Any other value makes the view model recompute its
            // service hub state.
            it?: return@observe
            ismViewModel.updateServiceHubState()
        }
        ismViewModel.cartTotalCount.observe(viewLifecycleOwner) {
            // No-op observer
        }
    }

    // ISM Wifi Specific
    private fun showWifiBottomSheet() {
        // Shows the sheet only when the view model supplies its data and no sheet from this
        // fragment already exists.
        val wifiUIData = ismViewModel.getWifiBottomSheetUIData()
        if (wifiUIData != null && inStoreWifiBottomSheet == null) {
            inStoreWifiBottomSheet = InStoreWifiBottomSheet.getInstance(wifiUIData)
            inStoreWifiBottomSheet?.show(childFragmentManager, "InStoreWifiBottomSheet")
        }
    }

    /**
     * Public reload. It shows the shimmer again, re-initializes the view model and refetches store
     * data. Service hub items load at once from the store the activity already holds, if there is
     * one.
     */
    fun refreshIsmHome() {
        with(ismViewModel){
            binding?.showShimmer = true
            init()
            getStoreData(mainActivityViewModel.store)
            mainActivityViewModel.store?.let{ loadServiceHubItems(it)}
        }
    }

    override fun onResume() {
        super.onResume()
        // A new manager on every resume restarts the prompt sequence. onPause stops the previous
        // one.
        prioritizedTasksManager = createPrioritizedTaskManager()
        prioritizedTasksManager?.start()
        // Logged with route 0 on every resume, separate from the route-specific event logged in
        // onCreateView.
        IsmAnalyticsHelper.trackIsmHomeScreenLoad(entryRoute = 0)
        hasOnResumeHappenedBefore = true
        ismViewModel.updateStoreMapButtonState()
        // Behind the Wi-Fi awareness flag, a sheet left open is closed when the device is already
        // on the store network as the screen resumes.
        if(UtilFeatureFlagRetriever.omniInStoreWifiAwareness()) {
            dismissWifiBottomSheetIfStoreWifiConnected()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopped and released so no prompt runs while the screen is paused.
        prioritizedTasksManager?.stop()
        prioritizedTasksManager = null
    }

    /**
     * Reassigning the same adapter makes the RecyclerView drop and rebind its item views, so the
     * hero carousel is laid out again with the new dimensions.
     */
    private fun refreshViewsWithNewDimensions(dimensions: IsmDimensions) {
        binding?.apply {
            scrollView.setScrollingEnabled(
                ismViewModel.uiDimensions?.value?.isUiScrollable == true
            )
            // Setting Shimmer View Height To Match Hero Carousal Default Height
            shimmerView.layoutParams = shimmerView.layoutParams.apply {
                // Converted with densityDpi/160. For example 204dp at 420 dpi is 204 × 2.625 =
                // 535.5, which rounds to 536px.
                this.height = dimensions.heroCarouselHeight.dpToPx()
            }
            this@IsmHomeFragment.adapter?.let { rvIsmHome.adapter = it }
        }
    }

    private fun setDialogFullScreen() {
        // Does nothing when there is no dialog window. From API 33 the dim-behind flag is added,
        // but dimAmount is set to 0 on the same window attributes. The window is then stretched to
        // fill the screen.
        dialog?.window?.let { window ->
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
            window.setBackgroundDrawableResource(R.drawable.bg_transparent)
            window.addFlags(
                if(isTiramisuOrAbove()) {
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                } else {
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                }
            )
            window.attributes.apply {
                this.dimAmount = 0f
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Returns the usable screen height and the status bar height, both in dp. It returns null when
     * detached from an activity or when the display height is unavailable. When
     * isAndroidQOrBelow is false the nav bar is subtracted, so a 914dp window with a 48dp bar
     * gives 866dp. Otherwise a nav bar taller than PDSGlobal.sizeHeight400 is added, and a shorter
     * one leaves the height unchanged.
     */
    private fun getDisplayDetails(): Pair<Dp, Dp>? {
        val activity = activity ?: return null
        // Above API 29 the window bounds are used, converted from px to dp. On 29 and below, a
        // null display height makes the whole method return null.
        val displayHeight = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity.windowManager.currentWindowMetrics.bounds.height().toDp()
        } else {
            getDisplayHeight(activity)?.toDp() ?: return null
        }
        // getNavBarHeight already returns whole dp, so this value is truncated before it takes
        // part in the height arithmetic.
        val navBarHeight = Dp(getNavBarHeight().toFloat())

        return Pair(
            if(!IsmHomeScreenDimensionGenerator.isAndroidQOrBelow)
                displayHeight - navBarHeight
            else if (navBarHeight > PDSGlobal.sizeHeight400)
                displayHeight + navBarHeight
            else
                displayHeight
            , Dp(CoreUIUtils.convertPixelsToDp(getStatusBarHeight(), activity))
        )
    }

    /**
     * Looks up the platform dimen by name. An identifier of 0 means it was not found, and the
     * height is then 0.
     */
    private fun getNavBarHeightPx(): Int {
        @SuppressLint("DiscouragedApi")
        val resourceId = resources.getIdentifier(NAVIGATION_BAR_HEIGHT, DIMEN, ANDROID)
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun getNavBarHeight(): Int{
        // Truncates to whole dp. For example 130px at 2.625 density is 49.52dp, which becomes 49.
        return CoreUIUtils.convertPixelsToDp(getNavBarHeightPx(), appContext).toInt()
    }

    /**
     * Returns the height in pixels. getDisplayDetails converts it to dp with the activity's
     * density.
     */
    private fun getStatusBarHeight(): Int {
        @SuppressLint("DiscouragedApi")
        val resourceId = resources.getIdentifier(STATUS_BAR_HEIGHT, DIMEN, ANDROID)
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * dismiss() leads to onDismiss, which sees the flag and calls the bridge exit and the delayed
     * cart fetch.
     */
    private fun exitIsm() {
        shouldExitIsm = true
        dismiss()
    }

    /**
     * Marks store mode active on both the bridge and the activity view model. The root takes focus
     * so key events reach the dialog.
     */
    private fun setUpUi() {
        ismToHomeBridge.setIsmHomeVisibility(true)
        mainActivityViewModel.isIsmHomeActive = true
        binding?.root?.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
        // Releasing back finishes the whole activity rather than returning to the home screen. The
        // flag is cleared so onDismiss skips the bridge exit.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                shouldExitIsm = false
                activity?.finish()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * When display details are unavailable no dimensions are generated, and uiDimensions keeps
     * whatever value it had.
     */
    private fun generateDimensions() {
        getDisplayDetails()?.also {
            ismViewModel.generateDimensions(it.first, it.second)
        }
    }

    /**
     * Spreads the arguments into the format call and returns an empty string when detached.
     */
    internal fun asString(id: Int, list: Array<out Any?>): String {
        return context?.getString(id, *list) ?: ""
    }

    /**
     * The bridge always hears about the dismissal. Only exitIsm's path also schedules a cart fetch
     * 75 ms later on a scope that outlives this fragment, and calls the bridge exit.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldExitIsm) {
            launchOnMainDispatcher {
                delay(ISM_FRAGMENT_DISMISS_DELAY_MS)
                mainActivityViewModel.fetchCart()
            }
            ismToHomeBridge.exitIsm()
        }
        ismToHomeBridge.onIsmDialogDismissed()
    }

    override fun navigateToIsmOnBoarding() {
        // Posted to the main dispatcher, so the navigation happens after the current callback
        // returns.
        launchOnMainDispatcher {
            findNavController().navigate(R.id.ismOnBoardingFragment)
        }
    }

    /**
     * If the host is not MainActivity or has no bridge, the dialog exits immediately and the
     * lateinit bridge stays unassigned.
     */
    private fun setIsmToHomeBridge() {
        val bridge = getMainActivity()
        bridge?.ismToHomeBridge?.let {
            ismToHomeBridge = it
        } ?: exitIsm()
    }

    /**
     * Handles only hero carousel views. ISM sponsored banners with a coupon-event CTA are handed
     * to the bridge straight away and the screen stays open, with case ignored so
     * "Sponsored"/"CouponEvent" also match. Every other hero click queues the bridge click to run
     * after the next destination change, then pops this screen.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super<OnClick>.onClick(view, dataModel)
        if (clickableHeroCarouselIds.contains(view.id)) {
            shouldExitIsm = false
            val ismClickModel = dataModel as? AEMZoneUiModel
            if (
                ismClickModel?.isFromIsm == true
                && ismClickModel.bannerType.equals("sponsored", true)
                && ismClickModel.ctaLinkType.equals("couponevent", true)
            ) {
                ismToHomeBridge.onClick(view, dataModel)
                return
            }
            ismToHomeBridge.executeOnDestinationChange(true) {
                launchOnMainDispatcher {
                    ismToHomeBridge.onClick(view, dataModel)
                }
            }
            findNavController().navigateUp()
        }
    }

    override fun onStop() {
        // Voluntary entry is reset only for screens that were not opened through the MTO deep
        // link.
        if(!isOnIsmThroughMtoDeepLink){
            getMainActivity()?.setVoluntaryIsmEntry(false)
        }
        hideShimmer()
        // Clears the hero load timer before super.onStop, so an unfinished load is not measured
        // across a stop.
        ismViewModel.ismComponentsAnalyticsTracker.clearHeroCanvasLoadTimer()
        super.onStop()
    }

    override fun onStart() {
        // Zone data is refetched on every start, including returns from screens opened over this
        // one.
        ismViewModel.fetchIsmZoneData()
        super.onStart()
    }

    private fun Int.toDp(): Dp = Dp(CoreUIUtils.convertPixelsToDp(this, appContext))

    /**
     * Uses densityDpi/160, the dp-to-px scale, rounded to the nearest pixel.
     */
    private fun Dp.dpToPx(): Int = (this.value * (appContext.resources.displayMetrics.densityDpi.toFloat() / 160)).roundToInt()

    /**
     * Every navigation branch pops this dialog after a delay, except these: the member QR code,
     * Wi-Fi settings, the store-mode re-entry action and a global search whose action is missing.
     */
    fun onClickListener(action: IsmClickAction) {
        when (action) {
            IsmClickAction.ExitStoreMode -> {
                IsmAnalyticsHelper.trackAction(trackAction = "instore-lp-track|exit")
                AdobeAnalytics.isISMEnable(false)
                exitIsm()
            }
            IsmClickAction.NavigateToSignIn -> {
                ismToHomeBridge.navigateToSignIn()
                dismissIsmFragmentWithDelay()
            }

            is IsmClickAction.NavigateWithPushSection -> {
                ismToHomeBridge.navigateWithPushSection(
                    action.pushSection,
                    getBundleData(action.pushSection, action.isFromServiceHub)
                )

                // The member QR code opens over store mode, so the screen is not dismissed.
                if (action.pushSection == "memberqrcode") {
                    return
                }
                dismissIsmFragmentWithDelay()
            }

            is IsmClickAction.NavigateToScanner -> {
                (activity as? MainActivity)?.run {
                    val bundle = Bundle()
                    bundle.putBoolean(
                        "fromIsmSearchBarKey", action.isFromSearchBar
                    )
                    bundle.putBoolean(
                        "fromIsmScanInStoreToolKey", action.isFromInStoreToolsSection
                    )
                    launchScanFromAnywhere(bundle)
                }
                dismissIsmFragmentWithDelay()
            }

            // Logged-in users go to the cart with navigation analytics data, and the dismissal
            // there happens only if the host is MainActivity. Guests are sent to sign-in instead.
            IsmClickAction.NavigateToCart -> {
                if (mainActivityViewModel.getLoginPreferences().isLoggedIn) {
                    (activity as? MainActivity)?.run {
                        Bundle().also {
                            it.putString(
                                "NAV_DATA", "cta:ism-lp-home|icon|ism-lp-cart"
                            )
                        }.run {
                            navigateCartFragment(this)
                        }
                        dismissIsmFragmentWithDelay()
                    }
                } else {
                    ismToHomeBridge.navigateToSignIn()
                    dismissIsmFragmentWithDelay()
                }
            }
            IsmClickAction.NavigateToGlobalSearch -> {
                val navController = findNavController()
                val currentDestination = navController.currentDestination

                // This local shadows the action parameter. It picks the search destination
                // according to the Ask AI preference.
                val action = if (userPreferences.isAskAnythingAIEnabled()) {
                    R.id.action_ismHomeFragment_to_searchWithAskAiFragment
                } else {
                    R.id.action_ismHomeFragment_to_searchContainer
                }

                val bundle = Bundle().apply {
                    putBoolean("isFromIsmHome", true)
                }

                mainActivityViewModel.isFromGlobalSearchFlow = true

                // Navigates only when the current destination defines the chosen action. Otherwise
                // the error is logged and store mode stays open, although isFromGlobalSearchFlow
                // has already been set.
                if (currentDestination?.getAction(action) != null) {
                    navController.navigate(action, bundle)
                    dismissIsmFragmentWithDelay()
                } else {
                    Log.e(TAG, "Navigation action $action cannot be found from the current destination ${currentDestination?.label}")
                }
            }
            IsmClickAction.NavigateToStoreDetails -> {
                val bundle = Bundle().apply {
                    this.putString("storeid", userPreferences.storeId)
                }
                findNavController().navigate(R.id.action_ismHomeFragment_to_storeDetailsPageFragment, bundle)
                // Companion flag, so it stays set process-wide after this instance is gone.
                navFromIsmToStoreDetails = true
                dismissIsmFragmentWithDelay()
            }

            IsmClickAction.NavigateToWifiSettings -> {
                // Companion flag set before the settings screen opens. The connectivity observer
                // starts first so a connection made there closes the sheet.
                isFromWifiBottomSheetCtaClick = true
                IsmAnalyticsHelper.trackAction(
                    trackAction = "modalClick",
                    modalLink = "connect-to-our-free-wi-fi|"+getString(R.string.connect)
                )
                observeWifiConnectivityState()
                showWifiSettingScreen()
            }

            // The re-entry button that sends this action is shown on the home screen, which
            // handles it; the store mode screen is already open here.
            IsmClickAction.NavigateToIsm -> Unit
        }
    }


    private fun dismissWifiBottomSheetIfStoreWifiConnected() {
        // Acts only while resumed and when the connected SSID matches the current banner's store
        // SSID, ignoring case. Clearing the LiveData and its observers stops later connectivity
        // changes from running this again.
        if (isResumed && NetworkUtil.getConnectedWifiSsid(context).equals(Banners.getCurrentBanner().inStoreWifiSsid, ignoreCase = true)) {
            inStoreWifiBottomSheet?.dismiss()
            inStoreWifiBottomSheet = null
            ismViewModel.wifiConnectivityLiveData?.apply{
                this.clear()
                this.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Builds extras for the bridge's push-section navigation. Matching is case-sensitive, which is
     * why "mtoLanding" and "mtolanding" both appear. Unknown sections give null, while a health
     * section without a matching item or a usable query gives an empty map.
     */
    private fun getBundleData(pushSection: String, isFromServiceHub: Boolean = false): Map<String, Any>? {
        return when (pushSection) {
            "mtoLanding" -> mapOf<String, Any>(
               "isFromOmniIsmLandingCta" to isFromServiceHub
            )
            "memberqrcode" -> {
                Bundle().apply { putString("qr_image_bitmap_data", userPreferences.clubCard) }.let{
                    mapOf<String, Any>("qr_image_bitmap_data" to it)
                }
            }
            "wayfinder" -> {
                Bundle().apply { putString("storeId", userPreferences.storeId) }.let {
                    mapOf<String, Any>("way_finder_bundle_data" to it)
                }
            }
            "deals", "prodlist", "rewards" -> mapOf<String, Any>(
                Pair(Constants.IS_FROM, Constants.ISM_HOME)
            )
            "weeklyad" -> {
                mapOf<String, Any>(
                    "NAV_DATA" to "ISM_TO_WEEKLY_AD"
                )
            }
            "healthDeepLink" -> {
                val item = ismViewModel.serviceHubItemData.value?.firstOrNull {
                    it.pushSection == "healthDeepLink"
                } ?: return emptyMap()
                // Splits the query on "&" and each piece on "=". "a=b&c=d=e" gives {a=b, c=d=e},
                // pieces with one part or four or more parts are dropped, and a repeated key keeps
                // its last value.
                val pharmacyHealthBundleMap:MutableMap<String,String> = (item.pushQuery?.takeIf{ it.isNotEmpty() }?.split(AMPERSAND_CHAR))?.mapNotNull {
                    val keyValues = it.split(EQUAL_CHAR)
                    when (keyValues.size) {
                        2 -> Pair(
                            keyValues[0],
                            keyValues[1]
                        )
                        3 -> Pair(keyValues[0], "${keyValues[1]}=${keyValues[2]}")
                        else -> null
                    }
                }?.toMap()?.toMutableMap() ?: return emptyMap()

                // The service hub item name is lowercased and each occurrence of the
                // emptySpaceString resource is replaced with "-".
                IsmAnalyticsHelper.trackAction(
                    trackAction = "service-hub|"
                            + item.itemName?.lowercase()?.replace(getString(R.string.emptySpaceString), "-")
                )
                pharmacyHealthBundleMap.put("pushsection", "healthDeepLink")

                mapOf<String, Any>(
                    Constants.IS_FROM to true,
                    "pharmacyHealthBundle" to pharmacyHealthBundleMap
                )
            }
            "mtolanding" -> {
                mapOf<String, Any>(
                    "isFromOmniIsmLandingCta" to isFromServiceHub
                )
            }
            else -> null
        }
    }

    /**
     * The second argument is true only when the page route argument is 2. The manager also gets
     * the resume history and the view model.
     */
    private fun createPrioritizedTaskManager(): PrioritizedTasksManager {
        return PrioritizedTasksManager(
            this,
            arguments?.getInt(ISM_HOME_PAGE_ROUTE, 0) == 2,
            hasOnResumeHappenedBefore,
            ismViewModel
        )
    }

    /**
     * Registered with DeliveryTypePreferences for the life of the view. On a store change it
     * refreshes the map button, logs the map load, recomputes deli state and reloads service hub
     * items when the response holds a store.
     */
    internal fun onStoreDetailsResponseChanged(storeId: String, storeDetailsResponse: StoreDetailsResponse) {
        ismViewModel.updateStoreMapButtonState()
        ismViewModel.ismComponentsAnalyticsTracker.logStoreMapComponentLoadingComplete(storeId, true, NetworkUtil.getNetworkType())
        updateDeliServiceHubState()
        storeDetailsResponse.store?.let {
            ismViewModel.loadServiceHubItems(it)
        }
    }

    /**
     * Clears the exit flag before the 75 ms wait, so the resulting dismissal is not treated as
     * leaving store mode. It pops only if the fragment is still added.
     */
    fun dismissIsmFragmentWithDelay() {
        launchOnMainDispatcher {
            shouldExitIsm = false
            delay(ISM_FRAGMENT_DISMISS_DELAY_MS)
            if (isAdded && !isDetached) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Each call creates a new main-thread scope that is not tied to the fragment lifecycle, so
     * delayed blocks still run after the view is gone.
     */
    private fun launchOnMainDispatcher(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { block() }
    }

    private fun handleStoreDetailsResponseCallBack(register: Boolean) {
        DeliveryTypePreferences.getDeliveryTypePreferences().run {
            if (register) {
                addStoreChangedCallBack(this@IsmHomeFragment::onStoreDetailsResponseChanged)
            } else {
                removeStoreChangedCallBack(this@IsmHomeFragment::onStoreDetailsResponseChanged)
            }
        }
    }

    /**
     * From API 29 the internet connectivity panel opens over the app. Older versions open the full
     * Wi-Fi settings screen.
     */
    private fun showWifiSettingScreen() {
        val intent = Intent(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                android.provider.Settings.Panel.ACTION_INTERNET_CONNECTIVITY
            } else {
                android.provider.Settings.ACTION_WIFI_SETTINGS
            }
        )
        startActivity(intent)
    }

    /**
     * Falls back to 204dp when no dimensions exist yet, and returns pixels.
     */
    fun getDefaultHeroBannerHeight() = (ismViewModel.uiDimensions?.value?.heroCarouselHeight ?: Dp(DEFAULT_HERO_CANVAS_HEIGHT_IN_DP)).dpToPx()

    /**
     * Hands this fragment to the bridge again after onboarding and lets it handle a pending deals
     * deep link.
     */
    override fun onIsmOnBoardingDismissed() {
        ismToHomeBridge.onIsmDialogCreated(this)
        ismToHomeBridge.handleIsmDealsDeeplinkIfApplicable()
    }

    /**
     * Returns true only when the sheet path runs: the feature flag is on, the page route is 2, the
     * view model asks for the sheet, an SSID is known and it differs from the store's. No SSID
     * returns false.
     */
    override fun checkAndShowInStoreWifiBottomSheet(): Boolean {
        if (UtilFeatureFlagRetriever.omniInStoreWifiAwareness()) {
            if (arguments?.getInt(ISM_HOME_PAGE_ROUTE) == 2) {
                if(ismViewModel.needToShowIsmWifiSheet()) {
                    val connectedWifiSsid = NetworkUtil.getConnectedWifiSsid(context)
                    connectedWifiSsid ?: return false
                    if (!connectedWifiSsid.equals(Banners.getCurrentBanner().inStoreWifiSsid, ignoreCase = true)) {
                        showWifiBottomSheet()
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun checkAndShowDeliBottomSheet() {
        ismToHomeBridge.checkAndShowDeliBottomSheet()
    }

    override fun checkAndShowDeliClosingNotification() {
        ismToHomeBridge.checkAndShowDeliClosingNotification(getCurrentStoreId())
    }

    override fun checkAndShowLocationOnBoarding() {
        // The one-second delay runs on the main scope before the bridge navigates.
        launchOnMainDispatcher {
            delay(ONE_SEC_DELAY_MS)
            ismToHomeBridge.navigateToLocationOnboarding()
        }
    }

    override fun checkAndShowBackgroundLocationOnBoarding() {
        launchOnMainDispatcher {
            delay(ONE_SEC_DELAY_MS)
            ismToHomeBridge.navigateToBackgroundLocationOnboarding()
        }
    }

    /**
     * The cache lives on the activity view model, so store-mode screens created later reuse the
     * same instance.
     */
    private fun getIsmHeroCarouselCacheInstance(): IsmHeroCarouselCache {
        var cache = mainActivityViewModel.ismHeroCarouselCache
        if (cache == null) {
            cache = IsmHeroCarouselCache()
            mainActivityViewModel.ismHeroCarouselCache = cache
        }
        return cache
    }

    fun hideShimmer() {
        binding?.showFullScreenShimmer = false
    }

    fun isIsmGoogleAdImpressionNotTracked(adKey: String) = ismViewModel.isIsmGoogleAdImpressionNotTracked(adKey)

    fun trackIsmGoogleAdsImpression(adKey: String, googleAdObject: NativeCustomFormatAd) {
        ismViewModel.trackIsmGoogleAdsImpression(adKey, googleAdObject)
    }

    private fun handleHeroCarouselAutoScroll() {
        // Only changes in accessibility state take effect here. Turning it on stops carousel
        // auto-scroll and turning it off restarts it. The listener is kept so onDestroyView can
        // remove it.
        accessibilityManager = Settings.GetSingltone().appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

        accessibilityStateChangeListener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
            if (enabled) {
                adapter?.performHeroCarouselAction(HeroCarouselAction.STOP, true)
            } else {
                adapter?.performHeroCarouselAction(HeroCarouselAction.START, false)
            }
        }.also { accessibilityManager?.addAccessibilityStateChangeListener(it) }
    }

    /**
     * Each flow-complete or displayed method acts only when the current task is of the matching
     * type, and does nothing otherwise.
     */
    fun wifiConnectionFlowComplete() {
        getCurrentPriorityTask<IsmWifiTask>()?.taskComplete()
    }

    fun deliBottomSheetFlowComplete() {
        getCurrentPriorityTask<ShowDeliBottomSheetTask>()?.taskComplete()
    }

    fun deliBottomSheetDisplayed() {
        getCurrentPriorityTask<ShowDeliBottomSheetTask>()?.onDisplay()
    }

    fun deliClosingNotificationFlowComplete() {
        getCurrentPriorityTask<ShowDeliClosingNotificationTask>()?.taskComplete()
    }

    fun deliClosingNotificationDisplayed() {
        getCurrentPriorityTask<ShowDeliClosingNotificationTask>()?.onDisplay()
    }

    fun locationOnboardingFlowComplete() {
        getCurrentPriorityTask<LocationOnBoardingTask>()?.taskComplete()
    }

    fun backgroundLocationOnboardingFlowComplete() {
        getCurrentPriorityTask<BackgroundLocationOnBoardingTask>()?.taskComplete()
    }

    private fun updateDeliServiceHubState() {
        // Copies the department MTO service state from the activity so the service hub can show or
        // hide deli pickup.
        ismViewModel.deliPickupEnabled = mainActivityViewModel.isDepartmentMTOServiceEnabled()
    }

    private fun getCurrentStoreId() = userPreferences.storeId

    override fun prioritizedTasksCompleted() {
        // The manager calls this when its queue is done. Releasing it makes
        // arePrioritizedTasksRunning return false.
        prioritizedTasksManager = null
    }

    private fun getMainActivity() = activity as? MainActivity

    private inline fun <reified T> getCurrentPriorityTask(): T? {
        // Yields null when there is no manager or when the current task is of another type.
        return prioritizedTasksManager?.currentTask as? T
    }

    private fun isTiramisuOrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    override fun onClick(
        dataModel: Any,
        pos: Int,
        tag: String,
        view: View?
    ) {
        // No implementation needed for this
    }

    fun arePrioritizedTasksRunning() = prioritizedTasksManager!=null

    /**
     * The delay, separator and resource-name constants are read by the methods above. The two
     * mutable flags are shared across every instance.
     */
    companion object {
        private const val TAG = "IsmHomeFragment"
        const val ISM_HOME_PAGE_ROUTE = "ismHomePageRoute"
        const val IS_FROM_MTO_DEEPLINK = "isFromMtoDeepLink"
        private const val ISM_FRAGMENT_DISMISS_DELAY_MS = 75L
        private const val ONE_SEC_DELAY_MS = 1000L
        const val AMPERSAND_CHAR = "&"
        const val EQUAL_CHAR = "="
        const val STATUS_BAR_HEIGHT = "status_bar_height"
        const val NAVIGATION_BAR_HEIGHT = "navigation_bar_height"
        const val DIMEN = "dimen"
        const val ANDROID = "android"
        const val DEFAULT_HERO_CANVAS_HEIGHT_IN_DP = 204.0f
        /**
         * Only clicks on these hero carousel views are handled by onClick.
         */
        private val clickableHeroCarouselIds = setOf(
            R.id.clHeroCarouselBanner,
            R.id.heroCarouselCTAButton,
            R.id.disclaimerLabel,
            R.id.clHeroCanvasBanner
        )
        var isFromWifiBottomSheetCtaClick = false
        var navFromIsmToStoreDetails = false
    }

    /**
     * Implemented by the host and read from MainActivity.ismToHomeBridge. This fragment uses it
     * for every action that leaves store mode.
     */
    interface IsmToHomeBridge {

        fun onClick(view: View, dataModel: Any?)

        /**
         * onClick passes a block here and then pops this screen. The block replays the hero click
         * through the bridge.
         */
        fun executeOnDestinationChange(
            showShimmer: Boolean = false,
            toExecute: () -> Unit
        )

        fun exitIsm()

        fun setIsmHomeVisibility(isVisible: Boolean)

        fun hideIsmHomeFragment()

        fun onIsmDialogCreated(ismHomeFragment: IsmHomeFragment)

        fun onIsmDialogDismissed()

        fun getHomeUseCase(): HomeUseCase

        fun handleIsmDealsDeeplinkIfApplicable()

        fun checkAndShowDeliBottomSheet()

        fun checkAndShowDeliClosingNotification(storeId: String)

        fun navigateToLocationOnboarding()

        fun navigateToBackgroundLocationOnboarding(bottomSheetDelay: Long = 0L)
        fun navigateToSignIn()
        fun navigateWithPushSection(pushSection: String, bundleData: Map<String, Any>? = null)
    }
}
