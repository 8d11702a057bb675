/*
 * Abstract binding for the seller search result layout. It holds twelve views: the error texts,
 * image and group, a result group, a Compose host, a filter/sort icon, the result list, a heading,
 * a button and a progress dialog. One bindable variable, the seller search view model, is stored
 * by an abstract setter and read back with getViewModel. The inflate and bind overloads resolve to
 * ViewDataBinding helpers with R.layout.layout_seller_search_result, passing the default component
 * when the caller gives none.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutSellerSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorDescFaq;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the error
   * views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupError;

  /**
   * Same Group behaviour for the views that make up the result state.
   */
  @NonNull
  public final Group groupResult;

  /**
   * ComposeView hosts Compose content inside this view-based layout; the caller supplies that
   * content with setContent.
   */
  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final AppCompatImageView imgFilterSort;

  /**
   * The caller must supply a layout manager and adapter; this class only exposes the view.
   */
  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final AppCompatTextView searchHeading;

  @NonNull
  public final Button searchInBannerBtn;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Stays null until setViewModel runs in the subclass.
   */
  @Bindable
  protected SellerSearchViewModel mViewModel;

  /**
   * Every view is passed in already looked up and stored in a final field, so the references do
   * not change after construction.
   */
  protected LayoutSellerSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorDesc, TextView errorDescFaq, ImageView errorImage,
      TextView errorTitle, Group groupError, Group groupResult,
      ComposeView horizontalProductCardComposeView, AppCompatImageView imgFilterSort,
      RecyclerView rvSearchResult, AppCompatTextView searchHeading, Button searchInBannerBtn,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDesc = errorDesc;
    this.errorDescFaq = errorDescFaq;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.groupError = groupError;
    this.groupResult = groupResult;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.imgFilterSort = imgFilterSort;
    this.rvSearchResult = rvSearchResult;
    this.searchHeading = searchHeading;
    this.searchInBannerBtn = searchInBannerBtn;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setViewModel(@Nullable SellerSearchViewModel viewModel);

  @Nullable
  public SellerSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view to a parent.
    return ViewDataBinding.<LayoutSellerSearchResultBinding>inflateInternal(inflater, R.layout.layout_seller_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSellerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so layout params on the root element are not resolved until the view is
    // added somewhere.
    return ViewDataBinding.<LayoutSellerSearchResultBinding>inflateInternal(inflater, R.layout.layout_seller_search_result, null, false, component);
  }

  public static LayoutSellerSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSellerSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_seller_search_result for this cast to hold.
    return (LayoutSellerSearchResultBinding)bind(component, view, R.layout.layout_seller_search_result);
  }
}
