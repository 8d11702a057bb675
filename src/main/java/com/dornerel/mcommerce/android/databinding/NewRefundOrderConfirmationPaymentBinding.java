/*
 * Declares the views and the bindable payment model of the refund payment-summary layout, and
 * offers the static entry points that inflate or bind that layout. Each inflate and bind overload
 * ends in inflateInternal or the base bind with the new_refund_order_confirmation_payment layout,
 * and the overloads without a component fill in DataBindingUtil's default one. The constructor
 * only stores the view references passed in by the subclass. setModel is abstract so the subclass
 * decides how a new model marks itself dirty and rebinds, while getModel returns the protected
 * field that setModel fills.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationPaymentUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class NewRefundOrderConfirmationPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ccAmountText;

  @NonNull
  public final AppCompatTextView ccHolderNameLabelText;

  @NonNull
  public final AppCompatTextView ccHolderNameValueText;

  @NonNull
  public final AppCompatTextView ccNumberText;

  @NonNull
  public final AppCompatTextView coaLabelText;

  @NonNull
  public final AppCompatTextView coaValueText;

  /**
   * In the subclass in this document, this divider is shown when either the card or the COA
   * payment is applied.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView ebtLabelText;

  @NonNull
  public final AppCompatTextView ebtValueText;

  /**
   * Each Group switches the visibility of a set of views together; in the subclass, group7,
   * group8, group9 and group10 follow the COA, card, SNAP and EBT applied flags.
   */
  @NonNull
  public final Group group10;

  @NonNull
  public final Group group7;

  @NonNull
  public final Group group8;

  @NonNull
  public final Group group9;

  @NonNull
  public final AppCompatTextView orderNumberText;

  @NonNull
  public final AppCompatTextView refundTotalAmountText;

  @NonNull
  public final AppCompatTextView snapLabelText;

  @NonNull
  public final AppCompatTextView snapValueText;

  /**
   * Protected so the subclass's setModel can assign it; it stays null until setModel is called,
   * and getModel returns null until then.
   */
  @Bindable
  protected RefundOrderConfirmationPaymentUiModel mModel;

  protected NewRefundOrderConfirmationPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ccAmountText, AppCompatTextView ccHolderNameLabelText,
      AppCompatTextView ccHolderNameValueText, AppCompatTextView ccNumberText,
      AppCompatTextView coaLabelText, AppCompatTextView coaValueText, View dividerLine,
      AppCompatTextView ebtLabelText, AppCompatTextView ebtValueText, Group group10, Group group7,
      Group group8, Group group9, AppCompatTextView orderNumberText,
      AppCompatTextView refundTotalAmountText, AppCompatTextView snapLabelText,
      AppCompatTextView snapValueText) {
    // The subclass passes 0 for _localFieldCount, and its onFieldChange always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccAmountText = ccAmountText;
    this.ccHolderNameLabelText = ccHolderNameLabelText;
    this.ccHolderNameValueText = ccHolderNameValueText;
    this.ccNumberText = ccNumberText;
    this.coaLabelText = coaLabelText;
    this.coaValueText = coaValueText;
    this.dividerLine = dividerLine;
    this.ebtLabelText = ebtLabelText;
    this.ebtValueText = ebtValueText;
    this.group10 = group10;
    this.group7 = group7;
    this.group8 = group8;
    this.group9 = group9;
    this.orderNumberText = orderNumberText;
    this.refundTotalAmountText = refundTotalAmountText;
    this.snapLabelText = snapLabelText;
    this.snapValueText = snapValueText;
  }

  public abstract void setModel(@Nullable RefundOrderConfirmationPaymentUiModel model);

  @Nullable
  public RefundOrderConfirmationPaymentUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static NewRefundOrderConfirmationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundOrderConfirmationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies the layout parameters and attachToRoot decides
    // whether the new view is added to it.
    return ViewDataBinding.<NewRefundOrderConfirmationPaymentBinding>inflateInternal(inflater, R.layout.new_refund_order_confirmation_payment, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundOrderConfirmationPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundOrderConfirmationPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<NewRefundOrderConfirmationPaymentBinding>inflateInternal(inflater, R.layout.new_refund_order_confirmation_payment, null, false, component);
  }

  @NonNull
  public static NewRefundOrderConfirmationPaymentBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundOrderConfirmationPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view should be the root of the
    // new_refund_order_confirmation_payment layout.
    return (NewRefundOrderConfirmationPaymentBinding)bind(component, view, R.layout.new_refund_order_confirmation_payment);
  }
}
