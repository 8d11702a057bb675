/*
 * Declares the typed binding for the viewholder_wine_global_search_result layout. It holds seven
 * final view references, two bindable variables (a WineShopGlobalSearchUiModel and an OnClick
 * listener), and static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and callers get back a concrete
 * subclass. That subclass implements the abstract setters and pushes the values into the views,
 * while the getters here only return the protected fields those setters write.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * The view fields are final and set once by the constructor, so each binding instance stays tied
 * to one inflated view tree for its whole life.
 */
public abstract class ViewholderWineGlobalSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RecyclerView rvGlobalSearchResults;

  @NonNull
  public final AppCompatTextView tvClickText;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * The current search result model, written by the subclass's setDataModel and returned as-is by
   * getDataModel, so it is null until a caller sets it.
   */
  @Bindable
  protected WineShopGlobalSearchUiModel mDataModel;

  /**
   * The shown subclass reads this handler at tap time when tvClickText is clicked, so while it is
   * null those taps do nothing.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Receives views the subclass has already resolved from the inflated layout; _localFieldCount
   * goes straight to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ViewholderWineGlobalSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatImageView imgInfo, AppCompatImageView ivLogo,
      RecyclerView rvGlobalSearchResults, AppCompatTextView tvClickText, AppCompatTextView tvDate,
      AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.imgInfo = imgInfo;
    this.ivLogo = ivLogo;
    this.rvGlobalSearchResults = rvGlobalSearchResults;
    this.tvClickText = tvClickText;
    this.tvDate = tvDate;
    this.tvHeader = tvHeader;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setDataModel(@Nullable WineShopGlobalSearchUiModel dataModel);

  @Nullable
  public WineShopGlobalSearchUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root becomes the parent only when attachToRoot is true,
    // otherwise it just supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineGlobalSearchResultBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout params until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineGlobalSearchResultBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_result, null, false, component);
  }

  public static ViewholderWineGlobalSearchResultBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineGlobalSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of viewholder_wine_global_search_result for the cast to this type to
    // hold.
    return (ViewholderWineGlobalSearchResultBinding)bind(component, view, R.layout.viewholder_wine_global_search_result);
  }
}
