/*
 * Gives typed entry points for inflating or binding the empty carousel layout. Each overload
 * without a component forwards to one that passes DataBindingUtil's default component. That
 * overload then calls ViewDataBinding.inflateInternal or the base bind with this layout's id and
 * casts the result. The class declares no views or variables of its own.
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

public abstract class EmptyCarouselLayoutViewBinding extends ViewDataBinding {
  protected EmptyCarouselLayoutViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: the parent supplies layout
    // params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<EmptyCarouselLayoutViewBinding>inflateInternal(inflater, R.layout.empty_carousel_layout_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and no
    // parent supplies its layout params.
    return ViewDataBinding.<EmptyCarouselLayoutViewBinding>inflateInternal(inflater, R.layout.empty_carousel_layout_view, null, false, component);
  }

  public static EmptyCarouselLayoutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCarouselLayoutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (EmptyCarouselLayoutViewBinding)bind(component, view, R.layout.empty_carousel_layout_view);
  }
}
