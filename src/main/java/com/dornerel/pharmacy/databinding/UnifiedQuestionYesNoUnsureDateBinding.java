/*
 * Declares the view fields and bindable variables for the yes/no/unsure date question layout, plus
 * the static entry points that inflate unified_question_yes_no_unsure_date or attach to an already
 * inflated view. A concrete subclass supplies the setters and the binding work. Callers obtain an
 * instance through inflate or bind, then set medicalQuestionModel and viewModel before the pending
 * bindings run.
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
import com.dornerel.pharmacy.util.ui.UnifiedEditText;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class UnifiedQuestionYesNoUnsureDateBinding extends ViewDataBinding {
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
  public final UnifiedEditText tvDate;

  @NonNull
  public final AppCompatRadioButton unsureButton;

  @NonNull
  public final AppCompatRadioButton yesButton;

  /**
   * Read by getMedicalQuestionModel; the subclass writes it in its setter and reads it in its
   * binding pass and inverse listeners.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionYesNoUnsureDate mMedicalQuestionModel;

  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots the base class allocates; each view argument is
   * stored unchanged, so the subclass must pass views of these types.
   */
  protected UnifiedQuestionYesNoUnsureDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
      AppCompatTextView questionTextView, RadioGroup radioGroup, UnifiedEditText tvDate,
      AppCompatRadioButton unsureButton, AppCompatRadioButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.itemParentLayout = itemParentLayout;
    this.noButton = noButton;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.tvDate = tvDate;
    this.unsureButton = unsureButton;
    this.yesButton = yesButton;
  }

  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel);

  public MedicalQuestion.MedicalQuestionYesNoUnsureDate getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root still supplies layout
   * params for the inflated view.
   */
  @NonNull
  public static UnifiedQuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedQuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedQuestionYesNoUnsureDateBinding>inflateInternal(inflater, R.layout.unified_question_yes_no_unsure_date, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: a null root and attachToRoot false.
   */
  @NonNull
  public static UnifiedQuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedQuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedQuestionYesNoUnsureDateBinding>inflateInternal(inflater, R.layout.unified_question_yes_no_unsure_date, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the looked-up binding is cast to this type.
   */
  public static UnifiedQuestionYesNoUnsureDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedQuestionYesNoUnsureDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UnifiedQuestionYesNoUnsureDateBinding)bind(component, view, R.layout.unified_question_yes_no_unsure_date);
  }
}
