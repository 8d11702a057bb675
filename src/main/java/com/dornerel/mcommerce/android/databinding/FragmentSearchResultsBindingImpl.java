/*
 * Binds the search results layout and its five included layouts to a MainActivityViewModel and a
 * SearchResultsViewModel, turning their state into view visibilities, enabled states, navigation
 * card data and click handlers. Setters and onFieldChange only record work as bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes a snapshot of those bits, clears them, reads
 * only the values whose bits are set, writes the views and then runs each included binding. The
 * constructor ends with invalidateAll, so the first pass applies every value and attaches the
 * one-time click handlers. Both Refine text views send their clicks through
 * _internalCallbackOnClick to the same view-model method.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the Listener interface so the two OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick with their fixed source ids.
 */
public class FragmentSearchResultsBindingImpl extends FragmentSearchResultsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slots host included layouts; it is sized 23, the same slot count the
     * public constructor passes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is static and filled once, so every instance of this binding shares the same
        // layout description.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1 hosts one included layout, whose binding is placed in slot 7 and is
        // later cast to LayoutPersistentFilterBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_persistent_filter"},
            new int[] {7},
            new int[] {R.layout.layout_persistent_filter});
        // The view in slot 4 hosts four included layouts in slots 8 to 11; the navigation card
        // layout appears twice and so yields two separate bindings.
        sIncludes.setIncludes(4, 
            new String[] {"layout_search_no_results_v2", "layout_navigation_card", "layout_navigation_card", "viewholder_aem_zone_deal_carousel"},
            new int[] {8, 9, 10, 11},
            new int[] {R.layout.layout_search_no_results_v2,
                R.layout.layout_navigation_card, R.layout.layout_navigation_card,
                R.layout.viewholder_aem_zone_deal_carousel});
        // Views that have an id but no tag of their own are found by id and placed in slots 12 to
        // 22, which fills the rest of the 23-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_v2_compose, 12);
        sViewsWithIds.put(R.id.tab_container, 13);
        sViewsWithIds.put(R.id.tv_search_count2, 14);
        sViewsWithIds.put(R.id.horizontal_dynamic_filter_tile_compose_view, 15);
        sViewsWithIds.put(R.id.search_result_view_pager_layout, 16);
        sViewsWithIds.put(R.id.layout_scroll_view, 17);
        sViewsWithIds.put(R.id.recipe_no_results_compose, 18);
        sViewsWithIds.put(R.id.tab_layout_container_v1, 19);
        sViewsWithIds.put(R.id.tv_search_count, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.search_result_view_pager, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback528;
    /**
     * Both listeners are built once in the constructor, 528 with source id 2 and 527 with source
     * id 1; _internalCallbackOnClick tells them apart only by that id.
     */
    private final android.view.View.OnClickListener mCallback527;

    /**
     * mapBindings walks the root view and fills a 23-slot array using the tags, the include table
     * and the id table, then hands that array to the private constructor.
     */
    public FragmentSearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed fields. Each cast must match the view found in its slot,
     * so if the layout puts a different view type in a slot, a ClassCastException is thrown here.
     */
    private FragmentSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, which matches localFieldId 0 to 12 handled in
        // onFieldChange.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.LayoutPersistentFilterBinding) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsV2Binding) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Registers each included binding as a child, so that its own changes reach onFieldChange
        // and it can be driven from this binding.
        setContainedBinding(this.cvWeeklyAds);
        // Clears the tags that mapBindings used to find the bound views, so the views no longer
        // carry them.
        this.layoutContainerV3.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, which is kept only in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.navigationCard1);
        setContainedBinding(this.navigationCard2);
        setContainedBinding(this.persistantFilter);
        setContainedBinding(this.recipeNoResults);
        this.tabLayout.setTag(null);
        this.tabLayoutContainerV2.setTag(null);
        this.tabLayoutV2.setTag(null);
        this.tvRefine.setTag(null);
        this.tvRefine2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback528 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Created after all fields are assigned, so a click can only reach
        // _internalCallbackOnClick once the binding is fully built.
        mCallback527 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings pass reads every value and
        // attaches the click handlers, which only happens under bit 0x10000.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x10000 instead of OR-ing it in. That single bit is part of every
     * direct mask in executeBindings, so it alone forces every read and every view write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 65536L;
        }
        // Included bindings are invalidated as well, so the next pass also rebinds everything
        // inside them.
        persistantFilter.invalidateAll();
        recipeNoResults.invalidateAll();
        navigationCard1.invalidateAll();
        navigationCard2.invalidateAll();
        cvWeeklyAds.invalidateAll();
        // Only schedules the pass; no views change until executeBindings runs.
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each included binding in
     * turn. It returns at the first pending one and gives false only when all six are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (persistantFilter.hasPendingBindings()) {
            return true;
        }
        if (recipeNoResults.hasPendingBindings()) {
            return true;
        }
        if (navigationCard1.hasPendingBindings()) {
            return true;
        }
        if (navigationCard2.hasPendingBindings()) {
            return true;
        }
        if (cvWeeklyAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter: 927 goes to the main view model and 1892
     * to the search view model. Any other id returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (927 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the new object in slot 0, replacing any earlier registration there, then stores it
     * and sets bit 0x1. Bit 0x1 lies in mask 0x13001, so only the tab toggle, edit-mode and
     * tabLayoutV2 logic runs again.
     */
    @Override
    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        updateRegistration(0, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding of property 927 before the rebind is requested.
        notifyPropertyChanged(927);
        super.requestRebind();
    }
    /**
     * Follows the same pattern for the search view model, using slot 12 and bit 0x1000. 0x1000 is
     * in every view-model mask of executeBindings, so a new view model reruns nearly every read
     * and re-registers each of its LiveData fields.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel Viewmodel) {
        updateRegistration(12, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    /**
     * Passes the owner down to every included binding too, since their LiveData registrations need
     * an owner to receive updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        persistantFilter.setLifecycleOwner(lifecycleOwner);
        recipeNoResults.setLifecycleOwner(lifecycleOwner);
        navigationCard1.setLifecycleOwner(lifecycleOwner);
        navigationCard2.setLifecycleOwner(lifecycleOwner);
        cvWeeklyAds.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change; localFieldId is the slot number given to
     * updateRegistration or updateLiveDataRegistration. Returning true means a dirty bit was set
     * and a rebind will follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeNavigationCard2((com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelVisibleNavigationCardView1((com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelSearchProductItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 4 :
                return onChangeNavigationCard1((com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding) object, fieldId);
            case 5 :
                return onChangePersistantFilter((com.dornerel.mcommerce.android.databinding.LayoutPersistentFilterBinding) object, fieldId);
            case 6 :
                return onChangeViewmodelSearchProductsCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeCvWeeklyAds((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding) object, fieldId);
            case 8 :
                return onChangeViewmodelVisibleNavigationCardView2((com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeRecipeNoResults((com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsV2Binding) object, fieldId);
            case 10 :
                return onChangeViewmodelVisibleNoResults((com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewmodelVisibleWeeklyAdsCarousel((com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        // An unknown slot returns false, so nothing is marked dirty.
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets bit 0x1, while property 754 sets bit
     * 0x2000. Both bits fall in mask 0x13001, so either one reruns the tab toggle and edit-mode
     * checks. Any other property is ignored.
     */
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 754) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change inside an included binding only sets its own bit, here 0x2. That bit is in no read
     * mask, so it triggers no view-model reads here and only lets the pass reach executeBindingsOn
     * for that child.
     */
    private boolean onChangeNavigationCard2(com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding NavigationCard2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value on the first card's visibility LiveData sets 0x4. That bit selects the 0x11004
     * blocks, which read the flag again and recompute the first card's visibility.
     */
    private boolean onChangeViewmodelVisibleNavigationCardView1(com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> ViewmodelVisibleNavigationCardView1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which reruns the 0x11008 blocks that decide whether tvRefine is enabled.
     */
    private boolean onChangeViewmodelSearchProductItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewmodelSearchProductItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the second navigation card, this child's bit 0x10 causes no reads and only leads to its
     * own rebinding.
     */
    private boolean onChangeNavigationCard1(com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding NavigationCard1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for the persistent filter child also appears in no read mask.
     */
    private boolean onChangePersistantFilter(com.dornerel.mcommerce.android.databinding.LayoutPersistentFilterBinding PersistantFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which reruns the 0x11040 blocks that decide whether tvRefine2 is enabled.
     */
    private boolean onChangeViewmodelSearchProductsCountLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelSearchProductsCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 for the carousel child causes no reads; the carousel's visibility is driven by bit
     * 0x800 instead.
     */
    private boolean onChangeCvWeeklyAds(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding CvWeeklyAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100 for the 0x11100 blocks that compute the second card's visibility.
     */
    private boolean onChangeViewmodelVisibleNavigationCardView2(com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> ViewmodelVisibleNavigationCardView2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 for the no-results child causes no reads here.
     */
    private boolean onChangeRecipeNoResults(com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsV2Binding RecipeNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400 for the 0x11400 blocks that compute the no-results view's visibility.
     */
    private boolean onChangeViewmodelVisibleNoResults(com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> ViewmodelVisibleNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800 for the 0x11800 blocks that compute the weekly-ads carousel's visibility.
     */
    private boolean onChangeViewmodelVisibleWeeklyAdsCarousel(com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> ViewmodelVisibleWeeklyAdsCarousel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property notifications from the search view model reuse the bits of the values they feed.
     * 1898 shares 0x400 with the no-results LiveData, 1896 shares 0x4, 1897 shares 0x100, 1899
     * shares 0x800 and 1391 shares 0x8. 1002 and 1003 get their own bits, 0x4000 and 0x8000, for
     * the two card data reads. A whole-object change sets 0x1000.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchResultsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1898) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1896) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1002) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1897) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1003) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1899) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1391) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are read only for the bits that are set, branch bits are added along the way, and
     * only then are the views and children updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under one lock means a change made while this
        // pass runs sets fresh bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one fixed pair of
        // view models even if a setter runs in the meantime.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel = mMainviewmodel;
        com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> searchProductItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> searchProductItems = null;
        androidx.lifecycle.LiveData<java.lang.Integer> searchProductsCountLiveData = null;
        com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> visibleNavigationCardView1 = null;
        com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> visibleNavigationCardView2 = null;
        com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> visibleNoResults = null;
        com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.Boolean> visibleWeeklyAdsCarousel = null;
        int weeklyAdsCarouselVisibilityViewVISIBLEViewGONE = 0;
        boolean notSearchProductItemsGetValueIsEmpty = false;
        boolean visibleNavigationCardView1GetValue = false;
        boolean tabToggleToBeShown = false;
        boolean notTabToggleToBeShown = false;
        boolean notSearchProductsCountIsZero = false;
        boolean visibleNoResultsGetValue = false;
        com.gg.uma.feature.search.uimodel.NavigationCardData viewmodelNavigationCardData2 = null;
        boolean visibleNavigationCardView2GetValue = false;
        java.lang.Boolean visibleNoResultsGetValue1 = null;
        int recipeNoResultsVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean visibleNavigationCardView1GetValue1 = null;
        boolean isInEditMode = false;
        java.lang.Boolean visibleNavigationCardView2GetValue1 = null;
        com.gg.uma.feature.search.uimodel.NavigationCardData viewmodelNavigationCardData1 = null;
        int navigationCard1VisibilityViewVISIBLEViewGONE = 0;
        int navigationCard2VisibilityViewVISIBLEViewGONE = 0;
        int tabLayoutVisibilityViewINVISIBLEViewVISIBLE = 0;
        int tabLayoutV2VisibilityViewGONEViewVISIBLE = 0;

        // Mask 0x1fd4d covers every bit that needs a view-model read. The bits from included
        // bindings (0x2, 0x10, 0x20, 0x80 and 0x200) are left out, so a change inside a child
        // skips straight to its executeBindingsOn.
        if ((dirtyFlags & 0x1fd4dL) != 0) {

            // The tab toggle is read when either view model was replaced, when the main view
            // model's property 754 changed, or on a full invalidation. With no search view model
            // it stays false.
            if ((dirtyFlags & 0x13001L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.tabToggleToBeShown
                    tabToggleToBeShown = viewmodel.getTabToggleToBeShown();
                }
                // Branch bits record which side of a ternary was taken. 0x20000 means the toggle
                // is false, and it later decides whether isInEditMode has to be read.
                if (tabToggleToBeShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // tabLayout's visibility depends only on the search view model, so it is computed
                // only under 0x11000. INVISIBLE keeps the layout's space when the toggle is shown;
                // otherwise it is VISIBLE.
                if ((dirtyFlags & 0x11000L) != 0) {
                    if (tabToggleToBeShown) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }

                    // read viewmodel.tabToggleToBeShown ? View.INVISIBLE : View.VISIBLE
                    tabLayoutVisibilityViewINVISIBLEViewVISIBLE = ((tabToggleToBeShown) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            // Card data is read without being observed, so changes arrive only through property
            // 1002 (bit 0x4000), a new view model or a full invalidation.
            if ((dirtyFlags & 0x15000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getNavigationCardData1()
                    viewmodelNavigationCardData1 = viewmodel.getNavigationCardData1();
                }
            }
            if ((dirtyFlags & 0x11004L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleNavigationCardView1()
                    visibleNavigationCardView1 = viewmodel.getVisibleNavigationCardView1();
                }
                // Observes whatever LiveData the view model returns now in slot 2, replacing any
                // earlier one. With no view model the value stays null and unboxes to false.
                updateLiveDataRegistration(2, visibleNavigationCardView1);

                if (visibleNavigationCardView1 != null) {
                    // read viewmodel.getVisibleNavigationCardView1().getValue()
                    visibleNavigationCardView1GetValue1 = visibleNavigationCardView1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getVisibleNavigationCardView1().getValue())
                visibleNavigationCardView1GetValue = androidx.databinding.ViewDataBinding.safeUnbox(visibleNavigationCardView1GetValue1);
                // A true value sets 0x100000, one of the three bits that make the pass read the
                // tab toggle again further down.
                if (visibleNavigationCardView1GetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x11008L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getSearchProductItems()
                    searchProductItems = viewmodel.getSearchProductItems();
                }
                // Re-registers slot 3, so a replaced product list LiveData is observed instead of
                // the old one.
                updateLiveDataRegistration(3, searchProductItems);

                if (searchProductItems != null) {
                    // read viewmodel.getSearchProductItems().getValue()
                    searchProductItemsGetValue = searchProductItems.getValue();
                }
                // A null list counts as not empty, so tvRefine stays enabled when the LiveData or
                // its value is null. Example: value null, so isEmpty stays false, not-empty is
                // true and the view is enabled; only a real empty list disables it.
                boolean searchProductItemsGetValueIsEmpty = false;
                if (searchProductItemsGetValue != null) {
                    searchProductItemsGetValueIsEmpty = searchProductItemsGetValue.isEmpty();
                }

                // read !viewmodel.getSearchProductItems().getValue().isEmpty()
                notSearchProductItemsGetValueIsEmpty = !searchProductItemsGetValueIsEmpty;
                if (notSearchProductItemsGetValueIsEmpty) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x11040L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getSearchProductsCountLiveData()
                    searchProductsCountLiveData = viewmodel.getSearchProductsCountLiveData();
                }
                updateLiveDataRegistration(6, searchProductsCountLiveData);

                // safeUnbox turns a null count into 0, so a missing count disables tvRefine2.
                // Example: a count of 3 gives zero false, not-zero true, and the view is enabled.
                java.lang.Integer searchProductsCountLiveDataGetValue = null;
                if (searchProductsCountLiveData != null) {
                    // read viewmodel.getSearchProductsCountLiveData().getValue()
                    searchProductsCountLiveDataGetValue = searchProductsCountLiveData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getSearchProductsCountLiveData().getValue()) == 0
                boolean searchProductsCountIsZero = androidx.databinding.ViewDataBinding.safeUnbox(searchProductsCountLiveDataGetValue) == 0;
                if (searchProductsCountIsZero) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }

                notSearchProductsCountIsZero = !searchProductsCountIsZero;
            }
            // Same steps as for the first card, using slot 8 and bit 0x100 for the second card's
            // flag.
            if ((dirtyFlags & 0x11100L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleNavigationCardView2()
                    visibleNavigationCardView2 = viewmodel.getVisibleNavigationCardView2();
                }
                updateLiveDataRegistration(8, visibleNavigationCardView2);

                if (visibleNavigationCardView2 != null) {
                    // read viewmodel.getVisibleNavigationCardView2().getValue()
                    visibleNavigationCardView2GetValue1 = visibleNavigationCardView2.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getVisibleNavigationCardView2().getValue())
                visibleNavigationCardView2GetValue = androidx.databinding.ViewDataBinding.safeUnbox(visibleNavigationCardView2GetValue1);
                if (visibleNavigationCardView2GetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Same as the first card's data, but tied to property 1003 (bit 0x8000).
            if ((dirtyFlags & 0x19000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getNavigationCardData2()
                    viewmodelNavigationCardData2 = viewmodel.getNavigationCardData2();
                }
            }
            // Slot 10 observes the no-results flag; a null view model or a null value counts as
            // false.
            if ((dirtyFlags & 0x11400L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleNoResults()
                    visibleNoResults = viewmodel.getVisibleNoResults();
                }
                updateLiveDataRegistration(10, visibleNoResults);

                if (visibleNoResults != null) {
                    // read viewmodel.getVisibleNoResults().getValue()
                    visibleNoResultsGetValue1 = visibleNoResults.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getVisibleNoResults().getValue())
                visibleNoResultsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(visibleNoResultsGetValue1);
                if (visibleNoResultsGetValue) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            // Slot 11 observes the carousel flag, and its result is turned straight into a
            // visibility.
            if ((dirtyFlags & 0x11800L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleWeeklyAdsCarousel()
                    visibleWeeklyAdsCarousel = viewmodel.getVisibleWeeklyAdsCarousel();
                }
                updateLiveDataRegistration(11, visibleWeeklyAdsCarousel);

                java.lang.Boolean visibleWeeklyAdsCarouselGetValue = null;
                if (visibleWeeklyAdsCarousel != null) {
                    // read viewmodel.getVisibleWeeklyAdsCarousel().getValue()
                    visibleWeeklyAdsCarouselGetValue = visibleWeeklyAdsCarousel.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getVisibleWeeklyAdsCarousel().getValue())
                boolean visibleWeeklyAdsCarouselGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(visibleWeeklyAdsCarouselGetValue);
                // Unlike the cards and the no-results view, the carousel ignores the tab toggle:
                // true gives VISIBLE, while false or null gives GONE.
                if (visibleWeeklyAdsCarouselGetValue1) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getVisibleWeeklyAdsCarousel().getValue()) ? View.VISIBLE : View.GONE
                weeklyAdsCarouselVisibilityViewVISIBLEViewGONE = ((visibleWeeklyAdsCarouselGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // !tabToggleToBeShown is only needed when a card or the no-results view wants to be shown
        if ((dirtyFlags & 0x4000500000L) != 0) {

                // The toggle is read again because a pass started only by a card or no-results
                // LiveData skips the 0x13001 block and would leave tabToggleToBeShown at false.
                // Example: only 0x4 is dirty and card 1's value is true, so bit 0x100000 is set
                // and the toggle is read here.
                if (viewmodel != null) {
                    // read viewmodel.tabToggleToBeShown
                    tabToggleToBeShown = viewmodel.getTabToggleToBeShown();
                }
            // Branch bits are set again only when the toggle's own masks are in the snapshot.
            if ((dirtyFlags & 0x13001L) != 0) {
                if (tabToggleToBeShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11000L) != 0) {
                if (tabToggleToBeShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read !viewmodel.tabToggleToBeShown
                notTabToggleToBeShown = !tabToggleToBeShown;
        }
        // A card shows only when its flag is true and the tab toggle is not shown. Example: flag
        // true and toggle false give VISIBLE; flag true and toggle true give GONE; flag false
        // gives GONE without using the toggle, which is why the toggle read above is skipped in
        // that case.
        if ((dirtyFlags & 0x11004L) != 0) {

                // read visibleNavigationCardView1GetValue ? !viewmodel.tabToggleToBeShown : false
                boolean navigationCard1Visible = visibleNavigationCardView1GetValue ? notTabToggleToBeShown : false;
            if (navigationCard1Visible) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }

                navigationCard1VisibilityViewVISIBLEViewGONE = ((navigationCard1Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same rule applies to the second card, using its own flag and mask 0x11100.
        if ((dirtyFlags & 0x11100L) != 0) {

                // read visibleNavigationCardView2GetValue ? !viewmodel.tabToggleToBeShown : false
                boolean navigationCard2Visible = visibleNavigationCardView2GetValue ? notTabToggleToBeShown : false;
            if (navigationCard2Visible) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }

                navigationCard2VisibilityViewVISIBLEViewGONE = ((navigationCard2Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same rule applies to the no-results view: it shows only when its flag is true and
        // the tab toggle is not shown.
        if ((dirtyFlags & 0x11400L) != 0) {

                // read visibleNoResultsGetValue ? !viewmodel.tabToggleToBeShown : false
                boolean recipeNoResultsVisible = visibleNoResultsGetValue ? notTabToggleToBeShown : false;
            if (recipeNoResultsVisible) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }

                recipeNoResultsVisibilityViewVISIBLEViewGONE = ((recipeNoResultsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x20000 is set only when the toggle was read as false, so isInEditMode is read only when
        // it can change the result. A null main view model counts as not in edit mode.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (mainviewmodel != null) {
                    // read mainviewmodel.isInEditMode()
                    isInEditMode = mainviewmodel.isInEditMode();
                }
        }
        // tabLayoutV2 is GONE when the toggle is shown or the screen is in edit mode, and VISIBLE
        // only when both are false. Example: toggle false and edit mode true give GONE.
        if ((dirtyFlags & 0x13001L) != 0) {

                // read viewmodel.tabToggleToBeShown ? true : mainviewmodel.isInEditMode()
                boolean tabToggleToBeShownOrIsInEditMode = tabToggleToBeShown ? true : isInEditMode;
            if (tabToggleToBeShownOrIsInEditMode) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }

                // read viewmodel.tabToggleToBeShown ? true : mainviewmodel.isInEditMode() ? View.GONE : View.VISIBLE
                tabLayoutV2VisibilityViewGONEViewVISIBLE = ((tabToggleToBeShownOrIsInEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each view is written under the same mask that computed its value, so a view whose inputs
        // did not change keeps its current state.
        if ((dirtyFlags & 0x11800L) != 0) {
            this.cvWeeklyAds.getRoot().setVisibility(weeklyAdsCarouselVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            this.navigationCard1.getRoot().setVisibility(navigationCard1VisibilityViewVISIBLEViewGONE);
        }
        // Null card data is passed through as it is when there is no view model.
        if ((dirtyFlags & 0x15000L) != 0) {
            this.navigationCard1.setNavigationCardData(viewmodelNavigationCardData1);
        }
        if ((dirtyFlags & 0x11100L) != 0) {
            this.navigationCard2.getRoot().setVisibility(navigationCard2VisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.navigationCard2.setNavigationCardData(viewmodelNavigationCardData2);
        }
        if ((dirtyFlags & 0x11400L) != 0) {
            this.recipeNoResults.getRoot().setVisibility(recipeNoResultsVisibilityViewVISIBLEViewGONE);
        }
        // The no-results child receives the search view model itself, under the same mask as
        // tabLayout, so it is handed the view model again whenever the view model is replaced.
        if ((dirtyFlags & 0x11000L) != 0) {
            this.recipeNoResults.setViewmodel(viewmodel);
            this.tabLayout.setVisibility(tabLayoutVisibilityViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x13001L) != 0) {
            this.tabLayoutV2.setVisibility(tabLayoutV2VisibilityViewGONEViewVISIBLE);
        }
        // tvRefine follows the product list and tvRefine2 follows the product count, so the two
        // views can differ in whether they are enabled.
        if ((dirtyFlags & 0x11008L) != 0) {
            this.tvRefine.setEnabled(notSearchProductItemsGetValueIsEmpty);
        }
        // The click-listener and button-announcement calls run only when bit 0x10000 is set, that
        // is after invalidateAll. The listener objects never change after the constructor, so
        // other passes leave them alone.
        if ((dirtyFlags & 0x10000L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefine, mCallback528);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRefine, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefine2, mCallback527);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRefine2, true);
        }
        if ((dirtyFlags & 0x11040L) != 0) {
            this.tvRefine2.setEnabled(notSearchProductsCountIsZero);
        }
        // Children run last, so the card data and the view model set on them above are in place
        // before their own bindings execute.
        executeBindingsOn(persistantFilter);
        executeBindingsOn(recipeNoResults);
        executeBindingsOn(navigationCard1);
        executeBindingsOn(navigationCard2);
        executeBindingsOn(cvWeeklyAds);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed in the constructor: 1 belongs to mCallback527 on
        // tvRefine2 and 2 to mCallback528 on tvRefine. Both end in refineClickNavigation.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;

                // When no search view model is set, the click is dropped without any effect.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.refineClickNavigation();
                }
                break;
            }
            // Runs the same action as case 1, for the other Refine view.
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.refineClickNavigation();
                }
                break;
            }
        }
    }
    // dirty flag: one bit per observed variable or field, plus branch bits set while binding; -1 marks everything dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
