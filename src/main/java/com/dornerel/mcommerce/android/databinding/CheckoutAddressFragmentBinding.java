/*
 * Binds the checkout_address_fragment layout and exposes each of its views as a final field. The
 * layout is a form of address, city, state, postal and instruction fields with a toolbar, a submit
 * button and a progress dialog. Two fields are bindings of included layouts, so their own views
 * are reached through them. Five bindable variables (a flag, the fragment, an Integer and two view
 * models) live in protected fields. Their setters are abstract, so a subclass must store each
 * value for the matching getter here to read it back. Inflation and bind follow the same
 * default-component pattern as the other bindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.CheckoutAddressFragment;
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel;

public abstract class CheckoutAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addressBtn;

  @NonNull
  public final ConstraintLayout addressBtnView;

  @NonNull
  public final AppCompatTextView addressToolbarTitle;

  @NonNull
  public final AppCompatImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  /**
   * A nested binding for an included layout rather than a view, so its root and children are
   * reached through its own fields.
   */
  @NonNull
  public final DeliveryStoresErrorItemBinding deliveryStoresErrorLayout;

  @NonNull
  public final UMAExtEditText edtNewAddress1;

  @NonNull
  public final UMAExtEditText edtNewAddress2;

  @NonNull
  public final UMAExtEditText edtNewCity;

  @NonNull
  public final UMAExtEditText edtNewInstructions;

  @NonNull
  public final UMAExtEditText edtNewPostal;

  @NonNull
  public final UMAExtEditText edtNewState;

  /**
   * The four Guideline fields and the Barrier below are ConstraintLayout helpers that position
   * other views and draw nothing themselves.
   */
  @NonNull
  public final Guideline guidelineHB;

  @NonNull
  public final Guideline guidelineHT;

  @NonNull
  public final Guideline guidelineVE;

  @NonNull
  public final Guideline guidelineVS;

  @NonNull
  public final AppCompatImageView ivDeleteAddress;

  @NonNull
  public final AppCompatTextView profileCompletionFooterSkipStep;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * This is the framework android.widget.Toolbar, not the AppCompat toolbar, so code that handles
   * it must use the framework API.
   */
  @NonNull
  public final Toolbar toolbarCheckoutAddress;

  @NonNull
  public final AppCompatTextView txtAllFieldsRequired;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final Barrier userProfileAddressBarrier;

  /**
   * Like deliveryStoresErrorLayout, this is the binding of an included layout, not a view.
   */
  @NonNull
  public final UserProfileCompleteHeaderBinding userProfileCompleteHeader;

  /**
   * Boxed so it can stay null until set, and getDisableUiInteraction then returns null rather than
   * false.
   */
  @Bindable
  protected Boolean mDisableUiInteraction;

  @Bindable
  protected CheckoutAddressFragment mFragment;

  /**
   * An Integer rather than an int, so it may be null and any unboxing of it must handle that case.
   */
  @Bindable
  protected Integer mGravityRight;

  @Bindable
  protected UserProfileCompleteViewModel mUserProfileViewModel;

  @Bindable
  protected AddDeliveryAddressViewModel mViewmodel;

  /**
   * Arguments arrive in the same order as the fields are declared, and each is assigned once after
   * the superclass constructor has run.
   */
  protected CheckoutAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addressBtn, ConstraintLayout addressBtnView,
      AppCompatTextView addressToolbarTitle, AppCompatImageView bottomSheetClose,
      View bottomSheetHead, DeliveryStoresErrorItemBinding deliveryStoresErrorLayout,
      UMAExtEditText edtNewAddress1, UMAExtEditText edtNewAddress2, UMAExtEditText edtNewCity,
      UMAExtEditText edtNewInstructions, UMAExtEditText edtNewPostal, UMAExtEditText edtNewState,
      Guideline guidelineHB, Guideline guidelineHT, Guideline guidelineVE, Guideline guidelineVS,
      AppCompatImageView ivDeleteAddress, AppCompatTextView profileCompletionFooterSkipStep,
      NestedScrollView scrollLayout, Toolbar toolbarCheckoutAddress,
      AppCompatTextView txtAllFieldsRequired, UMAProgressDialog umaProgressDialog,
      Barrier userProfileAddressBarrier,
      UserProfileCompleteHeaderBinding userProfileCompleteHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBtn = addressBtn;
    this.addressBtnView = addressBtnView;
    this.addressToolbarTitle = addressToolbarTitle;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.deliveryStoresErrorLayout = deliveryStoresErrorLayout;
    this.edtNewAddress1 = edtNewAddress1;
    this.edtNewAddress2 = edtNewAddress2;
    this.edtNewCity = edtNewCity;
    this.edtNewInstructions = edtNewInstructions;
    this.edtNewPostal = edtNewPostal;
    this.edtNewState = edtNewState;
    this.guidelineHB = guidelineHB;
    this.guidelineHT = guidelineHT;
    this.guidelineVE = guidelineVE;
    this.guidelineVS = guidelineVS;
    this.ivDeleteAddress = ivDeleteAddress;
    this.profileCompletionFooterSkipStep = profileCompletionFooterSkipStep;
    this.scrollLayout = scrollLayout;
    this.toolbarCheckoutAddress = toolbarCheckoutAddress;
    this.txtAllFieldsRequired = txtAllFieldsRequired;
    this.umaProgressDialog = umaProgressDialog;
    this.userProfileAddressBarrier = userProfileAddressBarrier;
    this.userProfileCompleteHeader = userProfileCompleteHeader;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has registered a
   * default component.
   */
  @NonNull
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.checkout_address_fragment; with attachToRoot true the view is added to
    // root, and otherwise root only supplies layout params.
    return ViewDataBinding.<CheckoutAddressFragmentBinding>inflateInternal(inflater, R.layout.checkout_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutAddressFragmentBinding>inflateInternal(inflater, R.layout.checkout_address_fragment, null, false, component);
  }

  public static CheckoutAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutAddressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree, and the view must be the root inflated from
    // checkout_address_fragment for the cast to succeed.
    return (CheckoutAddressFragmentBinding)bind(component, view, R.layout.checkout_address_fragment);
  }

  /**
   * Abstract: the subclass must assign mDisableUiInteraction here, or getDisableUiInteraction
   * keeps returning the old value.
   */
  public abstract void setDisableUiInteraction(@Nullable Boolean disableUiInteraction);

  @Nullable
  public Boolean getDisableUiInteraction() {
    return mDisableUiInteraction;
  }

  public abstract void setFragment(@Nullable CheckoutAddressFragment fragment);

  @Nullable
  public CheckoutAddressFragment getFragment() {
    return mFragment;
  }

  public abstract void setGravityRight(@Nullable Integer gravityRight);

  @Nullable
  public Integer getGravityRight() {
    return mGravityRight;
  }

  /**
   * The two view models are independent variables, so setting one leaves the other unchanged.
   */
  public abstract void setUserProfileViewModel(@Nullable UserProfileCompleteViewModel userProfileViewModel);

  @Nullable
  public UserProfileCompleteViewModel getUserProfileViewModel() {
    return mUserProfileViewModel;
  }

  public abstract void setViewmodel(@Nullable AddDeliveryAddressViewModel viewmodel);

  /**
   * Returns null until setViewmodel has stored a value.
   */
  @Nullable
  public AddDeliveryAddressViewModel getViewmodel() {
    return mViewmodel;
  }
}
