/*
 * Renders one VaccinationTimeModel as a time-slot button. The button shows the time as text, in
 * white when the slot is selected and in alt_coffee_gray otherwise, with a background chosen from
 * the same selection state. setVaccineTimeSlotModel sets bit 0x2 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock and updates
 * the button only when one of those bits is set. The position variable is stored but never read in
 * this class.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedTimeSlotItemBindingImpl extends UnifiedTimeSlotItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need an id lookup, so both slots of the bindings array are filled from binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UnifiedTimeSlotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnifiedTimeSlotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.itemParentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full refresh and overwrites any pending bits.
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
        if (BR.position == variableId) {
            // A null value for BR.position throws NullPointerException when it is unboxed, and a
            // non-Integer throws ClassCastException.
            setPosition((Integer) variable);
        }
        else if (BR.vaccineTimeSlotModel == variableId) {
            setVaccineTimeSlotModel((com.dornerel.pharmacy.model.VaccinationTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Only stores the value; no dirty bit or rebind request follows.
        this.mPosition = Position;
    }
    @Override
    public void setVaccineTimeSlotModel(@Nullable com.dornerel.pharmacy.model.VaccinationTimeModel VaccineTimeSlotModel) {
        // The model is assigned before the flag is set and the rebind requested, so the next pass
        // reads it.
        this.mVaccineTimeSlotModel = VaccineTimeSlotModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vaccineTimeSlotModel);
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
            // Clearing the flags inside the lock keeps a change made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.VaccinationTimeModel vaccineTimeSlotModel = mVaccineTimeSlotModel;
        int colorText = 0;
        boolean isSelected = false;
        boolean vaccineTimeSlotModelIsSelected = false;
        java.lang.String vaccineTimeSlotModelVaccineTime = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the time stays null and the slot counts as unselected.
                if (vaccineTimeSlotModel != null) {
                    // read vaccineTimeSlotModel.vaccineTime
                    vaccineTimeSlotModelVaccineTime = vaccineTimeSlotModel.getVaccineTime();
                    // read vaccineTimeSlotModel.isSelected()
                    vaccineTimeSlotModelIsSelected = vaccineTimeSlotModel.isSelected();
                }


                // Bits 0x8 and 0x10 only record the branch on the local copy and are not read
                // afterwards.
                if((dirtyFlags & 0x6L) != 0) {
                    if(vaccineTimeSlotModelIsSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                isSelected = vaccineTimeSlotModelIsSelected;
                // read vaccineTimeSlotModelIsSelected ? @color/white : @color/alt_coffee_gray
                colorText = getColorFromResource(itemParentLayout, isSelected ? R.color.white : R.color.alt_coffee_gray);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemParentLayout, vaccineTimeSlotModelVaccineTime);
            this.itemParentLayout.setTextColor(colorText);
            // Passes the same selection flag that chose the text color, so the text and the
            // background switch together.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setTimeSlotBackground(this.itemParentLayout, isSelected);
        }
    }
    /**
     * Every bit is set at first; the constructor's call to invalidateAll resets this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
