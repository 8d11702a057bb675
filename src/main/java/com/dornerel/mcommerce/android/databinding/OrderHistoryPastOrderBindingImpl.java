/*
 * Connects a past order row to its order and click listener. Each setter records a dirty bit and
 * requests a rebind. executeBindings then takes the bits under a lock and writes the order's date,
 * number and total, along with content descriptions built from string resources. The listener
 * affects no view: it is read when the row is clicked, and the whole row forwards the click
 * together with the current order. Construction maps six views, creates one click callback and
 * marks everything dirty for a full first pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class OrderHistoryPastOrderBindingImpl extends OrderHistoryPastOrderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Divider and guideline carry no bound values, so they are looked up by id into slots 4
        // and 5.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OrderHistoryPastOrderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 the date, 2 the total, 3 the number, 4 the divider and 5
        // the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderHistoryPastOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root layout is kept only as pastOrderItemLayout, so no separate root field exists
        // here.
        this.estimatedTotal.setTag(null);
        this.orderDate.setTag(null);
        this.orderNumber.setTag(null);
        this.pastOrderItemLayout.setTag(null);
        setRootTag(root);
        // Source id 1 tags this callback; clicks arrive in _internalCallbackOnClick, which this
        // class implements for that listener type.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full refresh: it falls inside both the 0x6 text mask and
                // the 0x4 click mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two handled here returns false, telling callers the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (258 == variableId) {
            setClickListener((com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener) variable);
        }
        else if (1067 == variableId) {
            setOrder((com.dornerel.mcommerce.android.model.order.OrderDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings, so no view changes; the new listener is
            // picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new order rewrites all three texts and both
            // descriptions.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1067);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock keeps bits set by a concurrent setter
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderFormattedOrderNumber = null;
        java.lang.String orderDisplayDateTimePastOrder = null;
        java.lang.String orderFormattedTotal = null;
        com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
        java.lang.String estimatedTotalAndroidStringOrderHistoryEstimatedTotalTextOrderFormattedTotal = null;
        java.lang.String orderNumberAndroidAppApplicationGetResourcesOrderNumberGetStringRStringOrderHistoryOrderNumberOrderFormattedOrderNumber = null;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;

        // Example: after setOrder the flags are 0x2; 0x2 & 0x6 is nonzero so the texts refresh,
        // while 0x2 & 0x4 is zero so the click handler is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order the three values stay null, and the texts below are cleared.
                if (order != null) {
                    // read order.getFormattedOrderNumber()
                    orderFormattedOrderNumber = order.getFormattedOrderNumber();
                    // read order.getDisplayDateTimePastOrder()
                    orderDisplayDateTimePastOrder = order.getDisplayDateTimePastOrder();
                    // read order.getFormattedTotal()
                    orderFormattedTotal = order.getFormattedTotal();
                }


                // read estimatedTotal.getResources().getString(R.string.order_history_estimated_total_text, order.getFormattedTotal())
                estimatedTotalAndroidStringOrderHistoryEstimatedTotalTextOrderFormattedTotal = estimatedTotal.getResources().getString(R.string.order_history_estimated_total_text, orderFormattedTotal);
                // read orderNumber.getResources().getString(R.string.order_history_order_number, order.getFormattedOrderNumber())
                orderNumberAndroidAppApplicationGetResourcesOrderNumberGetStringRStringOrderHistoryOrderNumberOrderFormattedOrderNumber = orderNumber.getResources().getString(R.string.order_history_order_number, orderFormattedOrderNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotal, orderFormattedTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, orderDisplayDateTimePastOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, orderFormattedOrderNumber);
            // The resource-formatted strings are used only as content descriptions for the total
            // and the order number; the date gets none.
            if (getBuildSdkInt() >= 4) {
                this.estimatedTotal.setContentDescription(estimatedTotalAndroidStringOrderHistoryEstimatedTotalTextOrderFormattedTotal);
                this.orderNumber.setContentDescription(orderNumberAndroidAppApplicationGetResourcesOrderNumberGetStringRStringOrderHistoryOrderNumberOrderFormattedOrderNumber);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole row takes the click; it is attached only on a full refresh because
            // mCallback1 never changes.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.pastOrderItemLayout, mCallback1);
        }
    }
    /**
     * Reads both fields at click time; it passes the clicked view and the current order, which may
     * be null, and does nothing if the listener is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onPastOrderClicked(callbackArg_0, order);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
