/*
 * Exposes the four views of the core_ui_welcome_offer_clip_coupon layout as final fields: the root
 * ConstraintLayout, the inner LinearLayout, a text view and an image view. It also provides static
 * factories that inflate the layout or bind to an existing root view. All overloads pass the same
 * layout id down to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() instead. No variables
 * are declared, so a caller only reads the view fields.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiWelcomeOfferClipCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout clipCouponLayout;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final ConstraintLayout welcomeOfferClipConstraintLayout;

  /**
   * Called by the subclass after it has located the views; the order of the view parameters is
   * fixed and must match what the subclass passes.
   */
  protected CoreUiWelcomeOfferClipCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonText, LinearLayout clipCouponLayout,
      AppCompatImageView ivColor, ConstraintLayout welcomeOfferClipConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.clipCouponLayout = clipCouponLayout;
    this.ivColor = ivColor;
    this.welcomeOfferClipConstraintLayout = welcomeOfferClipConstraintLayout;
  }

  @NonNull
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null; otherwise the view is inflated without
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.core_ui_welcome_offer_clip_coupon, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiWelcomeOfferClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_welcome_offer_clip_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.core_ui_welcome_offer_clip_coupon, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CoreUiWelcomeOfferClipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<CoreUiWelcomeOfferClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_welcome_offer_clip_coupon, null, false, component);
  }

  public static CoreUiWelcomeOfferClipCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CoreUiWelcomeOfferClipCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one; the layout
    // id selects which binding subclass is built.
    return (CoreUiWelcomeOfferClipCouponBinding)bind(component, view, R.layout.core_ui_welcome_offer_clip_coupon);
  }
}
