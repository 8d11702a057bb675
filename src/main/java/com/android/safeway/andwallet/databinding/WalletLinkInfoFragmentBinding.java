/*
 * Declares the view-holding base for the link-account information screen. Eighteen public final
 * fields expose the button, images, sections and text views of the wallet_link_info_fragment
 * layout, and mViewModel holds the LinkAccountDetailsViewModel that its expressions read. The
 * static inflate and bind methods pass the layout id to the ViewDataBinding machinery and cast
 * what it returns. setViewModel is left abstract so that the subclass decides how the model is
 * registered and tracked.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel;

public abstract class WalletLinkInfoFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once in the constructor from the caller's arguments, and
   * marked NonNull, so callers may use it without a null check.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgFastFwd;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgSecureData;

  @NonNull
  public final RelativeLayout lytFastForward;

  @NonNull
  public final RelativeLayout lytOTPDetails;

  @NonNull
  public final RelativeLayout lytSecureDetails;

  @NonNull
  public final TextView txtFastFwd;

  @NonNull
  public final TextView txtFastFwdDetails;

  @NonNull
  public final TextView txtFastFwdLearnMore;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtLoginDetails;

  @NonNull
  public final TextView txtLoginLearnMore;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtSecure;

  @NonNull
  public final TextView txtSecureDetails;

  @NonNull
  public final TextView txtSecureLearnMore;

  /**
   * Null until setViewModel runs, and getViewModel returns it as is.
   */
  @Bindable
  protected LinkAccountDetailsViewModel mViewModel;

  protected WalletLinkInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ImageView imgFastFwd, ImageView imgLock, ImageView imgSecureData,
      RelativeLayout lytFastForward, RelativeLayout lytOTPDetails, RelativeLayout lytSecureDetails,
      TextView txtFastFwd, TextView txtFastFwdDetails, TextView txtFastFwdLearnMore,
      TextView txtHeading, TextView txtLogin, TextView txtLoginDetails, TextView txtLoginLearnMore,
      TextView txtPrivacyPolicy, TextView txtSecure, TextView txtSecureDetails,
      TextView txtSecureLearnMore) {
    // _localFieldCount tells the base how many observable objects the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imgFastFwd = imgFastFwd;
    this.imgLock = imgLock;
    this.imgSecureData = imgSecureData;
    this.lytFastForward = lytFastForward;
    this.lytOTPDetails = lytOTPDetails;
    this.lytSecureDetails = lytSecureDetails;
    this.txtFastFwd = txtFastFwd;
    this.txtFastFwdDetails = txtFastFwdDetails;
    this.txtFastFwdLearnMore = txtFastFwdLearnMore;
    this.txtHeading = txtHeading;
    this.txtLogin = txtLogin;
    this.txtLoginDetails = txtLoginDetails;
    this.txtLoginLearnMore = txtLoginLearnMore;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSecure = txtSecure;
    this.txtSecureDetails = txtSecureDetails;
    this.txtSecureLearnMore = txtSecureLearnMore;
  }

  public abstract void setViewModel(@Nullable LinkAccountDetailsViewModel viewModel);

  @Nullable
  public LinkAccountDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletLinkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletLinkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates wallet_link_info_fragment, and attachToRoot decides whether the new view is added
    // to root or only takes its layout parameters.
    return (WalletLinkInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_link_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletLinkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletLinkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return (WalletLinkInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_link_info_fragment, null, false, component);
  }

  public static WalletLinkInfoFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletLinkInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of wallet_link_info_fragment.
    return (WalletLinkInfoFragmentBinding)bind(component, view, R.layout.wallet_link_info_fragment);
  }
}
