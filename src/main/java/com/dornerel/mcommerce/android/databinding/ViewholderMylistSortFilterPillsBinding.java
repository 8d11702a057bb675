/*
 * Declares the typed binding for the My List sort and filter pill row. It exposes three UMAChip
 * pills, the ChipGroup that holds them and an image as final fields, plus a bindable
 * MyListViewModel whose setter a subclass supplies. Static inflate and bind helpers create or
 * attach the binding for the viewholder_mylist_sort_filter_pills layout. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMylistSortFilterPillsBinding extends ViewDataBinding {
    @NonNull
    public final UMAChip categoryChip;
    @NonNull
    public final ChipGroup chipgroupMylistFilters;
    @NonNull
    public final AppCompatImageView ivAllDealsTotalDealCount;
    @NonNull
    public final UMAChip mostRecentChip;
    @NonNull
    public final UMAChip storeAislesChip;
    /**
     * This is the only bindable input; the implementation drives every pill's checked state and
     * click action from this view model.
     */
    @Bindable
    protected MyListViewModel mMyListViewModel;

    /**
     * The views arrive already located, and _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected ViewholderMylistSortFilterPillsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, UMAChip categoryChip, ChipGroup chipgroupMylistFilters,
        AppCompatImageView ivAllDealsTotalDealCount, UMAChip mostRecentChip,
        UMAChip storeAislesChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryChip = categoryChip;
        this.chipgroupMylistFilters = chipgroupMylistFilters;
        this.ivAllDealsTotalDealCount = ivAllDealsTotalDealCount;
        this.mostRecentChip = mostRecentChip;
        this.storeAislesChip = storeAislesChip;
    }

    /**
     * Abstract so that the implementation can register the view model for change notifications and
     * schedule a rebind.
     */
    public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

    @Nullable
    public MyListViewModel getMyListViewModel() {
        return mMyListViewModel;
    }

    @NonNull
    public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderMylistSortFilterPillsBinding>inflateInternal(inflater, R.layout.viewholder_mylist_sort_filter_pills, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewholderMylistSortFilterPillsBinding>inflateInternal(inflater, R.layout.viewholder_mylist_sort_filter_pills, null, false, component);
    }

    /**
     * Binds an already inflated view, which must carry the binding tags of this layout, using the
     * default component.
     */
    public static ViewholderMylistSortFilterPillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderMylistSortFilterPillsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding found for this layout id on the given view to this type.
        return (ViewholderMylistSortFilterPillsBinding)bind(component, view, R.layout.viewholder_mylist_sort_filter_pills);
    }
}
