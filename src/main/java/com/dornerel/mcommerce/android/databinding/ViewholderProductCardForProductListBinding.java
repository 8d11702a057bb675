/*
 * Gives typed access to the views of the product-card layout and to four bindable variables for
 * one list row: the list view model, the UI model, the click listener and the position. The
 * setters for these variables are abstract, so the subclass decides how a new value marks the row
 * for rebinding. The getters here return the last value stored. Every static inflate and bind
 * overload uses the same layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderProductCardForProductListBinding extends ViewDataBinding {
  /**
   * This view, like cvMyProductsListItemOverlay, selectWeightStepper, tvAisleInformationDivider
   * and viewDivider, is found by view id only, and executeBindings in the implementation never
   * writes to it.
   */
  @NonNull
  public final ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final FrameLayout cvMyProductsListItemOverlay;

  @NonNull
  public final AppCompatImageView ivDealsImage;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  /**
   * The implementation takes this view from slot 0 of the mapped views.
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
   * Its click reports an update event, and its drawable and spoken description follow the UI
   * model's selected value.
   */
  @NonNull
  public final AppCompatImageView viewItemCardChecker;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  @Bindable
  protected MyProductListUiModel mUiModel;

  @Bindable
  protected OnClick mClickListener;

  /**
   * It is boxed so it can be null; click callbacks unbox it with safeUnbox, which turns null into
   * 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the implementation
   * passes 1, the single slot handled by its onFieldChange.
   */
  protected ViewholderProductCardForProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMyProductsListItemUnderlay,
      FrameLayout cvMyProductsListItemOverlay, AppCompatImageView ivDealsImage,
      SelectWeightStepperView selectWeightStepper,
      UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      AppCompatTextView tvAisleInformation, AppCompatTextView tvAisleInformationDivider,
      AppCompatTextView tvMyProductsListItemTitle, AppCompatTextView tvProductQuantityLink,
      AppCompatTextView tvRemoveProductItem, AppCompatTextView tvSelectQuantityLink, View viewDivider,
      AppCompatImageView viewItemCardChecker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.ivDealsImage = ivDealsImage;
    this.selectWeightStepper = selectWeightStepper;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAisleInformationDivider = tvAisleInformationDivider;
    this.tvMyProductsListItemTitle = tvMyProductsListItemTitle;
    this.tvProductQuantityLink = tvProductQuantityLink;
    this.tvRemoveProductItem = tvRemoveProductItem;
    this.tvSelectQuantityLink = tvSelectQuantityLink;
    this.viewDivider = viewDivider;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  public abstract void setUiModel(@Nullable MyProductListUiModel uiModel);

  public abstract void setClickListener(@Nullable OnClick clickListener);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  @Nullable
  public MyProductListUiModel getUiModel() {
    return mUiModel;
  }

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates under root with the default component; with attachToRoot false, root only supplies
   * layout params, as in LayoutInflater.
   */
  @NonNull
  public static ViewholderProductCardForProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardForProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductCardForProductListBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ViewholderProductCardForProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardForProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductCardForProductListBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument overload assumes the view
   * came from this layout.
   */
  public static ViewholderProductCardForProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductCardForProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderProductCardForProductListBinding)bind(component, view, R.layout.viewholder_product_card_for_product_list);
  }
}
