/*
 * Declares the typed handle for the products_refine_bottom_sheet_fragment layout, exposing eleven
 * non-null view references. It has no bindable variables, so it has no model getter or setter.
 * Callers get an instance from the inflate overloads or wrap an existing view with bind. The
 * overloads without a component pass the default DataBinding component to the deprecated versions,
 * which name the layout resource. A subclass resolves each view from the hierarchy and passes it
 * to the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProductsRefineBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatRadioButton categoryButton;

  @NonNull
  public final RadioGroup filterByRadioGroup;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatRadioButton mostRecentButton;

  /**
   * The separators and topLine are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final AppCompatTextView sortText;

  @NonNull
  public final AppCompatRadioButton storeAisleButton;

  @NonNull
  public final View topLine;

  /**
   * Each reference is assigned once here and is final, so it stays fixed for the life of the
   * binding; _localFieldCount is handed to the base class.
   */
  protected ProductsRefineBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyButton, AppCompatRadioButton categoryButton,
      RadioGroup filterByRadioGroup, AppCompatImageButton ivClose,
      AppCompatRadioButton mostRecentButton, View separator1, View separator2, View separator3,
      AppCompatTextView sortText, AppCompatRadioButton storeAisleButton, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.categoryButton = categoryButton;
    this.filterByRadioGroup = filterByRadioGroup;
    this.ivClose = ivClose;
    this.mostRecentButton = mostRecentButton;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.sortText = sortText;
    this.storeAisleButton = storeAisleButton;
    this.topLine = topLine;
  }

  @NonNull
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ProductsRefineBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.products_refine_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated detached, and its root layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ProductsRefineBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.products_refine_bottom_sheet_fragment, null, false, component);
  }

  public static ProductsRefineBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsRefineBottomSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from products_refine_bottom_sheet_fragment.
    return (ProductsRefineBottomSheetFragmentBinding)bind(component, view, R.layout.products_refine_bottom_sheet_fragment);
  }
}
