/*
 * Declares the binding for R.layout.fragment_order_picked_up, exposing only the thankYouText view
 * and no bindable variables. Any text shown there is set directly on that view or comes from the
 * layout itself. The static inflate and bind overloads create or attach an instance: the short
 * forms forward DataBindingUtil's default component to the deprecated forms, which pass the layout
 * id to ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentOrderPickedUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView thankYouText;

  protected FragmentOrderPickedUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView thankYouText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored exactly as passed; the subclass supplies it from index 1 of its bindings array.
    this.thankYouText = thankYouText;
  }

  @NonNull
  public static FragmentOrderPickedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPickedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPickedUpBinding>inflateInternal(inflater, R.layout.fragment_order_picked_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPickedUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPickedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPickedUpBinding>inflateInternal(inflater, R.layout.fragment_order_picked_up, null, false, component);
  }

  @NonNull
  public static FragmentOrderPickedUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPickedUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_order_picked_up.
    return (FragmentOrderPickedUpBinding)bind(component, view, R.layout.fragment_order_picked_up);
  }
}
