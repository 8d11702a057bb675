/*
 * Binds the wine-shop search result layout to a WineShopSearchViewModel, a MainActivityViewModel
 * and a ProductListener. Six observable sources sit in local slots 0 to 5: four LiveData values,
 * the main view model and the search view model. Each change or setter ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits and recomputes
 * only values whose input masks overlap them. It then writes the result list, heading count, error
 * texts and the visibility of the result and error groups.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutWineSearchResultBindingImpl extends LayoutWineSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 hold views found only by id. Together with the tagged slots 0 to 6, that
        // makes the 11 passed to mapBindings.
        sViewsWithIds.put(R.id.img_filterSort, 7);
        sViewsWithIds.put(R.id.search_result_horizontal_product_compose_view, 8);
        sViewsWithIds.put(R.id.error_image, 9);
        sViewsWithIds.put(R.id.uma_progress_dialog, 10);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared. executeBindings writes
     * nothing to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutWineSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutWineSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observer slots 0 to 5, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[10]
            );
        this.errorDesc.setTag(null);
        this.errorTitle.setTag(null);
        this.groupError.setTag(null);
        this.groupResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSearchResult.setTag(null);
        this.searchHeading.setTag(null);
        setRootTag(root);
        // Starting from 0x200 makes every mask in executeBindings match, so the first pass reads
        // all sources and also sets the fixed error description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bits, which loses nothing because 0x200 alone
                // rebinds every view.
                mDirtyFlags = 0x200L;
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
        // Ids 905, 926 and 1888 are the ones the three setters pass to notifyPropertyChanged. An
        // unknown id leaves the binding untouched and returns false.
        if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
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

    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        // The listener is not observed, so only this setter can bring a new listener to the list
        // binding, via bit 0x40.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // updateRegistration stops watching any earlier main view model and watches this one in
        // slot 3. Its later change notifications then set 0x8 through onFieldChange.
        updateRegistration(3, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel ViewModel) {
        // Slot 5 watches the search view model itself, and onChangeViewModel sorts out its
        // property notifications.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchProductItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressProductsSpinnerStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyProductsSearchResultsLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelSearchProductsCountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchProductItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelSearchProductItems, int fieldId) {
        // A LiveData source reports every new value with fieldId 0, so any emission marks the list
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressProductsSpinnerStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressProductsSpinnerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyProductsSearchResultsLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyProductsSearchResultsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchProductsCountLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchProductsCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed. Ids 20 and 1393 set only 0x80 or 0x100, so
        // an actionSearch change recomputes just the group visibilities and a searchQuery change
        // just the error title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock lets a change that arrives during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSearchProductItemsIsEmpty = false;
        java.lang.String errorDescJavaLangStringSearchErrorDescription0 = null;
        boolean groupErrorVisible = false;
        java.lang.String searchHeadingViewModelSearchProductsCountLiveDataValue = null;
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;
        java.lang.String errorTitleJavaLangStringSearchErrorTitleViewModelSearchQuery = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressProductsSpinnerStatus = null;
        java.lang.String viewModelSearchQuery = null;
        boolean groupResultVisible = false;
        java.lang.Boolean viewModelProgressProductsSpinnerStatusGetValue = null;
        boolean viewModelEmptyProductsSearchResultsLiveDataValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyProductsSearchResultsLiveData = null;
        java.lang.String viewModelSearchProductsCountLiveDataValue = null;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> viewModelSearchProductItemsValue = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchProductsCountLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressProductsSpinnerStatusGetValue = false;
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> viewModelSearchProductItems = null;
        java.lang.Boolean viewModelEmptyProductsSearchResultsLiveDataGetValue = null;
        boolean viewModelActionSearch = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyProductsSearchResultsLiveDataGetValue = false;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x2e9 covers every bit that needs the item list, since both the list adapter (mask
            // 0x269) and the result group (mask 0x2a1) read it.
            if ((dirtyFlags & 0x2e9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchProductItems
                        viewModelSearchProductItems = viewModel.getSearchProductItems();
                    }
                    // Runs even when viewModel is null, so slot 0 follows whatever LiveData the
                    // current view model returns, or none.
                    updateLiveDataRegistration(0, viewModelSearchProductItems);


                    if (viewModelSearchProductItems != null) {
                        // read viewModel.searchProductItems.getValue()
                        viewModelSearchProductItemsValue = viewModelSearchProductItems.getValue();
                    }


                    if ((dirtyFlags & 0x2a1L) != 0) {

                            // After the negation below, this variable holds true when the list has
                            // items. A null value skips isEmpty and leaves false, which the
                            // negation turns to true, so a null list counts as non-empty.
                            if (viewModelSearchProductItemsValue != null) {
                                // read viewModel.searchProductItems.getValue().isEmpty()
                                viewModelSearchProductItemsIsEmpty = viewModelSearchProductItemsValue.isEmpty();
                            }


                            // read !(viewModel.searchProductItems.getValue().isEmpty())
                            viewModelSearchProductItemsIsEmpty = !viewModelSearchProductItemsIsEmpty;
                    }
            }
            // Spinner and empty-result values are read together because only the error group uses
            // them. safeUnbox turns a null Boolean into false, and the spinner value is then
            // negated, so an unset spinner counts as not loading.
            if ((dirtyFlags & 0x2a6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressProductsSpinnerStatus
                        viewModelProgressProductsSpinnerStatus = viewModel.getProgressProductsSpinnerStatus();
                        // read viewModel.emptyProductsSearchResultsLiveData
                        viewModelEmptyProductsSearchResultsLiveData = viewModel.getEmptyProductsSearchResultsLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelProgressProductsSpinnerStatus);
                    updateLiveDataRegistration(2, viewModelEmptyProductsSearchResultsLiveData);


                    if (viewModelProgressProductsSpinnerStatus != null) {
                        // read viewModel.progressProductsSpinnerStatus.getValue()
                        viewModelProgressProductsSpinnerStatusGetValue = viewModelProgressProductsSpinnerStatus.getValue();
                    }
                    if (viewModelEmptyProductsSearchResultsLiveData != null) {
                        // read viewModel.emptyProductsSearchResultsLiveData.getValue()
                        viewModelEmptyProductsSearchResultsLiveDataGetValue = viewModelEmptyProductsSearchResultsLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressProductsSpinnerStatus.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressProductsSpinnerStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressProductsSpinnerStatusGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyProductsSearchResultsLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyProductsSearchResultsLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyProductsSearchResultsLiveDataGetValue);


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressProductsSpinnerStatus.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressProductsSpinnerStatusGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelProgressProductsSpinnerStatusGetValue;
            }
            // actionSearch is read whenever either group needs recomputing: 0x2a7 is the union of
            // their masks 0x2a1 and 0x2a6.
            if ((dirtyFlags & 0x2a7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionSearch
                        viewModelActionSearch = viewModel.isActionSearch();
                    }


                    // Example: actionSearch true with three items gives true & true, so the result
                    // group shows. With actionSearch false it is hidden whatever the list holds.
                    if ((dirtyFlags & 0x2a1L) != 0) {

                            // read (viewModel.actionSearch) & (!(viewModel.searchProductItems.getValue().isEmpty()))
                            groupResultVisible = ((viewModelActionSearch) & (viewModelSearchProductItemsIsEmpty));
                    }
                    // The error group shows only when the empty flag is true, actionSearch is true
                    // and the spinner is off. For example, true, true and a negated false give
                    // true & true & true.
                    if ((dirtyFlags & 0x2a6L) != 0) {

                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyProductsSearchResultsLiveData.getValue()) & viewModel.actionSearch & !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressProductsSpinnerStatus.getValue()))
                            groupErrorVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyProductsSearchResultsLiveDataGetValue) & (viewModelActionSearch) & (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressProductsSpinnerStatusGetValue));
                    }
            }
            // The count heading depends only on the view model, its count LiveData and full
            // invalidation, which together make up 0x230.
            if ((dirtyFlags & 0x230L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchProductsCountLiveData
                        viewModelSearchProductsCountLiveData = viewModel.getSearchProductsCountLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelSearchProductsCountLiveData);


                    if (viewModelSearchProductsCountLiveData != null) {
                        // read viewModel.searchProductsCountLiveData.getValue()
                        viewModelSearchProductsCountLiveDataValue = viewModelSearchProductsCountLiveData.getValue();
                    }
            }
            // The format string comes from errorTitle's own resources, so it follows that view's
            // configuration.
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }

                // read String.format((errorTitle.getResources().getString(R.string.search_error_title)), viewModel.searchQuery)
                errorTitleJavaLangStringSearchErrorTitleViewModelSearchQuery = java.lang.String.format((errorTitle.getResources().getString(R.string.search_error_title)), viewModelSearchQuery);
            }
        }
        // The description does not depend on any variable, so it is written only on full
        // invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            // read errorDesc.getResources().getString(R.string.search_error_description)
            errorDescJavaLangStringSearchErrorDescription0 = errorDesc.getResources().getString(R.string.search_error_description);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDesc, errorDescJavaLangStringSearchErrorDescription0);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, errorTitleJavaLangStringSearchErrorTitleViewModelSearchQuery);
        }
        if ((dirtyFlags & 0x2a6L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.groupError, groupErrorVisible);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.groupResult, groupResultVisible);
        }
        if ((dirtyFlags & 0x269L) != 0) {

            // The item list, main view model and listener go to the adapter together, so a change
            // to any of them (mask 0x269) resends all three. A null list reaches it when the view
            // model or its LiveData is missing.
            com.gg.uma.databinding.DataBindingAdapter.setWineShopSearchSuggestionsRecyclerViewProperties(this.rvSearchResult, viewModelSearchProductItemsValue, mainViewModel, listener);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHeading, viewModelSearchProductsCountLiveDataValue);
        }
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchProductItems
        flag 1 (0x2L): viewModel.progressProductsSpinnerStatus
        flag 2 (0x4L): viewModel.emptyProductsSearchResultsLiveData
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): viewModel.searchProductsCountLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel.actionSearch
        flag 8 (0x100L): viewModel.searchQuery
        flag 9 (0x200L): null
    flag mapping end*/
}
