/*
 * Connects the code-entry layout's views to a fragment and a view model by setting and reading
 * dirty bits. Setters and change notifications from the view model set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, copies the view model's
 * error message into tvErrorOtp, and attaches the click callback to btnSubmitOtp only on a full
 * invalidation. A click reaches _internalCallbackOnClick with source id 1, which calls whichever
 * fragment is held at that moment. The view model is watched in local field slot 0, so its
 * property changes arrive through onFieldChange.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the code-entry layout to the code screen's fragment and view model: the submit button
 * validates the code (the fragment's onOTPValidationClicked) and the error line shows
 * viewModel.otpErrorMessage.
 */
public class AndAuthOktaMfaOtpValidationLayoutBindingImpl extends AndAuthOktaMfaOtpValidationLayoutBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // editTextOtp has an id but no expression, so it only needs slot 3 of the bindings array.
        // The private constructor's casts show that slots 0 to 2 hold the root, the button and the
        // error text.
        sViewsWithIds.put(com.dornerel.authenticator.R.id.editTextOtp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AndAuthOktaMfaOtpValidationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 4 must cover the highest slot used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AndAuthOktaMfaOtpValidationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields: only the view model, which setViewModel
        // registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags once the views have been located, which leaves setTag free for other
        // code.
        this.btnSubmitOtp.setTag(null);
        this.tvErrorOtp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback58 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Sets bit 3, so the first executeBindings both attaches the click listener and writes the
        // error text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 instead of OR-ing it, which replaces any pending bits. Bit 3
                // alone still matches both masks in executeBindings (0x8 & 0xe = 0x8), so a full
                // rebind redoes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is queued that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An id this layout does not declare returns false, so the caller
        // knows the variable was not taken.
        if (com.dornerel.authenticator.BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment) variable);
        }
        else if (com.dornerel.authenticator.BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    /**
     * Sets bit 0, which neither mask in executeBindings includes (0x1 & 0xe = 0, 0x1 & 0x8 = 0).
     * The fragment is read only when a click happens, so this rebind changes no view.
     */
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel) {
        // Moves watch slot 0 from the old view model to the new one. From then on, only the
        // current model's changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 falls inside the 0xe mask, so the next pass reads the message again. If the
            // model is null, the error text is set to null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel, int fieldId) {
        // Both a whole-object change (_all) and an otpErrorMessage change set bits inside 0xe, so
        // either one makes the next pass read the message again. Returning true asks the base
        // class for a rebind. Other property ids return false and are ignored.
        if (fieldId == com.dornerel.authenticator.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.otpErrorMessage) {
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel viewModel = mViewModel;
        java.lang.String viewModelOtpErrorMessage = null;

        // 0xe covers bits 1 to 3: a new view model, a changed message, or a full invalidation. For
        // example, after only setViewModel the flags are 0x2, and 0x2 & 0xe = 2, so the message is
        // read.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.otpErrorMessage
                viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model, viewModelOtpErrorMessage stays null and the error line is
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorOtp, viewModelOtpErrorMessage);
        }
        // mCallback58 never changes and looks up the fragment at click time, so it is attached
        // only on a full invalidation and a new fragment needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnSubmitOtp.setOnClickListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id mCallback58 was built with in the constructor. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;

                // With no fragment set, a click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onOTPValidationClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.otpErrorMessage
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
