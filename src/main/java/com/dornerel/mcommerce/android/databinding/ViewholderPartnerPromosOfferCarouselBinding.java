/*
 * Declares the typed holder for the partner promos offer layout, whose only exposed view is a
 * ComposeView, with static inflate and bind helpers tied to
 * viewholder_partner_promos_offer_carousel. It declares no bindable variables, so the ComposeView
 * is simply handed out as a public final field.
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

public abstract class ViewholderPartnerPromosOfferCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cvPartnerOffers;

  /**
   * A concrete binding calls this once it has the layout's views; the ComposeView reference stays
   * fixed for the binding's lifetime.
   */
  protected ViewholderPartnerPromosOfferCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView cvPartnerOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPartnerOffers = cvPartnerOffers;
  }

  /**
   * Uses the default component; with attachToRoot true the new view is added to root.
   */
  @NonNull
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderPartnerPromosOfferCarouselBinding>inflateInternal(inflater, R.layout.viewholder_partner_promos_offer_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ViewholderPartnerPromosOfferCarouselBinding>inflateInternal(inflater, R.layout.viewholder_partner_promos_offer_carousel, null, false, component);
  }

  public static ViewholderPartnerPromosOfferCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPartnerPromosOfferCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the same layout.
    return (ViewholderPartnerPromosOfferCarouselBinding)bind(component, view, R.layout.viewholder_partner_promos_offer_carousel);
  }
}
