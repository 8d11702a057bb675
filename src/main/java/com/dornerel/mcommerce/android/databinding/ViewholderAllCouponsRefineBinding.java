/*
 * Declares the views and the four bindable variables of the all coupons refine header layout: a
 * position, a deals view model, header text data and a click listener. The sort and filter pills
 * come from an included layout with its own binding, so their views are reached through
 * dealsSortFilterPills. Setters are abstract for a generated implementation, and the static
 * inflate and bind methods all target viewholder_all_coupons_refine, using the default component
 * when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAllCouponsRefineBinding extends ViewDataBinding {
  /**
   * A nested binding for the included pills layout rather than a view; its own variables are set
   * through it.
   */
  @NonNull
  public final LayoutDealsSortFilterPillsBinding dealsSortFilterPills;

  @NonNull
  public final AppCompatImageView ivCategoryDetailsFilter;

  @NonNull
  public final LinearLayout llAllDealsFragment;

  @NonNull
  public final AppCompatTextView tvAllDealsTotalDealCount;

  @NonNull
  public final AppCompatTextView tvCategoryRefine;

  /**
   * These fields store whatever the setters last received, null included, and the getters return
   * them unchanged.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected DealsAllViewModel mAllDealsViewModel;

  @Bindable
  protected AllCouponsHeaderTextUiModel mData;

  @Bindable
  protected OnClick mListener;

  /**
   * The subclass passes its mapped views in this order; _localFieldCount tells the base how many
   * observable fields the subclass watches.
   */
  protected ViewholderAllCouponsRefineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutDealsSortFilterPillsBinding dealsSortFilterPills,
      AppCompatImageView ivCategoryDetailsFilter, LinearLayout llAllDealsFragment,
      AppCompatTextView tvAllDealsTotalDealCount, AppCompatTextView tvCategoryRefine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsSortFilterPills = dealsSortFilterPills;
    this.ivCategoryDetailsFilter = ivCategoryDetailsFilter;
    this.llAllDealsFragment = llAllDealsFragment;
    this.tvAllDealsTotalDealCount = tvAllDealsTotalDealCount;
    this.tvCategoryRefine = tvCategoryRefine;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setAllDealsViewModel(@Nullable DealsAllViewModel allDealsViewModel);

  @Nullable
  public DealsAllViewModel getAllDealsViewModel() {
    return mAllDealsViewModel;
  }

  public abstract void setData(@Nullable AllCouponsHeaderTextUiModel data);

  @Nullable
  public AllCouponsHeaderTextUiModel getData() {
    return mData;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default component; root supplies layout params and attachToRoot decides whether the
   * new view is added to it.
   */
  @NonNull
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated, and every inflate path ends in inflateInternal with
   * viewholder_all_coupons_refine.
   */
  @NonNull

  @Deprecated
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllCouponsRefineBinding>inflateInternal(inflater, R.layout.viewholder_all_coupons_refine, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllCouponsRefineBinding>inflateInternal(inflater, R.layout.viewholder_all_coupons_refine, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the two-argument bind assumes it
   * came from viewholder_all_coupons_refine.
   */
  @NonNull
  public static ViewholderAllCouponsRefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAllCouponsRefineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAllCouponsRefineBinding)bind(component, view, R.layout.viewholder_all_coupons_refine);
  }
}
