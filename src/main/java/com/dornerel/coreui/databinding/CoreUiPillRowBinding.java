/*
 * Gives typed access to the views of the core_ui_pill_row layout through the data-binding runtime.
 * Each static factory resolves to ViewDataBinding.inflateInternal or bind with this layout's
 * resource id, and returns the binding the runtime supplies as this type. The only exposed view is
 * the RecyclerView passed to the constructor, which is set once and kept for the binding's life.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiPillRowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPillBtnRow;

  protected CoreUiPillRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvPillBtnRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPillBtnRow = rvPillBtnRow;
  }

  @NonNull
  public static CoreUiPillRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiPillRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated tree is also added to
    // root.
    return ViewDataBinding.<CoreUiPillRowBinding>inflateInternal(inflater, R.layout.core_ui_pill_row, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiPillRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiPillRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the root view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<CoreUiPillRowBinding>inflateInternal(inflater, R.layout.core_ui_pill_row, null, false, component);
  }

  public static CoreUiPillRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiPillRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id, and the cast narrows its result to this type.
    return (CoreUiPillRowBinding)bind(component, view, R.layout.core_ui_pill_row);
  }
}
