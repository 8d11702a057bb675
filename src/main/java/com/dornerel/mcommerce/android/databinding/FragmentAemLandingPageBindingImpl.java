/*
 * Binds the AEM landing page fragment layout to its view models and flags. It maps the inflated
 * views into slots, records which inputs changed as bits in a 64-bit dirty mask, and on each
 * rebind recomputes only the view properties whose inputs changed. Setters and onFieldChange only
 * set bits and request a rebind. executeBindings takes and clears the mask under the lock, reads
 * LiveData values from the view models, pushes visibility, text, colors, images and click
 * listeners to the views, and ends by running the two included bindings. Clicks come back through
 * _internalCallbackOnClick, which routes them to the fragment by source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so the six click listeners built in the constructor can hand
 * each click back here together with its source id.
 */
public class FragmentAemLandingPageBindingImpl extends FragmentAemLandingPageBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots in all. Slots 0 to 19 are views of this layout, 20 and 21 are the included
        // bindings, 22 and 23 are id-only views, and 24 to 27 are the views that the base binding
        // holds and no expression binds (product card and anchor link compose views, title
        // images). The root (slot 0) hosts the sticky item, and toolbarLayout (slot 2) hosts the
        // standard intro.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Registers the include whose parent is slot 0, the root, so mapBindings puts its binding
        // into slot 21. The base constructor receives that slot as the sticky item binding.
        sIncludes.setIncludes(
            0, new String[] {"order_status_sticky_item"},
            new int[] {21},
            new int[] {R.layout.order_status_sticky_item});
        // Registers the include whose parent is slot 2, toolbarLayout, so mapBindings puts its
        // binding into slot 20. The constructor keeps that slot in standardIntroLayout.
        sIncludes.setIncludes(
            2, new String[] {"layout_aem_zone_standard_intro"},
            new int[] {20},
            new int[] {R.layout.layout_aem_zone_standard_intro});
        // Views found by resource id rather than by binding tag. Each gets a slot but no
        // expression, so the constructor only hands them to the base binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flash_compose_view, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
    }
    /**
     * Header container in slot 13 that the base binding has no field for. executeBindings shows it
     * exactly when the collapsing toolbar is hidden.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutAemZoneStandardIntroBinding standardIntroLayout;
    /**
     * Click listeners are built once in the constructor and attached only on a full refresh. The
     * number in each name is not its source id: mCallback217 carries id 3 and goes on imgCart, and
     * mCallback215 carries id 1 and goes on imgBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    @Nullable
    private final android.view.View.OnClickListener mCallback215;
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;
    /**
     * Bit map of pending inputs: 0x1 sticky item, 0x2 standard intro, 0x4 landing page view model,
     * 0x8 forMkpSeller, 0x10 cart count, 0x20 collapsing toolbar item, 0x40 main view model, 0x80
     * landing data, 0x100 zone model, 0x200 activity or flash view model, 0x400 isFromDugFlow,
     * 0x800 fragment, 0x1000 isDoorDashFlow, 0x2000 counter description, 0x4000 and 0x8000 view
     * model fields, 0x10000 full refresh. It starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x10000.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree and fills a 28-slot array using the include and id
     * tables. The private constructor then casts those slots into typed fields.
     */
    public FragmentAemLandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the base binding is the count of observable local field ids, 0 to 7, that
     * onFieldChange dispatches on. Each cast must match the view type at that slot in the inflated
     * layout, or construction fails with ClassCastException.
     */
    private FragmentAemLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (androidx.compose.ui.platform.ComposeView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.dornerel.mcommerce.android.databinding.OrderStatusStickyItemBinding) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[27]
            );
        // The base binding has no field for the standard intro, so it is kept here like
        // mboundView13.
        this.standardIntroLayout = (com.dornerel.mcommerce.android.databinding.LayoutAemZoneStandardIntroBinding) bindings[20];
        // Clears the tags mapBindings used to locate each view, so no mapping tag stays on the
        // views once binding is set up.
        this.appBar.setTag(null);
        this.back.setTag(null);
        this.cartContainer.setTag(null);
        this.imgBack.setTag(null);
        this.imgBanner.setTag(null);
        this.imgCart.setTag(null);
        this.imgCartLandingPage.setTag(null);
        this.imgSearch.setTag(null);
        this.imgSearchLandingPage.setTag(null);
        // Links the included sticky item binding to this one so that it is rebound along with it.
        // It is a binding, not a view, so it has no tag to clear.
        setContainedBinding(this.layoutFlashMarketing);
        this.mainParentLayout.setTag(null);
        // Assigned here because the base binding has no field for slot 13. It must be set before
        // its tag is cleared on the next line.
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.rvAemLanding.setTag(null);
        // Links the standard intro binding the same way as the sticky item. The field was assigned
        // right after the base constructor, so it is non-null here.
        setContainedBinding(this.standardIntroLayout);
        this.subtitleTV.setTag(null);
        this.titleTV.setTag(null);
        this.titlesLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvCartCountLandingPage.setTag(null);
        this.tvTitle.setTag(null);
        this.horizontalProductCardComposeView.setTag(null);
        this.titleIV.setTag(null);
        this.toolbarTitleImageView.setTag(null);
        this.viewAnchorLinks.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback217 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback218 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback215 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback216 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback220 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback219 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        // Sets the full-refresh bit so the first executeBindings pass binds every view and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x10000 rather than ORing into it, because every block in
     * executeBindings tests that bit. It then invalidates both included bindings and schedules one
     * rebind for all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        standardIntroLayout.invalidateAll();
        layoutFlashMarketing.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has
     * pending work. The lock guards only the read of this binding's own mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (standardIntroLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutFlashMarketing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails with ClassCastException in the cast rather than
     * being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setAemZoneUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (22 == variableId) {
            setActivity((com.dornerel.mcommerce.android.ui.MainActivity) variable);
        }
        else if (66 == variableId) {
            setAemLandingPageViewModel((com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel) variable);
        }
        else if (796 == variableId) {
            setIsFromDugFlow((java.lang.Boolean) variable);
        }
        else if (683 == variableId) {
            setFragment((com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment) variable);
        }
        else if (922 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (780 == variableId) {
            setIsDoorDashFlow((java.lang.Boolean) variable);
        }
        else if (335 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (628 == variableId) {
            setFlashViewModel((com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Shares dirty bit 0x200 with setActivity. Setting either one re-runs the landing LiveData
     * lookup and the recycler adapter call, the only code that reads them. No observer is
     * registered for this object, so changes made inside the flash view model later do not trigger
     * a rebind.
     */
    @Override
    public void setFlashViewModel(@Nullable com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel FlashViewModel) {
        this.mFlashViewModel = FlashViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(628);
        super.requestRebind();
    }

    /**
     * Bit 0x100 drives only the tvTitle text, together with the full-refresh bit.
     */
    @Override
    public void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Uses bit 0x200, as setFlashViewModel does. The activity is passed only to the recycler
     * adapter.
     */
    @Override
    public void setActivity(@Nullable com.dornerel.mcommerce.android.ui.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * updateRegistration on local field 2 moves the observer to the new view model, so its
     * property notifications come back through onFieldChange. Bit 0x4 re-runs every block that
     * reads the view model: the app bar color, the collapsing toolbar item, the sticky banner
     * visibility, the landing data and the order data.
     */
    @Override
    public void setAemLandingPageViewModel(@Nullable com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel AemLandingPageViewModel) {
        updateRegistration(2, AemLandingPageViewModel);
        this.mAemLandingPageViewModel = AemLandingPageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds only the search icon visibility. It is read only when isDoorDashFlow is
     * false.
     */
    @Override
    public void setIsFromDugFlow(@Nullable java.lang.Boolean IsFromDugFlow) {
        this.mIsFromDugFlow = IsFromDugFlow;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(796);
        super.requestRebind();
    }
    /**
     * Bit 0x800 re-sends the fragment to the sticky item binding and re-runs the recycler adapter
     * call. The click handler also reads mFragment at click time.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }
    /**
     * Registers local field 6 so property changes on the main view model set 0x40. That bit
     * re-reads the cart count LiveData and re-runs the recycler adapter call.
     */
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(6, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(922);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives the cart icon and count visibility, and also the search icon visibility.
     */
    @Override
    public void setIsDoorDashFlow(@Nullable java.lang.Boolean IsDoorDashFlow) {
        this.mIsDoorDashFlow = IsDoorDashFlow;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(780);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 sets the content description on both cart icons only.
     */
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so their LiveData expressions observe under the
     * same lifecycle as this binding's own LiveData registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        standardIntroLayout.setLifecycleOwner(lifecycleOwner);
        layoutFlashMarketing.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local field id, as passed to updateRegistration and updateLiveDataRegistration, to
     * the handler for that observable. Returning true makes the base binding request a rebind.
     * Returning false, for an unknown id or field, ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFlashMarketing((com.dornerel.mcommerce.android.databinding.OrderStatusStickyItemBinding) object, fieldId);
            case 1 :
                return onChangeStandardIntroLayout((com.dornerel.mcommerce.android.databinding.LayoutAemZoneStandardIntroBinding) object, fieldId);
            case 2 :
                return onChangeAemLandingPageViewModel((com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel) object, fieldId);
            case 3 :
                return onChangeAemLandingPageViewModelForMkpSeller((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAemLandingPageViewModelCollapsingToolbarItem((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel>) object, fieldId);
            case 6 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 7 :
                return onChangeAemLandingPageViewModelLandingLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole included binding changed, and any other id is ignored. Bit 0x1 is
     * tested by no block in executeBindings, so the pass it causes only re-runs the included
     * bindings at its end.
     */
    private boolean onChangeLayoutFlashMarketing(com.dornerel.mcommerce.android.databinding.OrderStatusStickyItemBinding LayoutFlashMarketing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the sticky item: bit 0x2 only causes a pass that re-runs the included
     * bindings.
     */
    private boolean onChangeStandardIntroLayout(com.dornerel.mcommerce.android.databinding.LayoutAemZoneStandardIntroBinding StandardIntroLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model as changed (0x4). Id 1081 sets 0x4000, which re-reads
     * only getOrderStatusStickyBannerVisibility. Id 492 sets 0x8000, which re-reads only
     * getDugOrderData. Any other id returns false.
     */
    private boolean onChangeAemLandingPageViewModel(com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel AemLandingPageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1081) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 492) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads forMkpSeller and repaints the app bar background.
     */
    private boolean onChangeAemLandingPageViewModelForMkpSeller(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AemLandingPageViewModelForMkpSeller, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the cart count and rewrites both count texts.
     */
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-runs the whole header block: visibilities, titles, banner, colors and alignment.
     */
    private boolean onChangeAemLandingPageViewModelCollapsingToolbarItem(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel> AemLandingPageViewModelCollapsingToolbarItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 uses the same bit, 0x40, as setMainViewModel.
     */
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-runs the recycler adapter call with the landing LiveData.
     */
    private boolean onChangeAemLandingPageViewModelLandingLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> AemLandingPageViewModelLandingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty mask and clears it under the lock, so a change arriving mid-pass sets a
     * fresh bit and schedules another pass instead of being lost. Values are computed in blocks
     * guarded by masks of the bits they depend on. Extra bits are added to the local copy to mark
     * which lazily read values the chosen branches need. The values are then applied to views
     * under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every block in this pass sees the same values
        // even if a setter runs on another thread meanwhile.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        com.dornerel.mcommerce.android.ui.MainActivity activity = mActivity;
        com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel aemLandingPageViewModel = mAemLandingPageViewModel;
        java.lang.Boolean isFromDugFlow = mIsFromDugFlow;
        com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.Boolean isDoorDashFlow = mIsDoorDashFlow;
        java.lang.String counterContentDescription = mCounterContentDescription;
        java.lang.CharSequence aemZoneUiModelTitleText = null;
        int aemLandingPageViewModelForMkpSellerColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAemLandingPageViewModelForMkpSellerGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> aemLandingPageViewModelForMkpSeller = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel> aemLandingPageViewModelCollapsingToolbarItem = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemLandingPageViewModelCollapsingToolbarItemGetValue = null;
        boolean aemLandingPageViewModelCollapsingToolbarItemIsStandardIntro = false;
        boolean aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarExpandedImage = false;
        java.lang.String aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarImageContentDescription = null;
        int aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarBgColor = 0;
        boolean aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbar = false;
        boolean aemLandingPageViewModelCollapsingToolbarItemIsHeroIntro = false;
        boolean aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle = false;
        java.lang.String aemLandingPageViewModelCollapsingToolbarItemSubTitle = null;
        boolean aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarSubTitle = false;
        int aemLandingPageViewModelCollapsingToolbarItemTitlesAlignmentType = 0;
        boolean aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle = false;
        boolean aemLandingPageViewModelCollapsingToolbarItemShowTitlesLayout = false;
        java.lang.String aemLandingPageViewModelCollapsingToolbarItemTitle = null;
        int aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarFontColor = 0;
        boolean aemLandingPageViewModelCollapsingToolbarItemIsSectionHeader = false;
        int standardIntroVisibility = 0;
        int bannerVisibility = 0;
        int collapsingToolbarVisibility = 0;
        int collapsedHeaderVisibility = 0;
        int titlesMaxLines = 0;
        int toolbarTitleVisibility = 0;
        int toolbarTitleImportantForAccessibility = 0;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        java.lang.String titleContentDescription = null;
        boolean aemLandingPageViewModelGetOrderStatusStickyBannerVisibility = false;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> aemLandingPageViewModelLandingLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper aemLandingPageViewModelLandingLiveDataGetValue = null;
        com.gg.uma.feature.orderdetail.model.OrderDetailsObject aemLandingPageViewModelDugOrderData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelGetCartCount99 = false;
        boolean isDoorDashFlowInverse = false;
        boolean cartItemCountViewVisible = false;
        java.lang.String aemLandingPageViewModelCollapsingToolbarItemTitleTextHeading = null;
        java.lang.CharSequence aemLandingPageViewModelCollapsingToolbarItemCollapsingToolBarTitle = null;
        boolean isFromDugFlowInverse = false;
        java.lang.String aemLandingPageViewModelCollapsingToolbarItemBackgroundImage = null;
        java.lang.CharSequence aemLandingPageViewModelCollapsingToolbarItemCollapsingToolBarSubTitle = null;
        java.lang.String tvCartCountText = null;
        java.lang.String aemLandingPageViewModelCollapsingToolbarItemBannerImage = null;
        java.lang.String toolbarTitleContentDescription = null;
        java.lang.String imgBannerUrl = null;
        java.lang.CharSequence titleTVText = null;
        java.lang.CharSequence toolbarTitleText = null;
        java.lang.CharSequence subtitleTVText = null;
        boolean searchViewVisible = false;

        // Runs when the zone model changed or on a full refresh. A null model leaves the title
        // text null.
        if ((dirtyFlags & 0x10100L) != 0) {
                // read aemZoneUiModel.getTitleText()
                aemZoneUiModelTitleText = (aemZoneUiModel != null) ? aemZoneUiModel.getTitleText() : null;
        }
        // Mask 0x1000c covers the view model (0x4), the forMkpSeller LiveData (0x8) and a full
        // refresh.
        if ((dirtyFlags & 0x1000cL) != 0) {


                // read aemLandingPageViewModel.forMkpSeller
                aemLandingPageViewModelForMkpSeller = (aemLandingPageViewModel != null) ? aemLandingPageViewModel.getForMkpSeller() : null;
                // Moves the observer on local field 3 to the current LiveData, or drops it when
                // the view model or LiveData is null. Later value changes then set bit 0x8.
                updateLiveDataRegistration(3, aemLandingPageViewModelForMkpSeller);
                // read androidx.databinding.ViewDataBinding.safeUnbox(aemLandingPageViewModel.forMkpSeller.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAemLandingPageViewModelForMkpSellerGetValue = androidx.databinding.ViewDataBinding.safeUnbox((aemLandingPageViewModelForMkpSeller != null) ? aemLandingPageViewModelForMkpSeller.getValue() : null);
            // safeUnbox turns a null or missing value into false, so the app bar falls back to
            // white. For example, forMkpSeller holding true gives marketplace_color.
            if((dirtyFlags & 0x1000cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAemLandingPageViewModelForMkpSellerGetValue) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(aemLandingPageViewModel.forMkpSeller.getValue()) ? @color/marketplace_color : @color/white
                aemLandingPageViewModelForMkpSellerColor = androidxDatabindingViewDataBindingSafeUnboxAemLandingPageViewModelForMkpSellerGetValue ? getColorFromResource(appBar, R.color.marketplace_color) : getColorFromResource(appBar, R.color.white);
        }
        // Mask 0x10024 covers the view model, the collapsingToolbarItem LiveData (0x20) and a full
        // refresh. With no view model, LiveData or value, every flag stays false. The header then
        // falls back to: collapsing toolbar, banner, titles and standard intro gone, mboundView13
        // visible, one title line.
        if ((dirtyFlags & 0x10024L) != 0) {


                // read aemLandingPageViewModel.collapsingToolbarItem
                aemLandingPageViewModelCollapsingToolbarItem = (aemLandingPageViewModel != null) ? aemLandingPageViewModel.getCollapsingToolbarItem() : null;
                // Local field 5 observes the collapsing toolbar item, so each new item sets 0x20
                // and re-runs this block.
                updateLiveDataRegistration(5, aemLandingPageViewModelCollapsingToolbarItem);

                if (aemLandingPageViewModelCollapsingToolbarItem != null) {
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue()
                    aemLandingPageViewModelCollapsingToolbarItemGetValue = aemLandingPageViewModelCollapsingToolbarItem.getValue();
                }


                // Skips all reads for a null item, which leaves the defaults declared above.
                if (aemLandingPageViewModelCollapsingToolbarItemGetValue != null) {
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().isStandardIntro()
                    aemLandingPageViewModelCollapsingToolbarItemIsStandardIntro = aemLandingPageViewModelCollapsingToolbarItemGetValue.isStandardIntro();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().showCollapsingToolbarExpandedImage()
                    aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarExpandedImage = aemLandingPageViewModelCollapsingToolbarItemGetValue.showCollapsingToolbarExpandedImage();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().collapsingToolbarImageContentDescription()
                    aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarImageContentDescription = aemLandingPageViewModelCollapsingToolbarItemGetValue.collapsingToolbarImageContentDescription();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().collapsingToolbarBgColor()
                    aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarBgColor = aemLandingPageViewModelCollapsingToolbarItemGetValue.collapsingToolbarBgColor();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().showCollapsingToolbar()
                    aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbar = aemLandingPageViewModelCollapsingToolbarItemGetValue.showCollapsingToolbar();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().isHeroIntro()
                    aemLandingPageViewModelCollapsingToolbarItemIsHeroIntro = aemLandingPageViewModelCollapsingToolbarItemGetValue.isHeroIntro();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().showToolBarTitle()
                    aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle = aemLandingPageViewModelCollapsingToolbarItemGetValue.showToolBarTitle();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().getSubTitle()
                    aemLandingPageViewModelCollapsingToolbarItemSubTitle = aemLandingPageViewModelCollapsingToolbarItemGetValue.getSubTitle();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().showCollapsingToolbarSubTitle()
                    aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarSubTitle = aemLandingPageViewModelCollapsingToolbarItemGetValue.showCollapsingToolbarSubTitle();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().getTitlesAlignmentType()
                    aemLandingPageViewModelCollapsingToolbarItemTitlesAlignmentType = aemLandingPageViewModelCollapsingToolbarItemGetValue.getTitlesAlignmentType();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().showCollapsingToolBarTitle()
                    aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle = aemLandingPageViewModelCollapsingToolbarItemGetValue.showCollapsingToolBarTitle();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().showTitlesLayout()
                    aemLandingPageViewModelCollapsingToolbarItemShowTitlesLayout = aemLandingPageViewModelCollapsingToolbarItemGetValue.showTitlesLayout();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().getTitle()
                    aemLandingPageViewModelCollapsingToolbarItemTitle = aemLandingPageViewModelCollapsingToolbarItemGetValue.getTitle();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().collapsingToolbarFontColor()
                    aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarFontColor = aemLandingPageViewModelCollapsingToolbarItemGetValue.collapsingToolbarFontColor();
                    // read aemLandingPageViewModel.collapsingToolbarItem.getValue().isSectionHeader()
                    aemLandingPageViewModelCollapsingToolbarItemIsSectionHeader = aemLandingPageViewModelCollapsingToolbarItemGetValue.isSectionHeader();
                }
            if((dirtyFlags & 0x10024L) != 0) {
                if(aemLandingPageViewModelCollapsingToolbarItemIsStandardIntro) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x10024L) != 0) {
                if(aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarExpandedImage) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x10024L) != 0) {
                if(aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbar) {
                        dirtyFlags |= 0x1000100000000L;
                }
                else {
                        dirtyFlags |= 0x800080000000L;
                }
            }
            // Hero intro adds 0x1000000 so the backgroundImage block below runs. Otherwise
            // 0x800000 selects the bannerImage block. Only the URL that the imgBannerUrl ternary
            // will pick is read.
            if((dirtyFlags & 0x10024L) != 0) {
                if(aemLandingPageViewModelCollapsingToolbarItemIsHeroIntro) {
                        dirtyFlags |= 0x41000000L;
                }
                else {
                        dirtyFlags |= 0x20800000L;
                }
            }
            // A shown toolbar title adds 0x400000000 for the heading text and 0x10000000000 for
            // the title text. When the title is hidden, neither is read and both toolbar strings
            // become empty.
            if((dirtyFlags & 0x10024L) != 0) {
                if(aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle) {
                        dirtyFlags |= 0x4014400000000L;
                }
                else {
                        dirtyFlags |= 0x200A200000000L;
                }
            }
            if((dirtyFlags & 0x10024L) != 0) {
                if(aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarSubTitle) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // A shown collapsing title adds 0x4000000 for the title text and 0x400000000000 for
            // the subtitle. The title text is therefore read if either title flag is true. For
            // example, showToolBarTitle false and showCollapsingToolBarTitle true give titleTV and
            // subtitleTV their texts, while toolbarTitle gets "".
            if((dirtyFlags & 0x10024L) != 0) {
                if(aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle) {
                        dirtyFlags |= 0x400004040000L;
                }
                else {
                        dirtyFlags |= 0x200002020000L;
                }
            }


                // read aemLandingPageViewModelCollapsingToolbarItemIsStandardIntro ? View.VISIBLE : View.GONE
                standardIntroVisibility = aemLandingPageViewModelCollapsingToolbarItemIsStandardIntro ? View.VISIBLE : View.GONE;
                // read aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarExpandedImage ? View.VISIBLE : View.GONE
                bannerVisibility = aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarExpandedImage ? View.VISIBLE : View.GONE;
                // read aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbar ? View.VISIBLE : View.GONE
                collapsingToolbarVisibility = aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbar ? View.VISIBLE : View.GONE;
                // read aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbar ? View.GONE : View.VISIBLE
                collapsedHeaderVisibility = aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbar ? View.GONE : View.VISIBLE;
                // read aemLandingPageViewModelCollapsingToolbarItemIsHeroIntro ? 2 : 1
                titlesMaxLines = aemLandingPageViewModelCollapsingToolbarItemIsHeroIntro ? 2 : 1;
                // read aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? View.VISIBLE : View.GONE
                toolbarTitleVisibility = aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? View.VISIBLE : View.GONE;
                // read aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? 1 : 2
                toolbarTitleImportantForAccessibility = aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? 1 : 2;
                // read aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarSubTitle ? View.VISIBLE : View.GONE
                subtitleVisibility = aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolbarSubTitle ? View.VISIBLE : View.GONE;
                // read aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle ? View.VISIBLE : View.GONE
                titleVisibility = aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle ? View.VISIBLE : View.GONE;
                // read aemLandingPageViewModelCollapsingToolbarItemTitle + " heading"
                titleContentDescription = aemLandingPageViewModelCollapsingToolbarItemTitle + " heading";
        }
        // Mask 0x14004 re-reads the sticky banner flag on a new view model, on view model field
        // 1081, or on a full refresh. With no view model the flag is false.
        if ((dirtyFlags & 0x14004L) != 0) {
                if (aemLandingPageViewModel != null) {
                    // read aemLandingPageViewModel.getOrderStatusStickyBannerVisibility()
                    aemLandingPageViewModelGetOrderStatusStickyBannerVisibility = aemLandingPageViewModel.getOrderStatusStickyBannerVisibility();
                }
        }
        // Mask 0x10ac4 covers every input of the recycler adapter call: the view model, the
        // landing LiveData (0x80), the main view model (0x40), the activity or flash view model
        // (0x200), the fragment (0x800) and a full refresh.
        if ((dirtyFlags & 0x10ac4L) != 0) {


                // read aemLandingPageViewModel.landingLiveData
                aemLandingPageViewModelLandingLiveData = (aemLandingPageViewModel != null) ? aemLandingPageViewModel.getLandingLiveData() : null;
                // Local field 7 observes the landing LiveData, so new landing data sets 0x80 and
                // re-runs the adapter call.
                updateLiveDataRegistration(7, aemLandingPageViewModelLandingLiveData);

            if ((dirtyFlags & 0x10084L) != 0) {
                if (aemLandingPageViewModelLandingLiveData != null) {
                    // read aemLandingPageViewModel.landingLiveData.getValue()
                    aemLandingPageViewModelLandingLiveDataGetValue = aemLandingPageViewModelLandingLiveData.getValue();
                }
            }
        }
        // Mask 0x18004 re-reads the order data on a new view model, on view model field 492, or on
        // a full refresh. With no view model the model passed to the sticky item is null.
        if ((dirtyFlags & 0x18004L) != 0) {


                // read aemLandingPageViewModel.dugOrderData
                aemLandingPageViewModelDugOrderData = (aemLandingPageViewModel != null) ? aemLandingPageViewModel.getDugOrderData() : null;
        }
        // The first mask contains the second, so this block runs exactly when 0x10050 is set: the
        // cart count LiveData (0x10), the main view model (0x40) or a full refresh.
        if ((dirtyFlags & 0x10ad4L) != 0 && (dirtyFlags & 0x10050L) != 0) {


                // read mainViewModel.cartCountLiveData
                mainViewModelCartCountLiveData = (mainViewModel != null) ? mainViewModel.getCartCountLiveData() : null;
                // Local field 4 observes the cart count LiveData, so each new count sets 0x10.
                updateLiveDataRegistration(4, mainViewModelCartCountLiveData);


                // Precondition: whenever this block runs, a non-null cartCountLiveData value must
                // be a decimal integer string. Integer.valueOf below throws NumberFormatException
                // on non-numeric text; a null value counts as not over 99.
                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Integer.valueOf(mainViewModel.cartCountLiveData.getValue())) > 99
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelGetCartCount99 = mainViewModelCartCountLiveDataGetValue != null && androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModelCartCountLiveDataGetValue)) > 99;
            if((dirtyFlags & 0x10050L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelGetCartCount99) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }
        // Mask 0x11400 covers isDoorDashFlow (0x1000), isFromDugFlow (0x400) and a full refresh.
        // safeUnbox treats a null Boolean as false, so a null isDoorDashFlow counts as not in that
        // flow.
        if ((dirtyFlags & 0x11400L) != 0) {
                // read !isDoorDashFlow
                isDoorDashFlowInverse = !androidx.databinding.ViewDataBinding.safeUnbox(isDoorDashFlow);
            // Adding 0x40000000000 when the inverse is true makes isFromDugFlow be read only when
            // the search ternary below will look at it.
            if((dirtyFlags & 0x11400L) != 0) {
                if(isDoorDashFlowInverse) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            // For example, isDoorDashFlow true gives cartItemCountViewVisible false, which hides
            // both cart icons and both counts. A change to isFromDugFlow alone skips this
            // recompute.
            if((dirtyFlags & 0x11000L) != 0) {
                    // read cartItemCountViewVisible = !isDoorDashFlow
                    cartItemCountViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(isDoorDashFlowInverse));
            }
        }
        // Runs only when showToolBarTitle added bit 0x400000000 above. It builds the toolbar
        // title's spoken label from the item's title text plus " heading".
        if ((dirtyFlags & 0x400000000L) != 0) {


                // read aemLandingPageViewModel.collapsingToolbarItem.getValue().getTitleText() + " heading"
                aemLandingPageViewModelCollapsingToolbarItemTitleTextHeading = ((aemLandingPageViewModelCollapsingToolbarItemGetValue != null) ? aemLandingPageViewModelCollapsingToolbarItemGetValue.getTitleText() : null) + " heading";
        }
        // The bit is set when either title flag is true, so both titleTV and toolbarTitle can
        // share this one read.
        if ((dirtyFlags & 0x10004000000L) != 0) {


                // read aemLandingPageViewModel.collapsingToolbarItem.getValue().collapsingToolBarTitle()
                aemLandingPageViewModelCollapsingToolbarItemCollapsingToolBarTitle = (aemLandingPageViewModelCollapsingToolbarItemGetValue != null) ? aemLandingPageViewModelCollapsingToolbarItemGetValue.collapsingToolBarTitle() : null;
        }
        // Set only when isDoorDashFlow is false. Otherwise the local stays false, and the search
        // ternary never uses it.
        if ((dirtyFlags & 0x40000000000L) != 0) {
                // read !isFromDugFlow
                isFromDugFlowInverse = !androidx.databinding.ViewDataBinding.safeUnbox(isFromDugFlow);
        }
        // Read only for a hero intro, where it becomes the banner URL.
        if ((dirtyFlags & 0x1000000L) != 0) {


                // read aemLandingPageViewModel.collapsingToolbarItem.getValue().getBackgroundImage()
                aemLandingPageViewModelCollapsingToolbarItemBackgroundImage = (aemLandingPageViewModelCollapsingToolbarItemGetValue != null) ? aemLandingPageViewModelCollapsingToolbarItemGetValue.getBackgroundImage() : null;
        }
        // Read only when the collapsing title is shown, where it becomes the subtitle text.
        if ((dirtyFlags & 0x400000000000L) != 0) {


                // read aemLandingPageViewModel.collapsingToolbarItem.getValue().collapsingToolBarSubTitle()
                aemLandingPageViewModelCollapsingToolbarItemCollapsingToolBarSubTitle = (aemLandingPageViewModelCollapsingToolbarItemGetValue != null) ? aemLandingPageViewModelCollapsingToolbarItemGetValue.collapsingToolBarSubTitle() : null;
        }
        // For example, a count of "120" gives "99+", "42" gives "42", and a null value gives null
        // text.
        if ((dirtyFlags & 0x10050L) != 0) {
                // read cartCount > 99 ? "99+" : cartCount
                tvCartCountText = androidxDatabindingViewDataBindingSafeUnboxMainViewModelGetCartCount99 ? "99+" : mainViewModelCartCountLiveDataGetValue;
        }
        // Read only when the item is not a hero intro, where it becomes the banner URL.
        if ((dirtyFlags & 0x800000L) != 0) {


                // read aemLandingPageViewModel.collapsingToolbarItem.getValue().getBannerImage()
                aemLandingPageViewModelCollapsingToolbarItemBannerImage = (aemLandingPageViewModelCollapsingToolbarItemGetValue != null) ? aemLandingPageViewModelCollapsingToolbarItemGetValue.getBannerImage() : null;
        }
        // Picks among the lazily read values. Each branch chosen here had its bit set above, so no
        // chosen value is left unread. For example, isHeroIntro true uses backgroundImage as the
        // banner URL, and false uses bannerImage.
        if ((dirtyFlags & 0x10024L) != 0) {
                // read aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? titleTextHeading : ""
                toolbarTitleContentDescription = aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? aemLandingPageViewModelCollapsingToolbarItemTitleTextHeading : "";
                // read aemLandingPageViewModelCollapsingToolbarItemIsHeroIntro ? backgroundImage : bannerImage
                imgBannerUrl = aemLandingPageViewModelCollapsingToolbarItemIsHeroIntro ? aemLandingPageViewModelCollapsingToolbarItemBackgroundImage : aemLandingPageViewModelCollapsingToolbarItemBannerImage;
                // read aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle ? collapsingToolBarTitle : ""
                titleTVText = aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle ? aemLandingPageViewModelCollapsingToolbarItemCollapsingToolBarTitle : "";
                // read aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? collapsingToolBarTitle : ""
                toolbarTitleText = aemLandingPageViewModelCollapsingToolbarItemShowToolBarTitle ? aemLandingPageViewModelCollapsingToolbarItemCollapsingToolBarTitle : "";
                // read aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle ? collapsingToolBarSubTitle : ""
                subtitleTVText = aemLandingPageViewModelCollapsingToolbarItemShowCollapsingToolBarTitle ? aemLandingPageViewModelCollapsingToolbarItemCollapsingToolBarSubTitle : "";
        }
        // For example, isDoorDashFlow false and isFromDugFlow true give false, which hides both
        // search icons. Both false give true.
        if ((dirtyFlags & 0x11400L) != 0) {
                // read !isDoorDashFlow ? !isFromDugFlow : false
                searchViewVisible = isDoorDashFlowInverse ? isFromDugFlowInverse : false;
        }
        // Converts the chosen color int into a ColorDrawable for the app bar background.
        if ((dirtyFlags & 0x1000cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBar, androidx.databinding.adapters.Converters.convertColorToDrawable(aemLandingPageViewModelForMkpSellerColor));
        }
        // Only a full refresh attaches the click listeners and the header announcement on tvTitle.
        // The listeners are final, so they never need to be re-attached. Four go through the
        // instrumentation callback helper and two through CustomBindingAdapters.setOnClick.
        if ((dirtyFlags & 0x10000L) != 0) {
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.back, mCallback218);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.imgBack, mCallback215);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgCart, mCallback217);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgCartLandingPage, mCallback220);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgSearch, mCallback216);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgSearchLandingPage, mCallback219);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        // Applies every header value computed in the 0x10024 block together, so the header always
        // reflects a single collapsing toolbar item.
        if ((dirtyFlags & 0x10024L) != 0) {
                this.cartContainer.setVisibility(collapsingToolbarVisibility);
                this.imgBack.setVisibility(collapsingToolbarVisibility);
                this.imgBanner.setVisibility(bannerVisibility);
                com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgBanner, imgBannerUrl);
                // cartContainer and imgBack show with the collapsing toolbar, and mboundView13
                // shows without it. Exactly one of the two sets is visible after each header pass.
                this.mboundView13.setVisibility(collapsedHeaderVisibility);
                this.standardIntroLayout.getRoot().setVisibility(standardIntroVisibility);
                // The alignment type is passed straight to setGravity, so it must be a valid
                // Gravity flag combination.
                this.subtitleTV.setGravity(aemLandingPageViewModelCollapsingToolbarItemTitlesAlignmentType);
                this.subtitleTV.setTextColor(aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarFontColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTV, subtitleTVText);
                this.subtitleTV.setVisibility(subtitleVisibility);
                this.subtitleTV.setMaxLines(titlesMaxLines);
                this.titleTV.setGravity(aemLandingPageViewModelCollapsingToolbarItemTitlesAlignmentType);
                this.titleTV.setMaxLines(titlesMaxLines);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, titleTVText);
                this.titleTV.setTextColor(aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarFontColor);
                this.titleTV.setVisibility(titleVisibility);
                // titlesLayout takes the boolean through a helper rather than a View visibility
                // constant.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.titlesLayout, aemLandingPageViewModelCollapsingToolbarItemShowTitlesLayout);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarBgColor));
                // Styles the toolbar title by the section header flag before its visibility and
                // text are set.
                com.gg.uma.databinding.DataBindingAdapter.setTitleCustomStyle(this.toolbarTitle, aemLandingPageViewModelCollapsingToolbarItemIsSectionHeader);
                this.toolbarTitle.setVisibility(toolbarTitleVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolbarTitleText);
                // API level guards: setContentDescription needs level 4, and
                // setImportantForAccessibility needs level 16.
                if (getBuildSdkInt() >= 4) {

                    this.imgBanner.setContentDescription(aemLandingPageViewModelCollapsingToolbarItemCollapsingToolbarImageContentDescription);
                    this.subtitleTV.setContentDescription(aemLandingPageViewModelCollapsingToolbarItemSubTitle);
                    this.titleTV.setContentDescription(titleContentDescription);
                    this.toolbarTitle.setContentDescription(toolbarTitleContentDescription);
                }
                if (getBuildSdkInt() >= 16) {
                    // 1 and 2 are IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so a hidden toolbar
                    // title is also kept out of accessibility.
                    this.toolbarTitle.setImportantForAccessibility(toolbarTitleImportantForAccessibility);
                }
        }
        // Both cart icons share the one counter description string.
        if ((dirtyFlags & 0x12000L) != 0) {
            if(getBuildSdkInt() >= 4) {

                this.imgCart.setContentDescription(counterContentDescription);
                this.imgCartLandingPage.setContentDescription(counterContentDescription);
            }
        }
        // The visibility helper takes the boolean for all four cart views at once, so icons and
        // counts always agree.
        if ((dirtyFlags & 0x11000L) != 0) {
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.imgCart, cartItemCountViewVisible);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.imgCartLandingPage, cartItemCountViewVisible);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvCartCount, cartItemCountViewVisible);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvCartCountLandingPage, cartItemCountViewVisible);
        }
        // Both search icons follow searchViewVisible.
        if ((dirtyFlags & 0x11400L) != 0) {
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.imgSearch, searchViewVisible);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.imgSearchLandingPage, searchViewVisible);
        }
        // Shows or hides the included sticky item's root from the view model flag. A null view
        // model hides it.
        if ((dirtyFlags & 0x14004L) != 0) {
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutFlashMarketing.getRoot(), aemLandingPageViewModelGetOrderStatusStickyBannerVisibility);
        }
        // Hands the order data to the included binding. The included binding re-binds at the end
        // of this pass.
        if ((dirtyFlags & 0x18004L) != 0) {
                this.layoutFlashMarketing.setModel(aemLandingPageViewModelDugOrderData);
        }
        // The fragment is shared with the sticky item, which uses it separately from the click
        // handler here.
        if ((dirtyFlags & 0x10800L) != 0) {
                this.layoutFlashMarketing.setFragment(fragment);
        }
        if ((dirtyFlags & 0x10ac4L) != 0) {
                // The adapter receives the LiveData itself, not its current value, and the flash view model the
                // flash landing page sets (its utility bar row's header).
                com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForAEMLandingScreen(this.rvAemLanding, aemLandingPageViewModelLandingLiveData, fragment, mainViewModel, activity, mFlashViewModel);
        }
        // Both count views get the same capped text.
        if((dirtyFlags & 0x10050L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, tvCartCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCountLandingPage, tvCartCountText);
        }
        // tvTitle shows the zone model's title text, not the collapsing toolbar item's.
        if ((dirtyFlags & 0x10100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, aemZoneUiModelTitleText);
        }
        // Runs last so the included bindings see the model, fragment and visibility set on them
        // earlier in this same pass.
        executeBindingsOn(standardIntroLayout);
        executeBindingsOn(layoutFlashMarketing);
    }
    /**
     * Routes a click by source id. Ids 1 and 4 (imgBack, back) call
     * navigateToPreviousScreen(true). Ids 2, 3, 5 and 6 (the search and cart icons) call
     * fragment.onClick with the clicked view and null. Each case reads mFragment once into a local
     * and drops the click when it is null, so a click before setFragment does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 3 comes from mCallback217 on imgCart.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClick(callbackArg_0, null);
                }
                break;
            }
            // Source id 1 comes from mCallback215 on imgBack.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToPreviousScreen(true);
                }
                break;
            }
            // Source id 2 comes from mCallback216 on imgSearch.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClick(callbackArg_0, null);
                }
                break;
            }
            // Source id 4 comes from mCallback218 on back.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToPreviousScreen(true);
                }
                break;
            }
            // Source id 5 comes from mCallback219 on imgSearchLandingPage.
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClick(callbackArg_0, null);
                }
                break;
            }
            // Source id 6 comes from mCallback220 on imgCartLandingPage.
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
