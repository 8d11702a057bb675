/*
 * Gives typed access to the thirteen views of the ztp_donation_bottomsheet layout, including an
 * editable text field, an image and two buttons, and holds the WalletViewModel variable the layout
 * declares. The inflate overloads create and bind a new tree from that layout, and bind wraps a
 * tree that is already inflated. Each one resolves through ViewDataBinding to a concrete subclass,
 * so callers work with this abstract type. Every view field is assigned once in the constructor,
 * and the view model changes only through the abstract setViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.WalletViewModel;

public abstract class ZtpDonationBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText edtDollarOther;

  @NonNull
  public final ImageView imgDonation;

  @NonNull
  public final LinearLayout lytAmount;

  @NonNull
  public final RelativeLayout lytDonationsRoot;

  @NonNull
  public final RelativeLayout lytOthers;

  @NonNull
  public final TextView txtDollar;

  @NonNull
  public final TextView txtDollar1;

  @NonNull
  public final TextView txtDollar3;

  @NonNull
  public final TextView txtDollar5;

  @NonNull
  public final TextView txtDollarOther;

  @NonNull
  public final TextView txtDonation;

  /**
   * Protected, so it stays null until a subclass stores a model; getViewModel returns it as
   * stored.
   */
  @Bindable
  protected WalletViewModel mViewModel;

  protected ZtpDonationBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, Button btnSkip, EditText edtDollarOther,
      ImageView imgDonation, LinearLayout lytAmount, RelativeLayout lytDonationsRoot,
      RelativeLayout lytOthers, TextView txtDollar, TextView txtDollar1, TextView txtDollar3,
      TextView txtDollar5, TextView txtDollarOther, TextView txtDonation) {
    // The base class receives the local field count chosen by the subclass, and that count sizes
    // its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
    this.edtDollarOther = edtDollarOther;
    this.imgDonation = imgDonation;
    this.lytAmount = lytAmount;
    this.lytDonationsRoot = lytDonationsRoot;
    this.lytOthers = lytOthers;
    this.txtDollar = txtDollar;
    this.txtDollar1 = txtDollar1;
    this.txtDollar3 = txtDollar3;
    this.txtDollar5 = txtDollar5;
    this.txtDollarOther = txtDollarOther;
    this.txtDonation = txtDonation;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpDonationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so the parent and attach flag behave as they
    // do in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpDonationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpDonationBottomsheetBinding>inflateInternal(inflater, R.layout.ztp_donation_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpDonationBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpDonationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the root element are not applied until
    // the caller attaches the view.
    return ViewDataBinding.<ZtpDonationBottomsheetBinding>inflateInternal(inflater, R.layout.ztp_donation_bottomsheet, null, false, component);
  }

  public static ZtpDonationBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpDonationBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZtpDonationBottomsheetBinding)bind(component, view, R.layout.ztp_donation_bottomsheet);
  }
}
