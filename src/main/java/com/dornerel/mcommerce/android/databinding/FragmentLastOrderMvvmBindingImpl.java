/*
 * Connects the last-order screen's views to a PurchaseHistoryViewModel and a
 * LastOrderLandingFragmentMVVM. It shows or hides the search header, the no-deals panel and the
 * tooltip background, and feeds the product list to the recycler view. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock, reads the view model only for the groups whose bits are set,
 * and writes the results into views. The three included layouts are child bindings, and
 * invalidation, pending checks, the lifecycle owner and execution are passed on to them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentLastOrderMvvmBindingImpl extends FragmentLastOrderMvvmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 10 matches the 10 view slots given to mapBindings. Slot 0, the root
        // LinearLayout, holds the search header at index 5 and the no-deals layout at index 6.
        // Slot 1, the RelativeLayout, holds the empty view at index 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        String[] includeLayouts = new String[] {"search_layout_header_mvvm", "no_results_deals_layout"};
        int[] includeIds = new int[] {5, 6};
            int[] layoutRes = new int[] {R.layout.search_layout_header_mvvm, R.layout.no_results_deals_layout};
            sIncludes.setIncludes(0, includeLayouts, includeIds, layoutRes);
        String[] includeLayouts1 = new String[] {"emptyview_mvvm"};
        int[] includeIds1 = new int[] {7};
            int[] layoutRes1 = new int[] {R.layout.emptyview_mvvm};
            sIncludes.setIncludes(1, includeLayouts1, includeIds1, layoutRes1);
        // Views that have ids but no binding expressions get fixed slots 4, 8 and 9, which the
        // private constructor casts into the matching superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modifyOrderText, 4);
        sViewsWithIds.put(R.id.progress_bar_loading, 8);
        sViewsWithIds.put(R.id.imgAnimate, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding mboundView01;

    public FragmentLastOrderMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array using the indexes from
        // the static tables, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLastOrderMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for the search header, 1 for the empty
        // message and 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.EmptyviewMvvmBinding) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBinding) bindings[5]
            );
        this.constraintLayout3.setTag(null);
        this.dealsTooltipBg.setTag(null);
        // Registering each included binding as contained ties it to this one, so the forwarding
        // methods below cover it.
        setContainedBinding(this.emptyMessage);
        this.mboundView01 = (com.dornerel.mcommerce.android.databinding.NoResultsDealsLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.searchLayoutHeader);
        setRootTag(root);
        // invalidateAll comes last so that the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the everything bit. Each group mask tested in executeBindings contains
                // it, apart from 0x400, which executeBindings sets itself, so this single bit
                // forces a full rebind, including the resource strings that only 0x100 gates.
                mDirtyFlags = 0x100L;
        }
        searchLayoutHeader.invalidateAll();
        mboundView01.invalidateAll();
        emptyMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each child in turn, and returns true at
            // the first pending one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayoutHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (emptyMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged by the two setters. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM Fragment) {
        // The fragment is not observed. Only bit 0x8 marks it, and it reaches the views only
        // through searchLayoutHeader.setFragment under mask 0x108.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel) {
        // Registering the model in observable slot 2 before storing it routes its property changes
        // into onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchLayoutHeader.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        emptyMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed. The result is true only when fieldId
        // maps to a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayoutHeader((com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBinding) object, fieldId);
            case 1 :
                return onChangeEmptyMessage((com.dornerel.mcommerce.android.databinding.EmptyviewMvvmBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayoutHeader(com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBinding SearchLayoutHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyMessage(com.dornerel.mcommerce.android.databinding.EmptyviewMvvmBinding EmptyMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property ids map to bits: 0 (the whole model) sets 0x4, the same bit setViewModel uses. 898
     * sets 0x10, which feeds the list-empty and tooltip groups. 1022 sets 0x20 for the no-deals
     * group, 1014 sets 0x40 for the product list, and 379 sets 0x80 for the tooltip-enabled group.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1022) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1014) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM fragment = mFragment;
        int viewModelIsNoDealsAvailableViewModelVisibleViewModelGone = 0;
        int viewModelIsListEmptyViewModelGoneViewModelVisible = 0;
        java.util.ArrayList<com.dornerel.mcommerce.android.model.ProductModel> viewModelNewProductList = null;
        boolean viewModelIsNoDealsAvailable = false;
        boolean viewModelIsListEmpty = false;
        boolean viewModelIsListEmptyNot = false;
        boolean dealsTooltipVisible = false;
        com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel viewModel = mViewModel;
        boolean viewModelIsDealsToggleTooltipEnabled = false;

        // 0x1f4 is the union of the group masks, and each group mask is 0x100 | 0x4 | its own
        // property bit. For example, property 1014 sets 0x40; 0x40 & 0x144 is nonzero while the
        // other groups give zero, so only the product list is read again.
        if ((dirtyFlags & 0x1f4L) != 0) {
            if ((dirtyFlags & 0x144L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newProductList
                    viewModelNewProductList = viewModel.getNewProductList();
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                if(viewModelIsListEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read viewModel.isListEmpty ? View.GONE : View.VISIBLE
                viewModelIsListEmptyViewModelGoneViewModelVisible = ((viewModelIsListEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x194L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isDealsToggleTooltipEnabled
                    viewModelIsDealsToggleTooltipEnabled = viewModel.isDealsToggleTooltipEnabled();
                }
                // Setting 0x400 when the tooltip is enabled makes the block below read isListEmpty
                // again, even if the list-empty group was clean, because tooltip visibility
                // depends on both values.
                if(viewModelIsDealsToggleTooltipEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isNoDealsAvailable
                    viewModelIsNoDealsAvailable = viewModel.isNoDealsAvailable();
                }
                if((dirtyFlags & 0x124L) != 0) {
                    if(viewModelIsNoDealsAvailable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.isNoDealsAvailable ? View.VISIBLE : View.GONE
                viewModelIsNoDealsAvailableViewModelVisibleViewModelGone = ((viewModelIsNoDealsAvailable) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: property 379 fires and sets 0x80. Group 0x194 reads enabled as true and sets
        // 0x400, so isListEmpty is read here and the tooltip becomes !isListEmpty. If enabled is
        // false, 0x400 stays clear and viewModelIsListEmptyNot stays false.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
            if ((dirtyFlags & 0x114L) != 0) {
                if(viewModelIsListEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read !viewModel.isListEmpty
                viewModelIsListEmptyNot = !viewModelIsListEmpty;
        }

        // With a null view model every read is skipped. The result is no tooltip, the no-deals
        // panel GONE, the search header VISIBLE and a null list passed to the recycler adapter.
        if ((dirtyFlags & 0x194L) != 0) {
                // read viewModel.isDealsToggleTooltipEnabled ? !viewModel.isListEmpty : false
                dealsTooltipVisible = ((viewModelIsDealsToggleTooltipEnabled) ? (viewModelIsListEmptyNot) : (false));
        }
        if ((dirtyFlags & 0x194L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealsTooltipBg, dealsTooltipVisible);
        }
        // Child bindings receive the model only when its reference changes or everything is
        // invalidated, not on single property bits.
        if ((dirtyFlags & 0x104L) != 0) {
            this.emptyMessage.setViewModel(viewModel);
            this.searchLayoutHeader.setViewModel(viewModel);
        }
        // These strings come from resources and do not depend on the model, so they are set only
        // during a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView01.setTitle(getRoot().getResources().getString(R.string.purchases_no_deals_available_title));
            this.mboundView01.setBody(getRoot().getResources().getString(R.string.purchases_no_deals_available_body));
        }
        if ((dirtyFlags & 0x124L) != 0) {
            this.mboundView01.setVisibility(viewModelIsNoDealsAvailableViewModelVisibleViewModelGone);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModelNewProductList);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.searchLayoutHeader.getRoot().setVisibility(viewModelIsListEmptyViewModelGoneViewModelVisible);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.searchLayoutHeader.setFragment(fragment);
        }
        // Children run after the parent has set their variables, so they bind the new values in
        // the same pass.
        executeBindingsOn(searchLayoutHeader);
        executeBindingsOn(mboundView01);
        executeBindingsOn(emptyMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
