/*
 * Abstract binding for a dismissible priority banner. It exposes the banner container, its close
 * button and its title view, plus two bindable variables: a click listener and an AEMZoneUiModel.
 * The setters are abstract, so a concrete subclass stores the values and schedules the rebind,
 * while the getters here return the stored fields. The static inflate and bind factories all
 * resolve to the dismissible_priority_banner layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;

public abstract class DismissiblePriorityBannerBinding extends ViewDataBinding {
 @NonNull
 public final ConstraintLayout dismissiblePriorityBanner;

 @NonNull
 public final AppCompatImageButton dismissiblePriorityBannerClose;

 @NonNull
 public final AppCompatTextView dismissiblePriorityBannerTitle;


 /**
  * Read by the concrete class when a click happens; when it is null, clicks do nothing there.
  */
 @Bindable
 protected OnClick mListener;
 /**
  * Supplies the colors and subTitle the concrete class binds; it may be null, and then default
  * colors apply.
  */
 @Bindable
 protected AEMZoneUiModel mPriorityBannerModel;
  protected DismissiblePriorityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,ConstraintLayout dismissiblePriorityBanner, AppCompatImageButton dismissiblePriorityBannerClose,
      AppCompatTextView dismissiblePriorityBannerTitle
  ) {
      super(_bindingComponent, _root, _localFieldCount);

    this.dismissiblePriorityBanner = dismissiblePriorityBanner;
    this.dismissiblePriorityBannerClose = dismissiblePriorityBannerClose;
    this.dismissiblePriorityBannerTitle = dismissiblePriorityBannerTitle;
  }

  /**
   * Implementations must store into mListener, since getListener reads that field.
   */
  public abstract void setListener(@Nullable OnClick dismissiblePriorityBannerListener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Implementations store into mPriorityBannerModel, which getPriorityBannerModel returns.
   */
  public abstract void setPriorityBannerModel(@Nullable AEMZoneUiModel priorityBannerModel);

  @Nullable
  public AEMZoneUiModel getPriorityBannerModel() {
    return mPriorityBannerModel;
  }

  /**
   * Default-component shorthand for the four-argument form.
   */
  @NonNull
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<DismissiblePriorityBannerBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.dismissible_priority_banner, root, attachToRoot, component);
  }
  @NonNull
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the caller must add the returned root view.
   */
  @NonNull
  @Deprecated
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<DismissiblePriorityBannerBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.dismissible_priority_banner, null, false, component);
  }
  /**
   * Wraps an existing view inflated from the banner layout.
   */
  public static DismissiblePriorityBannerBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DismissiblePriorityBannerBinding bind(@NonNull View view, @Nullable Object component) {
      return (DismissiblePriorityBannerBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.dismissible_priority_banner);
  }
}
