/*
 * Declares the views and bindable variables of the rewards screen layout, which include a list,
 * two progress indicators, a barrier and several nested bindings for included scorecard, toggle
 * and toolbar layouts. Static inflate and bind methods create or attach an instance for that
 * layout. The four setters are abstract, so a subclass decides how each value reaches the views,
 * and the getters return what was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentRewardsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every view and nested binding below is final and non-null, assigned once from the inflated
     * layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout forYouList;
    /**
     * Nested bindings like this one expose the views of an included layout, reached through their
     * own fields.
     */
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
    /**
     * Two separate progress indicators of the same type; callers must pick the right field, since
     * the types alone do not tell them apart.
     */
    @NonNull
    public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;
    @NonNull
    public final com.dornerel.coreui.customviews.UMAProgressDialog progressSpinner;
    /**
     * The barrier is exposed for layout code that positions the list relative to whichever
     * scorecard is shown.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier rewardScoreCardBarrier;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRewards;
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.ToolBarBinding toolbar;
    /**
     * A null value is possible until the setter is called.
     */
    @Bindable
    protected Boolean mToolbarVisibility;
    @Bindable
    protected com.gg.uma.base.listener.OnClick mListener;
    /**
     * Holds the screen's rewards view model for use in layout expressions.
     */
    @Bindable
    protected com.gg.uma.feature.member.viewmodel.RewardsViewModel mViewmodel;
    /**
     * A boxed Integer, so null means no position has been set.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * The argument order must match the order in which a subclass passes the views it found;
     * swapping two same-typed arguments such as the progress views would not be caught at compile
     * time.
     */
    protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
        androidx.recyclerview.widget.RecyclerView rvRewards,
        com.dornerel.mcommerce.android.databinding.ToolBarBinding toolbar) {
        // The local field count tells the base class how many observable fields the subclass
        // tracks.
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
        this.rvRewards = rvRewards;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component; pass attachToRoot false when a fragment adds the view itself.
     */
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_rewards, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from the root are not applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_rewards, null, false, component);
    }
    public static FragmentRewardsBinding bind(@NonNull View view) {
        // Wraps an already inflated view from this layout instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    } 
    @Deprecated
    public static FragmentRewardsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_rewards.
        return (FragmentRewardsBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.fragment_rewards);
    }
    /**
     * Subclasses are expected to store the value and request a rebind.
     */
    public abstract void setToolbarVisibility(@Nullable Boolean ToolbarVisibility);
    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);
    public abstract void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.RewardsViewModel Viewmodel);
    /**
     * The position is nullable, so implementations must handle a missing value.
     */
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Boolean getToolbarVisibility() {
        return mToolbarVisibility;
    }
    @Nullable
    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }
    @Nullable
    public com.gg.uma.feature.member.viewmodel.RewardsViewModel getViewmodel() {
        return mViewmodel;
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
}
