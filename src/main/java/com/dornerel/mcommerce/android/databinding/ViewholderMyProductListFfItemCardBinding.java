/*
 * Declares the view references and the bindable values for a My List product card, plus static
 * factories that inflate the viewholder_my_product_list_ff_item_card layout or attach to a view
 * already inflated from it. ViewholderMyProductListFfItemCardBindingImpl supplies the setters, the
 * view updates and the click handling. This class holds the views, the three stored values and the
 * entry points that create a binding. Callers get an instance through inflate or bind, then set
 * the ui model, the click listener and the position.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.MyListItemUiModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMyProductListFfItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final FrameLayout cvMyProductsListItemOverlay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * The subclass fills this from slot 0 of its mapped views.
   */
  @NonNull
  public final UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvRemoveMyListItemCard;

  @NonNull
  public final AppCompatTextView tvSwap;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatImageView viewItemCardChecker;

  /**
   * The position, model and listener are read by the subclass's click callbacks when a tap
   * arrives. The getters return them as last set, which is null until a setter runs.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyListItemUiModel mUiModel;

  @Bindable
  protected OnClick mClickListener;

  /**
   * Receives every view the subclass has already located and keeps them in final fields.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected ViewholderMyProductListFfItemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMyProductsListItemUnderlay,
      FrameLayout cvMyProductsListItemOverlay, Guideline guideline, AppCompatImageView ivEdit,
      UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct, AppCompatTextView tvItemName,
      AppCompatTextView tvRemoveMyListItemCard, AppCompatTextView tvSwap, View viewDivider,
      AppCompatImageView viewItemCardChecker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.guideline = guideline;
    this.ivEdit = ivEdit;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvItemName = tvItemName;
    this.tvRemoveMyListItemCard = tvRemoveMyListItemCard;
    this.tvSwap = tvSwap;
    this.viewDivider = viewDivider;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and schedule a rebind along with storing
   * the value.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUiModel(@Nullable MyListItemUiModel uiModel);

  @Nullable
  public MyListItemUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMyProductListFfItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters are applied to
   * the returned root.
   */
  @NonNull
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMyProductListFfItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the overload below relies on the
   * view coming from viewholder_my_product_list_ff_item_card.
   */
  @NonNull
  public static ViewholderMyProductListFfItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyProductListFfItemCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMyProductListFfItemCardBinding)bind(component, view, R.layout.viewholder_my_product_list_ff_item_card);
  }
}
