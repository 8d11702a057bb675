/*
 * Declares the binding for the viewholder_wine_search_suggestion_header layout. It exposes no view
 * fields, only two bindable variables: a WineShopSearchHeaderUiModel and a
 * WineShopSearchViewModel. Each abstract setter is where a subclass applies its value, and each
 * getter returns the stored field. Every inflate and bind factory resolves to ViewDataBinding with
 * the same layout id.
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

import com.gg.uma.feature.wineshop.uimodel.WineShopSearchHeaderUiModel;
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Holds no view references, so callers reach the layout's views only through the root view.
 */
public abstract class ViewholderWineSearchSuggestionHeaderBinding extends ViewDataBinding {
  /**
   * Header model, null until setData is called; getData returns it unchanged.
   */
  @Bindable
  protected WineShopSearchHeaderUiModel mData;

  /**
   * View model held beside the header model, null until setViewmodel is called.
   */
  @Bindable
  protected WineShopSearchViewModel mViewmodel;

  /**
   * Only the root and local field count are passed on, since there are no view fields to store.
   */
  protected ViewholderWineSearchSuggestionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass, which decides how the header model reaches the views.
   */
  public abstract void setData(@Nullable WineShopSearchHeaderUiModel data);

  @Nullable
  public WineShopSearchHeaderUiModel getData() {
    return mData;
  }

  public abstract void setViewmodel(@Nullable WineShopSearchViewModel viewmodel);

  @Nullable
  public WineShopSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderWineSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineSearchSuggestionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_wine_search_suggestion_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineSearchSuggestionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_wine_search_suggestion_header, null, false, component);
  }

  public static ViewholderWineSearchSuggestionHeaderBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which must be the root of this header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineSearchSuggestionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderWineSearchSuggestionHeaderBinding)bind(component, view, R.layout.viewholder_wine_search_suggestion_header);
  }
}
