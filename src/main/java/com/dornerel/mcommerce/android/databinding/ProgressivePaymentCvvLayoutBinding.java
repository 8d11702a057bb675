/*
 * Exposes typed references to the views of the progressive_payment_cvv_layout layout and holds the
 * ProgressivePaymentCVVViewModel they display. The views are the back and close icons, the card
 * digits text, the two CVV entry fields, the confirm button and the title. A caller first gets an
 * instance from one of the static inflate or bind methods, which go through the data binding
 * library with a binding component. It then hands a model to setViewModel, which
 * ProgressivePaymentCvvLayoutBindingImpl implements to store the model and keep the views in step
 * with it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveflow.ProgressivePaymentCVVViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.mcommerce.android.R;

public abstract class ProgressivePaymentCvvLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final TextView cardLastFourDigits;

  @NonNull
  public final TextInputEditText confirmCvvEt;

  @NonNull
  public final TextInputLayout confirmCvvLayout;

  @NonNull
  public final Button cvvButton;

  @NonNull
  public final TextView editCard;

  @NonNull
  public final UMAExtEditText etNewConfirmCvv;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final AppCompatTextView paymentTitle;

  /**
   * Null until setViewModel stores a model here; getViewModel returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected ProgressivePaymentCVVViewModel mViewModel;

  /**
   * Receives every view already located by the concrete binding and fixes it in a final field;
   * _localFieldCount tells the base class how many observable objects are watched
   * (ProgressivePaymentCvvLayoutBindingImpl passes 1, for the view model).
   */
  protected ProgressivePaymentCvvLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView bottomSheetClose, View bottomSheetHead,
      TextView cardLastFourDigits, TextInputEditText confirmCvvEt, TextInputLayout confirmCvvLayout,
      Button cvvButton, TextView editCard, UMAExtEditText etNewConfirmCvv, Guideline guideline7,
      Guideline guideline8, AppCompatTextView paymentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.cardLastFourDigits = cardLastFourDigits;
    this.confirmCvvEt = confirmCvvEt;
    this.confirmCvvLayout = confirmCvvLayout;
    this.cvvButton = cvvButton;
    this.editCard = editCard;
    this.etNewConfirmCvv = etNewConfirmCvv;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.paymentTitle = paymentTitle;
  }

  /**
   * The implementation stores the model, observes it and schedules a rebind; with null, the views
   * receive the default empty texts and a disabled button.
   */
  public abstract void setViewModel(@Nullable ProgressivePaymentCVVViewModel viewModel);

  @Nullable
  public ProgressivePaymentCVVViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProgressivePaymentCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.progressive_payment_cvv_layout and builds its binding; with attachToRoot
    // false the new root view is not added to root, which then only supplies layout parameters.
    return ViewDataBinding.<ProgressivePaymentCvvLayoutBinding>inflateInternal(inflater, R.layout.progressive_payment_cvv_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressivePaymentCvvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ProgressivePaymentCvvLayoutBinding>inflateInternal(inflater, R.layout.progressive_payment_cvv_layout, null, false, component);
  }

  @NonNull
  public static ProgressivePaymentCvvLayoutBinding bind(@NonNull View view) {
    // Delegates using the default binding component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentCvvLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view hierarchy already inflated from this layout; the cast relies on that layout id
    // resolving to this binding type.
    return (ProgressivePaymentCvvLayoutBinding)bind(component, view, R.layout.progressive_payment_cvv_layout);
  }
}
