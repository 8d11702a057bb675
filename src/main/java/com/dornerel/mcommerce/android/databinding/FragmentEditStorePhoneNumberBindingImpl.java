/*
 * Binds a screen with two phone-number form fields, a header and an included save button to a
 * fragment and a view model. Setting the fragment or view model, a property change reported by the
 * view model or the included binding, or invalidateAll marks bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views whose bits are set. Edits in either field flow back through two inverse listeners into
 * the view model's setters. Focus, editor-action and save-click events are forwarded to the
 * fragment through cached listener objects, and the save button's enabled state is derived in a
 * short-circuit chain from match, error and emptiness checks.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-callback listener interface so that clicks on the save button arrive in
 * _internalCallbackOnClick with the source id given when mCallback569 is built.
 */
public class FragmentEditStorePhoneNumberBindingImpl extends FragmentEditStorePhoneNumberBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots matches the count passed to mapBindings in the public constructor; the
        // included save-button layout is attached under the root view (slot 0) and its binding is
        // stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.btn_checkout_save_mvvm});
        // svLayout has no binding expression but is still looked up by id and placed in slot 5,
        // which the constructor passes on as the ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.svLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnFocusChangeListenerImpl mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * This and the neighbouring listener holders are created the first time a non-null fragment is
     * bound and reused on later rebinds; only the fragment reference inside them is replaced.
     */
    private OnEditorActionListenerImpl1 mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private OnFocusChangeListenerImpl1 mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener;
    private OnEditorActionListenerImpl mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmPhoneEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the confirm field reports a new value: the text is read through the field's
        // value adapter and stored with setConfirmPhoneNumber, and the view model is copied to a
        // local so the null check and the call see the same object.
        @Override
        public void onChange() {
            // Inverse of viewModel.getConfirmPhoneNumber()
            //         is viewModel.setConfirmPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(confirmPhoneEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Without a view model the edited text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setConfirmPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirror of the listener above for the first phone field: its current value is handed to
     * setPhoneNumber.
     */
    private androidx.databinding.InverseBindingListener phoneEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneNumber()
            //         is viewModel.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(phoneEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Single click handler for the save button, built with source id 1 and routed back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback569;

    /**
     * mapBindings walks the inflated root and fills the six slots described by sIncludes and
     * sViewsWithIds; the filled array is handed to the private constructor.
     */
    public FragmentEditStorePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditStorePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the included save-button
        // binding and slot 1 for the view model, matching the cases in onFieldChange. The casts
        // fix the array layout: 1 header, 2 first phone field, 3 confirm field, 4 included
        // binding, 5 scroll view.
        super(bindingComponent, root, 2
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            );
        // Clears the tag each bound view carried so mapBindings could find it.
        this.confirmPhoneEditText.setTag(null);
        this.headerTitleText.setTag(null);
        // Attaches the included save-button binding as a child so its rebinds run through this
        // binding.
        setContainedBinding(this.llBottomSave);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback569 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with everything dirty, so the first executeBindings pass sets listeners, header
        // text and all field values.
        invalidateAll();
    }

    /**
     * 0x400 is the catch-all bit: every mask tested against the stored flags in executeBindings
     * contains it, so one pass refreshes every view. Assigning rather than OR-ing also drops the
     * all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, since its state is not covered by this object's
        // flags.
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (llBottomSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps layout variable ids to the two typed setters; any other id leaves nothing changed and
     * returns false, so the caller can tell the variable is not used by this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and marks bit 0x4, which is tested only by the 0x404 mask, so only the
     * four fragment listeners are rebuilt and reattached.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel ViewModel) {
        // updateRegistration on slot 1 stops observing the previous view model and starts
        // observing this one, so its property notifications reach onChangeViewModel. Bit 0x2 is in
        // every view-model mask, so a new view model re-reads all of its values.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding observes with the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the observation slot used in the constructor and setViewModel. A true result
     * means a dirty bit was marked and a rebind is needed; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomSave((com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) of the included binding sets bit 0x1. No mask in
     * executeBindings tests that bit, so the pass runs without re-reading any of this binding's
     * values.
     */
    private boolean onChangeLlBottomSave(com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding LlBottomSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed view-model property id to its own bit so only the affected views are
     * refreshed. Field id 0 means the whole object changed and sets 0x2, which every view-model
     * mask contains. For example, id 1156 sets 0x10, which is tested by 0x412 (first field's error
     * display) and by 0x692 (save-enable chain).
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1165) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1156) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1627) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids not listed above are ignored and cause no rebind.
        return false;
    }

    /**
     * Works in two stages: first every value whose mask matches the flags is read, then each view
     * whose mask matches is written. The save button's enabled state comes from a short-circuit
     * chain. Bits above 0x400 are set only on the local copy to record which branch was taken, so
     * a later step reads a view-model value only when the chain still needs it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works on the same fragment and view model even
        // if a setter runs meanwhile.
        com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmPhoneNumberErrorMessage = null;
        java.lang.String viewModelPhoneNumberErrorMessage = null;
        java.lang.String viewModelPhoneNumber = null;
        java.lang.String viewModelConfirmPhoneNumber = null;
        boolean viewModelIsPhonesMatches = false;
        boolean viewModelIsPhonesMatchesJavaLangBooleanFalse = false;
        boolean viewModelShowStatus = false;
        boolean viewModelConfirmShowStatus = false;
        boolean viewModelPhoneError = false;
        boolean viewModelConfirmPhoneError = false;
        boolean notMatchesOrPhoneError = false;
        boolean anyError = false;
        boolean viewModelPhoneEmpty = false;
        boolean anyErrorOrPhoneEmpty = false;
        boolean confirmPhoneEmpty = false;
        boolean noErrorAndNoEmpty = false;
        boolean viewModelSavePhoneNumberButtonEnabled = false;
        boolean saveEnabled = false;
        OnFocusChangeListenerImpl fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnEditorActionListenerImpl fragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        OnFocusChangeListenerImpl1 fragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnEditorActionListenerImpl1 fragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = null;

        // When the fragment is null the four listener locals stay null, and null is what the
        // adapters below receive.
        if ((dirtyFlags & 0x404L) != 0) {
            // Each holder is created on first use and pointed at the current fragment; setValue
            // returns the holder itself, so the same listener objects stay attached across
            // rebinds.
            if (fragment != null) {
                // read fragment::onPhoneFocusChange
                fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                // read fragment::onConfirmPhoneEditorAction
                fragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mFragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(fragment));
                // read fragment::onConfirmPhoneFocusChange
                fragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mFragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                // read fragment::onPhoneEditorAction
                fragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl1()) : mFragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(fragment));
            }
        }
        // 0x7fa is the union of all view-model bits, so these reads are skipped when only the
        // fragment or the included binding changed.
        if ((dirtyFlags & 0x7faL) != 0) {

            if ((dirtyFlags & 0x442L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPhoneNumberErrorMessage
                        viewModelConfirmPhoneNumberErrorMessage = viewModel.getConfirmPhoneNumberErrorMessage();
                    }
            }
            // Start of the save-enable chain. A mismatch marks 0x40000, which short-circuits the
            // next step; a match marks 0x20000 so the first field's error is read further down.
            if ((dirtyFlags & 0x692L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPhonesMatches()
                        viewModelIsPhonesMatches = viewModel.isPhonesMatches();
                    }
                    // read !viewModel.isPhonesMatches()
                    viewModelIsPhonesMatchesJavaLangBooleanFalse = !(viewModelIsPhonesMatches);
                    if (viewModelIsPhonesMatchesJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }
            if ((dirtyFlags & 0x422L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showStatus
                        viewModelShowStatus = viewModel.getShowStatus();
                    }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPhoneError
                        viewModelConfirmPhoneError = viewModel.getConfirmPhoneError();
                    }
            }
            if ((dirtyFlags & 0x402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmShowStatus
                        viewModelConfirmShowStatus = viewModel.getConfirmShowStatus();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPhoneNumber
                        viewModelConfirmPhoneNumber = viewModel.getConfirmPhoneNumber();
                    }
            }
            if ((dirtyFlags & 0x412L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.getPhoneError();
                    }
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumberErrorMessage
                        viewModelPhoneNumberErrorMessage = viewModel.getPhoneNumberErrorMessage();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20000L) != 0) {
                // Reached only on a match. phoneError may already have been read above when its
                // own bit was set; this read makes sure the chain has it either way.
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.getPhoneError();
                }
        }

        // Step 1: true if the numbers do not match or the first field is in error. Its false
        // branch (0x800) is the only case that needs the confirm field's error.
        if ((dirtyFlags & 0x692L) != 0) {
                // read !viewModel.isPhonesMatches() ? true : viewModel.phoneError
                notMatchesOrPhoneError = ((viewModelIsPhonesMatchesJavaLangBooleanFalse) ? (true) : (viewModelPhoneError));
                if (notMatchesOrPhoneError) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }

        // The confirm error is fetched here even if the 0x482 read above did not run, because the
        // chain now depends on it.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmPhoneError
                    viewModelConfirmPhoneError = viewModel.getConfirmPhoneError();
                }
        }

        // Step 2 adds the confirm field's error; when all checks so far pass, 0x8000 asks for the
        // phone number so its emptiness can be tested.
        if ((dirtyFlags & 0x692L) != 0) {
                // read previous ? true : viewModel.confirmPhoneError
                anyError = ((notMatchesOrPhoneError) ? (true) : (viewModelConfirmPhoneError));
                if (anyError) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }

        // TextUtils.isEmpty treats a null number the same as one of length zero, so a missing view
        // model counts as empty.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // read TextUtils.isEmpty(viewModel.phoneNumber)
                viewModelPhoneEmpty = android.text.TextUtils.isEmpty(viewModelPhoneNumber);
        }

        // Step 3; on its false branch 0x2000 requests the confirm number for the last emptiness
        // check.
        if ((dirtyFlags & 0x692L) != 0) {
                // read anyError ? true : phoneEmpty
                anyErrorOrPhoneEmpty = ((anyError) ? (true) : (viewModelPhoneEmpty));
                if (anyErrorOrPhoneEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmPhoneNumber
                    viewModelConfirmPhoneNumber = viewModel.getConfirmPhoneNumber();
                }
                // read TextUtils.isEmpty(viewModel.confirmPhoneNumber)
                confirmPhoneEmpty = android.text.TextUtils.isEmpty(viewModelConfirmPhoneNumber);
        }

        // Step 4 inverts the chain: true only when neither number is empty and no error or
        // mismatch was found, and only then (0x100000) is the view model's own enable rule
        // consulted.
        if ((dirtyFlags & 0x692L) != 0) {
                // read !(previous ? true : confirmPhoneEmpty)
                noErrorAndNoEmpty = !((anyErrorOrPhoneEmpty) ? (true) : (confirmPhoneEmpty));
                if (noErrorAndNoEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
        }

        if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.savePhoneNumberButtonEnabled()
                    viewModelSavePhoneNumberButtonEnabled = viewModel.savePhoneNumberButtonEnabled();
                }
        }

        // Example: numbers match, both error flags false, "12345" in both fields,
        // savePhoneNumberButtonEnabled() true: steps 1 to 3 give false and step 4 gives true, so
        // saveEnabled is true. With the confirm field empty, step 4 gives false and the view model
        // is never asked. With no view model, isPhonesMatches stays false and the button is
        // disabled.
        if ((dirtyFlags & 0x692L) != 0) {
                // read noErrorAndNoEmpty ? viewModel.savePhoneNumberButtonEnabled() : false
                saveEnabled = ((noErrorAndNoEmpty) ? (viewModelSavePhoneNumberButtonEnabled) : (false));
        }

        // From here each view is written only if its mask matched; the fragment listeners go to
        // both fields together under 0x404.
        if ((dirtyFlags & 0x442L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.confirmPhoneEditText, viewModelConfirmPhoneNumberErrorMessage);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.confirmPhoneEditText, fragmentOnConfirmPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.confirmPhoneEditText, fragmentOnConfirmPhoneFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.phoneEditText, fragmentOnPhoneEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.phoneEditText, fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.confirmPhoneEditText, viewModelConfirmPhoneError);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.confirmPhoneEditText, viewModelConfirmShowStatus);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.confirmPhoneEditText, viewModelConfirmPhoneNumber);
        }
        // Set only on a full invalidation: the inverse listeners, header text and save click
        // handler depend on no variable, so one assignment lasts for the binding's life.
        if ((dirtyFlags & 0x400L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.confirmPhoneEditText, (androidx.databinding.InverseBindingListener)confirmPhoneEditTextvalueAttrChanged);
            // The header is the phone-number title string formatted with the club card string as
            // its argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleText, headerTitleText.getResources().getString(com.dornerel.mcommerce.android.R.string.account_store_phone_number_text_header_title, headerTitleText.getResources().getString(com.dornerel.mcommerce.android.R.string.club_card)));
            this.llBottomSave.setOnClick(mCallback569);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.phoneEditText, (androidx.databinding.InverseBindingListener)phoneEditTextvalueAttrChanged);
        }
        // A change to any input of the chain (0x692) re-applies the enabled state to the included
        // button.
        if ((dirtyFlags & 0x692L) != 0) {
            this.llBottomSave.setIsEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.phoneEditText, viewModelPhoneNumberErrorMessage);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.phoneEditText, viewModelPhoneError);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.phoneEditText, viewModelShowStatus);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.phoneEditText, viewModelPhoneNumber);
        }
        // Runs the included binding's pending work last, so the enabled state and click handler
        // just set on it are applied in this same pass.
        executeBindingsOn(llBottomSave);
    }
    /**
     * Forwards focus changes of the first phone field to the fragment. setValue returns null for a
     * null fragment so executeBindings hands no listener to the field; onFocusChange calls
     * whatever fragment was set last.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value;
        public OnFocusChangeListenerImpl setValue(com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onPhoneFocusChange(arg0, arg1); 
        }
    }
    /**
     * Forwards editor actions of the first phone field to the fragment and returns its result,
     * which tells the text view whether the action was handled.
     */
    public static class OnEditorActionListenerImpl1 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value;
        public OnEditorActionListenerImpl1 setValue(com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onPhoneEditorAction(arg0, arg1, arg2); 
        }
    }
    /**
     * Same pattern as OnFocusChangeListenerImpl, but for focus changes of the confirm field.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value;
        public OnFocusChangeListenerImpl1 setValue(com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onConfirmPhoneFocusChange(arg0, arg1); 
        }
    }
    /**
     * Same pattern for the confirm field's editor actions: this class serves the confirm field
     * while OnEditorActionListenerImpl1 serves the first field.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value;
        public OnEditorActionListenerImpl setValue(com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onConfirmPhoneEditorAction(arg0, arg1, arg2); 
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment fragment = mFragment;

        // Only one click source (id 1) exists, so sourceId is not checked; a click while no
        // fragment is bound does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.updatePhoneNumber();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
