/*
 * Drives the vaccine list screen: a handler receives continue-button clicks, and a view model
 * supplies two LiveData Booleans, one enabling the continue button and one showing the empty-state
 * image and texts. The setters and the LiveData changes each set a bit in mDirtyFlags under the
 * lock and request a rebind. executeBindings then reads only the sources whose bits are set,
 * re-registers the LiveData observers and writes the matching views. Clicks come back through
 * mCallback1 into _internalCallbackOnClick, which reads the current handler. Bits: 0x1 enable
 * data, 0x2 empty data, 0x4 handler, 0x8 view model, 0x10 full refresh, 0x20/0x40 button branch.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccinesListFragHandler;
import com.dornerel.pharmacy.viewmodel.VaccineViewModelContract;

public class UnifiedVaccinesListFragmentBindingImpl extends UnifiedVaccinesListFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 14 hold views that have ids but no expressions, after the bound views in
        // slots 0 to 5; the total of 15 is passed to mapBindings.
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.vaccineSelectionTextView, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.otcCounterText, 9);
        sViewsWithIds.put(R.id.dateOfBirthCard, 10);
        sViewsWithIds.put(R.id.dateOfBirthIconAndDate, 11);
        sViewsWithIds.put(R.id.vaccineAgeEligibilityInfo, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.btn_bg, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public UnifiedVaccinesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UnifiedVaccinesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1 for the enableContinueButton and emptyState
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.continueButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noVaccines.setTag(null);
        this.noVaccinesDesc.setTag(null);
        this.noVaccinesHeader.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the first pass (bit 0x10) has a listener to give the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and it lies inside the 0x1b, 0x19 and 0x1a masks, so this one
                // value forces every view write.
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
        // For ids other than handler and viewModel the result is false.
        if (BR.handler == variableId) {
            setHandler((com.dornerel.pharmacy.model.VaccinesListFragHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.VaccineViewModelContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable VaccinesListFragHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 is in none of the executeBindings masks, so a new handler changes no views;
            // clicks still pick it up because the callback reads mHandler at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable VaccineViewModelContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both 0x19 and 0x1a, so a new view model re-reads both LiveData values
            // and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for enableContinueButton
        // and 1 for emptyState, while other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        // A LiveData change arrives as BR._all; it marks the button data dirty (0x1) and returns
        // true so the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Same for the empty-state data, which sets 0x2 and so touches only the three empty-state
        // views.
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
        synchronized(this) {
            // The flags are snapshot and cleared under the lock, so a change that arrives mid-pass
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEnableContinueButtonContinueEnableC = null;
        java.lang.Boolean viewModelEnableContinueButtonContinueEnableCo = null;
        boolean viewModelEnableContinueButtonGetValueContinueEnabl = false;
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        // A local copy keeps one view model for the whole pass.
        com.dornerel.pharmacy.viewmodel.VaccineViewModelContract viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
        boolean androidVisibleViewModelEmptyStateGetValue = false;
        boolean androidVisibleViewModelEnableContinueButtonGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyState = null;

        // 0x1b is the union of the two branch masks below, so a handler-only change (0x4) skips
        // all of it.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enableContinueButton
                            viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                        }
                        // Registering null (no view model, or no LiveData) drops the observer in
                        // slot 0, so the LiveData of a replaced view model no longer triggers this
                        // binding.
                        updateLiveDataRegistration(0, viewModelEnableContinueButton);


                        // A null LiveData leaves the value null, and safeUnbox turns null into
                        // false, so the button ends up disabled.
                        if (viewModelEnableContinueButton != null) {
                            // read viewModel.enableContinueButton.getValue()
                            viewModelEnableContinueButtonContinueEnableCo = viewModelEnableContinueButton.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableContinueButton.getValue())
                        viewModelEnableContinueButtonGetValueContinueEnabl = ViewDataBinding.safeUnbox(viewModelEnableContinueButtonContinueEnableCo);
                        // read !safeUnbox(viewModel.enableContinueButton.getValue())
                        androidVisibleViewModelEnableContinueButtonGetValue = !viewModelEnableContinueButtonGetValueContinueEnabl;
                    // Records the branch taken by the negated value: 0x40 when the button is
                    // disabled, 0x20 when it is enabled. For example, true negates to false,
                    // giving 0x20 and continue_button_title, while false or null gives 0x40 and
                    // continue_disabled.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidVisibleViewModelEnableContinueButtonGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // spoken description of the button depends on whether it can be used
                        viewModelEnableContinueButtonContinueEnableC = this.continueButton.getResources().getString(((androidVisibleViewModelEnableContinueButtonGetValue) ? (R.string.continue_disabled) : (R.string.continue_button_title)));
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emptyState
                            viewModelEmptyState = viewModel.getEmptyState();
                        }
                        // Slot 1 is kept in step with the current view model in the same way as
                        // slot 0.
                        updateLiveDataRegistration(1, viewModelEmptyState);


                        // A null LiveData or a null value ends as false after safeUnbox, which is
                        // then passed to the visibility adapter.
                        if (viewModelEmptyState != null) {
                            // read viewModel.emptyState.getValue()
                            viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue())
                        androidVisibleViewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // Only the content description is behind the SDK-level check; the enabled state is
            // written in every case.
            if (getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(viewModelEnableContinueButtonContinueEnableC);
            }
            this.continueButton.setEnabled(viewModelEnableContinueButtonGetValueContinueEnabl);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full refresh gives mCallback1 to the button, because the listener object
            // never changes; the title's spoken text likewise depends only on a resource.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, this.mCallback1);

            if (getBuildSdkInt() >= 4) {
                // The spoken description is the title string with " heading" appended.
                this.titleTextView.setContentDescription(this.titleTextView.getResources().getString(R.string.vaccine_dashboard_title_v2) + " heading");
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // One Boolean gives all three empty-state views the same value through the shared
            // visibility adapter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noVaccines, androidVisibleViewModelEmptyStateGetValue);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noVaccinesDesc, androidVisibleViewModelEmptyStateGetValue);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noVaccinesHeader, androidVisibleViewModelEmptyStateGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.pharmacy.model.VaccinesListFragHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is not consulted, because only callback id 1 exists. With no handler set, a
        // click is ignored rather than failing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClickContinue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
