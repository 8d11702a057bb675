/*
 * Renders one AisleUiData into a shelf chip. The aisle name becomes the chip text, and the
 * announceTitleAsButtonSelected string becomes the root layout's content description. setAisleData
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and redraws when either bit is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.coreui.customviews.UMAChip;

public class ItemMkplL3ShelfBindingImpl extends ItemMkplL3ShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so no extra views are mapped by id; only the root and the chip are bound.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMkplL3ShelfBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the chip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMkplL3ShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UMAChip) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shelfChip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats
                // the same as a data change.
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
        // Id 62 matches the notifyPropertyChanged id in setAisleData. Any other id returns false.
        if (62 == variableId) {
            setAisleData((AisleUiData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAisleData(@Nullable AisleUiData AisleData) {
        this.mAisleData = AisleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together inside the lock. A setter that runs during
            // this pass therefore sets a fresh bit and triggers another rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AisleUiData aisleData = mAisleData;
        String aisleDataAnnounceTitleAsButtonSelected = null;
        String aisleDataAisleName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null aisleData both strings stay null, so the chip text and content
                // description are cleared rather than keeping old values.
                if (aisleData != null) {
                    // read aisleData.announceTitleAsButtonSelected()
                    aisleDataAnnounceTitleAsButtonSelected = aisleData.announceTitleAsButtonSelected();
                    // read aisleData.aisleName
                    aisleDataAisleName = aisleData.getAisleName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content description is written only when getBuildSdkInt() returns 4 or more. The
            // chip text is written regardless.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(aisleDataAnnounceTitleAsButtonSelected);
            }
            TextViewBindingAdapter.setText(this.shelfChip, aisleDataAisleName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): aisleData
        flag 1 (0x2L): null
    flag mapping end*/
}
