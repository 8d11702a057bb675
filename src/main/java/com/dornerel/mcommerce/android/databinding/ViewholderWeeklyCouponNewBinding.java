/*
 * Declares the typed binding for the viewholder_weekly_coupon_new layout. It holds three view
 * references, three bindable inputs (a coupon, a click listener and a position) and factory
 * methods. Subclasses implement the setters, and the getters return the stored fields, which stay
 * null until set. Every factory ends in ViewDataBinding.inflateInternal or bind with this same
 * layout id. The overloads without a component use the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWeeklyCouponNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView couponImage;

  @NonNull
  public final ConstraintLayout crWeeklyCouponIcon;

  @NonNull
  public final View viewTop;

  @Bindable
  protected WeeklyCouponUiData mModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * The caller supplies the views it has already located in the root, and they are kept as final
   * public fields.
   */
  protected ViewholderWeeklyCouponNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView couponImage, ConstraintLayout crWeeklyCouponIcon, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponImage = couponImage;
    this.crWeeklyCouponIcon = crWeeklyCouponIcon;
    this.viewTop = viewTop;
  }

  public abstract void setModel(@Nullable WeeklyCouponUiData model);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public WeeklyCouponUiData getModel() {
    return mModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewholderWeeklyCouponNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_weekly_coupon_new, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached.
    return ((ViewholderWeeklyCouponNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_weekly_coupon_new, null, false, component));
  }

  public static ViewholderWeeklyCouponNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyCouponNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, instead of inflating a new one.
    return ((ViewholderWeeklyCouponNewBinding)bind(component, view, R.layout.viewholder_weekly_coupon_new));
  }
}
