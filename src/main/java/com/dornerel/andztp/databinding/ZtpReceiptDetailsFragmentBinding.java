/*
 * Gives typed access to the views of the ztp_receipt_details_fragment layout and to the
 * ReceiptDetailsViewModel bound to it. Callers get an instance through the static inflate or bind
 * factories, which pass this layout's resource id to ViewDataBinding or DataBindingUtil and cast
 * the result. A concrete subclass does the view wiring and implements setViewModel. The final view
 * fields are filled once in the constructor, and mViewModel is read back through getViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel;

/**
 * Leaves setViewModel abstract; every view field is final and is assigned exactly once, by the
 * constructor.
 */
public abstract class ZtpReceiptDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytAdditionalDiscount;

  @NonNull
  public final RelativeLayout lytDiscounts;

  @NonNull
  public final ConstraintLayout lytError;

  @NonNull
  public final RelativeLayout lytFinalTotal;

  @NonNull
  public final RelativeLayout lytHeader;

  @NonNull
  public final RelativeLayout lytReceiptDetails;

  @NonNull
  public final LinearLayout lytShowDetails;

  @NonNull
  public final LinearLayout lytTableHeaderContent;

  /**
   * A nested binding for an included layout rather than a plain view; that layout's own views and
   * variables are reached through this object.
   */
  @NonNull
  public final ZtpTransactionDetailsBinding lytTransactionDetails;

  @NonNull
  public final RecyclerView rvBasketDiscounts;

  @NonNull
  public final RecyclerView rvReceiptDetails;

  @NonNull
  public final ScrollView svDetails;

  @NonNull
  public final TextView txtDateAndTime;

  @NonNull
  public final TextView txtDivider1;

  @NonNull
  public final TextView txtDivider7;

  @NonNull
  public final TextView txtFinalTotalTopValue;

  @NonNull
  public final TextView txtHeaderType;

  @NonNull
  public final TextView txtNoReceipts;

  @NonNull
  public final TextView txtStoreAddress;

  @NonNull
  public final TextView txtStoreInfo;

  @Bindable
  protected ReceiptDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the base class tracks for change
   * callbacks; each remaining argument is stored unchanged in the field of the same name.
   */
  protected ZtpReceiptDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytAdditionalDiscount, RelativeLayout lytDiscounts, ConstraintLayout lytError,
      RelativeLayout lytFinalTotal, RelativeLayout lytHeader, RelativeLayout lytReceiptDetails,
      LinearLayout lytShowDetails, LinearLayout lytTableHeaderContent,
      ZtpTransactionDetailsBinding lytTransactionDetails, RecyclerView rvBasketDiscounts,
      RecyclerView rvReceiptDetails, ScrollView svDetails, TextView txtDateAndTime, TextView txtDivider1,
      TextView txtDivider7, TextView txtFinalTotalTopValue, TextView txtHeaderType, TextView txtNoReceipts,
      TextView txtStoreAddress, TextView txtStoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAdditionalDiscount = lytAdditionalDiscount;
    this.lytDiscounts = lytDiscounts;
    this.lytError = lytError;
    this.lytFinalTotal = lytFinalTotal;
    this.lytHeader = lytHeader;
    this.lytReceiptDetails = lytReceiptDetails;
    this.lytShowDetails = lytShowDetails;
    this.lytTableHeaderContent = lytTableHeaderContent;
    this.lytTransactionDetails = lytTransactionDetails;
    this.rvBasketDiscounts = rvBasketDiscounts;
    this.rvReceiptDetails = rvReceiptDetails;
    this.svDetails = svDetails;
    this.txtDateAndTime = txtDateAndTime;
    this.txtDivider1 = txtDivider1;
    this.txtDivider7 = txtDivider7;
    this.txtFinalTotalTopValue = txtFinalTotalTopValue;
    this.txtHeaderType = txtHeaderType;
    this.txtNoReceipts = txtNoReceipts;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreInfo = txtStoreInfo;
  }

  /**
   * The implementation stores the value in mViewModel and schedules the views to be refreshed from
   * it; null is accepted.
   */
  public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

  @Nullable
  public ReceiptDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false the new root view is not
    // added to root, which then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ztp_receipt_details_fragment and returns its binding typed
    // as ViewDataBinding, hence the cast.
    return (ZtpReceiptDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ztp_receipt_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpReceiptDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ZtpReceiptDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ztp_receipt_details_fragment, null, false, component);
  }

  public static ZtpReceiptDetailsFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one; the view must be the root of
    // the ztp_receipt_details_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpReceiptDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the base class bind with this layout's id and casts the returned ViewDataBinding.
    return (ZtpReceiptDetailsFragmentBinding)bind(component, view, R.layout.ztp_receipt_details_fragment);
  }
}
