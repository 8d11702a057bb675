/*
 * Binds a MedicalQuestion.MedicalQuestionYesNoTextbox model to a question row: the question text,
 * and a UnifiedEditText whose hint, visibility, error text, error state and value come from the
 * model and its FormEditTextModel textInfoField. Setters and field-change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the same lock, then pushes just the affected values to the views. Edits typed into the field
 * travel back through textInfoFieldunifiedValueAttrChanged into textInfoField.setLabel, so label
 * is the two-way value. The radio group, yes and no buttons and divider are only located by id
 * here and get no bound values.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;

public class UnifiedQuestionYesNoTextBoxBindingImpl extends UnifiedQuestionYesNoTextBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 3 to 6 are found by resource id rather than by binding tag, so mapBindings puts
        // them at those slots of the bindings array; slots 0 to 2 are the tagged layout, question
        // text and text field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.yes_Button, 4);
        sViewsWithIds.put(R.id.no_Button, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
    }
    /**
     * Reads the field's current value with getUnifiedValue and stores it as textInfoField's label,
     * dropping the edit when the model or its textInfoField is null. If setLabel notifies
     * BR.label, the field-change callback marks 0x8 and the next pass writes the label back into
     * the field.
     */
    private InverseBindingListener textInfoFieldunifiedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.textInfoField.label
            //         is medicalQuestionModel.textInfoField.setLabel((java.lang.String) callbackArg_0)
            String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(textInfoField);
            // localize variables for thread safety
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionYesNoTextbox viewModelMedicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean viewModelMedicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.textInfoField.setLabel((java.lang.String) callbackArg_0)
            java.lang.String viewModelMedicalQuestionModelTextInfoFieldSetLabelCallbackArg_0 = null;
            // medicalQuestionModel.textInfoField != null
            boolean viewModelMedicalQuestionModelTextInfoFieldJavaLangObjectNull = false;
            // medicalQuestionModel.textInfoField
            com.dornerel.coreui.model.FormEditTextModel viewModelMedicalQuestionModelTextInfoField = null;


            viewModelMedicalQuestionModelJavaLangObjectNull = (viewModelMedicalQuestionModel) != (null);
            if (viewModelMedicalQuestionModelJavaLangObjectNull) {


                viewModelMedicalQuestionModelTextInfoField = viewModelMedicalQuestionModel.getTextInfoField();

                viewModelMedicalQuestionModelTextInfoFieldJavaLangObjectNull = (viewModelMedicalQuestionModelTextInfoField) != (null);
                if (viewModelMedicalQuestionModelTextInfoFieldJavaLangObjectNull) {


                    viewModelMedicalQuestionModelTextInfoFieldSetLabelCallbackArg_0 = callbackArg_0;
                    viewModelMedicalQuestionModelTextInfoField.setLabel(viewModelMedicalQuestionModelTextInfoFieldSetLabelCallbackArg_0);
                }
            }
        }
    };

    // dirty bits: 0x1 textInfoField, 0x2 medicalQuestionModel, 0x4 textInfoField.showError,
    // 0x8 textInfoField.label, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public UnifiedQuestionYesNoTextBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UnifiedQuestionYesNoTextBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, slot 0, which executeBindings points at textInfoField;
        // each bindings index is cast to the view type the base constructor expects, e.g.
        // bindings[2] is the UnifiedEditText.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            );
        this.itemParentLayout.setTag(null);
        this.questionTextView.setTag(null);
        this.textInfoField.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit only, so the first executeBindings
        // reads every value and attaches the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because every mask tested in executeBindings (0x1f,
                // 0x12, 0x17, 0x1b, 0x10) includes 0x10.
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
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoTextbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoTextbox MedicalQuestionModel) {
        // Raises only the model bit 0x2; executeBindings then re-reads textInfoField from the new
        // model and moves its observer. A null model later resets the views to default values.
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelTextInfoField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the changed property to a dirty bit: BR._all to 0x1, showError to 0x4, label to 0x8.
     * Any other property returns false and causes no refresh.
     */
    private boolean onChangeMedicalQuestionModelTextInfoField(com.dornerel.coreui.model.FormEditTextModel MedicalQuestionModelTextInfoField, int fieldId) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while views are updated sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medicalQuestionModelQuestion = null;
        java.lang.String textInfoFieldBindingLabelModelTextInfoFieldLabel = null;
        int textInfoFieldBindingErrorResIdModelErrorStringId = 0;
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoTextbox medicalQuestionModel = mMedicalQuestionModel;
        int medicalQuestionModelHint = 0;
        int medicalQuestionModelErrorStringId = 0;
        com.dornerel.coreui.model.FormEditTextModel textInfoField = null;
        boolean textInfoFieldBindingShowErrorModelShowError = false;
        boolean medicalQuestionModelShowAdditionalInfo = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x12 is model (0x2) or full rebind (0x10). The model itself is not registered for
            // callbacks, so its properties are re-read only then; with a null model they stay
            // null, 0 and false.
            if (((dirtyFlags & 0x12L) != 0)) {
                    if (medicalQuestionModel != null) {
                        // read medicalQuestionModel.hint
                        medicalQuestionModelHint = medicalQuestionModel.getHint();
                        // read medicalQuestionModel.errorStringId
                        medicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                        // read medicalQuestionModel.showAdditionalInfo
                        medicalQuestionModelShowAdditionalInfo = medicalQuestionModel.getShowAdditionalInfo();
                        // read medicalQuestionModel.question
                        medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                    }
            }
            // read medicalQuestionModel.textInfoField
            if (medicalQuestionModel != null) {

                textInfoField = medicalQuestionModel.getTextInfoField();
            }
            // Re-pointing slot 0 at the current textInfoField moves the observer to a replaced
            // instance and releases the old one; null clears the slot.
            updateRegistration(0, textInfoField);


            // 0x1b is textInfoField, model, label or full rebind, every reason the label could
            // differ; a showError change alone skips it.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (textInfoField != null) {
                    // read medicalQuestionModel.textInfoField.label
                    textInfoFieldBindingLabelModelTextInfoFieldLabel = textInfoField.getLabel();
                }
            }
            // 0x17 is textInfoField, model, showError or full rebind. showError travels as 1 or 0
            // and becomes a boolean at the setter: true gives 1, and 1 != 0 passes true.
            if ((dirtyFlags & 0x17L) != 0) {
                if (textInfoField != null) {
                    // read medicalQuestionModel.textInfoField.showError
                    textInfoFieldBindingShowErrorModelShowError = textInfoField.getShowError();
                }
                    // read medicalQuestionModel.textInfoField.showError ? 1 : 0
                    textInfoFieldBindingErrorResIdModelErrorStringId = ((textInfoFieldBindingShowErrorModelShowError) ? (1) : (0));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setQuestionHint(this.textInfoField, medicalQuestionModelHint);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textInfoField, medicalQuestionModelShowAdditionalInfo);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedErrorTextResId(this.textInfoField, medicalQuestionModelErrorStringId);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.textInfoField, textInfoFieldBindingErrorResIdModelErrorStringId != 0);
        }
        // On the first full pass the label is written before the value-changed listener is
        // attached below.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.textInfoField, textInfoFieldBindingLabelModelTextInfoFieldLabel);
        }
        // Only a full rebind attaches the listener, so it is installed once per invalidateAll
        // rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.textInfoField, textInfoFieldunifiedValueAttrChanged);
        }
    }
}
