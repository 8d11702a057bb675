/*
 * Declares typed handles to the eight views of the payment section item layout and its bindable
 * checkout view model. Static factories inflate layout_checkout_payment_v2_section_item, or attach
 * to an existing view, and return the result as this type. The overloads without a component, and
 * bind(View), fill in DataBindingUtil's default component before handing off to ViewDataBinding.
 * setViewModel is abstract, and getViewModel returns whatever a subclass has stored in mViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutCheckoutPaymentV2SectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRefundOrChargeAlertIcon;

  @NonNull
  public final AppCompatTextView paymentAllocation;

  @NonNull
  public final AppCompatTextView paymentCardInfo;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final AppCompatTextView tvBackupPayment;

  @NonNull
  public final AppCompatTextView tvPaymentStatusAlert;

  @NonNull
  public final AppCompatTextView tvRefundOrChargeAlertMessage;

  /**
   * This stays null until a subclass's setViewModel stores a model, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  protected LayoutCheckoutPaymentV2SectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivRefundOrChargeAlertIcon,
      AppCompatTextView paymentAllocation, AppCompatTextView paymentCardInfo,
      ConstraintLayout paymentContainer, TextView rightArrow, AppCompatTextView tvBackupPayment,
      AppCompatTextView tvPaymentStatusAlert, AppCompatTextView tvRefundOrChargeAlertMessage) {
    // _localFieldCount sizes the base class's slots for observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefundOrChargeAlertIcon = ivRefundOrChargeAlertIcon;
    this.paymentAllocation = paymentAllocation;
    this.paymentCardInfo = paymentCardInfo;
    this.paymentContainer = paymentContainer;
    this.rightArrow = rightArrow;
    this.tvBackupPayment = tvBackupPayment;
    this.tvPaymentStatusAlert = tvPaymentStatusAlert;
    this.tvRefundOrChargeAlertMessage = tvRefundOrChargeAlertMessage;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent's layout params shape the inflated view, and attachToRoot decides whether the
    // view is also added to that parent.
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionItemBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionItemBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section_item, null, false, component);
  }

  public static LayoutCheckoutPaymentV2SectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutPaymentV2SectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This uses the view's existing hierarchy instead of inflating, and casts the base result to
    // this type.
    return (LayoutCheckoutPaymentV2SectionItemBinding)bind(component, view, R.layout.layout_checkout_payment_v2_section_item);
  }
}
