/*
 * Declares the binding type for the item_wallet_cards layout. It holds final references to the
 * loyalty-card and pay-card views, plus the listener and card model as bindable fields.
 * ItemWalletCardsBindingImpl implements the two abstract setters. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding, and the overloads without a component use the
 * default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.wallet.model.WalletCardsModel;
import com.gg.uma.feature.wallet.viewholder.PayCardClickListener;
import com.dornerel.mcommerce.android.R;

public abstract class ItemWalletCardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loyaltyCard;

  @NonNull
  public final AppCompatImageView loyaltyCardBg;

  @NonNull
  public final AppCompatImageView loyaltyCardLogo;

  @NonNull
  public final AppCompatTextView loyaltyCardText;

  @NonNull
  public final AppCompatImageView loyaltyQrCode;

  @NonNull
  public final ConstraintLayout payCard;

  @NonNull
  public final AppCompatImageView payCardBg;

  @NonNull
  public final AppCompatButton payCardCta;

  @NonNull
  public final AppCompatTextView payCardInfo;

  @NonNull
  public final AppCompatTextView payCardSubInfo;

  /**
   * Written by the subclass's setListener and read when a card is clicked; it is null until set.
   */
  @Bindable
  protected PayCardClickListener mListener;

  /**
   * Written by setUiModel; the subclass reads it when it next binds.
   */
  @Bindable
  protected WalletCardsModel mUiModel;

  /**
   * The view arguments arrive in the order the subclass casts them from its mapped bindings array;
   * changing the order here requires matching changes there.
   */
  protected ItemWalletCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loyaltyCard, AppCompatImageView loyaltyCardBg,
      AppCompatImageView loyaltyCardLogo, AppCompatTextView loyaltyCardText,
      AppCompatImageView loyaltyQrCode, ConstraintLayout payCard, AppCompatImageView payCardBg,
      AppCompatButton payCardCta, AppCompatTextView payCardInfo, AppCompatTextView payCardSubInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyCard = loyaltyCard;
    this.loyaltyCardBg = loyaltyCardBg;
    this.loyaltyCardLogo = loyaltyCardLogo;
    this.loyaltyCardText = loyaltyCardText;
    this.loyaltyQrCode = loyaltyQrCode;
    this.payCard = payCard;
    this.payCardBg = payCardBg;
    this.payCardCta = payCardCta;
    this.payCardInfo = payCardInfo;
    this.payCardSubInfo = payCardSubInfo;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind instead of updating
   * the views immediately.
   */
  public abstract void setListener(@Nullable PayCardClickListener listener);

  @Nullable
  public PayCardClickListener getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable WalletCardsModel uiModel);

  @Nullable
  public WalletCardsModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments have the same meaning as in LayoutInflater.inflate;
    // inflateInternal returns the binding for the inflated layout.
    return ViewDataBinding.<ItemWalletCardsBinding>inflateInternal(inflater, R.layout.item_wallet_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the layout is inflated detached, and the
    // caller must add the root view itself.
    return ViewDataBinding.<ItemWalletCardsBinding>inflateInternal(inflater, R.layout.item_wallet_cards, null, false, component);
  }

  public static ItemWalletCardsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_wallet_cards layout, because the layout id is
    // passed along for the lookup and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletCardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalletCardsBinding)bind(component, view, R.layout.item_wallet_cards);
  }
}
