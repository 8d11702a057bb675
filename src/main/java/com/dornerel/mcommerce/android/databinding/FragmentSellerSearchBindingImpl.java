/*
 * Binds the seller search screen's views to a SellerSearchViewModel and a MainActivityViewModel
 * through Android data binding, and includes a nested search-result binding. Setters and
 * observed-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, reads only the model values whose bits are set, works out texts,
 * hints and visibility, and pushes them into the views. Input flows the other way: typed text goes
 * into the view model's search query through an inverse listener, and clicks and focus changes
 * reach the view model through a numeric source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSellerSearchBindingImpl extends com.dornerel.mcommerce.android.databinding.FragmentSellerSearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Tells mapBindings that the root view (slot 0) contains one included layout, whose binding
     * lands in slot 12 of the 18-slot array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps resource ids to array slots 13 to 17 for views that are only handed to the superclass
     * and get no bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count and must match the count passed to mapBindings in the public
        // constructor, or the casts in the private constructor would index past the array.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_seller_search_result"},
            new int[] {12},
            new int[] { com.dornerel.mcommerce.android.R.layout.layout_seller_search_result});
        sViewsWithIds = new SparseIntArray();
        // These id-mapped views use slots 13 to 17, which are the slots after the included binding
        // at 12.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cross_seller_prop_container, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.header_layout, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bg_view_header, 15);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_search_view_container, 16);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_search, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback495;
    /**
     * Listeners 495 to 497 forward clicks with source ids 1, 2 and 3, and 498 forwards focus
     * changes with id 4. Each one calls back into _internalCallbackOnClick or
     * _internalCallbackOnFocusChange on this object.
     */
    private final android.view.View.OnClickListener mCallback496;
    private final android.view.View.OnClickListener mCallback497;
    private final android.view.View.OnFocusChangeListener mCallback498;
    /**
     * Two-way text binding: executeBindings installs this listener as the text watcher of
     * etSearch, so each edit is pushed into the view model. When no view model is set, the typed
     * text is dropped.
     */
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.searchQuery
            //         is viewModel.setSearchQuery((java.lang.String) newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // Reads the field once so a view model swapped on another thread cannot become null
            // between the check and the call.
            com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSearchQuery(newValue);
            }
        }
    };

    /**
     * Resolves every tagged and id-mapped view under root into an 18-slot array, then hands that
     * array to the private constructor.
     */
    public FragmentSellerSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The argument 7 is the number of observable local field ids, which matches cases 0 to 6 in
     * onFieldChange. Each bindings[n] cast depends on the slot numbers set in the layout and in
     * sViewsWithIds.
     */
    private FragmentSellerSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clearing the tags that mapBindings used to find the views returns the views' tags to
        // callers and stops them from being mapped again.
        this.etSearch.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 1 and so the lifecycle-owner and rebind calls below can be forwarded to it.
        setContainedBinding(this.idLayoutSellerSearchResult);
        this.imgBack.setTag(null);
        this.imgCarrot.setTag(null);
        this.ivCart.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mkpIvMkpLandingSellerSearch.setTag(null);
        this.mkpTxtFreeShippingSellerSearch.setTag(null);
        this.rvSearchSuggestions.setTag(null);
        this.tvCartCount.setTag(null);
        this.txtSearchTitle.setTag(null);
        this.viewFreeShipping.setTag(null);
        setRootTag(root);
        // listeners
        mCallback495 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback496 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback497 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback498 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 4);
        // Sets only bit 0x800. That bit is what makes the first executeBindings pass wire the
        // listeners, because no setter ever sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x800 is part of every mask tested in
                // executeBindings except the branch-only bits, so a single bit forces every view
                // to be refreshed.
                mDirtyFlags = 0x800L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        idLayoutSellerSearchResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings finishes by
        // running that binding.
        if (idLayoutSellerSearchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are data-binding variable ids. Any other id returns false, which tells the
        // caller that this layout has no variable with that id.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Observes the new model as local field 0 and drops the observation of the previous one,
        // so later property changes reach onChangeMainViewModel.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding's own variable, apart from scheduling the view
        // update.
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Only stores the listener. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        // Sets bit 0x100, which only the ivCart content-description step (mask 0x900) tests.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel ViewModel) {
        // Observes the view model as local field 6, so its property changes reach
        // onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in almost every mask, so replacing the view model refreshes nearly every
            // derived value.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps LiveData in the included layout observed under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        idLayoutSellerSearchResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local field id given to updateRegistration or
        // updateLiveDataRegistration. The return value reports whether a rebind is needed, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeIdLayoutSellerSearchResult((com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSearchProductItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchAutoSuggestionsList((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 4 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchSuggestionsList((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 means the whole object changed. Other property ids are ignored because
        // nothing here reads them through this field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdLayoutSellerSearchResult(com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding IdLayoutSellerSearchResult, int fieldId) {
        // Sets bit 0x2, which no mask in executeBindings tests. The included layout rebinds itself
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchProductItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelSearchProductItems, int fieldId) {
        // A LiveData change always arrives as field id 0. Bit 0x4 then drives the product check
        // and the free-shipping visibility through masks 0x844 and 0xe6c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchAutoSuggestionsList(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelSearchAutoSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // Bit 0x10 falls under mask 0x811, so a new cart count recomputes only the cart text and
        // the 99+ check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchSuggestionsList(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelSearchSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel ViewModel, int fieldId) {
        // Maps the view model's property ids onto dirty bits. 1386 and 1396 reuse bits 0x8 and
        // 0x20, the same bits the two suggestion LiveData set, so either kind of change refreshes
        // the suggestion list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1386) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1396) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel = mViewModel;
        boolean cartCountOver99 = false;
        java.lang.String cartCountText = null;
        boolean showSearchSuggestions = false;
        boolean crossSellerFlagIsEnable = false;
        boolean fromSellerList = false;
        boolean hasSearchProducts = false;
        boolean hasSearchQuery = false;
        java.lang.String searchQuery = null;
        android.text.SpannableStringBuilder crossSellerSearchProp = null;

        // 0x811 covers the main model (bit 0), its cart LiveData (bit 4) and full invalidation.
        // Re-registering LiveData slot 4 here follows a main model that was swapped. Example:
        // "150" gives 150 > 99, so bit 0x80000 is set, while null leaves cartCountOver99 false.
        if ((dirtyFlags & 0x811L) != 0) {
                // read mainViewModel.getCartCountLiveData().getValue()
                androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
                if (mainViewModel != null) {
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                updateLiveDataRegistration(4, mainViewModelCartCountLiveData);
                if (mainViewModelCartCountLiveData != null) {
                    cartCountText = mainViewModelCartCountLiveData.getValue();
                }
                // read safeUnbox(Integer.valueOf(cartCount)) > 99
                cartCountOver99 = cartCountText != null && androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(cartCountText)) > 99;
                if (cartCountOver99) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }
        // 0xe6c joins every bit that feeds a view-model-derived value, so the inner checks are
        // skipped when only cart or description bits are dirty.
        if ((dirtyFlags & 0xe6cL) != 0) {
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read !viewModel.actionSearch
                    showSearchSuggestions = !(viewModel != null ? viewModel.isActionSearch() : false);
            }
            // The branch bits set below (0x1000 or 0x2000, and 0x10000 or 0x20000) record which
            // title and hint to build later in this pass.
            if ((dirtyFlags & 0x840L) != 0) {
                if (viewModel != null) {
                    crossSellerFlagIsEnable = viewModel.isFromSellerListAndCrossSellerFlagIsEnable();
                    crossSellerSearchProp = viewModel.crossSellerSearchPropString();
                    fromSellerList = viewModel.isFromSellerList();
                }
                if (crossSellerFlagIsEnable) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if (fromSellerList) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x844L) != 0) {
                    // read viewModel.searchProductItems.getValue()
                    androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> viewModelSearchProductItems = null;
                    if (viewModel != null) {
                        viewModelSearchProductItems = viewModel.getSearchProductItems();
                    }
                    updateLiveDataRegistration(2, viewModelSearchProductItems);
                    java.util.List<com.dornerel.mcommerce.android.model.ProductModel> viewModelSearchProductItemsGetValue = null;
                    if (viewModelSearchProductItems != null) {
                        viewModelSearchProductItemsGetValue = viewModelSearchProductItems.getValue();
                    }
                    // A null list counts as non-empty, so hasSearchProducts is true for null and
                    // false only for an empty list. Example: an empty list sets 0x100000, while
                    // null or [p] sets 0x200000.
                    hasSearchProducts = !(viewModelSearchProductItemsGetValue != null ? viewModelSearchProductItemsGetValue.isEmpty() : false);
                if (hasSearchProducts) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xa68L) != 0) {
                    // read viewModel.searchQuery
                    if (viewModel != null) {
                        searchQuery = viewModel.getSearchQuery();
                    }
                    // Both null and "" count as no query. For example, "a" sets bit 0x8000, which
                    // selects auto suggestions.
                    hasSearchQuery = searchQuery != null && searchQuery.length() > 0;
                if (hasSearchQuery) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Free shipping needs the cross-seller flag only when products exist, so the flag is read
        // again in case the 0x840 block above did not run.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (viewModel != null) {
                    crossSellerFlagIsEnable = viewModel.isFromSellerListAndCrossSellerFlagIsEnable();
                }
            if ((dirtyFlags & 0x840L) != 0) {
                if (crossSellerFlagIsEnable) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // The mask is computed once and reused so the "99+" swap and the cart text update always
        // run under the same condition.
        boolean cartCountChanged = (dirtyFlags & 0x811L) != 0;
        if (cartCountChanged && cartCountOver99) {
                // Example: "150" is shown as "99+", while "12" is shown as it is.
                cartCountText = "99+";
        }
        java.lang.String searchTitle = null;
        // Bit 0x1000 is set only when fromSellerList is false, so the ellipsized seller name is
        // the title outside the seller-list path.
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
                // read viewModel.sellerNameWithEllipsis
                searchTitle = viewModel.getSellerNameWithEllipsis();
        }
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelSearchAutoSuggestionsListGetValue = null;
        // Only the list that is about to be shown is read and observed: the auto list (slot 3)
        // with a query, the plain list (slot 5) without one.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.searchAutoSuggestionsList.getValue()
                androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelSearchAutoSuggestionsList = null;
                if (viewModel != null) {
                    viewModelSearchAutoSuggestionsList = viewModel.getSearchAutoSuggestionsList();
                }
                updateLiveDataRegistration(3, viewModelSearchAutoSuggestionsList);
                if (viewModelSearchAutoSuggestionsList != null) {
                    viewModelSearchAutoSuggestionsListGetValue = viewModelSearchAutoSuggestionsList.getValue();
                }
        }
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelSearchSuggestionsListGetValue = null;
        if ((dirtyFlags & 0x4000L) != 0) {
                // read viewModel.searchSuggestionsList.getValue()
                androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelSearchSuggestionsList = null;
                if (viewModel != null) {
                    viewModelSearchSuggestionsList = viewModel.getSearchSuggestionsList();
                }
                updateLiveDataRegistration(5, viewModelSearchSuggestionsList);
                if (viewModelSearchSuggestionsList != null) {
                    viewModelSearchSuggestionsListGetValue = viewModelSearchSuggestionsList.getValue();
                }
        }
        // The else branch discards the title when view-model bits are clean, because
        // txtSearchTitle is only set under the same 0x840 mask.
        if ((dirtyFlags & 0x840L) != 0) {
            if (fromSellerList) {
                    searchTitle = this.txtSearchTitle.getResources().getString(com.dornerel.mcommerce.android.R.string.marketplace_title_text);
            }
        }
        else {
                searchTitle = null;
        }
        // auto suggestions while a query is typed, plain suggestions otherwise
        java.util.List<com.gg.uma.base.BaseUiModel> list = ((dirtyFlags & 0xa68L) != 0) ? (hasSearchQuery ? viewModelSearchAutoSuggestionsListGetValue : viewModelSearchSuggestionsListGetValue) : null;
        boolean showFreeShipping = false;
        if ((dirtyFlags & 0x844L) != 0) {
                // Free shipping shows only when products exist and the cross-seller flag is on. A
                // false hasSearchProducts hides it.
                showFreeShipping = hasSearchProducts ? crossSellerFlagIsEnable : false;
        }
        java.lang.String searchHint = null;
        // Bit 0x10000 marks the cross-seller flag as off, so the hint is filled in with the seller
        // name, and a null name is still passed in as the format argument.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read viewModel.sellerName
                java.lang.String viewModelSellerName = null;
                if (viewModel != null) {
                    viewModelSellerName = viewModel.getSellerName();
                }
                searchHint = this.etSearch.getResources().getString(com.dornerel.mcommerce.android.R.string.marketplace_search_hint, viewModelSellerName);
        }
        // The cross-seller hint replaces the one with the seller name whenever the flag is on.
        if ((dirtyFlags & 0x840L) != 0) {
            if (crossSellerFlagIsEnable) {
                    searchHint = this.etSearch.getResources().getString(com.dornerel.mcommerce.android.R.string.marketplace_cross_seller_search_hint);
            }
        }
        else {
                searchHint = null;
        }
        // batch finished
        if ((dirtyFlags & 0x840L) != 0) {
                // Passing the view model into the included layout here makes that layout follow
                // view-model replacement too.
                this.etSearch.setHint(searchHint);
                this.idLayoutSellerSearchResult.setViewModel(viewModel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpTxtFreeShippingSellerSearch, crossSellerSearchProp);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSearchTitle, searchTitle);
            // View.setContentDescription exists from API level 4 onward, so older builds skip it.
            if (getBuildSdkInt() >= 4) {
                this.mkpIvMkpLandingSellerSearch.setContentDescription(crossSellerSearchProp);
            }
        }
        // Bit 0x800 is set only by invalidateAll, so listeners, the text watcher and the button
        // announcements are attached once per full invalidation rather than on every change.
        if ((dirtyFlags & 0x800L) != 0) {
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etSearch, mCallback498);
                // The first three nulls skip the before, on and after text-change hooks. Only the
                // inverse listener gets edits.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgBack, true);
            this.imgCarrot.setOnClickListener(mCallback497);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgCarrot, true);
            this.ivCart.setOnClickListener(mCallback496);
            this.tvCartCount.setOnClickListener(mCallback495);
        }
        // The search text and the clear button's visibility depend only on searchQuery, so they
        // refresh on bits 6, 9 and 11.
        if ((dirtyFlags & 0xa40L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchQuery);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivClose, hasSearchQuery);
        }
        // Bit 0x100 comes only from setCounterContentDescription, so the cart's accessibility
        // label refreshes without touching other views.
        if ((dirtyFlags & 0x900L) != 0) {
                            if (getBuildSdkInt() >= 4) {
                            this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.rvSearchSuggestions, showSearchSuggestions);
        }
        if ((dirtyFlags & 0xa68L) != 0) {
                // Gets the list chosen above together with the view model. When 0xa68 is clean the
                // list is null, but this call is skipped then.
                com.gg.uma.databinding.DataBindingAdapter.setMarketplaceSearchSuggestionsRecyclerViewProperties(this.rvSearchSuggestions, list, viewModel);
        }
        if (cartCountChanged) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
        if ((dirtyFlags & 0x844L) != 0) {
                // Hides or shows the free-shipping banner using the value worked out from the
                // products and the cross-seller flag.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewFreeShipping, showFreeShipping);
        }
        // Runs after this layout's own bindings so the included layout sees the view model just
        // passed to it.
        executeBindingsOn(this.idLayoutSellerSearchResult);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel = mViewModel;

        // With no view model set, clicks do nothing. Source ids 1 to 3 each call onClick with the
        // clicked view and a null second argument.
        if (viewModel != null) {
                if (sourceId == 1) {
            // event viewModel::onClick
                viewModel.onClick(callbackArg_0, null);
        }
        else if (sourceId == 2) {
            // event viewModel::onClick
                viewModel.onClick(callbackArg_0, null);
        }
        else if (sourceId == 3) {
            // event viewModel::onClick
                viewModel.onClick(callbackArg_0, null);
        }
        }
    }
    /**
     * There is only one focus source (id 4, etSearch), so sourceId is not checked. The new focus
     * state is passed along with a fixed false.
     */
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel = mViewModel;

        if (viewModel != null) {
        // viewModel::onSearchTextFocusChange
        viewModel.onSearchTextFocusChange(callbackArg_1, false);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): idLayoutSellerSearchResult
        flag 2 (0x4L): viewModel.searchProductItems
        flag 3 (0x8L): viewModel.searchAutoSuggestionsList
        flag 4 (0x10L): mainViewModel.cartCountLiveData
        flag 5 (0x20L): viewModel.searchSuggestionsList
        flag 6 (0x40L): viewModel
        flag 8 (0x100L): counterContentDescription
        flag 9 (0x200L): viewModel property 1393
        flag 10 (0x400L): viewModel property 20
        flag 11 (0x800L): null
        flags 12-21: branches of fromSellerList, search query, cross seller flag, cart count and search products
    flag mapping end*/
}
