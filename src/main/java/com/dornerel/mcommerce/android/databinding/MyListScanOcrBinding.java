/*
 * Declares the binding type for the my_list_scan_ocr layout, exposing its banner image view and
 * static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.my_list_scan_ocr. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class MyListScanOcrBinding extends ViewDataBinding {

    @NonNull
  public final AppCompatImageView scanOcrEntryBanner;

  /**
   * The subclass passes in the banner view after locating it. _localFieldCount is the number of
   * observed fields that the subclass tracks.
   */
  protected MyListScanOcrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView scanOcrEntryBanner) {
        super(_bindingComponent, _root, _localFieldCount);
            this.scanOcrEntryBanner = scanOcrEntryBanner;
  }

  @NonNull
  public static MyListScanOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MyListScanOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, parent still supplies layout parameters, but the inflated
        // view is not added to it.
        return (MyListScanOcrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_list_scan_ocr, parent, attachToParent, bindingComponent);
  }
  @NonNull
  public static MyListScanOcrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MyListScanOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return (MyListScanOcrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_list_scan_ocr, null, false, bindingComponent);
  }
  @NonNull
  public static MyListScanOcrBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MyListScanOcrBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated. The cast assumes the view came from
        // my_list_scan_ocr.
        return (MyListScanOcrBinding)bind(bindingComponent, view, R.layout.my_list_scan_ocr);
  }

}
