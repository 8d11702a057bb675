/*
 * Holds typed references to the views of the medical questionnaire header layout and a bindable
 * view model slot. It also offers static factories that either inflate
 * R.layout.unified_medical_questionnaire_header or attach to a view that is already inflated. The
 * concrete subclass hands the views in through the protected constructor and implements
 * setViewModel. Callers get this abstract type back from inflate or bind and then set the view
 * model on it.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class UnifiedMedicalQuestionnaireHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView medicalHeaderIcon;

  @NonNull
  public final View notice;

  @NonNull
  public final AppCompatTextView subDescription;

  @NonNull
  public final AppCompatTextView subHeaderTitle;

  /**
   * Backing field read by getViewModel; it is written by the subclass's setViewModel and stays
   * null until that runs.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * Receives the views the subclass has already located, and stores each reference as final, so a
   * binding points at the same views for its whole life. _localFieldCount tells the base class how
   * many observable objects it tracks for change events.
   */
  protected UnifiedMedicalQuestionnaireHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, AppCompatTextView header, ImageView infoIcon,
      ImageView medicalHeaderIcon, View notice, AppCompatTextView subDescription,
      AppCompatTextView subHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.header = header;
    this.infoIcon = infoIcon;
    this.medicalHeaderIcon = medicalHeaderIcon;
    this.notice = notice;
    this.subDescription = subDescription;
    this.subHeaderTitle = subHeaderTitle;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnifiedMedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. With attachToParent true the inflated root is added to
    // parent; otherwise parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedMedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UnifiedMedicalQuestionnaireHeaderBinding>inflateInternal(inflater, R.layout.unified_medical_questionnaire_header, parent, attachToParent, component);
  }

  @NonNull
  public static UnifiedMedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedMedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<UnifiedMedicalQuestionnaireHeaderBinding>inflateInternal(inflater, R.layout.unified_medical_questionnaire_header, null, false, component);
  }

  public static UnifiedMedicalQuestionnaireHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedMedicalQuestionnaireHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of unified_medical_questionnaire_header.
    return (UnifiedMedicalQuestionnaireHeaderBinding)bind(component, view, R.layout.unified_medical_questionnaire_header);
  }
}
