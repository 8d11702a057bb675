/*
 * Binds one yes/no/unsure question with a date field to its views, and keeps the model and the
 * views in step in both directions. Setters and field-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits, reads only the model
 * values whose bits are set, and pushes them to the views. Three checked-state listeners and a
 * date-value listener write user input back into the model. The text-info field is observed as
 * local field 0 and the view model as local field 1. The question model itself is not observed, so
 * changes inside it appear only after setMedicalQuestionModel or invalidateAll.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.PharmacyDataHelper;

/**
 * Concrete binding that turns dirty bits into view updates for the base class's views and bindable
 * variables.
 */
public class QuestionMultiselectWithDateBindingImpl extends QuestionMultiselectWithDateBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to their slots in the 11-entry
     * bindings array: checkboxParentLayout to 9 and divider_line to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkboxParentLayout, 9);
        sViewsWithIds.put(R.id.divider_line, 10);
    }
    // listeners
    private androidx.databinding.InverseBindingListener noButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when noButton's checked state changes, through the listener installed in
        // executeBindings on the first full bind, and copies isChecked into the model.
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.noButtonSelected
            //         is medicalQuestionModel.setNoButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = noButton.isChecked();
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;



            // While no question model is set, user input is dropped instead of throwing.
            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {




                // The model is not observed, so this write does not by itself trigger a rebind.
                medicalQuestionModel.setNoButtonSelected(callbackArg_0);
            }
        }
    };
    /**
     * Carries the date text typed into tvDate back into the text-info field's label.
     */
    private androidx.databinding.InverseBindingListener tvDatevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.textInfoField.label
            //         is medicalQuestionModel.textInfoField.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(tvDate);
            // medicalQuestionModel.textInfoField
            com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {



                // The text-info field can be null even when the model exists, so both levels are
                // checked before writing.
                medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();

                if (medicalQuestionModelTextInfoField != null) {


                    // If the text-info field reports a label change,
                    // onChangeMedicalQuestionModelTextInfoField sets bit 0x10, and the next pass
                    // pushes the value back through setValue.
                    medicalQuestionModelTextInfoField.setLabel(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the no button, for the unsure button.
     */
    private androidx.databinding.InverseBindingListener unsureButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.unsureButtonSelected
            //         is medicalQuestionModel.setUnsureButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = unsureButton.isChecked();
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {




                medicalQuestionModel.setUnsureButtonSelected(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as the no button, for the yes button.
     */
    private androidx.databinding.InverseBindingListener yesButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.yesButtonSelected
            //         is medicalQuestionModel.setYesButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = yesButton.isChecked();
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {




                medicalQuestionModel.setYesButtonSelected(callbackArg_0);
            }
        }
    };


    /* flag mapping
        0x1L:  medicalQuestionModel.textInfoField
        0x2L:  viewModel
        0x4L:  medicalQuestionModel
        0x8L:  medicalQuestionModel.textInfoField.showError
        0x10L: medicalQuestionModel.textInfoField.label
        0x20L: initial full binding
        higher bits record which branch of each button-selection expression was taken
    */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an 11-slot array: slots 0 to 8 hold views found by
     * their binding tags, and slots 9 and 10 come from sViewsWithIds.
     */
    public QuestionMultiselectWithDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuestionMultiselectWithDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 is the text-info field and slot 1
        // is the view model. The casts follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            );
        // The tags only let mapBindings find these views, so they are cleared once the views are
        // held in fields.
        this.itemParentLayout.setTag(null);
        this.noButton.setTag(null);
        this.questionDetailTextView.setTag(null);
        this.questionDetailTextView2.setTag(null);
        this.questionTextView.setTag(null);
        this.radioGroup.setTag(null);
        this.tvDate.setTag(null);
        this.unsureButton.setTag(null);
        this.yesButton.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind, which also installs the listeners and content
        // descriptions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every section guard in executeBindings
                // includes 0x20. The one exception is the 0x4500 color lookup, which depends on
                // branch bits set during that same pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the setters and change handlers write mDirtyFlags. Branch bits live in the
            // local copy inside executeBindings, so any nonzero value here means real pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic callers set variables by BR id. Unknown ids return false so the caller can tell that
     * this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox MedicalQuestionModel) {
        // Only the field and bit 0x4 are set. Later changes inside this model object are not
        // observed.
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        // Moves observation to the new view model in local slot 1, so its change notifications
        // reach onFieldChange case 1.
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
        // The slot number says which observed object changed. Returning true tells the base class
        // to schedule executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelTextInfoField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedicalQuestionModelTextInfoField(com.dornerel.coreui.model.FormEditTextModel MedicalQuestionModelTextInfoField, int fieldId) {
        // A whole-object change sets 0x1, which sits in masks 0x3d, 0x2d and 0x35, so both
        // showError and label are re-read. A showError change sets 0x8 and matches only 0x3d and
        // 0x2d, so only the error state is re-pushed. A label change sets 0x10 and matches 0x3d
        // and 0x35.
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
        // Only whole-object notifications count. Single-property changes on the view model return
        // false and cause no rebind.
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
        // The bits are copied and cleared under the lock, so changes that arrive while binding set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;
        android.graphics.drawable.Drawable unsureButtonBackground = null;
        android.graphics.drawable.Drawable yesButtonBackground = null;
        java.lang.String medicalQuestionModelSubtitle2 = null;
        boolean medicalQuestionModelNoButtonSelected = false;
        java.lang.String medicalQuestionModelSubTitle = null;
        boolean medicalQuestionModelUnsureButtonSelected = false;
        android.graphics.drawable.Drawable noButtonBackground = null;
        int androidxDatabindingViewDataBindingSafeUnboxMedicalQuestionModelErrorStringId = 0;
        boolean medicalQuestionModelShowAdditionalInfo = false;
        java.lang.String medicalQuestionModelQuestion = null;
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;
        boolean medicalQuestionModelYesButtonSelected = false;
        boolean medicalQuestionModelTextInfoFieldShowError = false;
        int viewModelPrimaryTextColorViewModelContextColorViewModelPrimaryTextColor = 0;
        boolean medicalQuestionModelSubtitle2Visible = false;
        java.lang.String medicalQuestionModelTextInfoFieldLabel2 = null;
        com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField1 = null;
        android.app.Application viewModelContext1 = null;
        java.lang.String viewModelContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxMedicalQuestionModelErrorStringId = null;
        int noButtonTextColor = 0;
        int unsureButtonTextColor = 0;
        int yesButtonTextColor = 0;
        int viewModelPrimaryTextColor = 0;

        // 0x3f covers all six variable and field bits. Branch bits are never set in the snapshot
        // at this point.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The model or a full bind (0x24) refreshes the texts and visibilities. With a
                // null model, the locals keep null and false, and those defaults are pushed to the
                // views.
                if ((dirtyFlags & 0x24L) != 0) {

                        if (medicalQuestionModel != null) {
                            // read medicalQuestionModel.subtitle2
                            medicalQuestionModelSubtitle2 = medicalQuestionModel.getSubtitle2();
                            // read medicalQuestionModel.subtitle2Visible
                            medicalQuestionModelSubtitle2Visible = medicalQuestionModel.getSubtitle2Visible();
                            // read medicalQuestionModel.subTitle
                            medicalQuestionModelSubTitle = medicalQuestionModel.getSubTitle();
                            // read medicalQuestionModel.question
                            medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                            // read medicalQuestionModel.showAdditionalInfo
                            medicalQuestionModelShowAdditionalInfo = medicalQuestionModel.getShowAdditionalInfo();
                        }
                }
                // Any bit except view-model-only (0x3d) re-reads the text-info field.
                // updateRegistration then moves slot 0 to the current field, and passing null
                // drops the old observation.
                if ((dirtyFlags & 0x3dL) != 0) {

                        // read medicalQuestionModel.textInfoField
                        medicalQuestionModelTextInfoField1 = (medicalQuestionModel != null) ? medicalQuestionModel.getTextInfoField() : null;
                        updateRegistration(0, medicalQuestionModelTextInfoField1);


                        // 0x2d means the field object, the model, showError or a full bind.
                        if ((dirtyFlags & 0x2dL) != 0) {

                                if (medicalQuestionModelTextInfoField1 != null) {
                                    // read medicalQuestionModel.textInfoField.showError
                                    medicalQuestionModelTextInfoFieldShowError = medicalQuestionModelTextInfoField1.getShowError();
                                }
                        }
                        // 0x35 means the field object, the model, label or a full bind.
                        if ((dirtyFlags & 0x35L) != 0) {

                                if (medicalQuestionModelTextInfoField1 != null) {
                                    // read medicalQuestionModel.textInfoField.label
                                    medicalQuestionModelTextInfoFieldLabel2 = medicalQuestionModelTextInfoField1.getLabel();
                                }
                        }
                }
                // The selections are re-read for view-model changes too (0x26), because the button
                // text colors depend on both the selections and the view model's context.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (medicalQuestionModel != null) {
                            // read medicalQuestionModel.unsureButtonSelected
                            medicalQuestionModelUnsureButtonSelected = medicalQuestionModel.getUnsureButtonSelected();
                            // read medicalQuestionModel.yesButtonSelected
                            medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                            // read medicalQuestionModel.noButtonSelected
                            medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
                            // read medicalQuestionModel.errorStringId
                            androidxDatabindingViewDataBindingSafeUnboxMedicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                        }
                    // Each selection sets one of two branch bits in the local copy. Bits gated on
                    // 0x26 (no 0x200/0x100, unsure 0x800/0x400, yes 0x8000/0x4000) feed the color
                    // lookup. The 0x24-gated pairs are not read later in this method.
                    if((dirtyFlags & 0x26L) != 0) {
                        if(medicalQuestionModelUnsureButtonSelected) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x24L) != 0) {
                        if(medicalQuestionModelUnsureButtonSelected) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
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
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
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
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // Backgrounds depend only on the model, so a view-model-only change skips
                    // rebuilding the drawables.
                    if((dirtyFlags & 0x24L) != 0) {
                        // read medicalQuestionModel.unsureButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                        unsureButtonBackground = ((medicalQuestionModelUnsureButtonSelected) ? (AppCompatResources.getDrawable(this.unsureButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(this.unsureButton.getContext(), R.drawable.btn_unselected_background)));
                        // read medicalQuestionModel.yesButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                        yesButtonBackground = AppCompatResources.getDrawable(yesButton.getContext(), (medicalQuestionModelYesButtonSelected) ? R.drawable.btn_selected_background : R.drawable.btn_unselected_background);
                        // read medicalQuestionModel.noButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                        noButtonBackground = ((medicalQuestionModelNoButtonSelected) ? (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_unselected_background)));
                    }
                }

                // The error text needs both the model's errorStringId and the view model's
                // context. If the view model or its context is null, the text stays null.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.context
                            viewModelContext1 = viewModel.getContext();
                        }

                        if(viewModelContext1 != null) {
                            // read viewModel.context.getString(medicalQuestionModel.errorStringId)
                            viewModelContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxMedicalQuestionModelErrorStringId = viewModelContext1.getString(androidxDatabindingViewDataBindingSafeUnboxMedicalQuestionModelErrorStringId);
                        }
                }
                // 0x4500 combines the not-selected bits of no (0x100), unsure (0x400) and yes
                // (0x4000), so the primary color is read only if some button is unselected.
                // Example: yes selected, the others not, gives 0x8000|0x100|0x400, which matches,
                // so the color is read. All three selected gives 0x8000|0x200|0x800, which does
                // not match, and the color stays 0.
                if ((dirtyFlags & 0x4500L) != 0) {

                        // read PharmacyDataHelper.INSTANCE
                        PharmacyDataHelper pharmacyDataHelperINSTANCE = PharmacyDataHelper.INSTANCE;
                        // read PharmacyDataHelper.INSTANCE.ModuleData
                        com.dornerel.pharmacy.config.PharmacyConfig pharmacyDataHelperINSTANCEModuleData = pharmacyDataHelperINSTANCE.getModuleData();

                        // read PharmacyDataHelper.INSTANCE.ModuleData.PrimaryTextColor
                        viewModelPrimaryTextColor = pharmacyDataHelperINSTANCEModuleData != null ? pharmacyDataHelperINSTANCEModuleData.getPrimaryTextColor() : 0;

                        // read viewModel.context.getColor(PharmacyDataHelper.INSTANCE.ModuleData.PrimaryTextColor)
                        viewModelPrimaryTextColorViewModelContextColorViewModelPrimaryTextColor = ((viewModelContext1 != null) ? (viewModelContext1.getColor(viewModelPrimaryTextColor)) : (0));
                }
        }

        // A selected button gets white text and an unselected one gets the module's primary text
        // color. The value is 0 when the lookup was skipped or the context was missing.
        if ((dirtyFlags & 0x26L) != 0) {

            if(medicalQuestionModelNoButtonSelected) {

                    // read @color/white
                noButtonTextColor = getColorFromResource(this.noButton, R.color.white);
            }
            else {

                    // read the module's primary text color
                noButtonTextColor = viewModelPrimaryTextColorViewModelContextColorViewModelPrimaryTextColor;
            }
            if(medicalQuestionModelUnsureButtonSelected) {

                    // read @color/white
                unsureButtonTextColor = getColorFromResource(this.unsureButton, R.color.white);
            }
            else {

                    // read the module's primary text color
                unsureButtonTextColor = viewModelPrimaryTextColorViewModelContextColorViewModelPrimaryTextColor;
            }
            if(medicalQuestionModelYesButtonSelected) {

                    // read @color/white
                yesButtonTextColor = getColorFromResource(this.yesButton, R.color.white);
            }
            else {

                    // read the module's primary text color
                yesButtonTextColor = viewModelPrimaryTextColorViewModelContextColorViewModelPrimaryTextColor;
            }
        }
        // questionDetailTextView and radioGroup share showAdditionalInfo. tvDate's visibility and
        // its required flag share subtitle2Visible, so the date field is required only while it is
        // shown.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.noButton, noButtonBackground);
            // The checked adapter only touches the view when its state differs, so pushing the
            // model value does not echo back through the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDetailTextView, medicalQuestionModelSubTitle);
            CustomBindingAdaptersKt.setVisibility(this.questionDetailTextView, medicalQuestionModelShowAdditionalInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDetailTextView2, medicalQuestionModelSubtitle2);
            CustomBindingAdaptersKt.setVisibility(this.questionDetailTextView2, medicalQuestionModelSubtitle2Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            CustomBindingAdaptersKt.setVisibility(this.radioGroup, medicalQuestionModelShowAdditionalInfo);
            CustomBindingAdaptersKt.setVisibility(this.tvDate, medicalQuestionModelSubtitle2Visible);
            this.tvDate.setFieldRequired(medicalQuestionModelSubtitle2Visible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.unsureButton, unsureButtonBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unsureButton, medicalQuestionModelUnsureButtonSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yesButton, yesButtonBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
        }
        // Runs only on a full bind, so content descriptions and listeners are installed once per
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                // contentDescription needs API level 4, so it is guarded.
                if(getBuildSdkInt() >= 4) {

                        // read @string/no
                    java.lang.String noButtonResourcesStringNo = this.noButton.getResources().getString(R.string.no);
                    // Each label gets a position-of-count suffix for accessibility: yes is 1 of 3,
                    // no is 2 of 3 and unsure is 3 of 3.
                    noButtonResourcesStringNo = noButtonResourcesStringNo + noButton.getResources().getString(R.string.x_of_n_desc, 2, 3);
                        // read @string/yes
                    java.lang.String yesButtonResourcesStringYes = this.yesButton.getResources().getString(R.string.yes);
                    yesButtonResourcesStringYes = yesButtonResourcesStringYes + yesButton.getResources().getString(R.string.x_of_n_desc, 1, 3);
                        // read @string/un_sure
                    java.lang.String unsureButtonResourcesStringUnSure = this.unsureButton.getResources().getString(R.string.un_sure);
                    unsureButtonResourcesStringUnSure = unsureButtonResourcesStringUnSure + unsureButton.getResources().getString(R.string.x_of_n_desc, 3, 3);

                    this.noButton.setContentDescription(noButtonResourcesStringNo);
                    this.unsureButton.setContentDescription(unsureButtonResourcesStringUnSure);
                    this.yesButton.setContentDescription(yesButtonResourcesStringYes);
                }
            // No plain OnCheckedChangeListener is passed, so only the inverse listener above
            // reacts to checked changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, noButtonandroidCheckedAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.tvDate, tvDatevalueAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.unsureButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, unsureButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yesButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, yesButtonandroidCheckedAttrChanged);
        }
        // These values came from the model's selections and the view model's context, so they are
        // refreshed when either of them changes.
        if ((dirtyFlags & 0x26L) != 0) {

            this.noButton.setTextColor(noButtonTextColor);
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvDate, viewModelContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxMedicalQuestionModelErrorStringId);
            this.unsureButton.setTextColor(unsureButtonTextColor);
            this.yesButton.setTextColor(yesButtonTextColor);
        }
        // showStatus and showError are both driven by the same showError value.
        if ((dirtyFlags & 0x2dL) != 0) {

            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvDate, medicalQuestionModelTextInfoFieldShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.tvDate, medicalQuestionModelTextInfoFieldShowError);
        }
        // Label changes from either direction end here, including those that came from the date
        // listener.
        if ((dirtyFlags & 0x35L) != 0) {

            CustomFormEditTextBindingAdaptersKt.setValue(this.tvDate, medicalQuestionModelTextInfoFieldLabel2);
        }
    }
}
