/*
 * Binds the views of the fragment_pp_otp_verification layout to typed fields and holds the
 * fragment and view model used by its binding expressions. The inflate overloads create the view
 * tree from that layout id, while the bind overloads attach to a view that already exists. Each
 * overload ends in a single ViewDataBinding call that returns the binding. The concrete subclass
 * supplies the two setters, and the getters only read the protected fields those setters fill.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract because the setters and the rebinding work live in a subclass, so callers get an
 * instance only through inflate or bind.
 */
public abstract class FragmentPpOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final ConstraintLayout checkConstraint;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final UMAOtpEditText editTextOtp;

  @NonNull
  public final AppCompatImageView emailBack;

  @NonNull
  public final AppCompatImageView learnMoreArrow;

  @NonNull
  public final TextView links;

  @NonNull
  public final CheckBox marketCommunicationCheckbox;

  @NonNull
  public final AppCompatTextView marketCommunicationConsentDescText;

  @NonNull
  public final AppCompatTextView marketCommunicationConsentText;

  @NonNull
  public final AppCompatTextView phoneInfoMessage;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView shTitleTextView;

  @NonNull
  public final TextView textResend;

  @NonNull
  public final TextView textResendWaitTime;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stays null until setFragment stores a fragment, so getFragment can return null before that.
   */
  @Bindable
  protected PPOtpVerificationFragment mFragment;

  /**
   * Holds the view model in the same way, written only by the subclass's setViewModel and returned
   * as is by getViewModel.
   */
  @Bindable
  protected PPOtpVerificationViewModel mViewModel;

  /**
   * Each view argument is stored in the final field of the same name, so callers must pass them in
   * this exact order; none of these fields can change after construction.
   */
  protected FragmentPpOtpVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, ConstraintLayout checkConstraint,
      AppCompatImageView close, TextView descriptionTextView, UMAOtpEditText editTextOtp,
      AppCompatImageView emailBack, AppCompatImageView learnMoreArrow, TextView links,
      CheckBox marketCommunicationCheckbox, AppCompatTextView marketCommunicationConsentDescText,
      AppCompatTextView marketCommunicationConsentText, AppCompatTextView phoneInfoMessage,
      UMAProgressDialog progressBar, ConstraintLayout rootLayout,
      AppCompatTextView shTitleTextView, TextView textResend, TextView textResendWaitTime,
      TextView titleTextView) {
    // Must run first: the base class keeps the root view, the component and the count of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.checkConstraint = checkConstraint;
    this.close = close;
    this.descriptionTextView = descriptionTextView;
    this.editTextOtp = editTextOtp;
    this.emailBack = emailBack;
    this.learnMoreArrow = learnMoreArrow;
    this.links = links;
    this.marketCommunicationCheckbox = marketCommunicationCheckbox;
    this.marketCommunicationConsentDescText = marketCommunicationConsentDescText;
    this.marketCommunicationConsentText = marketCommunicationConsentText;
    this.phoneInfoMessage = phoneInfoMessage;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.shTitleTextView = shTitleTextView;
    this.textResend = textResend;
    this.textResendWaitTime = textResendWaitTime;
    this.titleTextView = titleTextView;
  }

  /**
   * Declared without a body here; the concrete binding decides what storing the fragment triggers.
   */
  public abstract void setFragment(@Nullable PPOtpVerificationFragment fragment);

  @Nullable
  public PPOtpVerificationFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable PPOtpVerificationViewModel viewModel);

  @Nullable
  public PPOtpVerificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component, so callers without their own component can use this
   * overload.
   */
  @NonNull
  public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the type argument gives the result as this
    // class without a cast.
    return ViewDataBinding.<FragmentPpOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_pp_otp_verification, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view is neither attached nor given layout parameters from a parent
   * during inflation.
   */
  @NonNull
  public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves adding the returned root to a container up to the
    // caller.
    return ViewDataBinding.<FragmentPpOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_pp_otp_verification, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component as the inflate overloads
   * do.
   */
  public static FragmentPpOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPpOtpVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_pp_otp_verification, because the layout id
    // passed here picks the binding that is created.
    return (FragmentPpOtpVerificationBinding)bind(component, view, R.layout.fragment_pp_otp_verification);
  }
}
