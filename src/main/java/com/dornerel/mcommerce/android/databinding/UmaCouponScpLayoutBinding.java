/*
 * Gives typed access to the uma_coupon_scp_layout layout, exposing its llOffers LinearLayout as a
 * final field. An instance comes either from inflating the layout through one of the inflate
 * overloads or from wrapping an already inflated view through bind. Each path hands
 * R.layout.uma_coupon_scp_layout to ViewDataBinding and casts the result back to this type. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class UmaCouponScpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOffers;

  /**
   * Receives the view that was already looked up in the inflated tree; the field is final, so this
   * is the only place it is set.
   */
  protected UmaCouponScpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOffers = llOffers;
  }

  @NonNull
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UmaCouponScpLayoutBinding>inflateInternal(inflater, R.layout.uma_coupon_scp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<UmaCouponScpLayoutBinding>inflateInternal(inflater, R.layout.uma_coupon_scp_layout, null, false, component);
  }

  public static UmaCouponScpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCouponScpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UmaCouponScpLayoutBinding)bind(component, view, R.layout.uma_coupon_scp_layout);
  }
}
