/*
 * Declares the data binding for the confirmation_fragment layout: final fields for the views and
 * nested item bindings in it, plus four bindable variables (destroy, fragment, isCueCovidTest,
 * viewModel) for the layout's expressions to read. The class is abstract, so a concrete subclass
 * supplies the setters, while the getters here return the protected fields, which stay null until
 * set. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.confirmation_fragment, and both bind overloads pass the same layout id, so a binding is
 * always tied to that one layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.ui.ConfirmationFragment;
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel;

/**
 * Fields and constructor parameters follow the same order, alphabetical by field name, so a new
 * view must go in the matching position in both and in the assignments.
 */
public abstract class ConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView acknowledgmentMessage;

  @NonNull
  public final AppCompatTextView appointmentDetailsTextView;

  @NonNull
  public final AppCompatTextView appointmentScheduleTextView;

  /**
   * Barrier and Group entries are ConstraintLayout helpers: a Barrier follows the outermost edge
   * of the views it references, and a Group applies visibility to all its members at once.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatTextView consentLabelTextView;

  @NonNull
  public final ConstraintLayout consentParent;

  @NonNull
  public final ScrollView consentScrollView;

  /**
   * Despite its name, this field is typed AppCompatTextView rather than an edit-text class, unlike
   * signatureValueEditText.
   */
  @NonNull
  public final AppCompatTextView consentValueEditText;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView descriptionList;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final AppCompatTextView documentationReminderTextView;

  @NonNull
  public final AppCompatTextView editTextView;

  @NonNull
  public final AppCompatTextView editVaccineTextView;

  @NonNull
  public final AppCompatTextView emailConfirmationTextView;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final AppCompatImageView icCheckGreen;

  /**
   * insurance and medicalQuestionnaire share the ConfirmationInsuranceItemBinding type, so the
   * same item layout appears twice, each copy with its own title, status and view model variables.
   */
  @NonNull
  public final ConfirmationInsuranceItemBinding insurance;

  /**
   * This is a nested binding for an included location item, so its views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final ConfirmationLocationItemBinding locationLayout;

  /**
   * ViewPager2 and TabLayout are held as separate fields, and nothing in this class links the tab
   * indicator to the carousel pages.
   */
  @NonNull
  public final ViewPager2 marketingCarousel;

  @NonNull
  public final TabLayout marketingTabIndicator;

  @NonNull
  public final ConfirmationInsuranceItemBinding medicalQuestionnaire;

  @NonNull
  public final AppCompatTextView mobileTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView outOfPocket;

  @NonNull
  public final AppCompatTextView pleaseNoteHeader;

  @NonNull
  public final AppCompatTextView pleaseNotes;

  @NonNull
  public final AppCompatTextView proofInfoFooter;

  @NonNull
  public final AppCompatTextView proofInfoFooter2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView secondDoseTextView;

  @NonNull
  public final FormEditText signatureValueEditText;

  @NonNull
  public final ImageView stepCompleteImageView;

  @NonNull
  public final AppCompatTextView testResults;

  @NonNull
  public final AppCompatTextView testResultsExplanationItems;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView updateInfoTextView;

  @NonNull
  public final AppCompatTextView vaccineLabelTextView;

  @NonNull
  public final AppCompatTextView vaccineValueTextView;

  @NonNull
  public final AppCompatTextView whatToBringDirections;

  @NonNull
  public final AppCompatTextView whatToBringDirectionsHeader;

  /**
   * Boxed Boolean, so this variable can be null, which is its value until setDestroy runs and is
   * distinct from false.
   */
  @Bindable
  protected Boolean mDestroy;

  /**
   * Holds the fragment object for the layout's expressions; like every variable here it is null
   * until its setter runs.
   */
  @Bindable
  protected ConfirmationFragment mFragment;

  /**
   * Follows the same nullable Boolean rule as mDestroy, so getIsCueCovidTest returns null rather
   * than false before a value is set.
   */
  @Bindable
  protected Boolean mIsCueCovidTest;

  /**
   * View model for the layout's expressions; the nested item bindings declare their own viewModel
   * variable, which this class does not set.
   */
  @Bindable
  protected ConfirmationViewModel mViewModel;

  /**
   * Called by the concrete binding: the component, the root and _localFieldCount go to
   * ViewDataBinding, and every view argument is stored unchanged in the field of the same name.
   */
  protected ConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView acknowledgmentMessage, AppCompatTextView appointmentDetailsTextView,
      AppCompatTextView appointmentScheduleTextView, Barrier barrier4, Barrier barrier5,
      CheckBox checkbox, AppCompatTextView consentLabelTextView, ConstraintLayout consentParent,
      ScrollView consentScrollView, AppCompatTextView consentValueEditText,
      AppCompatButton continueButton, AppCompatTextView descriptionList, View dividerLine1,
      View dividerLine2, AppCompatTextView documentationReminderTextView,
      AppCompatTextView editTextView, AppCompatTextView editVaccineTextView,
      AppCompatTextView emailConfirmationTextView, AppCompatTextView emailTextView, Group group3,
      Group group4, Group group5, AppCompatImageView icCheckGreen,
      ConfirmationInsuranceItemBinding insurance, ConfirmationLocationItemBinding locationLayout,
      ViewPager2 marketingCarousel, TabLayout marketingTabIndicator,
      ConfirmationInsuranceItemBinding medicalQuestionnaire, AppCompatTextView mobileTextView,
      AppCompatTextView nameTextView, AppCompatTextView outOfPocket,
      AppCompatTextView pleaseNoteHeader, AppCompatTextView pleaseNotes,
      AppCompatTextView proofInfoFooter, AppCompatTextView proofInfoFooter2,
      NestedScrollView scrollView, AppCompatTextView secondDoseTextView,
      FormEditText signatureValueEditText, ImageView stepCompleteImageView,
      AppCompatTextView testResults, AppCompatTextView testResultsExplanationItems,
      AppCompatTextView titleTextView, AppCompatTextView updateInfoTextView,
      AppCompatTextView vaccineLabelTextView, AppCompatTextView vaccineValueTextView,
      AppCompatTextView whatToBringDirections, AppCompatTextView whatToBringDirectionsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgmentMessage = acknowledgmentMessage;
    this.appointmentDetailsTextView = appointmentDetailsTextView;
    this.appointmentScheduleTextView = appointmentScheduleTextView;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.checkbox = checkbox;
    this.consentLabelTextView = consentLabelTextView;
    this.consentParent = consentParent;
    this.consentScrollView = consentScrollView;
    this.consentValueEditText = consentValueEditText;
    this.continueButton = continueButton;
    this.descriptionList = descriptionList;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.documentationReminderTextView = documentationReminderTextView;
    this.editTextView = editTextView;
    this.editVaccineTextView = editVaccineTextView;
    this.emailConfirmationTextView = emailConfirmationTextView;
    this.emailTextView = emailTextView;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.icCheckGreen = icCheckGreen;
    this.insurance = insurance;
    this.locationLayout = locationLayout;
    this.marketingCarousel = marketingCarousel;
    this.marketingTabIndicator = marketingTabIndicator;
    this.medicalQuestionnaire = medicalQuestionnaire;
    this.mobileTextView = mobileTextView;
    this.nameTextView = nameTextView;
    this.outOfPocket = outOfPocket;
    this.pleaseNoteHeader = pleaseNoteHeader;
    this.pleaseNotes = pleaseNotes;
    this.proofInfoFooter = proofInfoFooter;
    this.proofInfoFooter2 = proofInfoFooter2;
    this.scrollView = scrollView;
    this.secondDoseTextView = secondDoseTextView;
    this.signatureValueEditText = signatureValueEditText;
    this.stepCompleteImageView = stepCompleteImageView;
    this.testResults = testResults;
    this.testResultsExplanationItems = testResultsExplanationItems;
    this.titleTextView = titleTextView;
    this.updateInfoTextView = updateInfoTextView;
    this.vaccineLabelTextView = vaccineLabelTextView;
    this.vaccineValueTextView = vaccineValueTextView;
    this.whatToBringDirections = whatToBringDirections;
    this.whatToBringDirectionsHeader = whatToBringDirectionsHeader;
  }

  /**
   * Abstract, so what setting the value does is defined by the concrete subclass, not here.
   */
  public abstract void setDestroy(@Nullable Boolean destroy);

  @Nullable
  public Boolean getDestroy() {
    return mDestroy;
  }

  public abstract void setFragment(@Nullable ConfirmationFragment fragment);

  @Nullable
  public ConfirmationFragment getFragment() {
    return mFragment;
  }

  public abstract void setIsCueCovidTest(@Nullable Boolean isCueCovidTest);

  @Nullable
  public Boolean getIsCueCovidTest() {
    return mIsCueCovidTest;
  }

  public abstract void setViewModel(@Nullable ConfirmationViewModel viewModel);

  @Nullable
  public ConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates confirmation_fragment and returns its binding; with attachToRoot
    // true, root must be the container that receives the inflated view.
    return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; the result has no parent until a caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no container layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, null, false, component);
  }

  public static ConfirmationFragmentBinding bind(@NonNull View view) {
    // Expects a view already inflated from confirmation_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding that is cast to this type here; the layout id
    // selects which binding is created for the view.
    return (ConfirmationFragmentBinding)bind(component, view, R.layout.confirmation_fragment);
  }
}
