/*
 * Base binding type for the alternate picker toolbar layout. It exposes the back and dugBack views
 * and holds the onClick listener variable. Its inflate and bind entry points pass the default or a
 * given binding component down to one shared inflate or bind call, and the subclass applies the
 * listener to the views.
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

public abstract class AltPickerToolbarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's bound-view slots; final and non-null.
   */
  @NonNull
  public final android.view.View back;

  @NonNull
  public final android.view.View dugBack;

  /**
   * Written by the subclass's setOnClick; getOnClick returns it, and it is null until set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  protected AltPickerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View back,
      android.view.View dugBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.dugBack = dugBack;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static AltPickerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static AltPickerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AltPickerToolbarBinding>inflateInternal(inflater, R.layout.alt_picker_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static AltPickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AltPickerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a parent itself.
    return ViewDataBinding.<AltPickerToolbarBinding>inflateInternal(inflater, R.layout.alt_picker_toolbar, null, false, component);
  }

  public static AltPickerToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AltPickerToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from alt_picker_toolbar and casts the result to this type.
    return (AltPickerToolbarBinding)bind(component, view, R.layout.alt_picker_toolbar);
  }
}
