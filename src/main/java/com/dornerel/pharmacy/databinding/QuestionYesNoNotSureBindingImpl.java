/*
 * Binds a MedicalQuestion to three radio buttons and a question text in both directions:
 * executeBindings pushes the question text and each button's checked state, background drawable
 * and text color into the views, and three InverseBindingListeners copy a button's checked state
 * back into the model when it changes. Setters OR change bits into mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the lock, then recomputes only the
 * groups whose bits are set. Bit 0x1 marks the view model, 0x2 the question model and 0x4 a full
 * refresh. A button's unselected text color comes from PharmacyDataHelper's PharmacyConfig primary
 * color, resolved through the view model's context.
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

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public class QuestionYesNoNotSureBindingImpl extends QuestionYesNoNotSureBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expressions go to slots 5 and 6 of the bindings array;
        // slots 0 to 4 hold the views reached by their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.noButtonSelected
            //         is medicalQuestionModel.setNoButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = noButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel
            MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setNoButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as the no-button listener, writing unsureButton's checked state into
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
            MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setUnsureButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as the no-button listener, writing yesButton's checked state into
     * setYesButtonSelected.
     */
    private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.yesButtonSelected
            //         is medicalQuestionModel.setYesButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = yesButton.isChecked();
            // localize variables for thread safety
            // medicalQuestionModel
            MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;
            // medicalQuestionModel != null
            boolean medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
            if (medicalQuestionModelJavaLangObjectNull) {
                medicalQuestionModel.setYesButtonSelected(((boolean) (callbackArg_0)));
            }
        }
    };

    public QuestionYesNoNotSureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array, one slot per view index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionYesNoNotSureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 parent layout, 1 question text, 2 yes, 3 no, 4 unsure, 5 radio group, 6
        // divider. The 1 is the single observed slot, used by the view model.
        super(bindingComponent, root, 1
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (AppCompatRadioButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (RadioGroup) bindings[5]
            , (AppCompatRadioButton) bindings[4]
            , (AppCompatRadioButton) bindings[2]
            );
        this.itemParentLayout.setTag(null);
        this.noButton.setTag(null);
        this.questionTextView.setTag(null);
        this.unsureButton.setTag(null);
        this.yesButton.setTag(null);
        // Tags the root with this binding so a later bind on the same view can return it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 so the first pass runs every group,
        // including the one-time content descriptions and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 alone passes the 0x7 and 0x6 tests, so any
                // pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a view-model change, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare; a value of the wrong type for
     * a known id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((MedicalQuestion) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MedicalQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The question model is not registered for observation, so a change made inside the object
     * reaches the views only when this setter or invalidateAll is called again.
     */
    @Override
    public void setMedicalQuestionModel(@Nullable MedicalQuestion MedicalQuestionModel) {
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MedicalQuestionnaireViewModel ViewModel) {
        // Registers the view model in observed slot 0, replacing any earlier registration, so its
        // change notifications arrive through onFieldChange.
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
        // Slot 0 is the only observed slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MedicalQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; a notification for a single
        // property returns false and triggers no rebind.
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
        // Taking and clearing the bits under the lock means a setter called during this pass
        // leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // medicalQuestionModel
        MedicalQuestion medicalQuestionModel = mMedicalQuestionModel;
        // viewModel
        MedicalQuestionnaireViewModel viewModel = mViewModel;
        // medicalQuestionModel.question
        String medicalQuestionModelQuestion = null;
        // medicalQuestionModel.unsureButtonSelected
        boolean medicalQuestionModelUnsureButtonSelected = false;
        // medicalQuestionModel.noButtonSelected
        boolean medicalQuestionModelNoButtonSelected = false;
        // medicalQuestionModel.yesButtonSelected
        boolean medicalQuestionModelYesButtonSelected = false;
        // baseConfig.primaryTextColor
        int baseConfigPrimaryTextColor = 0;
        // viewModel.context
        Application viewModelContext = null;
        // viewModel.context.getColor(baseConfig.primaryTextColor), or 0 without a context
        int primaryTextColor = 0;
        Drawable unsureButtonBackground = null;
        Drawable yesButtonBackground = null;
        Drawable noButtonBackground = null;
        int noButtonTextColor = 0;
        int unsureButtonTextColor = 0;
        int yesButtonTextColor = 0;
        // baseConfig
        PharmacyConfig baseConfig = null;

        // Enters on any of the three variable bits: 0x1 view model, 0x2 question model, 0x4 full
        // refresh.
        if ((dirtyFlags & 0x7L) != 0) {

            // A view-model-only change (0x1) skips the question text, since the text depends only
            // on the question model.
            if ((dirtyFlags & 0x6L) != 0) {
                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.question
                    medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                }
            }
            // With no model all three flags stay false, so every button shows as unchecked, with
            // the unselected background and the primary text color.
            if (medicalQuestionModel != null) {
                // read medicalQuestionModel.unsureButtonSelected
                medicalQuestionModelUnsureButtonSelected = medicalQuestionModel.getUnsureButtonSelected();
                // read medicalQuestionModel.yesButtonSelected
                medicalQuestionModelYesButtonSelected = medicalQuestionModel.getYesButtonSelected();
                // read medicalQuestionModel.noButtonSelected
                medicalQuestionModelNoButtonSelected = medicalQuestionModel.getNoButtonSelected();
            }
            // Each flag sets one of a pair of high bits for the current pass only. The unselected
            // bits 0x80, 0x800 and 0x20 of the 0x7 pairs together form mask 0x8a0, which decides
            // below whether the primary color is needed.
            if((dirtyFlags & 0x7L) != 0) {
                if(medicalQuestionModelUnsureButtonSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(medicalQuestionModelUnsureButtonSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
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
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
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
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // Backgrounds are rebuilt only for a question-model change or full refresh; a
            // view-model-only change keeps the drawables already set.
            if((dirtyFlags & 0x6L) != 0) {
                    // read medicalQuestionModel.unsureButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    unsureButtonBackground = ((medicalQuestionModelUnsureButtonSelected) ? (AppCompatResources.getDrawable(unsureButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(unsureButton.getContext(), R.drawable.btn_unselected_background)));
                    // read medicalQuestionModel.yesButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    yesButtonBackground = ((medicalQuestionModelYesButtonSelected) ? (AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.btn_unselected_background)));
                    // read medicalQuestionModel.noButtonSelected ? @drawable/btn_selected_background : @drawable/btn_unselected_background
                    noButtonBackground = ((medicalQuestionModelNoButtonSelected) ? (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_selected_background)) : (AppCompatResources.getDrawable(noButton.getContext(), R.drawable.btn_unselected_background)));
            }
        }

        // the primary text color is only needed for a button that is not selected
        if ((dirtyFlags & 0x8a0L) != 0) {

                // read PharmacyDataHelper.INSTANCE.getModuleData()
                baseConfig = PharmacyDataHelper.INSTANCE.getModuleData();
                // Keeps the view model registered in slot 0 while its context is used to resolve
                // the color.
                updateRegistration(0, viewModel);

                // read baseConfig != null
                if (baseConfig != null) {
                    // With no config the color resource id stays 0.
                    baseConfigPrimaryTextColor = baseConfig.getPrimaryTextColor();
                }
            if (viewModel != null) {
                // read viewModel.context
                viewModelContext = viewModel.getContext();
            }
            // Without a context primaryTextColor stays 0, which as an ARGB int is fully
            // transparent. Example: none selected, so 0x20, 0x80 and 0x800 are all set and the
            // color is fetched once for all three buttons; if all three are selected, the mask
            // misses and the lookup is skipped, since only white is used.
            if (viewModelContext != null) {
                // read viewModel.context.getColor(baseConfig.primaryTextColor)
                primaryTextColor = viewModelContext.getColor(baseConfigPrimaryTextColor);
            }
        }

        // Example: yes selected, no and unsure not: yes gets the white resource, the other two get
        // primaryTextColor.
        if ((dirtyFlags & 0x7L) != 0) {

                // read medicalQuestionModel.noButtonSelected ? @color/white : primaryTextColor
                noButtonTextColor = (medicalQuestionModelNoButtonSelected) ? getColorFromResource(noButton, R.color.white) : primaryTextColor;
                // read medicalQuestionModel.unsureButtonSelected ? @color/white : primaryTextColor
                unsureButtonTextColor = (medicalQuestionModelUnsureButtonSelected) ? getColorFromResource(unsureButton, R.color.white) : primaryTextColor;
                // read medicalQuestionModel.yesButtonSelected ? @color/white : primaryTextColor
                yesButtonTextColor = (medicalQuestionModelYesButtonSelected) ? getColorFromResource(yesButton, R.color.white) : primaryTextColor;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Once the listeners from the 0x4 block are installed, a checked change made here
            // reaches them and writes the same value back into the model.
            ViewBindingAdapter.setBackground(this.noButton, noButtonBackground);
            CompoundButtonBindingAdapter.setChecked(this.noButton, medicalQuestionModelNoButtonSelected);
            // A null model leaves the question text null.
            TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
            ViewBindingAdapter.setBackground(this.unsureButton, unsureButtonBackground);
            CompoundButtonBindingAdapter.setChecked(this.unsureButton, medicalQuestionModelUnsureButtonSelected);
            ViewBindingAdapter.setBackground(this.yesButton, yesButtonBackground);
            CompoundButtonBindingAdapter.setChecked(this.yesButton, medicalQuestionModelYesButtonSelected);
        }
        // Runs only on a full refresh, such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            // Content descriptions are set only when the build reports API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                // Each description is the button's label string followed by the x_of_n_desc string
                // formatted with two integer arguments.
                this.noButton.setContentDescription((noButton.getResources().getString(R.string.no)).concat(noButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(1), Integer.valueOf(2))));
                this.unsureButton.setContentDescription((unsureButton.getResources().getString(R.string.un_sure)).concat(unsureButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(1), Integer.valueOf(2))));
                this.yesButton.setContentDescription((yesButton.getResources().getString(R.string.yes)).concat(yesButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(1), Integer.valueOf(2))));
            }
            // No plain OnCheckedChangeListener is passed; the adapter calls the inverse listener
            // on each checked change, and it is installed once per full refresh.
            CompoundButtonBindingAdapter.setListeners(this.noButton, null, noButtonandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.unsureButton, null, unsureButtonandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.yesButton, null, yesButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Colors are reapplied on any variable change, so a view-model change alone still
            // refreshes all three buttons' text colors.
            this.noButton.setTextColor(noButtonTextColor);
            this.unsureButton.setTextColor(unsureButtonTextColor);
            this.yesButton.setTextColor(yesButtonTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
