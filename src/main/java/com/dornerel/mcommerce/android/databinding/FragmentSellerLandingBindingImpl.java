/*
 * Binds the seller landing layout to a seller view model, the main activity view model and a cart
 * counter description, and pushes their values into the toolbar icons, banner, logo, a recycler
 * list and a cart badge. Each setter or observed change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose mask
 * shares a bit with them. Observed objects use four local slots (0 cart LiveData, 1 main view
 * model, 2 landing LiveData, 3 seller view model), and onFieldChange maps each slot's
 * notifications to its bit. Clicks on the search and cart icons arrive through two numbered
 * callbacks and are forwarded to the seller view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentSellerLandingBindingImpl extends FragmentSellerLandingBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are looked up by id and placed at slots 8 to 11 of the
     * array built by mapBindings; the tagged views fill slots 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so nothing is bound through sIncludes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 8);
        sViewsWithIds.put(R.id.bg_view_search_cart, 9);
        sViewsWithIds.put(R.id.cvMkpSellerHeader, 10);
        sViewsWithIds.put(R.id.uma_progress_dialog, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback318;
    private final android.view.View.OnClickListener mCallback319;
    // bit flags marking which bindings need to be re-evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSellerLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count handed to mapBindings, covering indices 0 through 11 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSellerLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[11]
            );
        // Once mapBindings has used the tags to locate the bound views, those tags are reset to
        // null.
        this.imgCart.setTag(null);
        this.imgClose.setTag(null);
        this.imgSearch.setTag(null);
        this.imgSellerBanner.setTag(null);
        this.imgSellerLogo.setTag(null);
        this.parentLayoutSellerLanding.setTag(null);
        this.rvSellerLanding.setTag(null);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback318 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback319 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; the listeners must already exist at this point, because
        // that pass is what attaches them to the icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 alone is enough because every mask tested in
                // executeBindings includes it, so every view refreshes.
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        // The listener is only stored; no dirty bit is set, so storing it starts no rebind.
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // Bit 0x20 reaches only the cart icon content description step, whose mask is 0x220.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation in slot 1 from the previous main view model to this one, so its later
        // notifications reach onFieldChange.
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x2 reruns the cart count and the recycler setup, whose masks 0x203 and 0x20e
            // include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel Viewmodel) {
        // Observation in slot 3 lets the seller view model's property changes set the finer bits
        // handled in onChangeViewmodel.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 refreshes everything read from the seller view model: the landing list, banner,
            // logo and close description.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the handler. Returning true makes the base class schedule a
        // rebind; false means the change is ignored, as it is for any unknown slot.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodelSellerLandingLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // Field id 0 is the whole-object notification that LiveData observation delivers; it makes
        // the cart count string recompute.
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
    private boolean onChangeViewmodelSellerLandingLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelSellerLandingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel Viewmodel, int fieldId) {
        // Id 0 means the whole view model changed, so every seller-derived view refreshes. The
        // three numbered ids each narrow the refresh to one view: 1431 to the banner (0x40), 1433
        // to the close description (0x80) and 1432 to the logo (0x100).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1431) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1433) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1432) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are 0x1 cart LiveData, 0x2 main view model, 0x4 landing LiveData, 0x8 seller view
     * model, 0x20 counter description, 0x40 banner, 0x80 seller name, 0x100 logo and 0x200 full
     * rebind. 0x400 and 0x800 record which side of the cart count test this pass took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being set adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from the same three
        // references even if a setter runs in the meantime.
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel viewmodel = mViewmodel;
        java.lang.String sellerCartCountStr = null;
        int viewmodelCartCountWithCompanionObject = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        boolean getValueMainViewModelCartCountLi2 = false;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelSellerLandingLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper viewmodelSellerLandingLiveDataGetValue3 = null;
        java.lang.String sellerNameClose = null;
        java.lang.String sellerLogo = null;
        java.lang.String sellerImage = null;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;

        if ((dirtyFlags & 0x20fL) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Registering slot 0 on each pass, null included, keeps the observed cart LiveData
                // in step with the current main view model; its updates come back as bit 0x1.
                updateLiveDataRegistration(0, mainViewModelCartCountLiveData);


                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }


                // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue())
                viewmodelCartCountWithCompanionObject = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainViewModelCartCountLiveDataGetValue);
                // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue()) > 99
                getValueMainViewModelCartCountLi2 = (viewmodelCartCountWithCompanionObject) > (99);
            // For example, a value of "150" parses to 150, which is above 99, so bit 0x800 is set
            // and the badge shows "99+". A value of "7" sets 0x400 and is shown as is.
            if((dirtyFlags & 0x203L) != 0) {
                if(getValueMainViewModelCartCountLi2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read count > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
                sellerCartCountStr = ((getValueMainViewModelCartCountLi2) ? ("99+") : (mainViewModelCartCountLiveDataGetValue));
            }
        }
        // 0x2 is in this mask because the recycler setup also takes the main view model.
        if ((dirtyFlags & 0x3ceL) != 0) {
            if ((dirtyFlags & 0x20eL) != 0) {


                // read viewmodel.sellerLandingLiveData
                viewmodelSellerLandingLiveData = viewmodel != null ? viewmodel.getSellerLandingLiveData() : null;

                // Re-registers slot 2 on the current landing LiveData so that list updates set bit
                // 0x4.
                updateLiveDataRegistration(2, viewmodelSellerLandingLiveData);


            if((dirtyFlags & 0x20cL) != 0) {


                    if (viewmodelSellerLandingLiveData != null) {
                        // read viewmodel.sellerLandingLiveData.getValue()
                        viewmodelSellerLandingLiveDataGetValue3 = viewmodelSellerLandingLiveData.getValue();
                    }
            }
            }
        if((dirtyFlags & 0x288L) != 0) {



                    // With a null view model the seller name stays null and is still passed as the
                    // format argument of the close button string.
                    if (viewmodel != null) {
                        // read viewmodel.sellerName
                        sellerNameClose = viewmodel.getSellerName();
                    }


                    // read @string/close_button_marketplace
                    sellerNameClose = imgClose.getResources().getString(R.string.close_button_marketplace, sellerNameClose);
            }
            if((dirtyFlags & 0x308L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.sellerLogo
                        sellerLogo = viewmodel.getSellerLogo();
                    }
            }
        if((dirtyFlags & 0x248L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.sellerImage
                        sellerImage = viewmodel.getSellerImage();
                    }
            }
        }
        // Only a full rebind sets the click listeners and button announcements, so they are
        // attached per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x200L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.imgCart, mCallback319);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgClose, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgSearch, mCallback318);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgSearch, true);
        }
        // Runs when counterContentDescription changes or on a full rebind, and passes the
        // description unchanged, null included.
        if ((dirtyFlags & 0x220L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.imgCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x288L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.imgClose.setContentDescription(sellerNameClose);
            }
        }
        if ((dirtyFlags & 0x248L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgSellerBanner, sellerImage);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindSellerLogo(this.imgSellerLogo, sellerLogo);
        }
        // The adapter receives the LiveData itself rather than its value, together with both view
        // models, and runs again when either view model or the LiveData's contents change (0x4).
        if ((dirtyFlags & 0x20eL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForSellerLandingScreen(this.rvSellerLanding, viewmodelSellerLandingLiveData, viewmodel, mainViewModel);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // Shows the capped string built above, for example "99+" for any count over 99.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, sellerCartCountStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the search icon and id 2 is the cart icon. Both cases make the same
        // onClick call, so the clicked view is the only argument that differs, and a click that
        // arrives with no view model is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // This layout always passes null as the second argument.
                    viewmodel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
