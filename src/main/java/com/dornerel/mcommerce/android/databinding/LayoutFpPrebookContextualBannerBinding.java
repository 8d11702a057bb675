/*
 * Defines the typed binding for the layout_fp_prebook_contextual_banner layout: two image views
 * and two text views from the inflated hierarchy are exposed as final fields, and an OnClick
 * listener and a SlotSelectorViewModel are held as bindable variables. Static inflate and bind
 * factories create an instance from a LayoutInflater or from a view that is already inflated, and
 * each overload without a component argument passes DataBindingUtil.getDefaultComponent(). Both
 * setters are abstract, so applying the listener and the view model to the views happens in the
 * subclass; the getters here only return the stored fields. A caller inflates or binds first and
 * then sets both variables.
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
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpPrebookContextualBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatImageView ivFpLogo;

  @NonNull
  public final AppCompatTextView tvFpBannerDesc;

  @NonNull
  public final AppCompatTextView tvFpBannerTitle;

  /**
   * Listener handed to setListener; null until a listener is set.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * View model handed to setViewModel, held as the banner's data source.
   */
  @Bindable
  protected SlotSelectorViewModel mViewModel;

  /**
   * Receives the four views already located in the hierarchy, along with the number of observable
   * fields used to size the base class's listener slots.
   */
  protected LayoutFpPrebookContextualBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCarrotIcon, AppCompatImageView ivFpLogo,
      AppCompatTextView tvFpBannerDesc, AppCompatTextView tvFpBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivFpLogo = ivFpLogo;
    this.tvFpBannerDesc = tvFpBannerDesc;
    this.tvFpBannerTitle = tvFpBannerTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable SlotSelectorViewModel viewModel);

  @Nullable
  public SlotSelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the banner is added to root; root may be null when the caller
   * attaches the view itself.
   */
  @NonNull
  public static LayoutFpPrebookContextualBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPrebookContextualBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_fp_prebook_contextual_banner and returns the binding built for that
    // layout.
    return ViewDataBinding.<LayoutFpPrebookContextualBannerBinding>inflateInternal(inflater, R.layout.layout_fp_prebook_contextual_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpPrebookContextualBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPrebookContextualBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFpPrebookContextualBannerBinding>inflateInternal(inflater, R.layout.layout_fp_prebook_contextual_banner, null, false, component);
  }

  /**
   * The view must be the root of a layout_fp_prebook_contextual_banner hierarchy, because the
   * result is cast to this binding type.
   */
  @NonNull
  public static LayoutFpPrebookContextualBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPrebookContextualBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFpPrebookContextualBannerBinding)bind(component, view, R.layout.layout_fp_prebook_contextual_banner);
  }
}
