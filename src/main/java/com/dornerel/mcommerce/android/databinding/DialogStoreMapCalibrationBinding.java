/*
 * Holds the store map calibration dialog layout's views as final fields, together with the
 * calibration data its expressions read. The static inflate and bind methods are the only way to
 * get an instance, and each passes R.layout.dialog_store_map_calibration to ViewDataBinding.
 * setCalibrationData is left to a concrete subclass. Callers inflate or bind, then set the
 * calibration data so that the next binding pass can fill the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.feature.ism.configuration.StoreMapCalibrationData;
import com.dornerel.mcommerce.android.R;

public abstract class DialogStoreMapCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGotIt;

  /**
   * There are two cards, one for calibration and one for the outside-the-store message; this type
   * only exposes them and decides nothing about which one shows.
   */
  @NonNull
  public final CardView cvCalibration;

  @NonNull
  public final CardView cvOutsideTheStore;

  @NonNull
  public final AppCompatImageView ivOutsideTheStoreLogo;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtOutsideTheStoreMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleOutsideTheStore;

  /**
   * This type only holds references to the two Lottie animation views and starts no animation
   * itself.
   */
  @NonNull
  public final LottieAnimationView viewCalibrationHandGesture;

  @NonNull
  public final LottieAnimationView viewProgressIndicator;

  /**
   * This is set through setCalibrationData, which the subclass implements; getCalibrationData
   * returns it as is, possibly null.
   */
  @Bindable
  protected StoreMapCalibrationData mCalibrationData;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed sources
   * from it.
   */
  protected DialogStoreMapCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonGotIt, CardView cvCalibration, CardView cvOutsideTheStore,
      AppCompatImageView ivOutsideTheStoreLogo, AppCompatTextView txtCancel,
      AppCompatTextView txtMessage, AppCompatTextView txtOutsideTheStoreMessage,
      AppCompatTextView txtTitle, AppCompatTextView txtTitleOutsideTheStore,
      LottieAnimationView viewCalibrationHandGesture, LottieAnimationView viewProgressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGotIt = buttonGotIt;
    this.cvCalibration = cvCalibration;
    this.cvOutsideTheStore = cvOutsideTheStore;
    this.ivOutsideTheStoreLogo = ivOutsideTheStoreLogo;
    this.txtCancel = txtCancel;
    this.txtMessage = txtMessage;
    this.txtOutsideTheStoreMessage = txtOutsideTheStoreMessage;
    this.txtTitle = txtTitle;
    this.txtTitleOutsideTheStore = txtTitleOutsideTheStore;
    this.viewCalibrationHandGesture = viewCalibrationHandGesture;
    this.viewProgressIndicator = viewProgressIndicator;
  }

  public abstract void setCalibrationData(@Nullable StoreMapCalibrationData calibrationData);

  @Nullable
  public StoreMapCalibrationData getCalibrationData() {
    return mCalibrationData;
  }

  @NonNull
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreMapCalibrationBinding>inflateInternal(inflater, R.layout.dialog_store_map_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<DialogStoreMapCalibrationBinding>inflateInternal(inflater, R.layout.dialog_store_map_calibration, null, false, component);
  }

  public static DialogStoreMapCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreMapCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view is the root of a dialog_store_map_calibration hierarchy.
    return (DialogStoreMapCalibrationBinding)bind(component, view, R.layout.dialog_store_map_calibration);
  }
}
