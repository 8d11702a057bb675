/*
 * Declares the view handles and three bindable variables for the fragment_products_search_result
 * layout, with abstract setters for a generated subclass to implement. The inflate and bind
 * factories all route into ViewDataBinding with this layout's id, using DataBindingUtil's default
 * component when none is passed. The getters return whatever the matching setter last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Holds two Compose hosts, a RecyclerView and a progress dialog view as final public fields, each
 * set once in the constructor.
 */
public abstract class FragmentProductsSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cvUltraSkinnyBannerGoogle;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final RecyclerView searchProductsRecyclerView;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Protected so the implementing subclass can read these when it rebinds; outside code changes
   * them only through the abstract setters.
   */
  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected SearchResultsViewModel mViewmodel;

  /**
   * _localFieldCount sizes the observable registration slots the subclass uses.
   */
  protected FragmentProductsSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView cvUltraSkinnyBannerGoogle,
      ComposeView horizontalProductCardComposeView, RecyclerView searchProductsRecyclerView,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUltraSkinnyBannerGoogle = cvUltraSkinnyBannerGoogle;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.searchProductsRecyclerView = searchProductsRecyclerView;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract, so how and when the value reaches the views is decided by the subclass.
   */
  public abstract void setListener(@Nullable ProductListener listener);

  @Nullable
  public ProductListener getListener() {
    return mListener;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewmodel(@Nullable SearchResultsViewModel viewmodel);

  @Nullable
  public SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; when attachToRoot is true the inflated layout is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_products_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentProductsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_products_search_result, null, false, component);
  }

  public static FragmentProductsSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductsSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast relies on the view having come from
    // fragment_products_search_result.
    return (FragmentProductsSearchResultBinding)bind(component, view, R.layout.fragment_products_search_result);
  }
}
