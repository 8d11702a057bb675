/*
 * Binds the deals fragment layout: it pushes values from the deals, main-activity and member-code
 * models, plus a click listener, into the header views and three included layouts. Each setter or
 * observable change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * the bits and recomputes only the values whose mask matches. Bit 0x1000 is part of every mask and
 * forces a full pass. Observable inputs are watched through numbered slots 0–7, whose change
 * callbacks come back through onFieldChange. Each included binding is invalidated, given the
 * lifecycle owner and flushed together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDealsBindingImpl extends FragmentDealsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 17 binding slots in all, and this must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The view in slot 0 (the root) hosts the member-code banner include, whose binding is
        // stored in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"deals_member_code_banner"},
            new int[] {8},
            new int[] {com.dornerel.mcommerce.android.R.layout.deals_member_code_banner});
        // The view in slot 1 (headerPart) hosts both search includes: the local search goes to
        // slot 6 and the global search to slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_local_deals_search_v2", "layout_global_search"},
            new int[] {6, 7},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_local_deals_search_v2,
                com.dornerel.mcommerce.android.R.layout.layout_global_search});
        // Views found by resource id instead of by binding tag are stored in slots 9–16 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.main_parent_layout, 9);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.app_bar, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.toolbar_layout, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.toolbar, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.deals_header_compose_view, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tab_layout, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divider_line, 15);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.deal_view_pager, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 17-element array by tag, include and
     * id; the private constructor then unpacks it.
     */
    public FragmentDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching cases 0–7 in onFieldChange. Each array
        // index is cast in the order the base constructor declares its view parameters, so
        // reordering either side misassigns views.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) bindings[8]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchV2Binding) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Views located through their binding tags get those tags cleared once they are captured.
        this.clippedDealsFab.setTag(null);
        // Links the included binding to this one as a child, which is done for each of the three
        // includes.
        setContainedBinding(this.dealsMemberBannerLayout);
        this.headerPart.setTag(null);
        this.imgCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigateToStoreMap.setTag(null);
        setContainedBinding(this.svGlobalInclude);
        setContainedBinding(this.svLocalSearch);
        this.tvCartCount.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with every bit dirty so the first executeBindings pushes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, but 0x1000 is part of every mask in
                // executeBindings, so nothing already pending is lost.
                mDirtyFlags = 0x1000L;
        }
        // Included bindings are also fully invalidated, so they redraw along with the parent.
        svLocalSearch.invalidateAll();
        svGlobalInclude.invalidateAll();
        dealsMemberBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; the includes are then asked
            // one by one, and the first pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (svLocalSearch.hasPendingBindings()) {
            return true;
        }
        if (svGlobalInclude.hasPendingBindings()) {
            return true;
        }
        if (dealsMemberBannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, for example 905 for
        // the listener.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (927 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (370 == variableId) {
            setDealViewModel((com.gg.uma.feature.deals.viewmodel.DealsViewModel) variable);
        }
        else if (377 == variableId) {
            setDealsMemberUiModel((com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel) variable);
        }
        else if (234 == variableId) {
            setChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (1388 == variableId) {
            setSearchData((com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel) variable);
        }
        else {
            // An unknown id returns false, so a caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x100 drives the 0x1100 block, which hands the listener to all three included
            // layouts.
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding hear about the new value first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        // Slot 1 is pointed at the new view model before it is stored, so its change notifications
        // come back through onFieldChange case 1.
        updateRegistration(1, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(927);
        super.requestRebind();
    }
    public void setDealViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsViewModel DealViewModel) {
        // Slot 3 watches the deals view model itself. Its isClippedDealFabEnabled boolean is
        // registered separately in slot 0 during executeBindings.
        updateRegistration(3, DealViewModel);
        this.mDealViewModel = DealViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }
    public void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel) {
        // There is no observable registration here, so the member-code model refreshes only when
        // this setter is called again.
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    public void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel) {
        this.mChangeStoreViewModel = ChangeStoreViewModel;
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        // Bit 0x400 drives the 0x1400 block, which sets the cart icon description and passes the
        // text on to the global search include.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    public void setSearchData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel SearchData) {
        // Bit 0x800 drives the 0x1800 block, which forwards the data to the local search include.
        this.mSearchData = SearchData;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1388);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each include, so LiveData observed inside them follows the
        // fragment's lifecycle as this binding's own cart-count LiveData does.
        super.setLifecycleOwner(lifecycleOwner);
        svLocalSearch.setLifecycleOwner(lifecycleOwner);
        svGlobalInclude.setLifecycleOwner(lifecycleOwner);
        dealsMemberBannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. A true result means a dirty bit was set and a rebind is
        // needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDealViewModelIsClippedDealFabEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeSvGlobalInclude((com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding) object, fieldId);
            case 3 :
                return onChangeDealViewModel((com.gg.uma.feature.deals.viewmodel.DealsViewModel) object, fieldId);
            case 4 :
                return onChangeMainviewmodelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDealsMemberBannerLayout((com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) object, fieldId);
            case 6 :
                return onChangeChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) object, fieldId);
            case 7 :
                return onChangeSvLocalSearch((com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchV2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and LiveData report fieldId 0 for a whole-value change. Only that case
     * marks bit 0x1, and other field ids are ignored.
     */
    private boolean onChangeDealViewModelIsClippedDealFabEnabled(androidx.databinding.ObservableBoolean DealViewModelIsClippedDealFabEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications (fieldId 0) of the main view model cause a rebind.
     * Property-specific ids return false, so the bound views are left as they are.
     */
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSvGlobalInclude(com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding SvGlobalInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealViewModel(com.gg.uma.feature.deals.viewmodel.DealsViewModel DealViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of mask 0x1012, so a new cart count value re-runs both the count text and
     * the 99+ check.
     */
    private boolean onChangeMainviewmodelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainviewmodelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealsMemberBannerLayout(com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding DealsMemberBannerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeStoreViewModel(com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSvLocalSearch(com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchV2Binding SvLocalSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Any setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mainviewmodelCartCountLiveDataValueGreaterThan99 = false;
        // Fields are read once into locals, so a value cannot change partway through one pass.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel = mMainviewmodel;
        com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.gg.uma.feature.deals.viewmodel.DealsViewModel dealViewModel = mDealViewModel;
        com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel searchData = mSearchData;
        int dealsGlobalSearchEnabledViewGONEViewVISIBLE = 0;
        int dealsGlobalSearchEnabledViewVISIBLEViewGONE = 0;
        java.lang.String mainviewmodelCartCountText = null;
        int dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE = 0;
        float clippedDealFabEnabledMargin8Margin64 = 0f;
        boolean dealViewModelIsClippedDealFabEnabledGet = false;
        boolean dealViewModelDealsGlobalSearchEnabled = false;
        boolean dealsMemberUiModelShowDealsMemberCode = false;
        java.lang.String mainviewmodelCartCountLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainviewmodelCartCountLiveData = null;
        androidx.databinding.ObservableBoolean dealViewModelIsClippedDealFabEnabled = null;

        // Mask 0x1012 covers a new main view model (0x2), a cart LiveData change (0x10) and a full
        // refresh (0x1000).
        if ((dirtyFlags & 0x1012L) != 0) {

                if (mainviewmodel != null) {
                    // read mainviewmodel.cartCountLiveData
                    mainviewmodelCartCountLiveData = mainviewmodel.getCartCountLiveData();
                }
                // The registration is redone on every matching pass so slot 4 follows whichever
                // LiveData the current view model returns, including none.
                updateLiveDataRegistration(4, mainviewmodelCartCountLiveData);

                if (mainviewmodelCartCountLiveData != null) {
                    // read mainviewmodel.cartCountLiveData.getValue()
                    mainviewmodelCartCountLiveDataValue = mainviewmodelCartCountLiveData.getValue();
                }

                // read Integer.valueOf(mainviewmodel.cartCountLiveData.getValue()) > 99
                mainviewmodelCartCountLiveDataValueGreaterThan99 = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainviewmodelCartCountLiveDataValue) > 99;
            // For example, a value of "150" parses above 99 and ends as "99+", while "42" stays
            // "42".
            if ((dirtyFlags & 0x1012L) != 0) {
                if(mainviewmodelCartCountLiveDataValueGreaterThan99) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Mask 0x1009 covers the FAB boolean (0x1), a new deals view model (0x8) and a full
        // refresh.
        if ((dirtyFlags & 0x1009L) != 0) {

                if (dealViewModel != null) {
                    // read dealViewModel.isClippedDealFabEnabled
                    dealViewModelIsClippedDealFabEnabled = dealViewModel.isClippedDealFabEnabled();
                }
                // Slot 0 is re-registered on each pass, so replacing the view model also switches
                // which ObservableBoolean is watched.
                updateRegistration(0, dealViewModelIsClippedDealFabEnabled);

                if (dealViewModelIsClippedDealFabEnabled != null) {
                    // read dealViewModel.isClippedDealFabEnabled.get()
                    dealViewModelIsClippedDealFabEnabledGet = dealViewModelIsClippedDealFabEnabled.get();
                }
            if ((dirtyFlags & 0x1009L) != 0) {
                if(dealViewModelIsClippedDealFabEnabledGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // read dealViewModel.isClippedDealFabEnabled.get() ? margin_8 : margin_64
            clippedDealFabEnabledMargin8Margin64 = dealViewModelIsClippedDealFabEnabledGet ? navigateToStoreMap.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_8) : navigateToStoreMap.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_64);
            // This check is nested and uses 0x1008 without bit 0x1. The global-search flag is read
            // from the view model itself, so toggling only the FAB boolean does not recompute it.
            if ((dirtyFlags & 0x1008L) != 0) {

                    if (dealViewModel != null) {
                        // read dealViewModel.isDealsGlobalSearchEnabled()
                        dealViewModelDealsGlobalSearchEnabled = dealViewModel.isDealsGlobalSearchEnabled();
                    }
                if((dirtyFlags & 0x1008L) != 0) {
                    if(dealViewModelDealsGlobalSearchEnabled) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read dealViewModel.isDealsGlobalSearchEnabled() ? View.GONE : View.VISIBLE
                dealsGlobalSearchEnabledViewGONEViewVISIBLE = dealViewModelDealsGlobalSearchEnabled ? View.GONE : View.VISIBLE;
                // read dealViewModel.isDealsGlobalSearchEnabled() ? View.VISIBLE : View.GONE
                dealsGlobalSearchEnabledViewVISIBLEViewGONE = dealViewModelDealsGlobalSearchEnabled ? View.VISIBLE : View.GONE;
            }
        }
        // Mask 0x1200 covers a new member-code model and a full refresh. A null model leaves the
        // flag false, so the banner is hidden.
        if ((dirtyFlags & 0x1200L) != 0) {

                if (dealsMemberUiModel != null) {
                    // read dealsMemberUiModel.showDealsMemberCode
                    dealsMemberUiModelShowDealsMemberCode = dealsMemberUiModel.getShowDealsMemberCode();
                }
            if ((dirtyFlags & 0x1200L) != 0) {
                if(dealsMemberUiModelShowDealsMemberCode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
            dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE = dealsMemberUiModelShowDealsMemberCode ? View.VISIBLE : View.GONE;
        }
        // When no main view model is set, the value stays null and the parsed count is whatever
        // parseCartCount returns for null.
        if ((dirtyFlags & 0x1012L) != 0) {

                // cart counts above 99 are shown as "99+"
                if(mainviewmodelCartCountLiveDataValueGreaterThan99) {
                    mainviewmodelCartCountText = "99+";
                }
                else {
                    mainviewmodelCartCountText = mainviewmodelCartCountLiveDataValue;
                }
        }
        // The FAB visibility and the store-map button's bottom margin follow the same boolean. For
        // example, true shows the FAB and gives the map button margin_8, while false hides it and
        // uses margin_64.
        if ((dirtyFlags & 0x1009L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clippedDealsFab, dealViewModelIsClippedDealFabEnabledGet);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBottomMargin(this.navigateToStoreMap, clippedDealFabEnabledMargin8Margin64);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The FAB label is set only on a full refresh and is formatted with the number 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clippedDealsFab, java.lang.String.format(clippedDealsFab.getResources().getString(com.dornerel.mcommerce.android.R.string.clipped_deals_fab_text), java.lang.Integer.valueOf(0)));
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // The banner include's root visibility and its model are updated together from the
            // same mask.
            this.dealsMemberBannerLayout.getRoot().setVisibility(dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE);
            this.dealsMemberBannerLayout.setDealsMemberUiModel(dealsMemberUiModel);
        }
        // Any listener change, or a full refresh, forwards the same listener to all three included
        // layouts.
        if ((dirtyFlags & 0x1100L) != 0) {

            this.dealsMemberBannerLayout.setListener(listener);
            this.svGlobalInclude.setItemClickListener(listener);
            this.svLocalSearch.setListener(listener);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // The content description is set only when the build SDK level is at least 4; the
            // global search include receives the text either way.
            if (getBuildSdkInt() >= 4) {
                this.imgCart.setContentDescription(counterContentDescription);
            }
            this.svGlobalInclude.setCounterContentDescription(counterContentDescription);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // The two search includes get opposite visibilities, so exactly one of them is shown.
            // For example, global search enabled shows svGlobalInclude and hides svLocalSearch.
            this.svGlobalInclude.getRoot().setVisibility(dealsGlobalSearchEnabledViewVISIBLEViewGONE);
            this.svLocalSearch.getRoot().setVisibility(dealsGlobalSearchEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            // Only the global search include receives the main view model.
            this.svGlobalInclude.setViewmodel(mainviewmodel);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.svLocalSearch.setData(searchData);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            // This uses the text chosen in the 0x1012 block, so it is either "99+" or the raw
            // LiveData value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, mainviewmodelCartCountText);
        }
        // Included bindings are flushed after the parent has handed them their variables, so they
        // render the new values in the same pass.
        executeBindingsOn(svLocalSearch);
        executeBindingsOn(svGlobalInclude);
        executeBindingsOn(dealsMemberBannerLayout);
    }
    /* flag mapping
        flag 0 (0x1L): dealViewModel.isClippedDealFabEnabled
        flag 1 (0x2L): mainviewmodel
        flag 2 (0x4L): svGlobalInclude
        flag 3 (0x8L): dealViewModel
        flag 4 (0x10L): mainviewmodel.cartCountLiveData
        flag 5 (0x20L): dealsMemberBannerLayout
        flag 6 (0x40L): changeStoreViewModel
        flag 7 (0x80L): svLocalSearch
        flag 8 (0x100L): listener
        flag 9 (0x200L): dealsMemberUiModel
        flag 10 (0x400L): counterContentDescription
        flag 11 (0x800L): searchData
        flag 12 (0x1000L): null
        flag 13 (0x2000L): dealViewModel.isDealsGlobalSearchEnabled() visibility
        flag 14 (0x4000L): dealViewModel.isDealsGlobalSearchEnabled() visibility
        flag 15 (0x8000L): dealsMemberUiModel.showDealsMemberCode?View.VISIBLE:View.GONE
        flag 16 (0x10000L): dealsMemberUiModel.showDealsMemberCode?View.VISIBLE:View.GONE
        flag 17 (0x20000L): Integer.valueOf(mainviewmodel.cartCountLiveData.getValue())>99?"99+":mainviewmodel.cartCountLiveData.getValue()
        flag 18 (0x40000L): Integer.valueOf(mainviewmodel.cartCountLiveData.getValue())>99?"99+":mainviewmodel.cartCountLiveData.getValue()
        flag 19 (0x80000L): dealViewModel.isDealsGlobalSearchEnabled() visibility
        flag 20 (0x100000L): dealViewModel.isDealsGlobalSearchEnabled() visibility
        flag 21 (0x200000L): dealViewModel.isClippedDealFabEnabled.get()?dimen.margin_8:dimen.margin_64
        flag 22 (0x400000L): dealViewModel.isClippedDealFabEnabled.get()?dimen.margin_8:dimen.margin_64
    flag mapping end*/
}
