/*
 * Base type for bindings of item_cancel_subscription_reason that carries two bindable values: a
 * ReasonItem model and a checked state. Subclasses implement the setters, and the getters return
 * the protected fields. The getters therefore give the last value set, or null and false before
 * any set. The static inflate and bind overloads fall back to the default DataBindingComponent and
 * cast what ViewDataBinding returns for this layout.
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

public abstract class ItemCancelSubscriptionReasonBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.mcommerce.android.model.ReasonItem mModel;

  @Bindable
  protected boolean mIsChecked;

  protected ItemCancelSubscriptionReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to mark the model as changed so the reason text is rebound.
   */
  public abstract void setModel(@Nullable com.dornerel.mcommerce.android.model.ReasonItem model);

  @Nullable
  public com.dornerel.mcommerce.android.model.ReasonItem getModel() {
    return mModel;
  }

  /**
   * Takes a primitive, so the stored state is never null even though setVariable receives it as an
   * Object.
   */
  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCancelSubscriptionReasonBinding>inflateInternal(inflater, R.layout.item_cancel_subscription_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<ItemCancelSubscriptionReasonBinding>inflateInternal(inflater, R.layout.item_cancel_subscription_reason, null, false, component);
  }

  public static ItemCancelSubscriptionReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCancelSubscriptionReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_cancel_subscription_reason for the cast to this type to hold.
    return (ItemCancelSubscriptionReasonBinding)bind(component, view, R.layout.item_cancel_subscription_reason);
  }
}
