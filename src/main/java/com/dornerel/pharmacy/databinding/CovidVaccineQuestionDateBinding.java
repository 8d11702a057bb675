/*
 * Base binding type for the date question layout. It exposes a single DateUnifiedEditText and the
 * bound question, plus static factories that inflate or bind R.layout.covid_vaccine_question_date.
 * setQuestion is left to the subclass, and getQuestion returns the stored value, which is null
 * until a subclass sets it.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;
import com.dornerel.pharmacy.util.ui.DateUnifiedEditText;

public abstract class CovidVaccineQuestionDateBinding extends ViewDataBinding {
  @NonNull
  public final DateUnifiedEditText textInfoField;

  @Bindable
  protected CovidVaccineQuestion mQuestion;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected CovidVaccineQuestionDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateUnifiedEditText textInfoField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInfoField = textInfoField;
  }

  public abstract void setQuestion(@Nullable CovidVaccineQuestion Question);

  @Nullable
  public CovidVaccineQuestion getQuestion() {
    return mQuestion;
  }

  /**
   * Uses the default binding component. With a non-null root and attachToRoot true, the inflated
   * view is added to root.
   */
  @NonNull
  public static CovidVaccineQuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static CovidVaccineQuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CovidVaccineQuestionDateBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_date, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the view starts unattached.
   */
  @NonNull
  public static CovidVaccineQuestionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CovidVaccineQuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CovidVaccineQuestionDateBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_date, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  @NonNull
  public static CovidVaccineQuestionDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CovidVaccineQuestionDateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having come from covid_vaccine_question_date.
    return (CovidVaccineQuestionDateBinding)bind(bindingComponent, view, R.layout.covid_vaccine_question_date);
  }
}
