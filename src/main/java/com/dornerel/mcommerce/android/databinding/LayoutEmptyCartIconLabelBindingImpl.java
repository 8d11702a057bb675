/*
 * Implements the empty-cart label and image binding. Each setter stores its string, marks a dirty
 * bit and requests a rebind. executeBindings then writes only what changed: the label as text, and
 * the URL through an image-loading adapter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEmptyCartIconLabelBindingImpl extends LayoutEmptyCartIconLabelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all three views are found by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The bits are 0x1 label, 0x2 image URL and 0x4 full rebind. The -1 marks everything dirty
     * until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmptyCartIconLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyCartIconLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, since both variables are plain strings.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ctaLabel.setTag(null);
        this.emptyCartImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so a full rebind sets both the
                // text and the image.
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
        // Ids 522 and 524 match the ones passed to notifyPropertyChanged. Any other id returns
        // false.
        if (522 == variableId) {
            setEmptyCartCtaLabel((java.lang.String) variable);
        }
        else if (524 == variableId) {
            setEmptyCartImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyCartCtaLabel(@Nullable java.lang.String EmptyCartCtaLabel) {
        this.mEmptyCartCtaLabel = EmptyCartCtaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }
    public void setEmptyCartImageUrl(@Nullable java.lang.String EmptyCartImageUrl) {
        this.mEmptyCartImageUrl = EmptyCartImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(524);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setter called during binding
            // schedules the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyCartCtaLabel = mEmptyCartCtaLabel;
        java.lang.String emptyCartImageUrl = mEmptyCartImageUrl;
        // 0x5 fires for a label change or a full rebind, and 0x6 for a URL change or a full
        // rebind. For example, setEmptyCartImageUrl sets 0x2, which passes only the second test.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaLabel, emptyCartCtaLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.emptyCartImage, emptyCartImageUrl);
        }
    }
}
