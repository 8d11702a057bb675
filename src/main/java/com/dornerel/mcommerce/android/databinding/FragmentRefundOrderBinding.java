/*
 * Holds the views of the refund-order screen as final fields and carries one bindable variable, a
 * RefundOrdersViewModel, whose setter is left to a concrete subclass that records the change and
 * rebinds. layoutErrorMissingItems is the binding of an included error layout rather than a plain
 * view, so its own views are reached through that binding. The static inflate and bind methods
 * load or attach R.layout.fragment_refund_order through ViewDataBinding, using the default
 * DataBindingComponent unless the caller passes one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.RefundOrdersViewModel;

public abstract class FragmentRefundOrderBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout; its views are fields of ErrorLayoutBinding, not of
   * this class.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorMissingItems;

  @NonNull
  public final RecyclerView refundOrderRecyclerView;

  /**
   * The type is the platform android.widget.Toolbar, so the toolbar in the layout must be that
   * class or a subclass of it for the cast to hold.
   */
  @NonNull
  public final Toolbar tbRefundOrder;

  @NonNull
  public final AppCompatTextView tvItemDetailsTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it as is, null until
   * a view model is set.
   */
  @Bindable
  protected RefundOrdersViewModel mViewModel;

  /**
   * The subclass passes the views already located in the inflated hierarchy, plus the count of
   * observable slots it tracks.
   */
  protected FragmentRefundOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorLayoutBinding layoutErrorMissingItems,
      RecyclerView refundOrderRecyclerView, Toolbar tbRefundOrder,
      AppCompatTextView tvItemDetailsTitle, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutErrorMissingItems = layoutErrorMissingItems;
    this.refundOrderRecyclerView = refundOrderRecyclerView;
    this.tbRefundOrder = tbRefundOrder;
    this.tvItemDetailsTitle = tvItemDetailsTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setViewModel(@Nullable RefundOrdersViewModel viewModel);

  @Nullable
  public RefundOrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_refund_order into root. If attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRefundOrderBinding>inflateInternal(inflater, R.layout.fragment_refund_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentRefundOrderBinding>inflateInternal(inflater, R.layout.fragment_refund_order, null, false, component);
  }

  @NonNull
  public static FragmentRefundOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_refund_order; the cast holds because the layout
    // id selects this binding type.
    return (FragmentRefundOrderBinding)bind(component, view, R.layout.fragment_refund_order);
  }
}
