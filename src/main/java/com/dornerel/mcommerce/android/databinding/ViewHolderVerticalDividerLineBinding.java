/*
 * Declares the binding for a vertical divider row, which exposes no views and no variables. Static
 * inflate methods build view_holder_vertical_divider_line, either into a parent or detached, and
 * bind wraps an already inflated view. The overloads without a component forward DataBindingUtil's
 * default one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewHolderVerticalDividerLineBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base class, as there is nothing else to
   * hold.
   */
  protected ViewHolderVerticalDividerLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<ViewHolderVerticalDividerLineBinding>inflateInternal(inflater, R.layout.view_holder_vertical_divider_line, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<ViewHolderVerticalDividerLineBinding>inflateInternal(inflater, R.layout.view_holder_vertical_divider_line, null, false, component);
  }

  public static ViewHolderVerticalDividerLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderVerticalDividerLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of binding against this layout id is cast to this type.
    return (ViewHolderVerticalDividerLineBinding)bind(component, view, R.layout.view_holder_vertical_divider_line);
  }
}
