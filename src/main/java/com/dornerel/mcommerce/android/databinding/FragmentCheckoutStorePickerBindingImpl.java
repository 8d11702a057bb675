/*
 * Concrete binding that keeps the store-picker views in step with CheckoutStorePickerViewModel.
 * Changes on the model (local field 0) or on its isFromIsmHome ObservableBoolean (local field 1)
 * arrive in onFieldChange, which only sets bits in mDirtyFlags. requestRebind then leads to
 * executeBindings, which takes and clears those bits and refreshes only the views each bit
 * affects. Stores-list bits feed both RecyclerViews. isFromIsmHome bits drive the save button,
 * clickforlocation and the zip error text. The invalidateAll bit does one-time setup, including
 * the click hook around mCallback249, whose handler forwards to the model's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentCheckoutStorePickerBindingImpl extends FragmentCheckoutStorePickerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has nothing extra to resolve.
        sIncludes = null;
        // Views listed here are located by id into binding slots 7 to 14. Slots 0 to 6 are located
        // by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_map, 7);
        sViewsWithIds.put(R.id.iv_store_picker_back, 8);
        sViewsWithIds.put(R.id.checkout_root_bottom_sheet, 9);
        sViewsWithIds.put(R.id.bottom_sheet_head, 10);
        sViewsWithIds.put(R.id.checkout_search_store_view, 11);
        sViewsWithIds.put(R.id.img_clouds, 12);
        sViewsWithIds.put(R.id.uma_progress_dialog_bottom_sheet, 13);
        sViewsWithIds.put(R.id.uma_progress_dialog, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback249;

    /**
     * mapBindings returns an array of 15 slots, indexes 0 to 14, matching the highest index used
     * in sViewsWithIds and the constructor casts.
     */
    public FragmentCheckoutStorePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutStorePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves local field ids 0 (the model) and 1 (isFromIsmHome) for
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[14]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[13]
            );
        // These are the tag-located views from slots 0 to 6. Their tags are cleared once mapping
        // is done, and the root gets its own binding tag from setRootTag.
        this.btnSaveDugAddressIsm.setTag(null);
        this.checkoutStoreListBottomSheet.setTag(null);
        this.checkoutStoreListTitle.setTag(null);
        this.clickforlocation.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStorePicker.setTag(null);
        this.txtZipError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback249 is assigned, so the first binding pass, which carries bit 0x8,
        // has a listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, discarding the all-ones initial value. Only 0x8
                // remains, and every mask in executeBindings (0xf, 0xd, 0xb, 0x8) includes it, so
                // a full pass follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit, including a pending invalidateAll, has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 109 is the id this binding uses for the base view model; setBaseViewModel notifies the
        // same id. Any other id returns false so the caller can try elsewhere.
        if (109 == variableId) {
            setBaseViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel BaseViewModel) {
        // Re-points observation slot 0 to the new model, dropping the old one. Passing null stops
        // observing.
        updateRegistration(0, BaseViewModel);
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            // Bit 0x1 is in both the 0xd and 0xb masks, so a new model refreshes the lists and the
            // isFromIsmHome views, but does not reinstall the click hook (0x8).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 for the model and 1 for
                // its isFromIsmHome. Returning true tells the base class a rebind is needed.
                return onChangeBaseViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel) object, fieldId);
            case 1 :
                return onChangeBaseViewModelIsFromIsmHome((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel BaseViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1. 1721 sets 0x4, which only the 0xd
        // mask contains, so just the store lists are refreshed. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1721) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseViewModelIsFromIsmHome(androidx.databinding.ObservableBoolean BaseViewModelIsFromIsmHome, int fieldId) {
        // A set() on the ObservableBoolean sets 0x2, which is only in the 0xb mask. The visibility
        // and text views are refreshed, but the lists are not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags are cleared under the lock, so a change that arrives
        // mid-pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseViewModelIsFromIsmHomeIntTxtZipErrorAndroidStringIsFromIsmHomeCheckOutStorePickerPickupUnavailableCheckoutStorePickerPickupUnavailable = null;
        java.util.List<com.dornerel.mcommerce.android.model.DugObject> baseViewModelStoresList = null;
        com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel baseViewModel = mBaseViewModel;
        androidx.databinding.ObservableBoolean baseViewModelIsFromIsmHome = null;
        boolean baseViewModelIsFromIsmHomeGet = false;

        // 0xf is the union of the bits that require reading the model (0x1, 0x2, 0x4, 0x8). The
        // bits 0x10 and 0x20 are produced inside this method only.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means model, storesList or invalidateAll. With a null model,
            // baseViewModelStoresList stays null and both RecyclerViews receive null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (baseViewModel != null) {
                    // read baseViewModel.storesList
                    baseViewModelStoresList = baseViewModel.getStoresList();
                }
            }
            // 0xb means model, isFromIsmHome or invalidateAll.
            if ((dirtyFlags & 0xbL) != 0) {

                if (baseViewModel != null) {
                    // read baseViewModel.isFromIsmHome
                    baseViewModelIsFromIsmHome = baseViewModel.isFromIsmHome();
                }
                // Re-registers slot 1 on every such pass, so if the model returns a different
                // ObservableBoolean, the old one stops feeding changes. A null model unregisters
                // it.
                updateRegistration(1, baseViewModelIsFromIsmHome);


                // Null leaves the flag false. That hides btnSaveDugAddressIsm and clickforlocation
                // through their adapters and selects checkout_store_picker_pickup_unavailable for
                // txtZipError.
                if (baseViewModelIsFromIsmHome != null) {
                    // read baseViewModel.isFromIsmHome.get()
                    baseViewModelIsFromIsmHomeGet = baseViewModelIsFromIsmHome.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(baseViewModelIsFromIsmHomeGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read baseViewModel.isFromIsmHome.get() ? @string/check_out_store_picker_pickup_unavailable : @string/checkout_store_picker_pickup_unavailable
                baseViewModelIsFromIsmHomeIntTxtZipErrorAndroidStringIsFromIsmHomeCheckOutStorePickerPickupUnavailableCheckoutStorePickerPickupUnavailable = ((baseViewModelIsFromIsmHomeGet) ? (txtZipError.getResources().getString(R.string.check_out_store_picker_pickup_unavailable)) : (txtZipError.getResources().getString(R.string.checkout_store_picker_pickup_unavailable)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both lists are bound to the same list instance through the same adapter method.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.checkoutStoreListBottomSheet, baseViewModelStoresList);
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvStorePicker, baseViewModelStoresList);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both views take the same boolean, so the save button and clickforlocation are always
            // shown or hidden together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnSaveDugAddressIsm, baseViewModelIsFromIsmHomeGet);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clickforlocation, baseViewModelIsFromIsmHomeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtZipError, baseViewModelIsFromIsmHomeIntTxtZipErrorAndroidStringIsFromIsmHomeCheckOutStorePickerPickupUnavailableCheckoutStorePickerPickupUnavailable);
        }
        // Only bit 0x8 reaches this block, and only invalidateAll sets it, so the header
        // announcement and the click hook are applied once per full invalidation rather than on
        // each model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.checkoutStoreListTitle, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clickforlocation, mCallback249);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // baseViewModel != null
        boolean baseViewModelJavaLangObjectNull = false;
        // baseViewModel
        com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel baseViewModel = mBaseViewModel;



        // mBaseViewModel is read once into a local so a concurrent setBaseViewModel cannot null it
        // between the check and the call. A click with no model does nothing, and sourceId is not
        // consulted.
        baseViewModelJavaLangObjectNull = (baseViewModel) != (null);
        if (baseViewModelJavaLangObjectNull) {




            // Always passes 0 and the fixed tag "CLICK_FOR_LOCATION", whatever view or source id
            // triggered the click.
            baseViewModel.onClick(0, "CLICK_FOR_LOCATION");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseViewModel
        flag 1 (0x2L): baseViewModel.isFromIsmHome
        flag 2 (0x4L): baseViewModel.storesList
        flag 3 (0x8L): null
        flag 4 (0x10L): baseViewModel.isFromIsmHome is false
        flag 5 (0x20L): baseViewModel.isFromIsmHome is true
    flag mapping end*/
}
