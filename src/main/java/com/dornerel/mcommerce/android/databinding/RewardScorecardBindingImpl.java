/*
 * Binds a RewardSummaryUiModel, a click listener and a position to the reward scorecard layout. It
 * turns the model's balance, points and expiry message into visibility, text, margins, colors and
 * background on the mapped views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object's lock and
 * updates only the groups of views they cover: scorecard changes (bit 0x2) and full invalidation
 * (bit 0x8) refresh the model-driven views, while the click listener, paddings and expiry text
 * color are applied only on full invalidation. A click on the card container reaches
 * _internalCallbackOnClick, which reads the current listener, model and position at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Implementing OnClickListener.Listener lets the shared callback object, created with source id 1,
 * call back into _internalCallbackOnClick.
 */
public class RewardScorecardBindingImpl extends RewardScorecardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rewardBottomSpace is located by its id, into slot 9; the other slots are filled
        // from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardBottomSpace, 9);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback608;
    // values
    private long mDirtyFlags = -1L;

    public RewardScorecardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 10-slot array whose indexes must match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RewardScorecardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable objects are tracked, which is also
        // why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[6]
            , (Space) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            );
        // The tags used to locate views during mapping are cleared once the references are held.
        this.RewardRedeemTitle.setTag(null);
        this.clRewardScorecard.setTag(null);
        this.ivRewardScorecardArrow.setTag(null);
        this.ivRewardScorecardCoin.setTag(null);
        this.pbRewardScorecard.setTag(null);
        this.tvRewardPoints.setTag(null);
        this.tvRewardPointsNew.setTag(null);
        this.tvRewardScorecardTitle.setTag(null);
        this.tvRewardsExpireMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback608 = new OnClickListener(this, 1);
        // The first pass therefore runs with bit 0x8 set, so every view group, including the click
        // listener, is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x8 alone opens both update blocks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the position bit, even though that bit triggers no
            // view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so callers can tell the variable is absent from this layout;
        // a value of the wrong type fails at the cast with ClassCastException.
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1384 == variableId) {
            setScorecard((RewardSummaryUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the click callback reads mListener when
            // the card is clicked, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setScorecard(@Nullable RewardSummaryUiModel Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so the next pass recomputes and rewrites every
            // model-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1384);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 lies outside both masks; the position only matters when the card is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means bits set by a setter during this pass stay
            // pending for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        RewardSummaryUiModel scorecard = mScorecard;
        Integer position = mPosition;
        boolean scorecardRewardPointsVisible = false;
        int scorecardRewardsDontExpireTextColor = 0;
        int scorecardGetRewardBalance = 0;
        String scorecardGetRewardsExpireMsg = null;
        int scorecardRewardPoints = 0;
        Integer scorecardImageResource = null;
        int safeUnboxScorecardImageResource = 0;
        boolean scorecardRewardBalanceGreaterThan0 = false;
        boolean scorecardRewardBalanceLessThanEqual0 = false;
        String stringFormatProgressUpdate = null;
        String stringFormatRewardPoints = null;
        Drawable scorecardBackground = null;
        SpannableStringBuilder scorecardRewardRedeemStyle = null;
        String scorecardGetRewardScoreCardPoints = null;
        boolean booleanIsEmptyScorecardGetRewardsExpireMsg = false;
        boolean expireMsgVisible = false;
        float rewardRedeemTitleMarginStart = 0;
        float tvRewardScorecardTitleMarginStart = 0;
        int coinVisibility = 0;

        // Mask 0xa is the scorecard bit or the full-invalidate bit. With a null scorecard the
        // locals keep their defaults, so a balance of 0 counts as non-positive and the null expiry
        // message counts as empty.
        if ((dirtyFlags & 0xaL) != 0) {
            if (scorecard != null) {
                scorecardRewardPointsVisible = scorecard.isRewardPointsVisible();
                scorecardRewardsDontExpireTextColor = scorecard.getRewardsDontExpireTextColor();
                scorecardGetRewardBalance = scorecard.getRewardBalance();
                scorecardRewardPoints = scorecard.getRewardPoints();
                scorecardGetRewardsExpireMsg = scorecard.getRewardsExpireMsg();
                scorecardImageResource = scorecard.getImageResource();
                scorecardRewardRedeemStyle = scorecard.rewardRedeemStyle(RewardRedeemTitle.getResources().getString(R.string.redeem));
                scorecardGetRewardScoreCardPoints = scorecard.getRewardScoreCardPoints();
            }

            // For example, a balance of 250 shows the redeem title and coin, uses margin_12 and
            // hides the progress bar. A balance of 0 or -5 hides the title and coin, uses
            // margin_16 and shows the progress bar.
            scorecardRewardBalanceLessThanEqual0 = (scorecardGetRewardBalance) <= (0);
            scorecardRewardBalanceGreaterThan0 = (scorecardGetRewardBalance) > (0);

            // Both strings format the same points value: one becomes the progress bar's content
            // description, the other the text of tvRewardPointsNew.
            stringFormatProgressUpdate = String.format(pbRewardScorecard.getResources().getString(R.string.reward_scorecard_progress_update), Integer.valueOf(scorecardRewardPoints));
            stringFormatRewardPoints = String.format(tvRewardPointsNew.getResources().getString(R.string.reward_scorecard_reward_points), Integer.valueOf(scorecardRewardPoints));
            booleanIsEmptyScorecardGetRewardsExpireMsg = TextUtils.isEmpty(scorecardGetRewardsExpireMsg);
            // A null image resource unboxes to 0.
            safeUnboxScorecardImageResource = ViewDataBinding.safeUnbox(scorecardImageResource);

            if ((dirtyFlags & 0xaL) != 0) {
                if (scorecardRewardBalanceGreaterThan0) {
                        dirtyFlags |= 0x8880L;
                }
                else {
                        dirtyFlags |= 0x4440L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (booleanIsEmptyScorecardGetRewardsExpireMsg) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // a positive balance narrows the start margins and shows the coin
            rewardRedeemTitleMarginStart = scorecardRewardBalanceGreaterThan0
                    ? RewardRedeemTitle.getResources().getDimension(R.dimen.margin_12)
                    : RewardRedeemTitle.getResources().getDimension(R.dimen.margin_16);
            coinVisibility = scorecardRewardBalanceGreaterThan0 ? View.VISIBLE : View.GONE;
            tvRewardScorecardTitleMarginStart = scorecardRewardBalanceGreaterThan0
                    ? tvRewardScorecardTitle.getResources().getDimension(R.dimen.margin_12)
                    : tvRewardScorecardTitle.getResources().getDimension(R.dimen.margin_16);
            // An empty or null message picks the gold background and hides the message view; any
            // non-empty message picks the red background and shows it.
            if (booleanIsEmptyScorecardGetRewardsExpireMsg) {
                scorecardBackground = AppCompatResources.getDrawable(clRewardScorecard.getContext(), R.drawable.reward_scorecard_gold);
            }
            else {
                scorecardBackground = AppCompatResources.getDrawable(clRewardScorecard.getContext(), R.drawable.reward_scorecard_red);
            }
            expireMsgVisible = !booleanIsEmptyScorecardGetRewardsExpireMsg;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (!Utils.hideFreshPass()) {
                    dirtyFlags |= 0x22020L;
            }
            else {
                    dirtyFlags |= 0x11010L;
            }
        }
        // Every computed value is written whenever this block runs, whether or not it differs from
        // what the view already shows.
        if ((dirtyFlags & 0xaL) != 0) {
            DataBindingAdapter.isVisible(this.RewardRedeemTitle, scorecardRewardBalanceGreaterThan0);
            this.RewardRedeemTitle.setTextColor(scorecardRewardsDontExpireTextColor);
            CustomBindingAdapters.setMarginStart(this.RewardRedeemTitle, rewardRedeemTitleMarginStart);
            TextViewBindingAdapter.setText(this.RewardRedeemTitle, scorecardRewardRedeemStyle);
            ViewBindingAdapter.setBackground(this.clRewardScorecard, scorecardBackground);
            // The accessibility description and the title receive the whole model, which may be
            // null.
            DataBindingAdapter.scorecardAccessibilityContentDescription(this.clRewardScorecard, scorecard);
            this.ivRewardScorecardCoin.setVisibility(coinVisibility);
            this.ivRewardScorecardCoin.setImageResource(safeUnboxScorecardImageResource);
            this.pbRewardScorecard.setProgress(scorecardRewardPoints);
            DataBindingAdapter.isVisible(this.pbRewardScorecard, scorecardRewardBalanceLessThanEqual0);
            TextViewBindingAdapter.setText(this.tvRewardPoints, scorecardGetRewardScoreCardPoints);
            DataBindingAdapter.isVisible(this.tvRewardPoints, scorecardRewardPointsVisible);
            TextViewBindingAdapter.setText(this.tvRewardPointsNew, stringFormatRewardPoints);
            CustomBindingAdapters.setMarginStart(this.tvRewardScorecardTitle, tvRewardScorecardTitleMarginStart);
            DataBindingAdapter.setRewardScorecardTitle(this.tvRewardScorecardTitle, scorecard);
            this.tvRewardScorecardTitle.setTextColor(scorecardRewardsDontExpireTextColor);
            TextViewBindingAdapter.setText(this.tvRewardsExpireMsg, scorecardGetRewardsExpireMsg);
            DataBindingAdapter.isVisible(this.tvRewardsExpireMsg, expireMsgVisible);
            // The substring taken from R.string.expire is bolded inside the expiry message.
            DataBindingAdapter.setPartTextToBold(this.tvRewardsExpireMsg, scorecardGetRewardsExpireMsg,
                    this.tvRewardsExpireMsg.getResources().getString(R.string.expire));
            // setImageTintList on ImageView needs API 21, so the arrow tint follows the text color
            // only on those builds.
            if (getBuildSdkInt() >= 21) {
                this.ivRewardScorecardArrow.setImageTintList(Converters.convertColorToColorStateList(scorecardRewardsDontExpireTextColor));
            }
            if (getBuildSdkInt() >= 4) {
                // The progress bar is announced with the formatted points text rather than a raw
                // progress value.
                this.pbRewardScorecard.setContentDescription(stringFormatProgressUpdate);
            }
        }
        // Utils.hideFreshPass is read only on full invalidation, so a later change in its result
        // shows up only after invalidateAll. Each of the three views below reads it separately.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.RewardRedeemTitle, !Utils.hideFreshPass()
                    ? RewardRedeemTitle.getResources().getDimension(R.dimen.padding_9)
                    : RewardRedeemTitle.getResources().getDimension(R.dimen.padding_16));
            // The card's click listener is attached through the instrumentation helper, once per
            // full pass.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clRewardScorecard, mCallback608);
            // tvRewardPointsNew is hidden on each full pass, although its text is still updated on
            // scorecard changes.
            DataBindingAdapter.isVisible(this.tvRewardPointsNew, false);
            ViewBindingAdapter.setPaddingEnd(this.tvRewardScorecardTitle, !Utils.hideFreshPass()
                    ? tvRewardScorecardTitle.getResources().getDimension(R.dimen.padding_7)
                    : tvRewardScorecardTitle.getResources().getDimension(R.dimen.padding_16));
            this.tvRewardsExpireMsg.setTextColor(getColorFromResource(this.tvRewardsExpireMsg,
                    !Utils.hideFreshPass() ? R.color.neutral_coffee_Grey : R.color.uma_color_07));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RewardSummaryUiModel scorecard = mScorecard;
        Integer position = mPosition;
        OnClick listener = mListener;
        // With no listener the click is ignored; a null position is passed as 0, and
        // "REWARD_SCORECARD" identifies the source.
        if (listener != null) {
            listener.onClick(scorecard, ViewDataBinding.safeUnbox(position), "REWARD_SCORECARD", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
