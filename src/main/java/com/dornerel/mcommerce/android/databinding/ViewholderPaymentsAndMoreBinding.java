/*
 * Declares the typed holder for the payments-and-more layout. It exposes sixteen views, among them
 * two ComposeView section headers, plus three bindable inputs: a contactless pay model, a payments
 * model and a click listener. The constructor receives the views already located and keeps them in
 * public final fields. The setters for the three inputs are abstract, so a subclass decides which
 * views each input refreshes. All static inflate and bind helpers resolve to
 * viewholder_payments_and_more.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.wallet.model.ContactlessPayModel;
import com.gg.uma.feature.wallet.model.PaymentsModel;
import com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPaymentsAndMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClippedDealsSeeAll;

  @NonNull
  public final AppCompatButton btnClippedRewardsSeeAlls;

  @NonNull
  public final AppCompatButton btnReceipts;

  @NonNull
  public final RelativeLayout clContactlessPay;

  @NonNull
  public final RelativeLayout clReceipts;

  @NonNull
  public final LinearLayout clRoots;

  @NonNull
  public final RelativeLayout clSavedPaymentMethod;

  @NonNull
  public final AppCompatTextView dealsCountTvs;

  @NonNull
  public final ComposeView paymentsSectionHeaderComposeView;

  @NonNull
  public final ComposeView receiptsSectionHeaderComposeView;

  @NonNull
  public final ConstraintLayout rlPayments;

  @NonNull
  public final ConstraintLayout rlReceipts;

  @NonNull
  public final AppCompatTextView tvContactlessPay;

  @NonNull
  public final AppCompatTextView tvPaymentsAndMoreHeader;

  @NonNull
  public final AppCompatTextView tvReceipts;

  @NonNull
  public final AppCompatTextView tvRecipts;

  /**
   * The three bindable fields are written only through the subclass setters; the getters return
   * them unchanged, and any of them may be null.
   */
  @Bindable
  protected ContactlessPayModel mContactlessPayModel;

  @Bindable
  protected OnGotoPaymentsAndMoreClickListener mListener;

  @Bindable
  protected PaymentsModel mPaymentsModel;

  /**
   * The views arrive in the same order as the fields, and a subclass must pass them exactly in
   * that order. Several share a type, so a swapped pair would compile but wire the wrong view.
   */
  protected ViewholderPaymentsAndMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnClippedDealsSeeAll,
      AppCompatButton btnClippedRewardsSeeAlls, AppCompatButton btnReceipts,
      RelativeLayout clContactlessPay, RelativeLayout clReceipts, LinearLayout clRoots,
      RelativeLayout clSavedPaymentMethod, AppCompatTextView dealsCountTvs,
      ComposeView paymentsSectionHeaderComposeView, ComposeView receiptsSectionHeaderComposeView,
      ConstraintLayout rlPayments, ConstraintLayout rlReceipts, AppCompatTextView tvContactlessPay,
      AppCompatTextView tvPaymentsAndMoreHeader, AppCompatTextView tvReceipts,
      AppCompatTextView tvRecipts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClippedDealsSeeAll = btnClippedDealsSeeAll;
    this.btnClippedRewardsSeeAlls = btnClippedRewardsSeeAlls;
    this.btnReceipts = btnReceipts;
    this.clContactlessPay = clContactlessPay;
    this.clReceipts = clReceipts;
    this.clRoots = clRoots;
    this.clSavedPaymentMethod = clSavedPaymentMethod;
    this.dealsCountTvs = dealsCountTvs;
    this.paymentsSectionHeaderComposeView = paymentsSectionHeaderComposeView;
    this.receiptsSectionHeaderComposeView = receiptsSectionHeaderComposeView;
    this.rlPayments = rlPayments;
    this.rlReceipts = rlReceipts;
    this.tvContactlessPay = tvContactlessPay;
    this.tvPaymentsAndMoreHeader = tvPaymentsAndMoreHeader;
    this.tvReceipts = tvReceipts;
    this.tvRecipts = tvRecipts;
  }

  /**
   * Each input pairs an abstract setter with a getter over its protected field.
   */
  public abstract void setContactlessPayModel(@Nullable ContactlessPayModel contactlessPayModel);

  @Nullable
  public ContactlessPayModel getContactlessPayModel() {
    return mContactlessPayModel;
  }

  public abstract void setListener(@Nullable OnGotoPaymentsAndMoreClickListener listener);

  @Nullable
  public OnGotoPaymentsAndMoreClickListener getListener() {
    return mListener;
  }

  public abstract void setPaymentsModel(@Nullable PaymentsModel paymentsModel);

  @Nullable
  public PaymentsModel getPaymentsModel() {
    return mPaymentsModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with the same layout id, so the result always
    // holds this layout's views.
    return ViewDataBinding.<ViewholderPaymentsAndMoreBinding>inflateInternal(inflater, R.layout.viewholder_payments_and_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ViewholderPaymentsAndMoreBinding>inflateInternal(inflater, R.layout.viewholder_payments_and_more, null, false, component);
  }

  public static ViewholderPaymentsAndMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPaymentsAndMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view and casts the result, so the view must come from
    // viewholder_payments_and_more.
    return (ViewholderPaymentsAndMoreBinding)bind(component, view, R.layout.viewholder_payments_and_more);
  }
}
