/*
 * Exposes the sixteen id'd views of the CVV update layout as public final fields, with static
 * entry points that either inflate wallet_update_credit_card_cvv_fragment or bind a view already
 * inflated from it. Each entry point ends in ViewDataBinding's inflateInternal or bind with that
 * layout id, so the returned object is what data binding builds for that layout. There is no
 * variable setter here, and the concrete binding's setVariable always returns false, so these
 * views are all the binding carries.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;

public abstract class WalletUpdateCreditCardCvvFragmentBinding extends ViewDataBinding {
  /**
   * This is a TextView here, while the update card binding types its btnClose as an ImageButton.
   */
  @NonNull
  public final android.widget.TextView btnClose;

  @NonNull
  public final android.widget.TextView btnConfirmCVV;

  @NonNull
  public final android.widget.TextView closeBtn;

  /**
   * Typed as a plain View, like errorLayout, frameKeyboard, keyboard, mainLayout, next, previous
   * and remCard, so callers must cast to reach subtype methods.
   */
  @NonNull
  public final android.view.View done;

  @NonNull
  public final android.view.View errorLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etBillingZipCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etCvvUpdate;

  @NonNull
  public final android.view.View frameKeyboard;

  @NonNull
  public final android.view.View keyboard;

  @NonNull
  public final android.view.View mainLayout;

  @NonNull
  public final android.view.View next;

  @NonNull
  public final android.view.View previous;

  @NonNull
  public final android.view.View remCard;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView tvCvvError;

  @NonNull
  public final android.widget.TextView tvZipCodeError;

  protected WalletUpdateCreditCardCvvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnClose,
      android.widget.TextView btnConfirmCVV,
      android.widget.TextView closeBtn,
      android.view.View done,
      android.view.View errorLayout,
      com.google.android.material.textfield.TextInputEditText etBillingZipCode,
      com.google.android.material.textfield.TextInputEditText etCvvUpdate,
      android.view.View frameKeyboard,
      android.view.View keyboard,
      android.view.View mainLayout,
      android.view.View next,
      android.view.View previous,
      android.view.View remCard,
      android.widget.TextView textView,
      android.widget.TextView tvCvvError,
      android.widget.TextView tvZipCodeError) {
    // _localFieldCount sizes the parent's table of observed fields, and the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirmCVV = btnConfirmCVV;
    this.closeBtn = closeBtn;
    this.done = done;
    this.errorLayout = errorLayout;
    this.etBillingZipCode = etBillingZipCode;
    this.etCvvUpdate = etCvvUpdate;
    this.frameKeyboard = frameKeyboard;
    this.keyboard = keyboard;
    this.mainLayout = mainLayout;
    this.next = next;
    this.previous = previous;
    this.remCard = remCard;
    this.textView = textView;
    this.tvCvvError = tvCvvError;
    this.tvZipCodeError = tvZipCodeError;
  }

  @NonNull
  public static WalletUpdateCreditCardCvvFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true the new tree is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static WalletUpdateCreditCardCvvFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both attaching inflate overloads end here with this layout id.
    return ViewDataBinding.<WalletUpdateCreditCardCvvFragmentBinding>inflateInternal(inflater, R.layout.wallet_update_credit_card_cvv_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletUpdateCreditCardCvvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the XML root are not resolved and the tree is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletUpdateCreditCardCvvFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WalletUpdateCreditCardCvvFragmentBinding>inflateInternal(inflater, R.layout.wallet_update_credit_card_cvv_fragment, null, false, component);
  }

  public static WalletUpdateCreditCardCvvFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletUpdateCreditCardCvvFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from wallet_update_credit_card_cvv_fragment, and the cast assumes the
    // binding built for it is of this type.
    return (WalletUpdateCreditCardCvvFragmentBinding)bind(component, view, R.layout.wallet_update_credit_card_cvv_fragment);
  }
}
