/*
 * Binds the refund_item layout by copying the fields of a RefundOrder into the row's views.
 * setVariable routes the order and the position by their numeric binding ids. setOrder stores the
 * order, sets bit 0x2 and schedules a rebind, while invalidateAll sets bit 0x4. executeBindings
 * takes a snapshot of the flags and, when either bit is set, reads every order getter in one go.
 * It then formats the id and total with string resources and pushes the results into the views.
 * The announcement and ripple setup runs only after a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.RefundOrder;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class RefundItemBindingImpl extends RefundItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rightArrowImage and barrier4 have no expressions, so they take slots 6 and 7, after the
        // root and the five bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.rightArrowImage, 6);
        sViewsWithIds.put(R.id.barrier4, 7);
    }

    public RefundItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, 0 to 7, matching the indices cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RefundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Barrier) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            );
        // Resets the tags of the six expression-bound views; the arrow and the barrier were found
        // by id and their tags are left alone.
        this.bannerImage.setTag(null);
        this.deliveryDateText.setTag(null);
        this.deliveryTypeText.setTag(null);
        this.itemParentLayout.setTag(null);
        this.orderIdText.setTag(null);
        this.orderTotalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; because executeBindings tests 0x6, it also re-runs
                // the order bindings.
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
        boolean variableSet = true;
        // 1201 and 1067 are the only binding ids this row accepts; any other id returns false, so
        // the caller can tell the variable is not part of this layout.
        if (1201 == variableId) {
            // The value is unboxed to int, so it must be a non-null Integer.
            setPosition((Integer) variable);
        }
        else if (1067 == variableId) {
            setOrder((RefundOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int Position) {
        // Only stored: no flag is set and no rebind is requested, so a new position changes
        // nothing on screen.
        this.mPosition = Position;
    }
    public void setOrder(@Nullable RefundOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 means the order changed; it is set under the lock because executeBindings
            // reads and clears the same word under that lock.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told the order property changed; the rebind itself is only scheduled by
        // the next call, not run here.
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
        // The snapshot-and-clear under the lock lets a setOrder arriving mid-pass set 0x2 again
        // and get its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundOrder order = mOrder;
        boolean orderBannerIsNull = false;
        int orderStoreBannerImage = 0;
        String orderContentDescriptionText = null;
        String orderDisplayDeliveryType = null;
        String ordersBanner = null;
        String orderDisplayDate = null;
        String stringFormatOrderIdTextResourcesGetStringRe = null;
        String orderFormattedTotal = null;
        String stringFormatOrderTotalTextResourcesGetStringR = null;
        String orderOrderId = null;

        // 0x6 covers both an order change (0x2) and a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order every value stays at its default: null strings, image resource
                // 0, and the banner treated as missing.
                if (order != null) {
                    // read order.contentDescriptionText
                    orderContentDescriptionText = order.getContentDescriptionText();
                    // read order.storeBannerImage
                    orderStoreBannerImage = order.getStoreBannerImage();
                    // read order.orderId
                    orderOrderId = order.getOrderId();
                    // read order.banner
                    ordersBanner = order.getBanner();
                    // read order.formattedTotal
                    orderFormattedTotal = order.getFormattedTotal();
                    // read order.displayDate
                    orderDisplayDate = order.getDisplayDate();
                    // read order.displayDeliveryType
                    orderDisplayDeliveryType = order.getDisplayDeliveryType();
                }


                // read String.format(orderIdText.getResources().getString(R.string.refund_order_id_text), orderOrderId)
                stringFormatOrderIdTextResourcesGetStringRe = String.format(orderIdText.getResources().getString(R.string.refund_order_id_text), orderOrderId);
                // read order.banner == null
                orderBannerIsNull = (ordersBanner) == (null);
                // read String.format(orderTotalText.getResources().getString(R.string.refund_order_total_text), orderFormattedTotal)
                stringFormatOrderTotalTextResourcesGetStringR = String.format(orderTotalText.getResources().getString(R.string.refund_order_total_text), orderFormattedTotal);
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderBannerIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        String orderBannerOrEmpty = null;
        // A null banner becomes an empty string, so the image's content description is empty text
        // rather than null.
        if ((dirtyFlags & 0x6L) != 0) {

            // read (order.banner == null) ? ("") : (order.banner)
            orderBannerOrEmpty = ((orderBannerIsNull) ? ("") : (ordersBanner));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Content descriptions are only set on SDK level 4 and above.
            if (getBuildSdkInt() >= 4) {
            bannerImage.setContentDescription(orderBannerOrEmpty);
            // The parent's description comes straight from the order, so it is null when no order
            // is set.
            itemParentLayout.setContentDescription(orderContentDescriptionText);
            }
            // Passes the order's banner image resource id, or 0 when no order is set.
            CustomBindingAdapters.setImageViewResource(this.bannerImage, orderStoreBannerImage);
            TextViewBindingAdapter.setText(this.deliveryDateText, orderDisplayDate);
            TextViewBindingAdapter.setText(this.deliveryTypeText, orderDisplayDeliveryType);
            // The id and total are formatted even with a null order, so these two views always
            // receive the resource text with that null argument filled in.
            TextViewBindingAdapter.setText(this.orderIdText, stringFormatOrderIdTextResourcesGetStringRe);
            TextViewBindingAdapter.setText(this.orderTotalText, stringFormatOrderTotalTextResourcesGetStringR);
        }
        // Only a full invalidation sets 0x4, so the announcement and ripple are applied on the
        // first bind and after invalidateAll, not on each order change.
        if ((dirtyFlags & 0x4L) != 0) {

                CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
                CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
