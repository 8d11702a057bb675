/*
 * Binds the viewholder_cart_global_substitution_v2 layout, exposing an alert and a checkbox,
 * ctvGlobalSubstitution, together with one bindable CartViewModelV2. Callers obtain an instance
 * through the static inflate or bind methods and then pass it the view model with setViewModel,
 * which a concrete subclass implements. What the model drives in the two views is decided in that
 * subclass, not here. getViewModel returns whatever was last set, possibly null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;
import com.dornerel.coreui.customviews.UMAAlert;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartGlobalSubstitutionV2Binding extends ViewDataBinding {
  @NonNull
  public final UMAAlert alert;

  @NonNull
  public final AppCompatCheckBox ctvGlobalSubstitution;

  @Bindable
  protected CartViewModelV2 mViewModel;

  /**
   * The views arrive already located, and the constructor only stores them, so both fields are set
   * once and never change afterwards.
   */
  protected ViewholderCartGlobalSubstitutionV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAAlert alert, AppCompatCheckBox ctvGlobalSubstitution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.ctvGlobalSubstitution = ctvGlobalSubstitution;
  }

  @NonNull
  public static ViewholderCartGlobalSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so ordinary callers never handle one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding framework.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewholderCartGlobalSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartGlobalSubstitutionV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_global_substitution_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartGlobalSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding framework.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewholderCartGlobalSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied during
    // inflation.
    return ViewDataBinding.<ViewholderCartGlobalSubstitutionV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_global_substitution_v2, null, false, component);
  }

  @NonNull
  public static ViewholderCartGlobalSubstitutionV2Binding bind(@NonNull View view) {
    // Delegates with the default component to the overload that performs the library bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding framework.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewholderCartGlobalSubstitutionV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches the layout id to the binding class, and the cast narrows its
    // ViewDataBinding result.
    return (ViewholderCartGlobalSubstitutionV2Binding)bind(component, view, R.layout.viewholder_cart_global_substitution_v2);
  }

  @Nullable
  public CartViewModelV2 getViewModel() {
    // Returns the stored model without triggering any rebind.
    return mViewModel;
  }

  /**
   * The subclass supplies the body. getViewModel reads mViewModel, so the setter must store the
   * value there for the getter to return it.
   */
  public abstract void setViewModel(@Nullable CartViewModelV2 viewModel);
}
