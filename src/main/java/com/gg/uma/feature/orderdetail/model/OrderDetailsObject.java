/*
 * Carries an order details response from JSON into Parcelable model objects: Gson fills each field
 * from the key named in its @SerializedName, and the objects then travel between Android
 * components as Parcels. OrderDetailsObject wraps the order (OSSClient), its item lists, summary,
 * payments and feature flags, while OSSClient holds the order's own fields, its current Event,
 * driver details and tracking. Event turns each order-service state into progress images, texts
 * and the yes-or-no answers the screens ask, such as whether the total is an estimate or the order
 * can be tracked. Each Parcel constructor reads its fields in exactly the order its writeToParcel
 * writes them, so a new field has to go at the same place in both. The sticky-card methods take
 * the application context from the Settings singleton and build their output from ossClient.
 */
package com.gg.uma.feature.orderdetail.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Settings;
import com.gg.uma.feature.orderhistory.model.OrderPageLinks;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * The order details response: the order itself in {@link OSSClient}, and its item lists as the
 * order service splits them (ordered, out of stock, replaced, to review, refunded).
 */
public class OrderDetailsObject implements Parcelable {
    /**
     * May be null when the response lacks the key; the sticky-card methods test it before each use
     * and fall back to an empty string or a null drawable.
     */
    @SerializedName("ossClient")
    private OSSClient ossClient;
    /**
     * Gson leaves a list null, not empty, when its key is missing, so each list getter below can
     * return null.
     */
    @SerializedName("items")
    private List<Items> items;
    @SerializedName("outOfStockItems")
    private List<Items> outOfStockItems;
    @SerializedName("replacedItems")
    private List<ReplacedItem> replacedItems;
    @SerializedName("reviewItems")
    private List<Items> reviewItems;
    @SerializedName("refundedItems")
    private List<Items> refundedItems;
    @SerializedName("inReviewItems")
    private List<Items> inReviewItems;
    @SerializedName("summary")
    private Summary summary;
    @SerializedName("transactions")
    private List<TransactionItem> transactions;
    @SerializedName("tenderType")
    private List<TenderItem> tenderType;
    /**
     * Boxed, so an absent count stays null instead of turning into 0.
     */
    @SerializedName("itemCount")
    private Integer itemCount;
    /**
     * The flags are boxed Booleans for the same reason: null means the response did not send the
     * flag, and unboxing a null into a boolean throws a NullPointerException.
     */
    @SerializedName("isRealTimeSub")
    private Boolean isRealTimeSub;
    @SerializedName("isChatEnabled")
    private Boolean isChatEnabled;
    @SerializedName("interactiveChat")
    private Boolean interactiveChat;
    @SerializedName("enableLiveOrderUpdates")
    private Boolean enableLiveOrderUpdates;
    @SerializedName("isReorderEligible")
    private Boolean isReorderEligible;
    @SerializedName("isRefundEligible")
    private Boolean isRefundEligible;
    @SerializedName("isRefundStatusAvailable")
    private Boolean isRefundStatusAvailable;
    @SerializedName("isReceiptAvailable")
    private Boolean isReceiptAvailable;
    @SerializedName("isEpeEcomPromoEnabled")
    private Boolean isEpeEcomPromoEnabled;
    /**
     * Goes through OrderAddress's own Parcel methods, which use readString and writeString instead
     * of readValue and writeValue.
     */
    @SerializedName("address")
    private OrderAddress address;

    /**
     * Gson calls this no-argument constructor and then sets the fields by reflection, so the
     * fields keep no defaults of their own.
     */
    public OrderDetailsObject() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @SuppressWarnings("unchecked")
    protected OrderDetailsObject(Parcel in) {
        // readValue needs a class loader to rebuild Parcelable and Serializable values, and this
        // class's loader is passed for every field. Reading out of writeToParcel's order would
        // hand a value of one type to a field of another and throw a ClassCastException at the
        // cast.
        ossClient = (OSSClient) in.readValue(getClass().getClassLoader());
        // writeValue stores a List as a list of values and readValue hands it back as an
        // ArrayList, so the list class the JSON parser produced is not kept; a null list comes
        // back as null.
        items = (List<Items>) in.readValue(getClass().getClassLoader());
        outOfStockItems = (List<Items>) in.readValue(getClass().getClassLoader());
        replacedItems = (List<ReplacedItem>) in.readValue(getClass().getClassLoader());
        reviewItems = (List<Items>) in.readValue(getClass().getClassLoader());
        refundedItems = (List<Items>) in.readValue(getClass().getClassLoader());
        inReviewItems = (List<Items>) in.readValue(getClass().getClassLoader());
        summary = (Summary) in.readValue(getClass().getClassLoader());
        transactions = (List<TransactionItem>) in.readValue(getClass().getClassLoader());
        tenderType = (List<TenderItem>) in.readValue(getClass().getClassLoader());
        // Boxed values survive the round trip, null included, because writeValue marks a null and
        // readValue returns it.
        itemCount = (Integer) in.readValue(getClass().getClassLoader());
        isRealTimeSub = (Boolean) in.readValue(getClass().getClassLoader());
        isChatEnabled = (Boolean) in.readValue(getClass().getClassLoader());
        interactiveChat = (Boolean) in.readValue(getClass().getClassLoader());
        enableLiveOrderUpdates = (Boolean) in.readValue(getClass().getClassLoader());
        isReorderEligible = (Boolean) in.readValue(getClass().getClassLoader());
        isRefundEligible = (Boolean) in.readValue(getClass().getClassLoader());
        isRefundStatusAvailable = (Boolean) in.readValue(getClass().getClassLoader());
        isReceiptAvailable = (Boolean) in.readValue(getClass().getClassLoader());
        isEpeEcomPromoEnabled = (Boolean) in.readValue(getClass().getClassLoader());
        address = (OrderAddress) in.readValue(getClass().getClassLoader());
    }

    /**
     * Each getter returns the field itself, not a copy, so changes made to a returned list are
     * seen by this object and by any Parcel it is written to afterwards.
     */
    public OSSClient getOssClient() {
        return ossClient;
    }

    public List<Items> getItems() {
        return items;
    }

    public List<Items> getOutOfStockItems() {
        return outOfStockItems;
    }

    public List<ReplacedItem> getReplacedItems() {
        return replacedItems;
    }

    public List<Items> getReviewItems() {
        return reviewItems;
    }

    public List<Items> getRefundedItems() {
        return refundedItems;
    }

    public List<Items> getInReviewItems() {
        return inReviewItems;
    }

    public Summary getSummary() {
        return summary;
    }

    public List<TransactionItem> getTransactions() {
        return transactions;
    }

    public List<TenderItem> getTenderType() {
        return tenderType;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    /**
     * Returns null when the flag was absent; compare with Boolean.TRUE or check for null before
     * using it in a condition.
     */
    public Boolean isRealTimeSub() {
        return isRealTimeSub;
    }

    public Boolean isChatEnabled() {
        return isChatEnabled;
    }

    public Boolean getInteractiveChat() {
        return interactiveChat;
    }

    public Boolean getEnableLiveOrderUpdates() {
        return enableLiveOrderUpdates;
    }

    public Boolean isReorderEligible() {
        return isReorderEligible;
    }

    public Boolean isRefundEligible() {
        return isRefundEligible;
    }

    public Boolean isRefundStatusAvailable() {
        return isRefundStatusAvailable;
    }

    public Boolean isReceiptAvailable() {
        return isReceiptAvailable;
    }

    public Boolean isEpeEcomPromoEnabled() {
        return isEpeEcomPromoEnabled;
    }

    public OrderAddress getAddress() {
        return address;
    }

    /**
     * Zero declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes through writeValue, which tags its type so that nulls and boxed values
        // can be read back; the order of these calls is what the Parcel constructor depends on. A
        // list element of a type writeValue cannot write makes it throw a RuntimeException.
        dest.writeValue(ossClient);
        dest.writeValue(items);
        dest.writeValue(outOfStockItems);
        dest.writeValue(replacedItems);
        dest.writeValue(reviewItems);
        dest.writeValue(refundedItems);
        dest.writeValue(inReviewItems);
        dest.writeValue(summary);
        dest.writeValue(transactions);
        dest.writeValue(tenderType);
        dest.writeValue(itemCount);
        dest.writeValue(isRealTimeSub);
        dest.writeValue(isChatEnabled);
        dest.writeValue(interactiveChat);
        dest.writeValue(enableLiveOrderUpdates);
        dest.writeValue(isReorderEligible);
        dest.writeValue(isRefundEligible);
        dest.writeValue(isRefundStatusAvailable);
        dest.writeValue(isReceiptAvailable);
        dest.writeValue(isEpeEcomPromoEnabled);
        dest.writeValue(address);
    }

    /**
     * Android looks this field up by name to rebuild the object from a Parcel, so it has to stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<OrderDetailsObject> CREATOR = new Creator<OrderDetailsObject>() {
        @Override
        public OrderDetailsObject createFromParcel(Parcel in) {
            return new OrderDetailsObject(in);
        }

        @Override
        public OrderDetailsObject[] newArray(int size) {
            // Gives an array of empty slots of the requested size for the Parcel to fill.
            return new OrderDetailsObject[size];
        }
    };

    // The sticky order card on the landing page: the order number as title, the order's progress
    // image, its first status message and a button to the order details.
    public String aemStickyOrderTitle() {
        // The application context comes from the Settings singleton, so the title can be built
        // without an Activity. When ossClient or its order number is null the format string
        // receives "", and the title shows no number rather than the text "null".
        Context context = Settings.GetSingltone().getAppContext();
        return context.getString(R.string.order_number, ossClient != null && ossClient.getOrderNumber() != null ? ossClient.getOrderNumber() : "");
    }

    public Drawable aemStickyOrderProgressImage() {
        // Without an event there is no step to draw, so the card gets a null drawable and has to
        // cope with it.
        if (ossClient == null || ossClient.getEvent() == null) {
            return null;
        }
        // Only a service type equal to "DELIVERY" in any letter case, such as "delivery", takes
        // the delivery bar; every other value, null included, takes the pickup (dug) bar, since
        // equalsIgnoreCase(null) is false.
        Integer image = "DELIVERY".equalsIgnoreCase(ossClient.getServiceType())
                ? ossClient.getEvent().getDeliveryProgressBar() : ossClient.getEvent().getDugProgressBar();
        // CANCELLED carries no images, so for it image is null and the method returns null before
        // asking for a drawable; AppCompatResources also loads vector drawables on older platform
        // versions.
        return image == null ? null : AppCompatResources.getDrawable(Settings.GetSingltone().getAppContext(), image);
    }

    public String aemStickyOrderDisplayStatus() {
        // Position 0 of the message list; getOrderMessage turns a missing list, a short list or a
        // null entry into "".
        return ossClient == null ? "" : ossClient.getOrderMessage(0);
    }

    public String aemStickyOrderButtonTitle() {
        // A fixed string resource, the same for every order.
        return Settings.GetSingltone().getAppContext().getString(R.string.view_order_details);
    }

    /**
     * Order events as the order service sends them; the wire values use hyphens. Each event
     * carries its progress image for pickup and for delivery orders, its progress text, its
     * accessibility status text, whether it is an error state, the check-in button text where the
     * pickup arrival flow applies, and its step in the pickup instructions.
     */
    public enum Event {
        @SerializedName("CREATED")
        CREATED(R.drawable.ic_dug_progress_step_1, R.drawable.ic_progress_delivery_step_1, R.string.order_progress_description_step1, R.string.order_status_ada_created, false, null, null),

        /**
         * The four pre-pick events share the step 1 images and text and differ only in their
         * accessibility text.
         */
        @SerializedName("CREATED-AFTER-CUTOFF")
        CREATED_AFTER_CUTOFF(R.drawable.ic_dug_progress_step_1, R.drawable.ic_progress_delivery_step_1, R.string.order_progress_description_step1, R.string.order_status_ada_created_after_cutoff, false, null, null),

        @SerializedName("CONFIRMED")
        CONFIRMED(R.drawable.ic_dug_progress_step_1, R.drawable.ic_progress_delivery_step_1, R.string.order_progress_description_step1, R.string.order_status_ada_confirmed, false, null, null),

        @SerializedName("STARTED")
        STARTED(R.drawable.ic_dug_progress_step_1, R.drawable.ic_progress_delivery_step_1, R.string.order_progress_description_step1, R.string.order_status_ada_started, false, null, null),

        /**
         * Picking events use step 2; the two delay events among them set the error flag to true.
         */
        @SerializedName("PICK-START")
        PICK_START(R.drawable.ic_dug_progress_step_2, R.drawable.ic_progress_delivery_step_2, R.string.order_progress_description_step2, R.string.order_status_ada_pick_start, false, null, null),

        @SerializedName("IN-PROGRESS")
        IN_PROGRESS(R.drawable.ic_dug_progress_step_2, R.drawable.ic_progress_delivery_step_2, R.string.order_progress_description_step2, R.string.order_status_ada_in_progress, false, null, null),

        @SerializedName("PICKING-BEHIND-SCHEDULE")
        PICKING_BEHIND_SCHEDULE(R.drawable.ic_dug_progress_step_2, R.drawable.ic_progress_delivery_step_2, R.string.order_progress_description_step2, R.string.order_status_ada_picking_behind_schedule, true, null, null),

        @SerializedName("LATE-PICK-ALERT")
        LATE_PICK_ALERT(R.drawable.ic_dug_progress_step_2, R.drawable.ic_progress_delivery_step_2, R.string.order_progress_description_step2, R.string.order_status_ada_late_pick_alert, true, null, null),

        /**
         * PACKED, PICKUP_READY and DRIVER_DELAY_ALERT are the only events with a check-in text and
         * a pickup instruction position, each with a different position constant from
         * OrderDetailsObjectKt.
         */
        @SerializedName("PACKED")
        PACKED(R.drawable.ic_dug_progress_step_3, R.drawable.ic_progress_delivery_step_3, R.string.order_progress_description_step3, R.string.order_status_ada_packed, false, R.string.check_in, OrderDetailsObjectKt.PICKUP_INSTRUCTION_POSITION_ONE),

        @SerializedName("PICKUP-READY")
        PICKUP_READY(R.drawable.ic_dug_progress_step_3, R.drawable.ic_progress_delivery_step_3, R.string.order_progress_description_step3, R.string.order_status_ada_pickup_ready, false, R.string.check_in, OrderDetailsObjectKt.PICKUP_INSTRUCTION_POSITION_ZERO),

        @SerializedName("DRIVER-DELAY-ALERT")
        DRIVER_DELAY_ALERT(R.drawable.ic_dug_progress_step_3, R.drawable.ic_progress_delivery_step_3, R.string.order_progress_description_step3, R.string.order_status_ada_driver_delay_alert, true, R.string.check_in, OrderDetailsObjectKt.PICKUP_INSTRUCTION_POSITION_TWO),

        /**
         * Step 3 like the packed events, but with no check-in text or instruction position, so
         * neither the check-in flow nor the pickup instructions apply to it.
         */
        @SerializedName("ENROUTE-TO-PICKUP")
        ENROUTE_TO_PICKUP(R.drawable.ic_dug_progress_step_3, R.drawable.ic_progress_delivery_step_3, R.string.order_progress_description_step3, R.string.order_status_ada_enroute_to_pickup, false, null, null),

        @SerializedName("BEHIND-SCHEDULE")
        BEHIND_SCHEDULE(R.drawable.ic_dug_progress_step_3, R.drawable.ic_progress_delivery_step_3, R.string.order_progress_description_step3, R.string.order_status_ada_behind_schedule, true, null, null),

        @SerializedName("DELIVERY-ON-THE-WAY")
        DELIVERY_ON_THE_WAY(R.drawable.ic_dug_progress_step_3, R.drawable.ic_progress_delivery_step_3, R.string.order_progress_description_step3, R.string.order_status_ada_delivery_on_the_way, false, null, null),

        /**
         * The two completed events use step 4 and belong to none of the pre-pick, picking,
         * tracking or substitution-approval groups.
         */
        @SerializedName("DELIVERY-COMPLETED")
        DELIVERY_COMPLETED(R.drawable.ic_dug_progress_step_4, R.drawable.ic_progress_delivery_step_4, R.string.order_progress_description_step4, R.string.order_status_ada_delivery_completed, false, null, null),

        @SerializedName("PICKED-UP")
        PICKED_UP(R.drawable.ic_dug_progress_step_4, R.drawable.ic_progress_delivery_step_4, R.string.order_progress_description_step4, R.string.order_status_ada_picked_up, false, null, null),

        /**
         * Returns to the step 1 images but with its own progress text and the error flag set.
         */
        @SerializedName("PENDING-RESCHEDULE")
        PENDING_RESCHEDULE(R.drawable.ic_dug_progress_step_1, R.drawable.ic_progress_delivery_step_1, R.string.order_progress_description_pending_reschedule, R.string.order_status_ada_pending_reschedule, true, null, null),

        /**
         * No progress images at all, so both image getters return null and the sticky card shows
         * none.
         */
        @SerializedName("CANCELLED")
        CANCELLED(null, null, R.string.order_progress_description_cancelled, R.string.order_status_ada_cancelled, true, null, null);

        /**
         * Boxed so that an event can have no image; the field holds a drawable resource id.
         */
        @DrawableRes
        private final Integer dugProgressBar;
        @DrawableRes
        private final Integer deliveryProgressBar;
        @StringRes
        private final Integer progressDescription;
        @StringRes
        private final Integer adaStatusText;
        /**
         * Primitive, so every event states it; true for the behind-schedule, late-pick,
         * driver-delay, reschedule and cancelled events.
         */
        private final boolean progressError;
        @StringRes
        private final Integer dugArrivalFlowButtonText;
        /**
         * Null for events that show no pickup instructions; otherwise one of the
         * OrderDetailsObjectKt position constants.
         */
        private final Integer pickUpInstructionPosition;

        /**
         * Runs once per constant when the enum class loads; the values never change after that.
         */
        Event(Integer dugProgressBar, Integer deliveryProgressBar, Integer progressDescription, Integer adaStatusText,
              boolean progressError, Integer dugArrivalFlowButtonText, Integer pickUpInstructionPosition) {
            this.dugProgressBar = dugProgressBar;
            this.deliveryProgressBar = deliveryProgressBar;
            this.progressDescription = progressDescription;
            this.adaStatusText = adaStatusText;
            this.progressError = progressError;
            this.dugArrivalFlowButtonText = dugArrivalFlowButtonText;
            this.pickUpInstructionPosition = pickUpInstructionPosition;
        }

        public Integer getDugProgressBar() {
            return dugProgressBar;
        }

        public Integer getDeliveryProgressBar() {
            return deliveryProgressBar;
        }

        public Integer getProgressDescription() {
            return progressDescription;
        }

        public Integer getAdaStatusText() {
            return adaStatusText;
        }

        /**
         * Never null, unlike the boxed getters around it.
         */
        public boolean getProgressError() {
            return progressError;
        }

        public Integer getDugArrivalFlowButtonText() {
            return dugArrivalFlowButtonText;
        }

        public Integer getPickUpInstructionPosition() {
            return pickUpInstructionPosition;
        }

        // Pickup instructions show once the order is packed or ready.
        public boolean isEventAvailableToDisplayPickupInstruction() {
            // True for PACKED, PICKUP_READY and DRIVER_DELAY_ALERT, the constants built with a
            // position.
            return pickUpInstructionPosition != null;
        }

        // The pickup arrival (check-in) flow applies to the events that carry a check-in button
        // text: packed, pickup ready and driver delay.
        public boolean isDugArrivalFlowEvent() {
            // Keyed on the button text, so giving another constant a check-in text would also make
            // it an arrival flow event.
            return dugArrivalFlowButtonText != null;
        }

        public boolean isPrePickEvent() {
            // The four events before shopping begins: CREATED, CREATED_AFTER_CUTOFF, CONFIRMED and
            // STARTED.
            return this == CREATED || this == CREATED_AFTER_CUTOFF || this == CONFIRMED || this == STARTED;
        }

        public boolean isPickingEvent() {
            // The four events while items are being picked, the two delay alerts among them.
            return this == PICK_START || this == IN_PROGRESS || this == PICKING_BEHIND_SCHEDULE || this == LATE_PICK_ALERT;
        }

        // The order total stays an estimate until the order has been shopped.
        public boolean getEstimatedTotalValue() {
            // STARTED or LATE_PICK_ALERT gives true; PACKED and every later event give false, and
            // so do PENDING_RESCHEDULE and CANCELLED, which belong to neither group.
            return isPrePickEvent() || isPickingEvent();
        }

        public boolean getShowEstimatedTotal() {
            // The same answer as getEstimatedTotalValue under a second name.
            return getEstimatedTotalValue();
        }

        // Only orders on their way to the customer can be tracked.
        public boolean getShowTrackOrder() {
            return this == ENROUTE_TO_PICKUP || this == BEHIND_SCHEDULE || this == DELIVERY_ON_THE_WAY;
        }

        public boolean getOrderDelivred() {
            // Only DELIVERY_COMPLETED; PICKED_UP gives false.
            return this == DELIVERY_COMPLETED;
        }

        // Customer approval of substitutions is offered once the order is shopped and until it is
        // handed over.
        public boolean isCasEvent() {
            // PICKED_UP, DELIVERY_COMPLETED, PENDING_RESCHEDULE, CANCELLED and every pre-pick or
            // picking event give false.
            return this == PACKED || this == PICKUP_READY || this == DRIVER_DELAY_ALERT
                    || this == ENROUTE_TO_PICKUP || this == BEHIND_SCHEDULE || this == DELIVERY_ON_THE_WAY;
        }

        // Once shopping has ended, the out of stock items lead the item list.
        public boolean isOOSPositionOnTop() {
            // The exact opposite of getEstimatedTotalValue: PACKED gives true, IN_PROGRESS false,
            // and PENDING_RESCHEDULE and CANCELLED true since they sit in neither group.
            return !isPrePickEvent() && !isPickingEvent();
        }

        // The analytics sub-section is the wire value in lower case: PICKUP_READY gives
        // "pickup-ready".
        public String getSubSection3Value() {
            // Built from the constant name, so CREATED_AFTER_CUTOFF gives "created-after-cutoff",
            // its wire value in lower case; Locale.ROOT keeps the lower-casing the same whatever
            // the device language.
            return name().replace("_", "-").toLowerCase(Locale.ROOT);
        }

        @StringRes
        public int getItemsSubSectionTitle() {
            // Pre-pick and picking events take the item details title; all others, CANCELLED and
            // PENDING_RESCHEDULE included, take the shopped title.
            return isPrePickEvent() || isPickingEvent() ? R.string.item_details : R.string.your_order_title_shopped;
        }
    }

    /**
     * Where an ordered item stands in shopping.
     */
    public enum PickStatus {
        /**
         * Wire values use hyphens as in Event; a value not listed here deserializes to null.
         */
        @SerializedName("IN-PROGRESS")
        IN_PROGRESS,

        @SerializedName("SHOPPED")
        SHOPPED,

        @SerializedName("PARTIALLY-SHOPPED")
        PARTIALLY_SHOPPED
    }

    /**
     * The sections of the item list of an order. The *_BASE names are the same sections under the
     * names the two-way chat headers use.
     */
    public enum OrderDetailsItemType {
        /**
         * The eight sections; values() and ordinal() see only these, never the aliases below.
         */
        ORDER_ITEMS,
        STILL_SHOPPING,
        SHOPPED,
        OUT_OF_STOCK,
        SUBSTITUTED,
        SUBS_TO_REVIEW,
        SUB_WITHOUT_REPLACEMENT,
        IN_REVIEW_OR_REFUND;

        /**
         * Each alias is the same constant object, so comparing with == against an alias matches
         * the section it names, and the aliases add no entries to values().
         */
        public static final OrderDetailsItemType ITEM_BASE_REFUND_LINKED_TO_ORDER = IN_REVIEW_OR_REFUND;
        public static final OrderDetailsItemType ITEMS_OOS_BASE = OUT_OF_STOCK;
        public static final OrderDetailsItemType SUBSTITUTIONS_BASE = SUBSTITUTED;
        public static final OrderDetailsItemType SUBSTITUTION_WITHOUT_REPLACEMENT_BASE = SUB_WITHOUT_REPLACEMENT;
        public static final OrderDetailsItemType ITEM_BASE_TWO_WAY_ITEMS_TO_REVIEW = SUBS_TO_REVIEW;
    }


    /**
     * The order as the order service describes it.
     */
    public static class OSSClient implements Parcelable {
        /**
         * Shown in the sticky card title by aemStickyOrderTitle.
         */
        @SerializedName("orderNumber")
        private String orderNumber;
        @SerializedName("storeNumber")
        private String storeNumber;
        @SerializedName("fulfillmentOrderNumber")
        private String fulfillmentOrderNumber;
        /**
         * aemStickyOrderProgressImage compares this with "DELIVERY" to choose between the two
         * progress bars.
         */
        @SerializedName("serviceType")
        private String serviceType;
        @SerializedName("serviceLevel")
        private String serviceLevel;
        @SerializedName("fulfillmentMethod")
        private String fulfillmentMethod;
        @SerializedName("carrierType")
        private String carrierType;
        /**
         * Null when the response has no event or one the enum does not list; isCancelledOrder then
         * gives false.
         */
        @SerializedName("event")
        private Event event;
        @SerializedName("banner")
        private String banner;
        @SerializedName("deliveryDate")
        private String deliveryDate;
        @SerializedName("slotStartTimeLocal")
        private String slotStartTimeLocal;
        @SerializedName("slotEndTimeLocal")
        private String slotEndTimeLocal;
        @SerializedName("orderTotal")
        private String orderTotal;
        @SerializedName("instructions")
        private String instructions;
        /**
         * Read here only through getOrderMessage and getSubText, which guard against a null list,
         * a short list and null entries.
         */
        @SerializedName("message")
        private List<String> message;
        @SerializedName("wismoMessage")
        private List<String> wismoMessage;
        @SerializedName("itemDetailsMessage")
        private List<String> itemDetailsMessage;
        @SerializedName("statusValue")
        private String statusValue;
        @SerializedName("statusColor")
        private String statusColor;
        @SerializedName("progressBarColor")
        private String progressBarColor;
        /**
         * Boxed, so a missing percentage stays null.
         */
        @SerializedName("progressBarPercent")
        private Float progressBarPercent;
        @SerializedName("totalItemsCount")
        private Integer totalItemsCount;
        @SerializedName("shoppedItemTitleCount")
        private Integer shoppedItemTitleCount;
        @SerializedName("outOfStockItemsCount")
        private Integer outOfStockItemsCount;
        @SerializedName("substitutionItemsCount")
        private Integer substitutionItemsCount;
        @SerializedName("sellerID")
        private String sellerID;
        @SerializedName("sellerName")
        private String sellerName;
        @SerializedName("isMarketPlace")
        private Boolean isMarketPlace;
        @SerializedName("isWine")
        private Boolean isWine;
        @SerializedName("isCCT")
        private Boolean isCCT;
        @SerializedName("isPastOrder")
        private Boolean isPastOrder;
        @SerializedName("eligibleForCancel")
        private Boolean eligibleForCancel;
        @SerializedName("isApprovedSubsEnabled")
        private Boolean isApprovedSubsEnabled;
        @SerializedName("hasOutOfStock")
        private Boolean hasOutOfStock;
        @SerializedName("hasDeliverySubstitutionsExpired")
        private Boolean hasDeliverySubstitutionsExpired;
        @SerializedName("reviewSubsBy")
        private String reviewSubsBy;
        @SerializedName("isActiveSub")
        private Boolean isActiveSub;
        @SerializedName("isChatHistoryAvailable")
        private Boolean isChatHistoryAvailable;
        @SerializedName("isFeedbackSubmitted")
        private Boolean isFeedbackSubmitted;
        @SerializedName("isOrderAmendsPhaseTwoEnabled")
        private Boolean isOrderAmendsPhaseTwoEnabled;
        @SerializedName("scheduleAndSave")
        private Boolean scheduleAndSave;
        @SerializedName("bagOptin")
        private Boolean bagOptin;
        @SerializedName("isDUGArrivalEnabled")
        private Boolean isDUGArrivalEnabled;
        @SerializedName("isMapEmbedded")
        private Boolean isMapEmbedded;
        /**
         * isDeliveredCoordinatesAvailable checks this for a delivered point.
         */
        @SerializedName("coordinates")
        private Coordinates coordinates;
        @SerializedName("isDeliveryMissed")
        private Boolean isDeliveryMissed;
        @SerializedName("isProofOfDeliveryAvailable")
        private Boolean isProofOfDeliveryAvailable;
        @SerializedName("proofOfDeliveryImageUrl")
        private String proofOfDeliveryImageUrl;
        @SerializedName("showDriver")
        private Boolean showDriver;
        @SerializedName("driverDetails")
        private DriverDetails driverDetails;
        @SerializedName("tracking")
        private List<TrackingOrdersObject> tracking;
        @SerializedName("ordersPageLinks")
        private List<OrderPageLinks> ordersPageLinks;
        @SerializedName("isAltPickUpEnabled")
        private Boolean isAltPickUpEnabled;
        @SerializedName("altPickUpPerson")
        private OrderDetailsAlternatePickerData altPickUpPerson;
        @SerializedName("orderDate")
        private String orderDate;
        @SerializedName("slotStartTime")
        private String slotStartTime;
        @SerializedName("slotStartTimeOnly")
        private String slotStartTimeOnly;
        @SerializedName("slotEndTimeOnly")
        private String slotEndTimeOnly;
        @SerializedName("isEditEligible")
        private Boolean isEditEligible;

        /**
         * Gson calls this and then fills the fields by reflection.
         */
        public OSSClient() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        @SuppressWarnings("unchecked")
        protected OSSClient(Parcel in) {
            // One readValue per field with this class's loader, which nested Parcelable values
            // such as DriverDetails need in order to be rebuilt.
            orderNumber = (String) in.readValue(getClass().getClassLoader());
            storeNumber = (String) in.readValue(getClass().getClassLoader());
            fulfillmentOrderNumber = (String) in.readValue(getClass().getClassLoader());
            serviceType = (String) in.readValue(getClass().getClassLoader());
            serviceLevel = (String) in.readValue(getClass().getClassLoader());
            fulfillmentMethod = (String) in.readValue(getClass().getClassLoader());
            carrierType = (String) in.readValue(getClass().getClassLoader());
            // writeValue stores an enum as a Serializable, since every Java enum is one, and Java
            // serialization returns the same constant, so == comparisons on event still hold after
            // the round trip.
            event = (Event) in.readValue(getClass().getClassLoader());
            banner = (String) in.readValue(getClass().getClassLoader());
            deliveryDate = (String) in.readValue(getClass().getClassLoader());
            slotStartTimeLocal = (String) in.readValue(getClass().getClassLoader());
            slotEndTimeLocal = (String) in.readValue(getClass().getClassLoader());
            orderTotal = (String) in.readValue(getClass().getClassLoader());
            instructions = (String) in.readValue(getClass().getClassLoader());
            // The message lists come back as ArrayLists of strings.
            message = (List<String>) in.readValue(getClass().getClassLoader());
            wismoMessage = (List<String>) in.readValue(getClass().getClassLoader());
            itemDetailsMessage = (List<String>) in.readValue(getClass().getClassLoader());
            statusValue = (String) in.readValue(getClass().getClassLoader());
            statusColor = (String) in.readValue(getClass().getClassLoader());
            progressBarColor = (String) in.readValue(getClass().getClassLoader());
            progressBarPercent = (Float) in.readValue(getClass().getClassLoader());
            totalItemsCount = (Integer) in.readValue(getClass().getClassLoader());
            shoppedItemTitleCount = (Integer) in.readValue(getClass().getClassLoader());
            outOfStockItemsCount = (Integer) in.readValue(getClass().getClassLoader());
            substitutionItemsCount = (Integer) in.readValue(getClass().getClassLoader());
            sellerID = (String) in.readValue(getClass().getClassLoader());
            sellerName = (String) in.readValue(getClass().getClassLoader());
            isMarketPlace = (Boolean) in.readValue(getClass().getClassLoader());
            isWine = (Boolean) in.readValue(getClass().getClassLoader());
            isCCT = (Boolean) in.readValue(getClass().getClassLoader());
            isPastOrder = (Boolean) in.readValue(getClass().getClassLoader());
            eligibleForCancel = (Boolean) in.readValue(getClass().getClassLoader());
            isApprovedSubsEnabled = (Boolean) in.readValue(getClass().getClassLoader());
            hasOutOfStock = (Boolean) in.readValue(getClass().getClassLoader());
            hasDeliverySubstitutionsExpired = (Boolean) in.readValue(getClass().getClassLoader());
            reviewSubsBy = (String) in.readValue(getClass().getClassLoader());
            isActiveSub = (Boolean) in.readValue(getClass().getClassLoader());
            isChatHistoryAvailable = (Boolean) in.readValue(getClass().getClassLoader());
            isFeedbackSubmitted = (Boolean) in.readValue(getClass().getClassLoader());
            isOrderAmendsPhaseTwoEnabled = (Boolean) in.readValue(getClass().getClassLoader());
            scheduleAndSave = (Boolean) in.readValue(getClass().getClassLoader());
            bagOptin = (Boolean) in.readValue(getClass().getClassLoader());
            isDUGArrivalEnabled = (Boolean) in.readValue(getClass().getClassLoader());
            isMapEmbedded = (Boolean) in.readValue(getClass().getClassLoader());
            coordinates = (Coordinates) in.readValue(getClass().getClassLoader());
            isDeliveryMissed = (Boolean) in.readValue(getClass().getClassLoader());
            isProofOfDeliveryAvailable = (Boolean) in.readValue(getClass().getClassLoader());
            proofOfDeliveryImageUrl = (String) in.readValue(getClass().getClassLoader());
            showDriver = (Boolean) in.readValue(getClass().getClassLoader());
            // DriverDetails is Parcelable, so writeValue wrote its class name and its own
            // writeToParcel output, and readValue finds its CREATOR through the loader passed
            // here.
            driverDetails = (DriverDetails) in.readValue(getClass().getClassLoader());
            tracking = (List<TrackingOrdersObject>) in.readValue(getClass().getClassLoader());
            ordersPageLinks = (List<OrderPageLinks>) in.readValue(getClass().getClassLoader());
            isAltPickUpEnabled = (Boolean) in.readValue(getClass().getClassLoader());
            altPickUpPerson = (OrderDetailsAlternatePickerData) in.readValue(getClass().getClassLoader());
            orderDate = (String) in.readValue(getClass().getClassLoader());
            slotStartTime = (String) in.readValue(getClass().getClassLoader());
            slotStartTimeOnly = (String) in.readValue(getClass().getClassLoader());
            slotEndTimeOnly = (String) in.readValue(getClass().getClassLoader());
            isEditEligible = (Boolean) in.readValue(getClass().getClassLoader());
        }

        /**
         * Like every getter here, returns the field as Gson or the Parcel left it, which may be
         * null.
         */
        public String getOrderNumber() {
            return orderNumber;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public String getFulfillmentOrderNumber() {
            return fulfillmentOrderNumber;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceLevel() {
            return serviceLevel;
        }

        public String getFulfillmentMethod() {
            return fulfillmentMethod;
        }

        public String getCarrierType() {
            return carrierType;
        }

        public Event getEvent() {
            return event;
        }

        public String getBanner() {
            return banner;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getSlotStartTimeLocal() {
            return slotStartTimeLocal;
        }

        public String getSlotEndTimeLocal() {
            return slotEndTimeLocal;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public String getInstructions() {
            return instructions;
        }

        /**
         * The raw list; getOrderMessage is the null-safe way to read one line of it.
         */
        public List<String> getMessage() {
            return message;
        }

        public List<String> getWismoMessage() {
            return wismoMessage;
        }

        public List<String> getItemDetailsMessage() {
            return itemDetailsMessage;
        }

        public String getStatusValue() {
            return statusValue;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public String getProgressBarColor() {
            return progressBarColor;
        }

        public Float getProgressBarPercent() {
            return progressBarPercent;
        }

        public Integer getTotalItemsCount() {
            return totalItemsCount;
        }

        public Integer getShoppedItemTitleCount() {
            return shoppedItemTitleCount;
        }

        public Integer getOutOfStockItemsCount() {
            return outOfStockItemsCount;
        }

        public Integer getSubstitutionItemsCount() {
            return substitutionItemsCount;
        }

        public String getSellerID() {
            return sellerID;
        }

        public String getSellerName() {
            return sellerName;
        }

        public Boolean isMarketPlace() {
            return isMarketPlace;
        }

        public Boolean isWine() {
            return isWine;
        }

        public Boolean isCCT() {
            return isCCT;
        }

        public Boolean isPastOrder() {
            return isPastOrder;
        }

        public Boolean getEligibleForCancel() {
            return eligibleForCancel;
        }

        public Boolean isApprovedSubsEnabled() {
            return isApprovedSubsEnabled;
        }

        public Boolean getHasOutOfStock() {
            return hasOutOfStock;
        }

        public Boolean hasDeliverySubstitutionsExpired() {
            return hasDeliverySubstitutionsExpired;
        }

        public String getReviewSubsBy() {
            return reviewSubsBy;
        }

        public Boolean isActiveSub() {
            return isActiveSub;
        }

        public Boolean isChatHistoryAvailable() {
            return isChatHistoryAvailable;
        }

        public Boolean isFeedbackSubmitted() {
            return isFeedbackSubmitted;
        }

        public Boolean isOrderAmendsPhaseTwoEnabled() {
            return isOrderAmendsPhaseTwoEnabled;
        }

        public Boolean getScheduleAndSave() {
            return scheduleAndSave;
        }

        public Boolean getBagOptin() {
            return bagOptin;
        }

        public Boolean isDUGArrivalEnabled() {
            return isDUGArrivalEnabled;
        }

        public Boolean isMapEmbedded() {
            return isMapEmbedded;
        }

        public Coordinates getCoordinates() {
            return coordinates;
        }

        /** True when the order carries the point where it was delivered. */
        public boolean isDeliveredCoordinatesAvailable() {
            // Both coordinates have to be present: a delivered latitude without its longitude
            // gives false, as does a null coordinates object.
            return coordinates != null && coordinates.getDeliveredLatitude() != null
                    && coordinates.getDeliveredLongitude() != null;
        }

        public Boolean isDeliveryMissed() {
            return isDeliveryMissed;
        }

        public Boolean isProofOfDeliveryAvailable() {
            return isProofOfDeliveryAvailable;
        }

        public String getProofOfDeliveryImageUrl() {
            return proofOfDeliveryImageUrl;
        }

        public Boolean getShowDriver() {
            return showDriver;
        }

        public DriverDetails getDriverDetails() {
            return driverDetails;
        }

        public List<TrackingOrdersObject> getTracking() {
            return tracking;
        }

        public List<OrderPageLinks> getOrdersPageLinks() {
            return ordersPageLinks;
        }

        public Boolean isAltPickUpEnabled() {
            return isAltPickUpEnabled;
        }

        public OrderDetailsAlternatePickerData getAltPickUpPerson() {
            return altPickUpPerson;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getSlotStartTime() {
            return slotStartTime;
        }

        public String getSlotStartTimeOnly() {
            return slotStartTimeOnly;
        }

        public String getSlotEndTimeOnly() {
            return slotEndTimeOnly;
        }

        public Boolean isEditEligible() {
            return isEditEligible;
        }

        @Override
        public int describeContents() {
            // No file descriptors here either.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field for field the same order as the Parcel constructor above; changing one without
            // the other breaks every OSSClient read back from a Parcel.
            dest.writeValue(orderNumber);
            dest.writeValue(storeNumber);
            dest.writeValue(fulfillmentOrderNumber);
            dest.writeValue(serviceType);
            dest.writeValue(serviceLevel);
            dest.writeValue(fulfillmentMethod);
            dest.writeValue(carrierType);
            dest.writeValue(event);
            dest.writeValue(banner);
            dest.writeValue(deliveryDate);
            dest.writeValue(slotStartTimeLocal);
            dest.writeValue(slotEndTimeLocal);
            dest.writeValue(orderTotal);
            dest.writeValue(instructions);
            dest.writeValue(message);
            dest.writeValue(wismoMessage);
            dest.writeValue(itemDetailsMessage);
            dest.writeValue(statusValue);
            dest.writeValue(statusColor);
            dest.writeValue(progressBarColor);
            dest.writeValue(progressBarPercent);
            dest.writeValue(totalItemsCount);
            dest.writeValue(shoppedItemTitleCount);
            dest.writeValue(outOfStockItemsCount);
            dest.writeValue(substitutionItemsCount);
            dest.writeValue(sellerID);
            dest.writeValue(sellerName);
            dest.writeValue(isMarketPlace);
            dest.writeValue(isWine);
            dest.writeValue(isCCT);
            dest.writeValue(isPastOrder);
            dest.writeValue(eligibleForCancel);
            dest.writeValue(isApprovedSubsEnabled);
            dest.writeValue(hasOutOfStock);
            dest.writeValue(hasDeliverySubstitutionsExpired);
            dest.writeValue(reviewSubsBy);
            dest.writeValue(isActiveSub);
            dest.writeValue(isChatHistoryAvailable);
            dest.writeValue(isFeedbackSubmitted);
            dest.writeValue(isOrderAmendsPhaseTwoEnabled);
            dest.writeValue(scheduleAndSave);
            dest.writeValue(bagOptin);
            dest.writeValue(isDUGArrivalEnabled);
            dest.writeValue(isMapEmbedded);
            dest.writeValue(coordinates);
            dest.writeValue(isDeliveryMissed);
            dest.writeValue(isProofOfDeliveryAvailable);
            dest.writeValue(proofOfDeliveryImageUrl);
            dest.writeValue(showDriver);
            dest.writeValue(driverDetails);
            dest.writeValue(tracking);
            dest.writeValue(ordersPageLinks);
            dest.writeValue(isAltPickUpEnabled);
            dest.writeValue(altPickUpPerson);
            dest.writeValue(orderDate);
            dest.writeValue(slotStartTime);
            dest.writeValue(slotStartTimeOnly);
            dest.writeValue(slotEndTimeOnly);
            dest.writeValue(isEditEligible);
        }

        /**
         * Used when OrderDetailsObject's Parcel constructor reads ossClient back with readValue.
         */
        public static final Creator<OSSClient> CREATOR = new Creator<OSSClient>() {
            @Override
            public OSSClient createFromParcel(Parcel in) {
                return new OSSClient(in);
            }

            @Override
            public OSSClient[] newArray(int size) {
                return new OSSClient[size];
            }
        };

        // The message at the position, or "" when there is none.
        public String getOrderMessage(int position) {
            // For message ["Ready", null]: position 0 gives "Ready", 1 gives "" because the entry
            // is null, 2 and -1 give "" because they are out of range, and a null list gives ""
            // for any position.
            return message != null && position >= 0 && position < message.size() && message.get(position) != null ? message.get(position) : "";
        }

        // The second message line is the sub text.
        public String getSubText() {
            // A response with a single message line gives "".
            return getOrderMessage(1);
        }

        public boolean isCancelledOrder() {
            // A null event gives false, not an exception, because the comparison is by reference.
            return event == Event.CANCELLED;
        }

        /**
         * The driver of a delivery order and the vehicle.
         */
        public static class DriverDetails implements Parcelable {
            /**
             * Plain strings, any of which may be null when the response leaves them out.
             */
            @SerializedName("driverFirstName")
            private String driverFirstName;
            @SerializedName("driverLastName")
            private String driverLastName;
            @SerializedName("driverPhoneNumber")
            private String driverPhoneNumber;
            @SerializedName("make")
            private String make;
            @SerializedName("model")
            private String model;
            @SerializedName("plateNo")
            private String plateNo;

            /**
             * Gson calls this and then fills the fields by reflection.
             */
            public DriverDetails() {
            }

            /**
             * Reads the fields in the order writeToParcel writes them.
             */
            @SuppressWarnings("unchecked")
            protected DriverDetails(Parcel in) {
                // Same pattern as OSSClient: one readValue per field, in writeToParcel's order.
                driverFirstName = (String) in.readValue(getClass().getClassLoader());
                driverLastName = (String) in.readValue(getClass().getClassLoader());
                driverPhoneNumber = (String) in.readValue(getClass().getClassLoader());
                make = (String) in.readValue(getClass().getClassLoader());
                model = (String) in.readValue(getClass().getClassLoader());
                plateNo = (String) in.readValue(getClass().getClassLoader());
            }

            public String getDriverFirstName() {
                return driverFirstName;
            }

            public String getDriverLastName() {
                return driverLastName;
            }

            public String getDriverPhoneNumber() {
                return driverPhoneNumber;
            }

            public String getMake() {
                return make;
            }

            public String getModel() {
                return model;
            }

            public String getPlateNo() {
                return plateNo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here must match the Parcel constructor above.
                dest.writeValue(driverFirstName);
                dest.writeValue(driverLastName);
                dest.writeValue(driverPhoneNumber);
                dest.writeValue(make);
                dest.writeValue(model);
                dest.writeValue(plateNo);
            }

            /**
             * Used when OSSClient's Parcel constructor reads driverDetails back with readValue.
             */
            public static final Creator<DriverDetails> CREATOR = new Creator<DriverDetails>() {
                @Override
                public DriverDetails createFromParcel(Parcel in) {
                    return new DriverDetails(in);
                }

                @Override
                public DriverDetails[] newArray(int size) {
                    return new DriverDetails[size];
                }
            };
        }
    }

    /**
     * The delivery or pickup address of the order. Every field may be absent.
     */
    public static class OrderAddress implements Parcelable {
        @SerializedName("addressLine1")
        private String addressLine1;
        @SerializedName("addressLine2")
        private String addressLine2;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        @SerializedName("zipCode")
        private String zipCode;

        /**
         * Gson calls this and then fills the fields by reflection.
         */
        public OrderAddress() {
        }

        /**
         * Unlike the classes above, this one uses readString and writeString, which also carry
         * null strings; the two methods must keep the same field order, and switching only one
         * side to readValue would misread the Parcel.
         */
        protected OrderAddress(Parcel in) {
            addressLine1 = in.readString();
            addressLine2 = in.readString();
            city = in.readString();
            state = in.readString();
            zipCode = in.readString();
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZipCode() {
            return zipCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five strings, in the order the constructor reads them.
            dest.writeString(addressLine1);
            dest.writeString(addressLine2);
            dest.writeString(city);
            dest.writeString(state);
            dest.writeString(zipCode);
        }

        /**
         * Used when OrderDetailsObject's Parcel constructor reads address back with readValue.
         */
        public static final Creator<OrderAddress> CREATOR = new Creator<OrderAddress>() {
            @Override
            public OrderAddress createFromParcel(Parcel in) {
                return new OrderAddress(in);
            }

            @Override
            public OrderAddress[] newArray(int size) {
                return new OrderAddress[size];
            }
        };
    }
}
