/*
 * Declares the binding type for the in-store purchase product row. It holds final references to
 * the product image and four text views, the three bindable variables, and static factories that
 * inflate item_instore_purchase_products or bind an existing view. The setters are abstract, so a
 * concrete subclass decides how each variable change reaches the views. The getters just return
 * the last value stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ItemInstorePurchaseProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AppCompatTextView textProductName;

  @NonNull
  public final AppCompatTextView textProductPrice;

  @NonNull
  public final AppCompatTextView textProductQuantity;

  @NonNull
  public final AppCompatTextView textProductStrikeOffPrice;

  /**
   * The subclass setters write these fields and also flag the change for the next rebind.
   * mPosition holds 0 until setPosition is called.
   */
  @Bindable
  protected InStorePurchaseDetailsUiModel mModel;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected int mPosition;

  /**
   * The view arguments arrive already cast from the subclass's binding array. _localFieldCount
   * tells the superclass how many observable variables it must track.
   */
  protected ItemInstorePurchaseProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgProduct, AppCompatTextView textProductName,
      AppCompatTextView textProductPrice, AppCompatTextView textProductQuantity,
      AppCompatTextView textProductStrikeOffPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProduct = imgProduct;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
    this.textProductQuantity = textProductQuantity;
    this.textProductStrikeOffPrice = textProductStrikeOffPrice;
  }

  public abstract void setModel(@Nullable InStorePurchaseDetailsUiModel Model);

  @Nullable
  public InStorePurchaseDetailsUiModel getModel() {
    return mModel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel MainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated row is added to root,
   * as with LayoutInflater.inflate.
   */
  @NonNull
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstorePurchaseProductsBinding>inflateInternal(inflater, R.layout.item_instore_purchase_products, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInstorePurchaseProductsBinding>inflateInternal(inflater, R.layout.item_instore_purchase_products, null, false, component);
  }

  /**
   * Expects a view inflated from item_instore_purchase_products, whose bound children become the
   * view fields.
   */
  public static ItemInstorePurchaseProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstorePurchaseProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemInstorePurchaseProductsBinding)bind(component, view, R.layout.item_instore_purchase_products);
  }
}
