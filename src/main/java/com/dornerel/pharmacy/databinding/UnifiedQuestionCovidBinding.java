/*
 * Binds a questionnaire question layout. It holds fifteen view references, among them two radio
 * groups, six radio buttons, a date field, two text views and some decorative views. It also holds
 * two bindable variables: the question model and the questionnaire view model. Both setters are
 * abstract, so a concrete subclass stores the values and decides which views refresh. The inflate
 * and bind factories follow one pattern: the overloads that take a component call ViewDataBinding
 * helpers with this layout's id, and the shorter ones pass DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class UnifiedQuestionCovidBinding extends ViewDataBinding {
  @NonNull
  public final UnifiedEditText dateOfDoseEditText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View hook;

  @NonNull
  public final ImageView hookEnd;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatRadioButton jAndJButton;

  @NonNull
  public final AppCompatRadioButton modernaButton;

  @NonNull
  public final AppCompatRadioButton noButton;

  @NonNull
  public final AppCompatRadioButton novavaxButton;

  @NonNull
  public final AppCompatRadioButton pfizerButton;

  @NonNull
  public final AppCompatTextView questionCovidTextView;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroupCovid;

  @NonNull
  public final AppCompatRadioButton yesButton;

  @NonNull
  public final RadioGroup yesNoRadioGroup;

  /**
   * Per-item data that the concrete setter stores; null until setMedicalQuestionModel is called.
   */
  @Bindable
  protected MedicalQuestion.MedicalQuestionCovid mMedicalQuestionModel;

  /**
   * Questionnaire-wide model that the concrete setter stores; null until setViewModel is called.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * The base class receives _localFieldCount, the number of observable slots the subclass tracks;
   * the views arrive already located, in the order given here.
   */
  protected UnifiedQuestionCovidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnifiedEditText dateOfDoseEditText, View dividerLine, View hook, ImageView hookEnd,
      ConstraintLayout itemParentLayout, AppCompatRadioButton jAndJButton,
      AppCompatRadioButton modernaButton, AppCompatRadioButton noButton,
      AppCompatRadioButton novavaxButton, AppCompatRadioButton pfizerButton,
      AppCompatTextView questionCovidTextView, AppCompatTextView questionTextView,
      RadioGroup radioGroupCovid, AppCompatRadioButton yesButton, RadioGroup yesNoRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateOfDoseEditText = dateOfDoseEditText;
    this.dividerLine = dividerLine;
    this.hook = hook;
    this.hookEnd = hookEnd;
    this.itemParentLayout = itemParentLayout;
    this.jAndJButton = jAndJButton;
    this.modernaButton = modernaButton;
    this.noButton = noButton;
    this.novavaxButton = novavaxButton;
    this.pfizerButton = pfizerButton;
    this.questionCovidTextView = questionCovidTextView;
    this.questionTextView = questionTextView;
    this.radioGroupCovid = radioGroupCovid;
    this.yesButton = yesButton;
    this.yesNoRadioGroup = yesNoRadioGroup;
  }

  /**
   * Implementations must store the value in mMedicalQuestionModel so that the getter and later
   * binding passes see it.
   */
  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionCovid medicalQuestionModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionCovid getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  /**
   * Implementations must store the value in mViewModel; getViewModel only reads that field.
   */
  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnifiedQuestionCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedQuestionCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates this layout into root, adding it there only when attachToRoot is true, and returns
    // the binding over the new views.
    return (UnifiedQuestionCovidBinding)ViewDataBinding.<UnifiedQuestionCovidBinding>inflateInternal(inflater, R.layout.unified_question_covid, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UnifiedQuestionCovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedQuestionCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and no attach leaves the new view detached, so the caller must add it to
    // a parent.
    return (UnifiedQuestionCovidBinding)ViewDataBinding.<UnifiedQuestionCovidBinding>inflateInternal(inflater, R.layout.unified_question_covid, null, false, bindingComponent);
  }

  public static UnifiedQuestionCovidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedQuestionCovidBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated and must be the root of this layout, instead of
    // inflating a new one.
    return (UnifiedQuestionCovidBinding)bind(bindingComponent, view, R.layout.unified_question_covid);
  }
}
