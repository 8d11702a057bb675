/*
 * Gives typed access to the six views of the how-cash-rewards bottom sheet and holds two bindable
 * variables, a listener fragment and a UI model, which the concrete subclass pushes into those
 * views. The static inflate and bind methods pass the layout resource to ViewDataBinding, which
 * returns the concrete binding. The overloads that take no component use DataBindingUtil's default
 * component. Callers set the UI model after they get the binding, and the getters return whatever
 * the subclass setters last stored.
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

import com.gg.uma.feature.reward.ui.HowCashRewardsWorkBottomSheetFragment;
import com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class HowCashRewardsWorkBottomSheetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final AppCompatButton btnGotIt;
    @NonNull
    public final ConstraintLayout howCashRewardsWorkLayout;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvTitle;
    @Bindable
    protected HowCashRewardsWorkBottomSheetFragment mListener;
    /**
     * The subclass's executeBindings reads the title, description, disclaimer, button text and
     * logo from this. A null model hands null to every one of those views.
     */
    @Bindable
    protected HowCashRewardsWorkUiModel mUiModel;
  /**
   * The views arrive already cast from the mapped view tree. _localFieldCount is the number of
   * observed fields, and the subclass passes 0.
   */
  protected HowCashRewardsWorkBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, AppCompatButton btnGotIt,
      ConstraintLayout howCashRewardsWorkLayout, AppCompatImageView ivLogo,
      AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGotIt = btnGotIt;
    this.howCashRewardsWorkLayout = howCashRewardsWorkLayout;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation stores the fragment without marking anything dirty, so setting it
   * alone never starts a binding pass.
   */
  public abstract void setListener(@Nullable HowCashRewardsWorkBottomSheetFragment listener);

  @Nullable
  public HowCashRewardsWorkBottomSheetFragment getListener() {
    return mListener;
  }

  /**
   * The subclass sets the model's dirty bit and requests a rebind, so the views change on a later
   * frame, not during this call.
   */
  public abstract void setUiModel(@Nullable HowCashRewardsWorkUiModel uiModel);

  @Nullable
  public HowCashRewardsWorkUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then forwards to the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the layout root's params are not resolved against any parent.
    return ViewDataBinding.<HowCashRewardsWorkBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.how_cash_rewards_work_bottom_sheet_layout, null, false, component);
  }

  @NonNull
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parentless form, but lets the caller supply a parent and choose whether to
    // attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HowCashRewardsWorkBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.how_cash_rewards_work_bottom_sheet_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must come from
   * how_cash_rewards_work_bottom_sheet_layout.
   */
  public static HowCashRewardsWorkBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HowCashRewardsWorkBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HowCashRewardsWorkBottomSheetLayoutBinding)bind(component, view, R.layout.how_cash_rewards_work_bottom_sheet_layout);
  }
}
