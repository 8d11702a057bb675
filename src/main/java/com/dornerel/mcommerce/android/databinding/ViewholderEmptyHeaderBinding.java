/*
 * Exposes the root ConstraintLayout of the empty-header view-holder layout and one bindable
 * Boolean, hideHeader, whose setter a concrete subclass supplies. Every static inflate and bind
 * overload resolves to R.layout.viewholder_empty_header. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderEmptyHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyRootLayout;

  /**
   * Stays null until setHideHeader is called; the implementing class reads it when binding.
   */
  @Bindable
  protected Boolean mHideHeader;

  protected ViewholderEmptyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emptyRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRootLayout = emptyRootLayout;
  }

  @Nullable
  public Boolean getHideHeader() {
    return mHideHeader;
  }

  public abstract void setHideHeader(@Nullable Boolean HideHeader);

  /**
   * Inflates with no parent and no attachment, by way of the component-taking overload.
   */
  @NonNull
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderEmptyHeaderBinding>inflateInternal(inflater, R.layout.viewholder_empty_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderEmptyHeaderBinding>inflateInternal(inflater, R.layout.viewholder_empty_header, null, false, component);
  }

  public static ViewholderEmptyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEmptyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderEmptyHeaderBinding)bind(component, view, R.layout.viewholder_empty_header);
  }
}
