/*
 * Holds typed references to the views of the fp_base_plan_view layout, plus one bindable plan
 * model that a subclass turns into view updates. The static inflate and bind methods create the
 * binding from that layout resource through ViewDataBinding. Callers obtain an instance through
 * these factories and then supply data with setModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public abstract class FpBasePlanViewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier brTopConstraintMonthlyCredit;

  @NonNull
  public final ButtonAnnouncingTextView btnSelectPlan;

  @NonNull
  public final Group grpFreeTrial;

  @NonNull
  public final Group grpMonthlyCredit;

  @NonNull
  public final AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final AppCompatImageView ivTrialIcon;

  @NonNull
  public final ConstraintLayout lytPlanCard;

  @NonNull
  public final View sepLine;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvMonthlyCreditService;

  @NonNull
  public final AppCompatTextView tvPlanPrice;

  @NonNull
  public final AppCompatTextView tvPlanTitle;

  @NonNull
  public final AppCompatTextView tvPromoPill;

  @NonNull
  public final AppCompatTextView tvSavingsPill;

  @NonNull
  public final AppCompatTextView tvTrialDuration;

  @Bindable
  protected FpBasePlanUiModel mModel;

  /**
   * The constructor parameters arrive in a fixed order that the subclass fills from its bindings
   * array. Reordering them here without changing the subclass would put views into the wrong
   * fields.
   */
  protected FpBasePlanViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brTopConstraintMonthlyCredit, ButtonAnnouncingTextView btnSelectPlan, Group grpFreeTrial,
      Group grpMonthlyCredit, AppCompatImageView ivMonthlyCreditIcon, AppCompatImageView ivTrialIcon,
      ConstraintLayout lytPlanCard, View sepLine, View sepLine1, View sepLine2, AppCompatTextView tvDisclaimer,
      AppCompatTextView tvMonthlyCreditService, AppCompatTextView tvPlanPrice, AppCompatTextView tvPlanTitle,
      AppCompatTextView tvPromoPill, AppCompatTextView tvSavingsPill, AppCompatTextView tvTrialDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brTopConstraintMonthlyCredit = brTopConstraintMonthlyCredit;
    this.btnSelectPlan = btnSelectPlan;
    this.grpFreeTrial = grpFreeTrial;
    this.grpMonthlyCredit = grpMonthlyCredit;
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.ivTrialIcon = ivTrialIcon;
    this.lytPlanCard = lytPlanCard;
    this.sepLine = sepLine;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.tvDisclaimer = tvDisclaimer;
    this.tvMonthlyCreditService = tvMonthlyCreditService;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPromoPill = tvPromoPill;
    this.tvSavingsPill = tvSavingsPill;
    this.tvTrialDuration = tvTrialDuration;
  }

  /**
   * Returns the last model passed to setModel, or null before the first call.
   */
  public FpBasePlanUiModel getModel() {
    return mModel;
  }

  /**
   * The subclass stores the model and schedules a rebind; the views change only when the pending
   * binding runs.
   */
  public abstract void setModel(FpBasePlanUiModel Model);

  @NonNull
  public static FpBasePlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers do not need the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpBasePlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FpBasePlanViewBinding>inflateInternal(inflater, R.layout.fp_base_plan_view, root, attachToRoot, component);
  }

  @NonNull
  public static FpBasePlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpBasePlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no layout parameters
    // from a container.
    return ViewDataBinding.<FpBasePlanViewBinding>inflateInternal(inflater, R.layout.fp_base_plan_view, null, false, component);
  }

  public static FpBasePlanViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FpBasePlanViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on the view having come from
    // fp_base_plan_view.
    return (FpBasePlanViewBinding)bind(component, view, R.layout.fp_base_plan_view);
  }
}
