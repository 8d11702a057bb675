/*
 * Abstract binding for the wallet_add_credit_card_fragment layout. It holds a public final
 * reference to each bound view and a bindable AddCreditCardViewModel, whose setter a concrete
 * subclass must supply. The static inflate and bind methods pass the layout id and a binding
 * component to ViewDataBinding, then cast the result to this type. Inflating or binding first,
 * then calling setViewModel, is the order the view-model-dependent parts need. The view references
 * are assigned once in the constructor and never change afterwards.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each view field is final and is set from the single constructor, so a binding always points to
 * the views of the layout it was made from.
 */
public abstract class WalletAddCreditCardFragmentBinding extends ViewDataBinding {
  public final ImageButton bckBtn;

  public final ConstraintLayout bottomDrawerDirectSpend;

  public final TextView btnAddCard;

  public final TextView btnCancel;

  public final ImageButton btnCloseBottomDrawer;

  public final TextView btnContinueDirectSpend;

  public final TextView cancel;

  public final TextInputEditText cardCvv;

  public final TextInputLayout cardCvvNameParent;

  public final TextInputEditText cardExp;

  public final TextInputLayout cardExpParent;

  public final TextInputEditText cardHolderName;

  public final TextInputLayout cardHolderNameParent;

  public final TextInputLayout cardHolderNumParent;

  public final TextInputEditText cardNum;

  public final TextInputEditText cardZip;

  public final TextInputLayout cardZipNameParent;

  public final TextView ccCvvError;

  public final TextView ccDateError;

  public final TextView ccNameError;

  public final TextView ccNumberError;

  public final TextView ccZipCodeError;

  public final TextView done;

  public final LinearLayout errorLayout;

  public final LinearLayout expCvvLayout;

  public final RelativeLayout frameKeyboard;

  public final ImageView ivHandle;

  /**
   * keyboard is typed as a plain View, so code using it gets no narrower widget type.
   */
  public final View keyboard;

  public final LinearLayout llOverlay;

  public final LinearLayout mainLayout;

  public final ImageView next;

  public final ImageView previous;

  public final TextView remove;

  public final RelativeLayout removeButton;

  public final RelativeLayout removeLayout;

  public final TextView removeText;

  public final RelativeLayout rlOverlay;

  public final ImageButton saveSecure;

  public final TextView showErrorText;

  public final TextView tvAddCardDetails;

  public final TextView tvBenefitCardDetected;

  public final TextView tvDrawerText;

  public final TextView txtTerms;

  @Bindable
  protected AddCreditCardViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, in the same order as the
   * parameters.
   */
  protected WalletAddCreditCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bckBtn, ConstraintLayout bottomDrawerDirectSpend,
      TextView btnAddCard, TextView btnCancel, ImageButton btnCloseBottomDrawer,
      TextView btnContinueDirectSpend, TextView cancel, TextInputEditText cardCvv,
      TextInputLayout cardCvvNameParent, TextInputEditText cardExp, TextInputLayout cardExpParent,
      TextInputEditText cardHolderName, TextInputLayout cardHolderNameParent,
      TextInputLayout cardHolderNumParent, TextInputEditText cardNum, TextInputEditText cardZip,
      TextInputLayout cardZipNameParent, TextView ccCvvError, TextView ccDateError,
      TextView ccNameError, TextView ccNumberError, TextView ccZipCodeError, TextView done,
      LinearLayout errorLayout, LinearLayout expCvvLayout, RelativeLayout frameKeyboard,
      ImageView ivHandle, View keyboard, LinearLayout llOverlay, LinearLayout mainLayout,
      ImageView next, ImageView previous, TextView remove, RelativeLayout removeButton,
      RelativeLayout removeLayout, TextView removeText, RelativeLayout rlOverlay,
      ImageButton saveSecure, TextView showErrorText, TextView tvAddCardDetails,
      TextView tvBenefitCardDetected, TextView tvDrawerText, TextView txtTerms) {
    // _localFieldCount tells the base class how many observed objects this binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bckBtn = bckBtn;
    this.bottomDrawerDirectSpend = bottomDrawerDirectSpend;
    this.btnAddCard = btnAddCard;
    this.btnCancel = btnCancel;
    this.btnCloseBottomDrawer = btnCloseBottomDrawer;
    this.btnContinueDirectSpend = btnContinueDirectSpend;
    this.cancel = cancel;
    this.cardCvv = cardCvv;
    this.cardCvvNameParent = cardCvvNameParent;
    this.cardExp = cardExp;
    this.cardExpParent = cardExpParent;
    this.cardHolderName = cardHolderName;
    this.cardHolderNameParent = cardHolderNameParent;
    this.cardHolderNumParent = cardHolderNumParent;
    this.cardNum = cardNum;
    this.cardZip = cardZip;
    this.cardZipNameParent = cardZipNameParent;
    this.ccCvvError = ccCvvError;
    this.ccDateError = ccDateError;
    this.ccNameError = ccNameError;
    this.ccNumberError = ccNumberError;
    this.ccZipCodeError = ccZipCodeError;
    this.done = done;
    this.errorLayout = errorLayout;
    this.expCvvLayout = expCvvLayout;
    this.frameKeyboard = frameKeyboard;
    this.ivHandle = ivHandle;
    this.keyboard = keyboard;
    this.llOverlay = llOverlay;
    this.mainLayout = mainLayout;
    this.next = next;
    this.previous = previous;
    this.remove = remove;
    this.removeButton = removeButton;
    this.removeLayout = removeLayout;
    this.removeText = removeText;
    this.rlOverlay = rlOverlay;
    this.saveSecure = saveSecure;
    this.showErrorText = showErrorText;
    this.tvAddCardDetails = tvAddCardDetails;
    this.tvBenefitCardDetected = tvBenefitCardDetected;
    this.tvDrawerText = tvDrawerText;
    this.txtTerms = txtTerms;
  }

  /**
   * The subclass is expected to store the model in mViewModel and ask for a rebind.
   */
  public abstract void setViewModel(@Nullable AddCreditCardViewModel viewModel);

  @Nullable
  public AddCreditCardViewModel getViewModel() {
    // Returns null before any model has been set.
    return mViewModel;
  }

  @NonNull
  public static WalletAddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil; the layout is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view that is not attached to any hierarchy.
    return (WalletAddCreditCardFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_add_credit_card_fragment, null, false, component);
  }

  @NonNull
  public static WalletAddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root can still be
    // used for layout params.
    return (WalletAddCreditCardFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_add_credit_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletAddCreditCardFragmentBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAddCreditCardFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which generated binding to build for the given view.
    return (WalletAddCreditCardFragmentBinding)bind(component, view, R.layout.wallet_add_credit_card_fragment);
  }
}
