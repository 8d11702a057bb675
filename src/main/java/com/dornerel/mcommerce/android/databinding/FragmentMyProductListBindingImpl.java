/*
 * Keeps the views of the my-product-list screen in step with a MyListViewModel, an OnClick
 * listener and a dozen included child bindings. Setters and change callbacks never touch views.
 * They only OR bits into mDirtyFlags under a lock and ask for a rebind. executeBindings then takes
 * and clears those bits, reads only the viewmodel getters whose bits are set, and applies
 * visibility, padding, margins, drawables and data to the views and child bindings. The static
 * tables must line up with the constructor's slot order. invalidateAll must run before the first
 * pass so every block executes once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

/**
 * Holds the view and child-binding references passed to the superclass, plus four container views
 * kept here as private fields.
 */
public class FragmentMyProductListBindingImpl extends FragmentMyProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 31 slots (indexes 0 to 30), and the same count is passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The two layouts included inside the view in slot 1 are bound into slots 13 and 14, which
        // the constructor casts to the search tool bar and search layout bindings.
        sIncludes.setIncludes(1, 
            new String[] {"product_list_search_tool_bar_layout", "product_list_search_layout"},
            new int[] {13, 14},
            new int[] {com.dornerel.mcommerce.android.R.layout.product_list_search_tool_bar_layout,
                com.dornerel.mcommerce.android.R.layout.product_list_search_layout});
        sIncludes.setIncludes(2, 
            new String[] {"layout_my_product_list_aggregate_tool_bar"},
            new int[] {15},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_my_product_list_aggregate_tool_bar});
        // The view in slot 3 holds two includes: the phase 2 aggregate tool bar goes into slot 16
        // and the dismissible banner into slot 17.
        sIncludes.setIncludes(3, 
            new String[] {"layout_my_product_list_aggregate_phase2_tool_bar", "layout_my_list_deals_dismissible_banner"},
            new int[] {16, 17},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_my_product_list_aggregate_phase2_tool_bar,
                com.dornerel.mcommerce.android.R.layout.layout_my_list_deals_dismissible_banner});
        // Slot numbers inside one include group need not be consecutive: here the filter layout
        // gets slot 18 and the empty tab gets slot 24.
        sIncludes.setIncludes(4, 
            new String[] {"product_list_filter_layout", "my_product_list_empty_tab"},
            new int[] {18, 24},
            new int[] {com.dornerel.mcommerce.android.R.layout.product_list_filter_layout,
                com.dornerel.mcommerce.android.R.layout.my_product_list_empty_tab});
        sIncludes.setIncludes(6, 
            new String[] {"layout_my_product_list_item_count"},
            new int[] {19},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_my_product_list_item_count});
        // The four banner layouts inside the container in slot 9 fill slots 20 to 23, in the order
        // their names are listed.
        sIncludes.setIncludes(9, 
            new String[] {"quick_basket_banner_layout", "clipped_deals_layout", "buy_it_again_layout", "weekly_ad_layout"},
            new int[] {20, 21, 22, 23},
            new int[] {com.dornerel.mcommerce.android.R.layout.quick_basket_banner_layout,
                com.dornerel.mcommerce.android.R.layout.clipped_deals_layout,
                com.dornerel.mcommerce.android.R.layout.buy_it_again_layout,
                com.dornerel.mcommerce.android.R.layout.weekly_ad_layout});
        // These views are found by resource id, not by binding tag, and fill slots 25 to 30; the
        // constructor does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 25);
        sViewsWithIds.put(R.id.swipe_refresh_my_list, 26);
        sViewsWithIds.put(R.id.progress_spinner, 27);
        sViewsWithIds.put(R.id.rv_my_product_list, 28);
        sViewsWithIds.put(R.id.uma_progress_dialog, 29);
        sViewsWithIds.put(R.id.fabAddItemNewListItem, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and fills the 31-slot array using the include and
     * id tables above.
     */
    public FragmentMyProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMyProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching cases 0 to 13 in onFieldChange; each cast
        // relies on its slot index matching the static tables, so changing a layout include means
        // changing both places.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding) bindings[22]
            , (com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding) bindings[21]
            , (com.dornerel.mcommerce.android.databinding.LayoutMyListDealsDismissibleBannerBinding) bindings[17]
            , (com.dornerel.mcommerce.android.databinding.MyProductListEmptyTabBinding) bindings[24]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[30]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregatePhase2ToolBarBinding) bindings[16]
            , (com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregateToolBarBinding) bindings[15]
            , (com.dornerel.mcommerce.android.databinding.LayoutMyProductListItemCountBinding) bindings[19]
            , (com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBinding) bindings[14]
            , (com.dornerel.mcommerce.android.databinding.ProductListSearchToolBarLayoutBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[27]
            , (com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) bindings[20]
            , (com.dornerel.mcommerce.android.databinding.ProductListFilterLayoutBinding) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[29]
            , (com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding) bindings[23]
            );
        // Views located through binding tags have the tag cleared once they are captured in a
        // field.
        this.aggregateTabPhase2ToolBarConstraint.setTag(null);
        this.aggregateTabToolBarConstraint.setTag(null);
        this.btnDeleteAll.setTag(null);
        // Links each included binding to this one so that a rebind request from the child is
        // routed through this binding.
        setContainedBinding(this.buyItAgainBanner);
        setContainedBinding(this.clippedDealsBanner);
        setContainedBinding(this.dismissibleBanner);
        setContainedBinding(this.emptyListLayout);
        this.flContainerGoogleAds.setTag(null);
        this.ivEmptyListIconItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nestedScrollView.setTag(null);
        setContainedBinding(this.productListAggregatePhase2ToolBar);
        setContainedBinding(this.productListAggregateToolBar);
        setContainedBinding(this.productListItemCount);
        setContainedBinding(this.productListSearch);
        setContainedBinding(this.productListSearchToolBar);
        this.productListSearchToolBarConstraint.setTag(null);
        setContainedBinding(this.quickBasketProductBanner);
        setContainedBinding(this.refineToolbar);
        this.rvInspireBuildList.setTag(null);
        this.scanOcrEntryBanner.setTag(null);
        setContainedBinding(this.weeklyAdBanner);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-invalidation bit is part of every mask in
                // executeBindings, so finer bits already set add nothing and are dropped.
                mDirtyFlags = 0x2000000L;
        }
        // Each child is also fully invalidated so it redraws all of its own bindings in the same
        // pass.
        productListSearchToolBar.invalidateAll();
        productListSearch.invalidateAll();
        productListAggregateToolBar.invalidateAll();
        productListAggregatePhase2ToolBar.invalidateAll();
        dismissibleBanner.invalidateAll();
        refineToolbar.invalidateAll();
        productListItemCount.invalidateAll();
        quickBasketProductBanner.invalidateAll();
        clippedDealsBanner.invalidateAll();
        buyItAgainBanner.invalidateAll();
        weeklyAdBanner.invalidateAll();
        emptyListLayout.invalidateAll();
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock every writer uses, so a bit set on another
            // thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order and the first one with pending work ends the check
        // early; false comes back only when this binding and all twelve children are clean.
        if (productListSearchToolBar.hasPendingBindings()) {
            return true;
        }
        if (productListSearch.hasPendingBindings()) {
            return true;
        }
        if (productListAggregateToolBar.hasPendingBindings()) {
            return true;
        }
        if (productListAggregatePhase2ToolBar.hasPendingBindings()) {
            return true;
        }
        if (dismissibleBanner.hasPendingBindings()) {
            return true;
        }
        if (refineToolbar.hasPendingBindings()) {
            return true;
        }
        if (productListItemCount.hasPendingBindings()) {
            return true;
        }
        if (quickBasketProductBanner.hasPendingBindings()) {
            return true;
        }
        if (clippedDealsBanner.hasPendingBindings()) {
            return true;
        }
        if (buyItAgainBanner.hasPendingBindings()) {
            return true;
        }
        if (weeklyAdBanner.hasPendingBindings()) {
            return true;
        }
        if (emptyListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and change nothing, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 905, 1864 and 1892 are the only ids handled, each sent to its typed setter; a value of
        // the wrong type fails at the cast.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1864 == variableId) {
            setUserPreferences((com.dornerel.mcommerce.android.preferences.UserPreferences) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4000 is tested only by the mask 0x2004000, so a new listener just re-passes it to
            // the dismissible banner and runs no viewmodel getter; 0x3ff2010 leaves this bit out.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setUserPreferences(@Nullable com.dornerel.mcommerce.android.preferences.UserPreferences UserPreferences) {
        // Only stores the value: no dirty bit, no notification and no rebind follow, and
        // executeBindings never reads it.
        this.mUserPreferences = UserPreferences;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Moves the observer on slot 13 from the old viewmodel to the new one before storing it,
        // so later property changes arrive as onFieldChange(13, ...); a null viewmodel just
        // removes the observer.
        updateRegistration(13, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2000 is in every viewmodel mask in executeBindings, so swapping the viewmodel
            // recomputes every value derived from it.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all twelve included bindings as well, so any LiveData they
        // observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        productListSearchToolBar.setLifecycleOwner(lifecycleOwner);
        productListSearch.setLifecycleOwner(lifecycleOwner);
        productListAggregateToolBar.setLifecycleOwner(lifecycleOwner);
        productListAggregatePhase2ToolBar.setLifecycleOwner(lifecycleOwner);
        dismissibleBanner.setLifecycleOwner(lifecycleOwner);
        refineToolbar.setLifecycleOwner(lifecycleOwner);
        productListItemCount.setLifecycleOwner(lifecycleOwner);
        quickBasketProductBanner.setLifecycleOwner(lifecycleOwner);
        clippedDealsBanner.setLifecycleOwner(lifecycleOwner);
        buyItAgainBanner.setLifecycleOwner(lifecycleOwner);
        weeklyAdBanner.setLifecycleOwner(lifecycleOwner);
        emptyListLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observable slot registered with updateRegistration. True means a dirty
        // bit was set and a rebind will follow. Slots outside 0 to 13 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeWeeklyAdBanner((com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProductListItemCount((com.dornerel.mcommerce.android.databinding.LayoutMyProductListItemCountBinding) object, fieldId);
            case 2 :
                return onChangeProductListSearchToolBar((com.dornerel.mcommerce.android.databinding.ProductListSearchToolBarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeProductListAggregateToolBar((com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregateToolBarBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelEmptyProductListVisibility((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProductListSearch((com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBinding) object, fieldId);
            case 6 :
                return onChangeDismissibleBanner((com.dornerel.mcommerce.android.databinding.LayoutMyListDealsDismissibleBannerBinding) object, fieldId);
            case 7 :
                return onChangeEmptyListLayout((com.dornerel.mcommerce.android.databinding.MyProductListEmptyTabBinding) object, fieldId);
            case 8 :
                return onChangeBuyItAgainBanner((com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding) object, fieldId);
            case 9 :
                return onChangeQuickBasketProductBanner((com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) object, fieldId);
            case 10 :
                return onChangeProductListAggregatePhase2ToolBar((com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregatePhase2ToolBarBinding) object, fieldId);
            case 11 :
                return onChangeRefineToolbar((com.dornerel.mcommerce.android.databinding.ProductListFilterLayoutBinding) object, fieldId);
            case 12 :
                return onChangeClippedDealsBanner((com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding) object, fieldId);
            case 13 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Included-binding slots react only to fieldId 0, each setting its own bit from 0x1 to 0x1000;
     * no mask in executeBindings tests these bits, so they only mark the binding as pending, and
     * the child itself is refreshed by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeWeeklyAdBanner(com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding WeeklyAdBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListItemCount(com.dornerel.mcommerce.android.databinding.LayoutMyProductListItemCountBinding ProductListItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListSearchToolBar(com.dornerel.mcommerce.android.databinding.ProductListSearchToolBarLayoutBinding ProductListSearchToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListAggregateToolBar(com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregateToolBarBinding ProductListAggregateToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the ObservableBoolean read from the viewmodel; its change sets 0x10, which runs
     * the empty-list block guarded by 0x2002010.
     */
    private boolean onChangeViewmodelEmptyProductListVisibility(ObservableBoolean ViewmodelEmptyProductListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListSearch(com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBinding ProductListSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDismissibleBanner(com.dornerel.mcommerce.android.databinding.LayoutMyListDealsDismissibleBannerBinding DismissibleBanner, int fieldId) {
        // 0x40 marks the dismissible banner child; as with the other child bits, it feeds no block
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyListLayout(com.dornerel.mcommerce.android.databinding.MyProductListEmptyTabBinding EmptyListLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuyItAgainBanner(com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding BuyItAgainBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketProductBanner(com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding QuickBasketProductBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListAggregatePhase2ToolBar(com.dornerel.mcommerce.android.databinding.LayoutMyProductListAggregatePhase2ToolBarBinding ProductListAggregatePhase2ToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The filter layout in slot 11 sets 0x800, bound under the name refineToolbar elsewhere in
     * this class.
     */
    private boolean onChangeRefineToolbar(com.dornerel.mcommerce.android.databinding.ProductListFilterLayoutBinding RefineToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClippedDealsBanner(com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding ClippedDealsBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets the same 0x2000 bit as a new viewmodel, refreshing everything; each other
     * listed field id sets one bit, and only the blocks whose masks hold that bit are recomputed.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1485) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1474) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1451) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 860) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1600) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1601) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 737) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 547) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 921) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // Field ids not listed are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so the whole pass works with one listener and one viewmodel
        // even if a setter runs at the same time.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        boolean viewmodelShowQuickBasketBanner = false;
        boolean viewmodelShowAggregateToolBar = false;
        boolean viewmodelItemSelectedForEmpty = false;
        float ivEmptyListIconItemPadding = 0;
        Drawable ivEmptyListIconItemDrawable = null;
        float ivEmptyListIconItemTopMargin = 0;
        float ivEmptyListIconItemBottomMargin = 0;
        ObservableBoolean viewmodelEmptyProductListVisibility = null;
        boolean viewmodelEmptyProductListVisibilityGet = false;
        boolean viewmodelEmptyProductListVisibilityGetNot = false;
        float mboundView6PaddingBottom = 0;
        float nestedScrollViewPaddingTop = 0;
        int emptyProductListVisibilityVisibleGone = 0;
        int emptyProductListVisibilityGoneVisible = 0;
        DismissibleBannerUiModel viewmodelShoppingListDismissibleBannerData = null;
        boolean viewmodelEnableWeeklyAdDwellUnit = false;
        int weeklyAdBannerVisibility = 0;
        boolean viewmodelHideBannerForEmptyPills = false;
        int hideBannerForEmptyPillsVisibility = 0;
        List viewmodelMProductBuildList = null;
        boolean viewmodelShouldShowShoppingListDismissibleBanner = false;
        boolean viewmodelShowQuickBasketBannerForEmptyItems = false;
        int quickBasketProductBannerVisibility = 0;
        boolean dismissibleBannerVisible = false;

        // 0x3ff2010 joins every viewmodel-related bit (0x10, 0x2000, 0x10000 to 0x1000000) and the
        // full-invalidation bit; the listener bit and child bits are left out, so changes to those
        // alone skip all getter calls.
        if ((dirtyFlags & 0x3ff2010L) != 0) {

            if ((dirtyFlags & 0x2302000L) != 0) {

                    // With a null viewmodel every flag keeps its false default, so the banners
                    // tied to these flags end up hidden.
                    if (viewmodel != null) {
                        // read viewmodel.showQuickBasketBanner
                        viewmodelShowQuickBasketBanner = viewmodel.getShowQuickBasketBanner();
                    }
                    // The bits at 0x40000000000 and above are ORed only into the local copy as
                    // branch markers; 0x80000000000, set when showQuickBasketBanner is true, later
                    // decides whether showQuickBasketBannerForEmptyItems is read at all.
                    if ((dirtyFlags & 0x2302000L) != 0) {
                            if (viewmodelShowQuickBasketBanner) {
                                    dirtyFlags |= 0x80000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000L;
                            }
                    }
            }
            if ((dirtyFlags & 0x2032000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showAggregateToolBar
                        viewmodelShowAggregateToolBar = viewmodel.getShowAggregateToolBar();
                    }
                    if ((dirtyFlags & 0x2032000L) != 0) {
                            // When the aggregate tool bar is shown, 0x200000000000 is set, and
                            // only that bit lets the later block read
                            // shouldShowShoppingListDismissibleBanner.
                            if (viewmodelShowAggregateToolBar) {
                                    dirtyFlags |= 0x200000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000L;
                            }
                    }
            }
            if ((dirtyFlags & 0x2082000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.itemSelectedForEmpty
                        viewmodelItemSelectedForEmpty = viewmodel.getItemSelectedForEmpty();
                    }
                    if ((dirtyFlags & 0x2082000L) != 0) {
                            if (viewmodelItemSelectedForEmpty) {
                                    dirtyFlags |= 0x820028000000L;
                            }
                            else {
                                    dirtyFlags |= 0x410014000000L;
                            }
                    }

                    // Example: with itemSelectedForEmpty true the icon gets mylist_empty_item,
                    // padding margin_0, top margin margin_80 and bottom margin margin_12; with
                    // false it gets mylist_empty_deals, padding margin_16, top margin_90 and
                    // bottom margin_16.
                    Resources ivEmptyListIconItemResources = ivEmptyListIconItem.getResources();
                    ivEmptyListIconItemPadding = viewmodelItemSelectedForEmpty
                        ? ivEmptyListIconItemResources.getDimension(R.dimen.margin_0)
                        : ivEmptyListIconItemResources.getDimension(R.dimen.margin_16);
                    ivEmptyListIconItemDrawable = viewmodelItemSelectedForEmpty
                        ? AppCompatResources.getDrawable(ivEmptyListIconItem.getContext(), com.dornerel.mcommerce.android.R.drawable.mylist_empty_item)
                        : AppCompatResources.getDrawable(ivEmptyListIconItem.getContext(), com.dornerel.mcommerce.android.R.drawable.mylist_empty_deals);
                    ivEmptyListIconItemTopMargin = ivEmptyListIconItem.getResources()
                        .getDimension(viewmodelItemSelectedForEmpty ? R.dimen.margin_80 : R.dimen.margin_90);
                    ivEmptyListIconItemBottomMargin = viewmodelItemSelectedForEmpty
                        ? ivEmptyListIconItem.getResources().getDimension(R.dimen.margin_12)
                        : ivEmptyListIconItem.getResources().getDimension(R.dimen.margin_16);
            }
            if ((dirtyFlags & 0x2002010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emptyProductListVisibility
                        viewmodelEmptyProductListVisibility = viewmodel.getEmptyProductListVisibility();
                    }
                    // Moves the slot 4 observer onto whatever ObservableBoolean the viewmodel
                    // returns now; a null return removes the observer.
                    updateRegistration(4, viewmodelEmptyProductListVisibility);

                    // A null ObservableBoolean leaves the value false, which is handled like a
                    // non-empty list.
                    if (viewmodelEmptyProductListVisibility != null) {
                        // read viewmodel.emptyProductListVisibility.get()
                        viewmodelEmptyProductListVisibilityGet = viewmodelEmptyProductListVisibility.get();
                    }
                    if ((dirtyFlags & 0x2002010L) != 0) {
                            if (viewmodelEmptyProductListVisibilityGet) {
                                    dirtyFlags |= 0xA002000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x5001000000000L;
                            }
                    }

                    // The negated value is kept apart because several views below are shown
                    // exactly when the empty-list flag is false.
                    viewmodelEmptyProductListVisibilityGetNot = !viewmodelEmptyProductListVisibilityGet;
                    Resources mboundView6Resources = mboundView6.getResources();
                    // Example: with the empty flag true, slot 6 gets bottom padding margin_0, the
                    // scroll view top padding margin_100, and the VISIBLE/GONE pair is VISIBLE
                    // then GONE; with false, slot 6 gets margin_72, the top padding margin_0, and
                    // the pair is GONE then VISIBLE.
                    mboundView6PaddingBottom = viewmodelEmptyProductListVisibilityGet
                        ? mboundView6Resources.getDimension(R.dimen.margin_0)
                        : mboundView6Resources.getDimension(R.dimen.margin_72);
                    nestedScrollViewPaddingTop = viewmodelEmptyProductListVisibilityGet
                        ? nestedScrollView.getResources().getDimension(R.dimen.margin_100)
                        : nestedScrollView.getResources().getDimension(R.dimen.margin_0);
                    emptyProductListVisibilityVisibleGone = viewmodelEmptyProductListVisibilityGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x2002010L) != 0) {
                            if (viewmodelEmptyProductListVisibilityGetNot) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                    }
                    emptyProductListVisibilityGoneVisible = viewmodelEmptyProductListVisibilityGetNot ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2042000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.shoppingListDismissibleBannerData
                        viewmodelShoppingListDismissibleBannerData = viewmodel.getShoppingListDismissibleBannerData();
                    }
            }
            if ((dirtyFlags & 0x2802000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.enableWeeklyAdDwellUnit
                        viewmodelEnableWeeklyAdDwellUnit = viewmodel.getEnableWeeklyAdDwellUnit();
                    }
                    if ((dirtyFlags & 0x2802000L) != 0) {
                            if (viewmodelEnableWeeklyAdDwellUnit) {
                                    dirtyFlags |= 0x8000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000L;
                            }
                    }
                // read viewmodel.enableWeeklyAdDwellUnit ? View.VISIBLE : View.GONE
                weeklyAdBannerVisibility = viewmodelEnableWeeklyAdDwellUnit ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2402000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hideBannerForEmptyPills
                        viewmodelHideBannerForEmptyPills = viewmodel.getHideBannerForEmptyPills();
                    }
                    if ((dirtyFlags & 0x2402000L) != 0) {
                            if (viewmodelHideBannerForEmptyPills) {
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000L;
                            }
                    }
                // read viewmodel.hideBannerForEmptyPills ? View.GONE : View.VISIBLE
                hideBannerForEmptyPillsVisibility = viewmodelHideBannerForEmptyPills ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3002000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mProductBuildList
                        viewmodelMProductBuildList = viewmodel.getMProductBuildList();
                    }
            }
        }

        // This getter runs only when the aggregate tool bar flag was true in this pass; otherwise
        // the value stays false.
        if ((dirtyFlags & 0x200000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.shouldShowShoppingListDismissibleBanner
                    viewmodelShouldShowShoppingListDismissibleBanner = viewmodel.getShouldShowShoppingListDismissibleBanner();
                }
        }
        // This getter runs only when showQuickBasketBanner was true in this pass, which avoids
        // reading it when the result would be discarded.
        if ((dirtyFlags & 0x80000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showQuickBasketBannerForEmptyItems
                    viewmodelShowQuickBasketBannerForEmptyItems = viewmodel.getShowQuickBasketBannerForEmptyItems();
                }
        }

        if ((dirtyFlags & 0x2302000L) != 0) {

                // The quick basket banner is visible only when both flags are true; for example
                // showQuickBasketBanner false gives GONE whatever the second flag holds.
                viewmodelShowQuickBasketBannerForEmptyItems = viewmodelShowQuickBasketBanner ? viewmodelShowQuickBasketBannerForEmptyItems : false;
                if ((dirtyFlags & 0x2302000L) != 0) {
                        if (viewmodelShowQuickBasketBannerForEmptyItems) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
            quickBasketProductBannerVisibility = viewmodelShowQuickBasketBannerForEmptyItems ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2032000L) != 0) {

                // The dismissible banner shows only when the aggregate tool bar is shown and the
                // viewmodel asks for the banner.
                dismissibleBannerVisible = viewmodelShowAggregateToolBar ? viewmodelShouldShowShoppingListDismissibleBanner : false;
        }
        // Only a full invalidation, such as the first pass, sets 0x2000000 alone; the button
        // announcements are applied then and not on later property changes.
        if ((dirtyFlags & 0x2000000L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(btnDeleteAll, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(scanOcrEntryBanner, true);
        }
        if ((dirtyFlags & 0x2402000L) != 0) {

                // One computed value drives the buy-it-again banner, clipped deals banner, ads
                // container and inspire list, so they always share one visibility.
                buyItAgainBanner.getRoot().setVisibility(hideBannerForEmptyPillsVisibility);
                clippedDealsBanner.getRoot().setVisibility(hideBannerForEmptyPillsVisibility);
                flContainerGoogleAds.setVisibility(hideBannerForEmptyPillsVisibility);
                rvInspireBuildList.setVisibility(hideBannerForEmptyPillsVisibility);
        }
        if ((dirtyFlags & 0x2032000L) != 0) {

                DataBindingAdapter.isVisible(dismissibleBanner.getRoot(), dismissibleBannerVisible);
        }
        if ((dirtyFlags & 0x2042000L) != 0) {

                dismissibleBanner.setData(viewmodelShoppingListDismissibleBannerData);
        }
        // Runs on a listener change or a full invalidation, passing the current listener (possibly
        // null) to the dismissible banner.
        if ((dirtyFlags & 0x2004000L) != 0) {

                dismissibleBanner.setClickListener(listener);
        }
        // All empty-list views are set together from one read of the ObservableBoolean, so the
        // empty tab and search layout are never shown at the same time as the container in slot 9
        // and the search tool bar.
        if ((dirtyFlags & 0x2002010L) != 0) {

                emptyListLayout.getRoot().setVisibility(emptyProductListVisibilityVisibleGone);
                ViewBindingAdapter.setPaddingBottom(mboundView6, mboundView6PaddingBottom);
                mboundView9.setVisibility(emptyProductListVisibilityGoneVisible);
                ViewBindingAdapter.setPaddingTop(nestedScrollView, nestedScrollViewPaddingTop);
                // The aggregate tool bar is shown only while the list is not empty, using the
                // negated value rather than VISIBLE/GONE.
                DataBindingAdapter.isVisible(productListAggregateToolBar.getRoot(), viewmodelEmptyProductListVisibilityGetNot);
                productListSearch.getRoot().setVisibility(emptyProductListVisibilityVisibleGone);
                productListSearchToolBar.getRoot().setVisibility(emptyProductListVisibilityGoneVisible);
        }
        if ((dirtyFlags & 0x2002000L) != 0) {

                // Child bindings get the viewmodel here, before their own executeBindingsOn calls
                // below, so they bind against the new value in the same pass.
                emptyListLayout.setViewModel(viewmodel);
                productListAggregatePhase2ToolBar.setViewmodel(viewmodel);
                productListAggregateToolBar.setViewmodel(viewmodel);
                productListItemCount.setViewmodel(viewmodel);
                refineToolbar.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x2082000L) != 0) {

                CustomBindingAdapters.setTopMargin(ivEmptyListIconItem, ivEmptyListIconItemTopMargin);
                ViewBindingAdapter.setPadding(ivEmptyListIconItem, ivEmptyListIconItemPadding);
                CustomBindingAdapters.setBottomMargin(ivEmptyListIconItem, ivEmptyListIconItemBottomMargin);
                ImageViewBindingAdapter.setImageDrawable(ivEmptyListIconItem, ivEmptyListIconItemDrawable);
        }
        // The phase 2 tool bar reads the same flag as the aggregate tool bar block; its mask is a
        // subset of 0x2032000, so the flag was computed whenever this runs.
        if ((dirtyFlags & 0x2012000L) != 0) {

                DataBindingAdapter.isVisible(productListAggregatePhase2ToolBar.getRoot(), viewmodelShowAggregateToolBar);
        }
        if ((dirtyFlags & 0x2302000L) != 0) {

                quickBasketProductBanner.getRoot().setVisibility(quickBasketProductBannerVisibility);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {

                // The list and the viewmodel are passed together; with a null viewmodel both are
                // null.
                DataBindingAdapter.setRecyclerViewForInspireBuildList(rvInspireBuildList, viewmodelMProductBuildList, viewmodel);
        }
        if ((dirtyFlags & 0x2802000L) != 0) {

            weeklyAdBanner.getRoot().setVisibility(weeklyAdBannerVisibility);
        }
        // Children run last and in a fixed order, after this pass has pushed visibility and
        // variables into them; each call does work only if that child has pending bindings.
        executeBindingsOn(productListSearchToolBar);
        executeBindingsOn(productListSearch);
        executeBindingsOn(productListAggregateToolBar);
        executeBindingsOn(productListAggregatePhase2ToolBar);
        executeBindingsOn(dismissibleBanner);
        executeBindingsOn(refineToolbar);
        executeBindingsOn(productListItemCount);
        executeBindingsOn(quickBasketProductBanner);
        executeBindingsOn(clippedDealsBanner);
        executeBindingsOn(buyItAgainBanner);
        executeBindingsOn(weeklyAdBanner);
        executeBindingsOn(emptyListLayout);
    }
}
