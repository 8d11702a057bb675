/*
 * Declares the view fields, bindable variables and factory methods for the viewholder_plan_options
 * layout, and leaves the three setters abstract. The factories either inflate that layout through
 * ViewDataBinding.inflateInternal or bind an existing view. When no component is passed, they use
 * DataBindingUtil's default component. Getters return the stored model, listener and position as
 * they are, and each is null until a setter stores a value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPlanOptionsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final AppCompatImageView ivTrailIcon;

  @NonNull
  public final ConstraintLayout lytChoosePalnCard;

  @NonNull
  public final ConstraintLayout lytMonthlyCreditCard;

  @NonNull
  public final ConstraintLayout lytVipCard;

  @NonNull
  public final TextView planTitleTv;

  @NonNull
  public final View sepLine;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final UmaSelectionButton tvChangePlan;

  @NonNull
  public final TextView tvPlancost;

  @NonNull
  public final TextView tvPlandate;

  @NonNull
  public final TextView tvPlantype;

  @NonNull
  public final TextView tvSavePlan;

  @NonNull
  public final TextView txtMonthlyCreditService;

  @NonNull
  public final TextView txtVipService;

  /**
   * This field is protected so subclass setters can write it directly; the three m-fields are what
   * the getters below return.
   */
  @Bindable
  protected FPPlanOptionsUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * A boxed Integer, so the position can be null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Views arrive in this fixed order. Several arguments share a type, so a caller that swaps two
   * TextView or View arguments still compiles but wires views to the wrong fields.
   */
  protected ViewholderPlanOptionsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView ivMonthlyCreditIcon,
      @NonNull AppCompatImageView ivTrailIcon, @NonNull ConstraintLayout lytChoosePalnCard,
      @NonNull ConstraintLayout lytMonthlyCreditCard, @NonNull ConstraintLayout lytVipCard,
      @NonNull TextView planTitleTv, @NonNull View sepLine, @NonNull View sepLine1,
      @NonNull View sepLine2, @NonNull UmaSelectionButton tvChangePlan,
      @NonNull TextView tvPlancost, @NonNull TextView tvPlandate, @NonNull TextView tvPlantype,
      @NonNull TextView tvSavePlan, @NonNull TextView txtMonthlyCreditService,
      @NonNull TextView txtVipService) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.ivTrailIcon = ivTrailIcon;
    this.lytChoosePalnCard = lytChoosePalnCard;
    this.lytMonthlyCreditCard = lytMonthlyCreditCard;
    this.lytVipCard = lytVipCard;
    this.planTitleTv = planTitleTv;
    this.sepLine = sepLine;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.tvChangePlan = tvChangePlan;
    this.tvPlancost = tvPlancost;
    this.tvPlandate = tvPlandate;
    this.tvPlantype = tvPlantype;
    this.tvSavePlan = tvSavePlan;
    this.txtMonthlyCreditService = txtMonthlyCreditService;
    this.txtVipService = txtVipService;
  }

  /**
   * Implemented in ViewholderPlanOptionsBindingImpl, which stores the value, sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable FPPlanOptionsUiModel Model);

  @Nullable
  public FPPlanOptionsUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderPlanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPlanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewholderPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_plan_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPlanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPlanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is not attached and no parent's layout parameters are
    // applied to its root.
    return ViewDataBinding.<ViewholderPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_plan_options, null, false, component);
  }

  public static ViewholderPlanOptionsBinding bind(@NonNull View view) {
    // Binds a view already inflated from viewholder_plan_options, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPlanOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created, and the result is cast to this type.
    return (ViewholderPlanOptionsBinding)bind(component, view, R.layout.viewholder_plan_options);
  }
}
