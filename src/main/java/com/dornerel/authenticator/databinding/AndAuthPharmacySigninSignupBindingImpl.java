/*
 * Binds the pharmacy sign-in/sign-up screen to a SignInSignUpCustomerIdentityViewModel and a
 * SignInSignUpCustomerIdentityFragment. The screen is a ScrollView with email and phone
 * UMAEditText fields, a switch, a progress dialog and alert views. The view model is observed as
 * local field 0. Each property change reaches onFieldChange, which sets one bit in mDirtyFlags and
 * schedules a rebind; executeBindings later clears those bits and pushes only the affected values
 * into the views. Edits flow back through three InverseBindingListeners that write the email text,
 * phone text and switch state into the view model, and three click callbacks forward taps to the
 * fragment. Every access to mDirtyFlags is synchronized on this.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

/**
 * Implements OnClickListener.Listener so that the three OnClickListener instances created in the
 * constructor, each carrying a source id, all route back into _internalCallbackOnClick.
 */
public class AndAuthPharmacySigninSignupBindingImpl extends AndAuthPharmacySigninSignupBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to binding-array slots for views that have an id but no bound expression.
        // Slots 9 to 11 follow slots 0 to 8, which hold the bound views, giving 12 slots in all;
        // that matches the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_hello, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.tvOtpPrivacyPolicyFinancialIncentives, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener editTextEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mfaEmail
            // is viewModel.setMfaEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(editTextEmail);
            // localize variables for thread safety
            // viewModel
            com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Reads the field's current text through the custom adapter and stores it in mfaEmail.
            // If no view model is bound yet, the edit is simply dropped, because there is nowhere
            // to store it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setMfaEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern as the email listener, copying the phone field's text into
     * phoneNumber, or dropping it when no view model is bound.
     */
    private androidx.databinding.InverseBindingListener editTextPhonevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            // is viewModel.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(editTextPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the switch's checked state into enableEmailFlow, the value from which executeBindings
     * derives the label text and which of the two input fields is visible.
     */
    private androidx.databinding.InverseBindingListener switchCompatandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableEmailFlow
            // is viewModel.setEnableEmailFlow((boolean) callbackArg_0)
            boolean callbackArg_0 = switchCompat.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEnableEmailFlow(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root view and collects 12 views into an array, using the layout's
     * binding tags and sViewsWithIds to decide each view's slot. It then hands that array to the
     * private constructor.
     */
    public AndAuthPharmacySigninSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AndAuthPharmacySigninSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Passes 1 as the local field count, which reserves observable slot 0 for the view model,
        // then passes the views in the order the base class expects. Slot 0 is the root
        // ScrollView, which is kept only in this class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAEditText) bindings[4]
            , (com.dornerel.coreui.customviews.UMAEditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            , (com.dornerel.coreui.customviews.UMASwitch) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the mapping step used to locate bound views, now that the views are held
        // in fields.
        this.authMobileEmailText.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPhone.setTag(null);
        this.imgAlert.setTag(null);
        this.imgBackBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.switchCompat.setTag(null);
        this.textDeactivateAccount.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // These source ids are what _internalCallbackOnClick switches on. As wired in
        // executeBindings, 1 is the back button, 2 is the email field and 3 is the phone field.
        mCallback19 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first bind, so every view is filled and
        // every listener is attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them. 0x2000 belongs to no property, yet
                // every block in executeBindings that updates a view tests a mask containing it,
                // so a full invalidate refreshes every view. The listener-attaching block tests
                // 0x2000 alone.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between any setter or property change and the next executeBindings, which
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id of a layout variable. Ids this layout does not declare return
        // false, so the caller can tell the value was not applied. A value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.customeridentity.ui.SignInSignUpCustomerIdentityFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.customeridentity.ui.SignInSignUpCustomerIdentityFragment Fragment) {
        // The fragment is not observed; bit 0x2 only schedules a rebind. The 0x3ffd mask in
        // executeBindings excludes it, and the click callbacks read mFragment at tap time, so a
        // new fragment takes effect on the next tap.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel ViewModel) {
        // Moves the observer for local field 0 from the old view model to the new one, so later
        // property notifications reach onFieldChange. Bit 0x1 is in every property mask, so
        // replacing the view model makes executeBindings re-read all of its values.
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
        // Local field 0 is the only observed field; any other id falls through and returns false,
        // which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view-model property id to its own dirty bit, from 0x4 for enableEmailFlow up to
     * 0x1000 for customerErrorShown. BR._all, sent when the whole object reports a change, sets
     * 0x1, the same bit as replacing the view model. Unknown property ids return false and leave
     * the flags untouched.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enableEmailFlow) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mfaEmail) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.emailSubmitButtonEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.phoneSubmitButtonEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.customerErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags in one locked step. A change that arrives while this
        // method runs then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEnableEmailFlowViewInvisibleViewVisible = 0;
        // localize variables for thread safety
        // viewModel
        com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel viewModel = mViewModel;
        // viewModel.getMfaEmail()
        java.lang.String viewModelMfaEmail = null;
        // viewModel.getPhoneNumber()
        java.lang.String viewModelPhoneNumber = null;
        // viewModel.getEmailErrorMessage()
        java.lang.String viewModelEmailErrorMessage = null;
        // viewModel.isEmailErrorShown()
        boolean viewModelEmailErrorShown = false;
        // viewModel.getPhoneErrorMessage()
        java.lang.String viewModelPhoneErrorMessage = null;
        // viewModel.isProgressBarShown()
        boolean viewModelProgressBarShown = false;
        // !viewModel.isProgressBarShown()
        boolean notViewModelProgressBarShown = false;
        // viewModel.isPhoneErrorShown()
        boolean viewModelPhoneErrorShown = false;
        // viewModel.isCustomerErrorShown()
        boolean viewModelCustomerErrorShown = false;
        // viewModel.isPhoneSubmitButtonEnable()
        boolean viewModelPhoneSubmitButtonEnable = false;
        // viewModel.isEmailSubmitButtonEnable()
        boolean viewModelEmailSubmitButtonEnable = false;
        // viewModel.getEnableEmailFlow()
        boolean viewModelEnableEmailFlow = false;
        java.lang.String viewModelEnableEmailFlowTextViewAndroidStringAuthPharmacySignupEmailTextViewAndroidStringAuthPharmacySignupMobile = null;
        // !viewModel.getEnableEmailFlow()
        boolean viewModelEnableEmailFlowBooleanFalse = false;
        // viewModel.getEnableEmailFlow() ? !viewModel.isProgressBarShown() : false
        boolean viewModelEnableEmailFlowNotViewModelProgressBarShown = false;
        // !viewModel.getEnableEmailFlow() ? !viewModel.isProgressBarShown() : false
        boolean viewModelEnableEmailFlowBooleanFalseNotViewModelProgressBarShown = false;
        // Holds the phone field's visibility, computed below only from enableEmailFlow and
        // progressBarShown.
        int viewModelEnableEmailFlowViewVisibleViewInvisibleViewModelPhoneErrorShownViewVisible = 0;

        // 0x3ffd covers every stored bit except 0x2, so a change to the fragment alone skips all
        // reads and leaves every view as it was.
        if ((dirtyFlags & 0x3ffdL) != 0) {

            // Each read is gated on its own property bit plus 0x1 (view model replaced) and 0x2000
            // (full refresh). For example, 0x2011 is 0x2000 | 0x10 for progressBarShown | 0x1. A
            // null view model leaves the default values declared above.
            if ((dirtyFlags & 0x2011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressBarShown
                        viewModelProgressBarShown = viewModel.isProgressBarShown();
                    }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneErrorShown
                        viewModelPhoneErrorShown = viewModel.isPhoneErrorShown();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailSubmitButtonEnable
                        viewModelEmailSubmitButtonEnable = viewModel.isEmailSubmitButtonEnable();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneSubmitButtonEnable
                        viewModelPhoneSubmitButtonEnable = viewModel.isPhoneSubmitButtonEnable();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mfaEmail
                        viewModelMfaEmail = viewModel.getMfaEmail();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailErrorMessage
                        viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneErrorMessage
                        viewModelPhoneErrorMessage = viewModel.getPhoneErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailErrorShown
                        viewModelEmailErrorShown = viewModel.isEmailErrorShown();
                    }
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.customerErrorShown
                        viewModelCustomerErrorShown = viewModel.isCustomerErrorShown();
                    }
            }
            // enableEmailFlow feeds two sets of outputs. With its own bit 0x4 it drives the switch
            // and the label (mask 0x2005); combined with progressBarShown's 0x10 it drives both
            // field visibilities (mask 0x2015).
            if ((dirtyFlags & 0x2015L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enableEmailFlow
                        viewModelEnableEmailFlow = viewModel.getEnableEmailFlow();
                    }
                // Bits from 0x4000 upward are set only on the local copy, to record which side of
                // each conditional was taken so later blocks know what else to read. They are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x2015L) != 0) {
                    if(viewModelEnableEmailFlow) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x2005L) != 0) {
                    if(viewModelEnableEmailFlow) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // read !viewModel.enableEmailFlow
                viewModelEnableEmailFlowBooleanFalse = !viewModelEnableEmailFlow;
                if((dirtyFlags & 0x2015L) != 0) {
                    if(viewModelEnableEmailFlowBooleanFalse) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // The label text is fetched from authMobileEmailText's resources each time the
                    // flow flag, the view model or the full-refresh bit changes.
                    if ((dirtyFlags & 0x2005L) != 0) {

                            // read viewModel.enableEmailFlow ? @string/auth_pharmacy_signup_email : @string/auth_pharmacy_signup_mobile
                            viewModelEnableEmailFlowTextViewAndroidStringAuthPharmacySignupEmailTextViewAndroidStringAuthPharmacySignupMobile = ((viewModelEnableEmailFlow) ? (authMobileEmailText.getResources().getString(R.string.auth_pharmacy_signup_email)) : (authMobileEmailText.getResources().getString(R.string.auth_pharmacy_signup_mobile)));
                    }
            }
        }
        // 0x8000 is set when the email flow is on and 0x200000 when it is off. After any 0x2015
        // change exactly one of them is present, so progressBarShown is re-read here to form its
        // negation.
        if ((dirtyFlags & 0x208000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isProgressBarShown()
                    viewModelProgressBarShown = viewModel.isProgressBarShown();
                }

                // read !viewModel.isProgressBarShown()
                notViewModelProgressBarShown = !viewModelProgressBarShown;
        }
        // Example: enableEmailFlow true with progressBarShown false makes the email field VISIBLE
        // and the phone field INVISIBLE. If progressBarShown is true, both fields become
        // INVISIBLE. With no view model, enableEmailFlow and progressBarShown both read false, so
        // only the phone field is VISIBLE.
        if ((dirtyFlags & 0x2015L) != 0) {
                // read viewModel.enableEmailFlow ? !viewModel.isProgressBarShown() : false
                viewModelEnableEmailFlowNotViewModelProgressBarShown = ((viewModelEnableEmailFlow) ? (notViewModelProgressBarShown) : (false));
                // read !viewModel.enableEmailFlow ? !viewModel.isProgressBarShown() : false
                viewModelEnableEmailFlowBooleanFalseNotViewModelProgressBarShown = ((viewModelEnableEmailFlowBooleanFalse) ? (notViewModelProgressBarShown) : (false));
                if((dirtyFlags & 0x2015L) != 0) {
                    if(viewModelEnableEmailFlowNotViewModelProgressBarShown) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x2015L) != 0) {
                    if(viewModelEnableEmailFlowBooleanFalseNotViewModelProgressBarShown) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // the email field is visible only in the email flow while no progress is shown
                viewModelEnableEmailFlowViewInvisibleViewVisible = ((viewModelEnableEmailFlowNotViewModelProgressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // the phone field is visible only in the phone flow while no progress is shown
                viewModelEnableEmailFlowViewVisibleViewInvisibleViewModelPhoneErrorShownViewVisible = ((viewModelEnableEmailFlowBooleanFalseNotViewModelProgressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // The switch state and the label update together, whenever enableEmailFlow or the view
        // model changes or a full refresh runs.
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authMobileEmailText, viewModelEnableEmailFlowTextViewAndroidStringAuthPharmacySignupEmailTextViewAndroidStringAuthPharmacySignupMobile);
            // The androidx adapter only calls setChecked when the value differs from the current
            // state. This keeps the switch's inverse listener from looping when the view model
            // echoes the value back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, viewModelEnableEmailFlow);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValue(this.editTextEmail, viewModelMfaEmail);
        }
        // Listeners and click handlers are attached only on a full refresh, once after
        // construction or after invalidateAll, not on each property change. Because the listener
        // and callback objects stay the same, reattaching them is harmless.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.editTextEmail, editTextEmailvalueAttrChanged);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setOnClick(this.editTextEmail, mCallback18);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.editTextPhone, editTextPhonevalueAttrChanged);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setOnClick(this.editTextPhone, mCallback19);
            this.imgBackBtn.setOnClickListener(mCallback17);
            // No OnCheckedChangeListener of its own is passed, only the inverse listener that
            // writes the checked state back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, null, switchCompatandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2015L) != 0) {

            this.editTextEmail.setVisibility(viewModelEnableEmailFlowViewInvisibleViewVisible);
            this.editTextPhone.setVisibility(viewModelEnableEmailFlowViewVisibleViewInvisibleViewModelPhoneErrorShownViewVisible);
        }
        // Each input field gets its own submit-enabled, error-message and error-shown value, and
        // each block runs only for its own bit, 0x1 or 0x2000. For example, a change to
        // emailErrorMessage (0x40) calls only setUmaErrorMessage on the email field.
        if ((dirtyFlags & 0x2021L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaButtonEnabled(this.editTextEmail, viewModelEmailSubmitButtonEnable);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.editTextEmail, viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.editTextEmail, viewModelEmailErrorShown);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValue(this.editTextPhone, viewModelPhoneNumber);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextMaxLengthFilter(this.editTextPhone, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaButtonEnabled(this.editTextPhone, viewModelPhoneSubmitButtonEnable);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.editTextPhone, viewModelPhoneErrorMessage);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.editTextPhone, viewModelPhoneErrorShown);
        }
        // customerErrorShown drives two views at once, the alert icon and the deactivate-account
        // text, through the same boolean-to-visibility adapter.
        if ((dirtyFlags & 0x3001L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imgAlert, viewModelCustomerErrorShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textDeactivateAccount, viewModelCustomerErrorShown);
        }
        // Here progressBarShown controls the dialog itself, separately from its part in the
        // field-visibility logic above.
        if ((dirtyFlags & 0x2011L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelProgressBarShown);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Created once in the constructor and never replaced, so the same listener objects stay
     * attached across rebinds.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes taps by source id: 1 calls onBackArrowClicked, and both 2 (email field) and 3
        // (phone field) call onSignUpClicked. The fragment is read at tap time, so a tap before
        // setFragment, or after the fragment is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // fragment
                com.dornerel.authenticator.customeridentity.ui.SignInSignUpCustomerIdentityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onBackArrowClicked();
                }
                break;
            }
            case 3: {
                // fragment
                com.dornerel.authenticator.customeridentity.ui.SignInSignUpCustomerIdentityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSignUpClicked();
                }
                break;
            }
            case 2: {
                // fragment
                com.dornerel.authenticator.customeridentity.ui.SignInSignUpCustomerIdentityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSignUpClicked();
                }
                break;
            }
        }
    }
}
