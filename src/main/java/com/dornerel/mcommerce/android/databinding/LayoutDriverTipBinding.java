/*
 * Declares the view handles for the driver-tip row together with two bindable variables, a
 * DriverTipMapObject model and a CheckoutDriveTipViewModel, and leaves both setters to a subclass.
 * The static inflate and bind overloads all resolve R.layout.layout_driver_tip through
 * ViewDataBinding, and the ones without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.UMACheckoutActionView;
import com.gg.uma.feature.checkout.model.DriverTipMapObject;
import com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutDriverTipBinding extends ViewDataBinding {
  @NonNull
  public final UMACheckoutActionView customTipInput;

  @NonNull
  public final AppCompatRadioButton customTipPercentage;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ConstraintLayout layoutTip;

  /**
   * Holds the row's data. Only the subclass's setModel writes it, and getModel returns whatever
   * was last set, possibly null.
   */
  @Bindable
  protected DriverTipMapObject mModel;

  /**
   * Receives click events from the subclass's callbacks. Only setViewModel writes it.
   */
  @Bindable
  protected CheckoutDriveTipViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The four views are
   * passed in from its mapped bindings array.
   */
  protected LayoutDriverTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMACheckoutActionView customTipInput, AppCompatRadioButton customTipPercentage,
      ImageView ivChevron, ConstraintLayout layoutTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTipInput = customTipInput;
    this.customTipPercentage = customTipPercentage;
    this.ivChevron = ivChevron;
    this.layoutTip = layoutTip;
  }

  public abstract void setModel(@Nullable DriverTipMapObject model);

  @Nullable
  public DriverTipMapObject getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable CheckoutDriveTipViewModel viewModel);

  @Nullable
  public CheckoutDriveTipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDriverTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDriverTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an explicit binding component instead of the default one.
    return ViewDataBinding.<LayoutDriverTipBinding>inflateInternal(inflater, R.layout.layout_driver_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDriverTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDriverTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<LayoutDriverTipBinding>inflateInternal(inflater, R.layout.layout_driver_tip, null, false, component);
  }

  public static LayoutDriverTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDriverTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.layout_driver_tip. The found binding is cast to this
    // type.
    return (LayoutDriverTipBinding)bind(component, view, R.layout.layout_driver_tip);
  }
}
