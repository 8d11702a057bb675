/*
 * Declares the typed view handles and the bindable checkout view model for the payment section
 * layout, plus static factories that inflate or attach that layout and return it as this type.
 * Every inflate and bind path passes the resource layout_checkout_payment_v2_section to
 * ViewDataBinding, and the overloads without a component fill in DataBindingUtil's default
 * component. setViewModel is abstract, and getViewModel returns whatever a subclass has stored in
 * mViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutCheckoutPaymentV2SectionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final MaterialCardView paymentCardview;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final ComposeView paymentSectionHeader;

  @NonNull
  public final LinearLayout paymentTypes;

  @Bindable
  protected CheckoutViewModel mViewModel;

  protected LayoutCheckoutPaymentV2SectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine, ImageView imageViewCard,
      MaterialCardView paymentCardview, ConstraintLayout paymentContainer,
      ComposeView paymentSectionHeader, LinearLayout paymentTypes) {
    // _localFieldCount tells the base class how many observable slots to keep for registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.imageViewCard = imageViewCard;
    this.paymentCardview = paymentCardview;
    this.paymentContainer = paymentContainer;
    this.paymentSectionHeader = paymentSectionHeader;
    this.paymentTypes = paymentTypes;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component from DataBindingUtil and keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent's layout params shape the inflated view, and attachToRoot decides whether the
    // view is also added to that parent.
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section, null, false, component);
  }

  public static LayoutCheckoutPaymentV2SectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutPaymentV2SectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This uses an already inflated view instead of inflating a new one, and casts the base result
    // to this type.
    return (LayoutCheckoutPaymentV2SectionBinding)bind(component, view, R.layout.layout_checkout_payment_v2_section);
  }
}
