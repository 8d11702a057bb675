/*
 * Binds the seller L3 screen layout to four variables: a click listener, a cart content
 * description, a main view model and a seller L3 view model. Each setter and each observed change
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the object lock and refreshes only the views whose masks match. The main view model,
 * the seller view model and the main view model's cart-count LiveData are watched as local fields
 * 0 to 2 and reach onFieldChange. Clicks on the filter/sort image come back through
 * _internalCallbackOnClick, which forwards them to the listener read at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the generated Listener lets the OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with its source id.
 */
public class FragmentSellerL3BindingImpl extends FragmentSellerL3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings gets no include information and only fills the slots
     * for this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 8 to 17 of the bindings array; slots 0 to 7 hold the views that
        // have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.ctl_seller_l3, 9);
        sViewsWithIds.put(R.id.rv_shelf_list, 10);
        sViewsWithIds.put(R.id.cl_toolbar, 11);
        sViewsWithIds.put(R.id.seller_l3_toolbar, 12);
        sViewsWithIds.put(R.id.img_search, 13);
        sViewsWithIds.put(R.id.cl_filter_sort, 14);
        sViewsWithIds.put(R.id.seller_horizontal_product_compose_view, 15);
        sViewsWithIds.put(R.id.rv_seller_product, 16);
        sViewsWithIds.put(R.id.container_cart_count, 17);
    }
    /**
     * Created once in the constructor with source id 1 and attached to imgFilterSort only when a
     * full rebind runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs; the bit table is at the end of the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSellerL3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 view slots (0 to 17), matching the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSellerL3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0, 1 and 2 used by the
        // registration calls and by onFieldChange; each slot is cast to the view type the base
        // class stores.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (android.widget.Toolbar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slots 0 to 7 are the views without ids in sViewsWithIds; their tags are cleared once
        // mapping has located them.
        this.coordinatorSellerL3.setTag(null);
        this.imgCart.setTag(null);
        this.imgFilterSort.setTag(null);
        this.imgSellerLogo.setTag(null);
        this.progressBarLoading.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvL3Heading.setTag(null);
        this.tvResults.setTag(null);
        // Links the root view to this binding so that the binding can later be found again from
        // the root.
        setRootTag(root);
        mCallback146 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings runs every block, including
        // the one-time click and header setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x40, which every
                // block mask in executeBindings contains (0x43, 0x64, 0x44, 0x50, 0x40).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x8, which selects no block in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, while a value of the wrong type throws
        // ClassCastException at the cast.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x8 is tested by no block in executeBindings; a new listener takes effect because
        // _internalCallbackOnClick reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        // Bit 0x10 appears only in mask 0x50, so a new description updates just imgCart's content
        // description.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation of local field 1 to the new main view model, so its change
        // notifications arrive at onFieldChange case 1.
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel ViewModel) {
        // Same as the main view model, but under local field 2, so notifications go to
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; returning true tells the base class that
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the cart count dirty; any other property id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so one pass works from a single consistent set of
        // values.
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        java.lang.String l3AisleName = null;
        boolean cartCountOver99 = false;
        java.lang.String cartCountText = null;
        java.lang.String sellerLogo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        boolean viewModelProgressBarShown = false;
        int viewModelProgressBarShownViewVISIBLEViewGONE = 0;
        com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel viewModel = mViewModel;
        int viewModelL3HeaderVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelL3HeaderVisible = false;

        // Mask 0x43 covers a full rebind, a replaced main view model, or a changed cart-count
        // LiveData.
        if ((dirtyFlags & 0x43L) != 0) {


            if (mainViewModel != null) {
                // read mainViewModel.cartCountLiveData
                mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
            }
            // Called even when the LiveData is null, so the slot follows whatever LiveData the
            // current main view model gives, or none.
            updateLiveDataRegistration(0, mainViewModelCartCountLiveData);


            // A LiveData with no value yet gives null, which leaves cartCountOver99 false and the
            // cart text null.
            if (mainViewModelCartCountLiveData != null) {
                // read mainViewModel.cartCountLiveData.getValue()
                mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
            }


            // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue()) > 99
            cartCountOver99 = mainViewModelCartCountLiveDataGetValue != null && androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValue)) > 99;
            // The value must parse as an integer or Integer.valueOf throws NumberFormatException.
            // For example, "150" gives 150 > 99 and the text "99+", while "42" stays "42". The
            // 0x800 and 0x1000 branch bits are not tested again later in this method.
            if((dirtyFlags & 0x43L) != 0) {
                if(cartCountOver99) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read cart count > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
            cartCountText = ((cartCountOver99) ? ("99+") : (mainViewModelCartCountLiveDataGetValue));
        }
        // Mask 0x64 covers a full rebind, a replaced seller view model, or property 1266.
        if ((dirtyFlags & 0x64L) != 0) {


            // A null view model leaves viewModelProgressBarShown false, so the progress bar is set
            // to GONE.
            if (viewModel != null) {
                // read viewModel.progressBarShown
                viewModelProgressBarShown = viewModel.getProgressBarShown();
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelProgressBarShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.progressBarShown ? View.VISIBLE : View.GONE
            viewModelProgressBarShownViewVISIBLEViewGONE = ((viewModelProgressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x44 covers the logo, the heading text and the heading visibility; a null view
        // model gives a null logo and text and a GONE heading.
        if ((dirtyFlags & 0x44L) != 0) {


            if (viewModel != null) {
                // read viewModel.sellerLogo
                sellerLogo = viewModel.getSellerLogo();
                // read viewModel.l3HeaderVisible
                viewModelL3HeaderVisible = viewModel.isL3HeaderVisible();
                // read viewModel.l3AisleName
                l3AisleName = viewModel.getL3AisleName();
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(viewModelL3HeaderVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read viewModel.l3HeaderVisible ? View.VISIBLE : View.GONE
            viewModelL3HeaderVisibleViewVISIBLEViewGONE = ((viewModelL3HeaderVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The content description is set only when the build SDK check passes; otherwise it is
            // left as it was.
            if (getBuildSdkInt() >= 4) {
                this.imgCart.setContentDescription(counterContentDescription);
            }
        }
        // Only the full-rebind bit selects this block, so the click listener and the header
        // announcements are applied on the first pass and after invalidateAll, not on variable
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.imgFilterSort, mCallback146);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvL3Heading, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvResults, true);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The logo, heading text and heading visibility are written together from the same
            // view-model read.
            com.gg.uma.databinding.DataBindingAdapter.bindSellerLogo(this.imgSellerLogo, sellerLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvL3Heading, l3AisleName);
            this.tvL3Heading.setVisibility(viewModelL3HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressBarLoading.setVisibility(viewModelProgressBarShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // When there is no main view model or value, cartCountText is null and is passed
            // through as such.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // sourceId is not checked because mCallback146, with id 1, is the only callback. A null
        // listener drops the click, and the second argument to onClick is always null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, null);
        }
    }
/* dirty flags
        0x1L: mainViewModel.cartCountLiveData
        0x2L: mainViewModel
        0x4L: viewModel
        0x8L: Listener
        0x10L: CounterContentDescription
        0x20L: viewModel field 1266 (progress bar state)
        0x40L: full rebind
        0x80L / 0x100L: viewModel.progressBarShown false / true
        0x200L / 0x400L: viewModel.l3HeaderVisible false / true
        0x800L / 0x1000L: cart count > 99 false / true
*/
}
