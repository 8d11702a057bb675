/*
 * Declares the view fields and factory methods for the R.layout.receipt_details_fragment layout.
 * The constructor stores each view from the layout, while setViewModel is left to a concrete
 * subclass. The static inflate methods create an instance by inflating the layout, and bind
 * attaches one to a view that is already inflated. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel;

public abstract class ReceiptDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final RelativeLayout lytAdditionalDiscount;

  @NonNull
  public final RelativeLayout lytDiscounts;

  @NonNull
  public final ConstraintLayout lytError;

  @NonNull
  public final RelativeLayout lytHeader;

  @NonNull
  public final RelativeLayout lytReceiptDetails;

  @NonNull
  public final LinearLayout lytTableHeaderContent;

  /**
   * This is a binding object for a nested layout rather than a plain view, so the views inside it
   * are reached through it.
   */
  @NonNull
  public final ReceiptsTransactionDetailsBinding lytTransactionDetails;

  @NonNull
  public final RecyclerView rvBasketDiscounts;

  @NonNull
  public final RecyclerView rvReceiptDetails;

  @NonNull
  public final ScrollView svDetails;

  @NonNull
  public final TextView txtBarCodeNumber;

  @NonNull
  public final TextView txtDateAndTime;

  @NonNull
  public final TextView txtDivider1;

  @NonNull
  public final TextView txtGeneralSupport;

  @NonNull
  public final TextView txtHeaderType;

  @NonNull
  public final TextView txtNoReceipts;

  @NonNull
  public final TextView txtOrderDateHeader;

  @NonNull
  public final TextView txtPaymentSupport;

  @NonNull
  public final TextView txtStoreAddress;

  @NonNull
  public final TextView txtStoreInfo;

  @Bindable
  protected ReceiptDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * remaining parameters are the layout's views in a fixed order, and each one is stored in the
   * field of the same name.
   */
  protected ReceiptDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBarCode, ImageView ivEmailIcon, RelativeLayout lytAdditionalDiscount,
      RelativeLayout lytDiscounts, ConstraintLayout lytError, RelativeLayout lytHeader,
      RelativeLayout lytReceiptDetails, LinearLayout lytTableHeaderContent,
      ReceiptsTransactionDetailsBinding lytTransactionDetails, RecyclerView rvBasketDiscounts,
      RecyclerView rvReceiptDetails, ScrollView svDetails, TextView txtBarCodeNumber,
      TextView txtDateAndTime, TextView txtDivider1, TextView txtGeneralSupport,
      TextView txtHeaderType, TextView txtNoReceipts, TextView txtOrderDateHeader,
      TextView txtPaymentSupport, TextView txtStoreAddress, TextView txtStoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarCode = ivBarCode;
    this.ivEmailIcon = ivEmailIcon;
    this.lytAdditionalDiscount = lytAdditionalDiscount;
    this.lytDiscounts = lytDiscounts;
    this.lytError = lytError;
    this.lytHeader = lytHeader;
    this.lytReceiptDetails = lytReceiptDetails;
    this.lytTableHeaderContent = lytTableHeaderContent;
    this.lytTransactionDetails = lytTransactionDetails;
    this.rvBasketDiscounts = rvBasketDiscounts;
    this.rvReceiptDetails = rvReceiptDetails;
    this.svDetails = svDetails;
    this.txtBarCodeNumber = txtBarCodeNumber;
    this.txtDateAndTime = txtDateAndTime;
    this.txtDivider1 = txtDivider1;
    this.txtGeneralSupport = txtGeneralSupport;
    this.txtHeaderType = txtHeaderType;
    this.txtNoReceipts = txtNoReceipts;
    this.txtOrderDateHeader = txtOrderDateHeader;
    this.txtPaymentSupport = txtPaymentSupport;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreInfo = txtStoreInfo;
  }

  public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

  @Nullable
  public ReceiptDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the layout params of the layout's root are not resolved against any
    // container.
    return ViewDataBinding.<ReceiptDetailsFragmentBinding>inflateInternal(inflater, R.layout.receipt_details_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static ReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parent-aware overload below, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout into root when attachToRoot is true, and returns the binding for the
    // newly inflated layout.
    return ViewDataBinding.<ReceiptDetailsFragmentBinding>inflateInternal(inflater, R.layout.receipt_details_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ReceiptDetailsFragmentBinding bind(@NonNull View view) {
    // Uses the default component to bind to a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding by this layout's id and casts the result to this type.
    return (ReceiptDetailsFragmentBinding)bind(bindingComponent, view, R.layout.receipt_details_fragment);
  }
}
