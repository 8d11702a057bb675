/*
 * Binds the wine shop landing screen's views to three variables: a fragment, a main activity view
 * model and a wine shop landing view model. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. Observable fields registered under local ids 0 to 5 report
 * changes through onFieldChange, which sets the matching bit. executeBindings then takes and
 * clears the bits under the lock, reads only the values those bits cover, and pushes them into the
 * header view, the progress dialog and the recycler view. Every access to mDirtyFlags is inside
 * synchronized(this), so bits set concurrently by setters and change callbacks are not lost.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class FragmentWineShopLandingBindingImpl extends FragmentWineShopLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the rootLayout id to slot 4 of the array that mapBindings fills, so that view is
        // found by id lookup; slots 0 to 3 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Bit set of pending rebind work: 0x1 header data, 0x2 cart count, 0x4 main view model, 0x8
     * progress flag, 0x10 wine list, 0x20 view model, 0x40 fragment, 0x80 everything. It starts at
     * -1 (all bits set) until the constructor's invalidateAll call narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentWineShopLandingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per view index 0 to 4, which the private
        // constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWineShopLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching the ids 0 to 5 handled in
        // onFieldChange. Slots 4, 2, 3 and 1 become rootLayout, rvWineLanding, umaProgressDialog
        // and wineShopHeaderView.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenHeaderView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags that mapBindings used to locate each view, so the tags don't stay on the
        // views after lookup.
        this.mboundView0.setTag(null);
        this.rvWineLanding.setTag(null);
        this.umaProgressDialog.setTag(null);
        this.wineShopHeaderView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask that executeBindings tests,
                // so this one bit forces a full rebind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id, using the same numbers the setters pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. A non-null value
        // of the wrong type fails the cast with ClassCastException.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.wineshop.ui.WineShopLandingFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.wineshop.ui.WineShopLandingFragment Fragment) {
        // The fragment is not observed, so only this setter raises bit 0x40. In executeBindings
        // that bit matters only for the recycler view call, through mask 0xf4.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registers the new main view model as observed field 2, replacing any earlier
        // registration, so its change notifications reach onChangeMainViewModel. A null argument
        // removes the registration.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel ViewModel) {
        // Registers the view model as observed field 5, so notifications on the view model itself
        // set bit 0x20 through onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration. Each handler sets one dirty bit and returns true, so the
        // base class schedules a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWineHeaderCustomUiData((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.wineshop.uimodel.WineHeaderCustomUiModel>) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelProgressBarLivedata((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelWineAEMListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWineHeaderCustomUiData(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.wineshop.uimodel.WineHeaderCustomUiModel> ViewModelWineHeaderCustomUiData, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1. Notifications about
        // individual properties return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Bit 0x4 is in masks 0x86 and 0xf4, so a whole-object change on the main view model
        // refreshes both the cart count text and the recycler view call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarLivedata(androidx.databinding.ObservableBoolean ViewModelProgressBarLivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWineAEMListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelWineAEMListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel ViewModel, int fieldId) {
        // Bit 0x20 is in masks 0xa1, 0xa8 and 0xf4, so a view model change refreshes the header,
        // the progress dialog and the list together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local defaults to null, false or 0. A view whose source is missing is therefore
        // bound with these defaults, not skipped.
        java.lang.String appCompatTextViewAndroidStringMainViewModelCartCountLiveData = null;
        java.lang.String wineHeaderCustomUiModelGetWineLogoImgUrlWithPreset = null;
        java.lang.String wineHeaderCustomUiModelGetSubTitle = null;
        java.lang.String wineHeaderCustomUiModelGetShippingDateLabel = null;
        java.lang.String wineHeaderCustomUiModelGetWineHeaderImgUrlWithPreset = null;
        java.lang.String wineHeaderCustomUiModelGetShippingDescription = null;
        java.lang.String wineHeaderCustomUiModelGetShippingTime = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelWineAEMListLiveData = null;
        boolean wineHeaderCustomUiModelWineShippingViewContainerVisibility = false;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.wineshop.uimodel.WineHeaderCustomUiModel> viewModelWineHeaderCustomUiData = null;
        boolean viewModelProgressBarLivedataGet = false;
        int viewModelProgressBarLivedataViewVISIBLEViewGONE = 0;
        java.lang.String wineHeaderCustomUiModelGetTitle = null;
        java.lang.String wineHeaderCustomUiModelGetShippingTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String wineHeaderCustomUiModelGetDescription = null;
        com.gg.uma.feature.wineshop.uimodel.WineHeaderCustomUiModel wineHeaderCustomUiModel = null;
        androidx.databinding.ObservableBoolean viewModelProgressBarLivedata = null;
        // Reads the bound variables once, so every view in this pass sees the same objects even if
        // a setter runs in between.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.wineshop.ui.WineShopLandingFragment fragment = mFragment;
        com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel viewModel = mViewModel;

        // 0xf6 is the union of the bits that need the cart count or the list. For example, a cart
        // count change sets only 0x2: it passes this test and 0x86 but fails 0xfd, so only the
        // cart count text is refreshed.
        if ((dirtyFlags & 0xf6L) != 0) {


            if ((dirtyFlags & 0x86L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Slot 1 is re-registered on every pass, so if the main view model hands back a
                // different LiveData, the old one stops triggering rebinds. With a null main view
                // model the registration is cleared.
                updateLiveDataRegistration(1, mainViewModelCartCountLiveData);


                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    appCompatTextViewAndroidStringMainViewModelCartCountLiveData = mainViewModelCartCountLiveData.getValue();
                }
            }
        }
        // 0xfd covers every bit except 0x2, so a change to the cart count alone skips all the view
        // model reads below.
        if ((dirtyFlags & 0xfdL) != 0) {


                // 0xa1 combines the invalidate-all, view model and header data bits.
                if ((dirtyFlags & 0xa1L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getWineHeaderCustomUiData()
                            viewModelWineHeaderCustomUiData = viewModel.getWineHeaderCustomUiData();
                        }
                        updateLiveDataRegistration(0, viewModelWineHeaderCustomUiData);


                        if (viewModelWineHeaderCustomUiData != null) {
                            // read viewModel.wineHeaderCustomUiData.getValue()
                            wineHeaderCustomUiModel = viewModelWineHeaderCustomUiData.getValue();
                        }


                        // With no header model, every header text and image stays null and the
                        // shipping container flag stays false, and these defaults are still pushed
                        // to the header view.
                        if (wineHeaderCustomUiModel != null) {
                            // read wineHeaderCustomUiModel.getWineLogoImgUrlWithPreset()
                            wineHeaderCustomUiModelGetWineLogoImgUrlWithPreset = wineHeaderCustomUiModel.getWineLogoImgUrlWithPreset();
                            // read wineHeaderCustomUiModel.getSubTitle()
                            wineHeaderCustomUiModelGetSubTitle = wineHeaderCustomUiModel.getSubTitle();
                            // read wineHeaderCustomUiModel.getShippingDateLabel()
                            wineHeaderCustomUiModelGetShippingDateLabel = wineHeaderCustomUiModel.getShippingDateLabel();
                            // read wineHeaderCustomUiModel.getWineHeaderImgUrlWithPreset()
                            wineHeaderCustomUiModelGetWineHeaderImgUrlWithPreset = wineHeaderCustomUiModel.getWineHeaderImgUrlWithPreset();
                            // read wineHeaderCustomUiModel.getShippingDescription()
                            wineHeaderCustomUiModelGetShippingDescription = wineHeaderCustomUiModel.getShippingDescription();
                            // read wineHeaderCustomUiModel.getShippingTime()
                            wineHeaderCustomUiModelGetShippingTime = wineHeaderCustomUiModel.getShippingTime();
                            // read wineHeaderCustomUiModel.wineShippingViewContainerVisibility()
                            wineHeaderCustomUiModelWineShippingViewContainerVisibility = wineHeaderCustomUiModel.wineShippingViewContainerVisibility();
                            // read wineHeaderCustomUiModel.getTitle()
                            wineHeaderCustomUiModelGetTitle = wineHeaderCustomUiModel.getTitle();
                            // read wineHeaderCustomUiModel.getShippingTitle()
                            wineHeaderCustomUiModelGetShippingTitle = wineHeaderCustomUiModel.getShippingTitle();
                            // read wineHeaderCustomUiModel.getDescription()
                            wineHeaderCustomUiModelGetDescription = wineHeaderCustomUiModel.getDescription();
                        }
                }
                if ((dirtyFlags & 0xa8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getProgressBarLivedata()
                            viewModelProgressBarLivedata = viewModel.getProgressBarLivedata();
                        }
                        // Uses updateRegistration rather than the LiveData variant because the
                        // progress flag is an ObservableBoolean.
                        updateRegistration(3, viewModelProgressBarLivedata);


                        // With no view model or no flag, the value stays false, which maps to
                        // View.GONE; true maps to View.VISIBLE.
                        if (viewModelProgressBarLivedata != null) {
                            // read viewModel.progressBarLivedata.get()
                            viewModelProgressBarLivedataGet = viewModelProgressBarLivedata.get();
                        }
                    if((dirtyFlags & 0xa8L) != 0) {
                        if(viewModelProgressBarLivedataGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.progressBarLivedata.get() ? View.VISIBLE : View.GONE
                        viewModelProgressBarLivedataViewVISIBLEViewGONE = ((viewModelProgressBarLivedataGet) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xf4 adds the fragment bit 0x40 and the main view model bit 0x4 to the list and
                // view model bits, because all four feed the same recycler view call.
                if ((dirtyFlags & 0xf4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getWineAEMListLiveData()
                            viewModelWineAEMListLiveData = viewModel.getWineAEMListLiveData();
                        }
                        // Slot 4 is re-registered so that a list LiveData from a new view model
                        // replaces the observer of the old one.
                        updateLiveDataRegistration(4, viewModelWineAEMListLiveData);


                        if ((dirtyFlags & 0xb0L) != 0) {
                            if (viewModelWineAEMListLiveData != null) {
                                // read viewModel.wineAEMListLiveData.getValue()
                                RecyclerDataWrapper viewModelWineAEMListLiveDataGetValue = viewModelWineAEMListLiveData.getValue();
                            }
                        }
                }
        }
        if ((dirtyFlags & 0xf4L) != 0) {

            // Passes the LiveData object rather than its current value, together with the
            // fragment, the main view model and false. When no view model is set, a null LiveData
            // is passed through.
            DataBindingAdapter.setRecyclerViewPropertiesForWalledGardenLandingScreen(this.rvWineLanding, viewModelWineAEMListLiveData, fragment, mainViewModel, false);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The visibility value was computed only inside the 0xa8 branch, which is exactly when
            // this line runs.
            this.umaProgressDialog.setVisibility(viewModelProgressBarLivedataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // All ten header properties are set together whenever any header input changes, so the
            // view never shows values mixed from two different header models.
            this.wineShopHeaderView.setWgBannerImage(wineHeaderCustomUiModelGetWineHeaderImgUrlWithPreset);
            this.wineShopHeaderView.setWgDescription(wineHeaderCustomUiModelGetDescription);
            this.wineShopHeaderView.setWgLogoImage(wineHeaderCustomUiModelGetWineLogoImgUrlWithPreset);
            this.wineShopHeaderView.setWgShippingDateLabel(wineHeaderCustomUiModelGetShippingDateLabel);
            this.wineShopHeaderView.setWgShippingDesc(wineHeaderCustomUiModelGetShippingDescription);
            this.wineShopHeaderView.setWgShippingTiming(wineHeaderCustomUiModelGetShippingTime);
            this.wineShopHeaderView.setWgShippingTitle(wineHeaderCustomUiModelGetShippingTitle);
            this.wineShopHeaderView.setWgSubTitle(wineHeaderCustomUiModelGetSubTitle);
            this.wineShopHeaderView.setWgTitle(wineHeaderCustomUiModelGetTitle);
            this.wineShopHeaderView.setWgShippingContainerVisibility(wineHeaderCustomUiModelWineShippingViewContainerVisibility);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // The cart count is applied on its own, so a count change does not reset the header
            // texts and images.
            this.wineShopHeaderView.setWgCartCount(appCompatTextViewAndroidStringMainViewModelCartCountLiveData);
        }
    }
}
