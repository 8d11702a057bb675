/*
 * Binds the account email edit screen to an AccountEmailViewModel and an AccountEmailEditFragment:
 * two FormEditText fields (email and confirmation) and an included save-button binding. Setters
 * and view-model property callbacks do not touch views directly; they OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values into the views. Text typed into either field flows back through
 * the two InverseBindingListener fields into the view model's setters, and a save click is routed
 * through mCallback1 to the fragment. Bit 0x1000 marks a full refresh and makes every block run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

public class AccountEmailEditBindingImpl extends AccountEmailEditBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes marks view slot 0, the root, as holding the btn_checkout_save_mvvm layout at
     * binding index 3, so mapBindings builds the nested save-button binding there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds gives the svLayout id binding index 4, which the private constructor casts to
     * a ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.btn_checkout_save_mvvm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.svLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener adapters are cached here: each is created on first need in executeBindings and
     * later only re-pointed at the current fragment through setValue.
     */
    @Nullable
    private OnEditorActionListenerImpl mFragmentOnConfirmEmailEditorActionAndroidWidgetTextViewOnEditorActionListener;
    @Nullable
    private OnFocusChangeListenerImpl mFragmentOnConfirmEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private OnEditorActionListenerImpl1 mFragmentOnEmailEditorActionAndroidWidgetTextViewOnEditorActionListener;
    @Nullable
    private OnFocusChangeListenerImpl1 mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener editConfirmEmailAddressvalueAttrChanged = new InverseBindingListener() {
        // Runs when the confirm field's value changes. It reads the field's current text through
        // the getValue adapter and writes it with viewModel.setConfirmEmail. With no view model
        // bound, the text goes nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmEmail
            //         is viewModel.setConfirmEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editConfirmEmailAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirmEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path for the main email field, ending in viewModel.setEmail. Both inverse listeners are
     * attached to their fields only on a full refresh (bit 0x1000).
     */
    private InverseBindingListener editEmailAddressvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editEmailAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // current dirty status flags
    private long mDirtyFlags = -1L;
    /**
     * Constructor for binding class
     * @param bindingComponent binding component
     * @param root root view
     */
    public AccountEmailEditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are collected from the inflated tree. The casts in the private
        // constructor show their layout: 0 is the root, 1 and 2 the email fields, 3 the included
        // save binding and 4 the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private AccountEmailEditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindingArgs) {
        // The 2 is the number of observed local fields: 0 for the included llBottomSave and 1 for
        // the view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
              , (com.dornerel.coreui.customviews.FormEditText) bindingArgs[2]
              , (com.dornerel.coreui.customviews.FormEditText) bindingArgs[1]
              , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindingArgs[3]
              , (android.widget.ScrollView) bindingArgs[4]
              );
        this.editConfirmEmailAddress.setTag(null);
        this.editEmailAddress.setTag(null);
        // Ties the included save-button binding to this one, so its changes and pending state are
        // tracked through this binding.
        setContainedBinding(this.llBottomSave);
        this.rootLayout = (android.widget.RelativeLayout) bindingArgs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Construction ends with bit 0x1000 set, so the first executeBindings runs every block,
        // including the one-time installation of the inverse listeners and the click callback.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because every mask tested against the stored
            // flags in executeBindings includes 0x1000.
            mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the save
        // button.
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set; otherwise the answer is whatever the included
            // save-button binding reports.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 677 selects the fragment and 1888 the view model. Any other id returns false, so the
        // caller can tell the variable does not belong to this layout. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // fragment
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.AccountEmailEditFragment) variable);
        }
        // viewModel
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AccountEmailEditFragment Fragment) {
        // The fragment is stored but not registered for change observation. Its listeners are
        // refreshed only when setFragment is called again (bit 0x4).
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel ViewModel) {
        // updateRegistration makes the new view model local field 1, so its property changes
        // arrive in onChangeViewModel. With a null view model, every read in executeBindings falls
        // back to its default: null strings and false flags.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner as this one.
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field index given in the constructor; an unknown index reports
        // no change and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomSave((com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottomSave(com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding LlBottomSave, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any field id other than 0 from the included binding is ignored, so it schedules nothing.
        return false;
    }
    /**
     * Each recognised property id sets its own bit: 0x8 emailErrorMessage, 0x10 loading, 0x20
     * emailError, 0x40 showEmailStatus, 0x80 email, 0x100 confirmEmailErrorMessage, 0x200
     * confirmEmailError, 0x400 showConfirmEmailStatus and 0x800 confirmEmail. Bit 0x2 means the
     * whole view model changed; it appears in every view-model mask and so refreshes all of those
     * views. Unknown ids return false.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel ViewModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.emailErrorMessage
        else if (fieldId == 503) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.loading
        else if (fieldId == 908) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.emailError
        else if (fieldId == 502) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.showEmailStatus
        else if (fieldId == 1540) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // viewModel.email
        else if (fieldId == 500) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // viewModel.confirmEmailErrorMessage
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // viewModel.confirmEmailError
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // viewModel.showConfirmEmailStatus
        else if (fieldId == 1509) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // viewModel.confirmEmail
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being updated therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no view model is bound.
        java.lang.String viewModelConfirmEmailErrorMessage = null;
        boolean viewModelShowConfirmEmailStatus = false;
        java.lang.String viewModelEmail = null;
        com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel viewModel = mViewModel;
        boolean viewModelShowEmailStatus = false;
        boolean viewModelEmailError = false;
        boolean viewModelIsLoading = false;
        boolean viewModelConfirmEmailError = false;
        boolean formEnabled = false;
        java.lang.String viewModelEmailErrorMessage = null;
        boolean viewModelSaveButtonEnabled = false;
        java.lang.String viewModelConfirmEmail = null;
        com.dornerel.mcommerce.android.ui.AccountEmailEditFragment Fragment = mFragment;
        OnEditorActionListenerImpl fragmentOnConfirmEmailEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        OnFocusChangeListenerImpl fragmentOnConfirmEmailFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnFocusChangeListenerImpl1 fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnEditorActionListenerImpl1 fragmentOnEmailEditorActionAndroidWidgetTextViewOnEditorActionListener = null;

        // Listener adapters are refreshed when the fragment changes (0x4) or on a full refresh.
        // With no fragment, all four stay null and null listeners are handed to the fields below.
        if ((dirtyFlags & 0x1004L) != 0) {



                if (Fragment != null) {
                    // read fragment::onConfirmEmailEditorAction
                    fragmentOnConfirmEmailEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnConfirmEmailEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnConfirmEmailEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mFragmentOnConfirmEmailEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(Fragment));
                    // read fragment::onConfirmEmailFocusChange
                    fragmentOnConfirmEmailFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnConfirmEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnConfirmEmailFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mFragmentOnConfirmEmailFocusChangeAndroidViewViewOnFocusChangeListener).setValue(Fragment));
                    // read fragment::onEmailFocusChange
                    fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener).setValue(Fragment));
                    // read fragment::onEmailEditorAction
                    fragmentOnEmailEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnEmailEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnEmailEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl1()) : mFragmentOnEmailEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(Fragment));
                }
        }
        // 0x1ffa covers bit 0x2 (whole view model), every property bit from 0x8 to 0x800, and
        // 0x1000. Inside this block, each getter is called only when its own bit, 0x2 or 0x1000 is
        // set.
        if ((dirtyFlags & 0x1ffaL) != 0) {

            if ((dirtyFlags & 0x1012L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
            }
            if ((dirtyFlags & 0x1022L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
            }
            // Mask 0x1222 gates everything that needs both error flags. Example: if only
            // confirmEmailError changed (0x200), the emailError read above (mask 0x1022) was
            // skipped. A false confirm error then sets 0x2000 so emailError is fetched below; a
            // true one sets 0x4000, and emailError is not read because the outcome is already
            // decided.
            if ((dirtyFlags & 0x1222L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmEmailError
                    viewModelConfirmEmailError = viewModel.getConfirmEmailError();
                }
                // the email error is only needed when there is no confirm error
                if (viewModelConfirmEmailError) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1042L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEmailStatus
                    viewModelShowEmailStatus = viewModel.getShowEmailStatus();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmEmail
                    viewModelConfirmEmail = viewModel.getConfirmEmail();
                }
            }
            if ((dirtyFlags & 0x100aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailErrorMessage
                    viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                }
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmEmailErrorMessage
                    viewModelConfirmEmailErrorMessage = viewModel.getConfirmEmailErrorMessage();
                }
            }
            if ((dirtyFlags & 0x1082L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showConfirmEmailStatus
                    viewModelShowConfirmEmailStatus = viewModel.getShowConfirmEmailStatus();
                }
            }
        }
        // This is the second chance to fetch emailError when the confirm field is valid, even if
        // emailError's own bit was clean.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
        }
        // true when neither email field has an error
        boolean formNowEnabled = false;
        if ((dirtyFlags & 0x1222L) != 0) {

                // This equals !(confirmError || emailError). Example: confirmError false and
                // emailError true gives false and sets 0x8000; both false gives true and sets
                // 0x10000, which is the only path that asks saveButtonEnabled().
                formNowEnabled = !(viewModelConfirmEmailError ? true : viewModelEmailError);

            // the save state is only needed when both fields are valid
            if (formNowEnabled) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        // saveButtonEnabled() is a plain method with no dirty bit of its own. It is re-evaluated
        // only when a bit in 0x1222 starts this chain.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveButtonEnabled()
                    viewModelSaveButtonEnabled = viewModel.saveButtonEnabled();
                }
        }
        if ((dirtyFlags & 0x1222L) != 0) {

                // Save stays disabled while either field shows an error; otherwise it follows
                // saveButtonEnabled(), which stays false when no view model is bound.
                formEnabled = formNowEnabled ? viewModelSaveButtonEnabled : false;
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editConfirmEmailAddress, viewModelConfirmEmailErrorMessage);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            // Both fields share the single loading flag and its bit 0x10.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading(this.editConfirmEmailAddress, viewModelIsLoading);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading(this.editEmailAddress, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.editConfirmEmailAddress, fragmentOnConfirmEmailEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editConfirmEmailAddress, fragmentOnConfirmEmailFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.editEmailAddress, fragmentOnEmailEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.editEmailAddress, fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editConfirmEmailAddress, viewModelConfirmEmailError);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.editConfirmEmailAddress, viewModelShowConfirmEmailStatus);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editConfirmEmailAddress, viewModelConfirmEmail);
        }
        // Done only on a full refresh, because these listeners never change. They read mViewModel
        // and mFragment when the event fires, not when they are installed.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editConfirmEmailAddress, editConfirmEmailAddressvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editEmailAddress, editEmailAddressvalueAttrChanged);
            this.llBottomSave.setOnClick(mCallback1);
        }
        if ((dirtyFlags & 0x100aL) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editEmailAddress, viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editEmailAddress, viewModelEmailError);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.editEmailAddress, viewModelShowEmailStatus);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editEmailAddress, viewModelEmail);
        }
        if ((dirtyFlags & 0x1222L) != 0) {

            // Uses the same mask as formEnabled's inputs, so the value is recomputed and applied
            // together.
            this.llBottomSave.setIsEnabled(formEnabled);
        }
        // The included binding runs its own pending updates last, after its enabled state and
        // click listener were set above.
        executeBindingsOn(llBottomSave);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.mcommerce.android.ui.AccountEmailEditFragment Fragment = mFragment;



        // The save click arrives here through mCallback1. sourceId is not checked because 1 is the
        // only callback id created. A click with no fragment bound is ignored.
        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            Fragment.handleEditEmail();
        }
    }
    // Listener Impl Classes
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value;
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return value.onConfirmEmailEditorAction(arg0, arg1, arg2);
        }
        /**
         * setValue returns null for a null fragment so the result can go straight to the view.
         * onEditorAction forwards to onConfirmEmailEditorAction without a null check, relying on
         * value having been set.
         */
        public OnEditorActionListenerImpl setValue(com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same adapter pattern, forwarding the main email field's editor action to
     * onEmailEditorAction.
     */
    public static class OnEditorActionListenerImpl1 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value;
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return value.onEmailEditorAction(arg0, arg1, arg2);
        }
        public OnEditorActionListenerImpl1 setValue(com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards focus changes of the confirm field to onConfirmEmailFocusChange; setValue follows
     * the same null rule as the editor-action adapters.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value;
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            value.onConfirmEmailFocusChange(arg0, arg1);
        }
        public OnFocusChangeListenerImpl setValue(com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards focus changes of the main email field to onEmailFocusChange.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value;
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            value.onEmailFocusChange(arg0, arg1);
        }
        public OnFocusChangeListenerImpl1 setValue(com.dornerel.mcommerce.android.ui.AccountEmailEditFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
