/*
 * Binds the home screen layout to its variables: setters and observed LiveData set bits in a
 * dirty-flag word and request a rebind, and executeBindings later takes and clears those bits and
 * pushes only the affected values into the views and the included search binding. Construction
 * maps the layout's views into seventeen slots, clears their tags, creates five click callbacks
 * and calls invalidateAll, so the first pass writes every view and installs the click handlers.
 * Bit 0x20000 is part of every mask that writes to a view, so a full invalidation reaches each of
 * those branches. Clicks come back through _internalCallbackOnClick, which forwards them to the
 * bound HomeFragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback Listener interface lets each click callback created in the constructor
 * report back to this binding with its own source id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Binding slot 7 holds an included layout whose own binding is stored at slot 12. The 17 here
     * must match the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These four views are found by resource id rather than by tag and land in slots 13 to 16. The
     * constructor passes them to the superclass but never clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(7, 
            new String[] {"layout_global_search"},
            new int[] {12},
            new int[] {R.layout.layout_global_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ism_entry_header_content, 13);
        sViewsWithIds.put(R.id.exit_instore_mode_txt, 14);
        sViewsWithIds.put(R.id.home_header_compose_view, 15);
        sViewsWithIds.put(R.id.header_compose_tooltip_focus, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The LinearLayout in slot 3 whose animateLayoutChanges flag follows showReEntryAnimation.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Each callback wraps this binding with a source id from 1 to 5. The numeric suffixes in the
     * field names do not match those ids; for example mCallback587 uses id 1 and mCallback591 uses
     * id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback588;
    @Nullable
    private final android.view.View.OnClickListener mCallback589;
    @Nullable
    private final android.view.View.OnClickListener mCallback590;
    @Nullable
    private final android.view.View.OnClickListener mCallback587;
    @Nullable
    private final android.view.View.OnClickListener mCallback591;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root view and fills the slot array that the
     * private constructor casts into typed fields.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The casts depend on the slot layout fixed by sIncludes and sViewsWithIds. Moving a view in
     * the layout without updating those tables would make a cast fail here.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the local field ids 0 to 6 that onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (com.gg.uma.feature.zones.ui.AemPriorityBanner) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing the tags marks each mapped view as already consumed by this binding.
        this.aemPriorityBanner.setTag(null);
        this.appbar.setTag(null);
        this.clHomeHeader.setTag(null);
        this.exitInstoreModeBtn.setTag(null);
        this.exitInstoreModeIc.setTag(null);
        this.ivCart.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvHome.setTag(null);
        this.shimmerView.setTag(null);
        // Registers the included search binding as a child so it is rebound together with this
        // one.
        setContainedBinding(this.svGlobalInclude);
        this.tvCartCount.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback588 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Source ids decide the action in _internalCallbackOnClick: ids 1 and 2 exit in-store
        // mode, 3 sends MORE_INFO, and 4 and 5 go to the two-argument onClick.
        mCallback589 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback590 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback587 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback591 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        // This must come after the callbacks are created, because the first executeBindings
        // attaches them and would otherwise pass null listeners.
        invalidateAll();
    }

    /**
     * Resets the dirty word to the single full-refresh bit instead of OR-ing it in. This is enough
     * because every view-writing mask in executeBindings contains 0x20000. The included binding is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        svGlobalInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or the included binding has its own
     * pending bindings. The flags are read under the same lock used by the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (svGlobalInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter. A cast failure surfaces as ClassCastException.
     * An unknown id leaves everything unchanged and returns false so the caller knows the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (569 == variableId) {
            setEvent((com.gg.uma.feature.dashboard.home.uimodel.EventsUiData) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (822 == variableId) {
            setIsProfileApiLoading((java.lang.Boolean) variable);
        }
        else if (744 == variableId) {
            setHomeFragment((com.gg.uma.feature.dashboard.home.ui.HomeFragment) variable);
        }
        else if (1602 == variableId) {
            setShowReEntryAnimation((java.lang.Boolean) variable);
        }
        else if (234 == variableId) {
            setChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like the other marking setters, it stores the value, sets its dirty bit under the lock (0x80
     * here), notifies property observers, then asks for a rebind. Bit 0x80 is only read by the
     * mask 0x20080 that pushes the listener into the search include.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Only stores the event. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads mEvent.
     */
    @Override
    public void setEvent(@Nullable com.gg.uma.feature.dashboard.home.uimodel.EventsUiData Event) {
        this.mEvent = Event;
    }
    /**
     * updateRegistration under local id 1 makes later property changes on the main view model
     * arrive in onFieldChange case 1, which sets the same 0x2 bit.
     */
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of the visibility mask 0x20241, so a change re-runs the shimmer and
     * content decision.
     */
    @Override
    public void setIsProfileApiLoading(@Nullable java.lang.Boolean IsProfileApiLoading) {
        this.mIsProfileApiLoading = IsProfileApiLoading;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
    /**
     * Bit 0x400 only appears in mask 0x2044a, which passes the fragment to the home RecyclerView
     * adapter. Click callbacks read mHomeFragment directly at click time.
     */
    @Override
    public void setHomeFragment(@Nullable com.gg.uma.feature.dashboard.home.ui.HomeFragment HomeFragment) {
        this.mHomeFragment = HomeFragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(744);
        super.requestRebind();
    }
    /**
     * Bit 0x800 only drives animateLayoutChanges on the LinearLayout in slot 3.
     */
    @Override
    public void setShowReEntryAnimation(@Nullable java.lang.Boolean ShowReEntryAnimation) {
        this.mShowReEntryAnimation = ShowReEntryAnimation;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1602);
        super.requestRebind();
    }
    /**
     * Only stores the view model. No dirty bit, registration or rebind happens here.
     */
    @Override
    public void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel) {
        this.mChangeStoreViewModel = ChangeStoreViewModel;
    }
    /**
     * Bit 0x1000 feeds mask 0x21000, which sets the description on the cart icon and forwards it
     * to the search include.
     */
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    /**
     * Registers the home view model under local id 6. Bit 0x40 is in almost every
     * view-model-driven mask, so replacing the view model recomputes all of its derived values.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel Viewmodel) {
        updateRegistration(6, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    /**
     * The included search binding gets the same lifecycle owner so its LiveData observations stay
     * active for the same period as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        svGlobalInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the local id it was registered under. Any id outside 0 to 6
     * is ignored and returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowShimmerView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeSvGlobalInclude((com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelHomeLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 4 :
                return onChangeChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) object, fieldId);
            case 5 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole observed object changed. Any other field id is ignored. The same
     * pattern holds for the handlers below, each setting its own bit.
     */
    private boolean onChangeViewmodelShowShimmerView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowShimmerView, int fieldId) {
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
    private boolean onChangeSvGlobalInclude(com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding SvGlobalInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHomeLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelHomeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeStoreViewModel(com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel, int fieldId) {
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
    /**
     * Besides a whole-object change (0x40), four specific property ids set narrower bits. 0x2000
     * feeds the padding-start mask 0x22040, 0x4000 padding-end 0x24040, 0x8000 vertical padding
     * 0x28040, and 0x10000 the avatar visibility mask 0x30040. Only that one view property is then
     * rewritten.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 716) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 715) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 717) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 446) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in stages: compute values for the branches whose dirty bits are set, OR extra decision
     * bits into the local copy to mark which outcome was taken, then apply values to views under
     * per-property masks, and finally rebind the include.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works on one consistent set of values
        // even if a setter replaces a field meanwhile.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.Boolean isProfileApiLoading = mIsProfileApiLoading;
        com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragment = mHomeFragment;
        java.lang.Boolean showReEntryAnimation = mShowReEntryAnimation;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewmodel = mViewmodel;
        java.lang.String counterTextString = null;
        java.lang.String cartCountLiveDataGetValueMainViewModel = null;
        boolean isCountOver99 = false;
        int cartCountVisibility = 0;
        boolean showReEntryAnimationValue = false;
        int displayHamburgerMenu = 0;
        int hamburgerMenuPaddingVertical = 0;
        int hamburgerMenuPaddingStart = 0;
        int hamburgerMenuPaddingEnd = 0;
        int priorityBannerVisibility = 0;
        float userAvatarMarginStart = 0;
        boolean viewmodelShowShimmerViewGetValue = false;
        boolean isShimmerViewHidden = false;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelHomeLiveData = null;
        boolean isIsmHomeVisible = false;
        boolean isIsmHomeHidden = false;
        boolean isShimmerOrIsmHomeShown = false;
        boolean isContentShown = false;
        boolean isProfileApiLoadingValue = false;
        boolean isProfileApiLoaded = false;
        // Starts true because the shimmer stays visible when either the shimmer flag or the
        // in-store home flag is set. Only the opposite case replaces it below.
        boolean shimmerViewVisible = true;
        boolean contentVisible = false;

        // The outer mask covers every input of the cart count and the home list. The inner test
        // narrows to the cart count inputs: the main view model (0x2), its cart count LiveData
        // (0x20) and full refresh.
        if ((dirtyFlags & 0x2046aL) != 0) {

                if ((dirtyFlags & 0x20022L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> cartCountLiveData = null;

                        if (mainViewModel != null) {
                            // read mainViewModel.cartCountLiveData
                            cartCountLiveData = mainViewModel.getCartCountLiveData();
                        }

                        // Registering under local id 5 each pass keeps observation pointed at the
                        // current LiveData. When the main view model is null this registers null,
                        // so the old LiveData no longer triggers rebinds.
                        updateLiveDataRegistration(5, cartCountLiveData);


                        if (cartCountLiveData != null) {
                            // read mainViewModel.cartCountLiveData.getValue()
                            cartCountLiveDataGetValueMainViewModel = cartCountLiveData.getValue();
                        }


                        // a missing cart count counts as 0
                        int cartCount = safeUnbox(cartCountLiveDataGetValueMainViewModel != null ? java.lang.Integer.valueOf(cartCountLiveDataGetValueMainViewModel) : null);

                        // Example: a value of "0" parses to 0 and hides the badge, while null also
                        // counts as 0 through safeUnbox. A string that Integer.valueOf cannot
                        // parse throws NumberFormatException out of this pass.
                        boolean isCartEmpty = cartCount == 0;

                        isCountOver99 = cartCount > 99;
                    // These bits record which branch was taken. No later mask in this pass tests
                    // them, so they do not change any view update.
                    if((dirtyFlags & 0x20022L) != 0) {
                        if(isCartEmpty) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0x20022L) != 0) {
                        if(isCountOver99) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // the count badge is hidden for an empty cart
                        cartCountVisibility = ((isCartEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // Unboxing a null Boolean through safeUnbox yields false, so a null value turns
        // animateLayoutChanges off.
        if ((dirtyFlags & 0x20800L) != 0) {
                showReEntryAnimationValue = safeUnbox(showReEntryAnimation);
        }

        // Outer gate for everything read from the home view model. Each inner mask pairs 0x40 and
        // 0x20000 with the single property bit that affects that value.
        if ((dirtyFlags & 0x3e64bL) != 0) {

                // When the view model is null, displayHamburgerMenu stays 0, which equals
                // View.VISIBLE, so the avatar is shown.
                if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getDisplayHamburgerMenu()
                            displayHamburgerMenu = viewmodel.getDisplayHamburgerMenu();
                        }
                }

                if ((dirtyFlags & 0x28040L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getHamburgerMenuPaddingVertical()
                            hamburgerMenuPaddingVertical = viewmodel.getHamburgerMenuPaddingVertical();
                        }
                }

                // Banner visibility and the avatar's start margin both come from the view model as
                // a whole, so only bit 0x40 or a full refresh recomputes them.
                if ((dirtyFlags & 0x20040L) != 0) {
                        boolean priorityBannerVisible = false;
                        com.dornerel.mcommerce.android.preferences.LoginPreferences loginPreferences = null;

                        if (viewmodel != null) {
                            priorityBannerVisible = viewmodel.getPriorityBannerVisibility();
                            // read viewmodel.getLoginPreferences()
                            loginPreferences = viewmodel.getLoginPreferences();
                        }
                    if((dirtyFlags & 0x20040L) != 0) {
                        if(priorityBannerVisible) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                        // Example: a view model returning false, or no view model at all, gives
                        // View.GONE for the priority banner.
                        priorityBannerVisibility = ((priorityBannerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // read !viewmodel.getLoginPreferences().isLoggedIn()
                        boolean isLoggedOut = !(loginPreferences != null ? loginPreferences.isLoggedIn() : false);
                    if((dirtyFlags & 0x20040L) != 0) {
                        if(isLoggedOut) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read isLoggedOut ? R.dimen.margin_0 : R.dimen.margin_16
                        userAvatarMarginStart = this.ivUserAvatar.getResources().getDimension(isLoggedOut ? R.dimen.margin_0 : R.dimen.margin_16);
                }

                // With no view model, the start padding becomes 0. The same default applies to the
                // end and vertical padding below.
                if ((dirtyFlags & 0x22040L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getHamburgerMenuPaddingStart()
                            hamburgerMenuPaddingStart = viewmodel.getHamburgerMenuPaddingStart();
                        }
                }

                // The shimmer decision depends on the shimmer LiveData (0x1), the profile loading
                // flag (0x200), the view model (0x40) and full refresh.
                if ((dirtyFlags & 0x20241L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowShimmerView = null;

                        if (viewmodel != null) {
                            // read viewmodel.getShowShimmerView()
                            viewmodelShowShimmerView = viewmodel.getShowShimmerView();
                        }

                        // Registered under local id 0, matching onFieldChange case 0, so a new
                        // shimmer value sets bit 0x1 and reruns this block.
                        updateLiveDataRegistration(0, viewmodelShowShimmerView);

                        // read viewmodel.getShowShimmerView().getValue()
                        viewmodelShowShimmerViewGetValue = safeUnbox(viewmodelShowShimmerView != null ? viewmodelShowShimmerView.getValue() : null);
                    // Bit 0x1000000 is set only when the shimmer is off. It gates reading
                    // isIsmHomeVisible, so that value is fetched only when it can change the
                    // result.
                    if((dirtyFlags & 0x20241L) != 0) {
                        if(viewmodelShowShimmerViewGetValue) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                        // Bit 0x200000000 from the shimmer being hidden later gates computing
                        // isIsmHomeHidden.
                        isShimmerViewHidden = !viewmodelShowShimmerViewGetValue;
                    if((dirtyFlags & 0x20241L) != 0) {
                        if(isShimmerViewHidden) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                }

                // The home list depends on its LiveData (0x8), the main view model (0x2), the
                // fragment (0x400), the view model (0x40) and full refresh, matching the adapter
                // call near the end.
                if ((dirtyFlags & 0x2044aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getHomeLiveData()
                            viewmodelHomeLiveData = viewmodel.getHomeLiveData();
                        }

                        // Registration under local id 3 keeps list updates flowing through
                        // onFieldChange case 3 into bit 0x8.
                        updateLiveDataRegistration(3, viewmodelHomeLiveData);

                        // The value read here is discarded. The LiveData object itself is passed
                        // to the RecyclerView adapter below.
                        if ((dirtyFlags & 0x20048L) != 0 && viewmodelHomeLiveData != null) {
                            // read viewmodel.getHomeLiveData().getValue()
                            viewmodelHomeLiveData.getValue();
                        }
                }

                if ((dirtyFlags & 0x24040L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getHamburgerMenuPaddingEnd()
                            hamburgerMenuPaddingEnd = viewmodel.getHamburgerMenuPaddingEnd();
                        }
                }
        }

        // Example: "150" parses above 99 and becomes "99+". "7" is shown as it is. A null value
        // counts as 0, is shown as null text and the badge is GONE.
        if ((dirtyFlags & 0x20022L) != 0) {
                // counts above 99 are shown as "99+"
                counterTextString = ((isCountOver99) ? ("99+") : (cartCountLiveDataGetValueMainViewModel));
        }

        // Reached only through bit 0x1000000, which is set when the shimmer is off. When the
        // shimmer is on, isIsmHomeVisible stays false, which cannot change the result because the
        // shimmer alone already decides.
        if ((dirtyFlags & 0x201000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isIsmHomeVisible()
                    isIsmHomeVisible = viewmodel.isIsmHomeVisible();
                }

                // Computed only when the shimmer is hidden, the one case where isContentShown
                // reads it.
                if ((dirtyFlags & 0x200000000L) != 0) {
                    isIsmHomeHidden = !isIsmHomeVisible;
                }
        }

        // Combines the flags: isShimmerOrIsmHomeShown is shimmer OR in-store home, and
        // isContentShown is neither of them. Example: shimmer false and in-store home true gives
        // true and false.
        if ((dirtyFlags & 0x20241L) != 0) {

                isShimmerOrIsmHomeShown = ((viewmodelShowShimmerViewGetValue) ? (true) : (isIsmHomeVisible));

                isContentShown = ((isShimmerViewHidden) ? (isIsmHomeHidden) : (false));
            if((dirtyFlags & 0x20241L) != 0) {
                if(isShimmerOrIsmHomeShown) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x20241L) != 0) {
                if(isContentShown) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        // The loading flag is unboxed only when its answer matters: when neither shimmer nor
        // in-store home is shown (0x400000), or when content would otherwise be shown
        // (0x80000000).
        if ((dirtyFlags & 0x80400000L) != 0) {

                // read isProfileApiLoading.booleanValue()
                isProfileApiLoadingValue = safeUnbox(isProfileApiLoading);

                if ((dirtyFlags & 0x80000000L) != 0) {
                    isProfileApiLoaded = !isProfileApiLoadingValue;
                }
        }

        // Result: content shows only when shimmer, in-store home and profile loading are all
        // false. The shimmer shows when any one of them is true. Example: all false except loading
        // gives shimmer visible and content hidden.
        if ((dirtyFlags & 0x20241L) != 0) {

                // the shimmer also shows while the profile is still loading
                if (!isShimmerOrIsmHomeShown) {
                    shimmerViewVisible = isProfileApiLoadingValue;
                }

                contentVisible = ((isContentShown) ? (isProfileApiLoaded) : (false));
        }
        else {
                // These defaults are never applied, because the views they feed are updated only
                // under mask 0x20241, which this branch excludes.
                shimmerViewVisible = false;
                contentVisible = false;
        }


        // Banner visibility and the avatar start margin change together, since both come from the
        // 0x20040 block.
        if ((dirtyFlags & 0x20040L) != 0) {
            // api target 1

            this.aemPriorityBanner.setVisibility(priorityBannerVisibility);
            // The margin is a pixel value from getDimension, chosen as margin_0 when logged out or
            // margin_16 when logged in.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.ivUserAvatar, userAvatarMarginStart);
        }
        // batch finished
        if ((dirtyFlags & 0x20241L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.appbar, contentVisible);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.rvHome, contentVisible);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, shimmerViewVisible);
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.exitInstoreModeBtn, false);
            // Click handlers and the hidden exit button are set only on a full refresh. That is
            // safe because the callbacks are final and never change after construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.exitInstoreModeBtn, mCallback587);
            InstrumentationCallbacks.setOnClickListenerCalled(this.exitInstoreModeIc, mCallback588);
            // The cart icon and its count badge receive their callbacks through
            // setClickWithDebouncer, while the other three views go through
            // InstrumentationCallbacks.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivCart, mCallback590);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivUserAvatar, mCallback589);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvCartCount, mCallback591);
        }
        // batch finished
        if ((dirtyFlags & 0x21000L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                // The content description is set on the cart icon only when getBuildSdkInt() is at
                // least 4. The include always receives it.
                this.ivCart.setContentDescription(counterContentDescription);
            }
            this.svGlobalInclude.setCounterContentDescription(counterContentDescription);
        }
        // batch finished
        if ((dirtyFlags & 0x22040L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.ivUserAvatar, hamburgerMenuPaddingStart);
        }
        // batch finished
        if ((dirtyFlags & 0x24040L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.ivUserAvatar, hamburgerMenuPaddingEnd);
        }
        // batch finished
        if ((dirtyFlags & 0x28040L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.ivUserAvatar, (float) hamburgerMenuPaddingVertical);
            // Top and bottom padding share the single vertical value, cast to float for the
            // adapter signature.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.ivUserAvatar, (float) hamburgerMenuPaddingVertical);
        }
        // batch finished
        if ((dirtyFlags & 0x30040L) != 0) {
            // api target 1

            this.ivUserAvatar.setVisibility(displayHamburgerMenu);
        }
        // batch finished
        if ((dirtyFlags & 0x20800L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.mboundView3, showReEntryAnimationValue);
        }
        // batch finished
        if ((dirtyFlags & 0x2044aL) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForHomeScreen(this.rvHome, viewmodelHomeLiveData, homeFragment, mainViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x20080L) != 0) {
            // api target 1

            this.svGlobalInclude.setItemClickListener(listener);
        }
        // batch finished
        if ((dirtyFlags & 0x20002L) != 0) {
            // api target 1

            this.svGlobalInclude.setViewmodel(mainViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x20022L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, counterTextString);
            // The text and the visibility are set together so the badge never shows a stale count
            // while hidden or visible.
            this.tvCartCount.setVisibility(cartCountVisibility);
        }
        // Rebinding the include last means values pushed into it above, such as the listener, view
        // model and description, are applied in this same pass.
        executeBindingsOn(svGlobalInclude);
    }
    /**
     * Receives every click from the five callbacks. The fragment is read into a local once, and a
     * click made while no fragment is bound is silently dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeFragment
        com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragment = mHomeFragment;



        // Ids 1 and 2 (exit button and exit icon) send the same EXIT_ISM action. Ids 4 and 5 (cart
        // icon and count badge) both use the two-argument onClick with a null second argument. Any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                // homeFragment.onClick("",0,"EXIT_ISM",view)
                if ((homeFragment) != null) {

                        homeFragment.onClick("", 0, "EXIT_ISM", callbackArg_0);

                }
                break;
            }
            case 1: {
                // homeFragment.onClick("",0,"EXIT_ISM",view)
                if ((homeFragment) != null) {

                        homeFragment.onClick("", 0, "EXIT_ISM", callbackArg_0);

                }
                break;
            }
            case 5: {
                // homeFragment.onClick(view,null)
                if ((homeFragment) != null) {
                        homeFragment.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                // homeFragment.onClick(view,null)
                if ((homeFragment) != null) {
                        homeFragment.onClick(callbackArg_0, null);
                }
                break;
            }
            // Id 3 comes from the user avatar and sends MORE_INFO with an empty string and 0 as
            // the first two arguments.
            case 3: {
                // homeFragment.onClick("",0,"MORE_INFO",view)
                if ((homeFragment) != null) {

                        homeFragment.onClick("", 0, "MORE_INFO", callbackArg_0);

                }
                break;
            }
        }
    }
}
