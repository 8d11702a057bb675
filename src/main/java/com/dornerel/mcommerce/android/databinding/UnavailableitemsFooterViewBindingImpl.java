/*
 * Sets the top margin of the footer's inner view from the quantity variable. setQuantity stores
 * the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and, when either is set, picks
 * margin_100 for a quantity of at most 5 and margin_250 otherwise. The chosen dimension is read in
 * pixels and passed to the project's setTopMargin adapter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class UnavailableitemsFooterViewBindingImpl extends UnavailableitemsFooterViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UnavailableitemsFooterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the inner View whose margin changes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnavailableitemsFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass so the margin is set even if setQuantity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any other id returns false and leaves the quantity unchanged.
        if (1294 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@Nullable Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1294);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock means a setQuantity call arriving mid-pass sets new
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer quantity = mQuantity;
        float mboundView1TopMargin = 0;
        boolean quantityInt5 = false;
        int quantityInt5RDimenMargin100RDimenMargin250 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read quantity <= 5
                    quantityInt5 = ViewDataBinding.safeUnbox(quantity) <= 5;
            if ((dirtyFlags & 0x3L) != 0) {
                if(quantityInt5) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read quantity <= 5 ? R.dimen.margin_100 : R.dimen.margin_250
                quantityInt5RDimenMargin100RDimenMargin250 = ((quantityInt5) ? (R.dimen.margin_100) : (R.dimen.margin_250));

            // getDimension returns the dimension scaled to pixels as a float; for example,
            // quantity 5 uses margin_100 and quantity 6 uses margin_250.
            mboundView1TopMargin = mboundView1.getResources().getDimension(quantityInt5RDimenMargin100RDimenMargin250);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass with a dirty bit, whether or not the chosen dimension changed.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.mboundView1, mboundView1TopMargin);
        }
    }
}
