/*
 * Declares typed handles for the views of the fragment_member_for_you layout, four bindable
 * variables, and static factories that inflate or bind that layout. An implementing subclass
 * passes the views through the protected constructor and implements the abstract setters; the
 * getters only read the protected fields. Each factory without a component argument fetches
 * DataBindingUtil's default component. It then delegates to a deprecated overload that takes the
 * component as an Object and calls the base class helper with this layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Seven fields hold child bindings rather than plain views: the toolbar and six reward scorecard
 * or toggle layouts. Their inner views are reached through those objects.
 */
public abstract class FragmentMemberForYouBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout forYouList;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding layoutCashRewardToggleOn;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBinding layoutRewardPointsToggleOn;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBinding layoutRewardsDontExpireScorecard;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.RewardScorecardBinding layoutRewardsScorecard;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding layoutRewardsSimplifiedV2Scorecard;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBinding layoutSimplifiedRewardsPointsScorecard;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressSpinner;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier rewardScoreCardBarrier;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMemberForYou;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ToolBarBinding toolbar;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.Boolean mToolbarVisibility;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.feature.member.viewmodel.MemberForYouViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to the base class as the number of observed fields; every other
   * argument is stored in the field of the same name.
   */
  protected FragmentMemberForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout forYouList,
      com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding layoutCashRewardToggleOn,
      com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBinding layoutRewardPointsToggleOn,
      com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBinding layoutRewardsDontExpireScorecard,
      com.dornerel.mcommerce.android.databinding.RewardScorecardBinding layoutRewardsScorecard,
      com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding layoutRewardsSimplifiedV2Scorecard,
      com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBinding layoutSimplifiedRewardsPointsScorecard,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar,
      com.dornerel.coreui.customviews.UMAProgressDialog progressSpinner,
      androidx.constraintlayout.widget.Barrier rewardScoreCardBarrier,
      androidx.recyclerview.widget.RecyclerView rvMemberForYou,
      com.dornerel.mcommerce.android.databinding.ToolBarBinding toolbar) {
    // Java requires the super call first, so the base class is initialised before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.forYouList = forYouList;
    this.layoutCashRewardToggleOn = layoutCashRewardToggleOn;
    this.layoutRewardPointsToggleOn = layoutRewardPointsToggleOn;
    this.layoutRewardsDontExpireScorecard = layoutRewardsDontExpireScorecard;
    this.layoutRewardsScorecard = layoutRewardsScorecard;
    this.layoutRewardsSimplifiedV2Scorecard = layoutRewardsSimplifiedV2Scorecard;
    this.layoutSimplifiedRewardsPointsScorecard = layoutSimplifiedRewardsPointsScorecard;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.rewardScoreCardBarrier = rewardScoreCardBarrier;
    this.rvMemberForYou = rvMemberForYou;
    this.toolbar = toolbar;
  }

  /**
   * The abstract setters leave storing the value and any rebinding to the implementing subclass.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // Returns the stored listener as is, or null when none was assigned.
    return mListener;
  }

  public abstract void setToolbarVisibility(@Nullable java.lang.Boolean toolbarVisibility);

  @Nullable
  public java.lang.Boolean getToolbarVisibility() {
    return mToolbarVisibility;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberForYouViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.MemberForYouViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) inflates fragment_member_for_you using parent
    // only for layout parameters and leaves the new root unattached; true would also add the new
    // root to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberForYouBinding>inflateInternal(inflater, R.layout.fragment_member_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the overload below, so the root
    // receives no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberForYouBinding>inflateInternal(inflater, R.layout.fragment_member_for_you, null, false, component);
  }

  public static FragmentMemberForYouBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one; the view must come from
    // fragment_member_for_you.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind helper returning this layout's binding type for
    // R.layout.fragment_member_for_you.
    return (FragmentMemberForYouBinding)bind(component, view, R.layout.fragment_member_for_you);
  }
}
