/*
 * Declares the typed binding for the fragment_member_v2 layout. It holds public final fields for
 * its views and four included layout bindings, a bindable member view model, and static factories.
 * The inflate overloads without a component forward with DataBindingUtil's default component to
 * the overloads that call inflateInternal with the layout id. bind narrows the binding found for
 * an already inflated view to this type. getViewModel only returns what the concrete subclass has
 * stored in mViewModel through its setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMemberV2Binding extends ViewDataBinding {
  @NonNull
  public final CelebrationMomentsLayoutBinding celebrationMoments;

  @NonNull
  public final ComposeView contextualComposeView;

  @NonNull
  public final ComposeView mergeProgressBarComposeView;

  @NonNull
  public final ViewholderNewMemberTabBinding profileNavigatorBar;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final FragmentAccountRewardsAndSavingsBinding rewardsSavings;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SavingsBreakdownViewAppBarLayoutBinding savingsBreakdownViewAppBar;

  @Bindable
  protected MemberViewModelV2 mViewModel;

  protected FragmentMemberV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CelebrationMomentsLayoutBinding celebrationMoments, ComposeView contextualComposeView,
      ComposeView mergeProgressBarComposeView, ViewholderNewMemberTabBinding profileNavigatorBar,
      UMAProgressDialog progressBar, FragmentAccountRewardsAndSavingsBinding rewardsSavings,
      RecyclerView rvMember, SavingsBreakdownViewAppBarLayoutBinding savingsBreakdownViewAppBar) {
    // _localFieldCount sizes the superclass table of observed objects. The concrete subclass
    // passes the number of local field ids it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.celebrationMoments = celebrationMoments;
    this.contextualComposeView = contextualComposeView;
    this.mergeProgressBarComposeView = mergeProgressBarComposeView;
    this.profileNavigatorBar = profileNavigatorBar;
    this.progressBar = progressBar;
    this.rewardsSavings = rewardsSavings;
    this.rvMember = rvMember;
    this.savingsBreakdownViewAppBar = savingsBreakdownViewAppBar;
  }

  /**
   * The concrete binding implements this method, and also registers the model for change
   * notifications and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MemberViewModelV2 viewModel);

  @Nullable
  public MemberViewModelV2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMemberV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters resolve the same way as for
    // bindings inflated without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // new view is not added to it.
    return ViewDataBinding.<FragmentMemberV2Binding>inflateInternal(inflater, R.layout.fragment_member_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view is inflated without parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentMemberV2Binding>inflateInternal(inflater, R.layout.fragment_member_v2, null, false, component);
  }

  public static FragmentMemberV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from fragment_member_v2 and narrows the
    // generic result to this type.
    return (FragmentMemberV2Binding)bind(component, view, R.layout.fragment_member_v2);
  }
}
