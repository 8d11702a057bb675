package com.dornerel.pharmacy.databinding;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class UnifiedShopperInfoFragmentBindingImpl extends UnifiedShopperInfoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        sIncludes.setIncludes(0, 
            new String[] {"unified_shopper_info_primary_care_provider"},
            new int[] {56},
            new int[] {R.layout.unified_shopper_info_primary_care_provider});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address, 1);
        sViewsWithIds.put(R.id.americanindian_radio_bt, 2);
        sViewsWithIds.put(R.id.asian_radio_bt, 3);
        sViewsWithIds.put(R.id.black_radio_bt, 4);
        sViewsWithIds.put(R.id.btn_bg, 5);
        sViewsWithIds.put(R.id.cacusian_radio_bt, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
        sViewsWithIds.put(R.id.city, 8);
        sViewsWithIds.put(R.id.confirmEmail, 9);
        sViewsWithIds.put(R.id.contactDivider, 10);
        sViewsWithIds.put(R.id.continueButton, 11);
        sViewsWithIds.put(R.id.customerBiologicalSubHeader, 12);
        sViewsWithIds.put(R.id.customerContactHeader, 13);
        sViewsWithIds.put(R.id.customerEthnicityInfoSubHeader, 14);
        sViewsWithIds.put(R.id.customerInfoHeader, 15);
        sViewsWithIds.put(R.id.customerRaceInfoSubHeader, 16);
        sViewsWithIds.put(R.id.dateOfBirth, 17);
        sViewsWithIds.put(R.id.demographicsDescription, 18);
        sViewsWithIds.put(R.id.demographicsHeader, 19);
        sViewsWithIds.put(R.id.dividerLine, 20);
        sViewsWithIds.put(R.id.dropDowImage, 21);
        sViewsWithIds.put(R.id.email, 22);
        sViewsWithIds.put(R.id.emailConsentContainer, 23);
        sViewsWithIds.put(R.id.emailConsentText, 24);
        sViewsWithIds.put(R.id.empty, 25);
        sViewsWithIds.put(R.id.ethnicityInfoDivider, 26);
        sViewsWithIds.put(R.id.ethnicityRadioGroup, 27);
        sViewsWithIds.put(R.id.ethnicity_hispanic_bt, 28);
        sViewsWithIds.put(R.id.ethnicity_nonhispanic_radio_bt, 29);
        sViewsWithIds.put(R.id.ethnicity_unknown_radio_bt, 30);
        sViewsWithIds.put(R.id.femaleRadioButton, 31);
        sViewsWithIds.put(R.id.fieldRequired, 32);
        sViewsWithIds.put(R.id.firstName, 33);
        sViewsWithIds.put(R.id.genderRadioGroup, 34);
        sViewsWithIds.put(R.id.genderRadioGroupDivider, 35);
        sViewsWithIds.put(R.id.group, 36);
        sViewsWithIds.put(R.id.homeRadioButton, 37);
        sViewsWithIds.put(R.id.lastName, 38);
        sViewsWithIds.put(R.id.leftRadioButton, 39);
        sViewsWithIds.put(R.id.maleRadioButton, 40);
        sViewsWithIds.put(R.id.middleName, 41);
        sViewsWithIds.put(R.id.mobileCheckContainer, 42);
        sViewsWithIds.put(R.id.mobileRadioButton, 43);
        sViewsWithIds.put(R.id.mobileUpdatesCheckbox, 44);
        sViewsWithIds.put(R.id.otherRaceFieldEt, 45);
        sViewsWithIds.put(R.id.other_radio_bt, 46);
        sViewsWithIds.put(R.id.pacificislander_radio_bt, 47);
        sViewsWithIds.put(R.id.phone, 48);
        sViewsWithIds.put(R.id.phoneDivider, 49);
        sViewsWithIds.put(R.id.phoneTypeRadioGroup, 50);
        sViewsWithIds.put(R.id.phoneTypeSubHeader, 51);
        sViewsWithIds.put(R.id.preferArmRadioGroup, 52);
        sViewsWithIds.put(R.id.preferredArmDivider, 53);
        sViewsWithIds.put(R.id.preferredArmSubHeader, 54);
        sViewsWithIds.put(R.id.primaryCareDivider, 55);
        sViewsWithIds.put(R.id.primaryCareSubHeader, 57);
        sViewsWithIds.put(R.id.raceDivider, 58);
        sViewsWithIds.put(R.id.raceRadioGroup, 59);
        sViewsWithIds.put(R.id.rightRadioButton, 60);
        sViewsWithIds.put(R.id.scrollView, 61);
        sViewsWithIds.put(R.id.secondAddress, 62);
        sViewsWithIds.put(R.id.sectionTitle, 63);
        sViewsWithIds.put(R.id.statePicker, 64);
        sViewsWithIds.put(R.id.title, 65);
        sViewsWithIds.put(R.id.twoormore_races_radio_bt, 66);
        sViewsWithIds.put(R.id.weight, 67);
        sViewsWithIds.put(R.id.weightDivider, 68);
        sViewsWithIds.put(R.id.weightSubHeader, 69);
        sViewsWithIds.put(R.id.workRadioButton, 70);
        sViewsWithIds.put(R.id.zipcode, 71);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UnifiedShopperInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private UnifiedShopperInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[8]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.RadioButton) bindings[28]
            , (android.view.View) bindings[26]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[33]
            , (android.widget.RadioGroup) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.CheckBox) bindings[44]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[45]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[47]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[48]
            , (android.view.View) bindings[49]
            , (android.widget.RadioGroup) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RadioGroup) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[55]
            , (com.dornerel.pharmacy.databinding.UnifiedShopperInfoPrimaryCareProviderBinding) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.RadioGroup) bindings[59]
            , (android.widget.RadioButton) bindings[60]
            , (android.widget.ScrollView) bindings[61]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RadioButton) bindings[66]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[67]
            , (android.view.View) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.RadioButton) bindings[70]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[71]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.primaryCareProvider);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        primaryCareProvider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryCareProvider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFromCueTest == variableId) {
            setIsFromCueTest((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFromCueTest(@Nullable java.lang.Boolean IsFromCueTest) {
        this.mIsFromCueTest = IsFromCueTest;
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryCareProvider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryCareProvider((com.dornerel.pharmacy.databinding.UnifiedShopperInfoPrimaryCareProviderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryCareProvider(com.dornerel.pharmacy.databinding.UnifiedShopperInfoPrimaryCareProviderBinding PrimaryCareProvider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        executeBindingsOn(primaryCareProvider);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryCareProvider
        flag 1 (0x2L): isFromCueTest
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
