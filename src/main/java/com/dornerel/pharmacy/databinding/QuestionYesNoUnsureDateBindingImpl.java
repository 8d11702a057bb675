/*
 * Binds one yes/no/unsure medical question with a date field to its views: the question text,
 * three radio buttons, a prompt text and a FormEditText for the date. Each setter, and each change
 * reported by the model's textInfoField, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and re-applies only the views whose inputs
 * changed. The view model supplies the Context for the error string and for the unselected text
 * colour, so button colours and error text depend on both variables. Inverse listeners carry user
 * edits back: each button's checked state goes into the model's matching selected flag, and the
 * date field's value goes into textInfoField's label.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Dirty bits used below: 0x1 is textInfoField as a whole, 0x2 viewModel, 0x4 medicalQuestionModel,
 * 0x8 textInfoField.showError, 0x10 textInfoField.label and 0x20 a full invalidation. Bits from
 * 0x40 up exist only in the local copy inside executeBindings, where they record which branch each
 * selection flag took.
 */
public class QuestionYesNoUnsureDateBindingImpl extends QuestionYesNoUnsureDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The radio group and divider line carry no binding tag, so mapBindings finds them by id
        // and puts them in slots 7 and 8; slots 0 to 6 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.radio_group, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
    }

    public QuestionYesNoUnsureDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array from the root's view tree, and the private
        // constructor casts it slot by slot into the base class's view fields; slot 0 holds the
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuestionYesNoUnsureDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches the model's textInfoField and
        // slot 1 the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[7]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            );
        // The binding tags only served mapBindings to locate these views, so they are cleared once
        // the fields hold them.
        this.itemParentLayout.setTag(null);
        this.noButton.setTag(null);
        this.questionTextPrompt.setTag(null);
        this.questionTextView.setTag(null);
        this.tvDate.setTag(null);
        this.unsureButton.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the first pass it schedules touches every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x20 alone is enough: every mask tested against the
                // stored bits includes it, and 0x4500 is reached through the 0x26 branch. It is
                // also the only bit that sets content descriptions and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings; this layout has no included
            // bindings that would also need asking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the generic variable id to the typed setter. An unknown id changes nothing and
        // returns false, while a value of the wrong type for a known id fails the cast with
        // ClassCastException.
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

    @Override
    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate MedicalQuestionModel) {
        // The model object itself gets no observable slot; only its textInfoField is registered,
        // inside executeBindings. Changes to the model's other properties therefore show only on a
        // pass carrying 0x4 or 0x20, such as after this setter is called again.
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            // 0x4 satisfies the 0x3d, 0x24 and 0x26 masks, so the question, selection flags,
            // backgrounds, colours, error text and text info field are all re-read and re-applied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        // Moves slot 1's observer from the previously bound view model to this one before the
        // field is stored.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 alone passes 0x26 but not 0x3d or 0x24. A new view model therefore refreshes the
            // error text and the three text colours, while backgrounds, checked states, question
            // text and the date field keep their values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the text info field and 1 for the
        // view model. A true result means a bit was marked and a rebind is wanted; false ignores
        // the change.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelTextInfoField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedicalQuestionModelTextInfoField(com.dornerel.coreui.model.FormEditTextModel MedicalQuestionModelTextInfoField, int fieldId) {
        // Maps the field's notifications to bits. For example, a label change sets 0x10: 0x10 &
        // 0x35 is non-zero, but 0x10 & 0x2d and 0x10 & 0x24 are zero, so the next pass only pushes
        // the new label into tvDate. Other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only a whole-object notification counts; a change reported for one property of the view
        // model, such as its context, is ignored.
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
        // Taking and clearing the bits under the lock means that a setter or notification arriving
        // while this pass runs marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medicalQuestionModelQuestion = null;
        boolean medicalQuestionModelTextInfoFieldShowError = false;
        android.graphics.drawable.Drawable unsureButtonDrawableDefaultRadioButtonUnsureButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundYesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = null;
        int noButtonTextColor = 0;
        int unsureButtonTextColor = 0;
        int yesButtonTextColor = 0;
        boolean medicalQuestionModelUnsureButtonSelected = false;
        java.lang.String medicalQuestionModelTextInfoFieldLabel = null;
        boolean medicalQuestionModelYesButtonSelected = false;
        java.lang.String viewModelContextGetStringMedicalQuestionModelErrorStringId = null;
        boolean medicalQuestionModelShowAdditionalInfo = false;
        android.graphics.drawable.Drawable yesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = null;
        android.graphics.drawable.Drawable noButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = null;
        android.app.Application viewModelContext = null;
        com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;
        int colorPrimaryColorMedicalQuestionModelPrimaryTextColorDefault = 0;
        int pharmacyConfigPrimaryTextColor = 0;
        com.dornerel.pharmacy.config.PharmacyConfig MedicalQuestionModelPharmacyConfigGetPrimaryTextColor = null;
        boolean medicalQuestionModelNoButtonSelected = false;
        int medicalQuestionModelErrorStringId = 0;
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel = mMedicalQuestionModel;

        // Nothing is read unless one of the six stored bits is set. When the model is null, every
        // local keeps its default of null, false or 0.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Covers every bit except the view model's. The text info field is fetched again and
            // slot 0 re-registered, so the observer follows whichever field the current model
            // returns.
            if ((dirtyFlags & 0x3dL) != 0) {
                    if (medicalQuestionModel != null) {
                        // read medicalQuestionModel.textInfoField
                        medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();
                    }
                updateRegistration(0, medicalQuestionModelTextInfoField);


                // showError is re-read unless only the label changed, and the label unless only
                // showError changed; a null field leaves them false and null.
                if (((dirtyFlags & 0x2dL) != 0) && (medicalQuestionModelTextInfoField != null)) {
                    // read medicalQuestionModel.textInfoField.showError
                    medicalQuestionModelTextInfoFieldShowError = medicalQuestionModelTextInfoField.getShowError();
                }
                if (((dirtyFlags & 0x35L) != 0) && (medicalQuestionModelTextInfoField != null)) {
                    // read medicalQuestionModel.textInfoField.label
                    medicalQuestionModelTextInfoFieldLabel = medicalQuestionModelTextInfoField.getLabel();
                }
            }
            // The question text and showAdditionalInfo depend only on the model, so a view model
            // change alone skips them.
            if ((dirtyFlags & 0x24L) != 0) {
                    if (medicalQuestionModel != null) {
                        // read medicalQuestionModel.question
                        medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                        // read medicalQuestionModel.showAdditionalInfo
                        medicalQuestionModelShowAdditionalInfo = medicalQuestionModel.getShowAdditionalInfo();
                    }
            }
            // The selection flags and error string id are re-read even when only the view model
            // changed, because the error text and text colours built from them need the view
            // model's context.
            if ((dirtyFlags & 0x26L) != 0) {
                    if (medicalQuestionModel != null) {
                        // read medicalQuestionModel.unsureButtonSelected
                        medicalQuestionModelUnsureButtonSelected = medicalQuestionModel.getUnsureButtonSelected();
                        // read medicalQuestionModel.yesButtonSelected
                        medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                        // read medicalQuestionModel.noButtonSelected
                        medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
                        // read medicalQuestionModel.errorStringId
                        medicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                    }
                // 0x400, 0x4000 and 0x100 mark the buttons whose text uses the primary text colour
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
                // Each button's background comes from its own selected flag,
                // btn_selected_background when set and btn_unselected_background otherwise, loaded
                // with that button's context. This runs only on 0x24 passes, so a view model
                // change alone keeps the current backgrounds.
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelUnsureButtonSelected) {
                        unsureButtonDrawableDefaultRadioButtonUnsureButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundYesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.unsureButton.getContext(), R.drawable.btn_selected_background);
                    }
                    else {
                        unsureButtonDrawableDefaultRadioButtonUnsureButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundYesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.unsureButton.getContext(), R.drawable.btn_unselected_background);
                    }
                    if(medicalQuestionModelYesButtonSelected) {
                        yesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.yesButton.getContext(), R.drawable.btn_selected_background);
                    }
                    else {
                        yesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.yesButton.getContext(), R.drawable.btn_unselected_background);
                    }
                    if(medicalQuestionModelNoButtonSelected) {
                        noButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.noButton.getContext(), R.drawable.btn_selected_background);
                    }
                    else {
                        noButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.noButton.getContext(), R.drawable.btn_unselected_background);
                    }
                }
            }
        }

        if ((dirtyFlags & 0x26L) != 0) {


                // The view model supplies the Context for both the error string and the primary
                // text colour. With no view model or a null context, the error text stays null.
                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }


                if (viewModelContext != null) {
                    // read viewModel.context.getString(medicalQuestionModel.errorStringId)
                    viewModelContextGetStringMedicalQuestionModelErrorStringId = viewModelContext.getString(medicalQuestionModelErrorStringId);
                }
        }
        // The primary colour is fetched only if some button is unselected. For example, with yes
        // selected and no and unsure unselected the bits are 0x8000 | 0x100 | 0x400, and & 0x4500
        // is non-zero, so the lookup runs. With all three selected the bits are 0x8000 | 0x200 |
        // 0x800, and the lookup is skipped because every button uses white. This block must follow
        // the one that reads viewModelContext.
        if ((dirtyFlags & 0x4500L) != 0) {



                    // read PharmacyDataHelper.getModuleData()
                    MedicalQuestionModelPharmacyConfigGetPrimaryTextColor = com.dornerel.pharmacy.util.PharmacyDataHelper.INSTANCE.getModuleData();


                // The colour resource id comes from the module data of a shared singleton that
                // this binding does not observe, so a change there shows only on a later pass
                // through this block. Without a context the resolved colour stays 0.
                if(MedicalQuestionModelPharmacyConfigGetPrimaryTextColor != null) {
                    // read PharmacyDataHelper.getModuleData().PrimaryTextColor
                    pharmacyConfigPrimaryTextColor = MedicalQuestionModelPharmacyConfigGetPrimaryTextColor.getPrimaryTextColor();
                }


                if (viewModelContext != null) {
                    // read viewModel.context.getColor(PharmacyDataHelper.getModuleData().getPrimaryTextColor())
                    colorPrimaryColorMedicalQuestionModelPrimaryTextColorDefault = viewModelContext.getColor(pharmacyConfigPrimaryTextColor);
                }
        }
        // Selected buttons get white from the colour resource; unselected ones get the primary
        // colour resolved above. For example, with only yes selected, yes is white and no and
        // unsure use the primary colour.
        if ((dirtyFlags & 0x26L) != 0) {


            if(medicalQuestionModelNoButtonSelected) {
                    noButtonTextColor = getColorFromResource(this.noButton, R.color.white);
            }
            else {
                    noButtonTextColor = colorPrimaryColorMedicalQuestionModelPrimaryTextColorDefault;
            }
            if(medicalQuestionModelUnsureButtonSelected) {
                    unsureButtonTextColor = getColorFromResource(this.unsureButton, R.color.white);
            }
            else {
                    unsureButtonTextColor = colorPrimaryColorMedicalQuestionModelPrimaryTextColorDefault;
            }
            if(medicalQuestionModelYesButtonSelected) {
                    yesButtonTextColor = getColorFromResource(this.yesButton, R.color.white);
            }
            else {
                    yesButtonTextColor = colorPrimaryColorMedicalQuestionModelPrimaryTextColorDefault;
            }
        }
        // Applied on model or full passes only: the backgrounds and checked states of the three
        // buttons, the question text, and the visibility of both the prompt and the date field
        // from showAdditionalInfo. The date field is also marked required exactly when it is
        // shown.
        if ((dirtyFlags & 0x24L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.noButton, noButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.questionTextPrompt, medicalQuestionModelShowAdditionalInfo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvDate, medicalQuestionModelShowAdditionalInfo);
                this.tvDate.setFieldRequired(medicalQuestionModelShowAdditionalInfo);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.unsureButton, unsureButtonDrawableDefaultRadioButtonUnsureButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundYesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unsureButton, medicalQuestionModelUnsureButtonSelected);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yesButton, yesButtonDrawableDefaultRadioButtonYesButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackgroundNoButtonDrawableDefaultRadioButtonNoButtonSelectedBtnSelectedBackgroundDrawableBtnUnselectedBackground);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidation, first scheduled by the constructor, sets content
            // descriptions and attaches the listeners, so they are not reattached on every change.
            // Each description is the button's label string followed by x_of_n_desc formatted with
            // 1 and 2, and it is set only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {

                this.noButton.setContentDescription(this.noButton.getResources().getString(R.string.no).concat(this.noButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                this.unsureButton.setContentDescription(this.unsureButton.getResources().getString(R.string.un_sure).concat(this.unsureButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                this.yesButton.setContentDescription(this.yesButton.getResources().getString(R.string.yes).concat(this.yesButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
            }
            // No plain checked-change listener is passed, only the inverse one, so each user
            // toggle writes the button's state back to the model through the listener fields
            // below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noButton, null, noButtonandroidCheckedAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.tvDate, (androidx.databinding.InverseBindingListener)tvDatevalueAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.unsureButton, null, unsureButtonandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yesButton, null, yesButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                this.noButton.setTextColor(noButtonTextColor);
                // The same error string serves as the prompt's text and as the date field's error
                // message.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextPrompt, viewModelContextGetStringMedicalQuestionModelErrorStringId);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvDate, viewModelContextGetStringMedicalQuestionModelErrorStringId);
                this.unsureButton.setTextColor(unsureButtonTextColor);
                this.yesButton.setTextColor(yesButtonTextColor);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

                // showError drives both the status display and the error display of the date
                // field.
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvDate, medicalQuestionModelTextInfoFieldShowError);
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvDate, medicalQuestionModelTextInfoFieldShowError);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                // The label is the date field's value; together with tvDatevalueAttrChanged this
                // makes a two-way binding between tvDate and textInfoField.label.
                com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvDate, medicalQuestionModelTextInfoFieldLabel);
        }
    }
    /**
     * Writes the no button's checked state into the model's noButtonSelected.
     * mMedicalQuestionModel is read when the event fires, so the edit goes to whichever model is
     * bound at that moment; with no model the change is dropped.
     */
    private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MedicalQuestionModel.noButtonSelected
            boolean noButtonSelected = noButton.isChecked();
            // MedicalQuestionModel != null
            boolean MedicalQuestionModelJavaLangObjectNull = false;
            // MedicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel = mMedicalQuestionModel;



            MedicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (MedicalQuestionModelJavaLangObjectNull) {




                medicalQuestionModel.setNoButtonSelected(((boolean) (noButtonSelected)));
            }
        }
    };
    /**
     * Copies the date field's current value into the model's textInfoField label; nothing is
     * written if the model or its field is null. If the field then notifies BR.label, bit 0x10 is
     * set and the next pass pushes the same value back through setValue.
     */
    private InverseBindingListener tvDatevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MedicalQuestionModel.textInfoField.label
            java.lang.String tvDatevalue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvDate);
            // MedicalQuestionModel.textInfoField != null
            boolean MedicalQuestionModelTextInfoFieldJavaLangObjectNull = false;
            // MedicalQuestionModel.textInfoField
            com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;
            // MedicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel = mMedicalQuestionModel;
            // MedicalQuestionModel != null
            boolean MedicalQuestionModelJavaLangObjectNull = false;



            MedicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (MedicalQuestionModelJavaLangObjectNull) {


                medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();

                MedicalQuestionModelTextInfoFieldJavaLangObjectNull = (medicalQuestionModelTextInfoField) != (null);
                if (MedicalQuestionModelTextInfoFieldJavaLangObjectNull) {




                    medicalQuestionModelTextInfoField.setLabel(((java.lang.String) (tvDatevalue)));
                }
            }
        }
    };
    /**
     * Same as the no button's listener, but for unsureButtonSelected.
     */
    private InverseBindingListener unsureButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MedicalQuestionModel.unsureButtonSelected
            boolean unsureButtonSelected = unsureButton.isChecked();
            // MedicalQuestionModel != null
            boolean MedicalQuestionModelJavaLangObjectNull = false;
            // MedicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel = mMedicalQuestionModel;



            MedicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (MedicalQuestionModelJavaLangObjectNull) {




                medicalQuestionModel.setUnsureButtonSelected(((boolean) (unsureButtonSelected)));
            }
        }
    };
    /**
     * Same pattern for yesButtonSelected; each listener writes only its own button's flag.
     */
    private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MedicalQuestionModel.yesButtonSelected
            boolean yesButtonSelected = yesButton.isChecked();
            // MedicalQuestionModel != null
            boolean MedicalQuestionModelJavaLangObjectNull = false;
            // MedicalQuestionModel
            com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel = mMedicalQuestionModel;



            MedicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (MedicalQuestionModelJavaLangObjectNull) {




                medicalQuestionModel.setYesButtonSelected(((boolean) (yesButtonSelected)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
