/*
 * Shows or hides the map frame from the isMapVisible flag. setIsMapVisible stores the value, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears
 * the flags under a lock and, when either bit is set, applies View.VISIBLE for true and View.GONE
 * for false or null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderStatusMapSectionBindingImpl extends LayoutOrderStatusMapSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutOrderStatusMapSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root FrameLayout is the only bound view, so bindings[0]
        // is both the root and newOrderStatusMapLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutOrderStatusMapSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
        );
        this.newOrderStatusMapLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 test in executeBindings still
            // catches.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 814 matches the id setIsMapVisible notifies; any other id returns false and changes
        // nothing.
        if (814 == variableId) {
            setIsMapVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMapVisible(@Nullable java.lang.Boolean IsMapVisible) {
        this.mIsMapVisible = IsMapVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a concurrent setter's bit survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMapVisible = mIsMapVisible;
        int isMapVisibleViewGoneViewVISIBLE = 0;
        boolean isMapVisibleJavaLangBooleanSafeUnboxIsMapVisible = false;

        // Example: setIsMapVisible(null) sets 0x1, and 0x1 & 0x3 is nonzero. safeUnbox turns null
        // into false and the frame becomes View.GONE; Boolean.TRUE gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isMapVisible)
                isMapVisibleJavaLangBooleanSafeUnboxIsMapVisible = androidx.databinding.ViewDataBinding.safeUnbox(isMapVisible);
            if((dirtyFlags & 0x3L) != 0) {
                if(isMapVisibleJavaLangBooleanSafeUnboxIsMapVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read safeUnbox(isMapVisible) ? View.VISIBLE : View.GONE
                isMapVisibleViewGoneViewVISIBLE = ((isMapVisibleJavaLangBooleanSafeUnboxIsMapVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is only touched on a pass that follows a flag change or an invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            this.newOrderStatusMapLayout.setVisibility(isMapVisibleViewGoneViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
