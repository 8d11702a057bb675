/*
 * Implements the alternate pickup person binding: it locates the layout's views, watches the view
 * model and its observable members, and writes their values into the views. Four inverse listeners
 * copy edited field text back into the view model, and a click callback forwards the toolbar tap
 * to the fragment. Every change source (setViewModel, setFragment, onFieldChange, invalidateAll)
 * only sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits in one step, then reruns only the reads and view updates whose
 * masks they hit. Bit 0x800, set by invalidateAll, is in every mask, so it forces a full pass, and
 * it alone installs the listeners.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dornerel.fulfillment.BR;

/**
 * Also serves as the target of the click listener built in the constructor, which calls back into
 * _internalCallbackOnClick.
 */
public class FragmentAlternatePickupPersonBindingImpl extends FragmentAlternatePickupPersonBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 14 slots that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits under slot 0, the root ConstraintLayout, and its binding goes to slot
        // 9, which the constructor casts to AltPickerToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"alt_picker_toolbar"},
            new int[] {9},
            new int[] {com.dornerel.fulfillment.R.layout.alt_picker_toolbar});
        // Views that carry an id but no binding expression get slots 10 to 13, which become the
        // scrollView, main, newAgeMessage and saveSection fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.scrollView, 10);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.main, 11);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.newAgeMessage, 12);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.saveSection, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentAlternatePickupPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 14 entries, indexed by
        // the slot numbers the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAlternatePickupPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, ids 0 to 5 in onFieldChange. Each cast
        // relies on its slot holding that view type: slot 3 is the email ExtEditText, for example,
        // and slot 6 is the save button.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (com.dornerel.fulfillment.customviews.ExtEditText) bindings[3]
            , (com.dornerel.fulfillment.customviews.ExtEditText) bindings[1]
            , (com.dornerel.fulfillment.customviews.ExtEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.dornerel.fulfillment.customviews.ExtEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ScrollView) bindings[10]
            , (com.dornerel.fulfillment.databinding.AltPickerToolbarBinding) bindings[9]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            );
        // Clears the tags of the views that take binding expressions; the id-only views in slots
        // 10 to 13 are left untouched.
        this.agreeMessage.setTag(null);
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        // The root ConstraintLayout in slot 0 is kept privately because no public field exposes
        // it; main is a different ConstraintLayout, in slot 11.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.removeAltPicker.setTag(null);
        this.saveButton.setTag(null);
        // Makes this binding the container of the toolbar binding, whose own bindings are then run
        // from executeBindingsOn at the end of each pass.
        setContainedBinding(this.toolbar);
        this.umaProgressDialog.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, no view model values, colors or listeners
        // are applied to the views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x800 alone is enough: every view-update mask in
     * executeBindings contains it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included toolbar has dirty bits waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock because the toolbar guards its own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id; returning false tells the caller the id is
     * not used by this layout. A value of the wrong type for a known id throws ClassCastException
     * from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AlternatePickupPersonFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the fragment refreshes no view: bit 0x40 is in none of the masks in executeBindings,
     * and the fragment is read only when the toolbar click arrives.
     */
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AlternatePickupPersonFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property observers of this binding that the fragment variable changed,
        // separately from the view refresh requested next.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel ViewModel) {
        // Registers the new view model as local field 5, replacing any earlier registration, so
        // its property notifications reach onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask, so swapping the view model rereads all of its
            // values in the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData bindings observe only while a lifecycle owner is set, so the toolbar gets the
        // same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id is the slot a value was registered under: 0, 1 and 4 through
     * updateLiveDataRegistration, 3 through updateRegistration and 5 in setViewModel. Returning
     * true makes the base class schedule a rebind; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableSaveButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAltPickerOnFile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.dornerel.fulfillment.databinding.AltPickerToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsPhone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled. A LiveData value change arrives with that id and sets bit 0x1,
     * which the 0x821 mask in executeBindings picks up.
     */
    private boolean onChangeViewModelEnableSaveButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableSaveButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAltPickerOnFile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAltPickerOnFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in no mask below, so a pass it triggers reaches the toolbar only through
     * executeBindingsOn.
     */
    private boolean onChangeToolbar(com.dornerel.fulfillment.databinding.AltPickerToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides a whole-object change, four named properties each map to their own bit, so one
     * changed value rewrites only its ExtEditText. For example, BR.email sets 0x200, and of the
     * field blocks only the 0xa20 one reruns.
     */
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Notifications for any other property id cause no rebind.
        return false;
    }

    /**
     * Runs on the rebind the base class schedules and applies every view update selected by the
     * dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets a fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPhone = null;
        com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AlternatePickupPersonFragment fragment = mFragment;
        android.graphics.drawable.Drawable viewModelEnableSaveButtonBooleanUvaAndroidDrawableUmaButtonShapeResUvaAndroidDrawableUmaMainRoundButtonShapeRes = null;
        java.lang.String agreeMessageInTestQa1CustomerCareContactPhoneNumberViewModelIsPhoneBooleanSaveBtnAgreementMessageWithPhoneSaveBtnAgreementMessageNoPhone = null;
        java.lang.String viewModelEmail = null;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAltPickerOnFile = null;
        int viewModelEnableSaveButtonBooleanInt0XFF919394Int0XFF1D252BInt0XFFFFFFFF = 0;
        java.lang.String viewModelLastName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveButton = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableSaveButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAltPickerOnFile = false;
        com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel viewModel = mViewModel;
        java.lang.String viewModelPhone = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhoneViewGoneViewVisibleViewMGone = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressView = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewModelShowProgressViewGetViewVisibleViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhone = false;

        // 0xfbb is the union of all read masks below, so every read is skipped when only the
        // toolbar bit (0x4) or fragment bit (0x40) is set.
        if ((dirtyFlags & 0xfbbL) != 0) {


            // Mask 0x821 covers a full pass, a new view model or a new enableSaveButton value.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableSaveButton
                        viewModelEnableSaveButton = viewModel.getEnableSaveButton();
                    }
                // Registers on whatever LiveData the view model currently returns, so a replaced
                // LiveData instance is observed instead of the old one.
                updateLiveDataRegistration(0, viewModelEnableSaveButton);


                // safeUnbox turns a null value into false, so the save button shows as disabled
                // until the LiveData holds true.
                if (viewModelEnableSaveButton != null) {
                    // read viewModel.enableSaveButton.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableSaveButton.getValue());
                }
            // The color and drawable below follow the same boolean. True gives white text on
            // uma_button_shape; false gives common_neutral_n600_coffedark text on
            // uma_main_round_button_shape, each resolved against the save button's context.
            if((dirtyFlags & 0x821L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveButton) {
                        dirtyFlags |= 0x11000L;
                }
                else {
                        dirtyFlags |= 0x22000L;
                }
            }
                    // read viewModel.enableSaveButton.getValue() ? @color/white : @color/common_neutral_n600_coffedark
                    viewModelEnableSaveButtonBooleanInt0XFF919394Int0XFF1D252BInt0XFFFFFFFF = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveButton) ? (getColorFromResource(saveButton, com.dornerel.fulfillment.R.color.white)) : (getColorFromResource(saveButton, com.dornerel.fulfillment.R.color.common_neutral_n600_coffedark)));
                    // read viewModel.enableSaveButton.getValue() ? @drawable/uma_button_shape : @drawable/uma_main_round_button_shape
                    viewModelEnableSaveButtonBooleanUvaAndroidDrawableUmaButtonShapeResUvaAndroidDrawableUmaMainRoundButtonShapeRes = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveButton) ? (AppCompatResources.getDrawable(saveButton.getContext(), com.dornerel.fulfillment.R.drawable.uma_button_shape)) : (AppCompatResources.getDrawable(saveButton.getContext(), com.dornerel.fulfillment.R.drawable.uma_main_round_button_shape)));
            }
            // Mask 0xa20 means a full pass, a new view model or BR.email; the phone block below
            // uses 0x400 for BR.phone in the same way.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelPhone = viewModel.getPhone();
                    }
            }
            // altPickerOnFile only drives the remove button, whose visibility is passed as a
            // boolean to the setVisibility adapter.
            if ((dirtyFlags & 0x822L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.altPickerOnFile
                        viewModelAltPickerOnFile = viewModel.getAltPickerOnFile();
                    }
                // A null value, like a null view model, unboxes to false for the remove button.
                updateLiveDataRegistration(1, viewModelAltPickerOnFile);


                if (viewModelAltPickerOnFile != null) {
                    // read viewModel.altPickerOnFile.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAltPickerOnFile = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAltPickerOnFile.getValue());
                }
            }
            if ((dirtyFlags & 0x920L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLastName()
                        viewModelLastName = viewModel.getLastName();
                    }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFirstName()
                        viewModelFirstName = viewModel.getFirstName();
                    }
            }
            // showProgressView is an ObservableBoolean rather than LiveData, so it is registered
            // with updateRegistration and read with get(), which already returns a primitive.
            if ((dirtyFlags & 0x828L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowProgressView()
                        viewModelShowProgressView = viewModel.getShowProgressView();
                    }
                updateRegistration(3, viewModelShowProgressView);


                if (viewModelShowProgressView != null) {
                    // read viewModel.showProgressView.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressView = viewModelShowProgressView.get();
                }
            // True shows the progress dialog with View.VISIBLE; false uses View.GONE, so the
            // dialog also takes no layout space.
            if((dirtyFlags & 0x828L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressView) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                    // read viewModel.showProgressView.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewModelShowProgressViewGetViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isPhone selects both the text and the content description of the agreement message.
            if ((dirtyFlags & 0x830L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPhone()
                        viewModelIsPhone = viewModel.isPhone();
                    }
                updateLiveDataRegistration(4, viewModelIsPhone);


                if (viewModelIsPhone != null) {
                    // read viewModel.isPhone().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPhone.getValue());
                }
            // With isPhone true, the text is save_btn_agreement_message_with_phone and the
            // description is its _cd variant. With false or null, both use
            // save_btn_agreement_message_no_phone.
            if((dirtyFlags & 0x830L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhone) {
                        dirtyFlags |= 0x280000L;
                }
                else {
                        dirtyFlags |= 0x140000L;
                }
            }


                // read isPhone ? @string/save_btn_agreement_message_with_phone : @string/save_btn_agreement_message_no_phone
                agreeMessageInTestQa1CustomerCareContactPhoneNumberViewModelIsPhoneBooleanSaveBtnAgreementMessageWithPhoneSaveBtnAgreementMessageNoPhone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhone) ? (agreeMessage.getResources().getString(com.dornerel.fulfillment.R.string.save_btn_agreement_message_with_phone)) : (agreeMessage.getResources().getString(com.dornerel.fulfillment.R.string.save_btn_agreement_message_no_phone)));
                // read isPhone ? @string/save_btn_agreement_message_with_phone_cd : @string/save_btn_agreement_message_no_phone
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhoneViewGoneViewVisibleViewMGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhone) ? (agreeMessage.getResources().getString(com.dornerel.fulfillment.R.string.save_btn_agreement_message_with_phone_cd)) : (agreeMessage.getResources().getString(com.dornerel.fulfillment.R.string.save_btn_agreement_message_no_phone)));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x830L) != 0) {
            // The content description is applied only when the build SDK int is at least 4; the
            // text is set regardless.
            if (getBuildSdkInt() >= 4) {
                // api target 4
                this.agreeMessage.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPhoneViewGoneViewVisibleViewMGone);
            }
            this.agreeMessage.setText(agreeMessageInTestQa1CustomerCareContactPhoneNumberViewModelIsPhoneBooleanSaveBtnAgreementMessageWithPhoneSaveBtnAgreementMessageNoPhone);
        }
        // enableSaveButton also controls agreeMessage through the setVisibility adapter, besides
        // the button's background, enabled state and text color.
        if ((dirtyFlags & 0x821L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.agreeMessage, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveButton);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.saveButton, viewModelEnableSaveButtonBooleanUvaAndroidDrawableUmaButtonShapeResUvaAndroidDrawableUmaMainRoundButtonShapeRes);
            this.saveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveButton);
            this.saveButton.setTextColor(viewModelEnableSaveButtonBooleanInt0XFF919394Int0XFF1D252BInt0XFFFFFFFF);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValue(this.email, viewModelEmail);
        }
        // Only a full pass (0x800) installs the inverse listeners and the toolbar click callback.
        // These objects never change, so later partial passes leave them in place.
        if ((dirtyFlags & 0x800L) != 0) {

            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValueChanged(this.email, emailvalueAttrChanged);
            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValueChanged(this.firstName, firstNamevalueAttrChanged);
            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValueChanged(this.lastName, lastNamevalueAttrChanged);
            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValueChanged(this.phone, phonevalueAttrChanged);
            // The same listener instance serves every toolbar click, and _internalCallbackOnClick
            // decides what runs.
            this.toolbar.setOnClick(mCallback10);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {

            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValue(this.firstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValue(this.lastName, viewModelLastName);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.dornerel.fulfillment.customviews.ExtEditTextKt.setValue(this.phone, viewModelPhone);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.removeAltPicker, androidxDatabindingViewDataBindingSafeUnboxViewModelAltPickerOnFile);
        }
        if ((dirtyFlags & 0x828L) != 0) {

            this.umaProgressDialog.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewModelShowProgressViewGetViewVisibleViewGone);
        }
        // Runs the toolbar's own pending bindings after this layout's views are updated, whichever
        // bits were set.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AlternatePickupPersonFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read at click time, so a setFragment made after the first pass still
        // takes effect; with no fragment set, the click is dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // sourceId is not checked because mCallback10, created with id 1, is the only callback
            // routed here.
            fragment.onCustomBackArrowPressed();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail(value)
            // Set the raw values.
            // localize variables for thread safety
            // androidxDatabindingViewDataBindingSafeUnboxViewModelEmail
            java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEmail = null;
            // viewModel
            com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Reads the value through the ExtEditText getValue adapter; with no view model set,
            // the edit is discarded.
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmail = com.dornerel.fulfillment.customviews.ExtEditTextKt.getValue(email);
            // viewModel
            viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(androidxDatabindingViewDataBindingSafeUnboxViewModelEmail);
            }
        }
    };
    /**
     * Works like the email listener, but for the first name field and setFirstName, with
     * BR.firstName mapping to bit 0x80.
     */
    private androidx.databinding.InverseBindingListener firstNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName(value)
            // Set the raw values.
            // localize variables for thread safety
            // androidxDatabindingViewDataBindingSafeUnboxViewModelFirstName
            java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelFirstName = null;
            // viewModel
            com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            androidxDatabindingViewDataBindingSafeUnboxViewModelFirstName = com.dornerel.fulfillment.customviews.ExtEditTextKt.getValue(firstName);
            // viewModel
            viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstName(androidxDatabindingViewDataBindingSafeUnboxViewModelFirstName);
            }
        }
    };
    /**
     * Works like the email listener, but for the last name field and setLastName, with BR.lastName
     * mapping to bit 0x100.
     */
    private androidx.databinding.InverseBindingListener lastNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName(value)
            // Set the raw values.
            // localize variables for thread safety
            // androidxDatabindingViewDataBindingSafeUnboxViewModelLastName
            java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelLastName = null;
            // viewModel
            com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            androidxDatabindingViewDataBindingSafeUnboxViewModelLastName = com.dornerel.fulfillment.customviews.ExtEditTextKt.getValue(lastName);
            // viewModel
            viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLastName(androidxDatabindingViewDataBindingSafeUnboxViewModelLastName);
            }
        }
    };
    /**
     * Works like the email listener, but for the phone field and setPhone, with BR.phone mapping
     * to bit 0x400.
     */
    private androidx.databinding.InverseBindingListener phonevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone(value)
            // Set the raw values.
            // localize variables for thread safety
            // viewModel
            com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // androidxDatabindingViewDataBindingSafeUnboxViewModelPhone
            java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPhone2 = null;


            androidxDatabindingViewDataBindingSafeUnboxViewModelPhone2 = com.dornerel.fulfillment.customviews.ExtEditTextKt.getValue(phone);
            // viewModel
            viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhone(androidxDatabindingViewDataBindingSafeUnboxViewModelPhone2);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableSaveButton
        flag 1 (0x2L): viewModel.altPickerOnFile
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.showProgressView
        flag 4 (0x10L): viewModel.isPhone
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): viewModel.firstName
        flag 8 (0x100L): viewModel.lastName
        flag 9 (0x200L): viewModel.email
        flag 10 (0x400L): viewModel.phone
        flag 11 (0x800L): null
    flag mapping end*/
}
