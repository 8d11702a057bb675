/*
 * Binds the skinny banner, which has no variables and one fixed effect: each full rebind passes
 * tvMkpFaq to addButtonAnnouncement with true. The constructor maps four views, clears the tags on
 * the root and tvMkpFaq, and calls invalidateAll. That sets the single dirty bit which
 * executeBindings consumes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderMkpGlobalSearchSkinnyBannerBindingImpl extends ViewholderMkpGlobalSearchSkinnyBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header and logo are found by id in slots 2 and 3. Slot 0 is the CardView root and
        // slot 1 is tvMkpFaq.
        sViewsWithIds.put(R.id.tv_mkp_header, 2);
        sViewsWithIds.put(R.id.iv_mkp_logo, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewholderMkpGlobalSearchSkinnyBannerBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }private ViewholderMkpGlobalSearchSkinnyBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.item.setTag(null);
        this.tvMkpFaq.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, and only invalidateAll sets it.
            mDirtyFlags = 0x1L;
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Acts only after invalidateAll. A later pass with no flag set does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMkpFaq, true);
        }
    }
}
