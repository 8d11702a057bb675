/*
 * Holds the clipped-deals count text view and the bindable DealItemCount model for the
 * viewholder_item_count layout, with static factories that inflate that layout or bind an existing
 * view to it. A subclass supplies setModel, and getModel returns what that setter last stored in
 * mModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.wallet.model.DealItemCount;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderItemCountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvClippedDealsCount;

  @Bindable
  protected DealItemCount mModel;

  /**
   * The subclass passes the text view it found in the layout, and the field keeps it for the
   * binding's lifetime.
   */
  protected ViewholderItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvClippedDealsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClippedDealsCount = tvClippedDealsCount;
  }

  public abstract void setModel(@Nullable DealItemCount model);

  @Nullable
  public DealItemCount getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderItemCountBinding>inflateInternal(inflater, R.layout.viewholder_item_count, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is returned unattached and gets no parent layout params.
    return ViewDataBinding.<ViewholderItemCountBinding>inflateInternal(inflater, R.layout.viewholder_item_count, null, false, component);
  }

  public static ViewholderItemCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderItemCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from viewholder_item_count.
    return (ViewholderItemCountBinding)bind(component, view, R.layout.viewholder_item_count);
  }
}
