/*
 * Binding base for priority_banner_image_layout, exposing its single image view and two bindable
 * variables: an OnClick listener and an AEMZoneUiModel. Static inflate and bind overloads create
 * or wrap the binding for that fixed layout, and the overloads that omit a component forward
 * DataBindingUtil's default component. Both setters are abstract, so the subclass decides how a
 * new value marks the binding dirty, while the getters here just return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class PriorityBannerImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aemPriorityBannerImage;

  @Bindable
  protected OnClick mListener;

  /**
   * Model whose data drives the banner; held here so getModel can return it directly.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * Receives the one image view from the subclass and passes the local field count through
   * unchanged.
   */
  protected PriorityBannerImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aemPriorityBannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemPriorityBannerImage = aemPriorityBannerImage;
  }

  @NonNull
  public static PriorityBannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PriorityBannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PriorityBannerImageLayoutBinding>inflateInternal(inflater, R.layout.priority_banner_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PriorityBannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PriorityBannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<PriorityBannerImageLayoutBinding>inflateInternal(inflater, R.layout.priority_banner_image_layout, null, false, component);
  }

  public static PriorityBannerImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static PriorityBannerImageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from priority_banner_image_layout.
    return (PriorityBannerImageLayoutBinding)bind(component, view, R.layout.priority_banner_image_layout);
  }

  /**
   * Implementations must store the listener in mListener for getListener to return it.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Implementations must store the model in mModel, which getModel reads.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }
}
