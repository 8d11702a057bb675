/*
 * Declares the base binding type for the checkout benefits layout. It holds the root container and
 * the benefits carousel list, plus two bindable values: a click listener and a
 * CheckoutFPPlansViewModel. The setters are abstract and the getters return the stored fields. The
 * static factories inflate layout_checkout_fp_benefits or bind an existing view of it, and the
 * short forms pass the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutCheckoutFpBenefitsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout layoutCheckoutFpBenefits;

  @NonNull
  public final RecyclerView rvFPBenefitsCarousel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected CheckoutFPPlansViewModel mViewModel;

  /**
   * Stores the two views handed over by the concrete binding. The local field count is passed
   * through unchanged, and the concrete binding uses 1.
   */
  protected LayoutCheckoutFpBenefitsBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                            ConstraintLayout layoutCheckoutFpBenefits,
                                            RecyclerView rvFPBenefitsCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCheckoutFpBenefits = layoutCheckoutFpBenefits;
    this.rvFPBenefitsCarousel = rvFPBenefitsCarousel;
  }

  /**
   * The concrete binding only stores this value and requests no rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * As with the listener, the concrete binding only stores this value.
   */
  public abstract void setViewModel(@Nullable CheckoutFPPlansViewModel viewModel);

  @Nullable
  public CheckoutFPPlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutFpBenefitsBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_benefits, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutFpBenefitsBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_benefits, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static LayoutCheckoutFpBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutFpBenefitsBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
    // The cast assumes the view was inflated from layout_checkout_fp_benefits.
    return (LayoutCheckoutFpBenefitsBinding)bind(component, view, R.layout.layout_checkout_fp_benefits);
  }
}
