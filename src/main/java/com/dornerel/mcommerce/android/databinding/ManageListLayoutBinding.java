/*
 * Binds the manage_list_layout layout and exposes its single delete-all text view with no bindable
 * values, so it holds no state beyond that reference. All the static inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.manage_list_layout.
 * The non-deprecated ones fill in DataBindingUtil's default component and delegate to their
 * deprecated counterparts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ManageListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDeleteAll;

  /**
   * Keeps the view reference handed in by a subclass that has already found and cast the view.
   */
  protected ManageListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAll = btnDeleteAll;
  }

  /**
   * Passes attachToRoot through unchanged, so false returns the binding without adding its root to
   * root.
   */
  @NonNull
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageListLayoutBinding>inflateInternal(inflater, R.layout.manage_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageListLayoutBinding>inflateInternal(inflater, R.layout.manage_list_layout, null, false, component);
  }

  /**
   * Attaches to a view that must already be the root of a manage_list_layout; the cast in the
   * overload below fails for any other binding type.
   */
  @NonNull
  public static ManageListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ManageListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageListLayoutBinding)bind(component, view, R.layout.manage_list_layout);
  }
}
