/*
 * Declares the view holder binding for the aisle category carousel layout. It exposes the
 * CarouselView and holds a carousel model and a click listener. A subclass supplies the setters,
 * and the getters return whatever those setters stored. The static inflate and bind factories both
 * go through R.layout.viewholder_aisle_category_carousel, with or without an explicit binding
 * component.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.AislesCarouselUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleCategoryCarouselBinding extends ViewDataBinding {
  /**
   * The carousel view found in the inflated or bound layout.
   */
  public final CarouselView cvAisle;

  /**
   * Written only through the subclass setter; getModel returns it as is, and it may be null.
   */
  @Bindable
  protected AislesCarouselUiModel mModel;

  /**
   * Written only through the subclass setter; getListener returns it as is, and it may be null.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields this binding
   * tracks.
   */
  protected ViewholderAisleCategoryCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvAisle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAisle = cvAisle;
  }

  public abstract void setModel(@Nullable AislesCarouselUiModel model);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public AislesCarouselUiModel getModel() {
    return mModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource, optionally under a parent, and returns its binding.
    return ViewDataBinding.<ViewholderAisleCategoryCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aisle_category_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is never attached at inflation.
    return ViewDataBinding.<ViewholderAisleCategoryCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aisle_category_carousel, null, false, component);
  }

  @NonNull
  public static ViewholderAisleCategoryCarouselBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAisleCategoryCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on a view that has already been inflated.
    return (ViewholderAisleCategoryCarouselBinding)bind(component, view, R.layout.viewholder_aisle_category_carousel);
  }
}
