/*
 * Binds one multi-select question row with a free-text box to a
 * MedicalQuestionMultiSelectWithTextBox model and a MedicalQuestionnaireViewModel. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and pushes only the affected values into the question text, the
 * prompt and the FormEditText. The model's FormEditTextModel and the view model are observed
 * through local slots 0 and 1. The question model itself is picked up only when its setter or a
 * full rebind runs. Text typed into the box flows back into the text field model's label through
 * an inverse listener, which is attached on a full bind.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class QuestionMultiselectWithTextBoxBindingImpl extends QuestionMultiselectWithTextBoxBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, so they go to slots 4 and 5 of the
        // bindings array and the super constructor exposes them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkboxParentLayout, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }

    /**
     * Collects the six views of the inflated row into an array before the private constructor
     * casts them: tagged views go to slots 0 to 3 and the id-only views to slots 4 and 5.
     */
    public QuestionMultiselectWithTextBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestionMultiselectWithTextBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of two reserves the observable slots used by updateRegistration: slot 0 for
        // the text field model and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            );
        // Drops the layout tags, which were only needed to locate these views during mapBindings.
        this.itemParentLayout.setTag(null);
        this.questionTextPrompt.setTag(null);
        this.questionTextView.setTag(null);
        this.textInfoField.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass sets every view and also attaches the text
        // listener and length limit, which later partial passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them; 0x20 alone is enough because every mask
        // in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings, which clears the bits under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare; a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithTextBox) variable);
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
     * Only stores the model and sets bit 0x4. The model is never passed to updateRegistration, so
     * changes inside it are not observed here; only its textInfoField is.
     */
    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithTextBox MedicalQuestionModel) {
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        // Registers the new view model in slot 1, replacing any earlier registration there, so
        // that its _all notifications reach bit 0x2 through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot of the observed object; the return value says whether
        // anything became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelTextInfoField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps notifications from the text field model to bits: any property sets 0x1, showError sets
     * 0x8 and label sets 0x10. Any other property returns false, so no rebind is requested.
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
    /**
     * Only an any-property notification from the view model marks bit 0x2; notifications for
     * single properties are ignored.
     */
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
        long dirtyFlags = 0;
        // Reads and clears the pending bits together under the lock. A change that arrives during
        // this pass therefore sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in force when the model or a nested object is null: zero ids, false
        // switches and null strings.
        int medicalQuestionModelTextRequiredPrompt = 0;
        float medicalQuestionModelAdditionalCheckListEditFieldEnabledViewAlpha = 0;
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;
        boolean medicalQuestionModelShowAdditionalInfo = false;
        int medicalQuestionModelErrorStringId = 0;
        boolean medicalQuestionModelAdditionalCheckListEditFieldEnabled = false;
        com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;
        int medicalQuestionModelTextInfoFieldShowError = 0;
        java.lang.String medicalQuestionModelQuestion = null;
        boolean medicalQuestionModelShowAdditionalCheckListTextField = false;
        java.lang.String medicalQuestionModelTextInfoFieldLabel = null;
        java.lang.String viewModelContextGetStringMedicalQuestionModelErrorStringId = null;
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithTextBox medicalQuestionModel = mMedicalQuestionModel;
        android.app.Application viewModelContext = null;

        // 0x3f covers the six input bits 0x1 to 0x20; the derived bits 0x40 and 0x80 are only
        // added inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x24 means the model was replaced or a full rebind is due, the only cases in which
            // these model properties are read again.
            if ((dirtyFlags & 0x24L) != 0) {

                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.additionalCheckListEditFieldEnabled
                    medicalQuestionModelAdditionalCheckListEditFieldEnabled = medicalQuestionModel.getAdditionalCheckListEditFieldEnabled();
                    // read medicalQuestionModel.textRequiredPrompt
                    medicalQuestionModelTextRequiredPrompt = medicalQuestionModel.getTextRequiredPrompt();
                    // read medicalQuestionModel.showAdditionalInfo
                    medicalQuestionModelShowAdditionalInfo = medicalQuestionModel.getShowAdditionalInfo();
                    // read medicalQuestionModel.showAdditionalCheckListTextField
                    medicalQuestionModelShowAdditionalCheckListTextField = medicalQuestionModel.getShowAdditionalCheckListTextField();
                    // read medicalQuestionModel.question
                    medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                }
                // Records which branch of the alpha choice applies: bit 0x80 when the field is
                // enabled, 0x40 when it is disabled.
                if(medicalQuestionModelAdditionalCheckListEditFieldEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read medicalQuestionModel.additionalCheckListEditFieldEnabled ? 1.0f : 0.5f
                medicalQuestionModelAdditionalCheckListEditFieldEnabledViewAlpha = (medicalQuestionModelAdditionalCheckListEditFieldEnabled) ? (1.0f) : (0.5f);
            }
            // The error id is needed whenever the message must be rebuilt, which happens on a new
            // model (0x4), a new view model (0x2) or a full rebind (0x20).
            if ((dirtyFlags & 0x26L) != 0) {

                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.errorStringId
                    medicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                }
            }
            // 0x3d is every input bit except the view model's 0x2, because the text field model,
            // its label and its showError depend only on the question model.
            if ((dirtyFlags & 0x3dL) != 0) {

                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.textInfoField
                    medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();
                }
                // Re-registers slot 0 with the current text field model, so a model swap moves
                // observation to the new FormEditTextModel; a null value clears the slot.
                updateRegistration(0, medicalQuestionModelTextInfoField);

                // 0x35 is the label bit 0x10 plus 0x1, 0x4 and 0x20, so a change to showError
                // alone (0x8) skips this read.
                if ((dirtyFlags & 0x35L) != 0) {

                    if (medicalQuestionModelTextInfoField != null) {
                        // read medicalQuestionModel.textInfoField.label
                        medicalQuestionModelTextInfoFieldLabel = medicalQuestionModelTextInfoField.getLabel();
                    }
                }
                // 0x2d is the showError bit 0x8 plus 0x1, 0x4 and 0x20. For example, a label-only
                // notification sets 0x10, which matches 0x35 but not 0x2d, so only setValue runs
                // below.
                if ((dirtyFlags & 0x2dL) != 0) {

                    if (medicalQuestionModelTextInfoField != null) {
                        // read medicalQuestionModel.textInfoField.showError
                        medicalQuestionModelTextInfoFieldShowError = ((medicalQuestionModelTextInfoField.getShowError()) ? (1) : (0));
                    }
                }
            }
        }
        // Resolves the error text through the view model's application context; with no view model
        // or no context the message stays null.
        if ((dirtyFlags & 0x26L) != 0) {



                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }
                if (viewModelContext != null) {
                    // read viewModel.context.getString(medicalQuestionModel.errorStringId)
                    viewModelContextGetStringMedicalQuestionModelErrorStringId = viewModelContext.getString(medicalQuestionModelErrorStringId);
                }
        }
        // A model change updates the prompt from a string resource id, the question text, and the
        // text box's required flag, visibility, enabled state and alpha. For example,
        // additionalCheckListEditFieldEnabled false gives setEnabled(false) and alpha 0.5f.
        if ((dirtyFlags & 0x24L) != 0) {

            this.questionTextPrompt.setText(medicalQuestionModelTextRequiredPrompt);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.questionTextPrompt, medicalQuestionModelShowAdditionalInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            this.textInfoField.setFieldRequired(medicalQuestionModelShowAdditionalCheckListTextField);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textInfoField, medicalQuestionModelShowAdditionalCheckListTextField);
            this.textInfoField.setEnabled(medicalQuestionModelAdditionalCheckListEditFieldEnabled);
            // View.setAlpha exists only from API level 11, hence the guard.
            if(getBuildSdkInt() >= 11) {

                    this.textInfoField.setAlpha(medicalQuestionModelAdditionalCheckListEditFieldEnabledViewAlpha);
            }
        }
        // The status display and the error display follow the same showError value, which was
        // stored above as 1 or 0 and is turned back into a boolean here.
        if ((dirtyFlags & 0x2dL) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.textInfoField, (((medicalQuestionModelTextInfoFieldShowError) != (0))));
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.textInfoField, (((medicalQuestionModelTextInfoFieldShowError) != (0))));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.textInfoField, viewModelContextGetStringMedicalQuestionModelErrorStringId);
        }
        // Pushes the label into the field's displayed value; the inverse listener writes the
        // user's edits back into the same label.
        if ((dirtyFlags & 0x35L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.textInfoField, medicalQuestionModelTextInfoFieldLabel);
        }
        // Only a full rebind attaches the value-change listener and applies the length limit, so
        // both are set once per invalidateAll and not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.textInfoField, textInfoFieldvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.textInfoField, 121);
        }
    }

    // Listener Stub Implementations
    private InverseBindingListener textInfoFieldvalueAttrChanged = new InverseBindingListener() {
        // Reads the current text from the FormEditText and stores it as the label of the model's
        // text field model. If either the model or its text field model is null, the edit is not
        // stored.
        @Override
        public void onChange() {
            // Writes the edited value back to medicalQuestionModel.textInfoField.label
            java.lang.String getTextInfoFieldValue = CustomFormEditTextBindingAdaptersKt.getValue(textInfoField);
            // localize variables for thread safety
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.getTextInfoField()
            com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithTextBox medicalQuestionModel = mMedicalQuestionModel;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();

                if (medicalQuestionModelTextInfoField != null) {
                    medicalQuestionModelTextInfoField.setLabel(((java.lang.String) getTextInfoFieldValue));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalQuestionModel.textInfoField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): medicalQuestionModel
        flag 3 (0x8L): medicalQuestionModel.textInfoField.showError
        flag 4 (0x10L): medicalQuestionModel.textInfoField.label
        flag 5 (0x20L): null
        flag 6 (0x40L): medicalQuestionModel.additionalCheckListEditFieldEnabled ? 1.0f : 0.5f
        flag 7 (0x80L): medicalQuestionModel.additionalCheckListEditFieldEnabled ? 1.0f : 0.5f
    flag mapping end*/
}
