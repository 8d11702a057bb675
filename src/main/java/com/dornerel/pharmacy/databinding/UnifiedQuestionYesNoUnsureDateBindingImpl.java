/*
 * Binds a MedicalQuestion.MedicalQuestionYesNoUnsureDate model to a question row with yes, no and
 * unsure radio buttons and a UnifiedEditText, tvDate, that shows the model's textInfoField label.
 * Binding runs both ways: executeBindings moves model values to the views, while four
 * InverseBindingListener fields push checked states and the typed value back into the model's
 * setters. Setters and field-change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears them under the lock and refreshes only the views whose masks
 * match. The listeners are attached only on a full rebind (bit 0x20), which the constructor
 * triggers through invalidateAll.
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

public class UnifiedQuestionYesNoUnsureDateBindingImpl extends UnifiedQuestionYesNoUnsureDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the radio group and divider are found by resource id, at slots 6 and 7; slots 0 to
        // 5 are tagged views, including the three buttons, which receive bound checked states.
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.divider_line, 7);
    }
    /**
     * Copies the no button's checked state into setNoButtonSelected, forwarding unchecking as well
     * as checking; with a null model the change is dropped.
     */
    private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.noButtonSelected
            //         is medicalQuestionModel.setNoButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = noButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate viewModelMedicalQuestionModel = mMedicalQuestionModel;


            if (viewModelMedicalQuestionModel != null) {

                viewModelMedicalQuestionModel.setNoButtonSelected(callbackArg_0);
            }
        }
    };
    /**
     * Stores tvDate's value, read with getUnifiedValue, as textInfoField.label; the edit is
     * dropped when the model or its textInfoField is null.
     */
    private InverseBindingListener tvDateunifiedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.textInfoField.label
            //         is medicalQuestionModel.textInfoField.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(tvDate);
            // localize variables for thread safety
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionYesNoUnsureDate viewModelMedicalQuestionModel = mMedicalQuestionModel;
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
    /**
     * Same pattern as the no button, writing the unsure button's checked state into
     * setUnsureButtonSelected.
     */
    private InverseBindingListener unsureButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.unsureButtonSelected
            //         is medicalQuestionModel.setUnsureButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = unsureButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate viewModelMedicalQuestionModel = mMedicalQuestionModel;


            if (viewModelMedicalQuestionModel != null) {

                viewModelMedicalQuestionModel.setUnsureButtonSelected(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern again for the yes button and setYesButtonSelected.
     */
    private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.yesButtonSelected
            //         is medicalQuestionModel.setYesButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = yesButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate viewModelMedicalQuestionModel = mMedicalQuestionModel;


            if (viewModelMedicalQuestionModel != null) {

                viewModelMedicalQuestionModel.setYesButtonSelected(callbackArg_0);
            }
        }
    };

    // dirty bits: 0x1 textInfoField, 0x2 viewModel, 0x4 medicalQuestionModel, 0x8 textInfoField.showError,
    // 0x10 textInfoField.label, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public UnifiedQuestionYesNoUnsureDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of bound views, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UnifiedQuestionYesNoUnsureDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved; slot 0 is pointed at textInfoField in executeBindings.
        // Index order maps bindings[2] to yes, [3] to no, [4] to unsure and [5] to tvDate.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            );
        // Binding tags are cleared on the tagged views once captured, and the root is tagged with
        // this binding.
        this.itemParentLayout.setTag(null);
        this.noButton.setTag(null);
        this.questionTextView.setTag(null);
        this.tvDate.setTag(null);
        this.unsureButton.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because every mask in executeBindings that must run on a
                // full pass (0x3d, 0x24, 0x35, 0x2d, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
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
        // Accepts medicalQuestionModel and viewModel ids; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises only bit 0x4; the next pass re-reads every model property and re-points the
     * textInfoField observer at the new model's field.
     */
    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate MedicalQuestionModel) {
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelTextInfoField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all maps to 0x1, showError to 0x8 and label to 0x10; other properties return false and
     * trigger no rebind.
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set during this pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medicalQuestionModelQuestion = null;
        boolean medicalQuestionModelNoButtonSelected = false;
        java.lang.String textInfoFieldBindingLabelModelTextInfoFieldLabel = null;
        int TextInfoFieldBindingErrorResIdModelErrorStringId = 0;
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel = mMedicalQuestionModel;
        int medicalQuestionModelHint = 0;
        int medicalQuestionModelErrorStringId = 0;
        boolean medicalQuestionModelUnsureButtonSelected = false;
        com.dornerel.coreui.model.FormEditTextModel textInfoField = null;
        boolean textInfoFieldBindingShowErrorModelShowError = false;
        boolean medicalQuestionModelYesButtonSelected = false;
        boolean medicalQuestionModelShowAdditionalInfo = false;

        // 0x3d combines textInfoField, model, showError, label and full-rebind bits.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x24 is model (0x4) or full rebind (0x20). The model is not registered for
            // callbacks, so button states, hint, error id, visibility and question are re-read
            // only then; with a null model all three buttons are set unchecked and tvDate
            // visibility gets false.
            if (((dirtyFlags & 0x24L) != 0)) {
                    if (medicalQuestionModel != null) {
                        // read medicalQuestionModel.unsureButtonSelected
                        medicalQuestionModelUnsureButtonSelected = medicalQuestionModel.getUnsureButtonSelected();
                        // read medicalQuestionModel.yesButtonSelected
                        medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                        // read medicalQuestionModel.noButtonSelected
                        medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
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
            // Moves slot 0 to the current textInfoField, releasing a replaced instance; a null
            // field clears the slot.
            updateRegistration(0, textInfoField);


            // 0x35 is textInfoField, model, label or full rebind.
            if ((dirtyFlags & 0x35L) != 0) {
                if (textInfoField != null) {
                    // read medicalQuestionModel.textInfoField.label
                    textInfoFieldBindingLabelModelTextInfoFieldLabel = textInfoField.getLabel();
                }
            }
            // 0x2d is textInfoField, model, showError or full rebind. showError becomes 1 or 0 and
            // is compared back to a boolean at the setter, e.g. false gives 0, passing false.
            if ((dirtyFlags & 0x2dL) != 0) {
                if (textInfoField != null) {
                    // read medicalQuestionModel.textInfoField.showError
                    textInfoFieldBindingShowErrorModelShowError = textInfoField.getShowError();
                }
                    // read medicalQuestionModel.textInfoField.showError ? 1 : 0
                    TextInfoFieldBindingErrorResIdModelErrorStringId = ((textInfoFieldBindingShowErrorModelShowError) ? (1) : (0));
            }
        }
        // On the first pass these setChecked calls run before the checked listeners are installed
        // in the next block, so initial states are not echoed into the model.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
            TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setQuestionHint(this.tvDate, medicalQuestionModelHint);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvDate, medicalQuestionModelShowAdditionalInfo);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedErrorTextResId(this.tvDate, medicalQuestionModelErrorStringId);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unsureButton, medicalQuestionModelUnsureButtonSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
        }
        // setListeners with a null OnCheckedChangeListener still routes each checked change to the
        // given inverse listener; this runs once per full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noButton, null, noButtonandroidCheckedAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.tvDate, tvDateunifiedValueAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.unsureButton, null, unsureButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yesButton, null, yesButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.tvDate, TextInfoFieldBindingErrorResIdModelErrorStringId != 0);
        }
        // Runs after the value-changed listener is attached, so from the first pass on
        // setUnifiedValue executes with tvDateunifiedValueAttrChanged already installed.
        if ((dirtyFlags & 0x35L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.tvDate, textInfoFieldBindingLabelModelTextInfoFieldLabel);
        }
    }
}
