/*
 * Holds the view fields and the model slot for the item-details payment section layout, and offers
 * static factories that inflate or bind that layout. The constructor receives twelve text views
 * already resolved by a subclass, six title views each paired with a value view, and stores them
 * in public final fields. setModel is abstract, and getModel returns whatever mModel holds, which
 * is null until it is assigned. Every factory ends in ViewDataBinding's inflateInternal or bind
 * for R.layout.layout_item_details_payment_details_section.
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

import com.gg.uma.feature.itemdetails.model.PaymentMethodDetailsModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract, so a concrete binding must supply setModel and the work of updating the views.
 */
public abstract class LayoutItemDetailsPaymentDetailsSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textViewPaymentAmountTitle;

  @NonNull
  public final AppCompatTextView textViewPaymentAmountTitleValue;

  @NonNull
  public final AppCompatTextView textViewPaymentAuthDateTitle;

  @NonNull
  public final AppCompatTextView textViewPaymentAuthDateTitleValue;

  @NonNull
  public final AppCompatTextView textViewPaymentAuthTimeTitle;

  @NonNull
  public final AppCompatTextView textViewPaymentAuthTimeTitleValue;

  @NonNull
  public final AppCompatTextView textViewPaymentBalanceTitle;

  @NonNull
  public final AppCompatTextView textViewPaymentBalanceTitleValue;

  @NonNull
  public final AppCompatTextView textViewPaymentCardNumberTitle;

  @NonNull
  public final AppCompatTextView textViewPaymentCardNumberTitleValue;

  @NonNull
  public final AppCompatTextView textViewPaymentTypeTitle;

  @NonNull
  public final AppCompatTextView textViewPaymentTypeTitleValue;

  @Bindable
  protected PaymentMethodDetailsModel mModel;

  protected LayoutItemDetailsPaymentDetailsSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textViewPaymentAmountTitle,
      AppCompatTextView textViewPaymentAmountTitleValue,
      AppCompatTextView textViewPaymentAuthDateTitle,
      AppCompatTextView textViewPaymentAuthDateTitleValue,
      AppCompatTextView textViewPaymentAuthTimeTitle,
      AppCompatTextView textViewPaymentAuthTimeTitleValue,
      AppCompatTextView textViewPaymentBalanceTitle,
      AppCompatTextView textViewPaymentBalanceTitleValue,
      AppCompatTextView textViewPaymentCardNumberTitle,
      AppCompatTextView textViewPaymentCardNumberTitleValue,
      AppCompatTextView textViewPaymentTypeTitle, AppCompatTextView textViewPaymentTypeTitleValue) {
    // _localFieldCount sets the size of the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewPaymentAmountTitle = textViewPaymentAmountTitle;
    this.textViewPaymentAmountTitleValue = textViewPaymentAmountTitleValue;
    this.textViewPaymentAuthDateTitle = textViewPaymentAuthDateTitle;
    this.textViewPaymentAuthDateTitleValue = textViewPaymentAuthDateTitleValue;
    this.textViewPaymentAuthTimeTitle = textViewPaymentAuthTimeTitle;
    this.textViewPaymentAuthTimeTitleValue = textViewPaymentAuthTimeTitleValue;
    this.textViewPaymentBalanceTitle = textViewPaymentBalanceTitle;
    this.textViewPaymentBalanceTitleValue = textViewPaymentBalanceTitleValue;
    this.textViewPaymentCardNumberTitle = textViewPaymentCardNumberTitle;
    this.textViewPaymentCardNumberTitleValue = textViewPaymentCardNumberTitleValue;
    this.textViewPaymentTypeTitle = textViewPaymentTypeTitle;
    this.textViewPaymentTypeTitleValue = textViewPaymentTypeTitleValue;
  }

  @Nullable
  public PaymentMethodDetailsModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable PaymentMethodDetailsModel model);

  @NonNull
  public static LayoutItemDetailsPaymentDetailsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a component set through DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDetailsPaymentDetailsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Even when attachToRoot is false, root supplies the layout params for the inflated root view;
    // when it is true, the view is also added to root.
    return ViewDataBinding.<LayoutItemDetailsPaymentDetailsSectionBinding>inflateInternal(inflater, R.layout.layout_item_details_payment_details_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDetailsPaymentDetailsSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDetailsPaymentDetailsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout attributes from the XML take effect only
    // once it is added to a parent.
    return ViewDataBinding.<LayoutItemDetailsPaymentDetailsSectionBinding>inflateInternal(inflater, R.layout.layout_item_details_payment_details_section, null, false, component);
  }

  @NonNull
  public static LayoutItemDetailsPaymentDetailsSectionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDetailsPaymentDetailsSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this type.
    return (LayoutItemDetailsPaymentDetailsSectionBinding)bind(component, view, R.layout.layout_item_details_payment_details_section);
  }
}
