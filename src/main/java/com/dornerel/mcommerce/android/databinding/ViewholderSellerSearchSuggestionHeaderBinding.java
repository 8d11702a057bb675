/*
 * Declares what the seller search suggestion header layout can bind: a header model in mData and a
 * viewmodel in mViewmodel. The getters read these back, and the setters are abstract, so a
 * concrete binding writes them. Every inflate and bind overload passes
 * R.layout.viewholder_seller_search_suggestion_header to ViewDataBinding, so the layout id is kept
 * in this one class. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.uimodel.SellerSearchHeaderUiModel;
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSellerSearchSuggestionHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SellerSearchHeaderUiModel mData;

  @Bindable
  protected SellerSearchViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 1, for the viewmodel.
   */
  protected ViewholderSellerSearchSuggestionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable SellerSearchHeaderUiModel data);

  public abstract void setViewmodel(@Nullable SellerSearchViewModel viewmodel);

  @Nullable
  public SellerSearchHeaderUiModel getData() {
    return mData;
  }

  @Nullable
  public SellerSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderSellerSearchSuggestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerSearchSuggestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The generic argument types the result, and attachToRoot decides whether the new view is
    // added to root, which may be null.
    return ViewDataBinding.<ViewholderSellerSearchSuggestionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_seller_search_suggestion_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSellerSearchSuggestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerSearchSuggestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ViewholderSellerSearchSuggestionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_seller_search_suggestion_header, null, false, component);
  }

  public static ViewholderSellerSearchSuggestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerSearchSuggestionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the header layout, whose id bind uses to look up
    // the binding.
    return (ViewholderSellerSearchSuggestionHeaderBinding)bind(component, view, R.layout.viewholder_seller_search_suggestion_header);
  }
}
