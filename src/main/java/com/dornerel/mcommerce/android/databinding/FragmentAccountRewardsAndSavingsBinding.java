/*
 * Binding type for fragment_account_rewards_and_savings. It holds final references to six views
 * and one bindable MemberViewModelV2. The static inflate and bind methods create instances through
 * ViewDataBinding. A concrete subclass passes the located views into the protected constructor and
 * implements setViewModel, which stores the model that getViewModel returns.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentAccountRewardsAndSavingsBinding extends ViewDataBinding {
  /**
   * Typed as the androidx.legacy.widget Space, not the platform android.widget.Space.
   */
  @NonNull
  public final Space endSpace;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView icRewards;

  @NonNull
  public final AppCompatTextView rewardsCount;

  @NonNull
  public final AppCompatTextView savings;

  /**
   * Plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewRewards;

  /**
   * Null until the subclass setViewModel runs. Bindable gives the variable a BR id used in change
   * notifications.
   */
  @Bindable
  protected MemberViewModelV2 mViewModel;

  /**
   * Views arrive by position, and rewardsCount and savings share a type. Swapping those two
   * arguments would compile and silently bind each field to the other view.
   */
  protected FragmentAccountRewardsAndSavingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space endSpace, ConstraintLayout header, AppCompatImageView icRewards,
      AppCompatTextView rewardsCount, AppCompatTextView savings, View viewRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endSpace = endSpace;
    this.header = header;
    this.icRewards = icRewards;
    this.rewardsCount = rewardsCount;
    this.savings = savings;
    this.viewRewards = viewRewards;
  }

  public abstract void setViewModel(@Nullable MemberViewModelV2 viewModel);

  public MemberViewModelV2 getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component. With
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_rewards_and_savings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountRewardsAndSavingsBinding>inflateInternal(inflater, R.layout.fragment_account_rewards_and_savings, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attachment, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_rewards_and_savings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountRewardsAndSavingsBinding>inflateInternal(inflater, R.layout.fragment_account_rewards_and_savings, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentAccountRewardsAndSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountRewardsAndSavingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for this layout id, hence the cast.
    return (FragmentAccountRewardsAndSavingsBinding)bind(component, view, R.layout.fragment_account_rewards_and_savings);
  }
}
