/*
 * Binds the product-list search layout so that the scan icon's visibility follows the login flag
 * and the search view model's query and focus, and routes scan clicks to that view model. Setters
 * and observed-field callbacks only OR bits into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later swaps the flags out to zero and recomputes only the views those
 * bits affect. The search view model is observed in slot 0, so its property changes come back
 * through onFieldChange as further dirty bits.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ProductListSearchLayoutBindingImpl extends ProductListSearchLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 2 to 4. Slots 0
        // and 1, the root and ivScan, are found by their binding tags, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_list_search_view, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback697;

    public ProductListSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has five slots, and its order decides which cast in the private constructor
        // each view receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Reserves two observable slots: 0 for the search view model and 1 for the list view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // The tags were needed only to locate these views, so they are cleared once the references
        // are held.
        this.ivScan.setTag(null);
        this.productListSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback697 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, so the click listener is installed and the visibility computed
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full rebind. It lies inside mask 0x3d, so visibility is recomputed,
                // and it is the only bit that installs the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a setter after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to one typed setter. A wrong type throws ClassCastException,
        // and a null value for the login flag throws NullPointerException when it is unboxed.
        if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (811 == variableId) {
            setIsLoggedIn((boolean) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            // Reporting an unrecognised id as not handled lets the caller know the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Registers the new view model in observable slot 0, replacing any earlier registration,
        // so its property changes reach onFieldChange.
        updateRegistration(0, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            // Bit 0x1 lies inside mask 0x3d, so setting a different search view model recomputes
            // the scan visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1399);
        super.requestRebind();
    }
    public void setIsLoggedIn(boolean IsLoggedIn) {
        // A plain boolean has nothing to observe, so only bit 0x4, which is inside mask 0x3d, is
        // set.
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(811);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the runtime that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        // Field id 0 means the whole object changed. The two specific field ids set their own
        // bits, 0x8 and 0x10, and all three bits lie inside mask 0x3d.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1397) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property change on the search view model does not affect this layout.
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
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
        // Reading and clearing the flags together under the lock means that a setter called during
        // this pass queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchviewmodelSearchQuery = null;
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        boolean isLoggedIn = mIsLoggedIn;
        boolean isEmpty = false;
        boolean isLoggedInAndEmpty = false;
        boolean notSearchTextFocus = false;
        boolean showScan = true;
        int ivScanVisibility = 0;

        // Mask 0x3d combines the search view model, the login flag, fields 1393 and 1397, and the
        // full-rebind bit.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (searchviewmodel != null) {
                    // read searchviewmodel.searchQuery
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }

                // read TextUtils.isEmpty(searchviewmodel.searchQuery)
                isEmpty = android.text.TextUtils.isEmpty(searchviewmodelSearchQuery);
            // The branch bits 0x800 and 0x400 are recorded only; no later test reads them.
            if(isEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }

                // read TextUtils.isEmpty(searchviewmodel.searchQuery) && isLoggedIn
                isLoggedInAndEmpty = isEmpty && isLoggedIn;
            // Bit 0x100 means focus still decides the result. When logged in with an empty query
            // the answer is already true, so focus is not read.
            if(isLoggedInAndEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                boolean searchviewmodelSearchTextFocus = false;
                // A null view model leaves focus false, which counts as not focused.
                if (searchviewmodel != null) {
                    // read searchviewmodel.searchTextFocus
                    searchviewmodelSearchTextFocus = searchviewmodel.getSearchTextFocus();
                }
                // read !searchviewmodel.searchTextFocus
                notSearchTextFocus = !searchviewmodelSearchTextFocus;
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // scan icon shows when logged in with an empty query, or when the search text has no focus
                showScan = isLoggedInAndEmpty || notSearchTextFocus;
            if(showScan) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

                // Example: an empty query while logged in gives VISIBLE without reading focus. A
                // query of "milk" with focus gives GONE. A null search view model always gives
                // VISIBLE, because its query counts as empty and its focus as absent.
                ivScanVisibility = showScan ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind, so the listener is attached once rather than on every
            // visibility change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivScan, mCallback697);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            this.ivScan.setVisibility(ivScanVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        boolean searchviewmodelJavaLangObjectNull = false;



        searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
        // A click while no search view model is bound does nothing.
        if (searchviewmodelJavaLangObjectNull) {
            searchviewmodel.launchScanFromAnywhere();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
