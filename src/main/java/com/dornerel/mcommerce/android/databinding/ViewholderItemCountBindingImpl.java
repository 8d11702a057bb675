/*
 * Binds a DealItemCount's count string into the tvClippedDealsCount text view of a
 * ConstraintLayout row, tracking pending work in a dirty-flag bitmask. setModel and invalidateAll
 * set bits and request a rebind, and executeBindings later reads and clears those bits and pushes
 * the text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderItemCountBindingImpl extends ViewholderItemCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind; the all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderItemCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root ConstraintLayout and index 1 is the count text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderItemCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views are now held in fields, so their tags are cleared here.
        this.mboundView0.setTag(null);
        this.tvClippedDealsCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the all-ones start value collapses to just
                // the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings is what resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than model leaves this false, telling the caller this layout does not use
        // that variable.
        boolean variableSet = true;
        // 975: model
        if (975 == variableId) {
            setModel((com.gg.uma.feature.wallet.model.DealItemCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.wallet.model.DealItemCount Model) {
        this.mModel = Model;
        // Same monitor as executeBindings; OR keeps any bit that is already pending.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModel that arrives mid-pass sets a fresh bit
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCount = null;
        com.gg.uma.feature.wallet.model.DealItemCount model = mModel;

        // Mask 0x3 covers both bits, so either a model change (0x1) or invalidateAll (0x2)
        // rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelCount null, and the text view is then set to null.
                if (model != null) {
                    // read model.count
                    modelCount = model.getCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClippedDealsCount, modelCount);
        }
    }
}
