/*
 * Gives typed access to the views of the question_yes_no_text_box layout, which adds a prompt text
 * view and a FormEditText to a yes/no radio pair with no unsure choice. It holds two bindable
 * variables, a MedicalQuestion.MedicalQuestionYesNoTextbox and a MedicalQuestionnaireViewModel.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads end in ViewDataBinding.bind, using DataBindingUtil's default component when none
 * is given. The setters are abstract and the getters only return the stored fields.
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
 * Callers work through this abstract type; the concrete subclass supplies the setters and the view
 * updates.
 */
public abstract class QuestionYesNoTextBoxBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatRadioButton noButton;

  @NonNull
  public final AppCompatTextView questionTextPrompt;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Free-text input beside the yes/no choice, exposed so callers can read or validate what was
   * typed.
   */
  @NonNull
  public final FormEditText textInfoField;

  @NonNull
  public final AppCompatRadioButton yesButton;

  /**
   * Typed as the nested textbox variant, so an instance of plain MedicalQuestion cannot be passed
   * to this layout's setter.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionYesNoTextbox mMedicalQuestionModel;

  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * The eight views arrive already located in the inflated hierarchy; their order here must match
   * the subclass's super call.
   */
  protected QuestionYesNoTextBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
      AppCompatTextView questionTextPrompt, AppCompatTextView questionTextView,
      RadioGroup radioGroup, FormEditText textInfoField, AppCompatRadioButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.itemParentLayout = itemParentLayout;
    this.noButton = noButton;
    this.questionTextPrompt = questionTextPrompt;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.textInfoField = textInfoField;
    this.yesButton = yesButton;
  }

  @NonNull
  public static QuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed text-box layout; a null component falls back to no custom binding
    // component.
    return ViewDataBinding.<QuestionYesNoTextBoxBinding>inflateInternal(inflater, R.layout.question_yes_no_text_box, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<QuestionYesNoTextBoxBinding>inflateInternal(inflater, R.layout.question_yes_no_text_box, null, false, component);
  }

  @NonNull
  public static QuestionYesNoTextBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static QuestionYesNoTextBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a question_yes_no_text_box hierarchy; the result is cast to
    // this type.
    return (QuestionYesNoTextBoxBinding)bind(component, view, R.layout.question_yes_no_text_box);
  }

  /**
   * Null is accepted; what the views then show is left to the subclass.
   */
  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionYesNoTextbox medicalQuestionModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionYesNoTextbox getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    // Returns the stored view model, or null before setViewModel is called.
    return mViewModel;
  }
}
