/*
 * Gives typed access to the hyphen layout's outer LinearLayout and its RadioButton. There are no
 * bindable variables, so the binding only locates views. Each inflate overload without a component
 * forwards to its counterpart with DataBindingUtil's default component. bind wraps a view tree
 * that was already inflated from the same layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class HyphenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout hyphenItem;
    @NonNull
    public final RadioButton hyphenRb;
  protected HyphenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hyphenItem, RadioButton hyphenRb) {
    // The subclass supplies both views already cast from the mapped tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.hyphenItem = hyphenItem;
    this.hyphenRb = hyphenRb;
  }

  @NonNull
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not applied until the caller adds the root to a
    // container.
    return ViewDataBinding.<HyphenBinding>inflateInternal(inflater, R.layout.hyphen, null, false, component);
  }

  @NonNull
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root as they are inflated.
    return ViewDataBinding.<HyphenBinding>inflateInternal(inflater, R.layout.hyphen, root, attachToRoot, component);
  }

  public static HyphenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HyphenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from the hyphen layout for this cast to hold.
    return (HyphenBinding)bind(component, view, R.layout.hyphen);
  }
}
