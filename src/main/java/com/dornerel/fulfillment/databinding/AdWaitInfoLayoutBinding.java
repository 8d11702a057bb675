/*
 * Base binding type for the ad wait info layout. It holds the showShimmer variable and offers
 * inflate and bind entry points. Each overload passes either the default binding component or the
 * given one down to one shared inflate or bind call, and the subclass decides what setting the
 * variable does.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class AdWaitInfoLayoutBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setter; getShowShimmer returns it as is, null until set.
   */
  @Bindable
  protected Boolean mShowShimmer;

  protected AdWaitInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  @NonNull
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdWaitInfoLayoutBinding>inflateInternal(inflater, R.layout.ad_wait_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stays detached and the caller adds
    // it to a parent.
    return ViewDataBinding.<AdWaitInfoLayoutBinding>inflateInternal(inflater, R.layout.ad_wait_info_layout, null, false, component);
  }

  public static AdWaitInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdWaitInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from ad_wait_info_layout and casts the result to this type.
    return (AdWaitInfoLayoutBinding)bind(component, view, R.layout.ad_wait_info_layout);
  }
}
