/*
 * Binds the address-preference screen's views to an AddressPreferenceFragment and an
 * AddressPreferenceViewModel. The setters and the view model's property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and reads only the view-model properties whose bits are set. It then pushes text, content
 * descriptions, top margins, visibility and click listeners to the views that depend on them.
 * Clicks reach the fragment through one reused OnClickListenerImpl, and every read or write of
 * mDirtyFlags is synchronized on the binding so that bits set from other threads are not lost.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class FragmentMyAccountAddressBindingImpl extends FragmentMyAccountAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view with no binding expression to its slot in the bindings array.
        // Slots 11 to 16 therefore hold the toolbar, panel, image, divider, edit image and
        // progress dialog that are passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_address_preferences, 11);
        sViewsWithIds.put(R.id.panel2, 12);
        sViewsWithIds.put(R.id.appCompatImageView2, 13);
        sViewsWithIds.put(R.id.dividerLine2, 14);
        sViewsWithIds.put(R.id.img_dug_edit, 15);
        sViewsWithIds.put(R.id.uma_progress_dialog, 16);
    }
    /**
     * This listener is created once, the first time a fragment is bound, and then reused. Only the
     * fragment it forwards to changes between binding passes.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * Bit map of pending work. 0x1 means the view model was replaced or all its properties
     * changed, 0x2 the fragment, 0x4 and 0x10 pennzoilNoDeliveryAddress, 0x8 deliveryZipCode, 0x20
     * deliveryAddressError, 0x40 deliveryAddress, 0x80 and 0x100 DUGAddressError, 0x200
     * DUGAddress, and 0x400 a full rebind. It starts at -1 (every bit set) until the constructor's
     * invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;
    public FragmentMyAccountAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 17-slot array. Tagged views fill slots 0 to
        // 10, and the ids in sViewsWithIds fill slots 11 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyAccountAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the view model, which
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[16]
            );
        // mapBindings located these views by their layout tags; the tags are cleared now that each
        // view is held in a field.
        this.appCompatTextView2.setTag(null);
        this.clDelivery.setTag(null);
        this.clDoh.setTag(null);
        this.deliveryAddressContent.setTag(null);
        this.deliveryAddressErrorMsg.setTag(null);
        this.dugAddressContent.setTag(null);
        this.parentLayoutAddressPreference.setTag(null);
        this.tvScanSetting.setTag(null);
        this.txtAddressType.setTag(null);
        this.txtDugEdit.setTag(null);
        this.txtDugType.setTag(null);
        // Attaches this binding to the root view so the data-binding runtime can find it again
        // from that view.
        setRootTag(root);
        // Schedules the first pass. In that pass the 0x400 bit makes every block in
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, which is enough because 0x400 is part of
                // every mask tested in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter, a view-model change or invalidateAll has marked work
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports whether this layout accepted the id. Any id other than the two handled leaves
        // the binding untouched.
        boolean variableSet = true;
        // fragment
        if (677 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setFragment((com.gg.uma.feature.addresspreference.AddressPreferenceFragment) variable);
        }
        // viewModel
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.addresspreference.AddressPreferenceFragment Fragment) {
        // Bit 0x2 appears only in mask 0x402, so a new fragment reruns just the click-listener
        // work. Observers of this binding are notified before the rebind is requested.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel ViewModel) {
        // Moves the observation of local field 0 to the new view model, so its property changes
        // arrive through onFieldChange. Passing null stops the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every view-model mask, so a new view model refreshes every view whose
            // value comes from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the view model registered in setViewModel. Any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // pennzoilNoDeliveryAddress
        else if (fieldId == 1149) {
            synchronized(this) {
                    // Two blocks depend on this property: 0x4 matches mask 0x405 (delivery edit
                    // button text and description) and 0x10 matches mask 0x411 (error message
                    // visibility).
                    mDirtyFlags |= 0x14L;
            }
            return true;
        }
        // deliveryZipCode
        else if (fieldId == 413) {
            synchronized(this) {
                    // 0x8 matches only mask 0x409, which reformats the delivery error message with
                    // the new zip code.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // deliveryAddressError
        else if (fieldId == 384) {
            synchronized(this) {
                    // 0x20 matches only mask 0x421, which recomputes the top margin of
                    // deliveryAddressContent.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // deliveryAddress
        else if (fieldId == 383) {
            synchronized(this) {
                    // 0x40 matches only mask 0x441, which rewrites the delivery address text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // DUGAddressError
        else if (fieldId == 360) {
            synchronized(this) {
                    // 0x80 matches mask 0x481 (pickup edit text and description) and 0x100 matches
                    // mask 0x501 (pickup content top margin).
                    mDirtyFlags |= 0x180L;
            }
            return true;
        }
        // DUGAddress
        else if (fieldId == 359) {
            synchronized(this) {
                    // 0x200 matches only mask 0x601, which sets both the text and the content
                    // description of dugAddressContent.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unrecognised property id marks nothing and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. Changes that arrive while this pass runs
        // set fresh bits and get their own pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, null, 0f) are what the views receive when no view model is bound.
        boolean viewModelPennzoilNoDeliveryAddress = false;
        float viewModelDeliveryAddressErrorClContentDeliveryAddressResourcesGetDimensionDeliveryAddressContentResourcesGetDimensionClContentDeliveryAddressResourcesGetDimensionDeliveryAddressContentResourcesGetDimensionR_dimen_margin_16 = 0f;
        // The fields are copied to locals once, so the whole pass works with a single fragment and
        // a single view model.
        com.gg.uma.feature.addresspreference.AddressPreferenceFragment fragment = mFragment;
        boolean viewModelDeliveryAddressError = false;
        boolean viewModelDUGAddressError = false;
        float viewModelDUGAddressErrorClContentDugAddressResourcesGetDimensionDugAddressContentResourcesGetDimensionClContentDugAddressResourcesGetDimensionDugAddressContentResourcesGetDimensionR_dimen_margin_16 = 0f;
        java.lang.String viewModelDUGAddress = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPennzoilNoDeliveryAddressAppCompatTextView2ResourcesGetStringAppCompatTextView2ResourcesGetStringRAddAppCompatTextView2ResourcesGetStringR_string_account_text_edit = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDeliveryZipCodeDeliveryAddressErrorMsgResourcesGetStringDeliveryAddressErrorMsgResourcesGetStringRStringCheckout_delivery = null;
        com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel viewModel = mViewModel;
        java.lang.String viewModelDeliveryAddress = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDUGAddressErrorTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringCd_edit_pickup_addressTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringCd_add_pickup_address = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDUGAddressErrorTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringAddTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringAccount_text_edit = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPennzoilNoDeliveryAddressAppCompatTextView2ResourcesGetStringAppCompatTextView2ResourcesGetStringRAddAppCompatTextView2ResourcesGetStringR_string_cd_edit_delivery_address = null;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // Example: setFragment sets 0x2, and 0x2 & 0x402 is nonzero, so this block runs. If the
        // fragment is null the local listener stays null, and the later 0x402 block clears the
        // click listeners of both containers.
        if ((dirtyFlags & 0x402L) != 0) {

                if (fragment != null) {
                    // read fragment::onClick
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because the fragment was just
                    // checked to be non-null.
                    fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
                }
        }

        // Runs for a new view model (0x1), a DUGAddressError change (0x100) or a full rebind
        // (0x400), and yields the top margin for dugAddressContent.
        if ((dirtyFlags & 0x501L) != 0) {

                if (viewModel != null) {
                    // read viewModel.DUGAddressError
                    viewModelDUGAddressError = viewModel.isDUGAddressError();
                }
            if((dirtyFlags & 0x501L) != 0) {
                if(viewModelDUGAddressError) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.DUGAddressError ? @dimen/margin_16 : @dimen/margin_16
                viewModelDUGAddressErrorClContentDugAddressResourcesGetDimensionDugAddressContentResourcesGetDimensionClContentDugAddressResourcesGetDimensionDugAddressContentResourcesGetDimensionR_dimen_margin_16 = ((viewModelDUGAddressError) ? (dugAddressContent.getResources().getDimension(R.dimen.margin_16)) : (dugAddressContent.getResources().getDimension(R.dimen.margin_16)));
        }
        // The same local first holds the raw zip code and then the R.string.checkout_delivery text
        // formatted with it. With no view model, the format argument is null.
        if ((dirtyFlags & 0x409L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryZipCode
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeliveryZipCodeDeliveryAddressErrorMsgResourcesGetStringDeliveryAddressErrorMsgResourcesGetStringRStringCheckout_delivery = viewModel.getDeliveryZipCode();
                }


                // read deliveryAddressErrorMsg.getResources().getString(R.string.checkout_delivery, viewModel.deliveryZipCode)
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeliveryZipCodeDeliveryAddressErrorMsgResourcesGetStringDeliveryAddressErrorMsgResourcesGetStringRStringCheckout_delivery = ((deliveryAddressErrorMsg.getResources().getString(R.string.checkout_delivery, androidxDatabindingViewDataBindingSafeUnboxViewModelDeliveryZipCodeDeliveryAddressErrorMsgResourcesGetStringDeliveryAddressErrorMsgResourcesGetStringRStringCheckout_delivery)));
        }
        // The pickup address read here is used both as the text and as the spoken description of
        // dugAddressContent.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.DUGAddress
                    viewModelDUGAddress = viewModel.getDUGAddress();
                }
        }
        // true selects R.string.add and cd_add_delivery_address. false selects account_text_edit
        // and cd_edit_delivery_address. Both strings are resolved through appCompatTextView2's
        // resources.
        if ((dirtyFlags & 0x405L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pennzoilNoDeliveryAddress
                    viewModelPennzoilNoDeliveryAddress = viewModel.isPennzoilNoDeliveryAddress();
                }
            if((dirtyFlags & 0x405L) != 0) {
                if(viewModelPennzoilNoDeliveryAddress) {
                        dirtyFlags |= 0x440000L;
                }
                else {
                        dirtyFlags |= 0x220000L;
                }
            }


                // read viewModel.pennzoilNoDeliveryAddress ? @string/add : @string/account_text_edit
                androidxDatabindingViewDataBindingSafeUnboxViewModelPennzoilNoDeliveryAddressAppCompatTextView2ResourcesGetStringAppCompatTextView2ResourcesGetStringRAddAppCompatTextView2ResourcesGetStringR_string_account_text_edit = ((viewModelPennzoilNoDeliveryAddress) ? (appCompatTextView2.getResources().getString(R.string.add)) : (appCompatTextView2.getResources().getString(R.string.account_text_edit)));
                // read viewModel.pennzoilNoDeliveryAddress ? @string/cd_add_delivery_address : @string/cd_edit_delivery_address
                androidxDatabindingViewDataBindingSafeUnboxViewModelPennzoilNoDeliveryAddressAppCompatTextView2ResourcesGetStringAppCompatTextView2ResourcesGetStringRAddAppCompatTextView2ResourcesGetStringR_string_cd_edit_delivery_address = ((viewModelPennzoilNoDeliveryAddress) ? (appCompatTextView2.getResources().getString(R.string.cd_add_delivery_address)) : (appCompatTextView2.getResources().getString(R.string.cd_edit_delivery_address)));
        }
        if ((dirtyFlags & 0x441L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryAddress
                    viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                }
        }
        // DUGAddressError is read again because this block is keyed to bit 0x80, not 0x100. true
        // selects R.string.add and cd_add_pickup_address; false selects account_text_edit and
        // cd_edit_pickup_address.
        if ((dirtyFlags & 0x481L) != 0) {

                if (viewModel != null) {
                    // read viewModel.DUGAddressError
                    viewModelDUGAddressError = viewModel.isDUGAddressError();
                }
            if((dirtyFlags & 0x481L) != 0) {
                if(viewModelDUGAddressError) {
                        dirtyFlags |= 0x101000L;
                }
                else {
                        dirtyFlags |= 0x80800L;
                }
            }


                // read viewModel.DUGAddressError ? @string/cd_add_pickup_address : @string/cd_edit_pickup_address
                androidxDatabindingViewDataBindingSafeUnboxViewModelDUGAddressErrorTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringCd_edit_pickup_addressTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringCd_add_pickup_address = ((viewModelDUGAddressError) ? (txtDugEdit.getResources().getString(R.string.cd_add_pickup_address)) : (txtDugEdit.getResources().getString(R.string.cd_edit_pickup_address)));
                // read viewModel.DUGAddressError ? @string/add : @string/account_text_edit
                androidxDatabindingViewDataBindingSafeUnboxViewModelDUGAddressErrorTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringAddTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringAccount_text_edit = ((viewModelDUGAddressError) ? (txtDugEdit.getResources().getString(R.string.add)) : (txtDugEdit.getResources().getString(R.string.account_text_edit)));
        }
        // Runs on a deliveryAddressError change (0x20), a new view model or a full rebind, and
        // yields the top margin for deliveryAddressContent.
        if ((dirtyFlags & 0x421L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryAddressError
                    viewModelDeliveryAddressError = viewModel.isDeliveryAddressError();
                }
            if((dirtyFlags & 0x421L) != 0) {
                if(viewModelDeliveryAddressError) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.deliveryAddressError ? @dimen/margin_16 : @dimen/margin_16
                viewModelDeliveryAddressErrorClContentDeliveryAddressResourcesGetDimensionDeliveryAddressContentResourcesGetDimensionClContentDeliveryAddressResourcesGetDimensionDeliveryAddressContentResourcesGetDimensionR_dimen_margin_16 = ((viewModelDeliveryAddressError) ? (deliveryAddressContent.getResources().getDimension(R.dimen.margin_16)) : (deliveryAddressContent.getResources().getDimension(R.dimen.margin_16)));
        }
        // pennzoilNoDeliveryAddress is read again for bit 0x10, which only drives the error
        // message visibility below.
        if ((dirtyFlags & 0x411L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pennzoilNoDeliveryAddress
                    viewModelPennzoilNoDeliveryAddress = viewModel.isPennzoilNoDeliveryAddress();
                }
        }

        // content descriptions are only set from API level 4 on
        if ((dirtyFlags & 0x400L) != 0) {
            // These accessibility adapters take constant arguments, so they are applied only on a
            // full rebind (0x400).
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.appCompatTextView2, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDelivery, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDoh, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtAddressType, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtDugEdit, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtDugType, true);
            if (getBuildSdkInt() >= 4) {
                // The literal "heading" is appended straight after the resolved string, with no
                // separator.
                this.tvScanSetting.setContentDescription(((tvScanSetting.getResources().getString(R.string.my_account_address_preference)) + ("heading")));
            }
        }
        if ((dirtyFlags & 0x405L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The add or edit delivery wording from the 0x405 block goes into the description,
                // and the short label goes into the visible text.
                this.appCompatTextView2.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxViewModelPennzoilNoDeliveryAddressAppCompatTextView2ResourcesGetStringAppCompatTextView2ResourcesGetStringRAddAppCompatTextView2ResourcesGetStringR_string_cd_edit_delivery_address);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView2, androidxDatabindingViewDataBindingSafeUnboxViewModelPennzoilNoDeliveryAddressAppCompatTextView2ResourcesGetStringAppCompatTextView2ResourcesGetStringRAddAppCompatTextView2ResourcesGetStringR_string_account_text_edit);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // Both containers share one listener, so a click on either one goes to the same
            // fragment onClick with the clicked view.
            clDelivery.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            clDoh.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Applies the margin_16 dimension, in pixels from getDimension, through the app's
            // setTopMargin adapter.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.deliveryAddressContent, viewModelDeliveryAddressErrorClContentDeliveryAddressResourcesGetDimensionDeliveryAddressContentResourcesGetDimensionClContentDeliveryAddressResourcesGetDimensionDeliveryAddressContentResourcesGetDimensionR_dimen_margin_16);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddressContent, viewModelDeliveryAddress);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The formatted zip-code message is used both as the description and as the
                // visible text.
                this.deliveryAddressErrorMsg.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxViewModelDeliveryZipCodeDeliveryAddressErrorMsgResourcesGetStringDeliveryAddressErrorMsgResourcesGetStringRStringCheckout_delivery);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddressErrorMsg, androidxDatabindingViewDataBindingSafeUnboxViewModelDeliveryZipCodeDeliveryAddressErrorMsgResourcesGetStringDeliveryAddressErrorMsgResourcesGetStringRStringCheckout_delivery);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // Passes the pennzoilNoDeliveryAddress flag to the setVisibility adapter. The flag is
            // false when no view model is bound.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.deliveryAddressErrorMsg, viewModelPennzoilNoDeliveryAddress);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.dugAddressContent, viewModelDUGAddressErrorClContentDugAddressResourcesGetDimensionDugAddressContentResourcesGetDimensionClContentDugAddressResourcesGetDimensionDugAddressContentResourcesGetDimensionR_dimen_margin_16);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.dugAddressContent.setContentDescription(viewModelDUGAddress);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dugAddressContent, viewModelDUGAddress);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The description uses the add or edit pickup wording, while the text uses the
                // short add or edit label from the same 0x481 block.
                this.txtDugEdit.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxViewModelDUGAddressErrorTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringCd_edit_pickup_addressTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringCd_add_pickup_address);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDugEdit, androidxDatabindingViewDataBindingSafeUnboxViewModelDUGAddressErrorTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringAddTxtDugEditResourcesGetStringTxtDugEditResourcesGetStringRStringAccount_text_edit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.gg.uma.feature.addresspreference.AddressPreferenceFragment value;
        /**
         * Returns null for a null fragment, so the result can be passed straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(com.gg.uma.feature.addresspreference.AddressPreferenceFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The Embrace SDK pre-click hook runs first, and then the click is forwarded to the
            // fragment's onClick with the same view.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, arg0);
            value.onClick(arg0); 
        }
    }
}
