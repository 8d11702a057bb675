/*
 * Declares the view references and bindable state for the selected-card payment row, plus static
 * entry points that inflate viewholder_fp_enabled_selected_card or attach to a view already
 * inflated from it. The setters are abstract; the getters return the protected model, position and
 * listener fields that a subclass writes.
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
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel;
import com.dornerel.coreui.customviews.UmaCardTextView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpEnabledSelectedCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayoutNew;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final UmaCardTextView ivCardDigits;

  @NonNull
  public final AppCompatTextView ivCardErrorStatus;

  @NonNull
  public final AppCompatImageView ivCardImageNew;

  @NonNull
  public final AppCompatTextView tvFpAcceptedCardsMsg;

  @NonNull
  public final AppCompatTextView tvPaymentMethodNew;

  @Bindable
  protected FPSelectedCardUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  protected ViewholderFpEnabledSelectedCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLayoutNew, AppCompatImageView icArrow,
      UmaCardTextView ivCardDigits, AppCompatTextView ivCardErrorStatus,
      AppCompatImageView ivCardImageNew, AppCompatTextView tvFpAcceptedCardsMsg,
      AppCompatTextView tvPaymentMethodNew) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayoutNew = clLayoutNew;
    this.icArrow = icArrow;
    this.ivCardDigits = ivCardDigits;
    this.ivCardErrorStatus = ivCardErrorStatus;
    this.ivCardImageNew = ivCardImageNew;
    this.tvFpAcceptedCardsMsg = tvFpAcceptedCardsMsg;
    this.tvPaymentMethodNew = tvPaymentMethodNew;
  }

  public abstract void setModel(@Nullable FPSelectedCardUiModel model);

  @Nullable
  public FPSelectedCardUiModel getModel() {
    // Returns null until setModel has stored a value.
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Returns null until setPosition has stored a value.
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params for the inflated view.
    return ViewDataBinding.<ViewholderFpEnabledSelectedCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_selected_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no container layout params until it is added to a
    // container.
    return ViewDataBinding.<ViewholderFpEnabledSelectedCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_selected_card, null, false, component);
  }

  public static ViewholderFpEnabledSelectedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpEnabledSelectedCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the component is passed through
    // unchanged.
    return (ViewholderFpEnabledSelectedCardBinding)bind(component, view, R.layout.viewholder_fp_enabled_selected_card);
  }
}
