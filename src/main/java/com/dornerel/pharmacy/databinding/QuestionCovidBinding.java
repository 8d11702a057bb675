/*
 * Describes the binding for the question_covid layout: thirteen final view references, plus two
 * bindable variables, a MedicalQuestionnaireViewModel and a MedicalQuestionCovid model. Subclasses
 * supply the two setters, while the getters here return the stored fields, which may be null. The
 * static inflate and bind methods build an instance from R.layout.question_covid. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

/**
 * Each view field is assigned once in the constructor and marked non-null, so views the layout
 * lacks would break that contract.
 */
public abstract class QuestionCovidBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText dateOfDoseEditText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatRadioButton jAndJButton;

  @NonNull
  public final AppCompatRadioButton modernaButton;

  @NonNull
  public final AppCompatRadioButton noButton;

  @NonNull
  public final AppCompatRadioButton pfizerButton;

  @NonNull
  public final AppCompatTextView questionCovidTextView;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroupCovid;

  @NonNull
  public final AppCompatTextView vaccineLabelText;

  @NonNull
  public final AppCompatRadioButton yesButton;

  @NonNull
  public final RadioGroup yesNoRadioGroup;

  /**
   * Holds the view model passed to setViewModel; it stays null until a subclass setter stores one.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * Holds the question shown by this row; getMedicalQuestionModel returns it as is, which may be
   * null.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionCovid mMedicalQuestionModel;

  protected QuestionCovidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormEditText dateOfDoseEditText, View dividerLine, ConstraintLayout itemParentLayout,
      AppCompatRadioButton jAndJButton, AppCompatRadioButton modernaButton,
      AppCompatRadioButton noButton, AppCompatRadioButton pfizerButton,
      AppCompatTextView questionCovidTextView, AppCompatTextView questionTextView,
      RadioGroup radioGroupCovid, AppCompatTextView vaccineLabelText,
      AppCompatRadioButton yesButton, RadioGroup yesNoRadioGroup) {
    // The local field count tells the base class how many observable slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateOfDoseEditText = dateOfDoseEditText;
    this.dividerLine = dividerLine;
    this.itemParentLayout = itemParentLayout;
    this.jAndJButton = jAndJButton;
    this.modernaButton = modernaButton;
    this.noButton = noButton;
    this.pfizerButton = pfizerButton;
    this.questionCovidTextView = questionCovidTextView;
    this.questionTextView = questionTextView;
    this.radioGroupCovid = radioGroupCovid;
    this.vaccineLabelText = vaccineLabelText;
    this.yesButton = yesButton;
    this.yesNoRadioGroup = yesNoRadioGroup;
  }

  /**
   * Implementations store the value in mViewModel and are expected to schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMedicalQuestionModel(@Nullable MedicalQuestion.MedicalQuestionCovid medicalQuestionModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionCovid getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  @NonNull
  public static QuestionCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom DataBindingComponent can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates question_covid under the given parent, and attachToRoot decides whether the new
    // view is added to that parent.
    return ViewDataBinding.<QuestionCovidBinding>inflateInternal(inflater, R.layout.question_covid, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionCovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, as LayoutInflater does with a null root, so
    // the caller must add the view itself.
    return ViewDataBinding.<QuestionCovidBinding>inflateInternal(inflater, R.layout.question_covid, null, false, component);
  }

  @NonNull
  public static QuestionCovidBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionCovidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a question_covid layout, since the lookup is
    // keyed by that layout id.
    return (QuestionCovidBinding)bind(component, view, R.layout.question_covid);
  }
}
