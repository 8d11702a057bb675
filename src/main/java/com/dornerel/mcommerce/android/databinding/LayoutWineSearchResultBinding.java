/*
 * Declares the binding for the wine-shop search result layout. It holds final references to the
 * error views, the result and error groups, the filter/sort icon, the result list, the heading, a
 * Compose view and a progress dialog, plus three bindable variables: a ProductListener, a
 * MainActivityViewModel and a WineShopSearchViewModel. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with layout_wine_search_result and returns this type.
 * Callers then supply the variables through the abstract setters, whose implementation marks the
 * dependent views for a later rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class LayoutWineSearchResultBinding extends ViewDataBinding {

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final AppCompatImageView imgFilterSort;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final AppCompatTextView searchHeading;

  @NonNull
  public final ComposeView searchResultHorizontalProductComposeView;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected WineShopSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots the subclass will register. The
   * view arguments arrive already located, are assigned once here, and stay fixed for the life of
   * the binding.
   */
  protected LayoutWineSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorDesc, ImageView errorImage, TextView errorTitle, Group groupError,
      Group groupResult, AppCompatImageView imgFilterSort, RecyclerView rvSearchResult,
      AppCompatTextView searchHeading, ComposeView searchResultHorizontalProductComposeView,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.groupError = groupError;
    this.groupResult = groupResult;
    this.imgFilterSort = imgFilterSort;
    this.rvSearchResult = rvSearchResult;
    this.searchHeading = searchHeading;
    this.searchResultHorizontalProductComposeView = searchResultHorizontalProductComposeView;
    this.umaProgressDialog = umaProgressDialog;
  }

  @NonNull
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil into the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when true, the inflated view is added to root;
    // when false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutWineSearchResultBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_wine_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<LayoutWineSearchResultBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_wine_search_result, null, false, component);
  }

  @NonNull
  public static LayoutWineSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWineSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that was already inflated from layout_wine_search_result and builds the
    // binding around it.
    return (LayoutWineSearchResultBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.layout_wine_search_result);
  }

  @Nullable
  public ProductListener getListener() {
    // Each getter returns the value last passed to the matching setter, or null before any call.
    return mListener;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public WineShopSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the implementation in this package, each setter records the value, sets its dirty bit and
   * requests a rebind rather than updating views at once.
   */
  public abstract void setListener(@Nullable ProductListener listener);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setViewModel(@Nullable WineShopSearchViewModel viewModel);
}
