/*
 * Holds typed references to the views of one questionnaire item layout. These are the question and
 * detail texts, a yes, no and unsure radio group, a date field, hook decorations and a checkbox
 * container. It also holds two bindable variables: the question model and the questionnaire view
 * model. Static inflate and bind factories produce this abstract type from
 * R.layout.unified_multiselect_with_date. The concrete subclass fills the views through the
 * protected constructor and implements both setters, deciding whether setting a variable triggers
 * a rebind.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class UnifiedMultiselectWithDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat checkboxParentLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View hook;

  @NonNull
  public final ImageView hookEnd;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatRadioButton noButton;

  @NonNull
  public final AppCompatTextView questionDetailTextView;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final UnifiedEditText tvDate;

  @NonNull
  public final AppCompatRadioButton unsureButton;

  @NonNull
  public final AppCompatRadioButton yesButton;

  /**
   * Question model whose question text, button states, hint, error resource and text field the
   * subclass binds to the views; read back through getMedicalQuestionModel.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox mMedicalQuestionModel;

  /**
   * View model slot; getViewModel returns whatever the subclass setter last stored, or null before
   * any call.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * Each view reference is final and set once here; _localFieldCount is the number of observable
   * objects the base class tracks for change events.
   */
  protected UnifiedMultiselectWithDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat checkboxParentLayout, View dividerLine, View hook,
      ImageView hookEnd, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
      AppCompatTextView questionDetailTextView, AppCompatTextView questionTextView,
      RadioGroup radioGroup, UnifiedEditText tvDate, AppCompatRadioButton unsureButton,
      AppCompatRadioButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxParentLayout = checkboxParentLayout;
    this.dividerLine = dividerLine;
    this.hook = hook;
    this.hookEnd = hookEnd;
    this.itemParentLayout = itemParentLayout;
    this.noButton = noButton;
    this.questionDetailTextView = questionDetailTextView;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.tvDate = tvDate;
    this.unsureButton = unsureButton;
    this.yesButton = yesButton;
  }

  /**
   * The implementation stores the model and schedules a rebind. With null, the views receive
   * default values: false for checks, null texts and 0 for the hint and error resource.
   */
  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox getMedicalQuestionModel(
      ) {
    return mMedicalQuestionModel;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnifiedMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component; attachToParent decides whether the root is
    // added to parent or parent only lends layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UnifiedMultiselectWithDateBinding>inflateInternal(inflater, R.layout.unified_multiselect_with_date, parent, attachToParent, component);
  }

  @NonNull
  public static UnifiedMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<UnifiedMultiselectWithDateBinding>inflateInternal(inflater, R.layout.unified_multiselect_with_date, null, false, component);
  }

  public static UnifiedMultiselectWithDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedMultiselectWithDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of unified_multiselect_with_date.
    return (UnifiedMultiselectWithDateBinding)bind(component, view, R.layout.unified_multiselect_with_date);
  }
}
