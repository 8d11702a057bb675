/*
 * Base binding type for the checkbox question layout. It exposes typed references to six views,
 * holds the bound question, and offers static factories that inflate or bind
 * R.layout.covid_vaccine_question_checkbox. Subclasses receive the view references from their own
 * mapped array and decide what setQuestion does.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;

public abstract class CovidVaccineQuestionCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox auxMainCh;

  @NonNull
  public final RecyclerView auxMainRv;

  @NonNull
  public final CheckBox auxSubCh;

  @NonNull
  public final ImageView auxline;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Group subGroup;

  /**
   * Holds whatever question setQuestion last stored, or null before any call; getQuestion returns
   * it unchanged.
   */
  @Bindable
  protected CovidVaccineQuestion mQuestion;

  /**
   * _localFieldCount is the number of observable fields the subclass will track, and the view
   * arguments are assigned in the order given.
   */
  protected CovidVaccineQuestionCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox auxMainCh, RecyclerView auxMainRv, CheckBox auxSubCh,
      ImageView auxline, View dividerLine, Group subGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auxMainCh = auxMainCh;
    this.auxMainRv = auxMainRv;
    this.auxSubCh = auxSubCh;
    this.auxline = auxline;
    this.dividerLine = dividerLine;
    this.subGroup = subGroup;
  }

  public abstract void setQuestion(@Nullable CovidVaccineQuestion Question);

  @Nullable
  public CovidVaccineQuestion getQuestion() {
    return mQuestion;
  }

  /**
   * Uses the default binding component. A non-null root supplies layout parameters, and
   * attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static CovidVaccineQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static CovidVaccineQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CovidVaccineQuestionCheckboxBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_checkbox, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static CovidVaccineQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CovidVaccineQuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CovidVaccineQuestionCheckboxBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_checkbox, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static CovidVaccineQuestionCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CovidVaccineQuestionCheckboxBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having come from covid_vaccine_question_checkbox.
    return (CovidVaccineQuestionCheckboxBinding)bind(bindingComponent, view, R.layout.covid_vaccine_question_checkbox);
  }
}
