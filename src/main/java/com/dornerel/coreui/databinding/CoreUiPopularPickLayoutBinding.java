/*
 * Gives typed access to the views of core_ui_popular_pick_layout, a RecyclerView and a title
 * TextView, through the data-binding runtime. Every static factory reduces to
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, and returns the
 * runtime's binding as this type. Both views are handed in by the constructor and stay fixed for
 * the binding's life.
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

public abstract class CoreUiPopularPickLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPopularPicks;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected CoreUiPopularPickLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvPopularPicks,
      android.widget.TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPopularPicks = rvPopularPicks;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CoreUiPopularPickLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiPopularPickLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller adds the view
    // later.
    return ViewDataBinding.<CoreUiPopularPickLayoutBinding>inflateInternal(inflater, R.layout.core_ui_popular_pick_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiPopularPickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiPopularPickLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached and lacks container layout params.
    return ViewDataBinding.<CoreUiPopularPickLayoutBinding>inflateInternal(inflater, R.layout.core_ui_popular_pick_layout, null, false, component);
  }

  public static CoreUiPopularPickLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiPopularPickLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreUiPopularPickLayoutBinding)bind(component, view, R.layout.core_ui_popular_pick_layout);
  }
}
