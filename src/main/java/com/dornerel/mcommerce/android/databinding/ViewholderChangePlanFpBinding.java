/*
 * Declares the change-plan row binding, which exposes no view fields, only three bindable
 * variables: an OnClick listener, a ChangePlanFPUiModel and a position. The setters are abstract,
 * so storing a value and scheduling a rebind is left to the implementing subclass. The getters
 * here return each stored field as it is. The static inflate and bind methods load or wrap the
 * viewholder_change_plan_fp layout, and the overloads without a component use DataBindingUtil's
 * default one.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.ChangePlanFPUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderChangePlanFpBinding extends ViewDataBinding {
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ChangePlanFPUiModel mModel;

  /**
   * A boxed Integer, so a position that was never set reads back as null from getPosition.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Takes no view arguments, because no view in the layout is exposed by id.
   */
  protected ViewholderChangePlanFpBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable ChangePlanFPUiModel model);

  @Nullable
  public ChangePlanFPUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderChangePlanFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderChangePlanFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing an explicit component lets binding adapters come from that component instead of the
    // default.
    return ViewDataBinding.<ViewholderChangePlanFpBinding>inflateInternal(inflater, R.layout.viewholder_change_plan_fp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderChangePlanFpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderChangePlanFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderChangePlanFpBinding>inflateInternal(inflater, R.layout.viewholder_change_plan_fp, null, false, component);
  }

  public static ViewholderChangePlanFpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderChangePlanFpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of viewholder_change_plan_fp.
    return (ViewholderChangePlanFpBinding)bind(component, view, R.layout.viewholder_change_plan_fp);
  }
}
