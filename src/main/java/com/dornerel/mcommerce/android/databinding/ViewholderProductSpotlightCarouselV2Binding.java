/*
 * Declares the typed binding for the V2 spotlight carousel item layout. Public final fields expose
 * its seven views, and two bindable fields hold the listener and the SpotlightUiModel that an
 * implementation's setters assign. The static inflate and bind methods all resolve to the
 * viewholder_product_spotlight_carousel_v2 layout and substitute DataBindingUtil's default
 * component when the caller gives none. Each result is cast to this type before it is returned.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Subclasses must implement setListener and setModel. The getters below only return the stored
 * field, which holds a value as soon as the setter runs, before any binding pass.
 */
public abstract class ViewholderProductSpotlightCarouselV2Binding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView imgProductHeader;

  @NonNull
  public final ConstraintLayout lytSpotlightHeader;

  @NonNull
  public final RecyclerView rvSpotlightProducts;

  @NonNull
  public final AppCompatTextView tvProductHeader;

  @NonNull
  public final AppCompatTextView tvSponsoredLabel;

  /**
   * Read at tap time and handed the tapped view together with mModel.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected SpotlightUiModel mModel;

  /**
   * Receives views that the subclass has already cast from its bindings array. Each one is
   * assigned once here and cannot be replaced, because the fields are final.
   */
  protected ViewholderProductSpotlightCarouselV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, Guideline guidelineCenter,
      AppCompatImageView imgProductHeader, ConstraintLayout lytSpotlightHeader,
      RecyclerView rvSpotlightProducts, AppCompatTextView tvProductHeader,
      AppCompatTextView tvSponsoredLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.guidelineCenter = guidelineCenter;
    this.imgProductHeader = imgProductHeader;
    this.lytSpotlightHeader = lytSpotlightHeader;
    this.rvSpotlightProducts = rvSpotlightProducts;
    this.tvProductHeader = tvProductHeader;
    this.tvSponsoredLabel = tvSponsoredLabel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable SpotlightUiModel model);

  @Nullable
  public SpotlightUiModel getModel() {
    return mModel;
  }

  /**
   * root supplies the parent for layout parameters and, when attachToRoot is true, receives the
   * inflated view.
   */
  @NonNull
  public static ViewholderProductSpotlightCarouselV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderProductSpotlightCarouselV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is typed as Object and passed straight to inflateInternal together with this
    // layout's id.
    return ViewDataBinding.<ViewholderProductSpotlightCarouselV2Binding>inflateInternal(inflater, R.layout.viewholder_product_spotlight_carousel_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductSpotlightCarouselV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderProductSpotlightCarouselV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view somewhere
    // itself.
    return ViewDataBinding.<ViewholderProductSpotlightCarouselV2Binding>inflateInternal(inflater, R.layout.viewholder_product_spotlight_carousel_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ViewholderProductSpotlightCarouselV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewholderProductSpotlightCarouselV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped result of the superclass bind is cast to this class.
    return (ViewholderProductSpotlightCarouselV2Binding)bind(component, view, R.layout.viewholder_product_spotlight_carousel_v2);
  }
}
