/*
 * Provides the static methods that inflate the core_ui_pill_carousel_view layout or bind a view
 * already inflated from it. The layout exposes no view fields and no variables, so the binding
 * holds nothing beyond its root. Every overload ends in inflateInternal or bind with that layout
 * id, and the concrete subclass does the rest.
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

public abstract class CoreUiPillCarouselViewBinding extends ViewDataBinding {
  protected CoreUiPillCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CoreUiPillCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiPillCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<CoreUiPillCarouselViewBinding>inflateInternal(inflater, R.layout.core_ui_pill_carousel_view, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiPillCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiPillCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<CoreUiPillCarouselViewBinding>inflateInternal(inflater, R.layout.core_ui_pill_carousel_view, null, false, component);
  }

  public static CoreUiPillCarouselViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiPillCarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from this layout.
    return (CoreUiPillCarouselViewBinding)bind(component, view, R.layout.core_ui_pill_carousel_view);
  }
}
