/*
 * Holds the two header text views of the medical questionnaire layout and a bindable view-model
 * slot. It offers static ways to get an instance, either by inflating that layout or by attaching
 * to a view already inflated from it. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the same layout resource, so the library picks the concrete
 * subclass that looks up the views. setViewModel is abstract so that subclass can store the model
 * and schedule a rebind, and getViewModel reads the field the subclass writes.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class MedicalQuestionnaireHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  protected MedicalQuestionnaireHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView subTitleTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * An implementation must store the argument in mViewModel so that getViewModel returns it; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicalQuestionnaireHeaderBinding>inflateInternal(inflater, R.layout.medical_questionnaire_header, root, attachToRoot, component);
  }

  @NonNull
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedicalQuestionnaireHeaderBinding>inflateInternal(inflater, R.layout.medical_questionnaire_header, null, false, component);
  }

  public static MedicalQuestionnaireHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalQuestionnaireHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose which concrete binding to build for this view.
    return (MedicalQuestionnaireHeaderBinding)bind(component, view, R.layout.medical_questionnaire_header);
  }
}
