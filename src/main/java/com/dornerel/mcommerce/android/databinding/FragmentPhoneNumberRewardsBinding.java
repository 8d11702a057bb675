/*
 * Gives typed access to the views of the fragment_phone_number_rewards layout and stores two
 * bindable variables: the PPPhoneNumberRewardsFragment and its PPPhoneNumberRewardsViewModel.
 * Subclasses implement both setters, and the getters only return the stored fields, which are null
 * until a setter runs. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this single layout id. The shorter overloads fill
 * in DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPPhoneNumberRewardsFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPPhoneNumberRewardsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentPhoneNumberRewardsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final TextView linkHeading;

  /**
   * Holds the fragment so that layout expressions can call into it. It is stored apart from the
   * view model and may be null on its own.
   */
  @Bindable
  protected PPPhoneNumberRewardsFragment mFragment;

  @Bindable
  protected PPPhoneNumberRewardsViewModel mViewModel;

  /**
   * Receives the five views already located by the subclass and fixes them as final fields for the
   * life of the binding.
   */
  protected FragmentPhoneNumberRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatImageView close, Button continueBtn,
      TextView linkDescription, TextView linkHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.close = close;
    this.continueBtn = continueBtn;
    this.linkDescription = linkDescription;
    this.linkHeading = linkHeading;
  }

  /**
   * Both setters are abstract, so each subclass decides how a new value marks the bindings for
   * refresh.
   */
  public abstract void setFragment(@Nullable PPPhoneNumberRewardsFragment fragment);

  @Nullable
  public PPPhoneNumberRewardsFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable PPPhoneNumberRewardsViewModel viewModel);

  @Nullable
  public PPPhoneNumberRewardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPhoneNumberRewardsBinding>inflateInternal(inflater, R.layout.fragment_phone_number_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the hierarchy comes back detached.
    return ViewDataBinding.<FragmentPhoneNumberRewardsBinding>inflateInternal(inflater, R.layout.fragment_phone_number_rewards, null, false, component);
  }

  public static FragmentPhoneNumberRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPhoneNumberRewardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (FragmentPhoneNumberRewardsBinding)bind(component, view, R.layout.fragment_phone_number_rewards);
  }
}
