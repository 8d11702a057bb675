/*
 * Keeps the clipped-deals screen's views in step with a fragment, a main view model, a
 * clipped-deals view model and a few plain values. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. Observed objects registered in local slots 0–4 report their
 * changes through onFieldChange, which ORs in further bits. executeBindings takes and clears the
 * flags under the lock, reads only the inputs whose bits are set, and pushes the results into the
 * views. invalidateAll sets bit 0x2000, which every mask in executeBindings contains, so the first
 * pass after construction refreshes every bound view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

/**
 * Concrete binding for the clipped-deals layout that fills in the view fields and variables
 * declared by FragmentClippedDealsBinding.
 */
public class FragmentClippedDealsBindingImpl extends FragmentClippedDealsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot (8–16) in the bindings array, so mapBindings can place
        // views that have an id but no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_clipped_deals_title, 8);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.swipe_refresh_deals_list, 9);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_clipped_deals, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.layout_no_clipped_deals, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_clipped_deals_emoji, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.btn_clipped_deals_explore, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.layout_no_clipped_deals_new, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_clipped_deals_emoji_new, 15);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.btn_clipped_deals_explore_new, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private Function0Impl mResetFocusPositionFunction;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentClippedDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 17-element array (slots 0–16), using the tags and
        // sViewsWithIds to decide which view goes in which slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentClippedDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the base class is the number of observer slots; it matches ids 0–4 used
        // by updateRegistration and updateLiveDataRegistration below. Each view is cast to its
        // declared type by its slot index.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            );
        // Clears the layout tags that mapBindings used to locate the expression-bound views, now
        // that each of them is held in a field.
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressSpinner.setTag(null);
        this.rvClippedDeals.setTag(null);
        this.toolbarClippedDeals.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvClippedDealsExpandedCollapsed.setTag(null);
        this.umaProgressDialog.setTag(null);
        // Links the root view to this binding so it can later be found from the view.
        setRootTag(root);
        // Schedules the first full pass; without it, views would keep their layout defaults until
        // some input changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2000 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings on the base class's rebind path instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only an observed change is pending, because onFieldChange writes the
            // same field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a numeric variable id to the typed setter. Unknown ids leave everything
        // unchanged and return false. A value of the wrong type fails at the cast.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.wallet.ui.ClippedDealsFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1633 == variableId) {
            setShowToolbar((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is read only by the recycler adapter call, whose mask 0x2033 includes 0x20.
     */
    public void setFragment(@Nullable com.gg.uma.feature.wallet.ui.ClippedDealsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registering slot 0 first moves the observer from any previous main view model to this
        // one, so only its changes reach onFieldChange case 0.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only the toolbar visibility branch.
     */
    public void setShowToolbar(@Nullable java.lang.Boolean ShowToolbar) {
        this.mShowToolbar = ShowToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1633);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Bit 0x100 drives only the cart icon's content description (mask 0x2100).
     */
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel) {
        // Slot 4 observes the view model itself; its LiveData fields are registered separately in
        // slots 1 and 2 during executeBindings.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observer slot. A true result makes the base class schedule a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelClippedDealsListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeViewmodelHideProgressLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, so it sets the same bit as setMainViewModel.
        // Field 184 sets 0x200, which only the cart icon branch (mask 0x2201) reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelClippedDealsListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelClippedDealsListLiveData, int fieldId) {
        // Only a new value (fieldId 0) counts; the bit reruns the recycler adapter branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHideProgressLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHideProgressLiveData, int fieldId) {
        // Bit 0x4 is read only by the progress-dialog visibility branch (mask 0x2014).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // Bit 0x8 reruns the cart-count read and its text (mask 0x2009).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel, int fieldId) {
        // A whole-object change (0x10) refreshes every view-model-derived view. Field 260
        // refreshes only the expand/collapse visibility, 575 only its text and description, and
        // 261 only the spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works with one consistent set of
        // inputs.
        com.gg.uma.feature.wallet.ui.ClippedDealsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelClippedDealsListLiveData = null;
        java.lang.Boolean showToolbar = mShowToolbar;
        android.text.Spanned tvClippedDealsExpandedCollapsedAndroidStringClippedDealCollapseMViewmodelIsExpandStateTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealExpandMViewmodelIsExpandState = null;
        java.lang.String counterContentDescription = mCounterContentDescription;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHideProgressLiveData = null;
        int viewmodelGetClippedDealsLoadingStateProgressSpinnerAndroidVISIBLEProgressSpinnerAndroidGONE = 0;
        java.lang.String cartCountContentInt99C99 = null;
        java.util.List<BaseUiModel> viewmodelClippedDealsListLiveDataValue = null;
        com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        int viewmodelIsClippedDealsExpandCollapseVisibleViewTvClippedDealsExpandedCollapsedVISIBLEViewTvClippedDealsExpandedCollapsedGONE = 0;
        boolean cartCountContentInt99 = false;
        java.lang.String mainViewModelCartCountLiveDataValue = null;
        java.lang.String viewmodelIsExpandStateTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealCollapseAllButtonTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealExpandAllButton = null;
        int viewmodelPositionToFocus = 0;
        int cartIcon = 0;
        boolean showToolbarObservableFieldForBooleanTrueFalse = false;
        boolean showToolbarJavaLangObjectNullTrueShowToolbar = false;
        boolean notViewmodelHideProgressLiveDataGetValue = false;
        Function0Impl viewmodelResetFocusPositionFunction = null;

        // This outer gate guards the main view model reads. The inner masks narrow it to the cart
        // icon and cart count.
        if ((dirtyFlags & 0x223bL) != 0) {
            if ((dirtyFlags & 0x2201L) != 0 && mainViewModel != null) {
                // read mainViewModel.cartIcon
                cartIcon = mainViewModel.getCartIcon();
            }
            // 0x2009 covers a new main view model (0x1) and a new cart-count value (0x8).
            if ((dirtyFlags & 0x2009L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Re-registering on each pass keeps slot 3 on the current LiveData. Passing null
                // when there is no main view model drops the old observer.
                updateLiveDataRegistration(3, mainViewModelCartCountLiveData);

                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataValue = mainViewModelCartCountLiveData.getValue();
                }
                // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue()) > 99
                cartCountContentInt99 = DataBindingAdapter.parseCartCount(mainViewModelCartCountLiveDataValue) > 99;
                if (cartCountContentInt99) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x2040L) != 0) {
                // read showToolbar == null
                showToolbarObservableFieldForBooleanTrueFalse = (showToolbar) == (null);
            if((dirtyFlags & 0x2040L) != 0) {
                if(showToolbarObservableFieldForBooleanTrueFalse) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // This outer gate guards every read from the clipped-deals view model; each inner mask
        // pairs 0x10 with the bits of its own inputs.
        if ((dirtyFlags & 0x3c37L) != 0) {
            // With no view model the flag stays false, so the expand/collapse text view is GONE.
            if ((dirtyFlags & 0x2410L) != 0) {
                boolean viewmodelIsClippedDealsExpandCollapseVisible = false;
                if (viewmodel != null) {
                    // read viewmodel.isClippedDealsExpandCollapseVisible
                    viewmodelIsClippedDealsExpandCollapseVisible = viewmodel.isClippedDealsExpandCollapseVisible();
                }
                if (viewmodelIsClippedDealsExpandCollapseVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                viewmodelIsClippedDealsExpandCollapseVisibleViewTvClippedDealsExpandedCollapsedVISIBLEViewTvClippedDealsExpandedCollapsedGONE = ((viewmodelIsClippedDealsExpandCollapseVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2033 joins every input of the recycler adapter call: main view model, list
            // LiveData, view model and fragment. Without a view model the list stays null, the
            // focus position 0 and the callback null.
            if ((dirtyFlags & 0x2033L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.clippedDealsListLiveData
                    viewmodelClippedDealsListLiveData = viewmodel.getClippedDealsListLiveData();
                    // read viewmodel.positionToFocus
                    viewmodelPositionToFocus = viewmodel.getPositionToFocus();
                    // the callback wrapper is reused and only rebound to the current view model
                    if (mResetFocusPositionFunction == null) {
                        mResetFocusPositionFunction = new Function0Impl();
                    }
                    // setValue returns the same cached wrapper, now pointing at this view model.
                    // The adapter can call it to run resetFocusPosition.
                    viewmodelResetFocusPositionFunction = mResetFocusPositionFunction.setValue(viewmodel);
                }
                // Slot 1 follows the current list LiveData, so each new list sets bit 0x2 and
                // reruns the adapter branch.
                updateLiveDataRegistration(1, viewmodelClippedDealsListLiveData);

                if ((dirtyFlags & 0x2012L) != 0 && viewmodelClippedDealsListLiveData != null) {
                    // read viewmodel.clippedDealsListLiveData.getValue()
                    viewmodelClippedDealsListLiveDataValue = viewmodelClippedDealsListLiveData.getValue();
                }
            }
            // 0x3010 covers a new view model and field 261. The spinner is VISIBLE only while
            // getClippedDealsLoadingState() is true.
            if ((dirtyFlags & 0x3010L) != 0) {
                boolean viewmodelClippedDealsLoadingState = false;
                if (viewmodel != null) {
                    // read viewmodel.clippedDealsLoadingState()
                    viewmodelClippedDealsLoadingState = viewmodel.getClippedDealsLoadingState();
                }
                if (viewmodelClippedDealsLoadingState) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                viewmodelGetClippedDealsLoadingStateProgressSpinnerAndroidVISIBLEProgressSpinnerAndroidGONE = ((viewmodelClippedDealsLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One boolean picks both the visible text and the spoken description: the collapse
            // strings when expanded and the expand strings otherwise, so the two always agree.
            if ((dirtyFlags & 0x2810L) != 0) {
                boolean viewmodelIsExpandState = false;
                if (viewmodel != null) {
                    // read viewmodel.isExpandState()
                    viewmodelIsExpandState = viewmodel.isExpandState();
                }
                if (viewmodelIsExpandState) {
                        dirtyFlags |= 0x2020000L;
                }
                else {
                        dirtyFlags |= 0x1010000L;
                }
                java.lang.String expandCollapseText = ((viewmodelIsExpandState) ? (this.tvClippedDealsExpandedCollapsed.getResources().getString(com.dornerel.mcommerce.android.R.string.clipped_deal_collapse)) : (this.tvClippedDealsExpandedCollapsed.getResources().getString(com.dornerel.mcommerce.android.R.string.clipped_deal_expand)));
                viewmodelIsExpandStateTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealCollapseAllButtonTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealExpandAllButton = this.tvClippedDealsExpandedCollapsed.getResources().getString((viewmodelIsExpandState) ? (com.dornerel.mcommerce.android.R.string.clipped_deal_collapse_all_button) : (com.dornerel.mcommerce.android.R.string.clipped_deal_expand_all_button));
                // Html.fromHtml renders any markup in the chosen string resource as styled spans.
                tvClippedDealsExpandedCollapsedAndroidStringClippedDealCollapseMViewmodelIsExpandStateTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealExpandMViewmodelIsExpandState = Html.fromHtml(expandCollapseText);
            }
            // 0x2014 covers a new view model and a new hide-progress value, and slot 2 is
            // re-registered to the current LiveData.
            if ((dirtyFlags & 0x2014L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.hideProgressLiveData
                    viewmodelHideProgressLiveData = viewmodel.getHideProgressLiveData();
                }
                updateLiveDataRegistration(2, viewmodelHideProgressLiveData);

                // read viewmodel.hideProgressLiveData.getValue()
                java.lang.Boolean viewmodelHideProgressLiveDataGetValue = ((viewmodelHideProgressLiveData != null) ? (viewmodelHideProgressLiveData.getValue()) : (null));
                // read !viewmodel.hideProgressLiveData.getValue()
                notViewmodelHideProgressLiveDataGetValue = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(viewmodelHideProgressLiveDataGetValue)));
            }
        }

        // Uses the flag computed above: "99+" above 99, otherwise the raw count string, which may
        // be null.
        if ((dirtyFlags & 0x2009L) != 0) {
            // a cart count above 99 is shown as "99+"
            cartCountContentInt99C99 = ((cartCountContentInt99) ? ("99+") : (mainViewModelCartCountLiveDataValue));
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // read showToolbar == null ? true : showToolbar
            showToolbarJavaLangObjectNullTrueShowToolbar = ((showToolbarObservableFieldForBooleanTrueFalse) ? (true) : (showToolbar.booleanValue()));
        }

        // The content description is applied only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x2100L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {

                this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // Reloads the cart icon when the main view model or its field 184 changes.
            CustomBindingAdaptersKt.loadImage(this.ivCart, cartIcon);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.progressSpinner.setVisibility(viewmodelGetClippedDealsLoadingStateProgressSpinnerAndroidVISIBLEProgressSpinnerAndroidGONE);
        }
        if ((dirtyFlags & 0x2033L) != 0) {
            // The adapter receives the LiveData itself rather than its value, together with both
            // view models, the fragment, the focus position and the reset callback.
            DataBindingAdapter.setClippedDealsAdapterToRecyclerView(this.rvClippedDeals, viewmodelClippedDealsListLiveData, viewmodel, mainViewModel, fragment, viewmodelPositionToFocus, viewmodelResetFocusPositionFunction);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // Receives true when showToolbar is null or true.
            CustomBindingAdaptersKt.setVisibility(this.toolbarClippedDeals, showToolbarJavaLangObjectNullTrueShowToolbar);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.tvCartCount, cartCountContentInt99C99);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            this.tvClippedDealsExpandedCollapsed.setVisibility(viewmodelIsClippedDealsExpandCollapseVisibleViewTvClippedDealsExpandedCollapsedVISIBLEViewTvClippedDealsExpandedCollapsedGONE);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            // The description is set on the same SDK-level condition as the cart icon's.
            TextViewBindingAdapter.setText(this.tvClippedDealsExpandedCollapsed, tvClippedDealsExpandedCollapsedAndroidStringClippedDealCollapseMViewmodelIsExpandStateTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealExpandMViewmodelIsExpandState);
            // api target 4
            if (getBuildSdkInt() >= 4) {

                this.tvClippedDealsExpandedCollapsed.setContentDescription(viewmodelIsExpandStateTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealCollapseAllButtonTvClippedDealsExpandedCollapsedResourcesGetStringRIdClippedDealExpandAllButton);
            }
        }
        if ((dirtyFlags & 0x2014L) != 0) {
            // Passes the negated hide flag, so the dialog shows unless the hide-progress LiveData
            // holds true.
            DataBindingAdapter.isVisible(this.umaProgressDialog, notViewmodelHideProgressLiveDataGetValue);
        }
    }

    /**
     * Kotlin () -> Unit callback that forwards invoke to resetFocusPosition on the stored view
     * model and returns null as its Unit result. setValue returns null when given a null view
     * model, so callers can pass no callback at all.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel value;
        public Function0Impl setValue(com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            value.resetFocusPosition();
            return null;
        }
    }
}
