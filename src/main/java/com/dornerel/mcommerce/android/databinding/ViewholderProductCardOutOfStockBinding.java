/*
 * Gives typed access to the views of the out-of-stock product card layout and holds its four
 * bindable variables: a click listener, a list view model, a position and a UI model. The
 * constructor stores each view it is handed in a public final field. The setters are abstract, so
 * a subclass decides how a new value refreshes the views, and the getters return the stored
 * fields, which stay null until a setter runs. Every static inflate and bind factory goes through
 * ViewDataBinding with the fixed out-of-stock card layout resource, so callers never build the
 * concrete subclass themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderProductCardOutOfStockBinding extends ViewDataBinding {
  /**
   * Underlay that sits behind the sliding card; the implementation finds it by id only and binds
   * nothing to it.
   */
  @NonNull
  public final ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final AppCompatButton ctaViewSimilar;

  @NonNull
  public final FrameLayout cvMyProductsListItemOverlay;

  @NonNull
  public final AppCompatImageView ivDealsImage;

  /**
   * Takes slot 0 of the mapped bindings, the root of the card layout, so the slide-to-reveal
   * behaviour wraps the whole card.
   */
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

  @NonNull
  public final View viewDivider;

  /**
   * Bindable variables are written only by the subclass setters; the getters below read them
   * directly and return null until those setters are called.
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
   * Stores the views already located by the subclass. _localFieldCount sets how many observable
   * objects the base class can track; the implementation passes 1.
   */
  protected ViewholderProductCardOutOfStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMyProductsListItemUnderlay,
      AppCompatButton ctaViewSimilar, FrameLayout cvMyProductsListItemOverlay,
      AppCompatImageView ivDealsImage, UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      AppCompatTextView tvAisleInformation, AppCompatTextView tvAisleInformationDivider,
      AppCompatTextView tvMyProductsListItemTitle, AppCompatTextView tvProductQuantityLink,
      AppCompatTextView tvRemoveProductItem, AppCompatTextView tvSelectQuantityLink,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.ctaViewSimilar = ctaViewSimilar;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.ivDealsImage = ivDealsImage;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAisleInformationDivider = tvAisleInformationDivider;
    this.tvMyProductsListItemTitle = tvMyProductsListItemTitle;
    this.tvProductQuantityLink = tvProductQuantityLink;
    this.tvRemoveProductItem = tvRemoveProductItem;
    this.tvSelectQuantityLink = tvSelectQuantityLink;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract so the subclass can both store the value and record which views need refreshing
   * before the next binding pass.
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
   * Uses the default component registered with DataBindingUtil, which stays null when no component
   * has been set.
   */
  @NonNull
  public static ViewholderProductCardOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; it inflates the fixed card layout and adds it
   * to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewholderProductCardOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductCardOutOfStockBinding>inflateInternal(inflater, R.layout.viewholder_product_card_out_of_stock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the caller must attach the view
   * itself.
   */
  @NonNull
  public static ViewholderProductCardOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductCardOutOfStockBinding>inflateInternal(inflater, R.layout.viewholder_product_card_out_of_stock, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, so the view must come
   * from the same card layout.
   */
  @NonNull
  public static ViewholderProductCardOutOfStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardOutOfStockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout resource.
    return (ViewholderProductCardOutOfStockBinding)bind(component, view, R.layout.viewholder_product_card_out_of_stock);
  }
}
