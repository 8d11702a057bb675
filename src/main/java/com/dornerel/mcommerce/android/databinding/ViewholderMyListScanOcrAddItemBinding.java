/*
 * Holds the single AppCompatTextView of the viewholder_my_list_scan_ocr_add_item layout and
 * creates bindings by inflating that layout or binding an existing view of it. It declares no
 * bindable variables, so callers work with the button through the btnAddAnItem field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMyListScanOcrAddItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps.
   */
  @NonNull
  public final AppCompatTextView btnAddAnItem;

  protected ViewholderMyListScanOcrAddItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAddAnItem) {
    // _localFieldCount tells the base class how many observable fields the subclass may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAnItem = btnAddAnItem;
  }

  @NonNull
  public static ViewholderMyListScanOcrAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMyListScanOcrAddItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_scan_ocr_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyListScanOcrAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<ViewholderMyListScanOcrAddItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_scan_ocr_add_item, null, false, component);
  }

  @NonNull
  public static ViewholderMyListScanOcrAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrAddItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view passed in is the root of this layout.
    return (ViewholderMyListScanOcrAddItemBinding)bind(component, view, R.layout.viewholder_my_list_scan_ocr_add_item);
  }
}
