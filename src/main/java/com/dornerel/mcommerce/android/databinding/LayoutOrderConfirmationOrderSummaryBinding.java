/*
 * Exposes the views of the order confirmation summary layout as typed final fields and holds the
 * OrderConfirmationViewModel they display. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_order_confirmation_order_summary.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * ones that take one. A concrete subclass supplies setViewModel and the refresh logic, so
 * getViewModel returns null until a model has been set on the binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

/**
 * Declares the views and the model slot only; keeping the views in step with the model is left to
 * the subclass through the abstract setViewModel.
 */
public abstract class LayoutOrderConfirmationOrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RecyclerView estimatedTotalList;

  @NonNull
  public final AppCompatTextView fpSubscriberDisclaimerMessage;

  /**
   * A ConstraintLayout Group, so one visibility change on it shows or hides every view it
   * references together.
   */
  @NonNull
  public final Group groupCollapseExpand;

  @NonNull
  public final RecyclerView newPaymentsList;

  @NonNull
  public final AppCompatTextView subscriptionSaving;

  @NonNull
  public final AppCompatTextView textViewOrderTotal;

  @NonNull
  public final AppCompatTextView textViewOrderTotalValue;

  @NonNull
  public final AppCompatTextView updateYourOrderContent;

  /**
   * A separate plain View over the total row, not the text views themselves, which carries the
   * click listener and the spoken description of the total.
   */
  @NonNull
  public final View viewOrderTotalClick;

  @Bindable
  protected OrderConfirmationViewModel mViewModel;

  /**
   * Stores each view once, already resolved by the subclass; _localFieldCount tells the base class
   * how many observables this binding may watch.
   */
  protected LayoutOrderConfirmationOrderSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerOne, View dividerTwo, RecyclerView estimatedTotalList,
      AppCompatTextView fpSubscriberDisclaimerMessage, Group groupCollapseExpand,
      RecyclerView newPaymentsList, AppCompatTextView subscriptionSaving,
      AppCompatTextView textViewOrderTotal, AppCompatTextView textViewOrderTotalValue,
      AppCompatTextView updateYourOrderContent, View viewOrderTotalClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.estimatedTotalList = estimatedTotalList;
    this.fpSubscriberDisclaimerMessage = fpSubscriberDisclaimerMessage;
    this.groupCollapseExpand = groupCollapseExpand;
    this.newPaymentsList = newPaymentsList;
    this.subscriptionSaving = subscriptionSaving;
    this.textViewOrderTotal = textViewOrderTotal;
    this.textViewOrderTotalValue = textViewOrderTotalValue;
    this.updateYourOrderContent = updateYourOrderContent;
    this.viewOrderTotalClick = viewOrderTotalClick;
  }

  /**
   * Implementations must also register the model for change notifications and schedule a rebind,
   * not just store it.
   */
  public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

  @Nullable
  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static LayoutOrderConfirmationOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmationOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root without a parent, so no
    // container layout params are applied to it.
    return ViewDataBinding.<LayoutOrderConfirmationOrderSummaryBinding>inflateInternal(inflater, R.layout.layout_order_confirmation_order_summary, null, false, component);
  }

  @NonNull
  public static LayoutOrderConfirmationOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmationOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the layout is added to root at once; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutOrderConfirmationOrderSummaryBinding>inflateInternal(inflater, R.layout.layout_order_confirmation_order_summary, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static LayoutOrderConfirmationOrderSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOrderConfirmationOrderSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base class can pick the matching binding; the cast holds only
    // for a view inflated from this layout.
    return (LayoutOrderConfirmationOrderSummaryBinding)bind(component, view, R.layout.layout_order_confirmation_order_summary);
  }
}
