/*
 * Binds the Buy It Again details layout to its view models and keeps the views in step with them.
 * Each setter and each observed field marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of those bits and recomputes only the view properties
 * whose masks match. Observed objects are registered in local slots 0 to 10, and their changes
 * come back through onFieldChange, which turns each slot into its dirty bit. Two included layouts,
 * the quick basket banner and the empty state, are invalidated, given the lifecycle owner and
 * executed together with this binding. The refine text view's click goes through the callback into
 * the view model's refine navigation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.model.Dept;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter;
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel;
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * Implementing the callback Listener lets the OnClickListener built with id 1 in the constructor
 * send clicks back into _internalCallbackOnClick on this instance.
 */
public class FragmentShoppingListBiaDetailsBindingImpl extends FragmentShoppingListBiaDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots, the same count later passed to mapBindings. Slot 1, the banner
        // container, holds the included quick basket banner in slot 8. Slot 7, the empty layout
        // container, holds the included empty state layout in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"quick_basket_banner_layout"},
            new int[] {8},
            new int[] {com.dornerel.mcommerce.android.R.layout.quick_basket_banner_layout});
        sIncludes.setIncludes(7, 
            new String[] {"buy_it_again_empty_state_layout"},
            new int[] {9},
            new int[] {com.dornerel.mcommerce.android.R.layout.buy_it_again_empty_state_layout});
        // These views are found by resource id rather than by binding tag, so they fill slots 10
        // to 13 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bia_header_content, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.sort_layout_content_deals, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.nestedScrollView, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_aisle_name, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback583;

    /**
     * mapBindings walks the root's view tree once and returns a 14-element array indexed by the
     * slot numbers declared above. The private constructor then picks views out of that array.
     */
    public FragmentShoppingListBiaDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListBiaDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 11 is the number of observer slots, matching localFieldId 0 to 10 handled in
        // onFieldChange. The casts take views from the mapped array by slot, in the order the base
        // constructor lists its fields.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // code to use.
        this.biaEmptyLayoutContent.setTag(null);
        this.buyItAgainContainer.setTag(null);
        this.dividerLine.setTag(null);
        // Registering the included binding as a child makes it part of this binding's
        // pending-binding and lifecycle handling.
        setContainedBinding(this.emptyStateLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.quickBasketBanner);
        this.rvBiaProductlist.setTag(null);
        this.rvCategories.setTag(null);
        this.tvCategoryRefine.setTag(null);
        this.tvNoItemsFound.setTag(null);
        // Tagging the root with this binding lets a later lookup on the same root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback583 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so every view gets a value before any variable has been
        // set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with only the invalidate-all bit rather than OR-ing it in. That is
     * enough because bit 13 (0x2000) is part of every mask checked in executeBindings, so every
     * branch runs. For example, 0x2000 & 0x3001 is not zero, so the banner visibility is
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included bindings keep their own flags, so they are invalidated separately before
        // the rebind is requested.
        quickBasketBanner.invalidateAll();
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    /**
     * This binding has work pending if its own flags are set or either included binding still has
     * pending work. The flags are read under the same lock that the setters and executeBindings
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quickBasketBanner.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The id decides which typed setter gets the value. Unknown ids return false so the caller can
     * tell that the variable does not belong to this layout. A value of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (120 == variableId) {
            setBiaSimilarProductListener((com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener) variable);
        }
        else if (1297 == variableId) {
            setQuickBasketViewmodel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) variable);
        }
        else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not an observable, so it gets no registration. Bit 11 (0x800) is part of the
     * 0x2ec0 mask, so a new listener re-runs the product list adapter binding.
     */
    @Override
    public void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener BiaSimilarProductListener) {
        this.mBiaSimilarProductListener = BiaSimilarProductListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    /**
     * Observing the view model in slot 0 sends its property changes to
     * onChangeQuickBasketViewmodel. Bit 0 is part of the 0x3001 mask, so the banner visibility is
     * read again.
     */
    @Override
    public void setQuickBasketViewmodel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewmodel) {
        updateRegistration(0, QuickBasketViewmodel);
        this.mQuickBasketViewmodel = QuickBasketViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1297);
        super.requestRebind();
    }
    /**
     * Slot 6 and bit 6. The main activity view model only feeds the product list adapter binding
     * under the 0x2ec0 mask.
     */
    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        updateRegistration(6, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) appears in every view-model-derived mask (0x2202, 0x2204, 0x2208, 0x2220 and
     * 0x2ec0). Replacing the view model therefore re-reads every observable taken from it and
     * moves each registration to the new instance.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel Viewmodel) {
        updateRegistration(9, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }
    /**
     * Slot 10 and bit 10. Like the main activity view model, it only reaches the product list
     * adapter binding.
     */
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        updateRegistration(10, MyListViewModel);
        this.mMyListViewModel = MyListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    /**
     * LiveData registrations need a lifecycle owner, so the owner is passed to both included
     * bindings as well, and their LiveData follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quickBasketBanner.setLifecycleOwner(lifecycleOwner);
        emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration,
     * and it equals the matching dirty bit number for slots 0 to 10. Returning true tells the base
     * class that a rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickBasketViewmodel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelBuyItAgainFacetsLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.Dept>>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelShowZeroItemsLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeQuickBasketBanner((com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewmodelShowRefine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 7 :
                return onChangeViewmodelPurchaseHistoryItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 8 :
                return onChangeEmptyStateLayout((com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) object, fieldId);
            case 9 :
                return onChangeViewmodel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) object, fieldId);
            case 10 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and marks bit 0. The second id marks only bit 12
     * (0x1000), the banner property in the flag mapping, which is also part of the 0x3001 mask.
     * Any other property of this view model is ignored.
     */
    private boolean onChangeQuickBasketViewmodel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1600) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0. Bit 1 feeds the 0x2202 mask, which recomputes the
     * category list visibility.
     */
    private boolean onChangeViewmodelBuyItAgainFacetsLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.Dept>> ViewmodelBuyItAgainFacetsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds the 0x2204 mask, which passes the empty state visibility to the included layout.
     */
    private boolean onChangeViewmodelShowEmptyState(androidx.databinding.ObservableBoolean ViewmodelShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds the 0x2208 mask, which shows or hides both the divider and the no-items label.
     */
    private boolean onChangeViewmodelShowZeroItemsLabel(androidx.databinding.ObservableBoolean ViewmodelShowZeroItemsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 marks a change in the included banner binding. No view in this layout is rebound for
     * it.
     */
    private boolean onChangeQuickBasketBanner(com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding QuickBasketBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 feeds the 0x2220 mask, which controls the refine text view's visibility.
     */
    private boolean onChangeViewmodelShowRefine(androidx.databinding.ObservableBoolean ViewmodelShowRefine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 feeds the 0x2ec0 mask, so new purchase history triggers the product list adapter
     * binding.
     */
    private boolean onChangeViewmodelPurchaseHistoryItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewmodelPurchaseHistoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateLayout(com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding EmptyStateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A property change on the view model object itself marks bit 9, the same bit as replacing it,
     * so everything derived from it is recomputed.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock. A change that arrives while binding is in
     * progress sets fresh bits and causes another pass instead of being lost. Fields are copied to
     * locals so every branch sees the same variable values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener = mBiaSimilarProductListener;
        QuickBasketViewModel quickBasketViewmodel = mQuickBasketViewmodel;
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        BIAViewModel viewmodel = mViewmodel;
        MyListViewModel myListViewModel = mMyListViewModel;
        boolean quickBasketViewmodelShowQuickBasketBanner = false;
        int quickBasketViewmodelShowQuickBasketBannerViewVISIBLEViewGONE = 0;
        LiveData<List<Dept>> viewmodelBuyItAgainFacetsLiveData = null;
        List<Dept> viewmodelBuyItAgainFacetsLiveDataGetValue = null;
        boolean viewmodelBuyItAgainFacetsLiveDataValueIsEmpty = false;
        int viewmodelBuyItAgainFacetsLiveDataValueIsEmptyViewGONEViewVISIBLE = 0;
        ObservableBoolean viewmodelShowEmptyState = null;
        boolean viewmodelShowEmptyStateGet = false;
        ObservableBoolean viewmodelShowZeroItemsLabel = null;
        boolean viewmodelShowZeroItemsLabelGet = false;
        ObservableBoolean viewmodelShowRefine = null;
        boolean viewmodelShowRefineGet = false;
        LiveData<List<ProductModel>> viewmodelPurchaseHistoryItems = null;
        List<ProductModel> viewmodelPurchaseHistoryItemsGetValue = null;

        // Runs for bits 0, 12 or 13. A null view model leaves the flag false, so the banner
        // becomes GONE. If the view model reports true, the banner becomes VISIBLE.
        if ((dirtyFlags & 0x3001L) != 0) {

                if (quickBasketViewmodel != null) {
                    // read quickBasketViewmodel.showQuickBasketBanner
                    quickBasketViewmodelShowQuickBasketBanner = quickBasketViewmodel.getShowQuickBasketBanner();
                }
            if((dirtyFlags & 0x3001L) != 0) {
                if(quickBasketViewmodelShowQuickBasketBanner) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read !quickBasketViewmodel.showQuickBasketBanner ? View.GONE : View.VISIBLE
            quickBasketViewmodelShowQuickBasketBannerViewVISIBLEViewGONE = ((quickBasketViewmodelShowQuickBasketBanner) ? (View.VISIBLE) : (View.GONE));
        }
        // Outer guard covering every view-model-derived input plus the listener and the other two
        // view models. None of the reads inside run for banner-only changes.
        if ((dirtyFlags & 0x2eeeL) != 0) {

            // With a null view model, a null LiveData or a null value, isEmpty stays false and the
            // categories stay VISIBLE. Only a present but empty list gives GONE. For example, a
            // list of zero Dept items leads to View.GONE.
            if ((dirtyFlags & 0x2202L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.buyItAgainFacetsLiveData
                            viewmodelBuyItAgainFacetsLiveData = viewmodel.getBuyItAgainFacetsLiveData();
                        }
                        // Moves the slot 1 observation to the current LiveData. Passing null drops
                        // the old observation, so a replaced view model stops driving this view.
                        updateLiveDataRegistration(1, viewmodelBuyItAgainFacetsLiveData);

                        if (viewmodelBuyItAgainFacetsLiveData != null) {
                            // read viewmodel.buyItAgainFacetsLiveData.getValue()
                            viewmodelBuyItAgainFacetsLiveDataGetValue = viewmodelBuyItAgainFacetsLiveData.getValue();
                        }

                        if (viewmodelBuyItAgainFacetsLiveDataGetValue != null) {
                            // read viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty()
                            viewmodelBuyItAgainFacetsLiveDataValueIsEmpty = viewmodelBuyItAgainFacetsLiveDataGetValue.isEmpty();
                        }
                if((dirtyFlags & 0x2202L) != 0) {
                    if(viewmodelBuyItAgainFacetsLiveDataValueIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewmodelBuyItAgainFacetsLiveDataValueIsEmptyViewGONEViewVISIBLE = ((viewmodelBuyItAgainFacetsLiveDataValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x2204L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.showEmptyState
                            viewmodelShowEmptyState = viewmodel.getShowEmptyState();
                        }
                        // ObservableBoolean fields use updateRegistration rather than the LiveData
                        // variant. A null field drops the slot and leaves the value false.
                        updateRegistration(2, viewmodelShowEmptyState);

                        if (viewmodelShowEmptyState != null) {
                            // read viewmodel.showEmptyState.get()
                            viewmodelShowEmptyStateGet = viewmodelShowEmptyState.get();
                        }
            }
            if ((dirtyFlags & 0x2208L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.showZeroItemsLabel
                            viewmodelShowZeroItemsLabel = viewmodel.getShowZeroItemsLabel();
                        }
                        updateRegistration(3, viewmodelShowZeroItemsLabel);

                        if (viewmodelShowZeroItemsLabel != null) {
                            // read viewmodel.showZeroItemsLabel.get()
                            viewmodelShowZeroItemsLabelGet = viewmodelShowZeroItemsLabel.get();
                        }
            }
            if ((dirtyFlags & 0x2220L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.showRefine
                            viewmodelShowRefine = viewmodel.getShowRefine();
                        }
                        updateRegistration(5, viewmodelShowRefine);

                        if (viewmodelShowRefine != null) {
                            // read viewmodel.showRefine.get()
                            viewmodelShowRefineGet = viewmodelShowRefine.get();
                        }
            }
            // Runs when the listener, either extra view model, the purchase list or the view model
            // itself changes, because the adapter binding below needs all of them.
            if ((dirtyFlags & 0x2ec0L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.purchaseHistoryItems
                            viewmodelPurchaseHistoryItems = viewmodel.getPurchaseHistoryItems();
                        }
                        updateLiveDataRegistration(7, viewmodelPurchaseHistoryItems);

                        // The current value is read only under the narrower 0x2280 mask, meaning
                        // the list itself, the view model or full invalidation. Changes to the
                        // listener or the extra view models skip the read.
                        if ((dirtyFlags & 0x2280L) != 0 && viewmodelPurchaseHistoryItems != null) {
                            // read viewmodel.purchaseHistoryItems.getValue()
                            viewmodelPurchaseHistoryItemsGetValue = viewmodelPurchaseHistoryItems.getValue();
                        }
            }
        }
        // The divider and the no-items label always share one boolean, so they are shown and
        // hidden together.
        if ((dirtyFlags & 0x2208L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.dividerLine, viewmodelShowZeroItemsLabelGet);
            CustomBindingAdaptersKt.setVisibility(this.tvNoItemsFound, viewmodelShowZeroItemsLabelGet);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            // Visibility is handed to the included layout as a variable. The child applies it when
            // it executes its bindings at the end of this method.
            this.emptyStateLayout.setIsVisible(viewmodelShowEmptyStateGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The banner is shown or hidden through the root of its included binding, not through
            // a view in this layout.
            this.quickBasketBanner.getRoot().setVisibility(quickBasketViewmodelShowQuickBasketBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2ec0L) != 0) {

            // The LiveData is passed, not its current value, along with both extra view models,
            // the listener and the view model. This call repeats whenever any of those inputs
            // changes. The boolean argument is always true here.
            DataBindingAdapter.setButItAgainProductsAdapterToRecyclerView(this.rvBiaProductlist, viewmodelPurchaseHistoryItems, mainActivityViewModel, biaSimilarProductListener, true, viewmodel, myListViewModel);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            this.rvCategories.setVisibility(viewmodelBuyItAgainFacetsLiveDataValueIsEmptyViewGONEViewVISIBLE);
        }
        // Only the invalidate-all bit reaches this branch. The click listener and the button
        // announcement depend on no variable, so they are set once per full invalidation.
        if ((dirtyFlags & 0x2000L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.tvCategoryRefine, mCallback583);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCategoryRefine, true);
        }
        if ((dirtyFlags & 0x2220L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.tvCategoryRefine, viewmodelShowRefineGet);
        }
        // Included bindings run after this binding has set their inputs, so values such as the
        // empty state visibility take effect in the same pass.
        executeBindingsOn(quickBasketBanner);
        executeBindingsOn(emptyStateLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // A null view model makes the click do nothing. The source id is not checked because only
        // one callback, id 1, is created.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.refineClickNavigation();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickBasketViewmodel
        flag 1 (0x2L): viewmodel.buyItAgainFacetsLiveData
        flag 2 (0x4L): viewmodel.showEmptyState
        flag 3 (0x8L): viewmodel.showZeroItemsLabel
        flag 4 (0x10L): quickBasketBanner
        flag 5 (0x20L): viewmodel.showRefine
        flag 6 (0x40L): mainActivityViewModel
        flag 7 (0x80L): viewmodel.purchaseHistoryItems
        flag 8 (0x100L): emptyStateLayout
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): myListViewModel
        flag 11 (0x800L): biaSimilarProductListener
        flag 12 (0x1000L): quickBasketViewmodel.showQuickBasketBanner
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): !quickBasketViewmodel.showQuickBasketBanner
        flag 15 (0x8000L): quickBasketViewmodel.showQuickBasketBanner
        flag 16 (0x10000L): !viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty()
        flag 17 (0x20000L): viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty()
    flag mapping end*/
}
