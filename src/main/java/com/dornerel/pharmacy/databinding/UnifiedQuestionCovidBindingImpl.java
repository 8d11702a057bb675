/*
 * Keeps the COVID question layout in step with a MedicalQuestionCovid model and a
 * MedicalQuestionnaireViewModel, in both directions. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and pushes only the affected model values into the views. Seven inverse listeners,
 * installed on the first full pass, copy the user's button checks and the date text back into the
 * model. Only two objects are observed for change events: the model's mostRecentDoseField in slot
 * 0 and the view model in slot 1. The question model itself is re-read only when it is set again
 * or everything is invalidated.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedQuestionCovidBindingImpl extends UnifiedQuestionCovidBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by their id rather than by a binding tag. They land in slots 13 and 14
     * of the 15-slot bindings array, and the constructor passes slot 13 on as a RadioGroup and
     * slot 14 as a plain View.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yes_no_radio_group, 13);
        sViewsWithIds.put(R.id.divider_line, 14);
    }
    // listeners
    private androidx.databinding.InverseBindingListener dateOfDoseEditTextunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the UnifiedEditText reports a value change through the listener installed on
        // the full pass of executeBindings. It reads the text with getUnifiedValue and stores it
        // as the label of mostRecentDoseField. If the model or that field is null, the text is
        // dropped and the model is left unchanged.
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.mostRecentDoseField.label
            java.lang.String unifiedValue = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(dateOfDoseEditText);
            // medicalQuestionModel.mostRecentDoseField
            com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelMostRecentDoseField = null;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;

            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {

                medicalQuestionModelMostRecentDoseField = medicalQuestionModel.getMostRecentDoseField();

                // medicalQuestionModel.mostRecentDoseField != null
                boolean medicalQuestionModelMostRecentDoseFieldJavaLangObjectNull = false;

                medicalQuestionModelMostRecentDoseFieldJavaLangObjectNull = (medicalQuestionModelMostRecentDoseField) != (null);
                if (medicalQuestionModelMostRecentDoseFieldJavaLangObjectNull) {

                    // If the field raises BR.label for this write,
                    // onChangeMedicalQuestionModelMostRecentDoseField sets 0x10 and the next pass
                    // writes the same text back through setUnifiedValue.
                    medicalQuestionModelMostRecentDoseField.setLabel(((java.lang.String) (unifiedValue)));
                }
            }
        }
    };
    /**
     * Fires on check changes of jAndJButton and copies isChecked into the model. With no model
     * set, the check state is kept only by the view.
     */
    private androidx.databinding.InverseBindingListener jAndJButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.jAndJButtonSelected
            boolean jAndJButtonSelected = jAndJButton.isChecked();
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.jAndJButtonSelected = callbackArg_0
            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setJAndJButtonSelected(((boolean) (jAndJButtonSelected)));
            }
        }
    };
    /**
     * Same shape as the listener above, for modernaButton. Each button listener writes only its
     * own boolean, and nothing in this binding clears the other buttons' flags when one is
     * checked.
     */
    private androidx.databinding.InverseBindingListener modernaButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.modernaButtonSelected
            boolean modernaButtonSelected = modernaButton.isChecked();
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.modernaButtonSelected = callbackArg_0
            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setModernaButtonSelected(((boolean) (modernaButtonSelected)));
            }
        }
    };
    /**
     * The yes and no buttons get no label from the model. Their content descriptions come from
     * fixed strings, set once on the full pass.
     */
    private androidx.databinding.InverseBindingListener noButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.noButtonSelected
            boolean noButtonSelected = noButton.isChecked();
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.noButtonSelected = callbackArg_0
            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setNoButtonSelected(((boolean) (noButtonSelected)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener novavaxButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.novavaxButtonSelected
            boolean novavaxButtonSelected = novavaxButton.isChecked();
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.novavaxButtonSelected = callbackArg_0
            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setNovavaxButtonSelected(((boolean) (novavaxButtonSelected)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener pfizerButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.pfizerButtonSelected
            boolean pfizerButtonSelected = pfizerButton.isChecked();
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.pfizerButtonSelected = callbackArg_0
            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setPfizerButtonSelected(((boolean) (pfizerButtonSelected)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener yesButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.yesButtonSelected
            boolean yesButtonSelected = yesButton.isChecked();
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel.yesButtonSelected = callbackArg_0
            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setYesButtonSelected(((boolean) (yesButtonSelected)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 15-element array, slots 0 to 14, from the
     * layout's binding tags plus the two id lookups in sViewsWithIds. The private constructor then
     * hands each slot to the base class.
     */
    public UnifiedQuestionCovidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UnifiedQuestionCovidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. It matches the two registration slots used by
        // updateRegistration: 0 for mostRecentDoseField and 1 for the view model.
        super(bindingComponent, root, 2
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[13]
            );
        // mapBindings finds these views by their tags. Clearing the tags afterwards leaves them
        // free for other use.
        this.dateOfDoseEditText.setTag(null);
        this.hook.setTag(null);
        this.hookEnd.setTag(null);
        this.itemParentLayout.setTag(null);
        this.jAndJButton.setTag(null);
        this.modernaButton.setTag(null);
        this.noButton.setTag(null);
        this.novavaxButton.setTag(null);
        this.pfizerButton.setTag(null);
        this.questionCovidTextView.setTag(null);
        this.questionTextView.setTag(null);
        this.radioGroupCovid.setTag(null);
        this.yesButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x20. Every mask tested in
        // executeBindings contains 0x20, so the first pass binds every view and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is set only here. Listener installation and the yes/no content
                // descriptions depend on it alone, so they run only after a full invalidation.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass has run, and again after any setter or
            // observed change that sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two ids this layout declares. A value of the wrong type for a
        // known id fails on the cast.
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid MedicalQuestionModel) {
        // The model object itself is never passed to updateRegistration. Changes to its own
        // properties, such as yesButtonSelected, reach the views only when the model is set again
        // or invalidateAll runs.
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            // Flag 0x4 passes the 0x24, 0x3d, 0x2d, 0x35 and 0x26 tests, so a new model refreshes
            // every view value but does not reinstall the listeners (that needs 0x20).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        // Moves the change listener for slot 1 from the previous view model to this one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 only passes the 0x26 tests. A new view model therefore re-resolves just the
            // error text of the date field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelMostRecentDoseField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedicalQuestionModelMostRecentDoseField(com.dornerel.coreui.model.FormEditTextModel MedicalQuestionModelMostRecentDoseField, int fieldId) {
        // BR._all means the whole field changed. 0x1 is in the 0x3d, 0x2d and 0x35 masks, so the
        // field is re-read along with both its showError and its label.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            // showError only. 0x8 is in 0x3d and 0x2d but not 0x35, so the label is not pushed
            // back into the edit text.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            // label only. 0x10 is in 0x3d and 0x35, so just setUnifiedValue runs for the date
            // field.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only a whole-object change of the view model triggers a rebind. Any single property
        // notification it raises is ignored here.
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
        // The flags are copied and cleared under the lock. A change that arrives while the pass
        // runs sets fresh bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: unchecked buttons,
        // null text and labels, and false visibility flags.
        java.lang.String jAndJButtonContentDescription = null;
        java.lang.String modernaButtonContentDescription = null;
        java.lang.String novavaxButtonContentDescription = null;
        java.lang.String pfizerButtonContentDescription = null;
        boolean medicalQuestionModelYesButtonSelected = false;
        com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelMostRecentDoseField = null;
        android.app.Application viewModelContext = null;
        java.lang.String medicalQuestionModelModernaButtonLabel = null;
        java.lang.String medicalQuestionModelNovavaxButtonLabel = null;
        java.lang.String medicalQuestionModelJAndJButtonLabel = null;
        java.lang.String medicalQuestionModelPfizerButtonLabel = null;
        boolean medicalQuestionModelModernaButtonSelected = false;
        int medicalQuestionModelErrorStringId = 0;
        java.lang.String viewModelContextGetStringMedicalQuestionModelErrorStringId = null;
        boolean MedicalQuestionModelMostRecentDoseFieldShowError = false;
        boolean medicalQuestionModelNoButtonSelected = false;
        java.lang.String MedicalQuestionModelMostRecentDoseFieldLabel = null;
        boolean medicalQuestionModelJAndJButtonSelected = false;
        boolean medicalQuestionModelPfizerButtonSelected = false;
        java.lang.String medicalQuestionModelQuestion = null;
        boolean medicalQuestionModelNovavaxButtonSelected = false;
        boolean medicalQuestionModelShowDateOfVaccination = false;
        boolean medicalQuestionModelShowAdditionalInfo = false;
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;

        // 0x3f covers all six flags, so this block reads from the model on any dirty pass.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs for a new model (0x4) or full invalidation (0x20). Each of the four labelled
            // buttons' content descriptions is its label with R.string.x_of_n_desc appended,
            // formatted with 1 and 2. A null label gives a null description.
            if ((dirtyFlags & 0x24L) != 0) {

                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.jAndJButtonLabel
                    medicalQuestionModelJAndJButtonLabel = medicalQuestionModel.getJAndJButtonLabel();
                    // read medicalQuestionModel.jAndJButtonSelected
                    medicalQuestionModelJAndJButtonSelected = medicalQuestionModel.getJAndJButtonSelected();
                    // read medicalQuestionModel.modernaButtonSelected
                    medicalQuestionModelModernaButtonSelected = medicalQuestionModel.getModernaButtonSelected();
                    // read medicalQuestionModel.question
                    medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                    // read medicalQuestionModel.modernaButtonLabel
                    medicalQuestionModelModernaButtonLabel = medicalQuestionModel.getModernaButtonLabel();
                    // read medicalQuestionModel.yesButtonSelected
                    medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                    // read medicalQuestionModel.showDateOfVaccination
                    medicalQuestionModelShowDateOfVaccination = medicalQuestionModel.getShowDateOfVaccination();
                    // read medicalQuestionModel.noButtonSelected
                    medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
                    // read medicalQuestionModel.pfizerButtonLabel
                    medicalQuestionModelPfizerButtonLabel = medicalQuestionModel.getPfizerButtonLabel();
                    // read medicalQuestionModel.novavaxButtonSelected
                    medicalQuestionModelNovavaxButtonSelected = medicalQuestionModel.getNovavaxButtonSelected();
                    // read medicalQuestionModel.novavaxButtonLabel
                    medicalQuestionModelNovavaxButtonLabel = medicalQuestionModel.getNovavaxButtonLabel();
                    // read medicalQuestionModel.showAdditionalInfo
                    medicalQuestionModelShowAdditionalInfo = medicalQuestionModel.getShowAdditionalInfo();
                    // read medicalQuestionModel.pfizerButtonSelected
                    medicalQuestionModelPfizerButtonSelected = medicalQuestionModel.getPfizerButtonSelected();
                }

                // read (medicalQuestionModel.jAndJButtonLabel) != (null)
                jAndJButtonContentDescription = (medicalQuestionModelJAndJButtonLabel != null) ? medicalQuestionModelJAndJButtonLabel.concat(jAndJButton.getResources().getString(R.string.x_of_n_desc, 1, 2)) : null;
                // read (medicalQuestionModel.modernaButtonLabel) != (null)
                modernaButtonContentDescription = (medicalQuestionModelModernaButtonLabel != null) ? medicalQuestionModelModernaButtonLabel.concat(modernaButton.getResources().getString(R.string.x_of_n_desc, 1, 2)) : null;
                // read (medicalQuestionModel.pfizerButtonLabel) != (null)
                pfizerButtonContentDescription = (medicalQuestionModelPfizerButtonLabel != null) ? medicalQuestionModelPfizerButtonLabel.concat(pfizerButton.getResources().getString(R.string.x_of_n_desc, 1, 2)) : null;
                // read (medicalQuestionModel.novavaxButtonLabel) != (null)
                novavaxButtonContentDescription = (medicalQuestionModelNovavaxButtonLabel != null) ? medicalQuestionModelNovavaxButtonLabel.concat(novavaxButton.getResources().getString(R.string.x_of_n_desc, 1, 2)) : null;
            }
            // Every flag except 0x2 lands here. The dose field is re-read from the current model
            // so that the slot 0 observer follows whichever field the model now holds.
            if ((dirtyFlags & 0x3dL) != 0) {

                // read medicalQuestionModel.mostRecentDoseField
                medicalQuestionModelMostRecentDoseField = ((medicalQuestionModel != null) ? medicalQuestionModel.getMostRecentDoseField() : null);
                // Re-pointing slot 0 on each pass is what keeps showError and label callbacks
                // coming from the field currently shown. With a null model the field is null.
                updateRegistration(0, medicalQuestionModelMostRecentDoseField);

                // 0x2d means the field, its showError, the model, or a full pass. A null field
                // leaves showError false.
                if ((dirtyFlags & 0x2dL) != 0) {

                    if (medicalQuestionModelMostRecentDoseField != null) {
                        // read medicalQuestionModel.mostRecentDoseField.showError
                        MedicalQuestionModelMostRecentDoseFieldShowError = medicalQuestionModelMostRecentDoseField.getShowError();
                    }
                }
                // 0x35 means the field, its label, the model, or a full pass. A null field leaves
                // the label null.
                if ((dirtyFlags & 0x35L) != 0) {

                    if (medicalQuestionModelMostRecentDoseField != null) {
                        // read medicalQuestionModel.mostRecentDoseField.label
                        MedicalQuestionModelMostRecentDoseFieldLabel = medicalQuestionModelMostRecentDoseField.getLabel();
                    }
                }
            }
            // errorStringId is read here, before the view model block below uses it to look up a
            // string.
            if ((dirtyFlags & 0x26L) != 0) {

                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.errorStringId
                    medicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                }
            }
        }
        // The error text needs both pieces. If the view model or its context is null, the string
        // stays null and setUnifiedErrorText receives null.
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
        // Example: the field raises showError, so the bits are 0x8. This block and the 0x3d/0x2d
        // reads run, while the label, visibility and button blocks are skipped.
        if ((dirtyFlags & 0x2dL) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.dateOfDoseEditText, MedicalQuestionModelMostRecentDoseFieldShowError);
        }
        // Visibility of the date field and its two hook views follows showDateOfVaccination.
        // Visibility of questionCovidTextView and radioGroupCovid follows showAdditionalInfo.
        if ((dirtyFlags & 0x24L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dateOfDoseEditText, medicalQuestionModelShowDateOfVaccination);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.hook, medicalQuestionModelShowDateOfVaccination);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.hookEnd, medicalQuestionModelShowDateOfVaccination);
            // CompoundButtonBindingAdapter.setChecked changes the button only when the value
            // differs. An unchanged value therefore fires no check listener and makes no write
            // back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.jAndJButton, medicalQuestionModelJAndJButtonSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jAndJButton, medicalQuestionModelJAndJButtonLabel);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.modernaButton, medicalQuestionModelModernaButtonSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modernaButton, medicalQuestionModelModernaButtonLabel);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.novavaxButton, medicalQuestionModelNovavaxButtonSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novavaxButton, medicalQuestionModelNovavaxButtonLabel);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pfizerButton, medicalQuestionModelPfizerButtonSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pfizerButton, medicalQuestionModelPfizerButtonLabel);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.questionCovidTextView, medicalQuestionModelShowAdditionalInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.radioGroupCovid, medicalQuestionModelShowAdditionalInfo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {

                // api target 4
                jAndJButton.setContentDescription(jAndJButtonContentDescription);
                modernaButton.setContentDescription(modernaButtonContentDescription);
                novavaxButton.setContentDescription(novavaxButtonContentDescription);
                pfizerButton.setContentDescription(pfizerButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Shows the resolved error string, or null when it could not be resolved.
            this.dateOfDoseEditText.setUnifiedErrorText(viewModelContextGetStringMedicalQuestionModelErrorStringId);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Pushes the label into the edit text. Runs when the field, its label or the model
            // changed, or on a full pass.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.dateOfDoseEditText, MedicalQuestionModelMostRecentDoseFieldLabel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse listeners are attached only on a 0x20 pass. Setting a new model keeps
            // the same listener objects, which read mMedicalQuestionModel at the moment they fire.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.dateOfDoseEditText, dateOfDoseEditTextunifiedValueAttrChanged);
            // The null argument means no extra OnCheckedChangeListener. Only the inverse listener
            // is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.jAndJButton, null, jAndJButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.modernaButton, null, modernaButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noButton, null, noButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.novavaxButton, null, novavaxButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pfizerButton, null, pfizerButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yesButton, null, yesButtonandroidCheckedAttrChanged);
            if (getBuildSdkInt() >= 4) {
                // api target 4
                this.noButton.setContentDescription(this.noButton.getResources().getString(R.string.no).concat(this.noButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                this.yesButton.setContentDescription(this.yesButton.getResources().getString(R.string.yes).concat(this.yesButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalQuestionModel.mostRecentDoseField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): medicalQuestionModel
        flag 3 (0x8L): medicalQuestionModel.mostRecentDoseField.showError
        flag 4 (0x10L): medicalQuestionModel.mostRecentDoseField.label
        flag 5 (0x20L): null
    flag mapping end*/
}
