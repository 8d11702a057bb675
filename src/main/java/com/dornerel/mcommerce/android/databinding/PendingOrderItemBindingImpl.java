/*
 * Fills a pending-order card from one OrderDetails: date-time, order number, address, formatted
 * total and status. The constructor locates the views. setOrder stores the order and sets a dirty
 * bit. When the scheduled rebind runs, executeBindings copies the order's values into five
 * TextViews. mDirtyFlags is shared by these methods and guarded by synchronizing on this instance.
 * A null id, status or address is replaced by "" before display; a null date-time or total is
 * passed on as null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public class PendingOrderItemBindingImpl extends PendingOrderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 10 are found by id. Slots 0 to 5 hold the root card and the five bound
        // TextViews, located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.addressLabel, 7);
        sViewsWithIds.put(R.id.estimatedTotalLabel, 8);
        sViewsWithIds.put(R.id.statusLabel, 9);
        sViewsWithIds.put(R.id.editButton, 10);
    }
    /**
     * Root card from slot 0; it receives no data.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PendingOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PendingOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing inside the order is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these tagged views.
        this.addressValue.setTag(null);
        this.dateTimeTv.setTag(null);
        this.estimatedTotalValue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumber.setTag(null);
        this.statusValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all five texts even without an order. In
        // that case the id, status and address show "", and the date-time and total are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation and setOrder adds 0x1; executeBindings checks
                // them together through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from a setOrder or invalidateAll call until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the order variable id is accepted. Any other id changes nothing and returns false.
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
        // mOrder is written before the flag bit. executeBindings reads it only after taking the
        // flags, so the next pass sees this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the order property, then schedules the rebind.
        notifyPropertyChanged(1067);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so edits inside an OrderDetails show only after another
        // setOrder call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setOrder made during the pass sets a
        // new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderId = null;
        java.lang.String orderStatus = null;
        java.lang.String addressFormattedAddress = null;
        java.lang.String orderAddressAddress1 = null;
        java.lang.String orderAddressAddress2 = null;
        boolean orderStatusNull = false;
        java.lang.String statusValueJavaLangStringNulltringEmpty = null;
        java.lang.String orderOrderIdNullStringEmpty = null;
        java.lang.String addressValueJavaLangStringNulltringEmpty = null;
        com.dornerel.mcommerce.android.model.checkout.Address orderAddress = null;
        java.lang.String orderFormattedTotal = null;
        boolean orderOrderIdNull = false;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        java.lang.String orderDisplayDateTime = null;
        boolean addressFormattedAddressNull = false;


        // Runs when either bit of 0x3 is set. With both clear, no value is read and no view is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves all five values null; the later steps turn the id, status
                // and address into "".
                if (order != null) {
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.displayDateTime
                    orderDisplayDateTime = order.getDisplayDateTime();
                    // read order.orderId
                    orderId = order.getOrderId();
                    // read order.address
                    orderAddress = order.getAddress();
                    // read order.formattedTotal
                    orderFormattedTotal = order.getFormattedTotal();
                }


                // read order.status == null
                orderStatusNull = (orderStatus) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderStatusNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read order.orderId == null
                orderOrderIdNull = (orderId) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderOrderIdNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A null address leaves both lines null. The joined address is then null and is
                // shown as "".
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
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Null-to-empty replacement happens here, separate from the reads. For example, an order
        // with status "PENDING" and no id shows "PENDING" and an empty id argument.
        if ((dirtyFlags & 0x3L) != 0) {

                // For example, address1 "12 Main St" with a null address2 gives "12 Main St". Both
                // present gives them joined by one space. Both null gives "".
                addressValueJavaLangStringNulltringEmpty = ((addressFormattedAddressNull) ? ("") : (addressFormattedAddress));
                // read order.orderId == null ? "" : order.orderId
                orderOrderIdNullStringEmpty = ((orderOrderIdNull) ? ("") : (orderId));
                // read order.status == null ? "" : order.status
                statusValueJavaLangStringNulltringEmpty = ((orderStatusNull) ? ("") : (orderStatus));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, addressValueJavaLangStringNulltringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTv, orderDisplayDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalValue, orderFormattedTotal);
            // The id is the format argument of the order-number string, so a missing id is passed
            // as "" rather than null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, this.orderNumber.getResources().getString(R.string.order_history_order_number, orderOrderIdNullStringEmpty));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, statusValueJavaLangStringNulltringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
