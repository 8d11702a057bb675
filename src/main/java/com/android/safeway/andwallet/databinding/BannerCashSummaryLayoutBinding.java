/*
 * Typed handle for the banner cash summary layout. It exposes two constraint sections and four
 * text views that show an account type and an amount for a credit row and a gift card row, plus a
 * nullable BannerCashHistoryCredit variable. The static inflate and bind methods create the
 * binding, or attach it to an existing view, through the Data Binding library. A concrete subclass
 * supplies setData.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.model.BannerCashHistoryCredit;

public abstract class BannerCashSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAmount;

  @NonNull
  public final TextView accountAmountGift;

  @NonNull
  public final ConstraintLayout accountCreditLayout;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView accountTypeGift;

  @NonNull
  public final ConstraintLayout giftCardLayout;

  /**
   * Backing store for the data variable. setData is abstract, so the subclass decides whether
   * storing a value also triggers a rebind; getData only returns this field.
   */
  @Bindable
  protected BannerCashHistoryCredit mData;

  /**
   * The views arrive already located in the inflated hierarchy. _localFieldCount sizes the
   * observable slots that the subclass will track.
   */
  protected BannerCashSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountAmount, TextView accountAmountGift, ConstraintLayout accountCreditLayout,
      TextView accountType, TextView accountTypeGift, ConstraintLayout giftCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAmount = accountAmount;
    this.accountAmountGift = accountAmountGift;
    this.accountCreditLayout = accountCreditLayout;
    this.accountType = accountType;
    this.accountTypeGift = accountTypeGift;
    this.giftCardLayout = giftCardLayout;
  }

  public abstract void setData(@Nullable BannerCashHistoryCredit data);

  @Nullable
  public BannerCashHistoryCredit getData() {
    return mData;
  }

  /**
   * Inflates with the process-wide default binding component. When attachToRoot is true, the new
   * hierarchy is added to root.
   */
  @NonNull
  public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerCashSummaryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return a detached root view that gets no layout
    // parameters from a parent.
    return ViewDataBinding.<BannerCashSummaryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_summary_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BannerCashSummaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerCashSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerCashSummaryLayoutBinding)bind(component, view, R.layout.banner_cash_summary_layout);
  }
}
