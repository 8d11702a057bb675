/*
 * Exposes the eight views of the pl_checkout_summary layout as final fields and offers static
 * inflate and bind entry points. It declares no bindable variables, so the binding only hands out
 * view references, and callers write text and images to those views directly. The three-argument
 * and one-argument inflate overloads fetch DataBindingUtil.getDefaultComponent() and pass it on to
 * the component-taking overloads. Those overloads call ViewDataBinding.inflateInternal with this
 * layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class PlCheckoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryFeeAmount;

  @NonNull
  public final TextView tvSavingPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalSavingAmount;

  protected PlCheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreInfo, TextView tvDeliveryFee, TextView tvDeliveryFeeAmount,
      TextView tvSavingPrice, TextView tvTitle, TextView tvTotalItems, TextView txtTotal,
      TextView txtTotalSavingAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreInfo = moreInfo;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFeeAmount = tvDeliveryFeeAmount;
    this.tvSavingPrice = tvSavingPrice;
    this.tvTitle = tvTitle;
    this.tvTotalItems = tvTotalItems;
    this.txtTotal = txtTotal;
    this.txtTotalSavingAmount = txtTotalSavingAmount;
  }

  @NonNull
  public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false yields an unattached view that the caller must add to a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call or the two-argument component overload, so the layout
    // id appears only in these calls and the bind overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_checkout_summary, root, attachToRoot, component);
  }

  @NonNull
  public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated view gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_checkout_summary, null, false, component);
  }

  public static PlCheckoutSummaryBinding bind(@NonNull View view) {
    // Uses the default component, so any binding adapters registered there apply to this view too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlCheckoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from pl_checkout_summary.
    return (PlCheckoutSummaryBinding)bind(component, view, R.layout.pl_checkout_summary);
  }
}
