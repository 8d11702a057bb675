/*
 * Binds a service-type selection screen to three variables: a SelectServiceTypeViewModelV2, a
 * FulfillmentContainerViewModel and an OnClick listener. It also drives two included layouts as
 * child bindings. Setters and property-change callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, reads only the view-model values
 * whose bits are set, and pushes them into the chips, button, store list, progress dialog, zip
 * code field and child layouts. Clicks come back through five numbered callbacks that
 * _internalCallbackOnClick routes by source id, and zip code edits flow back to the view model
 * through an inverse listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;

import java.util.List;

/**
 * Implementing the callback Listener interface lets each of the five click callback objects be
 * built with this binding and a numeric source id, which _internalCallbackOnClick then switches
 * on.
 */
public class FragmentSelectServiceTypeV3BindingImpl extends FragmentSelectServiceTypeV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slots of the binding array hold included layouts; it is shared by every
     * instance and filled once in the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the count passed to mapBindings and the indexes 0 to 15 cast in the
        // private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The root at slot 0 includes two layouts, placed in slots 10 and 11, which the
        // constructor casts to the address and guest zip code binding types; the names, slots and
        // layout resources must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_select_service_type_address", "layout_delivery_guest_user_partial_zipcode"},
            new int[] {10, 11},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_select_service_type_address, com.dornerel.mcommerce.android.R.layout.layout_delivery_guest_user_partial_zipcode});
        // Maps view ids that have no bound expressions to slots 12 to 15, so mapBindings can still
        // find the head, chip group, free message banner and barrier views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_sheet_head, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.chipGroup, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.layout_delivery_fp_free_message_banner, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback for the in-store chip, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Click callback for the delivery chip, created with source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Click callback for the pickup chip, created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Click callback for the bottom sheet close view, created with source id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Click callback for the service selection button, created with source id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // values
    @NonNull
    private InverseBindingListener zipCodeEditTextvalueAttrChanged = new InverseBindingListener() {
        // Two-way path for the zip code field: the current field value is read and written into
        // the view model. When no view model is bound, the edit is dropped and stays only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of viewModel.pickUpZipCode
            //         is viewModel.setPickUpZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(zipCodeEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPickUpZipCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with
     * 0x2000000 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Collects the 16 views and included bindings from root using the two static tables, then
     * hands the filled array to the private constructor.
     */
    public FragmentSelectServiceTypeV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSelectServiceTypeV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed object slots; onFieldChange handles exactly slots 0 to
        // 3. Each bindings[n] cast must match the slot the tables and layout assign, or the cast
        // fails at runtime.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[13]
            , (com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding) bindings[10]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding) bindings[11]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[2]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[9]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[6]
            );
        // Clears the tag each mapped view carried, now that the view is held in its field.
        this.bottomSheetClose.setTag(null);
        // Registers the included address binding as a child so it follows this binding's rebind
        // and lifecycle handling.
        setContainedBinding(this.deliveryAddressLayout);
        this.deliveryChip.setTag(null);
        setContainedBinding(this.guestUserPartialZipCodeLayout);
        this.instoreChip.setTag(null);
        this.layoutPickupFreeMessageBanner.setTag(null);
        // The root ConstraintLayout from slot 0 is kept here because the parent constructor
        // receives no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupChip.setTag(null);
        this.serviceSelectionBtn.setTag(null);
        this.storeListItems.setTag(null);
        this.umaProgressDialog.setTag(null);
        this.zipCodeEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 5 given here are the case labels in _internalCallbackOnClick, so
        // changing one requires changing its case.
        mCallback32 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        // Runs last so the callbacks already exist when the first binding pass attaches them under
        // bit 25.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 25 (0x2000000), dropping any single pending bits. This is
     * harmless because every mask tested in executeBindings includes 0x2000000, so the next pass
     * re-reads and re-applies every value. It then invalidates both child bindings before
     * scheduling the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        deliveryAddressLayout.invalidateAll();
        guestUserPartialZipCodeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either child binding does. The
     * lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deliveryAddressLayout.hasPendingBindings()) {
            return true;
        }
        if (guestUserPartialZipCodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not use.
     * For example, 1888 goes to setViewModel. A value of the wrong type throws ClassCastException
     * at the cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (689 == variableId) {
            setFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not registered for observation. Its bit 0x10 appears in no mask of
     * executeBindings, so no view changes; the new listener is simply read from mListener at the
     * next click with source id 5.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * updateRegistration subscribes this binding to the new object's changes in slot 1, so they
     * reach onFieldChange with localFieldId 1. Bit 0x2 is read by the 0x2000002 mask, which hands
     * the object to both child layouts; the close click also uses it.
     */
    @Override
    public void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel) {
        updateRegistration(1, FulfillmentContainerViewModel);
        this.mFulfillmentContainerViewModel = FulfillmentContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(689);
        super.requestRebind();
    }
    /**
     * Observes the new view model in slot 3 and sets bit 0x8. Every view-model mask in
     * executeBindings contains 0x8, so replacing the view model re-reads and re-applies all of its
     * values.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both child bindings so they observe with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deliveryAddressLayout.setLifecycleOwner(lifecycleOwner);
        guestUserPartialZipCodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number used when the object was registered. A true return means a
     * dirty bit was set and a rebind is needed; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryAddressLayout((com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding) object, fieldId);
            case 1 :
                return onChangeFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) object, fieldId);
            case 2 :
                return onChangeGuestUserPartialZipCodeLayout((com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) on the address child marks bit 0x1; any other field id
     * returns false.
     */
    private boolean onChangeDeliveryAddressLayout(com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding DeliveryAddressLayout, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all from the container view model marks bit 0x2, which leads the next pass to hand
     * it again to both child layouts.
     */
    private boolean onChangeFulfillmentContainerViewModel(com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all from the guest zip code child marks bit 0x4; other field ids are ignored.
     */
    private boolean onChangeGuestUserPartialZipCodeLayout(com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding GuestUserPartialZipCodeLayout, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x8, forcing every view-model value to be re-read. Each listed property id sets
     * exactly one bit, which selects the matching read and view update in executeBindings. For
     * example, 1172 sets 0x40, and mask 0x2000048 then reads isPickUpSelected and checks or
     * unchecks the pickup chip.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 756) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1172) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1176) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1174) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1644) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1919) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1918) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1520) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 383) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1119) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1554) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1367) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 549) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1621) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 588) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 587) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 911) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // Property ids not listed return false, so unrelated view-model notifications cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. Any bit set by another thread while this pass
        // runs lands in the cleared field and leads to a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no view model is bound: false for flags,
        // null for text, lists and addresses, and 0 for the button text color.
        boolean notShowGuestUserPartialZipcodeLayout = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.model.account.Address partialZipCoverageAddress = null;
        java.lang.String communicationText = null;
        java.lang.String saveAddressCtaText = null;
        java.lang.String enterAddressCtaText = null;
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        java.lang.String deliveryAddress = null;
        boolean showZipCode = false;
        boolean showGuestUserPartialZipcodeLayout = false;
        boolean showSavedOrEnterAddressLayout = false;
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        int serviceSelectionBtnTextColorJava = 0;
        boolean inStoreSelected = false;
        boolean deliverySelected = false;
        List deliveryAndPickupStoreListWithUnavailableItems = null;
        java.lang.String pickUpZipCode = null;
        boolean pickUpZipCodeJavaLangObjectNull = false;
        boolean showFpPickupFreeMessage = false;
        boolean loggedIn = false;
        java.lang.String pickUpZipCodezipCodeEditTextgetValueJav = null;
        boolean pickUpSelected = false;
        boolean serviceSelectionBtnEnabled = false;
        boolean loadingZipCodes = false;
        boolean showDeliveryAddress = false;
        boolean showError = false;
        java.lang.String umaErrorMessage = null;




        // 0x3ffffe8 covers bit 3 and bits 5 to 25, that is, any view-model bit or full
        // invalidation. Bits 0, 1, 2 and 4 alone skip all view-model reads.
        if ((dirtyFlags & 0x3ffffe8L) != 0) {


                // Mask 0x2010008 is bits 25, 16 and 3. The inverse flag is computed even without a
                // view model, so showGuestUserPartialZipcodeLayout stays false,
                // notShowGuestUserPartialZipcodeLayout becomes true, and the button and store list
                // receive true.
                if ((dirtyFlags & 0x2010008L) != 0) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getShowGuestUserPartialZipcodeLayout()
                            showGuestUserPartialZipcodeLayout = viewModel.getShowGuestUserPartialZipcodeLayout();
                        }
                        // read !(viewModel.getShowGuestUserPartialZipcodeLayout())
                        notShowGuestUserPartialZipcodeLayout = !(showGuestUserPartialZipcodeLayout);
                }
                // Button text color stays 0 when the view model is null.
                if (((dirtyFlags & 0x2400008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getFabTextColor()
                            serviceSelectionBtnTextColorJava = viewModel.getFabTextColor();
                        }
                }
                // Read under bits 25, 9 or 3. The null test then decides which of bits 26 and 27
                // is set in the local flag copy and which branch the later ternary takes.
                if ((dirtyFlags & 0x2000208L) != 0) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getPickUpZipCode()
                            pickUpZipCode = viewModel.getPickUpZipCode();
                        }

                        // read viewModel.getPickUpZipCode() == null
                        pickUpZipCodeJavaLangObjectNull = (pickUpZipCode) == (null);
                    if((dirtyFlags & 0x2000208L) != 0) {
                        if(pickUpZipCodeJavaLangObjectNull) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }
                // In-store, pickup and delivery selection are read separately, each under its own
                // property bit, so one chip can update without touching the others.
                if (((dirtyFlags & 0x2000028L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.isInStoreSelected()
                            inStoreSelected = viewModel.isInStoreSelected();
                        }
                }
                if (((dirtyFlags & 0x2000048L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.isPickUpSelected()
                            pickUpSelected = viewModel.isPickUpSelected();
                        }
                }
                if (((dirtyFlags & 0x2000408L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getShowZipCode()
                            showZipCode = viewModel.getShowZipCode();
                        }
                }
                // The delivery address text is re-read under bit 14 (0x4000), separate from its
                // visibility flag under bit 13 (0x2000).
                if (((dirtyFlags & 0x2004008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getDeliveryAddress()
                            deliveryAddress = viewModel.getDeliveryAddress();
                        }
                }
                if (((dirtyFlags & 0x2080008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getEnterAddressCtaText()
                            enterAddressCtaText = viewModel.getEnterAddressCtaText();
                        }
                }
                if (((dirtyFlags & 0x2008008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getPartialZipCoverageAddress()
                            partialZipCoverageAddress = viewModel.getPartialZipCoverageAddress();
                        }
                }
                if (((dirtyFlags & 0x2040008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getSaveAddressCtaText()
                            saveAddressCtaText = viewModel.getSaveAddressCtaText();
                        }
                }
                // Login state has no property bit; it is re-read only when the whole view model is
                // marked (bit 3) or on full invalidation (bit 25).
                if (((dirtyFlags & 0x2000008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.isLoggedIn()
                            loggedIn = viewModel.isLoggedIn();
                        }
                }
                if (((dirtyFlags & 0x2200008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getShowSavedOrEnterAddressLayout()
                            showSavedOrEnterAddressLayout = viewModel.getShowSavedOrEnterAddressLayout();
                        }
                }
                if (((dirtyFlags & 0x2100008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getCommunicationText()
                            communicationText = viewModel.getCommunicationText();
                        }
                }
                // The zip code error flag (bit 12) and its message (bit 11) are read under
                // separate masks and applied separately to the zip code field.
                if (((dirtyFlags & 0x2001008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getZipCodeError()
                            showError = viewModel.getZipCodeError();
                        }
                }
                if (((dirtyFlags & 0x2000088L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.isDeliverySelected()
                            deliverySelected = viewModel.isDeliverySelected();
                        }
                }
                if (((dirtyFlags & 0x2020008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getDeliveryAndPickupStoreListWithUnavailableItems()
                            deliveryAndPickupStoreListWithUnavailableItems = viewModel.getDeliveryAndPickupStoreListWithUnavailableItems();
                        }
                }
                // Drives the visibility of the pickup free-message banner.
                if (((dirtyFlags & 0x2000108L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.isPickupFreeMessageEnabled()
                            showFpPickupFreeMessage = viewModel.isPickupFreeMessageEnabled();
                        }
                }
                if (((dirtyFlags & 0x2000808L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getZipCodeErrorMessage()
                            umaErrorMessage = viewModel.getZipCodeErrorMessage();
                        }
                }
                // Enabled state and text color of the service selection button come from two
                // separate properties, bits 23 and 22.
                if (((dirtyFlags & 0x2800008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getFabEnabled()
                            serviceSelectionBtnEnabled = viewModel.getFabEnabled();
                        }
                }
                // Mask 0x3000008 is bits 25, 24 and 3; the value controls whether the progress
                // dialog is visible.
                if (((dirtyFlags & 0x3000008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getLoadingZipCodes()
                            loadingZipCodes = viewModel.getLoadingZipCodes();
                        }
                }
                if (((dirtyFlags & 0x2002008L) != 0)) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.getShowDeliveryAddress()
                            showDeliveryAddress = viewModel.getShowDeliveryAddress();
                        }
                }
        }

        // A null zip code becomes "" for the guest zip code child. The zip code field further down
        // still receives the raw value, which may be null.
        if ((dirtyFlags & 0x2000208L) != 0) {

                // read viewModel.getPickUpZipCode() == null ? "" : viewModel.getPickUpZipCode()
                pickUpZipCodezipCodeEditTextgetValueJav = ((pickUpZipCodeJavaLangObjectNull) ? ("") : (pickUpZipCode));
        }


        // batch finished
        if ((dirtyFlags & 0x2000000L) != 0) {
            // api target 1

            CustomBindingAdaptersKt.setClickWithDebouncer(this.bottomSheetClose, (android.view.View.OnClickListener) mCallback33);
            // Everything in this block depends only on bit 25, so the click handlers, disabled
            // dialog interaction, inverse listener and error accessibility setting are re-applied
            // on each invalidateAll, not on single property changes.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.deliveryChip, (android.view.View.OnClickListener) mCallback32);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.instoreChip, (android.view.View.OnClickListener) mCallback30);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.pickupChip, (android.view.View.OnClickListener) mCallback31);
            // The service selection button gets its callback through a plain setOnClickListener,
            // not the debouncing adapter used for the chips and close view.
            this.serviceSelectionBtn.setOnClickListener(mCallback34);
            CustomBindingAdaptersKt.setDisableUserInteraction(this.umaProgressDialog, true);
            // Attaches the inverse listener so user edits in the zip code field flow back to the
            // view model's setPickUpZipCode.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, zipCodeEditTextvalueAttrChanged);
            this.zipCodeEditText.setErrorAccessibilityHandled(true);
        }
        // Shows or hides the address child's root according to showDeliveryAddress.
        if ((dirtyFlags & 0x2002008L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.deliveryAddressLayout.getRoot(), showDeliveryAddress);
        }
        if ((dirtyFlags & 0x2004008L) != 0) {
            // api target 1

            this.deliveryAddressLayout.setAddress(deliveryAddress);
        }
        if ((dirtyFlags & 0x2008008L) != 0) {
            // api target 1

            this.deliveryAddressLayout.setSelectedAddress(partialZipCoverageAddress);
        }
        if ((dirtyFlags & 0x2000008L) != 0) {
            // api target 1

            this.deliveryAddressLayout.setIsLoggedIn(loggedIn);
        }
        // The same container view model object is handed to both child layouts whenever bit 1 or
        // bit 25 is set.
        if ((dirtyFlags & 0x2000002L) != 0) {
            // api target 1

            this.deliveryAddressLayout.setFulfillmentContainerViewModel(fulfillmentContainerViewModel);
            this.guestUserPartialZipCodeLayout.setFulfillmentContainerViewModel(fulfillmentContainerViewModel);
        }
        // Each chip's checked state follows its own selection flag, so with a null view model all
        // three chips are set unchecked.
        if ((dirtyFlags & 0x2000088L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deliveryChip, deliverySelected);
        }
        // One flag drives three views in opposite directions: the guest zip code child gets the
        // flag itself, while the service button and store list get its negation.
        if ((dirtyFlags & 0x2010008L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.guestUserPartialZipCodeLayout.getRoot(), showGuestUserPartialZipcodeLayout);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.serviceSelectionBtn, notShowGuestUserPartialZipcodeLayout);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.storeListItems, notShowGuestUserPartialZipcodeLayout);
        }
        if ((dirtyFlags & 0x2040008L) != 0) {
            // api target 1

            this.guestUserPartialZipCodeLayout.setSaveAddressCtaText(saveAddressCtaText);
        }
        if ((dirtyFlags & 0x2080008L) != 0) {
            // api target 1

            this.guestUserPartialZipCodeLayout.setEnterAddressCtaText(enterAddressCtaText);
        }
        if ((dirtyFlags & 0x2100008L) != 0) {
            // api target 1

            this.guestUserPartialZipCodeLayout.setCommunicationText(communicationText);
        }
        // The guest child receives the null-safe string, while the edit text receives
        // pickUpZipCode as read.
        if ((dirtyFlags & 0x2000208L) != 0) {
            // api target 1

            this.guestUserPartialZipCodeLayout.setZipCode(pickUpZipCodezipCodeEditTextgetValueJav);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.zipCodeEditText, pickUpZipCode);
        }
        if ((dirtyFlags & 0x2200008L) != 0) {
            // api target 1

            this.guestUserPartialZipCodeLayout.setCtaVisibility(showSavedOrEnterAddressLayout);
        }
        if ((dirtyFlags & 0x2000028L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.instoreChip, inStoreSelected);
        }
        if ((dirtyFlags & 0x2000108L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutPickupFreeMessageBanner, showFpPickupFreeMessage);
        }
        if ((dirtyFlags & 0x2000048L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pickupChip, pickUpSelected);
        }
        // Text color comes from getFabTextColor, or 0 without a view model.
        if ((dirtyFlags & 0x2400008L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.bindTextViewColor(this.serviceSelectionBtn, serviceSelectionBtnTextColorJava);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {
            // api target 1

            this.serviceSelectionBtn.setEnabled(serviceSelectionBtnEnabled);
        }
        // The store list receives the view model's list, or null when none is bound.
        if ((dirtyFlags & 0x2020008L) != 0) {
            // api target 1

            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.storeListItems, deliveryAndPickupStoreListWithUnavailableItems);
        }
        // The progress dialog's visibility follows loadingZipCodes.
        if ((dirtyFlags & 0x3000008L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.umaProgressDialog, loadingZipCodes);
        }
        if ((dirtyFlags & 0x2000408L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.zipCodeEditText, showZipCode);
        }
        // Error message and error flag for the zip code field are applied under separate bits, so
        // either can change alone.
        if ((dirtyFlags & 0x2000808L) != 0) {
            // api target 1

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.zipCodeEditText, umaErrorMessage);
        }
        if ((dirtyFlags & 0x2001008L) != 0) {
            // api target 1

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.zipCodeEditText, showError);
        }
        // Child bindings run after the values above were pushed into them, so they bind with this
        // pass's data rather than waiting for a later frame.
        executeBindingsOn(deliveryAddressLayout);
        executeBindingsOn(guestUserPartialZipCodeLayout);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
        // fulfillmentContainerViewModel != null
        boolean fulfillmentContainerViewModelJavaLangObjectNull = false;
        // fulfillmentContainerViewModel
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;



        // sourceId is the id each callback received in the constructor; an id outside 1 to 5
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The three chips call the same serviceTypeClickAction with different action
                    // strings; with no view model bound, the click is ignored.
                    viewModel.serviceTypeClickAction("SERVICE_TYPE_IN_STORE_SELECTED");
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.serviceTypeClickAction("SERVICE_TYPE_PICKUP_SELECTED");
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.serviceTypeClickAction("SERVICE_TYPE_DELIVERY_SELECTED");
                }
                break;
            }
            case 4: {
                // fulfillmentContainerViewModel != null
                fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
                if (fulfillmentContainerViewModelJavaLangObjectNull) {



                    // Close goes to the container view model set by
                    // setFulfillmentContainerViewModel; if none is set, the click is ignored.
                    fulfillmentContainerViewModel.exitFulfillmentFlow();
                }
                break;
            }
            case 5: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // The listener receives an empty string, 0, the start-shopping action string
                    // and the clicked view. mListener is re-read in this case, so the listener
                    // current at click time is used.
                    listener.onClick("", 0, "START_SHOPPING_CTA_CLICK", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): deliveryAddressLayout
        flag 1 (0x2L): fulfillmentContainerViewModel
        flag 2 (0x4L): guestUserPartialZipCodeLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel.inStoreSelected
        flag 6 (0x40L): viewModel.pickUpSelected
        flag 7 (0x80L): viewModel.deliverySelected
        flag 8 (0x100L): viewModel.pickupFreeMessageEnabled
        flag 9 (0x200L): viewModel.pickUpZipCode
        flag 10 (0x400L): viewModel.showZipCode
        flag 11 (0x800L): viewModel.zipCodeErrorMessage
        flag 12 (0x1000L): viewModel.zipCodeError
        flag 13 (0x2000L): viewModel.showDeliveryAddress
        flag 14 (0x4000L): viewModel.deliveryAddress
        flag 15 (0x8000L): viewModel.partialZipCoverageAddress
        flag 16 (0x10000L): viewModel.showGuestUserPartialZipcodeLayout
        flag 17 (0x20000L): viewModel.deliveryAndPickupStoreListWithUnavailableItems
        flag 18 (0x40000L): viewModel.saveAddressCtaText
        flag 19 (0x80000L): viewModel.enterAddressCtaText
        flag 20 (0x100000L): viewModel.communicationText
        flag 21 (0x200000L): viewModel.showSavedOrEnterAddressLayout
        flag 22 (0x400000L): viewModel.fabTextColor
        flag 23 (0x800000L): viewModel.fabEnabled
        flag 24 (0x1000000L): viewModel.loadingZipCodes
        flag 25 (0x2000000L): null
        flag 26 (0x4000000L): viewModel.pickUpZipCode == null ? "" : viewModel.pickUpZipCode
        flag 27 (0x8000000L): viewModel.pickUpZipCode == null ? "" : viewModel.pickUpZipCode
    flag mapping end*/
}
