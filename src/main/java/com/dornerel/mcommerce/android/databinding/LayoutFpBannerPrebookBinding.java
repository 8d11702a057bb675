/*
 * Declares the binding for the prebook banner layout: eight view references, a bindable
 * SlotSelectorViewModel, an OnClick listener and static factories. A concrete subclass implements
 * setViewModel and setListener and writes the two protected fields. The getters just return those
 * fields, so each reads null until set. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which inflate or
 * bind R.layout.layout_fp_banner_prebook.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
public abstract class LayoutFpBannerPrebookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFreeTrial;

  @NonNull
  public final ImageView ivBgBanner;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView txtCalculated;

  @NonNull
  public final TextView txtSaveOnDelivery;

  @NonNull
  public final TextView txtSaveUpto;

  @NonNull
  public final ConstraintLayout viewBanner;

  /**
   * Protected so the subclass setter can write it directly; getViewModel returns the stored
   * reference.
   */
  @Bindable
  protected SlotSelectorViewModel mViewModel;

  /**
   * Null until setListener is called on the subclass.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observables the subclass may register; the view arguments
   * are stored in declaration order.
   */
  protected LayoutFpBannerPrebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnFreeTrial, ImageView ivBgBanner, ImageView ivInfoIcon, ImageView ivVehicle,
      TextView txtCalculated, TextView txtSaveOnDelivery, TextView txtSaveUpto,
      ConstraintLayout viewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreeTrial = btnFreeTrial;
    this.ivBgBanner = ivBgBanner;
    this.ivInfoIcon = ivInfoIcon;
    this.ivVehicle = ivVehicle;
    this.txtCalculated = txtCalculated;
    this.txtSaveOnDelivery = txtSaveOnDelivery;
    this.txtSaveUpto = txtSaveUpto;
    this.viewBanner = viewBanner;
  }

  public abstract void setViewModel(@Nullable SlotSelectorViewModel viewModel);

  @Nullable
  public SlotSelectorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<LayoutFpBannerPrebookBinding>inflateInternal(inflater, R.layout.layout_fp_banner_prebook, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is returned detached and without parent layout parameters.
    return ViewDataBinding.<LayoutFpBannerPrebookBinding>inflateInternal(inflater, R.layout.layout_fp_banner_prebook, null, false, component);
  }

  @NonNull
  public static LayoutFpBannerPrebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpBannerPrebookBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding by layout id, and the cast assumes the view was inflated from
    // layout_fp_banner_prebook.
    return (LayoutFpBannerPrebookBinding)bind(component, view, R.layout.layout_fp_banner_prebook);
  }
}
