package com.gg.uma.feature.orderdetail.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.gg.uma.feature.orderhistory.model.LiveOrderDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderDetailsViewModel(
    private val orderRepository: OrderRepository,
    private val orderDetailsUseCaseImpl: OrderDetailsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper,
) : BaseViewModel(), AltPickupPersonUiState,
    ImageLoadedListener {
        private var liveTrackingJob: Job? = null

    private lateinit var navArgumentsForAnalytics: HashMap<DataKeys, Any>

        fun navigateFromRealTimeSubsDeeplink(bundle: Bundle?) {
            when {
                // The branches are checked in order and only the first match navigates. If the
                // response, data or client is missing, both comparisons with false fail and
                // nothing happens.
                getOrderDetailsResponse().value
                    ?.data
                    ?.ossClient
                    ?.isApprovedSubsEnabled() == false &&
                    getOrderDetailsResponse().value
                        ?.data
                        ?.ossClient
                        ?.event
                        ?.isPrePickEvent() == false -> {
                    getScreenNavigationLiveData().value =
                        ScreenNavigation(3033, bundle)
                }

                // This is reached only when the first branch did not match, so approved subs are
                // enabled or the event is pre-pick here.
                getOrderDetailsResponse().value
                    ?.data
                    ?.ossClient
                    ?.event
                    ?.isPrePickEvent() == false &&
                    getOrderDetailsResponse().value
                        ?.data
                        ?.ossClient
                        ?.event
                        ?.isPickingEvent() == false -> {
                    getScreenNavigationLiveData().value =
                        ScreenNavigation(3068, bundle)
                }
            }
        }

            /**
             * Both checks must be true, so a missing response or event gives false.
             */
            @get:Bindable
            val dugArrivalV2Enabled: Boolean
                get() = getOrderDetailsResponse().value?.data?.ossClient?.isDUGArrivalEnabled() == true &&
                        getOrderDetailsResponse().value?.data?.ossClient?.event?.isDugArrivalFlowEvent() == true

        /**
         * Returns false for a null order. It needs a packed, pickup-ready or driver-delay event,
         * plus either a requested substitution or out-of-stock items for an order whose CAS has
         * not been shown yet.
         */
        fun shouldShowCas(
            orderDetails: OrderDetailsObject?
        ): Boolean =
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
                val isCorrectEvent = (
                    orderDetails
                    ?.ossClient
                    ?.event == OrderDetailsObject.Event.PACKED
                        ) ||
                        (
                        orderDetails
                        ?.ossClient
                        ?.event == OrderDetailsObject.Event.PICKUP_READY
                            ) ||
                         (
                        orderDetails
                        ?.ossClient
                        ?.event == OrderDetailsObject.Event.DRIVER_DELAY_ALERT
                            )

                val hasPendingRequestItems =
                    orderDetails
                        ?.replacedItems
                        ?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED }

                // Any non-null out-of-stock list counts here, even an empty one.
                val shouldShowCasBasedOnOOS =
                    (orderDetails?.outOfStockItems != null)
                            && casSharedPrefWrapper.wasCasShownBefore(
                        orderDetails.ossClient?.orderNumber,
                    ) == false

                isCorrectEvent && (hasPendingRequestItems == true || shouldShowCasBasedOnOOS)
            } else {
                false
            }

            fun handleReviewSubNav(
                bundle: Bundle?,
                fromHome: Boolean?
            ) {
                // The bundle is changed only when reviewSubNav is true. navArgumentsForAnalytics
                // must be set before any branch that reads it, or the lateinit access throws.
                if ((bundle != null) && bundle.getBoolean("reviewSubNav")) {
                    when (bundle.getString("order_event")) {
                        // Without an order event the bundle is left as it is
                        null -> {}

                        OrderHistoryObject.Event.PICKUP_READY.toString() -> {
                            // From the home page a fixed tag for this event is used; otherwise the
                            // saved nav value is used if it is a String.
                            if (fromHome == true) {
                                bundle.putString("reviewSubNav","cta:orders|order-details|substitutions-review|button|pickup-ready:wismo-review-items")
                            } else {
                                (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
                                    bundle.putString("reviewSubNav", it)
                                }
                            }
                        }

                        OrderHistoryObject.Event.PACKED.toString() -> {
                            if (fromHome == true) {
                                bundle.putString("reviewSubNav","cta:orders|order-details|substitutions-review|button|ready-for-delivery:wismo-review-items")
                            } else {
                                (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
                                    bundle.putString("reviewSubNav", it)
                                }
                            }
                        }

                        else -> {
                            (navArgumentsForAnalytics[DataKeys.NAV] as? String)?.let {
                                bundle.putString("reviewSubNav", it)
                            }
                        }
                    }

                    // from_home_page is written only when fromHome is known.
                    fromHome?.let {
                        bundle.putBoolean("from_home_page", it)
                    }
                }
            }

            fun trackPushAnalytics(
                campaign: String?,
                orderId: String?
            ) {
                // Nothing is tracked without a campaign, so campaignID is never null below.
                campaign?.let {
                    val map = HashMap<DataKeys, Any>()
                    val campaignID = formatCampaignId(campaign)
                    map[DataKeys.PUSH_CAMPAIGN] = campaignID.toString()
                    // A null orderId is sent as the text "null".
                    map[DataKeys.ORDER_ID] = orderId.toString()
                    map[DataKeys.ACTION] = "deepLink"
                    AnalyticsReporter.trackState(AnalyticsScreen.VIEW_ORDER_DETAILS_SCREEN_LANDING, map)
                    ServerSideTagAgent.trackState(
                        ServerSideTrackingHelper.generateUAEContextDataForCmpIdDeepLink(campaignID.toString()),
                    )
                }
            }

            /**
             * Drops the last two underscore-separated parts, e.g. "spring_sale_01_x" becomes
             * "spring_sale". With two or fewer parts the result is empty; null gives null.
             */
            fun formatCampaignId(
                campaign: String?
            ): String? {
                campaign?.let {
                    val split = campaign.split('_')
                    return split.dropLast(2).joinToString("_")
                }
                return null
            }

                /**
                 * Polls only when the live-map flag is on, the map is embedded and the event is
                 * one of the four in-transit ones.
                 */
                private fun shouldPollLiveTracking(
                    ossClient: OrderDetailsObject.OSSClient,
                ): Boolean =
                    UtilFeatureFlagRetriever.isLiveMapUpdateEnabled() &&
                            ossClient.isMapEmbedded() == true &&
                            (
                                    ossClient.event == OrderDetailsObject.Event.DELIVERY_ON_THE_WAY ||
                                            ossClient.event == OrderDetailsObject.Event.DRIVER_DELAY_ALERT ||
                                            ossClient.event == OrderDetailsObject.Event.ENROUTE_TO_PICKUP ||
                                            ossClient.event == OrderDetailsObject.Event.BEHIND_SCHEDULE
                                    )

                // Polls live tracking every 30 seconds; reloads the full order details once the status changes
                private fun fetchLiveTrackingOrderDetailsWithTimer(orderNumber: String) {
                    // Cancelling any earlier loop first means only one poll runs per view model,
                    // even when this is called again for another order.
                    liveTrackingJob?.cancel()
                    // These locals belong to this loop only, so a restarted poll begins again with
                    // a first pass that always applies its data.
                    var previousStatus: String? = null
                    var isFirstLoop = true
                    liveTrackingJob =
                        viewModelScope.launch(Dispatchers.IO) {
                            while (isActive) {
                                // The wait comes before the request, so the first live update
                                // lands 30 seconds after the loop starts.
                                delay(30000L)
                                val trackingResponse =
                                    orderDetailsUseCaseImpl.getLiveTrackingOrderDetails(orderNumber)
                                // A failed or empty response changes nothing, and previousStatus
                                // keeps the last status that was seen.
                                if (trackingResponse.status == Status.SUCCESS) {
                                    val trackingData = trackingResponse.data
                                    trackingData?.let { data ->
                                        val newStatus = data.liveOrderDetails?.orderDetails?.status
                                        // An unchanged status only refreshes the live data on the
                                        // main thread; a changed one reloads the whole order
                                        // instead.
                                        if (isFirstLoop || newStatus == previousStatus) {
                                            withContext(Dispatchers.Main) {
                                                updateLiveTrackingData(data)
                                            }
                                        } else {
                                            fetchOrderDetails(orderNumber)
                                        }
                                        // These are set after both branches, so the status that
                                        // caused a reload becomes the one later polls compare
                                        // against.
                                        isFirstLoop = false
                                        previousStatus = newStatus
                                    }
                                }
                            }
                        }
                }

                /**
                 * A null argument gives coordinates whose fields are all null.
                 */
                fun mapLiveOrderDetailsToCoordinates(liveOrderDetails: LiveOrderDetails?): Coordinates =
                    Coordinates(
                        chainLng = liveOrderDetails?.storeDetails?.longitude,
                        chainLat = liveOrderDetails?.storeDetails?.latitude,
                        consumerLat = liveOrderDetails?.consumerDetails?.latitude,
                        consumerLng = liveOrderDetails?.consumerDetails?.longitude,
                        driverLat = liveOrderDetails?.driverDetails?.latitude,
                        driverLng = liveOrderDetails?.driverDetails?.longitude,
                        deliveredLat = liveOrderDetails?.deliveryDetails?.deliveredLatitude,
                        deliveredLng = liveOrderDetails?.deliveryDetails?.deliveredLongitude,
                    )

                fun shouldNavigateToLiveUpdateYourOrder(): Boolean {
                    if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()) {
                        // The receiver may be null, which makes both checks false.
                        with(getOrderDetailsResponse().value?.data){
                            return this?.ossClient?.event?.isPickingEvent() == true &&
                                    this?.enableLiveOrderUpdates == true
                        }
                    }
                    return false
                }

                fun getSearchContainerActionId() : Int {
                    return if(orderRepository.userPreferences().isAskAnythingAIEnabled())
                        R.id.action_orderDetailsFragment_to_searchWithAskAiFragment
                    else R.id.action_orderDetailsFragment_to_searchContainer
                }
        }
