/*
 * Binds the checkout_cdp_fragment layout and exposes its views as final fields. These are a
 * toolbar with title, two UMAChip options, a ChipGroup, an instructions field, two text views, a
 * button, a progress dialog and an included age-restriction message. Its single bindable variable
 * is an AddressCDPViewModel. A subclass's implementation of the abstract setViewModel stores it in
 * mViewModel, and getViewModel reads it back. Inflation and bind pass
 * R.layout.checkout_cdp_fragment to ViewDataBinding and use DataBindingUtil's default component
 * when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class CheckoutCdpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addressCdpBtn;

  @NonNull
  public final AppCompatTextView addressToolbarTitle;

  /**
   * The binding of the included age-restricted item layout. Its message wording depends on that
   * binding's isNewAlcoholWarningMessageEnabled, which shows the restricted-items string while
   * null.
   */
  @NonNull
  public final CheckoutAgeRestrictedItemBinding ageRestrictedMsgLayout;

  /**
   * attendedDelivery and unAttendedDelivery are separate UMAChip fields, and this class does not
   * link their checked states.
   */
  @NonNull
  public final UMAChip attendedDelivery;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final ChipGroup cdpChipGroup;

  /**
   * The framework android.widget.Toolbar, as in the checkout address binding, not the AppCompat
   * class.
   */
  @NonNull
  public final Toolbar cdpToolbar;

  /**
   * Typed only as View, so it offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View cdpView;

  @NonNull
  public final UMAExtEditText edtInstructions;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final AppCompatTextView tvDoNotRingBell;

  @NonNull
  public final AppCompatTextView tvHandItToMeNotes;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final UMAChip unAttendedDelivery;

  @Bindable
  protected AddressCDPViewModel mViewModel;

  /**
   * Assigns each view once after the superclass constructor; the fields are final, so they cannot
   * be replaced later.
   */
  protected CheckoutCdpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addressCdpBtn, AppCompatTextView addressToolbarTitle,
      CheckoutAgeRestrictedItemBinding ageRestrictedMsgLayout, UMAChip attendedDelivery,
      View bottomSheetHead, ChipGroup cdpChipGroup, Toolbar cdpToolbar, View cdpView,
      UMAExtEditText edtInstructions, NestedScrollView scrollLayout, AppCompatTextView tvDoNotRingBell,
      AppCompatTextView tvHandItToMeNotes, UMAProgressDialog umaProgressDialog,
      UMAChip unAttendedDelivery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCdpBtn = addressCdpBtn;
    this.addressToolbarTitle = addressToolbarTitle;
    this.ageRestrictedMsgLayout = ageRestrictedMsgLayout;
    this.attendedDelivery = attendedDelivery;
    this.bottomSheetHead = bottomSheetHead;
    this.cdpChipGroup = cdpChipGroup;
    this.cdpToolbar = cdpToolbar;
    this.cdpView = cdpView;
    this.edtInstructions = edtInstructions;
    this.scrollLayout = scrollLayout;
    this.tvDoNotRingBell = tvDoNotRingBell;
    this.tvHandItToMeNotes = tvHandItToMeNotes;
    this.umaProgressDialog = umaProgressDialog;
    this.unAttendedDelivery = unAttendedDelivery;
  }

  @NonNull
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<CheckoutCdpFragmentBinding>inflateInternal(inflater, R.layout.checkout_cdp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<CheckoutCdpFragmentBinding>inflateInternal(inflater, R.layout.checkout_cdp_fragment, null, false, component);
  }

  public static CheckoutCdpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutCdpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckoutCdpFragmentBinding)bind(component, view, R.layout.checkout_cdp_fragment);
  }

  /**
   * Abstract: the subclass must write mViewModel here for getViewModel to return the new value.
   */
  public abstract void setViewModel(@Nullable AddressCDPViewModel viewModel);

  @Nullable
  public AddressCDPViewModel getViewModel() {
    return mViewModel;
  }
}
