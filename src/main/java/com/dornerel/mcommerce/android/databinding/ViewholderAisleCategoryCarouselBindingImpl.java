/*
 * Concrete binding for the carousel layout. It maps two views: the root ConstraintLayout at index
 * 0 and the carousel at index 1. setVariable sends ids 975 and 905 to the model and listener
 * setters, which only store the value. executeBindings only clears the dirty bits, so no view here
 * is changed from the model or listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAisleCategoryCarouselBindingImpl extends ViewholderAisleCategoryCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The carousel is the only view with an id, at bindings index 1.
        sViewsWithIds.put(R.id.cv_aisle, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAisleCategoryCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views, indices 0 and 1, in the root view hierarchy.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2,
                        sIncludes, sViewsWithIds));
    }

    private ViewholderAisleCategoryCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[1]
        );
        // The root layout at index 0 is kept here, not in the public fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules one pass, which only clears the bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones value from the field initializer, which has already run by
            // this point in the constructor.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 975 or 905.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.marketplace.uimodel.AislesCarouselUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only. No dirty bit is set and no change is notified, so nothing is rebound.
     */
    public void setModel(@Nullable com.gg.uma.feature.marketplace.uimodel.AislesCarouselUiModel Model) {
        this.mModel = Model;
    }
    /**
     * Stores the listener only, with no dirty bit, notification or rebind.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all this pass does; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
