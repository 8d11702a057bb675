/*
 * Declares the binding type for the fragment_fp_benifits_overview layout. It holds final
 * references to the root ConstraintLayout, the benefits carousel list, a Toolbar and a title text
 * view, plus bindable listener and view-model fields. A concrete subclass supplies the two
 * setters. All static inflate and bind overloads pass this layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpBenifitsOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFpBenefits;

  @NonNull
  public final RecyclerView rvFPBenefitsCarousel;

  /**
   * This is the platform android.widget.Toolbar type, not the AppCompat one.
   */
  @NonNull
  public final Toolbar toolbarFp;

  @NonNull
  public final AppCompatTextView tvRewardsTitle;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected FPBenefitsOverviewViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable slots. The view references come
   * from the subclass's mapped bindings array.
   */
  protected FragmentFpBenifitsOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutFpBenefits, RecyclerView rvFPBenefitsCarousel,
      Toolbar toolbarFp, AppCompatTextView tvRewardsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFpBenefits = layoutFpBenefits;
    this.rvFPBenefitsCarousel = rvFPBenefitsCarousel;
    this.toolbarFp = toolbarFp;
    this.tvRewardsTitle = tvRewardsTitle;
  }

  /**
   * Implemented by the concrete subclass, which also decides whether setting the value triggers a
   * rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FPBenefitsOverviewViewModel viewModel);

  @Nullable
  public FPBenefitsOverviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFpBenifitsOverviewBinding>inflateInternal(inflater, R.layout.fragment_fp_benifits_overview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpBenifitsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFpBenifitsOverviewBinding>inflateInternal(inflater, R.layout.fragment_fp_benifits_overview, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_fp_benifits_overview layout, because the
   * layout id is passed on to match it.
   */
  public static FragmentFpBenifitsOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpBenifitsOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFpBenifitsOverviewBinding)bind(component, view, R.layout.fragment_fp_benifits_overview);
  }
}
