/*
 * Declares typed fields for a quantity stepper layout. The layout has a container, minus and plus
 * icons, a success icon, a Lottie progress view and a quantity text. It also declares static entry
 * points that inflate or wrap that layout through the data binding library. The six fields are
 * final and set once by the protected constructor, so a concrete subclass must locate all of them
 * before calling it. The two inflate forms differ in whether the tree gets a parent. Both bind
 * forms wrap a view that already exists, and all of them use R.layout.uma_stepper_view.
 */
package com.dornerel.coreui.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;

public abstract class UmaStepperViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStepper;

  @NonNull
  public final AppCompatImageView ivStepperMinus;

  @NonNull
  public final AppCompatImageView ivStepperPlus;

  @NonNull
  public final AppCompatImageView ivStepperSuccess;

  @NonNull
  public final LottieAnimationView stepperProgressView;

  @NonNull
  public final AppCompatTextView tvStepperQuantity;

  /**
   * The three AppCompatImageView parameters sit next to each other. Passing them in a different
   * order compiles but swaps the minus, plus and success icons.
   */
  protected UmaStepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStepper, AppCompatImageView ivStepperMinus, AppCompatImageView ivStepperPlus,
      AppCompatImageView ivStepperSuccess, LottieAnimationView stepperProgressView,
      AppCompatTextView tvStepperQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStepper = clStepper;
    this.ivStepperMinus = ivStepperMinus;
    this.ivStepperPlus = ivStepperPlus;
    this.ivStepperSuccess = ivStepperSuccess;
    this.stepperProgressView = stepperProgressView;
    this.tvStepperQuantity = tvStepperQuantity;
  }

  @NonNull
  public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only provides layout parameters and
    // the tree is returned detached.
    return ViewDataBinding.<UmaStepperViewBinding>inflateInternal(inflater, R.layout.uma_stepper_view, root, attachToRoot, component);
  }

  @NonNull
  public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the caller must attach the returned tree.
    return ViewDataBinding.<UmaStepperViewBinding>inflateInternal(inflater, R.layout.uma_stepper_view, null, false, component);
  }

  public static UmaStepperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaStepperViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds on view, and the cast narrows the
    // result to this type.
    return (UmaStepperViewBinding)bind(component, view, R.layout.uma_stepper_view);
  }
}
