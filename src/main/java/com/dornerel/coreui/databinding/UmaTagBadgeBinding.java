/*
 * Gives typed access to the tag badge layout, whose single TextView is held in umaTagBadgeText.
 * The static inflate and bind methods all resolve the uma_tag_badge layout. The short forms fill
 * in DataBindingUtil's default component and delegate, and a subclass builds the instance with the
 * view it found.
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

public abstract class UmaTagBadgeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView umaTagBadgeText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * UmaTagBadgeBindingImpl passes 0.
   */
  protected UmaTagBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView umaTagBadgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.umaTagBadgeText = umaTagBadgeText;
  }

  @NonNull
  public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the badge is returned
    // unattached.
    return ViewDataBinding.<UmaTagBadgeBinding>inflateInternal(inflater, R.layout.uma_tag_badge, root, attachToRoot, component);
  }

  @NonNull
  public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the badge's root gets no layout parameters from a container.
    return ViewDataBinding.<UmaTagBadgeBinding>inflateInternal(inflater, R.layout.uma_tag_badge, null, false, component);
  }

  public static UmaTagBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaTagBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view was made from uma_tag_badge.
    return (UmaTagBadgeBinding)bind(component, view, R.layout.uma_tag_badge);
  }
}
