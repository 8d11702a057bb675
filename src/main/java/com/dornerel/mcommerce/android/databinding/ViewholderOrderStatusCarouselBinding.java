/*
 * Declares the typed holder for the order-status carousel layout, which exposes a TabLayout
 * indicator, a ViewPager2 and one bindable model. Its static inflate and bind helpers all resolve
 * to the same layout resource. The model setter is abstract, so a subclass decides how a new model
 * updates the two views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderOrderStatusCarouselBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout orderStatusCarouselIndicator;

  @NonNull
  public final ViewPager2 orderStatusCarouselViewPager;

  /**
   * A subclass's setModel writes this field, and getModel returns it unchanged, possibly null.
   */
  @Bindable
  protected OrderStatusCarouselUiModel mModel;

  protected ViewholderOrderStatusCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout orderStatusCarouselIndicator,
      ViewPager2 orderStatusCarouselViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderStatusCarouselIndicator = orderStatusCarouselIndicator;
    this.orderStatusCarouselViewPager = orderStatusCarouselViewPager;
  }

  public abstract void setModel(@Nullable OrderStatusCarouselUiModel model);

  @Nullable
  public OrderStatusCarouselUiModel getModel() {
    return mModel;
  }

  /**
   * Passes the default binding component; with attachToRoot true the inflated view is added to
   * root.
   */
  @NonNull
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the parentless overload below, and both pass the same
   * layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderOrderStatusCarouselBinding>inflateInternal(inflater, R.layout.viewholder_order_status_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderOrderStatusCarouselBinding>inflateInternal(inflater, R.layout.viewholder_order_status_carousel, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * viewholder_order_status_carousel.
   */
  public static ViewholderOrderStatusCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOrderStatusCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderOrderStatusCarouselBinding)bind(component, view, R.layout.viewholder_order_status_carousel);
  }
}
