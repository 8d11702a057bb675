/*
 * Typed handle for the second coupon layout. It holds final references to fourteen of its views
 * and declares no bindable variables. Three constraint Groups, for the clipped, unclipped and
 * multiple-coupon cases, each control the visibility of the views they reference, so showing or
 * hiding a group changes all its member views at once. The static factories inflate
 * R.layout.coupon_layout_v2 or wrap an existing view, and the concrete subclass fills the fields
 * through the protected constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class CouponLayoutV2Binding extends ViewDataBinding {
  /**
   * A Group draws nothing; its visibility is pushed onto each referenced view on layout, so
   * setting a member's visibility directly is overridden by its group.
   */
  @NonNull
  public final Group clippedCouponGroup;

  @NonNull
  public final ImageView ivOfferUnclipped;

  /**
   * The image fields ivOfferclipped and ivOfferUnclipped differ in the case and text after Offer;
   * check which one is meant before using either.
   */
  @NonNull
  public final ImageView ivOfferclipped;

  @NonNull
  public final ImageView ivScissorsClip;

  @NonNull
  public final Group multipleCouponGroup;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvclipped;

  @NonNull
  public final TextView txtClippedDetails;

  @NonNull
  public final TextView txtMultipleOffersLink;

  @NonNull
  public final TextView txtOfferClipped;

  @NonNull
  public final TextView txtOfferClippedL2;

  @NonNull
  public final TextView txtOfferUnclipped;

  @NonNull
  public final TextView txtUnclippedDetails;

  @NonNull
  public final Group unclippedCouponGroup;

  /**
   * Arguments follow the sorted order of the field names. Many share a type, seven of them
   * TextView, so a swapped argument compiles and wires the wrong view.
   */
  protected CouponLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group clippedCouponGroup, ImageView ivOfferUnclipped, ImageView ivOfferclipped,
      ImageView ivScissorsClip, Group multipleCouponGroup, ConstraintLayout parent,
      TextView tvclipped, TextView txtClippedDetails, TextView txtMultipleOffersLink,
      TextView txtOfferClipped, TextView txtOfferClippedL2, TextView txtOfferUnclipped,
      TextView txtUnclippedDetails, Group unclippedCouponGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clippedCouponGroup = clippedCouponGroup;
    this.ivOfferUnclipped = ivOfferUnclipped;
    this.ivOfferclipped = ivOfferclipped;
    this.ivScissorsClip = ivScissorsClip;
    this.multipleCouponGroup = multipleCouponGroup;
    this.parent = parent;
    this.tvclipped = tvclipped;
    this.txtClippedDetails = txtClippedDetails;
    this.txtMultipleOffersLink = txtMultipleOffersLink;
    this.txtOfferClipped = txtOfferClipped;
    this.txtOfferClippedL2 = txtOfferClippedL2;
    this.txtOfferUnclipped = txtOfferUnclipped;
    this.txtUnclippedDetails = txtUnclippedDetails;
    this.unclippedCouponGroup = unclippedCouponGroup;
  }

  /**
   * root provides layout parameters even when attachToRoot is false.
   */
  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponLayoutV2Binding>inflateInternal(inflater, R.layout.coupon_layout_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view has no container layout
   * parameters.
   */
  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponLayoutV2Binding>inflateInternal(inflater, R.layout.coupon_layout_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from coupon_layout_v2 instead of inflating a new tree.
   */
  public static CouponLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (CouponLayoutV2Binding)bind(component, view, R.layout.coupon_layout_v2);
  }
}
