/*
 * Binds an address-entry screen to an AddDeliveryAddressViewModel and a
 * PrizesRedemptionAddressFragment, keeping five edit fields, their error and progress states, a
 * delete icon, a save button and a toolbar title in step with the view model. Setters and
 * view-model property callbacks set bits in the shared mDirtyFlags mask under the object lock and
 * ask for a rebind. executeBindings later takes and clears that mask, reads only the getters whose
 * bits are set, and pushes those values into the views. Typed text flows back through five inverse
 * listeners that call the view model's setters, while two click callbacks send the delete icon to
 * the view model and the save button to the fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the click Listener so the two OnClickListener objects built in the constructor can
 * report back to _internalCallbackOnClick, tagged with source id 1 or 2.
 */
public class FragmentPrizesRedemptionsAddressBindingImpl extends FragmentPrizesRedemptionsAddressBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts that need their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that carry no binding expression fixed slots 9 to 19 in the bindings
        // array, so mapBindings can place them and the constructor can hand them to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 9);
        sViewsWithIds.put(R.id.scrollLayout, 10);
        sViewsWithIds.put(R.id.toolbarCheckoutAddress, 11);
        sViewsWithIds.put(R.id.bottom_sheet_close, 12);
        sViewsWithIds.put(R.id.guidelineVS, 13);
        sViewsWithIds.put(R.id.guidelineVE, 14);
        sViewsWithIds.put(R.id.guidelineHT, 15);
        sViewsWithIds.put(R.id.guidelineHB, 16);
        sViewsWithIds.put(R.id.txt_all_fields_required, 17);
        sViewsWithIds.put(R.id.address_btn_view, 18);
        sViewsWithIds.put(R.id.uma_progress_dialog, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback533;
    /**
     * mCallback533 carries source id 1 and is wired to the delete icon; mCallback534 carries
     * source id 2 and is wired to the save button in the first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback534;

    /**
     * mapBindings walks the root view tree into a 20-slot array, indices 0 to 19, which covers the
     * highest slot registered in sViewsWithIds.
     */
    public FragmentPrizesRedemptionsAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPrizesRedemptionsAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; only the view model is
        // registered, as local field 0 in setViewmodel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[9]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[3]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[4]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[7]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[5]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.Toolbar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[19]
            );
        // Slots 0 to 8 hold the root and the eight views driven by expressions; mapBindings has
        // already located them, so their tags are cleared here.
        this.addressBtn.setTag(null);
        this.addressToolbarTitle.setTag(null);
        this.edtNewAddress1.setTag(null);
        this.edtNewAddress2.setTag(null);
        this.edtNewCity.setTag(null);
        this.edtNewPostal.setTag(null);
        this.edtNewState.setTag(null);
        this.ivDeleteAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to its root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback533 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback534 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first pass also attaches the listeners and click
        // handlers, which are bound only on a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 (bit 20) is part of every mask tested in executeBindings, so this
                // single bit forces every branch, including the once-only listener setup at the
                // 0x100000 check. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // first invalidateAll; no child bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the three variable ids this layout declares and returns false for any other id,
        // so the caller can tell the variable does not belong here.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.episodicgames.ui.PrizesRedemptionAddressFragment) variable);
        }
        else if (711 == variableId) {
            // The cast throws ClassCastException if the caller passes anything other than an
            // Integer or null.
            setGravityRight((Integer) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is read from mFragment only when the save button is clicked, so a new fragment
     * takes effect on the next click. Bit 0x2 is outside the 0x1ffff9 read mask, so it triggers no
     * view updates.
     */
    public void setFragment(@Nullable com.gg.uma.feature.episodicgames.ui.PrizesRedemptionAddressFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setGravityRight( @Nullable java.lang.Integer GravityRight) {
        this.mGravityRight = GravityRight;
    }
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel Viewmodel) {
        // Drops the listener on any previous view model and observes the new one as local field 0,
        // so only the current view model's property changes reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask in executeBindings, so swapping the view model
            // rereads all of its values in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to its own dirty bit and returns true so the base class
     * schedules a rebind; unknown ids return false. Id 0 means all properties changed and sets
     * 0x1, which rereads everything. For example, a zipCode change (1917) sets 0x4000; in
     * executeBindings only the 0x104001 branches match, so only getZipCode runs and only the
     * postal field's text is reset.
     */
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            // viewmodel
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1114) {
            // viewmodel.pageTitleCheckout
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1518) {
            // viewmodel.showDeleteButton
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // viewmodel.addressFirstLine
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // viewmodel.address1ErrorMessage
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // viewmodel.address1Error
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // viewmodel.addressSecondLine
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // viewmodel.address2Error
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // viewmodel.address2ErrorMessage
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1919) {
            // viewmodel.zipCodeErrorMessage
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 908) {
            // viewmodel.loading
            synchronized(this) {
                    // Drives the progress indicator on the postal field, not a separate view.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1918) {
            // viewmodel.zipCodeError
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1917) {
            // viewmodel.zipCode
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1697) {
            // viewmodel.state
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 254) {
            // viewmodel.cityErrorString
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 253) {
            // viewmodel.cityError
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 252) {
            // viewmodel.city
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1455) {
            // viewmodel.shouldEnableSaveBtn
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a change that arrives during the pass sets a
     * fresh bit for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAddress2ErrorMessage = null;
        java.lang.String pageTitleCheckout = null;
        java.lang.String viewmodelZipCode = null;
        boolean viewmodelZipCodeError = false;
        boolean viewmodelAddress1Error = false;
        int ivDeleteAddressAndroidVisibilityVisibleGone = 0;
        boolean viewmodelShouldEnableSaveBtn = false;
        java.lang.String viewmodelCity = null;
        java.lang.String viewmodelAddress1ErrorMessage = null;
        boolean viewmodelLoading = false;
        // The view model and fragment are copied into locals once, so the whole pass works from
        // the same objects even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;
        int addressBtnAndroidColorWhiteAddressBtnAndroidColorUmaNeutral2 = 0;
        java.lang.String viewmodelAddressFirstLine = null;
        java.lang.String viewmodelCityErrorString = null;
        java.lang.String viewmodelAddressSecondLine = null;
        com.gg.uma.feature.episodicgames.ui.PrizesRedemptionAddressFragment fragment = mFragment;
        java.lang.String viewmodelState = null;
        boolean viewmodelShouldShowAutoCompleteTextView = false;
        boolean viewmodelCityError = false;
        boolean viewmodelAddress2Error = false;
        boolean viewmodelShowDeleteButton = false;
        java.lang.String viewmodelZipCodeErrorMessage = null;


        // 0x1ffff9 covers bit 0 and bits 3 to 20, leaving out the fragment bit 0x2 and bit 0x4, so
        // a fragment-only change skips every getter. With a null view model the locals keep their
        // defaults; for example, the delete icon becomes GONE, and the save button is disabled
        // with the neutral text color.
        if ((dirtyFlags & 0x1ffff9L) != 0) {


            // Each mask is the property's own bit plus 0x1 (view model replaced) plus 0x100000
            // (full invalidation); here 0x100009 = 0x100000 + 0x8 + 0x1.
            if (((dirtyFlags & 0x100009L) != 0) && (viewmodel != null)) {
                    // read viewmodel.pageTitleCheckout
                    pageTitleCheckout = viewmodel.getPageTitleCheckout();
            }
            if (((dirtyFlags & 0x100401L) != 0) && (viewmodel != null)) {
                    // read viewmodel.address2ErrorMessage
                    viewmodelAddress2ErrorMessage = viewmodel.getAddress2ErrorMessage();
            }
            if (((dirtyFlags & 0x100021L) != 0) && (viewmodel != null)) {
                    // read viewmodel.addressFirstLine
                    viewmodelAddressFirstLine = viewmodel.getAddressFirstLine();
            }
            if (((dirtyFlags & 0x140001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.city
                    viewmodelCity = viewmodel.getCity();
            }
            if (((dirtyFlags & 0x110001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.cityErrorString
                    viewmodelCityErrorString = viewmodel.getCityErrorString();
            }
            if (((dirtyFlags & 0x100041L) != 0) && (viewmodel != null)) {
                    // read viewmodel.address1ErrorMessage
                    viewmodelAddress1ErrorMessage = viewmodel.getAddress1ErrorMessage();
            }
            if (((dirtyFlags & 0x101001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.loading
                    viewmodelLoading = viewmodel.getLoading();
            }
            if (((dirtyFlags & 0x102001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.zipCodeError
                    viewmodelZipCodeError = viewmodel.getZipCodeError();
            }
            if (((dirtyFlags & 0x108001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.state
                    viewmodelState = viewmodel.getState();
            }
            if (((dirtyFlags & 0x100201L) != 0) && (viewmodel != null)) {
                    // read viewmodel.address2Error
                    viewmodelAddress2Error = viewmodel.getAddress2Error();
            }
            if (((dirtyFlags & 0x104001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.zipCode
                    viewmodelZipCode = viewmodel.getZipCode();
            }
            if (((dirtyFlags & 0x120001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.cityError
                    viewmodelCityError = viewmodel.getCityError();
            }
            if (((dirtyFlags & 0x100101L) != 0) && (viewmodel != null)) {
                    // read viewmodel.addressSecondLine
                    viewmodelAddressSecondLine = viewmodel.getAddressSecondLine();
            }
            // This value has no bit of its own, so it is reread only when the view model is
            // replaced, when property id 0 fires, or on a full invalidation.
            if (((dirtyFlags & 0x100001L) != 0) && (viewmodel != null)) {
                    // read viewmodel.shouldShowAutoCompleteTextView
                    viewmodelShouldShowAutoCompleteTextView = viewmodel.shouldShowAutoCompleteTextView();
            }


            if ((dirtyFlags & 0x100011L) != 0) {


                    // The getter is skipped on a null view model, leaving showDeleteButton false.
                    if (viewmodel != null) {
                        // read viewmodel.showDeleteButton
                        viewmodelShowDeleteButton = viewmodel.getShowDeleteButton();
                    }
                if((dirtyFlags & 0x100011L) != 0) {
                    if(viewmodelShowDeleteButton) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // GONE, rather than INVISIBLE, also removes the icon's space from the layout.
                    ivDeleteAddressAndroidVisibilityVisibleGone = ((viewmodelShowDeleteButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x100801L) != 0) && (viewmodel != null)) {
                    // read viewmodel.zipCodeErrorMessage
                    viewmodelZipCodeErrorMessage = viewmodel.getZipCodeErrorMessage();
            }


            // Enabled state and text color share one condition, so the button's look always
            // matches whether it can be pressed.
            if ((dirtyFlags & 0x180001L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.shouldEnableSaveBtn
                        viewmodelShouldEnableSaveBtn = viewmodel.getShouldEnableSaveBtn();
                    }
                if((dirtyFlags & 0x180001L) != 0) {
                    if(viewmodelShouldEnableSaveBtn) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewmodel.shouldEnableSaveBtn ? @color/uma_white : @color/uma_neutral_2
                    addressBtnAndroidColorWhiteAddressBtnAndroidColorUmaNeutral2 = ((viewmodelShouldEnableSaveBtn) ? (getColorFromResource(addressBtn, R.color.uma_white)) : (getColorFromResource(addressBtn, R.color.uma_neutral_2)));
            }
            // address1Error is read after the other fields, but its view update below still
            // depends only on its own mask.
            if (((dirtyFlags & 0x100081L) != 0) && (viewmodel != null)) {
                    // read viewmodel.address1Error
                    viewmodelAddress1Error = viewmodel.getAddress1Error();
            }
        }


        // Applies the enabled flag and its matching color together under the same mask used when
        // they were computed.
        if ((dirtyFlags & 0x180001L) != 0) {

            this.addressBtn.setEnabled(viewmodelShouldEnableSaveBtn);
            this.addressBtn.setTextColor(addressBtnAndroidColorWhiteAddressBtnAndroidColorUmaNeutral2);
        }
        // Runs only on a full invalidation, so the click handlers, inverse listeners and fixed
        // accessibility flags are attached once rather than on every property change.
        if ((dirtyFlags & 0x100000L) != 0) {

                // The save button gets mCallback534 through setClickWithDebouncer, while the
                // delete icon below gets mCallback533 through a plain setOnClickListener.
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.addressBtn, mCallback534);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.addressToolbarTitle, ((boolean) (true)));
                // Registering the inverse listener is what lets typed text reach
                // viewmodel.setAddressFirstLine; without it, edits would stay in the view only.
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewAddress1, (androidx.databinding.InverseBindingListener)edtNewAddress1valueAttrChanged);
                this.edtNewAddress1.setErrorAccessibilityHandled(((boolean) (true)));
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewAddress2, (androidx.databinding.InverseBindingListener)edtNewAddress2valueAttrChanged);
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewCity, (androidx.databinding.InverseBindingListener)edtNewCityvalueAttrChanged);
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewPostal, (androidx.databinding.InverseBindingListener)edtNewPostalvalueAttrChanged);
                this.edtNewPostal.setErrorAccessibilityHandled(((boolean) (true)));
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewState, (androidx.databinding.InverseBindingListener)edtNewStatevalueAttrChanged);
                this.ivDeleteAddress.setOnClickListener(mCallback533);
        }
        // The title is set only when pageTitleCheckout, the view model or everything is dirty; a
        // null title comes from a null view model.
        if ((dirtyFlags & 0x100009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressToolbarTitle, pageTitleCheckout);
        }
        if ((dirtyFlags & 0x100001L) != 0) {

            // When this branch and the next both run, the auto-complete mode is applied before the
            // first-line value is set.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setAutoCompleteTextView(this.edtNewAddress1, viewmodelShouldShowAutoCompleteTextView);
        }
        if ((dirtyFlags & 0x100021L) != 0) {

            // The first line goes through both the auto-complete adapter and the plain edit-text
            // adapter for the same field.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setAutoCompleteTextViewValue(this.edtNewAddress1, viewmodelAddressFirstLine);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewAddress1, viewmodelAddressFirstLine);
        }
        if ((dirtyFlags & 0x100041L) != 0) {

            // Error message and error flag have separate bits, so either one can change without
            // rebinding the other.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewAddress1, viewmodelAddress1ErrorMessage);
        }
        if ((dirtyFlags & 0x100081L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewAddress1, viewmodelAddress1Error);
        }
        if ((dirtyFlags & 0x100101L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewAddress2, viewmodelAddressSecondLine);
        }
        if ((dirtyFlags & 0x100201L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewAddress2, viewmodelAddress2Error);
        }
        if ((dirtyFlags & 0x100401L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewAddress2, viewmodelAddress2ErrorMessage);
        }
        // The city field's message comes from cityErrorString, not an ErrorMessage getter like the
        // other fields.
        if ((dirtyFlags & 0x110001L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewCity, viewmodelCityErrorString);
        }
        if ((dirtyFlags & 0x120001L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewCity, viewmodelCityError);
        }
        if ((dirtyFlags & 0x140001L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewCity, viewmodelCity);
        }
        if ((dirtyFlags & 0x100801L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewPostal, viewmodelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x101001L) != 0) {

            // Shows or hides the progress bar inside the postal field according to
            // viewmodel.loading.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowProgressBar(this.edtNewPostal, viewmodelLoading);
        }
        if ((dirtyFlags & 0x102001L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewPostal, viewmodelZipCodeError);
        }
        if ((dirtyFlags & 0x104001L) != 0) {

            // The postal field shows zipCode; edits to it flow back through
            // edtNewPostalvalueAttrChanged to setZipCode.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewPostal, viewmodelZipCode);
        }
        if ((dirtyFlags & 0x108001L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewState, viewmodelState);
        }
        if ((dirtyFlags & 0x100011L) != 0) {

            // Uses the VISIBLE or GONE value computed under the same 0x100011 mask during the read
            // phase.
            this.ivDeleteAddress.setVisibility(ivDeleteAddressAndroidVisibilityVisibleGone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (delete icon) asks the view model to confirm the deletion; source 2 (save
        // button) asks the fragment to save the address. A null target or an unknown id makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;


                // The field is read at click time, so a view model set after binding still
                // receives the click.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.confirmAddressDeletion();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.episodicgames.ui.PrizesRedemptionAddressFragment fragment = mFragment;


                // The fragment is never bound into any view, so this click is the only place it is
                // used.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.saveGamesAddress();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtNewAddress1valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the first address field's value changes, through the listener attached by
        // setValueChanged in the full binding pass. It reads the field's current text and writes
        // it to the view model, which is the reverse direction of the addressFirstLine binding.
        @Override
        public void onChange() {
            // Inverse of viewmodel.addressFirstLine
            java.lang.String androidEdtNewAddress1Value = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(edtNewAddress1);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;

            // With no view model set, the typed value is simply dropped.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // Calling the setter can raise a property change with id 42, which sets bit 0x20
                // and schedules the value to be pushed back into the same field.
                viewmodel.setAddressFirstLine(((java.lang.String) androidEdtNewAddress1Value));
            }
        }
    };
    /**
     * Like the other inverse listeners, this field is initialized as soon as the superclass
     * constructor returns, so it already exists when the first full pass attaches it.
     */
    private androidx.databinding.InverseBindingListener edtNewAddress2valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.addressSecondLine
            java.lang.String androidEdtNewAddress2Value = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(edtNewAddress2);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // Writes the second address line; a change event with id 47 then marks bit 0x100
                // for the next pass.
                viewmodel.setAddressSecondLine(((java.lang.String) androidEdtNewAddress2Value));
            }
        }
    };
    /**
     * Sends city edits back to viewmodel.setCity, the reverse of the 0x140001 branch that fills
     * the field.
     */
    private androidx.databinding.InverseBindingListener edtNewCityvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.city
            java.lang.String androidEdtNewCityValue = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(edtNewCity);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // A resulting city change event with id 252 sets bit 0x40000 for the next pass.
                viewmodel.setCity(((java.lang.String) androidEdtNewCityValue));
            }
        }
    };
    /**
     * Sends postal-code edits to setZipCode; the zipCode change event with id 1917 then sets bit
     * 0x4000.
     */
    private androidx.databinding.InverseBindingListener edtNewPostalvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.zipCode
            java.lang.String androidEdtNewPostalValue = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(edtNewPostal);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // Only the text is written back here; zipCodeError and loading change only through
                // their own view-model properties.
                viewmodel.setZipCode(((java.lang.String) androidEdtNewPostalValue));
            }
        }
    };
    /**
     * Sends state edits to setState, the reverse of the 0x108001 branch that fills the state
     * field.
     */
    private androidx.databinding.InverseBindingListener edtNewStatevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.state
            java.lang.String androidEdtNewStateValue = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(edtNewState);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // A state change event with id 1697 sets bit 0x8000, so the next pass updates only
                // the state field's text.
                viewmodel.setState(((java.lang.String) androidEdtNewStateValue));
            }
        }
    };
    // End of Inverse Binding Event Handlers
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
