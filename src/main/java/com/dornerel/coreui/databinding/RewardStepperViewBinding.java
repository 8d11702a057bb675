/*
 * Holds typed references to the reward stepper layout: three clip and unclip action buttons, a
 * quantity label, a loading animation, a view switcher and two constraint containers. inflate only
 * produces the root view and then calls bind, which finds every required child by id and fails at
 * the first one absent. The root itself also serves as lytStepper, so getRoot and that field
 * return the same object. No state is kept beyond these final references.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public final class RewardStepperViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonAnnouncingTextView btnClipReward;

  @NonNull
  public final ButtonAnnouncingTextView btnNoClippedRewards;

  @NonNull
  public final ButtonAnnouncingTextView btnUnclipReward;

  /**
   * This is the same object as rootView; bind casts the root for it.
   */
  @NonNull
  public final ConstraintLayout lytStepper;

  @NonNull
  public final LottieAnimationView rewardsSpinner;

  @NonNull
  public final ConstraintLayout stepperLayout;

  @NonNull
  public final AppCompatTextView tvClippedRewardsQty;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private RewardStepperViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonAnnouncingTextView btnClipReward,
      @NonNull ButtonAnnouncingTextView btnNoClippedRewards,
      @NonNull ButtonAnnouncingTextView btnUnclipReward, @NonNull ConstraintLayout lytStepper,
      @NonNull LottieAnimationView rewardsSpinner, @NonNull ConstraintLayout stepperLayout,
      @NonNull AppCompatTextView tvClippedRewardsQty, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.btnClipReward = btnClipReward;
    this.btnNoClippedRewards = btnNoClippedRewards;
    this.btnUnclipReward = btnUnclipReward;
    this.lytStepper = lytStepper;
    this.rewardsSpinner = rewardsSpinner;
    this.stepperLayout = stepperLayout;
    this.tvClippedRewardsQty = tvClippedRewardsQty;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.reward_stepper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardStepperViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order, so when several views are missing the error names the first
    // one in this order, btn_clip_reward before the rest.
    missingId: {
      id = R.id.btn_clip_reward;
      ButtonAnnouncingTextView btnClipReward = ViewBindings.findChildViewById(rootView, id);
      if (btnClipReward == null) {
        break missingId;
      }

      id = R.id.btn_no_clipped_rewards;
      ButtonAnnouncingTextView btnNoClippedRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnNoClippedRewards == null) {
        break missingId;
      }

      id = R.id.btn_unclip_reward;
      ButtonAnnouncingTextView btnUnclipReward = ViewBindings.findChildViewById(rootView, id);
      if (btnUnclipReward == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast and reused, so the layout's top element must be
      // a ConstraintLayout.
      ConstraintLayout lytStepper = (ConstraintLayout) rootView;

      id = R.id.rewards_spinner;
      LottieAnimationView rewardsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSpinner == null) {
        break missingId;
      }

      // findChildViewById searches below rootView by id, so a view nested at any depth under the
      // root qualifies, but the root itself does not.
      id = R.id.stepper_layout;
      ConstraintLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      id = R.id.tv_clipped_rewards_qty;
      AppCompatTextView tvClippedRewardsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvClippedRewardsQty == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as lytStepper.
      return new RewardStepperViewBinding((ConstraintLayout) rootView, btnClipReward, btnNoClippedRewards, btnUnclipReward, lytStepper, rewardsSpinner, stepperLayout, tvClippedRewardsQty, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without viewSwitcher, for example, gets to this point with id set to
    // R.id.viewSwitcher, and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
