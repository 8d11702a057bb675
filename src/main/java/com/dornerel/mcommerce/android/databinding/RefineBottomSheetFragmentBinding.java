/*
 * Gives typed access to nineteen views of the refine_bottom_sheet_fragment layout: three radio
 * buttons, a RadioGroup, two checkboxes, a button, an image button, four text views and seven
 * plain View lines. They are created either by inflating the layout or by binding a tree already
 * inflated from it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The shorter overloads supply DataBindingUtil's default component and
 * forward to the deprecated Object-typed ones, and the protected constructor stores each view once
 * in a final field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class RefineBottomSheetFragmentBinding extends ViewDataBinding {
  /**
   * The binding sets no checked state or listeners on these controls; it only holds references to
   * them.
   */
  @NonNull
  public final AppCompatRadioButton categoryButton;

  @NonNull
  public final AppCompatTextView clearAllText;

  @NonNull
  public final AppCompatCheckBox clippedDealsOnlyBox;

  @NonNull
  public final AppCompatButton closeButton;

  /**
   * Because this is declared as RadioGroup, group-level calls such as check or
   * getCheckedRadioButtonId are available on it directly.
   */
  @NonNull
  public final RadioGroup filterByRadioGroup;

  @NonNull
  public final AppCompatTextView filterByText;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatRadioButton mostRecentButton;

  @NonNull
  public final AppCompatTextView refineText;

  /**
   * The separators and topLine are typed plain View, so only View methods are reachable through
   * these fields.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final AppCompatTextView sortByText;

  @NonNull
  public final AppCompatRadioButton storeAisleButton;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatCheckBox weeklyAdProductsOnlyBox;

  /**
   * Seven parameters are plain View and four are AppCompatTextView, so an argument out of order
   * still compiles and silently binds the wrong view; subclasses must follow this exact order.
   */
  protected RefineBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton categoryButton, AppCompatTextView clearAllText,
      AppCompatCheckBox clippedDealsOnlyBox, AppCompatButton closeButton,
      RadioGroup filterByRadioGroup, AppCompatTextView filterByText, AppCompatImageButton ivClose,
      AppCompatRadioButton mostRecentButton, AppCompatTextView refineText, View separator1,
      View separator2, View separator3, View separator5, View separator6, View separator7,
      AppCompatTextView sortByText, AppCompatRadioButton storeAisleButton, View topLine,
      AppCompatCheckBox weeklyAdProductsOnlyBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryButton = categoryButton;
    this.clearAllText = clearAllText;
    this.clippedDealsOnlyBox = clippedDealsOnlyBox;
    this.closeButton = closeButton;
    this.filterByRadioGroup = filterByRadioGroup;
    this.filterByText = filterByText;
    this.ivClose = ivClose;
    this.mostRecentButton = mostRecentButton;
    this.refineText = refineText;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.sortByText = sortByText;
    this.storeAisleButton = storeAisleButton;
    this.topLine = topLine;
    this.weeklyAdProductsOnlyBox = weeklyAdProductsOnlyBox;
  }

  @NonNull
  public static RefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, which is null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, the inflated root receives layout params from it even if attachToRoot is
    // false.
    return ViewDataBinding.<RefineBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.refine_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null root and false to the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static RefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout attributes on the layout's root view are not turned into params
    // until the caller adds the view.
    return ViewDataBinding.<RefineBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.refine_bottom_sheet_fragment, null, false, component);
  }

  public static RefineBottomSheetFragmentBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from refine_bottom_sheet_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RefineBottomSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper choosing the class from this layout id.
    return (RefineBottomSheetFragmentBinding)bind(component, view, R.layout.refine_bottom_sheet_fragment);
  }
}
