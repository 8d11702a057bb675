/*
 * Binds the viewholder_rewards_item layout to a reward card. It holds final references to a
 * button, a spinner button, an image, a stepper, a card and three text views, plus three bindable
 * variables: model, click listener and position. A concrete subclass supplies the setters and the
 * rebinding, while this class only stores the values and reads them back. Every static inflate and
 * bind path ends in ViewDataBinding with the same layout id, and uses the default binding
 * component when none is given.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData;
import com.dornerel.coreui.customviews.RewardMultiClipStepper;
import com.dornerel.coreui.customviews.UMASpinnerButton;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRewardsItemBinding extends ViewDataBinding {
  /**
   * The view references are final and set once by the constructor from views the subclass maps out
   * of the layout, so they stay valid for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnRedeemReward;

  @NonNull
  public final UMASpinnerButton btnRedeemRewardV2;

  @NonNull
  public final AppCompatImageView ivRewardsImage;

  @NonNull
  public final RewardMultiClipStepper rewardStepper;

  @NonNull
  public final CardView rewardsCardview;

  @NonNull
  public final AppCompatTextView tvRewardDesc;

  @NonNull
  public final AppCompatTextView tvRewardName;

  @NonNull
  public final AppCompatTextView tvRewardPrice;

  /**
   * The bindable values sit here only so the getters can read them back; writes go through the
   * abstract setters, which is where a rebind gets scheduled.
   */
  @Bindable
  protected RewardsItemUiData mModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mPosition;

  protected ViewholderRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRedeemReward, UMASpinnerButton btnRedeemRewardV2,
      AppCompatImageView ivRewardsImage, RewardMultiClipStepper rewardStepper,
      CardView rewardsCardview, AppCompatTextView tvRewardDesc, AppCompatTextView tvRewardName,
      AppCompatTextView tvRewardPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeemReward = btnRedeemReward;
    this.btnRedeemRewardV2 = btnRedeemRewardV2;
    this.ivRewardsImage = ivRewardsImage;
    this.rewardStepper = rewardStepper;
    this.rewardsCardview = rewardsCardview;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardName = tvRewardName;
    this.tvRewardPrice = tvRewardPrice;
  }

  public abstract void setModel(@Nullable RewardsItemUiData model);

  @Nullable
  public RewardsItemUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRewardsItemBinding>inflateInternal(inflater, R.layout.viewholder_rewards_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it to a view tree itself.
    return ViewDataBinding.<ViewholderRewardsItemBinding>inflateInternal(inflater, R.layout.viewholder_rewards_item, null, false, component);
  }

  public static ViewholderRewardsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must be the root of a
    // viewholder_rewards_item layout; the result is cast to this type.
    return (ViewholderRewardsItemBinding)bind(component, view, R.layout.viewholder_rewards_item);
  }
}
