/*
 * Exposes the single RecyclerView of core_ui_popular_pick_row through the data-binding runtime.
 * The inflate and bind overloads funnel into ViewDataBinding.inflateInternal or bind, always with
 * this layout's resource id, and return the runtime's binding as this type. The RecyclerView
 * reference is fixed in the constructor.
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

public abstract class CoreUiPopularPickRowBinding extends ViewDataBinding {
  /**
   * Non-null once the binding is built, and final, so it keeps pointing at the view found when the
   * binding was made.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPopularPickBtnRow;

  protected CoreUiPopularPickRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvPopularPickBtnRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPopularPickBtnRow = rvPopularPickBtnRow;
  }

  @NonNull
  public static CoreUiPopularPickRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiPopularPickRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as getting its layout
    // params from it.
    return ViewDataBinding.<CoreUiPopularPickRowBinding>inflateInternal(inflater, R.layout.core_ui_popular_pick_row, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiPopularPickRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiPopularPickRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation, so the view is returned unattached.
    return ViewDataBinding.<CoreUiPopularPickRowBinding>inflateInternal(inflater, R.layout.core_ui_popular_pick_row, null, false, component);
  }

  public static CoreUiPopularPickRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiPopularPickRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view by this layout's id and narrows the result with a cast.
    return (CoreUiPopularPickRowBinding)bind(component, view, R.layout.core_ui_popular_pick_row);
  }
}
