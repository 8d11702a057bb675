/*
 * Keeps a primary care provider form in step with a ShopperInformationViewModel through Android
 * data binding. The form has a yes/no radio group, six UnifiedEditText fields, a state picker text
 * view, and a container whose visibility depends on whether the provider answer equals the yes
 * string. Changes from the view model and its six FormEditTextModel fields arrive through
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings later takes and clears those
 * bits, reads only the values they mark and pushes them to the views. Edits flow back through six
 * inverse listeners that copy each field's text into its model's label, while the radio group and
 * the state picker forward events to the view model.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Bit layout of mDirtyFlags: bit 0 is the zip state LiveData; bits 1 to 6 are the phone, secondary
 * address, zip, address, city and provider name models themselves; bit 7 is the view model. Bits 8
 * to 24 are single showError, errorMessage and label properties of those models. Bits 25 and 26
 * are primaryCareProvider and providerState, bit 27 is the full rebind, and bit 28 is the
 * secondary address showError. Every mask tested in executeBindings includes bit 27. The class
 * also implements the generated click Listener, so the state picker click can reach
 * _internalCallbackOnClick.
 */
public class UnifiedShopperInfoPrimaryCareProviderBindingImpl extends UnifiedShopperInfoPrimaryCareProviderBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag, each mapped to a fixed slot of the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indices cast in the private constructor: slot 14 is read
        // as an ImageView, 13 as a plain View and 12 as a TextView.
        sViewsWithIds.put(R.id.tv_if_yes, 12);
        sViewsWithIds.put(R.id.empty, 13);
        sViewsWithIds.put(R.id.dropDowImage, 14);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The container whose visibility comes from the yes-match flag; its resources also supply the
     * yes string used to compute that flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    private OnCheckedChangeListenerImpl mViewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener primaryCareCityunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse binding for the city field. When the view reports a value change, its current
        // text is read back and stored as the city model's label, the same property the forward
        // binding writes into the view. Nothing happens if the view model or its city model is
        // null at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareCity.label
            //         is viewModel.primaryCareCity.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(primaryCareCity);
            // localize variables for thread safety
            // viewModel.primaryCareCity
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareCity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.primaryCareCity != null
            boolean viewModelPrimaryCareCityJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryCareCity = viewModel.getPrimaryCareCity();

                viewModelPrimaryCareCityJavaLangObjectNull = (viewModelPrimaryCareCity) != (null);
                if (viewModelPrimaryCareCityJavaLangObjectNull) {




                    // If the model reports this through BR.label, bit 0x200000 is set and the next
                    // executeBindings pushes the same text back into the view through
                    // setUnifiedValue.
                    viewModelPrimaryCareCity.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the phone field; a label change reported by the phone model maps to bit
     * 0x400.
     */
    private androidx.databinding.InverseBindingListener primaryCarePhoneunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCarePhone.label
            //         is viewModel.primaryCarePhone.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(primaryCarePhone);
            // localize variables for thread safety
            // viewModel.primaryCarePhone
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCarePhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.primaryCarePhone != null
            boolean viewModelPrimaryCarePhoneJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryCarePhone = viewModel.getPrimaryCarePhone();

                viewModelPrimaryCarePhoneJavaLangObjectNull = (viewModelPrimaryCarePhone) != (null);
                if (viewModelPrimaryCarePhoneJavaLangObjectNull) {




                    viewModelPrimaryCarePhone.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view primaryCareProviderAddress feeds the model viewModel.primaryCareAddress. The view
     * and model names differ, so a rename must touch both this listener and the read block guarded
     * by 0x8070090.
     */
    private androidx.databinding.InverseBindingListener primaryCareProviderAddressunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareAddress.label
            //         is viewModel.primaryCareAddress.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(primaryCareProviderAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.primaryCareAddress
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareAddress = null;
            // viewModel.primaryCareAddress != null
            boolean viewModelPrimaryCareAddressJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryCareAddress = viewModel.getPrimaryCareAddress();

                viewModelPrimaryCareAddressJavaLangObjectNull = (viewModelPrimaryCareAddress) != (null);
                if (viewModelPrimaryCareAddressJavaLangObjectNull) {




                    viewModelPrimaryCareAddress.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Provider name field; a reported label change maps to bit 0x1000000.
     */
    private androidx.databinding.InverseBindingListener primaryCareProviderNameunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareProviderName.label
            //         is viewModel.primaryCareProviderName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(primaryCareProviderName);
            // localize variables for thread safety
            // viewModel.primaryCareProviderName != null
            boolean viewModelPrimaryCareProviderNameJavaLangObjectNull = false;
            // viewModel.primaryCareProviderName
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareProviderName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryCareProviderName = viewModel.getPrimaryCareProviderName();

                viewModelPrimaryCareProviderNameJavaLangObjectNull = (viewModelPrimaryCareProviderName) != (null);
                if (viewModelPrimaryCareProviderNameJavaLangObjectNull) {




                    viewModelPrimaryCareProviderName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view primaryCareProviderSecondaryAddress feeds the model primaryCareSecondaryAddress; a
     * reported label change maps to bit 0x1000.
     */
    private androidx.databinding.InverseBindingListener primaryCareProviderSecondaryAddressunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareSecondaryAddress.label
            //         is viewModel.primaryCareSecondaryAddress.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(primaryCareProviderSecondaryAddress);
            // localize variables for thread safety
            // viewModel.primaryCareSecondaryAddress
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareSecondaryAddress = null;
            // viewModel.primaryCareSecondaryAddress != null
            boolean viewModelPrimaryCareSecondaryAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryCareSecondaryAddress = viewModel.getPrimaryCareSecondaryAddress();

                viewModelPrimaryCareSecondaryAddressJavaLangObjectNull = (viewModelPrimaryCareSecondaryAddress) != (null);
                if (viewModelPrimaryCareSecondaryAddressJavaLangObjectNull) {




                    viewModelPrimaryCareSecondaryAddress.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Zip code field; a reported label change maps to bit 0x8000. The zip state that comes from
     * the LiveData is a separate input and is never written back from here.
     */
    private androidx.databinding.InverseBindingListener primaryCareZipCodeunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryCareZipCode.label
            //         is viewModel.primaryCareZipCode.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(primaryCareZipCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.primaryCareZipCode != null
            boolean viewModelPrimaryCareZipCodeJavaLangObjectNull = false;
            // viewModel.primaryCareZipCode
            com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareZipCode = null;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryCareZipCode = viewModel.getPrimaryCareZipCode();

                viewModelPrimaryCareZipCodeJavaLangObjectNull = (viewModelPrimaryCareZipCode) != (null);
                if (viewModelPrimaryCareZipCodeJavaLangObjectNull) {




                    viewModelPrimaryCareZipCode.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    // callback 18
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root and fills a 15-slot array, indices 0 to 14,
     * using the layout's binding tags and sViewsWithIds; the private constructor then casts each
     * slot.
     */
    public UnifiedShopperInfoPrimaryCareProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The 8 passed to super is the count of observed local fields. It matches registration slots 0
     * to 7, which are used by updateRegistration, updateLiveDataRegistration and onFieldChange.
     */
    private UnifiedShopperInfoPrimaryCareProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[13]
                , (android.widget.RadioButton) bindings[3]
                , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[9]
                , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[6]
                , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[7]
                , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[5]
                , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[8]
                , (android.widget.RadioGroup) bindings[1]
                , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RadioButton) bindings[2]
        );
        // Slot 0 is the root CoordinatorLayout and slot 4 is the container whose visibility
        // follows the answer.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Once each tagged view is cast, the tag that mapBindings used to locate it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.noRadioButton.setTag(null);
        this.primaryCareCity.setTag(null);
        this.primaryCarePhone.setTag(null);
        this.primaryCareProviderAddress.setTag(null);
        this.primaryCareProviderName.setTag(null);
        this.primaryCareProviderSecondaryAddress.setTag(null);
        this.primaryCareRadioGroup.setTag(null);
        this.primaryCareZipCode.setTag(null);
        this.spinnerPrimaryState.setTag(null);
        this.yesRadioButton.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be retrieved
        // from that view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // This sets only bit 27 and requests a rebind. Every mask in executeBindings includes that
        // bit, so the first pass reads and writes every value. That first pass also installs the
        // listeners, which passes without bit 27 skip.
        invalidateAll();
    }

    /**
     * The field is replaced with 0x8000000 rather than OR-ed, and this loses nothing: bit 27
     * already selects every read block and every write block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. This includes bits set by changes that arrived
     * after the last executeBindings took its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable id is only known at runtime. Only BR.viewModel is
     * accepted; any other id returns false without storing anything. Passing an object of another
     * type for BR.viewModel fails with a ClassCastException on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel) {
        // Registration slot 7 moves observation from the old view model to the new one, so
        // property changes on the old one stop reaching onChangeViewModel. Passing null just drops
        // the observer.
        updateRegistration(7, ViewModel);
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only bit 7 is set. Every read block reloads from the new view model, but the block
            // gated on bit 27 alone, with the value listeners, click callback and content
            // descriptions, is not rerun.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bits from several calls made before the pass runs accumulate in mDirtyFlags and are
        // handled together by one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch keys on the registration slot given to updateRegistration or
        // updateLiveDataRegistration, not on a BR id. Slot 0 is the zip state LiveData, slots 1 to
        // 6 are the field models and slot 7 is the view model. Returning true asks the base class
        // to schedule a rebind; false means the change maps to no binding here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUpdatePCPZipCodeState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPrimaryCarePhone((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 2:
                return onChangeViewModelPrimaryCareSecondaryAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 3:
                return onChangeViewModelPrimaryCareZipCode((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 4:
                return onChangeViewModelPrimaryCareAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 5:
                return onChangeViewModelPrimaryCareCity((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 6:
                return onChangeViewModelPrimaryCareProviderName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 7:
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) object, fieldId);
        }
        // Only slots 0 to 7 are ever registered, so any other slot returns false.
        return false;
    }
    /**
     * Only BR._all is handled. It sets bit 0, which selects the read and write blocks guarded by
     * 0x8000081, so only the zip state is reloaded and reapplied.
     */
    private boolean onChangeViewModelUpdatePCPZipCodeState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUpdatePCPZipCodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For each FormEditTextModel, BR._all marks the whole object as replaced, while showError,
     * errorMessage and label each mark only their own bit. For example, a showError change on the
     * phone model sets 0x100, so executeBindings reruns the phone read block and only its
     * setShowError write. Other property ids return false.
     */
    private boolean onChangeViewModelPrimaryCarePhone(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCarePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * This field's showError bit is 0x10000000, the one bit above the full-rebind bit 27.
     */
    private boolean onChangeViewModelPrimaryCareSecondaryAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareSecondaryAddress, int fieldId) {
        // A showError change sets bit 28. That bit appears only in the outer secondary address
        // mask 0x18001884 and in the inner read and write masks 0x18000084, so it reruns just this
        // field's setShowError.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Zip model bits: object 0x8, showError 0x2000, errorMessage 0x4000, label 0x8000.
     * setZipCodeState is driven by bit 0 from the LiveData, not by these.
     */
    private boolean onChangeViewModelPrimaryCareZipCode(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Address model bits: object 0x10, showError 0x10000, errorMessage 0x20000, label 0x40000. The
     * view they drive is primaryCareProviderAddress.
     */
    private boolean onChangeViewModelPrimaryCareAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * City model bits: object 0x20, showError 0x80000, errorMessage 0x100000, label 0x200000.
     */
    private boolean onChangeViewModelPrimaryCareCity(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Provider name model bits: object 0x40, showError 0x400000, errorMessage 0x800000, label
     * 0x1000000.
     */
    private boolean onChangeViewModelPrimaryCareProviderName(com.dornerel.coreui.model.FormEditTextModel ViewModelPrimaryCareProviderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets bit 7, which is in every read block's mask and so reloads all values.
     * primaryCareProvider sets bit 25, which refreshes the answer flags and radio buttons.
     * providerState sets bit 26, which refreshes only the state text. Any other property id
     * returns false; changes inside the field models are reported by those models themselves.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.primaryCareProvider) {
            // Sets bit 25 alone, so only the answer block reruns. The radio listener and the text
            // fields are left untouched.
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.providerState) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every read is null-safe. With a null view model or field model the locals keep their
     * defaults: texts become null, flags false and the radio listener null, and those defaults are
     * then written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the change handlers use. A change that
        // arrives while the views are being updated therefore sets a fresh bit and causes another
        // pass, instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.updatePCPZipCodeState
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUpdatePCPZipCodeState = null;
        // viewModel.updatePCPZipCodeState.getValue()
        java.lang.Boolean viewModelUpdatePCPZipCodeStateGetValue = null;
        // viewModel.primaryCareZipCode != null
        boolean viewModelPrimaryCareZipCodeJavaLangObjectNull = false;
        // viewModel.primaryCareZipCode.errorMessage
        java.lang.String viewModelPrimaryCareZipCodeErrorMessage = null;
        // viewModel.primaryCareZipCode
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareZipCode = null;
        // viewModel.primaryCarePhone
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCarePhone = null;
        // viewModel.primaryCareSecondaryAddress != null
        boolean viewModelPrimaryCareProviderSecondaryAddressJavaLangObjectNull = false;
        // viewModel.primaryCareProvider == @string/shopper_info_primary_care_no
        boolean viewModelPrimaryCareProviderShopperInfoPrimaryCareNoNoRadioButtonResourcesGetString91054762 = false;
        // viewModel.providerState
        java.lang.String viewModelProviderState = null;
        // viewModel.primaryCareAddress.label
        java.lang.String viewModelPrimaryCareAddressLabel = null;
        // viewModel.primaryCareCity != null
        boolean viewModelPrimaryCareCityJavaLangObjectNull = false;
        // viewModel.primaryCareProviderName != null
        boolean viewModelPrimaryCareProviderNameJavaLangObjectNull = false;
        // viewModel.primaryCareSecondaryAddress.errorMessage
        java.lang.String viewModelPrimaryCareProviderSecondaryAddressErrorMessage = null;
        // viewModel.primaryCareAddress
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareAddress = null;
        // viewModel.primaryCareSecondaryAddress
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareProviderSecondaryAddress = null;
        // viewModel.primaryCarePhone.showError
        boolean viewModelPrimaryCarePhoneShowError = false;
        // viewModel.primaryCareProviderName
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareProviderName = null;
        // viewModel.primaryCarePhone.label
        java.lang.String viewModelPrimaryCarePhoneLabel = null;
        // viewModel.primaryCarePhone.errorMessage
        java.lang.String viewModelPrimaryCarePhoneErrorMessage = null;
        // viewModel.primaryCareCity.label
        java.lang.String viewModelPrimaryCareCityLabel = null;
        // viewModel.primaryCareProviderName.label
        java.lang.String viewModelPrimaryCareProviderNameLabel = null;
        // viewModel.primaryCareCity.showError
        boolean viewModelPrimaryCareCityShowError = false;
        // viewModel.primaryCareCity
        com.dornerel.coreui.model.FormEditTextModel viewModelPrimaryCareCity = null;
        // viewModel.primaryCareProvider
        java.lang.String viewModelPrimaryCareProvider = null;
        // viewModel.primaryCareAddress != null
        boolean viewModelPrimaryCareAddressJavaLangObjectNull = false;
        // viewModel.primaryCarePhone != null
        boolean viewModelPrimaryCarePhoneJavaLangObjectNull = false;
        // viewModel.primaryCareCity.errorMessage
        java.lang.String viewModelPrimaryCareCityErrorMessage = null;
        // viewModel.primaryCareZipCode.label
        java.lang.String viewModelPrimaryCareZipCodeLabel = null;
        // viewModel.primaryCareProviderName.errorMessage
        java.lang.String viewModelPrimaryCareProviderNameErrorMessage = null;
        // viewModel.primaryCareAddress.showError
        boolean viewModelPrimaryCareAddressShowError = false;
        // viewModel.primaryCareSecondaryAddress.label
        java.lang.String viewModelPrimaryCareProviderSecondaryAddressLabel = null;
        // viewModel.primaryCareSecondaryAddress.showError
        boolean viewModelPrimaryCareProviderSecondaryAddressShowError = false;
        // viewModel.primaryCareProviderName.showError
        boolean viewModelPrimaryCareProviderNameShowError = false;
        // viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
        boolean viewModelPrimaryCareProviderShopperInfoPrimaryCareYesYesRadioButtonResourcesGetString504302207 = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
        // viewModel.primaryCareAddress.errorMessage
        java.lang.String viewModelPrimaryCareAddressErrorMessage = null;
        // viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
        boolean viewModelPrimaryCareProviderShopperInfoPrimaryCareYesYesRadioButtonResourcesGetString91608303 = false;
        // viewModel::onPrimaryCareProviderChanged
        OnCheckedChangeListenerImpl viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // safeUnbox turns a null Boolean, for example a LiveData with no value yet, into false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpdatePCPZipCodeStateGetValue = false;
        // viewModel.primaryCareZipCode.showError
        boolean viewModelPrimaryCareZipCodeShowError = false;

        // The mask 0x1fffffff covers bits 0 to 28, every bit this class ever sets, so any pending
        // change enters the read phase. Each block below reads only the values whose bits are set,
        // then the write phase pushes only those values to views.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // Zip state block: 0x8000081 is bit 27, bit 7 for the view model and bit 0 for a new
            // LiveData value.
            if ((dirtyFlags & 0x8000081L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.updatePCPZipCodeState
                    viewModelUpdatePCPZipCodeState = viewModel.getUpdatePCPZipCodeState();
                }

                // Re-registering slot 0 follows whichever LiveData instance the current view model
                // returns and drops the previous one; with a null view model the slot is cleared.
                // LiveData updates reach onFieldChange only while a lifecycle owner is set on this
                // binding.
                updateLiveDataRegistration(0, viewModelUpdatePCPZipCodeState);


                // The LiveData is null when the view model is null or returns none. Its value then
                // stays null and unboxes to false.
                if (viewModelUpdatePCPZipCodeState != null) {
                    // read viewModel.updatePCPZipCodeState.getValue()
                    viewModelUpdatePCPZipCodeStateGetValue = viewModelUpdatePCPZipCodeState.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updatePCPZipCodeState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelUpdatePCPZipCodeStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatePCPZipCodeStateGetValue);
            }
            // Phone block: 0x8000782 is bit 27, label 0x400, errorMessage 0x200, showError 0x100,
            // view model 0x80 and phone object 0x2. Each inner mask keeps 0x8000082 plus one
            // property bit, so a single property change reads only that property.
            if ((dirtyFlags & 0x8000782L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.primaryCarePhone
                    viewModelPrimaryCarePhone = viewModel.getPrimaryCarePhone();
                }

                // Slot 1 now observes whichever phone model the view model currently returns, so
                // replacing the model object moves the observer with it.
                updateRegistration(1, viewModelPrimaryCarePhone);

                // read viewModel.primaryCarePhone != null
                viewModelPrimaryCarePhoneJavaLangObjectNull = (viewModelPrimaryCarePhone) != (null);

                // Bits 27, 7 and 1 stay in every inner mask because a new phone model, or a new
                // view model, makes every property read from the old one stale.
                if ((dirtyFlags & 0x8000182L) != 0) {

                    if (viewModelPrimaryCarePhoneJavaLangObjectNull) {
                        // read viewModel.primaryCarePhone.showError
                        viewModelPrimaryCarePhoneShowError = viewModelPrimaryCarePhone.getShowError();
                    }
                }
                if ((dirtyFlags & 0x8000482L) != 0) {

                    if (viewModelPrimaryCarePhoneJavaLangObjectNull) {
                        // read viewModel.primaryCarePhone.label
                        viewModelPrimaryCarePhoneLabel = viewModelPrimaryCarePhone.getLabel();
                    }
                }
                if ((dirtyFlags & 0x8000282L) != 0) {

                    if (viewModelPrimaryCarePhoneJavaLangObjectNull) {
                        // read viewModel.primaryCarePhone.errorMessage
                        viewModelPrimaryCarePhoneErrorMessage = viewModelPrimaryCarePhone.getErrorMessage();
                    }
                }
            }
            // 0x18001884 = 0x10000000 showError | 0x8000000 | 0x1000 label | 0x800 errorMessage |
            // 0x80 viewModel | 0x4 secondary-address object.
            if ((dirtyFlags & 0x18001884L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.primaryCareSecondaryAddress
                    viewModelPrimaryCareProviderSecondaryAddress = viewModel.getPrimaryCareSecondaryAddress();
                }

                // Slot 2 observes the current secondary address model; if it is null the
                // observation is dropped.
                updateRegistration(2, viewModelPrimaryCareProviderSecondaryAddress);

                // read viewModel.primaryCareSecondaryAddress != null
                viewModelPrimaryCareProviderSecondaryAddressJavaLangObjectNull = (viewModelPrimaryCareProviderSecondaryAddress) != (null);

                // 0x8000884 is bit 27, errorMessage 0x800, view model 0x80 and object 0x4. The
                // label check below swaps 0x800 for 0x1000, giving 0x8001084.
                if ((dirtyFlags & 0x8000884L) != 0) {

                    if (viewModelPrimaryCareProviderSecondaryAddressJavaLangObjectNull) {
                        // read viewModel.primaryCareSecondaryAddress.errorMessage
                        viewModelPrimaryCareProviderSecondaryAddressErrorMessage = viewModelPrimaryCareProviderSecondaryAddress.getErrorMessage();
                    }
                }
                if ((dirtyFlags & 0x8001084L) != 0) {

                    if (viewModelPrimaryCareProviderSecondaryAddressJavaLangObjectNull) {
                        // read viewModel.primaryCareSecondaryAddress.label
                        viewModelPrimaryCareProviderSecondaryAddressLabel = viewModelPrimaryCareProviderSecondaryAddress.getLabel();
                    }
                }
                // 0x18000084 is bit 28 plus 0x8000000 and 0x84, making it the only read mask here
                // that reacts to this field's showError change.
                if ((dirtyFlags & 0x18000084L) != 0) {

                    if (viewModelPrimaryCareProviderSecondaryAddressJavaLangObjectNull) {
                        // read viewModel.primaryCareSecondaryAddress.showError
                        viewModelPrimaryCareProviderSecondaryAddressShowError = viewModelPrimaryCareProviderSecondaryAddress.getShowError();
                    }
                }
            }
            // Zip block: 0x800e088 is bit 27, label 0x8000, errorMessage 0x4000, showError 0x2000,
            // view model 0x80 and zip object 0x8.
            if ((dirtyFlags & 0x800e088L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.primaryCareZipCode
                    viewModelPrimaryCareZipCode = viewModel.getPrimaryCareZipCode();
                }

                // Slot 3 follows the current zip model object.
                updateRegistration(3, viewModelPrimaryCareZipCode);

                // read viewModel.primaryCareZipCode != null
                viewModelPrimaryCareZipCodeJavaLangObjectNull = (viewModelPrimaryCareZipCode) != (null);

                // The inner zip masks are 0x8004088 for errorMessage, 0x8002088 for showError and
                // 0x8008088 for label, each being 0x8000088 plus one property bit.
                if ((dirtyFlags & 0x8004088L) != 0) {

                    if (viewModelPrimaryCareZipCodeJavaLangObjectNull) {
                        // read viewModel.primaryCareZipCode.errorMessage
                        viewModelPrimaryCareZipCodeErrorMessage = viewModelPrimaryCareZipCode.getErrorMessage();
                    }
                }
                if ((dirtyFlags & 0x8002088L) != 0) {

                    if (viewModelPrimaryCareZipCodeJavaLangObjectNull) {
                        // read viewModel.primaryCareZipCode.showError
                        viewModelPrimaryCareZipCodeShowError = viewModelPrimaryCareZipCode.getShowError();
                    }
                }
                if ((dirtyFlags & 0x8008088L) != 0) {

                    if (viewModelPrimaryCareZipCodeJavaLangObjectNull) {
                        // read viewModel.primaryCareZipCode.label
                        viewModelPrimaryCareZipCodeLabel = viewModelPrimaryCareZipCode.getLabel();
                    }
                }
            }
            // Address block: 0x8070090 is bit 27, label 0x40000, errorMessage 0x20000, showError
            // 0x10000, view model 0x80 and address object 0x10.
            if ((dirtyFlags & 0x8070090L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.primaryCareAddress
                    viewModelPrimaryCareAddress = viewModel.getPrimaryCareAddress();
                }

                // Slot 4 follows the current address model object.
                updateRegistration(4, viewModelPrimaryCareAddress);

                // read viewModel.primaryCareAddress != null
                viewModelPrimaryCareAddressJavaLangObjectNull = (viewModelPrimaryCareAddress) != (null);

                if ((dirtyFlags & 0x8040090L) != 0) {

                    if (viewModelPrimaryCareAddressJavaLangObjectNull) {
                        // read viewModel.primaryCareAddress.label
                        viewModelPrimaryCareAddressLabel = viewModelPrimaryCareAddress.getLabel();
                    }
                }
                if ((dirtyFlags & 0x8010090L) != 0) {

                    if (viewModelPrimaryCareAddressJavaLangObjectNull) {
                        // read viewModel.primaryCareAddress.showError
                        viewModelPrimaryCareAddressShowError = viewModelPrimaryCareAddress.getShowError();
                    }
                }
                if ((dirtyFlags & 0x8020090L) != 0) {

                    if (viewModelPrimaryCareAddressJavaLangObjectNull) {
                        // read viewModel.primaryCareAddress.errorMessage
                        viewModelPrimaryCareAddressErrorMessage = viewModelPrimaryCareAddress.getErrorMessage();
                    }
                }
            }
            // providerState is read straight from the view model with no registration of its own.
            // It reloads on bit 26, which onChangeViewModel sets for BR.providerState, and on bits
            // 7 and 27 (0xc000080).
            if ((dirtyFlags & 0xc000080L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.providerState
                    viewModelProviderState = viewModel.getProviderState();
                }
            }
            // City block: 0x83800a0 is bit 27, label 0x200000, errorMessage 0x100000, showError
            // 0x80000, view model 0x80 and city object 0x20.
            if ((dirtyFlags & 0x83800a0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.primaryCareCity
                    viewModelPrimaryCareCity = viewModel.getPrimaryCareCity();
                }

                // Slot 5 follows the current city model object.
                updateRegistration(5, viewModelPrimaryCareCity);

                // read viewModel.primaryCareCity != null
                viewModelPrimaryCareCityJavaLangObjectNull = (viewModelPrimaryCareCity) != (null);

                if ((dirtyFlags & 0x81000a0L) != 0) {

                    if (viewModelPrimaryCareCityJavaLangObjectNull) {
                        // read viewModel.primaryCareCity.errorMessage
                        viewModelPrimaryCareCityErrorMessage = viewModelPrimaryCareCity.getErrorMessage();
                    }
                }
                if ((dirtyFlags & 0x82000a0L) != 0) {

                    if (viewModelPrimaryCareCityJavaLangObjectNull) {
                        // read viewModel.primaryCareCity.label
                        viewModelPrimaryCareCityLabel = viewModelPrimaryCareCity.getLabel();
                    }
                }
                if ((dirtyFlags & 0x80800a0L) != 0) {

                    if (viewModelPrimaryCareCityJavaLangObjectNull) {
                        // read viewModel.primaryCareCity.showError
                        viewModelPrimaryCareCityShowError = viewModelPrimaryCareCity.getShowError();
                    }
                }
            }
            // Provider name block: 0x9c000c0 is bit 27, label 0x1000000, errorMessage 0x800000,
            // showError 0x400000, view model 0x80 and name object 0x40.
            if ((dirtyFlags & 0x9c000c0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.primaryCareProviderName
                    viewModelPrimaryCareProviderName = viewModel.getPrimaryCareProviderName();
                }

                // Slot 6 follows the current provider name model object.
                updateRegistration(6, viewModelPrimaryCareProviderName);

                // read viewModel.primaryCareProviderName != null
                viewModelPrimaryCareProviderNameJavaLangObjectNull = (viewModelPrimaryCareProviderName) != (null);

                if ((dirtyFlags & 0x84000c0L) != 0) {

                    if (viewModelPrimaryCareProviderNameJavaLangObjectNull) {
                        // read viewModel.primaryCareProviderName.showError
                        viewModelPrimaryCareProviderNameShowError = viewModelPrimaryCareProviderName.getShowError();
                    }
                }
                if ((dirtyFlags & 0x88000c0L) != 0) {

                    if (viewModelPrimaryCareProviderNameJavaLangObjectNull) {
                        // read viewModel.primaryCareProviderName.errorMessage
                        viewModelPrimaryCareProviderNameErrorMessage = viewModelPrimaryCareProviderName.getErrorMessage();
                    }
                }
                if ((dirtyFlags & 0x90000c0L) != 0) {

                    if (viewModelPrimaryCareProviderNameJavaLangObjectNull) {
                        // read viewModel.primaryCareProviderName.label
                        viewModelPrimaryCareProviderNameLabel = viewModelPrimaryCareProviderName.getLabel();
                    }
                }
            }
            // The radio group listener depends only on which view model is bound, so it is
            // refreshed on bits 7 and 27 alone.
            if ((dirtyFlags & 0x8000080L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel::onPrimaryCareProviderChanged, reusing the cached listener
                    if (mViewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                        // One listener object is created on first use and kept for the life of the
                        // binding. Later passes only repoint it with setValue, so rebinding
                        // allocates nothing.
                        mViewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    // For a non-null view model setValue returns the listener itself. This branch
                    // only runs when the view model is non-null, so the local becomes the cached
                    // listener.
                    viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = mViewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
                }
            }
            // Answer block: 0xa000080 is bit 27, bit 25 and bit 7. TextUtils.equals accepts null,
            // so a null answer gives false for all three flags. If the answer equals the yes
            // string, both yes flags are true and the no flag is false. The yes string is looked
            // up twice, through mboundView4's resources and through yesRadioButton's, both by the
            // same resource id.
            if ((dirtyFlags & 0xa000080L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.primaryCareProvider
                    viewModelPrimaryCareProvider = viewModel.getPrimaryCareProvider();
                }


                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_no
                viewModelPrimaryCareProviderShopperInfoPrimaryCareNoNoRadioButtonResourcesGetString91054762 = android.text.TextUtils.equals(viewModelPrimaryCareProvider, noRadioButton.getResources().getString(R.string.shopper_info_primary_care_no));
                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
                viewModelPrimaryCareProviderShopperInfoPrimaryCareYesYesRadioButtonResourcesGetString504302207 = android.text.TextUtils.equals(viewModelPrimaryCareProvider, mboundView4.getResources().getString(R.string.shopper_info_primary_care_yes));
                // read viewModel.primaryCareProvider == @string/shopper_info_primary_care_yes
                viewModelPrimaryCareProviderShopperInfoPrimaryCareYesYesRadioButtonResourcesGetString91608303 = android.text.TextUtils.equals(viewModelPrimaryCareProvider, yesRadioButton.getResources().getString(R.string.shopper_info_primary_care_yes));
            }
        }
        // Write phase. Each write uses the same mask as the read that filled its local, so a view
        // is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0xa000080L) != 0) {

            // The container gets the yes flag computed with its own resources. setChecked is
            // applied to both buttons, so an answer that matches neither string leaves both
            // unchecked.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView4, viewModelPrimaryCareProviderShopperInfoPrimaryCareYesYesRadioButtonResourcesGetString504302207);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noRadioButton, viewModelPrimaryCareProviderShopperInfoPrimaryCareNoNoRadioButtonResourcesGetString91054762);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesRadioButton, viewModelPrimaryCareProviderShopperInfoPrimaryCareYesYesRadioButtonResourcesGetString91608303);
        }
        // This block runs only when bit 27 is set, that is after invalidateAll. It installs the
        // six value-changed listeners, the state picker click callback and the radio button
        // descriptions once, rather than on every property change.
        if ((dirtyFlags & 0x8000000L) != 0) {

            // The content descriptions are set only when getBuildSdkInt reports at least 4.
            if (getBuildSdkInt() >= 4) {

                // The description is the option's own label followed by the x_of_n_desc text
                // formatted with the option's position and 2.
                this.noRadioButton.setContentDescription(this.noRadioButton.getResources().getString(R.string.shopper_info_primary_care_no).concat(this.noRadioButton.getResources().getString(R.string.x_of_n_desc, 2, 2)));
                // Here the yes button is position 1 of 2 and the no button is 2 of 2. Reordering
                // the buttons in the layout means changing these numbers too.
                this.yesRadioButton.setContentDescription(this.yesRadioButton.getResources().getString(R.string.shopper_info_primary_care_yes).concat(this.yesRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
            }
            // setValueChanged attaches each inverse listener to its view. This closes the two-way
            // loop: an edit in the view calls the listener, which writes the model's label.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.primaryCareCity, (androidx.databinding.InverseBindingListener)primaryCareCityunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.primaryCarePhone, (androidx.databinding.InverseBindingListener)primaryCarePhoneunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.primaryCareProviderAddress, (androidx.databinding.InverseBindingListener)primaryCareProviderAddressunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.primaryCareProviderName, (androidx.databinding.InverseBindingListener)primaryCareProviderNameunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.primaryCareProviderSecondaryAddress, (androidx.databinding.InverseBindingListener)primaryCareProviderSecondaryAddressunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.primaryCareZipCode, (androidx.databinding.InverseBindingListener)primaryCareZipCodeunifiedValueAttrChanged);
            // Clicks on spinnerPrimaryState go through mCallback18, built with this binding and
            // source id 1, and end in _internalCallbackOnClick.
            this.spinnerPrimaryState.setOnClickListener(mCallback18);
        }
        // City writes are showError, then error text, then value, and each is gated on its own.
        // For example, an errorMessage change (0x100000) updates only the error text.
        if ((dirtyFlags & 0x80800a0L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.primaryCareCity, viewModelPrimaryCareCityShowError);
        }
        if ((dirtyFlags & 0x81000a0L) != 0) {

            this.primaryCareCity.setUnifiedErrorText(viewModelPrimaryCareCityErrorMessage);
        }
        if ((dirtyFlags & 0x82000a0L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.primaryCareCity, viewModelPrimaryCareCityLabel);
        }
        // The phone writes follow the same split: 0x100 drives showError, 0x200 the error text and
        // 0x400 the value.
        if ((dirtyFlags & 0x8000182L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.primaryCarePhone, viewModelPrimaryCarePhoneShowError);
        }
        if ((dirtyFlags & 0x8000282L) != 0) {

            this.primaryCarePhone.setUnifiedErrorText(viewModelPrimaryCarePhoneErrorMessage);
        }
        if ((dirtyFlags & 0x8000482L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.primaryCarePhone, viewModelPrimaryCarePhoneLabel);
        }
        // Address writes: 0x10000 drives showError, 0x20000 the error text and 0x40000 the value.
        if ((dirtyFlags & 0x8010090L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.primaryCareProviderAddress, viewModelPrimaryCareAddressShowError);
        }
        if ((dirtyFlags & 0x8020090L) != 0) {

            this.primaryCareProviderAddress.setUnifiedErrorText(viewModelPrimaryCareAddressErrorMessage);
        }
        if ((dirtyFlags & 0x8040090L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.primaryCareProviderAddress, viewModelPrimaryCareAddressLabel);
        }
        // Provider name writes: 0x400000 drives showError, 0x800000 the error text and 0x1000000
        // the value.
        if ((dirtyFlags & 0x84000c0L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.primaryCareProviderName, viewModelPrimaryCareProviderNameShowError);
        }
        if ((dirtyFlags & 0x88000c0L) != 0) {

            this.primaryCareProviderName.setUnifiedErrorText(viewModelPrimaryCareProviderNameErrorMessage);
        }
        if ((dirtyFlags & 0x90000c0L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.primaryCareProviderName, viewModelPrimaryCareProviderNameLabel);
        }
        // The one write gated on bit 28, the secondary address showError.
        if ((dirtyFlags & 0x18000084L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.primaryCareProviderSecondaryAddress, viewModelPrimaryCareProviderSecondaryAddressShowError);
        }
        if ((dirtyFlags & 0x8000884L) != 0) {

            this.primaryCareProviderSecondaryAddress.setUnifiedErrorText(viewModelPrimaryCareProviderSecondaryAddressErrorMessage);
        }
        if ((dirtyFlags & 0x8001084L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.primaryCareProviderSecondaryAddress, viewModelPrimaryCareProviderSecondaryAddressLabel);
        }
        if ((dirtyFlags & 0x8000080L) != 0) {

            // Installs the view model's onPrimaryCareProviderChanged through the cached listener,
            // with no inverse listener for the checked state. When the view model is null, the
            // listener argument is null.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.primaryCareRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)(viewModelOnPrimaryCareProviderChangedAndroidWidgetRadioGroupOnCheckedChangeListener), (androidx.databinding.InverseBindingListener)null);
        }
        // Zip writes: showError on 0x2000, the LiveData state on bit 0, the error text on 0x4000
        // and the value on 0x8000.
        if ((dirtyFlags & 0x8002088L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.primaryCareZipCode, viewModelPrimaryCareZipCodeShowError);
        }
        if ((dirtyFlags & 0x8000081L) != 0) {

            // Gets false whenever the LiveData or its value is missing, because of the safeUnbox
            // in the read phase.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setZipCodeState(this.primaryCareZipCode, (androidxDatabindingViewDataBindingSafeUnboxViewModelUpdatePCPZipCodeStateGetValue));
        }
        if ((dirtyFlags & 0x8004088L) != 0) {

            this.primaryCareZipCode.setUnifiedErrorText(viewModelPrimaryCareZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x8008088L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.primaryCareZipCode, viewModelPrimaryCareZipCodeLabel);
        }
        // The state text view shows providerState; with a null view model it is given null.
        if ((dirtyFlags & 0xc000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinnerPrimaryState, viewModelProviderState);
        }
    }
    // callback impls
    // callback impl 18
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;


        // Handles clicks routed through mCallback18. sourceId is not checked because this binding
        // creates one callback, with id 1. The view model is read at click time, so the currently
        // bound one opens the picker; with none bound the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openProviderStatePicker();
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model the listener forwards to. setValue sets it before the listener is
         * installed on the radio group.
         */
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Repoints the shared listener at a view model and returns it. For a null view model it
         * returns null, so a caller has no listener to install; this binding calls it only with a
         * non-null view model.
         */
        public OnCheckedChangeListenerImpl setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group,int checkedId) {
            // Reads value at call time, so a later setValue takes effect without reinstalling the
            // listener. It forwards the group and the checked button id unchanged.
            this.value.onPrimaryCareProviderChanged(group, checkedId);
        }
    }
}
