/*
 * Declares the abstract binding for the savings item row, which holds references to the clickable
 * event layout and its two text views, plus bindable model, position and listener fields. The
 * subclass implements the setters, so callers go through this type. All inflate overloads load
 * R.layout.viewholder_savings_item through ViewDataBinding.inflateInternal, and both bind
 * overloads go through ViewDataBinding.bind with the same layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSavingsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutSavingsEvent;
  @NonNull
  public final AppCompatTextView tvSavingCount;
  @NonNull
  public final AppCompatTextView tvSavingTitle;
  @Bindable
  protected SavingsItemUiData mModel;
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected OnClick mListener;
  /**
   * The view arguments arrive already cast by the subclass from its mapBindings result, and
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ViewholderSavingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutSavingsEvent,
      AppCompatTextView tvSavingCount,
      AppCompatTextView tvSavingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSavingsEvent = layoutSavingsEvent;
    this.tvSavingCount = tvSavingCount;
    this.tvSavingTitle = tvSavingTitle;
  }
  public abstract void setModel(@Nullable SavingsItemUiData Model);
  @Nullable
  public SavingsItemUiData getModel() {
    return mModel;
  }
  public abstract void setPosition(@Nullable Integer Position);
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
  public abstract void setListener(@Nullable OnClick Listener);
  @Nullable
  public OnClick getListener() {
    return mListener;
  }
  @NonNull
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_savings_item, root, attachToRoot, component);
  }
  @NonNull
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false here, so the inflated view is returned
    // unattached.
    return ViewDataBinding.<ViewholderSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_savings_item, null, false, component);
  }
  @NonNull
  public static ViewholderSavingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewholderSavingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view's layout to be viewholder_savings_item.
    return (ViewholderSavingsItemBinding)bind(component, view, R.layout.viewholder_savings_item);
  }
}
