/*
 * Shows one order's details. It reads the order number, store and flow flags from its arguments
 * and asks OrderDetailsViewModel to load the order on each resume, when shown again after being
 * hidden, on pull-to-refresh and after substitution results. It then reacts to the view model's
 * LiveData. A success on isApiSuccess turns on the UI, sets up the Google map when needed, builds
 * the analytics nav arguments and listens for returns from chat; a failure opens a retry dialog.
 * Taps arrive as numeric screen-navigation actions that one when-block turns into navigation,
 * dialogs, calls or the DUG arrival flow. Child screens report back through SavedStateHandle keys
 * on the current back-stack entry.
 */
package com.gg.uma.feature.orderdetail.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.showRefundBlockDialog
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.MapUtils
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModelFactory
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.ui.ReviewSubstitutionsFragment
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.gg.uma.util.ArgumentConstants
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.Util
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import android.content.Context
import com.dornerel.coreui.util.Banners
import com.gg.uma.extension.launchApp
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.navigateToAlternatePickupForm
import com.dornerel.fulfillment.dugarrival.utils.savedAltPickUpFrom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOrderDetailsBinding
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilApp
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.loadChatBot
import com.dornerel.pharmacy.pharmacylist.map.icon

import kotlin.LazyThreadSafetyMode

/**
 * The fragment is its own OnMapReadyCallback: initMap hands it to getMapAsync, and onMapReady does
 * the first drawing. Its modal-value overrides at the end all return empty strings.
 */
class OrderDetailsFragment : BaseFragment(R.layout.fragment_order_details),
    OnMapReadyCallback, OrderRescheduleClick, CrossBannerHandler {

    /**
     * Bundle keys for this fragment's own arguments and for the bundles it builds for the screens
     * it opens. Several keys used below are written as string literals rather than constants here.
     */
    companion object {
        const val ARG_ORDER_NUMBER = "order_number"
        const val ARG_ITEM_DETAIL_NAV = "itemDetailsNav"
        const val ARG_STORE_ID = "order_store_number"
        const val ARG_SHOW_REVIEW_SUBS = "showReviewSubs"
        const val ARG_ORDER_EVENT = "order_event"
        const val ARG_SERVICE_TYPE = "service_type"
        const val PURCHASE_HISTORY_FLOW = "purchase_history_flow"
        const val IS_FROM_VIEW_ORDER_DETAILS = "IS_FROM_VIEW_ORDER_DETAILS"
        const val ARG_FROM_HOME_PAGE = "from_home_page"
        const val ARG_REVIEW_ITEM = "reviewItems"
        const val ARG_REVIEW_SUB_NAV = "reviewSubNav"
        const val ARG_ORDER_DETAIL_OBJECT = "orderDetailsObject"
        const val ARG_SHOULD_LOG_ANALYTICS = "shouldLogAnalytics"
        const val ARG_REAL_TIME_SUB_HOME_CTA_ACTION = "real_time_sub_home_cta_action"
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView. Every use goes through ?. so that UI work
     * does nothing once the view is gone.
     */
    private var binding: FragmentOrderDetailsBinding? = null

    /**
     * Assigned only in onMapReady. drawStoresOnMap, addMarkers, moveMapCamera and clearMapMarkers
     * read it directly, so they must run after onMapReady; an earlier call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    /**
     * Used by fetchOrderDetailsData, cancel, reorder and the edit-order bundle. While it is null,
     * no order is ever fetched.
     */
    private var orderId: String? = null
    private var pushEvent: String? = null
    private var pushNotificationMessageId: String? = null
    private var campaign: String? = null
    private var serviceType: String? = null
    private var isFromViewDetails = false
    /**
     * Starts from the arguments and is set back to false after a check-in action (3026) and after
     * the DUG arrival flow starts, so deep-link-specific handling runs at most once.
     */
    private var isFromOrderDetailsDeepLink = false
    private var isFromOrderConfirmationFlow = false
    /**
     * Starts from the arguments and is replaced by the view model's store id after each successful
     * load, so reschedule and edit use the loaded order's store.
     */
    private var mStoreId: String? = null
    /**
     * orderDetailsResponse emits again on every refresh. This guard makes the
     * real-time-substitution deep-link navigation happen only on the first successful response.
     */
    private var shouldNavigateFromRealTimeSubsDeeplink = true
    /**
     * Defaults to true when the argument is absent. It gates the callAnalytics call made after a
     * successful load.
     */
    private var shouldLogAnalytics: Boolean = true
    /**
     * Created on first access in initialDataSetup. It belongs to the fragment, not the view, so
     * the same adapter is attached again when the view is recreated.
     */
    private val mCartAdapter by lazy { IconPreviewAdapter() }

    /**
     * Found by R.id.newMapView in the child fragment manager. Besides the map callback, it is used
     * to reach the map's inner child views for accessibility focus and click handling. It stays
     * null until a load needs a map.
     */
    var mapFragment: SupportMapFragment? = null

    /**
     * First reached in onCreate, and the factory needs requireContext, so this must not be touched
     * before the fragment is attached. LazyThreadSafetyMode.NONE skips locking; every access shown
     * here comes from lifecycle callbacks and observers on the main thread.
     */
    val orderViewModel: OrderDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            OrderDetailsViewModelFactory(requireContext()) as ViewModelProvider.Factory
        ).get(OrderDetailsViewModel::class.java)
    }

    /**
     * Copies the arguments into fields and into view-model flags before any view exists, so
     * observers added later in onViewCreated already see them. Keys missing from the arguments
     * fall back to the given defaults: false, null, or true for shouldLogAnalytics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString(ARG_ORDER_NUMBER)
            mStoreId = it.getString(ARG_STORE_ID)
            serviceType = it.getString(ARG_SERVICE_TYPE)
            pushEvent = it.getString("pushEvent", null)
            campaign = it.getString("campaign", null)
            orderViewModel.isFromHome = it.getBoolean(ARG_FROM_HOME_PAGE, false)
            orderViewModel.autoDisplayReviewSubs = it.getBoolean(ARG_SHOW_REVIEW_SUBS, false)
            isFromViewDetails = it.getBoolean(IS_FROM_VIEW_ORDER_DETAILS, false)
            isFromOrderConfirmationFlow = it.getBoolean("IS_FROM_ORDER_CONFIRMATION_FLOW", false)
            isFromOrderDetailsDeepLink =
                it.getBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", false)
            orderViewModel.isPHFlow = it.getBoolean(PURCHASE_HISTORY_FLOW, false)
            shouldLogAnalytics = it.getBoolean(ARG_SHOULD_LOG_ANALYTICS, true)
            orderViewModel.homeCtaActionFlow = it.getBoolean(ARG_REAL_TIME_SUB_HOME_CTA_ACTION, false)
        }
        // Reset on every creation, whatever the arguments say.
        orderViewModel.pickInstructionActionPerformed = false
    }

    /**
     * The order matters. The binding is set up first, then observers are added, then the adapter
     * is attached. The swipe refresh stays disabled until the first isApiSuccess emission turns it
     * on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = orderViewModel
            it.tbOrderDetail.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            focusToBackButton()
            it.tbOrderDetail.setNavigationOnClickListener { gotoPreviousScreen() }
            setIconForSwipeRefresh(it.swipeRefreshLayout)
            it.swipeRefreshLayout.isEnabled = false
            // compareTo with ignoreCase returning 0 means a "reviewSubs" push event in any letter
            // case. It forces review substitutions to show even when ARG_SHOW_REVIEW_SUBS was
            // false.
            if (pushEvent?.compareTo("reviewSubs", true) == 0) {
                orderViewModel.autoDisplayReviewSubs = true
            }
            // Sets the pull-to-refresh flag and reloads. fetchOrderDetailsData disables the layout
            // again until the isApiSuccess observer re-enables it.
            it.swipeRefreshLayout.setOnRefreshListener {
                orderViewModel.showPullToRefreshView.set(true)
                fetchOrderDetailsData()
            }
        }
        addObservers()
        addObserversForDugArrivalFlow(isFromOrderDetailsDeepLink)
        initialDataSetup()

        // Removes any BACK_PRESS_FROM_CHAT_ORDER_DETAILS value left on this back-stack entry. The
        // chat back-press observer registered after a successful load then starts without that old
        // value.
        if (arguments?.getBoolean("TWO_WAY_CHAT_FLOW") == true){
            val navBackEntry = Navigation.findNavController(view).currentBackStackEntry
            navBackEntry?.let {
                navBackEntry.savedStateHandle.remove<Boolean>("BACK_PRESS_FROM_CHAT_ORDER_DETAILS")
            }
        }
    }

    /**
     * For most LiveData, observers tied to viewLifecycleOwner are removed before new ones are
     * added, so calling this again does not stack duplicates. The screen-navigation,
     * SavedStateHandle and orderDetailsResponse observers are added without that removal.
     */
    private fun addObservers() {
        orderViewModel.isApiSuccess.removeObservers(viewLifecycleOwner)
        // Runs for both outcomes. The swipe refresh is re-enabled and its spinner stopped first,
        // because fetchOrderDetailsData disabled it.
        orderViewModel.isApiSuccess.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.let {
                it.isEnabled = true
                it.isRefreshing = false
            }
            if (it) {
                // The map is set up only when the view model reports a map to show or
                // proof-of-delivery coordinates. A repeat initMap on a later success calls
                // getMapAsync again, which triggers another onMapReady redraw.
                orderViewModel.initProofOfDeliveryV2()
                if (orderViewModel.toShowMap || orderViewModel.isProofOfDeliveryCoordinatesAvailable()) {
                    initMap()
                }
                orderViewModel.notifyVariablesChanged()
                mStoreId = orderViewModel.getStoreId()
                orderViewModel.showUI.set(true)
                // Trace of the elvis: the inner let returns Unit from Bundle.remove when a NAV
                // entry exists, and null when it does not. So the run block runs when there are no
                // arguments or no NAV entry. NAV is removed after copying so it is reported only
                // once.
                orderViewModel.navArgumentsForAnalytics = hashMapOf<DataKeys, Any>().also { map ->
                    arguments?.let { arg ->
                        arg.get("NAV")?.let {
                            map[DataKeys.NAV] = it
                            arg.remove("NAV")
                        }
                    } ?: run {
                        // savedAltPickUpFrom is shared state set by the alternate pickup flow. It
                        // is reset to false right after use so the save message is reported once.
                        val isSavedAltPickUpFrom = savedAltPickUpFrom
                        if (isSavedAltPickUpFrom) {
                            map[DataKeys.NAV] = "cta:dug-notifications:alternate-pickup-person|button|save"
                            map[DataKeys.USER_MESSAGES] = "toast-message"
                            savedAltPickUpFrom = false
                        }

                    }
                }

                // Screen analytics are sent here only when no proof-of-delivery image is shown and
                // the caller did not turn analytics off.
                if (!orderViewModel.showProofOfDeliveryImage && shouldLogAnalytics) {
                    orderViewModel.callAnalytics(orderViewModel.navArgumentsForAnalytics)
                }
                checkForPickupReadyInitialOrderState()
                // When the flag is on, listens for chat's result key. Boolean true opens item
                // details with no bundle, a Bundle opens them with that bundle, and any other
                // value, null included, does nothing. The key is set back to null before
                // navigating so one result is handled once.
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
                    view?.apply {
                        val navBackEntry =
                            Navigation.findNavController(this).currentBackStackEntry
                        navBackEntry?.let {
                            val backPressLiveData = navBackEntry.savedStateHandle.getLiveData<Any>("BACK_PRESS_FROM_CHAT_ORDER_DETAILS")
                            backPressLiveData.removeObservers(viewLifecycleOwner)
                            backPressLiveData
                                .observe(viewLifecycleOwner) { isBackPressFromChat ->
                                    if (isBackPressFromChat is Boolean && isBackPressFromChat) {
                                        navBackEntry.savedStateHandle.set<Any>("BACK_PRESS_FROM_CHAT_ORDER_DETAILS", null)
                                        moveToItemDetails()
                                    } else if (isBackPressFromChat is Bundle) {
                                        navBackEntry.savedStateHandle.set<Any>("BACK_PRESS_FROM_CHAT_ORDER_DETAILS", null)
                                        moveToItemDetails(isBackPressFromChat)
                                    }
                                }
                        }
                    }
                }
            } else {
                // Also reached when a pull-to-refresh or resume reload fails after data was
                // already shown. In that case the dialog's dismiss keeps the user on this screen.
                showApiErrorAlertDialog()
            }
        }
        orderViewModel.startRTSUFlow.removeObservers(viewLifecycleOwner)
        // Only a true value opens the your-order screen, using the view model's bundle with no
        // extra arguments.
        orderViewModel.startRTSUFlow.observe(viewLifecycleOwner) {
            if (it) navigateToYourOrderScreen()
        }
        orderViewModel.cancelOrderLiveData.removeObservers(viewLifecycleOwner)
        orderViewModel.cancelOrderLiveData.observe(viewLifecycleOwner, mCancelOrderObserver)
        orderViewModel.navigateToBuyItAgainFragment.removeObservers(viewLifecycleOwner)
        // Any emission, whatever its value, switches to the buy-it-again tab.
        orderViewModel.navigateToBuyItAgainFragment.observe(viewLifecycleOwner) {
            navToPastPurchase()
        }
        // Null emissions are ignored, and the when only runs while the view exists. Two cases pass
        // the same value to other calls: 3064 and 3065 both open the alternate pickup form. Any
        // code not listed is passed to navigateSafely as the action itself, together with
        // extraData.
        orderViewModel.screenNavigationLiveDataObserver
            .observe(viewLifecycleOwner) { navigation ->
            val screenNavigation = navigation ?: return@observe
            view?.apply {
                when (screenNavigation.screenNavigationAction) {
                    3047 -> callDriver()
                    3057 -> {
                        navigateToUpdatePayment(orderViewModel.updatePaymentUrl)
                    }
                    3053 -> showCancelDialog()
                    3024 -> moveToEditOrder()
                    3025 -> {
                        // A null orderId or mStoreId is passed on as an empty string.
                        fetchReScheduleOrderDetails(orderId ?: "", mStoreId ?: "")
                    }
                    3026 -> {
                        orderViewModel.checkInNowAction()
                        // Clears the deep-link flag so a DUG arrival flow started later is not
                        // treated as coming from the deep link.
                        isFromOrderDetailsDeepLink = false
                    }
                    3033 -> {
                        moveToItemDetails(screenNavigation.extraData)
                    }
                    3068 -> {
                        launchReviewSubstitutionFragment(
                            screenNavigation.extraData, orderViewModel.isFromHome
                        )
                    }
                    3058 -> {
                        launchCartFragment()
                    }
                    3054 -> openChat()
                    3059 -> {
                        // With more than one tracking order, a list screen opens. Otherwise a web
                        // view shows the single tracking URL under the shipment tracker title.
                        if (orderViewModel.trackingOrderListMoreThanOne()) {
                            openTrackOrderListFragment()
                        } else {
                            orderViewModel.getWebViewScreenNavigation(
                                orderViewModel.trackOrderButtonUrl(),
                                getString(R.string.shipment_tracker)
                            )
                        }
                    }
                    3066 -> openMoreOptionListFragment()
                    3077 -> openPharmacyApp()
                    3064,
                    3065 -> navigateToAlternatePickupPersonForm()
                    3087 -> navigateSafely(orderViewModel.getSearchContainerActionId())

                    else -> {
                        navigateSafely(
                            screenNavigation.screenNavigationAction,
                            screenNavigation.extraData
                        )
                    }
                }
            }
        }
        orderViewModel.showRefundBlockDialog.removeObservers(viewLifecycleOwner)
        // Every emission shows the refund-block dialog with true; the emitted value is not read.
        orderViewModel.showRefundBlockDialog.observe(viewLifecycleOwner) { flagAsLost ->
            showRefundBlockDialog(true)
        }
        orderViewModel.isReorderAddItemsToCartResponseSuccess.removeObservers(viewLifecycleOwner)
        // On success, work happens only when the parent is OrderDetailContainerFragment. The
        // activity's cart badge is refreshed, and the container shows a toast built from the
        // number of added items, or 0 when the response data is missing. On failure, the dialog's
        // positive button retries the reorder.
        orderViewModel.isReorderAddItemsToCartResponseSuccess.observe(viewLifecycleOwner) {
            if (it) {
                parentFragment?.let { order ->
                    if (order is OrderDetailContainerFragment) {
                        (activity as? MainActivity)?.updateCartQuantityForUMA()
                        val response =
                            orderViewModel.reorderAddItemsToCartResponse.data as ReorderCartItemsResponse?
                        val count = response?.countItemAdded ?: 0
                        order.showReorderAddItemToast(
                            orderViewModel.getReorderViewCartToastMessage(count)
                        )
                    }
                }
            } else {
                displayError(
                    getString(R.string.service_problem_title),
                    getPopUpErrorString(
                        orderViewModel.reorderAddItemsToCartResponse.message,
                        orderViewModel.reorderAddItemsToCartResponse.errorCode
                    ),
                    { _, _ -> initiateReorderAddItemsToCart() },
                    { dialog, _ -> dialog.dismiss() }, Gravity.CENTER
                )
            }
        }
        // Result of the more-options screen. "chat-with-us" opens chat, "refund" goes to refund
        // details, and any other value is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String?>("navigation_key_order_details_more_option")
            ?.observe(viewLifecycleOwner) { action ->
                when (action) {
                    "chat-with-us" -> openChat()
                    "refund" -> orderViewModel.navigateToRefundOrderDetails()
                }
            }
        // Result of review substitutions. The response is stored for later bundles. A toast,
        // worded by isCCT, appears only when more than zero items were approved and this fragment
        // is the container's current child. The order reloads whenever the count is non-null,
        // including 0; a null response or count does nothing.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<UpdateSubstitutionResponse?>(
            "STATUS_ITEM_SUBSTITUTION_SUCCESS"
        )
            ?.observe(viewLifecycleOwner) { response ->
                response?.let {
                    orderViewModel.approvedSubstitutionResponse = response
                    response.noOfApprovedSubs?.let { count ->
                        if (count > 0 && isOrderDetailsVisible()) {
                            if (orderViewModel.isCCT == true) showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_true))
                            else showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_false))
                        }
                        fetchOrderDetailsData()
                    }
                }

            }
        // Result of pickup substitutions. The DUG auto-display is requested only when this
        // fragment is the one shown, and the order reloads for every non-null result.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<UpdateSubstitutionResponse?>(
            "STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS"
        )?.observe(viewLifecycleOwner) { codData ->
            codData?.let {
                if (isOrderDetailsVisible()) orderViewModel.autoDisplayDUG = true
                orderViewModel.approvedSubstitutionResponse = codData
                fetchOrderDetailsData()
            }
        }
        orderViewModel.ctaTrackActionValueObserver.removeObservers(viewLifecycleOwner)
        // Any non-null value makes the view model re-run its auto-display checks.
        orderViewModel.ctaTrackActionValueObserver.observe(viewLifecycleOwner) {
            it?.let {
                orderViewModel.handleAutoDisplays()
            }
        }
        addObserverForProofOfDelivery()
        orderViewModel.pickupInstructionAnnouncementObserver.removeObservers(viewLifecycleOwner)
        // true announces the expanded heading, false the collapsed one, for screen-reader users.
        orderViewModel.pickupInstructionAnnouncementObserver.observe(viewLifecycleOwner) {
            view?.apply {
                val announcementMessage =
                    if (it) R.string.pickup_ins_expand_heading else R.string.pickup_ins_collapse_heading
                announceForAccessibility(getString(announcementMessage))
            }
        }
        // A deep link with a "reviewRealTimeSubs" push event (any case) waits for the first
        // successful response and then navigates with pushEvent and campaign, using empty strings
        // for null. In every other case, push analytics are tracked right away.
        if (isFromOrderDetailsDeepLink && pushEvent != null && pushEvent?.compareTo(
                "reviewRealTimeSubs", true
            ) == 0
        ) {
            orderViewModel.orderDetailsResponse.observe(viewLifecycleOwner) {
                if (it.isSuccess() && shouldNavigateFromRealTimeSubsDeeplink) {
                    shouldNavigateFromRealTimeSubsDeeplink = false
                    orderViewModel.navigateFromRealTimeSubsDeeplink(bundleOf("pushEvent" to (this.pushEvent
                        ?: ""), "campaign" to (campaign ?: "")))
                }
            }
        } else {
            orderViewModel.trackPushAnalytics(campaign, orderId)
        }
        // Runs on every successful response. The TWO_WAY_CHAT_FLOW argument is flipped to false
        // before opening item details, so only the first success after chat navigates. Otherwise
        // the BYOB layout is built when the view model asks for it.
        orderViewModel.orderDetailsResponse.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                if (arguments?.getBoolean("TWO_WAY_CHAT_FLOW") == true) {
                    arguments?.putBoolean("TWO_WAY_CHAT_FLOW", false)
                    moveToItemDetails()
                } else if (orderViewModel.shouldShowBYOBBanner == true) {
                    createBagPreferenceLayout()
                }
            }
        }
        if (UtilFeatureFlagRetriever.isLiveMapUpdateEnabled()) {
            // The flag is checked once, when observers are added. Each live update redraws the map
            // from the mapped live coordinates.
            orderViewModel.liveTrackingOrderDetailsResponse
                .observe(viewLifecycleOwner) { responseData ->
                val currentFragment = Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity)
                // Stop live tracking while another screen of the container is shown
                if (currentFragment is OrderDetailContainerFragment &&
                    currentFragment.currentFragment !is OrderDetailsFragment
                ) {
                    orderViewModel.liveTrackingJob?.cancel()
                    return@observe
                }
                drawStoresOnMap(orderViewModel.mapLiveOrderDetailsToCoordinates(responseData.liveOrderDetails))
            }
        }
    }

    /**
     * Returns false when the container has no current child. The parent must be an
     * OrderDetailContainerFragment; the unchecked cast throws otherwise.
     */
    private fun isOrderDetailsVisible(): Boolean {
        var isVisible = false
        val currentFragment =
            (parentFragment as OrderDetailContainerFragment).currentFragment
        currentFragment?.let {
            isVisible = currentFragment is OrderDetailsFragment
        }
        return isVisible
    }

    /**
     * Only with accessibility enabled: 100 ms after posting on the map status layout, the first
     * child of the map view's first child gets a focus event and input focus. Any missing or
     * non-ViewGroup level in that chain skips the step.
     */
    private fun announcementForProofOfDeliveryMap() {
        contextWithNullCheck { val context = this
            if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
                binding?.apply {
                    layoutOrderDetailsNewUi.layoutMapStatus.newOrderStatusMapLayout.postDelayed({
                        (mapFragment?.view as? ViewGroup)?.getChildAt(0)?.let { mapFirstChild ->
                            (mapFirstChild as? ViewGroup)?.getChildAt(0)?.let {
                                it.sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                                )
                                it.requestFocus()
                            }
                        }
                    }, 100)
                }
            }
        }
    }

    /**
     * Only with accessibility enabled: 100 ms later, the proof-of-delivery image gets a focus
     * event and input focus.
     */
    private fun announcementForProofOfDeliveryImage() {
        contextWithNullCheck { val context = this
            if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
                binding?.layoutOrderDetailsNewUi?.podImage?.apply {
                    postDelayed({
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        requestFocus()
                    }, 100)
                }
            }
        }
    }

    /**
     * true redraws the pins and moves accessibility focus to the map; false moves it to the
     * proof-of-delivery image.
     */
    private fun addObserverForProofOfDelivery() {
            orderViewModel.proofOfDeliveryV2MapZoomEffect.removeObservers(viewLifecycleOwner)
            orderViewModel.proofOfDeliveryV2MapZoomEffect.observe(viewLifecycleOwner) {
                if (it) {
                    drawLocationPinsOnMap()
                    announcementForProofOfDeliveryMap()
                } else {
                    announcementForProofOfDeliveryImage()
                }
            }
    }

    /**
     * Goes through the "pharmacyDug" deep-link entry with the view model's prescription bundle.
     */
    private fun openPharmacyApp() {
        DeepLinkMap.deepLinkNavigation(
            "pharmacyDug", null, this, null, orderViewModel.getBundleForRxDug()
        )
    }

    /**
     * make can return null, and then nothing is shown. Otherwise the snackbar is moved to the top
     * of the content view, 100 dp down. The layoutParams cast assumes FrameLayout.LayoutParams.
     */
    private fun showSubstitutedItemToast(message: String) {
        val snackBar = CustomSnackbar.make(
            parentView = requireActivity().findViewById(android.R.id.content),
            text = SpannableStringBuilder().append(message),
            type = CustomSnackbar.Type.CHECK,
            rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            endMarginForIcon = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            contentDescription = SpannableStringBuilder().append(message)
        ) ?: return


        val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        params.topMargin = com.dornerel.mcommerce.android.util.Utils.dpToPx(100)
        snackBar.view.layoutParams = params
        snackBar.show()
    }

    /**
     * Uses the bundle from getReviewSubsBundle, so its view-model side effects happen on each
     * launch.
     */
    private fun launchReviewSubstitutionFragment(bundle: Bundle? = null, fromHome: Boolean?) {
        navigateSafely(R.id.action_orderDetailsFragment_to_reviewSubstitutionsFragment,
            getReviewSubsBundle(bundle, fromHome)
        )
    }


    /**
     * Returns an empty Bundle when no order data is loaded. Otherwise it also tells the view model
     * about the review-sub navigation and sets isFromHome to false, so the from-home flag is
     * passed on only once. ARG_REVIEW_ITEM is copied only when a bundle is given and reads false
     * if that bundle lacks it.
     */
    private fun getReviewSubsBundle(bundle: Bundle? = null, fromHome: Boolean?): Bundle {
        val reviewSubstitutionBundle = Bundle()
        (orderViewModel.orderDetailsResponse.value)?.let {
            it.data?.let { orderDetails ->
                reviewSubstitutionBundle.apply {
                    putParcelable(ARG_ORDER_DETAIL_OBJECT, orderDetails)
                    fromHome?.let { putBoolean(ARG_FROM_HOME_PAGE, it) }
                    putParcelable(
                        "UpdateSubstitutionResponse",
                        orderViewModel.approvedSubstitutionResponse
                    )
                    putString("ARG_PUSH_EVENT", pushEvent)
                    putString(ARG_ORDER_NUMBER, orderId)
                    bundle?.let { putBoolean(ARG_REVIEW_ITEM, it.getBoolean(ARG_REVIEW_ITEM)) }
                    putString("ARG_CAMPAIGN", campaign)
                    putString("ARG_PUSH_NOTIFICATION_MESSAGE_ID", pushNotificationMessageId)
                }
                orderViewModel.handleReviewSubNav(bundle, fromHome)
                orderViewModel.isFromHome = false
            }
        }
        return reviewSubstitutionBundle
    }

    /**
     * Needs loaded order data. The DUG arrival flow is started on MainActivity first, and then the
     * form data built from ossClient is posted to the shared navigateToAlternatePickupForm
     * LiveData. Missing ossClient values are sent as empty strings.
     */
    private fun navigateToAlternatePickupPersonForm() {
        (orderViewModel.orderDetailsResponse.value)?.let {
            it.data?.apply {
                activity?.let {act->
                    (act as? MainActivity)?.startDugArrivalFlow(
                        true,
                        true,
                        ossClient?.storeNumber ?: "",
                        ossClient?.orderNumber ?: "",
                        ossClient?.fulfillmentOrderNumber ?: "",
                        false,
                        orderViewModel.checkFlashOrder,
                        false,
                        false
                    )
                }
               navigateToAlternatePickupForm.postValue(
                   orderViewModel.getAlternatePickupFormData(ossClient)
               )
            }
        }
    }

    /**
     * The nav analytics string is passed on only when the caller's bundle sets ARG_ITEM_DETAIL_NAV
     * to true and the stored NAV value is a String. pushEvent and campaign are copied when
     * present. With the real-time flag on and a picking event, the your-order screen opens; a
     * missing event counts as not picking and opens item details.
     */
    private fun moveToItemDetails(bundle: Bundle? = null) {
        val arg = Bundle()
        orderViewModel.orderDetailsResponse?.value?.apply {
            data?.let {
                arg.putParcelable(ARG_ORDER_DETAIL_OBJECT, it)
            }
        }
        if (bundle?.getBoolean(ARG_ITEM_DETAIL_NAV) == true)
            orderViewModel.also {
                (it.navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let { nav ->
                    arg.putString(
                        ARG_ITEM_DETAIL_NAV,
                        nav
                    )
                }
            }
        bundle?.apply {
            getString("pushEvent")?.let { arg.putString("pushEvent", it) }
            getString("campaign")?.let { arg.putString("campaign", it) }
        }

        if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()
            && orderViewModel.orderDetailsResponse.value?.data?.ossClient?.event?.isPickingEvent() ?: false
        )
            navigateSafely(R.id.action_orderDetailsFragment_to_yourOrderFragment, arg)
        else
            navigateSafely(R.id.action_orderDetailsFragment_to_itemDetailsFragment, arg)
    }

    /**
     * The view model builds the bundle, starting from the optional one given here.
     */
    private fun navigateToYourOrderScreen(bundle: Bundle? = null) {
        navigateSafely(R.id.action_orderDetailsFragment_to_yourOrderFragment,
            orderViewModel.getBundleForYourOrderScreen(bundle)
        )
    }

    /**
     * The progress indicator is shown before the request and hidden on either outcome. Success
     * opens the reschedule screen with the save-changes label and the loaded data; failure shows a
     * dialog whose positive button calls this method again with the same ids. Each call observes
     * the LiveData returned by a new request.
     */
    private fun fetchReScheduleOrderDetails(orderId: String, storeId: String) {
        val mainActivity = requireActivity() as? MainActivity
        showProgress()
        mainActivity?.viewModel?.fetchReScheduleOrderDetails(orderId, storeId)
            ?.observe(viewLifecycleOwner) {
            if (it.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                hideProgress()
                launchNewOrderRescheduleFragment(
                    this,
                    getString(R.string.save_changes),
                    orderId,
                    storeId,
                    false,
                    it.data
                )
            } else {
                hideProgress()
                displayError(
                    getString(R.string.service_problem_title),
                    getPopUpErrorString(it.message, it.errorCode),
                    { _, _ -> fetchReScheduleOrderDetails(orderId, storeId) },
                    { dialog, _ -> dialog.dismiss() },
                    Gravity.CENTER
                )
            }
        }
    }

    /**
     * Reloads every time the fragment resumes, so returning from any screen refreshes the order.
     */
    override fun onResume() {
        super.onResume()
        fetchOrderDetailsData()
    }

    /**
     * Stops the live tracking job; it is not restarted in this fragment.
     */
    override fun onPause() {
        super.onPause()
        orderViewModel.liveTrackingJob?.cancel()
    }

    /**
     * Does nothing when no SupportMapFragment is found under R.id.newMapView.
     */
    private fun initMap() {
        mapFragment =
            (childFragmentManager.findFragmentById(R.id.newMapView) as SupportMapFragment?)?.apply {
                getMapAsync(
                this@OrderDetailsFragment
            )
        }
    }

    private fun initialDataSetup() {
        binding?.layoutOrderDetailsNewUi?.layoutOrderDetailsCartItems?.recyclerViewOrderDetailsItems?.adapter =
            mCartAdapter
    }

    private fun checkForPickupReadyInitialOrderState() {
        orderViewModel.checkForPickupReadyInitialOrderState(isFromOrderDetailsDeepLink)
    }

    /**
     * The DUG flow starts only when the emitted value is true, the loaded service type is "DUG" in
     * any case, the banner matches and the view model allows a geo action. The deep-link flag used
     * is the parameter captured when the observer was added, so resetting the field later does not
     * change it.
     */
    private fun addObserversForDugArrivalFlow(isFromOrderDetailsDeepLink: Boolean = false) {
        orderViewModel.navigateToDugArrivalFlow.removeObservers(viewLifecycleOwner)
        orderViewModel.navigateToDugArrivalFlow.observe(viewLifecycleOwner) { launchDugArrivalFlow ->
            orderViewModel.orderDetailsResponse.value?.let {
                it.data?.apply {
                    ossClient?.apply {
                        serviceType?.let { serviceType ->
                            if (launchDugArrivalFlow && serviceType.equals(
                                    "DUG",
                                    true
                                ) && orderViewModel.isCorrectBanner() == true && orderViewModel.getShouldTakeActionDuringGeo()
                            ) {
                                startDugArrivalFlowForUMA(
                                    orderViewModel.showErrorStateInDugArrivalFlow,
                                    orderViewModel.showErrorDirectlyInDugArrivalFlow,
                                    isFromOrderDetailsDeepLink
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs loaded order data with an ossClient, and a MainActivity host, since the cast has no
     * fallback. After starting the flow, the deep-link and review-substitution flags are cleared
     * so neither is passed to a later start.
     */
    private fun startDugArrivalFlowForUMA(
        showError: Boolean = false,
        isDeliveryOnTheWay: Boolean = true,
        isFromOrderDetailsDeepLinkSection: Boolean = false
    ) {
        (orderViewModel.orderDetailsResponse.value)?.let {
            it.data?.apply {
                (ossClient)?.apply {
                   (requireActivity() as MainActivity).startDugArrivalFlow(
                        showError,
                        isDeliveryOnTheWay,
                        storeNumber,
                        orderNumber,
                        orderViewModel.fulfillmentOrderNumber,
                        false,
                        orderViewModel.checkFlashOrder,
                        isFromOrderDetailsDeepLinkSection,
                        orderViewModel.isFromReviewSubstitutionFlow
                    )
                    this@OrderDetailsFragment.isFromOrderDetailsDeepLink = false
                    orderViewModel.isFromReviewSubstitutionFlow = false
                }
            }
        }
    }

    /**
     * isCorrectBanner must return exactly true; false or null opens the cross-banner popup
     * instead. For the edit order, orderNumber parses orderId and falls back to 0 when it is null
     * or not numeric, so "12345" gives 12345 and "A12" gives 0. mStoreId falls back to an empty
     * string.
     */
    private fun moveToEditOrder() {
        if (orderViewModel.isCorrectBanner() == true){
            (activity as? MainActivity)?.let { mainActivity ->
                val bundle = Bundle()
                bundle.apply {
                    putString("CHECKOUT_DETAILS_STORE_ID", mStoreId)
                    putString("CHECKOUT_DETAILS_ORDER_ID", orderId)
                    putString("CHECKOUT_DETAILS_SERVICE_TYPE", serviceType)
                    putBoolean(IS_FROM_VIEW_ORDER_DETAILS, isFromViewDetails)
                    putBoolean("ARG_IS_PHARMACY_RESCHEDULE", orderViewModel.isPharmacyReschedule())
                    putBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", isFromOrderDetailsDeepLink)
                    putBoolean("ARG_IS_FROM_ORDER_DETAILS", true)
                }
                // Edit mode is entered and the modify-order view shown before the checkout screen
                // is launched with the bundle.
                orderViewModel.enterEditOrderMode(OrderObject().apply {
                    orderNumber = orderId?.toIntOrNull() ?: 0
                    storeId = mStoreId ?: ""
                }, true)
                mainActivity.showModiyOrderView(isInModifyOrderMode())
                launchCheckoutFragmentWithBunde(bundle)
            }
        }else {
            initiateCrossBannerEditPopUp()
        }
    }

    /**
     * Shown only when the loaded order has a banner name. The banner found for it gives the title
     * text, and confirming goes to showBannerMismatch.
     */
    private fun initiateCrossBannerEditPopUp() {
        contextWithNullCheck { val context = this
            (orderViewModel.orderDetailsResponse.value)?.let {
                it.data?.apply {
                    ossClient?.banner?.let { ossBanner ->
                        val banner = Banners.findByBannerName(context, ossBanner)
                        showTwoButtonAlertDialog(
                            getBannerMismatchAlertData(
                                context, getString(banner.bannerName),
                                flowType = CrossBannerHandler.FlowType.EDIT_ORDER_FLOW,
                                positiveButtonClick = { showBannerMismatch(banner, context) }, negativeButtonClick = {})
                        )
                    }
                }
            }
        }
    }

    /** The popup's confirm: opens the app of the banner the order was placed with. */
    private fun showBannerMismatch(banner: Banners, context: Context) {
        context.launchApp(banner.umaPackageId)
    }

    /**
     * Confirming shows the progress view and sends the cancel request; mCancelOrderObserver
     * handles the result. Screen-load analytics are attached, and both buttons report the same
     * action name, with the secondary one passing false for its data.
     */
    private fun showCancelDialog() {
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                title = getString(R.string.dialog_title),
                dialogMessage = getString(R.string.dialog_body),
                positiveButtonText = getString(R.string.dialog_positive_btn),
                positiveButtonClickListener = {
                    orderViewModel.showProgressView.set(true)
                    orderViewModel.cancelOrder(orderId)
                },
                negativeButtonText = getString(R.string.dialog_neg_btn)
            ).apply {
                setScreenLoadAnalyticsTrackStateData(
                    AnalyticsScreen.VIEW_ORDER_DETAILS_CANCEL_MODAL,
                    orderViewModel.getCancelOrderTrackScreenAnalyticsData()
                )
                setTrackActionAnalyticsForPrimaryButton(
                    "cta:order-details|cancel-modal",
                    orderViewModel.getCancelOrderTrackActionAnalyticsDataForModalButton()
                )
                setTrackActionAnalyticsForSecondaryButton(
                    "cta:order-details|cancel-modal",
                    orderViewModel.getCancelOrderTrackActionAnalyticsDataForModalButton(
                        false
                    )
                )
            }
        )
    }

    /**
     * Hides progress on any result. On success, the shared ARG_NEED_REFRESH flag is set before
     * going back. On failure, errorCode and message go to displayError, and retry shows progress
     * again and re-sends the cancel.
     */
    private val mCancelOrderObserver =
        Observer<DataWrapper<Boolean>> {
        orderViewModel.showProgressView.set(false)
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            ArgumentConstants.ARG_NEED_REFRESH = true
            (requireActivity() as MainActivity).onBackPressed()
        } else {
            displayError(it.errorCode, it.message, { _, _ ->
                orderViewModel.showProgressView.set(true)
                orderViewModel.cancelOrder(orderId)
            }, { d, _ -> d.dismiss() }, Gravity.CENTER)
        }
    }

    /**
     * Ignored when the view is already gone. The map toolbar is disabled, map clicks are turned
     * off for accessibility, and the pins are drawn.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        view?.let {
            map = googleMap
            map.uiSettings.isMapToolbarEnabled = false
            disableGoogleMapClickActionForADA()
            drawLocationPinsOnMap()
        }
    }

    /**
     * Only with accessibility enabled, the first child of the map view's first child is made
     * non-clickable.
     */
    private fun disableGoogleMapClickActionForADA() {
        contextWithNullCheck { val context = this
            if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
                (mapFragment?.view as? ViewGroup)?.getChildAt(0)?.let { mapFirstChild ->
                    (mapFirstChild as? ViewGroup)?.getChildAt(0)?.let {
                        it.isClickable = false
                    }
                }
            }
        }
    }

    /**
     * Nothing is drawn when the view model has no coordinates.
     */
    private fun drawLocationPinsOnMap() {
        orderViewModel.getCoordinatesData()?.let { coordinates ->
            drawStoresOnMap(coordinates)
        }
    }

    /**
     * Clears the map on every call. For proof of delivery, the camera jumps to zoom 15.9, then
     * after the map loads it animates to 16 over 200 ms, and 300 ms later drops the location
     * marker. The marker click listener returns true, so taps are consumed.
     */
    private fun drawStoresOnMap(coordinates: Coordinates) {
        val builder = LatLngBounds.Builder()
        var latLng: LatLng?
        map.also { mapView ->
            mapView.clear()
            if (orderViewModel.isProofOfDeliveryMapNeedsToBeLoaded) {
                orderViewModel.getProofOfDeliveryCoordinates(orderViewModel.orderDetailsResponse.value?.data?.ossClient)?.apply {
                    moveMapCamera(latitude, longitude, 15.9f)
                    mapView.setOnMapLoadedCallback {
                        mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16f), 200, null)
                        binding?.root?.postDelayed({
                            addMarkers(this, builder, R.drawable.ic_proof_of_delivery_drop_location, context?.getString(R.string.drop_of_location) ?: "", true)
                            mapView.setOnMarkerClickListener { true }
                        }, 300)
                    }
                }
            } else {
                // Customer, store and driver markers are each added only when the view model
                // returns that point, and each is also added to the bounds builder.
                orderViewModel.getLatLngValues(coordinates, OrderDetailsViewModel.LatLngType.CUSTOMER)?.apply {
                    latLng = this
                    addMarkers(latLng!!, builder, R.drawable.ic_home_marker, getString(R.string.home_address))
                }
                orderViewModel.getLatLngValues(coordinates, OrderDetailsViewModel.LatLngType.STORE)?.apply {
                    latLng = this
                    addMarkers(latLng!!, builder, R.drawable.ic_store_marker, getString(com.dornerel.pharmacy.R.string.store_address))
                }
                orderViewModel.getLatLngValues(coordinates, OrderDetailsViewModel.LatLngType.DRIVER)?.apply {
                    latLng = this
                    addMarkers(
                        latLng!!,
                        builder,
                        orderViewModel.carrierType(),
                        getString(R.string.driver_address)
                    )
                }
                // addMarkers sets this flag. With it set, the camera fits all included points with
                // 100 px padding once the map has loaded; otherwise it moves to a fixed position
                // at zoom 4.
                if (orderViewModel.isCoordinatesAvailable) {
                    mapView.setOnMapLoadedCallback {
                        mapView.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                builder.build(),
                                100
                            )
                        )
                    }
                } else moveMapCamera(36.3411666, -112.3374289, 4f)
            }
        }
    }

    /**
     * icHomeMarker is the drawable for whichever marker is added. Each call adds the point to the
     * bounds and sets isCoordinatesAvailable. The icon is applied only while a context exists, and
     * the marker is anchored at its centre (0.5, 0.5). The drop animation runs only when requested
     * and the map returned a marker.
     */
    private fun addMarkers(
        latLng: LatLng, bound: LatLngBounds.Builder, icHomeMarker: Int, address: String, animateMapZoom: Boolean = false
    ) {
        bound.include(latLng)
        orderViewModel.isCoordinatesAvailable = true
        val marker = map.addMarker(
            MarkerOptions()
                .title(address)
                .position(latLng)
                .also { marker ->
                    context?.let {
                        marker.icon(it, icHomeMarker)
                    }
                }
        )?.also { marker ->
            marker.setAnchor(0.5f, 0.5f)
        }
        if (animateMapZoom && marker != null) MapUtils.startDropMarkerAnimation(map, marker)
    }

    private fun moveMapCamera(latitude: Double, longitude: Double, zoom: Float) {
        map.also { mapView ->
            mapView.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude, longitude), zoom
                )
            )
        }
    }

    /**
     * Like the other map helpers, this needs onMapReady to have run.
     */
    private fun clearMapMarkers() = map.clear()

    /**
     * Works only while the view exists. The swipe refresh is disabled until the isApiSuccess
     * observer re-enables it. Nothing is fetched when orderId is null.
     */
    fun fetchOrderDetailsData() {
        view?.let {
            binding?.swipeRefreshLayout?.apply {
                isRefreshing = false
                isEnabled = false
            }
            orderId?.let {
                orderViewModel.fetchOrderDetails(it)
            }
        }
    }

    /**
     * The view model turns the error text into a triple: title, message, and whether a retry is
     * offered. The retry button appears only when the third value is true. Dismissing leaves the
     * screen when no data has been loaded into the UI yet. A null triple shows nothing.
     */
    private fun showApiErrorAlertDialog() {
        orderViewModel.getOSSErrorMessageDetails(
            getPopUpErrorString(
                orderViewModel.orderDetailsErrorResponse?.message,
                orderViewModel.orderDetailsErrorResponse?.errorCode
            )
        )?.apply {
            displayError(this.first, this.second,
                if (this.third) DialogInterface.OnClickListener { _, _ -> fetchOrderDetailsData() } else null,
                { dialog, _ ->
                    dialog.dismiss()
                    if (!orderViewModel.isDataLoadedToUi) gotoPreviousScreen()
                }, Gravity.CENTER)
        }
    }

    /**
     * The binding is released before super so that nothing keeps the destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * On becoming visible again, a leftover BACK_PRESS_FROM_CHAT_ITEM_DETAILS value is removed,
     * focus returns to the back button and the order reloads.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            view?.also {
                Navigation.findNavController(it).currentBackStackEntry?.apply {
                    savedStateHandle.remove<Boolean>(
                        "BACK_PRESS_FROM_CHAT_ITEM_DETAILS"
                    )
                }
            }
            focusToBackButton()
            fetchOrderDetailsData()
        }
    }

    /**
     * Only with accessibility enabled, checked with the app context from the Settings singleton.
     * The toolbar's first child, the navigation button, gets input and accessibility focus in a
     * posted runnable. Exceptions while reaching that child are caught and ignored.
     */
    private fun focusToBackButton() {
        Settings.GetSingltone().getAppContext()?.let { context ->
            if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
                binding?.also {
                    try {
                        (it.tbOrderDetail as ViewGroup).get(0).also { v ->
                            v.post {
                                v.requestFocus()
                                v.performAccessibilityAction(
                                    AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun gotoPreviousScreen() {
        (requireActivity() as MainActivity).onBackPressed()
    }

    private fun callDriver() {
        // Opens the dialer with the view model's driver number, and only while a context exists.
        context?.let {
            Util.openDefaultCallDialer(it, orderViewModel.driverPhoneNumber)
        }
    }

    private fun navigateToUpdatePayment(url: String) {
        contextWithNullCheck { val context = this
            UtilApp.openUpdatePaymentInformation(url, context)
        }
    }

    private fun initiateReorderAddItemsToCart() {
        // A reorder retry does nothing when orderId is null.
        orderId?.let {
            orderViewModel.reorderAddItemsToCart(it)
        }
    }

    /**
     * The chat bot is loaded into R.id.fragment_container of the activity's fragment manager, and
     * only when the host is MainActivity.
     */
    private fun openChat() {
        (activity as? MainActivity)?.let { fragmentActivity ->
            fragmentActivity.supportFragmentManager?.loadChatBot(
                R.id.fragment_container
            )
        }
    }

    private fun navToPastPurchase() {
        // Walks up three parents; requireParentFragment throws when that level has none. The
        // static selectBuyItAgain flag is set before the tab switch, so it is already true when
        // the my-items tab is selected.
        parentFragment?.let { parent ->
            parent.parentFragment?.requireParentFragment()?.let { grandParent ->
                if (grandParent is DashBoardFragment) {
                    MyItemsFragment.selectBuyItAgain = true
                    grandParent.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
                }
            }
        }
    }

    private fun openTrackOrderListFragment() {
        //send analytics here for track order click
        orderViewModel.trackTrackOrderAction()
        // The full tracking list goes along as a parcelable array, and the seller id is added only
        // when it is not empty.
        navigateSafely(
            R.id.actionNavigateToTrackOrdersScreen, Bundle().apply {
                putParcelableArray(
                    "TRACKING_ORDERS_LIST",
                    orderViewModel.trackingOrderList().toTypedArray()
                )
                if (orderViewModel.sellerId
                        .isNotEmpty()
                ) putString("TRACK_ORDER_SELLER_ID", orderViewModel.sellerId)
            }
        )
    }

    private fun createBagPreferenceLayout() {
        // Puts Compose content into the two layouts: the banner with the BYOB title and the BYOB
        // tile.
        binding?.layoutOrderDetailsNewUi?.layoutBagPreference?.setContent {
            BannerLayout(R.string.byob_banner_title)
        }
        binding?.layoutOrderDetailsNewUi?.layoutBYOBTile?.setContent {
            BYOBTile()
        }
    }

    private fun openMoreOptionListFragment() {
        // No navigation when the view model has no more-option items.
        if (orderViewModel.moreSectionItemList().isEmpty()) {
            return
        }
        navigateSafely(
            R.id.actionNavigateToMoreOptionScreen, bundleOf(
                Pair(
                    "ORDER_DETAILS_MORE_OPTION_LIST",
                    orderViewModel.moreSectionItemList().toTypedArray()
                )
            )
        )
    }

    /**
     * Builds the same bundle as the review-substitution navigation, with the same side effects,
     * and shows the screen as a dialog on the child fragment manager under a fixed tag.
     */
    fun showCASBottomSheet() {
        val reviewSubstitutionsFragment = ReviewSubstitutionsFragment.getInstance().apply {
            arguments = getReviewSubsBundle(null, orderViewModel.isFromHome)
        }
        reviewSubstitutionsFragment.show(childFragmentManager, "ReviewSubstitutionsFragment")
    }

    /**
     * These modal-value overrides all return empty strings.
     */
    override fun getModalViewAction(): String = ""

    override fun getModalViewValue(): String = ""

    override fun getModalDownloadValue(): String = ""

    override fun getModalCancelValue(): String = ""

    override fun getModalOpenValue(): String = ""

    override fun getModalClickAction(): String = ""

}
