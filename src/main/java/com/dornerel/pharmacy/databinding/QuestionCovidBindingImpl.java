/*
 * Binds a nullable COVID medical-question model and a nullable questionnaire view model onto one
 * question row: the question text, yes/no radio buttons, three vaccine radio buttons, a vaccine
 * label and a date-of-dose form field. The setters and the observed-field callback only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits and
 * clears them under the same lock, recomputes only the values whose inputs changed, and pushes
 * them to the views. On a full invalidation it also installs inverse listeners, which copy button
 * check states and the typed dose value back into the model. The model's mostRecentDoseField and
 * the view model are the only objects observed for change notifications.
 */
package com.dornerel.pharmacy.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.model.FormEditTextModel;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

/**
 * Any bound variable may be null; the views then get null text, false flags, zero ids and colors,
 * and null backgrounds.
 */
public  class QuestionCovidBindingImpl extends QuestionCovidBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // The radio group and divider have ids but no binding expressions; this table places them
        // in slots 11 and 12 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yes_no_radio_group, 11);
        sViewsWithIds.put(R.id.divider_line, 12);
    }
    /**
     * Two-way callback for the dose field, fired when the edit text's value changes. The current
     * text is stored as the label of the model's mostRecentDoseField, which is the same property
     * that executeBindings pushes into the view through setValue.
     */
    private InverseBindingListener dateOfDoseEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.mostRecentDoseField.label
            //         is medicalQuestionModel.mostRecentDoseField.setLabel((java.lang.String) callbackArg_0)
            String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(dateOfDoseEditText);
            // localize variables for thread safety
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel.mostRecentDoseField
            FormEditTextModel medicalQuestionModelMostRecentDoseField = null;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            // With no model bound, the typed value is stored nowhere and stays only in the view.
            if (medicalQuestionModelJavaLangObjectNull) {


                medicalQuestionModelMostRecentDoseField = medicalQuestionModel.getMostRecentDoseField();

                // A model without a dose field is skipped in the same way, so neither null case
                // throws.
                if (medicalQuestionModelMostRecentDoseField != null) {
                    // medicalQuestionModel.mostRecentDoseField.setLabel((java.lang.String) callbackArg_0)
                    medicalQuestionModelMostRecentDoseField.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies jAndJButton's checked state into the model each time the button changes; it does
     * nothing when no model is bound. The Moderna, no, Pfizer and yes listeners below follow the
     * same steps for their own model setters.
     */
    private InverseBindingListener jAndJButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.jAndJButtonSelected
            //         is medicalQuestionModel.setJAndJButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = jAndJButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                // medicalQuestionModel.setJAndJButtonSelected((boolean) callbackArg_0)
                medicalQuestionModel.setJAndJButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Stores modernaButton's checked state in modernaButtonSelected on the model.
     */
    private InverseBindingListener modernaButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.modernaButtonSelected
            //         is medicalQuestionModel.setModernaButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = modernaButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;


            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                // medicalQuestionModel.setModernaButtonSelected((boolean) callbackArg_0)
                medicalQuestionModel.setModernaButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Stores noButton's checked state in noButtonSelected on the model.
     */
    private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.noButtonSelected
            //         is medicalQuestionModel.setNoButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = noButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;


            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                // medicalQuestionModel.setNoButtonSelected((boolean) callbackArg_0)
                medicalQuestionModel.setNoButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Stores pfizerButton's checked state in pfizerButtonSelected on the model.
     */
    private InverseBindingListener pfizerButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.pfizerButtonSelected
            //         is medicalQuestionModel.setPfizerButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = pfizerButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;



            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                // medicalQuestionModel.setPfizerButtonSelected((boolean) callbackArg_0)
                medicalQuestionModel.setPfizerButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Stores yesButton's checked state in yesButtonSelected on the model.
     */
    private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.yesButtonSelected
            //         is medicalQuestionModel.setYesButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = yesButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = false;
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;


            medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {


                // medicalQuestionModel.setYesButtonSelected((boolean) callbackArg_0)
                medicalQuestionModel.setYesButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Pending-change bits follow the flag map at the end of the class. The field starts at -1,
     * with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x20. All reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array: slots 0 to 10 hold views tagged for
     * binding, and slots 11 and 12 come from sViewsWithIds.
     */
    public QuestionCovidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private QuestionCovidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer slots. Slot 0 is the model's mostRecentDoseField
        // and slot 1 is the view model, matching the ids that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root,2
            , (com.dornerel.coreui.customviews.FormEditText) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[11]
            );
        // Clears the tags that mapBindings used to find each bound view, so these lookup tags do
        // not stay on the views.
        this.dateOfDoseEditText.setTag(null);
        this.itemParentLayout.setTag(null);
        this.jAndJButton.setTag(null);
        this.modernaButton.setTag(null);
        this.noButton.setTag(null);
        this.pfizerButton.setTag(null);
        this.questionCovidTextView.setTag(null);
        this.questionTextView.setTag(null);
        this.radioGroupCovid.setTag(null);
        this.vaccineLabelText.setTag(null);
        this.yesButton.setTag(null);
        // setRootTag links this binding to its root view so the binding can be looked up again
        // from that view.
        setRootTag(root);
        // Schedules the first full bind. Without it the views would keep their layout defaults
        // until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. 0x20 appears in every mask in executeBindings, so
                // this bit alone forces every value to be recomputed. It is also the only bit that
                // installs the listeners and the yes/no content descriptions.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. Each cast throws ClassCastException if the object has the wrong
        // type. Any id this layout does not declare returns false and leaves all state unchanged.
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

    @Override
    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionCovid MedicalQuestionModel) {
        // The model is stored but not registered as an observable. Its own property changes are
        // read again only when a pass sets a bit covering them, for example when this setter runs
        // again. Only its mostRecentDoseField is observed, and that happens in executeBindings.
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            // 0x4 is in every model-reading mask (0x24, 0x26, 0x3d, 0x2d, 0x35). A new model
            // therefore recomputes labels, selections, backgrounds, colors, the error text and the
            // dose field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        // Moves observer slot 1 to the new view model. Passing null just stops watching the
        // previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches only the 0x26 work: the context lookup, the error text, the selection
            // reads and the text colors. Labels, backgrounds and the dose field are not touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true makes the
        // base class schedule a rebind; returning false ignores the notification. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicalQuestionModelMostRecentDoseField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedicalQuestionModelMostRecentDoseField(com.dornerel.coreui.model.FormEditTextModel MedicalQuestionModelMostRecentDoseField, int fieldId) {
        // BR._all means the whole field object changed. Bit 0x1 is in both 0x2d and 0x35, so
        // showError and label are both read again.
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
        // Other properties of the field are not used in this layout, so they cause no rebind.
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only a whole-object notification from the view model counts. Its individual properties
        // are not bound here.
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
        // The bits are copied and cleared under the lock before any work starts. A change that
        // arrives during this pass sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        MedicalQuestion.MedicalQuestionCovid medicalQuestionModel = mMedicalQuestionModel;
        MedicalQuestionnaireViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model, view model, context or module
        // data is missing.
        java.lang.String medicalQuestionModelJAndJButtonLabel = null;
        boolean medicalQuestionModelJAndJButtonSelected = false;
        java.lang.String medicalQuestionModelModernaButtonLabel = null;
        java.lang.String medicalQuestionModelMostRecentDoseFieldLabel = null;
        boolean medicalQuestionModelShowDateOfVaccination = false;
        java.lang.String jAndJButtonContentDescription = null;
        boolean medicalQuestionModelModernaButtonSelected = false;
        java.lang.String medicalQuestionModelQuestion = null;
        FormEditTextModel medicalQuestionModelMostRecentDoseField = null;
        java.lang.String modernaButtonContentDescription = null;
        boolean medicalQuestionModelMostRecentDoseFieldShowError = false;
        boolean medicalQuestionModelShowAdditionalInfo = false;
        boolean medicalQuestionModelYesButtonSelected = false;
        boolean medicalQuestionModelNoButtonSelected = false;
        int medicalQuestionModelErrorStringId = 0;
        boolean medicalQuestionModelPfizerButtonSelected = false;
        java.lang.String medicalQuestionModelPfizerButtonLabel = null;
        java.lang.String pfizerButtonContentDescription = null;
        Drawable jAndJButtonBackground = null;
        Drawable modernaButtonBackground = null;
        Drawable yesButtonBackground = null;
        Drawable noButtonBackground = null;
        Drawable pfizerButtonBackground = null;
        Application viewModelContext = null;
        java.lang.String viewModelContextGetStringMedicalQuestionModelErrorStringId = null;
        PharmacyConfig pharmacyDataHelperModuleData = null;
        int pharmacyDataHelperModuleDataPrimaryTextColor = 0;
        int viewModelContextGetColorPrimaryTextColor = 0;
        int jAndJButtonTextColor = 0;
        int modernaButtonTextColor = 0;
        int noButtonTextColor = 0;
        int yesButtonTextColor = 0;
        int pfizerButtonTextColor = 0;

        // 0x3f covers all six low bits, and the nested masks narrow which inputs each value
        // depends on. Example: a view-model-only change (0x2) fails 0x24 and 0x3d but passes 0x26.
        // Selections, text colors and the error text are redone, while labels, backgrounds and the
        // dose field are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x24 means the model was replaced (0x4) or everything was invalidated (0x20). The
            // values read here come straight from the model, which is not observed.
            if ((dirtyFlags & 0x24L) != 0) {

                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.JAndJButtonLabel
                    medicalQuestionModelJAndJButtonLabel = medicalQuestionModel.getJAndJButtonLabel();
                    // read medicalQuestionModel.question
                    medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                    // read medicalQuestionModel.ModernaButtonLabel
                    medicalQuestionModelModernaButtonLabel = medicalQuestionModel.getModernaButtonLabel();
                    // read medicalQuestionModel.showDateOfVaccination
                    medicalQuestionModelShowDateOfVaccination = medicalQuestionModel.getShowDateOfVaccination();
                    // read medicalQuestionModel.PfizerButtonLabel
                    medicalQuestionModelPfizerButtonLabel = medicalQuestionModel.getPfizerButtonLabel();
                    // read medicalQuestionModel.showAdditionalInfo
                    medicalQuestionModelShowAdditionalInfo = medicalQuestionModel.getShowAdditionalInfo();
                }

                // A null label leaves the description null. Otherwise x_of_n_desc, formatted with
                // 1 and 2, is appended to the label. For example, label L becomes L followed by
                // that formatted text.
                if (medicalQuestionModelJAndJButtonLabel != null) {
                    // read medicalQuestionModel.JAndJButtonLabel + (R.string.x_of_n_desc).format(1, 2)
                    jAndJButtonContentDescription = medicalQuestionModelJAndJButtonLabel.concat(jAndJButton.getResources().getString(R.string.x_of_n_desc, java.lang.Integer.valueOf(1), java.lang.Integer.valueOf(2)));
                }
                if (medicalQuestionModelModernaButtonLabel != null) {
                    // read medicalQuestionModel.ModernaButtonLabel + (R.string.x_of_n_desc).format(1, 2)
                    modernaButtonContentDescription = medicalQuestionModelModernaButtonLabel.concat(modernaButton.getResources().getString(R.string.x_of_n_desc, java.lang.Integer.valueOf(1), java.lang.Integer.valueOf(2)));
                }
                if (medicalQuestionModelPfizerButtonLabel != null) {
                    // read medicalQuestionModel.PfizerButtonLabel + (R.string.x_of_n_desc).format(1, 2)
                    pfizerButtonContentDescription = medicalQuestionModelPfizerButtonLabel.concat(pfizerButton.getResources().getString(R.string.x_of_n_desc, java.lang.Integer.valueOf(1), java.lang.Integer.valueOf(2)));
                }
            }

            // 0x26 also includes view-model changes, because the text colors and error text built
            // from these reads need the view model's context.
            if ((dirtyFlags & 0x26L) != 0) {


                // Without a model, every selection stays false and errorStringId stays 0.
                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.JAndJButtonSelected
                    medicalQuestionModelJAndJButtonSelected = medicalQuestionModel.getJAndJButtonSelected();
                    // read medicalQuestionModel.ModernaButtonSelected
                    medicalQuestionModelModernaButtonSelected = medicalQuestionModel.getModernaButtonSelected();
                    // read medicalQuestionModel.YesButtonSelected
                    medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                    // read medicalQuestionModel.NoButtonSelected
                    medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
                    // read medicalQuestionModel.ErrorStringId
                    medicalQuestionModelErrorStringId = medicalQuestionModel.getErrorStringId();
                    // read medicalQuestionModel.PfizerButtonSelected
                    medicalQuestionModelPfizerButtonSelected = medicalQuestionModel.getPfizerButtonSelected();
                }
                // The higher bits set from here on exist only for this pass. Each records which
                // side of a selected/unselected choice was taken. Example: jAndJButtonSelected
                // false under 0x26 sets 0x40, which is in mask 0x1440440, so the primary text
                // color gets loaded further down.
                if((dirtyFlags & 0x26L) != 0) {
                    if(medicalQuestionModelJAndJButtonSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelJAndJButtonSelected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelModernaButtonSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Under 0x26, 0x40000 records that modernaButton is unselected and so needs the
                // primary text color.
                if((dirtyFlags & 0x26L) != 0) {
                    if(medicalQuestionModelModernaButtonSelected) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelYesButtonSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Under 0x26, 0x400000 records that yesButton is unselected and so needs the
                // primary text color.
                if((dirtyFlags & 0x26L) != 0) {
                    if(medicalQuestionModelYesButtonSelected) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Under 0x26, 0x400 records that noButton is unselected and so needs the primary
                // text color.
                if((dirtyFlags & 0x26L) != 0) {
                    if(medicalQuestionModelNoButtonSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelNoButtonSelected) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(medicalQuestionModelPfizerButtonSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Under 0x26, 0x1000000 records that pfizerButton is unselected and so needs the
                // primary text color.
                if((dirtyFlags & 0x26L) != 0) {
                    if(medicalQuestionModelPfizerButtonSelected) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // Each button gets btn_selected_background when its selection is true and
                // btn_unselected_background otherwise. The drawable is resolved through
                // AppCompatResources against that button's own context.
                if ((dirtyFlags & 0x24L) != 0) {
                    // read medicalQuestionModelJAndJButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    jAndJButtonBackground = ((medicalQuestionModelJAndJButtonSelected) ? (AppCompatResources.getDrawable(jAndJButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(jAndJButton.getContext(), R.drawable.btn_unselected_background)));
                    // read medicalQuestionModelModernaButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    modernaButtonBackground = ((medicalQuestionModelModernaButtonSelected) ? (AppCompatResources.getDrawable(modernaButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(modernaButton.getContext(), R.drawable.btn_unselected_background)));
                    // read medicalQuestionModelYesButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    yesButtonBackground = ((medicalQuestionModelYesButtonSelected) ? (AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.btn_unselected_background)));
                    // read medicalQuestionModelNoButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    noButtonBackground = ((medicalQuestionModelNoButtonSelected) ? (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_unselected_background)));
                    // read medicalQuestionModelPfizerButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    pfizerButtonBackground = ((medicalQuestionModelPfizerButtonSelected) ? (AppCompatResources.getDrawable(pfizerButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(pfizerButton.getContext(), R.drawable.btn_unselected_background)));
                }
            }

            // 0x3d is every low bit except the view-model bit, because the dose field depends only
            // on the model and on its own notifications.
            if ((dirtyFlags & 0x3dL) != 0) {



                // The field is read from the model on each matching pass, so a model that now
                // returns a different FormEditTextModel is picked up here.
                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.mostRecentDoseField
                    medicalQuestionModelMostRecentDoseField = medicalQuestionModel.getMostRecentDoseField();
                }
                // Registering in slot 0 routes this field's showError and label notifications to
                // onFieldChange. Registering the same object again keeps the existing listener,
                // and null drops the listener when there is no field.
                updateRegistration(0, medicalQuestionModelMostRecentDoseField);

                // 0x2d leaves out the label bit, so a label-only change skips this read.
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (medicalQuestionModelMostRecentDoseField != null) {
                        // read medicalQuestionModel.mostRecentDoseField.showError
                        medicalQuestionModelMostRecentDoseFieldShowError = medicalQuestionModelMostRecentDoseField.getShowError();
                    }
                }
                // 0x35 leaves out the showError bit, so a showError-only change skips this read
                // and the later setValue.
                if ((dirtyFlags & 0x35L) != 0) {
                    if (medicalQuestionModelMostRecentDoseField != null) {
                        // read medicalQuestionModel.mostRecentDoseField.label
                        medicalQuestionModelMostRecentDoseFieldLabel = medicalQuestionModelMostRecentDoseField.getLabel();
                    }
                }
            }
        }

        // The error text combines the view model's context with the model's errorStringId. With no
        // view model or no context it stays null, and null is what setErrorMessage receives.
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

        // the primary text color is only needed while at least one button is unselected
        if ((dirtyFlags & 0x1440440L) != 0) {



                // read PharmacyDataHelper.INSTANCE.getModuleData()
                pharmacyDataHelperModuleData = PharmacyDataHelper.INSTANCE.getModuleData();



                // If the module data is null, the color resource id stays 0.
                if (pharmacyDataHelperModuleData != null) {
                    // read PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryTextColor()
                    pharmacyDataHelperModuleDataPrimaryTextColor = pharmacyDataHelperModuleData.getPrimaryTextColor();
                }


                // This block runs only after the 0x26 block has read viewModelContext, because the
                // unselected bits it tests are set only there. If the context is null, the
                // resolved color stays 0.
                if (viewModelContext != null) {
                    // read viewModel.context.getColor(PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryTextColor())
                    viewModelContextGetColorPrimaryTextColor = viewModelContext.getColor(pharmacyDataHelperModuleDataPrimaryTextColor);
                }
        }

        // A selected button gets white text. An unselected one gets the color resolved above,
        // which is 0 if the view model, its context or the module data was missing. Example:
        // noButtonSelected false with a context present gives the module's primary text color.
        if ((dirtyFlags & 0x26L) != 0) {

                // selected buttons use white text, the others the primary text color
                jAndJButtonTextColor = ((medicalQuestionModelJAndJButtonSelected) ? (getColorFromResource(jAndJButton, R.color.white)) : (viewModelContextGetColorPrimaryTextColor));
                noButtonTextColor = ((medicalQuestionModelNoButtonSelected) ? (getColorFromResource(noButton, R.color.white)) : (viewModelContextGetColorPrimaryTextColor));
                modernaButtonTextColor = ((medicalQuestionModelModernaButtonSelected) ? (getColorFromResource(modernaButton, R.color.white)) : (viewModelContextGetColorPrimaryTextColor));
                yesButtonTextColor = ((medicalQuestionModelYesButtonSelected) ? (getColorFromResource(yesButton, R.color.white)) : (viewModelContextGetColorPrimaryTextColor));
                pfizerButtonTextColor = ((medicalQuestionModelPfizerButtonSelected) ? (getColorFromResource(pfizerButton, R.color.white)) : (viewModelContextGetColorPrimaryTextColor));
        }

        // The same showError value drives both the status display and the error display of the
        // dose field.
        if ((dirtyFlags & 0x2dL) != 0) {

                CustomFormEditTextBindingAdaptersKt.setShowStatus(this.dateOfDoseEditText, medicalQuestionModelMostRecentDoseFieldShowError);
                CustomFormEditTextBindingAdaptersKt.setShowError(this.dateOfDoseEditText, medicalQuestionModelMostRecentDoseFieldShowError);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // showDateOfVaccination controls the dose field's visibility, whether it is
                // required, and the visibility of vaccineLabelText.
                CustomBindingAdaptersKt.setVisibility(this.dateOfDoseEditText, medicalQuestionModelShowDateOfVaccination);
                this.dateOfDoseEditText.setFieldRequired(medicalQuestionModelShowDateOfVaccination);
                ViewBindingAdapter.setBackground(this.jAndJButton, jAndJButtonBackground);
                // The binding adapter's setChecked changes the button only when the value differs.
                // Pushing the same state therefore does not fire the inverse listener and write it
                // back.
                CompoundButtonBindingAdapter.setChecked(this.jAndJButton, medicalQuestionModelJAndJButtonSelected);
                TextViewBindingAdapter.setText(this.jAndJButton, medicalQuestionModelJAndJButtonLabel);
                ViewBindingAdapter.setBackground(this.modernaButton, modernaButtonBackground);
                CompoundButtonBindingAdapter.setChecked(this.modernaButton, medicalQuestionModelModernaButtonSelected);
                TextViewBindingAdapter.setText(this.modernaButton, medicalQuestionModelModernaButtonLabel);
                ViewBindingAdapter.setBackground(this.noButton, noButtonBackground);
                CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
                ViewBindingAdapter.setBackground(this.pfizerButton, pfizerButtonBackground);
                CompoundButtonBindingAdapter.setChecked(this.pfizerButton, medicalQuestionModelPfizerButtonSelected);
                TextViewBindingAdapter.setText(this.pfizerButton, medicalQuestionModelPfizerButtonLabel);
                // showAdditionalInfo shows or hides both questionCovidTextView and the vaccine
                // radio group together.
                CustomBindingAdaptersKt.setVisibility(this.questionCovidTextView, medicalQuestionModelShowAdditionalInfo);
                TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
                CustomBindingAdaptersKt.setVisibility(this.radioGroupCovid, medicalQuestionModelShowAdditionalInfo);
                CustomBindingAdaptersKt.setVisibility(this.vaccineLabelText, medicalQuestionModelShowDateOfVaccination);
                ViewBindingAdapter.setBackground(this.yesButton, yesButtonBackground);
                CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);

            // setContentDescription exists from API level 4, so the descriptions are set only on
            // devices at that level or higher.
            if (getBuildSdkInt() >= 4) {

                    this.jAndJButton.setContentDescription(jAndJButtonContentDescription);
                    this.modernaButton.setContentDescription(modernaButtonContentDescription);
                    this.pfizerButton.setContentDescription(pfizerButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // The error message and the five text colors depend on both variables, so they are
                // applied under the combined 0x26 mask.
                CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.dateOfDoseEditText, viewModelContextGetStringMedicalQuestionModelErrorStringId);
                this.jAndJButton.setTextColor(jAndJButtonTextColor);
                this.modernaButton.setTextColor(modernaButtonTextColor);
                this.noButton.setTextColor(noButtonTextColor);
                this.pfizerButton.setTextColor(pfizerButtonTextColor);
                this.yesButton.setTextColor(yesButtonTextColor);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                // The label is shown as the field's value, and the dose-field inverse listener
                // writes edits back into that same label, so view and model stay in step. When the
                // field is missing, setValue receives null.
                CustomFormEditTextBindingAdaptersKt.setValue(this.dateOfDoseEditText, medicalQuestionModelMostRecentDoseFieldLabel);
        }
        // Only a full invalidation reaches here. The listeners and the fixed yes/no descriptions
        // do not depend on any variable, so they are attached on the first bind and again after
        // each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setValueChanged(this.dateOfDoseEditText, dateOfDoseEditTextvalueAttrChanged);
                // The null first argument means no plain check-change listener is added; only the
                // inverse listener that stores the checked state in the model is attached.
                CompoundButtonBindingAdapter.setListeners(this.jAndJButton, null, jAndJButtonandroidCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.modernaButton, null, modernaButtonandroidCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.noButton, null, noButtonandroidCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.pfizerButton, null, pfizerButtonandroidCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.yesButton, null, yesButtonandroidCheckedAttrChanged);

            if (getBuildSdkInt() >= 4) {

                    // The yes and no descriptions follow the vaccine pattern: the fixed no or yes
                    // string, followed by x_of_n_desc formatted with 1 and 2.
                    this.noButton.setContentDescription(noButton.getResources().getString(R.string.no).concat(noButton.getResources().getString(R.string.x_of_n_desc, java.lang.Integer.valueOf(1), java.lang.Integer.valueOf(2))));
                    this.yesButton.setContentDescription(yesButton.getResources().getString(R.string.yes).concat(yesButton.getResources().getString(R.string.x_of_n_desc, java.lang.Integer.valueOf(1), java.lang.Integer.valueOf(2))));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): medicalQuestionModel.mostRecentDoseField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): medicalQuestionModel
        flag 3 (0x8L): medicalQuestionModel.mostRecentDoseField.showError
        flag 4 (0x10L): medicalQuestionModel.mostRecentDoseField.label
        flag 5 (0x20L): null
    flag mapping end*/
}
