/*
 * Binds the media grid layout's two variables to its views: the media list and the CTA listener
 * feed the grid's RecyclerView through a binding adapter, and the title gets a header
 * announcement. Setters OR a bit into mDirtyFlags (0x1 for the list, 0x2 for the listener) and
 * request a rebind, while invalidateAll sets 0x4. executeBindings takes and clears those bits,
 * rebinds the grid on any of them, and adds the announcement only on a full invalidation. No
 * fields are observed, so only the setters and invalidateAll cause rebinds.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentAllReviewsMediaGridBindingImpl extends FragmentAllReviewsMediaGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the three views with ids only take slots 3 to 5 of the
        // six-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarAllReviewsMediaGrid, 3);
        sViewsWithIds.put(R.id.toolbar_review_grid_fragment, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentAllReviewsMediaGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAllReviewsMediaGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView in slot 2 has no field in the superclass and is kept here as the target
        // of the grid adapter.
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so it rebinds the grid and re-adds
                // the header announcement.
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
        // An unknown variable id returns false.
        if (953 == variableId) {
            setMediaGrid((java.util.List<com.gg.uma.feature.reviews.model.Media>) variable);
        }
        else if (1255 == variableId) {
            setProductReviewCtaListener((com.gg.uma.feature.reviews.ProductReviewCTAListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaGrid(@Nullable java.util.List<com.gg.uma.feature.reviews.model.Media> MediaGrid) {
        this.mMediaGrid = MediaGrid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(953);
        super.requestRebind();
    }
    @Override
    public void setProductReviewCtaListener(@Nullable com.gg.uma.feature.reviews.ProductReviewCTAListener ProductReviewCtaListener) {
        this.mProductReviewCtaListener = ProductReviewCtaListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1255);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gg.uma.feature.reviews.model.Media> mediaGrid = mMediaGrid;
        com.gg.uma.feature.reviews.ProductReviewCTAListener productReviewCtaListener = mProductReviewCtaListener;

        // 0x7 covers every bit. Example: setMediaGrid alone leaves 0x1, so only the grid rebinds,
        // using the current list and the current listener.
        if ((dirtyFlags & 0x7L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setReviewMediaGridItemRecyclerViewProperties(this.mboundView2, mediaGrid, productReviewCtaListener);
        }
        // 0x4 is set only by invalidateAll or the initial -1, so the title announcement is added
        // once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
    }
}
