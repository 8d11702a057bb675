/*
 * Declares the binding for a spotlight product carousel layout. It holds a header image and title,
 * a sponsored label, the container and header layouts and a RecyclerView of products. It also
 * carries two bindable variables: a click listener and a SpotlightUiModel. Subclasses implement
 * setListener and setModel, which decide how a change reaches the views, and the getters return
 * the stored fields. The static inflate and bind methods create or attach an instance for
 * R.layout.viewholder_product_spotlight_carousel, using the default binding component or one
 * passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderProductSpotlightCarouselBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgProductHeader;

  @NonNull
  public final RelativeLayout lytSpotlightContainer;

  @NonNull
  public final LinearLayout lytSpotlightHeader;

  @NonNull
  public final RecyclerView rvSpotlightProducts;

  @NonNull
  public final AppCompatTextView sponsoredLabel;

  @NonNull
  public final AppCompatTextView tvProductHeader;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected SpotlightUiModel mModel;

  /**
   * All six views arrive already resolved from the subclass and are kept in the public final
   * fields; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ViewholderProductSpotlightCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgProductHeader, RelativeLayout lytSpotlightContainer,
      LinearLayout lytSpotlightHeader, RecyclerView rvSpotlightProducts,
      AppCompatTextView sponsoredLabel, AppCompatTextView tvProductHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProductHeader = imgProductHeader;
    this.lytSpotlightContainer = lytSpotlightContainer;
    this.lytSpotlightHeader = lytSpotlightHeader;
    this.rvSpotlightProducts = rvSpotlightProducts;
    this.sponsoredLabel = sponsoredLabel;
    this.tvProductHeader = tvProductHeader;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setModel(@Nullable SpotlightUiModel Model);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public SpotlightUiModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component, which the non-deprecated overloads fill with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductSpotlightCarouselBinding>inflateInternal(inflater, R.layout.viewholder_product_spotlight_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductSpotlightCarouselBinding>inflateInternal(inflater, R.layout.viewholder_product_spotlight_carousel, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one, using
   * the default component.
   */
  public static ViewholderProductSpotlightCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductSpotlightCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderProductSpotlightCarouselBinding)bind(component, view, R.layout.viewholder_product_spotlight_carousel);
  }
}
