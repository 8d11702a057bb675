/*
 * Declares the binding handle for the view-more card layout, which holds one ComposeView and no
 * bindable variables. All the static inflate and bind overloads resolve to
 * R.layout.viewholder_aem_zone_product_carousel_view_more_card. The overloads without a component
 * argument pass DataBindingUtil's default component. Since nothing is bindable, cvViewMoreCard is
 * the only path this class offers to the card's content.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneProductCarouselViewMoreCardBinding extends ViewDataBinding {
  /**
   * Non-null reference to the Compose host view; content reaches it through this field rather than
   * through binding expressions.
   */
  @NonNull
  public final ComposeView cvViewMoreCard;

  protected ViewholderAemZoneProductCarouselViewMoreCardBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ComposeView cvViewMoreCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvViewMoreCard = cvViewMoreCard;
  }

  @NonNull
  public static ViewholderAemZoneProductCarouselViewMoreCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: false uses root only for layout parameters, and true
    // also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneProductCarouselViewMoreCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneProductCarouselViewMoreCardBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_product_carousel_view_more_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneProductCarouselViewMoreCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneProductCarouselViewMoreCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<ViewholderAemZoneProductCarouselViewMoreCardBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_product_carousel_view_more_card, null, false, component);
  }

  public static ViewholderAemZoneProductCarouselViewMoreCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneProductCarouselViewMoreCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, since bind looks up the binding
    // class by the layout id.
    return (ViewholderAemZoneProductCarouselViewMoreCardBinding)bind(component, view, R.layout.viewholder_aem_zone_product_carousel_view_more_card);
  }
}
