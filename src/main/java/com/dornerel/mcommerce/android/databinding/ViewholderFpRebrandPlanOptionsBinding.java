/*
 * Defines the binding contract for the viewholder_fp_rebrand_plan_options layout. It exposes
 * fifteen views as final fields: a UmaSelectionButton, two image views, a ConstraintLayout, eight
 * text views and three plain Views. It also holds six nullable bindable values: a
 * FPPlanOptionsUiModel, a position, an OnClick listener and three Booleans. The setters are
 * abstract, and every static inflate and bind factory resolves through
 * R.layout.viewholder_fp_rebrand_plan_options.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpRebrandPlanOptionsBinding extends ViewDataBinding {
  @NonNull
  public final UmaSelectionButton btnFpChangePlan;

  @NonNull
  public final AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final AppCompatImageView ivTrialIcon;

  @NonNull
  public final ConstraintLayout lytPlanCard;

  @NonNull
  public final AppCompatTextView planTitleTv;

  @NonNull
  public final View sepLine;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final AppCompatTextView tvPlancost;

  @NonNull
  public final AppCompatTextView tvPlandate;

  @NonNull
  public final AppCompatTextView tvPlantype;

  @NonNull
  public final AppCompatTextView tvSavePlan;

  @NonNull
  public final AppCompatTextView tvWithFreeTrial;

  @NonNull
  public final AppCompatTextView txtMonthlyCreditService;

  @NonNull
  public final AppCompatTextView txtVipService;

  /**
   * Receives every view already resolved from the layout; because the fields are final, the set of
   * views cannot change after construction.
   */
  protected ViewholderFpRebrandPlanOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UmaSelectionButton btnFpChangePlan, AppCompatImageView ivMonthlyCreditIcon,
      AppCompatImageView ivTrialIcon, ConstraintLayout lytPlanCard, AppCompatTextView planTitleTv,
      View sepLine, View sepLine1, View sepLine2, AppCompatTextView tvPlancost,
      AppCompatTextView tvPlandate, AppCompatTextView tvPlantype, AppCompatTextView tvSavePlan,
      AppCompatTextView tvWithFreeTrial, AppCompatTextView txtMonthlyCreditService,
      AppCompatTextView txtVipService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFpChangePlan = btnFpChangePlan;
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.ivTrialIcon = ivTrialIcon;
    this.lytPlanCard = lytPlanCard;
    this.planTitleTv = planTitleTv;
    this.sepLine = sepLine;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.tvPlancost = tvPlancost;
    this.tvPlandate = tvPlandate;
    this.tvPlantype = tvPlantype;
    this.tvSavePlan = tvSavePlan;
    this.tvWithFreeTrial = tvWithFreeTrial;
    this.txtMonthlyCreditService = txtMonthlyCreditService;
    this.txtVipService = txtVipService;
  }

  /**
   * The six bindable fields are protected so a subclass setter can write them; each getter only
   * returns the stored value, which may be null.
   */
  @Nullable
  @Bindable
  protected FPPlanOptionsUiModel mModel;

  /**
   * A boxed Integer, so a row with no position can carry null.
   */
  @Nullable
  @Bindable
  protected Integer mPosition;

  @Nullable
  @Bindable
  protected OnClick mListener;

  /**
   * Boxed Booleans, so null is a third state alongside true and false; any code that reads them
   * must handle null before unboxing, or it throws NullPointerException.
   */
  @Nullable
  @Bindable
  protected Boolean mIsFpCheckout;

  @Nullable
  @Bindable
  protected Boolean mIsWalletEnabled;

  @Nullable
  @Bindable
  protected Boolean mIsWalletPhase2;

  /**
   * Abstract: storing the value and refreshing the views is left to the concrete binding.
   */
  public abstract void setModel(@Nullable FPPlanOptionsUiModel Model);

  public abstract void setPosition(@Nullable Integer Position);

  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setIsFpCheckout(@Nullable Boolean IsFpCheckout);

  public abstract void setIsWalletEnabled(@Nullable Boolean IsWalletEnabled);

  public abstract void setIsWalletPhase2(@Nullable Boolean IsWalletPhase2);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Boolean getIsFpCheckout() {
    return mIsFpCheckout;
  }

  @Nullable
  public Boolean getIsWalletEnabled() {
    return mIsWalletEnabled;
  }

  @Nullable
  public Boolean getIsWalletPhase2() {
    return mIsWalletPhase2;
  }

  @Nullable
  public FPPlanOptionsUiModel getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root gives the layout params, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: an explicit component replaces the default one.
    return ViewDataBinding.<ViewholderFpRebrandPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_fp_rebrand_plan_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view gets no container layout params and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpRebrandPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_fp_rebrand_plan_options, null, false, component);
  }

  @NonNull
  public static ViewholderFpRebrandPlanOptionsBinding bind(@NonNull View view) {
    // view must be the root of an inflated viewholder_fp_rebrand_plan_options layout; the cast
    // assumes the library maps that layout to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpRebrandPlanOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderFpRebrandPlanOptionsBinding)bind(component, view, R.layout.viewholder_fp_rebrand_plan_options);
  }
}
