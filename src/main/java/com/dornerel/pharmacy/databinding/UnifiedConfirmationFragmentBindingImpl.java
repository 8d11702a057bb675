/*
 * Binds the confirmation screen's views to a UnifiedConfirmationViewModel, a
 * UnifiedConfirmationFragment and three plain variables (destroy, isCueCovidTest, bannerShown),
 * and hands the same view model to two included item bindings. Setters and change handlers only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings then takes and clears that bit set,
 * reads only the values whose bits are set, and writes them into the views. View-model properties
 * and LiveData slots reach the flags through onFieldChange, while the signature field and the
 * consent checkbox write user input back through two inverse listeners. Clicks and the checkbox
 * change return through numbered callbacks to the view model or the fragment.
 */
package com.dornerel.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt;

import java.util.List;

/**
 * Implementing both Listener interfaces lets each callback object built in the constructor carry
 * this binding plus a small id, and route events into _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged, which switch on that id.
 */
public class UnifiedConfirmationFragmentBindingImpl extends UnifiedConfirmationFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener, com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Describes which layouts are included and where, so that mapBindings can build their child
     * bindings while it walks the view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 52 is the total number of binding slots, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Both included layouts sit under the view in slot 6, and their bindings fill slots 41 and
        // 42, which the private constructor casts to the location and insurance item binding
        // types.
        sIncludes.setIncludes(6, 
            new String[] {"unified_confirmation_location_item", "unified_confirmation_insurance_item"},
            new int[] {41, 42},
            new int[] {com.dornerel.pharmacy.R.layout.unified_confirmation_location_item,
                com.dornerel.pharmacy.R.layout.unified_confirmation_insurance_item});
        // Views that have ids but no binding expressions are found by id during mapping and stored
        // in slots 43 to 51, after every tagged view and both includes.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout id to its slot, so scrollView ends up as bindings[43] and
        // button_layout as bindings[51] in the super call.
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.scrollView, 43);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.ivInfoIcon1, 44);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.dividerLine1, 45);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.dividerLine2, 46);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.barrier4, 47);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.consentParent, 48);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.consentScrollView, 49);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.ivInfoIcon, 50);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.button_layout, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 (slot 0) and mboundView33 (slot 33) are kept only in this class; the slot-33
     * text view's only binding is its visibility, tied to notShowEmailConfirmation.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * The number in a callback field's name differs from the id it is built with: mCallback55 is
     * id 1, 56 is 2, 57 is 3, 58 is 4 and 59 is 5, and the switch statements read only that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the checkbox's checked state changes, because it is installed next to
        // mCallback57 through CompoundButtonBindingAdapter.setListeners in the full-invalidation
        // block.
        @Override
        public void onChange() {
            // Inverse of viewModel.signatureConsentChecked
            //         is viewModel.setSignatureConsentChecked((boolean) value)
            boolean viewModelSignatureConsentChecked = checkbox.isChecked();
            // viewModel
            com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model bound, the user's new checked state is dropped and goes nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model then notifies BR.signatureConsentChecked, onChangeViewModel
                // sets 0x400000L and the next pass writes the view-model value back onto the
                // checkbox.
                viewModel.setSignatureConsentChecked(((boolean) (viewModelSignatureConsentChecked)));
            }
        }
    };
    /**
     * Two-way link for the signature field: executeBindings attaches it to signatureValueEditText
     * through setValueChanged, and it copies the field's value into the view model.
     */
    private androidx.databinding.InverseBindingListener signatureValueEditTextunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signature
            //         is viewModel.setSignature((java.lang.String) value)
            java.lang.String viewModelSignature = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(signatureValueEditText);
            // viewModel
            com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If mViewModel is null the typed signature is not stored anywhere, so a later bind of
            // a view model can overwrite what is on screen.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A following BR.signature notification sets 0x800000L, so the 0x4800800L block
                // sends the stored value back through setUnifiedValue.
                viewModel.setSignature(((java.lang.String) (viewModelSignature)));
            }
        }
    };
    // Field modes
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root once and fills a 52-slot array using the tags, the includes and the
     * id table. The private constructor then reads that array by index.
     */
    public UnifiedConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Binding is done in two steps because the base constructor needs the mapped views before
        // any field of this class can be assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The position of each slot cast in the super call decides which base field it fills. 12 is
     * the count of local observable slots, 0 to 11, that onFieldChange switches over.
     */
    private UnifiedConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[47]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.CheckBox) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ScrollView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.Button) bindings[40]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[44]
            , (com.dornerel.pharmacy.databinding.UnifiedConfirmationLocationItemBinding) bindings[41]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (com.dornerel.pharmacy.databinding.UnifiedConfirmationInsuranceItemBinding) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the tag that mapBindings used to find each bound view, leaving the view's tag
        // free once the mapping is done.
        this.acknowledgmentMessage.setTag(null);
        this.appointmentConfirmationLineDivider.setTag(null);
        this.appointmentConfirmationLineDivider2.setTag(null);
        this.appointmentConfirmationLineDivider3.setTag(null);
        this.appointmentScheduleTextView.setTag(null);
        this.checkbox.setTag(null);
        this.consentLabelTextView.setTag(null);
        this.consentValueEditText.setTag(null);
        this.continueButton.setTag(null);
        this.documentation.setTag(null);
        this.documentationText.setTag(null);
        this.dropDowImage.setTag(null);
        this.editTextView.setTag(null);
        this.editVaccineTextView.setTag(null);
        this.emailConfirmationTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.errorRelationshipIcon.setTag(null);
        this.errorTextView.setTag(null);
        this.group3.setTag(null);
        this.group4.setTag(null);
        // Links the included location binding to this parent, so its changes can arrive as local
        // field 8 and it is treated as part of this binding.
        setContainedBinding(this.locationLayout);
        this.marketingCarousel.setTag(null);
        this.marketingOffer.setTag(null);
        this.marketingTabIndicator.setTag(null);
        // The root and slot 33 are assigned here, after super, because no base field receives
        // them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        // Does the same for the insurance item binding, which is exposed as medicalQuestionnaire
        // and reports through local field 10.
        setContainedBinding(this.medicalQuestionnaire);
        this.mobileTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.outOfPocketUnified.setTag(null);
        this.pleaseNoteDetailsUnified.setTag(null);
        this.pleaseNoteHeaderUnified.setTag(null);
        this.relationshipPicker.setTag(null);
        this.shopperInfo.setTag(null);
        this.signatureValueEditText.setTag(null);
        this.stepCompleteImageView.setTag(null);
        this.testResultsExplanationItemsUnified.setTag(null);
        this.testResultsHeaderUnified.setTag(null);
        this.titleTextView.setTag(null);
        this.vaccineLabelTextView.setTag(null);
        this.vaccineValueTextView.setTag(null);
        this.whatToBringDirectionsHeaderUnified.setTag(null);
        this.whatToBringDirectionsUnified.setTag(null);
        // Marks the root view as owned by this binding, so the binding can later be recovered from
        // the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Each callback wraps this binding with a source id: 2 edits vaccines, 5 confirms, 3 is
        // the checkbox change and 4 opens the relationship picker.
        mCallback56 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 5);
        mCallback57 = new com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback58 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 4);
        // Must run after the callbacks exist, since the first pass it schedules attaches
        // mCallback55 to mCallback59 to their views in the 0x4000000L-only block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment instead of OR: 0x4000000L is in every mask executeBindings
                // tests except 0x8000000L, so any other pending bit would be redundant.
                mDirtyFlags = 0x4000000L;
        }
        // The children are invalidated as well, so the pass scheduled next refreshes them through
        // executeBindingsOn and not just this layout.
        locationLayout.invalidateAll();
        medicalQuestionnaire.invalidateAll();
        // Only schedules the pass; the views stay unchanged until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setters and change handlers use when they write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either included binding still has work, even if this binding's own
        // flags are zero.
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
        // Dispatches by BR id to the typed setter. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.destroy == variableId) {
            setDestroy((java.lang.Boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.UnifiedConfirmationFragment) variable);
        }
        else if (BR.isCueCovidTest == variableId) {
            setIsCueCovidTest((java.lang.Boolean) variable);
        }
        else if (BR.bannerShown == variableId) {
            setBannerShown((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) variable);
        }
        else {
            // An id this layout does not declare is ignored, and false tells the caller the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000L is checked by masks 0x4001800L and 0x7ff5affL, so a new destroy value unboxes
     * again and re-runs setPagerFragments.
     */
    public void setDestroy(@Nullable java.lang.Boolean Destroy) {
        this.mDestroy = Destroy;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.destroy);
        super.requestRebind();
    }
    /**
     * Bit 0x2000L is in no executeBindings mask. The fragment is only read from mFragment when the
     * continue button is clicked.
     */
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.UnifiedConfirmationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Bit 0x4000L drives the covid-test strings (0x4004000L) and all thank-you and marketing
     * visibility (0x4024800L).
     */
    public void setIsCueCovidTest(@Nullable java.lang.Boolean isCueCovidTest) {
        this.mIsCueCovidTest = isCueCovidTest;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.isCueCovidTest);
        super.requestRebind();
    }
    /**
     * Bit 0x8000L is checked only by 0x4008000L, which puts the drawable into
     * stepCompleteImageView; null is passed through as it is.
     */
    public void setBannerShown(@Nullable android.graphics.drawable.Drawable BannerShown) {
        this.mBannerShown = BannerShown;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.bannerShown);
        super.requestRebind();
    }
    /**
     * Registers the new view model in local slot 11 before storing it, so its property
     * notifications go to onChangeViewModel. Bit 0x800L is in nearly every mask, so changing the
     * view model refreshes almost every view.
     */
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData registrations made by updateLiveDataRegistration need a lifecycle owner to observe.
     * Passing it on lets the included bindings observe their own LiveData too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        locationLayout.setLifecycleOwner(lifecycleOwner);
        medicalQuestionnaire.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local slot to its handler: 0 to 7 and 9 are view-model LiveData, 8 and 10 are the
     * included bindings and 11 is the view model. An unknown slot returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because slot 0 is only ever registered with
                // getSaveRelationshipButton at 663.
                return onChangeViewModelSaveRelationshipButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBottomDocumentation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSignatureErrorText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSignatureError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowTopDocumentation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelVaccineNames((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeLocationLayout((com.dornerel.pharmacy.databinding.UnifiedConfirmationLocationItemBinding) object, fieldId);
            case 9 :
                return onChangeViewModelRelationshipError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMedicalQuestionnaire((com.dornerel.pharmacy.databinding.UnifiedConfirmationInsuranceItemBinding) object, fieldId);
            case 11 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all. Bit 0x1L is read only by 0x4000801L, which updates
     * relationshipPicker's selected state.
     */
    private boolean onChangeViewModelSaveRelationshipButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveRelationshipButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2L feeds only mask 0x4000802L, the documentationText visibility.
     */
    private boolean onChangeViewModelShowBottomDocumentation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowBottomDocumentation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4L feeds 0x4000804L, which passes the possibly null Integer resource id to
     * setUnifiedErrorTextResId.
     */
    private boolean onChangeViewModelSignatureErrorText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSignatureErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8L feeds 0x4000808L, so the signature field's error display follows this LiveData
     * after the first pass.
     */
    private boolean onChangeViewModelSignatureError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignatureError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last name and first name (0x10L and 0x20L) share mask 0x4000830L, so a change to either one
     * rebuilds both the full name and its content description.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40L feeds only the documentation view's visibility.
     */
    private boolean onChangeViewModelShowTopDocumentation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTopDocumentation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80L feeds only vaccineValueTextView's text.
     */
    private boolean onChangeViewModelVaccineNames(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVaccineNames, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100L is in none of executeBindings' masks. Returning true still forces a pass, and at its
     * end executeBindingsOn(locationLayout) runs.
     */
    private boolean onChangeLocationLayout(com.dornerel.pharmacy.databinding.UnifiedConfirmationLocationItemBinding LocationLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200L feeds 0x4000a00L: the error icon, the error text and the picker's error state all
     * change together.
     */
    private boolean onChangeViewModelRelationshipError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRelationshipError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x100L, bit 0x400L only causes a pass; the child binding is run at the end of it.
     */
    private boolean onChangeMedicalQuestionnaire(com.dornerel.pharmacy.databinding.UnifiedConfirmationInsuranceItemBinding MedicalQuestionnaire, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model notifies per property: BR._all sets 0x800L and refreshes everything tied to
     * it. Each named property sets its own bit, so only the views that use it are redone. For
     * example, BR.emailId sets 0x40000L and mask 0x4040800L redoes only emailTextView.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showEmailConfirmation) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.showThankYouView) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.emailId) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileNo) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.medicalQuestionnaireCompletedStatus) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.consentByState) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.signatureConsentChecked) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.signature) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.relationship) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.enableContinueButton) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // Any other property id returns false, so properties this layout does not display cause no
        // pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once into locals, so the whole pass sees one consistent set of
        // variables even if a setter runs meanwhile.
        java.lang.Boolean destroy = mDestroy;
        com.dornerel.pharmacy.ui.UnifiedConfirmationFragment fragment = mFragment;
        java.lang.Boolean isCueCovidTest = mIsCueCovidTest;
        android.graphics.drawable.Drawable bannerShown = mBannerShown;
        com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;

        boolean safeUnboxDestroy;
        // 0x4001800L is full invalidation plus destroy (0x1000L) plus view model (0x800L), the
        // same mask that triggers setPagerFragments. A null destroy unboxes to false.
        if ((dirtyFlags & 0x4001800L) != 0) {
            safeUnboxDestroy = ViewDataBinding.safeUnbox(destroy);
        } else {
            safeUnboxDestroy = false;
        }

        boolean safeUnboxIsCueCovidTest;
        boolean notCueCovidTest;
        String checkboxText;
        String vaccineLabelText;
        String acknowledgmentText;
        String consentLabelText;
        String consentLabelContentDescription;
        // 0x4024800L joins full invalidation, showThankYouView (0x20000L), isCueCovidTest
        // (0x4000L) and the view model, because the thank-you and marketing results depend on all
        // three.
        if ((dirtyFlags & 0x4024800L) != 0) {
            safeUnboxIsCueCovidTest = ViewDataBinding.safeUnbox(isCueCovidTest);
            if ((dirtyFlags & 0x4024800L) != 0) {
                // also raises 0x8000000L when isCueCovidTest is false, which makes covidVaccineSelected get read below
                dirtyFlags |= safeUnboxIsCueCovidTest ? 18014398777917440L : 9007199388958720L;
            }
            if ((dirtyFlags & 0x4004000L) != 0) {
                // This only changes the local copy of the flags, since mDirtyFlags was already
                // cleared above.
                dirtyFlags |= safeUnboxIsCueCovidTest ? 4855512067735552L : 2427756033867776L;
            }
            // These strings depend only on isCueCovidTest. With true, the checkbox gets
            // unified_signature_note_text_covid_test, the label tests_label, the acknowledgment
            // confirmation_acknowledgement_message and the consent label testing_consent_text;
            // with false, the other four resources.
            if ((dirtyFlags & 0x4004000L) != 0) {
                checkboxText = safeUnboxIsCueCovidTest
                        ? checkbox.getResources().getString(R.string.unified_signature_note_text_covid_test)
                        : checkbox.getResources().getString(R.string.unified_testing_signature_note_text);
                vaccineLabelText = vaccineLabelTextView.getResources()
                        .getString(safeUnboxIsCueCovidTest ? R.string.tests_label : R.string.vaccine_label);
                acknowledgmentText = acknowledgmentMessage.getResources()
                        .getString(safeUnboxIsCueCovidTest ? R.string.confirmation_acknowledgement_message
                        : R.string.signature_note_text);
                if (safeUnboxIsCueCovidTest) {
                    consentLabelText = consentLabelTextView.getResources().getString(R.string.testing_consent_text);
                } else {
                    consentLabelText = consentLabelTextView.getResources().getString(R.string.immunization_consent_text);
                }
                // Screen readers get the consent label text followed by the word heading.
                consentLabelContentDescription = consentLabelText + " heading";
            } else {
                // These nulls are never shown: the block at 940 that sets these texts uses the
                // same 0x4004000L mask that was just false.
                consentLabelContentDescription = null;
                checkboxText = null;
                vaccineLabelText = null;
                acknowledgmentText = null;
                consentLabelText = null;
            }
            // Feeds the visibility trio at 908, which is recomputed under the same 0x4024800L
            // mask.
            notCueCovidTest = !safeUnboxIsCueCovidTest;
            if ((dirtyFlags & 0x4024800L) != 0) {
                dirtyFlags |= notCueCovidTest ? 17179869184L : 8589934592L;
            }
        } else {
            // Defaults for a pass where neither isCueCovidTest, thank-you, view model nor full
            // invalidation is dirty; no later block that reads them fires then.
            consentLabelContentDescription = null;
            checkboxText = null;
            vaccineLabelText = null;
            acknowledgmentText = null;
            consentLabelText = null;
            notCueCovidTest = false;
            safeUnboxIsCueCovidTest = false;
        }

        boolean medicalQuestionnaireCompletedStatus;
        String signature;
        String emailId;
        float nameTextViewMarginBottom;
        boolean enableContinueButton;
        List<Integer> pleaseNoteList;
        List<Integer> whatToBringList;
        int continueButtonTextColor;
        boolean saveRelationshipButton;
        String relationship;
        boolean showBottomDocumentation;
        Integer signatureErrorText;
        boolean showSignatureError;
        List<Integer> testResultsExplanation;
        String fullName;
        boolean showTopDocumentation;
        String fullNameContentDescription;
        boolean showEmailConfirmation;
        String vaccineNames;
        String mobileNo;
        Drawable shopperInfoBackground;
        int acknowledgmentVisibility;
        boolean signatureConsentChecked;
        String continueButtonContentDescription;
        String consentByState;
        boolean notShowThankYouView;
        boolean showThankYouView;
        boolean notShowEmailConfirmation;
        boolean showRelationshipError;
        // 0x7ff5affL covers every view-model property bit, the LiveData bits 0x1 to 0x80 and
        // 0x200, isCueCovidTest and destroy, so this block is skipped only when the dirty bits are
        // the children, fragment or banner.
        if ((dirtyFlags & 0x7ff5affL) != 0) {
            // 0x6000800L is full invalidation, the view model or enableContinueButton
            // (0x2000000L). A null view model counts as disabled.
            if ((dirtyFlags & 0x6000800L) != 0) {
                if (viewModel != null) {
                    enableContinueButton = viewModel.getEnableContinueButton();
                } else {
                    enableContinueButton = false;
                }
                if ((dirtyFlags & 0x6000800L) != 0) {
                    dirtyFlags |= enableContinueButton ? 1099511627776L : 549755813888L;
                }
                boolean continueButtonDisabled = !enableContinueButton;
                // Example: enabled gives white text and the confirm description, while disabled
                // gives alt_coffee_gray text and confirm_disabled, both applied at 995.
                continueButtonTextColor = getColorFromResource(continueButton,
                        enableContinueButton ? R.color.white : R.color.alt_coffee_gray);
                if ((dirtyFlags & 0x6000800L) != 0) {
                    dirtyFlags |= continueButtonDisabled ? 4398046511104L : 2199023255552L;
                }
                continueButtonContentDescription = continueButton.getResources()
                        .getString(continueButtonDisabled ? R.string.confirm_disabled : R.string.confirm);
            } else {
                continueButtonContentDescription = null;
                continueButtonTextColor = 0;
                enableContinueButton = false;
            }
            // The three numbered lists have no property bit of their own, so they are read again
            // only when the view model itself changes or everything is invalidated.
            if ((dirtyFlags & 0x4000800L) != 0 && viewModel != null) {
                testResultsExplanation = viewModel.testResultsExplanation();
                pleaseNoteList = viewModel.pleaseNoteList();
                whatToBringList = viewModel.getWhatToBringList();
            } else {
                testResultsExplanation = null;
                pleaseNoteList = null;
                whatToBringList = null;
            }
            // Calling updateLiveDataRegistration with slot 0 swaps which LiveData is observed, so
            // a later value change sets 0x1L. A null view model or LiveData, or a null value,
            // gives false.
            if ((dirtyFlags & 0x4000801L) != 0) {
                MutableLiveData<Boolean> viewModelSaveRelationshipButton;
                if (viewModel != null) {
                    viewModelSaveRelationshipButton = viewModel.getSaveRelationshipButton();
                } else {
                    viewModelSaveRelationshipButton = null;
                }
                updateLiveDataRegistration(0, viewModelSaveRelationshipButton);
                saveRelationshipButton = ViewDataBinding.safeUnbox(viewModelSaveRelationshipButton != null
                        ? viewModelSaveRelationshipButton.getValue() : null);
            } else {
                saveRelationshipButton = false;
            }
            if ((dirtyFlags & 0x4000802L) != 0) {
                MutableLiveData<Boolean> viewModelShowBottomDocumentation;
                if (viewModel != null) {
                    viewModelShowBottomDocumentation = viewModel.getShowBottomDocumentation();
                } else {
                    viewModelShowBottomDocumentation = null;
                }
                updateLiveDataRegistration(1, viewModelShowBottomDocumentation);
                showBottomDocumentation = ViewDataBinding.safeUnbox(viewModelShowBottomDocumentation != null
                        ? viewModelShowBottomDocumentation.getValue() : null);
            } else {
                showBottomDocumentation = false;
            }
            // Read only when the view model or BR.medicalQuestionnaireCompletedStatus (0x100000L)
            // is dirty, and passed on to the insurance item binding at 1043.
            if ((dirtyFlags & 0x4100800L) != 0 && viewModel != null) {
                medicalQuestionnaireCompletedStatus = viewModel.getMedicalQuestionnaireCompletedStatus();
            } else {
                medicalQuestionnaireCompletedStatus = false;
            }
            if ((dirtyFlags & 0x4200800L) != 0 && viewModel != null) {
                consentByState = viewModel.getConsentByState();
            } else {
                consentByState = null;
            }
            if ((dirtyFlags & 0x5000800L) != 0 && viewModel != null) {
                relationship = viewModel.getRelationship();
            } else {
                relationship = null;
            }
            // Unlike the Boolean LiveData, the error resource id stays an Integer, so a missing
            // value reaches the view as null and not as zero.
            if ((dirtyFlags & 0x4000804L) != 0) {
                MutableLiveData<Integer> viewModelSignatureErrorText;
                if (viewModel != null) {
                    viewModelSignatureErrorText = viewModel.getSignatureErrorText();
                } else {
                    viewModelSignatureErrorText = null;
                }
                updateLiveDataRegistration(2, viewModelSignatureErrorText);
                if (viewModelSignatureErrorText != null) {
                    signatureErrorText = viewModelSignatureErrorText.getValue();
                } else {
                    signatureErrorText = null;
                }
            } else {
                signatureErrorText = null;
            }
            if ((dirtyFlags & 0x4000808L) != 0) {
                MutableLiveData<Boolean> viewModelSignatureError;
                if (viewModel != null) {
                    viewModelSignatureError = viewModel.getSignatureError();
                } else {
                    viewModelSignatureError = null;
                }
                updateLiveDataRegistration(3, viewModelSignatureError);
                showSignatureError = ViewDataBinding.safeUnbox(viewModelSignatureError != null
                        ? viewModelSignatureError.getValue() : null);
            } else {
                showSignatureError = false;
            }
            // Both name LiveData are registered even when only one changed, keeping slots 4 and 5
            // attached to the current view model's objects.
            if ((dirtyFlags & 0x4000830L) != 0) {
                MutableLiveData<String> viewModelLastName;
                MutableLiveData<String> viewModelFirstName;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                    viewModelFirstName = viewModel.getFirstName();
                } else {
                    viewModelLastName = null;
                    viewModelFirstName = null;
                }
                updateLiveDataRegistration(4, viewModelLastName);
                updateLiveDataRegistration(5, viewModelFirstName);
                String lastNameGetValue;
                if (viewModelLastName != null) {
                    lastNameGetValue = viewModelLastName.getValue();
                } else {
                    lastNameGetValue = null;
                }
                String firstNameGetValue;
                if (viewModelFirstName != null) {
                    firstNameGetValue = viewModelFirstName.getValue();
                } else {
                    firstNameGetValue = null;
                }
                // The two values are formatted into full_name_format for display and into
                // full_name_heading_format for the content description set at 1051.
                fullName = nameTextView.getResources().getString(R.string.full_name_format, firstNameGetValue, lastNameGetValue);
                fullNameContentDescription = nameTextView.getResources().getString(R.string.full_name_heading_format, firstNameGetValue, lastNameGetValue);
            } else {
                fullName = null;
                fullNameContentDescription = null;
            }
            // This feeds the checkbox's checked state, which is two-way: the listener at 66 writes
            // user changes back through setSignatureConsentChecked.
            if ((dirtyFlags & 0x4400800L) != 0 && viewModel != null) {
                signatureConsentChecked = viewModel.getSignatureConsentChecked();
            } else {
                signatureConsentChecked = false;
            }
            if ((dirtyFlags & 0x4800800L) != 0 && viewModel != null) {
                signature = viewModel.getSignature();
            } else {
                signature = null;
            }
            // Slot 6 observes the top-documentation LiveData. A null value hides the documentation
            // view, because it unboxes to false.
            if ((dirtyFlags & 0x4000840L) != 0) {
                MutableLiveData<Boolean> viewModelShowTopDocumentation;
                if (viewModel != null) {
                    viewModelShowTopDocumentation = viewModel.getShowTopDocumentation();
                } else {
                    viewModelShowTopDocumentation = null;
                }
                updateLiveDataRegistration(6, viewModelShowTopDocumentation);
                showTopDocumentation = ViewDataBinding.safeUnbox(viewModelShowTopDocumentation != null
                        ? viewModelShowTopDocumentation.getValue() : null);
            } else {
                showTopDocumentation = false;
            }
            if ((dirtyFlags & 0x4040800L) != 0 && viewModel != null) {
                emailId = viewModel.getEmailId();
            } else {
                emailId = null;
            }
            // Slot 7 observes the vaccine names. The value is shown as it is, null included, in
            // vaccineValueTextView.
            if ((dirtyFlags & 0x4000880L) != 0) {
                MutableLiveData<String> viewModelVaccineNames;
                if (viewModel != null) {
                    viewModelVaccineNames = viewModel.getVaccineNames();
                } else {
                    viewModelVaccineNames = null;
                }
                updateLiveDataRegistration(7, viewModelVaccineNames);
                if (viewModelVaccineNames != null) {
                    vaccineNames = viewModelVaccineNames.getValue();
                } else {
                    vaccineNames = null;
                }
            } else {
                vaccineNames = null;
            }
            // When email confirmation is shown, shopperInfo gets background_shopper_info. When it
            // is not, the background is set to null, which removes a background shown earlier.
            if ((dirtyFlags & 0x4010800L) != 0) {
                if (viewModel != null) {
                    showEmailConfirmation = viewModel.getShowEmailConfirmation();
                } else {
                    showEmailConfirmation = false;
                }
                if ((dirtyFlags & 0x4010800L) != 0) {
                    dirtyFlags |= showEmailConfirmation ? 274877906944L : 137438953472L;
                }
                if (showEmailConfirmation) {
                    shopperInfoBackground = AppCompatResources.getDrawable(shopperInfo.getContext(),
                            R.drawable.background_shopper_info);
                } else {
                    shopperInfoBackground = null;
                }
                // The inverse hides the dropdown image, the slot-33 view and the relationship
                // picker while the confirmation is shown.
                notShowEmailConfirmation = !showEmailConfirmation;
            } else {
                shopperInfoBackground = null;
                notShowEmailConfirmation = false;
                showEmailConfirmation = false;
            }
            if ((dirtyFlags & 0x4080800L) != 0 && viewModel != null) {
                mobileNo = viewModel.getMobileNo();
            } else {
                mobileNo = null;
            }
            // Slot 9 observes relationshipError. Its value sets both error views and the picker's
            // error state at 1027.
            if ((dirtyFlags & 0x4000a00L) != 0) {
                MutableLiveData<Boolean> viewModelRelationshipError;
                if (viewModel != null) {
                    viewModelRelationshipError = viewModel.getRelationshipError();
                } else {
                    viewModelRelationshipError = null;
                }
                updateLiveDataRegistration(9, viewModelRelationshipError);
                showRelationshipError = ViewDataBinding.safeUnbox(viewModelRelationshipError != null
                        ? viewModelRelationshipError.getValue() : null);
            } else {
                showRelationshipError = false;
            }
            // A null view model counts as not showing the thank-you view, so the pre-confirmation
            // views stay visible.
            if ((dirtyFlags & 0x4024800L) != 0) {
                if (viewModel != null) {
                    showThankYouView = viewModel.getShowThankYouView();
                } else {
                    showThankYouView = false;
                }
                if ((dirtyFlags & 0x4020800L) != 0) {
                    dirtyFlags |= showThankYouView ? 17592186044416L : 8796093022208L;
                }
                notShowThankYouView = !showThankYouView;
                if ((dirtyFlags & 0x4024800L) != 0) {
                    dirtyFlags |= notShowThankYouView ? 1073741824L : 536870912L;
                }
                // Example: isCueCovidTest true and thank-you false gives VISIBLE. Thank-you true,
                // or a non-covid test, gives GONE.
                boolean acknowledgmentVisible = safeUnboxIsCueCovidTest & notShowThankYouView;
                if ((dirtyFlags & 0x4024800L) != 0) {
                    dirtyFlags |= acknowledgmentVisible ? 1125899906842624L : 562949953421312L;
                }
                if (acknowledgmentVisible) {
                    acknowledgmentVisibility = View.VISIBLE;
                } else {
                    acknowledgmentVisibility = View.GONE;
                }
                // The name's bottom margin is margin_24 on the thank-you view and margin_42
                // otherwise.
                if ((dirtyFlags & 0x4020800L) != 0) {
                    nameTextViewMarginBottom = nameTextView.getResources()
                            .getDimension(showThankYouView ? R.dimen.margin_24 : R.dimen.margin_42);
                } else {
                    nameTextViewMarginBottom = 0.0F;
                }
            } else {
                nameTextViewMarginBottom = 0.0F;
                // 0 is numerically View.VISIBLE, but it is never applied, because setVisibility at
                // 950 uses the same 0x4024800L mask that was false here.
                acknowledgmentVisibility = 0;
                showThankYouView = false;
                notShowThankYouView = false;
            }
        } else {
            // Defaults for a pass with only child, fragment or banner bits. No apply block that
            // reads these locals matches those bits.
            consentByState = null;
            continueButtonContentDescription = null;
            shopperInfoBackground = null;
            emailId = null;
            pleaseNoteList = null;
            testResultsExplanation = null;
            whatToBringList = null;
            mobileNo = null;
            fullNameContentDescription = null;
            fullName = null;
            relationship = null;
            signatureErrorText = null;
            signature = null;
            vaccineNames = null;
            nameTextViewMarginBottom = 0.0F;
            acknowledgmentVisibility = 0;
            notShowThankYouView = false;
            signatureConsentChecked = false;
            showThankYouView = false;
            continueButtonTextColor = 0;
            medicalQuestionnaireCompletedStatus = false;
            showTopDocumentation = false;
            showBottomDocumentation = false;
            notShowEmailConfirmation = false;
            showEmailConfirmation = false;
            showRelationshipError = false;
            saveRelationshipButton = false;
            showSignatureError = false;
            enableContinueButton = false;
        }

        boolean editVaccineVisible;
        boolean cueCovidTestThankYouVisible;
        boolean medicalQuestionnaireVisible;
        // Example: a non-covid test before confirmation shows the vaccine editor and the
        // questionnaire. A covid test after confirmation shows the dividers and the instruction
        // sections, and everything else here is false.
        if ((dirtyFlags & 0x4024800L) != 0) {
            editVaccineVisible = notCueCovidTest ? notShowThankYouView : false;
            cueCovidTestThankYouVisible = safeUnboxIsCueCovidTest ? showThankYouView : false;
            medicalQuestionnaireVisible = notShowThankYouView ? notCueCovidTest : false;
        } else {
            cueCovidTestThankYouVisible = false;
            editVaccineVisible = false;
            medicalQuestionnaireVisible = false;
        }
        boolean marketingAllowed;
        // marketingAllowed starts as the inverse of covidVaccineSelected. A null view model counts
        // as nothing selected, which allows marketing.
        if ((dirtyFlags & 0x8000000L) != 0) {
            marketingAllowed = !(viewModel != null ? viewModel.getCovidVaccineSelected() : false);
        } else {
            marketingAllowed = false;
        }
        // For a covid test, marketing is always allowed, whatever the covid vaccine selection.
        if ((dirtyFlags & 0x4024800L) != 0) {
            if (safeUnboxIsCueCovidTest) {
                marketingAllowed = true;
            }
            if ((dirtyFlags & 0x4024800L) != 0) {
                dirtyFlags |= marketingAllowed ? 4294967296L : 2147483648L;
            }
        } else {
            marketingAllowed = false;
        }
        boolean marketingTabIndicatorVisible;
        // Example: a non-covid test with a covid vaccine selected on the thank-you view hides the
        // tab indicator, while the carousel itself still follows showThankYouView at 1007.
        if ((dirtyFlags & 0x4024800L) != 0) {
            marketingTabIndicatorVisible = marketingAllowed ? showThankYouView : false;
        } else {
            marketingTabIndicatorVisible = false;
        }

        if ((dirtyFlags & 0x4004000L) != 0) {
            TextViewBindingAdapter.setText(this.acknowledgmentMessage, acknowledgmentText);
            TextViewBindingAdapter.setText(this.checkbox, checkboxText);
            TextViewBindingAdapter.setText(this.consentLabelTextView, consentLabelText);
            TextViewBindingAdapter.setText(this.vaccineLabelTextView, vaccineLabelText);
            // View.setContentDescription exists from API level 4 onward, so the call is made only
            // on builds at or above it.
            if (getBuildSdkInt() >= 4) {
                this.consentLabelTextView.setContentDescription(consentLabelContentDescription);
            }
        }
        // Every visibility here depends on both isCueCovidTest and the thank-you state, so they
        // are applied together under one mask.
        if ((dirtyFlags & 0x4024800L) != 0) {
            this.acknowledgmentMessage.setVisibility(acknowledgmentVisibility);
            CustomBindingAdaptersKt.setVisibility(this.appointmentConfirmationLineDivider, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.appointmentConfirmationLineDivider2, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.appointmentConfirmationLineDivider3, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.editVaccineTextView, editVaccineVisible);
            CustomBindingAdaptersKt.setVisibility(this.marketingTabIndicator, marketingTabIndicatorVisible);
            CustomBindingAdaptersKt.setVisibility(this.medicalQuestionnaire.getRoot(), medicalQuestionnaireVisible);
            CustomBindingAdaptersKt.setVisibility(this.outOfPocketUnified, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.pleaseNoteDetailsUnified, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.pleaseNoteHeaderUnified, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.testResultsExplanationItemsUnified, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.testResultsHeaderUnified, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.whatToBringDirectionsHeaderUnified, cueCovidTestThankYouVisible);
            CustomBindingAdaptersKt.setVisibility(this.whatToBringDirectionsUnified, cueCovidTestThankYouVisible);
        }
        // Runs only on full invalidation, such as the first pass after construction or a later
        // invalidateAll. Listeners, touch area, announcements and fixed content descriptions are
        // attached once here.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.appointmentScheduleTextView.setContentDescription(this.appointmentScheduleTextView.getResources()
                        .getString(R.string.appointment_scheduled) + " heading");
                this.titleTextView.setContentDescription(this.titleTextView.getResources()
                        .getString(R.string.unified_confirmation_title) + " heading");
                this.vaccineLabelTextView.setContentDescription(this.vaccineLabelTextView.getResources()
                        .getString(R.string.vaccine_label) + " heading");
            }
            CustomBindingAdaptersKt.setExtraHitArea(this.checkbox, this.checkbox.getResources().getDimension(R.dimen.margin_30));
            // Installs the checkbox callback and the two-way listener together, so one check
            // change reaches onSignatureConsentCheckedChanged and setSignatureConsentChecked.
            CompoundButtonBindingAdapter.setListeners(this.checkbox, mCallback57, checkboxandroidCheckedAttrChanged);
            this.continueButton.setOnClickListener(mCallback59);
            this.editTextView.setOnClickListener(mCallback55);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.editTextView, true);
            this.editVaccineTextView.setOnClickListener(mCallback56);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.editVaccineTextView, true);
            this.medicalQuestionnaire.setContentDescription(getRoot().getResources()
                    .getString(R.string.medical_questionnaire_text) + " heading");
            this.medicalQuestionnaire.setTitle(getRoot().getResources().getString(R.string.medical_questionnaire_text));
            this.relationshipPicker.setOnClickListener(mCallback58);
            // Resets the error display before the 0x4000808L block later in this same pass applies
            // the LiveData value, so that value is the one that stays.
            UnifiedEditTextBindingsKt.setShowError(this.signatureValueEditText, false);
            UnifiedEditTextBindingsKt.setValueChanged(this.signatureValueEditText,
                    signatureValueEditTextunifiedValueAttrChanged);
        }
        // The checked state is pushed from the view model only on its own bit or a view-model
        // change, not on every pass.
        if ((dirtyFlags & 0x4400800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, signatureConsentChecked);
        }
        if ((dirtyFlags & 0x4200800L) != 0) {
            TextViewBindingAdapter.setText(this.consentValueEditText, consentByState);
        }
        // The continue button's enabled state, text color and description always change together,
        // so the button's look matches whether it can be clicked.
        if ((dirtyFlags & 0x6000800L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(continueButtonContentDescription);
            }
            this.continueButton.setEnabled(enableContinueButton);
            this.continueButton.setTextColor(continueButtonTextColor);
        }
        // Before confirmation, the continue and edit controls and group4 are visible. After
        // confirmation, group3, the carousel and the offer take their place.
        if ((dirtyFlags & 0x4020800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.continueButton, notShowThankYouView);
            CustomBindingAdaptersKt.setVisibility(this.editTextView, notShowThankYouView);
            CustomBindingAdaptersKt.setVisibility(this.group3, showThankYouView);
            CustomBindingAdaptersKt.setVisibility(this.group4, notShowThankYouView);
            CustomBindingAdaptersKt.setVisibility(this.marketingCarousel, showThankYouView);
            CustomBindingAdaptersKt.setVisibility(this.marketingOffer, showThankYouView);
            CustomBindingAdaptersKt.setLayoutMarginBottom(this.nameTextView, nameTextViewMarginBottom);
        }
        if ((dirtyFlags & 0x4000840L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.documentation, showTopDocumentation);
        }
        if ((dirtyFlags & 0x4000802L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.documentationText, showBottomDocumentation);
        }
        // All four visibilities and the shopperInfo background switch together on the
        // email-confirmation state.
        if ((dirtyFlags & 0x4010800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.dropDowImage, notShowEmailConfirmation);
            CustomBindingAdaptersKt.setVisibility(this.emailConfirmationTextView, showEmailConfirmation);
            CustomBindingAdaptersKt.setVisibility(this.mboundView33, notShowEmailConfirmation);
            CustomBindingAdaptersKt.setVisibility(this.relationshipPicker, notShowEmailConfirmation);
            ViewBindingAdapter.setBackground(this.shopperInfo, shopperInfoBackground);
        }
        if ((dirtyFlags & 0x4040800L) != 0) {
            TextViewBindingAdapter.setText(this.emailTextView, emailId);
        }
        if ((dirtyFlags & 0x4000a00L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.errorRelationshipIcon, showRelationshipError);
            CustomBindingAdaptersKt.setVisibility(this.errorTextView, showRelationshipError);
            UnifiedEditTextBindingsKt.setRelationshipError(this.relationshipPicker, showRelationshipError);
        }
        // Passes the view model into both included bindings here, before executeBindingsOn runs
        // them at the end of this pass.
        if ((dirtyFlags & 0x4000800L) != 0) {
            this.locationLayout.setViewModel(viewModel);
            this.medicalQuestionnaire.setViewModel(viewModel);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setNumberedList(this.pleaseNoteDetailsUnified, pleaseNoteList);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setNumberedList(this.testResultsExplanationItemsUnified, testResultsExplanation);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setNumberedList(this.whatToBringDirectionsUnified, whatToBringList);
        }
        // The carousel is rebuilt when the view model or the destroy flag changes, and receives
        // the tab indicator together with the unboxed destroy value.
        if ((dirtyFlags & 0x4001800L) != 0) {
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setPagerFragments(this.marketingCarousel, viewModel,
                    this.marketingTabIndicator, safeUnboxDestroy);
        }
        // Sends the questionnaire completion state into the insurance item binding.
        if ((dirtyFlags & 0x4100800L) != 0) {
            this.medicalQuestionnaire.setCompletedStatus(medicalQuestionnaireCompletedStatus);
        }
        if ((dirtyFlags & 0x4080800L) != 0) {
            TextViewBindingAdapter.setText(this.mobileTextView, mobileNo);
        }
        // The content description is set before the text, and both come from the same first and
        // last name values.
        if ((dirtyFlags & 0x4000830L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.nameTextView.setContentDescription(fullNameContentDescription);
            }
            TextViewBindingAdapter.setText(this.nameTextView, fullName);
        }
        // The picker's selected state follows saveRelationshipButton, while its text follows the
        // relationship property at 1058.
        if ((dirtyFlags & 0x4000801L) != 0) {
            this.relationshipPicker.setSelected(saveRelationshipButton);
        }
        if ((dirtyFlags & 0x5000800L) != 0) {
            TextViewBindingAdapter.setText(this.relationshipPicker, relationship);
        }
        if ((dirtyFlags & 0x4000808L) != 0) {
            UnifiedEditTextBindingsKt.setShowError(this.signatureValueEditText, showSignatureError);
        }
        if ((dirtyFlags & 0x4000804L) != 0) {
            UnifiedEditTextBindingsKt.setUnifiedErrorTextResId(this.signatureValueEditText, signatureErrorText);
        }
        // On the first pass, this runs after setValueChanged has already attached the inverse
        // listener at 986.
        if ((dirtyFlags & 0x4800800L) != 0) {
            UnifiedEditTextBindingsKt.setUnifiedValue(this.signatureValueEditText, signature);
        }
        // bannerShown is the only value that drives stepCompleteImageView.
        if ((dirtyFlags & 0x4008000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.stepCompleteImageView, bannerShown);
        }
        if ((dirtyFlags & 0x4000880L) != 0) {
            TextViewBindingAdapter.setText(this.vaccineValueTextView, vaccineNames);
        }
        // The children run last, after setViewModel, setCompletedStatus and the other calls above,
        // so they bind values from this same pass.
        executeBindingsOn(locationLayout);
        executeBindingsOn(medicalQuestionnaire);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.dornerel.pharmacy.ui.UnifiedConfirmationFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 1, 2 and 4 call into the view model and id 5 calls into the fragment. A null target
        // skips the click, and id 3 never arrives here because it is a check-change callback.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToShopperInfoScreen();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToVaccineListScreen();
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.confirmAppointment();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openRelationshipPicker();
                }
                break;
            }
        }
    }
    /**
     * Only mCallback57 (id 3) calls this, so sourceId is not examined.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Receives the CompoundButton and its new checked state. Registration at 975 makes
            // this run in addition to the two-way update listener.
            viewModel.onSignatureConsentCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
}
