/*
 * Declares the view fields and two bindable view-model slots for the frequency dropdown layout.
 * Subclasses must implement the two setters. The inflate and bind factories produce a binding for
 * that layout. The constructor receives views that have already been located and stores them as
 * public final fields. The non-deprecated factories pass the default binding component to the
 * deprecated overloads, which do the actual inflating or binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FrequencyDropdownConstraintlayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final AppCompatTextView frequencyAutoCompleteTextView;

  @NonNull
  public final ComposeView frequencyAutoCompleteTextViewPds;

  @NonNull
  public final RelativeLayout frequencyAutoCompleteTextViewRelLayout;

  @NonNull
  public final AppCompatTextView frequencyText;

  @NonNull
  public final ComposeView frequencyTextPds;

  @NonNull
  public final RelativeLayout frequencyTextRelLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Protected and set only through the abstract setters, so a subclass can record the change and
   * rebind.
   */
  @Bindable
  protected ScheduleAndSaveViewModel mIncludeLayoutViewModel;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount is passed to the base class unchanged. It tells the base class how many
   * observable slots the subclass will register.
   */
  protected FrequencyDropdownConstraintlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoCompleteTextView,
      AppCompatTextView frequencyAutoCompleteTextView, ComposeView frequencyAutoCompleteTextViewPds,
      RelativeLayout frequencyAutoCompleteTextViewRelLayout, AppCompatTextView frequencyText,
      ComposeView frequencyTextPds, RelativeLayout frequencyTextRelLayout,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.frequencyAutoCompleteTextView = frequencyAutoCompleteTextView;
    this.frequencyAutoCompleteTextViewPds = frequencyAutoCompleteTextViewPds;
    this.frequencyAutoCompleteTextViewRelLayout = frequencyAutoCompleteTextViewRelLayout;
    this.frequencyText = frequencyText;
    this.frequencyTextPds = frequencyTextPds;
    this.frequencyTextRelLayout = frequencyTextRelLayout;
    this.linearLayout = linearLayout;
  }

  @Nullable
  public ScheduleAndSaveViewModel getIncludeLayoutViewModel() {
    return mIncludeLayoutViewModel;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Implementations store the model in mIncludeLayoutViewModel. The getter above just returns that
   * field.
   */
  public abstract void setIncludeLayoutViewModel(
      @Nullable ScheduleAndSaveViewModel includeLayoutViewModel);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @NonNull
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frequency_dropdown_constraintlayout under root. The inflated views are attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FrequencyDropdownConstraintlayoutBinding>inflateInternal(inflater, R.layout.frequency_dropdown_constraintlayout, root, attachToRoot, component);
  }

  @NonNull
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated views are returned unattached.
    return ViewDataBinding.<FrequencyDropdownConstraintlayoutBinding>inflateInternal(inflater, R.layout.frequency_dropdown_constraintlayout, null, false, component);
  }

  public static FrequencyDropdownConstraintlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrequencyDropdownConstraintlayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding the base class creates for this layout id is of this type.
    return (FrequencyDropdownConstraintlayoutBinding)bind(component, view, R.layout.frequency_dropdown_constraintlayout);
  }
}
