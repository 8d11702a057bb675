/*
 * Gives typed access to the scan OCR preview layout: header views, a RecyclerView for the items,
 * and a nested binding for the included sticky call-to-action. It declares no bindable variables.
 * Every inflate and bind overload routes to ViewDataBinding with
 * R.layout.fragment_scan_ocr_preview, using DataBindingUtil's default component when none is
 * given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentScanOcrPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnReviewListClose;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatTextView editInfo;

  @NonNull
  public final AppCompatImageView handleLine;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * A child binding for the included sticky CTA layout, not a view; its own root sits inside this
   * layout's tree.
   */
  @NonNull
  public final ScanOcrStickyCtaBinding saveListCta;

  @NonNull
  public final AppCompatTextView tvReviewListTitle;

  /**
   * Each view argument is stored in the field of the same name with no check. The subclass passes
   * a local field count of 1, the slot for saveListCta.
   */
  protected FragmentScanOcrPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnReviewListClose, ConstraintLayout clHeader,
      AppCompatTextView editInfo, AppCompatImageView handleLine, RecyclerView itemsList,
      ScanOcrStickyCtaBinding saveListCta, AppCompatTextView tvReviewListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReviewListClose = btnReviewListClose;
    this.clHeader = clHeader;
    this.editInfo = editInfo;
    this.handleLine = handleLine;
    this.itemsList = itemsList;
    this.saveListCta = saveListCta;
    this.tvReviewListTitle = tvReviewListTitle;
  }

  @NonNull
  public static FragmentScanOcrPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout id is fixed to this preview layout.
    return ViewDataBinding.<FragmentScanOcrPreviewBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanOcrPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the tree is built detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentScanOcrPreviewBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_preview, null, false, component);
  }

  public static FragmentScanOcrPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanOcrPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because ViewDataBinding's static bind returns the general type.
    return (FragmentScanOcrPreviewBinding)bind(component, view, R.layout.fragment_scan_ocr_preview);
  }
}
