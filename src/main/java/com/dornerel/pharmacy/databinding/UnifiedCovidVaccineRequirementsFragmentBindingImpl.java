/*
 * Implements the requirements fragment binding by watching two LiveData values from the view
 * model, the continue-button flag and the question list, and refreshing only what a change
 * touches. Setters and LiveData notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask under lock, re-registers the LiveData it reads, then
 * enables and colours the button and hands the list and listener to the recycler view. The
 * button's click goes through one callback to the view model's nextPage. Bit 0x10, set by
 * invalidateAll, is in every mask and also wires that click listener once.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedCovidVaccineRequirementsFragmentBindingImpl extends UnifiedCovidVaccineRequirementsFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 12 hold views with IDs but no bound expressions; slots 0 to 2 are the root,
        // the recycler view and the button, which carry expressions.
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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public UnifiedCovidVaccineRequirementsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, one for each view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UnifiedCovidVaccineRequirementsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the continue-button LiveData and slot
        // 1 for the question-list LiveData.
        super(bindingComponent, root, 2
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
        // The root and the button are not exposed by the base class, so they are kept in private
        // fields here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The continue button, reachable only through this field; executeBindings sets its enabled
        // state, text colour and click listener.
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Clearing these tags removes the markers mapBindings used to find the views; the root is
        // then tagged with this binding.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so this one bit rebinds all
                // values and attaches the click listener.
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
        // Returns false for ids other than itemSelectedListener and viewModel.
        if (BR.itemSelectedListener == variableId) {
            setItemSelectedListener((com.dornerel.pharmacy.adapter.ItemSelected) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.CovidVaccineRequirementsContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSelectedListener(@Nullable com.dornerel.pharmacy.adapter.ItemSelected ItemSelectedListener) {
        this.mItemSelectedListener = ItemSelectedListener;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x1e, so a new listener re-sends the question list but
            // leaves the button alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemSelectedListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.CovidVaccineRequirementsContract ViewModel) {
        // Neither setter registers its object for observation; only the two LiveData read from the
        // view model are observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both read masks, so a new view model re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the continue-button LiveData and slot 1 the question list, matching what
        // executeBindings registers in those slots.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCovidRequirementQuestions((androidx.lifecycle.LiveData<java.util.List<com.dornerel.pharmacy.model.CovidVaccineQuestion>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        // Only BR._all is handled; it sets 0x1 and returns true so the base class schedules a
        // rebind, while other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCovidRequirementQuestions(androidx.lifecycle.LiveData<java.util.List<com.dornerel.pharmacy.model.CovidVaccineQuestion>> ViewModelCovidRequirementQuestions, int fieldId) {
        // Sets 0x2, which falls in mask 0x1e and so re-reads the list and updates the recycler
        // view.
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
            // Copying and zeroing the mask under the lock means a change arriving mid-pass sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.adapter.ItemSelected itemSelectedListener = mItemSelectedListener;
        boolean enableContinueButton = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
        com.dornerel.pharmacy.viewmodel.CovidVaccineRequirementsContract viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.dornerel.pharmacy.model.CovidVaccineQuestion>> viewModelCovidRequirementQuestions = null;
        java.lang.Boolean viewModelEnableContinueButtonValue = null;
        java.util.List<com.dornerel.pharmacy.model.CovidVaccineQuestion> viewModelCovidRequirementQuestionsValue = null;
        int continueButtonTextColor = 0;

        // 0x1f covers the five input bits; the colour bits 0x20 and 0x40 are only set on the local
        // copy below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when bit 0x1 (flag LiveData), 0x8 (view model) or 0x10 (full refresh) is set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enableContinueButton
                        viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                    }
                    // Moves observation in slot 0 to the current LiveData, or drops it when the
                    // view model or its LiveData is null, so later value changes set bit 0x1.
                    updateLiveDataRegistration(0, viewModelEnableContinueButton);


                    // If the LiveData is null or holds null, the value stays null and safeUnbox
                    // yields false, which disables the button.
                    if (viewModelEnableContinueButton != null) {
                        // read viewModel.enableContinueButton.getValue()
                        viewModelEnableContinueButtonValue = viewModelEnableContinueButton.getValue();
                    }


                    // read safeUnbox(viewModel.enableContinueButton.getValue())
                    enableContinueButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableContinueButtonValue);
                // Records the chosen colour branch in the local mask: 0x40 when enabled, 0x20 when
                // disabled, as in the flag mapping.
                if((dirtyFlags & 0x19L) != 0) {
                    if(enableContinueButton) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read safeUnbox(viewModel.enableContinueButton.getValue()) ? @color/white : @color/alt_coffee_gray
                    continueButtonTextColor = ((enableContinueButton) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.alt_coffee_gray)));
            }
            // Runs when the question LiveData, listener, view model or full-refresh bit is set.
            if ((dirtyFlags & 0x1eL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getCovidRequirementQuestions()
                        viewModelCovidRequirementQuestions = viewModel.getCovidRequirementQuestions();
                    }
                    // Keeps the current question LiveData observed in slot 1 so a new list value
                    // sets bit 0x2.
                    updateLiveDataRegistration(1, viewModelCovidRequirementQuestions);


                    // With no LiveData or no value yet, the list passed on to the recycler view is
                    // null.
                    if (viewModelCovidRequirementQuestions != null) {
                        // read viewModel.getCovidRequirementQuestions().getValue()
                        viewModelCovidRequirementQuestionsValue = viewModelCovidRequirementQuestions.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.mboundView2.setEnabled(enableContinueButton);
            // Text is white when the button is enabled and alt_coffee_gray otherwise, both
            // resolved from the button's own resources.
            this.mboundView2.setTextColor(continueButtonTextColor);
        }
        // The click listener is attached only on a full refresh; later rebinds leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView2, mCallback37);
        }
        // List and listener are passed together, so a change to either re-sends both; e.g. a new
        // listener alone (0x4) calls the adapter with the current list value.
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            com.dornerel.pharmacy.adapter.CovidVaccineQuestionsBindingAdapterKt.setCovidQuestionData(this.recyclerView, viewModelCovidRequirementQuestionsValue, itemSelectedListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.CovidVaccineRequirementsContract viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read once into a local, so the check and the call use the same object;
        // with none bound, the click is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.nextPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableContinueButton
        flag 1 (0x2L): viewModel.covidRequirementQuestions
        flag 2 (0x4L): itemSelectedListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.enableContinueButton.getValue()) ? @color/white : @color/alt_coffee_gray == false
        flag 6 (0x40L): safeUnbox(viewModel.enableContinueButton.getValue()) ? @color/white : @color/alt_coffee_gray == true
    flag mapping end*/
}
