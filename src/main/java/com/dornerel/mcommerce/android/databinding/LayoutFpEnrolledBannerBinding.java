/*
 * Defines the typed binding for the layout_fp_enrolled_banner layout: a message TextView and a
 * plain View are exposed as final fields, and a SlotSelectorViewModel is the only bindable
 * variable. Static inflate and bind overloads build an instance from a LayoutInflater or from an
 * inflated view, and each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so registering and rebinding
 * happen in the subclass, while getViewModel only returns the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpEnrolledBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtEnrolledMsg;

  @NonNull
  public final View viewEnrolled;

  /**
   * View model handed to setViewModel; the banner message is read from it.
   */
  @Bindable
  protected SlotSelectorViewModel mViewModel;

  /**
   * The local field count passed here sets how many objects the binding can observe for property
   * changes.
   */
  protected LayoutFpEnrolledBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtEnrolledMsg, View viewEnrolled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtEnrolledMsg = txtEnrolledMsg;
    this.viewEnrolled = viewEnrolled;
  }

  public abstract void setViewModel(@Nullable SlotSelectorViewModel viewModel);

  @Nullable
  public SlotSelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the banner is added to root; root may be null when the caller
   * attaches it later.
   */
  @NonNull
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_fp_enrolled_banner and returns the binding built for that layout.
    return ViewDataBinding.<LayoutFpEnrolledBannerBinding>inflateInternal(inflater, R.layout.layout_fp_enrolled_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFpEnrolledBannerBinding>inflateInternal(inflater, R.layout.layout_fp_enrolled_banner, null, false, component);
  }

  /**
   * The view must be the root of a layout_fp_enrolled_banner hierarchy, because the result is cast
   * to this binding type.
   */
  @NonNull
  public static LayoutFpEnrolledBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpEnrolledBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFpEnrolledBannerBinding)bind(component, view, R.layout.layout_fp_enrolled_banner);
  }
}
