/*
 * Binds the product-list search toolbar layout. The scan icon's visibility follows the login flag
 * and the search view model, and the filter icon's content description follows the list view
 * model's showRefineTextLd LiveData. Setters and change callbacks OR bits into mDirtyFlags under
 * the object's lock and request a rebind. executeBindings swaps the flags out, then uses mask 0x79
 * to gate scan visibility and mask 0x46 to gate the filter description. The full-rebind bit 0x40
 * additionally sets up focus, button announcements and the scan click listener. The LiveData is
 * re-registered on each pass through observable slot 1, so its value changes come back as dirty
 * bit 0x2.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ProductListSearchToolBarLayoutBindingImpl extends ProductListSearchToolBarLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are views found by id. Slots 0 to 3, the root and the three icons, are
        // found by their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.search_view_container, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.filter_manageList_container, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback48;

    public ProductListSearchToolBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has eight slots, and the casts depend on their order: slot 1 is ivScan, slot 2
        // ivFilterList and slot 3 ivManageList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductListSearchToolBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Reserves three observable slots: 0 for the search view model, 1 for the showRefineTextLd
        // LiveData and 2 for the list view model, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.ivFilterList.setTag(null);
        this.ivManageList.setTag(null);
        this.ivScan.setTag(null);
        this.productListSearchToolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The first full bind applies the one-time view setup as well as the description and
        // visibility, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full rebind. It lies in both masks 0x79 and 0x46, and it is the
                // only bit that gates the one-time setup of the icons.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // and a null login flag throws NullPointerException when unboxed. Any other id returns
        // false.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Observing slot 0 means that field 0 and the two specific field ids of this view model
        // come back as bits 0x1, 0x10 and 0x20, all inside mask 0x79.
        updateRegistration(0, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1399);
        super.requestRebind();
    }
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x79, so the login flag affects scan visibility and never
            // the filter description.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(811);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Registering in slot 2 means a whole-object change on this view model sets bit 0x4, and
        // the LiveData is fetched again on the next pass.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x46, so a new list view model recomputes the filter
            // description but not the scan icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 1 :
                // The LiveData is registered during executeBindings rather than in a setter; a
                // change to its value arrives here as field 0.
                return onChangeViewmodelShowRefineTextLd((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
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
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1397) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRefineTextLd(androidx.lifecycle.LiveData<java.lang.String> ViewmodelShowRefineTextLd, int fieldId) {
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
            // Reading and clearing the flags together under the lock means that a setter called
            // during this pass queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchviewmodelSearchQuery = null;
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        boolean isLoggedIn = mIsLoggedIn;
        boolean isEmpty = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        boolean isLoggedInAndEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelShowRefineTextLd = null;
        java.lang.String viewmodelShowRefineTextLdGetValue = null;
        boolean viewmodelShowRefineTextLdGetValueIsEmpty = false;
        java.lang.String viewmodelShowRefineTextLdGetValueFilterApplied = null;
        java.lang.String ivFilterListContentDescription = null;
        boolean notSearchTextFocus = false;
        boolean showScan = true;
        int ivScanVisibility = 0;

        // Mask 0x79 combines every input to scan visibility: the search view model, its fields
        // 1393 and 1397, the login flag and the full-rebind bit.
        if ((dirtyFlags & 0x79L) != 0) {

                if (searchviewmodel != null) {
                    // read searchviewmodel.searchQuery
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }

                // read TextUtils.isEmpty(searchviewmodel.searchQuery)
                isEmpty = android.text.TextUtils.isEmpty(searchviewmodelSearchQuery);
            if(isEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // Mask 0x46 combines the LiveData, the list view model and the full-rebind bit; only these
        // recompute the filter icon's description.
        if ((dirtyFlags & 0x46L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showRefineTextLd
                    viewmodelShowRefineTextLd = viewmodel.getShowRefineTextLd();
                }
                // Registering again on every pass moves the slot 1 observer to whatever LiveData
                // the current view model returns, including null when there is none.
                updateLiveDataRegistration(1, viewmodelShowRefineTextLd);


                if (viewmodelShowRefineTextLd != null) {
                    // read viewmodel.showRefineTextLd.getValue()
                    viewmodelShowRefineTextLdGetValue = viewmodelShowRefineTextLd.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.showRefineTextLd.getValue())
                viewmodelShowRefineTextLdGetValueIsEmpty = android.text.TextUtils.isEmpty(viewmodelShowRefineTextLdGetValue);
            // Bit 0x2000 records that the value is non-empty, so the concatenated text is built
            // only when it will be used.
            if(viewmodelShowRefineTextLdGetValueIsEmpty) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Example: a value of "3" yields "3" directly followed by the filter_applied string, with
        // no separator added here.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read viewmodel.showRefineTextLd.getValue() + @string/filter_applied
                viewmodelShowRefineTextLdGetValueFilterApplied = viewmodelShowRefineTextLdGetValue + this.ivFilterList.getResources().getString(R.string.filter_applied);
        }
        if ((dirtyFlags & 0x79L) != 0) {

                // read TextUtils.isEmpty(searchviewmodel.searchQuery) && isLoggedIn
                isLoggedInAndEmpty = isEmpty && isLoggedIn;
            // Bit 0x200 means focus must still be read. When logged in with an empty query,
            // visibility is already decided.
            if(isLoggedInAndEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // A null or empty value, including the case where no list view model is bound, falls back
        // to the refine string.
        if ((dirtyFlags & 0x46L) != 0) {
                // read TextUtils.isEmpty(viewmodel.showRefineTextLd.getValue()) ? @string/refine : viewmodel.showRefineTextLd.getValue() + @string/filter_applied
                ivFilterListContentDescription = viewmodelShowRefineTextLdGetValueIsEmpty ? this.ivFilterList.getResources().getString(R.string.refine) : viewmodelShowRefineTextLdGetValueFilterApplied;
        }
        if ((dirtyFlags & 0x200L) != 0) {
                boolean searchviewmodelSearchTextFocus = false;
                // A null search view model leaves focus false, which counts as not focused.
                if (searchviewmodel != null) {
                    // read searchviewmodel.searchTextFocus
                    searchviewmodelSearchTextFocus = searchviewmodel.getSearchTextFocus();
                }
                // read !searchviewmodel.searchTextFocus
                notSearchTextFocus = !searchviewmodelSearchTextFocus;
        }
        if ((dirtyFlags & 0x79L) != 0) {

                // scan icon shows when logged in with an empty query, or when the search text has no focus
                showScan = isLoggedInAndEmpty || notSearchTextFocus;
            if(showScan) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

                // Example: an empty query while logged in gives VISIBLE. A non-empty query with
                // focus gives GONE. A null search view model always gives VISIBLE.
                ivScanVisibility = showScan ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x46L) != 0) {
                // getBuildSdkInt returns the device's API level, and content descriptions are set
                // only at level 4 and above.
                if (getBuildSdkInt() >= 4) {
                    this.ivFilterList.setContentDescription(ivFilterListContentDescription);
                }
        }
        // One-time setup runs only on a full rebind: both list icons become focusable and are
        // announced as buttons through the shared binding adapter, and the scan click listener is
        // attached.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivFilterList.setFocusable(true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.ivFilterList, true);
            this.ivManageList.setFocusable(true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.ivManageList, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivScan, mCallback48);
        }
        if ((dirtyFlags & 0x79L) != 0) {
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
