/*
 * Declares the binding for a tender row. It holds final references to a details container and its
 * text views, plus the bindable Tender that a subclass stores through setTender. Instances come
 * from the static inflate or bind helpers, which pass the layout id receipts_tender_item to the
 * base ViewDataBinding so that it builds the concrete binding.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.model.Tender;

public abstract class ReceiptsTenderItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass looked up, and
   * is marked non-null.
   */
  @NonNull
  public final LinearLayout lytDetails;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountVal;

  @NonNull
  public final TextView txtApprovalNumber;

  @NonNull
  public final TextView txtApprovalNumberVal;

  @NonNull
  public final TextView txtAuthorizationCode;

  @NonNull
  public final TextView txtAuthorizationCodeVal;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtCardNumberVal;

  @NonNull
  public final TextView txtCardType;

  @NonNull
  public final TextView txtCardTypeVal;

  @NonNull
  public final TextView txtCashBack;

  @NonNull
  public final TextView txtCashBackVal;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtChangeVal;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateVal;

  @NonNull
  public final TextView txtReferenceNumber;

  @NonNull
  public final TextView txtReferenceNumberVal;

  @NonNull
  public final TextView txtSequenceNumber;

  @NonNull
  public final TextView txtSequenceNumberVal;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeVal;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeCode;

  @NonNull
  public final TextView txtTypeCodeVal;

  @NonNull
  public final TextView txtTypeVal;

  @Bindable
  protected Tender mTender;

  /**
   * The views must come in the same order as the fields. Swapping two TextView arguments would
   * still compile but would attach the wrong views to the wrong fields.
   */
  protected ReceiptsTenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytDetails, TextView txtAmount, TextView txtAmountVal, TextView txtApprovalNumber,
      TextView txtApprovalNumberVal, TextView txtAuthorizationCode, TextView txtAuthorizationCodeVal,
      TextView txtCardNumber, TextView txtCardNumberVal, TextView txtCardType,
      TextView txtCardTypeVal, TextView txtCashBack, TextView txtCashBackVal, TextView txtChange,
      TextView txtChangeVal, TextView txtDate, TextView txtDateVal, TextView txtReferenceNumber,
      TextView txtReferenceNumberVal, TextView txtSequenceNumber, TextView txtSequenceNumberVal,
      TextView txtTime, TextView txtTimeVal, TextView txtType, TextView txtTypeCode,
      TextView txtTypeCodeVal, TextView txtTypeVal) {
    // _localFieldCount tells the base class how many observed slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytDetails = lytDetails;
    this.txtAmount = txtAmount;
    this.txtAmountVal = txtAmountVal;
    this.txtApprovalNumber = txtApprovalNumber;
    this.txtApprovalNumberVal = txtApprovalNumberVal;
    this.txtAuthorizationCode = txtAuthorizationCode;
    this.txtAuthorizationCodeVal = txtAuthorizationCodeVal;
    this.txtCardNumber = txtCardNumber;
    this.txtCardNumberVal = txtCardNumberVal;
    this.txtCardType = txtCardType;
    this.txtCardTypeVal = txtCardTypeVal;
    this.txtCashBack = txtCashBack;
    this.txtCashBackVal = txtCashBackVal;
    this.txtChange = txtChange;
    this.txtChangeVal = txtChangeVal;
    this.txtDate = txtDate;
    this.txtDateVal = txtDateVal;
    this.txtReferenceNumber = txtReferenceNumber;
    this.txtReferenceNumberVal = txtReferenceNumberVal;
    this.txtSequenceNumber = txtSequenceNumber;
    this.txtSequenceNumberVal = txtSequenceNumberVal;
    this.txtTime = txtTime;
    this.txtTimeVal = txtTimeVal;
    this.txtType = txtType;
    this.txtTypeCode = txtTypeCode;
    this.txtTypeCodeVal = txtTypeCodeVal;
    this.txtTypeVal = txtTypeVal;
  }

  /**
   * This is abstract so that the concrete class can record the tender and schedule its own rebind.
   */
  public abstract void setTender(@Nullable Tender tender);

  @Nullable
  public Tender getTender() {
    return mTender;
  }

  @NonNull
  public static ReceiptsTenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsTenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true, the inflated view is also added
    // to it.
    return ViewDataBinding.<ReceiptsTenderItemBinding>inflateInternal(inflater, R.layout.receipts_tender_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptsTenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsTenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached, so it gets no layout parameters from a parent.
    return ViewDataBinding.<ReceiptsTenderItemBinding>inflateInternal(inflater, R.layout.receipts_tender_item, null, false, component);
  }

  public static ReceiptsTenderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptsTenderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from receipts_tender_item; the cast assumes the base bind
    // returns that layout's binding.
    return (ReceiptsTenderItemBinding)bind(component, view, R.layout.receipts_tender_item);
  }
}
