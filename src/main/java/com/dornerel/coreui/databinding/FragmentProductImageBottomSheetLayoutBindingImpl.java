/*
 * Concrete binding for the product image bottom sheet. It locates the layout's views in a six-slot
 * array, keeps a single dirty-flag word, and on each binding pass applies showBottomView to the
 * thumbnail RecyclerView through the setVisibility binding adapter. setShowBottomView, whether
 * called directly or through setVariable, stores the value, sets flag 0x1 and requests a rebind.
 * executeBindings later reads and clears the flags under the instance lock and then updates the
 * view.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The full screen product images: the thumbnails row shown when there are several (showBottomView).
 */
public class FragmentProductImageBottomSheetLayoutBindingImpl extends FragmentProductImageBottomSheetLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. imageRv (slot 3) and the root (slot 0)
        // have no entry here, and the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.coreui.R.id.design_bottom_sheet, 1);
        sViewsWithIds.put(com.dornerel.coreui.R.id.root_layout, 2);
        sViewsWithIds.put(com.dornerel.coreui.R.id.ivClose, 4);
        sViewsWithIds.put(com.dornerel.coreui.R.id.productImageViewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProductImageBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each mapped view, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProductImageBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.imageRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). executeBindings' mask 0x3 covers it, so a full
                // invalidation reapplies showBottomView even when the value never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter or invalidateAll has run since executeBindings last
            // consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dornerel.coreui.BR.showBottomView == variableId) {
            // The variable must be a Boolean. Another type fails the cast, and null throws a
            // NullPointerException when it is unboxed.
            setShowBottomView((boolean) variable);
        }
        else {
            // Unknown ids are reported as not set and leave the binding unchanged.
            variableSet = false;
        }
                return variableSet;
    }

    public void setShowBottomView(boolean ShowBottomView) {
        this.mShowBottomView = ShowBottomView;
        synchronized(this) {
            // ORed, not assigned, so bits set by earlier calls survive until the next pass
            // consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.coreui.BR.showBottomView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no observable field is handled, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showBottomView = mShowBottomView;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageRv, showBottomView);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBottomView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
