/*
 * Abstract binding for the offers item. It exposes the root constraint layout, a compose header
 * view and the offers RecyclerView, plus three bindable variables: the main activity view model, a
 * warning UI model and the product details view model. The static factories either inflate the
 * offers layout or wrap an existing view of it, using the default component when none is given. A
 * subclass implements the three setters, and each getter returns the matching stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ItemMtoOffersBinding extends ViewDataBinding {
  public final ConstraintLayout mtoOfferConstraintLayout;

  public final ComposeView mtoOfferOnThisSectionHeaderComposeView;

  public final RecyclerView offersRv;

  /**
   * These fields hold whatever the setters last stored; the getters below return them, and each is
   * null until its setter runs.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected ProductDetailWarningUiModel mUiModel;

  @Bindable
  protected ProductDetailsViewModelV2 mViewmodel;

  /**
   * The views are passed in the order of their slots in the bindings array: root 0, compose header
   * 1, RecyclerView 2.
   */
  protected ItemMtoOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mtoOfferConstraintLayout, ComposeView mtoOfferOnThisSectionHeaderComposeView,
      RecyclerView offersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtoOfferConstraintLayout = mtoOfferConstraintLayout;
    this.mtoOfferOnThisSectionHeaderComposeView = mtoOfferOnThisSectionHeaderComposeView;
    this.offersRv = offersRv;
  }

  @NonNull
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here. When attachToRoot is true the view is added to root;
    // otherwise root only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoOffersBinding>inflateInternal(inflater, R.layout.item_mto_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached.
    return ViewDataBinding.<ItemMtoOffersBinding>inflateInternal(inflater, R.layout.item_mto_offers, null, false, component);
  }

  public static ItemMtoOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the offers layout.
    return (ItemMtoOffersBinding)bind(component, view, R.layout.item_mto_offers);
  }

  /**
   *
   * @return
   * The data binding variable.
   */
  @Nullable
  public MainActivityViewModel getMainViewModel() {
    // Returns null until setMainViewModel has been called.
    return mMainViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel MainViewModel);

  /**
   *
   * @return
   * The data binding variable.
   */
  @Nullable
  public ProductDetailWarningUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setUiModel(@Nullable ProductDetailWarningUiModel UiModel);

  /**
   *
   * @return
   * The data binding variable.
   */
  @Nullable
  public ProductDetailsViewModelV2 getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable ProductDetailsViewModelV2 Viewmodel);
}
