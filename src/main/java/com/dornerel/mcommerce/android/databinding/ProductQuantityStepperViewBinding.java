/*
 * Holds typed references to the quantity stepper's container, minus and plus images and quantity
 * text, and offers static inflate and bind entry points for the product_quantity_stepper_view
 * layout. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the overload that takes one. That overload passes the layout id to ViewDataBinding, and the
 * concrete subclass resolves the views and hands them to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProductQuantityStepperViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStepper;

  @NonNull
  public final AppCompatImageView ivStepperMinus;

  @NonNull
  public final AppCompatImageView ivStepperPlus;

  @NonNull
  public final AppCompatTextView tvStepperQuantity;

  /**
   * Each view is stored once in a final field; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ProductQuantityStepperViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStepper, AppCompatImageView ivStepperMinus,
      AppCompatImageView ivStepperPlus, AppCompatTextView tvStepperQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStepper = clStepper;
    this.ivStepperMinus = ivStepperMinus;
    this.ivStepperPlus = ivStepperPlus;
    this.tvStepperQuantity = tvStepperQuantity;
  }

  @NonNull
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductQuantityStepperViewBinding>inflateInternal(inflater, R.layout.product_quantity_stepper_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ProductQuantityStepperViewBinding>inflateInternal(inflater, R.layout.product_quantity_stepper_view, null, false, component);
  }

  public static ProductQuantityStepperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductQuantityStepperViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from product_quantity_stepper_view, the layout id
    // given here.
    return (ProductQuantityStepperViewBinding)bind(component, view, R.layout.product_quantity_stepper_view);
  }
}
