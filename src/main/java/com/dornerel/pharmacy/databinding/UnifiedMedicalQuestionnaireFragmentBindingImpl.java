/*
 * Binds the medical questionnaire screen to its view model. The continue button's enabled state,
 * text colour and content description follow viewModel.enableContinueButton. The recycler view
 * receives viewModel.questions together with the view model and the accessibility listener, and a
 * click calls viewModel.navigateToNextScreen(). Setters and observed changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears those bits, then
 * refreshes only the views whose inputs changed. In this class the view model is bit 0x2 and the
 * questions LiveData is bit 0x4.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedMedicalQuestionnaireFragmentBindingImpl extends UnifiedMedicalQuestionnaireFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button row is found by id. Slots 0 to 2 (root, recycler view, continue button)
        // are the ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.button_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public UnifiedMedicalQuestionnaireFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnifiedMedicalQuestionnaireFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.continueButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionnaireRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the button, list and click callback are set up before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 (flag 4) is part of both masks 0x13 and 0x1e, so the next pass sets the
                // button, the list and the click callback.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x10 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.accessibilityListener == variableId) {
            setAccessibilityListener((com.dornerel.pharmacy.adapter.ItemSelected) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccessibilityListener(@Nullable com.dornerel.pharmacy.adapter.ItemSelected AccessibilityListener) {
        this.mAccessibilityListener = AccessibilityListener;
        synchronized(this) {
            // 0x8 appears only in mask 0x1e, so a new listener rebinds the list and leaves the
            // button as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.accessibilityListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel) {
        // Registers the view model as observed local field 1, so its change events reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both 0x13 and 0x1e, so replacing the view model refreshes both the button
            // and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations: 0 is enableContinueButton, 1 is the view model and 2 is
        // questions. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelQuestions((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dornerel.pharmacy.model.MedicalQuestion>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        // Only BR._all sets flag 0. Other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel ViewModel, int fieldId) {
        // Only BR._all sets flag 1, the same bit that setViewModel sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestions(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dornerel.pharmacy.model.MedicalQuestion>> ViewModelQuestions, int fieldId) {
        // Only BR._all sets flag 2 for the questions LiveData.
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
            // The flags are snapshotted and cleared under the lock, so changes arriving during the
            // pass set new bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.adapter.ItemSelected accessibilityListener = mAccessibilityListener;
        java.util.ArrayList<com.dornerel.pharmacy.model.MedicalQuestion> viewModelQuestionsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEnableContinueButtonGetValue = null;
        boolean viewModelEnableContinueButtonIntEquals0 = false;
        java.lang.String viewModelEnableContinueButtonIntEquals0ContinueButtonResourcesGetStringR_string_continue_disabled = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dornerel.pharmacy.model.MedicalQuestion>> viewModelQuestions = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue = false;
        int viewModelEnableContinueButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValueViewColorWhiteViewColorUnifiedCommon600 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is enableContinueButton (0x1), plus viewModel (0x2), plus the invalidate bit
            // (0x10).
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableContinueButton
                        viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                    }
                    // Observes the current LiveData under id 0, so after a view-model swap, the
                    // new LiveData's changes reach flag 0.
                    updateLiveDataRegistration(0, viewModelEnableContinueButton);


                    if (viewModelEnableContinueButton != null) {
                        // read viewModel.enableContinueButton.getValue()
                        viewModelEnableContinueButtonGetValue = viewModelEnableContinueButton.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableContinueButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableContinueButtonGetValue);
                // Records the branch taken in the local copy only: 0x100 when enabled, 0x80 when
                // not.
                if((dirtyFlags & 0x13L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableContinueButton.getValue())
                    viewModelEnableContinueButtonIntEquals0 = !(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue);
                // viewModelEnableContinueButtonIntEquals0 selects 0x40 when true and 0x20 when
                // false, again only in the local copy.
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelEnableContinueButtonIntEquals0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.enableContinueButton.getValue()) ? @android:color/white : @color/unified_common_600
                    viewModelEnableContinueButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValueViewColorWhiteViewColorUnifiedCommon600 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue) ? (getColorFromResource(continueButton, android.R.color.white)) : (getColorFromResource(continueButton, R.color.unified_common_600)));



                    // A disabled button gets continue_disabled as its description, and an enabled
                    // one gets continue_button_title. For example, a null LiveData value unboxes
                    // to false and the negation is true. The result is continue_disabled, a
                    // disabled button and unified_common_600 text.
                    if (viewModelEnableContinueButtonIntEquals0) {

                            // read continueButton.getResources().getString(R.string.continue_disabled)
                            viewModelEnableContinueButtonIntEquals0ContinueButtonResourcesGetStringR_string_continue_disabled = continueButton.getResources().getString(R.string.continue_disabled);
                    }
                    else {

                            // read continueButton.getResources().getString(R.string.continue_button_title)
                            viewModelEnableContinueButtonIntEquals0ContinueButtonResourcesGetStringR_string_continue_disabled = continueButton.getResources().getString(R.string.continue_button_title);
                    }
            }
            // 0x1e is viewModel (0x2), questions (0x4), accessibilityListener (0x8) and invalidate
            // (0x10).
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questions
                        viewModelQuestions = viewModel.getQuestions();
                    }
                    // Observes the questions LiveData under id 2, replacing any earlier one after
                    // a view-model swap.
                    updateLiveDataRegistration(2, viewModelQuestions);


                    if (viewModelQuestions != null) {
                        // read viewModel.questions.getValue()
                        viewModelQuestionsGetValue = viewModelQuestions.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Only setContentDescription is guarded by the build SDK check; setEnabled and
            // setTextColor run in every case.
            if(getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(viewModelEnableContinueButtonIntEquals0ContinueButtonResourcesGetStringR_string_continue_disabled);
            }
            this.continueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue);
            this.continueButton.setTextColor(viewModelEnableContinueButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValueViewColorWhiteViewColorUnifiedCommon600);
        }
        // Only the 0x10 bit from invalidateAll hands mCallback40 to the button, so this is not
        // repeated on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback40);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The view model is passed in addition to its list. The list, the view model and the
            // listener may each be null here.
            com.dornerel.pharmacy.adapter.MedicalQuestionnaireBindingAdaptersKt.setQuestionnaireData(this.questionnaireRecyclerView, viewModelQuestionsGetValue, viewModel, accessibilityListener);
        }
    }
    /**
     * Runs when the continue button is clicked through mCallback40. Neither sourceId nor the
     * clicked view is consulted.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelJavaLangObjectNull
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToNextScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableContinueButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.questions
        flag 3 (0x8L): accessibilityListener
        flag 4 (0x10L): null
    flag mapping end*/
}
