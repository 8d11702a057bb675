package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject.Event
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.altPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.fromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener,
    ProductListResultsListener, StickyBannerListener {

    private lateinit var homeViewModel: HomeViewModel

    /**
     * Handles click events for "See All" actions.
     *
     * @param dataModel The model associated with the click event.
     */
    override fun onClick(dataModel: Any) {
        handleSeeAllClick(dataModel)
    }


    /**
     * Sets the clipped state of a coupon view.
     *
     * @param view The view to be updated.
     * @param clipped The clipped state.
     */
    private fun setCouponClipped(view: View?, clipped: Boolean) {
        if (view != null) {
            when {
                view is ClipButtonV2 -> {
                    // The animation and tooltip only run on a change from unclipped, so clicking
                    // an already clipped button replays neither.
                    if (!view.clipped) {
                        view.setShowDrawableAnimation(clipped)
                        clipDealForTooltip(view)
                    }

                    val loginPreferences = LoginPreferences(view.context)
                    // Guests still see the animation, but the button only shows as clipped for a
                    // logged-in user.
                    if (loginPreferences.isLoggedIn()) {
                        view.clipped = clipped
                    }
                }
                view is BonusPathActivateButton -> {
                    if (!view.clipped) {
                        view.setShowDrawableAnimation(clipped)
                        clipDealForTooltip(view)
                    }

                    val loginPreferences = LoginPreferences(view.context)
                    if (loginPreferences.isLoggedIn()) {
                        view.clipped = clipped
                    }
                }
                view.id == R.id.btn_clip_deal_parent -> {
                    // A view with this id that is not a FrameLayout is ignored without a log.
                    val layout = if (view is FrameLayout) view else null
                    layout?.findViewById<ClipButtonV2>(R.id.btn_clip_deal)?.let {
                        if (!it.clipped) {
                            it.setShowDrawableAnimation(clipped)
                            clipDealForTooltip(it)
                        }
                        // Unlike the button branches above, this sets the clipped state without
                        // checking login.
                        it.clipped = clipped
                    }
                }
                view.id == R.id.backgroundViewClip -> {
                    val parent = view.parent
                    // Nothing happens if the parent is not a ConstraintLayout or holds no
                    // btn_clip_deal_new.
                    val parentView = parent as? ConstraintLayout
                    parentView?.findViewById<ClipButtonV2>(R.id.btn_clip_deal_new)?.let {
                        it.clipped = clipped
                    }
                }
                else -> {
                    // A null view skips the whole when block without logging; only a non-null view
                    // of an unknown kind reaches this log.
                    LogAdapter.debug(HomeViewModel.javaClass.simpleName, "View ID is not found for CLIP_DEAL_TAG")
                }
            }
        }
    }

    /**
     * Handles the click action for the order status.
     *
     * @param model The order status model.
     */
    private fun handleOrderStatusClickAction(model: OrderHistoryInProgressOrdersModel) {
        // The model is stored before any branch, so it is set even when a later branch returns
        // early or navigates nowhere.
        homeViewModel.setOrderHistoryInProgressOrderModel(model)
        // A subscribe-and-save order with no order number has no order details to open, so it goes
        // to the partner webview and skips all event handling.
        if (model.isSnsOrder && model.orderNumber.isNullOrEmpty()) {
            PartnerWebviewHelper.createPartnerWebview(
                Constants.Partner.SCHEDULE_SAVE, false, false, null, false, false, false, null, null, true
            )
            return
        }

        // If adding items to an existing order is enabled, navigate to Search with askAI if enabled, else navigate to Search.
        if (model.isOrderAmendPhase2AddItemsEnabled) {
            if (userPreferences.isAskAnythingAIEnabled()) navigateSafely(R.id.action_homeFragment_to_searchWithAskAiFragment) else {
                navigateSafely(R.id.action_homeFragment_to_searchContainer)
            }
            return
        }

        when (model.event) {
            Event.DELAYED -> {
                // A missing store number is passed on as an empty string.
                handleRescheduleOrder(model.orderNumber, model.storeNumber ?: "")
            }
            Event.STAGING, Event.READY_FOR_PICK_UP -> {
                if (homeViewModel.shouldShowCasScreenAutomaticallyPickupReadyEvent(model)) {
                    val currentStatusCtaNav = model.orderStatusNav
                    val shouldLogAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                    navigateToOrderDetails(
                        orderNumber = model.orderNumber,
                        stored = model.storeNumber,
                        fromHome = true,
                        serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = currentStatusCtaNav, shouldLogOrderDetailsAnalytics = shouldLogAnalytics
                    )
                } else {
                    // The deep-link state is cleared so the arrival flow starts as a tap from home
                    // and not from an alternate pickup deep link.
                    fromAltPickupCheckInEmailDeeplink = false
                    // postValue is only called when the value is true, so observers get no
                    // redundant false. The value changes later on the main thread, while
                    // isAltPickupFormFragment below changes at once.
                    if (altPickupFormDestinationFromDeepLink.value == true) {
                        altPickupFormDestinationFromDeepLink
                            .postValue(false)
                    }
                    isAltPickupFormFragment.value = false
                    homeViewModel.setComingFromDeepLinking(false)
                    homeViewModel.startDugArrivalFlow(model.isDugArrivalEnabled == true)
                }
                // Non-marketplace orders report a fixed seller id. Marketplace orders report the
                // seller's id, which may be null.
                val analyticsData = hashMapOf<DataKeys, Any?>(
                    DataKeys.SELLER_ID to if (model.isMarketplace == true) model.seller?.sellerId else "11111111"
                )
                // The order id is only added when it is present, so a null order number leaves the
                // key out of the map.
                model.orderNumber?.let { analyticsData[DataKeys.ORDER_ID] = it }
                // The check-in action is tracked on both paths, whether order details opened or
                // the arrival flow started.
                OrdersAnalytics.trackActionOrders("home|check-in", analyticsData)
            }
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_SHOPPERED,
            Event.VEHICLE_LOOK_UP_EVENT,
            Event.NOTIFICATION_SENT_FOR_LOCKER_PICK_UP,
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_ARRIVED_IN_STORE,
            Event.HANDOFF_COLLECTED,
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_ON_THE_WAY,
            Event.NOTIFICATION_SENT_FOR_CUSTOMER_ARRIVED_CURBSIDE -> {
                // Without the live activity flag, HANDOFF_COLLECTED does nothing; the other pickup
                // notification events still go on.
                if(!UtilFeatureFlagRetriever.isDugLiveActivityEnabled() && model.event == Event.HANDOFF_COLLECTED){
                    return
                }
                if (homeViewModel.dugArrivalV2Enabled(model)) {
                    fromAltPickupCheckInEmailDeeplink = false
                    if (altPickupFormDestinationFromDeepLink.value == true) {
                        altPickupFormDestinationFromDeepLink
                            .postValue(false)
                    }
                    isAltPickupFormFragment.value = false
                    homeViewModel.setComingFromDeepLinking(false)
                    homeViewModel.startDugArrivalFlow(model.isDugArrivalEnabled == true)
                }
                return
        }

            Event.PAYMENT_COMPLETED_RECEIVED -> {
                // If there is no progress data, or hasPaymentUrl is not true, the tap does
                // nothing.
                model.progressModelData?.let { orderProgressDetailsModel ->
                    if (orderProgressDetailsModel.hasPaymentUrl == true) {
                        Util.openUrl(
                            Settings.GetSingltone().appContext,
                            orderProgressDetailsModel.paymentUrl, true
                        )
                    }
                }
            }
            // PACKED and SHOPPED open the CAS screen when it applies. Otherwise they open edit
            // order or order details, but only when the arrival flow is off; with it on, the tap
            // does nothing.
            Event.PACKED, Event.SHOPPED -> {
                if (homeViewModel.shouldShowCasScreenAutomaticallyPackedEvent(model)) {
                    val currentStatusCtaNav = homeViewModel.getOrderStatusCtaNav(model)
                    val shouldLogAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                    navigateToOrderDetails(
                        orderNumber = model.orderNumber,
                        stored = model.storeNumber,
                        fromHome = true,
                        serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = currentStatusCtaNav, shouldLogOrderDetailsAnalytics = shouldLogAnalytics
                    )
                } else if (!homeViewModel.isDugArrivalFlowEnabled(model)) {
                    // The edit order screen reads the whole model from the "data_model" key.
                    if (model.isEditOrderButtonClickable == true) navigateToEditOrder(Bundle().apply { putParcelable("data_model", model) }, true) else {
                        navigateToOrderDetails(
                            orderNumber = model.orderNumber,
                            stored = model.storeNumber,
                            fromHome = true,
                            serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = model.orderStatusNav,
                            shouldLogOrderDetailsAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                        )
                    }
                }
            }
            else -> {
                // Events not listed above open order details with review subs only when the
                // substitution flag is on and the event qualifies.
                if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() && showReviewSubsForRealTime(model)) {
                        val currentStatusCtaNav = homeViewModel.getOrderStatusCtaNav(model)
                        val shouldLogAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model)
                        navigateToOrderDetails(
                            orderNumber = model.orderNumber,
                            stored = model.storeNumber,
                            fromHome = true,
                            serviceType = model.serviceType, autoShowReviewSubs = true, addOrderStatusCtaNav = currentStatusCtaNav, shouldLogOrderDetailsAnalytics = shouldLogAnalytics)
                    } else if (!homeViewModel.isDugArrivalFlowEnabled(model)) {
                        if (model.isEditOrderButtonClickable == true) {
                            navigateToEditOrder(
                                Bundle().apply { putParcelable("data_model", model) },
                                true
                            )
                        } else {
                            // A null isIsmMto or isMarketplace makes this false, because both must
                            // be exactly false.
                            val isRealTimeSubWismo = model.isIsmMto == false && model.isMarketplace == false &&
                                    !model.isWineOrder
                            navigateToOrderDetails(
                                orderNumber = model.orderNumber,
                                stored = model.storeNumber,
                                fromHome = true,
                                serviceType = model.serviceType, autoShowReviewSubs = true,
                                addOrderStatusCtaNav = homeViewModel.getOrderStatusCtaNav(model), shouldLogOrderDetailsAnalytics = homeViewModel.shouldLogOrderDetailsAnalytics(model), checkForRealTimeSubWismoAction = isRealTimeSubWismo
                            )
                        }
                    }
            }

        }
    }

    /**
     * Checks if the real-time substitution order details screen should be shown.
     *
     * @param model The order status model.
     * @return `true` if it should be shown, `false` otherwise.
     */
    private fun showReviewSubsForRealTime(model: OrderHistoryInProgressOrdersModel): Boolean {
        // Each event group checks its own flag. A null flag counts as false, and any other event
        // never auto-shows review subs.
        return when (model.event) {
            Event.READY_FOR_PICK_UP, Event.PACKED -> {
                model.isApprovedSubsEnabled == true
            }
            Event.RECEIVED, Event.ACCEPTED, Event.SHOPPING_STARTED -> {
                model.isRealTimeSub == true
            }
            Event.OUT_FOR_DELIVERY, Event.DELIVERED -> {
                // Delivery events need the all-delivery-events flag and the same CAS check used
                // for packed orders.
                UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() &&
                        homeViewModel.shouldShowCasScreenAutomaticallyPackedEvent(model)
            }
            else -> false
        }
    }

    /**
     * Navigates to the order details screen.
     *
     * @param orderNumber The order number.
     * @param stored The store number.
     * @param fromHome `true` if navigation is from the home screen, `false` otherwise.
     * @param serviceType The service type.
     * @param isDeeplink `true` if navigation is from a deep link, `false` otherwise.
     */
    fun navigateToOrderDetails(
        orderNumber: String?, stored: String? = null, fromHome: Boolean, serviceType: String? = null, isDeeplink: Boolean = false,
        autoShowReviewSubs: Boolean = false, addOrderStatusCtaNav: String = "",
        shouldLogOrderDetailsAnalytics: Boolean = true , checkForRealTimeSubWismoAction: Boolean = false
    ) {
        val bundle = Bundle()
        bundle.putString("order_number", orderNumber)
        bundle.putString("order_store_number", stored)
        bundle.putBoolean("from_home_page", fromHome)
        bundle.putString("service_type", serviceType)
        // Every navigation through this method marks the screen as opened from view order details,
        // including deep links.
        bundle.putBoolean("IS_FROM_VIEW_ORDER_DETAILS", true)
        bundle.putBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", isDeeplink)
        bundle.putBoolean("showReviewSubs", autoShowReviewSubs)
        // An empty CTA nav falls back to "home|view-details", so callers that pass nothing still
        // get a nav value.
        bundle.putString("NAV", addOrderStatusCtaNav.ifEmpty { "home|view-details" })
        // Analytics are always logged when review subs are not auto-shown, so
        // shouldLogOrderDetailsAnalytics only matters when autoShowReviewSubs is true.
        bundle.putBoolean("shouldLogAnalytics", if(!autoShowReviewSubs) true else shouldLogOrderDetailsAnalytics)
        bundle.putBoolean("real_time_sub_home_cta_action", checkForRealTimeSubWismoAction)
        navigateSafely(R.id.action_homeFragment_to_orderDetailContainer, bundle)
    }

}
