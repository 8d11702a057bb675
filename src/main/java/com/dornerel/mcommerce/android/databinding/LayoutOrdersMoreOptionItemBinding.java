/*
 * Declares the typed binding for one more-options row: it exposes the row's text view and
 * container and holds a nullable model and click listener whose setters are abstract. Static
 * inflate and bind factories tie it to R.layout.layout_orders_more_option_item. The overloads
 * without a component delegate to the deprecated ones using DataBindingUtil's default component.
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

public abstract class LayoutOrdersMoreOptionItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Non-null because the constructor receives it already resolved from the mapped view slots.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView MoreOptionName;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout moreOptionOrderItem;
  /**
   * Marked bindable so its setter can notify observers; getModel returns whatever this field
   * holds.
   */
  @Bindable
  protected com.gg.uma.feature.orderdetail.model.OrderDetailsCTA mModel;
  @Bindable
  protected com.gg.uma.base.listener.OnClickAction mListener;
  protected LayoutOrdersMoreOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView MoreOptionName,
      androidx.constraintlayout.widget.ConstraintLayout moreOptionOrderItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MoreOptionName = MoreOptionName;
    this.moreOptionOrderItem = moreOptionOrderItem;
  }
  public abstract void setModel(@Nullable com.gg.uma.feature.orderdetail.model.OrderDetailsCTA Model);
  @Nullable
  public com.gg.uma.feature.orderdetail.model.OrderDetailsCTA getModel() {
    return mModel;
  }
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener);
  @Nullable
  public com.gg.uma.base.listener.OnClickAction getListener() {
    return mListener;
  }
  @NonNull
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrdersMoreOptionItemBinding>inflateInternal(inflater, R.layout.layout_orders_more_option_item, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<LayoutOrdersMoreOptionItemBinding>inflateInternal(inflater, R.layout.layout_orders_more_option_item, null, false, component);
  }
  @NonNull
  public static LayoutOrdersMoreOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutOrdersMoreOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the base result to this type.
    return (LayoutOrdersMoreOptionItemBinding)bind(component, view, R.layout.layout_orders_more_option_item);
  }
}
