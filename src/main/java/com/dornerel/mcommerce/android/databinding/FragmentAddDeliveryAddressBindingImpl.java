/*
 * Keeps the add-delivery-address screen and its view model in sync in both directions. Setting a
 * variable, or a change the view model reports, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then reads only the view model properties whose bits are set and pushes them
 * into the form fields, the address-type buttons, the message view and the included save-button
 * binding. In the other direction, the inverse listeners copy typed text back into the view
 * model's setters. Click callbacks route by source id to either the fragment or the view model's
 * setAddressType.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment;
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel;

/**
 * Implements the generated OnClickListener.Listener so that one object receives all four click
 * sources; each wrapper passes its own source id into _internalCallbackOnClick.
 */
public class FragmentAddDeliveryAddressBindingImpl extends FragmentAddDeliveryAddressBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included save-button layout: which parent slot hosts it and which binding slot
     * receives its binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 21 slots in all; the include sits inside slot 0, the root RelativeLayout,
        // and its binding lands in slot 13, which the constructor casts to
        // BtnCheckoutSaveMvvmBinding as llBottomSave.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"btn_checkout_save_mvvm"},
            new int[] {13},
            new int[] {R.layout.btn_checkout_save_mvvm});
        // Views that carry an id but no binding expression, mapped to slots 14 to 20 so
        // mapBindings can still hand them to the superclass constructor as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollLayout, 14);
        sViewsWithIds.put(R.id.entryForm, 15);
        sViewsWithIds.put(R.id.zipCodeLayout, 16);
        sViewsWithIds.put(R.id.form, 17);
        sViewsWithIds.put(R.id.clCityStateContainer, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.addressTypeTextView, 20);
    }
    /**
     * Root RelativeLayout taken from slot 0; it is kept only to clear its tag.
     */
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The four click wrappers are built once in the constructor and attached only during a full
     * rebind, so the same listener instances stay on the views for the binding's lifetime.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback455;
    @Nullable
    private final android.view.View.OnClickListener mCallback456;
    @Nullable
    private final android.view.View.OnClickListener mCallback453;
    @Nullable
    private final android.view.View.OnClickListener mCallback454;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressLine2TextViewvalueAttrChanged = new InverseBindingListener() {
        // Runs when addressLine2TextView reports an edit: its current text is read back through
        // getValue and passed to setAddressSecondLine. With no view model set, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressSecondLine
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(addressLine2TextView);
            AddDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAddressSecondLine(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as above for the first address line; the value flows into setAddressFirstLine.
     */
    private InverseBindingListener addressLineTextViewvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressFirstLine
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(addressLineTextView);
            AddDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAddressFirstLine(callbackArg_0);
            }
        }
    };
    /**
     * Copies the business-name field into the view model; the field is shown only when the address
     * type is "2", but this listener is attached regardless.
     */
    private InverseBindingListener businessNameEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.businessName
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(businessNameEditText);
            AddDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setBusinessName(callbackArg_0);
            }
        }
    };
    /**
     * Copies the city field back into the view model; if the view model then reports the city
     * field id, bit 0x4000 is set and the next pass writes the value back into cityLayout.
     */
    private InverseBindingListener cityLayoutvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(cityLayout);
            AddDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setCity(callbackArg_0);
            }
        }
    };
    /**
     * Copies delivery instructions into the view model through setDeliveryInstructions.
     */
    private InverseBindingListener instructionsEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deliveryInstructions
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(instructionsEditText);
            AddDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDeliveryInstructions(callbackArg_0);
            }
        }
    };
    /**
     * Copies the state field into the view model through setState.
     */
    private InverseBindingListener stateLayoutvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(stateLayout);
            AddDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setState(callbackArg_0);
            }
        }
    };
    /**
     * Copies the zip code into the view model through setZipCode; the zip field also owns the
     * next-button click (source id 1).
     */
    private InverseBindingListener zipCodeEditTextvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(zipCodeEditText);
            AddDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setZipCode(callbackArg_0);
            }
        }
    };

    // items for dirty state propagation
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    /**
     * Public entry point: mapBindings walks root and fills a 21-slot array using sIncludes and
     * sViewsWithIds, which the private constructor then unpacks. mDirtyFlags starts as all ones,
     * but invalidateAll at the end of construction overwrites it.
     */
    public FragmentAddDeliveryAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeliveryAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for the included llBottomSave binding
        // and id 1 for the view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.Button) bindings[10]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[11]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[13]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.ScrollView) bindings[14]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on bound views after mapBindings has used them to locate the views.
        this.addressEntryFormLayout.setTag(null);
        this.addressLine2TextView.setTag(null);
        this.addressLineTextView.setTag(null);
        this.businessButton.setTag(null);
        this.businessNameEditText.setTag(null);
        this.cityLayout.setTag(null);
        this.instructionsEditText.setTag(null);
        // Registers the included binding as a child so its own pending state and rebinds are tied
        // to this one.
        setContainedBinding(this.llBottomSave);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageExperience.setTag(null);
        this.residentialButton.setTag(null);
        this.stateLayout.setTag(null);
        this.zipCodeEditText.setTag(null);
        this.zipCodeMessage.setTag(null);
        // Lets this binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback455 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback456 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback453 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback454 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass so every view receives its initial value and listeners
        // before the screen is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800000 is part of every mask tested in
                // executeBindings, so this one bit already forces every read and every view
                // update, including the one-time listener wiring gated by 0x800000 alone.
                mDirtyFlags = 0x800000L;
        }
        // Forwarded so the included save-button layout is also fully rebound.
        llBottomSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or if the included binding has its own
            // pending work.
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
        // Returns false for an id it does not own so the caller can tell the variable was not
        // accepted. The two accepted ids route to setFragment and setViewModel.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment Fragment) {
        // The fragment is not registered for change events, so only replacing it sets bit 0x4,
        // which re-reads the link handler for messageExperience.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel ViewModel) {
        // Registers the new view model as observed local field 1, so its property notifications
        // arrive through onFieldChange; a null argument leaves nothing observed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Propagated so the included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llBottomSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field ids 0 and 1 exist; any other id reports no change and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottomSave((com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottomSave(com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding LlBottomSave, int fieldId) {
        // Only a whole-object change of the included binding marks it dirty; specific field ids
        // from it are ignored.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel ViewModel, int fieldId) {
        // A whole-object notification sets bit 0x2, which is part of every view-model mask, so all
        // view model properties are re-read on the next pass.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // Each field id sets one bit that matches one getter in executeBindings; for example,
            // id 53 sets 0x8, and 0x8 is tested by the mask 0x80000a that re-reads
            // isAddressVisible.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1919) {
            synchronized(this) {
                    // Bit 0x10 selects the zip-code error message (mask 0x800012).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 908) {
            synchronized(this) {
                    // Bit 0x20 selects the loading flag of the zip field (mask 0x800022).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1493) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1918) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1646) {
            synchronized(this) {
                    // Bit 0x100 selects showZipCodeStatus and 0x200 below selects the zip value
                    // itself.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1917) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    // Bits 0x4000, 0x8000 and 0x10000 cover the city value, its error text and its
                    // error flag respectively.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1697) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    // Bit 0x80000 re-reads businessName; 0x40000 above re-reads addressType, which
                    // also restyles both type buttons.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1455) {
            synchronized(this) {
                    // Bit 0x400000 selects shouldEnableSaveBtn, which drives the enabled state of
                    // the included save button.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // An unknown field id does not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddDeliveryAddressFragment fragment = mFragment;
        AddDeliveryAddressViewModel viewModel = mViewModel;
        MessageExperience.LinkHandler fragmentMessageExperienceHandler = null;
        java.lang.String viewModelAddressSecondLine = null;
        boolean viewModelAddressVisible = false;
        boolean viewModelAddressNotVisible = false;
        java.lang.String viewModelAddressFirstLine = null;
        java.lang.String viewModelState = null;
        java.lang.String viewModelDeliveryInstructions = null;
        java.lang.String viewModelAddressType = null;
        boolean viewModelAddressTypeResidential = false;
        boolean viewModelAddressTypeBusiness = false;
        Drawable residentialButtonBackground = null;
        int residentialButtonTextColor = 0;
        java.lang.String residentialButtonContentDescription = null;
        Drawable businessButtonBackground = null;
        java.lang.String businessButtonContentDescription = null;
        int businessButtonTextColor = 0;
        boolean viewModelCityError = false;
        boolean viewModelLoading = false;
        java.lang.String viewModelZipCode = null;
        java.lang.String viewModelBusinessName = null;
        boolean viewModelShouldEnableSaveBtn = false;
        java.lang.String viewModelCityErrorString = null;
        boolean viewModelShowButtonNext = false;
        boolean viewModelDeliveryInstructionsError = false;
        boolean viewModelZipCodeError = false;
        boolean viewModelShowZipCodeStatus = false;
        boolean viewModelAddress1Error = false;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelAddress1ErrorMessage = null;
        java.lang.String viewModelZipCodeErrorMessage = null;

        // Mask 0x800004 is the fragment bit plus the full-invalidate bit. Example: after only
        // setFragment, dirty is 0x4, so this block runs while the view-model block below is
        // skipped, because 0x4 & 0xfffffa is 0.
        if ((dirtyFlags & 0x800004L) != 0) {
                if (fragment != null) {
                    // read fragment.messageExperienceHandler
                    fragmentMessageExperienceHandler = fragment.getMessageExperienceHandler();
                }
        }
        // 0xfffffa covers every bit from 0 to 23 except 0x1 (include) and 0x4 (fragment), so this
        // block runs for any view-model-related change; each getter inside is still gated by its
        // own mask.
        if ((dirtyFlags & 0xfffffaL) != 0) {

            if ((dirtyFlags & 0x802002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addressSecondLine
                        viewModelAddressSecondLine = viewModel.getAddressSecondLine();
                    }
            }
            // With a null view model, visibility stays false and the negation makes
            // viewModelAddressNotVisible true, so the message and zip message are shown and the
            // form is hidden.
            if ((dirtyFlags & 0x80000aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAddressVisible()
                        viewModelAddressVisible = viewModel.isAddressVisible();
                    }
                    // read !viewModel.isAddressVisible()
                    viewModelAddressNotVisible = !viewModelAddressVisible;
            }
            if ((dirtyFlags & 0x801002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addressFirstLine
                        viewModelAddressFirstLine = viewModel.getAddressFirstLine();
                    }
            }
            if ((dirtyFlags & 0x820002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
            }
            if ((dirtyFlags & 0xa00002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deliveryInstructions
                        viewModelDeliveryInstructions = viewModel.getDeliveryInstructions();
                    }
            }
            // The type is compared with equals on the literal, so a null or any other value leaves
            // both flags false.
            if ((dirtyFlags & 0x840002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addressType
                        viewModelAddressType = viewModel.getAddressType();
                    }
                    // "1" is the residential address type, "2" the business one
                    viewModelAddressTypeResidential = "1".equals(viewModelAddressType);
                    viewModelAddressTypeBusiness = "2".equals(viewModelAddressType);
                // The extra high bits are set on the local copy only; mDirtyFlags was already
                // cleared, so they do not carry into the next pass.
                if ((dirtyFlags & 0x840002L) != 0) {
                    if (viewModelAddressTypeResidential) {
                            dirtyFlags |= 0x882000000L;
                    }
                    else {
                            dirtyFlags |= 0x441000000L;
                    }
                }
                if ((dirtyFlags & 0x840002L) != 0) {
                    if (viewModelAddressTypeBusiness) {
                            dirtyFlags |= 0x228000000L;
                    }
                    else {
                            dirtyFlags |= 0x114000000L;
                    }
                }

                    // Example: type "2" gives the residential button the light background,
                    // charcoal text and its unselected description, and the business button the
                    // dark background, white text and its selected description; for null, both
                    // buttons use the light style.
                    residentialButtonBackground = ((viewModelAddressTypeResidential) ? (AppCompatResources.getDrawable(this.residentialButton.getContext(), R.drawable.account_address_type_dark)) : (AppCompatResources.getDrawable(this.residentialButton.getContext(), R.drawable.account_address_type_light)));
                    residentialButtonTextColor = ((viewModelAddressTypeResidential) ? (getColorFromResource(this.residentialButton, android.R.color.white)) : (getColorFromResource(this.residentialButton, R.color.charcoal)));
                    residentialButtonContentDescription = ((viewModelAddressTypeResidential) ? (this.residentialButton.getResources().getString(R.string.account_update_address_residential_selected_cd)) : (this.residentialButton.getResources().getString(R.string.account_update_address_residential_cd)));
                    businessButtonBackground = ((viewModelAddressTypeBusiness) ? (AppCompatResources.getDrawable(this.businessButton.getContext(), R.drawable.account_address_type_dark)) : (AppCompatResources.getDrawable(this.businessButton.getContext(), R.drawable.account_address_type_light)));
                    businessButtonContentDescription = ((viewModelAddressTypeBusiness) ? (this.businessButton.getResources().getString(R.string.account_update_address_business_selected_cd)) : (this.businessButton.getResources().getString(R.string.account_update_address_business_cd)));
                    businessButtonTextColor = ((viewModelAddressTypeBusiness) ? (getColorFromResource(this.businessButton, android.R.color.white)) : (getColorFromResource(this.businessButton, R.color.charcoal)));
            }
            // Each remaining getter follows the same pattern: with a null view model the local
            // keeps its default, null or false, and that default is still written to the view
            // below.
            if ((dirtyFlags & 0x810002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cityError
                        viewModelCityError = viewModel.getCityError();
                    }
            }
            if ((dirtyFlags & 0x800022L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
            }
            if ((dirtyFlags & 0x800202L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.getZipCode();
                    }
            }
            if ((dirtyFlags & 0x880002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.businessName
                        viewModelBusinessName = viewModel.getBusinessName();
                    }
            }
            // Gated by 0xc00002, so only the save-enabled bit, a view-model change or a full
            // invalidation reaches this getter.
            if ((dirtyFlags & 0xc00002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldEnableSaveBtn
                        viewModelShouldEnableSaveBtn = viewModel.getShouldEnableSaveBtn();
                    }
            }
            if ((dirtyFlags & 0x808002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cityErrorString
                        viewModelCityErrorString = viewModel.getCityErrorString();
                    }
            }
            if ((dirtyFlags & 0x800042L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showButtonNext
                        viewModelShowButtonNext = viewModel.getShowButtonNext();
                    }
            }
            if ((dirtyFlags & 0x900002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deliveryInstructionsError
                        viewModelDeliveryInstructionsError = viewModel.getDeliveryInstructionsError();
                    }
            }
            if ((dirtyFlags & 0x800082L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.zipCodeError
                        viewModelZipCodeError = viewModel.getZipCodeError();
                    }
            }
            if ((dirtyFlags & 0x800102L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showZipCodeStatus
                        viewModelShowZipCodeStatus = viewModel.getShowZipCodeStatus();
                    }
            }
            if ((dirtyFlags & 0x800802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address1Error
                        viewModelAddress1Error = viewModel.getAddress1Error();
                    }
            }
            if ((dirtyFlags & 0x804002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
            }
            if ((dirtyFlags & 0x800402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address1ErrorMessage
                        viewModelAddress1ErrorMessage = viewModel.getAddress1ErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x800012L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.zipCodeErrorMessage
                        viewModelZipCodeErrorMessage = viewModel.getZipCodeErrorMessage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000aL) != 0) {
            // The address form and the save button share one visibility flag, while
            // messageExperience and zipCodeMessage take the opposite value, so exactly one of the
            // two groups is visible.
            CustomBindingAdaptersKt.setVisibility(this.addressEntryFormLayout, viewModelAddressVisible);
            this.llBottomSave.setIsVisible(viewModelAddressVisible);
            CustomBindingAdaptersKt.setData(this.messageExperience, viewModelAddressNotVisible);
            CustomBindingAdaptersKt.setVisibility(this.zipCodeMessage, viewModelAddressNotVisible);
        }
        if ((dirtyFlags & 0x802002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.addressLine2TextView, viewModelAddressSecondLine);
        }
        // Runs only on a full invalidation: the inverse listeners, click wrappers and the zip
        // field's next-button icon and color are attached once here and never changed afterwards.
        if ((dirtyFlags & 0x800000L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.addressLine2TextView, addressLine2TextViewvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.addressLineTextView, addressLineTextViewvalueAttrChanged);
            this.businessButton.setOnClickListener(mCallback455);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.businessNameEditText, businessNameEditTextvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.cityLayout, cityLayoutvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.instructionsEditText, instructionsEditTextvalueAttrChanged);
            // The save button lives in the included layout, so its click wrapper is passed through
            // the include's setter rather than attached directly.
            this.llBottomSave.setOnClick(mCallback456);
            this.residentialButton.setOnClickListener(mCallback454);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.stateLayout, stateLayoutvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setOnClick(this.zipCodeEditText, mCallback453);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, zipCodeEditTextvalueAttrChanged);
            // The next-button drawable and color are fixed resources, so they need no view-model
            // bit.
            this.zipCodeEditText.setNextButtonIcon(AppCompatResources.getDrawable(this.zipCodeEditText.getContext(), R.drawable.ic_arrow_forward));
            this.zipCodeEditText.setNextButtonColor(getColorFromResource(this.zipCodeEditText, R.color.charcoal));
        }
        if ((dirtyFlags & 0x800402L) != 0) {
            // Error text and error flag are bound separately, so a message can be present while
            // setShowError decides whether it is displayed.
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.addressLineTextView, viewModelAddress1ErrorMessage);
        }
        if ((dirtyFlags & 0x800802L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.addressLineTextView, viewModelAddress1Error);
        }
        if ((dirtyFlags & 0x801002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.addressLineTextView, viewModelAddressFirstLine);
        }
        // All address-type styling is applied together under the addressType mask; the
        // business-name field is shown only when the type is "2".
        if ((dirtyFlags & 0x840002L) != 0) {
            ViewBindingAdapter.setBackground(this.businessButton, businessButtonBackground);
            this.businessButton.setTextColor(businessButtonTextColor);
            CustomBindingAdaptersKt.setVisibility(this.businessNameEditText, viewModelAddressTypeBusiness);
            ViewBindingAdapter.setBackground(this.residentialButton, residentialButtonBackground);
            this.residentialButton.setTextColor(residentialButtonTextColor);
            // Content descriptions are set only when the build SDK level reported by
            // getBuildSdkInt is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.businessButton.setContentDescription(businessButtonContentDescription);
                this.residentialButton.setContentDescription(residentialButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x880002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.businessNameEditText, viewModelBusinessName);
        }
        if ((dirtyFlags & 0x804002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.cityLayout, viewModelCity);
        }
        if ((dirtyFlags & 0x808002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.cityLayout, viewModelCityErrorString);
        }
        if ((dirtyFlags & 0x810002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.cityLayout, viewModelCityError);
        }
        if ((dirtyFlags & 0x900002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.instructionsEditText, viewModelDeliveryInstructionsError);
        }
        if ((dirtyFlags & 0xa00002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.instructionsEditText, viewModelDeliveryInstructions);
        }
        // The save button's enabled state is pushed into the included binding, which renders it
        // during executeBindingsOn at the end.
        if ((dirtyFlags & 0xc00002L) != 0) {
            this.llBottomSave.setIsEnabled(viewModelShouldEnableSaveBtn);
        }
        // Applies the fragment's link handler to messageExperience; it is null when no fragment is
        // set.
        if ((dirtyFlags & 0x800004L) != 0) {
            CustomBindingAdaptersKt.setLinkHandler(this.messageExperience, fragmentMessageExperienceHandler);
        }
        if ((dirtyFlags & 0x820002L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.stateLayout, viewModelState);
        }
        if ((dirtyFlags & 0x800012L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, viewModelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x800022L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setLoading(this.zipCodeEditText, viewModelLoading);
        }
        if ((dirtyFlags & 0x800042L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowButton(this.zipCodeEditText, viewModelShowButtonNext);
        }
        if ((dirtyFlags & 0x800082L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, viewModelZipCodeError);
        }
        if ((dirtyFlags & 0x800102L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.zipCodeEditText, viewModelShowZipCodeStatus);
        }
        if ((dirtyFlags & 0x800202L) != 0) {
            // Writing the zip value may trigger the field's change callback, which sends the same
            // value back through zipCodeEditTextvalueAttrChanged.
            CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, viewModelZipCode);
        }
        // Flushes the included binding after its variables were set above, so the save button
        // reflects this pass.
        executeBindingsOn(llBottomSave);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current variable at click time, so replacing the fragment or view
        // model later takes effect without re-attaching listeners.
        switch(sourceId) {
            case 1: {
                // fragment.handleNextButton()
                AddDeliveryAddressFragment fragment = mFragment;
                // A click before a fragment is set does nothing.
                if (fragment != null) {
                    fragment.handleNextButton();
                }
                break;
            }
            case 2: {
                // viewModel.setAddressType("1")
                AddDeliveryAddressViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Selecting residential stores "1"; the resulting addressType notification
                    // (bit 0x40000) restyles both buttons on the next pass.
                    viewModel.setAddressType("1");
                }
                break;
            }
            case 3: {
                // viewModel.setAddressType("2")
                AddDeliveryAddressViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Selecting business stores "2", which also makes the business-name field
                    // visible after the rebind.
                    viewModel.setAddressType("2");
                }
                break;
            }
            case 4: {
                // fragment.addUpdateDeliveryAddress()
                AddDeliveryAddressFragment fragment = mFragment;
                if (fragment != null) {
                    // The save button hands off to the fragment; the binding itself does not
                    // validate or submit anything.
                    fragment.addUpdateDeliveryAddress();
                }
                break;
            }
        }
    }
}
