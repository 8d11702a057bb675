/*
 * Declares the binding for a marketplace seller card in the global search carousel. It holds final
 * references to four images and two text views, plus a GlobalSellerUiModel and an OnClick listener
 * that a subclass receives through abstract setters. Instances come from the inflate overloads,
 * which build R.layout.viewholder_mkp_global_search_carousel_item, or from bind on a view already
 * inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the getters return the last stored values, which are
 * null before the first call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract class for data binding
 */
public abstract class ViewholderMkpGlobalSearchCarouselItemBinding extends ViewDataBinding {
  /**
   * First of three product image slots; the subclass gives each one a content description built
   * from the product count.
   */
  @NonNull
  public final ImageView ivMkpCard1;

  @NonNull
  public final ImageView ivMkpCard2;

  @NonNull
  public final ImageView ivMkpCard3;

  /**
   * Receives the seller image that the subclass passes to its image adapter.
   */
  @NonNull
  public final ImageView ivMkpCardTitleIcon;

  @NonNull
  public final TextView tvMkpCardResultCount;

  @NonNull
  public final TextView tvMkpCardTitle;

  @Bindable
  protected GlobalSellerUiModel mDataModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Stores the six view references once; _localFieldCount goes to the base class to size its table
   * of observed fields.
   */
  protected ViewholderMkpGlobalSearchCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMkpCard1, ImageView ivMkpCard2, ImageView ivMkpCard3,
      ImageView ivMkpCardTitleIcon, TextView tvMkpCardResultCount, TextView tvMkpCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMkpCard1 = ivMkpCard1;
    this.ivMkpCard2 = ivMkpCard2;
    this.ivMkpCard3 = ivMkpCard3;
    this.ivMkpCardTitleIcon = ivMkpCardTitleIcon;
    this.tvMkpCardResultCount = tvMkpCardResultCount;
    this.tvMkpCardTitle = tvMkpCardTitle;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the inflated root is added
   * to it.
   */
  @NonNull
  public static ViewholderMkpGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_mkp_global_search_carousel_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewholderMkpGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpGlobalSearchCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpGlobalSearchCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_mkp_global_search_carousel_item, null, false, component);
  }

  /**
   * The view must be the root of a viewholder_mkp_global_search_carousel_item layout; the result
   * is cast to this type.
   */
  public static ViewholderMkpGlobalSearchCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpGlobalSearchCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMkpGlobalSearchCarouselItemBinding)bind(component, view, R.layout.viewholder_mkp_global_search_carousel_item);
  }

  @Nullable
  public GlobalSellerUiModel getDataModel() {
    return mDataModel;
  }

  /**
   * Abstract; the subclass decides how and when a new model reaches the views.
   */
  public abstract void setDataModel(@Nullable GlobalSellerUiModel dataModel);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);
}
