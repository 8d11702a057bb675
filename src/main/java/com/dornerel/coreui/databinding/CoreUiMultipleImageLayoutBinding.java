/*
 * Declares the dot indicator, single product image and image pager of the
 * core_ui_multiple_image_layout layout, along with two bindable visibility flags and the static
 * methods that inflate or bind that layout. The flags are primitive booleans, so each reads false
 * until its setter runs. The setters are abstract and implemented by the concrete subclass, which
 * also passes the three views to the constructor.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiMultipleImageLayoutBinding extends ViewDataBinding {
  /**
   * The three views are final and assigned once by the constructor.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.dotsIndicator.UMAScrollableDotIndicator dotIndicator;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 productImageViewPager;

  @Bindable
  protected boolean mDotIndicatorVisibility;

  @Bindable
  protected boolean mMultipleImageVisibility;

  /**
   * Parameter order is dotIndicator, productImage, pager. The subclass must pass views in this
   * order, whatever their slot numbers.
   */
  protected CoreUiMultipleImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.dotsIndicator.UMAScrollableDotIndicator dotIndicator,
      android.widget.ImageView productImage,
      androidx.viewpager2.widget.ViewPager2 productImageViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotIndicator = dotIndicator;
    this.productImage = productImage;
    this.productImageViewPager = productImageViewPager;
  }

  /**
   * Abstract: the subclass stores the flag and schedules a rebind.
   */
  public abstract void setDotIndicatorVisibility(boolean dotIndicatorVisibility);

  public boolean getDotIndicatorVisibility() {
    return mDotIndicatorVisibility;
  }

  public abstract void setMultipleImageVisibility(boolean multipleImageVisibility);

  public boolean getMultipleImageVisibility() {
    return mMultipleImageVisibility;
  }

  @NonNull
  public static CoreUiMultipleImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiMultipleImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<CoreUiMultipleImageLayoutBinding>inflateInternal(inflater, R.layout.core_ui_multiple_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiMultipleImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiMultipleImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<CoreUiMultipleImageLayoutBinding>inflateInternal(inflater, R.layout.core_ui_multiple_image_layout, null, false, component);
  }

  public static CoreUiMultipleImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiMultipleImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from core_ui_multiple_image_layout.
    return (CoreUiMultipleImageLayoutBinding)bind(component, view, R.layout.core_ui_multiple_image_layout);
  }
}
