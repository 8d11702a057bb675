/*
 * Binds the email sign-up screen to an EmailSignUpViewModel and an EmailSignUpFragment. Setters
 * and view-model property events set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and pushes only the affected values into the views. Text typed
 * into the email field flows back to viewModel.setEmail through an inverse listener, and a click
 * on that field reaches the fragment through a numbered callback. The progress, failure and
 * success states combine into a single visibility for the group view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutEmailSignupAccountBindingImpl extends LayoutEmailSignupAccountBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so mapBindings places them at slots 6
        // and 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_signup_account, 6);
        sViewsWithIds.put(R.id.buttonPrivacyRulesText, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback329;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the custom edit text reports a value change. The current text is written into
        // the view model, and nothing happens while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(editTextEmail);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Pending-update bits are 0x1 view model, 0x2 fragment, 0x4 email, 0x8 submit-button state,
     * 0x10 error message, 0x20 error shown, 0x40 progress, 0x80 disclaimer, 0x100 failure, 0x200
     * success and 0x400 full rebind. Starting at -1 marks every bit dirty until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmailSignupAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped from the layout, and each array index is the slot the private
        // constructor reads that view from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutEmailSignupAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.dornerel.coreui.customviews.UMAEditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Drops the tag each bound view carried so that mapBindings could find it.
        this.buttonTermsText.setTag(null);
        this.editTextEmail.setTag(null);
        this.group.setTag(null);
        this.scrollLyt.setTag(null);
        this.textDealsAlert.setTag(null);
        this.tvEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback329 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every mask tested in executeBindings,
                // so a full pass updates every view whatever else was pending.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 677 and 1888 are the fragment and view model variable ids, the same ones passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable. A value of the wrong type throws ClassCastException.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.EmailSignUpFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EmailSignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only marks the fragment bit. No mask in executeBindings includes 0x2, and the
            // fragment is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, so its property changes arrive in
        // onFieldChange, and only then stores it.
        updateRegistration(0, (com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so the whole view-model bit is set and all
        // view-model-driven views refresh. Each other known field id maps to its own bit. Unknown
        // ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 500) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 518) {
            // emailSubmitButtonEnable
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 503) {
            // emailErrorMessage
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 504) {
            // emailErrorShown
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            // progressBarShown
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1060) {
            // onBoardingEmailDisclaimer
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1538) {
            // showEmailSignUpFailure
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1539) {
            // showEmailSignUpSuccess
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change that arrives during
        // this pass marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmailSubmitButtonEnable = false;
        com.dornerel.mcommerce.android.ui.EmailSignUpFragment fragment = mFragment;
        java.lang.String viewModelOnBoardingEmailDisclaimer = null;
        boolean javaLangBooleanFalseViewModelIsShowEmailSignUpFailure = false;
        com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelEmail = null;
        boolean javaLangBooleanFalseViewModelIsProgressBarShown = false;
        int javaLangBooleanFalseGroupIntegerVISIBLEGroupIntegerINVISIBLE = 0;
        java.lang.String viewModelEmailErrorMessage = null;
        boolean viewModelEmailErrorShown = false;
        boolean viewModelIsProgressBarShown = false;
        boolean javaLangBooleanFalseViewModelIsShowEmailSignUpSuccess = false;
        boolean viewModelIsShowEmailSignUpFailure = false;
        boolean viewModelIsShowEmailSignUpSuccess = false;

        // 0x7fd is every bit except the fragment bit. A view model change (0x1) or a full rebind
        // (0x400) therefore runs all the reads below.
        if ((dirtyFlags & 0x7fdL) != 0) {

            // read viewModel.isProgressBarShown
            if ((dirtyFlags & 0x741L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProgressBarShown
                        viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                    }
                // viewModel.isProgressBarShown ? false : true
                javaLangBooleanFalseViewModelIsProgressBarShown = !viewModelIsProgressBarShown ? true : false;
                // Bits 0x10000 and 0x8000 live only in this local copy. They record which branch
                // the progress value took, so the failure value is fetched only when the progress
                // bar is hidden.
                if (javaLangBooleanFalseViewModelIsProgressBarShown) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // read viewModel.onBoardingEmailDisclaimer
            if ((dirtyFlags & 0x481L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onBoardingEmailDisclaimer
                        viewModelOnBoardingEmailDisclaimer = viewModel.getOnBoardingEmailDisclaimer();
                    }
            }
            // read viewModel.isEmailSubmitButtonEnable
            if ((dirtyFlags & 0x409L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmailSubmitButtonEnable
                        viewModelIsEmailSubmitButtonEnable = viewModel.isEmailSubmitButtonEnable();
                    }
            }
            // read viewModel.emailErrorMessage
            if ((dirtyFlags & 0x411L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailErrorMessage
                        viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                    }
            }
            // read viewModel.email
            if ((dirtyFlags & 0x405L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            // read viewModel.emailErrorShown
            if ((dirtyFlags & 0x421L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailErrorShown
                        viewModelEmailErrorShown = viewModel.isEmailErrorShown();
                    }
            }
        }
        // the failure state is only read while the progress bar is hidden
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    viewModelIsShowEmailSignUpFailure = viewModel.isShowEmailSignUpFailure();
                }
            // viewModel.isShowEmailSignUpFailure ? false : true
            javaLangBooleanFalseViewModelIsShowEmailSignUpFailure = !viewModelIsShowEmailSignUpFailure ? true : false;
        }

        if ((dirtyFlags & 0x741L) != 0) {
            // When the progress bar shows, the not-failure value is forced to false, so the group
            // is hidden whatever the failure state. The resulting 0x1000 bit then gates the
            // success read.
            if (!javaLangBooleanFalseViewModelIsProgressBarShown) {
                javaLangBooleanFalseViewModelIsShowEmailSignUpFailure = false;
            }
            if (javaLangBooleanFalseViewModelIsShowEmailSignUpFailure) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }

        // the success state is only read while neither progress nor failure is shown
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    viewModelIsShowEmailSignUpSuccess = viewModel.isShowEmailSignUpSuccess();
                }
            // viewModel.isShowEmailSignUpSuccess ? false : true
            javaLangBooleanFalseViewModelIsShowEmailSignUpSuccess = !viewModelIsShowEmailSignUpSuccess ? true : false;
        }

        // Example: with progress, failure and success all false, not-failure and not-success are
        // both true, giving visibility 0 (VISIBLE). If any of the three is true, the chain ends
        // false and the group gets 4 (INVISIBLE). Mask 0x741 covers view model, progress, failure,
        // success and full rebind.
        if ((dirtyFlags & 0x741L) != 0) {
            if (!javaLangBooleanFalseViewModelIsShowEmailSignUpFailure) {
                javaLangBooleanFalseViewModelIsShowEmailSignUpSuccess = false;
            }
            if (javaLangBooleanFalseViewModelIsShowEmailSignUpSuccess) {
                dirtyFlags |= 0x4000L;
                }
            else {
                dirtyFlags |= 0x2000L;
                }
            // View.VISIBLE : View.INVISIBLE
            javaLangBooleanFalseGroupIntegerVISIBLEGroupIntegerINVISIBLE = javaLangBooleanFalseViewModelIsShowEmailSignUpSuccess ? 0 : 4;
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTermsText, viewModelOnBoardingEmailDisclaimer);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValue(this.editTextEmail, viewModelEmail);
        }
        // The change listener, click callback and header announcement never depend on the view
        // model, so they are set only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.editTextEmail, (androidx.databinding.InverseBindingListener)editTextEmailvalueAttrChanged);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setOnClick(this.editTextEmail, mCallback329);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textDealsAlert, true);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaButtonEnabled(this.editTextEmail, viewModelIsEmailSubmitButtonEnable);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.editTextEmail, viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.editTextEmail, viewModelEmailErrorShown);
        }
        if ((dirtyFlags & 0x741L) != 0) {
            this.group.setVisibility(javaLangBooleanFalseGroupIntegerVISIBLEGroupIntegerINVISIBLE);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // The email label is enabled only while the progress bar is hidden.
            this.tvEmail.setEnabled(javaLangBooleanFalseViewModelIsProgressBarShown);
        }
    }

    /**
     * Dispatched from mCallback329. The fragment is read at click time, so a fragment set after
     * binding still receives the click, and a null fragment drops it.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // fragment
                com.dornerel.mcommerce.android.ui.EmailSignUpFragment fragment = mFragment;


                if (fragment != null) {
                    // fragment.onSignUpClicked()
                    fragment.onSignUpClicked();
                }
                break;
            }
        }
    }
}
