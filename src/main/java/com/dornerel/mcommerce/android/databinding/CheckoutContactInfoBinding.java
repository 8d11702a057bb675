/*
 * Declares the views and bindable variables for the checkout contact-info layout, which a subclass
 * must bind. The constructor takes every view of the layout and stores each in a public final
 * field. The fragment and the two view models are kept in protected fields; a subclass sets them
 * through the abstract setters, and the getters return them. Static inflate and bind methods
 * create or attach an instance for the checkout_contact_info layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveflow.ContactInfoViewModel;
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel;
import com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.mcommerce.android.R;

public abstract class CheckoutContactInfoBinding extends ViewDataBinding {

  @NonNull public final View backgroundContactInfo;

  @NonNull public final Barrier barrierTopConstraintMobileNumber;

  @NonNull public final View bottomSheetHead;

  @NonNull public final AppCompatImageView btnClose;

  @NonNull public final AppCompatButton btnSaveContactInfo;

  @NonNull public final UMAExtEditText etNewEmail;

  @NonNull public final UMAExtEditText etNewFirstName;

  @NonNull public final UMAExtEditText etNewLastName;

  @NonNull public final UMAExtEditText etNewMobileNumber;

  @NonNull public final Guideline guidelineTopBtnSaveContactInfo;

  @NonNull public final ImageView ivBackButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final SwitchCompat switchOrderStatusUpdates;

  @NonNull public final TextView tvAccountSettingsInfo;

  @NonNull public final TextView tvContactInfoTitle;

  @NonNull public final TextView tvEmail;

  @NonNull public final TextView tvOrderStatusUpdates;

  @NonNull public final TextView tvOrderStatusUpdatesSubtext;

  @NonNull public final TextView tvYourEmailHint;

  @NonNull public final TextView tvYourName;

  @NonNull public final TextView tvYourNameHint;

  @NonNull public final AppCompatTextView txtAllFieldsRequired;

  @NonNull public final View viewSeparator;

  /**
   * Set only through the abstract setFragment; getFragment returns it unchanged, so it is null
   * until a subclass stores it.
   */
  @Bindable
  protected ContactInfoFragment mFragment;

  @Bindable
  protected ContactInfoViewModel mContactInfoViewModel;

  @Bindable
  protected ProgressiveFlowViewModel mProgressiveViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields the subclass may
   * register; the remaining arguments are the located views, stored unchanged.
   */
  protected CheckoutContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundContactInfo, Barrier barrierTopConstraintMobileNumber, View bottomSheetHead,
      AppCompatImageView btnClose, AppCompatButton btnSaveContactInfo, UMAExtEditText etNewEmail,
      UMAExtEditText etNewFirstName, UMAExtEditText etNewLastName,
      UMAExtEditText etNewMobileNumber, Guideline guidelineTopBtnSaveContactInfo,
      ImageView ivBackButton, ProgressBar progressBar, SwitchCompat switchOrderStatusUpdates,
      TextView tvAccountSettingsInfo, TextView tvContactInfoTitle, TextView tvEmail,
      TextView tvOrderStatusUpdates, TextView tvOrderStatusUpdatesSubtext, TextView tvYourEmailHint,
      TextView tvYourName, TextView tvYourNameHint, AppCompatTextView txtAllFieldsRequired,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundContactInfo = backgroundContactInfo;
    this.barrierTopConstraintMobileNumber = barrierTopConstraintMobileNumber;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnSaveContactInfo = btnSaveContactInfo;
    this.etNewEmail = etNewEmail;
    this.etNewFirstName = etNewFirstName;
    this.etNewLastName = etNewLastName;
    this.etNewMobileNumber = etNewMobileNumber;
    this.guidelineTopBtnSaveContactInfo = guidelineTopBtnSaveContactInfo;
    this.ivBackButton = ivBackButton;
    this.progressBar = progressBar;
    this.switchOrderStatusUpdates = switchOrderStatusUpdates;
    this.tvAccountSettingsInfo = tvAccountSettingsInfo;
    this.tvContactInfoTitle = tvContactInfoTitle;
    this.tvEmail = tvEmail;
    this.tvOrderStatusUpdates = tvOrderStatusUpdates;
    this.tvOrderStatusUpdatesSubtext = tvOrderStatusUpdatesSubtext;
    this.tvYourEmailHint = tvYourEmailHint;
    this.tvYourName = tvYourName;
    this.tvYourNameHint = tvYourNameHint;
    this.txtAllFieldsRequired = txtAllFieldsRequired;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value in its protected
   * field and schedules a rebind.
   */
  public abstract void setFragment(@Nullable ContactInfoFragment fragment);

  @Nullable
  public ContactInfoFragment getFragment() {
    return mFragment;
  }

  public abstract void setContactInfoViewModel(@Nullable ContactInfoViewModel contactInfoViewModel);

  @Nullable
  public ContactInfoViewModel getContactInfoViewModel() {
    return mContactInfoViewModel;
  }

  public abstract void setProgressiveViewModel(@Nullable ProgressiveFlowViewModel progressiveViewModel);

  @Nullable
  public ProgressiveFlowViewModel getProgressiveViewModel() {
    return mProgressiveViewModel;
  }

  /**
   * Uses the default binding component; attachToParent decides whether the inflated root is added
   * to parent.
   */
  @NonNull
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.checkout_contact_info and returns the binding typed as
    // this class.
    return ViewDataBinding.<CheckoutContactInfoBinding>inflateInternal(inflater, R.layout.checkout_contact_info, parent, attachToParent, component);
  }

  @NonNull
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutContactInfoBinding>inflateInternal(inflater, R.layout.checkout_contact_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from checkout_contact_info instead of inflating a new one.
   */
  @NonNull
  public static CheckoutContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this class, using the layout id to pick the binding.
    return (CheckoutContactInfoBinding)bind(component, view, R.layout.checkout_contact_info);
  }
}
