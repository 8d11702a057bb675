/*
 * Declares the abstract binding for the email receipt layout. It keeps final references to the
 * layout's views, which a subclass constructor hands in, and a bindable view model field that the
 * subclass's setViewModel fills. Static inflate overloads build a binding by inflating
 * R.layout.email_receipt_fragment through ViewDataBinding.inflateInternal. The bind overloads
 * attach a binding to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.viewmodel.EmailReceiptViewModel;

public abstract class EmailReceiptFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextEmail;

  @NonNull
  public final TextView differentEmailTv;

  @NonNull
  public final RelativeLayout emailFragmentContainer;

  @NonNull
  public final EditText etEnterEmail;

  @NonNull
  public final ImageView ivEmailIcons;

  @NonNull
  public final LinearLayout llEmailRadioButton;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButtonDifferentEmail;

  @NonNull
  public final View rectangle;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView txtMessageOTP;

  /**
   * Holds the view model last passed to setViewModel; it stays null until that call, so
   * getViewModel can return null and callers must check for it.
   */
  @Bindable
  protected EmailReceiptViewModel mViewModel;

  /**
   * Receives the views the subclass has already located and stores them as given; _localFieldCount
   * tells ViewDataBinding how many observable objects the subclass will register listeners on.
   */
  protected EmailReceiptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextEmail, TextView differentEmailTv, RelativeLayout emailFragmentContainer,
      EditText etEnterEmail, ImageView ivEmailIcons, LinearLayout llEmailRadioButton,
      RadioButton radioButton, RadioButton radioButtonDifferentEmail, View rectangle,
      TextView tvTitleEmail, TextView txtMessageOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextEmail = btnNextEmail;
    this.differentEmailTv = differentEmailTv;
    this.emailFragmentContainer = emailFragmentContainer;
    this.etEnterEmail = etEnterEmail;
    this.ivEmailIcons = ivEmailIcons;
    this.llEmailRadioButton = llEmailRadioButton;
    this.radioButton = radioButton;
    this.radioButtonDifferentEmail = radioButtonDifferentEmail;
    this.rectangle = rectangle;
    this.tvTitleEmail = tvTitleEmail;
    this.txtMessageOTP = txtMessageOTP;
  }

  public abstract void setViewModel(@Nullable EmailReceiptViewModel viewModel);

  @Nullable
  public EmailReceiptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmailReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload below explains how root and
    // attachToRoot are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters for the layout's root view.
    return ViewDataBinding.<EmailReceiptFragmentBinding>inflateInternal(inflater, R.layout.email_receipt_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmailReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached anywhere and the caller must
    // add its root view to a container itself.
    return ViewDataBinding.<EmailReceiptFragmentBinding>inflateInternal(inflater, R.layout.email_receipt_fragment, null, false, component);
  }

  public static EmailReceiptFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailReceiptFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for receipt layout R.layout.email_receipt_fragment is cast to this type,
    // so the view passed in should be the root of that layout.
    return (EmailReceiptFragmentBinding)bind(component, view, R.layout.email_receipt_fragment);
  }
}
