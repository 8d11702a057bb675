/*
 * Declares the binding type for the see-all reward item layout. It holds final references to the
 * layout's eight named views and three bindable slots (model, position and listener), whose
 * abstract setters a concrete subclass implements. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.viewholder_see_all_reward_item. When the
 * caller passes no component, DataBindingUtil's default component is filled in.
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

public abstract class ViewholderSeeAllRewardItemBinding extends ViewDataBinding {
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
   * Current reward item, written only through the subclass's setModel and read back by getModel.
   * It stays null until a model is set.
   */
  @Bindable
  protected RewardsItemUiData mModel;

  /**
   * Boxed adapter position, so it can be null. The subclass hands it only to click listeners,
   * never to a view.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Click handler; while it is null, the subclass's click callbacks do nothing.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Stores the views the subclass located in the inflated layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ViewholderSeeAllRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setModel(@Nullable RewardsItemUiData Model);

  @Nullable
  public RewardsItemUiData getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Delegates to the four-argument overload with the default component. As with LayoutInflater,
   * attachToRoot false keeps the view detached, while root, if given, still supplies layout
   * parameters.
   */
  @NonNull
  public static ViewholderSeeAllRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSeeAllRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSeeAllRewardItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_reward_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static ViewholderSeeAllRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSeeAllRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSeeAllRewardItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_reward_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from viewholder_see_all_reward_item; the cast in the
   * two-argument overload assumes that layout.
   */
  @NonNull
  public static ViewholderSeeAllRewardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSeeAllRewardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderSeeAllRewardItemBinding)bind(component, view, R.layout.viewholder_see_all_reward_item);
  }
}
