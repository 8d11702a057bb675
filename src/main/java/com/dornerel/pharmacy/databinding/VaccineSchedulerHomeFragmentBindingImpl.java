/*
 * Pushes view model values into the step progress view, but only the values whose dirty bits are
 * set. setViewModel and the change callbacks OR bits into mDirtyFlags under the object lock and
 * then request a rebind. executeBindings copies and clears the mask, reads the getters the set
 * bits call for, and applies the content description, visibility, selected indicator, step count
 * and current step. The stepper visibility LiveData is registered as local field 0 and the view
 * model as local field 1, so their change notices come back through onFieldChange with those ids.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class VaccineSchedulerHomeFragmentBindingImpl extends VaccineSchedulerHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the fragment container is looked up by id, into slot 2; the root and the step
        // progress view fill slots 0 and 1 through their view tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pharmacy_fragment_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VaccineSchedulerHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 3 views indexed by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VaccineSchedulerHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields match the two cases in onFieldChange: 0 for stepper visibility, 1 for
        // the view model.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (com.dornerel.coreui.customviews.StepProgressView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping keeps the tag values used for lookup from staying on the
        // views.
        this.mboundView0.setTag(null);
        this.stepProgressView.setTag(null);
        setRootTag(root);
        // Without this the first executeBindings would have no dirty bits to act on and would set
        // no view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and each of the five masks in executeBindings (0x62, 0x46, 0x43,
                // 0x52, 0x4a) contains 0x40, so a full invalidate refreshes every bound property.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is set that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel ViewModel) {
        // Moves the property-change observer of local field 1 to the new view model; passing null
        // just drops the old observer.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every property mask, so a new view model, null included, refreshes all
            // five properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepperVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData value changes arrive with BR._all and set flag 0, which only the visibility mask
     * 0x43 contains, so only visibility is recomputed.
     */
    private boolean onChangeViewModelStepperVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStepperVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.currentStepContentDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.stepsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currentStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while bindings run
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentStepContentDesc = null;
        java.lang.Boolean viewModelStepperVisibilityValue = null;
        int viewModelCurrentStep = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStepperVisibility = null;
        int stepsCount = 0;
        int viewModelVISIBILITYVISIBLEViewModelVISIBILITYGONE = 0;
        android.graphics.drawable.Drawable selectedIndicator = null;
        com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel viewModel = mViewModel;

        // 0x7f covers flags 0 to 6, the ones that come from outside; flags 7 and 8 are only set on
        // the local copy below.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x62L) != 0)) {

                    // With a null view model the defaults stay: step 0, no description, count 0,
                    // no indicator.
                    if (viewModel != null) {
                        // read viewModel.getCurrentStep()
                        viewModelCurrentStep = viewModel.getCurrentStep();
                    }
            }
            if (((dirtyFlags & 0x46L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getCurrentStepContentDesc()
                        viewModelCurrentStepContentDesc = viewModel.getCurrentStepContentDesc();
                    }
            }
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getStepperVisibility()
                        viewModelStepperVisibility = viewModel.getStepperVisibility();
                    }
                    // Registration runs on each visibility pass so that the LiveData of a new view
                    // model replaces the old observer; a null LiveData unregisters field 0.
                    updateLiveDataRegistration(0, viewModelStepperVisibility);


                    if (viewModelStepperVisibility != null) {
                        // read viewModel.getStepperVisibility().getValue()
                        viewModelStepperVisibilityValue = viewModelStepperVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.getStepperVisibility().getValue())
                    viewModelStepperVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepperVisibilityValue);
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelStepperVisibilityValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.getStepperVisibility().getValue()) ? View.VISIBLE : View.GONE
                    viewModelVISIBILITYVISIBLEViewModelVISIBILITYGONE = ((viewModelStepperVisibilityValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x52L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getStepsCount()
                        stepsCount = viewModel.getStepsCount();
                    }
            }
            if (((dirtyFlags & 0x4aL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedIndicator()
                        selectedIndicator = viewModel.getSelectedIndicator();
                    }
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.stepProgressView.setContentDescription(viewModelCurrentStepContentDesc);
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            this.stepProgressView.setVisibility(viewModelVISIBILITYVISIBLEViewModelVISIBILITYGONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.StepProgressViewKt.setSelectedIndicator(this.stepProgressView, selectedIndicator);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.StepProgressViewKt.setStepsCount(this.stepProgressView, stepsCount);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.StepProgressViewKt.setCurrentStep(this.stepProgressView, viewModelCurrentStep);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepperVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.currentStepContentDesc
        flag 3 (0x8L): viewModel.selectedIndicator
        flag 4 (0x10L): viewModel.stepsCount
        flag 5 (0x20L): viewModel.currentStep
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.stepperVisibility ? View.VISIBLE : View.GONE (false)
        flag 8 (0x100L): viewModel.stepperVisibility ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
