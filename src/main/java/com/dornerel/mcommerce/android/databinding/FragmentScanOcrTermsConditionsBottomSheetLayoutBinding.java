/*
 * Declares typed references to five views of the
 * fragment_scan_ocr_terms_conditions_bottom_sheet_layout layout and one bindable viewmodel, and
 * leaves the setter to a concrete subclass. Every static inflate and bind method passes that
 * layout id to ViewDataBinding, which builds the concrete instance and fills the view fields
 * through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentScanOcrTermsConditionsBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton agree;

  @NonNull
  public final AppCompatImageView handleLine;

  @NonNull
  public final AppCompatTextView importTitle;

  @NonNull
  public final AppCompatImageButton scanOcrTermsClose;

  @NonNull
  public final AppCompatTextView viewDetails;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Each field is final and assigned once here. The concrete subclass casts every view from a
   * fixed slot of its mapped bindings array before it calls this constructor, so the argument
   * order must match those casts.
   */
  protected FragmentScanOcrTermsConditionsBottomSheetLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatButton agree, AppCompatImageView handleLine,
      AppCompatTextView importTitle, AppCompatImageButton scanOcrTermsClose,
      AppCompatTextView viewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.handleLine = handleLine;
    this.importTitle = importTitle;
    this.scanOcrTermsClose = scanOcrTermsClose;
    this.viewDetails = viewDetails;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params and the inflated root is
   * not added to it.
   */
  @NonNull
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanOcrTermsConditionsBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_terms_conditions_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view gets no parent layout
    // params and is not attached anywhere.
    return ViewDataBinding.<FragmentScanOcrTermsConditionsBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_terms_conditions_bottom_sheet_layout, null, false, component);
  }

  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id selects which binding class is built,
    // so the view must come from this layout for the cast to hold.
    return (FragmentScanOcrTermsConditionsBottomSheetLayoutBinding)bind(component, view, R.layout.fragment_scan_ocr_terms_conditions_bottom_sheet_layout);
  }

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The implementation in the subclass only stores the value; it sets no dirty bit.
   */
  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);
}
