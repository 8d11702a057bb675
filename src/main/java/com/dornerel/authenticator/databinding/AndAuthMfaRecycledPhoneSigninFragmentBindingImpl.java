/*
 * Keeps the recycled-phone screen's views in step with its view model and routes three clicks to
 * the fragment. Setters and view-model notifications each set one bit of mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock and writes only the attributes
 * whose mask they hit. The click listeners are three fixed objects made in the constructor and
 * attached once, on the pass after invalidateAll. Each calls back into _internalCallbackOnClick
 * with its source id, which reads the current fragment at click time.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the recycled-phone screen: the code-sent text (viewModel.userOtpSentInfo), the send-by-email
 * button (its text viewModel.sendCodeViaEmailText, its click the fragment's onSendCodeViaEmailClicked),
 * the try-another-option and start-over links (the fragment's onTryDiffOptionClicked and
 * onStartOverClicked) and the progress bar (viewModel.progressBarShown).
 */
public class AndAuthMfaRecycledPhoneSigninFragmentBindingImpl extends AndAuthMfaRecycledPhoneSigninFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view carries a binding expression, so none needs an id-only mapping;
        // mapBindings finds all of them by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AndAuthMfaRecycledPhoneSigninFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout and the five bound child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AndAuthMfaRecycledPhoneSigninFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field, for the view model; the superclass takes no views.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // The listeners are built after the views are mapped and before invalidateAll, so they
        // exist when the first pass attaches them. mCallback55, 56 and 57 carry source ids 1, 2
        // and 3.
        mCallback56 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the one bit that every mask includes, and the only bit that attaches the
                // click listeners, so this forces a full pass.
                mDirtyFlags = 0x20L;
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
        if (com.dornerel.authenticator.BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment) variable);
        }
        else if (com.dornerel.authenticator.BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests, so a new fragment rewrites no view;
     * the click callbacks read mFragment when clicked and so reach the new one.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel ViewModel) {
        // Moves the listener to the new view model in slot 0 before storing it. Bit 0x2 is in the
        // text and visibility masks, so a new model, or null, rewrites all three attributes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets the same bit as a new view model; each of the other three ids sets the bit of
     * the one attribute it feeds. Returning true asks the base class to rebind; any other id is
     * ignored.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel ViewModel, int fieldId) {
        if (fieldId == com.dornerel.authenticator.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.userOtpSentInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.sendCodeViaEmailText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification arriving mid-pass leaves its bit
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment = mFragment;
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel viewModel = mViewModel;
        android.text.Spanned viewModelUserOtpSentInfo = null;
        java.lang.String viewModelSendCodeViaEmailText = null;
        int viewModelProgressBarShownViewVISIBLEViewGONE = 0;

        // 0x26 is 0x20 | 0x4 | 0x2: a full pass, a userOtpSentInfo change or a new view model.
        if ((dirtyFlags & 0x26L) != 0) {
            if (viewModel != null) {
                // read viewModel.userOtpSentInfo
                viewModelUserOtpSentInfo = viewModel.getUserOtpSentInfo();
            }
        }
        // 0x2a is 0x20 | 0x8 | 0x2, the same rule for sendCodeViaEmailText.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.sendCodeViaEmailText
                viewModelSendCodeViaEmailText = viewModel.getSendCodeViaEmailText();
            }
        }
        // 0x32 is 0x20 | 0x10 | 0x2. For example, a progressBarShown notification leaves 0x10,
        // which passes only this test, so only the visibility is set. With no view model the flag
        // stays false and the bar is GONE, giving up its layout space.
        if ((dirtyFlags & 0x32L) != 0) {
            boolean viewModelProgressBarShown = false;
            if (viewModel != null) {
                // read viewModel.progressBarShown
                viewModelProgressBarShown = viewModel.isProgressBarShown();
            }
            // read viewModel.progressBarShown ? View.VISIBLE : View.GONE
            viewModelProgressBarShownViewVISIBLEViewGONE = ((viewModelProgressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {
            // userOtpSentInfo is a Spanned, so its styling spans reach the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserOtpSentInfo);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSendCodeViaEmailText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView5.setVisibility(viewModelProgressBarShownViewVISIBLEViewGONE);
        }
        // Only the full-pass bit attaches the listeners; later passes leave them in place, since
        // the listener objects never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback55);
            this.mboundView3.setOnClickListener(mCallback56);
            this.mboundView4.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners built in the constructor: 1 is attached to
        // mboundView2, 2 to mboundView3 and 3 to mboundView4.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment = mFragment;

                // mFragment is read when the click happens, not when the views were bound; with no
                // fragment set the click does nothing. Cases 2 and 3 follow the same rule.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSendCodeViaEmailClicked();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onTryDiffOptionClicked();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onStartOverClicked();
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
        flag 2 (0x4L): viewModel.userOtpSentInfo
        flag 3 (0x8L): viewModel.sendCodeViaEmailText
        flag 4 (0x10L): viewModel.progressBarShown
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
