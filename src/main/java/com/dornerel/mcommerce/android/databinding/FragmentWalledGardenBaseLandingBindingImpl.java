/*
 * Binds the walled-garden landing layout to a fragment, a main-activity view model, a
 * walled-garden landing view model and a boolean flag, and pushes their values into a
 * RecyclerView, a header view and a progress dialog. Each setter stores its variable, sets a bit
 * in mDirtyFlags and requests a rebind. Observed LiveData and observables set bits through
 * onFieldChange when they notify. executeBindings then takes a copy of the bits under the lock and
 * clears them, reads only the sources whose bits are set, re-registers observers on any LiveData
 * it fetched, and updates only the views those bits affect. Bit 0x200 is set by invalidateAll and
 * is part of every mask, so a full invalidation refreshes every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentWalledGardenBaseLandingBindingImpl extends FragmentWalledGardenBaseLandingBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, each with its slot in the bindings
        // array. Slots 4 and 5 are passed to the superclass by the private constructor as the root
        // constraint layout and the root group.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.walled_garden_root_group, 5);
    }
    /**
     * The root scroll view, slot 0 of the bindings array, is held here because the superclass
     * constructor takes no argument for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentWalledGardenBaseLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 6 slots, indices 0 to 5, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWalledGardenBaseLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of locally observed fields, ids 0 through 5, which matches the six
        // cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenHeaderView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on the views that carry binding expressions, since the tags were only
        // needed for mapBindings to locate each view.
        this.mboundView0.setTag(null);
        this.rvShopLanding.setTag(null);
        this.shopHeaderView.setTag(null);
        this.umaProgressDialog.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every mask in
                // executeBindings includes 0x200 and so covers any bits that were pending before.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until the next executeBindings zeroes mDirtyFlags.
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
     * Routes a variable by numeric id to its typed setter. An id not listed returns false, telling
     * the caller this layout has no such variable, and a value of the wrong type fails its cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.common.walledgarden.ui.WalledGardenBaseLandingFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (791 == variableId) {
            setIsFrmMto((java.lang.Boolean) variable);
        }
        else if (1902 == variableId) {
            setWalledGardenImageType((com.gg.uma.common.walledgarden.WalledGardenImageType) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.common.walledgarden.viewmodel.WalledGardenBaseLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is stored but not observed. Bit 0x40 appears only in masks 0x2e6 and 0x2f7, so
     * a new fragment re-runs only the RecyclerView setup.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.common.walledgarden.ui.WalledGardenBaseLandingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Registers the view model as observed field 1, which replaces the listener on any previous
     * instance. It then sets bit 0x2, so the RecyclerView and the cart count are both refreshed.
     */
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is only in mask 0x2e6, so a new flag re-runs the RecyclerView adapter call; a null
     * value unboxes to false in executeBindings.
     */
    @Override
    public void setIsFrmMto(@Nullable java.lang.Boolean IsFrmMto) {
        this.mIsFrmMto = IsFrmMto;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(791);
        super.requestRebind();
    }
    @Override
    public void setWalledGardenImageType(@Nullable com.gg.uma.common.walledgarden.WalledGardenImageType WalledGardenImageType) {
        this.mWalledGardenImageType = WalledGardenImageType;
    }
    /**
     * Observed as field 5. Bit 0x20 is in masks 0x221, 0x2e6 and 0x230, so replacing the view
     * model refreshes the header, the list and the progress dialog together.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.common.walledgarden.viewmodel.WalledGardenBaseLandingViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Maps a local field id to its handler: ids 0, 2 and 3 are LiveData, 4 is an
     * ObservableBoolean, and 1 and 5 are the two view models registered by their setters. A true
     * result means a bit was set and a rebind follows; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZoneItems((androidx.lifecycle.MutableLiveData<com.gg.uma.api.model.aem_parity.ZoneItems>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelAemRecyclerViewLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 3 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressBarLivedata((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gg.uma.common.walledgarden.viewmodel.WalledGardenBaseLandingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here and below sets its source's bit only when fieldId is 0, the id carried by
     * a LiveData change or a whole-object notification. A notification for a single property id
     * returns false and causes no rebind.
     */
    private boolean onChangeViewModelZoneItems(androidx.lifecycle.MutableLiveData<com.gg.uma.api.model.aem_parity.ZoneItems> ViewModelZoneItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setMainViewModel, so a full change on this view model refreshes both
     * the list and the cart count.
     */
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAemRecyclerViewLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelAemRecyclerViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is read only under mask 0x230, so this change affects nothing but the progress
     * dialog visibility.
     */
    private boolean onChangeViewModelProgressBarLivedata(androidx.databinding.ObservableBoolean ViewModelProgressBarLivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.common.walledgarden.viewmodel.WalledGardenBaseLandingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mDirtyFlags and zeroes it under the lock, so changes that arrive during this pass set
     * fresh bits for the next pass; all later work uses the local copy. Bits from 0x400 up are
     * never stored in mDirtyFlags and only steer branches within this call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies of the variables, so every step of this pass reads the same references.
        com.gg.uma.common.walledgarden.ui.WalledGardenBaseLandingFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.Boolean isFrmMto = mIsFrmMto;
        com.gg.uma.common.walledgarden.viewmodel.WalledGardenBaseLandingViewModel viewModel = mViewModel;
        // progressBarVisibility
        int progressBarVisibility = 0;
        // viewModelZoneItems
        androidx.lifecycle.MutableLiveData<com.gg.uma.api.model.aem_parity.ZoneItems> viewModelZoneItems = null;
        // viewModel.getAemRecyclerViewLiveData()
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelAemRecyclerViewLiveData = null;
        // mainViewModel.getCartCountLiveData()
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        // viewModel.getProgressBarLivedata()
        androidx.databinding.ObservableBoolean viewModelProgressBarLivedata = null;
        // viewModelProgressBarLivedata.get()
        boolean viewModelProgressBarLivedataGet = false;
        // viewModelAemRecyclerViewLiveData.getValue()
        com.gg.uma.base.RecyclerDataWrapper viewModelAemRecyclerViewLiveDataGetValue = null;
        // viewModel.addPresetToWalledGardenImageUsingURL(viewModelZoneItemsHeaderImg, WalledGardenImageType.HEADER)
        java.lang.String viewModelZoneItemsHeaderImgViewModelAddPresetToWalledGardenImageUsingURLWalledGardenImageTypeHEADER = null;
        // mainViewModelCartCountLiveData.getValue()
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        // viewModelZoneItems.getValue()
        com.gg.uma.api.model.aem_parity.ZoneItems viewModelZoneItemsGetValue = null;
        // viewModelZoneItemsTitle
        java.lang.String viewModelZoneItemsTitle = null;
        // viewModelZoneItemsBenefits != null
        boolean viewModelZoneItemsBenefitsJavaLangObjectNull = false;
        // viewModelZoneItems.getBenefits()
        java.util.List<com.gg.uma.api.model.aem_parity.Benefits> viewModelZoneItemsBenefits = null;
        // isFrmMto
        boolean isFrmMto1 = false;
        // viewModelZoneItemsBenefits.size() >= 3
        boolean viewModelZoneItemsBenefitsSizeGreaterThanOrEqual = false;
        // viewModelZoneItems.getSubTitle()
        java.lang.String viewModelZoneItemsSubTitle_1 = null;
        // viewModelZoneItemsBenefits.get(0)
        com.gg.uma.api.model.aem_parity.Benefits viewModelZoneItemsBenefitsGet0 = null;
        // viewModelZoneItemsBenefits.get(2)
        com.gg.uma.api.model.aem_parity.Benefits viewModelZoneItemsBenefitsGet2 = null;
        // viewModelZoneItemsBenefits.get(1)
        com.gg.uma.api.model.aem_parity.Benefits viewModelZoneItemsBenefitsGet1 = null;
        // viewModelZoneItems.getHeaderImg()
        java.lang.String viewModelZoneItemsHeaderImg = null;
        // viewModelZoneItemsBenefits.get(1).getTitle()
        java.lang.String viewModelZoneItemsBenefitsGet1Title = null;
        // viewModelZoneItemsBenefits.get(2).getTitle()
        java.lang.String viewModelZoneItemsBenefitsGet2Title = null;
        // viewModelZoneItemsBenefits.get(0).getTitle()
        java.lang.String viewModelZoneItemsBenefitsGet0Title = null;

        // Mask 0x2e6 covers every input of the RecyclerView call at the end; safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 0x2e6L) != 0) {
            // read isFrmMto
            isFrmMto1 = androidx.databinding.ViewDataBinding.safeUnbox(isFrmMto);
        }
        // Mask 0x20a covers a new main view model (0x2), a cart count change (0x8) and a full
        // invalidation. Re-registering slot 3 moves the observer to whatever LiveData the current
        // view model returns, or drops it when that is null.
        if ((dirtyFlags & 0x20aL) != 0) {

            if (mainViewModel != null) {
                // read mainViewModel.getCartCountLiveData()
                mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
            }
            updateLiveDataRegistration(3, mainViewModelCartCountLiveData);

            if (mainViewModelCartCountLiveData != null) {
                // read mainViewModelCartCountLiveData.getValue()
                mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
            }
        }
        // The outer mask 0x2f7 is the union of the three view-model masks below, so no view-model
        // getter runs when only the cart count changed (0x8).
        if ((dirtyFlags & 0x2f7L) != 0) {

            // Mask 0x221 means the view model or its zone items changed, and everything the header
            // shows is recomputed in this block.
            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getZoneItems()
                    viewModelZoneItems = viewModel.getZoneItems();
                }
                updateLiveDataRegistration(0, viewModelZoneItems);

                if (viewModelZoneItems != null) {
                    // read viewModelZoneItems.getValue()
                    viewModelZoneItemsGetValue = viewModelZoneItems.getValue();
                }

                // When the LiveData holds no value, the title, subtitle, benefits and header image
                // all stay null and are pushed to the header as null.
                if (viewModelZoneItemsGetValue != null) {
                    // read viewModelZoneItems.getValue() fields
                    viewModelZoneItemsTitle = viewModelZoneItemsGetValue.getTitle();
                    viewModelZoneItemsBenefits = viewModelZoneItemsGetValue.getBenefits();
                    viewModelZoneItemsSubTitle_1 = viewModelZoneItemsGetValue.getSubTitle();
                    viewModelZoneItemsHeaderImg = viewModelZoneItemsGetValue.getHeaderImg();
                }

                // read viewModelZoneItemsBenefits != null
                viewModelZoneItemsBenefitsJavaLangObjectNull = (viewModelZoneItemsBenefits) != (null);
                // Bits 0x8000 and 0x4000, set on the local copy, record whether the benefits list
                // exists; only 0x8000 leads to the size check further down.
                if (viewModelZoneItemsBenefitsJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // The header image URL goes through the view model's preset method with the HEADER
                // type, and the call is made even when the image is null.
                if (viewModel != null) {
                    // read viewModel.addPresetToWalledGardenImageUsingURL(viewModelZoneItemsHeaderImg, WalledGardenImageType.HEADER)
                    viewModelZoneItemsHeaderImgViewModelAddPresetToWalledGardenImageUsingURLWalledGardenImageTypeHEADER = viewModel.addPresetToWalledGardenImageUsingURL(viewModelZoneItemsHeaderImg, com.gg.uma.common.walledgarden.WalledGardenImageType.HEADER);
                }
            }
            // This mask also includes fragment (0x40) and flag (0x80) changes, because the adapter
            // call receives the LiveData itself and not its value.
            if ((dirtyFlags & 0x2e6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAemRecyclerViewLiveData()
                    viewModelAemRecyclerViewLiveData = viewModel.getAemRecyclerViewLiveData();
                }
                updateLiveDataRegistration(2, viewModelAemRecyclerViewLiveData);

                if ((dirtyFlags & 0x224L) != 0 && viewModelAemRecyclerViewLiveData != null) {
                    // read viewModelAemRecyclerViewLiveData.getValue()
                    viewModelAemRecyclerViewLiveDataGetValue = viewModelAemRecyclerViewLiveData.getValue();
                }
            }
            // Mask 0x230 means a new view model or a change on the progress observable. Slot 4
            // uses updateRegistration because ObservableBoolean is an Observable, not a LiveData.
            if ((dirtyFlags & 0x230L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgressBarLivedata()
                    viewModelProgressBarLivedata = viewModel.getProgressBarLivedata();
                }
                updateRegistration(4, viewModelProgressBarLivedata);

                if (viewModelProgressBarLivedata != null) {
                    // read viewModelProgressBarLivedata.get()
                    viewModelProgressBarLivedataGet = viewModelProgressBarLivedata.get();
                }
                // With no view model or no observable, the flag stays false and the dialog is set
                // to GONE; only true gives VISIBLE.
                if (viewModelProgressBarLivedataGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // read progressBarLivedata.get() ? View.VISIBLE : View.GONE
                progressBarVisibility = ((viewModelProgressBarLivedataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The size is checked only for a non-null list: a list of two benefits gives false, and
        // three or more gives true.
        if ((dirtyFlags & 0x8000L) != 0 && viewModelZoneItemsBenefits != null) {
            // read viewModelZoneItemsBenefits.size() >= 3
            viewModelZoneItemsBenefitsSizeGreaterThanOrEqual = (viewModelZoneItemsBenefits.size()) >= (3);
        }
        // When the header is being refreshed, a null list forces the flag to false. A true flag
        // sets bits 0x2000, 0x800 and 0x20000, which trigger reading entries 0, 1 and 2. Otherwise
        // no entry is read, so a list of fewer than three is never indexed past its end.
        if ((dirtyFlags & 0x221L) != 0) {
            // the benefit titles are only shown when the list exists and has at least three entries
            if (!viewModelZoneItemsBenefitsJavaLangObjectNull) {
                viewModelZoneItemsBenefitsSizeGreaterThanOrEqual = false;
            }
            if (viewModelZoneItemsBenefitsSizeGreaterThanOrEqual) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
        }
        else {
            // The header setters do not run in this case, so this value is never shown.
            viewModelZoneItemsBenefitsSizeGreaterThanOrEqual = false;
        }
        // Entry 1 feeds the pick-up-at-deli title, and the size check above guarantees that
        // indices 0 to 2 exist. A null entry leaves its title null.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelZoneItemsBenefits != null) {
                    // read viewModelZoneItemsBenefits.get(1)
                    viewModelZoneItemsBenefitsGet1 = viewModelZoneItemsBenefits.get(1);
                }
                if (viewModelZoneItemsBenefitsGet1 != null) {
                        // read viewModelZoneItemsBenefits.get(1).getTitle()
                        viewModelZoneItemsBenefitsGet1Title = viewModelZoneItemsBenefitsGet1.getTitle();
                }
        }
        // Entry 2 feeds the pay-in-store title.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModelZoneItemsBenefits != null) {
                    // read viewModelZoneItemsBenefits.get(2)
                    viewModelZoneItemsBenefitsGet2 = viewModelZoneItemsBenefits.get(2);
                }
                if (viewModelZoneItemsBenefitsGet2 != null) {
                        // read viewModelZoneItemsBenefits.get(2).getTitle()
                        viewModelZoneItemsBenefitsGet2Title = viewModelZoneItemsBenefitsGet2.getTitle();
                }
        }
        // Entry 0 feeds the order-on-app title.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModelZoneItemsBenefits != null) {
                    // read viewModelZoneItemsBenefits.get(0)
                    viewModelZoneItemsBenefitsGet0 = viewModelZoneItemsBenefits.get(0);
                }
                if (viewModelZoneItemsBenefitsGet0 != null) {
                        // read viewModelZoneItemsBenefits.get(0).getTitle()
                        viewModelZoneItemsBenefitsGet0Title = viewModelZoneItemsBenefitsGet0.getTitle();
                }
        }

        if ((dirtyFlags & 0x2e6L) != 0) {

            // Passes the LiveData, the stored fragment, the main view model and the unboxed flag
            // to the shared adapter method, which sets up the list from them.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForWalledGardenLandingScreen(this.rvShopLanding, viewModelAemRecyclerViewLiveData, mFragment, mainViewModel, isFrmMto1);
        }
        // With three or more benefits, the header gets its three titles from entries 0, 1 and 2.
        // With fewer entries or no list, all three are set to empty strings, so a two-entry list
        // gives "" for each.
        if ((dirtyFlags & 0x221L) != 0) {

            this.shopHeaderView.setWgBannerImage(viewModelZoneItemsHeaderImgViewModelAddPresetToWalledGardenImageUsingURLWalledGardenImageTypeHEADER);
            this.shopHeaderView.setWgSubTitle(viewModelZoneItemsSubTitle_1);
            this.shopHeaderView.setWgTitle(viewModelZoneItemsTitle);
            this.shopHeaderView.setOrderOnAppTitle(((viewModelZoneItemsBenefitsSizeGreaterThanOrEqual) ? (viewModelZoneItemsBenefitsGet0Title) : ("")));
            this.shopHeaderView.setPickUpAtDeliTitle(((viewModelZoneItemsBenefitsSizeGreaterThanOrEqual) ? (viewModelZoneItemsBenefitsGet1Title) : ("")));
            this.shopHeaderView.setPayInStoreTitle(((viewModelZoneItemsBenefitsSizeGreaterThanOrEqual) ? (viewModelZoneItemsBenefitsGet2Title) : ("")));
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            // Pushes the current cart count string, which is null when either the main view model
            // or its LiveData is null.
            this.shopHeaderView.setWgCartCount(mainViewModelCartCountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            // Applies the VISIBLE or GONE value computed under mask 0x230.
            this.umaProgressDialog.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
