/*
 * Provides static entry points that create or attach the binding for the
 * viewholder_ailse_adapter_undefined layout, which declares no views or variables beyond its root.
 * The inflate overloads build that layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated.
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

public abstract class ViewholderAilseAdapterUndefinedBinding extends ViewDataBinding {

  protected ViewholderAilseAdapterUndefinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; when attachToRoot is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAilseAdapterUndefinedBinding>inflateInternal(inflater, R.layout.viewholder_ailse_adapter_undefined, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and its layout
    // parameters from the layout root are not applied.
    return ViewDataBinding.<ViewholderAilseAdapterUndefinedBinding>inflateInternal(inflater, R.layout.viewholder_ailse_adapter_undefined, null, false, component);
  }

  public static ViewholderAilseAdapterUndefinedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAilseAdapterUndefinedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout; the binding returned for it is cast to
    // this type.
    return (ViewholderAilseAdapterUndefinedBinding)bind(component, view, R.layout.viewholder_ailse_adapter_undefined);
  }
}
