/*
 * Binds the product-list screen layout to three variables (a fragment, a cart content-description
 * string and a product-list view model) and pushes their values onto the app bar, header, filter
 * and sort bars, empty-result and no-deals panels, both recycler views and the cart badge. Each
 * setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind, and view-model
 * property changes arrive through onFieldChange as per-property bits. executeBindings takes and
 * clears those bits under the lock, derives only the values whose bits are set, writes only the
 * views they affect, and then runs the pending bindings of the three included layouts.
 * invalidateAll marks everything dirty and passes the call on to those included bindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.ui.BaseProductListFragment;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;

import java.util.ArrayList;

public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    /**
     * Describes the 22 binding slots: slot 2 (the collapsing toolbar) hosts the v2 filter include
     * in slot 12, and slot 6 (the linear layout) hosts the filter include in slot 13 and the
     * no-deals include in slot 14.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that are found by id rather than by binding tag, so
     * they land in the right place in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, 
            new String[] {"pl_filter_layout_mvvm_v2"},
            new int[] {12},
            new int[] {R.layout.pl_filter_layout_mvvm_v2});
        sIncludes.setIncludes(6, 
            new String[] {"pl_filter_layout_mvvm", "no_results_deals_layout"},
            new int[] {13, 14},
            new int[] {R.layout.pl_filter_layout_mvvm,
                R.layout.no_results_deals_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inc_empty_result, 11);
        sViewsWithIds.put(R.id.tv_backNavigation, 15);
        sViewsWithIds.put(R.id.tv_app_bar_title, 16);
        sViewsWithIds.put(R.id.iv_search, 17);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 18);
        sViewsWithIds.put(R.id.nested_scroll_view, 19);
        sViewsWithIds.put(R.id.grid_product_card_compose_view, 20);
        sViewsWithIds.put(R.id.progress_bar_loading, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    /**
     * Binding of the included no-deals layout; executeBindings sets its title, body and visibility
     * from the view model and runs its pending bindings after this layout's own.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding mboundView61;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Container for the fragment's sub-header layout: its visibility and inflated content both
     * come from fragment.getSubHeaderLayout().
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * Only its tag is cleared in the constructor, and no binding expression writes to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * Resolves the root's views into 22 slots with the include and id tables above, then hands the
     * array to the private constructor that casts each slot.
     */
    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: filterSortLayoutV2 is id 0,
        // filterSortLayout id 1 and the view model id 2, which matches the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) bindings[13]
            , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmV2Binding) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Tags are cleared once the views are captured so the binding tags used during mapping
        // don't stay on the views.
        this.appbar.setTag(null);
        // Registers the included bindings as children of this one, so they are tied to this
        // binding's lifecycle and rebinding.
        setContainedBinding(this.filterSortLayout);
        setContainedBinding(this.filterSortLayoutV2);
        this.headerMessage.setTag(null);
        this.ivCart.setTag(null);
        this.l3CategoryRecyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding) bindings[14];
        setContainedBinding(this.mboundView61);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCartCount.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules a first full pass,
        // so every view gets its initial value.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2000; every mask tested at the top of executeBindings includes that bit, so
     * the next pass recomputes all values. It also invalidates the three included bindings before
     * requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        filterSortLayoutV2.invalidateAll();
        filterSortLayout.invalidateAll();
        mboundView61.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the three included
     * bindings still has pending work itself.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterSortLayoutV2.hasPendingBindings()) {
            return true;
        }
        if (filterSortLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 677 to the fragment, 328 to the content
     * description and 1888 to the view model. Any other id returns false and changes nothing, and
     * a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((BaseProductListFragment) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((String) variable);
        }
        else if (1888 == variableId) {
            setViewModel((BaseProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks fragment-derived values (header text, sub-header layout and the fragment
     * passed to both filter includes) for the next pass.
     */
    @Override
    public void setFragment(@Nullable BaseProductListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    /**
     * updateRegistration under local id 2 moves the property-change listener to the new view
     * model, so later property changes reach onChangeViewModel. Bit 0x4 is in every view-model
     * mask, so all view-model-derived views refresh.
     */
    @Override
    public void setViewModel(@Nullable BaseProductListViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to the three included bindings, so LiveData or observable
     * expressions there follow the same lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.filterSortLayoutV2.setLifecycleOwner(lifecycleOwner);
        this.filterSortLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change notification by the local field id given at registration. Returning true
     * means a dirty bit was set and a rebind is needed, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterSortLayoutV2((com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmV2Binding) object, fieldId);
            case 1 :
                return onChangeFilterSortLayout((com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, is acted on; it sets bit 0x1, and other field ids
     * are ignored.
     */
    private boolean onChangeFilterSortLayoutV2(PlFilterLayoutMvvmV2Binding FilterSortLayoutV2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterSortLayout(PlFilterLayoutMvvmBinding FilterSortLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Translates each observed view-model property into its own dirty bit, so only the views that
     * depend on it are rewritten. For example, a totalCartCount change sets 0x80, and only the
     * cart badge block (mask 0x2084) runs.
     */
    private boolean onChangeViewModel(BaseProductListViewModel ViewModel, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same 0x4 bit as
        // replacing the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // progressDialogShown
        else if (fieldId == 1268) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // l3CategoryList
        else if (fieldId == 872) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // totalCartCount
        else if (fieldId == 1807) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // noDealsBody
        else if (fieldId == 1023) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // noDealsTitle
        else if (fieldId == 1024) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // noDealsAvailable
        else if (fieldId == 1022) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // newProductList
        else if (fieldId == 1014) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // productListEmpty
        else if (fieldId == 1244) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags above 0x2000 are set only during this pass: each marks which branch of a conditional
     * was taken, so later steps fetch only the values that branch needs. The pass works through
     * the variables in turn: fragment header, view-model values, derived visibilities, then view
     * writes under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseProductListFragment fragment = mFragment;
        java.lang.String counterContentDescription = mCounterContentDescription;
        BaseProductListViewModel viewModel = mViewModel;
        java.lang.String fragmentHeaderText = null;
        int fragmentSubHeaderLayout = 0;
        boolean headerMessageVisible = false;
        int subHeaderVisibility = 0;
        boolean progressDialogHidden = false;
        int emptyResultVisibility = 0;
        ArrayList<ProductModel> viewModelNewProductList = null;
        ArrayList<AisleUiData> viewModelL3CategoryList = null;
        int noDealsVisibility = 0;
        boolean viewModelIsMemberSpecial = false;
        boolean viewModelShowSortFilterHeader = false;
        boolean viewModelIsL3ProductCategory = false;
        int filterSortVisibility = 0;
        java.lang.String noDealsTitle = null;
        java.lang.String noDealsBody = null;
        java.lang.String totalCartCount = null;
        boolean cartCountOverLimit = false;
        int cartCountVisibility = 0;
        boolean showL3CategoryList = false;
        boolean showFilterSortHeader = false;

        // With a null fragment the header text stays null, so headerTextIsEmpty is false and the
        // header view is set visible. An empty string hides it. A sub-header layout of 0 makes the
        // container GONE, and any other value makes it VISIBLE.
        if ((dirtyFlags & 0x2008L) != 0) {
            int fragmentSubHeaderLayout1 = 0;
            if (fragment != null) {
                fragmentHeaderText = fragment.getHeaderText();
                fragmentSubHeaderLayout = fragment.getSubHeaderLayout();
                fragmentSubHeaderLayout1 = fragment.getSubHeaderLayout();
            }
            boolean headerTextIsEmpty = fragmentHeaderText != null ? fragmentHeaderText.isEmpty() : false;
            boolean hasSubHeaderLayout = fragmentSubHeaderLayout1 != 0;
            dirtyFlags |= hasSubHeaderLayout ? 0x800000000L : 0x400000000L;
            headerMessageVisible = !headerTextIsEmpty;
            subHeaderVisibility = hasSubHeaderLayout ? View.VISIBLE : View.GONE;
        }
        // 0x3fe4 is the union of every view-model bit (0x4 and 0x20 through 0x1000) plus 0x2000,
        // so this block is skipped entirely when only fragment or description bits are set.
        if ((dirtyFlags & 0x3fe4L) != 0) {
            if ((dirtyFlags & 0x3004L) != 0) {
                boolean viewModelProductListEmpty = false;
                if (viewModel != null) {
                    viewModelProductListEmpty = viewModel.getProductListEmpty();
                }
                dirtyFlags |= viewModelProductListEmpty ? 0x8000000L : 0x4000000L;
                emptyResultVisibility = viewModelProductListEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2804L) != 0 && viewModel != null) {
                viewModelNewProductList = viewModel.getNewProductList();
            }
            if ((dirtyFlags & 0x2064L) != 0) {
                // With no view model the dialog counts as not shown, so progressDialogHidden is
                // true. The marker bits record which side was taken, and 0x2000000 (hidden, with
                // the v2 filter mask set) later gates the member-special and L3 lookups.
                progressDialogHidden = !(viewModel != null ? viewModel.getProgressDialogShown() : false);
                if (progressDialogHidden) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                if ((dirtyFlags & 0x2024L) != 0) {
                    if (progressDialogHidden) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2044L) != 0 && viewModel != null) {
                viewModelL3CategoryList = viewModel.getL3CategoryList();
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                boolean viewModelIsNoDealsAvailable = false;
                if (viewModel != null) {
                    viewModelIsNoDealsAvailable = viewModel.isNoDealsAvailable();
                }
                dirtyFlags |= viewModelIsNoDealsAvailable ? 0x20000000L : 0x10000000L;
                noDealsVisibility = viewModelIsNoDealsAvailable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                boolean viewModelIsSortAvailable = false;
                if (viewModel != null) {
                    viewModelIsSortAvailable = viewModel.isSortAvailable();
                    viewModelIsMemberSpecial = viewModel.isMemberSpecial();
                    viewModelShowSortFilterHeader = viewModel.getShowSortFilterHeader();
                    viewModelIsL3ProductCategory = viewModel.isL3ProductCategory();
                }
                // Only filterSortVisibility uses the sort result; the header marker 0x200000 later
                // triggers the member-special check, and the block at 390 needs 0x2000000 from the
                // progress step above.
                dirtyFlags |= viewModelIsSortAvailable ? 0x2000000000L : 0x1000000000L;
                if (viewModelShowSortFilterHeader) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (viewModelIsL3ProductCategory) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                filterSortVisibility = viewModelIsSortAvailable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2204L) != 0 && viewModel != null) {
                noDealsTitle = viewModel.getNoDealsTitle();
            }
            if ((dirtyFlags & 0x2104L) != 0 && viewModel != null) {
                noDealsBody = viewModel.getNoDealsBody();
            }
            if ((dirtyFlags & 0x2084L) != 0) {
                if (viewModel != null) {
                    totalCartCount = viewModel.getTotalCartCount();
                }
                // A null count counts as 0. Otherwise it must parse as a decimal int, because
                // Integer.valueOf throws NumberFormatException. For example, "0" hides the badge, "7" shows 7,
                // and "150" is over 99 and becomes "99+" below.
                int cartCount = ViewDataBinding.safeUnbox(totalCartCount != null ? Integer.valueOf(totalCartCount) : null);
                boolean cartEmpty = cartCount == 0;
                cartCountOverLimit = cartCount > 99;
                dirtyFlags |= cartEmpty ? 0x20000L : 0x10000L;
                dirtyFlags |= cartCountOverLimit ? 0x8000L : 0x4000L;
                cartCountVisibility = cartEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Outside the cart mask the count is cleared, but it is only written to the view under
        // that same mask, so the null never reaches the badge.
        if ((dirtyFlags & 0x2084L) != 0) {
            // counts above 99 are shown capped
            if (cartCountOverLimit) {
                totalCartCount = "99+";
            }
        }
        else {
            totalCartCount = null;
        }
        // Fetches lazily the values needed by the branches that were marked taken above: the L3
        // list when the dialog is hidden, member-special when the sort header is on, and the L3
        // flag for the v2 filter bar.
        if ((dirtyFlags & 0x2280000L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    viewModelL3CategoryList = viewModel.getL3CategoryList();
                }
                // Needs a non-null, non-empty list; for example, an empty list leaves
                // showL3CategoryList false, so the category row stays hidden.
                showL3CategoryList = viewModelL3CategoryList != null && viewModelL3CategoryList.size() != 0;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (viewModel != null) {
                    viewModelIsMemberSpecial = viewModel.isMemberSpecial();
                }
                // The classic filter header is suppressed for member-special pages even when the
                // view model asks for it.
                showFilterSortHeader = !viewModelIsMemberSpecial;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (viewModel != null) {
                    viewModelIsL3ProductCategory = viewModel.isL3ProductCategory();
                }
                if (viewModelIsL3ProductCategory) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // A visible progress dialog overrides the list check, so the category row is never shown
        // while loading. The 0x200000000 marker then decides whether the L3 flag must be fetched
        // at 485.
        if ((dirtyFlags & 0x2064L) != 0) {
            if (!progressDialogHidden) {
                showL3CategoryList = false;
            }
            if (showL3CategoryList) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        else {
            showL3CategoryList = false;
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            if (!viewModelShowSortFilterHeader) {
                showFilterSortHeader = false;
            }
            if (showFilterSortHeader) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        else {
            showFilterSortHeader = false;
        }
        // Read only when the filter header survived both checks; otherwise the result is false and
        // the view model is not queried.
        boolean notL3ProductCategory = (dirtyFlags & 0x800000L) != 0
                ? !(viewModel != null ? viewModel.isL3ProductCategory() : false) : false;
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (viewModel != null) {
                viewModelIsL3ProductCategory = viewModel.isL3ProductCategory();
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (viewModelIsL3ProductCategory) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Classic filter bar: shown only when the sort header is requested, the page is not member
        // special and it is not an L3 category. For example, header on, member special off and L3
        // off shows it.
        boolean filterSortLayoutVisible = (dirtyFlags & 0x2004L) != 0 ? (showFilterSortHeader ? notL3ProductCategory : false) : false;
        // Category row: the dialog is hidden, the list is non-empty and the page is an L3
        // category. All three must hold.
        boolean l3CategoryRecyclerViewVisible = (dirtyFlags & 0x2064L) != 0 ? (showL3CategoryList ? viewModelIsL3ProductCategory : false) : false;
        // The view model is queried again only on the non-L3 branch (0x40000000), which is where
        // member-special decides the v2 bar; otherwise the value already fetched is reused.
        boolean memberSpecial = (dirtyFlags & 0x40000000L) != 0 && viewModel != null ? viewModel.isMemberSpecial() : viewModelIsMemberSpecial;
        // V2 filter bar: the dialog is hidden and the page is either an L3 category or member
        // special. In a pass that computes both bars, they can't both be visible, since the
        // classic bar needs neither of those conditions.
        boolean filterSortLayoutV2Visible = (dirtyFlags & 0x2024L) != 0
                ? (progressDialogHidden ? ((dirtyFlags & 0x2000000L) != 0 ? (viewModelIsL3ProductCategory ? true : memberSpecial) : false) : false)
                : false;

            // The writes below use the same masks as the derivations above, so a view is only
            // touched when one of its inputs changed or a full pass was requested.
            if ((dirtyFlags & 0x2004L) != 0) {
                this.appbar.setLiftOnScroll(viewModelIsL3ProductCategory);
                // The L3 and member-special flags are handed to the adapters together with the
                // 240dp app bar and 105 toolbar dimensions.
                DataBindingAdapter.setAppbarLayoutHeight(this.appbar, this.appbar.getResources().getDimension(R.dimen.dimen_240_dp), viewModelIsL3ProductCategory, memberSpecial);
                CustomBindingAdaptersKt.setVisibility(this.filterSortLayout.getRoot(), filterSortLayoutVisible);
                this.filterSortLayout.setViewModel(viewModel);
                this.filterSortLayout.setVisibility(filterSortVisibility);
                this.filterSortLayoutV2.setViewModel(viewModel);
                DataBindingAdapter.setCollapsingToolbarMinHeight(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.height_105), viewModelIsL3ProductCategory, memberSpecial);
            }
            // Fragment changes refresh both filter includes' fragment reference, the header text
            // and its visibility, and the sub-header container.
            if ((dirtyFlags & 0x2008L) != 0) {
                this.filterSortLayout.setFragment(fragment);
                this.filterSortLayoutV2.setFragment(fragment);
                TextViewBindingAdapter.setText(this.headerMessage, fragmentHeaderText);
                CustomBindingAdaptersKt.setVisibility(this.headerMessage, headerMessageVisible);
                this.mboundView8.setVisibility(subHeaderVisibility);
                // Puts the fragment's sub-header layout id into the container whose visibility was
                // set just before it.
                CustomBindingAdapters.bindView(this.mboundView8, fragmentSubHeaderLayout);
            }
            if ((dirtyFlags & 0x2024L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.filterSortLayoutV2.getRoot(), filterSortLayoutV2Visible);
                // The linear layout holding the classic filter bar and the no-deals panel is shown
                // only while the progress dialog is hidden.
                CustomBindingAdaptersKt.setVisibility(this.mboundView6, progressDialogHidden);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                this.incEmptyResult.setVisibility(emptyResultVisibility);
            }
            // The content description is applied only when the SDK level is at least 4.
            if ((dirtyFlags & 0x2010L) != 0 && getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
            if ((dirtyFlags & 0x2064L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.l3CategoryRecyclerView, l3CategoryRecyclerViewVisible);
            }
            if ((dirtyFlags & 0x2044L) != 0) {
                // Both recycler views receive their lists through the same adapter, and a null
                // view model passes a null list.
                BaseObservableViewModel.setRecyclerViewProperties(this.l3CategoryRecyclerView, viewModelL3CategoryList);
            }
            if ((dirtyFlags & 0x2104L) != 0) {
                this.mboundView61.setBody(noDealsBody);
            }
            if ((dirtyFlags & 0x2204L) != 0) {
                this.mboundView61.setTitle(noDealsTitle);
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                this.mboundView61.setVisibility(noDealsVisibility);
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModelNewProductList);
            }
            if ((dirtyFlags & 0x2084L) != 0) {
                TextViewBindingAdapter.setText(this.tvCartCount, totalCartCount);
                this.tvCartCount.setVisibility(cartCountVisibility);
            }
        // Included bindings run after this layout's writes, so the view model and fragment just
        // handed to them are already in place.
        executeBindingsOn(filterSortLayoutV2);
        executeBindingsOn(filterSortLayout);
        executeBindingsOn(mboundView61);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
