package com.dornerel.pharmacy.databinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ConfirmationFragmentBindingImpl extends ConfirmationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"confirmation_insurance_item", "confirmation_location_item", "confirmation_insurance_item"},
            new int[] {24, 25, 28},
            new int[] {R.layout.confirmation_insurance_item,
                R.layout.confirmation_location_item,
                R.layout.confirmation_insurance_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.acknowledgmentMessage, 1);
        sViewsWithIds.put(R.id.appointmentDetailsTextView, 2);
        sViewsWithIds.put(R.id.appointmentScheduleTextView, 3);
        sViewsWithIds.put(R.id.barrier4, 4);
        sViewsWithIds.put(R.id.barrier5, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
        sViewsWithIds.put(R.id.consentLabelTextView, 7);
        sViewsWithIds.put(R.id.consentParent, 8);
        sViewsWithIds.put(R.id.consentScrollView, 9);
        sViewsWithIds.put(R.id.consentValueEditText, 10);
        sViewsWithIds.put(R.id.continueButton, 11);
        sViewsWithIds.put(R.id.descriptionList, 12);
        sViewsWithIds.put(R.id.dividerLine1, 13);
        sViewsWithIds.put(R.id.dividerLine2, 14);
        sViewsWithIds.put(R.id.documentationReminderTextView, 15);
        sViewsWithIds.put(R.id.editTextView, 16);
        sViewsWithIds.put(R.id.editVaccineTextView, 17);
        sViewsWithIds.put(R.id.emailConfirmationTextView, 18);
        sViewsWithIds.put(R.id.emailTextView, 19);
        sViewsWithIds.put(R.id.group3, 20);
        sViewsWithIds.put(R.id.group4, 21);
        sViewsWithIds.put(R.id.group5, 22);
        sViewsWithIds.put(R.id.icCheckGreen, 23);
        sViewsWithIds.put(R.id.marketingCarousel, 26);
        sViewsWithIds.put(R.id.marketingTabIndicator, 27);
        sViewsWithIds.put(R.id.mobileTextView, 29);
        sViewsWithIds.put(R.id.nameTextView, 30);
        sViewsWithIds.put(R.id.outOfPocket, 31);
        sViewsWithIds.put(R.id.pleaseNoteHeader, 32);
        sViewsWithIds.put(R.id.pleaseNotes, 33);
        sViewsWithIds.put(R.id.proofInfoFooter, 34);
        sViewsWithIds.put(R.id.proofInfoFooter2, 35);
        sViewsWithIds.put(R.id.scrollView, 36);
        sViewsWithIds.put(R.id.secondDoseTextView, 37);
        sViewsWithIds.put(R.id.signatureValueEditText, 38);
        sViewsWithIds.put(R.id.stepCompleteImageView, 39);
        sViewsWithIds.put(R.id.testResults, 40);
        sViewsWithIds.put(R.id.testResultsExplanationItems, 41);
        sViewsWithIds.put(R.id.title_text_view, 42);
        sViewsWithIds.put(R.id.updateInfoTextView, 43);
        sViewsWithIds.put(R.id.vaccineLabelTextView, 44);
        sViewsWithIds.put(R.id.vaccineValueTextView, 45);
        sViewsWithIds.put(R.id.whatToBringDirections, 46);
        sViewsWithIds.put(R.id.whatToBringDirectionsHeader, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) bindings[24]
            , (com.dornerel.pharmacy.databinding.ConfirmationLocationItemBinding) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.insurance);
        setContainedBinding(this.locationLayout);
        setContainedBinding(this.medicalQuestionnaire);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        insurance.invalidateAll();
        locationLayout.invalidateAll();
        medicalQuestionnaire.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (insurance.hasPendingBindings()) {
            return true;
        }
        if (locationLayout.hasPendingBindings()) {
            return true;
        }
        if (medicalQuestionnaire.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.destroy == variableId) {
            setDestroy((java.lang.Boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.ConfirmationFragment) variable);
        }
        else if (BR.isCueCovidTest == variableId) {
            setIsCueCovidTest((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDestroy(@Nullable java.lang.Boolean Destroy) {
        this.mDestroy = Destroy;
    }
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.ConfirmationFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setIsCueCovidTest(@Nullable java.lang.Boolean IsCueCovidTest) {
        this.mIsCueCovidTest = IsCueCovidTest;
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        insurance.setLifecycleOwner(lifecycleOwner);
        locationLayout.setLifecycleOwner(lifecycleOwner);
        medicalQuestionnaire.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInsurance((com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) object, fieldId);
            case 1 :
                return onChangeLocationLayout((com.dornerel.pharmacy.databinding.ConfirmationLocationItemBinding) object, fieldId);
            case 2 :
                return onChangeMedicalQuestionnaire((com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInsurance(com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding Insurance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationLayout(com.dornerel.pharmacy.databinding.ConfirmationLocationItemBinding LocationLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMedicalQuestionnaire(com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding MedicalQuestionnaire, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(insurance);
        executeBindingsOn(locationLayout);
        executeBindingsOn(medicalQuestionnaire);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insurance
        flag 1 (0x2L): locationLayout
        flag 2 (0x4L): medicalQuestionnaire
        flag 3 (0x8L): destroy
        flag 4 (0x10L): fragment
        flag 5 (0x20L): isCueCovidTest
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
