/*
 * Declares the view fields and the bindable listener for the redeem-rewards bottom sheet layout,
 * together with static factories that inflate or bind that layout. A subclass receives the
 * already-located views through the constructor and implements setListener. getListener returns
 * whatever fragment was last stored, or null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment;
import com.dornerel.mcommerce.android.R;

public abstract class RewardsRedeemBottomSheetDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetFooter;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnRedeemRewards;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final ConstraintLayout redeemCardLayout;

  @NonNull
  public final AppCompatTextView txtRedeemMessage;

  /**
   * Nullable and written only by the subclass's setListener; the bottom sheet's click callbacks
   * are delivered to this fragment.
   */
  @Bindable
  protected RedeemRewardBottomSheetDialogFragment mListener;

  /**
   * The views arrive already cast, so the parameter order must match the subclass's bindings
   * indices; _localFieldCount is the number of observable fields the base class tracks.
   */
  protected RewardsRedeemBottomSheetDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetFooter, View bottomSheetHead, AppCompatImageView btnClose,
      AppCompatButton btnRedeemRewards, AppCompatImageView ivInfoIcon,
      ConstraintLayout redeemCardLayout, AppCompatTextView txtRedeemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFooter = bottomSheetFooter;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnRedeemRewards = btnRedeemRewards;
    this.ivInfoIcon = ivInfoIcon;
    this.redeemCardLayout = redeemCardLayout;
    this.txtRedeemMessage = txtRedeemMessage;
  }

  public abstract void setListener(@Nullable RedeemRewardBottomSheetDialogFragment listener);

  @Nullable
  public RedeemRewardBottomSheetDialogFragment getListener() {
    return mListener;
  }

  /**
   * Uses the process-wide default DataBindingComponent; attachToRoot decides, as in
   * LayoutInflater, whether the new view is added to root.
   */
  @NonNull
  public static RewardsRedeemBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardsRedeemBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.rewards_redeem_bottom_sheet_dialog_layout and returns its
    // binding cast to this type.
    return ViewDataBinding.<RewardsRedeemBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.rewards_redeem_bottom_sheet_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RewardsRedeemBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardsRedeemBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardsRedeemBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.rewards_redeem_bottom_sheet_dialog_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, and casts the
   * result to this type.
   */
  public static RewardsRedeemBottomSheetDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsRedeemBottomSheetDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RewardsRedeemBottomSheetDialogLayoutBinding)bind(component, view, R.layout.rewards_redeem_bottom_sheet_dialog_layout);
  }
}
