/*
 * Connects the create-account screen's views to a CreateAccountFragment and a
 * CreateAccountViewModel. Setters and observable callbacks record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the view-model values whose bits are set, and re-registers their observers. It pushes the
 * results into the continue button, phone field, progress dialog and header texts. Clicks on back,
 * continue and sign-in go through three numbered listeners to _internalCallbackOnClick, which
 * calls whatever fragment is set at click time; every access to mDirtyFlags is guarded by the
 * binding's own lock.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

/**
 * Implements the click Listener so the three mCallback objects can call back into this binding
 * with their own ids.
 */
public class AndAuthCreateAccFragmentBindingImpl extends AndAuthCreateAccFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get fixed slots 8, 9 and 10 of the bindings
     * array; mapBindings fills slots 0 to 7 from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 8);
        sViewsWithIds.put(R.id.disclaimer_subtxt, 9);
        sViewsWithIds.put(R.id.tv_shopped_us_before, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnFocusChangeListenerImpl phoneNumberFocusListener;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x200. Bit map: 0x1 progress shown, 0x2 phone status, 0x4
     * phone error, 0x8 continue enabled, 0x10 view model, 0x20 error shown, 0x40 fragment, 0x80
     * title, 0x100 subtitle, 0x200 full refresh.
     */
    private long mDirtyFlags = -1L;
    public AndAuthCreateAccFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned into 11 slots, indexes 0 to 10, which matches the indexes cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AndAuthCreateAccFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, ids 0 to 5, used with updateRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // These tags were only needed so mapBindings could locate the views, so they are cleared
        // once the views are mapped.
        this.btnContinue.setTag(null);
        this.editTextMobileNo.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvCreateAccountHeader.setTag(null);
        this.tvCreateAccountSub.setTag(null);
        this.tvSignIn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, which is also the only pass that attaches the click
        // listeners and accessibility adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x200,
                // so this one bit alone selects every block.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x40 from a fragment change that
            // executeBindings never reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel) variable);
        }
        else {
            // Ids other than fragment and viewModel return false so the caller knows the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x40 is in none of executeBindings' masks, so a new fragment updates no view; the
            // click handlers read mFragment only when a click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel ViewModel) {
        // Puts the view model in observable slot 4 so its property notifications reach
        // onChangeViewModel, replacing any earlier view model's registration in that slot.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every view-model mask, so the next pass re-reads all view-model
            // values and re-registers slots 0 to 5.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty so a rebind follows, and false ignores the report.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumberError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContinueButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelIsErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarShown, int fieldId) {
        // Only whole-object change reports (BR._all) from this ObservableField set bit 0x1; any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPhoneNumberStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberError(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContinueButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel ViewModel, int fieldId) {
        // Property reports narrow the refresh. BR.title sets only 0x80, so the next pass re-reads
        // the title (mask 0x290) but not the subtitle (mask 0x310). BR._all sets 0x10 and
        // refreshes every view-model value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.subTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change arriving mid-pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberError = null;
        java.lang.Boolean viewModelContinueButtonEnabled = null;
        java.lang.String viewModelSubTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPhoneNumberStatus = null;
        boolean viewModelIsErrorShownAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShownBoolean0 = false;
        // Both fields are copied to locals once, so the whole pass works against a single fragment
        // and a single view model.
        com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment fragment = mFragment;
        java.lang.Boolean viewModelProgressBarShownBoolean = null;
        com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarShown = false;
        java.lang.Boolean viewModelIsErrorShownBoolean = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumberError1 = null;
        java.lang.Boolean viewModelPhoneNumberStatus1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarShown = null;
        boolean viewModelContinueButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelContinueButtonEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberStatus = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelContinueButtonEnabled1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsErrorShown = null;
        java.lang.String viewModelTitle1 = null;
        OnFocusChangeListenerImpl viewModelOnPhoneNumberFocusChange = null;

        // 0x3bf is every bit except 0x40, so a fragment-only change skips all view-model reads.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // 0x211 covers full refresh, a new view model, or a progress field change. Example:
            // with only 0x1 set, this block runs and the other read blocks do not.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressBarShown
                        viewModelProgressBarShown = viewModel.isProgressBarShown();
                    }
                    // Re-registers slot 0 on the current field; a null field here leaves nothing
                    // observed in that slot.
                    updateRegistration(0, viewModelProgressBarShown);


                    // A null field or a null value stays null, and safeUnbox turns that null into
                    // false, so the progress dialog is then treated as not shown.
                    if (viewModelProgressBarShown != null) {
                        // read viewModel.isProgressBarShown.get()
                        viewModelProgressBarShownBoolean = viewModelProgressBarShown.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProgressBarShown.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarShown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarShownBoolean);
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumberStatus
                        viewModelPhoneNumberStatus = viewModel.getPhoneNumberStatus();
                    }
                    // Same pattern for slot 1: observe the phone status field, read it, and unbox
                    // a null to false.
                    updateRegistration(1, viewModelPhoneNumberStatus);


                    if (viewModelPhoneNumberStatus != null) {
                        // read viewModel.getPhoneNumberStatus.get()
                        viewModelPhoneNumberStatus1 = viewModelPhoneNumberStatus.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPhoneNumberStatus.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberStatus1);
            }
            // The error text is kept as a String and is not unboxed, so a missing field or value
            // reaches setErrorMessage as null.
            if ((dirtyFlags & 0x214L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumberError
                        viewModelPhoneNumberError1 = viewModel.getPhoneNumberError();
                    }
                    updateRegistration(2, viewModelPhoneNumberError1);


                    if (viewModelPhoneNumberError1 != null) {
                        // read viewModel.getPhoneNumberError.get()
                        viewModelPhoneNumberError = viewModelPhoneNumberError1.get();
                    }
            }
            // Slot 3: a missing continue-enabled value unboxes to false, which leaves the button
            // disabled.
            if ((dirtyFlags & 0x218L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContinueButtonEnabled
                        viewModelContinueButtonEnabled1 = viewModel.getContinueButtonEnabled();
                    }
                    updateRegistration(3, viewModelContinueButtonEnabled1);


                    if (viewModelContinueButtonEnabled1 != null) {
                        // read viewModel.getContinueButtonEnabled.get()
                        viewModelContinueButtonEnabled = viewModelContinueButtonEnabled1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getContinueButtonEnabled.get())
                    viewModelContinueButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelContinueButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinueButtonEnabled);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubTitle()
                        viewModelSubTitle = viewModel.getSubTitle();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle1 = viewModel.getTitle();
                    }
            }
            // One focus listener instance is created lazily, kept in phoneNumberFocusListener and
            // re-pointed at each new view model. setValue returns null for a null view model, so
            // the field then receives a null listener.
            if ((dirtyFlags & 0x210L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onPhoneNumberFocusChange
                        viewModelOnPhoneNumberFocusChange = (((phoneNumberFocusListener == null) ? (phoneNumberFocusListener = new OnFocusChangeListenerImpl()) : phoneNumberFocusListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x230L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorShown
                        viewModelIsErrorShown = viewModel.isErrorShown();
                    }
                    // Slot 5: the error-shown flag, unboxed to false when absent.
                    updateRegistration(5, viewModelIsErrorShown);


                    if (viewModelIsErrorShown != null) {
                        // read viewModel.isErrorShown.get()
                        viewModelIsErrorShownBoolean = viewModelIsErrorShown.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isErrorShown.get())
                    viewModelIsErrorShownAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShownBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorShownBoolean);
            }
        }
        // Click listeners and accessibility announcements do not depend on any data, so they are
        // applied only on the 0x200 full refresh.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnContinue.setOnClickListener(mCallback2);
            this.imgBack.setOnClickListener(mCallback1);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvCreateAccountHeader, true);
            this.tvSignIn.setOnClickListener(mCallback3);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSignIn, true);
        }
        // Each view update below uses the same mask as its read above, so a view is touched only
        // when its source value was re-read in this pass.
        if ((dirtyFlags & 0x218L) != 0) {

            this.btnContinue.setEnabled(viewModelContinueButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelContinueButtonEnabled);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.editTextMobileNo, androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberStatus);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editTextMobileNo, (android.view.View.OnFocusChangeListener)viewModelOnPhoneNumberFocusChange);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editTextMobileNo, viewModelIsErrorShownAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsErrorShownBoolean0);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editTextMobileNo, viewModelPhoneNumberError);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarShown);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The content description is set to the title only when the build SDK reports level 4
            // or higher; the title text is set either way.
            if (getBuildSdkInt() >= 4) {
                this.tvCreateAccountHeader.setContentDescription(viewModelTitle1);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateAccountHeader, viewModelTitle1);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateAccountSub, viewModelSubTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each mCallback was built with: 1 for the back image, 2 for the
        // continue button, 3 for the sign-in text; any other id does nothing.
        switch (sourceId) {
            case 1 :
                _internalCallbackOnClick0(sourceId, callbackArg_0);
                break;
            case 2 :
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            case 3 :
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
        }
    }
    /**
     * Reads mFragment at click time and calls onBackBtnClick only if a fragment is set, so a click
     * before setFragment is dropped.
     */
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onBackBtnClick();
        }
    }
    /**
     * Continue click: calls createAccount on the current fragment, or does nothing while no
     * fragment is set.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.createAccount();
        }
    }
    /**
     * Sign-in click: calls onSignInClicked on the current fragment, or does nothing while no
     * fragment is set.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onSignInClicked();
        }
    }

    // Listeners
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The view model that focus events are forwarded to; this listener is handed out by
         * setValue only while this field is non-null.
         */
        private com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel value;
        /**
         * Passes the view and its gained-or-lost focus flag unchanged to the view model.
         */
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
            this.value.onPhoneNumberFocusChange(arg0, arg1); 
        }
        public OnFocusChangeListenerImpl setValue(com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the field's focus
            // listener instead of installing one with nowhere to forward.
            return value == null ? null : this;
        }
    }
}
