/*
 * Copies an AisleObject's name and content description onto the shelf item's title text view. The
 * constructor locates the root, the title and the separator in a three-slot array, then calls
 * invalidateAll so the first pass runs. Pending work is a bit mask in mDirtyFlags, updated under
 * synchronized(this). setModelData sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings takes a snapshot of the mask and clears it before it touches any view. Only the
 * 0x2 bit adds the button announcement, while either bit refreshes the text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.AisleObject;

public class ShelfItemBindingImpl extends ShelfItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the separator's id to slot 2 of the bindings array; slot 0 is the root and slot 1
        // the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ShelfItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShelfItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAisleShelfItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; no work is lost
                // because executeBindings tests 0x3 and still re-reads the model.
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
        // 976 is the generated id of the modelData variable
        if (976 == variableId) {
            setModelData((AisleObject) variable);
        }
        else {
            // Any other id returns false so the caller learns the variable is not part of this
            // layout; for id 976, a value that is not an AisleObject throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable AisleObject ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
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
            // Clearing inside the lock means a setModelData call made while the views are being
            // updated sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        String modelDataContentDescription = null;
        String modelDataName = null;
        AisleObject modelData = mModelData;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both strings null, so the title's text and content
                // description are cleared rather than kept.
                if (modelData != null) {
                    // read modelData.contentDescription
                    modelDataContentDescription = modelData.getContentDescription();
                    // read modelData.name
                    modelDataName = modelData.getName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after invalidateAll alone the snapshot is 0x2, so this runs; a later
            // setModelData alone gives 0x1, and 0x1 & 0x2 is 0, so only the text and description
            // below are refreshed.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleShelfItemTitle, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.tvAisleShelfItemTitle.setContentDescription(modelDataContentDescription);
            }
            TextViewBindingAdapter.setText(this.tvAisleShelfItemTitle, modelDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelData
        flag 1 (0x2L): null
    flag mapping end*/
}
