/*
 * Binds one vaccine row: a card holding an inner layout, a checkbox and an age-information text,
 * all driven by a single VaccineModel. The constructor maps the inflated views into slots and
 * marks everything dirty. setVaccineModel stores the model and sets a dirty bit, and
 * executeBindings later reads the selected, enabled, additionalAgeInfo and vaccineName values from
 * the model and pushes them to the views. mDirtyFlags is the state shared between the setters and
 * the binding pass, and it is touched only under the instance lock: 0x1 means the model changed,
 * 0x2 means a full refresh, and 0x4/0x8 record the null check.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccineModel;

public class UnifiedVaccineItemBindingImpl extends UnifiedVaccineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no expression, so their slots 4 and 5 follow the bound views
        // in slots 0 to 3, which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vaccineVerticalLine, 4);
        sViewsWithIds.put(R.id.vaccineInfoImg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public UnifiedVaccineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of six views indexed by those
        // slots; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UnifiedVaccineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields: the model is read only through getters, so this
        // binding registers nothing that reports later property changes, and a new setVaccineModel
        // call is what triggers a refresh.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // These tags were used to locate the bound views during mapping, and clearing them leaves
        // the views without a binding tag.
        this.itemContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vaccineAgeInformation.setTag(null);
        this.vaccineCheckbox.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first pass writes every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are dropped because 0x2 alone
                // already passes every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For any id other than BR.vaccineModel the result is false, telling the caller the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.vaccineModel == variableId) {
            setVaccineModel((com.dornerel.pharmacy.model.VaccineModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVaccineModel(@Nullable VaccineModel VaccineModel) {
        this.mVaccineModel = VaccineModel;
        synchronized(this) {
            // The OR keeps other pending bits; 0x1 falls inside the 0x3 mask that gates every read
            // and write below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vaccineModel);
        // Schedules a binding pass instead of writing views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so no field ever reports a change and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vaccineModelAdditionalAgeInfo = null;
        java.lang.String vaccineModelVaccineName = null;
        // A local copy keeps one model for the whole pass even if setVaccineModel replaces the
        // field meanwhile.
        com.dornerel.pharmacy.model.VaccineModel vaccineModel = mVaccineModel;
        boolean vaccineModelSelected = false;
        java.lang.String vaccineCheckboxAndroidTextVaccAndroidSelectedVaccAnd = null;
        boolean vaccineModelEnabled = false;
        boolean vaccineModelJavaLangObjectNull = false;

        // With a null model the defaults stay as they are: selected false, enabled false, age text
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vaccineModel != null) {
                    // read vaccineModel.selected
                    vaccineModelSelected = vaccineModel.getSelected();
                    // read vaccineModel.additionalAgeInfo
                    vaccineModelAdditionalAgeInfo = vaccineModel.getAdditionalAgeInfo();
                    // read vaccineModel.enabled
                    vaccineModelEnabled = vaccineModel.getEnabled();
                }

                // read vaccineModel != null
                vaccineModelJavaLangObjectNull = (vaccineModel) != (null);
            // Records the side of the null check that was taken: 0x8 for a present model, so its
            // name is read below, and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(vaccineModelJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // vaccineName is read only on the non-null branch; for a null model, 0x4 is set instead
        // and this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
                if (vaccineModel != null) {
                    // read vaccineModel.vaccineName
                    vaccineModelVaccineName = vaccineModel.getVaccineName();
                }
        }
        // A null model gives the checkbox an empty string, while a present model gives its
        // vaccineName, which may itself be null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read vaccineModel != null ? vaccineModel.vaccineName : ""
                vaccineCheckboxAndroidTextVaccAndroidSelectedVaccAnd = ((vaccineModelJavaLangObjectNull) ? (vaccineModelVaccineName) : (""));
        }

        // All the view writes share one mask, so each pass updates every view together; for
        // example, enabled false disables the layout, the age text and the checkbox, and passes
        // false to addRipple.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setEnabled(vaccineModelEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.mboundView1, vaccineModelEnabled);
            // The selected value drives both the checkbox's checked state and setSelectedState on
            // the layout and the checkbox, so the row and the box follow one value.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.mboundView1, vaccineModelSelected);
            this.vaccineAgeInformation.setEnabled(vaccineModelEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccineAgeInformation, vaccineModelAdditionalAgeInfo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vaccineCheckbox, vaccineModelSelected);
            this.vaccineCheckbox.setEnabled(vaccineModelEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccineCheckbox, vaccineCheckboxAndroidTextVaccAndroidSelectedVaccAnd);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.vaccineCheckbox, vaccineModelSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
