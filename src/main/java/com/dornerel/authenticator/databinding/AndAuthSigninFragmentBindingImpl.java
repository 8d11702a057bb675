/*
 * Keeps the sign-in screen's views in step with a SignInViewModel and forwards clicks to a
 * SignInFragment. Every source of change sets its own bit in mDirtyFlags. The view model's
 * observable fields report through onFieldChange, using the local ids given to updateRegistration.
 * Bindable properties of the view model report through onChangeViewModel. The two variable setters
 * set their own bits. Each of these leads to a rebind, in which executeBindings takes and clears
 * the flags, reads only the values whose masks are hit, and writes them into the views. Clicks
 * read the fragment at click time, so no view depends on it.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.SignInFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel;

/**
 * Implements the generated click Listener so that the three OnClickListener objects built in the
 * constructor, carrying ids 1, 2 and 3, all call back into _internalCallbackOnClick.
 */
public class AndAuthSigninFragmentBindingImpl extends AndAuthSigninFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 9 and 10 of the 11-slot bindings array. The constructor casts them
        // to ConstraintLayout and AppCompatTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 9);
        sViewsWithIds.put(R.id.disclaimer_subtxt, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private OnFocusChangeListenerImpl emailFocusListener;
    /**
     * Created once in the constructor and attached only on the full 0x800 pass of executeBindings.
     * Id 1 is the back image, 2 the continue button and 3 the create-account link.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    // Estimated maximum number of listeners registered in binding
    private static final int MAX_REGISTERED_LISTENERS = 5;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and returns an 11-slot array of views, indexed 0 to 10, which the
     * private constructor casts into the typed fields.
     */
    public AndAuthSigninFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order here must match the parent constructor's parameter order. Slot 0, the root
     * ScrollView, is kept locally as mboundView0 because the parent has no field for it.
     */
    private AndAuthSigninFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, MAX_REGISTERED_LISTENERS
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.btnContinue.setTag(null);
        this.emailPhoneEditText.setTag(null);
        this.findAccountSubTxt.setTag(null);
        this.findAccountTxt.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvCreateAccountLink.setTag(null);
        this.tvNewToBanner.setTag(null);
        // Links root to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // The flags start at -1, but invalidateAll replaces them with 0x800 and schedules the
        // first executeBindings. That pass sets every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough for a full pass because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next executeBindings zeroes the field. This
            // includes the fragment bit 0x20, which executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than fragment or viewModel, so the caller can tell that
        // this layout has no such variable. A value of the wrong type for a known id fails at the
        // cast with ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.SignInFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x20, which no branch of executeBindings tests. The click callbacks read
     * mFragment when a click happens, so a new fragment takes effect on the next click without any
     * view update.
     */
    public void setFragment(@Nullable SignInFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SignInViewModel ViewModel) {
        // Observes the view model itself under local id 3, so its notifyPropertyChanged calls
        // arrive in onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view-model mask, so a new model, or null, causes all of its
            // values to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the ones passed to updateRegistration. Returning true tells the
        // base class a rebind is needed; returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailPhoneStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailPhoneError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelIsErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveButtonEnabled, int fieldId) {
        // An ObservableField's set reports a whole-object change (BR._all). Only that id marks bit
        // 0x1; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailPhoneStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailPhoneStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailPhoneError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailPhoneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x8, which re-reads everything. A single property sets only
        // its own bit: for example, BR.signInTitle sets 0x40, which hits only the 0x848 title
        // branch. Properties not listed here return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.signInTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.signInSubTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.getTempEmailOrPhone) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.newToBanner) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are: 0x1 saveButtonEnabled, 0x2 emailPhoneStatus, 0x4 emailPhoneError, 0x8 viewModel,
     * 0x10 isErrorShown, 0x20 fragment, 0x40 signInTitle, 0x80 signInSubTitle, 0x100
     * getTempEmailOrPhone, 0x200 newToBanner, 0x400 progressBarShown, 0x800 full rebind. Each
     * branch mask combines the bit for that value with 0x8 and 0x800.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSaveButtonEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailPhoneError = null;
        // All locals start as null or false, so with a null view model the hit branches write null
        // text and false states into the views.
        com.dornerel.authenticator.oktamfa.ui.SignInFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmailPhoneStatus = null;
        java.lang.String viewModelSignInSubTitle = null;
        java.lang.Boolean viewModelSaveButtonEnabledGet = null;
        java.lang.String viewModelNewToBanner = null;
        java.lang.Boolean viewModelIsErrorShownGet = null;
        com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsErrorShown = null;
        boolean viewModelProgressBarShown = false;
        boolean viewModelIsErrorShownGet1 = false;
        java.lang.Boolean viewModelEmailPhoneStatusGet = null;
        boolean viewModelEmailPhoneStatusGet1 = false;
        java.lang.String viewModelEmailPhoneErrorGet = null;
        boolean viewModelSaveButtonEnabledGet1 = false;
        java.lang.String viewModelGetTempEmailOrPhone = null;
        java.lang.String viewModelSignInTitle = null;
        OnFocusChangeListenerImpl viewModelOnEmailFocusChange = null;

        // 0xfdf is every bit except 0x20, so a change to the fragment alone reads nothing from the
        // view model.
        if ((dirtyFlags & 0xfdfL) != 0) {


            // Example: progressBarShown changes, setting 0x400. Since 0x400 & 0xc08 is nonzero,
            // isProgressBarShown is read here and applied in the matching 0xc08 branch below.
            // Since 0x400 & 0x888 is zero, the subtitle is neither read nor written.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarShown
                        viewModelProgressBarShown = viewModel.isProgressBarShown();
                    }
            }
            if ((dirtyFlags & 0x888L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signInSubTitle
                        viewModelSignInSubTitle = viewModel.getSignInSubTitle();
                    }
            }
            if ((dirtyFlags & 0x808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onEmailFocusChange
                        viewModelOnEmailFocusChange = (((emailFocusListener == null) ? (emailFocusListener = new OnFocusChangeListenerImpl()) : emailFocusListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonEnabled
                        viewModelSaveButtonEnabled = viewModel.getSaveButtonEnabled();
                    }
                    // Re-registers id 0 against the field returned now, so a replaced field
                    // instance is followed. When the view model is null the field is null and the
                    // registration is removed.
                    updateRegistration(0, viewModelSaveButtonEnabled);


                    if (viewModelSaveButtonEnabled != null) {
                        // read viewModel.saveButtonEnabled.get()
                        viewModelSaveButtonEnabledGet = viewModelSaveButtonEnabled.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveButtonEnabled.get())
                    viewModelSaveButtonEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveButtonEnabledGet);
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailPhoneStatus
                        viewModelEmailPhoneStatus = viewModel.getEmailPhoneStatus();
                    }
                    updateRegistration(1, viewModelEmailPhoneStatus);


                    if (viewModelEmailPhoneStatus != null) {
                        // read viewModel.emailPhoneStatus.get()
                        viewModelEmailPhoneStatusGet = viewModelEmailPhoneStatus.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emailPhoneStatus.get())
                    viewModelEmailPhoneStatusGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailPhoneStatusGet);
            }
            if ((dirtyFlags & 0x80cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailPhoneError
                        viewModelEmailPhoneError = viewModel.getEmailPhoneError();
                    }
                    // Unlike the Boolean fields, the error text is not unboxed. It stays a String,
                    // possibly null, and is passed to setErrorMessage as is.
                    updateRegistration(2, viewModelEmailPhoneError);


                    if (viewModelEmailPhoneError != null) {
                        // read viewModel.emailPhoneError.get()
                        viewModelEmailPhoneErrorGet = viewModelEmailPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newToBanner
                        viewModelNewToBanner = viewModel.getNewToBanner();
                    }
            }
            if ((dirtyFlags & 0x848L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signInTitle
                        viewModelSignInTitle = viewModel.getSignInTitle();
                    }
            }
            if ((dirtyFlags & 0x818L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorShown
                        viewModelIsErrorShown = viewModel.isErrorShown();
                    }
                    // Registered under id 4, matching case 4 of onFieldChange. Without this call,
                    // later sets on the field would never mark bit 0x10.
                    updateRegistration(4, viewModelIsErrorShown);


                    if (viewModelIsErrorShown != null) {
                        // read viewModel.isErrorShown.get()
                        viewModelIsErrorShownGet = viewModelIsErrorShown.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isErrorShown.get())
                    viewModelIsErrorShownGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorShownGet);
            }
            if ((dirtyFlags & 0x908L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTempEmailOrPhone
                        viewModelGetTempEmailOrPhone = viewModel.getGetTempEmailOrPhone();
                    }
            }
        }
        // Each view is written under the same mask that read its value above, so the local it uses
        // has already been filled on this pass.
        if ((dirtyFlags & 0x809L) != 0) {
            // api target 1

            this.btnContinue.setEnabled(viewModelSaveButtonEnabledGet1);
        }
        // Runs only on a full pass: the click listeners and the header and button announcement
        // adapters depend on no variable.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.btnContinue.setOnClickListener(mCallback2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.findAccountTxt, true);
            this.imgBack.setOnClickListener(mCallback1);
            this.tvCreateAccountLink.setOnClickListener(mCallback3);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCreateAccountLink, true);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.emailPhoneEditText, viewModelGetTempEmailOrPhone);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailPhoneEditText, viewModelEmailPhoneErrorGet);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.emailPhoneEditText, viewModelOnEmailFocusChange);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.emailPhoneEditText, viewModelIsErrorShownGet1);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailPhoneEditText, viewModelEmailPhoneStatusGet1);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                this.findAccountSubTxt.setContentDescription(viewModelSignInSubTitle);
            }
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findAccountSubTxt, viewModelSignInSubTitle);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                this.findAccountTxt.setContentDescription(viewModelSignInTitle);
            }
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findAccountTxt, viewModelSignInTitle);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelProgressBarShown);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewToBanner, viewModelNewToBanner);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragment into a local before the null test, so the call uses exactly
        // the reference that was checked. A click before setFragment, or after it is set to null,
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.SignInFragment fragment = mFragment;
                // fragment.onBackBtnClick()
                fragmentJavaLangObjectNull = (fragment) != (null);


                if (fragmentJavaLangObjectNull) {



                    fragment.onBackBtnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.SignInFragment fragment = mFragment;
                // fragment.onContinueBtnClick()
                fragmentJavaLangObjectNull = (fragment) != (null);


                if (fragmentJavaLangObjectNull) {



                    fragment.onContinueBtnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.SignInFragment fragment = mFragment;
                // fragment.onCreateAccount()
                fragmentJavaLangObjectNull = (fragment) != (null);


                if (fragmentJavaLangObjectNull) {



                    fragment.onCreateAccount();
                }
                break;
            }
        }
    }

    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel value;
        /**
         * Returns null instead of itself when the model is null, so a null-target listener is
         * never handed to the adapter.
         */
        public OnFocusChangeListenerImpl setValue(com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Within this binding, setValue is only called with a non-null view model, so value is
            // set whenever this listener is attached.
            this.value.onEmailFocusChange(arg0, arg1);
        }
    }
}
