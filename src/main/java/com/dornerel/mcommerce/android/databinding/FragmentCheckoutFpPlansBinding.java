/*
 * Gives typed access to the views of the fragment_checkout_fp_plans layout, including bindings for
 * its included layouts. It holds three variables: a subscription flag, a click listener and a
 * CheckoutFPPlansViewModel. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete binding that implements the abstract setters.
 * Callers then set the variables so the layout's expressions can read them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel;
import com.dornerel.coreui.customviews.FpSavingsCardView;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentCheckoutFpPlansBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final Button btnContinue;

  /**
   * Both plan options share one binding type, so the annual and monthly rows are two instances of
   * the same included layout, each with its own views.
   */
  @NonNull
  public final ViewholderFpRebrandPlanOptionsBinding extendedPlanAnnual;

  @NonNull
  public final ViewholderFpRebrandPlanOptionsBinding extendedPlanMonthly;

  @NonNull
  public final FpSavingsCardView fpSavingsCardView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Included-layout bindings expose the views of those layouts as their own fields, reached
   * through this field.
   */
  @NonNull
  public final LayoutCheckoutFpBenefitsBinding layoutFpCheckoutBenefits;

  @NonNull
  public final LayoutFpCheckoutStartFreeTrialBinding lytStartTrial;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSelectPlanHeading;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsFpFiveCredit;

  /**
   * A boxed Boolean, so it is null until setHasSubscription is called; getHasSubscription then
   * returns null, not false.
   */
  @Bindable
  protected Boolean mHasSubscription;

  /**
   * The click handler the layout can reference; it stays null until setListener is called.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected CheckoutFPPlansViewModel mViewModel;

  /**
   * Stores the views and nested bindings resolved by the subclass; the local field count goes to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  protected FragmentCheckoutFpPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, Button btnContinue, ViewholderFpRebrandPlanOptionsBinding extendedPlanAnnual,
      ViewholderFpRebrandPlanOptionsBinding extendedPlanMonthly, FpSavingsCardView fpSavingsCardView,
      ImageView ivBackArrow, AppCompatImageView ivClose, LayoutCheckoutFpBenefitsBinding layoutFpCheckoutBenefits,
      LayoutFpCheckoutStartFreeTrialBinding lytStartTrial, ProgressBar progressBar,
      NestedScrollView scrollView, TextView tvSelectPlanHeading, TextView tvTerms,
      TextView tvTermsFpFiveCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnContinue = btnContinue;
    this.extendedPlanAnnual = extendedPlanAnnual;
    this.extendedPlanMonthly = extendedPlanMonthly;
    this.fpSavingsCardView = fpSavingsCardView;
    this.ivBackArrow = ivBackArrow;
    this.ivClose = ivClose;
    this.layoutFpCheckoutBenefits = layoutFpCheckoutBenefits;
    this.lytStartTrial = lytStartTrial;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvSelectPlanHeading = tvSelectPlanHeading;
    this.tvTerms = tvTerms;
    this.tvTermsFpFiveCredit = tvTermsFpFiveCredit;
  }

  /**
   * Implemented by the concrete binding returned from inflate or bind; the getter below only
   * returns the stored field.
   */
  public abstract void setHasSubscription(@Nullable Boolean hasSubscription);

  @Nullable
  public Boolean getHasSubscription() {
    return mHasSubscription;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable CheckoutFPPlansViewModel viewModel);

  @Nullable
  public CheckoutFPPlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutFpPlansBinding>inflateInternal(inflater, R.layout.fragment_checkout_fp_plans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutFpPlansBinding>inflateInternal(inflater, R.layout.fragment_checkout_fp_plans, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout, so no new views are created.
   */
  public static FragmentCheckoutFpPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutFpPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the result is cast
    // to this type.
    return (FragmentCheckoutFpPlansBinding)bind(component, view, R.layout.fragment_checkout_fp_plans);
  }
}
