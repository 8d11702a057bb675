/*
 * Keeps the sign-in button's text in step with the sign-up view model. setViewModel registers the
 * model as observable slot 0 and sets bit 0x1. The model's notifications reach onChangeViewModel,
 * which sets 0x1 for BR._all or 0x2 for ssoErrorSignInBtnText, while invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under the lock, and its mask 0x7 covers all three,
 * so any one of them rewrites the text.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the account-linking failure sheet to the sign-up view model its parent hands it: the
 * sign-in button's text is viewModel.ssoErrorSignInBtnText (the screens set the button's click).
 */
public class AndAuthMfaOopsProblemBindingImpl extends AndAuthMfaOopsProblemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // oops_et has an id but no expression, so it is mapped here to slot 2; loginBtn, in slot
        // 1, is found by its binding tag.
        sViewsWithIds.put(com.dornerel.authenticator.R.id.oops_et, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AndAuthMfaOopsProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AndAuthMfaOopsProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field, used by the view model; bindings[1] and bindings[2] become loginBtn
        // and oopsEt.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // loginBtn is a bound view, so its binding tag is cleared once it has been mapped.
        this.loginBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (com.dornerel.authenticator.BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel) {
        // Moves the listener from any earlier view model to this one before storing it, so only
        // the current model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the base class to rebind; BR._all is treated like a new view model, and
     * any other property id is ignored.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel, int fieldId) {
        if (fieldId == com.dornerel.authenticator.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.ssoErrorSignInBtnText) {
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets new
            // bits rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelSsoErrorSignInBtnText = null;

        // 0x7 is 0x4 | 0x2 | 0x1. For example, a ssoErrorSignInBtnText notification gives 0x2,
        // which passes, so the getter is read again. With no view model the text stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.ssoErrorSignInBtnText
                viewModelSsoErrorSignInBtnText = viewModel.getSsoErrorSignInBtnText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // contents as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginBtn, viewModelSsoErrorSignInBtnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.ssoErrorSignInBtnText
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
