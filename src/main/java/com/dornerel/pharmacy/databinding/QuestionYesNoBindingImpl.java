/*
 * Binds a yes/no question row with two radio buttons to a MedicalQuestionYesNo model and the
 * questionnaire view model. executeBindings turns each button's selected state into three things:
 * its checked state, a selected or unselected background drawable, and a text colour. The colour
 * is white when the button is selected; otherwise it is the module's primary text colour, resolved
 * through the view model's context. Only the view model is observed (slot 0); the question model
 * is read when its setter or a full rebind runs. Two inverse listeners, attached on a full bind,
 * copy each button's checked state back into the model.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class QuestionYesNoBindingImpl extends QuestionYesNoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio group and the divider have ids but no expressions, so they take slots 4 and 5
        // of the bindings array.
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }

    public QuestionYesNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestionYesNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            );
        this.itemParentLayout.setTag(null);
        this.noButton.setTag(null);
        this.questionTextView.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first pass also sets the content descriptions and
        // attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full pass because every mask in executeBindings includes it.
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
        // Returns false for a variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNo) variable);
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
     * The model is stored but not observed, so changes inside it, including writes from the
     * inverse listeners, do not by themselves rebind this row.
     */
    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNo MedicalQuestionModel) {
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        // Registering in slot 0 lets _all notifications from the view model set bit 0x1 through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only BR._all marks bit 0x1; notifications for single properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits together, so a change made during this pass triggers a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNo medicalQuestionModel = mMedicalQuestionModel;
        boolean medicalQuestionModelNoButtonSelected = false;
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;
        boolean medicalQuestionModelYesButtonSelected = false;
        android.graphics.drawable.Drawable medicalQuestionModelYesButtonSelectedYesButtonBackground = null;
        android.graphics.drawable.Drawable medicalQuestionModelNoButtonSelectedNoButtonBackground = null;
        com.dornerel.pharmacy.config.PharmacyConfig moduleData = null;
        int moduleDataPrimaryTextColor = 0;
        android.app.Application viewModelContext = null;
        int viewModelContextGetColorModuleDataPrimaryTextColor = 0;
        int noButtonTextColor = 0;
        int yesButtonTextColor = 0;
        java.lang.String medicalQuestionModelQuestion = null;

        // 0x7 matches any input bit. The selected states are read even for a view-model-only
        // change (0x1), because the text colours depend on both objects.
        if ((dirtyFlags & 0x7L) != 0) {



                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.yesButtonSelected
                    medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                    // read medicalQuestionModel.noButtonSelected
                    medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
                }
            // Derived bits record branch choices: 0x10/0x8 for the yes background, 0x400/0x200 for
            // the yes text colour, 0x40/0x20 for the no text colour and 0x100/0x80 for the no
            // background. Backgrounds depend only on the model (0x6), while colours also depend on
            // the view model (0x7).
            if((dirtyFlags & 0x6L) != 0) {
                if(medicalQuestionModelYesButtonSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(medicalQuestionModelYesButtonSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(medicalQuestionModelNoButtonSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(medicalQuestionModelNoButtonSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Both backgrounds and the question text are recomputed only when the model changed or
            // a full rebind is due, each drawable being loaded with its own button's context.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read medicalQuestionModel.yesButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    medicalQuestionModelYesButtonSelectedYesButtonBackground = (medicalQuestionModelYesButtonSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.btn_selected_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.btn_unselected_background));

                    // read medicalQuestionModel.noButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    medicalQuestionModelNoButtonSelectedNoButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(noButton.getContext(), (medicalQuestionModelNoButtonSelected) ? (R.drawable.btn_selected_background) : (R.drawable.btn_unselected_background));
                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.question
                    medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                }
            }
        }
        // 0x220 means at least one button is unselected (0x200 for yes, 0x20 for no), the only
        // case that needs the primary colour. For example, with yes selected and no unselected,
        // the bits 0x400 and 0x20 are set, so the lookup runs; with both selected it is skipped.
        if ((dirtyFlags & 0x220L) != 0) {

                // read PharmacyDataHelper.INSTANCE.moduleData
                moduleData = com.dornerel.pharmacy.util.PharmacyDataHelper.INSTANCE.getModuleData();
                // Re-registers the current view model in slot 0 whenever the colour is resolved.
                updateRegistration(0, viewModel);

                // moduleData comes from the shared PharmacyDataHelper instance and is not observed
                // here, so a change to it shows only after another bit triggers a pass.
                if (moduleData != null) {
                    // read moduleData.primaryTextColor
                    moduleDataPrimaryTextColor = moduleData.getPrimaryTextColor();
                }
                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }
                // Without a view model or its context, the resolved colour stays 0, and an
                // unselected button then uses 0 as its text colour.
                if (viewModelContext != null) {
                    // read viewModel.context.getColor(moduleData.primaryTextColor)
                    viewModelContextGetColorModuleDataPrimaryTextColor = viewModelContext.getColor(moduleDataPrimaryTextColor);
                }
        }
        // A selected button takes the white resource through its own resources; an unselected one
        // takes the primary colour resolved above.
        if ((dirtyFlags & 0x7L) != 0) {

                // read medicalQuestionModel.noButtonSelected ? @color/white : primary text color
                noButtonTextColor = (medicalQuestionModelNoButtonSelected) ? (getColorFromResource(noButton, R.color.white)) : (viewModelContextGetColorModuleDataPrimaryTextColor);
                // read medicalQuestionModel.yesButtonSelected ? @color/white : primary text color
                yesButtonTextColor = (medicalQuestionModelYesButtonSelected) ? (getColorFromResource(yesButton, R.color.white)) : (viewModelContextGetColorModuleDataPrimaryTextColor);
        }
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs, so
        // pushing an unchanged model state does not run the inverse listener again.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.noButton, medicalQuestionModelNoButtonSelectedNoButtonBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yesButton, medicalQuestionModelYesButtonSelectedYesButtonBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // setContentDescription needs API level 4, hence the guard. Each description joins the
            // button's label with R.string.x_of_n_desc formatted with the button's position (1 for
            // yes, 2 for no) and a count of 2.
            if(getBuildSdkInt() >= 4) {

                    this.noButton.setContentDescription(this.noButton.getResources().getString(R.string.no).concat(this.noButton.getResources().getString(R.string.x_of_n_desc, 2, 2)));
                    this.yesButton.setContentDescription(this.yesButton.getResources().getString(R.string.yes).concat(this.yesButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
            }
                // Listeners are attached only on a full rebind. With no OnCheckedChangeListener, only the
                // inverse listener runs when a button's check changes.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, noButtonandroidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yesButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, yesButtonandroidCheckedAttrChanged);
        }
        // Text colours are applied on any change, including a change to the view model alone.
        if ((dirtyFlags & 0x7L) != 0) {

            this.noButton.setTextColor(noButtonTextColor);
            this.yesButton.setTextColor(yesButtonTextColor);
        }
    }

    // Listener Stub Implementations
    private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the no button's checked state into the model's noButtonSelected; nothing is
        // stored when no model is set.
        @Override
        public void onChange() {
            // noButton.isChecked()
            boolean noButtonIsChecked = noButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNo medicalQuestionModel = mMedicalQuestionModel;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                medicalQuestionModel.setNoButtonSelected(((boolean) noButtonIsChecked));
            }
        }
    };
    private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the yes button's checked state into the model's yesButtonSelected; nothing is
        // stored when no model is set.
        @Override
        public void onChange() {
            // yesButton.isChecked()
            boolean yesButtonIsChecked = yesButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNo medicalQuestionModel = mMedicalQuestionModel;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                medicalQuestionModel.setYesButtonSelected(((boolean) yesButtonIsChecked));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): medicalQuestionModel
        flag 2 (0x4L): null
        flag 3 (0x8L): medicalQuestionModel.yesButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
        flag 4 (0x10L): medicalQuestionModel.yesButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
        flag 5 (0x20L): medicalQuestionModel.noButtonSelected ? @color/white : viewModel.context.getColor(moduleData.primaryTextColor)
        flag 6 (0x40L): medicalQuestionModel.noButtonSelected ? @color/white : viewModel.context.getColor(moduleData.primaryTextColor)
        flag 7 (0x80L): medicalQuestionModel.noButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
        flag 8 (0x100L): medicalQuestionModel.noButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
        flag 9 (0x200L): medicalQuestionModel.yesButtonSelected ? @color/white : viewModel.context.getColor(moduleData.primaryTextColor)
        flag 10 (0x400L): medicalQuestionModel.yesButtonSelected ? @color/white : viewModel.context.getColor(moduleData.primaryTextColor)
    flag mapping end*/
}
