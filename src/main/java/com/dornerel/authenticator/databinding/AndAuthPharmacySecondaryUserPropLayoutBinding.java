/*
 * Declares the typed view holder for the pharmacy secondary-user choice screen. It exposes ten
 * views of the layout as final fields and holds two bindable variables, the screen's fragment and
 * view model. Callers get an instance from one of the static inflate methods, which inflate the
 * layout resource, or from bind on an existing root view. The overloads without a component pass
 * DataBindingUtil's default component to the component overloads. The concrete subclass supplies
 * setFragment and setViewModel and decides how setting them reaches the views.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.customeridentity.ui.SecondaryLoginFragment;
import com.dornerel.authenticator.customeridentity.viewmodel.SecondaryLoginViewModel;

public abstract class AndAuthPharmacySecondaryUserPropLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned. The layout must
   * contain each of these views, hence the non-null marking.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView imgBackBtn;

  @NonNull
  public final ImageView imgHouseholdGroceryPharmacy;

  @NonNull
  public final ImageView imgPersonalPharmacy;

  @NonNull
  public final TextView textDescriptionHouseholdGroceryPharmacy;

  @NonNull
  public final TextView textDescriptionPersonalPharmacy;

  @NonNull
  public final TextView textPharmacyLinkHouseholdAccount;

  @NonNull
  public final TextView textTitleHouseholdGroceryPharmacy;

  @NonNull
  public final TextView textTitlePersonalPharmacy;

  @NonNull
  public final TextView textUserPropTitle;

  /**
   * The subclass's click handlers read this field at click time. Null is allowed, and while it is
   * null those clicks do nothing.
   */
  @Bindable
  protected SecondaryLoginFragment mFragment;

  /**
   * getViewModel returns whatever setViewModel last stored, null included, because this class
   * holds no default value.
   */
  @Bindable
  protected SecondaryLoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1. The views are stored by position, so a caller must pass each view in its matching parameter
   * slot.
   */
  protected AndAuthPharmacySecondaryUserPropLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, ImageView imgBackBtn,
      ImageView imgHouseholdGroceryPharmacy, ImageView imgPersonalPharmacy,
      TextView textDescriptionHouseholdGroceryPharmacy, TextView textDescriptionPersonalPharmacy,
      TextView textPharmacyLinkHouseholdAccount, TextView textTitleHouseholdGroceryPharmacy,
      TextView textTitlePersonalPharmacy, TextView textUserPropTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgBackBtn = imgBackBtn;
    this.imgHouseholdGroceryPharmacy = imgHouseholdGroceryPharmacy;
    this.imgPersonalPharmacy = imgPersonalPharmacy;
    this.textDescriptionHouseholdGroceryPharmacy = textDescriptionHouseholdGroceryPharmacy;
    this.textDescriptionPersonalPharmacy = textDescriptionPersonalPharmacy;
    this.textPharmacyLinkHouseholdAccount = textPharmacyLinkHouseholdAccount;
    this.textTitleHouseholdGroceryPharmacy = textTitleHouseholdGroceryPharmacy;
    this.textTitlePersonalPharmacy = textTitlePersonalPharmacy;
    this.textUserPropTitle = textUserPropTitle;
  }

  public SecondaryLoginFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract so that the concrete binding can record its own dirty state and schedule a rebind
   * when the fragment changes.
   */
  public abstract void setFragment(@Nullable SecondaryLoginFragment fragment);

  public SecondaryLoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SecondaryLoginViewModel viewModel);

  /**
   * Inflates without a parent, so no container layout parameters are applied and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static AndAuthPharmacySecondaryUserPropLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacySecondaryUserPropLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthPharmacySecondaryUserPropLayoutBinding>inflateInternal(inflater, R.layout.and_auth_pharmacy_secondary_user_prop_layout, null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; in either case root supplies the
   * layout parameters.
   */
  @NonNull
  public static AndAuthPharmacySecondaryUserPropLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacySecondaryUserPropLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthPharmacySecondaryUserPropLayoutBinding>inflateInternal(inflater, R.layout.and_auth_pharmacy_secondary_user_prop_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one.
   */
  public static AndAuthPharmacySecondaryUserPropLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthPharmacySecondaryUserPropLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthPharmacySecondaryUserPropLayoutBinding)bind(component, view, R.layout.and_auth_pharmacy_secondary_user_prop_layout);
  }
}
