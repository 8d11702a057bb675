/*
 * Declares typed access to the empty cart layout: a static ConstraintLayout, a RecyclerView, and
 * two nested bindings for included layouts. It also declares two bindable variables, a shop-now
 * click listener and a MarketplaceViewModel. Subclasses receive the views already cast through the
 * constructor and must implement both setters, while the getters simply return the stored fields.
 * The static inflate and bind overloads pass DataBindingUtil's default component to
 * ViewDataBinding along with the empty_cart_layout id.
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

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class EmptyCartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyCartStaticLayout;

  @NonNull
  public final LayoutEmptyCartIconLabelBinding layoutEmptyCartIconLabel;

  @NonNull
  public final LayoutShopDealsAndListBinding layoutShopDealsList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEmptyCart;

  @Bindable
  protected android.view.View.OnClickListener mShopNowListener;

  @Bindable
  protected MarketplaceViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 3, one for each nested binding and one for the view model.
   */
  protected EmptyCartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout emptyCartStaticLayout,
      LayoutEmptyCartIconLabelBinding layoutEmptyCartIconLabel,
      LayoutShopDealsAndListBinding layoutShopDealsList,
      androidx.recyclerview.widget.RecyclerView rvEmptyCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCartStaticLayout = emptyCartStaticLayout;
    this.layoutEmptyCartIconLabel = layoutEmptyCartIconLabel;
    this.layoutShopDealsList = layoutShopDealsList;
    this.rvEmptyCart = rvEmptyCart;
  }

  /**
   * Abstract, so the implementation decides whether setting the listener marks anything dirty or
   * triggers a rebind.
   */
  public abstract void setShopNowListener(@Nullable android.view.View.OnClickListener shopNowListener);

  public abstract void setViewModel(@Nullable MarketplaceViewModel viewModel);

  @Nullable
  public android.view.View.OnClickListener getShopNowListener() {
    return mShopNowListener;
  }

  @Nullable
  public MarketplaceViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout for this id and returns its binding; a non-null root
    // with attachToRoot true adds the view to that parent.
    return ViewDataBinding.<EmptyCartLayoutBinding>inflateInternal(inflater, R.layout.empty_cart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<EmptyCartLayoutBinding>inflateInternal(inflater, R.layout.empty_cart_layout, null, false, component);
  }

  public static EmptyCartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which relies on the layout id being registered to this binding type.
    return (EmptyCartLayoutBinding)bind(component, view, R.layout.empty_cart_layout);
  }
}
