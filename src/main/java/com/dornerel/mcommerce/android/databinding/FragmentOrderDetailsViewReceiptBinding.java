/*
 * Declares the view fields and the view-model slot for the receipt layout. It offers static ways
 * to get a binding, either by inflating fragment_order_details_view_receipt or by attaching to a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does the work, and a
 * concrete subclass supplies setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentOrderDetailsViewReceiptBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar tbViewReceipt;

  @NonNull
  public final ConstraintLayout toolbarOrderDetailsViewReceipt;

  @NonNull
  public final AppCompatTextView tvViewReceiptTitle;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  /**
   * Holds the view model given to setViewModel; getViewModel returns it, or null until one is set.
   */
  @Bindable
  protected ViewReceiptViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the four views
   * arrive already located and cast.
   */
  protected FragmentOrderDetailsViewReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar tbViewReceipt, ConstraintLayout toolbarOrderDetailsViewReceipt,
      AppCompatTextView tvViewReceiptTitle,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbViewReceipt = tbViewReceipt;
    this.toolbarOrderDetailsViewReceipt = toolbarOrderDetailsViewReceipt;
    this.tvViewReceiptTitle = tvViewReceiptTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setViewModel(@Nullable ViewReceiptViewModel viewModel);

  @Nullable
  public ViewReceiptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderDetailsViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, which only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOrderDetailsViewReceiptBinding>inflateInternal(inflater, R.layout.fragment_order_details_view_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailsViewReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached layout.
    return ViewDataBinding.<FragmentOrderDetailsViewReceiptBinding>inflateInternal(inflater, R.layout.fragment_order_details_view_receipt, null, false, component);
  }

  @NonNull
  public static FragmentOrderDetailsViewReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsViewReceiptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_order_details_view_receipt; the result is
    // cast to this type.
    return (FragmentOrderDetailsViewReceiptBinding) ViewDataBinding.bind(component, view, R.layout.fragment_order_details_view_receipt);
  }
}
