/*
 * Abstract base binding for the savings-breakdown app bar layout. It exposes the app bar, the
 * compose view and the top drop-down bar as public final fields, and holds the bound
 * MemberViewModelV2. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.savings_breakdown_view_app_bar_layout, uses the default component when none
 * is given, and casts the result to this type. The concrete subclass supplies setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2;
import com.google.android.material.appbar.AppBarLayout;
import com.dornerel.mcommerce.android.R;

public abstract class SavingsBreakdownViewAppBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ComposeView savingsBreakdownView;
    @NonNull
    public final ConstraintLayout topDropDownBar;

    /**
     * Written only through the subclass's setViewModel, so getViewModel returns null until a model
     * is set.
     */
    @Bindable
    protected MemberViewModelV2 mViewModel;

    /**
     * The subclass passes these views after mapping the layout, and _localFieldCount tells the
     * base class how many observable slots to reserve.
     */
    protected SavingsBreakdownViewAppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ComposeView savingsBreakdownView, ConstraintLayout topDropDownBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.savingsBreakdownView = savingsBreakdownView;
        this.topDropDownBar = topDropDownBar;
    }

    public abstract void setViewModel(@Nullable MemberViewModelV2 viewModel);

    @Nullable
    public MemberViewModelV2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SavingsBreakdownViewAppBarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.savings_breakdown_view_app_bar_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SavingsBreakdownViewAppBarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.savings_breakdown_view_app_bar_layout, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static SavingsBreakdownViewAppBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SavingsBreakdownViewAppBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SavingsBreakdownViewAppBarLayoutBinding)bind(component, view, R.layout.savings_breakdown_view_app_bar_layout);
    }
}
