/*
 * Declares the typed binding for the scan entry bottom sheet, exposing twelve views: two
 * ConstraintLayout rows, four image views, three separator views and three text views. Static
 * inflate helpers create the layout from R.layout.bottom_sheet_my_list_scan_ocr_entry, and bind
 * helpers attach to a view that already holds it. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which do the work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetMyListScanOcrEntryBinding extends ViewDataBinding
      {

      /**
       * Inflates without a parent: the component overload passes a null root and attachToRoot
       * false.
       */
      public static BottomSheetMyListScanOcrEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
            }
      /**
       * A true attachToRoot adds the inflated view to root only when root is non-null.
       */
      public static BottomSheetMyListScanOcrEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }
      /**
       * All inflate paths end here or in the overload below, both keyed by the same layout id.
       */
      @Deprecated
      public static BottomSheetMyListScanOcrEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.<BottomSheetMyListScanOcrEntryBinding>inflateInternal(inflater, R.layout.bottom_sheet_my_list_scan_ocr_entry, root, attachToRoot, component);
            }
      @Deprecated
      public static BottomSheetMyListScanOcrEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetMyListScanOcrEntryBinding>inflateInternal(inflater, R.layout.bottom_sheet_my_list_scan_ocr_entry, null, false, component);
            }
      /**
       * Attaches to an existing view instead of inflating a new one.
       */
      public static BottomSheetMyListScanOcrEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
            }
      /**
       * The result of bind is cast to this type, so a view holding a different layout's binding
       * fails the cast.
       */
      @Deprecated
      public static BottomSheetMyListScanOcrEntryBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetMyListScanOcrEntryBinding)bind(component, view, R.layout.bottom_sheet_my_list_scan_ocr_entry);
            }

  /**
   * Protected so that only a subclass builds it; each view is stored unchanged, and the parameter
   * order decides which view lands in which field.
   */
  protected BottomSheetMyListScanOcrEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clImportFromLibrary, ConstraintLayout clImportPhoto,
      AppCompatImageView handleLine, AppCompatImageView ivClose, AppCompatImageView ivGallery,
      AppCompatImageView ivTakePhoto, View separator1, View separator2, View separator3,
      AppCompatTextView title, AppCompatTextView tvGallery, AppCompatTextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImportFromLibrary = clImportFromLibrary;
    this.clImportPhoto = clImportPhoto;
    this.handleLine = handleLine;
    this.ivClose = ivClose;
    this.ivGallery = ivGallery;
    this.ivTakePhoto = ivTakePhoto;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.title = title;
    this.tvGallery = tvGallery;
    this.tvTakePhoto = tvTakePhoto;
  }

  /**
   * Fields are public and final: assigned once in the constructor and read directly by callers.
   */
  public final ConstraintLayout clImportFromLibrary;

  public final ConstraintLayout clImportPhoto;

  public final AppCompatImageView handleLine;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivGallery;

  public final AppCompatImageView ivTakePhoto;

  /**
   * The three separators are typed as plain View, so callers get no widget-specific methods on
   * them.
   */
  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final AppCompatTextView title;

  public final AppCompatTextView tvGallery;

  public final AppCompatTextView tvTakePhoto;
}
