/*
 * Abstract data-binding class for the payment CVV info layout. It holds typed references to seven
 * views and a bindable fragment reference. The concrete subclass fills these in and implements
 * setFragment. The static inflate and bind factories resolve the payment_fragment_cvv_info layout
 * through ViewDataBinding. Each overload without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage;

public abstract class PaymentFragmentCvvInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView amexInfoImageView;

  @NonNull
  public final TextView amexInfoTextview;

  @NonNull
  public final TextView amexTextView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final ImageView visaCardImageView;

  @NonNull
  public final TextView visaCardInfoTextview;

  @NonNull
  public final TextView visaCardTextView;

  /**
   * Written by the subclass's setFragment and returned by getFragment. Click callbacks read it
   * when a click happens, so it may be null until set.
   */
  @Bindable
  protected CheckoutCVVInfoLandingPage mFragment;

  /**
   * The subclass passes these views in after mapping the inflated hierarchy. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected PaymentFragmentCvvInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView amexInfoImageView, TextView amexInfoTextview, TextView amexTextView,
      ImageView crossBtn, ImageView visaCardImageView, TextView visaCardInfoTextview,
      TextView visaCardTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amexInfoImageView = amexInfoImageView;
    this.amexInfoTextview = amexInfoTextview;
    this.amexTextView = amexTextView;
    this.crossBtn = crossBtn;
    this.visaCardImageView = visaCardImageView;
    this.visaCardInfoTextview = visaCardInfoTextview;
    this.visaCardTextView = visaCardTextView;
  }

  /**
   * Implementations store the fragment, mark the binding dirty and request a rebind, so the view
   * is updated on the next frame rather than at once.
   */
  public abstract void setFragment(@Nullable CheckoutCVVInfoLandingPage fragment);

  @Nullable
  public CheckoutCVVInfoLandingPage getFragment() {
    return mFragment;
  }

  @NonNull
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning. When false, root only supplies layout
    // parameters and the returned view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal is generic over the binding type that the layout
    // id resolves to.
    return (PaymentFragmentCvvInfoBinding)ViewDataBinding.<PaymentFragmentCvvInfoBinding>inflateInternal(inflater, R.layout.payment_fragment_cvv_info, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false inflates a detached view that has no parent
    // layout parameters.
    return (PaymentFragmentCvvInfoBinding)ViewDataBinding.<PaymentFragmentCvvInfoBinding>inflateInternal(inflater, R.layout.payment_fragment_cvv_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's root view, when the binding
   * was not created during inflation.
   */
  public static PaymentFragmentCvvInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PaymentFragmentCvvInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class the view is expected to have.
    return (PaymentFragmentCvvInfoBinding)ViewDataBinding.<PaymentFragmentCvvInfoBinding>bind(component, view, R.layout.payment_fragment_cvv_info);
  }
}
