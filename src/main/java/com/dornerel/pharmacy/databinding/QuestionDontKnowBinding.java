/*
 * Binding for the question_dont_know layout. It holds final references to eight views of that
 * layout and two bindable variables: a MedicalQuestionDontKnow question model and the
 * questionnaire view model. The variables' setters are abstract, so a subclass must store each
 * value and push it into the views. The static inflate and bind methods are the way in. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and those hand R.layout.question_dont_know to ViewDataBinding. The getters return the
 * last value set, or null before any set.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class QuestionDontKnowBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatEditText dontKnowText;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatTextView orTextView;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton unsureButton;

  /**
   * Written only through the subclass's setMedicalQuestionModel and read back by
   * getMedicalQuestionModel; null until the first set.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionDontKnow mMedicalQuestionModel;

  /**
   * Same rule as the question model; the subclass's setter also registers it so the binding
   * watches its change notifications.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  protected QuestionDontKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier5, View dividerLine, AppCompatEditText dontKnowText,
      ConstraintLayout itemParentLayout, AppCompatTextView orTextView,
      AppCompatTextView questionTextView, RadioGroup radioGroup,
      AppCompatRadioButton unsureButton) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the view references below
    // are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier5 = barrier5;
    this.dividerLine = dividerLine;
    this.dontKnowText = dontKnowText;
    this.itemParentLayout = itemParentLayout;
    this.orTextView = orTextView;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.unsureButton = unsureButton;
  }

  /**
   * Implementations must store the value and schedule a rebind; null is allowed and shows empty
   * texts with the unsure button unchecked.
   */
  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel);

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionDontKnow getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one; the result is the same as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // false, root only supplies layout params.
    return ViewDataBinding.<QuestionDontKnowBinding>inflateInternal(inflater, R.layout.question_dont_know, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<QuestionDontKnowBinding>inflateInternal(inflater, R.layout.question_dont_know, null, false, component);
  }

  public static QuestionDontKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionDontKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root comes from question_dont_know, since the binding
    // found for it is then of this type.
    return (QuestionDontKnowBinding)bind(component, view, R.layout.question_dont_know);
  }
}
