/*
 * Holds typed references to the offer card's root ConstraintLayout, its icon and its text view,
 * and declares three bindable inputs: an offer model, the item position and a click listener. The
 * inflate and bind overloads create an instance for viewholder_fp_un_subscriber_offer_card. Those
 * without a component argument supply DataBindingUtil.getDefaultComponent(), and the others
 * delegate to ViewDataBinding. Every setter is abstract, so the subclass decides what storing a
 * value does, while the getters only return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPUnSubscriberOfferUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpUnSubscriberOfferCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOfferIcon;

  @NonNull
  public final ConstraintLayout lytOfferCard;

  @NonNull
  public final TextView txtOffer;

  @Bindable
  protected FPUnSubscriberOfferUiModel mModel;

  /**
   * Boxed so that an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The class itself only stores this listener and returns it from getListener.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Views arrive in the order icon, root, text; the subclass decides which mapped slot feeds each
   * argument.
   */
  protected ViewholderFpUnSubscriberOfferCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOfferIcon, ConstraintLayout lytOfferCard,
      TextView txtOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOfferIcon = ivOfferIcon;
    this.lytOfferCard = lytOfferCard;
    this.txtOffer = txtOffer;
  }

  public abstract void setModel(@Nullable FPUnSubscriberOfferUiModel model);

  @Nullable
  public FPUnSubscriberOfferUiModel getModel() {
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
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the root gets no parent layout params and must
    // be added to a container by the caller.
    return (ViewholderFpUnSubscriberOfferCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_fp_un_subscriber_offer_card, null, false, component);
  }

  @NonNull
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the root is also added to parent; the returned binding is the same
    // in either case.
    return (ViewholderFpUnSubscriberOfferCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_fp_un_subscriber_offer_card, parent, attachToParent, component);
  }

  public static ViewholderFpUnSubscriberOfferCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpUnSubscriberOfferCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so view should come from
    // viewholder_fp_un_subscriber_offer_card for the cast to hold.
    return (ViewholderFpUnSubscriberOfferCardBinding)bind(component, view, R.layout.viewholder_fp_un_subscriber_offer_card);
  }
}
