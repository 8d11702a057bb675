/*
 * Binds the all-reviews screen to an AllReviewsViewModel, a ProductReviewCTAListener and an
 * AllReviewsFragment click handler. Setters and observed changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits, reads only the view model values
 * whose masks are hit, and pushes visibility, text, the review list and click listeners onto the
 * views. Four sources are observed, each with its own slot and bit: the reviews LiveData, the
 * empty-results LiveData, the included no-results binding and the view model itself. The included
 * no-results binding gets the same view model and lifecycle owner, and its pending work runs after
 * this layout's in each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so both cancel views share one dispatch method, keyed by source
 * id.
 */
public class FragmentAllReviewsBindingImpl extends FragmentAllReviewsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots go to mapBindings; the no-results layout is included inside the view at
        // slot 5, and its binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"layout_reviews_no_results"},
            new int[] {7},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_reviews_no_results});
        // Views that have ids but no bound expressions map to slots 8 to 13, so the constructor
        // can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchview_container, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.search_edit_text, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.search_view, 12);
        sViewsWithIds.put(R.id.uma_progress_dialog, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback510;
    /**
     * mCallback509 carries source id 1 and goes on imageCancel; mCallback510 above carries source
     * id 2 and goes on tvCancelSearch.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback509;
    // runtime flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the 14-slot array that the private
     * constructor unpacks.
     */
    public FragmentAllReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 6 hold views with bound expressions, slot 7 the included binding, and slots 8 to
     * 13 the views with ids only.
     */
    private FragmentAllReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutReviewsNoResultsBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[13]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.allReviewsRv.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewListConstraintLayout.setTag(null);
        // Marks the included no-results binding as contained in this one, so its rebind requests
        // are routed through this binding.
        setContainedBinding(this.reviewsNoResultLayout);
        this.searchviewContainerConstraintLayout.setTag(null);
        this.totalNoOfSearchResultTv.setTag(null);
        this.tvCancelSearch.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback510 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        mCallback509 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with every binding pending, so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask executeBindings tests, so this forces every view
                // update, including the listener wiring that is gated on 0x400 alone.
                mDirtyFlags = 1024L;
        }
        // The included layout is invalidated too, because executeBindingsOn at the end of each
        // pass runs only that layout's pending work.
        reviewsNoResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here as well.
        if (reviewsNoResultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable to its setter by numeric id; an unknown id returns false, telling the
        // caller the variable does not belong to this layout.
        if (1062 == variableId) {
            setOnClickListener((com.dornerel.mcommerce.android.ui.AllReviewsFragment) variable);
        }
        else if (1255 == variableId) {
            setProductReviewCtaListener((com.gg.uma.feature.reviews.ProductReviewCTAListener) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.reviews.AllReviewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.dornerel.mcommerce.android.ui.AllReviewsFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x10 is in no executeBindings mask: the fragment is read from mOnClickListener
            // at click time in _internalCallbackOnClick, so no view needs rebinding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    @Override
    public void setProductReviewCtaListener(@Nullable com.gg.uma.feature.reviews.ProductReviewCTAListener ProductReviewCtaListener) {
        this.mProductReviewCtaListener = ProductReviewCtaListener;
        synchronized(this) {
            // Bit 0x20 is part of mask 0x429, so a new listener makes the review list adapter
            // rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1255);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.reviews.AllReviewsViewModel ViewModel) {
        // Observes the view model in slot 3, so its property notifications arrive in
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view-model mask, so swapping the view model refreshes all
            // derived views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included layout so its own LiveData observation follows the
        // same lifecycle.
        reviewsNoResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; each handler turns a change in its slot into a
        // dirty bit and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReviewsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyReviewsResultsLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeReviewsNoResultLayout((com.dornerel.mcommerce.android.databinding.LayoutReviewsNoResultsBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.reviews.AllReviewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReviewsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelReviewsLiveData, int fieldId) {
        // fieldId 0 is the LiveData value change; bit 0x1 triggers the review list rebind through
        // mask 0x429.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyReviewsResultsLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyReviewsResultsLiveData, int fieldId) {
        // Bit 0x2 sits in masks 0x40a and 0x60a, so it refreshes both the empty-state visibilities
        // and the search-count visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewsNoResultLayout(com.dornerel.mcommerce.android.databinding.LayoutReviewsNoResultsBinding ReviewsNoResultLayout, int fieldId) {
        // Bit 0x4 is in no mask here; the included layout's own changes are applied by
        // executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.reviews.AllReviewsViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed, which dirties everything that reads it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Specific property ids map to single bits; by the masks below, 0x40 gates getSearchCTA,
        // 0x80 getClearSearchCTA, 0x100 getTotalSearchResultsCount and 0x200 getSearchResult. Any
        // other property id returns false and causes no rebind.
        if (fieldId == 1387) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1817) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1394) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalSearchResultsCount = null;
        boolean viewModelClearSearchCTA = false;
        int viewModelEmptyReviewsResultsLiveDataGetValueViewVISIBLEViewGONE = 0;
        int viewModelSearchCTAViewVISIBLEViewGONE = 0;
        int viewModelSearchCTAViewGONEViewVISIBLE = 0;
        boolean viewModelSearchCTA = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyReviewsResultsLiveData = null;
        boolean viewModelSearchResult = false;
        int viewModelEmptyReviewsResultsLiveDataGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelReviewsLiveData = null;
        java.lang.String viewModelProductId = null;
        java.lang.Boolean viewModelEmptyReviewsResultsLiveDataGetValue = null;
        int viewModelSearchResultViewVISIBLEViewGONE = 0;
        boolean viewModelSearchResultAndNotEmptyReviews = false;
        // Variables are copied to locals once, so the whole pass works with one consistent set of
        // values.
        com.dornerel.mcommerce.android.ui.AllReviewsFragment onClickListener = mOnClickListener;
        com.gg.uma.feature.reviews.ProductReviewCTAListener productReviewCtaListener = mProductReviewCtaListener;
        boolean viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue = false;
        com.gg.uma.feature.reviews.AllReviewsViewModel viewModel = mViewModel;
        com.gg.uma.base.RecyclerDataWrapper viewModelReviewsLiveDataValue = null;

        // 0x7eb is every bit except 0x4 and 0x10; if none of them is set, no view model value is
        // read.
        if ((dirtyFlags & 0x7ebL) != 0) {



                // 0x429 is 0x400, 0x20, 0x8 and 0x1, so the list inputs are refreshed when the
                // view model, its reviews LiveData or the CTA listener changes, or on full
                // invalidation.
                if ((dirtyFlags & 0x429L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reviewsLiveData
                        viewModelReviewsLiveData = viewModel.getReviewsLiveData();
                        // read viewModel.productId
                        viewModelProductId = viewModel.getProductId();
                    }
                    // Moves the slot 0 observation onto whichever LiveData the view model returns
                    // now; without a view model it is passed null.
                    updateLiveDataRegistration(0, viewModelReviewsLiveData);


                    if ((dirtyFlags & 0x409L) != 0) {
                        if (viewModelReviewsLiveData != null) {
                            // read viewModel.reviewsLiveData.getValue()
                            viewModelReviewsLiveDataValue = viewModelReviewsLiveData.getValue();
                        }
                    }
                }
                // 0x40a is 0x400, 0x8 and 0x2.
                if ((dirtyFlags & 0x40aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyReviewsResultsLiveData
                        viewModelEmptyReviewsResultsLiveData = viewModel.getEmptyReviewsResultsLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyReviewsResultsLiveData);


                    // A null LiveData leaves the value null, which safeUnbox turns into false, so
                    // the list shows and the no-results layout hides.
                    if (viewModelEmptyReviewsResultsLiveData != null) {
                        // read viewModel.emptyReviewsResultsLiveData.getValue()
                        viewModelEmptyReviewsResultsLiveDataGetValue = viewModelEmptyReviewsResultsLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyReviewsResultsLiveData.getValue())
                    viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyReviewsResultsLiveDataGetValue);
                    if((dirtyFlags & 0x40aL) != 0) {
                        if(viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue) {
                                dirtyFlags |= 0x140000L;
                        }
                        else {
                                dirtyFlags |= 0xa0000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyReviewsResultsLiveData.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEmptyReviewsResultsLiveDataGetValueViewVISIBLEViewGONE = ((viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyReviewsResultsLiveData.getValue()) ? View.GONE : View.VISIBLE
                    viewModelEmptyReviewsResultsLiveDataGetValueViewGONEViewVISIBLE = ((viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0x508 is 0x400, 0x100 and 0x8.
                if ((dirtyFlags & 0x508L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalSearchResultsCount
                        viewModelTotalSearchResultsCount = viewModel.getTotalSearchResultsCount();
                    }
                }
                // 0x60a is 0x400, 0x200, 0x8 and 0x2; the empty-results bit is included because
                // the count visibility also depends on it.
                if ((dirtyFlags & 0x60aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSearchResult()
                        viewModelSearchResult = viewModel.getSearchResult();
                    }
                    if((dirtyFlags & 0x60aL) != 0) {
                        // Bit 0x1000 records that a search result is active, which the block below
                        // needs before it reads the empty-results value.
                        if(viewModelSearchResult) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                if ((dirtyFlags & 0x488L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clearSearchCTA
                        viewModelClearSearchCTA = viewModel.getClearSearchCTA();
                    }
                }
                // 0x448 is 0x400, 0x40 and 0x8.
                if ((dirtyFlags & 0x448L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSearchCTA()
                        viewModelSearchCTA = viewModel.getSearchCTA();
                    }
                    if((dirtyFlags & 0x448L) != 0) {
                        if(viewModelSearchCTA) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x448L) != 0) {
                        if(!viewModelSearchCTA) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                    // read viewModel.getSearchCTA() ? View.VISIBLE : View.GONE
                    viewModelSearchCTAViewVISIBLEViewGONE = ((viewModelSearchCTA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getSearchCTA() ? View.GONE : View.VISIBLE
                    viewModelSearchCTAViewGONEViewVISIBLE = ((viewModelSearchCTA) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }


        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Reached only when getSearchResult was true: the empty-results value is read again
            // here and negated, giving the right-hand side of searchResult && !empty.
            if (viewModel != null) {
                // read viewModel.emptyReviewsResultsLiveData
                viewModelEmptyReviewsResultsLiveData = viewModel.getEmptyReviewsResultsLiveData();
            }
            updateLiveDataRegistration(1, viewModelEmptyReviewsResultsLiveData);


            if (viewModelEmptyReviewsResultsLiveData != null) {
                // read viewModel.emptyReviewsResultsLiveData.getValue()
                viewModelEmptyReviewsResultsLiveDataGetValue = viewModelEmptyReviewsResultsLiveData.getValue();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyReviewsResultsLiveData.getValue())
                viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyReviewsResultsLiveDataGetValue);
                if((dirtyFlags & 0x40aL) != 0) {
                    if(viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue) {
                            dirtyFlags |= 0x140000L;
                    }
                    else {
                            dirtyFlags |= 0xa0000L;
                    }
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyReviewsResultsLiveData.getValue())
                viewModelSearchResultAndNotEmptyReviews = !viewModelEmptyReviewsResultsLiveDataGetValueUnboxViewModelEmptyReviewsResultsLiveDataGetValue;
        }
        // Example: searchResult true with empty false gives true, and the count shows;
        // searchResult false skips the 0x1000 block and yields false, which hides the count even
        // when reviews exist.
        if ((dirtyFlags & 0x60aL) != 0) {

                // read viewModel.getSearchResult() ? !safeUnbox(viewModel.emptyReviewsResultsLiveData.getValue()) : false
                viewModelSearchResultAndNotEmptyReviews = ((viewModelSearchResult) ? (viewModelSearchResultAndNotEmptyReviews) : (false));
                if((dirtyFlags & 0x60aL) != 0) {
                    if(viewModelSearchResultAndNotEmptyReviews) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // the result count is shown only for a search that found reviews
                viewModelSearchResultViewVISIBLEViewGONE = ((viewModelSearchResultAndNotEmptyReviews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    // batch finished
    if ((dirtyFlags & 0x40aL) != 0) {

        // Example: empty true hides the review list and shows the included no-results root; false
        // or null does the reverse.
        this.allReviewsRv.setVisibility(viewModelEmptyReviewsResultsLiveDataGetValueViewGONEViewVISIBLE);
        this.reviewsNoResultLayout.getRoot().setVisibility(viewModelEmptyReviewsResultsLiveDataGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x429L) != 0) {

        // The adapter receives the LiveData itself rather than its current value, along with the
        // CTA listener and the product id.
        com.gg.uma.databinding.DataBindingAdapter.setReviewListItemRecyclerViewProperties(this.allReviewsRv, viewModelReviewsLiveData, productReviewCtaListener, viewModelProductId);
    }
    if ((dirtyFlags & 0x488L) != 0) {

        // The cancel icon's visibility follows the boolean from getClearSearchCTA through a custom
        // adapter.
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageCancel, viewModelClearSearchCTA);
    }
    // 0x400 alone is set only by invalidateAll or the initial -1 flags, so the click listeners and
    // the button announcement are attached once per full invalidation, not on every property
    // change.
    if ((dirtyFlags & 0x400L) != 0) {

        InstrumentationCallbacks.setOnClickListenerCalled(this.imageCancel, mCallback509);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCancelSearch, true);
        InstrumentationCallbacks.setOnClickListenerCalled(this.tvCancelSearch, mCallback510);
    }
    if ((dirtyFlags & 0x448L) != 0) {

        // Example: getSearchCTA true shows the search container and hides the review list; false
        // does the reverse, so exactly one of the two is visible.
        this.reviewListConstraintLayout.setVisibility(viewModelSearchCTAViewGONEViewVISIBLE);
        this.searchviewContainerConstraintLayout.setVisibility(viewModelSearchCTAViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x408L) != 0) {

        // The included layout gets the same view model whenever the view model bit or a full
        // invalidation is dirty (0x408).
        this.reviewsNoResultLayout.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x508L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNoOfSearchResultTv, viewModelTotalSearchResultsCount);
        // The content description mirrors the count text so accessibility services read the same
        // value; it is set only on API level 4 and up.
        if (getBuildSdkInt() >= 4) {
            this.totalNoOfSearchResultTv.setContentDescription(viewModelTotalSearchResultsCount);
        }
    }
    // Visibility comes from searchResult && !empty, computed above; afterwards the included
    // layout's pending bindings run, so it binds with the view model it has just received.
    if ((dirtyFlags & 0x60aL) != 0) {

        this.totalNoOfSearchResultTv.setVisibility(viewModelSearchResultViewVISIBLEViewGONE);
    }
        // batch finished
        executeBindingsOn(reviewsNoResultLayout);
    }
    /**
     * Clicks from both cancel views reach the fragment's onClick with the clicked view, so the
     * fragment tells them apart by the view; a null fragment makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback509 on imageCancel.
            case 1: {
                // localize variables for thread safety
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                // onClickListener
                com.dornerel.mcommerce.android.ui.AllReviewsFragment onClickListener = mOnClickListener;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback510 on tvCancelSearch and takes the same path.
            case 2: {
                // localize variables for thread safety
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                // onClickListener
                com.dornerel.mcommerce.android.ui.AllReviewsFragment onClickListener = mOnClickListener;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
