/*
 * Declares the binding for the progressive-payment CVV info layout, a static screen with card-type
 * text and images plus back and close controls. It holds nine views and declares no variables, so
 * callers read the views directly and wire any listeners themselves. The factories that take no
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind R.layout.progressive_payment_cvv_info.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProgressivePaymentCvvInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView amexInfoImageView;

  @NonNull
  public final TextView amexInfoTextview;

  @NonNull
  public final TextView amexTextView;

  /**
   * Navigation control at the top of the layout. Its click handling is set by the caller, not by
   * this binding.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Close control for the bottom sheet. Like backButton, it gets no listener from this class.
   */
  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final AppCompatTextView cvvInfoTitle;

  @NonNull
  public final ImageView visaCardImageView;

  @NonNull
  public final TextView visaCardInfoTextview;

  @NonNull
  public final TextView visaCardTextView;

  /**
   * The subclass looks up the views before this runs, and the assignments only copy the
   * references.
   */
  protected ProgressivePaymentCvvInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView amexInfoImageView, TextView amexInfoTextview,
      TextView amexTextView, AppCompatImageView backButton, ImageView bottomSheetClose,
      AppCompatTextView cvvInfoTitle, ImageView visaCardImageView, TextView visaCardInfoTextview,
      TextView visaCardTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amexInfoImageView = amexInfoImageView;
    this.amexInfoTextview = amexInfoTextview;
    this.amexTextView = amexTextView;
    this.backButton = backButton;
    this.bottomSheetClose = bottomSheetClose;
    this.cvvInfoTitle = cvvInfoTitle;
    this.visaCardImageView = visaCardImageView;
    this.visaCardInfoTextview = visaCardInfoTextview;
    this.visaCardTextView = visaCardTextView;
  }

  /**
   * Inflates under root, attaching to it only when attachToRoot is true.
   */
  @NonNull
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressivePaymentCvvInfoBinding>inflateInternal(inflater, R.layout.progressive_payment_cvv_info, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressivePaymentCvvInfoBinding>inflateInternal(inflater, R.layout.progressive_payment_cvv_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ProgressivePaymentCvvInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressivePaymentCvvInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id matching this binding type.
    return (ProgressivePaymentCvvInfoBinding)bind(component, view, R.layout.progressive_payment_cvv_info);
  }
}
