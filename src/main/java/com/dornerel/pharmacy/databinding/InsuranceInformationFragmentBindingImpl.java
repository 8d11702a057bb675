/*
 * Connects the insurance information layout to its view model in both directions. A view-model
 * change sets one bit in mDirtyFlags for the property that changed and requests a rebind;
 * executeBindings then takes a snapshot of the bits and re-reads and pushes only the properties
 * whose bits are set, while the 0x1 and 0x1000 bits force wider passes. In the other direction,
 * the InverseBindingListener fields copy user edits from the form fields and the state spinner
 * back into the view model, and a click on the continue button goes through
 * _internalCallbackOnClick to navigateToNextScreen. Every path reads mViewModel at call time and
 * never calls into a null view model.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Implements the click-listener interface itself, so one callback object can forward the continue
 * button's clicks here by source id.
 */
public class InsuranceInformationFragmentBindingImpl extends InsuranceInformationFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that have an id but no binding
     * expression; slots 14 to 18 are filled from this table instead of by tag, which is why those
     * views never have their tags cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orLayout, 14);
        sViewsWithIds.put(R.id.orLayout1, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.stateOfIssuanceTextView, 17);
        sViewsWithIds.put(R.id.dropDownImage, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Containers at slots 0 and 1, kept only so their tags can be cleared; executeBindings writes
     * nothing to them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Built once in the constructor and attached to the continue button on the initial pass; its
     * source id 1 is the sourceId that _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public InsuranceInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-slot array, indices 0 to 18, with
        // the tagged views and with the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private InsuranceInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed. Each index
        // must match the layout's tags or the sViewsWithIds table: for example, slot 13 is the
        // continue button and slot 10 is the state spinner. The two OrLayoutBinding objects at
        // slots 14 and 15 are bound only when their slot was filled; otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[7]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (bindings[14] != null) ? com.dornerel.pharmacy.databinding.OrLayoutBinding.bind((android.view.View) bindings[14]) : null
            , (bindings[15] != null) ? com.dornerel.pharmacy.databinding.OrLayoutBinding.bind((android.view.View) bindings[15]) : null
            , (android.widget.ScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (com.dornerel.coreui.customviews.DateEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // The tags were needed only to find the views during mapBindings, so they are cleared
        // here; setRootTag then stores this binding on the root view, so the binding can be found
        // from that view later.
        this.continueButton.setTag(null);
        this.driversLicenseEditText.setTag(null);
        this.group.setTag(null);
        this.insuranceInformationBodyTextView.setTag(null);
        this.insuranceInformationFooterTextView.setTag(null);
        this.insuranceInformationGroupNumberEditText.setTag(null);
        this.insuranceInformationIdNumberEditText.setTag(null);
        this.insuranceInformationPayerIdEditText.setTag(null);
        this.insuranceInformationPlanNameEditText.setTag(null);
        this.insuranceInformationTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.spinnerState.setTag(null);
        this.ssnEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Called last, so the first pass is scheduled only after every view field and the callback
        // exist. Field initializers, including the InverseBindingListener fields declared further
        // down, have already run by this point.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the initial-binding bit alone. Every block mask in
     * executeBindings contains 0x1000, so the next pass re-reads and pushes every value and also
     * installs the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting to be consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id so code that doesn't know this class can set variables
     * generically. Any id other than BR.fragment or BR.viewModel returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.InsuranceInformationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads mFragment.
     */
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.InsuranceInformationFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel ViewModel) {
        // Registers the new view model as observed field 0, which also drops the listener on any
        // previous one, so its property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every block mask except the one-time listener block, so a new
            // view model makes the next pass re-read every property from it; with a null view
            // model that pass pushes null or false into the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is ever registered, so any other id returns false and no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit and returns true so the base class schedules a
     * rebind. For example, a planName change sets 0x8; on the next pass only the blocks whose mask
     * contains 0x8 (0x1009 here) run, so getPlanName is re-read and pushed into the plan name
     * field while the button and the other fields are left alone. BR._all sets 0x1, which runs
     * every block except the listener setup. Unknown property ids return false and change nothing.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insuranceInfoBodyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.planName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.idNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.groupNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.payerId) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ssn) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.driverLicenseNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.mappedStateList) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.driverLicenseState) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.covidVaccineSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each local below keeps its default (null, false or 0) when the view model is null. A local
     * whose read block is skipped is never written either, because each read block and its
     * matching write block test the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetIdNumber = null;
        boolean viewModelGetCovidVaccineSelected = false;
        java.lang.String viewModelGetPayerId = null;
        int moduleDataPrimaryCTAColor = 0;
        java.lang.String viewModelDriverLicenseNumber = null;
        java.lang.String viewModelGetGroupNumber = null;
        boolean viewModelGetInsuranceInfoSsnAndDlEnabled = false;
        java.lang.String viewModelGetPlanName = null;
        java.lang.String[] viewModelMappedStateList = null;
        android.app.Application viewModelGetContext = null;
        com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
        java.lang.String viewModelDriverLicenseState = null;
        java.lang.String viewModelDriverLicenseStateSelected = null;
        java.lang.String viewModelGetInsuranceInfoBodyText = null;
        int continueButtonBackgroundColor = 0;
        com.dornerel.pharmacy.config.PharmacyConfig moduleData = null;
        java.lang.String viewModelSsn = null;

        // Module data and the context have no bit of their own, so this block runs only on the
        // initial pass or for a new view model or BR._all. The module-data value is passed to
        // getColor as a colour resource id; the resolved colour stays 0 when the view model or its
        // context is null.
        if ((dirtyFlags & 0x1001L) != 0) {

                // read PharmacyDataHelper.INSTANCE.getModuleData()
                moduleData = com.dornerel.pharmacy.util.PharmacyDataHelper.INSTANCE.getModuleData();

                if (moduleData != null) {
                    // read PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor()
                    moduleDataPrimaryCTAColor = moduleData.getPrimaryCTAColor();
                }

                if (viewModel != null) {
                    // read viewModel.getInsuranceInfoSsnAndDlEnabled()
                    viewModelGetInsuranceInfoSsnAndDlEnabled = viewModel.getInsuranceInfoSsnAndDlEnabled();
                    // read viewModel.getContext()
                    viewModelGetContext = viewModel.getContext();
                }

                if (viewModelGetContext != null) {
                    // read viewModel.getContext().getColor(PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor())
                    continueButtonBackgroundColor = viewModelGetContext.getColor(moduleDataPrimaryCTAColor);
                }
        }
        // Mask 0x1401 covers the initial pass, a new view model and a driverLicenseState change.
        // The spinner's description is the state followed by " selected", so a state of "Ohio"
        // gives "Ohio selected".
        if ((dirtyFlags & 0x1401L) != 0) {


            if (viewModel != null) {
                // read viewModel.getDriverLicenseState()
                viewModelDriverLicenseState = viewModel.getDriverLicenseState();
            }

                    // read (viewModel.getDriverLicenseState()) + (" selected")
                    viewModelDriverLicenseStateSelected = viewModelDriverLicenseState + " selected";
        }
        if ((dirtyFlags & 0x1041L) != 0) {


            if (viewModel != null) {
                // read viewModel.getPayerId()
                viewModelGetPayerId = viewModel.getPayerId();
            }
        }
        if ((dirtyFlags & 0x1101L) != 0) {


            if (viewModel != null) {
                // read viewModel.getDriverLicenseNumber()
                viewModelDriverLicenseNumber = viewModel.getDriverLicenseNumber();
            }
        }
        if ((dirtyFlags & 0x1201L) != 0) {


            if (viewModel != null) {
                // read viewModel.getMappedStateList()
                viewModelMappedStateList = viewModel.getMappedStateList();
            }
        }
        if ((dirtyFlags & 0x1011L) != 0) {


            if (viewModel != null) {
                // read viewModel.getIdNumber()
                viewModelGetIdNumber = viewModel.getIdNumber();
            }
        }
        if ((dirtyFlags & 0x1009L) != 0) {


            if (viewModel != null) {
                // read viewModel.getPlanName()
                viewModelGetPlanName = viewModel.getPlanName();
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {


            if (viewModel != null) {
                // read viewModel.getCovidVaccineSelected()
                viewModelGetCovidVaccineSelected = viewModel.getCovidVaccineSelected();
            }
        }
        if ((dirtyFlags & 0x1005L) != 0) {


            if (viewModel != null) {
                // read viewModel.getInsuranceInfoBodyText()
                viewModelGetInsuranceInfoBodyText = viewModel.getInsuranceInfoBodyText();
            }
        }
        if ((dirtyFlags & 0x1021L) != 0) {


            if (viewModel != null) {
                // read viewModel.getGroupNumber()
                viewModelGetGroupNumber = viewModel.getGroupNumber();
            }
        }
        if ((dirtyFlags & 0x1081L) != 0) {


            if (viewModel != null) {
                // read viewModel.getSsn()
                viewModelSsn = viewModel.getSsn();
            }
        }
        // The button background and the group's visibility depend only on module data, the context
        // and getInsuranceInfoSsnAndDlEnabled, so they share the 0x1001 mask with the first read
        // block.
        if ((dirtyFlags & 0x1001L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, androidx.databinding.adapters.Converters.convertColorToDrawable(continueButtonBackgroundColor));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group, viewModelGetInsuranceInfoSsnAndDlEnabled);
        }
        // Runs only on the initial pass or after invalidateAll. The click listener, the six
        // value-changed listeners and the title's description never depend on a view-model
        // property, so they are installed once instead of on every change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.continueButton.setOnClickListener(mCallback25);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.driversLicenseEditText, driversLicenseEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationGroupNumberEditText, insuranceInformationGroupNumberEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationIdNumberEditText, insuranceInformationIdNumberEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationPayerIdEditText, insuranceInformationPayerIdEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.insuranceInformationPlanNameEditText, insuranceInformationPlanNameEditTextvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.ssnEditText, ssnEditTextvalueAttrChanged);
            // The title's spoken description is the title string followed by " heading"; the SDK
            // check guards the setContentDescription calls.
            if (getBuildSdkInt() >= 4) {
                this.insuranceInformationTitleTextView.setContentDescription(this.insuranceInformationTitleTextView.getResources().getString(R.string.insurance_information_title) + " heading");
            }
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.driversLicenseEditText, viewModelDriverLicenseNumber);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceInformationBodyTextView, viewModelGetInsuranceInfoBodyText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The ternary passes the flag through unchanged, so the footer's visibility follows
            // getCovidVaccineSelected directly.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.insuranceInformationFooterTextView, (viewModelGetCovidVaccineSelected) ? true : false);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationGroupNumberEditText, viewModelGetGroupNumber);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationIdNumberEditText, viewModelGetIdNumber);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationPayerIdEditText, viewModelGetPayerId);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.insuranceInformationPlanNameEditText, viewModelGetPlanName);
        }
        // Entries are set before the selection block below, so when the list and the state change
        // in the same pass the spinner already holds the new list when bindSpinnerData applies the
        // state.
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerState, viewModelMappedStateList);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.spinnerState.setContentDescription(viewModelDriverLicenseStateSelected);
            }
            // bindSpinnerData receives both the state to show and the inverse listener; that
            // listener is how the user's selection travels back to the view model.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerState, viewModelDriverLicenseState, spinnerStateselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.ssnEditText, viewModelSsn);
        }
    }
    /**
     * Runs when the user edits the driver's licence field. It reads the field's current value with
     * getValue and writes it through setDriverLicenseNumber, skipping the write when no view model
     * is set. The other form-field listeners below follow the same pattern with their own field
     * and setter.
     */
    private androidx.databinding.InverseBindingListener driversLicenseEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDriverLicenseNumber()
            //         is viewModel.setDriverLicenseNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(driversLicenseEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDriverLicenseNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the group number field, writing through setGroupNumber.
     */
    private androidx.databinding.InverseBindingListener insuranceInformationGroupNumberEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getGroupNumber()
            //         is viewModel.setGroupNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationGroupNumberEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setGroupNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the ID number field, writing through setIdNumber.
     */
    private androidx.databinding.InverseBindingListener insuranceInformationIdNumberEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIdNumber()
            //         is viewModel.setIdNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationIdNumberEditText);
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIdNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the payer ID field, writing through setPayerId.
     */
    private androidx.databinding.InverseBindingListener insuranceInformationPayerIdEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPayerId()
            //         is viewModel.setPayerId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationPayerIdEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPayerId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the plan name field, writing through setPlanName.
     */
    private androidx.databinding.InverseBindingListener insuranceInformationPlanNameEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPlanName()
            //         is viewModel.setPlanName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(insuranceInformationPlanNameEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPlanName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reads the spinner's selection with captureSelectedValue instead of the getValue used for the
     * form fields, and stores it with setDriverLicenseState.
     */
    private androidx.databinding.InverseBindingListener spinnerStateselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDriverLicenseState()
            //         is viewModel.setDriverLicenseState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomBindingAdaptersKt.captureSelectedValue(spinnerState);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDriverLicenseState(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for ssnEditText, writing through setSsn.
     */
    private androidx.databinding.InverseBindingListener ssnEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSsn()
            //         is viewModel.setSsn((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(ssnEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSsn(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Reached through mCallback25 when the continue button is clicked. sourceId and the clicked
     * view are not examined, because this binding creates only the one callback, with id 1.
     * Without a view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateToNextScreen();
        }
    }
    // dirty flags: 0x1 viewModel, 0x4-0x800 viewModel properties, 0x1000 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
