/*
 * Maps the inflated coupon views into the parent's fields and, on its full binding pass, adds a
 * ripple to the two custom text views. It has no variables and no observed fields, so its only
 * dirty bit is 0x1, set by invalidateAll and consumed by executeBindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class CouponLayoutBindingImpl extends CouponLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOfferClipped, 3);
        sViewsWithIds.put(R.id.ivScissorsClip, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.expiry, 6);
    }

    public CouponLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange below.
        // Slot 2 goes to productDetailsLink and slot 1 to txtOfferText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[2]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[1]
            );
        // Clears the tags on the root and on the two text views after mapping, then links this
        // binding to the root.
        this.parent.setTag(null);
        this.productDetailsLink.setTag(null);
        this.txtOfferText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a later invalidation queues a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both ripples are applied once for each full invalidation, starting with the one the
        // constructor requests.
        if ((dirtyFlags & 0x1L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.productDetailsLink, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.txtOfferText, true);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
