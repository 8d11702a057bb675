/*
 * Declares the abstract binding for one receipt detail row layout. It keeps final references to
 * the row's layouts and text views, passed in by a subclass constructor, and four bindable
 * variables: the details view model, a Constants object, a showHeader flag and the row's Item.
 * Each variable has an abstract setter for the subclass to implement and a getter that returns the
 * stored field. Static inflate overloads inflate R.layout.receipt_detail_row through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package com.android.safeway.receipts.databinding;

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

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.model.Item;
import com.android.safeway.receipts.util.Constants;
import com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel;

public abstract class ReceiptDetailRowBinding extends ViewDataBinding {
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
   * The four bindable fields start null and change only through the subclass setters, so every
   * getter below may return null until its setter has run.
   */
  @Bindable
  protected ReceiptDetailsViewModel mViewModel;

  @Bindable
  protected Constants mConstants;

  /**
   * Boxed Boolean, so it can hold true, false or null, and anything reading it through
   * getShowHeader must handle the null case.
   */
  @Bindable
  protected Boolean mShowHeader;

  @Bindable
  protected Item mReceiptItem;

  /**
   * Stores the views as the subclass located them; _localFieldCount is the number of observable
   * objects the subclass registers listeners on.
   */
  protected ReceiptDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Each abstract setter is implemented by the subclass, which stores the value in the matching
   * protected field that the getter returns.
   */
  public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

  @Nullable
  public ReceiptDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setConstants(@Nullable Constants constants);

  @Nullable
  public Constants getConstants() {
    return mConstants;
  }

  public abstract void setShowHeader(@Nullable Boolean showHeader);

  @Nullable
  public Boolean getShowHeader() {
    return mShowHeader;
  }

  public abstract void setReceiptItem(@Nullable Item receiptItem);

  @Nullable
  public Item getReceiptItem() {
    return mReceiptItem;
  }

  @NonNull
  public static ReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload below shows how root and attachToRoot
    // are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the row's root view;
    // when it is true, the row is also added to root.
    return ViewDataBinding.<ReceiptDetailRowBinding>inflateInternal(inflater, R.layout.receipt_detail_row, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row's root gets no parent layout
    // parameters until a caller adds it to a container.
    return ViewDataBinding.<ReceiptDetailRowBinding>inflateInternal(inflater, R.layout.receipt_detail_row, null, false, component);
  }

  public static ReceiptDetailRowBinding bind(@NonNull View view) {
    // Delegates with the default component; the overload below does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptDetailRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library maps to R.layout.receipt_detail_row, so the view passed
    // in should be the root of that layout.
    return (ReceiptDetailRowBinding)bind(component, view, R.layout.receipt_detail_row);
  }
}
