/*
 * Declares the typed handle for the receipts_list_fragment layout: public fields for the migration
 * ComposeView, the error panel, the receipt RecyclerView, the SwipeRefreshLayout and the
 * no-receipts text, plus one bindable GetAllReceiptsViewModel. The static inflate and bind
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * overloads that pass the layout id to ViewDataBinding. The view model is read through
 * getViewModel and must be assigned through the abstract setViewModel, so the concrete subclass
 * can observe it and schedule a rebind.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel;

public abstract class ReceiptsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView digitalReceiptMigrationView;

  @NonNull
  public final ConstraintLayout lytError;

  @NonNull
  public final RecyclerView rvReceipts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtNoReceipts;

  /**
   * Null until setViewModel is called; the subclass reads it on every rebind and on every refresh
   * callback.
   */
  @Bindable
  protected GetAllReceiptsViewModel mViewModel;

  protected ReceiptsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView digitalReceiptMigrationView, ConstraintLayout lytError, RecyclerView rvReceipts,
      SwipeRefreshLayout swipeRefresh, TextView txtNoReceipts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitalReceiptMigrationView = digitalReceiptMigrationView;
    this.lytError = lytError;
    this.rvReceipts = rvReceipts;
    this.swipeRefresh = swipeRefresh;
    this.txtNoReceipts = txtNoReceipts;
  }

  /**
   * Implementations replace the stored view model and its change registration; after a null, later
   * rebinds use false and null in place of its properties.
   */
  public abstract void setViewModel(@Nullable GetAllReceiptsViewModel viewModel);

  @Nullable
  public GetAllReceiptsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<ReceiptsListFragmentBinding>inflateInternal(inflater, R.layout.receipts_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReceiptsListFragmentBinding>inflateInternal(inflater, R.layout.receipts_list_fragment, null, false, component);
  }

  public static ReceiptsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the inflated root of receipts_list_fragment for the cast to succeed.
    return (ReceiptsListFragmentBinding)bind(component, view, R.layout.receipts_list_fragment);
  }
}
