package com.gg.uma.feature.orderhistory.model;

import androidx.annotation.StringRes;

import com.dornerel.mcommerce.android.R;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * The order history response: the customer's orders as the order service lists them.
 */
public class OrderHistoryObject {
    @SerializedName("orders")
    private List<OrderHistoryItemDetails> orders;

    public List<OrderHistoryItemDetails> getOrders() {
        return orders;
    }

    // Paging of the history: the page these orders fill and whether more pages follow.
    @SerializedName("currentPage")
    private Integer currentPage;
    @SerializedName("loadMore")
    private Boolean loadMore;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    /**
     * Order events as the order service sends them; the wire values use hyphens. Each event
     * carries its accessibility status text and, where the pickup arrival flow applies, the
     * check-in button text.
     */
    public enum Event {
        @SerializedName("CREATED")
        CREATED(R.string.order_status_ada_created, null),

        @SerializedName("CREATED-AFTER-CUTOFF")
        CREATED_AFTER_CUTOFF(R.string.order_status_ada_created_after_cutoff, null),

        @SerializedName("IN-PROGRESS")
        IN_PROGRESS(R.string.order_status_ada_in_progress, null),

        @SerializedName("PICK-START")
        PICK_START(R.string.order_status_ada_pick_start, null),

        @SerializedName("PICKING-BEHIND-SCHEDULE")
        PICKING_BEHIND_SCHEDULE(R.string.order_status_ada_picking_behind_schedule, null),

        @SerializedName("PACKED")
        PACKED(R.string.order_status_ada_packed, R.string.check_in),

        @SerializedName("PICKUP-READY")
        PICKUP_READY(R.string.order_status_ada_pickup_ready, R.string.check_in),

        @SerializedName("DRIVER-DELAY-ALERT")
        DRIVER_DELAY_ALERT(R.string.order_status_ada_driver_delay_alert, R.string.check_in),

        @SerializedName("ENROUTE-TO-PICKUP")
        ENROUTE_TO_PICKUP(R.string.order_status_ada_enroute_to_pickup, null),

        @SerializedName("BEHIND-SCHEDULE")
        BEHIND_SCHEDULE(R.string.order_status_ada_behind_schedule, null),

        @SerializedName("DELIVERY-ON-THE-WAY")
        DELIVERY_ON_THE_WAY(R.string.order_status_ada_delivery_on_the_way, null),

        @SerializedName("PICKED-UP")
        PICKED_UP(R.string.order_status_ada_picked_up, null),

        @SerializedName("PENDING-RESCHEDULE")
        PENDING_RESCHEDULE(R.string.order_status_ada_pending_reschedule, null),

        @SerializedName("CANCELLED")
        CANCELLED(R.string.order_status_ada_cancelled, null),

        @SerializedName("REFUND")
        REFUND(R.string.order_status_ada_refund, null),

        @SerializedName("TENDER-DECLINE")
        TENDER_DECLINE(R.string.order_status_ada_tender_decline, null),

        @SerializedName("RECEIVED")
        RECEIVED(R.string.order_status_ada_received, null),

        @SerializedName("ACCEPTED")
        ACCEPTED(R.string.order_status_ada_accepted, null),

        @SerializedName("SHOPPING-STARTED")
        SHOPPING_STARTED(R.string.order_status_ada_shopping_started, null),

        @SerializedName("SHOPPED")
        SHOPPED(R.string.order_status_ada_shopped, null),

        @SerializedName("STAGING")
        STAGING(R.string.order_status_ada_staging, R.string.check_in),

        @SerializedName("READY-FOR-PICK-UP")
        READY_FOR_PICK_UP(R.string.order_status_ada_ready_for_pick_up, R.string.check_in),

        @SerializedName("DELAYED")
        DELAYED(R.string.order_status_ada_delayed, null),

        @SerializedName("OUT-FOR-DELIVERY")
        OUT_FOR_DELIVERY(R.string.order_status_ada_out_for_delivery, null),

        @SerializedName("DELIVERED")
        DELIVERED(R.string.order_status_ada_delivered, null),

        @SerializedName("PAYMENT-COMPLETED-RECEIVED")
        PAYMENT_COMPLETED_RECEIVED(R.string.order_status_ada_payment_completed_received, null),

        @SerializedName("VEHICLE-LOOK-UP-EVENT")
        VEHICLE_LOOK_UP_EVENT(R.string.order_status_ada_vehicle_look_up_event, null),

        @SerializedName("NOTIFICATION-SENT-FOR-CUSTOMER-SHOPPERED")
        NOTIFICATION_SENT_FOR_CUSTOMER_SHOPPERED(R.string.order_status_ada_notification_sent_for_customer_shoppered, null),

        @SerializedName("NOTIFICATION-SENT-FOR-LOCKER-PICK-UP")
        NOTIFICATION_SENT_FOR_LOCKER_PICK_UP(R.string.order_status_ada_notification_sent_for_locker_pick_up, null),

        @SerializedName("NOTIFICATION-SENT-FOR-CUSTOMER-ARRIVED-IN-STORE")
        NOTIFICATION_SENT_FOR_CUSTOMER_ARRIVED_IN_STORE(R.string.order_status_ada_notification_sent_for_customer_arrived_in_store, null),

        @SerializedName("NOTIFICATION-SENT-FOR-CUSTOMER-ON-THE-WAY")
        NOTIFICATION_SENT_FOR_CUSTOMER_ON_THE_WAY(R.string.order_status_ada_notification_sent_for_customer_on_the_way, null),

        @SerializedName("NOTIFICATION-SENT-FOR-CUSTOMER-ARRIVED-CURBSIDE")
        NOTIFICATION_SENT_FOR_CUSTOMER_ARRIVED_CURBSIDE(R.string.order_status_ada_notification_sent_for_customer_arrived_curbside, null),

        @SerializedName("HANDOFF-COLLECTED")
        HANDOFF_COLLECTED(R.string.order_status_ada_handoff_collected, null),

        UNKNOWN(null, null);

        @StringRes
        private final Integer adaStatusText;
        @StringRes
        private final Integer dugArrivalFlowButtonText;

        Event(Integer adaStatusText, Integer dugArrivalFlowButtonText) {
            this.adaStatusText = adaStatusText;
            this.dugArrivalFlowButtonText = dugArrivalFlowButtonText;
        }

        public Integer getAdaStatusText() {
            return adaStatusText;
        }

        public Integer getDugArrivalFlowButtonText() {
            return dugArrivalFlowButtonText;
        }

        // The analytics token of the event: PICKUP_READY gives "pickup-ready".
        public String getWismoOrderStatus() {
            return name().replace("_", "-").toLowerCase(Locale.ROOT);
        }

        // The home card nav of the event's own button: check-in where the arrival flow applies,
        // the order details everywhere else.
        public String getOrderStatusCtaNav() {
            return "cta:home|button|" + getWismoOrderStatus() + (isDUGArrivalSupported() ? ":check-in" : ":view-details");
        }

        // Only orders on their way to the customer can be tracked.
        public boolean getShowTrackOrder() {
            return this == ENROUTE_TO_PICKUP || this == BEHIND_SCHEDULE || this == DELIVERY_ON_THE_WAY
                    || this == DRIVER_DELAY_ALERT || this == OUT_FOR_DELIVERY;
        }

        // The customer can check in for pickup once the order is ready.
        public boolean isDUGArrivalSupported() {
            return dugArrivalFlowButtonText != null;
        }

        // The arrival flow runs from the check-in until the order is handed over.
        public boolean isDugArrivalFlowEvent() {
            return isDUGArrivalSupported() || this == VEHICLE_LOOK_UP_EVENT || this == HANDOFF_COLLECTED
                    || name().startsWith("NOTIFICATION_SENT_FOR_");
        }

        public boolean isPrePickEvent() {
            return this == CREATED || this == CREATED_AFTER_CUTOFF || this == RECEIVED || this == ACCEPTED;
        }

        // The cart of an order can still be edited until its picking starts.
        public boolean isEditSupported() {
            return isPrePickEvent();
        }

        public boolean isPickingEvent() {
            return this == PICK_START || this == IN_PROGRESS || this == PICKING_BEHIND_SCHEDULE || this == SHOPPING_STARTED;
        }

        // Nothing more happens to an order after these.
        public boolean isFinal() {
            return this == PICKED_UP || this == DELIVERED || this == CANCELLED || this == REFUND;
        }
    }
}
