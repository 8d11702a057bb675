/*
 * Holds the views of the layout_checkout_payment_v2_alert_view layout: an image, a text and their
 * container. It also holds four bindable inputs: an icon value, a message, a separate
 * content-description string and a CheckoutViewModel. Each input has an abstract setter for a
 * concrete subclass to turn into view updates, and a getter that returns the protected field as
 * that setter left it. The static inflate overloads create the tree from the layout and bind wraps
 * an existing tree; all of them return this type. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutCheckoutPaymentV2AlertViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alertImage;

  @NonNull
  public final AppCompatTextView alertText;

  @NonNull
  public final ConstraintLayout paymentContainer;

  /**
   * A boxed Integer, so null is a valid state distinct from any icon value.
   */
  @Bindable
  protected Integer mAlertIcon;

  /**
   * Kept apart from the message, so the spoken description can differ from the displayed text.
   */
  @Bindable
  protected String mAlertMessageContentDescription;

  /**
   * A CharSequence rather than a String, so text with spans can be passed through unchanged.
   */
  @Bindable
  protected CharSequence mAlertMessage;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * The views arrive already located; _localFieldCount is the number of observables the subclass
   * watches.
   */
  protected LayoutCheckoutPaymentV2AlertViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView alertImage, AppCompatTextView alertText,
      ConstraintLayout paymentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertImage = alertImage;
    this.alertText = alertText;
    this.paymentContainer = paymentContainer;
  }

  public abstract void setAlertIcon(@Nullable Integer alertIcon);

  @Nullable
  public Integer getAlertIcon() {
    return mAlertIcon;
  }

  public abstract void setAlertMessageContentDescription(
      @Nullable String alertMessageContentDescription);

  @Nullable
  public String getAlertMessageContentDescription() {
    return mAlertMessageContentDescription;
  }

  public abstract void setAlertMessage(@Nullable CharSequence alertMessage);

  @Nullable
  public CharSequence getAlertMessage() {
    return mAlertMessage;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutPaymentV2AlertViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2AlertViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutPaymentV2AlertViewBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_alert_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutPaymentV2AlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2AlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add getRoot() to its own hierarchy.
    return ViewDataBinding.<LayoutCheckoutPaymentV2AlertViewBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_alert_view, null, false, component);
  }

  public static LayoutCheckoutPaymentV2AlertViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutPaymentV2AlertViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (LayoutCheckoutPaymentV2AlertViewBinding)bind(component, view, R.layout.layout_checkout_payment_v2_alert_view);
  }
}
