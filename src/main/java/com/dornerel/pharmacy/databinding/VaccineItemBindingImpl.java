/*
 * Binds one VaccineModel to a list row made of a ConstraintLayout root and one text view. Setting
 * the model or calling invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads selected, enabled and vaccineName from
 * the model, and pushes them to both views. A null model gives an empty name and false for both
 * states.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.model.VaccineModel;

public class VaccineItemBindingImpl extends VaccineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VaccineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root at index 0 and the text view at index 1. Both are found by
        // their tags, since neither an include table nor an id-only table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VaccineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields means the model is held as a plain object. Changes made
        // inside it are not seen until setVaccineModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.vaccineItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing into them, so the initial all-ones
                // value becomes just bit 0x2. The 0x3 masks in executeBindings treat that bit as a
                // full rebind.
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
        if (BR.vaccineModel == variableId) {
            setVaccineModel((VaccineModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVaccineModel(@Nullable VaccineModel VaccineModel) {
        this.mVaccineModel = VaccineModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It is set under the same lock that
            // executeBindings uses to take the flags, so the bit cannot be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vaccineModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is ever registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during binding then
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vaccineModelSelected = false;
        java.lang.String vaccineModelVaccineName = null;
        boolean vaccineModelEnabled = false;
        com.dornerel.pharmacy.model.VaccineModel vaccineModel = mVaccineModel;
        boolean vaccineModelNotNull = false;
        java.lang.String vaccineModelVaccineNameVaccineItemTextAndroidStringEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vaccineModel != null) {
                    // read vaccineModel.selected
                    vaccineModelSelected = vaccineModel.getSelected();
                    // read vaccineModel.enabled
                    vaccineModelEnabled = vaccineModel.getEnabled();
                }


                // read vaccineModel != null
                vaccineModelNotNull = (vaccineModel) != (null);
                // Records which side of the null check was taken: 0x8 for a present model and 0x4
                // for null. Only 0x8 leads on to reading the name.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vaccineModelNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (vaccineModel != null) {
                    // read vaccineModel.vaccineName
                    vaccineModelVaccineName = vaccineModel.getVaccineName();
                }
        }
        // Example: a null model gives "" here and false for selected and enabled. A model named
        // "Flu" gives "Flu". A present model whose name getter returns null passes null on to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {

                // read vaccineModel != null ? vaccineModel.vaccineName : ""
                vaccineModelVaccineNameVaccineItemTextAndroidStringEmpty = vaccineModelNotNull ? vaccineModelVaccineName : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Enabled state, selected state and ripple are all applied to both views from the same
            // two values, so root and text always agree after a pass.
            this.mboundView0.setEnabled(vaccineModelEnabled);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.mboundView0, vaccineModelSelected);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.mboundView0, vaccineModelEnabled);
            this.vaccineItemText.setEnabled(vaccineModelEnabled);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.vaccineItemText, vaccineModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccineItemText, vaccineModelVaccineNameVaccineItemTextAndroidStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
