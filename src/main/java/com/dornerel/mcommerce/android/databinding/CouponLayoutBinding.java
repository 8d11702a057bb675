/*
 * Typed handle for the coupon layout. It holds final references to seven of its views, among them
 * a Barrier, two custom text views and two image views, and it declares no bindable variables. The
 * static factories inflate R.layout.coupon_layout or wrap an existing view, and the concrete
 * subclass fills the fields through the protected constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public abstract class CouponLayoutBinding extends ViewDataBinding {
  /**
   * A constraint Barrier draws nothing; it sits at the farthest edge of the views it references so
   * that other views can constrain to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final ImageView ivOfferClipped;

  @NonNull
  public final ImageView ivScissorsClip;

  /**
   * Root container of the layout, resolved from slot 0 by the subclass.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ButtonAnnouncingTextView productDetailsLink;

  @NonNull
  public final ButtonAnnouncingTextView txtOfferText;

  /**
   * The subclass must pass the views in this order; productDetailsLink and txtOfferText share a
   * type, so swapping them would still compile.
   */
  protected CouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView expiry, ImageView ivOfferClipped, ImageView ivScissorsClip,
      ConstraintLayout parent, ButtonAnnouncingTextView productDetailsLink,
      ButtonAnnouncingTextView txtOfferText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.expiry = expiry;
    this.ivOfferClipped = ivOfferClipped;
    this.ivScissorsClip = ivScissorsClip;
    this.parent = parent;
    this.productDetailsLink = productDetailsLink;
    this.txtOfferText = txtOfferText;
  }

  /**
   * root provides layout parameters even when attachToRoot is false.
   */
  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponLayoutBinding>inflateInternal(inflater, R.layout.coupon_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponLayoutBinding>inflateInternal(inflater, R.layout.coupon_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from coupon_layout.
   */
  public static CouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponLayoutBinding)bind(component, view, R.layout.coupon_layout);
  }
}
