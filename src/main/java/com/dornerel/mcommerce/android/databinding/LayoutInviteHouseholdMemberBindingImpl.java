/*
 * Connects the invite-household-member layout to an InviteHouseholdMemberUiModel. The constructor
 * finds the views once. Setters and observable callbacks then set bits in mDirtyFlags, and
 * executeBindings uses those bits to push only the changed values into the views. Seven
 * ObservableFields of the ui model are registered as local fields 0 to 6, and a change in any one
 * marks its own bit, so only the view calls that depend on it run again. Bit 0x200 is the
 * full-refresh bit, and only that bit applies the feature-flag-dependent button visibility, email
 * input type, accessibility handling and info message. The dirty bits are always read and written
 * while holding this object's lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.BannerUtils;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Concrete binding for views and for mUiModel/mViewModel, which it takes from
 * LayoutInviteHouseholdMemberBinding; this class adds the dirty-bit tracking and the view updates.
 */
public class LayoutInviteHouseholdMemberBindingImpl extends LayoutInviteHouseholdMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only clName is found by id; mapBindings stores it in slot 6, which the private
        // constructor passes to the superclass as the ConstraintLayout.
        sViewsWithIds.put(R.id.clName, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutInviteHouseholdMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root in slot 0, the tagged views in slots 1 to 5 and clName in slot
        // 6; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInviteHouseholdMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots and matches local field ids 0 to 7 in onFieldChange;
        // the slot indices cast below must stay in step with the view order that mapBindings
        // produces.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[3]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[1]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to find this view.
        this.btnHouseholdBottomSheetSendInvite.setTag(null);
        this.etHouseholdEmailOrPhone.setTag(null);
        this.etHouseholdFirstName.setTag(null);
        this.etHouseholdLastName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddHouseholdMemberInfoMessage.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no ui model value reaches the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, so any pending bits collapse into the full-refresh bit
                // 0x200, which every block in executeBindings tests; during construction this also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 and 1888 are the ids this binding uses for uiModel and viewModel; any other id
        // returns false, which tells the caller the variable is not part of this layout. A value
        // of the wrong type throws ClassCastException from the cast.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x100 is in every mask that executeBindings tests for model data, so a new ui
            // model makes it reread all fields and re-register all seven observables.
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding's uiModel property hear about the replacement.
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration;
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                // Cases 0 to 6 match slots 0 to 6 registered in executeBindings, and each handler
                // sets the bit listed in the flag mapping below.
                return onChangeUiModelSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUiModelIsFirstNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUiModelLastNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUiModelIsLastNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUiModelEmailOrPhoneError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUiModelIsEmailOrPhoneErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeUiModelFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelSaveButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> UiModelSaveButtonEnabled, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelIsFirstNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsFirstNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelLastNameError(androidx.databinding.ObservableField<java.lang.String> UiModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelIsLastNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsLastNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelEmailOrPhoneError(androidx.databinding.ObservableField<java.lang.String> UiModelEmailOrPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelIsEmailOrPhoneErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsEmailOrPhoneErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelFirstNameError(androidx.databinding.ObservableField<java.lang.String> UiModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing while holding the lock means a change that arrives while the
            // views are being updated sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setUiModel call during this pass cannot swap the model
        // partway through.
        com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel uiModel = mUiModel;
        java.lang.String uiModelLastNameErrorGet = null;
        java.lang.String uiModelEmailOrPhone = null;
        java.lang.String uiModelFirstName = null;
        java.lang.String uiModelLastName = null;
        boolean uiModelIsLastNameErrorShownGet = false;
        java.lang.String uiModelEmailOrPhoneErrorGet = null;
        boolean uiModelSaveButtonEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsFirstNameErrorShown = null;
        // These defaults of null, false and 0 are what reach the views when uiModel or one of its
        // observables is null.
        int uiModelMaxLastNameLength = 0;
        boolean uiModelIsFirstNameErrorShownGet = false;
        androidx.databinding.ObservableField<java.lang.String> uiModelFirstNameError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelSaveButtonEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsLastNameErrorShown = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelLastNameError = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelEmailOrPhoneError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsEmailOrPhoneErrorShown = null;
        int uiModelMaxFirstNameLength = 0;
        boolean uiModelIsEmailOrPhoneErrorShownGet = false;
        java.lang.String uiModelFirstNameError1 = null;

        // 0x37f covers bits 0 to 6, 8 and 9 but not the viewModel bit 0x80, so that bit alone
        // causes no reads here.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each mask joins one observable bit with 0x100 and 0x200. Example: if only
            // saveButtonEnabled fires, dirtyFlags is 0x1, so 0x1 & 0x301 is nonzero and this block
            // runs, while the 0x300 block below is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.saveButtonEnabled
                        uiModelSaveButtonEnabled = uiModel.getSaveButtonEnabled();
                    }
                    // Re-registering slot 0 moves the listener onto the current ObservableField;
                    // with a null ui model, null is registered and the old listener is dropped.
                    updateRegistration(0, uiModelSaveButtonEnabled);


                    // read uiModel.saveButtonEnabled.get()
                    uiModelSaveButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelSaveButtonEnabled != null ? uiModelSaveButtonEnabled.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.isFirstNameErrorShown
                        uiModelIsFirstNameErrorShown = uiModel.isFirstNameErrorShown();
                    }
                    updateRegistration(1, uiModelIsFirstNameErrorShown);


                    // read uiModel.isFirstNameErrorShown.get()
                    uiModelIsFirstNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsFirstNameErrorShown != null ? uiModelIsFirstNameErrorShown.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.lastNameError
                        uiModelLastNameError = uiModel.getLastNameError();
                    }
                    updateRegistration(2, uiModelLastNameError);


                    // If the observable is null, the error text stays null and is passed to
                    // setUmaErrorMessage unchanged.
                    if (uiModelLastNameError != null) {
                        // read uiModel.lastNameError.get()
                        uiModelLastNameErrorGet = uiModelLastNameError.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.isLastNameErrorShown
                        uiModelIsLastNameErrorShown = uiModel.isLastNameErrorShown();
                    }
                    updateRegistration(3, uiModelIsLastNameErrorShown);


                    // read uiModel.isLastNameErrorShown.get()
                    uiModelIsLastNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsLastNameErrorShown != null ? uiModelIsLastNameErrorShown.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.emailOrPhoneError
                        uiModelEmailOrPhoneError = uiModel.getEmailOrPhoneError();
                    }
                    updateRegistration(4, uiModelEmailOrPhoneError);


                    if (uiModelEmailOrPhoneError != null) {
                        // read uiModel.emailOrPhoneError.get()
                        uiModelEmailOrPhoneErrorGet = uiModelEmailOrPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.isEmailOrPhoneErrorShown
                        uiModelIsEmailOrPhoneErrorShown = uiModel.isEmailOrPhoneErrorShown();
                    }
                    updateRegistration(5, uiModelIsEmailOrPhoneErrorShown);


                    // read uiModel.isEmailOrPhoneErrorShown.get()
                    uiModelIsEmailOrPhoneErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsEmailOrPhoneErrorShown != null ? uiModelIsEmailOrPhoneErrorShown.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.firstNameError
                        uiModelFirstNameError = uiModel.getFirstNameError();
                    }
                    updateRegistration(6, uiModelFirstNameError);


                    if (uiModelFirstNameError != null) {
                        // read uiModel.firstNameError.get()
                        uiModelFirstNameError1 = uiModelFirstNameError.get();
                    }
            }
            // These plain properties are read only when the ui model is replaced or on a full
            // refresh; changing them on the same model leaves the views stale until setUiModel or
            // invalidateAll runs again.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.emailOrPhone
                        uiModelEmailOrPhone = uiModel.getEmailOrPhone();
                        // read uiModel.firstName
                        uiModelFirstName = uiModel.getFirstName();
                        // read uiModel.maxLastNameLength
                        uiModelMaxLastNameLength = uiModel.getMaxLastNameLength();
                        // read uiModel.lastName
                        uiModelLastName = uiModel.getLastName();
                        // read uiModel.maxFirstNameLength
                        uiModelMaxFirstNameLength = uiModel.getMaxFirstNameLength();
                    }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if(UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }
        // Runs only when the full-refresh bit is set, so the feature flag is read at the first
        // bind and after each invalidateAll; if the flag changes in between, these views keep
        // their old state.
        if ((dirtyFlags & 0x200L) != 0) {

                // The send-invite button is visible only when the enhancement flag is off; when
                // the flag is on it is GONE and takes no space.
                if(!UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                    this.btnHouseholdBottomSheetSendInvite.setVisibility(android.view.View.VISIBLE);
                } else {
                    this.btnHouseholdBottomSheetSendInvite.setVisibility(android.view.View.GONE);
                }
               // The email/phone field always gets the email-address input variation, whatever the
               // flag says.
               com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaInputType(this.etHouseholdEmailOrPhone, android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                this.etHouseholdEmailOrPhone.setErrorAccessibilityHandled(true);
                this.etHouseholdFirstName.setErrorAccessibilityHandled(true);
                this.etHouseholdLastName.setErrorAccessibilityHandled(true);
                // With the flag on, the redesign message is filled through String.format with the
                // banner name that BannerUtils formats; with the flag off, the older message is
                // shown as written.
                if(UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddHouseholdMemberInfoMessage,
                            String.format(this.tvAddHouseholdMemberInfoMessage.getResources().getString(R.string.add_household_member_redesign_info_message), BannerUtils.getBannerInProperFormat(BannerUtils.getBannerName())));
                } else {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddHouseholdMemberInfoMessage, this.tvAddHouseholdMemberInfoMessage.getResources().getString(R.string.add_household_member_info_message));
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // safeUnbox has already turned a missing or null field into false, so the button
                // is disabled whenever the ui model or its field is null.
                this.btnHouseholdBottomSheetSendInvite.setEnabled(uiModelSaveButtonEnabledGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // With a null ui model, these adapters receive null text and a maximum length of
                // 0.
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etHouseholdEmailOrPhone, uiModelEmailOrPhone);
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setMaxLength(this.etHouseholdFirstName, uiModelMaxFirstNameLength);
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etHouseholdFirstName, uiModelFirstName);
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etHouseholdLastName, uiModelLastName);
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setMaxLength(this.etHouseholdLastName, uiModelMaxLastNameLength);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                // Each field's error message and its shown state have separate bits, so the text
                // can change without the shown state being sent again, and the reverse.
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.etHouseholdEmailOrPhone, uiModelEmailOrPhoneErrorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.etHouseholdEmailOrPhone, uiModelIsEmailOrPhoneErrorShownGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.etHouseholdFirstName, uiModelFirstNameError1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.etHouseholdFirstName, uiModelIsFirstNameErrorShownGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.etHouseholdLastName, uiModelLastNameErrorGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.etHouseholdLastName, uiModelIsLastNameErrorShownGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.saveButtonEnabled
        flag 1 (0x2L): uiModel.isFirstNameErrorShown
        flag 2 (0x4L): uiModel.lastNameError
        flag 3 (0x8L): uiModel.isLastNameErrorShown
        flag 4 (0x10L): uiModel.emailOrPhoneError
        flag 5 (0x20L): uiModel.isEmailOrPhoneErrorShown
        flag 6 (0x40L): uiModel.firstNameError
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): uiModel
        flag 9 (0x200L): null
    flag mapping end*/
}
