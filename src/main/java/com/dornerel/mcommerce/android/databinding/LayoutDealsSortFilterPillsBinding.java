/*
 * Declares the view handles and bindable data for the deals pill row: a horizontal scroll view
 * holding a chip group of deal-type chips, plus a total-count text view. Subclasses receive the
 * views already resolved through the constructor and must implement the two setters. Those setters
 * store the DealsAllViewModel and AllCouponsHeaderTextUiModel that the getters read back. The
 * static inflate and bind methods all reach ViewDataBinding with
 * R.layout.layout_deals_sort_filter_pills, differing only in parent, attach flag and binding
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

/**
 * This class holds all the UI elements like,
 * View pills and layout for deals
 * @see '@layout/layout_deals_sort_filter_pills.xml'
 */
@SuppressWarnings("unchecked")
public abstract class LayoutDealsSortFilterPillsBinding extends ViewDataBinding {
    @NonNull
    public final UMAChip Challenges;
    @NonNull
    public final UMAChip allChip;
    @NonNull
    public final UMAChip couponCenterChip;
    @NonNull
    public final UMAChip expiringSoonChip;
    @NonNull
    public final UMAChip newChip;
    @NonNull
    public final ChipGroup pillsChipGroup;
    @NonNull
    public final HorizontalScrollView pillsHorizontalSv;
    @NonNull
    public final AppCompatTextView tvAllDealsTotalDealCount;
    /**
     * Written by the subclass setter. The getter only returns what was last stored, which may be
     * null.
     */
    @Bindable
    protected DealsAllViewModel mAllDealsViewModel;
    @Bindable
    protected AllCouponsHeaderTextUiModel mAllCouponsHeaderData;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to allocate. Each view
     * argument is assigned to the final field of the same name.
     */
    protected LayoutDealsSortFilterPillsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UMAChip Challenges, UMAChip allChip, UMAChip couponCenterChip, UMAChip expiringSoonChip, UMAChip newChip, ChipGroup pillsChipGroup, HorizontalScrollView pillsHorizontalSv, AppCompatTextView tvAllDealsTotalDealCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Challenges = Challenges;
        this.allChip = allChip;
        this.couponCenterChip = couponCenterChip;
        this.expiringSoonChip = expiringSoonChip;
        this.newChip = newChip;
        this.pillsChipGroup = pillsChipGroup;
        this.pillsHorizontalSv = pillsHorizontalSv;
        this.tvAllDealsTotalDealCount = tvAllDealsTotalDealCount;
    }

    @NonNull
    public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout params, and the returned
        // binding's root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic return type of inflateInternal is inferred as this class, so no explicit
        // cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_deals_sort_filter_pills, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is inflated without a container's layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_deals_sort_filter_pills, null, false, component);
    }

    public static LayoutDealsSortFilterPillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDealsSortFilterPillsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout. The cast assumes the
        // view came from that layout.
        return (LayoutDealsSortFilterPillsBinding)bind(component, view, R.layout.layout_deals_sort_filter_pills);
    }

    /**
     * The subclass stores the model and schedules a rebind. Null is accepted.
     */
    public abstract void setAllDealsViewModel(@Nullable DealsAllViewModel AllDealsViewModel);

    public abstract void setAllCouponsHeaderData(@Nullable AllCouponsHeaderTextUiModel AllCouponsHeaderData);

    @Nullable
    public DealsAllViewModel getAllDealsViewModel() {
        return mAllDealsViewModel;
    }

    @Nullable
    public AllCouponsHeaderTextUiModel getAllCouponsHeaderData() {
        return mAllCouponsHeaderData;
    }
}
