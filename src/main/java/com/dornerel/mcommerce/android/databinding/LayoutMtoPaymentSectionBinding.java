/*
 * Declares five view handles and a bindable CheckoutViewModel for the layout_mto_payment_section
 * layout, together with the static inflate and bind entry points that produce bindings for it. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores the
 * views it is given. setViewModel is abstract, so a subclass decides how the view model reaches
 * the views. It must store the view model in mViewModel for getViewModel to return it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMtoPaymentSectionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final MaterialCardView paymentCardview;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final TextView textViewPayment;

  /**
   * Null until a view model is set. getViewModel returns whatever was stored last.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * The view fields are final, so the views stay fixed for the life of the binding; only the view
   * model can change.
   */
  protected LayoutMtoPaymentSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine, ImageView imageViewCard,
      MaterialCardView paymentCardview, ConstraintLayout paymentContainer,
      TextView textViewPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.imageViewCard = imageViewCard;
    this.paymentCardview = paymentCardview;
    this.paymentContainer = paymentContainer;
    this.textViewPayment = textViewPayment;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel ViewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent() and then run the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMtoPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_mto_payment_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root stays unattached for
    // the caller to add.
    return ViewDataBinding.<LayoutMtoPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_mto_payment_section, null, false, component);
  }

  @NonNull
  public static LayoutMtoPaymentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMtoPaymentSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view instead of inflating. The cast relies on that view coming from
    // R.layout.layout_mto_payment_section.
    return (LayoutMtoPaymentSectionBinding)bind(component, view, R.layout.layout_mto_payment_section);
  }
}
