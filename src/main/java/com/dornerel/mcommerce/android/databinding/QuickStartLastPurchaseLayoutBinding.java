/*
 * Gives typed access to the six views of the quick_start_last_purchase_layout resource, created
 * either by inflating the layout or by wrapping a tree already inflated from it. Each factory ends
 * in one of two ViewDataBinding calls, inflateInternal or bind, and always passes this layout's id
 * so the library's mapper can return the concrete subclass. The overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the Object-typed ones. A
 * subclass supplies every view once through the protected constructor, and the final fields keep
 * those views for the binding's lifetime.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class QuickStartLastPurchaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout quickStartContainer;

  @NonNull
  public final AppCompatTextView quickStartSubtitle;

  @NonNull
  public final AppCompatTextView quickStartTitle;

  @NonNull
  public final RecyclerView rvLastPurchase;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvSelectAndAdd;

  /**
   * Four parameters share the AppCompatTextView type, so swapping two of them still compiles but
   * wires a field to the wrong view; subclasses must keep this order.
   */
  protected QuickStartLastPurchaseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout quickStartContainer,
      AppCompatTextView quickStartSubtitle, AppCompatTextView quickStartTitle,
      RecyclerView rvLastPurchase, AppCompatTextView tvOffer, AppCompatTextView tvSelectAndAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickStartContainer = quickStartContainer;
    this.quickStartSubtitle = quickStartSubtitle;
    this.quickStartTitle = quickStartTitle;
    this.rvLastPurchase = rvLastPurchase;
    this.tvOffer = tvOffer;
    this.tvSelectAndAdd = tvSelectAndAdd;
  }

  @NonNull
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root supplies layout params for the new root view; only
    // with true is the tree also added to root.
    return ViewDataBinding.<QuickStartLastPurchaseLayoutBinding>inflateInternal(inflater, R.layout.quick_start_last_purchase_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout attributes on the root view have nothing to build params from
    // until the caller attaches it.
    return ViewDataBinding.<QuickStartLastPurchaseLayoutBinding>inflateInternal(inflater, R.layout.quick_start_last_purchase_layout, null, false, component);
  }

  public static QuickStartLastPurchaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static QuickStartLastPurchaseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this class for this layout id, so view should be the
    // root of an inflated quick_start_last_purchase_layout.
    return (QuickStartLastPurchaseLayoutBinding)bind(component, view, R.layout.quick_start_last_purchase_layout);
  }
}
