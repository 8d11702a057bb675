/*
 * Implements the review item binding by locating the root ConstraintLayout and one
 * AppCompatRatingBar, then setting the rating bar's content description. The constructor calls
 * invalidateAll, which raises a single dirty bit and requests a rebind. executeBindings then
 * formats a fixed 3.3 into the rating_bar_content_description string. The dirty bit is cleared
 * after that pass, so the description is only set again when invalidateAll runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderReviewItemBindingImpl extends ViewholderReviewItemBinding {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags, with no
     * included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatRatingBar mboundView1;

    /**
     * Starts with all bits set and is reset to 0x1 by the constructor's invalidateAll, since 0x1
     * is the only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public ViewholderReviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array: index 0 holds the root and index 1 holds the rating bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewholderReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, so the tag slot is free
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatRatingBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets the content description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock executeBindings uses to read and clear the flags, so a
        // concurrent invalidate is not lost.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; an invalidate that arrives after this
        // sets the bit again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fixed rating value used for the rating bar's content description
        double valueOfStars = 3.3;
        if ((dirtyFlags & 0x1L) != 0) {
            // The value is boxed as a Double and passed to String.format with the localized
            // resource, so the resource's placeholder receives 3.3.
            com.gg.uma.databinding.DataBindingAdapter.setRatingBarContentDescription(this.mboundView1, java.lang.String.format(this.mboundView1.getResources().getString(R.string.rating_bar_content_description),
                    java.lang.Double.valueOf(valueOfStars)));
        }
    }
}
