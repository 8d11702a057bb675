/*
 * Fills the cart subheader row. setSubheader stores the text and sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings copies the subheader into the label whenever either bit is set. The
 * close icon's content description comes from a fixed string resource, so it is written only on a
 * full refresh. No observable fields are registered, so only the setters trigger rebinds.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.R;

public class ViewholderCartItemSubheaderBindingImpl extends ViewholderCartItemSubheaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the alert icon is found by id, at slot 3 of the 4-entry bindings array. The label
        // (slot 1) and the close icon (slot 2) are found by binding tag.
        sViewsWithIds.put(R.id.ivAlertRed, 3);
    }

    /**
     * Bit 0x1 marks a subheader change and 0x2 a full refresh. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderCartItemSubheaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewholderCartItemSubheaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.ivCloseAll.setTag(null);
        this.lblItemsUnavailable.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Accepts only variable id 1735; a non-String value fails in the cast.
        if (1735 == variableId) {
            setSubheader((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubheader(@Nullable String Subheader) {
        this.mSubheader = Subheader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1735);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String subheader = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The subheader is read every pass, but it is written only under the 0x3 test below.
        subheader = mSubheader;

        // A setSubheader after the first pass sets only 0x1. The label is updated, but the content
        // description is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivCloseAll.setContentDescription(ivCloseAll.getResources().getString(R.string.marketplace_cart_unavailable_items_close_ada));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null subheader reaches the label as null.
            TextViewBindingAdapter.setText(this.lblItemsUnavailable, subheader);
        }
    }
}
