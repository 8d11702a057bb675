/*
 * Fills the rewards detail screen from a RewardsItemUiData and forwards taps on its four clickable
 * views to a RewardDetailsFragment. Setters and invalidateAll record bits in mDirtyFlags and ask
 * for a rebind; executeBindings later takes and clears those bits under the lock, reads each model
 * getter, builds styled and formatted text, and pushes the results into the views. Bit 0x1 marks
 * the listener, 0x2 the model and 0x4 a full refresh, and the mask 0x6 decides whether
 * model-driven views are rebound. Clicks go through four OnClickListener objects whose ids are
 * matched in _internalCallbackOnClick, which reads the listener and model only at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.reward.uimodel.RewardTextStyles;
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData;
import com.gg.uma.util.Util;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentRewardsDetailBindingImpl extends FragmentRewardsDetailBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id and placed at these
        // array slots; the slots below 14 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seperator, 14);
        sViewsWithIds.put(R.id.rwd_barrier, 15);
        sViewsWithIds.put(R.id.offer_seperator, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback601;
    @Nullable
    private final android.view.View.OnClickListener mCallback602;
    @Nullable
    private final android.view.View.OnClickListener mCallback603;
    @Nullable
    private final android.view.View.OnClickListener mCallback604;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Allocates 17 slots, enough for the indices 0 to 16 used below, and lets mapBindings walk the
     * root's tree to fill them.
     */
    public FragmentRewardsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts pick each
        // view out of its fixed slot, so each index must line up with the parameter order of the
        // parent constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.dornerel.coreui.customviews.UMASpinnerButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[16]
            , (com.dornerel.coreui.customviews.RewardMultiClipStepper) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Removes the binding tags that mapBindings used to locate these views; the three
        // id-located views at slots 14 to 16 are not touched here.
        this.btnClose.setTag(null);
        this.btnRedeemReward.setTag(null);
        this.btnUmaSpinner.setTag(null);
        this.ivOfferDetail.setTag(null);
        // The root ConstraintLayout sits at slot 0 and has no public field, so it is kept
        // privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerDisclaimer.setTag(null);
        this.rewardStepper.setTag(null);
        this.tvOfferDetails.setTag(null);
        this.tvOfferDetailsExplinatin.setTag(null);
        this.tvOfferExcludes.setTag(null);
        this.tvOfferExplination.setTag(null);
        this.tvOfferPrice.setTag(null);
        this.tvOfferType.setTag(null);
        this.tvRedeemExpiryDate.setTag(null);
        // Marks the root view with this binding so that the binding can later be found from the
        // root.
        setRootTag(root);
        // listeners
        mCallback601 = new OnClickListener(this, 1);
        mCallback602 = new OnClickListener(this, 2);
        mCallback603 = new OnClickListener(this, 3);
        mCallback604 = new OnClickListener(this, 4);
        // Ends construction with a pending full bind, so the first executeBindings sets listeners
        // and fixed values as well as model data.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: both the full-refresh
                // block and the 0x6 model block test it. For example, if setUiModel had left 0x2,
                // the flags become 0x4, and 0x4 & 0x6 is still nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial all-ones value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 905 selects the listener and 1826 the model. Any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (905 == variableId) {
            setListener((com.gg.uma.feature.reward.ui.RewardDetailsFragment) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.feature.reward.ui.RewardDetailsFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only bit 0x1 is set, and neither test in executeBindings matches it, so a new
            // listener rebinds no views. It still takes effect because click handling reads
            // mListener at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row can merge into one pass.
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next executeBindings recomputes every
            // model-driven view. Lacking 0x4, it does not re-attach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1826 is the same one setVariable accepts for the model, so observers of this
        // binding see the change.
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so a setter running during the pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mUiModel once keeps every value in this pass from one model, even if setUiModel
        // replaces it meanwhile.
        RewardsItemUiData uiModel = mUiModel;
        // These defaults are what the views receive when the model is null: false, 0 and null.
        boolean uiModelClipped = false;
        boolean uiModelClippedBooleanNot = false;
        boolean expiredDated = false;
        boolean uiModelRewardsAvailableToRedeem = false;
        boolean isRewardRefundable = false;
        int uiModelClippedCount = 0;
        int uiModelMultiClipLimit = 0;
        int uiModelTotalClippedCount = 0;
        int uiModelNoOfRewardsRequired = 0;
        java.lang.String uiModelName = null;
        java.lang.String imageUrl = null;
        java.lang.String ivOfferDetailContentDescription = null;
        SpannableStringBuilder tvOfferDetailsStyledText = null;
        SpannableStringBuilder tvOfferDetailsExplinatinStyledText = null;
        SpannableStringBuilder tvOfferExcludesStyledText = null;
        SpannableStringBuilder tvOfferExplinationStyledText = null;
        SpannableStringBuilder tvOfferPriceStyledText = null;
        SpannableStringBuilder tvOfferTypeStyledText = null;
        SpannableStringBuilder tvRedeemExpiryDateStyledText = null;

        // Runs when the model changed (0x2) or on a full refresh (0x4); the mask 0x6 covers both.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String uiModelOfferDetails = null;
                java.lang.String uiModelClipByTextForRewardCard = null;
                java.lang.Integer uiModelNoOfRewardsRequiredBoxed = null;
                java.lang.String uiModelDescription = null;
                java.lang.String uiModelOfferTypeText = null;
                java.lang.String uiModelDisplayEndDate = null;
                java.lang.String uiModelImageUrl = null;
                java.lang.String uiModelOfferPrice = null;
                java.lang.Boolean uiModelRewardRefundable = null;

                // With a null model every getter is skipped, but the formatting and unboxing below
                // still run on the null defaults.
                if (uiModel != null) {
                    uiModelOfferDetails = uiModel.getOfferDetails();
                    uiModelClipByTextForRewardCard = uiModel.getClipByTextForRewardCard();
                    uiModelNoOfRewardsRequiredBoxed = uiModel.getNoOfRewardsRequired();
                    uiModelDescription = uiModel.getDescription();
                    uiModelClipped = uiModel.isClipped();
                    uiModelName = uiModel.getName();
                    uiModelOfferTypeText = uiModel.getOfferTypeText();
                    uiModelClippedCount = uiModel.getClippedCount();
                    uiModelDisplayEndDate = uiModel.getDisplayEndDate();
                    uiModelRewardsAvailableToRedeem = uiModel.getRewardsAvailableToRedeem();
                    uiModelImageUrl = uiModel.getImageUrl();
                    uiModelTotalClippedCount = uiModel.getTotalClippedCount();
                    uiModelMultiClipLimit = uiModel.getMultiClipLimit();
                    // read tvOfferDetails.applyTextStyle(tvOfferDetails.resources.getString(R.string.offer_details),"Nunito Sans Semi Bold")
                    tvOfferDetailsStyledText = uiModel.applyTextStyle(tvOfferDetails.getResources().getString(R.string.offer_details), RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                    uiModelOfferPrice = uiModel.getOfferPrice();
                    uiModelRewardRefundable = uiModel.isRewardRefundable();
                }
                // mark which branch of uiModel.clipped is bound
                dirtyFlags |= uiModelClipped ? 0x10L : 0x8L;

                // read String.format(tvOfferDetailsExplinatin.resources.getString(R.string.reward_offer_details),uiModel.offerDetails)
                java.lang.String tvOfferDetailsExplinatinFormatted = java.lang.String.format(tvOfferDetailsExplinatin.getResources().getString(R.string.reward_offer_details), uiModelOfferDetails);
                // safeUnbox turns a null Integer into 0, so a missing rewards-required count
                // reaches the stepper as 0 rather than throwing.
                uiModelNoOfRewardsRequired = ViewDataBinding.safeUnbox(uiModelNoOfRewardsRequiredBoxed);
                // The inverse of clipped becomes the clickable flag of the spinner button further
                // down.
                uiModelClippedBooleanNot = !uiModelClipped;
                // read String.format(ivOfferDetail.resources.getString(R.string.reward_detail_image_desc),uiModel.name)
                ivOfferDetailContentDescription = java.lang.String.format(ivOfferDetail.getResources().getString(R.string.reward_detail_image_desc), uiModelName);
                // read String.format(tvOfferType.resources.getString(R.string.reward_offer_type),uiModel.offerTypeText)
                java.lang.String tvOfferTypeFormatted = java.lang.String.format(tvOfferType.getResources().getString(R.string.reward_offer_type), uiModelOfferTypeText);
                // read Util.isExpireDate(uiModel.displayEndDate)
                expiredDated = Util.isExpireDate(uiModelDisplayEndDate);
                // read OfferImageDimension.DETAILS.getImageUrl(uiModel.imageUrl)
                imageUrl = OfferImageDimension.DETAILS.getImageUrl(uiModelImageUrl);
                // A null refundable flag unboxes to false.
                isRewardRefundable = ViewDataBinding.safeUnbox(uiModelRewardRefundable);

                // Styling needs a model instance. With a null model these six texts, like the
                // offer-details heading, stay null, and their text views are given null text.
                if (uiModel != null) {
                    tvRedeemExpiryDateStyledText = uiModel.applyTextStyle(uiModelClipByTextForRewardCard, RewardTextStyles.NUNITO_SANS_REGULAR);
                    tvOfferExcludesStyledText = uiModel.applyTextStyle(uiModelDescription, RewardTextStyles.NUNITO_SANS_REGULAR);
                    tvOfferExplinationStyledText = uiModel.applyTextStyle(uiModelName, RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                    tvOfferPriceStyledText = uiModel.applyTextStyle(uiModelOfferPrice, RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                    tvOfferDetailsExplinatinStyledText = uiModel.applyTextStyle(tvOfferDetailsExplinatinFormatted, RewardTextStyles.NUNITO_SANS_REGULAR);
                    tvOfferTypeStyledText = uiModel.applyTextStyle(tvOfferTypeFormatted, RewardTextStyles.NUNITO_SANS_REGULAR);
                }
        }
            // Only on a full refresh: the close, redeem and stepper listeners, the spinner height
            // and the stepper's detail-screen mode do not depend on the model, so a model change
            // leaves them alone.
            if ((dirtyFlags & 0x4L) != 0) {
                    InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback601);
                    InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemReward, mCallback602);
                    // getDimension converts the dimension resource to pixels as a float.
                    this.btnUmaSpinner.setRedeemLayoutHeight(btnUmaSpinner.getResources().getDimension(R.dimen.height_56));
                    this.rewardStepper.setRewardDetailScreen(true);
                    InstrumentationCallbacks.setOnClickListenerCalled(this.rewardStepper, mCallback604);
                    // setContentDescription exists from API level 4, hence the guard. The two
                    // strings are joined with concat, with no separator added between them.
                    if (getBuildSdkInt() >= 4) {
                        tvOfferDetails.setContentDescription(tvOfferDetails.getResources().getString(R.string.offer_details).concat(tvOfferDetails.getResources().getString(R.string.heading_text)));
                    }
            }
            // Uses the same mask as the computing block above, so views are written only when
            // their values were recomputed in this pass.
            if ((dirtyFlags & 0x6L) != 0) {
                    // These adapter methods receive the whole model, possibly null, and set the
                    // button attributes and visibilities from it.
                    DataBindingAdapter.setButtonAttribute(this.btnRedeemReward, uiModel);
                    DataBindingAdapter.needXrewardsBtnVisible(this.btnRedeemReward, uiModel);
                    this.btnUmaSpinner.setBtnState(uiModelClipped);
                    DataBindingAdapter.redeemedBtnVisible(this.btnUmaSpinner, uiModel, true);
                    // Attaches callback 3 and makes the spinner clickable only while the reward is
                    // not clipped; for example, clipped true gives clickable false.
                    ViewBindingAdapter.setOnClick(this.btnUmaSpinner, mCallback603, uiModelClippedBooleanNot);
                    DataBindingAdapter.bindImageFromUrl(this.ivOfferDetail, imageUrl);
                    DataBindingAdapter.setDisclaimerSpanString(this.offerDisclaimer, uiModel);
                    DataBindingAdapter.rewardStepperBtnVisible(this.rewardStepper, uiModel);
                    // The stepper's counts and flags come from the model, or are 0 and false when
                    // the model is null.
                    this.rewardStepper.setClippedCount(uiModelClippedCount);
                    this.rewardStepper.setMultiClipLimit(uiModelMultiClipLimit);
                    this.rewardStepper.setNoOfRewardsRequired(uiModelNoOfRewardsRequired);
                    this.rewardStepper.setHasEnoughRewards(uiModelRewardsAvailableToRedeem);
                    this.rewardStepper.setHasClipByDatePassed(expiredDated);
                    this.rewardStepper.setTotalClippedCount(uiModelTotalClippedCount);
                    this.rewardStepper.setRewardRefundable(isRewardRefundable);
                    this.rewardStepper.setItemDescription(uiModelName);
                    // TextViewBindingAdapter.setText skips the write when the new text matches the
                    // current one.
                    TextViewBindingAdapter.setText(this.tvOfferDetails, tvOfferDetailsStyledText);
                    TextViewBindingAdapter.setText(this.tvOfferDetailsExplinatin, tvOfferDetailsExplinatinStyledText);
                    TextViewBindingAdapter.setText(this.tvOfferExcludes, tvOfferExcludesStyledText);
                    TextViewBindingAdapter.setText(this.tvOfferExplination, tvOfferExplinationStyledText);
                    TextViewBindingAdapter.setText(this.tvOfferPrice, tvOfferPriceStyledText);
                    TextViewBindingAdapter.setText(this.tvOfferType, tvOfferTypeStyledText);
                    TextViewBindingAdapter.setText(this.tvRedeemExpiryDate, tvRedeemExpiryDateStyledText);
                    // The image description, formatted from the model name, is applied under the
                    // same API level 4 guard.
                    if (getBuildSdkInt() >= 4) {
                        ivOfferDetail.setContentDescription(ivOfferDetailContentDescription);
                    }
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uiModel
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData uiModel = mUiModel;
        // listener
        com.gg.uma.feature.reward.ui.RewardDetailsFragment listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);



        // Ids 1, 2 and 3 (close, redeem, spinner) all call the two-argument onClick with the
        // tapped view and the model, so only the passed view tells them apart. Id 4, from the
        // stepper, uses another overload with 0 and a fixed label. With a null listener a tap does
        // nothing.
        switch(sourceId) {
            case 1: {
                if(listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
            case 2: {
                if(listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
            case 3: {
                if(listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
            case 4: {
                if(listenerJavaLangObjectNull) {

                    listener.onClick(uiModel, 0, "REWARD_STEPPER", callbackArg_0);
                }
                break;
            }
        }
    }
}
