/*
 * Gives typed access to three views of the fragment_product_details_new_redesign layout and
 * declares three bindable variables: a search-results view model, a product listener and the main
 * view model. A subclass supplies the views and implements the setters, while the getters here
 * return whatever was last stored. The static factories follow the same pattern as the other
 * binding: the shorter inflate and bind overloads fall through to deprecated ones that take an
 * explicit component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentProductDetailsNewRedesignBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainerGoogleAds;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * This field and its accessors use a lower-case v (setViewmodel, getViewmodel), unlike the
   * setViewModel spelling in the product-details binding, so callers must use this exact spelling.
   */
  @Bindable
  protected SearchResultsViewModel mViewmodel;

  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * Stores the three views once; they cannot be replaced afterwards.
   */
  protected FragmentProductDetailsNewRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainerGoogleAds,
      ComposeView horizontalProductCardComposeView, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainerGoogleAds = flContainerGoogleAds;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * All three setters are implemented by the subclass, and each getter returns null until its
   * setter has run.
   */
  public abstract void setViewmodel(@Nullable SearchResultsViewModel viewmodel);

  @Nullable
  public SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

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

  /**
   * Uses the default component, which may be null.
   */
  @NonNull
  public static FragmentProductDetailsNewRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsNewRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsNewRedesignBinding>inflateInternal(inflater, R.layout.fragment_product_details_new_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailsNewRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsNewRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<FragmentProductDetailsNewRedesignBinding>inflateInternal(inflater, R.layout.fragment_product_details_new_redesign, null, false, component);
  }

  @NonNull
  public static FragmentProductDetailsNewRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsNewRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class finds for this layout id on an already inflated view.
    return (FragmentProductDetailsNewRedesignBinding)bind(component, view, R.layout.fragment_product_details_new_redesign);
  }
}
