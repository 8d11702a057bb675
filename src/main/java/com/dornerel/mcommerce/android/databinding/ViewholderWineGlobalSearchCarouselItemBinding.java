/*
 * Declares the views and bindable variables of a wine search carousel item: a card with an image,
 * a description, a price view and average rating text. Callers inflate or bind the layout through
 * the static factories, then supply four variables (data model, click listener, product and main
 * activity view model) through the abstract setters. A subclass implements those setters to store
 * the value, mark bindings dirty and schedule a rebind. The getters only return the last value
 * set, so each is null until its setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderWineGlobalSearchCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Layout-only constraint helper that receives no bound values.
   */
  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  /**
   * Custom price view that is fed the current price, original price, unit and approximate-price
   * label, and whose visibility is driven from the view model.
   */
  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final AppCompatImageView productImageNewDesign;

  @NonNull
  public final AppCompatTextView tvAvgRating;

  /**
   * Handed back to the listener when the item is clicked; no view displays it.
   */
  @Bindable
  protected WineShopProductUiModel mDataModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Source of the rating, original price, estimate text, image URL and description shown in the
   * card.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * Asked, for the current product, whether to show the rating and the approximate price, which
   * unit applies, and which price to show.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives each view already resolved from the layout; _localFieldCount is the number of
   * observable variables the subclass tracks.
   */
  protected ViewholderWineGlobalSearchCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, AppCompatTextView description, Barrier imageBarrier,
      ConstraintLayout itemParentLayout, ProductPriceView price,
      AppCompatImageView productImageNewDesign, AppCompatTextView tvAvgRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.description = description;
    this.imageBarrier = imageBarrier;
    this.itemParentLayout = itemParentLayout;
    this.price = price;
    this.productImageNewDesign = productImageNewDesign;
    this.tvAvgRating = tvAvgRating;
  }

  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so custom binding adapters come from whatever DataBindingUtil
    // has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of this layout for the cast inside the
   * two-argument overload to succeed.
   */
  public static ViewholderWineGlobalSearchCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderWineGlobalSearchCarouselItemBinding)bind(component, view, R.layout.viewholder_wine_global_search_carousel_item);
  }

  /**
   * Implementations store the value and request a rebind; no view changes until the pending
   * bindings execute.
   */
  public abstract void setDataModel(@Nullable WineShopProductUiModel dataModel);

  @Nullable
  public WineShopProductUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  /**
   * Unlike the other variables, the view model is also observed by the implementation, so its own
   * change notifications trigger a rebind.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }
}
