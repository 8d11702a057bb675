/*
 * Gives typed access to core_ui_step_progress_item, an indicator ImageView and a steps
 * RecyclerView, through the data-binding runtime. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, and returns the
 * runtime's binding as this type. Both view references are fixed in the constructor.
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

public abstract class CoreUiStepProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView indicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stepsRecyclerView;

  protected CoreUiStepProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView indicator,
      androidx.recyclerview.widget.RecyclerView stepsRecyclerView) {
    // The base class gets the root and the count of watched observable fields before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.stepsRecyclerView = stepsRecyclerView;
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params, and attachToRoot decides whether the tree is also added to it.
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, R.layout.core_ui_step_progress_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the view comes back detached.
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, R.layout.core_ui_step_progress_item, null, false, component);
  }

  public static CoreUiStepProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiStepProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's result for this layout id.
    return (CoreUiStepProgressItemBinding)bind(component, view, R.layout.core_ui_step_progress_item);
  }
}
