/*
 * Wraps the search field layout, whose only located view is a ComposeView, in a binding with no
 * bindable variables. Static methods inflate that layout or bind an existing view to it. Each
 * inflate overload reaches inflateInternal with R.layout.layout_your_order_search_field, and those
 * without a component argument supply the default one. No data flows through this binding, so any
 * content must be given to composeView directly.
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

public abstract class LayoutYourOrderSearchFieldBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * The ComposeView comes in already located and is exposed as a final field.
   */
  protected LayoutYourOrderSearchFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static LayoutYourOrderSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYourOrderSearchFieldBinding>inflateInternal(inflater, R.layout.layout_your_order_search_field, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYourOrderSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<LayoutYourOrderSearchFieldBinding>inflateInternal(inflater, R.layout.layout_your_order_search_field, null, false, component);
  }

  @NonNull
  public static LayoutYourOrderSearchFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYourOrderSearchFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can match the view to this layout's binding before the
    // cast.
    return (LayoutYourOrderSearchFieldBinding)bind(component, view, R.layout.layout_your_order_search_field);
  }
}
