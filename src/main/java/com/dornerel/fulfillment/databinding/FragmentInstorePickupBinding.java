/*
 * Declares the binding for R.layout.fragment_instore_pickup, which exposes a single ComposeView
 * and no bindable variables. The screen's content is therefore supplied through that Compose host
 * rather than through binding expressions. The static inflate and bind overloads are the way to
 * obtain an instance: the short forms forward DataBindingUtil's default component to the
 * deprecated forms, which pass the layout id to ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentInstorePickupBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentInstorePickupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored exactly as passed; the subclass casts it from index 1 of its bindings array.
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentInstorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstorePickupBinding>inflateInternal(inflater, R.layout.fragment_instore_pickup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstorePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInstorePickupBinding>inflateInternal(inflater, R.layout.fragment_instore_pickup, null, false, component);
  }

  @NonNull
  public static FragmentInstorePickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstorePickupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_instore_pickup.
    return (FragmentInstorePickupBinding)bind(component, view, R.layout.fragment_instore_pickup);
  }
}
