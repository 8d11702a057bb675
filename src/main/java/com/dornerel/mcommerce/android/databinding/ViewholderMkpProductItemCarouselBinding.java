/*
 * Declares the typed view handle for the marketplace product carousel row. It exposes the inflated
 * layout's RecyclerView, header container and two text views as final fields, and holds a click
 * listener and a carousel model as bindable state. The static inflate and bind entry points
 * resolve the layout resource and return a subclass instance whose setters drive executeBindings.
 * Callers set variables after inflation, and the getters return whatever the last setter stored.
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
import com.gg.uma.feature.marketplace.uimodel.MkpProductCarouselItemUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract so that the setters, which must mark dirty state and schedule rebinding, live in the
 * implementing subclass; the getters here only read the protected fields.
 */
public abstract class ViewholderMkpProductItemCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mkpProductsItemRv;

  @NonNull
  public final RelativeLayout mkpSalutationHeader;

  @NonNull
  public final AppCompatTextView mkpTvSalutationHeader;

  @NonNull
  public final AppCompatTextView mkpTvSeeAll;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MkpProductCarouselItemUiModel mUicarouselmodel;

  /**
   * Receives views already located by the layout mapping and keeps them as final fields;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ViewholderMkpProductItemCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mkpProductsItemRv, RelativeLayout mkpSalutationHeader,
      AppCompatTextView mkpTvSalutationHeader, AppCompatTextView mkpTvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mkpProductsItemRv = mkpProductsItemRv;
    this.mkpSalutationHeader = mkpSalutationHeader;
    this.mkpTvSalutationHeader = mkpTvSalutationHeader;
    this.mkpTvSeeAll = mkpTvSeeAll;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUicarouselmodel(@Nullable MkpProductCarouselItemUiModel Uicarouselmodel);

  @Nullable
  public MkpProductCarouselItemUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  /**
   * Uses the process-wide default binding component; with attachToRoot true the inflated view is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static ViewholderMkpProductItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpProductItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpProductItemCarouselBinding>inflateInternal(inflater, R.layout.viewholder_mkp_product_item_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params apply and the caller attaches the
   * returned root view itself.
   */
  @NonNull
  public static ViewholderMkpProductItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpProductItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpProductItemCarouselBinding>inflateInternal(inflater, R.layout.viewholder_mkp_product_item_carousel, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one; the view must come from
   * viewholder_mkp_product_item_carousel, since that layout id is passed for the lookup.
   */
  public static ViewholderMkpProductItemCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpProductItemCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMkpProductItemCarouselBinding)bind(component, view, R.layout.viewholder_mkp_product_item_carousel);
  }
}
