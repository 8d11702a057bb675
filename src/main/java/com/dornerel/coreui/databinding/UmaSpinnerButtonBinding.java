/*
 * Declares typed fields for the spinner button layout: a root container, a text label and a Lottie
 * animation used for loading. It also declares static entry points that inflate or wrap that
 * layout through the data binding library. The fields are final and assigned only by the protected
 * constructor, which a concrete subclass calls once it has found the views. Every overload passes
 * R.layout.uma_spinner_button to ViewDataBinding, so all of them yield a binding for the same
 * layout.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;

public abstract class UmaSpinnerButtonBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView progressBarLoading;

  @NonNull
  public final ConstraintLayout redeemLayout;

  @NonNull
  public final AppCompatTextView tvRedeem;

  /**
   * The subclass in this package passes the root container as redeemLayout, so that field and
   * getRoot refer to the same view.
   */
  protected UmaSpinnerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView progressBarLoading, ConstraintLayout redeemLayout,
      AppCompatTextView tvRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarLoading = progressBarLoading;
    this.redeemLayout = redeemLayout;
    this.tvRedeem = tvRedeem;
  }

  @NonNull
  public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UmaSpinnerButtonBinding>inflateInternal(inflater, R.layout.uma_spinner_button, root, attachToRoot, component);
  }

  @NonNull
  public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result has no parent until the caller adds it.
    return ViewDataBinding.<UmaSpinnerButtonBinding>inflateInternal(inflater, R.layout.uma_spinner_button, null, false, component);
  }

  public static UmaSpinnerButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaSpinnerButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id. The cast narrows its general return
    // type.
    return (UmaSpinnerButtonBinding)bind(component, view, R.layout.uma_spinner_button);
  }
}
