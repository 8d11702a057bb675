/*
 * Declares the binding for the collapsible payment method header. It exposes the expand/collapse
 * button, the card ending text and the title view. It holds the bindable listener and model that
 * the implementing class reads when binding and on click. Static inflate and bind methods create
 * an instance from the payment section layout, either by inflating new views or by wrapping views
 * that already exist.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.feature.itemdetails.model.PaymentMethodModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutItemDetailsPaymentSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imageViewExpandCollapse;

  @NonNull
  public final AppCompatTextView textViewCardEnding;

  @NonNull
  public final AppCompatTextView textViewPaymentMethodTitle;

  /**
   * This is read at click time, not at bind time, so replacing it takes effect on the next click.
   */
  @Bindable
  protected OnClickAction mListener;

  @Bindable
  protected PaymentMethodModel mModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The implementing
   * class passes 0.
   */
  protected LayoutItemDetailsPaymentSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton imageViewExpandCollapse,
      AppCompatTextView textViewCardEnding, AppCompatTextView textViewPaymentMethodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewExpandCollapse = imageViewExpandCollapse;
    this.textViewCardEnding = textViewCardEnding;
    this.textViewPaymentMethodTitle = textViewPaymentMethodTitle;
  }

  /**
   * Setters are abstract because the implementing class must also raise its dirty flag and request
   * a rebind.
   */
  public abstract void setListener(@Nullable OnClickAction Listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable PaymentMethodModel Model);

  @Nullable
  public PaymentMethodModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutItemDetailsPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDetailsPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_item_details_payment_section. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutItemDetailsPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_item_details_payment_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDetailsPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDetailsPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the returned root view has no parent and no layout params
    // from a container.
    return ViewDataBinding.<LayoutItemDetailsPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_item_details_payment_section, null, false, component);
  }

  public static LayoutItemDetailsPaymentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDetailsPaymentSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout. The cast assumes the view really
    // came from layout_item_details_payment_section.
    return (LayoutItemDetailsPaymentSectionBinding)bind(component, view, R.layout.layout_item_details_payment_section);
  }
}
