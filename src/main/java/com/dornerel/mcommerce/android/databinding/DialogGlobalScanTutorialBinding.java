/*
 * Declares the binding type for the global-scan tutorial dialog layout, with final fields for its
 * two divider views, call-to-action button and five text views. A concrete subclass finds these
 * views and passes them through the protected constructor in a fixed order. The static inflate
 * overloads inflate R.layout.dialog_global_scan_tutorial through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that is already inflated. Overloads without a component
 * argument forward DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class DialogGlobalScanTutorialBinding extends ViewDataBinding {
  /**
   * Plain View fields for the dividers, with no narrower type, since they are only used as
   * separators in the layout.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The dialog's call-to-action button.
   */
  @NonNull
  public final AppCompatButton globalScanDialogCta;

  @NonNull
  public final AppCompatTextView globalScanDialogListsTv;

  @NonNull
  public final AppCompatTextView globalScanDialogScanTv;

  @NonNull
  public final AppCompatTextView globalScanDialogShopTv;

  @NonNull
  public final AppCompatTextView globalScanDialogSubheadTv;

  @NonNull
  public final AppCompatTextView globalScanDialogTitleTv;

  /**
   * Parameter order matters: the subclass passes its cast views positionally, so reordering these
   * parameters would assign the wrong view to a field without any compile error whenever two
   * neighbouring parameters share a type.
   */
  protected DialogGlobalScanTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, AppCompatButton globalScanDialogCta,
      AppCompatTextView globalScanDialogListsTv, AppCompatTextView globalScanDialogScanTv,
      AppCompatTextView globalScanDialogShopTv, AppCompatTextView globalScanDialogSubheadTv,
      AppCompatTextView globalScanDialogTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.globalScanDialogCta = globalScanDialogCta;
    this.globalScanDialogListsTv = globalScanDialogListsTv;
    this.globalScanDialogScanTv = globalScanDialogScanTv;
    this.globalScanDialogShopTv = globalScanDialogShopTv;
    this.globalScanDialogSubheadTv = globalScanDialogSubheadTv;
    this.globalScanDialogTitleTv = globalScanDialogTitleTv;
  }

  /**
   * Forwards to the four-argument overload using DataBindingUtil's default component.
   */
  @NonNull
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGlobalScanTutorialBinding>inflateInternal(inflater, R.layout.dialog_global_scan_tutorial, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is left unattached and the caller adds it where
   * needed.
   */
  @NonNull
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGlobalScanTutorialBinding>inflateInternal(inflater, R.layout.dialog_global_scan_tutorial, null, false, component);
  }

  /**
   * Wraps an existing root view of the tutorial layout; passing a view inflated from another
   * layout leads to the cast in the next overload failing.
   */
  public static DialogGlobalScanTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGlobalScanTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogGlobalScanTutorialBinding)bind(component, view, R.layout.dialog_global_scan_tutorial);
  }
}
