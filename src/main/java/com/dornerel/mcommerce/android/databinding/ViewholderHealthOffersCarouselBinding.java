/*
 * Declares the binding for the viewholder_health_offers_carousel layout, exposing its single
 * ComposeView and no bindable variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default component, and the overloads without a parent pass a null parent
 * and do not attach.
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

public abstract class ViewholderHealthOffersCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cvHealthOffers;

  /**
   * Subclasses pass in the ComposeView they mapped from the layout; this class only holds the
   * reference.
   */
  protected ViewholderHealthOffersCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView cvHealthOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHealthOffers = cvHealthOffers;
  }

  @NonNull
  public static ViewholderHealthOffersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload with the default component, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHealthOffersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderHealthOffersCarouselBinding>inflateInternal(inflater, R.layout.viewholder_health_offers_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHealthOffersCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHealthOffersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ViewholderHealthOffersCarouselBinding>inflateInternal(inflater, R.layout.viewholder_health_offers_carousel, null, false, component);
  }

  public static ViewholderHealthOffersCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHealthOffersCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from viewholder_health_offers_carousel; a
    // view from another layout gives a binding of another type.
    return (ViewholderHealthOffersCarouselBinding)bind(component, view, R.layout.viewholder_health_offers_carousel);
  }
}
