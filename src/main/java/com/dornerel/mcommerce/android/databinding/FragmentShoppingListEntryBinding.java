/*
 * Declares the binding for the shopping list entry layout, which holds a single ComposeView and no
 * bindable variables. Its static inflate and bind methods resolve fragment_shopping_list_entry and
 * return the binding that ViewDataBinding creates. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class FragmentShoppingListEntryBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView shoppingListEntryView;

  /**
   * Subclasses pass the ComposeView already found in the layout; _localFieldCount is how many
   * observed fields the subclass registers.
   */
  protected FragmentShoppingListEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView shoppingListEntryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingListEntryView = shoppingListEntryView;
  }

  @NonNull
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListEntryBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentShoppingListEntryBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_entry, null, false, component);
  }

  public static FragmentShoppingListEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from
    // fragment_shopping_list_entry.
    return (FragmentShoppingListEntryBinding)bind(component, view, R.layout.fragment_shopping_list_entry);
  }
}
