/*
 * Binding for the question_multiselect_with_date layout. It holds eleven final view references,
 * among them a checkbox parent layout, three radio buttons in a radio group and a FormEditText. It
 * also holds two bindable variables, a MedicalQuestionMultiSelectWithYesNoNotSureTextBox question
 * model and the questionnaire view model, whose setters a subclass implements. The inflate
 * overloads without a component supply DataBindingUtil's default component and then pass
 * R.layout.question_multiselect_with_date to ViewDataBinding. bind wraps a view of that layout,
 * and the getters return the last value set, or null before any set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class QuestionMultiselectWithDateBinding extends ViewDataBinding {
  /**
   * A LinearLayoutCompat container whose reference stays fixed for the life of this binding.
   */
  @NonNull
  public final LinearLayoutCompat checkboxParentLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatRadioButton noButton;

  @NonNull
  public final AppCompatTextView questionDetailTextView;

  @NonNull
  public final AppCompatTextView questionDetailTextView2;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * A FormEditText from the coreui custom views, held like the other views as a final reference
   * set once in the constructor.
   */
  @NonNull
  public final FormEditText tvDate;

  @NonNull
  public final AppCompatRadioButton unsureButton;

  @NonNull
  public final AppCompatRadioButton yesButton;

  /**
   * Written only through the subclass's setMedicalQuestionModel; getMedicalQuestionModel returns
   * it unchanged.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox mMedicalQuestionModel;

  /**
   * Shares its type with the view model variable of QuestionDontKnowBinding, so a single
   * MedicalQuestionnaireViewModel can be set on both kinds of row.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  protected QuestionMultiselectWithDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat checkboxParentLayout, View dividerLine,
      ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
      AppCompatTextView questionDetailTextView, AppCompatTextView questionDetailTextView2,
      AppCompatTextView questionTextView, RadioGroup radioGroup, FormEditText tvDate,
      AppCompatRadioButton unsureButton, AppCompatRadioButton yesButton) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the eleven view
    // references are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxParentLayout = checkboxParentLayout;
    this.dividerLine = dividerLine;
    this.itemParentLayout = itemParentLayout;
    this.noButton = noButton;
    this.questionDetailTextView = questionDetailTextView;
    this.questionDetailTextView2 = questionDetailTextView2;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.tvDate = tvDate;
    this.unsureButton = unsureButton;
    this.yesButton = yesButton;
  }

  /**
   * Implementations must store the value and schedule a rebind; null is allowed.
   */
  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel);

  /**
   * Implementations store the view model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox getMedicalQuestionModel(
      ) {
    return mMedicalQuestionModel;
  }

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuestionMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; the result is the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<QuestionMultiselectWithDateBinding>inflateInternal(inflater, R.layout.question_multiselect_with_date, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionMultiselectWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no layout params from a parent.
    return ViewDataBinding.<QuestionMultiselectWithDateBinding>inflateInternal(inflater, R.layout.question_multiselect_with_date, null, false, component);
  }

  public static QuestionMultiselectWithDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionMultiselectWithDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from question_multiselect_with_date, since the
    // binding found for it is then of this type.
    return (QuestionMultiselectWithDateBinding)bind(component, view, R.layout.question_multiselect_with_date);
  }
}
