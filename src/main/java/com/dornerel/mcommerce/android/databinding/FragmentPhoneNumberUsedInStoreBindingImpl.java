/*
 * Keeps the views of the phone-number-used-in-store layout in step with a
 * PhoneNumberUsedInStoreViewModel. The view model is watched in slot 5. Each of its
 * ObservableFields is watched in its own slot from 0 to 7. A change in any slot sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits and
 * clears them. It re-reads only the values whose bits are set and pushes them to the seven bound
 * views. The 0x8000 bit, set by invalidateAll, is part of every top-level mask, so it forces a
 * full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binds one view model variable to seven views, with a single long bitmask recording which values
 * must be pushed again. All access to mDirtyFlags is inside synchronized(this), so changes on
 * other threads and a rebind pass do not lose bits.
 */
@SuppressWarnings("unchecked")
public class FragmentPhoneNumberUsedInStoreBindingImpl extends FragmentPhoneNumberUsedInStoreBinding {

    /**
     * Both tables are null, so this layout has no included layouts and no extra views with ids.
     * mapBindings finds all seven views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentPhoneNumberUsedInStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a seven-element array, one slot per
        // tagged view. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneNumberUsedInStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can register, matching slots 0 to 7
        // in onFieldChange. Index 0 is the root ConstraintLayout. Indices 1 to 6 are the child
        // views in the order the parent constructor expects.
        super(bindingComponent, root, 8
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags that mapBindings used to find the views are cleared, so they don't remain as
        // view tags.
        this.edittextStoreMobile.setTag(null);
        this.phoneEmailCompletePointsText.setTag(null);
        this.rootLayout.setTag(null);
        this.storeMobileDescriptionWithBannerName.setTag(null);
        this.storeMobileProgressBar.setTag(null);
        this.storeMobileSaveButton.setTag(null);
        this.storeMobileVerificationStatus.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the root
        // view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first executeBindings pass sees all
        // views and pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Any pending bits are replaced by the catch-all 0x8000
                // bit, which every top-level mask in executeBindings contains, so nothing is
                // skipped.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set. No child bindings need checking, because this
            // layout has no includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can tell the variable was
     * not accepted. A value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888: viewModel
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters. The view model is registered for property callbacks first. Then the field
     * is stored, and bit 0x20 marks every view-model-gated block as stale. Observers of this
     * binding are told of the new value, and last a rebind is scheduled.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel ViewModel) {
        // Registering slot 5 routes property changes of the view model to onChangeViewModel.
        // Passing null removes the listener from the previous view model.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. A true result tells the base
     * class that a dirty bit was set and a rebind is needed. An unknown slot returns false and
     * changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobileEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelIsProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsErrorShown1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports fieldId 0 when its value is set. So only that id sets bit 0x1,
     * which re-reads the text and calls setValue on the edit text.
     */
    private boolean onChangeViewModelMobileEditText(androidx.databinding.ObservableField<java.lang.String> ViewModelMobileEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates only the save button's enabled state.
     */
    private boolean onChangeViewModelSaveButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates only setShowStatus on the edit text.
     */
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates only setErrorMessage on the edit text.
     */
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches isErrorShown and feeds setShowErrorIcon through bit 0x10. Slot 7 watches the
     * same property separately and feeds setShowError through bit 0x80.
     */
    private boolean onChangeViewModelIsErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Plain view model properties have no ObservableField. Their changes arrive here as property
     * ids, and each id maps to its own bit from 0x100 to 0x4000, so only the affected view is
     * reset. For example, a change with id 1637 sets 0x4000, which matches only the 0xc020 block,
     * so only the save button text and content description are refreshed. fieldId 0 marks the
     * whole view model as changed.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.pointsAllocationStatusText
        else if (fieldId == 1195) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // viewModel.showPointsAllocation
        else if (fieldId == 1584) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // viewModel.bannerTextDescription
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // viewModel.bannerTextDescriptionGravity
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // viewModel.formEditTextLabel
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // viewModel.emailOrPhoneVerified
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // viewModel.showVerifyNow
        else if (fieldId == 1637) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives three outputs: the edit text's editable state, the progress bar's visibility
     * and the save button's visibility.
     */
    private boolean onChangeViewModelIsProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorShown1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * A rebind pass. It copies the dirty bits, reads only the values those bits cover, and then
     * applies them to the views in a second phase. If the view model is null, every read is
     * skipped and the defaults are pushed: null text, false booleans and a gravity or max length
     * of 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated sets new bits and triggers another pass instead of being cleared by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmailFactorVerificationEnabledViewModelMaxLengthForEmailEditTextViewModelMaxLengthForPhoneEditText = 0;
        com.dornerel.mcommerce.android.viewmodel.PhoneNumberUsedInStoreViewModel viewModel = mViewModel;
        java.lang.String viewModelMobileEditTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsProgressBarShown = null;
        java.lang.Boolean viewModelIsProgressBarShownGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGet = false;
        int viewModelIsProgressBarShownGetViewGoneViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabledGet = false;
        java.lang.Boolean viewModelSaveButtonEnabledGet = null;
        boolean viewModelEmailFactorVerificationEnabled = false;
        int viewModelEmailFactorVerificationEnabled32 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSaveButtonEnabled = null;
        int viewModelMaxLengthForEmailEditText = 0;
        java.lang.String viewModelBannerTextDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStatus = null;
        java.lang.Boolean viewModelStatusGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsErrorShown1 = null;
        java.lang.Boolean viewModelIsErrorShown1Get = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShown1Get = false;
        java.lang.String viewModelPointsAllocationStatusText = null;
        java.lang.String viewModelShowVerifyNowViewStoreMobileSaveButtonGetResourcesGetStringRString$verify_nowViewStoreMobileSaveButtonGetResourcesGetStringRString$save = null;
        boolean viewModelShowPointsAllocation = false;
        int viewModelShowPointsAllocationViewVISIBLEViewGone = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsErrorShown = null;
        java.lang.Boolean viewModelIsErrorShownGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShownGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGetBooleanFalseBooleanTrue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobileEditText = null;
        java.lang.String viewModelFormEditTextLabel = null;
        int viewModelBannerTextDescriptionGravity = 0;
        int viewModelMaxLengthForPhoneEditText = 0;
        boolean viewModelShowVerifyNow = false;
        boolean viewModelEmailOrPhoneVerified = false;
        int viewModelEmailOrPhoneVerifiedViewVISIBLEViewGone = 0;

        // This mask covers bits 0 to 15, the observed sources. Bits 16 and above are set only
        // inside this block, as results of the reads.
        if ((dirtyFlags & 0xffffL) != 0) {


            if ((dirtyFlags & 0x8021L) != 0) {

                    // Each ObservableField is fetched from the view model again, because the view
                    // model may have been replaced since the last pass.
                    if (viewModel != null) {
                        // read viewModel.mobileEditText
                        viewModelMobileEditText = viewModel.getMobileEditText();
                    }
                // Re-points slot 0 at the current field object. The listener moves to a new
                // instance, or is removed when the field is null.
                updateRegistration(0, viewModelMobileEditText);


                if (viewModelMobileEditText != null) {
                    // read viewModel.mobileEditText.get()
                    viewModelMobileEditTextGet = viewModelMobileEditText.get();
                }
            }
            if ((dirtyFlags & 0x8022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonEnabled
                        viewModelSaveButtonEnabled = viewModel.getSaveButtonEnabled();
                    }
                updateRegistration(1, viewModelSaveButtonEnabled);


                // safeUnbox below turns a null Boolean into false, so a missing field or an unset
                // value disables the save button.
                if (viewModelSaveButtonEnabled != null) {
                    // read viewModel.saveButtonEnabled.get()
                    viewModelSaveButtonEnabledGet = viewModelSaveButtonEnabled.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveButtonEnabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveButtonEnabledGet);
            }
            if ((dirtyFlags & 0x8024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                updateRegistration(2, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGet);
            }
            if ((dirtyFlags & 0x8028L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                updateRegistration(3, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x8030L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorShown
                        viewModelIsErrorShown = viewModel.isErrorShown();
                    }
                updateRegistration(4, viewModelIsErrorShown);


                if (viewModelIsErrorShown != null) {
                    // read viewModel.isErrorShown.get()
                    viewModelIsErrorShownGet = viewModelIsErrorShown.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isErrorShown.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorShownGet);
            }
            // Example: when isProgressBarShown is true, the negated value is false, so the edit
            // text becomes non-editable and the save button gets View.GONE. The progress bar
            // itself receives the raw Boolean through CustomBindingAdapters.setVisibility.
            if ((dirtyFlags & 0x8060L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressBarShown
                        viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                    }
                updateRegistration(6, viewModelIsProgressBarShown);


                if (viewModelIsProgressBarShown != null) {
                    // read viewModel.isProgressBarShown.get()
                    viewModelIsProgressBarShownGet = viewModelIsProgressBarShown.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProgressBarShown.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProgressBarShownGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProgressBarShown.get()).Boolean.FALSE?.Boolean.TRUE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGetBooleanFalseBooleanTrue = androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGet?Boolean.FALSE:Boolean.TRUE;
                // Records the outcome in bits 24 and 25. 0x2000000 is set when the negated value
                // is true, meaning the bar is not shown, and 0x1000000 is set otherwise, as the
                // flag mapping lists.
                if((dirtyFlags & 0x8060L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGetBooleanFalseBooleanTrue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProgressBarShown.get())? android.view.View.GONE : android.view.View.VISIBLE
                viewModelIsProgressBarShownGetViewGoneViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGet? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // This is a second read of isErrorShown through slot 7, kept apart from slot 4. Each
            // slot has its own dirty bit and feeds a different setter.
            if ((dirtyFlags & 0x80a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorShown
                        viewModelIsErrorShown1 = viewModel.isErrorShown();
                    }
                updateRegistration(7, viewModelIsErrorShown1);


                if (viewModelIsErrorShown1 != null) {
                    // read viewModel.isErrorShown.get()
                    viewModelIsErrorShown1Get = viewModelIsErrorShown1.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isErrorShown.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShown1Get = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorShown1Get);
            }
            // These properties are read directly from the view model with no registration. They
            // update only when the view model changes as a whole, or when it reports one of the
            // property ids handled in onChangeViewModel.
            if ((dirtyFlags & 0x8120L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsAllocationStatusText
                        viewModelPointsAllocationStatusText = viewModel.getPointsAllocationStatusText();
                    }
            }
            if ((dirtyFlags & 0x8220L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPointsAllocation
                        viewModelShowPointsAllocation = viewModel.getShowPointsAllocation();
                    }
                // Bit 0x20000 records a true value and 0x10000 a false one. The visibility itself
                // comes from the ternary below: true gives VISIBLE, false gives GONE.
                if((dirtyFlags & 0x8220L) != 0) {
                    if(viewModelShowPointsAllocation) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.showPointsAllocation ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelShowPointsAllocationViewVISIBLEViewGone = viewModelShowPointsAllocation ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x8420L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerTextDescription
                        viewModelBannerTextDescription = viewModel.getBannerTextDescription();
                    }
            }
            if ((dirtyFlags & 0x8820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerTextDescriptionGravity
                        viewModelBannerTextDescriptionGravity = viewModel.getBannerTextDescriptionGravity();
                    }
            }
            if ((dirtyFlags & 0x9020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formEditTextLabel
                        viewModelFormEditTextLabel = viewModel.getFormEditTextLabel();
                    }
            }
            // Example: emailOrPhoneVerified true sets 0x200000 and gives the verification status
            // view VISIBLE. False sets 0x100000 and gives it GONE.
            if ((dirtyFlags & 0xa020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailOrPhoneVerified
                        viewModelEmailOrPhoneVerified = viewModel.getEmailOrPhoneVerified();
                    }
                if((dirtyFlags & 0xa020L) != 0) {
                    if(viewModelEmailOrPhoneVerified) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read viewModel.emailOrPhoneVerified ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelEmailOrPhoneVerifiedViewVISIBLEViewGone = viewModelEmailOrPhoneVerified ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVerifyNow
                        viewModelShowVerifyNow = viewModel.getShowVerifyNow();
                    }
                // Bits 0x8000000 and 0x4000000 record which label was chosen. The text is looked
                // up from the save button's own resources, so the current configuration's strings
                // are used.
                if((dirtyFlags & 0xc020L) != 0) {
                    if(viewModelShowVerifyNow) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                // read viewModel.showVerifyNow ? @string/verify_now : @string/save
                viewModelShowVerifyNowViewStoreMobileSaveButtonGetResourcesGetStringRString$verify_nowViewStoreMobileSaveButtonGetResourcesGetStringRString$save = viewModelShowVerifyNow ? storeMobileSaveButton.getResources().getString(R.string.verify_now) : storeMobileSaveButton.getResources().getString(R.string.save);
            }
            // emailFactorVerificationEnabled has no bit of its own. It is re-read only when the
            // view model is set or changes as a whole, or on invalidateAll.
            if ((dirtyFlags & 0x8020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailFactorVerificationEnabled
                        viewModelEmailFactorVerificationEnabled = viewModel.isEmailFactorVerificationEnabled();
                    }
                // Example: when true, 0x880000 sets bits 19 and 23, so the block at 501 reads the
                // email max length. When false, 0x440000 sets bits 18 and 22, so the block at 508
                // reads the phone max length. Only the branch taken is read.
                if((dirtyFlags & 0x8020L) != 0) {
                    if(viewModelEmailFactorVerificationEnabled) {
                            dirtyFlags |= 0x880000L;
                    }
                    else {
                            dirtyFlags |= 0x440000L;
                    }
                }
                // read viewModel.emailFactorVerificationEnabled ? 32 : 3
                viewModelEmailFactorVerificationEnabled32 = viewModelEmailFactorVerificationEnabled ? 32 : 3;
            }
        }

        // This check sits outside the 0xffff block because bit 23 exists only after the block at
        // 488 has set it in this same pass.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMaxLengthForEmailEditText()
                    viewModelMaxLengthForEmailEditText = viewModel.getMaxLengthForEmailEditText();
                }
        }
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMaxLengthForPhoneEditText()
                    viewModelMaxLengthForPhoneEditText = viewModel.getMaxLengthForPhoneEditText();
                }
        }

        // Combines the branch result. The max length that was not read keeps its default of 0 and
        // is ignored here.
        if ((dirtyFlags & 0x8020L) != 0) {
                // read viewModel.emailFactorVerificationEnabled ? viewModel.getMaxLengthForEmailEditText() : viewModel.getMaxLengthForPhoneEditText()
                viewModelEmailFactorVerificationEnabledViewModelMaxLengthForEmailEditTextViewModelMaxLengthForPhoneEditText = viewModelEmailFactorVerificationEnabled ? viewModelMaxLengthForEmailEditText : viewModelMaxLengthForPhoneEditText;
        }
        // Input type and max length are applied together, so the edit text always gets both values
        // from the same flag.
        if ((dirtyFlags & 0x8020L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setInputType(this.edittextStoreMobile, viewModelEmailFactorVerificationEnabled32);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.edittextStoreMobile, viewModelEmailFactorVerificationEnabledViewModelMaxLengthForEmailEditTextViewModelMaxLengthForPhoneEditText);
        }
        // One label value serves as the edit text's content description, hint and label name, so
        // the three never differ.
        if ((dirtyFlags & 0x9020L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setContentDescription(this.edittextStoreMobile, viewModelFormEditTextLabel);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setHint(this.edittextStoreMobile, viewModelFormEditTextLabel);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLabelName(this.edittextStoreMobile, viewModelFormEditTextLabel);
        }
        if ((dirtyFlags & 0x8028L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.edittextStoreMobile, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x8060L) != 0) {

            // Editability is the inverse of the progress state, so the field is locked while the
            // progress bar shows.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setIsEditable(this.edittextStoreMobile, androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressBarShownGetBooleanFalseBooleanTrue);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.storeMobileProgressBar, viewModelIsProgressBarShownGet);
            this.storeMobileSaveButton.setVisibility(viewModelIsProgressBarShownGetViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x80a0L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.edittextStoreMobile, androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShown1Get);
        }
        if ((dirtyFlags & 0x8030L) != 0) {

            this.edittextStoreMobile.setShowErrorIcon(androidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShownGet);
        }
        if ((dirtyFlags & 0x8024L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.edittextStoreMobile, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.edittextStoreMobile, viewModelMobileEditTextGet);
        }
        // The points text is set both as the displayed text and as the content description. The
        // description is applied only when getBuildSdkInt() is at least 4.
        if ((dirtyFlags & 0x8120L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.phoneEmailCompletePointsText.setContentDescription(viewModelPointsAllocationStatusText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEmailCompletePointsText, viewModelPointsAllocationStatusText);
        }
        if ((dirtyFlags & 0x8220L) != 0) {

            this.phoneEmailCompletePointsText.setVisibility(viewModelShowPointsAllocationViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x8420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeMobileDescriptionWithBannerName, viewModelBannerTextDescription);
        }
        if ((dirtyFlags & 0x8820L) != 0) {

            this.storeMobileDescriptionWithBannerName.setGravity(viewModelBannerTextDescriptionGravity);
        }
        // Example: showVerifyNow true makes the button show and describe R.string.verify_now.
        // False gives R.string.save.
        if ((dirtyFlags & 0xc020L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.storeMobileSaveButton.setContentDescription(viewModelShowVerifyNowViewStoreMobileSaveButtonGetResourcesGetStringRString$verify_nowViewStoreMobileSaveButtonGetResourcesGetStringRString$save);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeMobileSaveButton, viewModelShowVerifyNowViewStoreMobileSaveButtonGetResourcesGetStringRString$verify_nowViewStoreMobileSaveButtonGetResourcesGetStringRString$save);
        }
        // Enabled state comes from saveButtonEnabled after safeUnbox, so null disables the button.
        if ((dirtyFlags & 0x8022L) != 0) {

            this.storeMobileSaveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabledGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {

            this.storeMobileVerificationStatus.setVisibility(viewModelEmailOrPhoneVerifiedViewVISIBLEViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobileEditText
        flag 1 (0x2L): viewModel.saveButtonEnabled
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.isErrorShown
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.isProgressBarShown
        flag 7 (0x80L): viewModel.isErrorShown
        flag 8 (0x100L): viewModel.pointsAllocationStatusText
        flag 9 (0x200L): viewModel.showPointsAllocation
        flag 10 (0x400L): viewModel.bannerTextDescription
        flag 11 (0x800L): viewModel.bannerTextDescriptionGravity
        flag 12 (0x1000L): viewModel.formEditTextLabel
        flag 13 (0x2000L): viewModel.emailOrPhoneVerified
        flag 14 (0x4000L): viewModel.showVerifyNow
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.showPointsAllocation is false
        flag 17 (0x20000L): viewModel.showPointsAllocation is true
        flag 18 (0x40000L): viewModel.emailFactorVerificationEnabled is false
        flag 19 (0x80000L): viewModel.emailFactorVerificationEnabled is true
        flag 20 (0x100000L): viewModel.emailOrPhoneVerified is false
        flag 21 (0x200000L): viewModel.emailOrPhoneVerified is true
        flag 22 (0x400000L): viewModel.getMaxLengthForPhoneEditText()
        flag 23 (0x800000L): viewModel.getMaxLengthForEmailEditText()
        flag 24 (0x1000000L): viewModel.isProgressBarShown is true
        flag 25 (0x2000000L): viewModel.isProgressBarShown is false
        flag 26 (0x4000000L): viewModel.showVerifyNow is false
        flag 27 (0x8000000L): viewModel.showVerifyNow is true
    flag mapping end*/
}
