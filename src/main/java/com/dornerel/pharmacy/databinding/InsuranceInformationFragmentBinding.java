/*
 * Declares the typed handle for the insurance information screen's layout. It has one final field
 * per view that code or binding expressions reach, plus two bindable variables: the view model and
 * the fragment. The static inflate and bind methods create an instance from
 * R.layout.insurance_information_fragment, either by inflating the layout or by wrapping a view
 * already inflated from it. The setters are left abstract for a subclass, which writes mViewModel
 * and mFragment and decides when the views refresh; the getters here only read those fields back.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.DateEditText;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.ui.InsuranceInformationFragment;
import com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel;

/**
 * Callers hold this abstract type, so they see only the view fields and the two variables, while a
 * subclass supplies the view lookup and the binding logic.
 */
public abstract class InsuranceInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final FormEditText driversLicenseEditText;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView insuranceInformationBodyTextView;

  @NonNull
  public final AppCompatTextView insuranceInformationFooterTextView;

  @NonNull
  public final FormEditText insuranceInformationGroupNumberEditText;

  @NonNull
  public final FormEditText insuranceInformationIdNumberEditText;

  @NonNull
  public final FormEditText insuranceInformationPayerIdEditText;

  @NonNull
  public final FormEditText insuranceInformationPlanNameEditText;

  @NonNull
  public final AppCompatTextView insuranceInformationTitleTextView;

  /**
   * A nested binding, not a plain view, so the views inside that part of the layout are reached
   * through this object.
   */
  @NonNull
  public final OrLayoutBinding orLayout;

  @NonNull
  public final OrLayoutBinding orLayout1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerState;

  @NonNull
  public final DateEditText ssnEditText;

  @NonNull
  public final AppCompatTextView stateOfIssuanceTextView;

  /**
   * Written only by the subclass's setter; the getter below returns the field as it is and never
   * triggers a refresh.
   */
  @Bindable
  protected InsuranceInformationViewModel mViewModel;

  @Bindable
  protected InsuranceInformationFragment mFragment;

  /**
   * Stores the views the subclass already looked up, unchanged. _localFieldCount tells the base
   * class how many observable objects this binding may register listeners on.
   */
  protected InsuranceInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton continueButton, FormEditText driversLicenseEditText,
      ImageView dropDownImage, Group group, AppCompatTextView insuranceInformationBodyTextView,
      AppCompatTextView insuranceInformationFooterTextView,
      FormEditText insuranceInformationGroupNumberEditText,
      FormEditText insuranceInformationIdNumberEditText,
      FormEditText insuranceInformationPayerIdEditText,
      FormEditText insuranceInformationPlanNameEditText,
      AppCompatTextView insuranceInformationTitleTextView, OrLayoutBinding orLayout,
      OrLayoutBinding orLayout1, ScrollView scrollView, AppCompatSpinner spinnerState,
      DateEditText ssnEditText, AppCompatTextView stateOfIssuanceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.driversLicenseEditText = driversLicenseEditText;
    this.dropDownImage = dropDownImage;
    this.group = group;
    this.insuranceInformationBodyTextView = insuranceInformationBodyTextView;
    this.insuranceInformationFooterTextView = insuranceInformationFooterTextView;
    this.insuranceInformationGroupNumberEditText = insuranceInformationGroupNumberEditText;
    this.insuranceInformationIdNumberEditText = insuranceInformationIdNumberEditText;
    this.insuranceInformationPayerIdEditText = insuranceInformationPayerIdEditText;
    this.insuranceInformationPlanNameEditText = insuranceInformationPlanNameEditText;
    this.insuranceInformationTitleTextView = insuranceInformationTitleTextView;
    this.orLayout = orLayout;
    this.orLayout1 = orLayout1;
    this.scrollView = scrollView;
    this.spinnerState = spinnerState;
    this.ssnEditText = ssnEditText;
    this.stateOfIssuanceTextView = stateOfIssuanceTextView;
  }

  /**
   * The implementation decides how a new view model is observed and when the views are refreshed;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable InsuranceInformationViewModel viewModel);

  @Nullable
  public InsuranceInformationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable InsuranceInformationFragment fragment);

  @Nullable
  public InsuranceInformationFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the process-wide default binding component held by DataBindingUtil, so callers need not
   * pass one.
   */
  @NonNull
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false the parent
   * only supplies layout parameters, and the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InsuranceInformationFragmentBinding>inflateInternal(inflater, R.layout.insurance_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout parameters are not
   * resolved against any container until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static InsuranceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InsuranceInformationFragmentBinding>inflateInternal(inflater, R.layout.insurance_information_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout: it wraps that view instead of inflating anything
   * new.
   */
  @NonNull
  public static InsuranceInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsuranceInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup goes by layout id, so this cast holds only for a view inflated from
    // insurance_information_fragment.
    return (InsuranceInformationFragmentBinding)bind(component, view, R.layout.insurance_information_fragment);
  }
}
