/*
 * Exposes the driver-tip section's views and one bindable CheckoutViewModel, plus static inflate
 * and bind entry points for checkout_pre_selected_tipping_layout. Callers set the model through
 * setViewModel. The concrete subclass implements it to store the model in mViewModel, register it
 * for change notifications and schedule a rebind. getViewModel just reads that field and returns
 * null before the first call. The default-component overloads forward to deprecated overloads that
 * take the component explicitly, and all of them end in inflateInternal or bind with the same
 * layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class CheckoutPreSelectedTippingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeDriverTipTextView;

  @NonNull
  public final View dividerLine7;

  @NonNull
  public final AppCompatTextView driverTipTv;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView tipValueTv;

  /**
   * Protected so the subclass setter can write it. The three text views show this model's driver
   * tip title, amount and disclaimer.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Views are assigned in parameter order, so the subclass must pass them in that same order.
   * dividerLine7 is a plain View, not a text view.
   */
  protected CheckoutPreSelectedTippingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView changeDriverTipTextView, View dividerLine7,
      AppCompatTextView driverTipTv, AppCompatTextView textView7, AppCompatTextView tipValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDriverTipTextView = changeDriverTipTextView;
    this.dividerLine7 = dividerLine7;
    this.driverTipTv = driverTipTv;
    this.textView7 = textView7;
    this.tipValueTv = tipValueTv;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutPreSelectedTippingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutPreSelectedTippingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent and attachToParent are handed to inflation unchanged.
    return ViewDataBinding.<CheckoutPreSelectedTippingLayoutBinding>inflateInternal(inflater, R.layout.checkout_pre_selected_tipping_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CheckoutPreSelectedTippingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutPreSelectedTippingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attachment.
    return ViewDataBinding.<CheckoutPreSelectedTippingLayoutBinding>inflateInternal(inflater, R.layout.checkout_pre_selected_tipping_layout, null, false, component);
  }

  public static CheckoutPreSelectedTippingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutPreSelectedTippingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of checkout_pre_selected_tipping_layout.
    return (CheckoutPreSelectedTippingLayoutBinding)bind(component, view, R.layout.checkout_pre_selected_tipping_layout);
  }
}
