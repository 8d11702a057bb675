/*
 * Binds the product-swap tab layout. The constructor resolves ten view slots, including a nested
 * search-bar binding, and casts them into the parent's fields. Setters store variables and set
 * bits in mDirtyFlags. executeBindings later snapshots and clears those bits under the object lock
 * and reapplies only what they cover, which here is the swap header text built from the product
 * title. Calls on this binding, namely invalidate, pending check, lifecycle owner and execute, are
 * also passed to the search bar so that it follows the outer binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentMyListTabProductSwapBindingImpl extends FragmentMyListTabProductSwapBinding {

    /**
     * The root (slot 0) includes the search-bar layout, and its binding lands in slot 2 of the
     * ten-slot array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 through 9; slots 0 and 1 have no id entry here, and the constructor
     * clears the tags on those two views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"product_swap_search_bar"},
            new int[] {2},
            new int[] {R.layout.product_swap_search_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_app_bar_title, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
        sViewsWithIds.put(R.id.tv_backNavigation, 5);
        sViewsWithIds.put(R.id.tvSwapProductHeaderTitle, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.swap_fragment_container, 8);
        sViewsWithIds.put(R.id.uma_progress_dialog, 9);
    }

    public FragmentMyListTabProductSwapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the slot array so that every index from 0 to 9 used in the casts below exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyListTabProductSwapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching the three cases in onFieldChange;
        // each slot is cast to the type the parent declares in that position, so the argument
        // order must follow the parent constructor.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ProductSwapSearchBarBinding) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[9]
            );
        // Clears the tags on the two views in slots 0 and 1 once they are captured.
        this.appBarLayout.setTag(null);
        // Marks the search bar as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.productSearchBar);
        this.tvSwapProductHeader.setTag(null);
        setRootTag(root);
        // Schedules the first bind; because the full-rebind bit is set, the header text is written
        // on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x20 alone remains, and the mask in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
        }
        productSearchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can still be pending in the nested binding even when this binding's flags are
        // clear.
        if (productSearchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to exactly one setter; any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (1259 == variableId) {
            setProductTitle((String) variable);
        }
        else if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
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
    public void setProductTitle(@Nullable String ProductTitle) {
        // Only this setter marks a dirty bit (0x8) and requests a rebind; the three setters below
        // only store the reference, so changing them does not by itself refresh a view.
        this.mProductTitle = ProductTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1259);
        super.requestRebind();
    }
    @Override
    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        this.mSearchviewmodel = Searchviewmodel;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        productSearchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 select the object that changed; only a whole-object change
        // (fieldId 0) marks its bit, and a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 1 :
                return onChangeProductSearchBar((com.dornerel.mcommerce.android.databinding.ProductSwapSearchBarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductSearchBar(com.dornerel.mcommerce.android.databinding.ProductSwapSearchBarBinding ProductSearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productTitle = mProductTitle;

        // 0x28 is 0x20 | 0x8, so the header is rewritten on a full rebind or after
        // setProductTitle; flags of 0x4 alone skip it.
        if ((dirtyFlags & 0x28L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductSwapHeader(this.tvSwapProductHeader, productTitle);
        }
        // The nested search bar is bound after this binding's own views.
        executeBindingsOn(productSearchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: searchviewmodel
        0x2L: productSearchBar
        0x4L: viewmodel
        0x8L: product_title
        0x20L: full rebind
    */
}
