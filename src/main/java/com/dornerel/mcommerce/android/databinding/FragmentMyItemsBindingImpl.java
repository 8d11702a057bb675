/*
 * Binds the my-items screen layout to a click listener, two view models and a counter description.
 * It decides the visibility of a buy-it-again container, a past-purchases container, a tab layout
 * and an add-item button. Setters and observed-change callbacks only set bits in mDirtyFlags under
 * a lock and request a rebind. executeBindings later takes and clears those bits and updates just
 * the views whose masks match. An included header binding receives the main view model, listener
 * and description, and its own pending work runs at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Features;

/**
 * Bit layout of mDirtyFlags: 0x1 header binding changed, 0x2 main view model, 0x4 fab-enabled
 * observable, 0x8 list view model, 0x10 listener, 0x20 counter description, 0x40 a watched view
 * model property, 0x80 full invalidation. Higher bits appear only in the local copy inside
 * executeBindings.
 */
public class FragmentMyItemsBindingImpl extends FragmentMyItemsBinding {

    /**
     * The root, at index 0, hosts one included header layout, which mapBindings places at slot 5
     * of the nine-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"uma_top_header_view"},
            new int[] {5},
            new int[] {R.layout.uma_top_header_view});
        // Views that have ids but no expressions; mapping them to slots 6 to 8 lets the superclass
        // constructor receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.viewpager_mylist, 7);
        sViewsWithIds.put(R.id.add_item_fab, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns a nine-element array indexed by the
     * slots declared above, which the private constructor unpacks.
     */
    public FragmentMyItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots that updateRegistration and onFieldChange use: 0
        // header, 1 main view model, 2 fab flag, 3 list view model. Each cast relies on its slot
        // holding the view type the layout declares.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBinding) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Views located for binding have their tag reset to null once mapping is done.
        this.fabAddAnItemAggregateTab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the header as a child binding, so its changes arrive through onFieldChange
        // slot 0.
        setContainedBinding(this.myItemsHeaderTabContainer);
        // This container gets a fixed string tag instead of null, so code can still look it up by
        // that tag.
        this.pastPurchasesContainerView.setTag("LastOrderLandingFragmentMVVM");
        this.tablayoutMylist.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings applies every view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x80, so
                // this one bit reruns all updates and makes earlier bits redundant.
                mDirtyFlags = 0x80L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        myItemsHeaderTabContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the header still has work; the lock is released before
        // the header is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myItemsHeaderTabContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable was ignored. Each id matches the one its setter later passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (927 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((String) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        // Slot 1 observes the new main view model and drops the old one, so its notifications
        // reach onChangeMainviewmodel.
        updateRegistration(1, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(927);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable MyListViewModel Viewmodel) {
        // Slot 3 observes the list view model. Replacing it sets 0x8, which lies in mask 0xcc and
        // so re-reads the fab observable.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding is given the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        myItemsHeaderTabContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observed slot. A true result tells the base class the change matters and a
        // rebind is scheduled; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyItemsHeaderTabContainer((com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBinding) object, fieldId);
            case 1 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodelIsAggregateTabAddAnItemFabEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodel((MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A header change only sets 0x1. No mask in executeBindings contains 0x1, so the header's own
     * work is picked up by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeMyItemsHeaderTabContainer(com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBinding MyItemsHeaderTabContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Toggling the fab-enabled observable sets 0x4, so the add-item button's visibility is
     * recomputed.
     */
    private boolean onChangeViewmodelIsAggregateTabAddAnItemFabEnabled(androidx.databinding.ObservableBoolean ViewmodelIsAggregateTabAddAnItemFabEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 is handled like replacing the view model (0x8), and id 860 sets 0x40. Both bits fall in
     * mask 0xcc, so either re-reads the fab flag and the item selection; other ids are ignored.
     */
    private boolean onChangeViewmodel(MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 860) {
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
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so the whole pass works from one set of values even if a setter
        // runs meanwhile.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel = mMainviewmodel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        boolean featuresBuyItAgain = false;
        int featuresBuyItAgainViewGONEViewVISIBLE = 0;
        int featuresBuyItAgainViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsAggregateTabAddAnItemFabEnabled = null;
        boolean viewmodelIsAggregateTabAddAnItemFabEnabledGet = false;
        boolean viewmodelItemSelectedForEmpty = false;
        boolean fabEnabledAndItemSelectedForEmpty = false;
        int fabEnabledAndItemSelectedForEmptyViewVISIBLEViewGONE = 0;

        // The feature flag is read only on full invalidation, so a later change reaches the views
        // only after invalidateAll. Example: true makes mboundView3 VISIBLE and the past-purchases
        // container GONE; false does the reverse.
        if ((dirtyFlags & 0x80L) != 0) {
                // read Features.BUY_IT_AGAIN
                featuresBuyItAgain = Features.BUY_IT_AGAIN;
                if((dirtyFlags & 0x80L) != 0) {
                    if(featuresBuyItAgain) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read Features.BUY_IT_AGAIN ? View.GONE : View.VISIBLE
                featuresBuyItAgainViewGONEViewVISIBLE = featuresBuyItAgain ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Features.BUY_IT_AGAIN ? View.VISIBLE : View.GONE
                featuresBuyItAgainViewVISIBLEViewGONE = featuresBuyItAgain ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xcc is 0x80, 0x40, 0x8 and 0x4: full invalidation, the watched view model property, a
        // new view model, or the observable itself.
        if ((dirtyFlags & 0xccL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isAggregateTabAddAnItemFabEnabled
                    viewmodelIsAggregateTabAddAnItemFabEnabled = viewmodel.isAggregateTabAddAnItemFabEnabled();
                }
                // Re-registering slot 2 on each pass moves the observer to the current view
                // model's observable. With a null view model, null is registered, the flag reads
                // false and the button ends up GONE.
                updateRegistration(2, viewmodelIsAggregateTabAddAnItemFabEnabled);

                if (viewmodelIsAggregateTabAddAnItemFabEnabled != null) {
                    // read viewmodel.isAggregateTabAddAnItemFabEnabled.get()
                    viewmodelIsAggregateTabAddAnItemFabEnabledGet = viewmodelIsAggregateTabAddAnItemFabEnabled.get();
                }
                if((dirtyFlags & 0xccL) != 0) {
                    if(viewmodelIsAggregateTabAddAnItemFabEnabledGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // the item selection is only read while the fab is enabled
        if ((dirtyFlags & 0x800L) != 0) {
                // With a null view model the selection stays false.
                if (viewmodel != null) {
                    // read viewmodel.itemSelectedForEmpty
                    viewmodelItemSelectedForEmpty = viewmodel.getItemSelectedForEmpty();
                }
        }
        // Both must hold. Enabled true with selected false gives false and GONE; only true and
        // true gives VISIBLE. The selection itself is not observed, so a change to it shows only
        // when one of the 0xcc bits is also set.
        if ((dirtyFlags & 0xccL) != 0) {
                // read viewmodel.isAggregateTabAddAnItemFabEnabled.get() ? viewmodel.itemSelectedForEmpty : false
                fabEnabledAndItemSelectedForEmpty = viewmodelIsAggregateTabAddAnItemFabEnabledGet ? viewmodelItemSelectedForEmpty : false;
                if((dirtyFlags & 0xccL) != 0) {
                    if(fabEnabledAndItemSelectedForEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                fabEnabledAndItemSelectedForEmptyViewVISIBLEViewGONE = fabEnabledAndItemSelectedForEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xccL) != 0) {
            this.fabAddAnItemAggregateTab.setVisibility(fabEnabledAndItemSelectedForEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView3.setVisibility(featuresBuyItAgainViewVISIBLEViewGONE);
            this.pastPurchasesContainerView.setVisibility(featuresBuyItAgainViewGONEViewVISIBLE);
            // The tab layout receives the raw boolean through the custom adapter, not a computed
            // visibility constant.
            CustomBindingAdaptersKt.setVisibility(this.tablayoutMylist, featuresBuyItAgain);
        }
        // Each header variable is pushed only for its own bit or full invalidation. Example: after
        // setListener alone, dirtyFlags is 0x10, which matches 0x90 but neither 0x82 nor 0xa0.
        if ((dirtyFlags & 0x82L) != 0) {
            this.myItemsHeaderTabContainer.setHeaderViewmodel(mainviewmodel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.myItemsHeaderTabContainer.setItemClickListener(listener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.myItemsHeaderTabContainer.setCounterContentDescription(counterContentDescription);
        }
        // Runs last, so the header applies the variables set just above within the same pass.
        executeBindingsOn(myItemsHeaderTabContainer);
    }
}
