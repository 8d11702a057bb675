/*
 * Implements the product list binding by tracking which inputs changed in a bit mask and
 * recomputing only the views that depend on those bits. Setters and observer callbacks OR bits
 * into mDirtyFlags under the instance lock. executeBindings takes and clears that mask, reads the
 * view model's empty flag, shimmer LiveData, category list, aemZoneLiveData and cart count,
 * derives visibilities, and pushes them to the views through binding adapters. Bits 0x1 to 0x400
 * record inputs. Higher bits are set inside executeBindings to record which branch a derived
 * boolean took, so later steps can test them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.gg.uma.feature.productlistl2.ui.BaseProductListL2Fragment;
import com.gg.uma.util.listeners.OnCategoryEventListener;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.ArrayList;

public class FragmentProductListL2BindingImpl extends FragmentProductListL2Binding {

    /**
     * Null because the layout has no included layouts with their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression go into slots 8 to 12 of the bindings array
        // that mapBindings fills; slots 0 to 7 are the views found by binding tag.
        sViewsWithIds.put(R.id.inc_empty_result, 8);
        sViewsWithIds.put(R.id.tv_backNavigation, 9);
        sViewsWithIds.put(R.id.tv_app_bar_title, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root (slot 0) and the slot 4 layout have no public field, so they are kept here to clear
     * their tags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 13-slot array, which the private constructor below
     * unpacks by index.
     */
    public FragmentProductListL2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProductListL2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tag is free
        // again afterwards.
        this.aemzoneRv.setTag(null);
        this.categoryRv.setTag(null);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.shimmerView.setTag(null);
        this.toolbarConstraintLayout.setTag(null);
        this.tvCartCount.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x400. Every mask tested in executeBindings includes
                // 0x400, so the next pass recomputes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set by a setter whose scheduled rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id; these are the same ids each setter passes to
     * notifyPropertyChanged. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((BaseProductListL2Fragment) variable);
        }
        else if (209 == variableId) {
            setCategoryEventListener((OnCategoryEventListener) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((String) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((MainActivityViewModel) variable);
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
     * Bit 0x10 appears only in mask 0x43d, so a new fragment refreshes only the aemzoneRv adapter
     * call.
     */
    public void setFragment(@Nullable BaseProductListL2Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Bit 0x20 also appears only in mask 0x43d, which drives the aemzoneRv adapter.
     */
    public void setCategoryEventListener(@Nullable OnCategoryEventListener categoryEventListener) {
        this.mCategoryEventListener = categoryEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears only in mask 0x440, so this refreshes just the cart icon's content
     * description and skips all view-model reads.
     */
    public void setCounterContentDescription(@Nullable String counterContentDescription) {
        this.mCounterContentDescription = counterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    public void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel) {
        // Moves observer slot 2 from the old object to the new one, so property changes arrive in
        // onFieldChange case 2.
        updateRegistration(2, mainActivityViewModel);
        this.mMainActivityViewModel = mainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BaseProductListViewModel viewModel) {
        // Slot 3 observes the view model itself. Bit 0x8 is in every view-model-derived mask, so
        // replacing it rebinds all derived views.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the LiveData registered during executeBindings; slots 2 and 3 come
        // from the two setters. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAemZoneLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelShowShimmerView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainActivityViewModel((MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAemZoneLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelAemZoneLiveData, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowShimmerView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowShimmerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each watched property id gets its own bit. 1807 sets 0x80 (cart mask 0x488), 872 sets 0x100
     * (category masks 0x508 and 0x50a), 1244 sets 0x200 (empty-result mask 0x60a), and fieldId 0
     * marks the whole view model.
     */
    private boolean onChangeViewModel(BaseProductListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1807) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 872) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1244) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseProductListL2Fragment fragment = mFragment;
        OnCategoryEventListener categoryEventListener = mCategoryEventListener;
        String counterContentDescription = mCounterContentDescription;
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        BaseProductListViewModel viewModel = mViewModel;
        boolean viewModelProductListEmpty = false;
        ArrayList<AisleUiData> viewModelL3CategoryList = null;
        LiveData<RecyclerDataWrapper> viewModelAemZoneLiveData = null;
        MutableLiveData<Boolean> viewModelShowShimmerView = null;
        Boolean viewModelShowShimmerViewGetValue = null;
        boolean showShimmer = false;
        boolean hideShimmer = false;
        String viewModelTotalCartCount = null;
        boolean cartCountOver99 = false;
        int cartCountVisibility = 0;

        // 0x7bf leaves out only 0x40, so a change to the content description alone skips every
        // view-model read.
        if ((dirtyFlags & 0x7bfL) != 0) {
            if ((dirtyFlags & 0x60aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.productListEmpty
                    viewModelProductListEmpty = viewModel.getProductListEmpty();
                }
                // Records the branch as 0x40000 (empty) or 0x20000, so the empty-result step below
                // can test it without rereading.
                if (viewModelProductListEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.l3CategoryList
                        viewModelL3CategoryList = viewModel.getL3CategoryList();
                    }
            }
            if ((dirtyFlags & 0x43dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.aemZoneLiveData
                        viewModelAemZoneLiveData = viewModel.getAemZoneLiveData();
                    }
                // Runs even when viewModel is null, passing null, so the binding stops observing
                // the previous LiveData.
                updateLiveDataRegistration(0, viewModelAemZoneLiveData);
                if ((dirtyFlags & 0x409L) != 0 && viewModelAemZoneLiveData != null) {
                    RecyclerDataWrapper viewModelAemZoneLiveDataGetValue = viewModelAemZoneLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x50aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showShimmerView
                        viewModelShowShimmerView = viewModel.getShowShimmerView();
                    }
                updateLiveDataRegistration(1, viewModelShowShimmerView);

                    if (viewModelShowShimmerView != null) {
                        // read viewModel.showShimmerView.getValue()
                        viewModelShowShimmerViewGetValue = viewModelShowShimmerView.getValue();
                    }
                    // safeUnbox turns a null LiveData or null value into false, so the shimmer is
                    // treated as hidden.
                    showShimmer = ViewDataBinding.safeUnbox(viewModelShowShimmerViewGetValue);
                    hideShimmer = !showShimmer;
                // Records hideShimmer as 0x100000 and showShimmer as 0x80000; the category
                // visibility step tests 0x100000.
                if (hideShimmer) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x488L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalCartCount
                        viewModelTotalCartCount = viewModel.getTotalCartCount();
                    }
                    // If the parsed count is 0, the cart is empty, 0x4000 is set and the count
                    // view becomes GONE. If it is 150, 0x1000 is set and the text becomes 99+. If
                    // it is 5, the original string is shown.
                    int viewModelTotalCartCountInt = DataBindingAdapter.parseCartCount(viewModelTotalCartCount);
                    boolean cartEmpty = viewModelTotalCartCountInt == 0;
                    cartCountOver99 = viewModelTotalCartCountInt > 99;
                if (cartEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if (cartCountOver99) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                    cartCountVisibility = cartEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // counts above 99 are shown as "99+"
        String cartCountText = (dirtyFlags & 0x488L) != 0 ? (cartCountOver99 ? "99+" : viewModelTotalCartCount) : null;

        // Needed when only 0x200 changed. Then the shimmer block above did not run and hideShimmer
        // would stay false, wrongly hiding the empty result. The getValue call falls back to the
        // earlier value when the LiveData is null.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showShimmerView
                    viewModelShowShimmerView = viewModel.getShowShimmerView();
                }
            updateLiveDataRegistration(1, viewModelShowShimmerView);
                showShimmer = ViewDataBinding.safeUnbox(viewModelShowShimmerView != null ? viewModelShowShimmerView.getValue() : viewModelShowShimmerViewGetValue);
                hideShimmer = !showShimmer;
            // Re-records the shimmer branch only when shimmer-dependent views will actually be
            // rebound.
            if ((dirtyFlags & 0x50aL) != 0) {
                if (hideShimmer) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        // For example: list empty and shimmer false gives VISIBLE; list empty and shimmer true
        // gives GONE; a non-empty list gives GONE.
        int emptyResultVisibility = 0;
        if ((dirtyFlags & 0x60aL) != 0) {
            // the empty result is shown only when the list is empty and the shimmer is hidden
            boolean showEmptyResult = viewModelProductListEmpty ? hideShimmer : false;
            if (showEmptyResult) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            emptyResultVisibility = showEmptyResult ? View.VISIBLE : View.GONE;
        }

        boolean hasL3Categories = false;
        // Reads the category list again because block 0x508 may have been skipped, for example
        // when only the shimmer LiveData (0x2) changed.
        if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.l3CategoryList
                    viewModelL3CategoryList = viewModel.getL3CategoryList();
                }
                // A null or empty list gives false.
                hasL3Categories = viewModelL3CategoryList != null && viewModelL3CategoryList.size() > 0;
        }
        // The category list is visible only when the shimmer is hidden and at least one category
        // exists. Outside mask 0x50a the value stays false and is never applied.
        boolean categoryRvVisible = (dirtyFlags & 0x50aL) != 0 ? (hideShimmer ? hasL3Categories : false) : false;

        if ((dirtyFlags & 0x40aL) != 0) {
            // aemzoneRv and the toolbar follow hideShimmer while the shimmer container follows
            // showShimmer, so only one side is shown at a time.
            CustomBindingAdapters.setVisibility(this.aemzoneRv, hideShimmer);
            DataBindingAdapter.isVisible(this.shimmerView, showShimmer);
            CustomBindingAdapters.setVisibility(this.toolbarConstraintLayout, hideShimmer);
        }
        if ((dirtyFlags & 0x43dL) != 0) {
            // The adapter receives the LiveData itself plus the fragment, listener and main view
            // model, so a change to any of them (mask 0x43d) re-runs it.
            DataBindingAdapter.setRecyclerViewPropertiesForBaseProductList(this.aemzoneRv, viewModelAemZoneLiveData, fragment, categoryEventListener, mainActivityViewModel);
        }
        if ((dirtyFlags & 0x50aL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.categoryRv, categoryRvVisible);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // Runs when the view model or its 0x100 property changes, passing the list fetched
            // above, which may be null.
            BaseObservableViewModel.setRecyclerViewProperties(this.categoryRv, viewModelL3CategoryList);
        }
        if ((dirtyFlags & 0x60aL) != 0) {
            this.incEmptyResult.setVisibility(emptyResultVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // View.setContentDescription exists from API level 4 onward.
            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x488L) != 0) {
            // Text and visibility are applied together, so an empty cart hides the count view
            // whatever string arrived.
            TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
            this.tvCartCount.setVisibility(cartCountVisibility);
        }
    }
}
