/*
 * Concrete binding for the refund order header. It styles, margins and marks for accessibility the
 * single header text view based on whether the current order has items. Setting the order marks
 * bit 0x2 and requests a rebind; a full invalidation sets bit 0x4. A change callback for the
 * observed view model marks bit 0x1. executeBindings takes and clears the bits under the lock,
 * then applies the order-driven adapters when 0x6 is set and forces visibility when 0x4 is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.RefundOrder;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel;

public class RefundOrderHeaderBindingImpl extends RefundOrderHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: the root and the header text view are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Begins fully set until the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public RefundOrderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the header text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RefundOrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refundOrderHeaderTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit; it also satisfies the 0x6 masks, so the
            // order-dependent adapters run on the first pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1888: "viewModel", 1067: "order" variable ids
        if (1888 == variableId) {
            setViewModel((RefundOrdersViewModel) variable);
        } else if (1067 == variableId) {
            setOrder((RefundOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RefundOrdersViewModel ViewModel) {
        // Only stores the field; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setOrder(@Nullable RefundOrder Order) {
        // Marks bit 0x2 after storing, so that the next binding pass re-reads hasItems from this
        // order.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1067);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RefundOrdersViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RefundOrdersViewModel ViewModel, int fieldId) {
        // 0: BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so updates made during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundOrder order = mOrder;
        boolean orderHasItems = false;
        float orderHasItemsDimenMargin0DimenMargin16 = 0f;
        if ((dirtyFlags & 0x6L) != 0) {

            // A null order leaves hasItems false, so the header takes the no-items style and the
            // larger top margin.
            if (order != null) {
                // read order.hasItems
                orderHasItems = order.getHasItems();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Records the branch that was taken in the local copy of the flags; the value
                // chosen is computed just below.
                if (orderHasItems) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read orderHasItems ? @dimen/margin_0 : @dimen/margin_16
            orderHasItemsDimenMargin0DimenMargin16 = refundOrderHeaderTv.getResources().getDimension((orderHasItems)?(R.dimen.margin_0):(R.dimen.margin_16));
        }
        // Style, announce flag and top margin all use the same hasItems value, so they stay
        // consistent for one pass.
        if ((dirtyFlags & 0x6L) != 0) {

            DataBindingAdapter.setRefundHeaderTextViewStyle(this.refundOrderHeaderTv, orderHasItems);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.refundOrderHeaderTv, orderHasItems);
            CustomBindingAdapters.setTopMargin(this.refundOrderHeaderTv, orderHasItemsDimenMargin0DimenMargin16);
        }
        // Visibility is fixed to true and applied only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.refundOrderHeaderTv, true);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
