/*
 * Binds the way-finder fragment layout by placing the inflated view tree into fixed slots. It
 * turns nine bindable inputs into view visibility, text, margins and accessibility settings. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. StateFlow changes
 * from the navigation view model and changes in the three included bindings arrive through
 * onFieldChange and set their own bits. executeBindings takes and clears those bits, recomputes
 * only the expressions whose inputs changed, writes the views and then runs the included bindings.
 * The 0x2000 bit, set by invalidateAll, is part of every mask tested, so it forces a full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Bit layout of mDirtyFlags: 0x1 card-state flow, 0x2 product-card include, 0x4
 * location-permission include, 0x8 sticky-sheet include, 0x10 lock-progress flow, 0x20
 * productCardDetails, 0x40 aisleNumber, 0x80 isLoading, 0x100 isError, 0x200 errorMessage, 0x400
 * navigationViewModel, 0x800 shouldHideSearchView, 0x1000 continueButtonText, 0x2000 full
 * invalidation. Bits above 0x2000 appear only in the local copy inside executeBindings, where they
 * record which side of a condition was taken.
 */
public class FragmentWayFinderBindingImpl extends FragmentWayFinderBinding  {

    /**
     * Describes which slots receive included layouts; the public constructor passes it to
     * mapBindings together with sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that are located by id rather than through a binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 54 slots cover indexes 0 to 53: slots 26 to 28 hold the included bindings, 29 to 53
        // hold the views listed by id below, and 0 to 25 hold the root and the other views cast in
        // the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The layout included inside the view at slot 22 is bound into slot 26 as its own binding
        // object; the next two calls pair slot 23 with 27 and slot 24 with 28 in the same way.
        sIncludes.setIncludes(22, 
            new String[] {"bottom_sheet_store_map_background_loc_permission"},
            new int[] {26},
            new int[] {com.dornerel.mcommerce.android.R.layout.bottom_sheet_store_map_background_loc_permission});
        sIncludes.setIncludes(23, 
            new String[] {"store_map_sticky_bottom_sheet"},
            new int[] {27},
            new int[] {com.dornerel.mcommerce.android.R.layout.store_map_sticky_bottom_sheet});
        sIncludes.setIncludes(24, 
            new String[] {"bottom_sheet_store_map_product_details"},
            new int[] {28},
            new int[] {com.dornerel.mcommerce.android.R.layout.bottom_sheet_store_map_product_details});
        // Each entry sends a view id to its slot; for example, R.id.map lands in slot 29 and
        // R.id.tv_exit_map in slot 53, the last of the 54.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.map, 29);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.topLayout, 30);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_store_map_back, 31);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_search, 32);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_store_map_loading_error, 33);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.progress_indicator, 34);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.locate_user_layout, 35);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ic_locate_user, 36);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.progress_walk_to_lock, 37);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.skipModelView, 38);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_for_locate_button, 39);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivMyLocationConstraint, 40);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.store_bottom_sheet_coordinator, 41);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivMyLocation, 42);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.store_bottom_sheet, 43);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_lbd, 44);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_sheet_head, 45);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.deals_count, 46);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_keep_walking_msg, 47);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.deals_divider, 48);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_ism_deals, 49);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.empty_view, 50);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ll_exit_map, 51);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divider_exit_map, 52);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_exit_map, 53);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation entry point: mapBindings walks root once and fills a 54-entry array using
     * sIncludes and sViewsWithIds, and the private constructor then takes that array.
     */
    public FragmentWayFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below must match the type of the view actually inflated into that slot, or a
     * ClassCastException is thrown while constructing.
     */
    private FragmentWayFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching cases 0 to 4 in onFieldChange;
        // the remaining arguments hand each slot, cast to its view or binding type, to the
        // superclass fields in a fixed order.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[45]
            , (com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapProductDetailsBinding) bindings[28]
            , (com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapBackgroundLocPermissionBinding) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.view.View) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[36]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (me.lanleza.ui.contentview.ContentView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[24]
            , (android.widget.Button) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[38]
            , (com.dornerel.mcommerce.android.databinding.StoreMapStickyBottomSheetBinding) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Slot 0 is the layout root, a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing tags here and below removes the markers mapBindings used to find these views,
        // leaving each view's tag property free.
        this.mboundView0.setTag(null);
        // Included bindings are registered as children of this binding; the sticky bottom sheet is
        // registered the same way further down.
        setContainedBinding(this.bottomSheetProductCard);
        setContainedBinding(this.bottomSheetStoreMapBackgroundLocPermission);
        this.bottomSheetStoreMapSkipPermissionModal.setTag(null);
        this.dealsTv.setTag(null);
        this.directionTitle.setTag(null);
        this.directionsButton.setTag(null);
        this.directionsLayout.setTag(null);
        this.etSearchProduct.setTag(null);
        this.ivScanProductBarcode.setTag(null);
        this.layoutWalkToLock.setTag(null);
        this.mapView.setTag(null);
        this.plottedProductCardDetails.setTag(null);
        this.primaryButton.setTag(null);
        this.productCardView.setTag(null);
        this.productIcon.setTag(null);
        this.productNameTextView.setTag(null);
        this.productPrice.setTag(null);
        this.searchViewContainerLayout.setTag(null);
        setContainedBinding(this.stickyBottomSheet);
        this.stickyBottomSheetLayout.setTag(null);
        this.textLayout.setTag(null);
        this.tvAbc.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWalkTheTalkTitle.setTag(null);
        this.txtDistanceToProduct.setTag(null);
        this.wayFinderErrorLayout.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Starts the first bind; until this call mDirtyFlags still has every bit set from its
        // initial value.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and of the three included ones.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x2000, and no work is lost,
                // because every mask tested in executeBindings contains 0x2000.
                mDirtyFlags = 0x2000L;
        }
        // Each child gets its own full pass, which runs when executeBindingsOn reaches it at the
        // end of this binding's pass.
        bottomSheetStoreMapBackgroundLocPermission.invalidateAll();
        stickyBottomSheet.invalidateAll();
        bottomSheetProductCard.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three included bindings
     * does; the checks stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags; the child checks rely on each child's own
        // state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetStoreMapBackgroundLocPermission.hasPendingBindings()) {
            return true;
        }
        if (stickyBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetProductCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for an id this layout does not
     * declare, so a caller can tell that the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for its id raises a ClassCastException from the cast.
        if (1232 == variableId) {
            setProductCardDetails((com.dornerel.mcommerce.android.model.ProductCardDetails) variable);
        }
        else if (66 == variableId) {
            setAisleNumber((java.lang.String) variable);
        }
        else if (810 == variableId) {
            // setIsLoading takes a primitive, so passing null for this id throws a
            // NullPointerException on unboxing; the same holds for ids 783 and 1457.
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (783 == variableId) {
            setIsError((java.lang.Boolean) variable);
        }
        else if (558 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (1004 == variableId) {
            setNavigationViewModel((com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel) variable);
        }
        else if (1457 == variableId) {
            setShouldHideSearchView((java.lang.Boolean) variable);
        }
        else if (324 == variableId) {
            setContinueButtonText((java.lang.String) variable);
        }
        else if (1945 == variableId) {
            setAfsContext((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters share one order: store the field, OR the dirty bit under the lock, notify with the
     * same id setVariable uses, then request a rebind. Bit 0x20 feeds masks 0x2020 (card contents)
     * and 0x21a0 (card visibility).
     */
    @Override
    public void setProductCardDetails(@Nullable com.dornerel.mcommerce.android.model.ProductCardDetails ProductCardDetails) {
        this.mProductCardDetails = ProductCardDetails;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1232);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds mask 0x2040, which covers the title and the aisle text.
     */
    @Override
    public void setAisleNumber(@Nullable java.lang.String AisleNumber) {
        this.mAisleNumber = AisleNumber;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds masks 0x2180 and 0x21a0, which drive the map, error layout and product card
     * visibility.
     */
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }
    /**
     * Bit 0x100 feeds the same two masks as isLoading, since every visibility depending on one
     * also depends on the other.
     */
    @Override
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds mask 0x2200, the error text and its content description.
     */
    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(558);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of masks 0x2401 and 0x2410, so replacing the view model re-reads both of
     * its StateFlows and re-registers them.
     */
    @Override
    public void setNavigationViewModel(@Nullable com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel NavigationViewModel) {
        this.mNavigationViewModel = NavigationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1004);
        super.requestRebind();
    }
    /**
     * Bit 0x800 feeds mask 0x2800, the search container visibility.
     */
    @Override
    public void setShouldHideSearchView(boolean ShouldHideSearchView) {
        this.mShouldHideSearchView = ShouldHideSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1457);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 feeds mask 0x3000, the primary button text and content description.
     */
    @Override
    public void setContinueButtonText(@Nullable java.lang.String ContinueButtonText) {
        this.mContinueButtonText = ContinueButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }
    /**
     * Only records the value; unlike the other setters, it sets no dirty bit, sends no
     * notification and requests no rebind.
     */
    public void setAfsContext(@Nullable java.lang.String AfsContext) {
        this.mAfsContext = AfsContext;
    }

    /**
     * The owner is passed to the three included bindings too, so they observe under the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetStoreMapBackgroundLocPermission.setLifecycleOwner(lifecycleOwner);
        stickyBottomSheet.setLifecycleOwner(lifecycleOwner);
        bottomSheetProductCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed source changes. localFieldId picks the source: 0 and 4 are the
     * StateFlows registered in executeBindings, and 1 to 3 are the included bindings. A true
     * result makes the caller request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationViewModelProductCardViewState((kotlinx.coroutines.flow.StateFlow<com.gg.uma.feature.wayfinder.viewmodel.ProductCardViewState>) object, fieldId);
            case 1 :
                return onChangeBottomSheetProductCard((com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapProductDetailsBinding) object, fieldId);
            case 2 :
                return onChangeBottomSheetStoreMapBackgroundLocPermission((com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapBackgroundLocPermissionBinding) object, fieldId);
            case 3 :
                return onChangeStickyBottomSheet((com.dornerel.mcommerce.android.databinding.StoreMapStickyBottomSheetBinding) object, fieldId);
            case 4 :
                return onChangeNavigationViewModelLockProgress((kotlinx.coroutines.flow.StateFlow<java.lang.Float>) object, fieldId);
        }
        // An unknown local field id changes nothing and returns false, so no rebind follows.
        return false;
    }
    /**
     * Only field id 0 counts: it sets bit 0x1, so the 0x2401 block re-reads the card state, and
     * any other id returns false.
     */
    private boolean onChangeNavigationViewModelProductCardViewState(kotlinx.coroutines.flow.StateFlow<com.gg.uma.feature.wayfinder.viewmodel.ProductCardViewState> NavigationViewModelProductCardViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x2; no mask in executeBindings tests that bit, but it still makes
     * hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeBottomSheetProductCard(com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapProductDetailsBinding BottomSheetProductCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4 for the location-permission include.
     */
    private boolean onChangeBottomSheetStoreMapBackgroundLocPermission(com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapBackgroundLocPermissionBinding BottomSheetStoreMapBackgroundLocPermission, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8 for the sticky bottom sheet include.
     */
    private boolean onChangeStickyBottomSheet(com.dornerel.mcommerce.android.databinding.StoreMapStickyBottomSheetBinding StickyBottomSheet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x10, so the 0x2410 block re-reads the lock progress value.
     */
    private boolean onChangeNavigationViewModelLockProgress(kotlinx.coroutines.flow.StateFlow<java.lang.Float> NavigationViewModelLockProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in three stages. First it evaluates conditions and records branch bits in the local
     * flag copy. Next it computes dependent values only where those branch bits call for them.
     * Last it writes results to views under the same masks and runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that fires during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works from one consistent set of
        // values.
        com.dornerel.mcommerce.android.model.ProductCardDetails productCardDetails = mProductCardDetails;
        java.lang.String aisleNumber = mAisleNumber;
        boolean isLoading = mIsLoading;
        boolean isError = mIsError;
        java.lang.String errorMessage = mErrorMessage;
        com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel navigationViewModel = mNavigationViewModel;
        boolean shouldHideSearchView = mShouldHideSearchView;
        java.lang.String continueButtonText = mContinueButtonText;
        // These defaults are what views receive when a source is null; for example, a null
        // productCardDetails leaves the name text null and both prices at 0.0.
        java.lang.String productCardDetailsPriceUnit = null;
        java.lang.String productCardDetailsProductImageUrl = null;
        double productCardDetailsProductBasePrice = 0.0;
        double productCardDetailsProductPrice = 0.0;
        boolean productCardDetailsApproxLabelVisibility = false;
        java.lang.String productCardDetailsProductName = null;
        java.lang.String productCardDetailsApproxLabel = null;
        boolean productCardDetailsIsNull = false;
        boolean aisleNumberJavaLangObjectNull = false;
        boolean errorMessageJavaLangObjectNull = false;
        boolean continueButtonTextJavaLangObjectNull = false;
        kotlinx.coroutines.flow.StateFlow<com.gg.uma.feature.wayfinder.viewmodel.ProductCardViewState> navigationViewModelProductCardViewState = null;
        com.gg.uma.feature.wayfinder.viewmodel.ProductCardViewState viewModelProductCardViewStateGetValue = null;
        boolean isShowAisle = false;
        boolean isShowDirectionCta = false;
        boolean isNavigation = false;
        boolean isShowingDistance = false;
        int tvAbcVisibility = 0;
        int directionVisibility = 0;
        int directionsLayoutVisibility = 0;
        int txtDistanceToProductVisibility = 0;
        float textLayoutMarginEnd = 0.0F;
        kotlinx.coroutines.flow.StateFlow<java.lang.Float> navigationViewModelLockProgress = null;
        java.lang.Float navigationViewModelLockProgressGetValue = null;
        boolean navigationViewModelLockProgressJavaLangObjectNull = false;
        int navigationViewModelLockProgressJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean shouldShowSearchView = false;
        int searchViewContainerLayoutVisibility = 0;
        boolean errorMessageIsEmpty = false;
        boolean aisleNumberIsEmpty = false;
        boolean continueButtonTextIsEmpty = false;
        boolean productCardDetailsIsNullOrIsError = false;
        boolean showErrorLayout = false;
        boolean isErrorOrIsLoading = false;
        boolean hideProductCard = false;
        java.lang.String tvTitleText = null;
        int mapViewVisibility = 0;
        int wayFinderErrorLayoutVisibility = 0;
        int productCardViewVisibility = 0;

        // The getters run only when productCardDetails itself changed (0x2020). The null test also
        // runs when isLoading or isError changed, because card visibility depends on all three.
        if ((dirtyFlags & 0x21a0L) != 0) {
                if ((dirtyFlags & 0x2020L) != 0) {
                        if (productCardDetails != null) {
                            // read productCardDetails.priceUnit
                            productCardDetailsPriceUnit = productCardDetails.getPriceUnit();
                            // read productCardDetails.productImageUrl
                            productCardDetailsProductImageUrl = productCardDetails.getProductImageUrl();
                            // read productCardDetails.productBasePrice
                            productCardDetailsProductBasePrice = productCardDetails.getProductBasePrice();
                            // read productCardDetails.productPrice
                            productCardDetailsProductPrice = productCardDetails.getProductPrice();
                            // read productCardDetails.approxLabelVisibility
                            productCardDetailsApproxLabelVisibility = productCardDetails.getApproxLabelVisibility();
                            // read productCardDetails.productName
                            productCardDetailsProductName = productCardDetails.getProductName();
                            // read productCardDetails.approxLabel
                            productCardDetailsApproxLabel = productCardDetails.getApproxLabel();
                        }
                }
                // read productCardDetails == null
                productCardDetailsIsNull = (productCardDetails) == (null);
                // Branch bits 0x200000000000 for null and 0x100000000000 for present record the
                // null test for later blocks.
                if ((dirtyFlags & 0x21a0L) != 0) {
                        if (productCardDetailsIsNull) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                }
        }
        // Records whether aisleNumber is null; only the non-null branch bit 0x400000000 later
        // leads to isEmpty, so isEmpty is never called on null.
        if ((dirtyFlags & 0x2040L) != 0) {
                // read aisleNumber == null
                aisleNumberJavaLangObjectNull = (aisleNumber) == (null);
                if ((dirtyFlags & 0x2040L) != 0) {
                        if (aisleNumberJavaLangObjectNull) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }
        }
        // Records the isError branch as 0x8000080000 when true and 0x4000040000 when false; the
        // 0x8000000000 part later gates the read of isLoading for showErrorLayout.
        if ((dirtyFlags & 0x2180L) != 0) {
                if (isError) {
                        dirtyFlags |= 0x8000080000L;
                }
                else {
                        dirtyFlags |= 0x4000040000L;
                }
        }
        // Same null split for errorMessage, with 0x10000000000000 marking a non-null message whose
        // emptiness is checked later.
        if ((dirtyFlags & 0x2200L) != 0) {
                // read errorMessage == null
                errorMessageJavaLangObjectNull = (errorMessage) == (null);
                if ((dirtyFlags & 0x2200L) != 0) {
                        if (errorMessageJavaLangObjectNull) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                }
        }
        // Mask 0x2401 covers the card-state flow and 0x2410 the lock-progress flow; each group
        // reruns on its own flow change, on a view model change or on a full pass.
        if ((dirtyFlags & 0x2411L) != 0) {
            if ((dirtyFlags & 0x2401L) != 0) {
                // With no view model the flow stays null, which unregisters local field 0 below
                // and leaves every visibility derived from the card state GONE.
                if (navigationViewModel != null) {
                    // read navigationViewModel.productCardViewState
                    navigationViewModelProductCardViewState = navigationViewModel.getProductCardViewState();
                }
                // Registers this binding as observer of the flow under local field 0, replacing
                // any flow registered there before; later values reach onFieldChange case 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navigationViewModelProductCardViewState);

                if (navigationViewModelProductCardViewState != null) {
                    // read navigationViewModel.productCardViewState.getValue()
                    viewModelProductCardViewStateGetValue = navigationViewModelProductCardViewState.getValue();
                }
                // The enum is compared by identity; a null state makes both flags false, hiding
                // the aisle text and the direction controls.
                isShowAisle = viewModelProductCardViewStateGetValue == com.gg.uma.feature.wayfinder.viewmodel.ProductCardViewState.SHOW_AISLE;
                isShowDirectionCta = viewModelProductCardViewStateGetValue == com.gg.uma.feature.wayfinder.viewmodel.ProductCardViewState.SHOW_DIRECTION_CTA;
                if ((dirtyFlags & 0x2401L) != 0) {
                        // Branch bits record the aisle and direction results for this pass.
                        if (isShowAisle) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                }
                if ((dirtyFlags & 0x2401L) != 0) {
                        if (isShowDirectionCta) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                }
                // A null state keeps isNavigation and isShowingDistance false.
                if (viewModelProductCardViewStateGetValue != null) {
                    // read navigationViewModel.productCardViewState.getValue().isNavigation()
                    isNavigation = viewModelProductCardViewStateGetValue.isNavigation();
                    // read navigationViewModel.productCardViewState.getValue().isShowingDistance()
                    isShowingDistance = viewModelProductCardViewStateGetValue.isShowingDistance();
                }
                if ((dirtyFlags & 0x2401L) != 0) {
                        if (isNavigation) {
                                dirtyFlags |= 0x200020000L;
                        }
                        else {
                                dirtyFlags |= 0x100010000L;
                        }
                }
                if ((dirtyFlags & 0x2401L) != 0) {
                        if (isShowingDistance) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                // Example: a state equal to SHOW_DIRECTION_CTA whose isNavigation() is true and
                // isShowingDistance() is false gives tvAbc GONE, the direction title and button
                // VISIBLE, the directions layout VISIBLE, an end margin of dp_16 and the distance
                // text GONE.
                tvAbcVisibility = ((isShowAisle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                directionVisibility = ((isShowDirectionCta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                directionsLayoutVisibility = ((isNavigation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The margin is read from resources at bind time, so it follows the dimen values
                // of the current configuration.
                textLayoutMarginEnd = ((isNavigation) ? (textLayout.getResources().getDimension(R.dimen.dp_16)) : (textLayout.getResources().getDimension(R.dimen.margin_0)));
                txtDistanceToProductVisibility = ((isShowingDistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2410L) != 0) {
                if (navigationViewModel != null) {
                    // read navigationViewModel.lockProgress
                    navigationViewModelLockProgress = navigationViewModel.getLockProgress();
                }
                // Same registration under local field 4, for the lock-progress flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, navigationViewModelLockProgress);

                if (navigationViewModelLockProgress != null) {
                    // read navigationViewModel.lockProgress.getValue()
                    navigationViewModelLockProgressGetValue = navigationViewModelLockProgress.getValue();
                }
                // Only null matters here: any non-null value, even 0.0f, shows the walk-to-lock
                // layout, while a null value or a missing view model hides it.
                navigationViewModelLockProgressJavaLangObjectNull = navigationViewModelLockProgressGetValue == null;
                if ((dirtyFlags & 0x2410L) != 0) {
                        if (navigationViewModelLockProgressJavaLangObjectNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                // read navigationViewModel.lockProgress.getValue() == null ? View.GONE : View.VISIBLE
                navigationViewModelLockProgressJavaLangObjectNullViewGONEViewVISIBLE = ((navigationViewModelLockProgressJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Inverts the input; for example, shouldHideSearchView false gives a VISIBLE search
        // container.
        if ((dirtyFlags & 0x2800L) != 0) {
                // read !shouldHideSearchView
                shouldShowSearchView = !shouldHideSearchView;
                if ((dirtyFlags & 0x2800L) != 0) {
                        if (shouldShowSearchView) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                }
                // read !shouldHideSearchView ? View.VISIBLE : View.GONE
                searchViewContainerLayoutVisibility = ((shouldShowSearchView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Null split for continueButtonText, with 0x40000000 marking a non-null text for the
        // isEmpty check below.
        if ((dirtyFlags & 0x3000L) != 0) {
                // read continueButtonText == null
                continueButtonTextJavaLangObjectNull = (continueButtonText) == (null);
                if ((dirtyFlags & 0x3000L) != 0) {
                        if (continueButtonTextJavaLangObjectNull) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
        }

        // Runs only for a non-null message, so isEmpty is never called on null; a null message is
        // folded in by the 0x2200 block further down.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (errorMessage != null) {
                    // read errorMessage.isEmpty()
                    errorMessageIsEmpty = errorMessage.isEmpty();
                }
        }
        // Runs only for a non-null aisle number, for the same reason.
        if ((dirtyFlags & 0x400000000L) != 0) {
                if (aisleNumber != null) {
                    // read aisleNumber.isEmpty()
                    aisleNumberIsEmpty = aisleNumber.isEmpty();
                }
        }
        // When product details are present, this sets the same isError branch bits the 0x2180
        // block sets.
        if ((dirtyFlags & 0x100000000000L) != 0) {
                if ((dirtyFlags & 0x2180L) != 0) {
                        if (isError) {
                                dirtyFlags |= 0x8000080000L;
                        }
                        else {
                                dirtyFlags |= 0x4000040000L;
                        }
                }
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
                if (continueButtonText != null) {
                    // read continueButtonText.isEmpty()
                    continueButtonTextIsEmpty = continueButtonText.isEmpty();
                }
        }
        // Null and empty button text are merged here: either makes continueButtonTextIsEmpty true,
        // which later swaps in the retry string.
        if ((dirtyFlags & 0x3000L) != 0) {
                if (continueButtonTextJavaLangObjectNull) {
                    continueButtonTextIsEmpty = true;
                }
                if ((dirtyFlags & 0x3000L) != 0) {
                        if (continueButtonTextIsEmpty) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                }
        }
        else {
                // When the button text did not change, the local is reset; it is only applied
                // under the same 0x3000 mask, so the button keeps its current text.
                continueButtonTextIsEmpty = false;
        }
        // Merges null and empty aisle numbers; for example, null or "" gives true, while "A12"
        // gives false.
        if ((dirtyFlags & 0x2040L) != 0) {
                if (aisleNumberJavaLangObjectNull) {
                    aisleNumberIsEmpty = true;
                }
                if ((dirtyFlags & 0x2040L) != 0) {
                        if (aisleNumberIsEmpty) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                }
        }
        else {
                // Reset when the aisle did not change; the title is written only under 0x2040, so
                // nothing is applied.
                aisleNumberIsEmpty = false;
        }
        // Short-circuits to true when details are null and otherwise follows isError.
        if ((dirtyFlags & 0x21a0L) != 0) {
                // read productCardDetails == null ? true : isError
                productCardDetailsIsNullOrIsError = ((productCardDetailsIsNull) ? (true) : (isError));
                if ((dirtyFlags & 0x21a0L) != 0) {
                        if (productCardDetailsIsNullOrIsError) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                }
        }
        // Merges null and empty error messages the same way.
        if ((dirtyFlags & 0x2200L) != 0) {
                if (errorMessageJavaLangObjectNull) {
                    errorMessageIsEmpty = true;
                }
                if ((dirtyFlags & 0x2200L) != 0) {
                        if (errorMessageIsEmpty) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                }
        }
        else {
                // Reset when the message did not change; nothing is applied outside mask 0x2200.
                errorMessageIsEmpty = false;
        }
        // showErrorLayout is read from isLoading only when the isError-true bit 0x8000000000 is
        // set; for example, isError true with isLoading false gives true.
        if ((dirtyFlags & 0x408000040000L) != 0) {
                if ((dirtyFlags & 0x8000000000L) != 0) {
                    // read !isLoading
                    showErrorLayout = !isLoading;
                }
        }
        if ((dirtyFlags & 0x2200L) != 0) {
                // A null or empty message is replaced by the store_map_error_msg string, so the
                // error text is never blank.
                if (errorMessageIsEmpty) {
                    // read tvErrorMessage.getResources().getString(R.string.store_map_error_msg)
                    errorMessage = tvErrorMessage.getResources().getString(R.string.store_map_error_msg);
                }
        }
        else {
                // The local is cleared, but it is only written to the view under 0x2200, so the
                // view keeps its current text.
                errorMessage = null;
        }
        if ((dirtyFlags & 0x3000L) != 0) {
                // Null or empty button text is replaced by the tap_to_try_again string.
                if (continueButtonTextIsEmpty) {
                    // read primaryButton.getResources().getString(R.string.tap_to_try_again)
                    continueButtonText = primaryButton.getResources().getString(R.string.tap_to_try_again);
                }
        }
        else {
                continueButtonText = null;
        }
        // The title shows the aisle number when present and ism_store_map_title otherwise; tvAbc
        // below still receives the raw aisleNumber, which may be null.
        if ((dirtyFlags & 0x2040L) != 0) {
            // read aisleNumberIsEmpty ? tvTitle.getResources().getString(R.string.ism_store_map_title) : aisleNumber
            tvTitleText = ((aisleNumberIsEmpty) ? (tvTitle.getResources().getString(R.string.ism_store_map_title)) : (aisleNumber));
        }
        // The map hides whenever isError or isLoading holds; for example, isError false with
        // isLoading true gives the map GONE.
        if ((dirtyFlags & 0x2180L) != 0) {
                // read isError ? true : isLoading
                isErrorOrIsLoading = ((isError) ? (true) : (isLoading));
                // Forces the error layout off when there is no error, overriding whatever the
                // earlier block left in showErrorLayout.
                if (!isError) {
                    showErrorLayout = false;
                }
                if ((dirtyFlags & 0x2180L) != 0) {
                        if (isErrorOrIsLoading) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                }
                if ((dirtyFlags & 0x2180L) != 0) {
                        if (showErrorLayout) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                }
                // Cases: error without loading gives map GONE and error layout VISIBLE; error with
                // loading gives both GONE; neither gives map VISIBLE and error layout GONE.
                mapViewVisibility = ((isErrorOrIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                wayFinderErrorLayoutVisibility = ((showErrorLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x21a0L) != 0) {
                // read (productCardDetails == null || isError) ? true : isLoading
                hideProductCard = ((productCardDetailsIsNullOrIsError) ? (true) : (isLoading));
                if ((dirtyFlags & 0x21a0L) != 0) {
                        if (hideProductCard) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                }
                productCardViewVisibility = ((hideProductCard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x2401L) != 0) {
            // Writes are grouped by the masks that computed them, so views whose inputs did not
            // change keep their state; the direction title and button share one visibility.
            this.directionTitle.setVisibility(directionVisibility);
            this.directionsButton.setVisibility(directionVisibility);
            this.directionsLayout.setVisibility(directionsLayoutVisibility);
            // The end margin goes through the shared DataBindingAdapter helper rather than a
            // direct layout-params change.
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginEnd(this.textLayout, textLayoutMarginEnd);
            this.tvAbc.setVisibility(tvAbcVisibility);
            this.txtDistanceToProduct.setVisibility(txtDistanceToProductVisibility);
        }
        // This accessibility setup uses only fixed resources, so it runs only on a full pass: the
        // first bind and each invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.dealsTv, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDynamicTalkBackDescription(this.etSearchProduct, etSearchProduct.getResources().getString(R.string.omni_global_search_hint), etSearchProduct.getResources().getString(R.string.content_des_action_search));
            com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.ivScanProductBarcode, ivScanProductBarcode.getResources().getString(R.string.content_des_action_scan_barcode));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.primaryButton, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvErrorMessage, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSubTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvWalkTheTalkTitle, true);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            // Visibility follows the null test on the lock-progress value computed above.
            this.layoutWalkToLock.setVisibility(navigationViewModelLockProgressJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2180L) != 0) {
            // The map and error layout are always written together, since both come from the same
            // isError and isLoading pair.
            this.mapView.setVisibility(mapViewVisibility);
            this.wayFinderErrorLayout.setVisibility(wayFinderErrorLayoutVisibility);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // setContentDescription exists from API level 4, hence the check; the button announces
            // the same text it shows.
            if (getBuildSdkInt() >= 4) {
                this.primaryButton.setContentDescription(continueButtonText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, continueButtonText);
        }
        if ((dirtyFlags & 0x21a0L) != 0) {
            // The card visibility uses all three inputs under mask 0x21a0.
            this.productCardView.setVisibility(productCardViewVisibility);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // Written only when productCardDetails changed; with null details every view here
            // receives the null or 0.0 defaults.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.productIcon, productCardDetailsProductImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, productCardDetailsProductName);
            this.productPrice.setApproxLabelText(productCardDetailsApproxLabel);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.productPrice, productCardDetailsApproxLabelVisibility);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.productPrice, productCardDetailsProductBasePrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.productPrice, productCardDetailsProductPrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.productPrice, productCardDetailsPriceUnit);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // The search container is written only when shouldHideSearchView changed or on a full
            // pass.
            this.searchViewContainerLayout.setVisibility(searchViewContainerLayoutVisibility);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // tvAbc shows the raw aisle number, while tvTitle shows it or the fallback title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAbc, aisleNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            // Same API level guard as the button; the error view announces the same text it shows,
            // including the fallback string.
            if (getBuildSdkInt() >= 4) {
                this.tvErrorMessage.setContentDescription(errorMessage);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMessage, errorMessage);
        }
        // The included bindings run after this binding's own writes, within the same pass.
        executeBindingsOn(bottomSheetStoreMapBackgroundLocPermission);
        executeBindingsOn(stickyBottomSheet);
        executeBindingsOn(bottomSheetProductCard);
    }
}
