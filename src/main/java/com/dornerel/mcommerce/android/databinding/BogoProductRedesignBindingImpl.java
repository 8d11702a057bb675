/*
 * Pushes the promo description into bogoTitle and the visibility flag into both bogoTitle and
 * bogoAddTwo, keeping one dirty bit per value plus a full-rebind bit. Setters set their bit and
 * schedule a rebind. executeBindings clears the bits and reruns only the adapters whose inputs
 * changed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BogoProductRedesignBindingImpl extends BogoProductRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // With no id table, all three views, root included, are located by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BogoProductRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BogoProductRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: bogoAddTwo comes from slot 2 and bogoTitle from slot 1, while slot 0
        // is the root layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.bogoAddTwo.setTag(null);
        this.bogoTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 marks the description and 0x2 the visibility
                // flag.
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
        // Each id is the one the matching setter notifies with; any other id returns false.
        if (1278 == variableId) {
            setPromoDescription((java.lang.String) variable);
        }
        else if (843 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromoDescription(@Nullable java.lang.String PromoDescription) {
        this.mPromoDescription = PromoDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1278);
        super.requestRebind();
    }
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots are observed, so every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoDescription = mPromoDescription;
        java.lang.Boolean isVisible = mIsVisible;

        // 0x6 is the visibility bit or the full bit. Example: setIsVisible(false) alone leaves
        // flags 0x2; 0x2 & 0x6 is nonzero, so both views get the new visibility, while 0x2 & 0x5
        // is zero, so the title text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.bogoAddTwo, isVisible);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.bogoTitle, isVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on the description bit or a full rebind; a null description is passed to the
            // adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bogoTitle, promoDescription);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
