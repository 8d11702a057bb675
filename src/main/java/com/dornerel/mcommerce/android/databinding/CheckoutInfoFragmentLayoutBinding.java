/*
 * Gives typed access to the single TextView of checkout_info_fragment_layout and the static ways
 * to create or attach that binding. No bindable variables are declared, so callers set infoTxt
 * directly after inflating. The shorter inflate and bind overloads use the default binding
 * component and delegate to the deprecated overloads that take it explicitly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class CheckoutInfoFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTxt;

  /**
   * infoTxt is assigned without checks from whatever view the subclass constructor supplies.
   */
  protected CheckoutInfoFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTxt = infoTxt;
  }

  @NonNull
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed straight through; with attachToParent false, the caller
    // adds the root view.
    return ViewDataBinding.<CheckoutInfoFragmentLayoutBinding>inflateInternal(inflater, R.layout.checkout_info_fragment_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root stands alone until the caller places it.
    return ViewDataBinding.<CheckoutInfoFragmentLayoutBinding>inflateInternal(inflater, R.layout.checkout_info_fragment_layout, null, false, component);
  }

  public static CheckoutInfoFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutInfoFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of checkout_info_fragment_layout.
    return (CheckoutInfoFragmentLayoutBinding)bind(component, view, R.layout.checkout_info_fragment_layout);
  }
}
