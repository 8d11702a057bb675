/*
 * Declares the binding for the slot chip layout, a ChipGroup with a premium and a standard slot
 * Chip, bound to a SlotSelectorViewModel. The static inflate and bind methods create or attach the
 * binding for layout_slot_chip. Overloads without a component pass the default component from
 * DataBindingUtil. setViewModel is left to the concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSlotChipBinding extends ViewDataBinding {

    public final com.google.android.material.chip.Chip premiumSlotChip;
    public final com.google.android.material.chip.ChipGroup slotPillsChipGroup;
    public final com.google.android.material.chip.Chip standardSlotChip;
    /**
     * Backing field for the view model; getViewModel returns it as stored, so it is null unless
     * the subclass has set it.
     */
    @Bindable
    protected com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel mViewModel;

    protected LayoutSlotChipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.Chip premiumSlotChip
        , com.google.android.material.chip.ChipGroup slotPillsChipGroup
        , com.google.android.material.chip.Chip standardSlotChip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.premiumSlotChip = premiumSlotChip;
        this.slotPillsChipGroup = slotPillsChipGroup;
        this.standardSlotChip = standardSlotChip;
    }

    /**
     * Abstract: storing the model and refreshing the chips is up to the concrete binding.
     */
    public abstract void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel);

    @Nullable
    public com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutSlotChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSlotChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters.
        return ViewDataBinding.<LayoutSlotChipBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_slot_chip, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSlotChipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSlotChipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the root view for the caller to attach.
        return ViewDataBinding.<LayoutSlotChipBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_slot_chip, null, false, component);
    }
    @NonNull
    public static LayoutSlotChipBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSlotChipBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of layout_slot_chip; the result is cast to this
        // type.
        return (LayoutSlotChipBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.layout_slot_chip);
    }
}
