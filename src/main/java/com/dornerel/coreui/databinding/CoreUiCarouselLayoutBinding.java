/*
 * Declares the view fields and the carousel variable of the core_ui_carousel_layout layout,
 * together with the static factories that produce the binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, each with
 * that layout id. DataBindingUtil.getDefaultComponent() stands in when no component is passed. A
 * subclass implements setCarousel, which is expected to put the value in mCarousel and schedule a
 * rebind. getCarousel returns mCarousel.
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

public abstract class CoreUiCarouselLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView carouselList;

  @NonNull
  public final android.widget.TextView carouselTitle;

  @NonNull
  public final android.widget.LinearLayout parent;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView pdpSectionHeaderComposeView;

  @NonNull
  public final android.view.View viewMore;

  @Bindable
  protected com.dornerel.coreui.customviews.carousel.model.Carousel mCarousel;

  /**
   * Gets the views already resolved from the inflated layout, in the order list, title, parent,
   * section header compose view, viewMore.
   */
  protected CoreUiCarouselLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView carouselList,
      android.widget.TextView carouselTitle,
      android.widget.LinearLayout parent,
      androidx.compose.ui.platform.ComposeView pdpSectionHeaderComposeView,
      android.view.View viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselList = carouselList;
    this.carouselTitle = carouselTitle;
    this.parent = parent;
    this.pdpSectionHeaderComposeView = pdpSectionHeaderComposeView;
    this.viewMore = viewMore;
  }

  /**
   * Implementations keep the value in mCarousel for getCarousel and reflect it in the views on the
   * next pass; null is allowed.
   */
  public abstract void setCarousel(@Nullable com.dornerel.coreui.customviews.carousel.model.Carousel carousel);

  @Nullable
  public com.dornerel.coreui.customviews.carousel.model.Carousel getCarousel() {
    // Null until setCarousel has been called.
    return mCarousel;
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the caller must attach the returned root, and the inflater
    // applies no layout params from its root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_layout, null, false, component);
  }

  public static CoreUiCarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiCarouselLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from core_ui_carousel_layout by that layout
    // id and casts it to this type.
    return (CoreUiCarouselLayoutBinding)bind(component, view, R.layout.core_ui_carousel_layout);
  }
}
