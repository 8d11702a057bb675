/*
 * Declares the views and variables of the category product carousel row: four views fixed at
 * construction and three bindable variables whose setters are left to the implementing subclass.
 * The static inflate and bind methods are the entry points. Each overload without a component
 * passes DataBindingUtil's default component, and all of them end in ViewDataBinding's
 * inflateInternal or bind with the viewholder_category_product_item_carousel layout. A row is
 * therefore either inflated fresh or wrapped around a view that was already inflated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.AisleProductsCarouselUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCategoryProductItemCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView carouselCardComposeView;

  @NonNull
  public final RecyclerView mpPopularItemRv;

  @NonNull
  public final RelativeLayout salutationHeader;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  /**
   * Boxed, so it can be null. The getter returns it as stored, without unboxing.
   */
  @Bindable
  protected Boolean mIsToDisplayCarouselProduct;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AisleProductsCarouselUiModel mUicarouselmodel;

  /**
   * The subclass passes views it has already found in the inflated layout; the fields are final,
   * so they cannot be swapped later.
   */
  protected ViewholderCategoryProductItemCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView carouselCardComposeView, RecyclerView mpPopularItemRv,
      RelativeLayout salutationHeader, AppCompatTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselCardComposeView = carouselCardComposeView;
    this.mpPopularItemRv = mpPopularItemRv;
    this.salutationHeader = salutationHeader;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  public abstract void setIsToDisplayCarouselProduct(@Nullable Boolean isToDisplayCarouselProduct);

  @Nullable
  public Boolean getIsToDisplayCarouselProduct() {
    return mIsToDisplayCarouselProduct;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUicarouselmodel(@Nullable AisleProductsCarouselUiModel uicarouselmodel);

  @Nullable
  public AisleProductsCarouselUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  @NonNull
  public static ViewholderCategoryProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCategoryProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderCategoryProductItemCarouselBinding>inflateInternal(inflater, R.layout.viewholder_category_product_item_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCategoryProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCategoryProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters until a container attaches it.
    return ViewDataBinding.<ViewholderCategoryProductItemCarouselBinding>inflateInternal(inflater, R.layout.viewholder_category_product_item_carousel, null, false, component);
  }

  public static ViewholderCategoryProductItemCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCategoryProductItemCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this same layout, since bind looks the binding up
    // by that layout id.
    return (ViewholderCategoryProductItemCarouselBinding)bind(component, view, R.layout.viewholder_category_product_item_carousel);
  }
}
