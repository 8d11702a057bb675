/*
 * Declares the binding type for the rewards_dont_expire_scorecard layout: eight non-null view
 * references plus three bindable variables (listener, scorecard model and position), which a
 * concrete subclass sets through the abstract setters. The static inflate and bind methods create
 * an instance for that layout or attach one to it, using DataBindingUtil's default component
 * unless a component is passed in. The getters return the last values stored in the protected
 * fields.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class RewardsDontExpireScorecardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView RewardRedeemTitle;
    @NonNull
    public final ConstraintLayout clRewardScorecard;
    @NonNull
    public final AppCompatImageView ivRewardScorecardArrow;
    @NonNull
    public final AppCompatImageView ivRewardScorecardCoin;
    @NonNull
    public final AppCompatTextView tvRewardPointsNew;
    @NonNull
    public final AppCompatTextView tvRewardScorecardTitle;
    @NonNull
    public final AppCompatTextView tvRewardsDontExpireWithFp;
    @NonNull
    public final AppCompatTextView tvRewardsExpireMsg;
    /**
     * These are written by the subclass setters and stay null until set.
     */
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected RewardSummaryUiModel mScorecard;
    @Bindable
    protected Integer mPosition;

    /**
     * The view references are final, so they stay fixed for the life of the binding; a subclass
     * passes them in from its mapped views.
     */
    protected RewardsDontExpireScorecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AppCompatTextView RewardRedeemTitle, ConstraintLayout clRewardScorecard,
                                                AppCompatImageView ivRewardScorecardArrow, AppCompatImageView ivRewardScorecardCoin,
                                                AppCompatTextView tvRewardPointsNew, AppCompatTextView tvRewardScorecardTitle,
                                                AppCompatTextView tvRewardsDontExpireWithFp, AppCompatTextView tvRewardsExpireMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RewardRedeemTitle = RewardRedeemTitle;
        this.clRewardScorecard = clRewardScorecard;
        this.ivRewardScorecardArrow = ivRewardScorecardArrow;
        this.ivRewardScorecardCoin = ivRewardScorecardCoin;
        this.tvRewardPointsNew = tvRewardPointsNew;
        this.tvRewardScorecardTitle = tvRewardScorecardTitle;
        this.tvRewardsDontExpireWithFp = tvRewardsDontExpireWithFp;
        this.tvRewardsExpireMsg = tvRewardsExpireMsg;
    }

    @NonNull
    public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent and returns the binding tied
        // to its root; attachToRoot decides whether the new view is added to that parent.
        return ViewDataBinding.<RewardsDontExpireScorecardBinding>inflateInternal(inflater, R.layout.rewards_dont_expire_scorecard, root, attachToRoot, component);
    }


    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the root gets no layout params from a container until
        // the caller adds it somewhere.
        return ViewDataBinding.<RewardsDontExpireScorecardBinding>inflateInternal(inflater, R.layout.rewards_dont_expire_scorecard, null, false, component);
    }

    /**
     * The view must already be the root inflated from rewards_dont_expire_scorecard for the result
     * to be usable.
     */
    public static RewardsDontExpireScorecardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static RewardsDontExpireScorecardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (RewardsDontExpireScorecardBinding)bind(component, view, R.layout.rewards_dont_expire_scorecard);
    }


    /**
     * Implementations store the listener in mListener and are expected to schedule a rebind.
     */
    public abstract void setListener(@Nullable OnClick listener);


    public OnClick getListener() {
        // Returns the stored field as it stands, null if no listener was set.
        return mListener;
    }

    /**
     * Implementations store the model in mScorecard; a null model is allowed by the annotation.
     */
    public abstract void setScorecard(@Nullable RewardSummaryUiModel scorecard);


    public RewardSummaryUiModel getScorecard() {
        return mScorecard;
    }


    /**
     * The boxed Integer allows null to mean no position has been set.
     */
    public abstract void setPosition(@Nullable Integer position);


    public Integer getPosition() {
        // Returns the stored position, possibly null.
        return mPosition;
    }

}
