/*
 * Holds the single ComposeView of layout_shopping_list_compose_view and offers static factories
 * that either inflate that layout or bind an existing root view. It declares no bindable
 * variables, only the view reference, so the binding itself never updates any view.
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

public abstract class LayoutShoppingListComposeViewBinding extends ViewDataBinding {

  /**
   * Filled from the layout when the binding is built and never null afterwards.
   */
  @NonNull
  public final ComposeView composeView;

  protected LayoutShoppingListComposeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    // Forwards the local field count; this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public static LayoutShoppingListComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShoppingListComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListComposeViewBinding>inflateInternal(inflater, R.layout.layout_shopping_list_compose_view, root, attachToRoot, component);
  }

  public static LayoutShoppingListComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShoppingListComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListComposeViewBinding>inflateInternal(inflater, R.layout.layout_shopping_list_compose_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutShoppingListComposeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListComposeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (LayoutShoppingListComposeViewBinding)bind(component, view, R.layout.layout_shopping_list_compose_view);
  }
}
