/*
 * Typed handles to the views of the store_map_sticky_bottom_sheet layout, produced by Android data
 * binding: two image views and three text views. An instance comes from inflating the layout or
 * from binding an existing view of that layout, and the framework supplies the concrete subclass.
 * Overloads without a binding component delegate to the ones that take it, using
 * DataBindingUtil.getDefaultComponent(). The class holds only view references and declares no
 * bindable variables, so no state besides the inherited binding machinery is shared.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class StoreMapStickyBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvGoToMyList;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Stores each view handed over by the concrete subclass; the order of the view parameters must
   * match what the subclass passes, or handles end up pointing at the wrong views.
   */
  protected StoreMapStickyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivImage,
      AppCompatTextView tvGoToMyList, AppCompatTextView tvHeader, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvGoToMyList = tvGoToMyList;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates store_map_sticky_bottom_sheet under root. It is attached to root only when
    // attachToRoot is true, following LayoutInflater rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.store_map_sticky_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view carries no parent layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.store_map_sticky_bottom_sheet, null, false, component);
  }

  public static StoreMapStickyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapStickyBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view that is already inflated, identifying it by the same layout id
    // that the inflate overloads use.
    return (StoreMapStickyBottomSheetBinding)bind(component, view, R.layout.store_map_sticky_bottom_sheet);
  }
}
