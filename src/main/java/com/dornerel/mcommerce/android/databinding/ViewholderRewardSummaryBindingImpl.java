/*
 * Binds a RewardSummaryUiModel to the reward summary views. setData stores the model and marks a
 * dirty bit, and executeBindings later reads the model once, derives strings and visibility flags,
 * and pushes them into the views. Dirty state lives in mDirtyFlags and is guarded by
 * synchronized(this): bit 0x1 means the model changed and bit 0x2 means a full refresh from
 * invalidateAll. Higher bits are set only on the local copy inside executeBindings, to pick which
 * derived values need computing. No model field is observed, so changes inside the model appear
 * only after setData is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class ViewholderRewardSummaryBindingImpl extends ViewholderRewardSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that executeBindings never writes to are found by id and mapped to slots 14 to 17
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_coin_img, 14);
        sViewsWithIds.put(R.id.divider_available_balance, 15);
        sViewsWithIds.put(R.id.iv_alert_icon, 16);
        sViewsWithIds.put(R.id.tv_rewards_unavailable, 17);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ViewholderRewardSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array with the layout's views, using sViewsWithIds for
        // slots 14 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: clRewardsUnavailable is slot 13 and ivCoinImg is
        // slot 14, for example. A layout change must keep each index matched to its cast. The
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Resets to null the tag of the root and of each view that executeBindings writes to.
        this.cardRewardSummary.setTag(null);
        this.clRewardTextLayout.setTag(null);
        this.clRewardsUnavailable.setTag(null);
        this.layoutAvailableBalance.setTag(null);
        this.llRewardPoints.setTag(null);
        this.pbRewardPointProgress.setTag(null);
        this.tvBalanceAvailable.setTag(null);
        this.tvBalanceExpiring.setTag(null);
        this.tvRewardHelpText.setTag(null);
        this.tvRewardLastUpdated.setTag(null);
        this.tvRewardPointsHelpText.setTag(null);
        this.tvRewardPointsText.setTag(null);
        this.tvTitleRewardBalance.setTag(null);
        this.tvTitleRewardExpiring.setTag(null);
        // Links the root view back to this binding so the library can find the binding from the
        // view later.
        setRootTag(root);
        // Schedules the first pass, so the views get default values even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x2 alone is enough, because
                // executeBindings treats either 0x1 or 0x2 as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setData reports through notifyPropertyChanged; any other id
        // returns false to show the variable is not part of this layout.
        if (362 == variableId) {
            setData((com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in 0x1, so a full refresh already pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered no observed fields, so nothing inside
        // the model can trigger a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setData that arrives during the
            // rest of this method marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when data is null: numbers are 0, strings are null and isNewUser is
        // false.
        java.lang.String stringValueOfDataRewardPoints = null;
        java.lang.String stringFormatMOnTvRewardPointsTextAndroidStringPointsBalanceAndAndroidXSafeUnboxDataRewardPoints = null;
        int dataRewardPoints = 0;
        int dataRewardBalance = 0;
        java.lang.String stringFormatMOnTvTitleRewardBalanceAndroidStringRewardBalanceAndAndroidXSafeUnboxDataRewardBalance = null;
        boolean dataRewardBalanceGreaterThan0 = false;
        boolean newuserVisibleDataIsNewUser = false;
        java.lang.String dataRewardPointsLabel = null;
        boolean presenceOfRewardLabelVisibleNotDataIsNewUser = false;
        java.lang.String tvBalanceAvailableAndroidTextDataRewardBalanceDisplay = null;
        java.lang.String dataRewardPointsAvailablePointsOnAda = null;
        java.lang.String tvBalanceExpiringAndroidTextDataRewardExpiringBalance = null;
        java.lang.String dataRewardBalanceUpdatedOnAda = null;
        java.lang.String dataRewardBalanceExpiringOnAda = null;
        java.lang.String dataRewardExpiryMonth = null;
        java.lang.String tvRewardLastUpdatedAndroidTextDataRewardUpdatedOn = null;
        boolean tvRewardLastUpdatedAndroidTextDataRewardUpdatedOnIsEmpty = false;
        boolean notDataUpdatedOnIsEmpty = false;
        boolean noRewardBalanceAndNoRewardPoints = false;
        boolean dataRewardPointsGreaterThan0 = false;
        boolean rewardHelpTextVisible = false;
        boolean hasRewardBalanceOrRewardPoints = false;
        boolean rewardPointsVisible = false;
        com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel data = mData;

        // Bit 0x1 or 0x2 means the model or everything changed, and all values derived from data
        // are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With null data every read is skipped, so points and balance stay 0 and the
                    // String.format calls below format 0.
                    if (data != null) {
                        // read data.rewardExpiringBalance
                        tvBalanceExpiringAndroidTextDataRewardExpiringBalance = data.getRewardExpiringBalance();
                        // read data.rewardPoints
                        dataRewardPoints = data.getRewardPoints();
                        // read data.availablePointsOnAda
                        dataRewardPointsAvailablePointsOnAda = data.getAvailablePointsOnAda();
                        // read data.rewardBalanceDisplay
                        tvBalanceAvailableAndroidTextDataRewardBalanceDisplay = data.getRewardBalanceDisplay();
                        // read data.updatedOnAda
                        dataRewardBalanceUpdatedOnAda = data.getUpdatedOnAda();
                        // read data.expiringOnAda
                        dataRewardBalanceExpiringOnAda = data.getExpiringOnAda();
                        // read data.isNewUser
                        newuserVisibleDataIsNewUser = data.isNewUser();
                        // read data.expiryMonth
                        dataRewardExpiryMonth = data.getExpiryMonth();
                        // read data.updatedOn
                        tvRewardLastUpdatedAndroidTextDataRewardUpdatedOn = data.getUpdatedOn();
                        // read data.rewardBalance
                        dataRewardBalance = data.getRewardBalance();
                    }


                    // Bits 0x80 and 0x40 record the isNewUser branch. Only 0x40 is read later, to
                    // decide whether the zero-balance test is needed.
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (newuserVisibleDataIsNewUser) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read String.valueOf(data.rewardPoints)
                    stringValueOfDataRewardPoints = java.lang.String.valueOf(dataRewardPoints);
                    // read String.format(tvRewardPointsText.getResources().getString(R.string.points_balance), data.rewardPoints)
                    stringFormatMOnTvRewardPointsTextAndroidStringPointsBalanceAndAndroidXSafeUnboxDataRewardPoints = java.lang.String.format(tvRewardPointsText.getResources().getString(R.string.points_balance), dataRewardPoints);
                    // read String.format(tvRewardPointsText.getResources().getString(R.string.reward_points), data.rewardPoints)
                    dataRewardPointsLabel = java.lang.String.format(tvRewardPointsText.getResources().getString(R.string.reward_points), dataRewardPoints);
                    // read !data.isNewUser
                    presenceOfRewardLabelVisibleNotDataIsNewUser = !newuserVisibleDataIsNewUser;
                    // read String.format(tvTitleRewardBalance.getResources().getString(R.string.reward_balance), data.rewardBalance)
                    stringFormatMOnTvTitleRewardBalanceAndroidStringRewardBalanceAndAndroidXSafeUnboxDataRewardBalance = java.lang.String.format(tvTitleRewardBalance.getResources().getString(R.string.reward_balance), dataRewardBalance);
                    // read data.rewardBalance > 0
                    dataRewardBalanceGreaterThan0 = (dataRewardBalance) > 0;



                // 0x100 marks a balance of 0 or less. Only then is the points test below needed,
                // because a positive balance already counts as having rewards.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(dataRewardBalanceGreaterThan0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read data.updatedOn.isEmpty()
                    if (tvRewardLastUpdatedAndroidTextDataRewardUpdatedOn != null) {
                        // A null updatedOn skips this and leaves the flag false, so the
                        // unavailable layout stays hidden and the balance views stay shown.
                        tvRewardLastUpdatedAndroidTextDataRewardUpdatedOnIsEmpty = tvRewardLastUpdatedAndroidTextDataRewardUpdatedOn.isEmpty();
                    }

                    // read !data.updatedOn.isEmpty()
                    notDataUpdatedOnIsEmpty = !tvRewardLastUpdatedAndroidTextDataRewardUpdatedOnIsEmpty;
        }
        // Computed only for existing users; for a new user the help text shows anyway, so the zero
        // test is skipped.
        if ((dirtyFlags & 0x40L) != 0) {
                // read data.rewardBalance == 0 & data.rewardPoints == 0
                noRewardBalanceAndNoRewardPoints = (dataRewardBalance == 0) & (dataRewardPoints == 0);
        }
        // Example: an existing user with balance 0 and points 5 sets 0x100, so this is true and
        // the points views become visible.
        if ((dirtyFlags & 0x100L) != 0) {
                // read data.rewardPoints > 0
                dataRewardPointsGreaterThan0 = (dataRewardPoints) > 0;
        }

        // Help text shows for a new user, or for an existing user with balance 0 and points 0. For
        // example, isNewUser false, balance 0 and points 0 gives true, and the points views stay
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.isNewUser ? true : data.rewardBalance == 0 & data.rewardPoints == 0
                rewardHelpTextVisible = ((newuserVisibleDataIsNewUser) ? (true) : (noRewardBalanceAndNoRewardPoints));
                // read data.rewardBalance > 0 ? true : data.rewardPoints > 0
                hasRewardBalanceOrRewardPoints = ((dataRewardBalanceGreaterThan0) ? (true) : (dataRewardPointsGreaterThan0));
            if ((dirtyFlags & 0x3L) != 0) {
                if(rewardHelpTextVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // points are shown only to existing users that have a balance or points
                rewardPointsVisible = (presenceOfRewardLabelVisibleNotDataIsNewUser) & (hasRewardBalanceOrRewardPoints);
            if ((dirtyFlags & 0x3L) != 0) {
                if(rewardPointsVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // updatedOn decides which block shows. A non-empty date shows the text layout, the
            // balance layout and the date; an empty string shows only clRewardsUnavailable.
            DataBindingAdapter.isVisible(this.clRewardTextLayout, notDataUpdatedOnIsEmpty);
            DataBindingAdapter.isVisible(this.clRewardsUnavailable, tvRewardLastUpdatedAndroidTextDataRewardUpdatedOnIsEmpty);
            DataBindingAdapter.isVisible(this.layoutAvailableBalance, notDataUpdatedOnIsEmpty);
            // The progress bar, the points help text and the points text all share
            // rewardPointsVisible.
            DataBindingAdapter.isVisible(this.pbRewardPointProgress, rewardPointsVisible);
            // Progress is the raw point count, so how full the bar looks depends on the max set
            // for it in the layout.
            this.pbRewardPointProgress.setProgress(dataRewardPoints);
            TextViewBindingAdapter.setText(this.tvBalanceAvailable, tvBalanceAvailableAndroidTextDataRewardBalanceDisplay);
            TextViewBindingAdapter.setText(this.tvBalanceExpiring, tvBalanceExpiringAndroidTextDataRewardExpiringBalance);
            DataBindingAdapter.isVisible(this.tvRewardHelpText, rewardHelpTextVisible);
            TextViewBindingAdapter.setText(this.tvRewardLastUpdated, tvRewardLastUpdatedAndroidTextDataRewardUpdatedOn);
            DataBindingAdapter.isVisible(this.tvRewardLastUpdated, notDataUpdatedOnIsEmpty);
            DataBindingAdapter.isVisible(this.tvRewardPointsHelpText, rewardPointsVisible);
            DataBindingAdapter.isVisible(this.tvRewardPointsText, rewardPointsVisible);
            // Passes the formatted reward_points label together with the bare number string to the
            // DataBindingAdapter helper.
            DataBindingAdapter.setColorSpanString(this.tvRewardPointsText, dataRewardPointsLabel, stringValueOfDataRewardPoints);
            TextViewBindingAdapter.setText(this.tvTitleRewardExpiring, dataRewardExpiryMonth);

            // View.setContentDescription exists from API level 4, and this check keeps the
            // accessibility texts off older builds.
            if (this.getBuildSdkInt() >= 4) {

                this.llRewardPoints.setContentDescription(dataRewardPointsAvailablePointsOnAda);
                this.tvBalanceExpiring.setContentDescription(dataRewardBalanceExpiringOnAda);
                this.tvRewardLastUpdated.setContentDescription(dataRewardBalanceUpdatedOnAda);
                // The points and balance descriptions come from format strings, while the other
                // descriptions come from the model. tvBalanceExpiring and tvTitleRewardExpiring
                // share expiringOnAda.
                this.tvRewardPointsText.setContentDescription(stringFormatMOnTvRewardPointsTextAndroidStringPointsBalanceAndAndroidXSafeUnboxDataRewardPoints);
                this.tvTitleRewardBalance.setContentDescription(stringFormatMOnTvTitleRewardBalanceAndroidStringRewardBalanceAndAndroidXSafeUnboxDataRewardBalance);
                this.tvTitleRewardExpiring.setContentDescription(dataRewardBalanceExpiringOnAda);
            }
        }
    }
}
