/*
 * Holds typed references to the views of the rewards detail layout, plus the two values its
 * expressions read: a RewardsItemUiData model and a RewardDetailsFragment that receives clicks.
 * Callers get an instance through the static inflate or bind methods. Those methods go through
 * ViewDataBinding with the fragment_rewards_detail layout and cast the result to this type. The
 * setters are abstract and left to a concrete subclass, while the getters return the protected
 * fields those setters write.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reward.ui.RewardDetailsFragment;
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData;
import com.dornerel.coreui.customviews.RewardMultiClipStepper;
import com.dornerel.coreui.customviews.UMASpinnerButton;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentRewardsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnRedeemReward;

  @NonNull
  public final UMASpinnerButton btnUmaSpinner;

  @NonNull
  public final AppCompatImageView ivOfferDetail;

  @NonNull
  public final AppCompatTextView offerDisclaimer;

  @NonNull
  public final View offerSeperator;

  @NonNull
  public final RewardMultiClipStepper rewardStepper;

  @NonNull
  public final Barrier rwdBarrier;

  @NonNull
  public final View seperator;

  @NonNull
  public final AppCompatTextView tvOfferDetails;

  @NonNull
  public final AppCompatTextView tvOfferDetailsExplinatin;

  @NonNull
  public final AppCompatTextView tvOfferExcludes;

  @NonNull
  public final AppCompatTextView tvOfferExplination;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvOfferType;

  @NonNull
  public final AppCompatTextView tvRedeemExpiryDate;

  @Bindable
  protected RewardsItemUiData mUiModel;

  @Bindable
  protected RewardDetailsFragment mListener;

  /**
   * The view arguments are stored straight into the fields in this fixed order, so a subclass must
   * pass them in exactly this sequence. _localFieldCount goes to ViewDataBinding for observable
   * field tracking.
   */
  protected FragmentRewardsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatButton btnRedeemReward,
      UMASpinnerButton btnUmaSpinner, AppCompatImageView ivOfferDetail,
      AppCompatTextView offerDisclaimer, View offerSeperator, RewardMultiClipStepper rewardStepper,
      Barrier rwdBarrier, View seperator, AppCompatTextView tvOfferDetails,
      AppCompatTextView tvOfferDetailsExplinatin, AppCompatTextView tvOfferExcludes,
      AppCompatTextView tvOfferExplination, AppCompatTextView tvOfferPrice,
      AppCompatTextView tvOfferType, AppCompatTextView tvRedeemExpiryDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRedeemReward = btnRedeemReward;
    this.btnUmaSpinner = btnUmaSpinner;
    this.ivOfferDetail = ivOfferDetail;
    this.offerDisclaimer = offerDisclaimer;
    this.offerSeperator = offerSeperator;
    this.rewardStepper = rewardStepper;
    this.rwdBarrier = rwdBarrier;
    this.seperator = seperator;
    this.tvOfferDetails = tvOfferDetails;
    this.tvOfferDetailsExplinatin = tvOfferDetailsExplinatin;
    this.tvOfferExcludes = tvOfferExcludes;
    this.tvOfferExplination = tvOfferExplination;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOfferType = tvOfferType;
    this.tvRedeemExpiryDate = tvRedeemExpiryDate;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and when the views are
   * refreshed; null is accepted.
   */
  public abstract void setUiModel(@Nullable RewardsItemUiData uiModel);

  @Nullable
  public RewardsItemUiData getUiModel() {
    // Returns whatever was last stored, which is null until a model has been set.
    return mUiModel;
  }

  public abstract void setListener(@Nullable RewardDetailsFragment listener);

  @Nullable
  public RewardDetailsFragment getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the rewards detail layout and creates its binding; the cast holds
    // because that layout is bound to this type.
    return (FragmentRewardsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is not attached, and LayoutInflater then
    // ignores layout parameters declared on the layout's root view. The caller must add the
    // returned root itself.
    return (FragmentRewardsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards_detail, null, false, component);
  }

  public static FragmentRewardsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree rather than inflating a new one. The view must come from
    // the rewards detail layout for the cast to succeed.
    return (FragmentRewardsDetailBinding)bind(component, view, R.layout.fragment_rewards_detail);
  }
}
