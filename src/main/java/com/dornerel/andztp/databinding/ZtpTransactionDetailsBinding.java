/*
 * Exposes typed references to the views of the ztp_transaction_details layout, plus a
 * ReceiptDetailsViewModel variable. The views cover item total, tax, club savings, total, reward
 * and payment sections, a tender RecyclerView and several divider texts. Instances come from
 * inflating that layout or binding an existing view. The overloads without a component forward to
 * the ones with DataBindingUtil's default component, which call ViewDataBinding with
 * R.layout.ztp_transaction_details. The view model is read through getViewModel, while storing a
 * new one and refreshing the views is left to the subclass's setViewModel; mViewModel is null
 * until a subclass assigns it.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel;

public abstract class ZtpTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytDivider2;

  @NonNull
  public final RelativeLayout lytTenderDetails;

  @NonNull
  public final LinearLayout lytTotalDetails;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvTenders;

  @NonNull
  public final TextView txtClubSavings;

  @NonNull
  public final TextView txtClubSavingsVal;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtDivider1;

  @NonNull
  public final TextView txtDivider3;

  @NonNull
  public final TextView txtDivider4;

  @NonNull
  public final TextView txtDivider5;

  @NonNull
  public final TextView txtGeneralSupport;

  @NonNull
  public final TextView txtHeaderTransactionDetails;

  @NonNull
  public final TextView txtItemTotal;

  @NonNull
  public final TextView txtItemTotalVal;

  @NonNull
  public final TextView txtPaymentDetails;

  @NonNull
  public final TextView txtPaymentSupport;

  @NonNull
  public final TextView txtRewardHeading;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTaxVal;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalVal;

  @Bindable
  protected ReceiptDetailsViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. A subclass must pass
   * them in exactly this order, because many share the TextView type and a swapped argument would
   * still compile but fill the wrong field.
   */
  protected ZtpTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytDivider2, RelativeLayout lytTenderDetails, LinearLayout lytTotalDetails,
      RecyclerView rvTenders, TextView txtClubSavings, TextView txtClubSavingsVal,
      TextView txtDivider, TextView txtDivider1, TextView txtDivider3, TextView txtDivider4,
      TextView txtDivider5, TextView txtGeneralSupport, TextView txtHeaderTransactionDetails,
      TextView txtItemTotal, TextView txtItemTotalVal, TextView txtPaymentDetails,
      TextView txtPaymentSupport, TextView txtRewardHeading, TextView txtTax, TextView txtTaxVal,
      TextView txtTotal, TextView txtTotalVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytDivider2 = lytDivider2;
    this.lytTenderDetails = lytTenderDetails;
    this.lytTotalDetails = lytTotalDetails;
    this.rvTenders = rvTenders;
    this.txtClubSavings = txtClubSavings;
    this.txtClubSavingsVal = txtClubSavingsVal;
    this.txtDivider = txtDivider;
    this.txtDivider1 = txtDivider1;
    this.txtDivider3 = txtDivider3;
    this.txtDivider4 = txtDivider4;
    this.txtDivider5 = txtDivider5;
    this.txtGeneralSupport = txtGeneralSupport;
    this.txtHeaderTransactionDetails = txtHeaderTransactionDetails;
    this.txtItemTotal = txtItemTotal;
    this.txtItemTotalVal = txtItemTotalVal;
    this.txtPaymentDetails = txtPaymentDetails;
    this.txtPaymentSupport = txtPaymentSupport;
    this.txtRewardHeading = txtRewardHeading;
    this.txtTax = txtTax;
    this.txtTaxVal = txtTaxVal;
    this.txtTotal = txtTotal;
    this.txtTotalVal = txtTotalVal;
  }

  @NonNull
  public static ZtpTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ZtpTransactionDetailsBinding>inflateInternal(inflater, R.layout.ztp_transaction_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ZtpTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and false, the inflated view is left without a parent, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ZtpTransactionDetailsBinding>inflateInternal(inflater, R.layout.ztp_transaction_details, null, false, bindingComponent);
  }

  public static ZtpTransactionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets DataBindingUtil pick the concrete binding for view; the result is cast to
    // this abstract type.
    return (ZtpTransactionDetailsBinding)bind(bindingComponent, view, R.layout.ztp_transaction_details);
  }

  @Nullable
  public ReceiptDetailsViewModel getViewModel() {
    // Returns the last stored model, possibly null; reading it neither runs pending bindings nor
    // checks that they ran.
    return mViewModel;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and which views it
   * refreshes; null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);
}
