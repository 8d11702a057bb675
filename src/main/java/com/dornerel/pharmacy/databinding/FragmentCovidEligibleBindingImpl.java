/*
 * Binds a Covid19EligibleViewModel to a scroll-view screen of texts, groups, buttons and a list,
 * tracking what must be redrawn in one long of dirty bits. Three things each set a bit in
 * mDirtyFlags and ask for a rebind: setting the view model, a change in one of its nine LiveData
 * fields, or a currentEligibilityState property notification. executeBindings then snapshots and
 * clears the bits, re-reads only the sources whose bits are set, and pushes the values into the
 * views through binding adapters. Bits 0x1 to 0x100 stand for the LiveData fields in onFieldChange
 * order, 0x200 for the view model, 0x400 for the eligibility state and 0x800 for a full refresh.
 * Four click listeners, routed through _internalCallbackOnClick, and two Function0 wrappers
 * forward user actions to the view model.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implementing the Listener lets each click listener built in the constructor call back into
 * _internalCallbackOnClick with its own source id, so one method serves all four buttons.
 */
public class FragmentCovidEligibleBindingImpl extends FragmentCovidEligibleBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Null here, so mapBindings has no included layouts to resolve for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views placed by ID rather than by binding expression go in this map; it is only read
        // during mapping in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with this ID at index 16 of the 17-slot bindings array, the slot passed to
        // the superclass right after inventoryNotAvailableNotify; that view gets no setTag(null)
        // below.
        sViewsWithIds.put(R.id.inventory_not_available_text_view, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private Function0Impl mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0;
    /**
     * Both Function0 wrapper fields start null and are created on the first executeBindings pass
     * that has a view model, then reused; later passes only re-target them with setValue.
     */
    @Nullable
    private Function0Impl1 mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    /**
     * These listeners are final and built once; each reads mViewModel when clicked, so a swapped
     * view model needs no new listener.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x800, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentCovidEligibleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-slot array, indices 0 to 16, that the private
        // constructor unpacks into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentCovidEligibleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local field ids, 0 to 9, that onFieldChange handles. The views
        // follow the superclass's parameter order, which is why the bindings indices jump around.
        super(bindingComponent, root, 10
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tag on each view taken from the bindings array; the index-16 view, placed
        // through sViewsWithIds, is left out of this list.
        this.additionalDetails.setTag(null);
        this.covid19EligibleTitle.setTag(null);
        this.editVaccinationLocation.setTag(null);
        this.eligibleBtn.setTag(null);
        this.eligibleConfirmationTxt.setTag(null);
        this.groupAvailableInventory.setTag(null);
        this.groupError.setTag(null);
        this.groupNotAvailableInventory.setTag(null);
        this.inventoryNotAvailableNotify.setTag(null);
        this.locationRequirements.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.notEligibleBtn.setTag(null);
        this.proofEligibility.setTag(null);
        this.recyclerView.setTag(null);
        this.stateRequirements.setTag(null);
        this.vaccinationLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 3);
        // Source ids pick the case in _internalCallbackOnClick. Ids 1 and 2 open the store
        // locator, 3 launches the next screen and 4 opens the not-eligible web page.
        // executeBindings chooses which view each listener is attached to.
        mCallback5 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are assigned, because the first pass attaches them under
        // bit 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 alone is enough because every mask tested in
            // executeBindings includes it. For example, 0x800 & 0xa81 is nonzero, so the
            // state-requirements block re-runs.
            mDirtyFlags = 0x800L;
        }
        // Schedules a binding pass rather than running executeBindings inline, so several
        // invalidations before the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of mDirtyFlags; with no included bindings to ask, a
        // nonzero flag word is the whole answer.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type for viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel ViewModel) {
        // Registers the view model as local field 9, so its property notifications reach
        // onFieldChange case 9; the observer on any previous view model is replaced.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings except the listener-only 0x800 block contains 0x200.
            // So a new view model re-reads all LiveData fields, recomputes the state flags and
            // re-targets both Function0 wrappers.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Calls the superclass version directly, skipping any override of requestRebind in this
        // class.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given in updateLiveDataRegistration or setViewModel.
        // Returning true means a dirty bit was set; unknown ids fall through to false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStateRequirementsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelDisabledBtnTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelCovidProofOfEligibilityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelVaccinationLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelRequirementsList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5:
                return onChangeViewModelBtnTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeViewModelCovidEligibilityDisclaimer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelStateRequirementsLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelCovidEligibilityDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStateRequirementsText(androidx.lifecycle.MutableLiveData<String> ViewModelStateRequirementsText, int fieldId) {
        // LiveData sources report only BR._all, so any change sets this field's bit; each bit is 1
        // shifted by the local field id, here id 0 giving 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                // ORs into the flags so bits pending from other sources are kept until
                // executeBindings clears them all at once.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisabledBtnTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDisabledBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCovidProofOfEligibilityText(androidx.lifecycle.MutableLiveData<String> ViewModelCovidProofOfEligibilityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVaccinationLocation(androidx.lifecycle.MutableLiveData<String> ViewModelVaccinationLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRequirementsList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelRequirementsList, int fieldId) {
        // Local field id 4 gives 0x10; only the blocks masking 0x10 (0xa10) re-read the list and
        // rebind the RecyclerView.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBtnTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCovidEligibilityDisclaimer(androidx.lifecycle.MutableLiveData<String> ViewModelCovidEligibilityDisclaimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateRequirementsLink(androidx.lifecycle.MutableLiveData<String> ViewModelStateRequirementsLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCovidEligibilityDescription(androidx.lifecycle.MutableLiveData<String> ViewModelCovidEligibilityDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x200 and redraws everything tied to the view model.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.currentEligibilityState) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Any other property id of the view model is ignored and schedules no redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change arriving mid-pass sets a fresh bit
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateRequirementsTextGetValue = null;
        // mViewModel is read once, so a concurrent setViewModel cannot switch instances partway
        // through a pass.
        com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel viewModel = mViewModel;
        java.lang.String viewModelStateRequirementsLinkGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDisabledBtnTextColor = null;
        int viewModelDisabledBtnTextColorValueUnbox = 0;
        java.lang.String viewModelCovidProofOfEligibilityTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBtnTextColor = null;
        int viewModelBtnTextColorValueUnbox = 0;
        java.util.List<java.lang.String> viewModelRequirementsListGetValue = null;
        java.lang.String viewModelCovidEligibilityDisclaimerGetValue = null;
        java.lang.String viewModelCovidEligibilityDescriptionGetValue = null;
        java.lang.String viewModelVaccinationLocationGetValue = null;
        boolean viewModelCurrentEligibilityStateNotApiError = false;
        boolean viewModelCurrentEligibilityStateApiError = false;
        boolean viewModelCurrentEligibilityStateInventoryAvailable = false;
        Function0Impl1 viewModelOnNotifyClickedKotlinJvmFunctionsFunction0 = null;
        boolean viewModelCurrentEligibilityStateInventoryNotAvailable = false;
        Function0Impl viewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateRequirementsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateRequirementsLink = null;
        java.lang.Integer viewModelDisabledBtnTextColorGetValue = null;
        java.lang.Integer viewModelBtnTextColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCovidProofOfEligibilityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVaccinationLocation = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelRequirementsList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCovidEligibilityDisclaimer = null;
        com.dornerel.pharmacy.viewmodel.EligibilityState viewModelCurrentEligibilityState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCovidEligibilityDescription = null;

        // 0xfff covers bits 0 to 11. When none is set, nothing is read and every local keeps its
        // null, false or 0 default.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xa81 is the text bit 0x1, link bit 0x80, view model 0x200 and full refresh 0x800.
            // Text, link and handler are read together because setBrandedLink for
            // stateRequirements needs all three.
            if ((dirtyFlags & 0xa81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateRequirementsText
                        viewModelStateRequirementsText = viewModel.getStateRequirementsText();
                        // read viewModel.stateRequirementsLink
                        viewModelStateRequirementsLink = viewModel.getStateRequirementsLink();
                    }
                    // Re-points registrations 0 and 7 at the current LiveData objects, null
                    // included when there is no view model, so later changes arrive as
                    // onFieldChange cases 0 and 7.
                    updateLiveDataRegistration(0, viewModelStateRequirementsText);
                    updateLiveDataRegistration(7, viewModelStateRequirementsLink);


                    // With no view model the handler local stays null and setBrandedLink receives
                    // no click handler.
                    if (viewModel != null) {
                        // read (viewModel::onStateRequirementsClicked)

                        viewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0 = (((mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0).setValue(viewModel));
                    }
                if (viewModelStateRequirementsText != null) {
                    // read viewModel.stateRequirementsText.getValue()
                    viewModelStateRequirementsTextGetValue = viewModelStateRequirementsText.getValue();
                }
                if (viewModelStateRequirementsLink != null) {
                    // read viewModel.stateRequirementsLink.getValue()
                    viewModelStateRequirementsLinkGetValue = viewModelStateRequirementsLink.getValue();
                }
            }
            // Colors and eligibility state share a block because eligibleBtn's stroke colors
            // depend on both; 0x400 is included here so a state change alone recomputes the
            // not-API-error flag.
            if ((dirtyFlags & 0xe22L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.disabledBtnTextColor
                        viewModelDisabledBtnTextColor = viewModel.getDisabledBtnTextColor();
                        // read viewModel.btnTextColor
                        viewModelBtnTextColor = viewModel.getBtnTextColor();
                        // read viewModel.currentEligibilityState
                        viewModelCurrentEligibilityState = viewModel.getCurrentEligibilityState();
                    }
                    // currentEligibilityState is read through a plain getter and gets no LiveData
                    // registration; its refresh relies on the 0x400 notification instead.
                    updateLiveDataRegistration(1, viewModelDisabledBtnTextColor);
                    updateLiveDataRegistration(5, viewModelBtnTextColor);


                if (viewModelDisabledBtnTextColor != null) {
                    // read viewModel.disabledBtnTextColor.getValue()
                    viewModelDisabledBtnTextColorGetValue = viewModelDisabledBtnTextColor.getValue();
                }
                if (viewModelBtnTextColor != null) {
                    // read viewModel.btnTextColor.getValue()
                    viewModelBtnTextColorGetValue = viewModelBtnTextColor.getValue();
                }


                // A null state, as when no view model is set, is not equal to API_ERROR, so this
                // flag comes out true.
                viewModelCurrentEligibilityStateNotApiError = (viewModelCurrentEligibilityState) != (com.dornerel.pharmacy.viewmodel.EligibilityState.API_ERROR);
                // safeUnbox turns a null Integer into 0. A color LiveData holding no value yet
                // therefore passes 0 to the adapters.
                viewModelDisabledBtnTextColorValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisabledBtnTextColorGetValue);
                viewModelBtnTextColorValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnTextColorGetValue);
            // A color-only change (bits 0x2 or 0x20) skips this, leaving the three state flags
            // false. That is harmless because they are only applied in blocks under the same 0xe00
            // mask.
            if((dirtyFlags & 0xe00L) != 0) {

                    viewModelCurrentEligibilityStateInventoryAvailable = (viewModelCurrentEligibilityState) == (com.dornerel.pharmacy.viewmodel.EligibilityState.INVENTORY_AVAILABLE);
                    viewModelCurrentEligibilityStateApiError = (viewModelCurrentEligibilityState) == (com.dornerel.pharmacy.viewmodel.EligibilityState.API_ERROR);
                    viewModelCurrentEligibilityStateInventoryNotAvailable = (viewModelCurrentEligibilityState) == (com.dornerel.pharmacy.viewmodel.EligibilityState.INVENTORY_NOT_AVAILABLE);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCurrentEligibilityStateInventoryAvailable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCurrentEligibilityStateApiError) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            }
            // The next five blocks follow one pattern: the field's own bit plus 0xa00 triggers a
            // fetch of the LiveData, re-registration under the field's id and a read of its
            // current value, null when either is absent.
            if ((dirtyFlags & 0xa04L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.covidProofOfEligibilityText
                        viewModelCovidProofOfEligibilityText = viewModel.getCovidProofOfEligibilityText();
                    }
                    updateLiveDataRegistration(2, viewModelCovidProofOfEligibilityText);


                if (viewModelCovidProofOfEligibilityText != null) {
                    // read viewModel.covidProofOfEligibilityText.getValue()
                    viewModelCovidProofOfEligibilityTextGetValue = viewModelCovidProofOfEligibilityText.getValue();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vaccinationLocation
                        viewModelVaccinationLocation = viewModel.getVaccinationLocation();
                    }
                    updateLiveDataRegistration(3, viewModelVaccinationLocation);


                if (viewModelVaccinationLocation != null) {
                    // read viewModel.vaccinationLocation.getValue()
                    viewModelVaccinationLocationGetValue = viewModelVaccinationLocation.getValue();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.requirementsList
                        viewModelRequirementsList = viewModel.getRequirementsList();
                    }
                    updateLiveDataRegistration(4, viewModelRequirementsList);


                if (viewModelRequirementsList != null) {
                    // read viewModel.requirementsList.getValue()
                    viewModelRequirementsListGetValue = viewModelRequirementsList.getValue();
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.covidEligibilityDisclaimer
                        viewModelCovidEligibilityDisclaimer = viewModel.getCovidEligibilityDisclaimer();
                    }
                    updateLiveDataRegistration(6, viewModelCovidEligibilityDisclaimer);


                if (viewModelCovidEligibilityDisclaimer != null) {
                    // read viewModel.covidEligibilityDisclaimer.getValue()
                    viewModelCovidEligibilityDisclaimerGetValue = viewModelCovidEligibilityDisclaimer.getValue();
                }
            }
            if ((dirtyFlags & 0xb00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.covidEligibilityDescription
                        viewModelCovidEligibilityDescription = viewModel.getCovidEligibilityDescription();
                    }
                    updateLiveDataRegistration(8, viewModelCovidEligibilityDescription);


                if (viewModelCovidEligibilityDescription != null) {
                    // read viewModel.covidEligibilityDescription.getValue()
                    viewModelCovidEligibilityDescriptionGetValue = viewModelCovidEligibilityDescription.getValue();
                }
            }
            // The notify handler depends on no LiveData, so only a new view model or a full
            // refresh re-targets it.
            if ((dirtyFlags & 0xa00L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel::onNotifyClicked)

                        viewModelOnNotifyClickedKotlinJvmFunctionsFunction0 = (((mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mViewModelOnNotifyClickedKotlinJvmFunctionsFunction0).setValue(viewModel));
                    }
            }
        }
        boolean viewModelCurrentEligibilityStateInventoryAvailableViewModelCurrentEligibilityStateApiError = false;
        java.lang.String viewModelCurrentEligibilityStateInventoryAvailableR_string_Covid_19_Eligible_titleViewModelCurrentEligibilityStateInventoryAvailableR_string_vaccine_dashboard_title = null;
        java.lang.String covid19EligibleTitleResourcesGetStringRStringCovid19EligibleTitleHeading = null;
        if ((dirtyFlags & 0xe00L) != 0) {

                // the eligible title is shown for available inventory and for API errors
                viewModelCurrentEligibilityStateInventoryAvailableViewModelCurrentEligibilityStateApiError = ((viewModelCurrentEligibilityStateInventoryAvailable) || (viewModelCurrentEligibilityStateApiError));
            if((dirtyFlags & 0xe00L) != 0) {
                // The combined flag is true for INVENTORY_AVAILABLE or API_ERROR and false for
                // INVENTORY_NOT_AVAILABLE, any other state or a null state.
                if(viewModelCurrentEligibilityStateInventoryAvailableViewModelCurrentEligibilityStateApiError) {
                        dirtyFlags |= 0x88000L;
                }
                else {
                        dirtyFlags |= 0x44000L;
                }
            }

                // For example, INVENTORY_AVAILABLE selects covid_19_eligible_title, while
                // INVENTORY_NOT_AVAILABLE or a missing view model selects vaccine_dashboard_title.
                viewModelCurrentEligibilityStateInventoryAvailableR_string_Covid_19_Eligible_titleViewModelCurrentEligibilityStateInventoryAvailableR_string_vaccine_dashboard_title = covid19EligibleTitle.getResources().getString((viewModelCurrentEligibilityStateInventoryAvailableViewModelCurrentEligibilityStateApiError) ? (R.string.covid_19_eligible_title) : (R.string.vaccine_dashboard_title));
                // The content description is the same chosen title string with " heading"
                // appended, built separately from the text.
                covid19EligibleTitleResourcesGetStringRStringCovid19EligibleTitleHeading = (((viewModelCurrentEligibilityStateInventoryAvailableViewModelCurrentEligibilityStateApiError) ? (new StringBuilder().append(covid19EligibleTitle.getResources().getString(R.string.covid_19_eligible_title))) : (new StringBuilder().append(covid19EligibleTitle.getResources().getString(R.string.vaccine_dashboard_title)))).append(" heading")).toString();
        }
        // additionalDetails and notEligibleBtn text colors depend only on btnTextColor, so the
        // mask is bit 0x20 plus view model and refresh.
        if ((dirtyFlags & 0xa20L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.additionalDetails, viewModelBtnTextColorValueUnbox);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.notEligibleBtn, viewModelBtnTextColorValueUnbox);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.covid19EligibleTitle, viewModelCurrentEligibilityStateInventoryAvailableR_string_Covid_19_Eligible_titleViewModelCurrentEligibilityStateInventoryAvailableR_string_vaccine_dashboard_title);
            // Each group's visibility comes from a boolean computed in the 0xe00 block. With no
            // view model all are false, and the adapter receives false for every group.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupAvailableInventory, viewModelCurrentEligibilityStateInventoryAvailable);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupError, viewModelCurrentEligibilityStateInventoryAvailableViewModelCurrentEligibilityStateApiError);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupNotAvailableInventory, viewModelCurrentEligibilityStateInventoryNotAvailable);
            // The content description is only set when the build SDK level reported by the binding
            // is at least 4.
            if (getBuildSdkInt() >= 4) {

                this.covid19EligibleTitle.setContentDescription(covid19EligibleTitleResourcesGetStringRStringCovid19EligibleTitleHeading);
            }
        }
        // Only invalidateAll sets 0x800, so listeners are attached once per full refresh;
        // vaccinationLocation gets id 1, editVaccinationLocation id 2, eligibleBtn id 3 and
        // notEligibleBtn id 4.
        if ((dirtyFlags & 0x800L) != 0) {

            this.editVaccinationLocation.setOnClickListener(mCallback5);
            this.eligibleBtn.setOnClickListener(mCallback6);
            this.notEligibleBtn.setOnClickListener(mCallback7);
            this.vaccinationLocation.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVaccinationLocation, viewModelVaccinationLocationGetValue);
        }
        if ((dirtyFlags & 0xe22L) != 0) {

            // eligibleBtn's boolean argument follows the state: false only when the state is
            // API_ERROR.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setStrokeButtonColors(this.eligibleBtn, viewModelCurrentEligibilityStateNotApiError, viewModelDisabledBtnTextColorValueUnbox, viewModelBtnTextColorValueUnbox);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eligibleConfirmationTxt, viewModelCovidEligibilityDisclaimerGetValue);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // Both strings come from fixed resources; only the click handler varies, hence the
            // 0xa00 mask.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setBrandedLink(this.inventoryNotAvailableNotify, this.inventoryNotAvailableNotify.getResources().getString(R.string.inventory_not_available_notify), this.inventoryNotAvailableNotify.getResources().getString(R.string.inventory_not_available_notify_link), viewModelOnNotifyClickedKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationRequirements, viewModelCovidEligibilityDescriptionGetValue);
        }
        if ((dirtyFlags & 0xa22L) != 0) {

            // notEligibleBtn always gets true, so unlike eligibleBtn its mask omits the state bit
            // 0x400.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setStrokeButtonColors(this.notEligibleBtn, true, viewModelDisabledBtnTextColorValueUnbox, viewModelBtnTextColorValueUnbox);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setHtmlText(this.proofEligibility, viewModelCovidProofOfEligibilityTextGetValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // A null list, from a missing view model or an empty LiveData, is passed through to
            // the adapter as is.
            com.dornerel.pharmacy.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModelRequirementsListGetValue);
        }
        if ((dirtyFlags & 0xa81L) != 0) {

            // Receives a null handler whenever the view model is null, because the wrapper local
            // was never assigned.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setBrandedLink(this.stateRequirements, viewModelStateRequirementsTextGetValue, viewModelStateRequirementsLinkGetValue, viewModelOnStateRequirementsClickedKotlinJvmFunctionsFunction0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired; any id other than 1 to 4 matches no case
        // and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel viewModel = mViewModel;



                // A click before setViewModel, or after it is set to null, is ignored rather than
                // failing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.launchNextScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.launchStoreLocator();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.launchStoreLocator();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.launchNotEligibleWebPage();
                }
                break;
            }
        }
    }

    // wraps viewModel::onStateRequirementsClicked
    public static class Function0Impl implements Function0<Unit> {
        /**
         * Set by setValue on each executeBindings pass with a view model; read only when invoke
         * runs.
         */
        private com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value;

        @Override
        public Unit invoke() {
            // Dereferences value without a check. executeBindings only hands this object to an
            // adapter after setValue received a non-null view model.
            this.value.onStateRequirementsClicked();
            return null;
        }

        public Function0Impl setValue(com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no handler at all instead
            // of one that would fail.
            return value == null ? null : this;
        }
    }

    // wraps viewModel::onNotifyClicked
    public static class Function0Impl1 implements Function0<Unit> {
        private com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value;

        @Override
        public Unit invoke() {
            // Same contract as Function0Impl: value is non-null whenever an adapter holds this
            // instance.
            this.value.onNotifyClicked();
            return null;
        }

        public Function0Impl1 setValue(com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel value) {
            this.value = value;
            // Stores even a null value but then returns null, so executeBindings' local stays
            // empty for a missing view model.
            return value == null ? null : this;
        }
    }
}
