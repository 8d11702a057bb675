/*
 * Declares the binding for the refund order confirmation layout: five child views held in final
 * fields and one bindable view model that a subclass applies to them. Instances come from inflate,
 * which inflates fragment_new_refund_order_confirmation, or from bind, which wraps a view already
 * inflated from it. The view model is written only through the abstract setViewModel; getViewModel
 * reads back the protected field it fills.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract because setViewModel has no body here; inflate and bind return a concrete subclass.
 */
public abstract class FragmentNewRefundOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button continueShoppingButton;

  @NonNull
  public final CardView footerRefundConfirmation;

  /**
   * RecyclerView that the subclass feeds from the view model's refund order confirmation data
   * list.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * This is the platform android.widget.Toolbar, not the AppCompat toolbar, so only platform
   * Toolbar methods are available on it.
   */
  @NonNull
  public final Toolbar tbRefundOrderConfirmation;

  @NonNull
  public final AppCompatTextView tvItemDetailsTitle;

  /**
   * Null until setViewModel runs; the subclass also observes it, so the getter can return a model
   * whose contents have since changed.
   */
  @Bindable
  protected NewRefundOrderConfirmationViewModel mViewModel;

  /**
   * Views are assigned by position, and each parameter has a different type here, so a reordering
   * would fail to compile rather than miswire.
   */
  protected FragmentNewRefundOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueShoppingButton, CardView footerRefundConfirmation,
      RecyclerView list, Toolbar tbRefundOrderConfirmation, AppCompatTextView tvItemDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueShoppingButton = continueShoppingButton;
    this.footerRefundConfirmation = footerRefundConfirmation;
    this.list = list;
    this.tbRefundOrderConfirmation = tbRefundOrderConfirmation;
    this.tvItemDetailsTitle = tvItemDetailsTitle;
  }

  /**
   * Implemented by the subclass, which stores the model, registers for its changes and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable NewRefundOrderConfirmationViewModel viewModel);

  @Nullable
  public NewRefundOrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewRefundOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_new_refund_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRefundOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view to a container.
    return ViewDataBinding.<FragmentNewRefundOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_new_refund_order_confirmation, null, false, component);
  }

  public static FragmentNewRefundOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewRefundOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_new_refund_order_confirmation; the result is cast to this
    // type.
    return (FragmentNewRefundOrderConfirmationBinding)bind(component, view, R.layout.fragment_new_refund_order_confirmation);
  }
}
