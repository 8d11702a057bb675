/*
 * Declares the binding for the order-confirmation cart preview layout: its container, its icon
 * list and its difference text, plus a bindable view model that the implementation subclass sets
 * and observes. The static inflate and bind helpers all end in the base class's inflateInternal or
 * bind with this layout's resource id. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

/**
 * Holds direct references to the layout's views, so callers do not need to look them up by id.
 */
public abstract class OrderConfirmationCartPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final RecyclerView rvCartPreviewIcons;

  @NonNull
  public final TextView tvDifference;

  @Bindable
  protected OrderConfirmationViewModel mViewModel;

  /**
   * The subclass passes the views it found in the layout, along with how many observable fields it
   * tracks.
   */
  protected OrderConfirmationCartPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fragmentContainer, RecyclerView rvCartPreviewIcons,
      TextView tvDifference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rvCartPreviewIcons = rvCartPreviewIcons;
    this.tvDifference = tvDifference;
  }

  /**
   * Implementations must store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

  @Nullable
  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderConfirmationCartPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderConfirmationCartPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (OrderConfirmationCartPreviewLayoutBinding)inflateInternal(inflater, R.layout.order_confirmation_cart_preview_layout, null, false, bindingComponent);
  }

  @NonNull
  public static OrderConfirmationCartPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller controls the parent and whether the view is attached; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderConfirmationCartPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (OrderConfirmationCartPreviewLayoutBinding)inflateInternal(inflater, R.layout.order_confirmation_cart_preview_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderConfirmationCartPreviewLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderConfirmationCartPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (OrderConfirmationCartPreviewLayoutBinding)bind(bindingComponent, view, R.layout.order_confirmation_cart_preview_layout);
  }
}
