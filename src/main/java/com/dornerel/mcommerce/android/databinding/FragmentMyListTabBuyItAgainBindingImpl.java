/*
 * Binds a layout holding a product list, a category list, a refine label and two included layouts
 * (a quick basket banner and an empty state) to several view models, batching updates through one
 * dirty bitmask. Setters and the onChange helpers only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes that mask and clears it under the object lock, reads the
 * view model's ObservableBoolean and LiveData values, and re-registers observers on them. It then
 * applies visibility, margins, the product adapter and the refine click listener to the views. The
 * two included bindings are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class FragmentMyListTabBuyItAgainBindingImpl extends FragmentMyListTabBuyItAgainBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Each bit marks one changed input: 0x1 show-zero-items flag, 0x2 banner binding, 0x4
     * show-refine flag, 0x8 empty-state binding, 0x10 quick basket view model, 0x20 facets
     * LiveData, 0x40 show-empty-state flag, 0x80 main activity view model, 0x100 purchase history
     * LiveData, 0x200 BIA view model, 0x400 my list view model, 0x800 similar-product listener,
     * 0x1000 property 1600 of the quick basket view model, and 0x2000 a full rebind. Starting at
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2000; after
     * construction every access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Single click callback, built with source id 1, that routes taps back to
     * _internalCallbackOnClick; it is attached to the refine label only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Container of the empty-state include; its top margin follows the feature flag read in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    
    static {
        // The view at index 3 holds the banner include, whose binding lands in slot 10; the view
        // at index 9 holds the empty-state include, whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, new String[]{"quick_basket_banner_layout"}, new int[]{10}, new int[]{R.layout.quick_basket_banner_layout});
        sIncludes.setIncludes(9, new String[]{"buy_it_again_empty_state_layout"}, new int[]{11}, new int[]{R.layout.buy_it_again_empty_state_layout});
        // Views located by resource id fill slots 12 to 15, which together with slots 0 to 11
        // gives the 16 entries mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 12);
        sViewsWithIds.put(R.id.grid_product_card_compose_view, 13);
        sViewsWithIds.put(R.id.bottom_barrier, 14);
        sViewsWithIds.put(R.id.tv_aisle_name, 15);
    }

    public FragmentMyListTabBuyItAgainBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Walks the inflated tree once and gathers the views and included bindings into an array
        // indexed as in the static tables, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMyListTabBuyItAgainBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // The 11 is the number of observable slots (0 to 10) used by updateRegistration and
        // dispatched in onFieldChange; the array entries are cast in the order the superclass
        // constructor expects, so these indices must match the static tables.
        super(bindingComponent, root, 11
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[7]
                , (com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) bindings[11]
                , (androidx.compose.ui.platform.ComposeView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );
        // Tags used to locate bound views are reset to null once the views are mapped; setRootTag
        // below then ties this binding to the root view.
        this.biaHeaderContent.setTag(null);
        this.buyItAgainContainer.setTag(null);
        this.dividerLine.setTag(null);
        // Makes the included empty-state binding a child of this one; the banner include is
        // attached the same way below.
        setContainedBinding(this.emptyStateLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nestedScrollView.setTag(null);
        setContainedBinding(this.quickBasketBanner);
        this.rvBiaProductlist.setTag(null);
        this.rvCategories.setTag(null);
        this.tvCategoryRefine.setTag(null);
        this.tvNoItemsFound.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Requests the first full bind; all values are applied in executeBindings, not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 is part of every mask tested in executeBindings,
                // so this single bit reruns every section, including the feature-flag section that
                // nothing else triggers.
                mDirtyFlags = 0x2000L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        quickBasketBanner.invalidateAll();
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask is non-zero or either included binding still has something
        // to bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quickBasketBanner.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the generated BR ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids map to the five typed setters; any other id changes nothing and returns false,
        // so the caller learns the variable does not belong to this layout.
        boolean variableSet = true;
        if (120 == variableId) {
            setBiaSimilarProductListener((com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener) variable);
        }
        else if (1297 == variableId) {
            setQuickBasketViewmodel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) variable);
        }
        else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener) {
        // The listener is not observable, so no registration is made; bit 0x800 makes the next
        // pass hand it to the product adapter.
        this.mBiaSimilarProductListener = biaSimilarProductListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setQuickBasketViewmodel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewmodel) {
        // Slot 4 moves the property observer from the previous view model to this one, and a null
        // argument just drops it; bit 0x10 then reruns the banner-visibility section.
        updateRegistration(4, quickBasketViewmodel);
        this.mQuickBasketViewmodel = quickBasketViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1297);
        super.requestRebind();
    }
    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel) {
        // This view model only feeds the product adapter call, whose mask 0x2f80 contains bit
        // 0x80.
        updateRegistration(7, mainActivityViewModel);
        this.mMainActivityViewModel = mainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewmodel) {
        // Bit 0x200 appears in every view-model-derived mask (0x2201, 0x2220, 0x2240, 0x2204,
        // 0x2f80), so replacing the view model re-reads and re-registers all of its observables.
        updateRegistration(9, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel) {
        // Like the main activity view model, this one only reaches the product adapter call.
        updateRegistration(10, myListViewModel);
        this.mMyListViewModel = myListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        quickBasketBanner.setLifecycleOwner(lifecycleOwner);
        emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; each
        // helper sets the matching dirty bit and returns true so a rebind is scheduled, while
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowZeroItemsLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeQuickBasketBanner((com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelShowRefine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEmptyStateLayout((com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) object, fieldId);
            case 4 :
                return onChangeQuickBasketViewmodel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 5 :
                return onChangeViewmodelBuyItAgainFacetsLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.Dept>>) object, fieldId);
            case 6 :
                return onChangeViewmodelShowEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 8 :
                return onChangeViewmodelPurchaseHistoryItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 9 :
                return onChangeViewmodel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) object, fieldId);
            case 10 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowZeroItemsLabel(androidx.databinding.ObservableBoolean ViewmodelShowZeroItemsLabel, int fieldId) {
        // Field id 0 signals a change of the whole object, as ObservableBoolean.set reports; any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketBanner(com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding QuickBasketBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRefine(androidx.databinding.ObservableBoolean ViewmodelShowRefine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateLayout(com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding EmptyStateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Apart from a whole-object change, property id 1600 sets its own bit 0x1000, which only the
     * banner mask 0x3010 contains, so it re-reads showQuickBasketBanner without touching the other
     * sections.
     */
    private boolean onChangeQuickBasketViewmodel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1600) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBuyItAgainFacetsLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.Dept>> ViewmodelBuyItAgainFacetsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowEmptyState(androidx.databinding.ObservableBoolean ViewmodelShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPurchaseHistoryItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewmodelPurchaseHistoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means changes arriving during this pass set fresh
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so the whole pass works on one consistent set even if a
        // setter runs meanwhile.
        com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener = mBiaSimilarProductListener;
        com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewmodel = mQuickBasketViewmodel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewmodel = mViewmodel;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;

        androidx.databinding.ObservableBoolean viewmodelShowZeroItemsLabel = null;
        boolean viewmodelShowZeroItemsLabelGet = false;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.Dept>> viewmodelBuyItAgainFacetsLiveData = null;
        boolean viewmodelBuyItAgainFacetsLiveDataEmpty = false;
        int rvCategoriesVisibility = 0;
        androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> viewmodelPurchaseHistoryItems = null;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> viewmodelPurchaseHistoryItemsGetValue = null;
        androidx.databinding.ObservableBoolean viewmodelShowEmptyState = null;
        boolean viewmodelShowEmptyStateGet = false;
        float mboundView9TopMargin = 0.0f;
        androidx.databinding.ObservableBoolean viewmodelShowRefine = null;
        boolean viewmodelShowRefineGet = false;
        int quickBasketBannerVisibility = 0;

        // The outer mask 0x2fe5 covers every view-model-derived section; it leaves out the child
        // bits 0x2 and 0x8 and the quick-basket bits 0x10 and 0x1000, handled further down.
        if ((dirtyFlags & 0x2fe5L) != 0) {


            if ((dirtyFlags & 0x2201L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showZeroItemsLabel
                        viewmodelShowZeroItemsLabel = viewmodel.getShowZeroItemsLabel();
                    }
                    // Registering even a null value keeps slot 0 on the current view model's
                    // observable; with no view model the slot is cleared and the flag stays false.
                    updateRegistration(0, viewmodelShowZeroItemsLabel);


                    if (viewmodelShowZeroItemsLabel != null) {
                        // read viewmodel.showZeroItemsLabel.get()
                        viewmodelShowZeroItemsLabelGet = viewmodelShowZeroItemsLabel.get();
                    }
            }
            if ((dirtyFlags & 0x2220L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.buyItAgainFacetsLiveData
                        viewmodelBuyItAgainFacetsLiveData = viewmodel.getBuyItAgainFacetsLiveData();
                    }
                    // LiveData in slot 5 is observed with the lifecycle owner, so value changes
                    // set bit 0x20.
                    updateLiveDataRegistration(5, viewmodelBuyItAgainFacetsLiveData);


                    // A null view model, null LiveData or null list all leave the empty flag
                    // false, so the category list stays VISIBLE; only a non-null empty list gives
                    // GONE. Example: value [] gives GONE, value null gives VISIBLE.
                    if (viewmodelBuyItAgainFacetsLiveData != null) {
                        // read viewmodel.buyItAgainFacetsLiveData.getValue()
                        java.util.List<com.gg.uma.feature.mylist.model.Dept> viewmodelBuyItAgainFacetsLiveDataGetValue = viewmodelBuyItAgainFacetsLiveData.getValue();


                        // read viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty()
                        viewmodelBuyItAgainFacetsLiveDataEmpty = viewmodelBuyItAgainFacetsLiveDataGetValue != null ? viewmodelBuyItAgainFacetsLiveDataGetValue.isEmpty() : false;
                    }
                if((dirtyFlags & 0x2220L) != 0) {
                    if(viewmodelBuyItAgainFacetsLiveDataEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    rvCategoriesVisibility = viewmodelBuyItAgainFacetsLiveDataEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Section reruns on a new view model, a change of its showEmptyState flag (0x40) or a
            // full rebind.
            if ((dirtyFlags & 0x2240L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.showEmptyState
                        viewmodelShowEmptyState = viewmodel.getShowEmptyState();
                    }
                    updateRegistration(6, viewmodelShowEmptyState);


                    if (viewmodelShowEmptyState != null) {
                        // read viewmodel.showEmptyState.get()
                        viewmodelShowEmptyStateGet = viewmodelShowEmptyState.get();
                    }
            }
            if ((dirtyFlags & 0x2204L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.showRefine
                        viewmodelShowRefine = viewmodel.getShowRefine();
                    }
                    updateRegistration(2, viewmodelShowRefine);


                    if (viewmodelShowRefine != null) {
                        // read viewmodel.showRefine.get()
                        viewmodelShowRefineGet = viewmodelShowRefine.get();
                    }
            }
            // Reruns when any input of the adapter call changes: listener, either view model, the
            // main activity view model or the item LiveData, which is re-registered in slot 8.
            if ((dirtyFlags & 0x2f80L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.purchaseHistoryItems
                        viewmodelPurchaseHistoryItems = viewmodel.getPurchaseHistoryItems();
                    }
                    updateLiveDataRegistration(8, viewmodelPurchaseHistoryItems);


                    // The current list value is read only when the view model or its item LiveData
                    // changed (0x2300).
                    if ((dirtyFlags & 0x2300L) != 0) {

                            if (viewmodelPurchaseHistoryItems != null) {
                                // read viewmodel.purchaseHistoryItems.getValue()
                                viewmodelPurchaseHistoryItemsGetValue = viewmodelPurchaseHistoryItems.getValue();
                            }
                    }
            }
        }
        // The feature flag is read only on a full rebind, so a change of the flag takes effect
        // after the next invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {

            // read UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()
            boolean multiListFoundationWorkEnabled = UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled();
            if(multiListFoundationWorkEnabled) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            if(UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()) {
                dirtyFlags |= 0xa00000L;
            }
            else {
                dirtyFlags |= 0x500000L;
            }

            // read UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled() ? @dimen/margin_50 : @dimen/margin_0
            Resources mboundView9Resources = this.mboundView9.getResources();
            // Example: with the flag on, the empty-state container gets margin_50 at the top,
            // resolved to pixels by getDimension; otherwise margin_0.
            mboundView9TopMargin = multiListFoundationWorkEnabled
                    ? mboundView9Resources.getDimension(R.dimen.margin_50)
                    : mboundView9Resources.getDimension(R.dimen.margin_0);
        }

        // Mask 0x3010 covers a new quick basket view model, its property 1600, or a full rebind; a
        // null view model counts as not showing, so the banner becomes GONE.
        if ((dirtyFlags & 0x3010L) != 0) {

                boolean quickBasketViewmodelShowQuickBasketBanner = false;
                if (quickBasketViewmodel != null) {
                    // read quickBasketViewmodel.showQuickBasketBanner
                    quickBasketViewmodelShowQuickBasketBanner = quickBasketViewmodel.getShowQuickBasketBanner();
                }
                if(quickBasketViewmodelShowQuickBasketBanner) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }

                // read quickBasketViewmodel.showQuickBasketBanner ? View.VISIBLE : View.GONE
                quickBasketBannerVisibility = quickBasketViewmodelShowQuickBasketBanner
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
        }

        // Runs only on a full rebind: header visibility and both margins follow the flag, and the
        // refine label gets the click callback, set through the instrumentation wrapper, plus
        // addButtonAnnouncement with true.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.biaHeaderContent.setVisibility(UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
            CustomBindingAdapters.setTopMargin(this.mboundView9, mboundView9TopMargin);
            Resources nestedScrollViewResources = this.nestedScrollView.getResources();
            // With the flag on the scroll view gets margin_40 at the bottom, otherwise margin_0.
            CustomBindingAdapters.setBottomMargin(this.nestedScrollView, UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()
                    ? nestedScrollViewResources.getDimension(R.dimen.margin_40)
                    : nestedScrollViewResources.getDimension(R.dimen.margin_0));
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvCategoryRefine, mCallback22);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCategoryRefine, true);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.dividerLine, viewmodelShowZeroItemsLabelGet);
            CustomBindingAdaptersKt.setVisibility(this.tvNoItemsFound, viewmodelShowZeroItemsLabelGet);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

            // Passed to the included binding as a variable; it is applied when that binding
            // executes at the end of this method.
            this.emptyStateLayout.setIsVisible(viewmodelShowEmptyStateGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Banner visibility is applied to the included binding's root view directly rather
            // than through a variable.
            this.quickBasketBanner.getRoot().setVisibility(quickBasketBannerVisibility);
        }
        if ((dirtyFlags & 0x2f80L) != 0) {

            // The adapter receives the LiveData itself rather than its current value, along with
            // the listener, true, and all three view models.
            DataBindingAdapter.setButItAgainProductsAdapterToRecyclerView(this.rvBiaProductlist, viewmodelPurchaseHistoryItems, mainActivityViewModel, biaSimilarProductListener, true, viewmodel, myListViewModel);
        }
        if ((dirtyFlags & 0x2220L) != 0) {

            this.rvCategories.setVisibility(rvCategoriesVisibility);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.tvCategoryRefine, viewmodelShowRefineGet);
        }
        // Children execute last so they see the variables and visibility set above in the same
        // pass.
        executeBindingsOn(quickBasketBanner);
        executeBindingsOn(emptyStateLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The null check and the call use the same local reference; with no view model the tap
        // does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.refineClickNavigation();
        }
    }
}
