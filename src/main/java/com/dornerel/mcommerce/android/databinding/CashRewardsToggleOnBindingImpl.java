/*
 * Binds a CashRewardsToggleOnUiModel onto a card of reward texts, a progress bar and a switch, and
 * forwards switch toggles to an OnClick listener. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * pushes only the affected values into the views. A model change or invalidateAll refreshes every
 * model-driven view. The listener and position bits drive no view update; those values are read
 * only when the switch fires. invalidateAll, which the constructor calls, also attaches the
 * switch's role description and check listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel;
import com.gg.uma.util.RewardUtils;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener;

public class CashRewardsToggleOnBindingImpl extends CashRewardsToggleOnBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and given slots 10 to 12 in
        // the array that mapBindings fills; slots 0 to 9 come from views tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_cash_rewards, 10);
        sViewsWithIds.put(R.id.br_subtitle, 11);
        sViewsWithIds.put(R.id.separator, 12);
    }
    /**
     * Pending work as bits: 0x1 model, 0x2 listener, 0x4 position, 0x8 full invalidation.
     * executeBindings adds 0x10 to 0x200 to its local copy to record which branch of each null or
     * sign test was taken. Starting at -1 marks everything dirty before the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback631;

    public CashRewardsToggleOnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one for each index 0 to 12 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CashRewardsToggleOnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[11]
            , (SwitchMaterial) bindings[2]
            , (ConstraintLayout) bindings[10]
            , (ProgressBar) bindings[7]
            , (View) bindings[12]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // The tags that mapBindings used to locate these views are cleared so they do not remain
        // on the views.
        this.btnSettingSwitch.setTag(null);
        this.pbRwdScorecard.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvNoRwdsSubtitle.setTag(null);
        this.tvRwdPoints.setTag(null);
        this.tvRwdsDisclaimer.setTag(null);
        this.tvRwdsExpire.setTag(null);
        this.tvRwdsProgress.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitleCongrats.setTag(null);
        setRootTag(root);
        // listeners
        mCallback631 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which falls inside the 0x9 mask, so this one flag refreshes every
                // model-driven view as well as the one-time switch setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending, including the listener and position bits that
            // change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters; an unknown id leaves
        // all state untouched and returns false.
        if (975 == variableId) {
            setModel((CashRewardsToggleOnUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CashRewardsToggleOnUiModel Model) {
        // Assigning the same model again still marks it dirty and triggers a full model rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position is read only when the switch is toggled, so bit 0x4 alone leads to no view
        // change.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and there is
        // never a change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNoRewardsSubTitle = null;
        boolean modelChecked = false;
        java.lang.Integer modelRewardBalance = null;
        java.lang.Integer modelRewardPoints = null;
        boolean modelRewardBalanceIsGreaterThanZero = false;
        java.lang.String modelRewardExpiringBalance = null;
        java.lang.String stringValueOfModelRewardPointsComGgUmaUmcRWDPoints = null;
        java.lang.String modelRewardsSubTitle = null;
        boolean modelRewardBalanceIntInt0 = false;
        boolean modelRewardPointsIntInt0 = false;
        java.lang.String modelProgressBarTitle = null;
        boolean modelRewardBalanceIntInt0IsRwdCardToggleOn = false;
        boolean modelRewardExpiringBalanceIntInt0 = false;
        boolean rwdsExpireVisible = false;
        java.lang.String contentDescription = null;
        java.lang.String modelTitle = null;
        CashRewardsToggleOnUiModel model = mModel;
        java.lang.String modelExpirySubTitle = null;
        SpannableString modelDisclaimer = null;
        int modelRewardPointsSafeUnbox = 0;

        // Bit 0x1 or 0x8 causes every model property to be read; with a null model they all stay
        // null, false or 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.noRewardsSubTitle
                    modelNoRewardsSubTitle = model.getNoRewardsSubTitle();
                    // read model.checked
                    modelChecked = model.isChecked();
                    // read model.rewardBalance
                    modelRewardBalance = model.getRewardBalance();
                    // read model.rewardPoints
                    modelRewardPoints = model.getRewardPoints();
                    // read model.rewardExpiringBalance
                    modelRewardExpiringBalance = model.getRewardExpiringBalance();
                    // read model.rewardsSubTitle
                    modelRewardsSubTitle = model.getRewardsSubTitle();
                    // read model.progressBarTitle
                    modelProgressBarTitle = model.getProgressBarTitle();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.expirySubTitle
                    modelExpirySubTitle = model.getExpirySubTitle();
                    // read model.disclaimer
                    modelDisclaimer = model.getDisclaimer();
                }

                // read model.rewardBalance == null
                modelRewardBalanceIntInt0 = (modelRewardBalance) == (null);
                // read model.rewardPoints == null
                modelRewardPointsIntInt0 = (modelRewardPoints) == (null);
                // safeUnbox turns a null Integer into 0, so the progress bar receives 0 when there
                // are no points.
                modelRewardPointsSafeUnbox = ViewDataBinding.safeUnbox(modelRewardPoints);
                // read RewardUtils.toInt(model.rewardExpiringBalance)
                int modelRewardExpiringBalanceInt = RewardUtils.toInt(modelRewardExpiringBalance);
            // Records a null rewardBalance as 0x80 and a non-null one as 0x40; the 0x40 branch
            // below reads the balance again.
            if((dirtyFlags & 0x209L) != 0) {
                if(modelRewardBalanceIntInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelRewardPointsIntInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read RewardUtils.toInt(model.rewardExpiringBalance) > 0
                modelRewardExpiringBalanceIntInt0 = (modelRewardExpiringBalanceInt) > (0);
            // Sets 0x200 when RewardUtils.toInt gives a positive value and 0x100 otherwise; the
            // expiry visibility below depends on this test.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelRewardExpiringBalanceIntInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (model != null) {
                    // read model.rewardBalance
                    modelRewardBalance = model.getRewardBalance();
                }
        }
        // The points label and the progress content description both read a null point count as 0.
        // For example, null points give strings formatted with 0, and 250 points give strings
        // formatted with 250.
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.rewardPoints == null ? 0 : model.rewardPoints
                int modelRewardPointsOrZero = (modelRewardPointsIntInt0) ? (0) : (modelRewardPoints);

                // read @string/reward_simplified_v2_scorecard_points
                stringValueOfModelRewardPointsComGgUmaUmcRWDPoints = tvRwdPoints.getResources().getString(R.string.reward_simplified_v2_scorecard_points, Integer.valueOf(modelRewardPointsOrZero));

                // read @string/reward_points_content_desc
                java.lang.String pointsContentDescription = tvRwdsProgress.getResources().getString(R.string.reward_points_content_desc, Integer.valueOf(modelRewardPointsOrZero));

                // read @string/cash_rewards_progress + pointsContentDescription
                contentDescription = tvRwdsProgress.getResources().getString(R.string.cash_rewards_progress) + pointsContentDescription;
        }
        // Balance 5 with an expiring int of 3 shows the subtitle and expiry text and hides the
        // no-rewards subtitle. Balance 5 with an expiring int of 0 hides the expiry text. A null
        // balance counts as 0, so only the no-rewards subtitle shows.
        if ((dirtyFlags & 0x209L) != 0) {

                // read model.rewardBalance == null ? 0 : model.rewardBalance
                int modelRewardBalanceOrZero = (modelRewardBalanceIntInt0) ? (0) : (modelRewardBalance);
                // read (model.rewardBalance == null ? 0 : model.rewardBalance) > 0
                modelRewardBalanceIsGreaterThanZero = (modelRewardBalanceOrZero) > (0);
                // read RewardUtils.toInt(model.rewardExpiringBalance) > 0 && (model.rewardBalance == null ? 0 : model.rewardBalance) > 0
                rwdsExpireVisible = ((dirtyFlags & 0x9L) != 0 && modelRewardExpiringBalanceIntInt0) ? (modelRewardBalanceIsGreaterThanZero) : (false);
                // read (model.rewardBalance == null ? 0 : model.rewardBalance) == 0
                modelRewardBalanceIntInt0IsRwdCardToggleOn = ((dirtyFlags & 0x9L) != 0) ? ((modelRewardBalanceOrZero) == (0)) : (false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelChecked);
            this.pbRwdScorecard.setProgress(modelRewardPointsSafeUnbox);
            TextViewBindingAdapter.setText(this.tvNoRwdsSubtitle, modelNoRewardsSubTitle);
            DataBindingAdapter.isVisible(this.tvNoRwdsSubtitle, modelRewardBalanceIntInt0IsRwdCardToggleOn);
            TextViewBindingAdapter.setText(this.tvRwdPoints, stringValueOfModelRewardPointsComGgUmaUmcRWDPoints);
            TextViewBindingAdapter.setText(this.tvRwdsDisclaimer, modelDisclaimer);
            TextViewBindingAdapter.setText(this.tvRwdsExpire, modelExpirySubTitle);
            DataBindingAdapter.isVisible(this.tvRwdsExpire, rwdsExpireVisible);
            TextViewBindingAdapter.setText(this.tvRwdsProgress, modelProgressBarTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, modelRewardsSubTitle);
            DataBindingAdapter.isVisible(this.tvSubtitle, modelRewardBalanceIsGreaterThanZero);
            TextViewBindingAdapter.setText(this.tvTitleCongrats, modelTitle);

            // setContentDescription is available from API level 4, so builds below that skip it.
            if (getBuildSdkInt() >= 4) {
                this.tvRwdsProgress.setContentDescription(contentDescription);
            }
        }
        // Only invalidateAll sets 0x8. The role description and check listener are therefore
        // applied on the first pass and on later full invalidations, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            DataBindingAdapter.setRoleDescriptionAndAction(this.btnSettingSwitch, this.btnSettingSwitch.getResources().getString(R.string.switch_button), this.btnSettingSwitch.getResources().getString(R.string.toggle_setting));
            // With a null InverseBindingListener the checked state is not written back to the
            // model; toggles reach only mCallback631.
            CompoundButtonBindingAdapter.setListeners(this.btnSettingSwitch, mCallback631, (androidx.databinding.InverseBindingListener)null);
        }
    }

    /**
     * Passes the model, the position, the fixed tag "CASH_REWARDS_TOGGLE" and the switch itself;
     * the new checked boolean is not forwarded. Nothing happens when no listener is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        CashRewardsToggleOnUiModel model = mModel;
        java.lang.Integer cashRewardPosition = mPosition;
        OnClick listener = mListener;

        if (listener != null) {
            listener.onClick(model, cashRewardPosition.intValue(), "CASH_REWARDS_TOGGLE", callbackArg_0);
        }
    }
}
