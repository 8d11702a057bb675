/*
 * Abstract binding for the multiselect-with-text-box question layout. It holds the layout's six
 * views and the two bindable variables, the question model and the questionnaire view model. A
 * concrete subclass implements the two setters, which mark state dirty and schedule the rebind.
 * The static inflate and bind methods create or attach an instance through ViewDataBinding and
 * DataBindingUtil. The overloads without a component use the default data-binding component.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class QuestionMultiselectWithTextBoxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat checkboxParentLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatTextView questionTextPrompt;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final FormEditText textInfoField;

  /**
   * The subclass setter writes this field and the getter below returns it, so both see the same
   * value.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionMultiSelectWithTextBox mMedicalQuestionModel;

  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views are assigned once and never replaced.
   */
  protected QuestionMultiselectWithTextBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat checkboxParentLayout, View dividerLine,
      ConstraintLayout itemParentLayout, AppCompatTextView questionTextPrompt,
      AppCompatTextView questionTextView, FormEditText textInfoField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxParentLayout = checkboxParentLayout;
    this.dividerLine = dividerLine;
    this.itemParentLayout = itemParentLayout;
    this.questionTextPrompt = questionTextPrompt;
    this.questionTextView = questionTextView;
    this.textInfoField = textInfoField;
  }

  /**
   * Left abstract so the subclass can set its dirty bits and request a rebind together with
   * storing the value.
   */
  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionMultiSelectWithTextBox medicalQuestionModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionMultiSelectWithTextBox getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default component, optionally attaching it to root.
   */
  @NonNull
  public static QuestionMultiselectWithTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.question_multiselect_with_text_box, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static QuestionMultiselectWithTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding that data binding creates for its root.
    return ViewDataBinding.<QuestionMultiselectWithTextBoxBinding>inflateInternal(inflater, R.layout.question_multiselect_with_text_box, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionMultiselectWithTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.question_multiselect_with_text_box, null, false, component)
   */
  @NonNull
  @Deprecated
  public static QuestionMultiselectWithTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<QuestionMultiselectWithTextBoxBinding>inflateInternal(inflater, R.layout.question_multiselect_with_text_box, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, instead of inflating a new
   * one.
   */
  public static QuestionMultiselectWithTextBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static QuestionMultiselectWithTextBoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base class resolve the binding for this particular layout.
    return (QuestionMultiselectWithTextBoxBinding)bind(component, view, R.layout.question_multiselect_with_text_box);
  }
}
