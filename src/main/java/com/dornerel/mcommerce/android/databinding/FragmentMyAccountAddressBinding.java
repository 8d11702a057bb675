/*
 * Declares the binding for the address preference layout: seventeen view references plus two
 * bindable variables, a view model and a fragment. A subclass hands the views to the constructor
 * and implements both setters. Callers create the binding with inflate or attach it to an existing
 * view with bind, and both use R.layout.fragment_my_account_address. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.addresspreference.AddressPreferenceFragment;
import com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMyAccountAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView2;

  @NonNull
  public final TextView appCompatTextView2;

  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final ConstraintLayout clDoh;

  @NonNull
  public final TextView deliveryAddressContent;

  @NonNull
  public final TextView deliveryAddressErrorMsg;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView dugAddressContent;

  @NonNull
  public final ImageView imgDugEdit;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final ConstraintLayout parentLayoutAddressPreference;

  @NonNull
  public final Toolbar toolbarAddressPreferences;

  @NonNull
  public final TextView tvScanSetting;

  @NonNull
  public final TextView txtAddressType;

  @NonNull
  public final TextView txtDugEdit;

  @NonNull
  public final TextView txtDugType;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Both variables are null until their setters run, and the getters return whatever was last
   * stored.
   */
  @Bindable
  protected AddressPreferenceViewModel mViewModel;

  /**
   * The binding keeps a strong reference to this fragment for as long as the binding itself is
   * held.
   */
  @Bindable
  protected AddressPreferenceFragment mFragment;

  /**
   * Arguments come in alphabetical order of field name and are stored once. A subclass must pass
   * them in exactly this order, because several share a type and a swap would still compile.
   */
  protected FragmentMyAccountAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView2, TextView appCompatTextView2,
      ConstraintLayout clDelivery, ConstraintLayout clDoh, TextView deliveryAddressContent,
      TextView deliveryAddressErrorMsg, View dividerLine2, TextView dugAddressContent,
      ImageView imgDugEdit, ConstraintLayout panel2, ConstraintLayout parentLayoutAddressPreference,
      Toolbar toolbarAddressPreferences, TextView tvScanSetting, TextView txtAddressType,
      TextView txtDugEdit, TextView txtDugType, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView2 = appCompatTextView2;
    this.clDelivery = clDelivery;
    this.clDoh = clDoh;
    this.deliveryAddressContent = deliveryAddressContent;
    this.deliveryAddressErrorMsg = deliveryAddressErrorMsg;
    this.dividerLine2 = dividerLine2;
    this.dugAddressContent = dugAddressContent;
    this.imgDugEdit = imgDugEdit;
    this.panel2 = panel2;
    this.parentLayoutAddressPreference = parentLayoutAddressPreference;
    this.toolbarAddressPreferences = toolbarAddressPreferences;
    this.tvScanSetting = tvScanSetting;
    this.txtAddressType = txtAddressType;
    this.txtDugEdit = txtDugEdit;
    this.txtDugType = txtDugType;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract: the subclass decides how a new model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable AddressPreferenceViewModel viewModel);

  @Nullable
  public AddressPreferenceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel; null is accepted.
   */
  public abstract void setFragment(@Nullable AddressPreferenceFragment fragment);

  @Nullable
  public AddressPreferenceFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAccountAddressBinding>inflateInternal(inflater, R.layout.fragment_my_account_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<FragmentMyAccountAddressBinding>inflateInternal(inflater, R.layout.fragment_my_account_address, null, false, component);
  }

  public static FragmentMyAccountAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAccountAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This looks up the binding for a view already inflated from this layout, using the given
    // component.
    return (FragmentMyAccountAddressBinding)bind(component, view, R.layout.fragment_my_account_address);
  }
}
