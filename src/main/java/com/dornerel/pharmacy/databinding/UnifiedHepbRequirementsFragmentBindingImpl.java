/*
 * Binds the Hep B requirements screen to its view model. The continue button's enabled state and
 * text colour follow viewModel.enableContinueButton, and the recycler view receives
 * viewModel.hepBQuestionData together with the item-selection listener. A click on the button
 * calls viewModel.nextPage(). Setters and observed changes only set bits in mDirtyFlags and call
 * requestRebind; executeBindings later snapshots those bits and refreshes just the views whose
 * inputs changed. Local field ids 0, 1 and 2 route LiveData and view-model change events through
 * onFieldChange to their dirty bits.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedHepbRequirementsFragmentBindingImpl extends UnifiedHepbRequirementsFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0, 1 and 2
        // (root, recycler view, button) are not listed here; they are the ones whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.scrollable_content, 4);
        sViewsWithIds.put(R.id.infoTextView, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.tv_subheader, 8);
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.vaccine_scheduler_user, 10);
        sViewsWithIds.put(R.id.info_next_to_icon, 11);
        sViewsWithIds.put(R.id.button_layout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public UnifiedHepbRequirementsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UnifiedHepbRequirementsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the button and list get their initial state before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR. 0x10 is flag 4, and every mask in
                // executeBindings (0x15, 0x1e, 0x10) contains it, so the next pass refreshes the
                // button and list and hands over the click callback.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than itemSelectedListener and viewModel leave the state unchanged and return
        // false. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.itemSelectedListener == variableId) {
            setItemSelectedListener((com.dornerel.pharmacy.adapter.ItemSelected) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSelectedListener(@Nullable com.dornerel.pharmacy.adapter.ItemSelected ItemSelectedListener) {
        this.mItemSelectedListener = ItemSelectedListener;
        synchronized(this) {
            // 0x8 appears only in mask 0x1e, so a new listener rebinds the recycler view but
            // leaves the button untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemSelectedListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel ViewModel) {
        // Registers the new view model as observed local field 2, so its change events arrive at
        // onChangeViewModel through onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x1e, so a new view model refreshes both the button state
            // and the question list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateRegistration or updateLiveDataRegistration: 0 is
        // enableContinueButton, 1 is hepBQuestionData and 2 is the view model. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHepBQuestionData((androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.HepBVaccineQuestion>>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        // Only BR._all sets flag 0. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHepBQuestionData(androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.HepBVaccineQuestion>> ViewModelHepBQuestionData, int fieldId) {
        // Only BR._all sets flag 1 for the question LiveData. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel ViewModel, int fieldId) {
        // Only BR._all sets flag 2. This is the same bit that setViewModel sets.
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
            // The flags are copied and cleared under the lock. A change arriving while views are
            // being updated therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.adapter.ItemSelected itemSelectedListener = mItemSelectedListener;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.HepBVaccineQuestion>> viewModelHepBQuestionData = null;
        com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel viewModel = mViewModel;
        java.util.List<com.dornerel.pharmacy.model.HepBVaccineQuestion> viewModelHepBQuestionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
        java.lang.Boolean viewModelEnableContinueButtonGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValueViewColorWhiteViewColorAltCoffeeGray = 0;

        // 0x1f covers flags 0 to 4. If none of them is set, no view-model value is read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is enableContinueButton (0x1), plus viewModel (0x4), plus the invalidate bit
            // (0x10).
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableContinueButton
                        viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                    }
                    // Registers the current LiveData under id 0 on each pass, so after the view
                    // model is swapped, the new LiveData is the one that feeds flag 0.
                    updateLiveDataRegistration(0, viewModelEnableContinueButton);


                    if (viewModelEnableContinueButton != null) {
                        // read viewModel.enableContinueButton.getValue()
                        viewModelEnableContinueButtonGetValue = viewModelEnableContinueButton.getValue();
                    }

                    // safeUnbox maps a null Boolean to false. A missing view model, missing
                    // LiveData or unset value therefore all give a disabled button. For example,
                    // TRUE gives an enabled button with white text, while null gives a disabled
                    // button with alt_coffee_gray text.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableContinueButtonGetValue);
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue) {
                            // Records the chosen colour branch in the local copy only: 0x40 when
                            // enabled, 0x20 when not.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.enableContinueButton.getValue()) ? @color/white : @color/alt_coffee_gray
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValueViewColorWhiteViewColorAltCoffeeGray = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.alt_coffee_gray)));
            }
            // 0x1e is hepBQuestionData (0x2), viewModel (0x4), itemSelectedListener (0x8) and
            // invalidate (0x10). For example, setting only the listener gives 0x8, which matches
            // here but not 0x15.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hepBQuestionData
                        viewModelHepBQuestionData = viewModel.getHepBQuestionData();
                    }
                    updateLiveDataRegistration(1, viewModelHepBQuestionData);


                    if (viewModelHepBQuestionData != null) {
                        // read viewModel.hepBQuestionData.getValue()
                        viewModelHepBQuestionDataGetValue = viewModelHepBQuestionData.getValue();
                    }
            }
        }
        // Uses the same 0x15 mask as the read above, so the button is written only with values
        // computed in this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue);
            this.mboundView2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValueViewColorWhiteViewColorAltCoffeeGray);
        }
        // Only the 0x10 bit from invalidateAll hands mCallback26 to the button. That happens at
        // construction and on later invalidateAll calls, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView2, mCallback26);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Both the list and the listener may be null here when no view model or no listener
            // has been set.
            com.dornerel.pharmacy.adapter.HepBQuestionBindingAdapterKt.setHepBQuestionData(this.recyclerView, viewModelHepBQuestionDataGetValue, itemSelectedListener);
        }
    }
    /**
     * Called through mCallback26 when the button is clicked. Neither sourceId nor the clicked view
     * is used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.nextPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableContinueButton
        flag 1 (0x2L): viewModel.hepBQuestionData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): itemSelectedListener
        flag 4 (0x10L): null
    flag mapping end*/
}
