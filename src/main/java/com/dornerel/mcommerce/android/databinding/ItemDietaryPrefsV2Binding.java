/*
 * Gives typed access to the item_dietary_prefs_v2 layout, whose only exposed view is a
 * ComposeView, and offers static factories that either inflate that layout or attach to a view
 * that was already inflated. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Those overloads hand this
 * layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass
 * fills composeDietarySavedPrefs through the protected constructor.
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

public abstract class ItemDietaryPrefsV2Binding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the whole life
   * of the binding.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeDietarySavedPrefs;

  protected ItemDietaryPrefsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeDietarySavedPrefs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeDietarySavedPrefs = composeDietarySavedPrefs;
  }

  @NonNull
  public static ItemDietaryPrefsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemDietaryPrefsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root and attachToRoot through lets the caller choose whether the new view is added
    // to root now or only takes its layout parameters from root.
    return ViewDataBinding.<ItemDietaryPrefsV2Binding>inflateInternal(inflater, R.layout.item_dietary_prefs_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDietaryPrefsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDietaryPrefsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the returned root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemDietaryPrefsV2Binding>inflateInternal(inflater, R.layout.item_dietary_prefs_v2, null, false, component);
  }

  public static ItemDietaryPrefsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDietaryPrefsV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_dietary_prefs_v2.
    return (ItemDietaryPrefsV2Binding)bind(component, view, R.layout.item_dietary_prefs_v2);
  }
}
