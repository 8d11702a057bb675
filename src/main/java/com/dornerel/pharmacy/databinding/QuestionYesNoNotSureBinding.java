/*
 * Gives typed access to the views of the question_yes_no_not_sure layout and holds the two
 * bindable variables that fill them, a MedicalQuestion and a MedicalQuestionnaireViewModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind, using DataBindingUtil's default component when the caller
 * passes none. The setters are abstract: QuestionYesNoNotSureBindingImpl stores the variables,
 * marks them dirty and schedules a rebind, while the getters here only return the stored fields.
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

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

/**
 * Abstract so that callers depend only on the view fields and variable accessors, while the
 * rebinding logic lives in the subclass.
 */
public abstract class QuestionYesNoNotSureBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatRadioButton noButton;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton unsureButton;

  @NonNull
  public final AppCompatRadioButton yesButton;

  /**
   * Question whose text and three answer flags are shown; it stays null until
   * setMedicalQuestionModel is called, and the getter returns it as stored.
   */
  @Bindable
  protected MedicalQuestion mMedicalQuestionModel;

  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy; _localFieldCount is the number of
   * observed slots the base class allocates for change tracking.
   */
  protected QuestionYesNoNotSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
      AppCompatTextView questionTextView, RadioGroup radioGroup, AppCompatRadioButton unsureButton,
      AppCompatRadioButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.itemParentLayout = itemParentLayout;
    this.noButton = noButton;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.unsureButton = unsureButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static QuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot true has no parent to attach to, so the binding only attaches
    // when both a root is given and the flag is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding created for its root; a null component
    // falls back to no custom binding component.
    return ViewDataBinding.<QuestionYesNoNotSureBinding>inflateInternal(inflater, R.layout.question_yes_no_not_sure, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false, so the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionYesNoNotSureBinding>inflateInternal(inflater, R.layout.question_yes_no_not_sure, null, false, component);
  }

  @NonNull
  public static QuestionYesNoNotSureBinding bind(@NonNull View view) {
    // The view passed in must be the root of a question_yes_no_not_sure hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static QuestionYesNoNotSureBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionYesNoNotSureBinding)bind(component, view, R.layout.question_yes_no_not_sure);
  }

  /**
   * Passing null is allowed; the subclass then shows every button as unselected and clears the
   * question text.
   */
  public abstract void setMedicalQuestionModel(@Nullable MedicalQuestion medicalQuestionModel);

  @Nullable
  public MedicalQuestion getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }
}
