/*
 * Shows one time slot on the button: the text is the slot's vaccineTime, and the text colour is
 * white when the slot is selected and the module's primary text colour when it is not. Bit 0x4
 * stands for a full invalidate and bit 0x2 for a new model. executeBindings reads the model,
 * records the chosen branch as bit 0x10 or 0x8, and loads the module colour only on the unselected
 * branch. The ripple is added only on a full invalidate, so replacing the model does not add it
 * again.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.util.PharmacyDataHelper;

public class VaccineTimeSlotBindingImpl extends VaccineTimeSlotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; the root and the button are found through their tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VaccineTimeSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: the root in slot 0 and the button in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VaccineTimeSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange is never called with a tracked source.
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
                // Mask 0x6 also contains 0x4, so a full invalidate sets the text, the colour and
                // the ripple.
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
            // The cast unboxes an Integer, so a null variable here throws a NullPointerException.
            setPosition((int) variable);
        }
        else if (BR.vaccineTimeSlotModel == variableId) {
            setVaccineTimeSlotModel((com.dornerel.pharmacy.model.VaccinationTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, because no expression in executeBindings uses the
     * position.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setVaccineTimeSlotModel(@Nullable com.dornerel.pharmacy.model.VaccinationTimeModel VaccineTimeSlotModel) {
        // Only the reference is stored; no observer is registered on the model.
        this.mVaccineTimeSlotModel = VaccineTimeSlotModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vaccineTimeSlotModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding has no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vaccineTimeSlotModelVaccineTime = null;
        boolean vaccineTimeSlotModelIsSelected = false;
        com.dornerel.pharmacy.model.VaccinationTimeModel vaccineTimeSlotModel = mVaccineTimeSlotModel;
        PharmacyConfig moduleData = null;
        int moduleDataPrimaryTextColor = 0;
        int primaryTextColor = 0;
        int vaccineTimeSlotModelIsSelectedTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {


            if (vaccineTimeSlotModel != null) {
                // read vaccineTimeSlotModel.vaccineTime
                vaccineTimeSlotModelVaccineTime = vaccineTimeSlotModel.getVaccineTime();
                // read vaccineTimeSlotModel.isSelected
                vaccineTimeSlotModelIsSelected = vaccineTimeSlotModel.isSelected();
            }
            if((dirtyFlags & 0x6L) != 0) {
                // The branch bit decides below whether the module colour has to be loaded at all;
                // a selected slot never reads PharmacyDataHelper.
                if(vaccineTimeSlotModelIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read PharmacyDataHelper.getModuleData().primaryTextColor
            moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
            if (moduleData != null) {
                moduleDataPrimaryTextColor = moduleData.getPrimaryTextColor();
            }
            // The config holds a colour resource id, which the root view's context turns into a
            // colour int.
            primaryTextColor = getRoot().getContext().getColor(moduleDataPrimaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read vaccineTimeSlotModel.isSelected ? @color/white : moduleData.primaryTextColor
            vaccineTimeSlotModelIsSelectedTextColor = ((vaccineTimeSlotModelIsSelected) ? (getColorFromResource(itemParentLayout, R.color.white)) : (primaryTextColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.itemParentLayout, vaccineTimeSlotModelVaccineTime);
            this.itemParentLayout.setTextColor(vaccineTimeSlotModelIsSelectedTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): vaccineTimeSlotModel
        flag 2 (0x4L): null
        flag 3 (0x8L): vaccineTimeSlotModel.isSelected ? @color/white : moduleData.primaryTextColor (false)
        flag 4 (0x10L): vaccineTimeSlotModel.isSelected ? @color/white : moduleData.primaryTextColor (true)
    flag mapping end*/
}
