/*
 * Declares the data-binding holder for the credit-card details screen. It keeps final references
 * to the layout's views and the current ShowCreditCardViewModel, and offers static factories that
 * either inflate the layout or bind an existing view. The factories without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand
 * R.layout.wallet_show_credit_card_details_fragment to the ViewDataBinding helpers, which build
 * the concrete binding. Storing and applying a new view model is left to the subclass through the
 * abstract setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.ShowCreditCardViewModel;

public abstract class WalletShowCreditCardDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Binding for an included layout rather than a plain view, so the views inside that bottom sheet
   * are reached through this object.
   */
  @NonNull
  public final FreshpassErrorBottomSheetLayoutBinding bottomSheetFreshPassError;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout cardDetails;

  @NonNull
  public final TextView carddetailText;

  @NonNull
  public final TextView cardnumber;

  @NonNull
  public final ImageView creditclose;

  @NonNull
  public final ImageView creditimage;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView holdername;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CoordinatorLayout lytAddPayments;

  @NonNull
  public final RelativeLayout mainOverView;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final TextView remove;

  @NonNull
  public final RelativeLayout removeButton;

  @NonNull
  public final TextView removeCard;

  @NonNull
  public final RelativeLayout removeCardLayout;

  @NonNull
  public final TextView removeDesc;

  @NonNull
  public final RelativeLayout removeLayout;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final RelativeLayout rlCardDetails;

  @NonNull
  public final TextView showErrorText;

  @NonNull
  public final LinearLayout textLayout;

  @Bindable
  protected ShowCreditCardViewModel mViewModel;

  /**
   * Takes views already located by the subclass and stores each one unchanged; _localFieldCount is
   * the number of observable slots passed on to ViewDataBinding.
   */
  protected WalletShowCreditCardDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FreshpassErrorBottomSheetLayoutBinding bottomSheetFreshPassError,
      ImageView btnCross, TextView cancel, RelativeLayout cardDetails, TextView carddetailText,
      TextView cardnumber, ImageView creditclose, ImageView creditimage, ImageView errorImage,
      LinearLayout errorLayout, TextView expireDate, TextView holdername, LinearLayout linearLayout,
      CoordinatorLayout lytAddPayments, RelativeLayout mainOverView, RelativeLayout overlay,
      TextView remove, RelativeLayout removeButton, TextView removeCard,
      RelativeLayout removeCardLayout, TextView removeDesc, RelativeLayout removeLayout,
      TextView removeText, RelativeLayout rlCardDetails, TextView showErrorText,
      LinearLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFreshPassError = bottomSheetFreshPassError;
    this.btnCross = btnCross;
    this.cancel = cancel;
    this.cardDetails = cardDetails;
    this.carddetailText = carddetailText;
    this.cardnumber = cardnumber;
    this.creditclose = creditclose;
    this.creditimage = creditimage;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.expireDate = expireDate;
    this.holdername = holdername;
    this.linearLayout = linearLayout;
    this.lytAddPayments = lytAddPayments;
    this.mainOverView = mainOverView;
    this.overlay = overlay;
    this.remove = remove;
    this.removeButton = removeButton;
    this.removeCard = removeCard;
    this.removeCardLayout = removeCardLayout;
    this.removeDesc = removeDesc;
    this.removeLayout = removeLayout;
    this.removeText = removeText;
    this.rlCardDetails = rlCardDetails;
    this.showErrorText = showErrorText;
    this.textLayout = textLayout;
  }

  @NonNull
  public static WalletShowCreditCardDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletShowCreditCardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletShowCreditCardDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and returns the binding that ViewDataBinding.inflateInternal creates for
    // it, using the given component.
    return ViewDataBinding.<WalletShowCreditCardDetailsFragmentBinding>inflateInternal(inflater, R.layout.wallet_show_credit_card_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WalletShowCreditCardDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<WalletShowCreditCardDetailsFragmentBinding>inflateInternal(inflater, R.layout.wallet_show_credit_card_details_fragment, null, false, component);
  }

  public static WalletShowCreditCardDetailsFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletShowCreditCardDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base helper, which is given the layout id so it can pick the binding
    // for this layout.
    return (WalletShowCreditCardDetailsFragmentBinding)bind(component, view, R.layout.wallet_show_credit_card_details_fragment);
  }

  @Nullable
  public ShowCreditCardViewModel getViewModel() {
    // May be null until a view model has been set.
    return mViewModel;
  }

  /**
   * Abstract, so the layout-specific subclass decides how a new view model is stored and applied
   * to the views.
   */
  public abstract void setViewModel(@Nullable ShowCreditCardViewModel viewModel);
}
