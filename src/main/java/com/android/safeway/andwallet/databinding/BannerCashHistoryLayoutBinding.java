/*
 * Declares the typed handle for banner_cash_history_layout. It has final fields for the views with
 * ids, a nested binding for the included banner_cash_summary_layout, and one bindable variable
 * holding a BannerCashHistoryViewModel. Instances come from the inflate overloads, which inflate
 * that resource, or from bind on an already-inflated tree, and ViewDataBinding creates the
 * concrete BannerCashHistoryLayoutBindingImpl. The view model is read back through getViewModel.
 * It is stored only through the abstract setViewModel, which the subclass implements and which
 * setVariable also calls for BR.viewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel;

public abstract class BannerCashHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCreditTextMessage;

  @NonNull
  public final TextView activityForTheLast12Months;

  @NonNull
  public final TextView balanceSummaryText;

  @NonNull
  public final View bannerCashBalanceLayout;

  @NonNull
  public final RecyclerView bannerCashHistoryList;

  /**
   * Nested binding for the included summary layout. The subclass forwards invalidation, the
   * lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final BannerCashSummaryLayoutBinding bannerCashSummaryLayout;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The layout's root, taken from slot 0 of the mapped bindings array.
   */
  @NonNull
  public final LinearLayout historyRoot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView viewBalanceHistoryDescription;

  @Bindable
  protected BannerCashHistoryViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order. The subclass must pass its cast slots in exactly
   * this order, because swapping two same-typed arguments would still compile.
   */
  protected BannerCashHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountCreditTextMessage, TextView activityForTheLast12Months,
      TextView balanceSummaryText, View bannerCashBalanceLayout,
      RecyclerView bannerCashHistoryList, BannerCashSummaryLayoutBinding bannerCashSummaryLayout,
      ImageView btnCross, ConstraintLayout headerLayout, LinearLayout historyRoot,
      NestedScrollView nestedScrollView, TextView toolbarTitle,
      TextView viewBalanceHistoryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCreditTextMessage = accountCreditTextMessage;
    this.activityForTheLast12Months = activityForTheLast12Months;
    this.balanceSummaryText = balanceSummaryText;
    this.bannerCashBalanceLayout = bannerCashBalanceLayout;
    this.bannerCashHistoryList = bannerCashHistoryList;
    this.bannerCashSummaryLayout = bannerCashSummaryLayout;
    this.btnCross = btnCross;
    this.headerLayout = headerLayout;
    this.historyRoot = historyRoot;
    this.nestedScrollView = nestedScrollView;
    this.toolbarTitle = toolbarTitle;
    this.viewBalanceHistoryDescription = viewBalanceHistoryDescription;
  }

  @NonNull
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none is
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.banner_cash_history_layout. attachToRoot decides whether the tree is added
    // to root or whether root only supplies layout parameters.
    return ViewDataBinding.<BannerCashHistoryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached.
    return ViewDataBinding.<BannerCashHistoryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_history_layout, null, false, component);
  }

  public static BannerCashHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerCashHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must be the root of this layout so that the base bind selects
    // this implementation.
    return (BannerCashHistoryLayoutBinding)bind(component, view, R.layout.banner_cash_history_layout);
  }

  @Nullable
  public BannerCashHistoryViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable BannerCashHistoryViewModel viewModel);
}
