/*
 * Implements the seller landing binding by tracking changed inputs in a bit set of dirty flags and
 * applying them to the views in executeBindings. Each setter and each observed change sets its own
 * bits under the instance lock and may request a rebind. executeBindings takes a snapshot of the
 * bits, clears them, reads only the view model values whose bits are set, and then pushes the
 * results to the views through binding adapters. Three click callbacks built in the constructor
 * send presses on the cart and search views back into _internalCallbackOnClick, which hands them
 * to the view model. Observed LiveData sources and the view models are registered under local ids
 * 0 to 6, which match onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each numbered callback can route its click back into
 * this binding.
 */
public class FragmentMkpSellerLandingV2BindingImpl extends FragmentMkpSellerLandingV2Binding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so no include mapping is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views found by resource id to fixed slots 14, 15 and 16 of the bindings
        // array. mapBindings places the other views by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mkp_seller_toolbar_layout, 14);
        sViewsWithIds.put(R.id.mkp_seller_img_search, 15);
        sViewsWithIds.put(R.id.mkp_seller_img_back, 16);
    }
    /**
     * The click callbacks are created once in the constructor. They are installed only on a full
     * invalidation, when bit 0x200 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root with room for 17 views. The private constructor then reads each
     * view by its slot.
     */
    public FragmentMkpSellerLandingV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMkpSellerLandingV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of local observable ids, 0 to 6, handled in onFieldChange. The
        // slot order must match the field order in the parent constructor.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // The tags that mapBindings used to find views are cleared once those views are bound. The
        // three views placed by id are skipped here.
        this.ivMkpLanding.setTag(null);
        this.mkpSellerAdaView.setTag(null);
        this.mkpSellerAppBar.setTag(null);
        this.mkpSellerImgCart.setTag(null);
        this.mkpSellerImgHeaderBottomImage.setTag(null);
        this.mkpSellerIvSearch.setTag(null);
        this.mkpSellerMainParentLayout.setTag(null);
        this.mkpSellerToolbar.setTag(null);
        this.mkpSellerTvCartCount.setTag(null);
        this.mkpSellerViewSearch.setTag(null);
        this.rvSellerLanding.setTag(null);
        this.shimmerView.setTag(null);
        this.txtFreeShipping.setTag(null);
        this.viewFreeShipping.setTag(null);
        // Marks the root so that a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 3);
        // Runs after the field initializer that set mDirtyFlags to all ones, and replaces it with
        // 0x200. Every mask in executeBindings contains 0x200, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Bit 0x200 means "everything". It is assigned rather than OR-ed, because the full bit already
     * covers all other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Pending if any bit is set. The local 0x400 and 0x800 bits never reach this field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids are the same ones the setters pass to notifyPropertyChanged. An unknown id returns
     * false and changes nothing, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 feeds the 0x222 cart count mask and the 0x243 list mask, because both read from the
     * main view model.
     */
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registers the main view model as local source 1 and replaces any earlier registration
        // under that id, so its changes reach onChangeMainViewModel.
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit is set and no rebind is requested.
     */
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    /**
     * Bit 0x100 appears only in the 0x300 mask, so a new description updates only the cart icon's
     * content description.
     */
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every view model mask (0x243, 0x240, 0x244, 0x248, 0x250), so swapping the
     * view model re-reads each of its sources.
     */
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel ViewModel) {
        // Registers the view model as source 6. Its own LiveData members are registered separately
        // under ids 0, 2, 3 and 4 in executeBindings.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * localFieldId is the id a source was registered under. Each handler returns true only for
     * fieldId 0, which the base class treats as a change needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMkpZoneDataListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowShimmerView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHeaderImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows the same pattern, with one bit per source. 0x1 is the zone list, 0x2
     * the main view model, 0x4 the title, 0x8 shimmer, 0x10 header image, 0x20 cart count and 0x40
     * the view model.
     */
    private boolean onChangeViewModelMkpZoneDataListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelMkpZoneDataListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowShimmerView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowShimmerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsInt = null;
        int mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsIntSafeUnboxMainViewModelCartCountLiveDataGetValue = 0;
        java.lang.String safeUnboxMainViewModelCartCountLiveDataGetValueGreaterThan99StringValueCartCountGreaterThan99OnCartCountLiveDataGetValue = null;
        android.text.SpannableStringBuilder viewModelFreeShippingSpannableString = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.base.RecyclerDataWrapper viewModelMkpZoneDataListLiveDataGetValue = null;
        boolean safeUnboxViewModelShowShimmerViewGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowShimmerView = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String counterContentDescription = mCounterContentDescription;
        java.lang.String viewModelMkpLandingDataMkpLandingGetImageUrl = null;
        com.dornerel.mcommerce.android.model.MKPLandingData viewModelMkpLandingData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderImageUrl = null;
        com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderTitleGetValue = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelMkpZoneDataListLiveData = null;
        java.lang.String viewModelHeaderImageUrlGetValue = null;
        java.lang.Boolean viewModelShowShimmerViewGetValue = null;
        boolean viewModelShowShimmerViewGetValueNotViewModelShowShimmerViewGetValue = false;
        com.dornerel.mcommerce.android.model.MKPLanding viewModelMkpLandingDataMkpLanding = null;
        boolean viewCartCountGreaterThan99 = false;

        // 0x27f is the union of every bit that needs a view model read. A pass for 0x100 alone
        // skips straight to the view updates.
        if ((dirtyFlags & 0x27fL) != 0) {


                // Runs when the main view model or its cart LiveData changed, or on full
                // invalidation.
                if ((dirtyFlags & 0x222L) != 0) {
                        // read mainViewModel.cartCountLiveData
                        mainViewModelCartCountLiveData = (mainViewModel != null) ? mainViewModel.getCartCountLiveData() : null;
                    // Re-registers source 5 each time, so a new LiveData from a new main view
                    // model replaces the old observer. A null value clears the registration.
                    updateLiveDataRegistration(5, mainViewModelCartCountLiveData);


                    if((dirtyFlags & 0x222L) != 0) {
                        if(mainViewModelCartCountLiveData != null) {
                            // read mainViewModel.cartCountLiveData.getValue()
                            mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsInt = mainViewModelCartCountLiveData.getValue();
                        }


                        // A null cart string leaves the count at 0, so the comparison is false and
                        // the text falls back to the original null. For example, "150" parses to
                        // 150, which is above 99, and shows "99+", while "7" is shown as is.
                        if(mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsInt != null) {
                            // read (mainViewModel.cartCountLiveData.getValue()) as Int
                        mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsIntSafeUnboxMainViewModelCartCountLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsInt));
                        }
                    // read (mainViewModel.cartCountLiveData.getValue()) as Int > 99
                    viewCartCountGreaterThan99 = (mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsIntSafeUnboxMainViewModelCartCountLiveDataGetValue) > (99);
                // Records which branch of the over-99 choice was taken in the local flag copy
                // only. The field mDirtyFlags is not touched.
                if((dirtyFlags & 0x222L) != 0) {
                    if(viewCartCountGreaterThan99) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (mainViewModel.cartCountLiveData.getValue()) as Int > 99 ? "99+" : (mainViewModel.cartCountLiveData.getValue())
                    safeUnboxMainViewModelCartCountLiveDataGetValueGreaterThan99StringValueCartCountGreaterThan99OnCartCountLiveDataGetValue = ((viewCartCountGreaterThan99) ? ("99+") : (mainViewModelCartCountLiveDataGetValueViewAllCollectionsJavaLangStringAsInt));
                    }
                }


                // The zone list LiveData is read on 0x243, which includes a main view model
                // change, because the RecyclerView adapter call below also takes the main view
                // model.
                if ((dirtyFlags & 0x243L) != 0) {


                        // read viewModel.mkpZoneDataListLiveData
                        viewModelMkpZoneDataListLiveData = (viewModel != null) ? viewModel.getMkpZoneDataListLiveData() : null;
                    updateLiveDataRegistration(0, viewModelMkpZoneDataListLiveData);


                    // The list value itself is read only when the view model or the list changed
                    // (0x241).
                    if((dirtyFlags & 0x241L) != 0) {
                        if(viewModelMkpZoneDataListLiveData != null) {
                            // read viewModel.mkpZoneDataListLiveData.getValue()
                            viewModelMkpZoneDataListLiveDataGetValue = viewModelMkpZoneDataListLiveData.getValue();
                        }
                    }
                }
                // These values are plain reads with no observer, so they refresh only when the
                // view model is set or on full invalidation. A null anywhere in the mkpLandingData
                // chain yields a null image URL.
                if ((dirtyFlags & 0x240L) != 0) {


                        // read viewModel.freeShippingSpannableString()
                        viewModelFreeShippingSpannableString = (viewModel != null) ? viewModel.freeShippingSpannableString() : null;
                        // read viewModel.mkpLandingData
                        viewModelMkpLandingData = (viewModel != null) ? viewModel.getMkpLandingData() : null;
                        // read viewModel.mkpLandingData.mkpLanding
                        viewModelMkpLandingDataMkpLanding = (viewModelMkpLandingData != null) ? viewModelMkpLandingData.getMkpLanding() : null;
                        // read viewModel.mkpLandingData.mkpLanding.imageUrl
                        viewModelMkpLandingDataMkpLandingGetImageUrl = (viewModelMkpLandingDataMkpLanding != null) ? viewModelMkpLandingDataMkpLanding.getImageUrl() : null;
                }
                // The header title feeds both the toolbar title and the accessibility view's
                // description.
                if ((dirtyFlags & 0x244L) != 0) {


                        // read viewModel.headerTitle
                        viewModelHeaderTitle = (viewModel != null) ? viewModel.getHeaderTitle() : null;
                    updateLiveDataRegistration(2, viewModelHeaderTitle);


                    if((dirtyFlags & 0x244L) != 0) {
                        if(viewModelHeaderTitle != null) {
                            // read viewModel.headerTitle.getValue()
                            viewModelHeaderTitleGetValue = viewModelHeaderTitle.getValue();
                        }
                    }
                }
                // A null Boolean unboxes to false. That shows the app bar and the list and hides
                // the shimmer, and the negated flag keeps the two groups opposite.
                if ((dirtyFlags & 0x248L) != 0) {


                        // read viewModel.showShimmerView
                        viewModelShowShimmerView = (viewModel != null) ? viewModel.getShowShimmerView() : null;
                    updateLiveDataRegistration(3, viewModelShowShimmerView);


                    // The unbox and the negation both run whenever this block runs, even if the
                    // LiveData is null.
                    if((dirtyFlags & 0x248L) != 0) {
                        if(viewModelShowShimmerView != null) {
                            // read viewModel.showShimmerView.getValue()
                            viewModelShowShimmerViewGetValue = viewModelShowShimmerView.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showShimmerView.getValue())
                        safeUnboxViewModelShowShimmerViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowShimmerViewGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showShimmerView.getValue())
                    viewModelShowShimmerViewGetValueNotViewModelShowShimmerViewGetValue = !safeUnboxViewModelShowShimmerViewGetValue;
                    }
                }
                // Source 4 is the header image URL LiveData. Its value goes to the bottom header
                // image only.
                if ((dirtyFlags & 0x250L) != 0) {


                        // read viewModel.headerImageUrl
                        viewModelHeaderImageUrl = (viewModel != null) ? viewModel.getHeaderImageUrl() : null;
                    updateLiveDataRegistration(4, viewModelHeaderImageUrl);


                    if((dirtyFlags & 0x250L) != 0) {
                        if(viewModelHeaderImageUrl != null) {
                            // read viewModel.headerImageUrl.getValue()
                            viewModelHeaderImageUrlGetValue = viewModelHeaderImageUrl.getValue();
                        }
                    }
                }
        }

        // The same spannable text fills the free shipping label and serves as the content
        // description of the view behind it.
        if ((dirtyFlags & 0x240L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageUrl(this.ivMkpLanding, viewModelMkpLandingDataMkpLandingGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFreeShipping, viewModelFreeShippingSpannableString);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.viewFreeShipping.setContentDescription(viewModelFreeShippingSpannableString);
            }
        }
        // The accessibility view and the toolbar share one title value, so they stay in step.
        if ((dirtyFlags & 0x244L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.mkpSellerAdaView.setContentDescription(viewModelHeaderTitleGetValue);
            }
            this.mkpSellerToolbar.setTitle(viewModelHeaderTitleGetValue);
        }
        // The app bar and the list get !shimmer while the shimmer container gets shimmer, so they
        // switch visibility together.
        if ((dirtyFlags & 0x248L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.mkpSellerAppBar, viewModelShowShimmerViewGetValueNotViewModelShowShimmerViewGetValue);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.rvSellerLanding, viewModelShowShimmerViewGetValueNotViewModelShowShimmerViewGetValue);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, safeUnboxViewModelShowShimmerViewGetValue);
        }
        // Runs on a new counter description (0x100) or on full invalidation.
        if ((dirtyFlags & 0x300L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.mkpSellerImgCart.setContentDescription(counterContentDescription);
            }
        }
        // Listeners are attached only on full invalidation. Changing a variable later does not
        // re-attach them.
        if ((dirtyFlags & 0x200L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mkpSellerImgCart, this.mCallback7);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mkpSellerIvSearch, this.mCallback6);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mkpSellerViewSearch, this.mCallback5);
        }
        // A null header URL is passed straight to the adapter.
        if ((dirtyFlags & 0x250L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMkpHeaderImageUrl(this.mkpSellerImgHeaderBottomImage, viewModelHeaderImageUrlGetValue);
        }
        // Sets the capped count text, for example "99+" for any parsed count above 99.
        if ((dirtyFlags & 0x222L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpSellerTvCartCount, safeUnboxMainViewModelCartCountLiveDataGetValueGreaterThan99StringValueCartCountGreaterThan99OnCartCountLiveDataGetValue);
        }
        // Passes the LiveData itself, not its value, along with both view models. This lets the
        // adapter configure the seller landing list from them.
        if ((dirtyFlags & 0x243L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForSellerLandingScreen(this.rvSellerLanding, viewModelMkpZoneDataListLiveData, viewModel, mainViewModel);
        }
    }
    /**
     * sourceId is the number given when each OnClickListener was built. All three cases make the
     * same call, so the clicked view passed as callbackArg_0 is what tells the view model apart.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // when viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // The view model is read into a local once, so a setViewModel call during the
                    // switch cannot cause a null dereference. With no view model the click is
                    // dropped.
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // when viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // when viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
