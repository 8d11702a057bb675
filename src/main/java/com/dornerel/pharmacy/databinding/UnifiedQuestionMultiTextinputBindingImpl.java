/*
 * Binds a multi-select question's text box to a MedicalQuestionMultiSelectWithTextBox model. It
 * also observes the model's nested FormEditTextModel, so changes to that field's label or error
 * state reach the view without the model being set again. Five dirty bits steer executeBindings.
 * The model bit refreshes question text, hint, enabled state, visibility and error message, and
 * the nested-field bits refresh only the value or the error display. The invalidate-all bit does
 * both and also sets max length and attaches the inverse listener. Each pass re-registers local
 * field 0 to the current nested field, and edits in the box flow back into that field's label.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt;

public class UnifiedQuestionMultiTextinputBindingImpl extends UnifiedQuestionMultiTextinputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the five-slot array built by mapBindings.
        sViewsWithIds.put(R.id.checkboxParentLayout, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener textInfoFieldunifiedValueAttrChanged = new InverseBindingListener() {
        // Runs on each edit. It walks from the model to textInfoField, stops silently at the first
        // null, and otherwise writes the typed text into the label.
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.textInfoField.label
            //         is medicalQuestionModel.textInfoField.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = UnifiedEditTextBindingsKt.getUnifiedValue(textInfoField);
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionMultiSelectWithTextBox medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel.textInfoField != null
            boolean medicalQuestionModelTextInfoFieldJavaLangObjectNull = false;
            // medicalQuestionModel.textInfoField
            com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();

                medicalQuestionModelTextInfoFieldJavaLangObjectNull = (medicalQuestionModelTextInfoField) != (null);
                if (medicalQuestionModelTextInfoFieldJavaLangObjectNull) {




                    // If setLabel notifies BR.label, bit 0x8 is raised and the next pass writes
                    // the same value back through setUnifiedValue.
                    medicalQuestionModelTextInfoField.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public UnifiedQuestionMultiTextinputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnifiedQuestionMultiTextinputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed textInfoField. The views sit in the root
        // layout at 0, the question text at 1 and the text box at 2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[2]
            );
        this.itemParentLayout.setTag(null);
        this.questionTextView.setTag(null);
        this.textInfoField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and every mask in executeBindings (0x1f, 0x12,
                // 0x17, 0x1b, 0x10) contains it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x10L;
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
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithTextBox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithTextBox MedicalQuestionModel) {
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x12, 0x17 and 0x1b, so a new model refreshes every model-driven
            // view, but not max length or the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested textInfoField registered in executeBindings. Returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelTextInfoField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedicalQuestionModelTextInfoField(com.dornerel.coreui.model.FormEditTextModel MedicalQuestionModelTextInfoField, int fieldId) {
        // BR._all means any property may have changed, so it sets bit 0x1, which both the value
        // mask 0x1b and the error mask 0x17 include but 0x12 does not.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties of the nested field are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps notifications that arrive during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithTextBox medicalQuestionModel = mMedicalQuestionModel;
        boolean medicalQuestionModelTextInfoFieldShowError = false;
        boolean medicalQuestionModelAdditionalCheckListEditFieldEnabled = false;
        java.lang.String medicalQuestionModelTextInfoFieldLabel = null;
        int medicalQuestionModelErrorStringId = 0;
        java.lang.String medicalQuestionModelQuestion = null;
        int medicalQuestionModelHint = 0;
        com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;
        boolean medicalQuestionModelShowAdditionalCheckListTextField = false;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Model-level values are read only when the model was replaced or everything was
            // invalidated. For a nested-only change they stay at defaults but are not written,
            // because the write block uses the same 0x12 mask.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (medicalQuestionModel != null) {
                        // read medicalQuestionModel.AdditionalCheckListEditFieldEnabled
                        medicalQuestionModelAdditionalCheckListEditFieldEnabled = medicalQuestionModel.getAdditionalCheckListEditFieldEnabled();
                        // read medicalQuestionModel.ShowAdditionalCheckListTextField
                        medicalQuestionModelShowAdditionalCheckListTextField = medicalQuestionModel.getShowAdditionalCheckListTextField();
                        // read medicalQuestionModel.question
                        medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                        // read medicalQuestionModel.Hint
                        medicalQuestionModelHint = medicalQuestionModel.getHint();
                        // read medicalQuestionModel.ErrorStringId
                        medicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                    }
            }
            // read medicalQuestionModel.textInfoField
            medicalQuestionModelTextInfoField = (medicalQuestionModel != null) ? medicalQuestionModel.getTextInfoField() : null;

                // Runs on every pass inside the 0x1f block, so observation follows whichever
                // nested field the current model holds, including null when there is no model or
                // field.
                updateRegistration(0, medicalQuestionModelTextInfoField);


            // The label is read for bits 0x1, 0x2, 0x8 or 0x10, and left null when there is no
            // nested field.
            if ((dirtyFlags & 0x1bL) != 0) {



                    if (medicalQuestionModelTextInfoField != null) {
                        // read medicalQuestionModel.textInfoField.label
                        medicalQuestionModelTextInfoFieldLabel = medicalQuestionModelTextInfoField.getLabel();
                    }
            }
            // showError is read for bits 0x1, 0x2, 0x4 or 0x10, and stays false when there is no
            // nested field.
            if ((dirtyFlags & 0x17L) != 0) {



                    if (medicalQuestionModelTextInfoField != null) {
                        // read medicalQuestionModel.textInfoField.showError
                        medicalQuestionModelTextInfoFieldShowError = medicalQuestionModelTextInfoField.getShowError();
                    }
            }
        }
        // With a null model this passes null question text, hint 0, false for both enabled and
        // visibility, and error string id 0.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setQuestionHint(this.textInfoField, medicalQuestionModelHint);
            this.textInfoField.setEnabled(medicalQuestionModelAdditionalCheckListEditFieldEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textInfoField, medicalQuestionModelShowAdditionalCheckListTextField);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedErrorTextResId(this.textInfoField, medicalQuestionModelErrorStringId);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The max length of 121 and the inverse listener are applied only on a full
            // invalidation, so replacing the model does not reattach them.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setMaxLength(this.textInfoField, 121);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.textInfoField, textInfoFieldunifiedValueAttrChanged);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.textInfoField, medicalQuestionModelTextInfoFieldShowError);
        }
        // On a full pass this runs after setMaxLength, so the max length is already in place when
        // the value is written.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.textInfoField, medicalQuestionModelTextInfoFieldLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalQuestionModel.textInfoField
        flag 1 (0x2L): medicalQuestionModel
        flag 2 (0x4L): medicalQuestionModel.textInfoField.showError
        flag 3 (0x8L): medicalQuestionModel.textInfoField.label
        flag 4 (0x10L): all bindings (set by invalidateAll)
    flag mapping end*/
}
