/*
 * Binds the viewholder_review_selected_plan layout by holding final references to eleven views,
 * one of which is the nested binding of an included change-and-cancel-plan layout. It also holds
 * five @Bindable variables: a feature-flag retriever, a click listener, the plan UI model, a
 * position and a view model. The getters read the protected fields directly. The setters are
 * abstract, so a concrete subclass stores the values and applies them to the views. Inflation and
 * binding go through ViewDataBinding with R.layout.viewholder_review_selected_plan, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel;
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public abstract class ViewholderReviewSelectedPlanBinding extends ViewDataBinding {
  /**
   * This is a binding of an included layout rather than a plain View, so its own views are reached
   * through this object.
   */
  @NonNull
  public final FpChangeAndCancelPlanLinksBinding fpChangeAndCancelPlan;

  @NonNull
  public final AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final View sepLine;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final UmaSelectionButton tvChangePlan;

  @NonNull
  public final AppCompatTextView tvFpChangePlan;

  @NonNull
  public final AppCompatTextView tvPlanRenew;

  @NonNull
  public final AppCompatTextView tvPlancost;

  @NonNull
  public final AppCompatTextView tvPlantype;

  @NonNull
  public final AppCompatTextView tvSavePlan;

  @NonNull
  public final AppCompatTextView txtMonthlyCreditService;

  /**
   * These fields back the abstract setters; only the subclass writes them, and the getters below
   * expose them.
   */
  @Bindable
  protected UtilFeatureFlagRetriever mFeaturesFlagRetriever;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected FPReviewSelectedPlanUiModel mModel;

  /**
   * Boxed Integer, so a row position can be absent (null) as well as set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FPBaseViewModel mViewmodel;

  /**
   * The subclass passes each view it located, in the order declared here; the assignments make
   * them final so they cannot be swapped after construction.
   */
  protected ViewholderReviewSelectedPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FpChangeAndCancelPlanLinksBinding fpChangeAndCancelPlan,
      AppCompatImageView ivMonthlyCreditIcon, View sepLine, View sepLine2,
      UmaSelectionButton tvChangePlan, AppCompatTextView tvFpChangePlan,
      AppCompatTextView tvPlanRenew, AppCompatTextView tvPlancost, AppCompatTextView tvPlantype,
      AppCompatTextView tvSavePlan, AppCompatTextView txtMonthlyCreditService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpChangeAndCancelPlan = fpChangeAndCancelPlan;
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.sepLine = sepLine;
    this.sepLine2 = sepLine2;
    this.tvChangePlan = tvChangePlan;
    this.tvFpChangePlan = tvFpChangePlan;
    this.tvPlanRenew = tvPlanRenew;
    this.tvPlancost = tvPlancost;
    this.tvPlantype = tvPlantype;
    this.tvSavePlan = tvSavePlan;
    this.txtMonthlyCreditService = txtMonthlyCreditService;
  }

  @NonNull
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, so the adapter stays responsible
    // for adding the row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_review_selected_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params come from a container, so sizing falls to whoever
    // attaches the view.
    return ViewDataBinding.<ViewholderReviewSelectedPlanBinding>inflateInternal(inflater, R.layout.viewholder_review_selected_plan, null, false, component);
  }

  public static ViewholderReviewSelectedPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderReviewSelectedPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry this layout's binding tags, because bind maps existing views instead of
    // inflating.
    return (ViewholderReviewSelectedPlanBinding)bind(component, view, R.layout.viewholder_review_selected_plan);
  }

  /**
   * The subclass stores the retriever and decides which views depend on it.
   */
  public abstract void setFeaturesFlagRetriever(@Nullable UtilFeatureFlagRetriever featuresFlagRetriever);

  @Nullable
  public UtilFeatureFlagRetriever getFeaturesFlagRetriever() {
    return mFeaturesFlagRetriever;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Setting the model is what supplies plan data to the text views via the subclass's bindings.
   */
  public abstract void setModel(@Nullable FPReviewSelectedPlanUiModel model);

  @Nullable
  public FPReviewSelectedPlanUiModel getModel() {
    return mModel;
  }

  /**
   * The position is paired with the listener, so click callbacks can refer to the row.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable FPBaseViewModel viewmodel);

  @Nullable
  public FPBaseViewModel getViewmodel() {
    return mViewmodel;
  }
}
