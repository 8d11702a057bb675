/*
 * Declares the view references and bindable state for the add-new-card payment row, plus static
 * entry points that inflate its layout or attach to a view already inflated from it. The setters
 * are abstract, and the getters return the protected fields those setters write.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpEnabledAddNewCardBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor, from views the subclass located.
   */
  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatTextView ivAddPaymentMethodTv;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final AppCompatTextView tvFpAcceptedCardsMsg;

  @NonNull
  public final AppCompatTextView tvPaymentMethodNew;

  @Bindable
  protected FPAddNewCardDataUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  protected ViewholderFpEnabledAddNewCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icArrow, AppCompatTextView ivAddPaymentMethodTv,
      ConstraintLayout paymentLayout, AppCompatTextView tvFpAcceptedCardsMsg,
      AppCompatTextView tvPaymentMethodNew) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icArrow = icArrow;
    this.ivAddPaymentMethodTv = ivAddPaymentMethodTv;
    this.paymentLayout = paymentLayout;
    this.tvFpAcceptedCardsMsg = tvFpAcceptedCardsMsg;
    this.tvPaymentMethodNew = tvPaymentMethodNew;
  }

  public abstract void setModel(@Nullable FPAddNewCardDataUiModel model);

  @Nullable
  public FPAddNewCardDataUiModel getModel() {
    // Returns null until setModel has stored a value.
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes what is inflated; with attachToRoot false, a non-null root still
    // supplies layout params.
    return ViewDataBinding.<ViewholderFpEnabledAddNewCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_add_new_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root has no container layout params until it
    // is added to a container.
    return ViewDataBinding.<ViewholderFpEnabledAddNewCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_add_new_card, null, false, component);
  }

  public static ViewholderFpEnabledAddNewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpEnabledAddNewCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from viewholder_fp_enabled_add_new_card.
    return (ViewholderFpEnabledAddNewCardBinding)bind(component, view, R.layout.viewholder_fp_enabled_add_new_card);
  }
}
