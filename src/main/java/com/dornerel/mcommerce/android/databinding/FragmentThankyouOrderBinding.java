/*
 * Exposes the three views of the fragment_thankyou_order layout: the ConstraintLayout root
 * checkoutHost, a LottieAnimationView and an ImageView. It declares no bindable variables, so
 * callers only inflate or bind the layout and then reach the views through the final fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentThankyouOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkoutHost;

  @NonNull
  public final LottieAnimationView icLogoAnim;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Stores the views after ViewDataBinding has recorded the component, root and local field count;
   * a subclass supplies them in this order.
   */
  protected FragmentThankyouOrderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout checkoutHost,
      @NonNull LottieAnimationView icLogoAnim, @NonNull ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutHost = checkoutHost;
    this.icLogoAnim = icLogoAnim;
    this.ivBanner = ivBanner;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentThankyouOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankyouOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThankyouOrderBinding>inflateInternal(inflater, R.layout.fragment_thankyou_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by passing null and false to inflateInternal.
   */
  @NonNull
  public static FragmentThankyouOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankyouOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThankyouOrderBinding>inflateInternal(inflater, R.layout.fragment_thankyou_order, null, false, component);
  }

  @NonNull
  public static FragmentThankyouOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the cast relies on view having been inflated from fragment_thankyou_order.
   */
  @NonNull
  @Deprecated
  public static FragmentThankyouOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThankyouOrderBinding)bind(component, view, R.layout.fragment_thankyou_order);
  }
}
