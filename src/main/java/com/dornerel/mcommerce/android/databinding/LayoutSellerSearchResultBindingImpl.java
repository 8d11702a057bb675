/*
 * Binds a seller search result screen to a SellerSearchViewModel: it shows error texts, a result
 * or error group, a heading with the product count, and a button for searching in the banner.
 * Changes come in through setViewModel or onFieldChange, which only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, recomputes only the values
 * whose mask overlaps them, and pushes those values to the views. Clicks on the filter/sort image
 * and on the banner button pass through numbered callbacks into _internalCallbackOnClick, which
 * forwards both to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

/**
 * Dirty bits: 0x1 empty-results LiveData, 0x2 product list, 0x4 spinner status, 0x8 count string,
 * 0x10 view model replaced, 0x20 and 0x40 view model property changes, 0x80 full invalidation.
 */
public class LayoutSellerSearchResultBindingImpl extends LayoutSellerSearchResultBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array (9
     * to 12), so mapBindings can find them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 9);
        sViewsWithIds.put(R.id.rv_search_result, 10);
        sViewsWithIds.put(R.id.error_image, 11);
        sViewsWithIds.put(R.id.uma_progress_dialog, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback451;
    @Nullable
    private final android.view.View.OnClickListener mCallback450;
    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 13-slot array: slots 0 to 8 are tagged bound views
     * and slots 9 to 12 come from sViewsWithIds.
     */
    public LayoutSellerSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutSellerSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 5 is the count of observed local fields: slots 0 to 3 are LiveData from the view model
        // and slot 4 is the view model itself.
        super(bindingComponent, root, 5
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[11]
            , (TextView) bindings[5]
            , (Group) bindings[4]
            , (Group) bindings[1]
            , (ComposeView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (Button) bindings[7]
            , (UMAProgressDialog) bindings[12]
            );
        // Tags are cleared once the views are mapped, so they don't keep the binding tags from the
        // inflated layout.
        this.errorDesc.setTag(null);
        this.errorDescFaq.setTag(null);
        this.errorTitle.setTag(null);
        this.groupError.setTag(null);
        this.groupResult.setTag(null);
        this.imgFilterSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchHeading.setTag(null);
        this.searchInBannerBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback451 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback450 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the 0x80 bit so the first executeBindings computes every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, since 0x80 is included in every mask
                // in executeBindings.
                mDirtyFlags = 0x80L;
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
        // variable id of viewModel
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel ViewModel) {
        // Registers the view model in observer slot 4, so its property changes come back through
        // onFieldChange case 4; this happens before the field is assigned.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the observer slots passed to updateRegistration and
        // updateLiveDataRegistration; an unknown slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyProductsSearchResultsLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchProductItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressProductsSpinnerStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchProductsCountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyProductsSearchResultsLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyProductsSearchResultsLiveData, int fieldId) {
        // Only field id 0 marks the bit; returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchProductItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelSearchProductItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressProductsSpinnerStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressProductsSpinnerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchProductsCountLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchProductsCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 counts as a full view model change (0x10). Id 20 feeds the visibility masks
     * (0xb5, 0xb2) and id 1393 feeds only the title and button text mask (0xd0); other ids are
     * ignored.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so any change that arrives during this
        // pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // at the same time.
        SellerSearchViewModel viewModel = mViewModel;
        boolean viewModelIsActionSearch = false;
        String errorDescText = null;
        String searchInBannerBtnText = null;
        String errorTitleText = null;
        boolean emptyProductsSearchResults = false;
        boolean notProgressSpinner = false;
        boolean errorDescFaqVisible = false;
        boolean groupErrorVisible = false;
        int searchHeadingTextColor = 0;
        boolean searchHeadingSingleLine = false;
        boolean groupResultVisible = false;
        String searchProductsCount = null;
        String searchHeadingDescription = null;

        // 0xff covers all eight declared bits, so the value computations run only if at least one
        // tracked input changed.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xb7L) != 0) {
                        // 0xb7 is the union of the 0xb5 and 0xb2 masks, the two blocks that read
                        // isActionSearch; a null view model counts as no action search.
                        viewModelIsActionSearch = (viewModel != null) ? viewModel.isActionSearch() : false;
                }

                if ((dirtyFlags & 0xd0L) != 0) {
                        String currentBannerName = null;
                        String searchQuery = null;
                        if (viewModel != null) {
                                currentBannerName = viewModel.getCurrentBannerName();
                                searchQuery = viewModel.getSearchQuery();
                        }
                    // The error description only depends on the banner name, so it skips 0x40: if
                    // only property 1393 fired, the flags are 0x40, which matches 0xd0 but not
                    // 0x90.
                    if((dirtyFlags & 0x90L) != 0) {
                            errorDescText = String.format(errorDesc.getResources().getString(R.string.search_error_description_mkp), currentBannerName);
                    }
                        searchInBannerBtnText = String.format(searchInBannerBtn.getResources().getString(R.string.search_for_product_in_banner), searchQuery, currentBannerName);
                        errorTitleText = String.format(errorTitle.getResources().getString(R.string.search_error_title), searchQuery);
                }

                if ((dirtyFlags & 0xb5L) != 0) {
                        LiveData<Boolean> viewModelEmptyProductsSearchResultsLiveData = null;
                        LiveData<Boolean> viewModelProgressProductsSpinnerStatus = null;
                        if (viewModel != null) {
                                viewModelEmptyProductsSearchResultsLiveData = viewModel.getEmptyProductsSearchResultsLiveData();
                                viewModelProgressProductsSpinnerStatus = viewModel.getProgressProductsSpinnerStatus();
                        }

                        // Re-registering on every pass moves the observers to the current view
                        // model's LiveData; with a null view model the slot gets null and stops
                        // observing.
                        updateLiveDataRegistration(0, viewModelEmptyProductsSearchResultsLiveData);
                        updateLiveDataRegistration(2, viewModelProgressProductsSpinnerStatus);

                        Boolean emptyProductsSearchResultsValue = (viewModelEmptyProductsSearchResultsLiveData != null) ? viewModelEmptyProductsSearchResultsLiveData.getValue() : null;
                        Boolean progressProductsSpinnerStatusValue = (viewModelProgressProductsSpinnerStatus != null) ? viewModelProgressProductsSpinnerStatus.getValue() : null;
                        // safeUnbox turns a missing value into false, so a LiveData that has no
                        // value yet counts as a non-empty result and a spinner that is off.
                        emptyProductsSearchResults = ViewDataBinding.safeUnbox(emptyProductsSearchResultsValue);
                        boolean progressProductsSpinnerStatus = ViewDataBinding.safeUnbox(progressProductsSpinnerStatusValue);

                        if(emptyProductsSearchResults) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }

                        notProgressSpinner = !progressProductsSpinnerStatus;
                        // For example, empty=true, actionSearch=true and spinner=true gives false,
                        // so the FAQ text and the error group stay hidden while loading.
                        errorDescFaqVisible = emptyProductsSearchResults && viewModelIsActionSearch && notProgressSpinner;
                        groupErrorVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(errorDescFaqVisible));
                }

                if ((dirtyFlags & 0x90L) != 0) {
                        boolean viewModelFromSellerListAndCrossSellerFlagIsEnable = (viewModel != null) ? viewModel.isFromSellerListAndCrossSellerFlagIsEnable() : false;
                        if(viewModelFromSellerListAndCrossSellerFlagIsEnable) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }

                        // The cross-seller case gets a different color and may wrap; the other
                        // case gets a single line.
                        searchHeadingTextColor = getColorFromResource(searchHeading, viewModelFromSellerListAndCrossSellerFlagIsEnable ? R.color.coffee_gray : R.color.marketplace_search_result_title_color);
                        searchHeadingSingleLine = !viewModelFromSellerListAndCrossSellerFlagIsEnable;
                }

                if ((dirtyFlags & 0xb2L) != 0) {
                        LiveData<List<ProductModel>> viewModelSearchProductItems = null;
                        if (viewModel != null) {
                                viewModelSearchProductItems = viewModel.getSearchProductItems();
                        }

                        updateLiveDataRegistration(1, viewModelSearchProductItems);

                        List<ProductModel> viewModelSearchProductItemsGetValue = (viewModelSearchProductItems != null) ? viewModelSearchProductItems.getValue() : null;
                        // A null list counts as not empty, so with no value yet and an action
                        // search the result group is shown; only a known empty list hides it.
                        boolean viewModelSearchProductItemsIsEmpty = (viewModelSearchProductItemsGetValue != null) ? viewModelSearchProductItemsGetValue.isEmpty() : false;
                        groupResultVisible = !viewModelSearchProductItemsIsEmpty && viewModelIsActionSearch;
                }

                if ((dirtyFlags & 0x98L) != 0) {
                        LiveData<String> viewModelSearchProductsCountLiveData = null;
                        if (viewModel != null) {
                                viewModelSearchProductsCountLiveData = viewModel.getSearchProductsCountLiveData();
                        }

                        updateLiveDataRegistration(3, viewModelSearchProductsCountLiveData);

                        if (viewModelSearchProductsCountLiveData != null)
                        searchProductsCount = viewModelSearchProductsCountLiveData.getValue();

                    if (searchProductsCount != null) {
                            // Backticks are removed only for the accessibility description; the
                            // visible heading keeps the raw count string.
                            searchHeadingDescription = searchProductsCount.replace("`", "");
                    }
                }
        }

        // empty result for an action search
        boolean emptyActionSearch = false;
        // Worked out outside the 0xff block but under the same 0xb5 mask, using the values
        // computed above.
        if ((dirtyFlags & 0xb5L) != 0) {
                emptyActionSearch = emptyProductsSearchResults && viewModelIsActionSearch;
                if(emptyActionSearch) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }

        boolean viewModelIsFromSellerList = false;
        // isFromSellerList is only queried when emptyActionSearch set the 0x8000 bit; otherwise it
        // stays false, which is enough for the AND below.
        if ((dirtyFlags & 0x8000L) != 0 && viewModel != null) {
                viewModelIsFromSellerList = viewModel.isFromSellerList();
        }

        boolean searchInBannerBtnVisible = false;
        if ((dirtyFlags & 0xb5L) != 0) {
                boolean emptyActionSearchFromSellerList = emptyActionSearch && viewModelIsFromSellerList;
                if(emptyActionSearchFromSellerList) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // The banner button shows only for an empty action search from the seller list
                // while the spinner is off.
                searchInBannerBtnVisible = emptyActionSearchFromSellerList && notProgressSpinner;
        }

        if ((dirtyFlags & 0x90L) != 0) {
                // Each view update below uses the same mask as the computation that produced its
                // value, so a view is only touched when its inputs changed.
                TextViewBindingAdapter.setText(this.errorDesc, errorDescText);
                this.searchHeading.setSingleLine(searchHeadingSingleLine);
                this.searchHeading.setTextColor(searchHeadingTextColor);
        }
        if ((dirtyFlags & 0xb5L) != 0) {
                CustomBindingAdapters.setVisibility(this.errorDescFaq, errorDescFaqVisible);
                DataBindingAdapter.isVisible(this.groupError, groupErrorVisible);
                CustomBindingAdaptersKt.setVisibility(this.searchInBannerBtn, searchInBannerBtnVisible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                TextViewBindingAdapter.setText(this.errorTitle, errorTitleText);
                TextViewBindingAdapter.setText(this.searchInBannerBtn, searchInBannerBtnText);
        }
        if ((dirtyFlags & 0xb2L) != 0) {
                DataBindingAdapter.isVisible(this.groupResult, groupResultVisible);
        }
        // Listeners are attached only on full invalidation, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
                InstrumentationCallbacks.setOnClickListenerCalled(this.imgFilterSort, mCallback450);
                InstrumentationCallbacks.setOnClickListenerCalled(this.searchInBannerBtn, mCallback451);
        }
        if ((dirtyFlags & 0x98L) != 0) {
                TextViewBindingAdapter.setText(this.searchHeading, searchProductsCount);
            // The accessibility text is only set when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                    this.searchHeading.setContentDescription(searchHeadingDescription);
            }
        }
    }

    /**
     * Both callback ids forward the clicked view, with null as the second argument, to the view
     * model's onClick; if no view model is set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
