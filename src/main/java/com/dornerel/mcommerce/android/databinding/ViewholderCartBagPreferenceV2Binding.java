/*
 * Holds the inflated viewholder_cart_bag_preference_v2 layout and exposes its single ComposeView,
 * layoutBYOB, so a caller can place Compose content into it. Every static inflate and bind method
 * ends in the data binding library's inflateInternal or bind with this layout's resource id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). No bindable
 * variables are declared, so nothing in this type schedules a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartBagPreferenceV2Binding extends ViewDataBinding {
  @NonNull
  public final ComposeView layoutBYOB;

  protected ViewholderCartBagPreferenceV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView layoutBYOB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBYOB = layoutBYOB;
  }

  @NonNull
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; when attachToRoot is
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartBagPreferenceV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_bag_preference_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ViewholderCartBagPreferenceV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_bag_preference_v2, null, false, component);
  }

  @NonNull
  public static ViewholderCartBagPreferenceV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartBagPreferenceV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this abstract type.
    return (ViewholderCartBagPreferenceV2Binding)bind(component, view, R.layout.viewholder_cart_bag_preference_v2);
  }
}
