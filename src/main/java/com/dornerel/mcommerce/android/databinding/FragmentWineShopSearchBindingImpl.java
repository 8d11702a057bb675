/*
 * Binds the wine-shop search screen's views to a WineShopSearchViewModel, a MainActivityViewModel,
 * a fragment, a ProductListener and a content-description string, and passes the two view models
 * and the listener on to the included search-result layout binding. Setters and changes in
 * observed objects set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. Five local slots are watched
 * through onFieldChange: the included binding, the cart-count LiveData, the main view model, the
 * suggestion-list LiveData and the search view model. Input flows back the other way: text typed
 * in etSearch goes to setSearchQuery, and click, focus and editor-action callbacks are routed by
 * source id to the fragment or the search view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentWineShopSearchBindingImpl extends FragmentWineShopSearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener {

    /**
     * Describes the one included layout. The root at slot 0 contains layout_wine_search_result,
     * which mapBindings places at slot 7 of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to bindings slots 8 to 11. These views are only looked up by id and
     * receive no bound values in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 must equal the count passed to mapBindings in the public constructor,
        // because the private constructor reads slots 0 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_wine_search_result"},
            new int[] {7},
            new int[] {R.layout.layout_wine_search_result});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view_header, 8);
        sViewsWithIds.put(R.id.wine_heading, 9);
        sViewsWithIds.put(R.id.cl_search_view_container, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
    }
    // listeners
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etSearch, which makes two-way binding work: the current text
        // is written to the view model's search query. If no view model is set, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery
            //         is viewModel.setSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.setSearchQuery((java.lang.String) callbackArg_0)
                viewModel.setSearchQuery(callbackArg_0);
            }
        }
    };

    /**
     * Resolves the root's view tree into a 12-element array using the include and id tables, then
     * hands that array to the private constructor.
     */
    public FragmentWineShopSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the base class expects; the order of the casts must
     * match the base constructor's parameter order.
     */
    private FragmentWineShopSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Resets the tags of the bound views to null once they have been mapped.
        this.etSearch.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.idLayoutWineSearchResult);
        this.ivCart.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout.setTag(null);
        this.rvSearchSuggestions.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvSearchCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback376 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 4);
        mCallback374 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback375 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 3);
        mCallback377 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback373 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces a first full binding pass; the listeners above are attached when that pass sees
        // bit 0x400.
        invalidateAll();
    }

    /**
     * Forces every binding to be reapplied, in this layout and in the included one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than OR-ing it, so this replaces the all-ones starting
                // value of mDirtyFlags. Bit 0x400 is part of every mask tested in executeBindings,
                // so all sections run.
                mDirtyFlags = 0x400L;
        }
        idLayoutWineSearchResult.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports true when only the included layout still has work to do, because
     * executeBindings finishes by running that layout's bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idLayoutWineSearchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the matching typed setter. A value of the wrong type
     * throws ClassCastException, and an id not listed returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.wineshop.ui.WineShopSearchFragment) variable);
        }
        else if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each plain setter stores its value, sets its own dirty bit (fragment 0x20, listener 0x40,
     * content description 0x80), notifies property observers and schedules a rebind.
     */
    public void setFragment(@Nullable com.gg.uma.feature.wineshop.ui.WineShopSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    /**
     * updateRegistration moves slot 2's observation to the new object, so later changes in it
     * reach onChangeMainViewModel. Bit 0x4 takes part in the cart-count and included-layout
     * sections.
     */
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel ViewModel) {
        // Slot 4 observes the search view model. Bit 0x10 is in every view-model-driven mask:
        // 0x510, 0x610, 0x418 and 0x410.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so that LiveData bound there is observed with the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idLayoutWineSearchResult.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a registered slot to its change handler. Each handler marks dirty bits and returns true
     * when a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdLayoutWineSearchResult((com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelSearchSuggestionsList((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For each of these single-property objects, field id 0 means the whole object changed, and
     * the handler sets that slot's dirty bit.
     */
    private boolean onChangeIdLayoutWineSearchResult(com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding IdLayoutWineSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchSuggestionsList(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelSearchSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides a whole-object change, three specific property ids are recognised. 1393 sets 0x100,
     * which redraws the query text and close icon. 20 sets 0x200, which redraws suggestion
     * visibility. 1396 sets 0x8, which redraws the suggestion list.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1396) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current variables once, computes each derived value only when its mask is dirty,
     * and then pushes the values to the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while this method runs
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wineshop.ui.WineShopSearchFragment fragment = mFragment;
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        boolean integerGetValueLargerThan99 = false;
        java.lang.String tvCartCountText = null;
        boolean viewModelIsActionSearch = false;
        boolean showSearchSuggestions = false;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelSearchSuggestionsList = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelSearchSuggestionsListGetValue = null;
        java.lang.String viewModelSearchQuery = null;
        boolean viewModelSearchQueryLengthGreaterThan0 = false;

        // 0x406 combines invalidateAll (0x400), a main view model change (0x4) and a cart-count
        // LiveData change (0x2). Any one of them recomputes the cart badge.
        if ((dirtyFlags & 0x406L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Observes whatever LiveData the main view model currently returns in slot 1,
                // which replaces an earlier registration. A null LiveData leaves the value null.
                updateLiveDataRegistration(1, mainViewModelCartCountLiveData);
                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }
                // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue()) > 99
                integerGetValueLargerThan99 = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainViewModelCartCountLiveDataGetValue) > 99;
                // Bits 0x1000 and 0x800 only record locally which branch the count took; they are
                // not read again in this method.
                if ((dirtyFlags & 0x406L) != 0) {
                    if (integerGetValueLargerThan99) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // 0x718 is the union of the three view-model masks below, so the view-model reads are
        // skipped when none of them is dirty.
        if ((dirtyFlags & 0x718L) != 0) {

                // Suggestions are shown only when the view model is not in action-search mode.
                // With no view model, isActionSearch stays false, so the suggestions become
                // visible.
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isActionSearch()
                        viewModelIsActionSearch = viewModel.isActionSearch();
                    }
                    showSearchSuggestions = !viewModelIsActionSearch;
                }
                if ((dirtyFlags & 0x418L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchSuggestionsList
                        viewModelSearchSuggestionsList = viewModel.getSearchSuggestionsList();
                    }
                    // Registers the suggestion-list LiveData in slot 3 so that new list values set
                    // bit 0x8 and redraw the list.
                    updateLiveDataRegistration(3, viewModelSearchSuggestionsList);
                    if (viewModelSearchSuggestionsList != null) {
                        // read viewModel.searchSuggestionsList.getValue()
                        viewModelSearchSuggestionsListGetValue = viewModelSearchSuggestionsList.getValue();
                    }
                }
                // The close icon depends on the query being non-empty. Both a null query and ""
                // give false.
                if ((dirtyFlags & 0x510L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQuery = viewModel.getSearchQuery();
                    }
                    // read viewModel.searchQuery.length() > 0
                    viewModelSearchQueryLengthGreaterThan0 = viewModelSearchQuery != null && viewModelSearchQuery.length() > 0;
                }
        }

        // If parseCartCount yields 150, the badge shows "99+". If it yields 7, the raw string "7"
        // is shown as it is.
        if ((dirtyFlags & 0x406L) != 0) {

                if (integerGetValueLargerThan99) {
                    tvCartCountText = "99+";
                }
                else {
                    tvCartCountText = mainViewModelCartCountLiveDataGetValue;
                }
        }
        // Listeners are attached only on a full rebind (0x400), because they never change after
        // the constructor creates them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.etSearch.setOnEditorActionListener(mCallback375);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etSearch, mCallback376);
            // Only the after-change hook is set: the inverse listener that copies the text into
            // the view model's query.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.ivCart.setOnClickListener(mCallback374);
            this.ivClose.setOnClickListener(mCallback377);
            this.tvCartCount.setOnClickListener(mCallback373);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSearchCancel, (boolean)(true));
        }
        // Writes the query back into etSearch. TextViewBindingAdapter.setText skips text equal to
        // what is already shown, so echoing the user's own input does not loop.
        if ((dirtyFlags & 0x510L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchQuery);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivClose, viewModelSearchQueryLengthGreaterThan0);
        }
        // The included layout receives its own copies of the view model, main view model and
        // listener, each under that variable's dirty bit.
        if ((dirtyFlags & 0x410L) != 0) {
            this.idLayoutWineSearchResult.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.idLayoutWineSearchResult.setMainViewModel(mainViewModel);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.idLayoutWineSearchResult.setListener(listener);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The cart content description is applied only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        // Runs for bit 0x200 as well as for a view model change.
        if ((dirtyFlags & 0x610L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.rvSearchSuggestions, showSearchSuggestions);
        }
        // Passes both the list value and the view model, so the adapter gets a new list when
        // either one changes.
        if ((dirtyFlags & 0x418L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setWineSearchSuggestionsRecyclerViewProperties(this.rvSearchSuggestions, viewModelSearchSuggestionsListGetValue, viewModel);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, tvCartCountText);
        }
        // Runs the included layout's pending bindings after its variables have been set above.
        executeBindingsOn(idLayoutWineSearchResult);
    }
    // callback impls
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;

        // Passes the focus state on with a fixed false second argument. sourceId is ignored
        // because this is the only focus callback; nothing happens without a view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSearchTextFocusChange(callbackArg_1, false);
        }
    }
    /**
     * Source ids 1 (tvCartCount) and 2 (ivCart) both open the cart through the fragment. Id 5
     * (ivClose) clears the search. Any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.wineshop.ui.WineShopSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.navigateToCart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.wineshop.ui.WineShopSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.navigateToCart();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearSearch();
                }
                break;
            }
        }
    }
    /**
     * Tells the view model whether the IME action was the search action and returns its answer as
     * the "handled" result. Without a view model it returns false, so the default editor-action
     * handling still applies.
     */
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;
        // viewModel.onEditActionClicked((actionId == EditorInfo.IME_ACTION_SEARCH), true)
        boolean viewModelOnEditActionClickedActionIdEqualsImeActionSearchTrue = false;
        // actionId == EditorInfo.IME_ACTION_SEARCH
        boolean actionIdEqualsImeActionSearch = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            actionIdEqualsImeActionSearch = (callbackArg_1) == (android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            viewModelOnEditActionClickedActionIdEqualsImeActionSearchTrue = viewModel.onEditActionClicked(actionIdEqualsImeActionSearch, true);
            return viewModelOnEditActionClickedActionIdEqualsImeActionSearchTrue;
        } else {
            return false;
        }
    }
    // Listeners
    private final android.view.View.OnFocusChangeListener mCallback376;
    /**
     * Created once in the constructor and attached in executeBindings on bit 0x400.
     */
    private final android.view.View.OnClickListener mCallback374;
    private final android.widget.TextView.OnEditorActionListener mCallback375;
    private final android.view.View.OnClickListener mCallback377;
    private final android.view.View.OnClickListener mCallback373;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
