/*
 * Binds the medical questionnaire screen. It drives the continue button's enabled state,
 * background color and content description from the view model's enable LiveData, and feeds the
 * question list, view model and accessibility listener to the RecyclerView through
 * setQuestionnaireData. Each input sets its own bit in a dirty-flag word held under this object's
 * monitor. executeBindings clears that word and recomputes only the outputs whose bits are set. It
 * also sets extra bits in its local copy to decide whether the primary CTA color must be resolved.
 * A click on the continue button asks the current view model to navigate to the next screen.
 */
package com.dornerel.pharmacy.databinding;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.adapter.ItemSelected;
import com.dornerel.pharmacy.adapter.MedicalQuestionnaireBindingAdaptersKt;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.generated.callback.OnClickListener;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

import java.util.ArrayList;

public class MedicalQuestionnaireFragmentBindingImpl extends MedicalQuestionnaireFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because every bound view is located by its binding tag: slot 0 is
        // the root, 1 the RecyclerView and 2 the button.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback3;

    public MedicalQuestionnaireFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MedicalQuestionnaireFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Observer slots: 0 is the enable-button LiveData, 1 the view model, 2 the questions
        // LiveData.
        super(bindingComponent, root, 3, (AppCompatButton) bindings[2]
                , (RecyclerView) bindings[1]
        );

        this.continueButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionnaireRecyclerView.setTag(null);
        setRootTag(root);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x10 is enough, since every check in executeBindings also
                // includes that bit.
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
        if (BR.accessibilityListener == variableId) {
            setAccessibilityListener((ItemSelected) variable);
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
    public void setAccessibilityListener(@Nullable ItemSelected AccessibilityListener) {
        // The listener is stored but not observed; bit 0x8 only reruns the RecyclerView binding.
        this.mAccessibilityListener = AccessibilityListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.accessibilityListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MedicalQuestionnaireViewModel ViewModel) {
        // Observes the model in slot 1; bit 0x2 is part of both the 0x13 and 0x1e masks, so a new
        // model refreshes the button and the list.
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
        // These casts rely on what executeBindings registered in each slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableContinueButton((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((MedicalQuestionnaireViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelQuestions((MutableLiveData<ArrayList<MedicalQuestion>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnableContinueButton(MutableLiveData<Boolean> ViewModelEnableContinueButton, int fieldId) {
        // Only a whole-value change marks the button state dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModel(MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelQuestions(MutableLiveData<ArrayList<MedicalQuestion>> ViewModelQuestions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemSelected accessibilityListener = mAccessibilityListener;
        MedicalQuestionnaireViewModel viewModel = mViewModel;
        boolean viewModelEnableContinueButtonGetValue1 = false;
        boolean continueButtonDisabled = false;
        String continueButtonDescription = null;
        ArrayList<MedicalQuestion> viewModelQuestionsGetValue = null;

        // 0x1f means any input bit is set; with none set, only the CTA color and click-listener
        // checks below remain.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 covers the enable LiveData, the view model and a full rebind: the inputs the
            // button depends on.
            if ((dirtyFlags & 0x13L) != 0) {
                MutableLiveData<Boolean> viewModelEnableContinueButton = null;
                if (viewModel != null) {
                    viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                }
                // Re-registers each pass, so a new model's LiveData replaces the old one in slot
                // 0; LiveData updates arrive only once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelEnableContinueButton);
                Boolean viewModelEnableContinueButtonGetValue = null;
                if (viewModelEnableContinueButton != null) {
                    viewModelEnableContinueButtonGetValue = viewModelEnableContinueButton.getValue();
                }
                // safeUnbox turns a null value into false, so a missing value leaves the button
                // disabled.
                viewModelEnableContinueButtonGetValue1 = ViewDataBinding.safeUnbox(viewModelEnableContinueButtonGetValue);
                continueButtonDisabled = !viewModelEnableContinueButtonGetValue1;
                if ((dirtyFlags & 0x13L) != 0) {
                    if (continueButtonDisabled) {
                        // Example: the LiveData becomes true, so 0x1 passes the 0x13 mask,
                        // continueButtonDisabled is false and 0xa0 is added, which sets 0x80 and
                        // makes the block below resolve the primary color; a false value adds
                        // 0x140 instead and skips that lookup.
                        dirtyFlags |= 0x140L;
                    }
                    else {
                        dirtyFlags |= 0xa0L;
                    }
                }
                // Screen readers hear the disabled-state string while the button is off and the
                // normal title while it is on.
                continueButtonDescription = continueButton.getResources().getString(
                        continueButtonDisabled ? R.string.continue_disabled : R.string.continue_button_title);
            }

            // 0x1e covers the model, the questions LiveData, the accessibility listener and a full
            // rebind.
            if ((dirtyFlags & 0x1eL) != 0) {
                MutableLiveData<ArrayList<MedicalQuestion>> viewModelQuestions = null;
                if (viewModel != null) {
                    viewModelQuestions = viewModel.getQuestions();
                }
                updateLiveDataRegistration(2, viewModelQuestions);
                if (viewModelQuestions != null) {
                    viewModelQuestionsGetValue = viewModelQuestions.getValue();
                }
            }
        }

        // Primary CTA color, only resolved while the button is enabled
        int primaryCtaColor = 0;
        // Bit 0x80 exists only in the local copy, set above when the button is enabled.
        if ((dirtyFlags & 0x80L) != 0) {
            Application viewModelContext = null;
            if (viewModel != null) {
                viewModelContext = viewModel.getContext();
            }
            PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
            // With no module data, the color resource id falls back to 0.
            int primaryCtaColorRes = moduleData != null ? moduleData.getPrimaryCTAColor() : 0;
            // Without a context the color stays 0, which becomes a transparent background.
            if (viewModelContext != null) {
                primaryCtaColor = viewModelContext.getColor(primaryCtaColorRes);
            }
        }

        int buttonColor = 0;
        if ((dirtyFlags & 0x13L) != 0) {
            // A disabled button always takes the light gray resource color; an enabled one takes
            // the resolved primary color.
            buttonColor = continueButtonDisabled ? getColorFromResource(continueButton, R.color.coreui_light_gray_rect_color) : primaryCtaColor;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // Background, enabled state and description are updated together, so they cannot
            // disagree after a pass.
            ViewBindingAdapter.setBackground(this.continueButton, Converters.convertColorToDrawable(buttonColor));
            this.continueButton.setEnabled(viewModelEnableContinueButtonGetValue1);

            if (getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(continueButtonDescription);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind; the handler reads mViewModel at click time, so later
            // model changes need no reattachment.
            InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback3);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // When the model, the LiveData or its value is null, a null list is passed to the
            // adapter setup.
            MedicalQuestionnaireBindingAdaptersKt.setQuestionnaireData(this.questionnaireRecyclerView, viewModelQuestionsGetValue, viewModel, accessibilityListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Only one click source exists, so sourceId is not checked; with no model set, the click
        // does nothing.
        MedicalQuestionnaireViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateToNextScreen();
        }
    }
    /**
     * Starts at all ones until the constructor's invalidateAll replaces it with 0x10; bits 0x20
     * through 0x100 are set only on executeBindings' local copy, and of those only 0x80 is read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEnableContinueButton()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.getQuestions()
        flag 3 (0x8L): accessibilityListener
        flag 4 (0x10L): full rebind
        flags 5, 7 (0x20L, 0x80L): continue button enabled
        flags 6, 8 (0x40L, 0x100L): continue button disabled
    flag mapping end*/
}
