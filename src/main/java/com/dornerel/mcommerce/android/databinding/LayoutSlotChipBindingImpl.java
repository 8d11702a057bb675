/*
 * Binds a slot-selector view model to a layout holding a chip group and two chips, a premium one
 * and a standard one. Setting the view model registers it as an observable, so its property
 * changes arrive through onFieldChange. onFieldChange records them as bits in mDirtyFlags and
 * returns true so the base class schedules a rebind. executeBindings snapshots and clears those
 * bits, then re-applies only the view properties whose bits are set: chip group visibility from
 * showSlotPills, and chip checked state from selectedMorePill. Chip clicks pass through two
 * numbered callback wrappers into _internalCallbackOnClick, which calls the current view model's
 * onPremiumPillClick with PREMIUM or STANDARD.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSlotChipBindingImpl extends LayoutSlotChipBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no id-to-slot map, so mapBindings finds all
     * four views through their layout tags alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback186;
    /**
     * The wrappers carry source ids 2 and 1 and hand them back to _internalCallbackOnClick, which
     * uses them to tell the premium chip from the standard chip.
     */
    private final android.view.View.OnClickListener mCallback185;
    // 0x1: viewModel, 0x2: viewModel.showSlotPills, 0x4: viewModel.selectedMorePill, 0x8: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a four-slot array with the root layout, the chip group and the two chips.
     */
    public LayoutSlotChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSlotChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumSlotChip.setTag(null);
        this.slotPillsChipGroup.setTag(null);
        this.standardSlotChip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback186 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback185 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value of mDirtyFlags with just the initial-binding bit, so
        // the first executeBindings pass evaluates every expression and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, so property changes on the old
        // one stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the view model bit. The other two ids
        // map to the showSlotPills and selectedMorePill bits, and any other id is ignored with
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1625) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1417) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock the setters use, so a change that
            // arrives while the views update sets fresh bits and is picked up by the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
        boolean viewModelSelectedMorePillPremium = false;
        boolean viewModelShowSlotPills = false;
        boolean viewModelSelectedMorePillStandard = false;
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.MoreOptionSlotMode viewModelSelectedMorePill = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is the view model, showSlotPills and initial bits; 0xd is the view model,
            // selectedMorePill and initial bits. For example, a selectedMorePill change alone sets
            // 0x4, which matches 0xd but not 0xb, so only the chip checks are recomputed.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSlotPills
                    viewModelShowSlotPills = viewModel.getShowSlotPills();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedMorePill
                    viewModelSelectedMorePill = viewModel.getSelectedMorePill();
                }
                // With no view model, selectedMorePill stays null, so both comparisons give false
                // and both chips end up unchecked; the chip group visibility is likewise applied
                // with false.
                viewModelSelectedMorePillPremium = viewModelSelectedMorePill == com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.MoreOptionSlotMode.PREMIUM;
                viewModelSelectedMorePillStandard = viewModelSelectedMorePill == com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.MoreOptionSlotMode.STANDARD;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.premiumSlotChip, viewModelSelectedMorePillPremium);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.standardSlotChip, viewModelSelectedMorePillStandard);
        }
        // Listeners are attached only on the initial-binding pass, through the instrumentation
        // callback. They read mViewModel at click time, so they need no rebinding when the view
        // model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.premiumSlotChip,this.mCallback186);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.standardSlotChip,this.mCallback185);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.slotPillsChipGroup, viewModelShowSlotPills);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel;

        // A click before a view model is set, or after it is set to null, does nothing.
        switch (sourceId) {
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onPremiumPillClick(SlotSelectorViewModel.MoreOptionSlotMode.PREMIUM)
                    viewModel.onPremiumPillClick(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.MoreOptionSlotMode.PREMIUM);
                }
                break;
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onPremiumPillClick(SlotSelectorViewModel.MoreOptionSlotMode.STANDARD)
                    viewModel.onPremiumPillClick(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.MoreOptionSlotMode.STANDARD);
                }
                break;
        }
    }
}
