/*
 * Gives typed access to the three views with ids in the core_ui_uma_search_bar layout (an edit
 * text, an image and a text view), plus static ways to create or attach such a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores them in final fields, so they stay fixed for the
 * binding's lifetime.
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

public abstract class CoreUiUmaSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivScan;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Only a subclass calls this, after it has located the views. _localFieldCount tells the base
   * class how many observable fields it tracks for change callbacks.
   */
  protected CoreUiUmaSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.ImageView ivScan,
      android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiUmaSearchBarBinding>inflateInternal(inflater, R.layout.core_ui_uma_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiUmaSearchBarBinding>inflateInternal(inflater, R.layout.core_ui_uma_search_bar, null, false, component);
  }

  public static CoreUiUmaSearchBarBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated core_ui_uma_search_bar layout. The cast
    // in the next overload relies on the binding returned for that layout id being of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiUmaSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreUiUmaSearchBarBinding)bind(component, view, R.layout.core_ui_uma_search_bar);
  }
}
