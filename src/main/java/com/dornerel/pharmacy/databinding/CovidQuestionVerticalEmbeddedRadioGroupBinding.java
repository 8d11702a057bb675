/*
 * Declares the views of the covid_question_vertical_embedded_radio_group layout and the question
 * object bound to it, plus static ways to obtain an instance. The inflate overloads inflate that
 * layout id through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * view with the same id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The constructor stores every view once in a final field. Concrete subclasses implement
 * setQuestion.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;

/**
 * Abstract, so the views and mQuestion are only reached through a subclass instance produced by
 * inflate or bind.
 */
public abstract class CovidQuestionVerticalEmbeddedRadioGroupBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup auxRadio1;

  @NonNull
  public final RadioGroup auxRadio2;

  @NonNull
  public final RadioGroup auxRadio3;

  @NonNull
  public final RadioGroup auxRadio4;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View hookAuxFour;

  @NonNull
  public final View hookAuxOne;

  @NonNull
  public final View hookAuxThree;

  @NonNull
  public final View hookAuxTwo;

  @NonNull
  public final ImageView hookEndAuxFour;

  @NonNull
  public final ImageView hookEndAuxOne;

  @NonNull
  public final ImageView hookEndAuxThree;

  @NonNull
  public final ImageView hookEndAuxTwo;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  /**
   * Group for the main choices; radioBtn1 to radioBtn4 and the eight subOption buttons are
   * separate fields and the code here does not tie them to a group.
   */
  @NonNull
  public final RadioGroup overallRadioGroup;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final RadioButton radioBtn1;

  @NonNull
  public final RadioButton radioBtn2;

  @NonNull
  public final RadioButton radioBtn3;

  @NonNull
  public final RadioButton radioBtn4;

  @NonNull
  public final RadioButton subOptionEight;

  @NonNull
  public final RadioButton subOptionFive;

  @NonNull
  public final RadioButton subOptionFour;

  @NonNull
  public final RadioButton subOptionOne;

  @NonNull
  public final RadioButton subOptionSeven;

  @NonNull
  public final RadioButton subOptionSix;

  @NonNull
  public final RadioButton subOptionThree;

  @NonNull
  public final RadioButton subOptionTwo;

  @Bindable
  protected CovidVaccineQuestion mQuestion;

  /**
   * Views arrive in alphabetical order of field name, and a subclass must pass them in exactly
   * this order or a view lands in the wrong field.
   */
  protected CovidQuestionVerticalEmbeddedRadioGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup auxRadio1, RadioGroup auxRadio2, RadioGroup auxRadio3,
      RadioGroup auxRadio4, View dividerLine, View hookAuxFour, View hookAuxOne, View hookAuxThree,
      View hookAuxTwo, ImageView hookEndAuxFour, ImageView hookEndAuxOne,
      ImageView hookEndAuxThree, ImageView hookEndAuxTwo, ConstraintLayout itemContainer,
      ConstraintLayout itemParentLayout, RadioGroup overallRadioGroup, TextView questionTextView,
      RadioButton radioBtn1, RadioButton radioBtn2, RadioButton radioBtn3, RadioButton radioBtn4,
      RadioButton subOptionEight, RadioButton subOptionFive, RadioButton subOptionFour,
      RadioButton subOptionOne, RadioButton subOptionSeven, RadioButton subOptionSix,
      RadioButton subOptionThree, RadioButton subOptionTwo) {
    // The local field count tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.auxRadio1 = auxRadio1;
    this.auxRadio2 = auxRadio2;
    this.auxRadio3 = auxRadio3;
    this.auxRadio4 = auxRadio4;
    this.dividerLine = dividerLine;
    this.hookAuxFour = hookAuxFour;
    this.hookAuxOne = hookAuxOne;
    this.hookAuxThree = hookAuxThree;
    this.hookAuxTwo = hookAuxTwo;
    this.hookEndAuxFour = hookEndAuxFour;
    this.hookEndAuxOne = hookEndAuxOne;
    this.hookEndAuxThree = hookEndAuxThree;
    this.hookEndAuxTwo = hookEndAuxTwo;
    this.itemContainer = itemContainer;
    this.itemParentLayout = itemParentLayout;
    this.overallRadioGroup = overallRadioGroup;
    this.questionTextView = questionTextView;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.radioBtn4 = radioBtn4;
    this.subOptionEight = subOptionEight;
    this.subOptionFive = subOptionFive;
    this.subOptionFour = subOptionFour;
    this.subOptionOne = subOptionOne;
    this.subOptionSeven = subOptionSeven;
    this.subOptionSix = subOptionSix;
    this.subOptionThree = subOptionThree;
    this.subOptionTwo = subOptionTwo;
  }

  /**
   * Subclasses decide how a new question is stored and shown; null is allowed by the annotation.
   */
  public abstract void setQuestion(@Nullable CovidVaccineQuestion question);

  @Nullable
  public CovidVaccineQuestion getQuestion() {
    // Returns whatever a subclass last stored, or null before any question is set.
    return mQuestion;
  }

  public static CovidQuestionVerticalEmbeddedRadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CovidQuestionVerticalEmbeddedRadioGroupBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<CovidQuestionVerticalEmbeddedRadioGroupBinding>inflateInternal(inflater, R.layout.covid_question_vertical_embedded_radio_group, root, attachToRoot, component);
  }

  public static CovidQuestionVerticalEmbeddedRadioGroupBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CovidQuestionVerticalEmbeddedRadioGroupBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and false means the layout gets no parent layout params at inflation.
    return ViewDataBinding.<CovidQuestionVerticalEmbeddedRadioGroupBinding>inflateInternal(inflater, R.layout.covid_question_vertical_embedded_radio_group, null, false, component);
  }

  public static CovidQuestionVerticalEmbeddedRadioGroupBinding bind(View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CovidQuestionVerticalEmbeddedRadioGroupBinding bind(View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so it is cast here to this type for the same layout
    // id.
    return (CovidQuestionVerticalEmbeddedRadioGroupBinding)bind(component, view, R.layout.covid_question_vertical_embedded_radio_group);
  }
}
