/*
 * Abstract binding for payment_confirm_cvv_layout that holds @NonNull references to the CVV input
 * field, the info icon, the label text and its group, and the current-payment texts, including a
 * ButtonAnnouncingTextView. It carries two bindable variables, a PaymentConfirmCVVFragment and a
 * PaymentConfirmCVVViewModel. Their setters are left to the concrete subclass, while the getters
 * just return the stored fields. Static inflate methods create the view tree from
 * R.layout.payment_confirm_cvv_layout, and bind wraps an existing view; overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment;
import com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public abstract class PaymentConfirmCvvLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText confirmCvvEt;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final TextView tvConfirmCvvLabel;

  @NonNull
  public final ConstraintLayout tvConfirmCvvLabelGroup;

  @NonNull
  public final TextView tvCurrentCard;

  @NonNull
  public final ButtonAnnouncingTextView tvCurrentChange;

  @NonNull
  public final TextView tvCurrentEnding;

  @NonNull
  public final TextView tvCurrentPayment;

  /**
   * Fragment that receives the click and editor-action callbacks in the concrete binding; null
   * until setFragment assigns it.
   */
  @Bindable
  protected PaymentConfirmCVVFragment mFragment;

  /**
   * Model whose CVV value, error state and card text are bound into the views; null until
   * setViewModel assigns it.
   */
  @Bindable
  protected PaymentConfirmCVVViewModel mViewModel;

  /**
   * Views arrive already located by the subclass, in the order declared here; _localFieldCount is
   * the number of observable slots the base class tracks.
   */
  protected PaymentConfirmCvvLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditText confirmCvvEt, ImageView imgInfoIcon,
      TextView tvConfirmCvvLabel, ConstraintLayout tvConfirmCvvLabelGroup, TextView tvCurrentCard,
      ButtonAnnouncingTextView tvCurrentChange, TextView tvCurrentEnding,
      TextView tvCurrentPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCvvEt = confirmCvvEt;
    this.imgInfoIcon = imgInfoIcon;
    this.tvConfirmCvvLabel = tvConfirmCvvLabel;
    this.tvConfirmCvvLabelGroup = tvConfirmCvvLabelGroup;
    this.tvCurrentCard = tvCurrentCard;
    this.tvCurrentChange = tvCurrentChange;
    this.tvCurrentEnding = tvCurrentEnding;
    this.tvCurrentPayment = tvCurrentPayment;
  }

  public abstract void setFragment(@Nullable PaymentConfirmCVVFragment fragment);

  @Nullable
  public PaymentConfirmCVVFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable PaymentConfirmCVVViewModel viewModel);

  @Nullable
  public PaymentConfirmCVVViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root may be null, and the layout is attached to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that accepts a caller-supplied binding component instead of the default
    // one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.payment_confirm_cvv_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.payment_confirm_cvv_layout, null, false, component);
  }

  public static PaymentConfirmCvvLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentConfirmCvvLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a payment_confirm_cvv_layout hierarchy.
    return (PaymentConfirmCvvLayoutBinding)bind(component, view, R.layout.payment_confirm_cvv_layout);
  }
}
