/*
 * Binds one refund row. setListener and setOrder store their input, set a dirty bit and request a
 * rebind. executeBindings then reads the order to fill the logo, date, order id, background, start
 * padding, separator and content description. The row's position affects its layout: the first row
 * gets wider start padding, and the last row passes false for the separator. The first pass,
 * triggered from the constructor by invalidateAll, also attaches the debounced click callback, the
 * button announcement and the ripple. Taps reach _internalCallbackOnClick, which hands the current
 * order to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class NewRefundItemBindingImpl extends NewRefundItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only rightArrowImage has an id without a binding, and it lands in slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rightArrowImage, 5);
    }
    /**
     * The one click callback for the row; its id, 1, comes back as sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback388;

    public NewRefundItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewRefundItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // The five views that carry bindings have their tags cleared once they are stored in
        // fields.
        this.bannerImageView.setTag(null);
        this.deliveryDateText.setTag(null);
        this.itemParentLayout.setTag(null);
        this.orderIdText.setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that it is ready when the first pass reaches the 0x4
        // branch.
        mCallback388 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. The order check uses mask 0x6, which includes 0x4, so a
                // full refresh still repopulates the order views.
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
        // Returns false for unknown ids, which tells the caller this layout has no such variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else if (1067 == variableId) {
            setOrder((com.dornerel.mcommerce.android.model.RefundOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is outside both masks in executeBindings, so a new listener redraws nothing;
            // clicks read mListener when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.dornerel.mcommerce.android.model.RefundOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so the next pass reloads every order-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1067);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        com.dornerel.mcommerce.android.model.RefundOrder order = mOrder;
        boolean orderIsFirstItem = false;
        java.lang.String orderDisplayDateV2 = null;
        int orderLogoDrawable = 0;
        float viewPaddingStartItemParentLayoutResourcesGetDimensionOrderIsFirstItemPaddin = 0;
        java.lang.String orderNewContentDescriptionText = null;
        java.lang.String orderOrderIdText = null;
        java.lang.String formatCasesOrderIdText = null;
        java.lang.String orderSellerImageUrlForMarketplaceOrder = null;
        android.graphics.drawable.Drawable orderCellBackgroundDrawable = null;
        boolean orderIsLastItem = false;

        // setOrder gives 0x2, and 0x2 & 0x6 = 0x2, so order data is read. A listener-only change
        // gives 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null order keeps the defaults: not first, not last, logo 0, and null strings
                // and background.
                if (order != null) {
                    // read order.orderId
                    orderOrderIdText = order.getOrderId();
                    // read order.isFirstItem()
                    orderIsFirstItem = order.isFirstItem();
                    // read order.displayDateV2
                    orderDisplayDateV2 = order.getDisplayDateV2();
                    // read order.logoDrawable
                    orderLogoDrawable = order.getLogoDrawable();
                    // read order.cellBackgroundDrawable
                    orderCellBackgroundDrawable = order.getCellBackgroundDrawable();
                    // read order.isLastItem()
                    orderIsLastItem = order.isLastItem();
                    // read order.sellerImageUrlForMarketplaceOrder
                    orderSellerImageUrlForMarketplaceOrder = order.getSellerImageUrlForMarketplaceOrder();
                    // read order.newContentDescriptionText
                    orderNewContentDescriptionText = order.getNewContentDescriptionText();
                }
            // Records which branch of the first-item choice was taken, in the local copy of the
            // flags: 0x10 for the first row, 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderIsFirstItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read String.format(@string/refund_order_id_text, order.orderId)
                formatCasesOrderIdText = String.format(this.orderIdText.getResources().getString(R.string.refund_order_id_text), orderOrderIdText);


                // read viewPaddingStartItemParentLayoutResourcesGetDimensionOrderIsFirstItemPaddin = ((orderIsFirstItem) ? (itemParentLayout.getResources().getDimension(R.dimen.padding_16)) : (itemParentLayout.getResources().getDimension(R.dimen.padding_8)));
                orderIsLastItem = !orderIsLastItem;
                // The first row gets dimension padding_16. Every other row, and any row with a
                // null order, gets padding_8. getDimension returns a pixel value.
                if (orderIsFirstItem) {
                    // read itemParentLayout.getResources().getDimension(R.dimen.padding_16)
                    viewPaddingStartItemParentLayoutResourcesGetDimensionOrderIsFirstItemPaddin = itemParentLayout.getResources().getDimension(R.dimen.padding_16);
                }
                else {
                    // read itemParentLayout.getResources().getDimension(R.dimen.padding_8)
                    viewPaddingStartItemParentLayoutResourcesGetDimensionOrderIsFirstItemPaddin = itemParentLayout.getResources().getDimension(R.dimen.padding_8);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes both the seller image URL and the logo resource; bindHomeAisleImage decides
            // how to use them.
            DataBindingAdapter.bindHomeAisleImage(this.bannerImageView, orderSellerImageUrlForMarketplaceOrder, orderLogoDrawable);
            TextViewBindingAdapter.setText(this.deliveryDateText, orderDisplayDateV2);
            ViewBindingAdapter.setBackground(this.itemParentLayout, orderCellBackgroundDrawable);
            // The padding chosen above is applied to the start of the row.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.itemParentLayout, viewPaddingStartItemParentLayoutResourcesGetDimensionOrderIsFirstItemPaddin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, formatCasesOrderIdText);
            // Receives the inverted last-item flag computed above: a last row passes false and
            // every other row passes true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.separatorView, orderIsLastItem);

            // The content description is only set when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(orderNewContentDescriptionText);
            }
        }
        // Runs only on the first pass or after invalidateAll. Debounced clicks, the announcement
        // and the ripple are therefore set up once, not on each order change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.itemParentLayout, mCallback388);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        }
    }
    /**
     * sourceId is not checked because the row has one callback. The order is read at tap time and
     * may be null. A null listener ignores the tap.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        // order
        com.dornerel.mcommerce.android.model.RefundOrder order = mOrder;



        if (listener != null) {
            // The action string here is empty, whereas the past-order row sends a fixed non-empty
            // string.
            listener.onClickAction(order, "");
        }
    }

    /**
     * No observable fields are registered (the count is 0), so field changes never trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): order
        flag 2 (0x4L): null
        flag 3 (0x8L): order.isFirstItem() ? false
        flag 4 (0x10L): order.isFirstItem() ? true
    flag mapping end*/
}
