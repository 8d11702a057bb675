/*
 * Abstract data-binding class for the covid_19_info_fragment layout: it holds final references to
 * that layout's views, two bindable variables (the fragment and its view model) whose setters a
 * subclass must implement, and static factories for building the binding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.covid_19_info_fragment, and every bind
 * overload ends in the inherited bind with the same layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one as
 * an Object.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

/**
 * Subclasses supply the concrete view lookup and the variable setters; this class only stores the
 * views and exposes getters for the two variables.
 */
public abstract class Covid19InfoFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, from the argument
   * in the same position.
   */
  @NonNull
  public final android.widget.RadioButton buttonDose1;

  @NonNull
  public final android.widget.RadioButton buttonDose2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton continueButton;

  @NonNull
  public final android.widget.ImageView dropDowImage;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText editPharmacyName;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText editPharmacyPhoneNumber;

  @NonNull
  public final com.dornerel.coreui.customviews.DateEditText editVaccineDate;

  @NonNull
  public final android.widget.TextView fieldRequired;

  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView manufacturerTextView;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinnerManufacturer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subTitleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  /**
   * This class only reads this field, through getFragment, and never assigns it, so it stays null
   * unless the subclass's setFragment does.
   */
  @Bindable
  protected com.dornerel.pharmacy.ui.Covid19InfoFragment mFragment;

  /**
   * Read only by getViewModel here; like mFragment it is null until a subclass assigns it.
   */
  @Bindable
  protected com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the view
   * arguments must come in the same order as the fields they fill.
   */
  protected Covid19InfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton buttonDose1,
      android.widget.RadioButton buttonDose2,
      androidx.appcompat.widget.AppCompatButton continueButton,
      android.widget.ImageView dropDowImage,
      com.dornerel.coreui.customviews.FormEditText editPharmacyName,
      com.dornerel.coreui.customviews.FormEditText editPharmacyPhoneNumber,
      com.dornerel.coreui.customviews.DateEditText editVaccineDate,
      android.widget.TextView fieldRequired,
      androidx.constraintlayout.widget.Group group,
      androidx.appcompat.widget.AppCompatTextView manufacturerTextView,
      android.widget.RadioGroup radioGroup,
      android.widget.ScrollView scrollView,
      androidx.appcompat.widget.AppCompatSpinner spinnerManufacturer,
      androidx.appcompat.widget.AppCompatTextView subTitleTextView,
      androidx.appcompat.widget.AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDose1 = buttonDose1;
    this.buttonDose2 = buttonDose2;
    this.continueButton = continueButton;
    this.dropDowImage = dropDowImage;
    this.editPharmacyName = editPharmacyName;
    this.editPharmacyPhoneNumber = editPharmacyPhoneNumber;
    this.editVaccineDate = editVaccineDate;
    this.fieldRequired = fieldRequired;
    this.group = group;
    this.manufacturerTextView = manufacturerTextView;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.spinnerManufacturer = spinnerManufacturer;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so how the fragment is stored and whether a rebind is requested is left to the
   * subclass.
   */
  public abstract void setFragment(@Nullable com.dornerel.pharmacy.ui.Covid19InfoFragment fragment);

  @Nullable
  public com.dornerel.pharmacy.ui.Covid19InfoFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel);

  @Nullable
  public com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under the given parent; with attachToRoot true the new view is added to
   * root, otherwise root is used only for layout parameters.
   */
  @NonNull
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Covid19InfoFragmentBinding>inflateInternal(inflater, R.layout.covid_19_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere until the caller
   * adds it.
   */
  @NonNull
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Covid19InfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false is what makes this overload produce a detached view.
    return ViewDataBinding.<Covid19InfoFragmentBinding>inflateInternal(inflater, R.layout.covid_19_info_fragment, null, false, component);
  }

  /**
   * Binds a view that already exists rather than inflating a new one.
   */
  public static Covid19InfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Covid19InfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from covid_19_info_fragment, since that
    // layout id is what is passed to bind.
    return (Covid19InfoFragmentBinding)bind(component, view, R.layout.covid_19_info_fragment);
  }
}
