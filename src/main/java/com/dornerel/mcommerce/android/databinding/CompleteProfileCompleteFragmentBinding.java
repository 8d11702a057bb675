/*
 * Typed handle for the profile-completion screen layout. It exposes the root container, a Compose
 * host, two image views, a custom progress view and ten nested bindings, one for each sub-layout.
 * It also declares two bindable variables, one for the fragment and one for its view model. The
 * static factories inflate R.layout.complete_profile_complete_fragment or attach to an existing
 * view, and the concrete subclass fills the final fields through the protected constructor.
 * Setters are abstract and left to that subclass, while the getters return the stored values
 * directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment;
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class CompleteProfileCompleteFragmentBinding extends ViewDataBinding {
  /**
   * Hosts Compose content inside this view hierarchy; nothing in this class gives it content.
   */
  @NonNull
  public final ComposeView composeviewSHEntryFromProfileCompletion;

  @NonNull
  public final AppCompatImageView handler;

  @NonNull
  public final AppCompatImageView imageHandle;

  /**
   * Each nested binding field gives typed access to the views of its own sub-layout, so a caller
   * reaches a section's views through that binding's fields.
   */
  @NonNull
  public final UserProfileAddNameBinding userProfileAddName;

  @NonNull
  public final UserProfileCompleteBirthdayBinding userProfileCompleteBirthday;

  @NonNull
  public final UserProfileCompleteEmailBinding userProfileCompleteEmail;

  @NonNull
  public final UserProfileCompleteFooterBinding userProfileCompleteFooter;

  @NonNull
  public final UserProfileCompleteHeaderBinding userProfileCompleteHeader;

  @NonNull
  public final UserProfileCompletePhoneBinding userProfileCompletePhone;

  @NonNull
  public final ConstraintLayout userProfileCompleteRoot;

  @NonNull
  public final UserProfileCompleteVerifyPhoneBinding userProfileCompleteVerifyPhone;

  @NonNull
  public final UserProfileCompletionBinding userProfileCompletion;

  @NonNull
  public final UMAProgressDialog userProfileCompletionProgressBar;

  @NonNull
  public final UserProfileIncompleteScreenBinding userProfileInCompleteLayout;

  @NonNull
  public final UserProfilePointsEarnedScreenBinding userProfilePointsEarnedLayout;

  /**
   * Both bindable variables stay null until the matching setter runs.
   */
  @Bindable
  protected UserProfileCompleteFragment mFragment;

  @Bindable
  protected UserProfileCompleteViewModel mViewmodel;

  /**
   * Parameters follow the sorted order of the field names. Several of them share a type, such as
   * the two AppCompatImageView arguments, so a swapped argument still compiles and wires the wrong
   * view.
   */
  protected CompleteProfileCompleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeviewSHEntryFromProfileCompletion,
      AppCompatImageView handler, AppCompatImageView imageHandle,
      UserProfileAddNameBinding userProfileAddName,
      UserProfileCompleteBirthdayBinding userProfileCompleteBirthday,
      UserProfileCompleteEmailBinding userProfileCompleteEmail,
      UserProfileCompleteFooterBinding userProfileCompleteFooter,
      UserProfileCompleteHeaderBinding userProfileCompleteHeader,
      UserProfileCompletePhoneBinding userProfileCompletePhone,
      ConstraintLayout userProfileCompleteRoot,
      UserProfileCompleteVerifyPhoneBinding userProfileCompleteVerifyPhone,
      UserProfileCompletionBinding userProfileCompletion,
      UMAProgressDialog userProfileCompletionProgressBar,
      UserProfileIncompleteScreenBinding userProfileInCompleteLayout,
      UserProfilePointsEarnedScreenBinding userProfilePointsEarnedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeviewSHEntryFromProfileCompletion = composeviewSHEntryFromProfileCompletion;
    this.handler = handler;
    this.imageHandle = imageHandle;
    this.userProfileAddName = userProfileAddName;
    this.userProfileCompleteBirthday = userProfileCompleteBirthday;
    this.userProfileCompleteEmail = userProfileCompleteEmail;
    this.userProfileCompleteFooter = userProfileCompleteFooter;
    this.userProfileCompleteHeader = userProfileCompleteHeader;
    this.userProfileCompletePhone = userProfileCompletePhone;
    this.userProfileCompleteRoot = userProfileCompleteRoot;
    this.userProfileCompleteVerifyPhone = userProfileCompleteVerifyPhone;
    this.userProfileCompletion = userProfileCompletion;
    this.userProfileCompletionProgressBar = userProfileCompletionProgressBar;
    this.userProfileInCompleteLayout = userProfileInCompleteLayout;
    this.userProfilePointsEarnedLayout = userProfilePointsEarnedLayout;
  }

  /**
   * Uses the default component; root supplies layout parameters even when attachToRoot is false.
   */
  @NonNull
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the new binding for any binding adapters that need one; null is
   * accepted.
   */
  @Deprecated
  @NonNull
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompleteProfileCompleteFragmentBinding>inflateInternal(inflater, R.layout.complete_profile_complete_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompleteProfileCompleteFragmentBinding>inflateInternal(inflater, R.layout.complete_profile_complete_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from complete_profile_complete_fragment rather than inflating a
   * new one.
   */
  public static CompleteProfileCompleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteProfileCompleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CompleteProfileCompleteFragmentBinding)bind(component, view, R.layout.complete_profile_complete_fragment);
  }

  /**
   * Whether setting a variable schedules a rebind is up to the subclass.
   */
  public abstract void setFragment(@Nullable UserProfileCompleteFragment fragment);

  public abstract void setViewmodel(@Nullable UserProfileCompleteViewModel viewmodel);

  /**
   * Returns the value last stored through setFragment, or null if none was set.
   */
  @Nullable
  public UserProfileCompleteFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public UserProfileCompleteViewModel getViewmodel() {
    return mViewmodel;
  }
}
