/*
 * Fills a past-order card from one OrderDetails. The constructor captures the card's views from
 * the inflated root. setOrder stores the order and flags a rebind. When the scheduled rebind runs,
 * executeBindings reads the order's date-time, id, address and formatted total and writes them
 * into four TextViews. mDirtyFlags is shared by the setters and executeBindings and is guarded by
 * synchronizing on this instance. Setters only mark state, so the views change on the next rebind
 * rather than during the call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public class PastOrderItemBindingImpl extends PastOrderItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by resource id, mapped to their slot in the bindings array. Slots 0 to 4
        // hold the root card and the four bound TextViews, which mapBindings finds by their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.addressLabel, 6);
        sViewsWithIds.put(R.id.estimatedTotalLabel, 7);
    }
    /**
     * Root card from slot 0; no data is written to it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * 8 is the size of the bindings array: one slot for each index 0 to 7 read in the private
     * constructor.
     */
    public PastOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PastOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange returning false for
        // every change.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free.
        this.addressValue.setTag(null);
        this.dateTimeTv.setTag(null);
        this.estimatedTotalValue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumber.setTag(null);
        // Links the root view to this binding so it can be found again from that view, for example
        // by DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty so the first pass writes all four texts even if setOrder is never
        // called. In that case the order number gets "" as its id, and the date-time and total get
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means a full invalidation and bit 0x1 comes from setOrder; executeBindings tests
        // both through the mask 0x3. Assigning rather than OR-ing is enough, because 0x2 alone
        // passes that mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1067 is the id of the "order" variable
        if (1067 == variableId) {
            setOrder((OrderDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderDetails Order) {
        // The field is written before the flag bit is set. executeBindings reads mOrder only after
        // taking the flags, so the next pass sees this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding's own order property, then schedules the rebind.
        notifyPropertyChanged(1067);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits made inside an OrderDetails do not refresh the card;
        // only a new setOrder call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setOrder arriving during the pass
        // therefore sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderId = null;
        java.lang.String orderOrderIdCaseOrderOrderIdOrderOrderNull = null;
        java.lang.String addressFormattedAddress = null;
        java.lang.String orderAddressAddress1 = null;
        java.lang.String orderAddressAddress2 = null;
        com.dornerel.mcommerce.android.model.checkout.Address orderAddress = null;
        java.lang.String orderFormattedTotal = null;
        boolean orderOrderIdNull = false;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        java.lang.String orderDisplayDateTime = null;
        boolean addressFormattedAddressNull = false;


        // Runs when either bit of 0x3 is set. With no bits set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves every read value null.
                if (order != null) {
                    // read order.displayDateTime
                    orderDisplayDateTime = order.getDisplayDateTime();
                    // read order.orderId
                    orderId = order.getOrderId();
                    // read order.address
                    orderAddress = order.getAddress();
                    // read order.formattedTotal
                    orderFormattedTotal = order.getFormattedTotal();
                }


                // read order.orderId == null
                orderOrderIdNull = (orderId) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderOrderIdNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read order.orderId == null ? "" : order.orderId
                orderOrderIdCaseOrderOrderIdOrderOrderNull = ((orderOrderIdNull) ? ("") : (orderId));


                // The address lines are read only when an address exists, then joined. For
                // example, "12 Main St" and "Apt 4" give "12 Main St Apt 4". If only one line is
                // present, that line is used alone. If both are null, the result is null, which
                // becomes "" below.
                if (orderAddress != null) {
                    // read order.address.address2
                    orderAddressAddress2 = orderAddress.getAddress2();
                    // read order.address.address1
                    orderAddressAddress1 = orderAddress.getAddress1();
                }


                // read order.address.address1 + ' ' + order.address.address2
                addressFormattedAddress = (orderAddressAddress1 == null) ? orderAddressAddress2
                        : (orderAddressAddress2 == null) ? orderAddressAddress1
                        : orderAddressAddress1 + ' ' + orderAddressAddress2;


                // read (order.address.address1 + ' ' + order.address.address2) == null
                addressFormattedAddressNull = (addressFormattedAddress) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(addressFormattedAddressNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null address is shown as an empty string rather than null.
                addressFormattedAddress = ((addressFormattedAddressNull) ? ("") : (addressFormattedAddress));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, addressFormattedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTv, orderDisplayDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalValue, orderFormattedTotal);
            // The id is the format argument of the order-number string; a missing id is passed as
            // "".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, this.orderNumber.getResources().getString(R.string.order_history_order_number, orderOrderIdCaseOrderOrderIdOrderOrderNull));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
