/*
 * Declares the binding for a small layout made of a container and one text view, none of which is
 * exposed as a field. A click listener, a cancel-item model and a list position are held as
 * bindable variables. The getters return the stored fields, and the abstract setters are left to
 * the subclass. The static inflate and bind methods build an instance for the viewholder_cancel_fp
 * layout, and the shorter overloads pass DataBindingUtil's default component.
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
import com.gg.uma.feature.fp.uimodel.CancelFPUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCancelFpBinding extends ViewDataBinding {
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected CancelFPUiModel mModel;

  /**
   * A boxed Integer, so it is null until setPosition is called.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * No view fields are taken here; the subclass keeps the layout's views privately.
   */
  protected ViewholderCancelFpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setModel(@Nullable CancelFPUiModel Model);

  /**
   * The subclass only reads the position when a click happens, not while binding views.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public CancelFPUiModel getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads all reach inflateInternal or bind with DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCancelFpBinding>inflateInternal(inflater, R.layout.viewholder_cancel_fp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderCancelFpBinding>inflateInternal(inflater, R.layout.viewholder_cancel_fp, null, false, component);
  }

  @NonNull
  public static ViewholderCancelFpBinding bind(@NonNull View view) {
    // The view must be the root of this layout for bind to match the layout resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCancelFpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCancelFpBinding)bind(component, view, R.layout.viewholder_cancel_fp);
  }
}
