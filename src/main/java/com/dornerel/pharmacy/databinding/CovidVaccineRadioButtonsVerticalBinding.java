/*
 * Abstract binding for the covid_vaccine_radio_buttons_vertical layout. It exposes the layout's
 * RadioGroup and holds the CovidVaccineQuestion variable, while a concrete subclass implements
 * setQuestion and the work of writing values to views. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class CovidVaccineRadioButtonsVerticalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @Bindable
  protected com.dornerel.pharmacy.model.CovidVaccineQuestion mQuestion;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The RadioGroup
   * argument comes from the subclass's mapped binding array.
   */
  protected CovidVaccineRadioButtonsVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  public abstract void setQuestion(@Nullable com.dornerel.pharmacy.model.CovidVaccineQuestion question);

  @Nullable
  public com.dornerel.pharmacy.model.CovidVaccineQuestion getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static CovidVaccineRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default component. LayoutInflater ignores
    // attachToRoot when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CovidVaccineRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CovidVaccineRadioButtonsVerticalBinding>inflateInternal(inflater, R.layout.covid_vaccine_radio_buttons_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static CovidVaccineRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CovidVaccineRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CovidVaccineRadioButtonsVerticalBinding>inflateInternal(inflater, R.layout.covid_vaccine_radio_buttons_vertical, null, false, component);
  }

  public static CovidVaccineRadioButtonsVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CovidVaccineRadioButtonsVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from covid_vaccine_radio_buttons_vertical.
    return (CovidVaccineRadioButtonsVerticalBinding)bind(component, view, R.layout.covid_vaccine_radio_buttons_vertical);
  }
}
