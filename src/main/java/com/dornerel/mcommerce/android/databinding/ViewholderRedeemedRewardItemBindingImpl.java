/*
 * Fills the redeemed-reward row from a RewardsItemUiData model and routes clicks on four of its
 * views to a single OnClick listener. Setters store a variable, set a bit in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits, derives texts and
 * visibilities from the model, and pushes them to the views. Click handlers are attached only on
 * the full-refresh pass and read the current model, position and listener when a click arrives, so
 * changing the listener or position needs no view update. After its initial value, mDirtyFlags is
 * read and written only under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderRedeemedRewardItemBindingImpl extends ViewholderRedeemedRewardItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the two views that are found only by id into binding slots 12 and 13; the private
        // constructor's casts of bindings[12] and bindings[13] depend on these positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.tv_redeemed_reward_expiry, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Clickable container with no public field; a tap on it reports REWARD_CARDVIEW through
     * mCallback82.
     */
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    private OnClickListener mCallback82;
    private OnClickListener mCallback83;
    private OnClickListener mCallback84;
    private OnClickListener mCallback85;

    public ViewholderRedeemedRewardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots from the inflated tree, and the private constructor casts
        // each slot to its view type, so the slot order has to match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderRedeemedRewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.dornerel.coreui.customviews.RewardMultiClipStepper) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then records this binding
        // on the root view.
        this.ivInfoIcon.setTag(null);
        this.ivRedeemedRewardImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBarLoading.setTag(null);
        this.rewardStepper.setTag(null);
        this.rootViewRedeemedReward.setTag(null);
        this.tvCannotReclaimRewards.setTag(null);
        this.tvReclaimRewards.setTag(null);
        this.tvRedeemedRewardDesc.setTag(null);
        this.tvRedeemedRewardName.setTag(null);
        this.tvRedeemedRewardPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new OnClickListener(this, 1);
        mCallback83 = new OnClickListener(this, 2);
        mCallback84 = new OnClickListener(this, 3);
        mCallback85 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 rather than OR-ing them in; 0x8 alone is
                // enough because executeBindings treats 0x9 as the trigger for every model-derived
                // value and 0x8 for the click handlers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, since both the
            // all-ones initial value and invalidateAll leave bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable is not handled
        // here; a value of the wrong type for a known id fails the cast with a ClassCastException.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next pass re-reads the model and notifies observers of id 975, the same
     * id setVariable maps to this setter; a null model is accepted and leaves every derived value
     * at its default.
     */
    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings, so this only schedules a rebind; the new
     * listener takes effect on the next click because the callbacks read mListener at that moment.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Same as setListener: bit 0x4 causes no view change, and the position reaches the listener
     * only through the click callbacks.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default, so with a null model all texts are null, the counts
        // are 0 and the booleans are false, and safeUnbox later turns a null Integer or Boolean
        // into 0 or false.
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
        java.lang.String modelGetReclaimRewardsText = null;
        java.lang.String modelGetImageUrl = null;
        java.lang.String modelName = null;
        java.lang.String modelOfferType = null;
        java.lang.String modelDisplayEndDate = null;
        java.lang.String modelOfferPrice = null;
        java.lang.String modelDescription = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        int modelMultiClipLimit = 0;
        int modelClippedCount = 0;
        java.lang.Integer position = mPosition;
        boolean modelIsMultiClip = false;
        boolean modelRewardsAvailableToRedeem = false;
        boolean modelIsExpireDate = false;
        android.text.SpannableStringBuilder offerPriceTextModelOfferPriceVar = null;
        int modelTotalClippedCount = 0;
        android.text.SpannableStringBuilder nameTextModelNameVar = null;
        java.lang.Integer modelNoOfRewardsRequired = null;
        boolean modelIsRewardRefundableBoolean = false;
        boolean modelIsNotRewardRefundable = false;
        boolean offerTypeAllowClippingIvInfoIconAndroidStringOfferMultiClip = false;
        boolean offerTypeAllowClippingTvCannotReclaimRewardsAndroidStringOfferMultiClip = false;
        boolean offerTypeAllowClippingTvReclaimRewardsAndroidStringOfferMultiClip = false;
        boolean modelShowReclaimRewards = false;
        boolean tvReclaimRewardsVisible = false;
        java.lang.Boolean modelIsRewardRefundable = null;
        int modelNoOfRewardsRequiredInt = 0;
        boolean modelProgressReclaim = false;
        android.text.SpannableStringBuilder descriptionTextModelDescriptionVar = null;

        // 0x9 means the model changed (0x1) or a full refresh was requested (0x8), and in either
        // case every model-derived value is recomputed.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.offerPrice
                    modelOfferPrice = model.getOfferPrice();
                    // read model.reclaimRewardsText
                    modelGetReclaimRewardsText = model.getReclaimRewardsText();
                    // read model.rewardsAvailableToRedeem
                    modelRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
                    // read model.offerType
                    modelOfferType = model.getOfferType();
                    // read model.totalClippedCount
                    modelTotalClippedCount = model.getTotalClippedCount();
                    // read model.multiClipLimit
                    modelMultiClipLimit = model.getMultiClipLimit();
                    // read model.imageUrl
                    modelGetImageUrl = model.getImageUrl();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.name
                    modelName = model.getName();
                    // read model.displayEndDate
                    modelDisplayEndDate = model.getDisplayEndDate();
                    // read model.noOfRewardsRequired
                    modelNoOfRewardsRequired = model.getNoOfRewardsRequired();
                    // read model.isRewardRefundable
                    modelIsRewardRefundable = model.isRewardRefundable();
                    // read model.isProgressReclaim
                    modelProgressReclaim = model.isProgressReclaim();
                    // read model.clippedCount
                    modelClippedCount = model.getClippedCount();
                }


                // The styled spannables for price, description and name come from the model; with
                // a null model they stay null and the three text views are set to null text.
                if (model != null) {
                    // read model.applyTextStyle(modelOfferPrice, RewardTextStyles.NUNITO_SANS_SEMI_BOLD)
                    offerPriceTextModelOfferPriceVar = model.applyTextStyle(modelOfferPrice, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                    // read model.applyTextStyle(modelDescription, RewardTextStyles.NUNITO_SANS_REGULAR)
                    descriptionTextModelDescriptionVar = model.applyTextStyle(modelDescription, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_REGULAR);
                    // read model.applyTextStyle(modelName, RewardTextStyles.NUNITO_SANS_SEMI_BOLD)
                    nameTextModelNameVar = model.applyTextStyle(modelName, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                }


                // read modelOfferType == @string/offer_multi_clip
                modelIsMultiClip = rewardStepper.getResources().getString(R.string.offer_multi_clip).equals(modelOfferType);
                // read OfferImageDimension.CARD.getImageUrl(modelGetImageUrl)
                modelGetImageUrl = com.gg.uma.base.OfferImageDimension.CARD.getImageUrl(modelGetImageUrl);
                // read Util.isExpireDate(modelDisplayEndDate)
                modelIsExpireDate = com.gg.uma.util.Util.isExpireDate(modelDisplayEndDate);
                // read ViewDataBinding.safeUnbox(modelNoOfRewardsRequired)
                modelNoOfRewardsRequiredInt = androidx.databinding.ViewDataBinding.safeUnbox(modelNoOfRewardsRequired);
                // read  model.isRewardRefundable()
                modelIsRewardRefundableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRewardRefundable);


                // Bits 0x80 and 0x40 record refundability, so modelShowReclaimRewards is derived
                // from isProgressReclaim only when the reward is refundable.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsRewardRefundableBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (!model.isRewardRefundable())
                    modelIsNotRewardRefundable = !modelIsRewardRefundableBoolean;


                // A non-refundable reward sets 0x800 and 0x20, which enable the info-icon and
                // cannot-reclaim checks; a refundable one sets 0x400 and 0x10, and those two
                // booleans stay false.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsNotRewardRefundable) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // Example: a refundable reward with isProgressReclaim false gives true; while a reclaim is
        // in progress it gives false, and the loading animation is shown instead.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !model.isProgressReclaim()
            modelShowReclaimRewards = !modelProgressReclaim;
        }

        // The info icon shows for non-refundable rewards whose offerType differs from the
        // offer_multi_clip string; a null offerType counts as different, so a null model shows the
        // icon.
        if ((dirtyFlags & 0x800L) != 0) {
            // read !(offerType == @string/offer_multi_clip)
            offerTypeAllowClippingIvInfoIconAndroidStringOfferMultiClip = !ivInfoIcon.getResources().getString(R.string.offer_multi_clip).equals(modelOfferType);
        }

        // The cannot-reclaim text follows the same rule as the info icon, using its own view's
        // resources for the string.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !(offerType == @string/offer_multi_clip)
            offerTypeAllowClippingTvCannotReclaimRewardsAndroidStringOfferMultiClip = !tvCannotReclaimRewards.getResources().getString(R.string.offer_multi_clip).equals(modelOfferType);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // the info icon and the cannot-reclaim text only apply to non-refundable rewards
            if (!modelIsNotRewardRefundable) {
                offerTypeAllowClippingTvCannotReclaimRewardsAndroidStringOfferMultiClip = false;
                offerTypeAllowClippingIvInfoIconAndroidStringOfferMultiClip = false;
            }
            // reclaim is only offered for refundable rewards
            if (!modelIsRewardRefundableBoolean) {
                modelShowReclaimRewards = false;
            }
            // Bit 0x200 requests the multi-clip check on the reclaim link only when reclaim is to
            // be shown; otherwise 0x100 is set and the link stays hidden.
            if (modelShowReclaimRewards) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // read !(offerType == @string/offer_multi_clip)
            offerTypeAllowClippingTvReclaimRewardsAndroidStringOfferMultiClip = !tvReclaimRewards.getResources().getString(R.string.offer_multi_clip).equals(modelOfferType);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Worked case: refundable, not in progress and offerType not equal to offer_multi_clip
            // gives true; the same reward with offerType equal to offer_multi_clip gives false,
            // and in that case the stepper is shown instead.
            tvReclaimRewardsVisible = modelShowReclaimRewards ? offerTypeAllowClippingTvReclaimRewardsAndroidStringOfferMultiClip : false;

            DataBindingAdapter.isVisible(this.ivInfoIcon, offerTypeAllowClippingIvInfoIconAndroidStringOfferMultiClip);
            DataBindingAdapter.bindImageFromUrl(this.ivRedeemedRewardImage, modelGetImageUrl);
            DataBindingAdapter.isVisible(this.progressBarLoading, modelProgressReclaim);
            // The stepper receives all of its counts and flags on every model pass, even when it
            // is hidden.
            this.rewardStepper.setClippedCount(modelClippedCount);
            DataBindingAdapter.isVisible(this.rewardStepper, modelIsMultiClip);
            this.rewardStepper.setMultiClipLimit(modelMultiClipLimit);
            // A null noOfRewardsRequired reaches the stepper as 0 through safeUnbox.
            this.rewardStepper.setNoOfRewardsRequired(modelNoOfRewardsRequiredInt);
            this.rewardStepper.setHasEnoughRewards(modelRewardsAvailableToRedeem);
            this.rewardStepper.setHasClipByDatePassed(modelIsExpireDate);
            this.rewardStepper.setTotalClippedCount(modelTotalClippedCount);
            this.rewardStepper.setRewardRefundable(modelIsRewardRefundableBoolean);
            this.rewardStepper.setItemDescription(modelName);
            DataBindingAdapter.isVisible(this.tvCannotReclaimRewards, offerTypeAllowClippingTvCannotReclaimRewardsAndroidStringOfferMultiClip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReclaimRewards, modelGetReclaimRewardsText);
            DataBindingAdapter.isVisible(this.tvReclaimRewards, tvReclaimRewardsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardDesc, descriptionTextModelDescriptionVar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardName, nameTextModelNameVar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardPrice, offerPriceTextModelOfferPriceVar);
            // The row container's content description repeats the reward name and is set only when
            // the build SDK int is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(modelName);
            }
        }
        // Click handlers, the underline and the button announcements do not depend on the model,
        // so they are applied only on the full-refresh bit 0x8 and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            // The info icon reports CANNOT_RECLAIM_REWARDS (id 2), mboundView2 reports
            // REWARD_CARDVIEW (id 1), the stepper REWARD_STEPPER (id 4) and the reclaim link
            // reclaim_reward (id 3).
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivInfoIcon, mCallback83);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.ivInfoIcon, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView2, mCallback82);
            InstrumentationCallbacks.setOnClickListenerCalled(this.rewardStepper, mCallback85);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvReclaimRewards, mCallback84);
            CustomBindingAdapters.setUnderline(this.tvReclaimRewards, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvReclaimRewards, true);
            if(getBuildSdkInt() >= 4) {
                // The info icon's description joins the cannot_reclaim_rewards and ada_info_text
                // strings with nothing between them.
                this.ivInfoIcon.setContentDescription(ivInfoIcon.getResources().getString(R.string.cannot_reclaim_rewards)+(ivInfoIcon.getResources().getString(R.string.ada_info_text)));
            }
        }
    }

    /**
     * Shared entry for the four callbacks. It reads the model, position and listener at click
     * time, so a row that was rebound to a new model reports the new one. The model and position
     * are passed even when null, and a click does nothing while no listener is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // model
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                if (listener != null) {
                    listener.onClick(model, position, "REWARD_CARDVIEW", callbackArg_0);
                }
                break;
            }
            case 2: {
                // model
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                if (listener != null) {
                    listener.onClick(model, position, "CANNOT_RECLAIM_REWARDS", callbackArg_0);
                }
                break;
            }
            case 3: {
                // model
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                if (listener != null) {
                    listener.onClick(model, position, "reclaim_reward", callbackArg_0);
                }
                break;
            }
            case 4: {
                // model
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                if (listener != null) {
                    listener.onClick(model, position, "REWARD_STEPPER", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): !model.isRewardRefundable() is false (cannot reclaim text)
        flag 5 (0x20L): !model.isRewardRefundable() is true (cannot reclaim text)
        flag 6 (0x40L): model.isRewardRefundable() is false
        flag 7 (0x80L): model.isRewardRefundable() is true
        flag 8 (0x100L): reclaim rewards shown is false
        flag 9 (0x200L): reclaim rewards shown is true
        flag 10 (0x400L): !model.isRewardRefundable() is false (info icon)
        flag 11 (0x800L): !model.isRewardRefundable() is true (info icon)
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // is ever reported.
        switch (localFieldId) {
        }
        return false;
    }
}
