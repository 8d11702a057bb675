/*
 * Declares the bound views and four bindable variables for the elevated-user OTP verification
 * screen, along with static factories that create the binding from its layout. Callers inflate or
 * bind through these methods, then hand in the container view model, the OTP view model, the
 * PPOtpVerificationViewModel and the fragment through setters whose work is left to a subclass.
 * Each getter returns its protected field as it was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentElevatedUserPhoneEmailOTPVerificationBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The header and OTP fields are child bindings of included layouts, while ivClose and rootLayout
   * are plain views; all of them are fixed at construction.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding
      elevatedHeader;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBinding
      elevatedUserOtpLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * These fields are protected so that the subclass implementing the setters can store each new
   * value in them.
   */
  @Bindable
  protected ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  @Bindable
  protected ElevatedUserOTPVerificationViewModel mElevatedUserOtpViewModel;

  @Bindable
  protected PPOtpVerificationViewModel mPpOtpViewModel;

  @Bindable
  protected ElevatedUserPhoneEmailOTPVerificationFrag mFragment;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes it along with the views it mapped.
   */
  protected FragmentElevatedUserPhoneEmailOTPVerificationBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      FragmentElevatedUserHeaderBinding elevatedHeader,
      ElevatedUserOtpLayoutBinding elevatedUserOtpLayout, AppCompatImageView ivClose,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedHeader = elevatedHeader;
    this.elevatedUserOtpLayout = elevatedUserOtpLayout;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
  }

  public abstract void setElevatedUserContainerViewModel(
      @Nullable ElevatedUserContainerViewModel elevatedUserContainerViewModel);

  @Nullable
  public ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    return mElevatedUserContainerViewModel;
  }

  public abstract void setElevatedUserOtpViewModel(
      @Nullable ElevatedUserOTPVerificationViewModel elevatedUserOtpViewModel);

  @Nullable
  public ElevatedUserOTPVerificationViewModel getElevatedUserOtpViewModel() {
    return mElevatedUserOtpViewModel;
  }

  public abstract void setPpOtpViewModel(@Nullable PPOtpVerificationViewModel ppOtpViewModel);

  @Nullable
  public PPOtpVerificationViewModel getPpOtpViewModel() {
    return mPpOtpViewModel;
  }

  public abstract void setFragment(@Nullable ElevatedUserPhoneEmailOTPVerificationFrag fragment);

  @Nullable
  public ElevatedUserPhoneEmailOTPVerificationFrag getFragment() {
    return mFragment;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was set.
   */
  @NonNull
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All four inflate overloads end here or in the next method, so every one of them inflates the
    // same layout resource.
    return androidx.databinding.ViewDataBinding.<FragmentElevatedUserPhoneEmailOTPVerificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email_o_t_p_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from one.
    return androidx.databinding.ViewDataBinding.<FragmentElevatedUserPhoneEmailOTPVerificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email_o_t_p_verification, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view is expected to be the root of this layout.
   */
  @NonNull
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding class is looked up from this layout's id.
    return (FragmentElevatedUserPhoneEmailOTPVerificationBinding)bind(component, view, R.layout.fragment_elevated_user_phone_email_o_t_p_verification);
  }
}
