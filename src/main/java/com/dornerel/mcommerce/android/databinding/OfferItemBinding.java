package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel;

/**
 * Binding for R.layout.offer_item, with one bindable variable: the OfferAdapterViewModel.
 */
public abstract class OfferItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerIv;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView shopDeal;

  @NonNull
  public final TextView txtStateOfferBtn;

  @NonNull
  public final View view;

  /**
   * Null until setViewModel is called. Expressions in the layout read from this model.
   */
  @Bindable
  protected OfferAdapterViewModel mViewModel;

  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView offerIv, TextView offerPrice, TextView shopDeal,
                             TextView txtStateOfferBtn, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerIv = offerIv;
    this.offerPrice = offerPrice;
    this.shopDeal = shopDeal;
    this.txtStateOfferBtn = txtStateOfferBtn;
    this.view = view;
  }

  /**
   * An implementation must store the model in mViewModel and schedule a rebind. Setting a new
   * model replaces the earlier one for this row.
   */
  public abstract void setViewModel(@Nullable OfferAdapterViewModel viewModel);

  /**
   * Returns the last model passed in, which may be null. The views reflect it only after the
   * pending rebind runs.
   */
  @Nullable
  public OfferAdapterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, R.layout.offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and not attached, so the caller must add the root view
    // to a container.
    return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, R.layout.offer_item, null, false, component);
  }

  /**
   * Expects a view inflated from offer_item.
   */
  public static OfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #bind(View)}
   */
  @Deprecated
  public static OfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OfferItemBinding)bind(component, view, R.layout.offer_item);
  }
}
