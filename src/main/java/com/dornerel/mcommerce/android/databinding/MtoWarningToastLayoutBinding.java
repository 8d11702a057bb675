/*
 * Gives typed access to the close icon of mto_warning_toast_layout and to its bindable toast
 * message, plus static factories that inflate that layout or bind an existing view. The factories
 * differ only in whether a parent, an attach choice and a binding component are supplied. All of
 * them use the same layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class MtoWarningToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCloseWarningToast;

  /**
   * Last message set; returned by getToastMessage and read by the implementation on each redraw.
   */
  @Bindable
  protected java.lang.String mToastMessage;

  /**
   * Only the close icon is a public field; the text view that shows the message is held by the
   * implementation.
   */
  protected MtoWarningToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCloseWarningToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseWarningToast = ivCloseWarningToast;
  }

  public abstract void setToastMessage(@Nullable java.lang.String toastMessage);

  @Nullable
  public java.lang.String getToastMessage() {
    return mToastMessage;
  }

  @NonNull
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MtoWarningToastLayoutBinding>inflateInternal(inflater, R.layout.mto_warning_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MtoWarningToastLayoutBinding>inflateInternal(inflater, R.layout.mto_warning_toast_layout, null, false, component);
  }

  public static MtoWarningToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtoWarningToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from mto_warning_toast_layout.
    return (MtoWarningToastLayoutBinding)bind(component, view, R.layout.mto_warning_toast_layout);
  }
}
