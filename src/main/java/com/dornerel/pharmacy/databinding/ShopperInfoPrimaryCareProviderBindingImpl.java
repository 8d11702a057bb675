/*
 * Binds a ShopperInformationViewModel to the primary care provider section of the shopper form: a
 * yes/no radio group, a details block that is visible only for "yes", five FormEditText fields
 * (name, address, city, zip code, phone) and a state spinner. Observed properties mark bits in one
 * dirty-flag word, and executeBindings reads the dirty bits, fetches only the affected values and
 * pushes them into the views. Edits made in the views flow back through the inverse listeners into
 * each field model's label and the view model's provider state. setViewModel must be called before
 * any two-way change reaches the model; until then the listeners do nothing.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

/**
 * Each property change maps to a bit from 0 to 18 in mDirtyFlags, listed in the mapping at the end
 * of the class. Every update path tests a mask that also contains bit 18 (0x40000), so a full
 * invalidation refreshes every view.
 */
public class ShopperInfoPrimaryCareProviderBindingImpl extends ShopperInfoPrimaryCareProviderBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for views that have an id but no binding expression, so mapBindings can still
     * store them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 14 follow the bound views in slots 0 to 11, giving the array size of 15
        // passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 12);
        sViewsWithIds.put(R.id.providerStateTextView, 13);
        sViewsWithIds.put(R.id.dropDowImage, 14);
    }
    // views

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept only so the required marker can be applied to it on the first full bind.
     */
    private final android.widget.TextView requiredLabel;
    /**
     * Its visibility follows whether the provider answer equals the "yes" string, so the detail
     * fields show only after "yes" is chosen.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout primaryCareDetailsLayout;
    /**
     * Created lazily in executeBindings and reused on later rebinds; only its target view model is
     * swapped.
     */
    private OnCheckedChangeListenerImpl primaryCareProviderListener;
    /**
     * Copies the city field's current text into the city model's label when the view reports a
     * change. It does nothing if the view model or its city model is null, so edits made before
     * setViewModel are not kept in any model.
     */
    private androidx.databinding.InverseBindingListener primaryCareCityChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareCity.label
            //         is viewModel.getPrimaryCareCity().setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(primaryCareCity);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPrimaryCareCity()
            com.dornerel.coreui.model.FormEditTextModel viewModelGetPrimaryCareCity = null;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;


            // The same flag variable is reused for both null checks: first the view model, then
            // the field model it returns.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetPrimaryCareCity = viewModel.getPrimaryCareCity();

                viewModelJavaLangObjectNull = (viewModelGetPrimaryCareCity) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The cast is a no-op on a String; the label now holds the text exactly as the
                    // view returned it, null included.
                    viewModelGetPrimaryCareCity.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the city listener, aimed at the phone model's label.
     */
    private androidx.databinding.InverseBindingListener primaryCarePhoneChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCarePhone.label
            //         is viewModel.getPrimaryCarePhone().setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(primaryCarePhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.getPrimaryCarePhone()
            com.dornerel.coreui.model.FormEditTextModel viewModelGetPrimaryCarePhone = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetPrimaryCarePhone = viewModel.getPrimaryCarePhone();

                viewModelJavaLangObjectNull = (viewModelGetPrimaryCarePhone) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPrimaryCarePhone.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads the address view and stores its text in the view model's primaryCareAddress label; the
     * view field and the model property have different names.
     */
    private androidx.databinding.InverseBindingListener primaryCareProviderAddressChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareAddress.label
            //         is viewModel.getPrimaryCareAddress().setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(primaryCareProviderAddress);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.getPrimaryCareAddress()
            com.dornerel.coreui.model.FormEditTextModel viewModelGetPrimaryCareAddress = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetPrimaryCareAddress = viewModel.getPrimaryCareAddress();

                viewModelJavaLangObjectNull = (viewModelGetPrimaryCareAddress) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPrimaryCareAddress.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for the provider name field; it has the same null guards as the other field
     * listeners.
     */
    private androidx.databinding.InverseBindingListener primaryCareProviderNameChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareProviderName.label
            //         is viewModel.getPrimaryCareProviderName().setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(primaryCareProviderName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.getPrimaryCareProviderName()
            com.dornerel.coreui.model.FormEditTextModel viewModelGetPrimaryCareProviderName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetPrimaryCareProviderName = viewModel.getPrimaryCareProviderName();

                viewModelJavaLangObjectNull = (viewModelGetPrimaryCareProviderName) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPrimaryCareProviderName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for the zip code field into the zip code model's label.
     */
    private androidx.databinding.InverseBindingListener primaryCareZipCodeChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareZipCode.label
            //         is viewModel.getPrimaryCareZipCode().setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(primaryCareZipCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPrimaryCareZipCode()
            com.dornerel.coreui.model.FormEditTextModel viewModelGetPrimaryCareZipCode = null;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetPrimaryCareZipCode = viewModel.getPrimaryCareZipCode();

                viewModelJavaLangObjectNull = (viewModelGetPrimaryCareZipCode) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPrimaryCareZipCode.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Unlike the text fields, this listener writes straight to the view model's providerState
     * using the value captureSelectedValue reads from the spinner. That setter raises
     * BR.providerState, which onChangeViewModel maps to bit 17 (0x20000), so the spinner can be
     * bound again afterwards.
     */
    private androidx.databinding.InverseBindingListener spinnerPrimaryStateSelectedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.providerState
            //         is viewModel.setProviderState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomBindingAdaptersKt.captureSelectedValue(spinnerPrimaryState);
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // No write happens while no view model is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setProviderState(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Every bit starts set, but the constructor's call to invalidateAll replaces this with 0x40000
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model that receives radio group changes; the binding replaces it on every
         * rebind that touches bit 5 or bit 18.
         */
        private ShopperInformationViewModel value;
        /**
         * Returning null for a null view model lets the caller hand the radio group no listener at
         * all instead of one that points to nothing.
         */
        public OnCheckedChangeListenerImpl setValue(ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and the checked button id unchanged; the view model decides what
            // the choice means.
            this.value.onPrimaryCareProviderChanged(arg0,  arg1);
        }
    }

    /**
     * Resolves all 15 view slots from the inflated hierarchy, using sViewsWithIds for the three
     * views without expressions, then calls the private constructor with that array.
     */
    public ShopperInfoPrimaryCareProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ShopperInfoPrimaryCareProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 in
        // onFieldChange. The array indices passed here must line up with the slots that
        // mapBindings filled.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.RadioButton) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[9]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[7]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            );
        // Slot 0 is the root; slots 2 and 5 are views the base class does not expose, so they are
        // kept as private fields here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.requiredLabel = (android.widget.TextView) bindings[2];
        this.requiredLabel.setTag(null);
        this.primaryCareDetailsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.primaryCareDetailsLayout.setTag(null);
        this.noRadioButton.setTag(null);
        this.primaryCareCity.setTag(null);
        this.primaryCarePhone.setTag(null);
        this.primaryCareProviderAddress.setTag(null);
        this.primaryCareProviderName.setTag(null);
        this.primaryCareRadioGroup.setTag(null);
        this.primaryCareZipCode.setTag(null);
        this.spinnerPrimaryState.setTag(null);
        this.yesRadioButton.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it no view would receive a value until some
        // property changed.
        invalidateAll();
    }

    /**
     * Sets only bit 18, which every mask in executeBindings contains, so the next pass reads every
     * property and runs the one-time setup block. Any bits already pending are dropped because bit
     * 18 covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings to run later instead of running it now, so several
        // invalidations in a row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in the change handlers, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the view model in slot 5 routes its property notifications to onChangeViewModel.
     * Bit 5 (0x20) is in every mask, so swapping the view model refreshes every view and
     * re-registers all five field models.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel) {
        // Replaces any earlier observation in slot 5; a null view model clears it.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a notification by the slot it was registered in: slots 0 to 4 are the field
     * models registered in executeBindings and slot 5 is the view model. A true return means a
     * dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryCarePhone((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryCareZipCode((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 2 :
                return onChangeViewModelPrimaryCareAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 3 :
                return onChangeViewModelPrimaryCareCity((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 4 :
                return onChangeViewModelPrimaryCareProviderName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) object, fieldId);
        }
        // Unknown slots cause no rebind.
        return false;
    }
    /**
     * BR._all sets the object bit 0x1, which every phone mask contains, so all three phone values
     * are read again. A single property sets only its own bit: for example, errorMessage sets
     * 0x40, which only the 0x40061 and 0x401e1 masks include.
     */
    private boolean onChangeViewModelPrimaryCarePhone(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCarePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The zip code field binds only its label, so any other property change on this model is
     * ignored and returns false.
     */
    private boolean onChangeViewModelPrimaryCareZipCode(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the zip code handler: _all sets 0x4 and label sets 0x400, both inside mask 0x40424.
     */
    private boolean onChangeViewModelPrimaryCareAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8 and 0x800 both fall inside mask 0x40828, so either one re-reads the city label.
     */
    private boolean onChangeViewModelPrimaryCareCity(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Name, like phone, binds showError, errorMessage and label, each with its own bit under the
     * shared 0x47030 mask.
     */
    private boolean onChangeViewModelPrimaryCareProviderName(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareProviderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Properties of the view model itself: the radio answer (0x8000), the state list (0x10000) and
     * the selected state (0x20000). The field model properties are not listed because those models
     * are observed in their own slots.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.primaryCareProvider) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.providerMappedStateList) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.providerState) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change that arrives
     * during this pass sets fresh bits and leads to another pass. All values are read first and
     * then written to views, each step guarded by the mask of the bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelPrimaryCarePhoneLabel = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareZipCode = null;
        java.lang.String viewModelPrimaryCareAddressLabel = null;
        java.lang.String stringFormatProviderState = null;
        java.lang.String viewModelProviderState = null;
        java.lang.String viewModelPrimaryCarePhoneErrorMessage = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCarePhone = null;
        java.lang.String viewModelPrimaryCareZipCodeLabel = null;
        java.lang.String[] viewModelProviderMappedStateList = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareProviderName = null;
        java.lang.String viewModelPrimaryCareProviderNameLabel = null;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareCity = null;
        java.lang.String viewModelPrimaryCareCityLabel = null;
        boolean viewModelPrimaryCareProviderNameShowError = false;
        boolean viewModelPrimaryCarePhoneShowError = false;
        java.lang.String viewModelPrimaryCareProviderNameErrorMessage = null;
        // The view model is read once into a local, so a setViewModel call made during the pass
        // does not mix two models.
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareAddress = null;

        // 0x7ffff covers all 19 bits; with a snapshot of zero nothing is read.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // 0x401e1 is bit 18, the phone property bits 0x100, 0x80 and 0x40, the view model bit
            // 0x20 and the phone object bit 0x1. Any of them means the phone model must be fetched
            // again.
            if ((dirtyFlags & 0x401e1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCarePhone
                        viewModelPrimaryCarePhone = viewModel.getPrimaryCarePhone();
                    }
                    // Moves slot 0's observation to the current phone model; if the view model or
                    // its phone model is null, the slot stops observing anything.
                    updateRegistration(0, viewModelPrimaryCarePhone);


                    // The nested masks narrow the work: for example, a showError-only change
                    // (0x80) matches 0x400a1 but not 0x40121 or 0x40061, so the label and error
                    // message are not read again.
                    if ((dirtyFlags & 0x400a1L) != 0) {

                            if (viewModelPrimaryCarePhone != null) {
                                // read viewModel.primaryCarePhone.showError
                                viewModelPrimaryCarePhoneShowError = viewModelPrimaryCarePhone.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x40121L) != 0) {

                            if (viewModelPrimaryCarePhone != null) {
                                // read viewModel.primaryCarePhone.label
                                viewModelPrimaryCarePhoneLabel = viewModelPrimaryCarePhone.getLabel();
                            }
                    }
                    if ((dirtyFlags & 0x40061L) != 0) {

                            if (viewModelPrimaryCarePhone != null) {
                                // read viewModel.primaryCarePhone.errorMessage
                                viewModelPrimaryCarePhoneErrorMessage = viewModelPrimaryCarePhone.getErrorMessage();
                            }
                    }
            }
            // The zip code block fetches and re-registers its model and reads its label under one
            // mask, since label is its only bound property.
            if ((dirtyFlags & 0x40222L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareZipCode
                        viewModelPrimaryCareZipCode = viewModel.getPrimaryCareZipCode();
                    }
                    updateRegistration(1, viewModelPrimaryCareZipCode);


                    // When the model is null the label stays null and the view receives null.
                    if (viewModelPrimaryCareZipCode != null) {
                        // read viewModel.primaryCareZipCode.label
                        viewModelPrimaryCareZipCodeLabel = viewModelPrimaryCareZipCode.getLabel();
                    }
            }
            // The state list depends only on the view model and its own bit 0x10000.
            if ((dirtyFlags & 0x50020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerMappedStateList
                        viewModelProviderMappedStateList = viewModel.getProviderMappedStateList();
                    }
            }
            if ((dirtyFlags & 0x40424L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareAddress
                        viewModelPrimaryCareAddress = viewModel.getPrimaryCareAddress();
                    }
                    updateRegistration(2, viewModelPrimaryCareAddress);


                    if (viewModelPrimaryCareAddress != null) {
                        // read viewModel.primaryCareAddress.label
                        viewModelPrimaryCareAddressLabel = viewModelPrimaryCareAddress.getLabel();
                    }
            }
            // The text is built even when the view model is null, so the description then holds
            // the text of a null state followed by " selected".
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerState
                        viewModelProviderState = viewModel.getProviderState();
                    }


                    // read (viewModel.providerState) + (" selected")
                    stringFormatProviderState = (viewModelProviderState) + (" selected");
            }
            if ((dirtyFlags & 0x40828L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareCity
                        viewModelPrimaryCareCity = viewModel.getPrimaryCareCity();
                    }
                    updateRegistration(3, viewModelPrimaryCareCity);


                    if (viewModelPrimaryCareCity != null) {
                        // read viewModel.primaryCareCity.label
                        viewModelPrimaryCareCityLabel = viewModelPrimaryCareCity.getLabel();
                    }
            }
            // 0x47030 joins the three name property bits (0x1000, 0x2000, 0x4000) with 0x20, 0x10
            // and bit 18; each nested mask keeps one property bit plus those three common bits.
            if ((dirtyFlags & 0x47030L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryCareProviderName
                        viewModelPrimaryCareProviderName = viewModel.getPrimaryCareProviderName();
                    }
                    updateRegistration(4, viewModelPrimaryCareProviderName);


                    if ((dirtyFlags & 0x41030L) != 0) {

                            if (viewModelPrimaryCareProviderName != null) {
                                // read viewModel.primaryCareProviderName.showError
                                viewModelPrimaryCareProviderNameShowError = viewModelPrimaryCareProviderName.getShowError();
                            }
                    }
                    if ((dirtyFlags & 0x42030L) != 0) {

                            if (viewModelPrimaryCareProviderName != null) {
                                // read viewModel.primaryCareProviderName.errorMessage
                                viewModelPrimaryCareProviderNameErrorMessage = viewModelPrimaryCareProviderName.getErrorMessage();
                            }
                    }
                    if ((dirtyFlags & 0x44030L) != 0) {

                            if (viewModelPrimaryCareProviderName != null) {
                                // read viewModel.primaryCareProviderName.label
                                viewModelPrimaryCareProviderNameLabel = viewModelPrimaryCareProviderName.getLabel();
                            }
                    }
            }
        }
        // batch finished
        String viewModelPrimaryCareProvider = null;
        // The listener stays null when the view model is null, so the radio group is given no
        // listener.
        OnCheckedChangeListenerImpl viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        boolean viewModelPrimaryCareProviderEqualsPrimaryCareDetailsLayoutResourcesGetStringRId0 = false;
        boolean viewModelPrimaryCareProviderEqualsNoRadioButtonResourcesGetStringRId0 = false;
        boolean viewModelPrimaryCareProviderEqualsYesRadioButtonResourcesGetStringRId0 = false;

        // Only the view model bit or a full bind changes which object handles radio group events.
        if ((dirtyFlags & 0x40020L) != 0) {

                if (viewModel != null) {


                    if (this.primaryCareProviderListener == null) {
                        this.primaryCareProviderListener = new OnCheckedChangeListenerImpl();
                    }
                    // Replaces the target of the single reused listener instance.
                    viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = this.primaryCareProviderListener.setValue(viewModel);
                }
        }
        // TextUtils.equals is null-safe: a null answer matches neither string, so both buttons are
        // unchecked and the details block is given false. The "yes" comparison is made twice, once
        // with each view's resources, and both results are the same.
        if ((dirtyFlags & 0x48020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.primaryCareProvider
                    viewModelPrimaryCareProvider = viewModel.getPrimaryCareProvider();
                }


                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_no
                viewModelPrimaryCareProviderEqualsNoRadioButtonResourcesGetStringRId0 = android.text.TextUtils.equals(viewModelPrimaryCareProvider, noRadioButton.getResources().getString(R.string.shopper_info_primary_care_no));
                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
                viewModelPrimaryCareProviderEqualsPrimaryCareDetailsLayoutResourcesGetStringRId0 = android.text.TextUtils.equals(viewModelPrimaryCareProvider, primaryCareDetailsLayout.getResources().getString(R.string.shopper_info_primary_care_yes));
                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
                viewModelPrimaryCareProviderEqualsYesRadioButtonResourcesGetStringRId0 = android.text.TextUtils.equals(viewModelPrimaryCareProvider, yesRadioButton.getResources().getString(R.string.shopper_info_primary_care_yes));
        }
        // batch finished
        if ((dirtyFlags & 0x40000L) != 0) {

            // Bit 18 is set only by invalidateAll, so this block runs on full binds: it marks the
            // required label and attaches the five text listeners once instead of on every change.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.requiredLabel, true);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareCity, primaryCareCityChangedListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCarePhone, primaryCarePhoneChangedListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareProviderAddress, primaryCareProviderAddressChangedListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareProviderName, primaryCareProviderNameChangedListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.primaryCareZipCode, primaryCareZipCodeChangedListener);
            // setContentDescription has existed since API level 4, so this check guards that call.
            if (getBuildSdkInt() >= 4) {

                // The description is the option text followed by the x_of_n_desc string formatted
                // with the option's position and 2.
                this.noRadioButton.setContentDescription(noRadioButton.getResources().getString(R.string.shopper_info_primary_care_no) + (noRadioButton.getResources().getString(R.string.x_of_n_desc, 2, 2)));
                // Yes is option 1 of 2 and no is option 2 of 2, matching the arguments in the line
                // above.
                this.yesRadioButton.setContentDescription(yesRadioButton.getResources().getString(R.string.shopper_info_primary_care_yes) + (yesRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
            }
        }
        // Visibility and both checked states come from the same three comparisons, so they are
        // always updated together.
        if ((dirtyFlags & 0x48020L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.primaryCareDetailsLayout, viewModelPrimaryCareProviderEqualsPrimaryCareDetailsLayoutResourcesGetStringRId0);
            CompoundButtonBindingAdapter.setChecked(this.noRadioButton, viewModelPrimaryCareProviderEqualsNoRadioButtonResourcesGetStringRId0);
            CompoundButtonBindingAdapter.setChecked(this.yesRadioButton, viewModelPrimaryCareProviderEqualsYesRadioButtonResourcesGetStringRId0);
        }
        // Pushes the city label read earlier into the view.
        if ((dirtyFlags & 0x40828L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareCity, viewModelPrimaryCareCityLabel);
        }
        // The phone error message and the show-error state have separate masks, so one can change
        // without re-applying the other.
        if ((dirtyFlags & 0x40061L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.primaryCarePhone, viewModelPrimaryCarePhoneErrorMessage);
        }
        if ((dirtyFlags & 0x400a1L) != 0) {

            // The same boolean drives both the error display and the status indicator of the phone
            // field.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.primaryCarePhone, viewModelPrimaryCarePhoneShowError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.primaryCarePhone, viewModelPrimaryCarePhoneShowError);
        }
        if ((dirtyFlags & 0x40121L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCarePhone, viewModelPrimaryCarePhoneLabel);
        }
        if ((dirtyFlags & 0x40424L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareProviderAddress, viewModelPrimaryCareAddressLabel);
        }
        // The name field sets status and error from the same boolean, in the reverse order from
        // the phone field.
        if ((dirtyFlags & 0x41030L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.primaryCareProviderName, viewModelPrimaryCareProviderNameShowError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.primaryCareProviderName, viewModelPrimaryCareProviderNameShowError);
        }
        if ((dirtyFlags & 0x42030L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.primaryCareProviderName, viewModelPrimaryCareProviderNameErrorMessage);
        }
        if ((dirtyFlags & 0x44030L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareProviderName, viewModelPrimaryCareProviderNameLabel);
        }
        // Sets the listener on the group but passes no inverse listener, so the checked button
        // never writes back to the model on its own; the view model's onPrimaryCareProviderChanged
        // handles the choice instead.
        if ((dirtyFlags & 0x40020L) != 0) {

            RadioGroupBindingAdapter.setListeners(this.primaryCareRadioGroup, viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x40222L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.primaryCareZipCode, viewModelPrimaryCareZipCodeLabel);
        }
        // A new or null state list replaces the spinner's entries.
        if ((dirtyFlags & 0x50020L) != 0) {

            // This update sits before the selection binding below, so in a full bind the spinner's
            // entries are set before a value is selected from them.
            AbsSpinnerBindingAdapter.setEntries(this.spinnerPrimaryState, viewModelProviderMappedStateList);
        }
        // The announced text and the selection share bits 17, 5 and 18, so the description always
        // matches the state being selected.
        if ((dirtyFlags & 0x60020L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.spinnerPrimaryState.setContentDescription(stringFormatProviderState);
            }

            // Selects the view model's state in the spinner and hands over the listener that
            // captures later user picks and writes them back through setProviderState.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerPrimaryState, viewModelProviderState, spinnerPrimaryStateSelectedListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryCarePhone
        flag 1 (0x2L): viewModel.primaryCareZipCode
        flag 2 (0x4L): viewModel.primaryCareAddress
        flag 3 (0x8L): viewModel.primaryCareCity
        flag 4 (0x10L): viewModel.primaryCareProviderName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.primaryCarePhone.errorMessage
        flag 7 (0x80L): viewModel.primaryCarePhone.showError
        flag 8 (0x100L): viewModel.primaryCarePhone.label
        flag 9 (0x200L): viewModel.primaryCareZipCode.label
        flag 10 (0x400L): viewModel.primaryCareAddress.label
        flag 11 (0x800L): viewModel.primaryCareCity.label
        flag 12 (0x1000L): viewModel.primaryCareProviderName.showError
        flag 13 (0x2000L): viewModel.primaryCareProviderName.errorMessage
        flag 14 (0x4000L): viewModel.primaryCareProviderName.label
        flag 15 (0x8000L): viewModel.primaryCareProvider
        flag 16 (0x10000L): viewModel.providerMappedStateList
        flag 17 (0x20000L): viewModel.providerState
        flag 18 (0x40000L): null
    flag mapping end*/
}
