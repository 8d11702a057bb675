/*
 * Gives typed access to the views of the out-of-stock card layout that, unlike
 * ViewholderProductCardOutOfStockBinding, also holds a quantity barrier, a coupon view and a price
 * view and has no divider view. The constructor stores each view it is handed in a public final
 * field. The same four bindable variables live in protected fields whose setters are abstract, and
 * the getters return those fields, null until a setter runs. Every inflate and bind factory
 * resolves through ViewDataBinding with this card's own layout resource, so it cannot be swapped
 * with the other card binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponView;

public abstract class ViewholderProductCardOutOfStockNewBinding extends ViewDataBinding {
  /**
   * A constraint barrier around the quantity area; it is a layout helper and draws nothing itself.
   */
  @NonNull
  public final Barrier barrierQty;

  @NonNull
  public final ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final AppCompatButton ctaViewSimilar;

  @NonNull
  public final FrameLayout cvMyProductsListItemOverlay;

  @NonNull
  public final AppCompatImageView ivDealsImage;

  /**
   * Custom coupon view, typed as UMACouponView; this class only exposes it and binds no data to
   * it.
   */
  @NonNull
  public final UMACouponView offer;

  /**
   * Custom price view, exposed as a field like the coupon view; any data shown in it is supplied
   * by the subclass or other callers.
   */
  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct;

  @NonNull
  public final AppCompatTextView tvAisleInformation;

  @NonNull
  public final AppCompatTextView tvAisleInformationDivider;

  @NonNull
  public final AppCompatTextView tvMyProductsListItemTitle;

  @NonNull
  public final AppCompatTextView tvProductQuantityLink;

  @NonNull
  public final AppCompatTextView tvRemoveProductItem;

  @NonNull
  public final AppCompatTextView tvSelectQuantityLink;

  /**
   * Written only by the abstract setters' subclass implementations; the getters below return
   * whatever was last stored, or null.
   */
  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyProductListUiModel mUiModel;

  /**
   * Stores the views located by the subclass in the same order as its parameters; _localFieldCount
   * sizes the base class's table of observable objects.
   */
  protected ViewholderProductCardOutOfStockNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierQty, ConstraintLayout clMyProductsListItemUnderlay,
      AppCompatButton ctaViewSimilar, FrameLayout cvMyProductsListItemOverlay,
      AppCompatImageView ivDealsImage, UMACouponView offer, ProductPriceView price,
      UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      AppCompatTextView tvAisleInformation, AppCompatTextView tvAisleInformationDivider,
      AppCompatTextView tvMyProductsListItemTitle, AppCompatTextView tvProductQuantityLink,
      AppCompatTextView tvRemoveProductItem, AppCompatTextView tvSelectQuantityLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierQty = barrierQty;
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.ctaViewSimilar = ctaViewSimilar;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.ivDealsImage = ivDealsImage;
    this.offer = offer;
    this.price = price;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAisleInformationDivider = tvAisleInformationDivider;
    this.tvMyProductsListItemTitle = tvMyProductsListItemTitle;
    this.tvProductQuantityLink = tvProductQuantityLink;
    this.tvRemoveProductItem = tvRemoveProductItem;
    this.tvSelectQuantityLink = tvSelectQuantityLink;
  }

  /**
   * Abstract so the subclass can store the value and decide whether the change requires a view
   * refresh.
   */
  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUiModel(@Nullable MyProductListUiModel uiModel);

  @Nullable
  public MyProductListUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which stays null when none has
   * been set.
   */
  @NonNull
  public static ViewholderProductCardOutOfStockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; it adds the inflated card to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewholderProductCardOutOfStockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductCardOutOfStockNewBinding>inflateInternal(inflater, R.layout.viewholder_product_card_out_of_stock_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller has to attach the returned root view itself.
   */
  @NonNull
  public static ViewholderProductCardOutOfStockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardOutOfStockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductCardOutOfStockNewBinding>inflateInternal(inflater, R.layout.viewholder_product_card_out_of_stock_new, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, which must have come from this card's layout
   * because the lookup is keyed on that layout resource.
   */
  @NonNull
  public static ViewholderProductCardOutOfStockNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardOutOfStockNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind to this card's type.
    return (ViewholderProductCardOutOfStockNewBinding)bind(component, view, R.layout.viewholder_product_card_out_of_stock_new);
  }
}
