/*
 * Declares the view-holding base for the fast-forward number verification screen: each public
 * final field refers to one view of the wallet_fast_fwd_verification_fragment layout, and
 * mViewModel holds the FastForwardViewModel that the layout's expressions read. Callers get an
 * instance through the static inflate or bind methods, which pass the layout id to the
 * ViewDataBinding machinery and cast the binding it returns. setViewModel is left to the subclass
 * so that it can register the model for change tracking.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.FastForwardViewModel;

public abstract class WalletFastFwdVerificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtFastFwdNumber;

  @NonNull
  public final LinearLayout lytInputPhone;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtDescribe;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtHeader;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected FastForwardViewModel mViewModel;

  protected WalletFastFwdVerificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText edtFastFwdNumber, LinearLayout lytInputPhone,
      ScrollView scrollView2, TextView txtDescribe, TextView txtError, TextView txtHeader) {
    // _localFieldCount is the number of observable objects the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edtFastFwdNumber = edtFastFwdNumber;
    this.lytInputPhone = lytInputPhone;
    this.scrollView2 = scrollView2;
    this.txtDescribe = txtDescribe;
    this.txtError = txtError;
    this.txtHeader = txtHeader;
  }

  public abstract void setViewModel(@Nullable FastForwardViewModel viewModel);

  @Nullable
  public FastForwardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletFastFwdVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletFastFwdVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and otherwise root only
    // supplies layout parameters.
    return (WalletFastFwdVerificationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_fast_fwd_verification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletFastFwdVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletFastFwdVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and the
    // caller must attach it.
    return (WalletFastFwdVerificationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_fast_fwd_verification_fragment, null, false, component);
  }

  public static WalletFastFwdVerificationFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletFastFwdVerificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (WalletFastFwdVerificationFragmentBinding)bind(component, view, R.layout.wallet_fast_fwd_verification_fragment);
  }
}
