/*
 * Binds the layout_fp_subscription_module layout. The five views it holds are exposed as final
 * fields that the constructor sets once. Three bindable variables (view model, position and click
 * listener) live in protected fields, and a subclass must supply their setters. Every inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpSubscriptionModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView fpStatus;

  @NonNull
  public final TextView fpSubscriptionStatus;

  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatImageView ivFpLogo;

  @NonNull
  public final ConstraintLayout subscriptionLayout;

  /**
   * The subclass reads this field when it refreshes the views; the getter only returns the stored
   * reference and never triggers a refresh.
   */
  @Bindable
  protected FPViewModel mViewModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the subclass
   * in this document passes 1 for the view model. Each view argument goes to the field of the same
   * name, so callers must keep this parameter order.
   */
  protected LayoutFpSubscriptionModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fpStatus, TextView fpSubscriptionStatus,
      AppCompatImageView ivCarrotIcon, AppCompatImageView ivFpLogo,
      ConstraintLayout subscriptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpStatus = fpStatus;
    this.fpSubscriptionStatus = fpSubscriptionStatus;
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivFpLogo = ivFpLogo;
    this.subscriptionLayout = subscriptionLayout;
  }

  /**
   * Each concrete binding decides whether a value marks views dirty; the position setter in this
   * document does neither.
   */
  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutFpSubscriptionModuleBinding>inflateInternal(inflater, R.layout.layout_fp_subscription_module, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view with no parent layout
    // parameters.
    return ViewDataBinding.<LayoutFpSubscriptionModuleBinding>inflateInternal(inflater, R.layout.layout_fp_subscription_module, null, false, component);
  }

  @NonNull
  public static LayoutFpSubscriptionModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscriptionModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, and the cast
    // narrows the base-class result.
    return (LayoutFpSubscriptionModuleBinding)bind(component, view, R.layout.layout_fp_subscription_module);
  }
}
