/*
 * Gives typed access to three views of the ztp_thank_you layout: an OK button, a bottom info
 * container and a description text. Instances are made either by inflating that layout or by
 * attaching to a view that is already inflated. Each overload without a binding component forwards
 * to its counterpart with DataBindingUtil's default component, which in turn calls
 * ViewDataBinding's inflateInternal or bind with R.layout.ztp_thank_you.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;

public abstract class ZtpThankYouBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout lytBottomInfo;

  @NonNull
  public final TextView txtDesc;

  /**
   * Takes the views the subclass found in the layout and stores them once in final fields;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ZtpThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ConstraintLayout lytBottomInfo, TextView txtDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lytBottomInfo = lytBottomInfo;
    this.txtDesc = txtDesc;
  }

  @NonNull
  public static ZtpThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ZtpThankYouBinding>inflateInternal(inflater, R.layout.ztp_thank_you, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ZtpThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and false, the inflated view has no parent and gets no layout parameters
    // from one.
    return ViewDataBinding.<ZtpThankYouBinding>inflateInternal(inflater, R.layout.ztp_thank_you, null, false, bindingComponent);
  }

  public static ZtpThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpThankYouBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells DataBindingUtil which concrete binding to build around view, and that
    // object is then cast to this type.
    return (ZtpThankYouBinding)bind(bindingComponent, view, R.layout.ztp_thank_you);
  }
}
