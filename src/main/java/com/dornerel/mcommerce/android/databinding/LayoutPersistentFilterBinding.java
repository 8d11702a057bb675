/*
 * Declares the typed binding for the persistent filter layout: a divider view and a RecyclerView
 * of filter tiles, with no bindable variables. Static inflate and bind factories resolve
 * R.layout.layout_persistent_filter. The overloads without a component delegate to the deprecated
 * ones using DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutPersistentFilterBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  /**
   * Nothing here sets an adapter or layout manager on this recycler; the holder of the binding
   * must configure it.
   */
  @NonNull
  public final RecyclerView rvDynamicFilterTile;

  protected LayoutPersistentFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, RecyclerView rvDynamicFilterTile) {
    // Passes the local field count through unchanged, since this class tracks no observable fields
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.rvDynamicFilterTile = rvDynamicFilterTile;
  }

  @NonNull
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPersistentFilterBinding>inflateInternal(inflater, R.layout.layout_persistent_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the caller must attach the returned
    // root.
    return ViewDataBinding.<LayoutPersistentFilterBinding>inflateInternal(inflater, R.layout.layout_persistent_filter, null, false, component);
  }

  @NonNull
  public static LayoutPersistentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersistentFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the base result to this type.
    return (LayoutPersistentFilterBinding)bind(component, view, R.layout.layout_persistent_filter);
  }
}
