/*
 * Binds one rewards scorecard card: it reads points, expiry messages and an image resource from
 * the scorecard model into text views, a progress bar and a coin image, and sends taps on the card
 * and on the redeem title to a shared listener. Each setter stores its variable, sets a dirty bit
 * and requests a rebind, and executeBindings later takes those bits under a lock and refreshes
 * only the views whose inputs changed. Bit 0x1 is the scorecard, 0x2 the position, 0x4 the
 * listener and 0x8 a full invalidation. Click handling reads the listener, scorecard and position
 * when the tap happens, so changing them does not depend on a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class RewardsSimplifiedV2ScorecardBindingImpl extends RewardsSimplifiedV2ScorecardBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression, so mapBindings can still find them
     * and place them in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow goes into slot 8, the last of the 9 slots, so the constructor below can hand
        // it to the superclass.
        sViewsWithIds.put(R.id.ivRewardScorecardArrow, 8);
    }


    /**
     * Bitmask of pending changes, always read and written under synchronized(this); it starts as
     * all ones, but the constructor's invalidateAll call replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Wired to the redeem title with source id 2, while mCallback444 goes to the card container
     * with source id 1; both route back into _internalCallbackOnClick with their id.
     */
    private final android.view.View.OnClickListener mCallback445;
    private final android.view.View.OnClickListener mCallback444;

    public RewardsSimplifiedV2ScorecardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, and the casts in the private constructor read
        // slots 0 to 8 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RewardsSimplifiedV2ScorecardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is registered, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // mapBindings found these views by their tags; resetting each tag to null leaves no
        // binding tag on them.
        this.RewardRedeemTitle.setTag(null);
        this.clRewardScorecard.setTag(null);
        this.ivRewardScorecardCoin.setTag(null);
        this.pbRewardScorecard.setTag(null);
        this.tvRewardPoints.setTag(null);
        this.tvRewardScorecardTitle.setTag(null);
        this.tvRewardsDontExpireWithFp.setTag(null);
        this.tvRewardsExpireMsg.setTag(null);
        // Records this binding on the root view so later lookups from the root can find it.
        setRootTag(root);
// listeners
        mCallback445 = new OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first executeBindings pass
        // (bit 0x8) attaches them.
        mCallback444 = new OnClickListener(this, 1);
// Invalidate the object
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 rather than OR-ing it makes the next pass a full one: it re-attaches
            // the click listeners, and the 0x9 mask also refreshes every scorecard view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with setters and executeBindings running on other
        // threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id dispatches to its typed setter; any other id returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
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

    public void setScorecard(@Nullable com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            // Bit 0x1 is the only bit, besides 0x8, that makes executeBindings redraw the
            // scorecard views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1384);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings never tests bit 0x2; the position is only read inside the click
            // callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, bit 0x4 has no effect on view updates; the listener is read at tap
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observed, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the rest of
        // this method sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString rewardsDontExpireMsg = null;
        // These defaults stay in place when scorecard is null: points 0, all messages null, image
        // 0.
        int rewardsPoints = 0;
        java.lang.String rewardsPointsPbCd = null;
        java.lang.String rewardPointsTxt = null;
        java.lang.String rewardsPointsTvCd = null;
        java.lang.Integer imgRes = null;
        java.lang.String rewardsExpireMsg = null;
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        int androidxDatabindingViewDataBindingSafeUnboxImgRes = 0;
        boolean rewardsDontExpireMsgNotEmpty = false;
        boolean rewardsExpireMsgNotEmpty = false;

        // Mask 0x9 is the scorecard bit plus the full-invalidate bit. For example, after only
        // setScorecard the flags are 0x1, so 0x1 & 0x9 is nonzero and this block runs, while 0x1 &
        // 0x8 is zero and the listeners are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



            if (scorecard != null) {
                // read scorecard.rewardPoints
                rewardsPoints = scorecard.getRewardPoints();
                // read scorecard.rewardsExpireMsg
                rewardsExpireMsg = scorecard.getRewardsExpireMsg();
                // read scorecard.imageResource
                imgRes = scorecard.getImageResource();
                // read scorecard.rewardsDontExpireMsg
                rewardsDontExpireMsg = scorecard.getRewardsDontExpireMsg();
            }


            // read String.format(@androidx.databinding:type/String:@string/reward_scorecard_progress_update, safeUnbox(scorecard.rewardPoints))
            rewardsPointsPbCd = java.lang.String.format(pbRewardScorecard.getResources().getString(R.string.reward_scorecard_progress_update), rewardsPoints);
            // read String.format(@androidx.databinding:type/String:@string/reward_simplified_v2_scorecard_points, safeUnbox(scorecard.rewardPoints))
            rewardPointsTxt = java.lang.String.format(tvRewardPoints.getResources().getString(R.string.reward_simplified_v2_scorecard_points), rewardsPoints);
            // read String.format(@androidx.databinding:type/String:@string/reward_points_content_desc, safeUnbox(scorecard.rewardPoints))
            rewardsPointsTvCd = java.lang.String.format(tvRewardPoints.getResources().getString(R.string.reward_points_content_desc), rewardsPoints);

            // read !TextUtils.isEmpty(scorecard.rewardsExpireMsg)
            rewardsExpireMsgNotEmpty = !android.text.TextUtils.isEmpty(rewardsExpireMsg);

            // read androidx.databinding.ViewDataBinding.safeUnbox(scorecard.imageResource)
            androidxDatabindingViewDataBindingSafeUnboxImgRes = androidx.databinding.ViewDataBinding.safeUnbox(imgRes);

            // read !TextUtils.isEmpty(scorecard.rewardsDontExpireMsg)
            rewardsDontExpireMsgNotEmpty = !android.text.TextUtils.isEmpty(rewardsDontExpireMsg);

        }



        // Runs only on a full invalidation. The redeem title and the card get click listeners
        // through the InstrumentationCallbacks wrapper, and addButtonAnnouncement is called with
        // true on the title and on the don't-expire text, which gets no click listener here.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.RewardRedeemTitle, mCallback445);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.RewardRedeemTitle, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clRewardScorecard, mCallback444);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRewardsDontExpireWithFp, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The whole scorecard, which may be null, goes to these custom adapters for the card's
            // content description and the title text.
            com.gg.uma.databinding.DataBindingAdapter.scorecardAccessibilityContentDescription(this.clRewardScorecard, scorecard);
            this.ivRewardScorecardCoin.setImageResource(androidxDatabindingViewDataBindingSafeUnboxImgRes);
            // ProgressBar.setProgress clamps the value to the bar's own range, so a points total
            // beyond the maximum shows as full.
            this.pbRewardScorecard.setProgress(rewardsPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardPoints, rewardPointsTxt);
            com.gg.uma.databinding.DataBindingAdapter.setRewardScorecardTitle(this.tvRewardScorecardTitle, scorecard);
            // The visibility of each message view and its text come from the same message, so an
            // empty message hides its view.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvRewardsDontExpireWithFp, rewardsDontExpireMsgNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsDontExpireWithFp, rewardsDontExpireMsg);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvRewardsExpireMsg, rewardsExpireMsgNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsExpireMsg, rewardsExpireMsg);
            // The content descriptions are set only when getBuildSdkInt() returns at least 4.
            if(getBuildSdkInt() >= 4) {
                this.pbRewardScorecard.setContentDescription(rewardsPointsPbCd);
                this.tvRewardPoints.setContentDescription(rewardsPointsTvCd);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // scorecard
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard = mScorecard;
        // position
        java.lang.Integer position = mPosition;



        // Source id 1 is the card and 2 the redeem title. Both branches pass the same arguments,
        // including the same "REWARD_SCORECARD" string, so only the View argument tells them
        // apart. With a null listener the tap is ignored.
        if (sourceId == 1) {

            // listener != null
            if (listener != null) {



                // A null position reaches onClick as 0 through safeUnbox.
                listener.onClick(scorecard, androidx.databinding.ViewDataBinding.safeUnbox(position), "REWARD_SCORECARD", callbackArg_0);
            }
        }
        else if (sourceId == 2) {

            // listener != null
            if (listener != null) {



                    // a missing position is passed as 0
                listener.onClick(scorecard, androidx.databinding.ViewDataBinding.safeUnbox(position), "REWARD_SCORECARD", callbackArg_0);
            }
        }
    }
}
