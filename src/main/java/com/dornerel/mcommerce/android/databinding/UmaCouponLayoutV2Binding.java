/*
 * Holds typed references to six views of R.layout.uma_coupon_layout_v2: a scissors image, a
 * ConstraintLayout Group, three text views and a Lottie animation view. Instances are created by
 * inflating the layout or by attaching to an existing view. The protected constructor stores the
 * views its subclass casts out of the bindings array. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class UmaCouponLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivScissorsClip;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing
   * multipleCouponGroup's visibility therefore changes those views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group multipleCouponGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView umaClippedTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView umaMultipleOfferTxt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView umaOfferTxt;

  /**
   * A Lottie animation view. Like the other fields it is assigned once in the constructor and
   * marked non-null.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView umaOfferStateIv;

  /**
   * The argument order here must match the casts in UmaCouponLayoutV2BindingImpl. That class
   * passes bindings slots 4, 6, 3, 5, 2 and 1 in this order. Swapping two parameters of the same
   * type compiles but stores the wrong view in each field.
   */
  protected UmaCouponLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivScissorsClip,
      androidx.constraintlayout.widget.Group multipleCouponGroup,
      androidx.appcompat.widget.AppCompatTextView umaClippedTv,
      androidx.appcompat.widget.AppCompatTextView umaMultipleOfferTxt,
      androidx.appcompat.widget.AppCompatTextView umaOfferTxt,
      com.airbnb.lottie.LottieAnimationView umaOfferStateIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScissorsClip = ivScissorsClip;
    this.multipleCouponGroup = multipleCouponGroup;
    this.umaClippedTv = umaClippedTv;
    this.umaMultipleOfferTxt = umaMultipleOfferTxt;
    this.umaOfferTxt = umaOfferTxt;
    this.umaOfferStateIv = umaOfferStateIv;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters. When attachToRoot is true, root also
   * becomes the parent of the new view.
   */
  @NonNull
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed on as Object without a type check.
    return ViewDataBinding.<UmaCouponLayoutV2Binding>inflateInternal(inflater, R.layout.uma_coupon_layout_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false. The caller attaches the returned root view and
   * no parent layout parameters apply.
   */
  @NonNull
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UmaCouponLayoutV2Binding>inflateInternal(inflater, R.layout.uma_coupon_layout_v2, null, false, component);
  }

  /**
   * view should be the root of an inflated uma_coupon_layout_v2. The result of the base bind is
   * cast to this type.
   */
  public static UmaCouponLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCouponLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (UmaCouponLayoutV2Binding)bind(component, view, R.layout.uma_coupon_layout_v2);
  }
}
