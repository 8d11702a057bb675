/*
 * Turns order-history responses into the rows of the home order carousel, and also builds slot and
 * flash-delivery text from the stored delivery preferences. There are two input shapes:
 * OrderHistoryObject, which holds OrderHistoryItemDetails, and ActiveOrderHistory, which holds
 * ActiveOrderHistoryObject. Each shape has its own parallel set of methods, and the two sets share
 * no code. A carousel call maps each chosen order into OrderHistoryInProgressOrdersModel through
 * the per-order helpers for button title, check-in state, track-order link and progress data, then
 * marks the last row. Feature flags and preferences are read at the moment of each call, so
 * mapping the same response again can give different rows if a flag or stored value has changed.
 */
package com.gg.uma.feature.dashboard.ordersummary.datamapper

import android.content.Context
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistory
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryItemDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Date
import java.util.Locale

/**
 * Holds no mutable state of its own. The context is used to resolve string resources. The
 * preference objects are read on each call, and the CAS wrapper is asked per order number whether
 * CAS was shown before.
 */
class OrderStatusDataMapper(
    private val context: Context,
    private val orderPreferences : OrderPreferences,
    private val deliveryTypePreferences : DeliveryTypePreferences,
    private val bannerDisclaimerPreferences : BannerDisclaimerPreferences,
    private val casSharedPrefWrapper : CasSharedPrefWrapper
) {

    /**
     * Returns null when either argument is null, when the order list is null, or when no order
     * number matches. Matching uses exact string equality, so if two orders share a number, only
     * the first one is mapped.
     */
    fun getDugArrivalOrderData(dugArrivalOrderId: String?, orderHistory: OrderHistoryObject?): OrderHistoryInProgressOrdersModel? {
        if (dugArrivalOrderId == null || orderHistory == null) return null

        val value = orderHistory.orders?.firstOrNull {
            //Taking first item which matching orderId
            it != null && it.orderNumber == dugArrivalOrderId
        }?.let {
            // Edit is clickable only when isEditEligible is true, and in addition either the event
            // supports editing or the phase-zero amends flag is on. For example, an eligible order
            // whose event has no edit support is still clickable while that flag is on.
            val isEditSupported = it.eventValue.isEditSupported
            // In this row, a missing total becomes 0.0 and a null or empty statusValue gives
            // progress 0. The map is embedded only for "delivery" orders, in any letter case.
            // isRescheduleFlow is the inverse of the check-in test. Track order shows only when
            // the event allows it and a non-empty link exists.
            OrderHistoryInProgressOrdersModel(
                orderDate = it.orderDate,
                orderNumber = it.orderNumber,
                fulfillmentOrderNumber = it.fulfillmentOrderNumber,
                storeNumber = it.storeNumber,
                serviceType = it.serviceType,
                orderTotal = it.orderTotal?.toDouble() ?: 0.0,
                itemExpanded = true,
                progressModelData = getOrderStatusModelData(it),
                fulfillmentType = it.fulfillmentType,
                banner = it.banner,
                slotStartTime = it.slotStartTimeOnly,
                slotEndTime = it.slotEndTimeOnly,
                isEditOrderButtonClickable = (isEditSupported == true || UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) && it.isEditEligible == true,
                isSnapV2Order = it.isSnapEbt2Order(),
                isMapEmbedded = it.isMapEmbedded == true && it.fulfillmentType?.equals("delivery", ignoreCase = true) == true,
                coordinates = it.coordinates,
                resCheckButtonTitle = getResCheckButtonTitle(it),
                isRescheduleFlow = !isDugArrivalFlowActive(it),
                displayStatus = it.getFormattedDisplayStatus(context),
                progress = if(!it.statusValue.isNullOrEmpty()) it.statusValue.toInt() else 0,
                color = it.statusColor ?: "",
                title = it.mobileHomeStatus,
                event = it.event,
                isDugArrivalEnabled = it.isDUGArrivalEnabled,
                showTrackOrder = showTrackOrderText(it) && trackOrderUrlText(it).isNotEmpty(),
                trackOrderUrl = trackOrderUrlText(it),
                isMarketplace = it.isMarketPlace,
                seller = it.seller,
                isApprovedSubsEnabled = it.isApprovedSubsEnabled,
                hasOutOfStock = it.hasOutOfStock,
                wasCasAlreadyShown = casSharedPrefWrapper.wasCasShownBefore(it.orderNumber),
                serviceLevel = it.serviceLevel.orEmpty(),
                isIsmMto = it.isIsmMto,
                tenderType = it.tenderType,
                isWineOrder = it.isWine ?: false
            )
        }

        return value
    }

    /**
     * Same lookup as getDugArrivalOrderData, but over the active-order shape. Here the fulfillment
     * type comes from serviceType, the title is the first displayMessage entry, and the seller is
     * marketPlaceSeller. No order total or coordinates are set, so the model keeps whatever it
     * uses for them when they are not passed.
     */
    fun getDugArrivalOrderDataForActiveOrder(dugArrivalOrderId: String?, orderHistory: ActiveOrderHistory?): OrderHistoryInProgressOrdersModel? {
        if (dugArrivalOrderId == null || orderHistory == null) return null
        val value = orderHistory.orderDetails?.firstOrNull {
            //Taking first item which matching orderId
            it != null && it.orderNumber == dugArrivalOrderId
        }?.let {
            val isEditSupported = it.eventValue.isEditSupported
            OrderHistoryInProgressOrdersModel(
                orderDate = it.orderDate,
                orderNumber = it.orderNumber,
                fulfillmentOrderNumber = it.fulfillmentOrderNumber,
                storeNumber = it.storeNumber,
                serviceType = it.serviceType,
                itemExpanded = true,
                progressModelData = getOrderStatusModelDataForActiveOrder(it),
                fulfillmentType = it.serviceType,
                banner = it.banner,
                slotStartTime = it.slotStartTimeOnly,
                slotEndTime = it.slotEndTimeOnly,
                isEditOrderButtonClickable = (isEditSupported == true || UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) && it.isEditEligible == true,
                isSnapV2Order = it.isSnapEbt2Order(),
                isMapEmbedded = it.mapEmbedded == true && it.serviceType?.equals("delivery", ignoreCase = true) == true,
                resCheckButtonTitle = getResCheckButtonTitleForActiveOrder(it),
                isRescheduleFlow = !isDugArrivalFlowActiveForActiveOrder(it),
                displayStatus = it.getFormattedDisplayStatus(context),
                progress = if(!it.statusValue.isNullOrEmpty()) it.statusValue.toInt() else 0,
                color = it.statusColor.orEmpty(),
                title = it.displayMessage?.firstOrNull(),
                event = it.event,
                isDugArrivalEnabled = it.isDUGArrivalEnabled,
                showTrackOrder = showTrackOrderTextForActiveOrder(it) && trackOrderUrlTextForActiveOrder(it).isNotEmpty(),
                trackOrderUrl = trackOrderUrlTextForActiveOrder(it),
                isMarketplace = it.isMarketplace,
                seller = it.marketPlaceSeller,
                isApprovedSubsEnabled = it.isApprovedSubsEnabled,
                hasOutOfStock = it.hasOutOfStock,
                wasCasAlreadyShown = casSharedPrefWrapper.wasCasShownBefore(it.orderNumber),
                serviceLevel = it.serviceLevel.orEmpty(),
                isIsmMto = it.isIsmMto,
                tenderType = it.tenderType,
                isWineOrder = it.isWine ?: false
            )
        }

        return value
    }

    /**
     * Keeps non-null orders whose isPastOrder is exactly false and whose activeOrder is exactly
     * true, so a null in either field drops the order. It sorts them by deliveryDate parsed as
     * yyyy-MM-dd. A missing or unparsable date sorts as a null key, which comes before any real
     * date. It keeps at most five, and an empty result becomes null rather than an empty list. For
     * example, seven active orders yield the five earliest.
     */
    fun getInProgressOrderItems(orderHistory: OrderHistoryObject?): List<OrderHistoryInProgressOrdersModel>? {
        orderHistory ?: return null
        return orderHistory.orders?.let { orderItems ->
            orderItems.filterNotNull()
                .filter { it.isPastOrder == false && it.activeOrder == true }
                .sortedBy {
                    (it.deliveryDate ?: "").convertToDate("yyyy-MM-dd")?.time
                }.take(5).takeIf { it.isNotEmpty() }?.map {
                    val isEditSupported = it.eventValue.isEditSupported
                    // This row carries more than the single-order lookup does: real-time-sub, chat
                    // history, active-sub and feedback flags, plus the message from
                    // getOrderMessage(0).
                    OrderHistoryInProgressOrdersModel(
                        orderDate = it.orderDate,
                        orderNumber = it.orderNumber,
                        fulfillmentOrderNumber = it.fulfillmentOrderNumber,
                        storeNumber = it.storeNumber,
                        serviceType = it.serviceType,
                        orderTotal = it.orderTotal?.toDouble() ?: 0.0,
                        itemExpanded = true,
                        progressModelData = getOrderStatusModelData(it),
                        fulfillmentType = it.fulfillmentType,
                        banner = it.banner,
                        slotStartTime = it.slotStartTimeOnly,
                        slotEndTime = it.slotEndTimeOnly,
                        isEditOrderButtonClickable = (isEditSupported == true || UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) && it.isEditEligible == true,
                        isSnapV2Order = it.isSnapEbt2Order(),
                        isMapEmbedded = it.isMapEmbedded == true && it.fulfillmentType?.equals("delivery", ignoreCase = true) == true,
                        coordinates = it.coordinates,
                        resCheckButtonTitle = getResCheckButtonTitle(it),
                        isRescheduleFlow = !isDugArrivalFlowActive(it),
                        displayStatus = it.getFormattedDisplayStatus(context),
                        progress = if(!it.statusValue.isNullOrEmpty()) it.statusValue.toInt() else 0,
                        color = it.statusColor ?: "",
                        title = it.mobileHomeStatus,
                        event = it.event,
                        isDugArrivalEnabled = it.isDUGArrivalEnabled,
                        showTrackOrder = showTrackOrderText(it) && trackOrderUrlText(it).isNotEmpty(),
                        trackOrderUrl = trackOrderUrlText(it),
                        isMarketplace = it.isMarketPlace,
                        seller = it.seller,
                        isApprovedSubsEnabled = it.isApprovedSubsEnabled,
                        hasOutOfStock = it.hasOutOfStock,
                        serviceLevel = it.serviceLevel.orEmpty(),
                        isIsmMto = it.isIsmMto,
                        tenderType = it.tenderType,
                        isRealTimeSub = it.isRealTimeSub,
                        isChatHistoryAvailable = it.isChatHistoryAvailable,
                        isActiveSub = it.isActiveSub,
                        messgae = it.getOrderMessage(0),
                        wasCasAlreadyShown = casSharedPrefWrapper.wasCasShownBefore(it.orderNumber),
                        isFeedbackSubmitted = it.isFeedbackSubmitted
                    )
                }
        }?.apply {
            // Flags only the final row so the carousel can treat it differently. This runs after
            // mapping, so the flag lands on the last of the at most five sorted rows.
            this.lastOrNull()?.isLastItem = true
        }
    }

    /**
     * With the Schedule-and-Save flag on, every non-null order is kept as the response ordered it,
     * with no active filter, no sort and no five-row cap. With the flag off, orders must have
     * activeOrder true, are sorted by delivery date, and are capped at five. Neither branch looks
     * at isPastOrder.
     */
    fun getInProgressOrderItemsForActiveOrder(orderHistory: ActiveOrderHistory?): List<OrderHistoryInProgressOrdersModel>? {
        val activeOrderHistoryObjectList: List<ActiveOrderHistoryObject>? = if (UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled()) {
            orderHistory?.orderDetails?.filterNotNull()
        } else {
            orderHistory?.orderDetails
                ?.filterNotNull()?.filter { it.activeOrder == true }
                ?.sortedBy {
                    (it.deliveryDate ?: "").convertToDate("yyyy-MM-dd")?.time
                }
                ?.take(5)
        }
        // A null history, null order list or empty filtered list all return null.
        return if (!activeOrderHistoryObjectList.isNullOrEmpty()) {
            activeOrderHistoryObjectList.map {
                // Compared with the other carousel path, this adds the Schedule-and-Save marker
                // and the phase-two add-items state. Its message is the first displayMessage
                // entry, or an empty string when there is none.
                OrderHistoryInProgressOrdersModel(
                    orderDate = it.orderDate,
                    orderNumber = it.orderNumber,
                    fulfillmentOrderNumber = it.fulfillmentOrderNumber,
                    storeNumber = it.storeNumber,
                    serviceType = it.serviceType,
                    itemExpanded = true,
                    fulfillmentType = it.serviceType,
                    banner = it.banner,
                    slotStartTime = it.slotStartTimeOnly,
                    slotEndTime = it.slotEndTimeOnly,
                    resCheckButtonTitle = getResCheckButtonTitleForActiveOrder(it),
                    displayStatus = it.getFormattedDisplayStatus(context),
                    progress = if (!it.statusValue.isNullOrEmpty()) it.statusValue.toInt() else 0,
                    color = it.statusColor.orEmpty(),
                    event = it.event,
                    isDugArrivalEnabled = it.isDUGArrivalEnabled,
                    isApprovedSubsEnabled = it.isApprovedSubsEnabled,
                    hasOutOfStock = it.hasOutOfStock,
                    serviceLevel = it.serviceLevel.orEmpty(),
                    isIsmMto = it.isIsmMto,
                    isRealTimeSub = it.isRealTimeSub,
                    isActiveSub = it.isActiveSub,
                    wasCasAlreadyShown = casSharedPrefWrapper.wasCasShownBefore(it.orderNumber),
                    seller = it.marketPlaceSeller,
                    isMarketplace = it.isMarketplace,
                    isMapEmbedded = it.mapEmbedded == true && it.serviceType?.equals("delivery", ignoreCase = true) == true,
                    isEditOrderButtonClickable = (it.eventValue.isEditSupported == true || UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) && it.isEditEligible == true,
                    title = it.displayMessage?.firstOrNull(),
                    isRescheduleFlow = !isDugArrivalFlowActiveForActiveOrder(it),
                    tenderType = it.tenderType,
                    showTrackOrder = showTrackOrderTextForActiveOrder(it) && trackOrderUrlTextForActiveOrder(it).isNotEmpty(),
                    trackOrderUrl = trackOrderUrlTextForActiveOrder(it),
                    isSnapV2Order = it.isSnapEbt2Order(),
                    progressModelData = getOrderStatusModelDataForActiveOrder(it),
                    isChatHistoryAvailable = it.isChatHistoryAvailable,
                    isFeedbackSubmitted = it.isFeedbackSubmitted,
                    isScheduleAndSaveOrder = it.isScheduleAndSaveOrder,
                    isOrderAmendPhase2AddItemsEnabled = it.isOrderAmendsPhaseTwoEnabled(),
                    messgae = it.displayMessage?.firstOrNull() ?: ""
                )
            }?.apply {
                // Marks the final row, as the other carousel path does.
                this.lastOrNull()?.isLastItem = true
            }
        } else {
            null
        }
    }

    /**
     * True only for "delivery" in any letter case, and only when the event allows track order. A
     * null event or null fulfillment type gives false.
     */
    fun showTrackOrderText(data: OrderHistoryItemDetails): Boolean {
        if (data.fulfillmentType?.equals("delivery", ignoreCase = true) == true &&
            data.event?.showTrackOrder == true
        ) {
            return true
        }
        return false
    }

    /**
     * Same rule as showTrackOrderText, with the service type read from serviceType.
     */
    fun showTrackOrderTextForActiveOrder(data: ActiveOrderHistoryObject): Boolean {
        if (data.serviceType?.equals("delivery", ignoreCase = true) == true &&
            data.event?.showTrackOrder == true
        ) {
            return true
        }
        return false
    }

    /**
     * Returns the URL of the first page link whose text equals the TRACK_ORDER text. It returns an
     * empty string when the list is null, no link matches, or the matching link has no URL.
     */
    private fun trackOrderUrlText(data: OrderHistoryItemDetails): String {
        return data.ordersPageLinks
            ?.find { it.text == OrderDetailsViewModel.OrderPageLinkText.TRACK_ORDER.text }?.url ?: ""
    }

    /**
     * Same lookup as trackOrderUrlText, for the active-order shape.
     */
    private fun trackOrderUrlTextForActiveOrder(data: ActiveOrderHistoryObject): String {
        return data.ordersPageLinks
            ?.find { it.text == OrderDetailsViewModel.OrderPageLinkText.TRACK_ORDER.text }?.url ?: ""
    }

    /**
     * The check-in flow counts as active either in the V2 flow or in the classic flow. The classic
     * flow needs DUG arrival enabled, an event that supports it and a fulfillment type exactly
     * "DUG". Unlike the delivery checks, the "DUG" comparison is case-sensitive.
     */
    private fun isDugArrivalFlowActive(model: OrderHistoryItemDetails): Boolean {
        if (dugArrivalV2FlowEnabled(model)) return true
        return (model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true && model.fulfillmentType == "DUG")
    }

    private fun isDugArrivalFlowActiveForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        if (dugArrivalV2FlowEnabledForActiveOrder(model)) return true
        return (model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true && model.serviceType == "DUG")
    }

    /**
     * The V2 flow needs DUG arrival enabled, an event flagged as a flow event and a fulfillment
     * type exactly "DUG". A null event gives false.
     */
    private fun dugArrivalV2FlowEnabled(model: OrderHistoryItemDetails): Boolean {
        return ((model.isDUGArrivalEnabled == true) &&
                model.event?.isDugArrivalFlowEvent == true && model.fulfillmentType == "DUG")
    }

    private fun dugArrivalV2FlowEnabledForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        return ((model.isDUGArrivalEnabled == true) &&
                model.event?.isDugArrivalFlowEvent == true && model.serviceType == "DUG")
    }

    /**
     * There are two routes, both gated by the customer-approved-substitution flag. The first route
     * is a delivery order, matched only against uppercase "DELIVERY", that has approved subs and
     * for which CAS was not shown. The second route is a check-in-capable DUG order with approved
     * subs, or with out-of-stock items and CAS not shown. The CAS check counts only an explicit
     * false, so a DUG order with approved subs qualifies even after CAS was shown.
     */
    private fun dugArrivalV2FlowAndReviewSubstitutionsEnabled(model: OrderHistoryItemDetails): Boolean {
        if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() &&
            casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false &&
            model.isApprovedSubsEnabled == true &&
            model.fulfillmentType == "Delivery".uppercase()) {
            return true
        }
        if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() &&
            (model.isApprovedSubsEnabled == true ||
                    (model.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false)) &&
            model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true && model.fulfillmentType == "DUG") {
            return true
        }

        return false
    }

    /**
     * Same two routes as dugArrivalV2FlowAndReviewSubstitutionsEnabled, with the order type read
     * from serviceType.
     */
    private fun dugArrivalV2FlowAndReviewSubstitutionsEnabledForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() &&
            casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false &&
            model.isApprovedSubsEnabled == true &&
            model.serviceType == "Delivery".uppercase()) {
            return true
        }
        if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() &&
            (model.isApprovedSubsEnabled == true ||
                    (model.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false)) &&
            model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true && model.serviceType == "DUG") {
            return true
        }

        return false
    }

    /**
     * The rule depends on the event. During picking, only real-time substitution matters. When the
     * order is ready, packed or has a driver delay, there must be approved subs or out-of-stock
     * items and CAS must not have been shown. Any other event qualifies only if the
     * all-delivery-events flag is on and the event is en route to pickup, behind schedule or on
     * the way, with the same substitution condition. A null event falls into this last branch and
     * fails it.
     */
    private fun shouldShowReviewItems(model: OrderHistoryItemDetails): Boolean {
       return when (model.event) {
            OrderHistoryObject.Event.PICK_START,
            OrderHistoryObject.Event.IN_PROGRESS,
            OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE -> {
                model.isRealTimeSub == true
            }

            OrderHistoryObject.Event.PICKUP_READY,
            OrderHistoryObject.Event.PACKED,
            OrderHistoryObject.Event.DRIVER_DELAY_ALERT-> {
                (model.isApprovedSubsEnabled == true || model.hasOutOfStock == true) &&
                        casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
            }

            else ->
                UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() &&
                        (model.event == OrderHistoryObject.Event.ENROUTE_TO_PICKUP || model.event == OrderHistoryObject.Event.BEHIND_SCHEDULE || model.event == OrderHistoryObject.Event.DELIVERY_ON_THE_WAY) &&
                        (model.isApprovedSubsEnabled == true || model.hasOutOfStock == true) &&
                        casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
        }
    }

    /**
     * Same event rules as shouldShowReviewItems, for the active-order shape.
     */
    private fun shouldShowReviewItemsForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        return when (model.event) {
            OrderHistoryObject.Event.PICK_START,
            OrderHistoryObject.Event.IN_PROGRESS,
            OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE -> {
                model.isRealTimeSub == true
            }

            OrderHistoryObject.Event.PICKUP_READY,
            OrderHistoryObject.Event.PACKED,
            OrderHistoryObject.Event.DRIVER_DELAY_ALERT-> {
                (model.isApprovedSubsEnabled == true || model.hasOutOfStock == true) &&
                        casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
            }

            else ->
                UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() &&
                        (model.event == OrderHistoryObject.Event.ENROUTE_TO_PICKUP || model.event == OrderHistoryObject.Event.BEHIND_SCHEDULE || model.event == OrderHistoryObject.Event.DELIVERY_ON_THE_WAY) &&
                        (model.isApprovedSubsEnabled == true || model.hasOutOfStock == true) &&
                        casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
        }
    }

    /**
     * In the V2 flow, the label is the string resource attached to the event. Otherwise it is the
     * plain check-in label.
     */
    private fun dugArrivalV2FlowButtonText(model: OrderHistoryItemDetails): String {
        return if (dugArrivalV2FlowEnabled(model)) {
            model.event?.dugArrivalFlowButtonText?.let { context.getString(it) }.toString()
        } else {
            context.getString(R.string.check_in)
        }
    }

    private fun dugArrivalV2FlowButtonTextForActiveOrder(model: ActiveOrderHistoryObject): String {
        return if (dugArrivalV2FlowEnabledForActiveOrder(model)) {
            model.event?.dugArrivalFlowButtonText?.let { context.getString(it) }.toString()
        } else {
            context.getString(R.string.check_in)
        }
    }

    /**
     * The branches are tried in order and the first match wins, so their order sets priority. For
     * example, a delivery order at PICK_START with real-time subs and track order allowed shows
     * the review-items label, not track order. Because track order is checked first, a delivery
     * order that is track-order eligible never reaches the review-substitutions label.
     */
    fun getResCheckButtonTitle(model: OrderHistoryItemDetails): String {
        return when {
            shouldShowReviewItems(model) -> {
                context.getString(R.string.review_items_text)
            }

            showTrackOrderText(model) -> {
                context.getString(R.string.track_order_label)
            }

            dugArrivalV2FlowAndReviewSubstitutionsEnabled(model) -> {
                context.getString(R.string.review_substitutions_text)
            }

            isDugArrivalFlowActive(model) -> {
                dugArrivalV2FlowButtonText(model)
            }

            (model.eventValue.isEditSupported == true || UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) && (model.isEditEligible == true) -> {
                context.getString(R.string.edit_cart_label)
            }

            // The reschedule, update and details labels are reached only after every check-in and
            // edit branch has failed.
            model.event == OrderHistoryObject.Event.PENDING_RESCHEDULE -> {
                context.getString(R.string.reschedule)
            }

            model.event == OrderHistoryObject.Event.TENDER_DECLINE -> {
                context.getString(com.dornerel.pharmacy.R.string.update)
            }

            else -> {
                context.getString(R.string.view_order_details)
            }
        }
    }

    /**
     * Same priority as getResCheckButtonTitle, with one branch placed ahead of all the others: a
     * Schedule-and-Save T-minus-five order, or one with phase-two amends, always shows the
     * add-items label, even if it would otherwise qualify for review or track order.
     */
    fun getResCheckButtonTitleForActiveOrder(model: ActiveOrderHistoryObject): String {
        return when {
            model.isSnsTMinusFiveOrder() || model.isOrderAmendsPhaseTwoEnabled() -> {
                context.getString(R.string.add_items_text)
            }
            shouldShowReviewItemsForActiveOrder(model) -> {
                context.getString(R.string.review_items_text)
            }

            showTrackOrderTextForActiveOrder(model) -> {
                context.getString(R.string.track_order_label)
            }

            dugArrivalV2FlowAndReviewSubstitutionsEnabledForActiveOrder(model) -> {
                context.getString(R.string.review_substitutions_text)
            }

            isDugArrivalFlowActiveForActiveOrder(model) -> {
                dugArrivalV2FlowButtonTextForActiveOrder(model)
            }

            (model.eventValue.isEditSupported == true || UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) && (model.isEditEligible == true) -> {
                context.getString(R.string.edit_cart_label)
            }

            model.event == OrderHistoryObject.Event.PENDING_RESCHEDULE -> {
                context.getString(R.string.reschedule)
            }

            model.event == OrderHistoryObject.Event.TENDER_DECLINE -> {
                context.getString(com.dornerel.pharmacy.R.string.update)
            }

            else -> {
                context.getString(R.string.view_order_details)
            }
        }
    }

    /**
     * Carries only payment and MTO data. hasPaymentUrl is true exactly when paymentUrl is
     * non-empty, so the two fields always agree.
     */
    fun getOrderStatusModelData(order: OrderHistoryItemDetails): OrderProgressDetailsModel {
        val eventValue = order.eventValue
        return OrderProgressDetailsModel(
            hasPaymentUrl = order.paymentUrl.isNotEmpty(),
            paymentUrl = order.paymentUrl,
            isMto = order.isIsmMto
        )
    }

    fun getOrderStatusModelDataForActiveOrder(order: ActiveOrderHistoryObject): OrderProgressDetailsModel {
        val eventValue = order.eventValue
        return OrderProgressDetailsModel(
            hasPaymentUrl = order.paymentUrl.isNotEmpty(),
            paymentUrl = order.paymentUrl,
            isMto = order.isIsmMto
        )
    }

    /**
     * Wraps the carousel rows with the carousel view-holder layout. The rows may be null when
     * there are no in-progress orders.
     */
    fun getOrderHistoryUiModel(orderHistory: OrderHistoryObject?): OrderHistoryCarouselUiModel {
        return OrderHistoryCarouselUiModel(
            getInProgressOrderItems(orderHistory),
            uiType = R.layout.viewholder_order_history_carousel
        )
    }

    /**
     * Same wrapper as getOrderHistoryUiModel, built from the active-order rows.
     */
    fun getActiveOrderUiModelForActiveOrder(orderHistory: ActiveOrderHistory?): OrderHistoryCarouselUiModel {
        return OrderHistoryCarouselUiModel(
            getInProgressOrderItemsForActiveOrder(orderHistory),
            uiType = R.layout.viewholder_order_history_carousel
        )
    }

    @JvmOverloads
    fun getReserveSlot(isForShoppingMode : Boolean = false): String {
        // Stays empty unless a stored end date exists, lies after the current time, and a delivery
        // slot is marked selected.
        var reservedSlotText = ""
        try {
            deliveryTypePreferences.endDate?.let { endDate ->
                val slotText = if ((endDate.after(Date()) && deliveryTypePreferences.isDeliverySlotSelected)) {
                    // Shopping mode formats the modify-display delivery time relative to today.
                    // The other mode builds the reserved-slot text from the order preferences.
                    if (isForShoppingMode)
                        DateConversionUtils.getFormattedDateWithToday(orderPreferences.modifyDisplayDeliveryTime)
                    else
                        DateConversionUtils.getReservedTimeSlot(orderPreferences)
                } else ""
                // A null formatter result leaves the text empty instead of storing null.
                slotText?.let { reservedSlotText = it }
            }
        } catch (e: Exception) {
            // Any exception from reading or formatting is logged at debug level only. The method
            // then returns whatever text was set before the failure, which is normally empty.
            LogAdapter.debug(TAG, e.message ?: "No data")
        }
        return reservedSlotText
    }
    /**
     * Minutes until the stored flash delivery slot starts, with the same 30-minute fallback as
     * getTimeDifference.
     */
    fun getFlashSlotAvailableDisplayText(): String {
        return getTimeDifference(orderPreferences.flashDeliverySlotStartTime)
    }

    fun getFlashDUGSlotAvailableDisplayText(): String {
        return getTimeDifference(orderPreferences.flashDugSlotStartTime)
    }

    /**
     * Fills the check-out-by string with the stored display time. It returns empty text when that
     * time is null.
     */
    fun getFlashSlotSelectedDisplayText(): String {
        return  deliveryTypePreferences.getDisplayCheckoutByTimeTS()?.let {
            context.getString(
                R.string.check_out_by,
                it
            )
        }.orEmpty()
    }
    /**
     * Reformats a yyyy-MM-dd'T'HH:mm:ss timestamp into the "h:mm a" pattern for the check-out-by
     * string, so a time part of 14:05:00 reads as 2:05 PM. A null input returns empty text.
     */
    fun getCheckoutByTime(date: String?): String = date?.let {
            context.getString(
                R.string.check_out_by,
                DateConversionUtils.getFormattedDate(
                    date,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "h:mm a",
                    isCleanUpNeeded = false
                )
            )
    }.orEmpty()
    /**
     * Compares the stored slot type string with the enum's string form.
     */
    fun isFlashSlotSelected() = deliveryTypePreferences.getSlotType() == EliteSlotType.FLASH.toString()
    fun isFlashSlotAvailable() = orderPreferences.isFLASHSlotAvailable()
    fun isFlashDUGSlotAvailable() = orderPreferences.isFLASHDUGSlotAvailable()
    /**
     * Parses the start time as UTC, then takes the minute difference to it. A null input, an
     * unparsable input or a non-positive difference all show 30. For example, a difference of 12
     * shows 12 minutes, while -3 or 0 shows 30.
     */
    fun getTimeDifference(date: String?): String = date?.let {
        val flashSlotTime = DateConversionUtils.convertToDateFromUTC(
            date,
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.US
        )
        flashSlotTime?.let {
            DateConversionUtils.diffInMinutes(endDate = it)
        }
    }.run {
        val defaultTime = 30.toLong()
        val time = this ?: defaultTime
        // A missing or non-positive difference falls back to 30 minutes
        context.getString(R.string.x_mins, if (time > 0) time else defaultTime)
    }

    /**
     * TAG labels the debug log written when getReserveSlot fails.
     */
    companion object {
        private val TAG = "OrderStatusDataMapper"
    }
}

private const val MESSAGE_INDEX_ZERO = 0

private const val DEFAULT_VALUE = 30L
