/*
 * Declares the view fields and bound variables of the yes/no question row, together with static
 * ways to obtain a binding. A binding comes either from inflating R.layout.question_yes_no or from
 * binding a view already inflated from that layout. Subclasses supply the setters, which write the
 * protected fields that the getters return.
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
 * The views are public final fields, filled once by the constructor from the subclass's mapped
 * bindings array.
 */
public abstract class QuestionYesNoBinding extends ViewDataBinding {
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
  public final AppCompatRadioButton yesButton;

  /**
   * Read by the getter and written only through setMedicalQuestionModel in a subclass.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionYesNo mMedicalQuestionModel;

  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for
   * updateRegistration.
   */
  protected QuestionYesNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
      AppCompatTextView questionTextView, RadioGroup radioGroup, AppCompatRadioButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.itemParentLayout = itemParentLayout;
    this.noButton = noButton;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.yesButton = yesButton;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, the parent supplies only
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static QuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.question_yes_no, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static QuestionYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.question_yes_no, null, false, component);
  }

  /**
   * Expects a view inflated from question_yes_no, because that layout id is passed on to select
   * the binding.
   */
  public static QuestionYesNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionYesNoBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionYesNoBinding)bind(component, view, R.layout.question_yes_no);
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setMedicalQuestionModel(@Nullable MedicalQuestion.MedicalQuestionYesNo medicalQuestionModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionYesNo getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }
}
