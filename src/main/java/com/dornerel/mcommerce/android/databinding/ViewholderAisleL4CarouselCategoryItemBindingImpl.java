/*
 * Concrete binding that keeps the aisle chip's text, the container's content description and the
 * visibility of the chip and its placeholder in step with two variables. Setters record a bit in
 * mDirtyFlags under the object lock and request a rebind; executeBindings later takes and clears
 * those bits in one step and updates only the views whose inputs changed. Bit 0x1 tracks aisle
 * data, 0x2 the placeholder flag and 0x10 a full refresh, so masks 0x11 and 0x12 select the two
 * update groups.
 */
package com.dornerel.mcommerce.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderAisleL4CarouselCategoryItemBindingImpl extends ViewholderAisleL4CarouselCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Resolves the three views of the root into an array and hands them to the private
     * constructor.
     */
    public ViewholderAisleL4CarouselCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"unchecked", "RestrictedApi"})
    private ViewholderAisleL4CarouselCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map as 0 container, 1 placeholder, 2 chip; a local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (UMAChip) bindings[2]
            , (View) bindings[1]
            );
        // Clears the view tags once the views are held in fields.
        this.aisleCarouselContainer.setTag(null);
        this.chip.setTag(null);
        this.chipPlaceholder.setTag(null);
        // Links this binding to the root view so a later bind on that view finds it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; since 0x10 is in
                // both masks, the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any
            // dirty-marking setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setAisleData((AisleUiData) variable);
        }
        else if (1190 == variableId) {
            setPlaceholderActive((java.lang.Boolean) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((OnClick) variable);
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
        // Notifies property observers of this binding before the rebind is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setPlaceholderActive(@Nullable Boolean PlaceholderActive) {
        this.mPlaceholderActive = PlaceholderActive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1190);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable Integer Pos) {
        // Stores only: no dirty bit, no notification and no rebind, and executeBindings does not
        // read this value.
        this.mPos = Pos;
    }
    @Override
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets setter calls made during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AisleUiData aisleData = mAisleData;
        java.lang.Boolean placeholderActive = mPlaceholderActive;
        java.lang.String aisleDataGetAisleName = null;
        java.lang.String aisleDataAnnounceTitleAsButtonL3Category = null;
        boolean NOT_PlaceholderActive = false;

        if ((dirtyFlags & 0x11L) != 0) {
            if (aisleData != null) {
                aisleDataAnnounceTitleAsButtonL3Category = aisleData.announceTitleAsButtonL3Category();
                aisleDataGetAisleName = aisleData.getAisleName();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false, so a null flag leaves the chip visible.
            NOT_PlaceholderActive = !ViewDataBinding.safeUnbox(placeholderActive);
        }

        // Example: setPlaceholderActive(true) sets only 0x2, so 0x12 matches and 0x11 does not;
        // visibility updates while the chip text and content description stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.aisleCarouselContainer.setContentDescription(aisleDataAnnounceTitleAsButtonL3Category);
            }
            TextViewBindingAdapter.setText(this.chip, aisleDataGetAisleName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CustomBindingAdapters.setVisibility(this.chip, NOT_PlaceholderActive);
            // The placeholder gets the raw Boolean, which may be null, while the chip gets its
            // unboxed negation.
            CustomBindingAdapters.setVisibility(this.chipPlaceholder, placeholderActive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
