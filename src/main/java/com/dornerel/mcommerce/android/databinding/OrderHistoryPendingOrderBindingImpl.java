/*
 * Binds an OrderDetails and an edit-click listener onto a pending-order card and routes the card's
 * three click targets back to that listener. Each setter stores its value, sets a bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs changed. The order bit drives every text
 * and visibility, the initial-bind bit installs the click handlers once, and the snap-website link
 * is refreshed on any bit. Clicks reach _internalCallbackOnClick with a source id and read the
 * current order and listener at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so the three OnClickListener objects made in the constructor
 * can forward clicks, tagged 1, 2 or 3, into _internalCallbackOnClick.
 */
public class OrderHistoryPendingOrderBindingImpl extends OrderHistoryPendingOrderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding marker; each id maps to its
        // slot in the bindings array, 14 to 23, and those slots fill layout-only fields such as
        // guideline and dividerLine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_status_container, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.order_status_card, 16);
        sViewsWithIds.put(R.id.edit_pencil_image_view, 17);
        sViewsWithIds.put(R.id.order_status, 18);
        sViewsWithIds.put(R.id.divider_line, 19);
        sViewsWithIds.put(R.id.orderInfo_txt, 20);
        sViewsWithIds.put(R.id.divider_line_two, 21);
        sViewsWithIds.put(R.id.estimatedTotalLabel, 22);
        sViewsWithIds.put(R.id.viewSnapGotoWebBg, 23);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Each callback is created once and kept, so setClickListener only changes the target read at
     * click time, not the handler attached to the view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback557;
    @Nullable
    private final android.view.View.OnClickListener mCallback558;
    @Nullable
    private final android.view.View.OnClickListener mCallback559;
    // dirty flags: 0x1 clickListener, 0x2 order, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderHistoryPendingOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 24-slot array, one slot per bound or
        // id-mapped view; sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OrderHistoryPendingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[23]
            );
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.bone.setTag(null);
        this.cancelOrder.setTag(null);
        this.deliveryAddress.setTag(null);
        this.deliveryAttendance.setTag(null);
        this.editButton.setTag(null);
        this.estimatedTotalValue.setTag(null);
        this.groupSnapEbt2OpenWebpage.setTag(null);
        this.layoutEditOrder.setTag(null);
        // The root card has no public field, so it is kept privately from slot 0.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderInfoDate.setTag(null);
        this.orderNumber.setTag(null);
        this.orderPlacedDate.setTag(null);
        this.textViewSnapEbtGotoWeb.setTag(null);
        this.viewOrderDetails.setTag(null);
        // setRootTag links the root view back to this binding, which is what a later lookup of the
        // binding from that view finds.
        setRootTag(root);
        // listeners
        mCallback557 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback558 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback559 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass; with only 0x4 set it still refreshes every view, since each
        // mask below includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending listener or order bits are dropped; nothing
                // is lost because 0x4 falls inside both the 0x6 and 0x7 masks and repeats every
                // update those bits would trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter still waiting for its pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two ids are accepted, and the setters notify with the same ids; a value of
        // the wrong type for either id throws ClassCastException at the cast.
        if (258 == variableId) {
            setClickListener((com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener) variable);
        }
        else if (1067 == variableId) {
            setOrder((com.dornerel.mcommerce.android.model.order.OrderDetails) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The lock keeps this bit from racing the snapshot in executeBindings; a pass already
        // running may miss the new field value, but the bit forces another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // frame are handled by one executeBindings pass.
        super.requestRebind();
    }
    public void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1067);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 to super), so there is never
        // a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        java.lang.String orderNoText = null;
        boolean orderBooleanDeliveryServiceType = false;
        int boneVisibilityOrderEditButtonInt = 0;
        java.lang.String orderNo = null;
        java.lang.String orderAmountValue = null;
        java.lang.String groupSnapEbt2OpenWebpageGoToUrlTextViewAndroidStringSnapEbt2GotoWebsiteSnapEbt2Url = null;
        java.lang.String orderOrderTimeERUM = null;
        java.lang.String orderFormattedOrderDate = null;
        java.lang.String orderOrderTypeText = null;
        java.lang.String editTextOrderOrderSlot = null;
        boolean orderShowEditOrderButton = false;
        boolean orderOrderTypeTextEqualsOrderOrderTypeUnattended = false;
        boolean boneVisibilityOrderNoTextNullableNullBoolean = false;
        java.lang.String orderOrderAddress = null;
        boolean orderShowSnapEbt2EditOrderViaWebsite = false;

        // With no bits set every local keeps its null, false or zero default and all update blocks
        // below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            // Order-derived values are needed only when the order changed or on the first pass; a
            // listener-only change skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null order every value below keeps its default, so bone gets 8, texts are
                // set to null and the order number is formatted with an empty string.
                if (order != null) {
                    // read order.orderDateTime
                    orderOrderTimeERUM = order.getOrderDateTime();
                    // read order.orderId
                    orderNo = order.getOrderId();
                    // read order.deliveryServiceType
                    orderBooleanDeliveryServiceType = order.getDeliveryServiceType();
                    // read order.displayDateTimeErum
                    orderFormattedOrderDate = order.getDisplayDateTimeErum();
                    // read order.orderAddress
                    orderOrderAddress = order.getOrderAddress();
                    // read order.showEditOrderButton
                    orderShowEditOrderButton = order.getShowEditOrderButton();
                    // read order.deliveryType
                    orderOrderTypeText = order.getDeliveryType();
                    // read order.showSnapEbt2EditOrderViaWebsite
                    orderShowSnapEbt2EditOrderViaWebsite = order.getShowSnapEbt2EditOrderViaWebsite();
                    // read order.formattedTotal
                    orderAmountValue = order.getFormattedTotal();
                }
                if (orderShowEditOrderButton) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                // read order.orderId == null
                boneVisibilityOrderNoTextNullableNullBoolean = (orderNo) == (null);
                // read (order.showEditOrderButton) ? (0) : (8)
                boneVisibilityOrderEditButtonInt = ((orderShowEditOrderButton) ? (0) : (8));


                if (boneVisibilityOrderNoTextNullableNullBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read @string/order_history_order_number with (order.orderId == null ? "" : order.orderId)
                orderNoText = orderNumber.getResources().getString(R.string.order_history_order_number, ((boneVisibilityOrderNoTextNullableNullBoolean) ? ("") : (orderNo)));
                // A null deliveryType leaves the flag false, which selects unattended3 below.
                if (orderOrderTypeText != null) {
                    // read order.deliveryType.equalsIgnoreCase("Attended")
                    orderOrderTypeTextEqualsOrderOrderTypeUnattended = orderOrderTypeText.equalsIgnoreCase("Attended");
                }
                if (orderOrderTypeTextEqualsOrderOrderTypeUnattended) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read order.deliveryType.equalsIgnoreCase("Attended") ? @string/unattended2 : @string/unattended3
                editTextOrderOrderSlot = ((orderOrderTypeTextEqualsOrderOrderTypeUnattended) ? (deliveryAttendance.getResources().getString(R.string.unattended2)) : (deliveryAttendance.getResources().getString(R.string.unattended3)));
            }
            // read order != null ? order.getFormattedSnap2WebUrl() : null;
            groupSnapEbt2OpenWebpageGoToUrlTextViewAndroidStringSnapEbt2GotoWebsiteSnapEbt2Url = textViewSnapEbtGotoWeb.getResources().getString(R.string.snap_ebt_2_goto_website, ((order != null) ? (order.getGetFormattedSnap2WebUrl()) : (null)));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on the first pass or after setOrder; listener changes never touch these
            // views.
            this.bone.setVisibility(boneVisibilityOrderEditButtonInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddress, orderOrderAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAttendance, editTextOrderOrderSlot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.deliveryAttendance, orderBooleanDeliveryServiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalValue, orderAmountValue);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupSnapEbt2OpenWebpage, orderShowSnapEbt2EditOrderViaWebsite);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutEditOrder, orderShowEditOrderButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderInfoDate, orderFormattedOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, orderNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPlacedDate, orderOrderTimeERUM);
            if (getBuildSdkInt() >= 4) {
                // The link text built above doubles as the content description, and the call is
                // made only when the SDK level reported by the base class passes the check.
                this.textViewSnapEbtGotoWeb.setContentDescription(groupSnapEbt2OpenWebpageGoToUrlTextViewAndroidStringSnapEbt2GotoWebsiteSnapEbt2Url);
            }
        }
        // Click handlers are installed once, on the initial-bind pass, since the callbacks read
        // the listener and order themselves at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cancelOrder, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cancelOrder, this.mCallback557);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.editButton, this.mCallback559);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewOrderDetails, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewOrderDetails, this.mCallback558);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, so the link's click handling always receives the current
            // listener and order even when only the listener changed.
            com.gg.uma.databinding.DataBindingAdapter.setSnapEbt2ClickToGotoWebPage(this.textViewSnapEbtGotoWeb, groupSnapEbt2OpenWebpageGoToUrlTextViewAndroidStringSnapEbt2GotoWebsiteSnapEbt2Url, clickListener, order);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // order
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        // clickListener
        com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;


        // A source id other than 1, 2 or 3 does nothing; the order passed on is null if setOrder
        // was never called or was given null.
        switch(sourceId) {
            case 1: {

                // A null listener drops the click; a listener set later takes effect on the next
                // click without a rebind, because it is read here rather than captured earlier.
                if (clickListener != null) {
                    clickListener.onCancelClicked(callbackArg_0 , order);
                }
                break;
            }
            case 2: {

                if (clickListener != null) {
                    clickListener.onViewDetailsClicked(callbackArg_0 , order);
                }
                break;
            }
            case 3: {

                if (clickListener != null) {
                    clickListener.onEditClicked(callbackArg_0 , order);
                }
                break;
            }
        }
    }
}
