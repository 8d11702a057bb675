/*
 * Holds references to the views of the fragment_refine_coupons layout, three bindable variables (a
 * click listener, a count and a DealsAllViewModel) and static factories that inflate or bind that
 * layout. The abstract setters are implemented by the concrete subclass, which also performs the
 * view updates; this class only stores the views and returns the current variable values. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. Those overloads call inflateInternal or bind with the same layout id,
 * so every path yields a binding for that one layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentRefineCouponsBinding extends ViewDataBinding {
  /**
   * Show-results button; the subclass sets its text, enabled state, focusability and alpha from
   * the view model's filtered deals count.
   */
  @NonNull
  public final AppCompatButton btnRefineCouponShowResult;

  @NonNull
  public final AppCompatImageView ivRefineCouponClose;

  @NonNull
  public final AppCompatImageView ivSeeAll;

  @NonNull
  public final MaterialRadioButton rbRefineCouponsAllDeals;

  @NonNull
  public final MaterialRadioButton rbRefineCouponsCenter;

  /**
   * Checked exactly when the view model reports sortByExpirySelected, always the opposite of
   * rbRefineCouponsNewest.
   */
  @NonNull
  public final MaterialRadioButton rbRefineCouponsExpiring;

  /**
   * Checked whenever sortByExpirySelected is false, including when no view model is set.
   */
  @NonNull
  public final MaterialRadioButton rbRefineCouponsNewest;

  @NonNull
  public final MaterialRadioButton rbRefineCouponsPersonalizedOffers;

  /**
   * Radio groups are stored for callers only; the subclass binds no expression to either group.
   */
  @NonNull
  public final RadioGroup rgRefineCouponsDealsType;

  @NonNull
  public final RadioGroup rgRefineCouponsSortBy;

  /**
   * Reset label; like the other fields it is final and is assigned once in the constructor from
   * the view array built by the subclass.
   */
  @NonNull
  public final AppCompatTextView tvRefineCouponResetBtn;

  @NonNull
  public final AppCompatTextView tvRefineCouponSortBy;

  @NonNull
  public final AppCompatTextView tvRefineCouponTitle;

  @NonNull
  public final AppCompatTextView tvRefineCouponsLabelDealsType;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewDivRefileCoupon;

  /**
   * Protected so the subclass setter can write it; getListener returns whatever was last stored,
   * or null.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mCount;

  /**
   * Last view model passed to setViewModel; the subclass reads it at the start of each binding
   * pass.
   */
  @Bindable
  protected DealsAllViewModel mViewModel;

  /**
   * The subclass passes the views in this exact parameter order, and _localFieldCount tells the
   * base class how many observable slots it watches, which is 2 for the concrete subclass.
   */
  protected FragmentRefineCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRefineCouponShowResult, AppCompatImageView ivRefineCouponClose,
      AppCompatImageView ivSeeAll, MaterialRadioButton rbRefineCouponsAllDeals,
      MaterialRadioButton rbRefineCouponsCenter, MaterialRadioButton rbRefineCouponsExpiring,
      MaterialRadioButton rbRefineCouponsNewest, MaterialRadioButton rbRefineCouponsPersonalizedOffers,
      RadioGroup rgRefineCouponsDealsType, RadioGroup rgRefineCouponsSortBy,
      AppCompatTextView tvRefineCouponResetBtn, AppCompatTextView tvRefineCouponSortBy,
      AppCompatTextView tvRefineCouponTitle, AppCompatTextView tvRefineCouponsLabelDealsType,
      View view8, View viewDivRefileCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefineCouponShowResult = btnRefineCouponShowResult;
    this.ivRefineCouponClose = ivRefineCouponClose;
    this.ivSeeAll = ivSeeAll;
    this.rbRefineCouponsAllDeals = rbRefineCouponsAllDeals;
    this.rbRefineCouponsCenter = rbRefineCouponsCenter;
    this.rbRefineCouponsExpiring = rbRefineCouponsExpiring;
    this.rbRefineCouponsNewest = rbRefineCouponsNewest;
    this.rbRefineCouponsPersonalizedOffers = rbRefineCouponsPersonalizedOffers;
    this.rgRefineCouponsDealsType = rgRefineCouponsDealsType;
    this.rgRefineCouponsSortBy = rgRefineCouponsSortBy;
    this.tvRefineCouponResetBtn = tvRefineCouponResetBtn;
    this.tvRefineCouponSortBy = tvRefineCouponSortBy;
    this.tvRefineCouponTitle = tvRefineCouponTitle;
    this.tvRefineCouponsLabelDealsType = tvRefineCouponsLabelDealsType;
    this.view8 = view8;
    this.viewDivRefileCoupon = viewDivRefileCoupon;
  }

  /**
   * Implemented by the subclass, which decides whether storing the value also schedules a rebind.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setCount(@Nullable Integer Count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setViewModel(@Nullable DealsAllViewModel ViewModel);

  @Nullable
  public DealsAllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding in one step, so the returned object is already
    // tied to the new view tree.
    return ViewDataBinding.<FragmentRefineCouponsBinding>inflateInternal(inflater, R.layout.fragment_refine_coupons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineCouponsBinding>inflateInternal(inflater, R.layout.fragment_refine_coupons, null, false, component);
  }

  /**
   * For a view that was already inflated; it uses the default component, like the inflater
   * overloads.
   */
  public static FragmentRefineCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefineCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to this type, so the view passed in is expected to
    // be the root of a fragment_refine_coupons layout.
    return (FragmentRefineCouponsBinding)bind(component, view, R.layout.fragment_refine_coupons);
  }
}
