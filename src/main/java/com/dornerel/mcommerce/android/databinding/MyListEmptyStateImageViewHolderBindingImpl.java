/*
 * Chooses the empty-state picture from the pill type. Each binding pass compares mPillType with
 * DEALS and loads one of two drawables into the image view. Both views are located by layout tags
 * alone. setPillType and invalidateAll share mDirtyFlags with executeBindings: the setter ORs 0x1
 * and invalidation writes 0x2. A pass runs the comparison and the image update when either bit is
 * present.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * My List's empty state: the picture of empty deals when the deals pill is shown, else of empty items.
 */
public class MyListEmptyStateImageViewHolderBindingImpl extends MyListEmptyStateImageViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With a null id map, mapBindings fills both slots from tags only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MyListEmptyStateImageViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyListEmptyStateImageViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value, so hasPendingBindings reports one pending
                // full pass.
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
        if (com.dornerel.mcommerce.android.BR.pillType == variableId) {
            // The cast throws if the value is not a PillsShowTypes; null passes through and later
            // selects the empty-item image.
            setPillType((com.gg.uma.feature.mylist.viewmodel.MyListViewModel.PillsShowTypes) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setPillType(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel.PillsShowTypes PillType) {
        this.mPillType = PillType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.pillType);
        // Marks and schedules only; the picture switches on the next pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, because the local field count is zero and nothing observable is
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed together with the read, so a setPillType during the pass triggers a new one.
            mDirtyFlags = 0;
        }
        // Starts false; when neither pill bit is set it stays false, and the image is not touched
        // in that case.
        boolean pillTypeEqualsMyListViewModelPillsShowTypesDEALS = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel.PillsShowTypes pillType = mPillType;

        // Skips the pill comparison when neither bit is set.
        if ((dirtyFlags & 0x3L) != 0) {


            // Uses the same mask as the outer test, so the DEALS comparison runs exactly when the
            // image is about to be set.
            if ((dirtyFlags & 0x3L) != 0) {

                    // read pillType == MyListViewModel.PillsShowTypes.DEALS
                    pillTypeEqualsMyListViewModelPillsShowTypesDEALS = (pillType) == (com.gg.uma.feature.mylist.viewmodel.MyListViewModel.PillsShowTypes.DEALS);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: pillType DEALS gives true and loads the mylist_empty_deals drawable;
            // pillType null or any other value gives false and loads mylist_empty_item. Each pass
            // looks up the drawable again through the view's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, pillTypeEqualsMyListViewModelPillsShowTypesDEALS ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), com.dornerel.mcommerce.android.R.drawable.mylist_empty_deals) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), com.dornerel.mcommerce.android.R.drawable.mylist_empty_item));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pillType
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
