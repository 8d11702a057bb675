/*
 * Gives typed access to the three text views with ids in the fp_savings_card layout (a
 * description, a title and a see-all-benefits label) and the static means to get a binding for it.
 * The inflate overloads reach ViewDataBinding.inflateInternal with the fp_savings_card layout id,
 * and bind reaches ViewDataBinding.bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them to
 * the protected constructor, whose final fields keep them for the binding's lifetime.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class FpSavingsCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSavingsCardDesc;

  @NonNull
  public final android.widget.TextView tvSavingsCardTitle;

  @NonNull
  public final android.widget.TextView tvSeeAllBenefits;

  /**
   * All three parameters share the TextView type, so only their order ties each field to the right
   * view. It must follow the subclass's slots 1 to 3.
   */
  protected FpSavingsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSavingsCardDesc,
      android.widget.TextView tvSavingsCardTitle,
      android.widget.TextView tvSeeAllBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSavingsCardDesc = tvSavingsCardDesc;
    this.tvSavingsCardTitle = tvSavingsCardTitle;
    this.tvSeeAllBenefits = tvSeeAllBenefits;
  }

  @NonNull
  public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout params. Whether the view is also added to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic call returns this type for the fp_savings_card layout id without a cast at the
    // call site.
    return ViewDataBinding.<FpSavingsCardBinding>inflateInternal(inflater, R.layout.fp_savings_card, root, attachToRoot, component);
  }

  @NonNull
  public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() before it appears on screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FpSavingsCardBinding>inflateInternal(inflater, R.layout.fp_savings_card, null, false, component);
  }

  public static FpSavingsCardBinding bind(@NonNull View view) {
    // Intended for a view tree already inflated from fp_savings_card, given by its root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FpSavingsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding made for this layout id is this class's subclass.
    return (FpSavingsCardBinding)bind(component, view, R.layout.fp_savings_card);
  }
}
