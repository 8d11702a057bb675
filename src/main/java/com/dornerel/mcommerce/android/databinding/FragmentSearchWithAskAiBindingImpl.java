/*
 * Keeps the search screen's header views in step with two view models and a click listener.
 * Setters store a variable, set a dirty bit and request a rebind. Changes in observed LiveData and
 * in view-model properties arrive through onFieldChange, which sets further bits. executeBindings
 * then takes and clears the bits, reads only the values those bits need, and sets the visibility,
 * text and image of the back arrow, cart icon, cart count, content container and shimmer view.
 * Click callbacks are installed once, on a full invalidation, and each click is passed to whatever
 * listener is current when it happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class FragmentSearchWithAskAiBindingImpl extends FragmentSearchWithAskAiBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab layout and view pager have ids but no binding expressions, so they take slots 6
        // and 7 of the bindings array and are exposed as fields without ever being written by
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_search_ask_ai, 6);
        sViewsWithIds.put(R.id.viewpager_search_with_ask_ai, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback520;
    private final View.OnClickListener mCallback518;
    private final View.OnClickListener mCallback519;

    public FragmentSearchWithAskAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 8 views. The private constructor
        // reads the slots in this order: 0 root, 1 container, 2 cart icon, 3 cart count, 4 back
        // arrow, 5 shimmer, 6 tabs, 7 pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchWithAskAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields; slots 0 to 3 are the ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // The tags that mapBindings used to find these views are cleared once each view has been
        // captured.
        this.ivBackArrow.setTag(null);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerView.setTag(null);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback520 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback518 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback519 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Every mask tested in executeBindings includes 0x80, so the first pass writes every view
        // and installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x80 already stands for every other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or an observed change has arrived since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // leaves everything unchanged and returns false, telling the caller that the variable does
        // not belong to this layout.
        if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Observing the view model as local field 1 routes its property notifications to
        // onFieldChange case 1. Any earlier view model held in that slot stops being observed.
        updateRegistration(1, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1399);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(3, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * The listener is not observed, and bit 0x10 appears in no mask of executeBindings. Changing
     * it updates no view, because each click reads mClickListener at the moment it happens.
     */
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true asks for a rebind; an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodelIsEnhanceListSearchToBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 2 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchviewmodelIsEnhanceListSearchToBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> SearchviewmodelIsEnhanceListSearchToBeShown, int fieldId) {
        // Field id 0 means the whole observed value changed, for example after a new LiveData
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1623) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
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
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes that arrive during the pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        MainActivityViewModel mainViewModel = mMainViewModel;
        // These defaults apply when a view model is null: every boolean is false and every
        // visibility is VISIBLE.
        boolean enhanceListSearchToBeShown = false;
        boolean searchOnComposeEnabled = false;
        boolean showShimmerView = false;
        int ivBackArrowVisibility = View.VISIBLE;
        int mboundView1Visibility = View.VISIBLE;
        int cartIcon = 0;
        String cartContentDescription = null;
        MutableLiveData<String> cartCountLiveData = null;
        String cartCount = null;
        boolean cartCountOver99 = false;
        boolean shimmerWithoutCompose = false;
        boolean hideCartCount = false;
        int shimmerViewVisibility = View.VISIBLE;
        int ivCartVisibility = View.VISIBLE;
        int tvCartCountVisibility = View.VISIBLE;
        String cartCountText = null;

        if ((dirtyFlags & 0xafL) != 0) {
            // The cart count visibility depends on both view models. Changes to the main view
            // model (0x4, 0x8) therefore also re-read this LiveData.
            if ((dirtyFlags & 0x8fL) != 0) {
                LiveData<Boolean> enhanceListSearchLiveData = null;
                if (searchviewmodel != null) {
                    // read searchviewmodel.isEnhanceListSearchToBeShown
                    enhanceListSearchLiveData = searchviewmodel.isEnhanceListSearchToBeShown();
                }
                // Registering the LiveData as local field 0 makes its later value changes set bit
                // 0x1. Passing null drops any earlier observation in that slot.
                updateLiveDataRegistration(0, enhanceListSearchLiveData);
                // safeUnbox turns a null LiveData or a null value into false.
                enhanceListSearchToBeShown = ViewDataBinding.safeUnbox(enhanceListSearchLiveData != null ? enhanceListSearchLiveData.getValue() : null);
                if ((dirtyFlags & 0x83L) != 0) {
                    // Bits above 0x80 live only in this local copy. They record which branch a
                    // value took, so later steps compute only what that branch needs. For example,
                    // 0x8000 (enhanced list shown) leads to the compose flag being read at the
                    // 0xa000 step.
                    dirtyFlags |= enhanceListSearchToBeShown ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x8fL) != 0) {
                    dirtyFlags |= enhanceListSearchToBeShown ? 0x800000L : 0x400000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.isSearchOnComposeEnabled()
                    searchOnComposeEnabled = searchviewmodel.isSearchOnComposeEnabled();
                }
                dirtyFlags |= searchOnComposeEnabled ? 0x80000L : 0x40000L;
                // With compose search enabled, the back arrow is removed from the layout.
                ivBackArrowVisibility = searchOnComposeEnabled ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.getShowShimmerView()
                    showShimmerView = searchviewmodel.getShowShimmerView();
                }
                // true sets 0x2000 and 0x200, and false sets 0x1000 and 0x100. Bit 0x2000 later
                // triggers the compose read that decides the shimmer view's visibility.
                dirtyFlags |= showShimmerView ? 0x2200L : 0x1100L;
                // INVISIBLE keeps the container's space in the layout while the shimmer is shown.
                mboundView1Visibility = showShimmerView ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xccL) != 0) {
            // Mask 0xc8 reloads the icon on a cartIcon property change, a new main view model or a
            // full invalidation.
            if ((dirtyFlags & 0xc8L) != 0 && mainViewModel != null) {
                cartIcon = mainViewModel.getCartIcon();
            }
            if ((dirtyFlags & 0x88L) != 0 && mainViewModel != null) {
                cartContentDescription = mainViewModel.cartItemContentDescription();
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getCartCountLiveData()
                    cartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Observing the count as local field 2 makes each count update set bit 0x4.
                updateLiveDataRegistration(2, cartCountLiveData);
                if (cartCountLiveData != null) {
                    cartCount = cartCountLiveData.getValue();
                }
                // The value is read as a decimal integer string. A null or non-digit value counts
                // as 0. For example, "150" gives true.
                cartCountOver99 = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(cartCount) > 99;
                // The false branch sets bit 0x1000000, which is one trigger for the hideCartCount
                // step below.
                dirtyFlags |= cartCountOver99 ? 0x2000000L : 0x1000000L;
            }
        }
        // The compose flag is read at the 0x82 step only when that bit is dirty. Here it is read
        // again whenever the enhanced list is shown (0x8000) or the shimmer is shown (0x2000),
        // because later decisions need it.
        if ((dirtyFlags & 0xa000L) != 0) {
            if (searchviewmodel != null) {
                searchOnComposeEnabled = searchviewmodel.isSearchOnComposeEnabled();
            }
            if ((dirtyFlags & 0x82L) != 0) {
                dirtyFlags |= searchOnComposeEnabled ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                shimmerWithoutCompose = !searchOnComposeEnabled;
            }
        }
        // Runs when the enhanced search is hidden (0x400000) or the count is 99 or less
        // (0x1000000). The count is fetched again because the 0x8c block may not have run in this
        // pass.
        if ((dirtyFlags & 0x1400000L) != 0) {
            if (mainViewModel != null) {
                cartCountLiveData = mainViewModel.getCartCountLiveData();
            }
            updateLiveDataRegistration(2, cartCountLiveData);
            if (cartCountLiveData != null) {
                cartCount = cartCountLiveData.getValue();
            }
            // cart count below 1 while the enhanced list search is hidden
            hideCartCount = (dirtyFlags & 0x400000L) != 0 && com.gg.uma.databinding.DataBindingAdapter.parseCartCount(cartCount) < 1;
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The shimmer view shows only when the shimmer is on and compose is off. For example,
            // shimmer true and compose false gives a VISIBLE shimmer over an INVISIBLE container;
            // with compose true the shimmer is GONE.
            if (!showShimmerView) {
                shimmerWithoutCompose = false;
            }
            dirtyFlags |= shimmerWithoutCompose ? 0x200000L : 0x100000L;
            shimmerViewVisibility = shimmerWithoutCompose ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The cart icon is hidden only when both the enhanced list and compose search are on.
            // Either one alone leaves it VISIBLE.
            boolean hideCart = enhanceListSearchToBeShown && searchOnComposeEnabled;
            dirtyFlags |= hideCart ? 0x800L : 0x400L;
            ivCartVisibility = hideCart ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // When the enhanced list is shown, the count badge is a hide candidate whatever the
            // count is.
            if (enhanceListSearchToBeShown) {
                hideCartCount = true;
            }
            dirtyFlags |= hideCartCount ? 0x8000000L : 0x4000000L;
        } else {
            hideCartCount = false;
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // For example, "150" gives "99+", "42" stays "42", and a null count leaves the text
            // null.
            cartCountText = cartCountOver99 ? "99+" : cartCount;
        }
        // Bit 0x8000000 means hideCartCount is true, so the compose flag is needed to make the
        // final decision on the badge.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (searchviewmodel != null) {
                searchOnComposeEnabled = searchviewmodel.isSearchOnComposeEnabled();
            }
            if ((dirtyFlags & 0x82L) != 0) {
                dirtyFlags |= searchOnComposeEnabled ? 0x80000L : 0x40000L;
            }
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // With compose off, the badge stays VISIBLE even at zero. With the enhanced list
            // hidden, count "0" and compose on, it becomes GONE.
            boolean cartCountGone = hideCartCount && searchOnComposeEnabled;
            dirtyFlags |= cartCountGone ? 0x20000L : 0x10000L;
            tvCartCountVisibility = cartCountGone ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x82L) != 0) {
            this.ivBackArrow.setVisibility(ivBackArrowVisibility);
        }
        // Only a full invalidation installs the button announcement and the three click listeners,
        // so this happens once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.ivBackArrow, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivBackArrow, mCallback520);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivCart, mCallback518);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvCartCount, mCallback519);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // The content description is applied only when getBuildSdkInt() is at least 4.
                if (getBuildSdkInt() >= 4) {
                        this.ivCart.setContentDescription(cartContentDescription);
                }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.ivCart.setVisibility(ivCartVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            CustomBindingAdaptersKt.loadImage(this.ivCart, cartIcon);
        }
        // Both views are driven by the same shimmer and compose inputs, so they are updated under
        // the same mask.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.shimmerView.setVisibility(shimmerViewVisibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            this.tvCartCount.setVisibility(tvCartCountVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listeners created in the constructor: 3 back arrow, 1 cart icon,
        // 2 cart count. Every case calls onClick(view, null), and a click with no listener set is
        // ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchviewmodel.isEnhanceListSearchToBeShown
        flag 1 (0x2L): searchviewmodel
        flag 2 (0x4L): mainViewModel.CartCountLiveData
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): searchviewmodel.showShimmerView
        flag 6 (0x40L): mainViewModel.cartIcon
        flag 7 (0x80L): invalidate all
    flag mapping end*/
    ;
}
