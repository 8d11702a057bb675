/*
 * Declares the view references and bindable variables for the payment section layout, plus factory
 * methods that create a binding for it. The inflate overloads inflate the layout, optionally into
 * a parent, and bind wraps an existing view. Each of them ends in a library call given
 * R.layout.layout_your_order_payment_section and returns this binding type. The setters for the
 * payments model and the listener are abstract, so a subclass decides how setting them schedules a
 * redraw. The getters just return the last stored value.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter;

public abstract class LayoutYourOrderPaymentSectionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView estimatedTotalList;

  @NonNull
  public final AppCompatTextView tvPaymentHeader;

  @Bindable
  protected YourOrderPaymentsMethodModel mPayments;

  @Bindable
  protected EstimatedTotalAdapter.Listener mListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The three views arrive already located and are kept in final fields.
   */
  protected LayoutYourOrderPaymentSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView estimatedTotalList,
      AppCompatTextView tvPaymentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.estimatedTotalList = estimatedTotalList;
    this.tvPaymentHeader = tvPaymentHeader;
  }

  public abstract void setPayments(@Nullable YourOrderPaymentsMethodModel payments);

  @Nullable
  public YourOrderPaymentsMethodModel getPayments() {
    // Returns the last value given to setPayments, or null if it was never set or was set to null.
    return mPayments;
  }

  public abstract void setListener(@Nullable EstimatedTotalAdapter.Listener listener);

  @Nullable
  public EstimatedTotalAdapter.Listener getListener() {
    // Returns the last value given to setListener, which may be null.
    return mListener;
  }

  @NonNull
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYourOrderPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_your_order_payment_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return ViewDataBinding.<LayoutYourOrderPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_your_order_payment_section, null, false, component);
  }

  @NonNull
  public static LayoutYourOrderPaymentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYourOrderPaymentSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can match the view to this layout's binding before the
    // cast.
    return (LayoutYourOrderPaymentSectionBinding)bind(component, view, R.layout.layout_your_order_payment_section);
  }
}
