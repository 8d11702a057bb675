/*
 * Defines the typed binding for the popular-products carousel row layout: three view references
 * and three bindable inputs, which are a display flag, a carousel UI model and a click listener.
 * Callers get an instance from inflate or bind, which both resolve to the subclass ViewDataBinding
 * picks for this layout. Inputs are then pushed in through the abstract setters, and the getters
 * return whatever was last stored. The view fields are fixed when the binding is built, while the
 * inputs can change for as long as it lives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPopularProductCarouselBinding extends ViewDataBinding {
  /**
   * List view, set once in the constructor from the views the subclass located.
   */
  @NonNull
  public final RecyclerView cvDashboardDeals;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Boxed Boolean, so "not yet set" can be held as null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsToDisplayCarouselProduct;

  @Bindable
  protected PopularProductsCarouselUiModel mUicarouselmodel;

  @Bindable
  protected OnClick mListener;

  /**
   * Receives views the subclass already pulled out of the hierarchy; the local field count goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected ViewholderPopularProductCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cvDashboardDeals, ComposeView horizontalProductCardComposeView,
      ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDashboardDeals = cvDashboardDeals;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public static ViewholderPopularProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, so any custom adapter
    // component registered there applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPopularProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ViewholderPopularProductCarouselBinding>inflateInternal(inflater, R.layout.viewholder_popular_product_carousel, root, attachToRoot, component);
  }

  public static ViewholderPopularProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPopularProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return ViewDataBinding.<ViewholderPopularProductCarouselBinding>inflateInternal(inflater, R.layout.viewholder_popular_product_carousel, null, false, component);
  }

  public static ViewholderPopularProductCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPopularProductCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on ViewDataBinding returning a
    // binding of this type for it.
    return (ViewholderPopularProductCarouselBinding)bind(component, view, R.layout.viewholder_popular_product_carousel);
  }

  public Boolean getIsToDisplayCarouselProduct() {
    return mIsToDisplayCarouselProduct;
  }

  /**
   * The subclass stores the flag, marks the visibility bindings dirty and schedules a rebind.
   */
  public abstract void setIsToDisplayCarouselProduct(@Nullable Boolean isToDisplayCarouselProduct);

  public PopularProductsCarouselUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  /**
   * The subclass stores the model as given; null is accepted.
   */
  public abstract void setUicarouselmodel(@Nullable PopularProductsCarouselUiModel uicarouselmodel);

  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);
}
