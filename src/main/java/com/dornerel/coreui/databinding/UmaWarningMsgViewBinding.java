/*
 * Gives typed access to the warning message layout: an icon, a label TextView and a container
 * view. The protected constructor stores views that a subclass has already found. The static
 * inflate and bind methods all resolve uma_warning_msg_view; the short forms supply
 * DataBindingUtil's default component and delegate to the deprecated forms.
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

public abstract class UmaWarningMsgViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivWarningIcon;

  @NonNull
  public final android.widget.TextView tvLabelText;

  /**
   * Typed as plain View, so callers get only View methods on the container without a cast.
   */
  @NonNull
  public final android.view.View warningMsgLayout;

  /**
   * The views must be passed in the order icon, label, container; the Impl passes them in this
   * order from indices 1 to 3.
   */
  protected UmaWarningMsgViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivWarningIcon,
      android.widget.TextView tvLabelText,
      android.view.View warningMsgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWarningIcon = ivWarningIcon;
    this.tvLabelText = tvLabelText;
    this.warningMsgLayout = warningMsgLayout;
  }

  @NonNull
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<UmaWarningMsgViewBinding>inflateInternal(inflater, R.layout.uma_warning_msg_view, root, attachToRoot, component);
  }

  @NonNull
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<UmaWarningMsgViewBinding>inflateInternal(inflater, R.layout.uma_warning_msg_view, null, false, component);
  }

  public static UmaWarningMsgViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaWarningMsgViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view was made from this warning layout.
    return (UmaWarningMsgViewBinding)bind(component, view, R.layout.uma_warning_msg_view);
  }
}
