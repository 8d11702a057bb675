/*
 * Binds the dashboard screen: a root ConstraintLayout holds a bottom navigation view, a fragment
 * container, a snackbar coordinator and two included banner bindings (expandable and small
 * sticky). No value is bound here. The dirty bits only record that a banner changed or that
 * everything was invalidated, and executeBindings clears them and then runs each banner's own
 * bindings. The lifecycle owner and invalidation are forwarded to both banners so that they
 * refresh along with this binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 are the banner includes, and 3 to 5 are the views
        // found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"uma_core_ui_expandable_sticky_banner", "uma_core_ui_small_sticky_banner"},
            new int[] {1, 2},
            new int[] {com.dornerel.mcommerce.android.R.layout.uma_core_ui_expandable_sticky_banner,
                com.dornerel.mcommerce.android.R.layout.uma_core_ui_small_sticky_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views looked up by id take slots 3 to 5; the private constructor's casts depend on
        // these numbers.
        sViewsWithIds.put(R.id.bottom_home_navigation, 3);
        sViewsWithIds.put(R.id.fragment_navigation_container, 4);
        sViewsWithIds.put(R.id.dashboard_snackbar_coordinator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-entry array once; the private constructor then casts each slot
        // to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.dornerel.coreui.databinding.UmaCoreUiExpandableStickyBannerBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding) bindings[2]
            );
        // Registering each banner as a contained binding routes its changes to onFieldChange.
        setContainedBinding(this.expandableStickyBanner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root view during mapping, before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.smallStickyBannerContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-values bit. Nothing tests it except the non-zero check in
                // hasPendingBindings, so it keeps the binding pending until the next
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        expandableStickyBanner.invalidateAll();
        smallStickyBannerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; either banner's unflushed changes
        // still count as pending.
        if (expandableStickyBanner.hasPendingBindings()) {
            return true;
        }
        if (smallStickyBannerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both banners observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        expandableStickyBanner.setLifecycleOwner(lifecycleOwner);
        smallStickyBannerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the small banner and slot 1 the expandable one. Returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSmallStickyBannerContainer((com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding) object, fieldId);
            case 1 :
                return onChangeExpandableStickyBanner((com.dornerel.coreui.databinding.UmaCoreUiExpandableStickyBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmallStickyBannerContainer(com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding SmallStickyBannerContainer, int fieldId) {
        // Field id 0 means the whole banner binding changed. The bit set here is not read later;
        // it only counts as pending work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandableStickyBanner(com.dornerel.coreui.databinding.UmaCoreUiExpandableStickyBannerBinding ExpandableStickyBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here takes a bound value
            // and only the banners need to run.
            mDirtyFlags = 0;
        }
        // Each banner flushes its own pending bindings, the expandable one first.
        executeBindingsOn(expandableStickyBanner);
        executeBindingsOn(smallStickyBannerContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smallStickyBannerContainer
        flag 1 (0x2L): expandableStickyBanner
        flag 2 (0x4L): null
    flag mapping end*/
}
