/*
 * Binds a MedicalQuestion to the yes/no/not-sure views in both directions. executeBindings copies
 * the question text and the three selected flags from the model into the text view and the
 * buttons. It also installs three InverseBindingListeners that copy each button's checked state
 * back into the model. A dirty mask guards this work: 0x1 is set by setMedicalQuestionModel and
 * 0x2 by invalidateAll, and any set bit refreshes the values. Listeners are installed only on a
 * pass that carries 0x2, which the constructor's invalidateAll ensures. The model itself is not
 * observed, so changes written through the listeners or elsewhere show in the views only after a
 * new set or an invalidation.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;

public class UnifiedQuestionYesNoNotSureBindingImpl extends UnifiedQuestionYesNoNotSureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the radio group (slot 5) and the divider (slot 6) are found by id. The parent
        // layout 0, text 1, yes 2, no 3 and unsure 4 are found through the tags that the
        // constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public UnifiedQuestionYesNoNotSureBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 7 is the bindings array size, slots 0 through 6.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UnifiedQuestionYesNoNotSureBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Each cast index must match the slot given in sViewsWithIds or carried by the view's tag.
        // For example, yesButton comes from slot 2 and unsureButton from slot 4.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.RadioGroup) bindings[5]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        );
        this.itemParentLayout.setTag(null);
        this.noButton.setTag(null);
        this.questionTextView.setTag(null);
        this.unsureButton.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        // The listener fields are initialized after super returns and before this body runs, so
        // they already exist by the time the scheduled executeBindings installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 is what makes the next executeBindings install the checked-change
            // listeners; any earlier 0x1 is covered because 0x2 also passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the model unchanged.
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedicalQuestionModel(@Nullable MedicalQuestion medicalQuestionModel) {
        this.mMedicalQuestionModel = medicalQuestionModel;
        // Only 0x1 is added here, so setting a new model refreshes the values but does not
        // reinstall the listeners; the existing listeners read mMedicalQuestionModel at call time
        // and write to the new model anyway.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a set call during this pass raises new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean medicalQuestionModelUnsureButtonSelected = false;
        java.lang.String medicalQuestionModelQuestion = null;
        boolean medicalQuestionModelYesButtonSelected = false;
        boolean medicalQuestionModelNoButtonSelected = false;
        com.dornerel.pharmacy.model.MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;

        // With a null model the locals keep their defaults, so all three buttons are unchecked and
        // the text is null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (medicalQuestionModel != null) {
                // read medicalQuestionModel.unsureButtonSelected
                medicalQuestionModelUnsureButtonSelected = medicalQuestionModel
                        .getUnsureButtonSelected();
                // read medicalQuestionModel.yesButtonSelected
                medicalQuestionModelYesButtonSelected = medicalQuestionModel
                        .getYesButtonSelected();
                // read medicalQuestionModel.noButtonSelected
                medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
                // read medicalQuestionModel.question
                medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Writing the checked state can itself fire the installed listeners, which then write
            // the same value back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter
                    .setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.questionTextView, medicalQuestionModelQuestion);
            androidx.databinding.adapters.CompoundButtonBindingAdapter
                    .setChecked(this.unsureButton, medicalQuestionModelUnsureButtonSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter
                    .setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
        }
        // Example: after only setMedicalQuestionModel the mask is 0x1, and 0x1 & 0x2 = 0, so
        // listener installation is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // The null argument means no plain OnCheckedChangeListener is added; only the inverse
            // listener receives checked changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter
                    .setListeners(this.noButton, (android.widget.CompoundButton.OnCheckedChangeListener) null, noButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter
                    .setListeners(this.unsureButton, (android.widget.CompoundButton.OnCheckedChangeListener) null, unsureButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter
                    .setListeners(this.yesButton, (android.widget.CompoundButton.OnCheckedChangeListener) null, yesButtonandroidCheckedAttrChanged);
        }
    }


    /**
     * Called when noButton's checked state changes. It reads isChecked and stores it in the
     * current model. If no model is bound, the change is dropped.
     */
    private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean noButtoncheckedVar = noButton.isChecked();
            MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;
            if (medicalQuestionModel != null) {
                medicalQuestionModel.setNoButtonSelected(noButtoncheckedVar);
            }
        }
    };

    /**
     * Same write-back for unsureButton, through setUnsureButtonSelected; it is skipped when the
     * model is null.
     */
    private InverseBindingListener unsureButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean unsureButtoncheckedVar = unsureButton.isChecked();
            MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;
            if (medicalQuestionModel != null) {
                medicalQuestionModel.setUnsureButtonSelected(unsureButtoncheckedVar);
            }
        }
    };

    /**
     * Same write-back for yesButton, through setYesButtonSelected; it is skipped when the model is
     * null.
     */
    private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean yesButtoncheckedVar = yesButton.isChecked();
            MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;
            if (medicalQuestionModel != null) {
                medicalQuestionModel.setYesButtonSelected(yesButtoncheckedVar);
            }
        }
    };
}
