/*
 * Concrete binding for the store-not-available sheet. mapBindings fills a 7-slot array, and the
 * constructor hands the slots to the parent in its order, clears tags, and calls invalidateAll to
 * schedule one pass. In that pass the single dirty bit triggers addButtonAnnouncement on the close
 * button, the primary button and the continue-shopping text. It also underlines the
 * continue-shopping text and passes the header text to addHeaderAnnounce. setVariable and
 * onFieldChange hold no state, so only invalidateAll re-arms the pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BottomSheetStoreNotAvailableBindingImpl extends BottomSheetStoreNotAvailableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 and 6 are found by id; slots 0 to 4 are located another way and get their
        // tags cleared below.
        sViewsWithIds.put(R.id.iv_top_line_bottom_sheet, 5);
        sViewsWithIds.put(R.id.iv_store_not_available_logo, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetStoreNotAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots give indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetStoreNotAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is ivClose, 6 the logo, 5 the top line, 3 primaryButton, 4
        // tvContinueShopping and 2 the header text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags of the five views in slots 0 to 4 after wiring.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.tvContinueShopping.setTag(null);
        this.tvHeaderLocationOnboarding.setTag(null);
        // Stores this binding on the root so a later bind on that root returns the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x1 is the only bit tested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction and after each invalidateAll, until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted although nothing is stored.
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
            // Reading and clearing under one lock keeps an invalidateAll made during the pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four adapters run once per invalidation; tvContinueShopping gets both the
        // announcement and the underline in the same pass.
        if ((dirtyFlags & 0x1L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.primaryButton, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvContinueShopping, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvContinueShopping, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHeaderLocationOnboarding, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
