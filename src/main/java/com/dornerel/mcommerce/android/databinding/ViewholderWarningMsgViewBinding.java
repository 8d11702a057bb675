/*
 * Binds a warning-message item layout that has one referenced view, a UMAWarningMsgView, and two
 * bindable variables, a WarningMsgViewUiModel and an OnClick. Callers create the binding with
 * inflate or bind, then set the model to push text into the warning view. How each setter
 * refreshes the views is left to the subclass. Overloads without a component argument forward with
 * DataBindingUtil's default component.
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
import com.gg.uma.feature.fp.uimodel.WarningMsgViewUiModel;
import com.dornerel.coreui.customviews.UMAWarningMsgView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWarningMsgViewBinding extends ViewDataBinding {
  /**
   * Backing field for getModel; the subclass's setModel writes it before a rebind is scheduled.
   */
  @Bindable
  protected WarningMsgViewUiModel mModel;

  /**
   * Stored by setOnClick and returned by getOnClick; null until it is set.
   */
  @Bindable
  protected OnClick mOnClick;

  @NonNull
  public final UMAWarningMsgView warningView;

  protected ViewholderWarningMsgViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAWarningMsgView warningView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, so the view reference stays fixed for the binding's lifetime.
    this.warningView = warningView;
  }

  /**
   * Abstract, so the subclass decides which dirty bits to set and whether to request a rebind.
   */
  public abstract void setModel(@Nullable WarningMsgViewUiModel model);

  @Nullable
  public WarningMsgViewUiModel getModel() {
    return mModel;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ((ViewholderWarningMsgViewBinding)inflateInternal(inflater, R.layout.viewholder_warning_msg_view, null, false, component));
  }

  @NonNull
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewholderWarningMsgViewBinding)inflateInternal(inflater, R.layout.viewholder_warning_msg_view, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderWarningMsgViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWarningMsgViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must be a root inflated from this same layout resource.
    return ((ViewholderWarningMsgViewBinding)bind(component, view, R.layout.viewholder_warning_msg_view));
  }
}
