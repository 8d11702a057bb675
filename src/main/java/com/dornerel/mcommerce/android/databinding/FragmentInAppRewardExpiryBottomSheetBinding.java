/*
 * Declares the typed view binding for the reward-expiry bottom sheet layout: seven final view
 * fields, three bindable variables (fragment, click listener, title), and static factories that
 * either inflate R.layout.fragment_in_app_reward_expiry_bottom_sheet or wrap an existing view of
 * it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, so both paths end in
 * ViewDataBinding's inflateInternal or bind. The getters only read the protected fields, while
 * storing new values and pushing them to the views is left to the abstract setters a subclass
 * implements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.ui.InAppRewardExpiryBottomSheetFragment;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentInAppRewardExpiryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSignUpForFP;

  @NonNull
  public final AppCompatTextView btnTakeMeToRewards;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final View viewBsHandle;

  @NonNull
  public final AppCompatTextView viewDetails;

  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final AppCompatTextView viewTitle;

  @Bindable
  protected InAppRewardExpiryBottomSheetFragment mFragment;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected String mTitle;

  /**
   * Views arrive already looked up and cast by the caller and are only stored here, so passing the
   * arguments in a different order would silently swap widgets.
   */
  protected FragmentInAppRewardExpiryBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSignUpForFP, AppCompatTextView btnTakeMeToRewards,
      AppCompatImageButton ctaClose, View viewBsHandle, AppCompatTextView viewDetails,
      AppCompatImageView viewIcon, AppCompatTextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUpForFP = btnSignUpForFP;
    this.btnTakeMeToRewards = btnTakeMeToRewards;
    this.ctaClose = ctaClose;
    this.viewBsHandle = viewBsHandle;
    this.viewDetails = viewDetails;
    this.viewIcon = viewIcon;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static FragmentInAppRewardExpiryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent and attachToRoot false by going through
    // the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInAppRewardExpiryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppRewardExpiryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_reward_expiry_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentInAppRewardExpiryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInAppRewardExpiryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params for the inflated tree, and with attachToRoot true the tree is
    // also added to it.
    return ViewDataBinding.<FragmentInAppRewardExpiryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_reward_expiry_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInAppRewardExpiryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInAppRewardExpiryBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, because bind resolves the
    // binding by this layout id.
    return (FragmentInAppRewardExpiryBottomSheetBinding)bind(component, view, R.layout.fragment_in_app_reward_expiry_bottom_sheet);
  }

  @Nullable
  public InAppRewardExpiryBottomSheetFragment getFragment() {
    return mFragment;
  }

  /**
   * The setter is abstract so the subclass can both store the value and mark it for rebinding; the
   * getter above never touches a view.
   */
  public abstract void setFragment(@Nullable InAppRewardExpiryBottomSheetFragment fragment);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);
}
