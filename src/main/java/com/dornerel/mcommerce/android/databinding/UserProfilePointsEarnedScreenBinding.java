/*
 * Declares the typed view handles and the view-model slot for the points-earned screen, plus the
 * static factories that inflate or bind it. Every factory routes through the data binding library
 * with the layout id, which returns the concrete subclass. The view model is given afterwards
 * through the abstract setter, so the subclass can schedule a rebind when it changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class UserProfilePointsEarnedScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivInCompleteProfile;

  @NonNull
  public final AppCompatTextView tvPointsAllocationHeader;

  @NonNull
  public final AppCompatTextView tvPointsAllocationSubHeader;

  /**
   * The last value passed to setViewModel; it may be null.
   */
  @Bindable
  protected UserProfileCompleteViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable slots the subclass will use.
   */
  protected UserProfilePointsEarnedScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivInCompleteProfile,
      AppCompatTextView tvPointsAllocationHeader, AppCompatTextView tvPointsAllocationSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInCompleteProfile = ivInCompleteProfile;
    this.tvPointsAllocationHeader = tvPointsAllocationHeader;
    this.tvPointsAllocationSubHeader = tvPointsAllocationSubHeader;
  }

  /**
   * The subclass stores the value and marks its bindings dirty; writing mViewModel directly would
   * skip the refresh.
   */
  public abstract void setViewModel(@Nullable UserProfileCompleteViewModel viewModel);

  @Nullable
  public UserProfileCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfilePointsEarnedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilePointsEarnedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.user_profile_points_earned_screen producing this binding class.
    return (UserProfilePointsEarnedScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_points_earned_screen, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilePointsEarnedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilePointsEarnedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must attach.
    return (UserProfilePointsEarnedScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_points_earned_screen, null, false, component);
  }

  @NonNull
  public static UserProfilePointsEarnedScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilePointsEarnedScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (UserProfilePointsEarnedScreenBinding)bind(component, view, R.layout.user_profile_points_earned_screen);
  }
}
