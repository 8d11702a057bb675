/*
 * Exposes the container, delete icon and editable name field of a preview row, along with two
 * bindable variables: a MyListScanOcrUiModel item and its Integer position. Subclasses implement
 * setItem and setPosition, and the getters return the stored fields. Static inflate and bind
 * methods create instances for the viewholder_my_list_scan_ocr_preview_item layout, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.MyListScanOcrUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMyListScanOcrPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed as AppCompatEditText despite the tv prefix, so the name field is editable.
   */
  @NonNull
  public final AppCompatEditText tvItemName;

  @Bindable
  protected MyListScanOcrUiModel mItem;

  /**
   * A boxed Integer, so the position is null until one is set.
   */
  @Bindable
  protected Integer mPosition;

  protected ViewholderMyListScanOcrPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItem, AppCompatImageView ivDelete,
      AppCompatEditText tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivDelete = ivDelete;
    this.tvItemName = tvItemName;
  }

  /**
   * Abstract; the subclass decides how a new item is stored and what it rebinds.
   */
  public abstract void setItem(@Nullable MyListScanOcrUiModel item);

  @Nullable
  public MyListScanOcrUiModel getItem() {
    return mItem;
  }

  /**
   * Abstract like setItem; getPosition returns the mPosition field.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Overloads without a component pass DataBindingUtil's default one.
   */
  @NonNull
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewholderMyListScanOcrPreviewItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_scan_ocr_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and gets no container layout parameters.
    return ViewDataBinding.<ViewholderMyListScanOcrPreviewItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_scan_ocr_preview_item, null, false, component);
  }

  @NonNull
  public static ViewholderMyListScanOcrPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrPreviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, and the cast holds only for a view inflated from this layout.
    return (ViewholderMyListScanOcrPreviewItemBinding)bind(component, view, R.layout.viewholder_my_list_scan_ocr_preview_item);
  }
}
