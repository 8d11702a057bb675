/*
 * Binds the seller product category screen's views to two view models and a content-description
 * string, using a 64-bit dirty mask that records what changed since the last pass. Setters and
 * onFieldChange only set bits and call requestRebind. executeBindings later takes and clears the
 * mask under the lock, reads only the view-model values whose bits are set, and writes only the
 * views they affect. A cart count above 99 is shown as "99+", and the progress bar shows or hides
 * according to progressBarShown. The search, cart and filter icons have click listeners that route
 * through _internalCallbackOnClick to the view model's onClick, and the included carousel binding
 * is invalidated, checked and executed along with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

/**
 * Implements the Listener interface so that each of the three OnClickListener instances calls back
 * into _internalCallbackOnClick with its own id.
 */
public class FragmentSellerProductCategoryBindingImpl extends FragmentSellerProductCategoryBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Records that view slot 1 contains one included layout, marketplace_l2_carousel_layout, whose
     * binding takes slot 10 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, mapped to slots 11 to 15;
     * executeBindings gives them references but never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the total slot count, the same number that the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"marketplace_l2_carousel_layout"},
            new int[] {10},
            new int[] {com.dornerel.mcommerce.android.R.layout.marketplace_l2_carousel_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.appbar, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_toolbar, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.sellerProductToolBar, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.seller_horizontal_product_compose_view, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_seller_product, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 1, the CollapsingToolbarLayout that holds the included carousel; it is kept only so its
     * tag can be cleared.
     */
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Listener ids: mCallback122 is id 1 on imgSearch, mCallback123 is id 2 on imgCart and
     * mCallback124 is id 3 on imgFilterSort. The id selects the case in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback122;
    @NonNull
    private final android.view.View.OnClickListener mCallback123;

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads each view out of it by slot number.
     */
    public FragmentSellerProductCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSellerProductCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3. They match the cases in
        // onFieldChange: the carousel, the cart-count LiveData, the main view model and the view
        // model.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (MarketplaceL2CarouselLayoutBinding) bindings[10]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The views that take expressions have their tags reset to null once mapping has placed
        // them in the array.
        this.imgCart.setTag(null);
        this.imgFilterSort.setTag(null);
        this.imgSearch.setTag(null);
        this.imgSellerLogo.setTag(null);
        // Marks l2Carousel as a contained binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each also forward to it.
        setContainedBinding(this.l2Carousel);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBarLoading.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvL3Heading.setTag(null);
        this.tvResults.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can find the binding from the
        // root view later.
        setRootTag(root);
        // listeners
        mCallback124 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback122 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback123 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with only the 0x200 bit, so the first pass runs every
        // block, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Invalidates the carousel too, so both refresh on the next pass.
        l2Carousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means a bit is set here or the carousel reports pending work; the flag check
            // takes the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (l2Carousel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id maps to one setter, and that setter reuses the same id for
        // notifyPropertyChanged. Unknown ids return false and leave every field unchanged.
        if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        // The string is not observable, so it is only stored. Bit 0x10 later selects the
        // content-description block, which tests mask 0x210.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding under the id used in setVariable; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Observes the main view model as local field 2 before storing it, so its later changes
        // arrive at onFieldChange case 2 and set 0x4 again.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel) {
        // Same pattern on local field 3. The 0x8 bit is in all four viewModel masks, so a new view
        // model refreshes the logo, category, item count and progress bar.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to the carousel binding so both bindings use one
        // lifecycle.
        l2Carousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 the carousel, 1 the cart-count
        // LiveData, 2 the main view model and 3 the view model. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeL2Carousel((MarketplaceL2CarouselLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeL2Carousel(MarketplaceL2CarouselLayoutBinding L2Carousel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // A value change on the cart-count LiveData sets 0x2, which is in mask 0x206, so the count
        // is read and formatted again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 sets the same 0x4 bit as setMainViewModel, so cartCountLiveData is read and
        // registered again on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel, int fieldId) {
        // Field id 0 flags the whole view model with 0x8, which every viewModel mask shares. The
        // other ids each set one property bit so that only one view updates. For example, id 854
        // sets 0x80, which only the 0x288 masks test, so just the tvResults text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1432) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 854) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1266) {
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
        // Copies the mask and clears it under the lock, so a change that arrives during this pass
        // sets new bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and the rest of the pass uses these locals even if
        // a setter runs at the same time.
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
        boolean viewModelProgressBarShown = false;
        java.lang.String mainViewModelCartCount = null;
        MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String viewModelItemCountText = null;
        int progressBarLoadingVisibility = View.VISIBLE;
        java.lang.String viewModelSellerLogo = null;
        java.lang.String viewModelCategoryName = null;
        int mainViewModelCartCountInt = 0;
        boolean cartCountGreaterThan99 = false;

        // 0x206 is invalidate-all, the main view model or its cart-count LiveData.
        if ((dirtyFlags & 0x206L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Re-registers local field 1 on every such pass, so the LiveData of a newly set
                // main view model becomes the observed source in place of the old one.
                updateLiveDataRegistration(1, mainViewModelCartCountLiveData);

                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCount = mainViewModelCartCountLiveData.getValue();
                }

                // a missing count unboxes to 0
                mainViewModelCartCountInt = ViewDataBinding.safeUnbox(mainViewModelCartCount != null ? Integer.valueOf(mainViewModelCartCount) : null);
                // The count string must parse as a decimal integer for Integer.valueOf. For
                // example, "120" gives 120, which is over 99; "42" gives 42; no value gives 0,
                // which is not over 99.
                cartCountGreaterThan99 = (mainViewModelCartCountInt) > (99);
            if((dirtyFlags & 0x206L) != 0) {
                if(cartCountGreaterThan99) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x3e8 covers invalidate-all, the view model and its four property bits. Each inner mask
        // adds one property bit to 0x208, for example 0x228 for sellerLogo and 0x308 for
        // progressBarShown.
        if ((dirtyFlags & 0x3e8L) != 0) {
            if ((dirtyFlags & 0x228L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sellerLogo
                    viewModelSellerLogo = viewModel.getSellerLogo();
                }
            }
            // With no view model the flag stays false, so the bar becomes GONE. The VISIBLE
            // default remains only when this block is skipped, and in that case the bar is not
            // written.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBarShown
                    viewModelProgressBarShown = viewModel.getProgressBarShown();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelProgressBarShown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.progressBarShown ? View.VISIBLE : View.GONE
                progressBarLoadingVisibility = ((viewModelProgressBarShown) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemCountText
                    viewModelItemCountText = viewModel.getItemCountText();
                }
            }
        }
        // Only counts above 99 are replaced, so "120" is shown as "99+"; otherwise the raw string,
        // or null, is shown.
        if ((dirtyFlags & 0x206L) != 0) {
            if (cartCountGreaterThan99) {
                mainViewModelCartCount = "99+";
            }
        }
        // Runs only on a full invalidation, which happens after construction and on each
        // invalidateAll. The click listeners and the CustomBindingAdaptersKt announcement adapters
        // are set here once, not on every property change.
        if ((dirtyFlags & 0x200L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgCart, mCallback123);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgFilterSort, mCallback124);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.imgFilterSort, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgSearch, mCallback122);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvL3Heading, true);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Content description is written only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.imgCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x228L) != 0) {
            // A null logo, for example when no view model is set, is still passed to
            // bindSellerLogo.
            com.gg.uma.databinding.DataBindingAdapter.bindSellerLogo(this.imgSellerLogo, viewModelSellerLogo);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.progressBarLoading.setVisibility(progressBarLoadingVisibility);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // tvCartCount receives "99+", the raw count string or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, mainViewModelCartCount);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvL3Heading, viewModelCategoryName);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResults, viewModelItemCountText);
        }
        // Runs the carousel's pending bindings after this layout's own bindings.
        executeBindingsOn(l2Carousel);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor: 1 for imgSearch, 2 for
        // imgCart and 3 for imgFilterSort. All three call the same onClick with the clicked view
        // and null, so only the view tells them apart. Nothing happens when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: l2Carousel
        0x2L: mainViewModel.cartCountLiveData
        0x4L: mainViewModel
        0x8L: viewModel
        0x10L: counterContentDescription
        0x20L: viewModel.sellerLogo
        0x40L: viewModel.categoryName
        0x80L: viewModel.itemCountText
        0x100L: viewModel.progressBarShown
        0x200L: invalidate all
        0x400L: viewModel.progressBarShown is false
        0x800L: viewModel.progressBarShown is true
        0x1000L: cart count is not greater than 99
        0x2000L: cart count is greater than 99
    flag mapping end*/
}
