/*
 * Holds the binding contract for the review-selected-plan layout. It keeps sixteen final view
 * references, four bindable values (listener, plan model, position, view model) and static
 * factories for R.layout.viewholder_rebranding_review_selected_plan. The getters return whatever
 * the subclass setters stored in the protected fields. The factories that take no component pass
 * the default component to the deprecated overloads that do the work.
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
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRebrandingReviewSelectedPlanBinding extends ViewDataBinding {
  /**
   * Each of the sixteen view fields is final and assigned exactly once, in the constructor.
   */
  @NonNull
  public final UmaSelectionButton govAssistedEligibleBtn;

  @NonNull
  public final AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final AppCompatImageView ivTrailIcon;

  @NonNull
  public final ConstraintLayout lytMonthlyCreditCard;

  @NonNull
  public final ConstraintLayout lytVipCard;

  @NonNull
  public final AppCompatTextView planTitleTv;

  /**
   * The three plain View fields are typed only as View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View sepLine;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final UmaSelectionButton tvChangePlan;

  @NonNull
  public final AppCompatTextView tvPlancost;

  @NonNull
  public final AppCompatTextView tvPlandate;

  @NonNull
  public final AppCompatTextView tvPlantype;

  @NonNull
  public final AppCompatTextView tvSavePlan;

  @NonNull
  public final AppCompatTextView txtMonthlyCreditService;

  @NonNull
  public final AppCompatTextView txtVipService;

  /**
   * The four bindable fields start out null until their setters run, and the getters return them
   * without any checks.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected FPPlanOptionsUiModel mModel;

  /**
   * A boxed Integer, so an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FPBaseViewModel mViewmodel;

  /**
   * Views are assigned in parameter order. Many parameters share a type (seven text views, three
   * plain views, two of each other type), so swapping two of them still compiles but wires the
   * wrong view.
   */
  protected ViewholderRebrandingReviewSelectedPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UmaSelectionButton govAssistedEligibleBtn,
      AppCompatImageView ivMonthlyCreditIcon, AppCompatImageView ivTrailIcon,
      ConstraintLayout lytMonthlyCreditCard, ConstraintLayout lytVipCard,
      AppCompatTextView planTitleTv, View sepLine, View sepLine1, View sepLine2,
      UmaSelectionButton tvChangePlan, AppCompatTextView tvPlancost, AppCompatTextView tvPlandate,
      AppCompatTextView tvPlantype, AppCompatTextView tvSavePlan,
      AppCompatTextView txtMonthlyCreditService, AppCompatTextView txtVipService) {
    // The base class is set up with the component and root before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.govAssistedEligibleBtn = govAssistedEligibleBtn;
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.ivTrailIcon = ivTrailIcon;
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
   * The setters are abstract. The concrete binding must write the matching protected field, or the
   * getter will not see the new value.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * The plan model may be null, so code that reads getModel has to allow for that.
   */
  public abstract void setModel(@Nullable FPPlanOptionsUiModel Model);

  @Nullable
  public FPPlanOptionsUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable FPBaseViewModel Viewmodel);

  @Nullable
  public FPBaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through, so the layout is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from the fixed layout id. The component argument may be null.
    return ViewDataBinding.<ViewholderRebrandingReviewSelectedPlanBinding>inflateInternal(inflater, R.layout.viewholder_rebranding_review_selected_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderRebrandingReviewSelectedPlanBinding>inflateInternal(inflater, R.layout.viewholder_rebranding_review_selected_plan, null, false, component);
  }

  public static ViewholderRebrandingReviewSelectedPlanBinding bind(@NonNull View view) {
    // Wraps an already-inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRebrandingReviewSelectedPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is a root of viewholder_rebranding_review_selected_plan.
    return (ViewholderRebrandingReviewSelectedPlanBinding)bind(component, view, R.layout.viewholder_rebranding_review_selected_plan);
  }
}
