/*
 * Abstract binding for the dialog_unified_vaccineinfo layout that only holds references to the
 * dialog's seven views: five TextViews, one plain View (vaccineClose) and one ImageView. It
 * declares no variables, so callers use it for view lookup and wire any text or click handling
 * themselves. The static inflate and bind overloads all end in ViewDataBinding with this layout
 * id. They use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class DialogUnifiedVaccineinfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView continueButton;

  @NonNull
  public final android.widget.TextView tempTxt;

  @NonNull
  public final android.widget.TextView vaccineCdcTxt;

  /**
   * Typed as View, not as a button, so without a cast only View methods such as setOnClickListener
   * are available on it.
   */
  @NonNull
  public final android.view.View vaccineClose;

  @NonNull
  public final android.widget.TextView vaccineDescription;

  @NonNull
  public final android.widget.TextView vaccineHeaderTxt;

  @NonNull
  public final android.widget.ImageView vaccineInfo;

  /**
   * The parameter order must match the subclass's arguments, which pass binding slots 1 to 7 in
   * this same order.
   */
  protected DialogUnifiedVaccineinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView continueButton,
      android.widget.TextView tempTxt,
      android.widget.TextView vaccineCdcTxt,
      android.view.View vaccineClose,
      android.widget.TextView vaccineDescription,
      android.widget.TextView vaccineHeaderTxt,
      android.widget.ImageView vaccineInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.tempTxt = tempTxt;
    this.vaccineCdcTxt = vaccineCdcTxt;
    this.vaccineClose = vaccineClose;
    this.vaccineDescription = vaccineDescription;
    this.vaccineHeaderTxt = vaccineHeaderTxt;
    this.vaccineInfo = vaccineInfo;
  }

  @NonNull
  public static DialogUnifiedVaccineinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. When root is null, LayoutInflater ignores
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogUnifiedVaccineinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated. The result is typed as this
    // binding.
    return ViewDataBinding.<DialogUnifiedVaccineinfoBinding>inflateInternal(inflater, R.layout.dialog_unified_vaccineinfo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnifiedVaccineinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnifiedVaccineinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<DialogUnifiedVaccineinfoBinding>inflateInternal(inflater, R.layout.dialog_unified_vaccineinfo, null, false, component);
  }

  public static DialogUnifiedVaccineinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnifiedVaccineinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_unified_vaccineinfo.
    return (DialogUnifiedVaccineinfoBinding)bind(component, view, R.layout.dialog_unified_vaccineinfo);
  }
}
