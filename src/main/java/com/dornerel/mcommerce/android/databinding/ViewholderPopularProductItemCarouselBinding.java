/*
 * Defines the typed binding for the popular-product item carousel layout: a list, a header
 * container with its text view, and two bindable inputs, a click listener and a marketplace
 * carousel UI model. inflate and bind return the subclass ViewDataBinding picks for this layout.
 * The abstract setters store the inputs, and the getters return the last stored values.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.PopularProductCarouselUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPopularProductItemCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mpPopularItemRv;

  /**
   * Container for the header text view below; the subclass finds both by resource id.
   */
  @NonNull
  public final RelativeLayout salutationHeader;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  @Bindable
  protected OnClick mListener;

  /**
   * Its type comes from the marketplace package and is distinct from
   * PopularProductsCarouselUiModel in the other carousel binding.
   */
  @Bindable
  protected PopularProductCarouselUiModel mUicarouselmodel;

  /**
   * The three views arrive already located by the subclass and are fixed here.
   */
  protected ViewholderPopularProductItemCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mpPopularItemRv, RelativeLayout salutationHeader,
      AppCompatTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mpPopularItemRv = mpPopularItemRv;
    this.salutationHeader = salutationHeader;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  public static ViewholderPopularProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPopularProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ViewholderPopularProductItemCarouselBinding>inflateInternal(inflater, R.layout.viewholder_popular_product_item_carousel, root, attachToRoot, component);
  }

  public static ViewholderPopularProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPopularProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no layout parameters until a container adds the view.
    return ViewDataBinding.<ViewholderPopularProductItemCarouselBinding>inflateInternal(inflater, R.layout.viewholder_popular_product_item_carousel, null, false, component);
  }

  public static ViewholderPopularProductItemCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPopularProductItemCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the cast relies on ViewDataBinding producing this
    // binding type for it.
    return (ViewholderPopularProductItemCarouselBinding)bind(component, view, R.layout.viewholder_popular_product_item_carousel);
  }

  public OnClick getListener() {
    return mListener;
  }

  /**
   * The subclass stores the listener; null is accepted.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public PopularProductCarouselUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  /**
   * The subclass stores the model as given; null is accepted.
   */
  public abstract void setUicarouselmodel(@Nullable PopularProductCarouselUiModel uicarouselmodel);
}
