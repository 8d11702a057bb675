/*
 * Binds a rewards scorecard row to its views and sends its two clicks to a shared listener.
 * Setting the scorecard, position or listener stores the value, sets a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under a lock and updates only the views
 * whose inputs changed. Only the scorecard bit and the full-rebind bit drive view updates;
 * position and listener are read only when a click arrives. Both clicks pass the current scorecard
 * and position, with the "REWARD_SCORECARD" key, to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class RewardsDontExpireScorecardBindingImpl extends RewardsDontExpireScorecardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow image has no binding expression, so it is looked up by id into slot 7 of the
        // bindings array; the seven bound views fill slots 0 to 6.
        sViewsWithIds.put(R.id.ivRewardScorecardArrow, 7);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback304;
    @NonNull
    private final android.view.View.OnClickListener mCallback305;

    public RewardsDontExpireScorecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into an array of 8 slots, which the private
        // constructor passes to the base class by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RewardsDontExpireScorecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The tags are cleared once the views have been located; setRootTag then ties this binding
        // to the root view.
        this.RewardRedeemTitle.setTag(null);
        this.clRewardScorecard.setTag(null);
        this.ivRewardScorecardCoin.setTag(null);
        this.tvRewardPointsNew.setTag(null);
        this.tvRewardScorecardTitle.setTag(null);
        this.tvRewardsDontExpireWithFp.setTag(null);
        this.tvRewardsExpireMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback304 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback305 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Starts with every binding dirty, so the first pass fills all views and attaches the
        // click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 rather than ORing it in; both view branches test that bit (0x9 includes it),
        // so this single bit refreshes everything.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and a value of the wrong type fails the
        // cast; an unknown id changes nothing and returns false.
        if (1384 == variableId) {
            setScorecard((com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScorecard(@Nullable com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel Scorecard) {
        // Bit 0x1 makes the next executeBindings recompute every scorecard-driven view.
        this.mScorecard = Scorecard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1384);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings tests only 0x9 and 0x8, so this bit, like the listener's 0x4,
            // updates no view; the new value takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during binding leaves
        // a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardPointsContentDesc = null;
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
        android.text.SpannableString rewardsDontExpireMessageScorecard = null;
        boolean rewardsExpireMsgIsNotEmpty = false;
        java.lang.Integer position = mPosition;
        int scorecardImageResource = 0;
        int rewardPoints = 0;
        java.lang.String displayRewardPoint = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer dontExpireScorecardImageResource = null;
        boolean rewardsDontExpireMsgIsNotEmptyScorecard = false;

        java.lang.String rewardsExpireMsgScorecard = null;

        // 0x9 is scorecard (0x1) or full rebind (0x8). Example: after only setPosition, dirtyFlags
        // is 0x2, 0x2 & 0x9 is 0, and nothing is recomputed.
        if ((dirtyFlags & 0x9L) != 0) {



            // With a null scorecard, rewardPoints stays 0 and is still formatted into both
            // strings, both messages stay null and so count as empty, and the image id unboxes to
            // 0.
            if (scorecard != null) {
                // read scorecard.rewardPoints
                rewardPoints = scorecard.getRewardPoints();
                // read scorecard.RewardsExpireMsg
                rewardsExpireMsgScorecard = scorecard.getRewardsExpireMsg();
                // read scorecard.ImageResource
                dontExpireScorecardImageResource = scorecard.getImageResource();
                // read scorecard.RewardsDontExpireMsg
                rewardsDontExpireMessageScorecard = scorecard.getRewardsDontExpireMsg();
            }
            // read String.format(@string/reward_scorecard_reward_points, scorecard.rewardPoints)
            displayRewardPoint = java.lang.String.format(tvRewardPointsNew.getResources().getString(R.string.reward_scorecard_reward_points), rewardPoints);
            // read String.format(@string/reward_points_content_desc, scorecard.rewardPoints)
            rewardPointsContentDesc = java.lang.String.format(tvRewardPointsNew.getResources().getString(R.string.reward_points_content_desc), rewardPoints);

            // read !TextUtils.isEmpty(rewardsExpireMsg)
            rewardsExpireMsgIsNotEmpty = !android.text.TextUtils.isEmpty(rewardsExpireMsgScorecard);
            // read ViewDataBinding.safeUnbox(scorecard.ImageResource)
            scorecardImageResource = androidx.databinding.ViewDataBinding.safeUnbox(dontExpireScorecardImageResource);
            // read !TextUtils.isEmpty(rewardsDontExpireMsg)
            rewardsDontExpireMsgIsNotEmptyScorecard = !android.text.TextUtils.isEmpty(rewardsDontExpireMessageScorecard);

        }
        // These settings do not depend on any variable, so they run only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.RewardRedeemTitle, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.RewardRedeemTitle, mCallback305);
            // The card and the title get different callbacks, ids 1 and 2, yet both end in the
            // same listener call.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clRewardScorecard, mCallback304);
            // Always passes false for tvRewardPointsNew, although its text and content description
            // are still set below.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(tvRewardPointsNew, false);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRewardsDontExpireWithFp, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each message view takes both its text and its visibility from the same value, so a
            // null or empty message gives isVisible false.
            com.gg.uma.databinding.DataBindingAdapter.scorecardAccessibilityContentDescription(this.clRewardScorecard, scorecard);
            this.ivRewardScorecardCoin.setImageResource(scorecardImageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardPointsNew, displayRewardPoint);
            com.gg.uma.databinding.DataBindingAdapter.setRewardScorecardTitle(this.tvRewardScorecardTitle, scorecard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsDontExpireWithFp, rewardsDontExpireMessageScorecard);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(tvRewardsDontExpireWithFp, rewardsDontExpireMsgIsNotEmptyScorecard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsExpireMsg, rewardsExpireMsgScorecard);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(tvRewardsExpireMsg, rewardsExpireMsgIsNotEmpty);

            if(getBuildSdkInt() >= 4) {
                this.tvRewardPointsNew.setContentDescription(rewardPointsContentDesc);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 for the card, 2 for the
        // redeem title.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    // safeUnbox turns a null position into 0, the same result case 2 reaches with
                    // an explicit branch.
                    listener.onClick(scorecard, androidx.databinding.ViewDataBinding.safeUnbox(position), "REWARD_SCORECARD", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                // With no listener set, the click does nothing.
                if (listener != null) {
                    // a missing position falls back to 0
                    if (position == null) {
                        listener.onClick(scorecard, 0, "REWARD_SCORECARD", callbackArg_0);
                    }
                    else {
                        listener.onClick(scorecard, position.intValue(), "REWARD_SCORECARD", callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scorecard
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
