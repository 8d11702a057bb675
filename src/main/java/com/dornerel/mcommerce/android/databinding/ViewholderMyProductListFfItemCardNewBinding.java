/*
 * Declares the abstract binding for the free-form my-list item card. It keeps typed references to
 * the card's views and holds three bindable variables: the item model, the click listener and the
 * position. A subclass implements the setters and turns changes into view updates. Callers get an
 * instance from the static inflate or bind factories, which all resolve to the
 * viewholder_my_product_list_ff_item_card_new layout, and then set the variables.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.MyListItemUiModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

/**
 * Every view field is final and is assigned once in the constructor, so a binding always refers to
 * the views of the single layout instance it was built from.
 */
public abstract class ViewholderMyProductListFfItemCardNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final ConstraintLayout cvMyProductsListItemOverlay;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvRemoveMyListItemCard;

  @NonNull
  public final AppCompatTextView tvSwap;

  @NonNull
  public final AppCompatImageView viewItemCardChecker;

  /**
   * The variables are only stored here and the getters return them as last set. The subclass's
   * setters decide when a change reaches the views.
   */
  @Bindable
  protected MyListItemUiModel mUiModel;

  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives the views that were already located, in this parameter order, and only stores them;
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ViewholderMyProductListFfItemCardNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout checkBoxLayout,
      ConstraintLayout clMyProductsListItemUnderlay, ConstraintLayout cvMyProductsListItemOverlay,
      AppCompatImageView ivEdit, UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      AppCompatTextView tvItemName, AppCompatTextView tvRemoveMyListItemCard,
      AppCompatTextView tvSwap, AppCompatImageView viewItemCardChecker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxLayout = checkBoxLayout;
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.ivEdit = ivEdit;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvItemName = tvItemName;
    this.tvRemoveMyListItemCard = tvRemoveMyListItemCard;
    this.tvSwap = tvSwap;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  public abstract void setUiModel(@Nullable MyListItemUiModel UiModel);

  @Nullable
  public MyListItemUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setClickListener(@Nullable OnClick ClickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot has the
   * LayoutInflater meaning for the given root.
   */
  @NonNull
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the card layout through ViewDataBinding.inflateInternal and casts the result, because
   * that layout resource maps to this binding type.
   */
  @Deprecated
  @NonNull
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderMyProductListFfItemCardNewBinding)ViewDataBinding.<ViewholderMyProductListFfItemCardNewBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no layout parameters until a
   * container adds it.
   */
  @NonNull
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderMyProductListFfItemCardNewBinding)ViewDataBinding.<ViewholderMyProductListFfItemCardNewBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of this card layout.
   */
  public static ViewholderMyProductListFfItemCardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyProductListFfItemCardNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMyProductListFfItemCardNewBinding)bind(component, view, R.layout.viewholder_my_product_list_ff_item_card_new);
  }
}
