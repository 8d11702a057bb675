/*
 * Typed handle on the layout_order_status_map_section layout, whose bound view is a single
 * FrameLayout, with one nullable Boolean variable controlling that frame. All static inflate and
 * bind methods end in ViewDataBinding's internal calls with this layout's id and cast the result.
 * setIsMapVisible is abstract and implemented by LayoutOrderStatusMapSectionBindingImpl.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutOrderStatusMapSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout newOrderStatusMapLayout;

  /**
   * May be null; the implementation treats null like false and hides the frame.
   */
  @Bindable
  protected Boolean mIsMapVisible;

  protected LayoutOrderStatusMapSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout newOrderStatusMapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newOrderStatusMapLayout = newOrderStatusMapLayout;
  }

  public abstract void setIsMapVisible(@Nullable Boolean isMapVisible);

  @Nullable
  public Boolean getIsMapVisible() {
    return mIsMapVisible;
  }

  @NonNull
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root, attaching only when attachToRoot is true, and uses the supplied
    // component for binding adapters.
    return ViewDataBinding.<LayoutOrderStatusMapSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_map_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation with no attach; the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutOrderStatusMapSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_map_section, null, false, component);
  }

  public static LayoutOrderStatusMapSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusMapSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the binding returned for the layout id is cast
    // straight to this type.
    return (LayoutOrderStatusMapSectionBinding)bind(component, view, R.layout.layout_order_status_map_section);
  }
}
