/*
 * Holds the views and bindable state for one active-basket row: a logo reached through a nested
 * LogoImageViewBinding, a name text and a checkout button. A subclass fills the bound ActiveBasket
 * and the CheckoutButtonClickListener through the abstract setters. The getters return whatever
 * was last set, which may be null. Every static inflate and bind overload resolves to
 * R.layout.layout_active_baskets_item, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.checkout.ActiveBasket;

public abstract class LayoutActiveBasketsItemBinding extends ViewDataBinding {
  @NonNull
  public final LogoImageViewBinding basketIcon;

  @NonNull
  public final AppCompatTextView basketName;

  @NonNull
  public final AppCompatButton checkoutButton;

  @Bindable
  protected ActiveBasket mActiveBasketModel;

  /**
   * Typed to the listener interface nested in ActiveBasketsAdapter.BasketViewHolder, so only that
   * listener type can be bound here.
   */
  @Bindable
  protected ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener mListener;

  /**
   * All three references are final and fixed at construction.
   */
  protected LayoutActiveBasketsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LogoImageViewBinding basketIcon, AppCompatTextView basketName,
      AppCompatButton checkoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketIcon = basketIcon;
    this.basketName = basketName;
    this.checkoutButton = checkoutButton;
  }

  public abstract void setActiveBasketModel(@Nullable ActiveBasket activeBasketModel);

  public abstract void setListener(@Nullable ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener listener);

  @Nullable
  public ActiveBasket getActiveBasketModel() {
    return mActiveBasketModel;
  }

  @Nullable
  public ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root only supplies layout
    // parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActiveBasketsItemBinding>inflateInternal(inflater, R.layout.layout_active_baskets_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to add the row's root view to a parent itself.
    return ViewDataBinding.<LayoutActiveBasketsItemBinding>inflateInternal(inflater, R.layout.layout_active_baskets_item, null, false, component);
  }

  public static LayoutActiveBasketsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActiveBasketsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_active_baskets_item.
    return (LayoutActiveBasketsItemBinding)bind(component, view, R.layout.layout_active_baskets_item);
  }
}
