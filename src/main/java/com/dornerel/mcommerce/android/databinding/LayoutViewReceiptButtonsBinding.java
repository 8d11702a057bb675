/*
 * Declares the abstract binding for a receipt button row of three AppCompatTextView call-to-action
 * views, bound to an OrderDetailsViewModel. Every inflate and bind overload resolves to
 * R.layout.layout_view_receipt_buttons, and DataBindingUtil's default component is used when none
 * is passed. A subclass supplies setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutViewReceiptButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textViewCtaOne;

  @NonNull
  public final AppCompatTextView textViewCtaThree;

  @NonNull
  public final AppCompatTextView textViewCtaTwo;

  /**
   * getViewModel reads this field, and only the subclass's setViewModel writes it.
   */
  @Bindable
  protected OrderDetailsViewModel mViewModel;

  /**
   * textViewCtaThree comes before textViewCtaTwo in the parameter list. Passing the views in the
   * wrong order would swap them.
   */
  protected LayoutViewReceiptButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textViewCtaOne, AppCompatTextView textViewCtaThree,
      AppCompatTextView textViewCtaTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewCtaOne = textViewCtaOne;
    this.textViewCtaThree = textViewCtaThree;
    this.textViewCtaTwo = textViewCtaTwo;
  }

  @NonNull
  public static LayoutViewReceiptButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewReceiptButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutViewReceiptButtonsBinding>inflateInternal(inflater, R.layout.layout_view_receipt_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewReceiptButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewReceiptButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller has to add the returned root view itself.
    return ViewDataBinding.<LayoutViewReceiptButtonsBinding>inflateInternal(inflater, R.layout.layout_view_receipt_buttons, null, false, component);
  }

  public static LayoutViewReceiptButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewReceiptButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view inflated from this layout instead of inflating a new one.
    return (LayoutViewReceiptButtonsBinding)bind(component, view, R.layout.layout_view_receipt_buttons);
  }

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);
}
