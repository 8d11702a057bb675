/*
 * Connects a fragment layout to a view model's LiveData. The layout has a date-of-birth field, a
 * zip field, a continue button, an image and an included banner layout. Setters and LiveData
 * change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the flags, clears them, reads only the LiveData groups whose bits are set,
 * re-registers observers on what it read and pushes the values into the views. Two inverse
 * listeners write edited field text back into the view model, and a button click calls nextPage.
 * The included banner binding is invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.generated.callback.OnClickListener;

/**
 * Implements the click Listener interface so that mCallback3, created with source id 1, routes
 * button clicks back into _internalCallbackOnClick on this instance.
 */
public class UnifiedDobZipFragmentBindingImpl extends UnifiedDobZipFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count passed to mapBindings; slot 1 (the inner
        // ConstraintLayout) hosts the layout_have_an_appointment include, which lands at
        // bindings[6] and becomes the banner field.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_have_an_appointment"},
            new int[] {6},
            new int[] {com.dornerel.pharmacy.R.layout.layout_have_an_appointment});
        // These views have ids but no binding expressions, so mapBindings places them at the fixed
        // indices 7 to 11 of the bindings array for the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.tv_dob_label, 9);
        sViewsWithIds.put(R.id.button_layout, 10);
        sViewsWithIds.put(R.id.viewDisabling, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The continue button: its enabled state and text color follow enableContinueButton, and its
     * click goes through mCallback3.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills a 12-element array using the include table and
     * id map above, then hands it to the private constructor.
     */
    public UnifiedDobZipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UnifiedDobZipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local field ids; onFieldChange handles ids 0 through 13.
        super(bindingComponent, root, 14
            , (com.dornerel.pharmacy.databinding.LayoutHaveAnAppointmentBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dornerel.pharmacy.util.ui.DateUnifiedEditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[4]
            );
        // Registers the included banner as a child binding so that its changes arrive as local
        // field 0 (onChangeBanner).
        setContainedBinding(this.banner);
        // Tags are cleared once the views have been mapped.
        this.dob.setTag(null);
        this.letsScheduleAVax.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.zip.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Must run last in the constructor: it marks everything dirty, so the first
        // executeBindings wires the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is replaced by 0x8000
                // alone. Every mask tested in executeBindings contains 0x8000, so this single bit
                // forces every group to be recomputed.
                mDirtyFlags = 0x8000L;
        }
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding also reports pending work when only the included banner is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.bannerShown == variableId) {
            setBannerShown((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4000, which only the 0xc000 mask tests, so a new drawable updates only the image.
     * The drawable is not observed; only calling this setter again refreshes it.
     */
    public void setBannerShown(@Nullable android.graphics.drawable.Drawable BannerShown) {
        this.mBannerShown = BannerShown;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.bannerShown);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel ViewModel) {
        // Observes the view model itself as local field 13, so its property-change notifications
        // set 0x2000 through onChangeViewModel.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is in every group mask except 0xc000, so swapping the view model re-reads and
            // re-registers all of its LiveData.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner gets the same owner, so its own LiveData bindings can observe as well.
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration. Each
        // handler ORs in bit 1 << id; for example, zipError is field 6, which sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dornerel.pharmacy.databinding.LayoutHaveAnAppointmentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMinAge((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDobErrorText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDobError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDobAccessibilityErrorText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelZipError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelZipErrorText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelZipTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDismissHaveAppointmentBanner((com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelZipHintText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelDobTextValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelAreDOBErrorMessagesDifferent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel) object, fieldId);
        }
        // An unknown id returns false, so no rebind is scheduled.
        return false;
    }
    /**
     * Only a BR._all notification marks the field dirty. Returning true tells the base class a
     * rebind is needed, while any other fieldId is ignored. Each onChange handler below follows
     * this same pattern with its own bit.
     */
    private boolean onChangeBanner(com.dornerel.pharmacy.databinding.LayoutHaveAnAppointmentBinding Banner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinAge(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMinAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDobErrorText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDobErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDobError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDobError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDobAccessibilityErrorText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDobAccessibilityErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelZipError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipErrorText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelZipErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZipTextValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDismissHaveAppointmentBanner(com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> ViewModelDismissHaveAppointmentBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipHintText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelZipHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDobTextValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDobTextValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreDOBErrorMessagesDifferent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAreDOBErrorMessagesDifferent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 maps to 0x2000, the same bit setViewModel sets, so a notification from the view
     * model causes a full re-read of its LiveData.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while bindings run
        // sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable bannerShown = mBannerShown;
        com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel viewModel = mViewModel;
        // These defaults (false, 0, null) are what the views receive when the view model or a
        // LiveData is null.
        boolean viewModelEnableContinueButtonGetValue = false;
        int continueButtonTextColor = 0;
        int viewModelMinAgeGetValue = 0;
        int viewModelDobErrorTextGetValue = 0;
        boolean viewModelDobErrorGetValue = false;
        int viewModelDobAccessibilityErrorTextGetValue = 0;
        boolean viewModelAreDOBErrorMessagesDifferentGetValue = false;
        boolean viewModelZipErrorGetValue = false;
        java.lang.Integer viewModelZipErrorTextGetValue = null;
        java.lang.String viewModelZipTextValueGetValue = null;
        int bannerVisibility = 0;
        int viewModelZipHintTextGetValue = 0;
        java.lang.String viewModelDobTextValueGetValue = null;

        // 0xbffe covers every bit except 0x1 (banner) and 0x4000 (image), which need no view-model
        // reads; if only those are dirty, all LiveData reads are skipped.
        if ((dirtyFlags & 0xbffeL) != 0) {


            // 0xa002 is full invalidation, view model, or field 1. For example, a change to
            // enableContinueButton sets 0x2, and 0xa002 & 0x2 is nonzero.
            if ((dirtyFlags & 0xa002L) != 0) {
                    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
                    if (viewModel != null) {
                        // read viewModel.enableContinueButton
                        viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                    }
                    // Moves the field-1 observer to the current LiveData, or drops it when that is
                    // null, so later changes come back through
                    // onChangeViewModelEnableContinueButton.
                    updateLiveDataRegistration(1, viewModelEnableContinueButton);


                    // read safeUnbox(viewModel.enableContinueButton.getValue())
                    viewModelEnableContinueButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableContinueButton != null ? viewModelEnableContinueButton.getValue() : null);

                // Bits 0x20000 and 0x10000 lie above every mask tested below, so recording the
                // chosen branch here does not change which views get updated.
                if((dirtyFlags & 0xa002L) != 0) {
                    if(viewModelEnableContinueButtonGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModelEnableContinueButtonGetValue ? @color/white : @color/alt_coffee_gray
                    continueButtonTextColor = getColorFromResource(mboundView5, viewModelEnableContinueButtonGetValue ? R.color.white : R.color.alt_coffee_gray);
            }
            // The five date-of-birth values are read together because one adapter call needs all
            // of them. A change to any one (bits 0x4, 0x8, 0x10, 0x20, 0x1000) refreshes the whole
            // set.
            if ((dirtyFlags & 0xb03cL) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinAge = null;
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDobErrorText = null;
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDobError = null;
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDobAccessibilityErrorText = null;
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAreDOBErrorMessagesDifferent = null;
                    if (viewModel != null) {
                        viewModelMinAge = viewModel.getMinAge();
                        viewModelDobErrorText = viewModel.getDobErrorText();
                        viewModelDobError = viewModel.getDobError();
                        viewModelDobAccessibilityErrorText = viewModel.getDobAccessibilityErrorText();
                        viewModelAreDOBErrorMessagesDifferent = viewModel.getAreDOBErrorMessagesDifferent();
                    }
                    updateLiveDataRegistration(2, viewModelMinAge);
                    updateLiveDataRegistration(3, viewModelDobErrorText);
                    updateLiveDataRegistration(4, viewModelDobError);
                    updateLiveDataRegistration(5, viewModelDobAccessibilityErrorText);
                    updateLiveDataRegistration(12, viewModelAreDOBErrorMessagesDifferent);


                    // safeUnbox maps a null LiveData or null value to 0 or false, so a missing
                    // minimum age reaches the adapter as 0.
                    viewModelMinAgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMinAge != null ? viewModelMinAge.getValue() : null);
                    viewModelDobErrorTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDobErrorText != null ? viewModelDobErrorText.getValue() : null);
                    viewModelDobErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDobError != null ? viewModelDobError.getValue() : null);
                    viewModelDobAccessibilityErrorTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDobAccessibilityErrorText != null ? viewModelDobAccessibilityErrorText.getValue() : null);
                    viewModelAreDOBErrorMessagesDifferentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreDOBErrorMessagesDifferent != null ? viewModelAreDOBErrorMessagesDifferent.getValue() : null);
            }
            // zipErrorText is kept as a boxed Integer, unlike the other resource ids, so a null
            // value reaches the zip error adapter as null rather than 0.
            if ((dirtyFlags & 0xa0c0L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelZipError = null;
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelZipErrorText = null;
                    if (viewModel != null) {
                        viewModelZipError = viewModel.getZipError();
                        viewModelZipErrorText = viewModel.getZipErrorText();
                    }
                    updateLiveDataRegistration(6, viewModelZipError);
                    updateLiveDataRegistration(7, viewModelZipErrorText);


                    // read safeUnbox(viewModel.zipError.getValue())
                    viewModelZipErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelZipError != null ? viewModelZipError.getValue() : null);
                    // read viewModel.zipErrorText.getValue()
                    viewModelZipErrorTextGetValue = viewModelZipErrorText != null ? viewModelZipErrorText.getValue() : null;
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZipTextValue = null;
                    if (viewModel != null) {
                        // read viewModel.zipTextValue
                        viewModelZipTextValue = viewModel.getZipTextValue();
                    }
                    updateLiveDataRegistration(8, viewModelZipTextValue);


                    // The text values stay null when their LiveData is absent, and that null is
                    // what the text adapter receives.
                    if (viewModelZipTextValue != null) {
                        // read viewModel.zipTextValue.getValue()
                        viewModelZipTextValueGetValue = viewModelZipTextValue.getValue();
                    }
            }
            // The banner's visibility depends on the dismiss event's current value, re-read
            // whenever field 9 (0x200) or the view model changes.
            if ((dirtyFlags & 0xa200L) != 0) {
                    com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> viewModelDismissHaveAppointmentBanner = null;
                    if (viewModel != null) {
                        // read viewModel.dismissHaveAppointmentBanner
                        viewModelDismissHaveAppointmentBanner = viewModel.getDismissHaveAppointmentBanner();
                    }
                    updateLiveDataRegistration(9, viewModelDismissHaveAppointmentBanner);


                    // read safeUnbox(viewModel.dismissHaveAppointmentBanner.getValue())
                    boolean visibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDismissHaveAppointmentBanner != null ? viewModelDismissHaveAppointmentBanner.getValue() : null);

                if((dirtyFlags & 0xa200L) != 0) {
                    if(visibilityBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read visibilityBoolean ? View.GONE : View.VISIBLE
                    bannerVisibility = ((visibilityBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelZipHintText = null;
                    if (viewModel != null) {
                        // read viewModel.zipHintText
                        viewModelZipHintText = viewModel.getZipHintText();
                    }
                    updateLiveDataRegistration(10, viewModelZipHintText);


                    // read safeUnbox(viewModel.zipHintText.getValue())
                    viewModelZipHintTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelZipHintText != null ? viewModelZipHintText.getValue() : null);
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDobTextValue = null;
                    if (viewModel != null) {
                        // read viewModel.dobTextValue
                        viewModelDobTextValue = viewModel.getDobTextValue();
                    }
                    updateLiveDataRegistration(11, viewModelDobTextValue);


                    if (viewModelDobTextValue != null) {
                        // read viewModel.dobTextValue.getValue()
                        viewModelDobTextValueGetValue = viewModelDobTextValue.getValue();
                    }
            }
        }
        // All view writes happen after the reads above, and each one is guarded by the same mask
        // that computed its value.
        if ((dirtyFlags & 0xa200L) != 0) {
            this.banner.getRoot().setVisibility(bannerVisibility);
        }
        // The banner receives this binding's view model whenever the view model changes or on full
        // invalidation.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.banner.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            com.dornerel.pharmacy.util.DateUnifiedEditTextBindingsKt.setUnifiedValue(this.dob, viewModelDobTextValueGetValue);
        }
        // Listeners are attached only on full invalidation; because the constructor invalidates,
        // they are wired on the first pass.
        if ((dirtyFlags & 0x8000L) != 0) {
            com.dornerel.pharmacy.util.DateUnifiedEditTextBindingsKt.setValueChanged(this.dob, dobunifiedValueAttrChanged);
            this.mboundView5.setOnClickListener(mCallback3);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.zip, zipunifiedValueAttrChanged);
        }
        // One call passes error text, accessibility text, minimum age, error flag and the differ
        // flag together, so the adapter always sees a consistent set.
        if ((dirtyFlags & 0xb03cL) != 0) {
            com.dornerel.pharmacy.util.DateUnifiedEditTextBindingsKt.setUnifiedErrorTextResIdBirthDateWithMinAge(this.dob, viewModelDobErrorTextGetValue, viewModelDobAccessibilityErrorTextGetValue, viewModelMinAgeGetValue, viewModelDobErrorGetValue, viewModelAreDOBErrorMessagesDifferentGetValue);
        }
        // The image follows setBannerShown (0x4000) or full invalidation.
        if ((dirtyFlags & 0xc000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.letsScheduleAVax, bannerShown);
        }
        // Enabled state and text color come from the same boolean, so a disabled button is always
        // drawn with the gray color.
        if ((dirtyFlags & 0xa002L) != 0) {
            this.mboundView5.setEnabled(viewModelEnableContinueButtonGetValue);
            this.mboundView5.setTextColor(continueButtonTextColor);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setQuestionHint(this.zip, viewModelZipHintTextGetValue);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.zip, viewModelZipTextValueGetValue);
        }
        if ((dirtyFlags & 0xa0c0L) != 0) {
            // Runs when either zip error field or the view model changes, passing the flag and the
            // possibly-null text together.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedErrorTextResIdZip(this.zip, viewModelZipErrorTextGetValue, viewModelZipErrorGetValue);
        }
        // Runs the banner's own pending bindings after its view model has been assigned above, in
        // the same pass.
        executeBindingsOn(banner);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model, the click does nothing.
            viewModel.nextPage();
        }
    }
    // Listeners for bindings
    private androidx.databinding.InverseBindingListener dobunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the date field reports an edit. It reads the field's value through the
        // adapter and stores it in dobTextValue, and does nothing if the view model or the
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.dobTextValue.getValue()
            //         is viewModel.dobTextValue.setValue(value)
            java.lang.String viewModelDobTextValueGetValue = com.dornerel.pharmacy.util.DateUnifiedEditTextBindingsKt.getUnifiedValue(dob);
            // localize variables for thread safety
            com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDobTextValue = viewModel.getDobTextValue();
                if (viewModelDobTextValue != null) {
                    // Setting the LiveData notifies field 11 (0x800), which drives setUnifiedValue
                    // on the date field in the next pass.
                    viewModelDobTextValue.setValue(viewModelDobTextValueGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener zipunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The zip counterpart: it copies the zip field's value into zipTextValue, with the same
        // null guards, and field 8 (0x100) carries the change back to the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipTextValue.getValue()
            //         is viewModel.zipTextValue.setValue(value)
            java.lang.String viewModelZipTextValueGetValue = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(zip);
            // localize variables for thread safety
            com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZipTextValue = viewModel.getZipTextValue();
                if (viewModelZipTextValue != null) {
                    viewModelZipTextValue.setValue(viewModelZipTextValueGetValue);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
