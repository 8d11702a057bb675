/*
 * Declares the typed binding for the receipt detail row layout: one final reference per view the
 * layout gives an id, four bindable variables, and static factories that either inflate the layout
 * or attach to a view already inflated from it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with the row's layout resource, so the data binding runtime creates the
 * concrete instance. Subclasses implement the setters and decide which changes lead to a rebind,
 * while the getters only return the stored fields.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.model.Item;
import com.dornerel.andztp.util.Constants;
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel;

/**
 * Callers hold this type; the view references are fixed at construction and stay tied to the one
 * inflated row.
 */
public abstract class ZtpReceiptDetailRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytClubSaving;

  @NonNull
  public final RelativeLayout lytHeaderItemType;

  @NonNull
  public final LinearLayout lytItem;

  @NonNull
  public final LinearLayout lytReducedPrice;

  @NonNull
  public final LinearLayout lytRegularPrice;

  @NonNull
  public final TextView txtClubSavings;

  @NonNull
  public final TextView txtClubSavingsValue;

  @NonNull
  public final TextView txtDivider1;

  @NonNull
  public final TextView txtHeaderType;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtReducedPrice;

  @NonNull
  public final TextView txtReducedPriceValue;

  @NonNull
  public final TextView txtRegularPrice;

  @NonNull
  public final TextView txtRegularPriceValue;

  /**
   * Bindable variables are filled through the abstract setters below and may each be null; the
   * implementation reads a null showHeader as false.
   */
  @Bindable
  protected Constants mConstants;

  @Bindable
  protected Item mReceiptItem;

  @Bindable
  protected Boolean mShowHeader;

  @Bindable
  protected ReceiptDetailsViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount
   * tells the base class how many observable variables it tracks for change callbacks.
   */
  protected ZtpReceiptDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytClubSaving, RelativeLayout lytHeaderItemType, LinearLayout lytItem,
      LinearLayout lytReducedPrice, LinearLayout lytRegularPrice, TextView txtClubSavings,
      TextView txtClubSavingsValue, TextView txtDivider1, TextView txtHeaderType,
      TextView txtItemName, TextView txtPrice, TextView txtReducedPrice,
      TextView txtReducedPriceValue, TextView txtRegularPrice, TextView txtRegularPriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytClubSaving = lytClubSaving;
    this.lytHeaderItemType = lytHeaderItemType;
    this.lytItem = lytItem;
    this.lytReducedPrice = lytReducedPrice;
    this.lytRegularPrice = lytRegularPrice;
    this.txtClubSavings = txtClubSavings;
    this.txtClubSavingsValue = txtClubSavingsValue;
    this.txtDivider1 = txtDivider1;
    this.txtHeaderType = txtHeaderType;
    this.txtItemName = txtItemName;
    this.txtPrice = txtPrice;
    this.txtReducedPrice = txtReducedPrice;
    this.txtReducedPriceValue = txtReducedPriceValue;
    this.txtRegularPrice = txtRegularPrice;
    this.txtRegularPriceValue = txtRegularPriceValue;
  }

  /**
   * Left abstract so the implementation chooses, per variable, whether to mark dirty bits and
   * request a rebind.
   */
  public abstract void setConstants(@Nullable Constants constants);

  public abstract void setReceiptItem(@Nullable Item receiptItem);

  public abstract void setShowHeader(@Nullable Boolean showHeader);

  public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

  @Nullable
  public Constants getConstants() {
    return mConstants;
  }

  @Nullable
  public Item getReceiptItem() {
    return mReceiptItem;
  }

  @Nullable
  public Boolean getShowHeader() {
    return mShowHeader;
  }

  @Nullable
  public ReceiptDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the row is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ZtpReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component passed through to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ZtpReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpReceiptDetailRowBinding>inflateInternal(inflater, R.layout.ztp_receipt_detail_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets layout parameters only once some container adds it.
   */
  @NonNull
  public static ZtpReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZtpReceiptDetailRowBinding>inflateInternal(inflater, R.layout.ztp_receipt_detail_row, null, false, component);
  }

  /**
   * Wraps a view already inflated from the row layout instead of inflating a new one.
   */
  @NonNull
  public static ZtpReceiptDetailRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpReceiptDetailRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZtpReceiptDetailRowBinding)bind(component, view, R.layout.ztp_receipt_detail_row);
  }
}
