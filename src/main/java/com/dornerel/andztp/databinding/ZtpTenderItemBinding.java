/*
 * Declares the view fields and the tender variable for the ztp_tender_item layout, and leaves
 * setTender to a subclass that writes the views. The protected constructor passes the root and the
 * local field count to ViewDataBinding, then stores each view it is handed. All inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.ztp_tender_item. The bind overloads wrap a
 * view that was already inflated from that layout, so callers get the same typed binding either
 * way.
 */
package com.dornerel.andztp.databinding;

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

import com.dornerel.andztp.R;
import com.dornerel.andztp.model.Tender;

public abstract class ZtpTenderItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytDetails;

  /**
   * Views come in pairs: a plain TextView and a matching one ending in Val. The implementation
   * writes text only into the Val views, taken from the tender, and leaves the plain ones as the
   * layout sets them.
   */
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

  protected ZtpTenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytDetails, TextView txtAmount, TextView txtAmountVal,
      TextView txtApprovalNumber, TextView txtApprovalNumberVal, TextView txtAuthorizationCode,
      TextView txtAuthorizationCodeVal, TextView txtCardNumber, TextView txtCardNumberVal,
      TextView txtCardType, TextView txtCardTypeVal, TextView txtCashBack, TextView txtCashBackVal,
      TextView txtChange, TextView txtChangeVal, TextView txtDate, TextView txtDateVal,
      TextView txtReferenceNumber, TextView txtReferenceNumberVal, TextView txtSequenceNumber,
      TextView txtSequenceNumberVal, TextView txtTime, TextView txtTimeVal, TextView txtType,
      TextView txtTypeCode, TextView txtTypeCodeVal, TextView txtTypeVal) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // implementation in this package passes 0.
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
   * The implementation stores the tender, sets a dirty bit and requests a rebind. A null tender is
   * allowed and leaves every detail row hidden.
   */
  public abstract void setTender(@Nullable Tender tender);

  @Nullable
  public Tender getTender() {
    return mTender;
  }

  @NonNull
  public static ZtpTenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpTenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpTenderItemBinding>inflateInternal(inflater, R.layout.ztp_tender_item, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpTenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form, but no container is given, so no layout parameters are
    // derived from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpTenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ZtpTenderItemBinding>inflateInternal(inflater, R.layout.ztp_tender_item, null, false, component);
  }

  public static ZtpTenderItemBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, for example by a list adapter, this attaches the typed
    // binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpTenderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.ztp_tender_item, so the view must come from that layout for
    // the cast to hold.
    return (ZtpTenderItemBinding)bind(component, view, R.layout.ztp_tender_item);
  }
}
