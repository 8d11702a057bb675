/*
 * Declares the typed handle for one receipts list row in the receipts_list_item layout: a card
 * holding date, divider and price texts inside a ConstraintLayout. Four bindable variables feed
 * it: the date and finalTotal strings, a Receipt, and a GetAllReceiptsViewModel named vm. Each
 * variable has a plain getter over its protected field and an abstract setter, so all writes go
 * through the concrete subclass. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and pass the receipts_list_item layout id to
 * ViewDataBinding.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.model.Receipt;
import com.android.safeway.receipts.viewmodel.GetAllReceiptsViewModel;

public abstract class ReceiptsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView receiptItem;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtPrice;

  /**
   * All four bindable fields start null and change only through their setters; the getters return
   * them as stored.
   */
  @Bindable
  protected String mDate;

  @Bindable
  protected String mFinalTotal;

  @Bindable
  protected Receipt mReceipt;

  @Bindable
  protected GetAllReceiptsViewModel mVm;

  protected ReceiptsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView receiptItem, ConstraintLayout relativeLayout, TextView txtDate, TextView txtDivider,
      TextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptItem = receiptItem;
    this.relativeLayout = relativeLayout;
    this.txtDate = txtDate;
    this.txtDivider = txtDivider;
    this.txtPrice = txtPrice;
  }

  /**
   * Abstract, like setFinalTotal, setReceipt and setVm; this class never assigns the four fields
   * itself.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setFinalTotal(@Nullable String finalTotal);

  @Nullable
  public String getFinalTotal() {
    return mFinalTotal;
  }

  public abstract void setReceipt(@Nullable Receipt receipt);

  @Nullable
  public Receipt getReceipt() {
    return mReceipt;
  }

  public abstract void setVm(@Nullable GetAllReceiptsViewModel vm);

  @Nullable
  public GetAllReceiptsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Rows for a RecyclerView are inflated with attachToRoot false, because the list adds each row
    // itself.
    return ViewDataBinding.<ReceiptsListItemBinding>inflateInternal(inflater, R.layout.receipts_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root gets no layout params from a container.
    return ViewDataBinding.<ReceiptsListItemBinding>inflateInternal(inflater, R.layout.receipts_list_item, null, false, component);
  }

  public static ReceiptsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a receipts_list_item inflation for the cast to succeed.
    return (ReceiptsListItemBinding)bind(component, view, R.layout.receipts_list_item);
  }
}
