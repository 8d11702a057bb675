/*
 * Declares the typed view handles and bindable variables for the payment-method bottom sheet
 * layout, along with the static entry points that inflate or bind that layout. Callers get an
 * instance through inflate or bind, then push an OnClick listener and a
 * CheckoutFpPaymentBottomSheetUiModel through setListener and setUiModel. The concrete subclass
 * stores these in mListener and mUiModel and schedules a rebind. The getters only read those
 * protected fields, so each returns null until its matching setter has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class CheckoutFpPaymentMethodBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFPAddPaymentMethod;

  @NonNull
  public final AppCompatTextView btnFPSubcribeLater;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final AppCompatTextView tvPaymentDesc;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final View viewBsHandle;

  /**
   * Written only by the subclass setter. It is read again on every tap, so replacing the listener
   * needs no view update.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected CheckoutFpPaymentBottomSheetUiModel mUiModel;

  /**
   * Views are assigned in parameter order with no checks, so the subclass constructor must pass
   * them in exactly this order.
   */
  protected CheckoutFpPaymentMethodBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnFPAddPaymentMethod,
      AppCompatTextView btnFPSubcribeLater, AppCompatImageButton ctaClose,
      AppCompatTextView tvPaymentDesc, AppCompatTextView tvPaymentTitle, View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFPAddPaymentMethod = btnFPAddPaymentMethod;
    this.btnFPSubcribeLater = btnFPSubcribeLater;
    this.ctaClose = ctaClose;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPaymentTitle = tvPaymentTitle;
    this.viewBsHandle = viewBsHandle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable CheckoutFpPaymentBottomSheetUiModel uiModel);

  @Nullable
  public CheckoutFpPaymentBottomSheetUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static CheckoutFpPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so this path and the deprecated overload inflate the
    // same layout resource.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutFpPaymentMethodBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent and attachToParent are handed through unchanged; with attachToParent false, the
    // caller must add the returned root itself.
    return ViewDataBinding.<CheckoutFpPaymentMethodBottomSheetBinding>inflateInternal(inflater, R.layout.checkout_fp_payment_method_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static CheckoutFpPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutFpPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<CheckoutFpPaymentMethodBottomSheetBinding>inflateInternal(inflater, R.layout.checkout_fp_payment_method_bottom_sheet, null, false, component);
  }

  public static CheckoutFpPaymentMethodBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutFpPaymentMethodBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of the checkout_fp_payment_method_bottom_sheet
    // layout.
    return (CheckoutFpPaymentMethodBottomSheetBinding)bind(component, view, R.layout.checkout_fp_payment_method_bottom_sheet);
  }
}
