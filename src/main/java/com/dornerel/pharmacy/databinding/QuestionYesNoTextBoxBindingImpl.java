/*
 * Binds a yes/no medical question row with an optional free-text field to a
 * MedicalQuestionYesNoTextbox model and a MedicalQuestionnaireViewModel. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, reads only the model values whose bits are set, and pushes
 * those values into the views. Three inverse listeners work in the other direction: they copy the
 * radio buttons' checked state and the text field's value back into the model. The text info field
 * and the view model are observed through registration slots 0 and 1, and their changes feed into
 * the same dirty-bit scheme.
 */
package com.dornerel.pharmacy.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.model.FormEditTextModel;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public class QuestionYesNoTextBoxBindingImpl extends QuestionYesNoTextBoxBinding  {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two views that are not bound to fixed slots 6 and 7 of the bindings array, which
        // the private constructor casts to the RadioGroup and the divider View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.divider_line, 7);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the no button's checked state flips and stores it in the model; it does
            // nothing while no model is set.
            boolean checked = noButton.isChecked();
            MedicalQuestion.MedicalQuestionYesNoTextbox medicalQuestionModel = mMedicalQuestionModel;
            if (medicalQuestionModel != null) {
                medicalQuestionModel.setNoButtonSelected(checked);
            }
        }
    };
    /**
     * Copies the text field's current value into the label of the model's textInfoField, so label
     * ends up holding what the user typed; it is skipped when either the model or its
     * textInfoField is null.
     */
    private InverseBindingListener textInfoFieldvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = CustomFormEditTextBindingAdaptersKt.getValue(textInfoField);
            MedicalQuestion.MedicalQuestionYesNoTextbox medicalQuestionModel = mMedicalQuestionModel;
            if (medicalQuestionModel != null) {
                FormEditTextModel medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();
                if (medicalQuestionModelTextInfoField != null) {
                    medicalQuestionModelTextInfoField.setLabel(value);
                }
            }
        }
    };
    private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirror of the no-button listener: stores the yes button's checked state in the
            // model, or does nothing when no model is set.
            boolean checked = yesButton.isChecked();
            MedicalQuestion.MedicalQuestionYesNoTextbox medicalQuestionModel = mMedicalQuestionModel;
            if (medicalQuestionModel != null) {
                medicalQuestionModel.setYesButtonSelected(checked);
            }
        }
    };

    public QuestionYesNoTextBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 8-slot array, placing tagged views and the ids
        // listed in sViewsWithIds at their indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuestionYesNoTextBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the observed-object slots: slot 0 holds the textInfoField and slot 1 the
        // view model, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (AppCompatRadioButton) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (RadioGroup) bindings[6]
            , (FormEditText) bindings[5]
            , (AppCompatRadioButton) bindings[2]
            );
        // Clears the tags that were used to locate the views during mapping.
        this.itemParentLayout.setTag(null);
        this.noButton.setTag(null);
        this.questionTextPrompt.setTag(null);
        this.questionTextView.setTag(null);
        this.textInfoField.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        // Queues a first full binding pass, so views, listeners and content descriptions are set
        // up before anything else runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of ORing it, because every mask tested in
                // executeBindings includes 0x20, so this single bit forces every section to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; any nonzero value means a pass is queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not use.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((MedicalQuestion.MedicalQuestionYesNoTextbox) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MedicalQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicalQuestionModel(@Nullable MedicalQuestion.MedicalQuestionYesNoTextbox MedicalQuestionModel) {
        // The model itself is never registered for observation; only its textInfoField is. Other
        // model properties refresh only when this setter is called again or a full rebind happens.
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MedicalQuestionnaireViewModel ViewModel) {
        // Observes the view model in slot 1, replacing whatever was registered there before.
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
        // localFieldId is the slot number given to updateRegistration; returning true marks the
        // binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelTextInfoField((FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedicalQuestionModelTextInfoField(FormEditTextModel MedicalQuestionModelTextInfoField, int fieldId) {
        // A BR._all change sets 0x1, which is included in both the showError mask (0x2d) and the
        // label mask (0x35), so both are re-read; a single-property change sets only its own bit.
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
    private boolean onChangeViewModel(MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only a whole-object change of the view model is tracked; notifications for individual
        // properties return false and cause no rebind.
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
        // The bits are read and reset under the lock, so any change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicalQuestion.MedicalQuestionYesNoTextbox medicalQuestionModel = mMedicalQuestionModel;
        MedicalQuestionnaireViewModel viewModel = mViewModel;
        // These defaults stay in effect when the model, its textInfoField or the view model is
        // null.
        int medicalQuestionModelTextRequiredPrompt = 0;
        String medicalQuestionModelQuestion = null;
        boolean medicalQuestionModelShowAdditionalInfo = false;
        FormEditTextModel medicalQuestionModelTextInfoField = null;
        String medicalQuestionModelTextInfoFieldLabel = null;
        boolean showError = false;
        boolean medicalQuestionModelYesButtonSelected = false;
        boolean medicalQuestionModelNoButtonSelected = false;
        int medicalQuestionModelErrorStringId = 0;
        Drawable yesButtonBackground = null;
        Drawable noButtonBackground = null;
        Application vmContext = null;
        String vmContextGetStringMedicalQuestionModelErrorStringId = null;
        int contextColor = 0;
        int noButtonTextColor = 0;
        int yesButtonTextColor = 0;

        // 0x3f covers all six tracked bits, so the model reads are skipped when only branch bits
        // could be set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x24 means the model was replaced or a full rebind is due.
            if ((dirtyFlags & 0x24L) != 0) {

                    if (medicalQuestionModel != null) {
                        // read MedicalQuestionModel.textRequiredPrompt
                        medicalQuestionModelTextRequiredPrompt = medicalQuestionModel.getTextRequiredPrompt();
                        // read MedicalQuestionModel.question
                        medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                        // read MedicalQuestionModel.showAdditionalInfo
                        medicalQuestionModelShowAdditionalInfo = medicalQuestionModel.getShowAdditionalInfo();
                    }
            }
            if ((dirtyFlags & 0x3dL) != 0) {


                    // read MedicalQuestionModel.textInfoField
                    medicalQuestionModelTextInfoField = (medicalQuestionModel != null) ? medicalQuestionModel.getTextInfoField() : null;
                    // Registration is redone on every read so observation follows the
                    // textInfoField that is current now; when there is no field, null is passed.
                    updateRegistration(0, medicalQuestionModelTextInfoField);

                // 0x2d is the textInfoField changing as a whole (0x1), a showError change (0x8),
                // the model (0x4) or a full rebind (0x20); a label-only change skips this read.
                if ((dirtyFlags & 0x2dL) != 0) {
                    // read MedicalQuestionModel.textInfoField.showError
                    showError = ((medicalQuestionModelTextInfoField != null) ? medicalQuestionModelTextInfoField.getShowError() : false);
                }
                // 0x35 is the same set with the label bit (0x10) in place of showError.
                if ((dirtyFlags & 0x35L) != 0) {
                    // read MedicalQuestionModel.textInfoField.label
                    medicalQuestionModelTextInfoFieldLabel = ((medicalQuestionModelTextInfoField != null) ? medicalQuestionModelTextInfoField.getLabel() : null);
                }
            }
            // The view model bit is included because the text colours and the error message also
            // depend on the view model's context.
            if ((dirtyFlags & 0x26L) != 0) {


                    if (medicalQuestionModel != null) {
                        // read MedicalQuestionModel.yesButtonSelected
                        medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                        // read MedicalQuestionModel.noButtonSelected
                        medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
                        // read MedicalQuestionModel.errorStringId
                        medicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                    }
                // Bits 0x40 through 0x2000 are local to this pass and record which branch each
                // selection took; of these, only 0x1000 (yes unselected) and 0x100 (no unselected)
                // are read further down.
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelYesButtonSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x26L) != 0) {
                    if(medicalQuestionModelYesButtonSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x26L) != 0) {
                    if(medicalQuestionModelNoButtonSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelNoButtonSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // Backgrounds are recomputed only when the model changes or a full rebind runs; a
                // change of the view model alone leaves them as they are.
                if ((dirtyFlags & 0x24L) != 0) {
                    // read MedicalQuestionModelYesButtonSelected ? yesButton.context.getDrawable(R.drawable.btn_selected_background) : yesButton.context.getDrawable(R.drawable.btn_unselected_background)
                    yesButtonBackground = AppCompatResources.getDrawable(yesButton.getContext(), (medicalQuestionModelYesButtonSelected) ? R.drawable.btn_selected_background : R.drawable.btn_unselected_background);
                    // read MedicalQuestionModelNoButtonSelected ? noButton.context.getDrawable(R.drawable.btn_selected_background) : noButton.context.getDrawable(R.drawable.btn_unselected_background)
                    noButtonBackground = ((medicalQuestionModelNoButtonSelected) ? (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_unselected_background)));
                }
            }
        }
        // The context comes from the view model; the error text stays null when the view model or
        // its context is null.
        if ((dirtyFlags & 0x26L) != 0) {


                // read ViewModel.context
                vmContext = (viewModel != null) ? viewModel.getContext() : null;
                // read VmContext.getString(MedicalQuestionModel.errorStringId)
                vmContextGetStringMedicalQuestionModelErrorStringId = (vmContext != null) ? vmContext.getString(medicalQuestionModelErrorStringId) : null;
        }
        // Example: yes selected and no unselected sets 0x2000 and 0x100, and 0x100 makes this test
        // pass. If both are selected, 0x2000 and 0x200 are set, the test fails, and contextColor
        // stays 0, which is unused because both buttons then use white.
        if ((dirtyFlags & 0x1100L) != 0) {

                    // read ModuleData.primaryTextColor
                    PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
                    // primaryTextColor is passed to getColor as a colour resource id; it falls
                    // back to 0 when there is no module data.
                    int primaryTextColor = (moduleData != null) ? moduleData.getPrimaryTextColor() : 0;
                    // read VmContext.getColor(ModuleData.primaryTextColor)
                    contextColor = (vmContext != null) ? vmContext.getColor(primaryTextColor) : 0;
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // A selected button gets white text and an unselected button gets the configured
                // primary colour.
                noButtonTextColor = medicalQuestionModelNoButtonSelected ? getColorFromResource(noButton, R.color.white) : contextColor;
                yesButtonTextColor = medicalQuestionModelYesButtonSelected ? getColorFromResource(yesButton, R.color.white) : contextColor;
        }

        if ((dirtyFlags & 0x24L) != 0) {

                ViewBindingAdapter.setBackground(this.noButton, noButtonBackground);
                CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
                this.questionTextPrompt.setText(medicalQuestionModelTextRequiredPrompt);
                CustomBindingAdaptersKt.setVisibility(this.questionTextPrompt, medicalQuestionModelShowAdditionalInfo);
                TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
                CustomBindingAdaptersKt.setVisibility(this.textInfoField, medicalQuestionModelShowAdditionalInfo);
                // The field is shown and marked required by the same showAdditionalInfo flag, so a
                // hidden field is never required.
                this.textInfoField.setFieldRequired(medicalQuestionModelShowAdditionalInfo);
                ViewBindingAdapter.setBackground(this.yesButton, yesButtonBackground);
                CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
        }
        // This setup runs only on a full rebind, so listeners and the length limit are attached
        // once, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    // The content description joins the localized "no" string with x_of_n_desc
                    // formatted with 2 and 2; yes uses 1 and 2.
                    this.noButton.setContentDescription(this.noButton.getResources().getString(R.string.no).concat(this.noButton.getResources().getString(R.string.x_of_n_desc, 2, 2)));
                    this.yesButton.setContentDescription(this.yesButton.getResources().getString(R.string.yes).concat(this.yesButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                }
                // The null argument means no plain change listener is set, only the inverse
                // listener that writes back to the model.
                CompoundButtonBindingAdapter.setListeners(this.noButton, null, noButtonandroidCheckedAttrChanged);
                // Caps the text field input at 121 characters.
                CustomFormEditTextBindingAdaptersKt.setMaxLength(this.textInfoField, 121);
                CustomFormEditTextBindingAdaptersKt.setValueChanged(this.textInfoField, textInfoFieldvalueAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.yesButton, null, yesButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                this.noButton.setTextColor(noButtonTextColor);
                // read textInfoField.setErrorMessage(VmContext.getString(MedicalQuestionModel.errorStringId))
                CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.textInfoField, vmContextGetStringMedicalQuestionModelErrorStringId);
                this.yesButton.setTextColor(yesButtonTextColor);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

                // The same showError flag drives both the status indicator and the error display.
                CustomFormEditTextBindingAdaptersKt.setShowStatus(this.textInfoField, showError);
                CustomFormEditTextBindingAdaptersKt.setShowError(this.textInfoField, showError);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                // read textInfoField.setValue(MedicalQuestionModelTextInfoFieldLabel)
                CustomFormEditTextBindingAdaptersKt.setValue(this.textInfoField, medicalQuestionModelTextInfoFieldLabel);
        }
    }
    // dirty flags: 0x1 textInfoField, 0x2 viewModel, 0x4 medicalQuestionModel,
    // 0x8 textInfoField.showError, 0x10 textInfoField.label, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
