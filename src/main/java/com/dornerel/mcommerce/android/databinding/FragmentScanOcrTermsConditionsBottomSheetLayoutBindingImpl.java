/*
 * Concrete binding for the terms-and-conditions bottom sheet. It maps six slots into the
 * superclass fields, accepts the viewmodel through setVariable, and sets one accessibility
 * description on a full bind. Two dirty bits are used: 0x2 marks a full bind and 0x1 marks a
 * viewmodel change. executeBindings reads and clears both bits under the lock but acts only on
 * 0x2.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentScanOcrTermsConditionsBottomSheetLayoutBindingImpl extends FragmentScanOcrTermsConditionsBottomSheetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are looked up by view id. Slot 0 (the root) and slot 1 (importTitle) are
        // not listed here, but the constructor still reads them, so the array needs 6 slots.
        sViewsWithIds.put(R.id.handle_line, 2);
        sViewsWithIds.put(R.id.scan_ocr_terms_close, 3);
        sViewsWithIds.put(R.id.viewDetails, 4);
        sViewsWithIds.put(R.id.agree, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScanOcrTermsConditionsBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScanOcrTermsConditionsBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case, local field 0, in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags of importTitle and the root ConstraintLayout before setRootTag attaches
        // this binding to the root.
        this.importTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit. executeBindings writes the content description only
                // when this bit is set, so every invalidateAll rewrites it.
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
        // Only id 1892 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Stores the reference only. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from the viewmodel.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the viewmodel. Changes reported for any other local field
                // return false.
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        // fieldId 0 stands for a change to the whole object, and only that sets bit 0x1. Returning
        // true tells the base class the binding is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock, so a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The call is skipped when the SDK level is below 4.
            if (getBuildSdkInt() >= 4) {
                // Appends " heading" to the importing_list string. For example, a string
                // "Importing list" becomes the description "Importing list heading".
                this.importTitle.setContentDescription(importTitle.getResources().getString(R.string.importing_list) + " heading" );
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
