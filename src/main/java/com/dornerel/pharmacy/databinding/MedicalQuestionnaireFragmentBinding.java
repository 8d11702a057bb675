/*
 * Declares the abstract data-binding type for the medical questionnaire screen. It exposes the
 * continue button and the questionnaire RecyclerView, plus two bindable variables: an
 * accessibility listener and the view model. The static inflate and bind factories resolve
 * R.layout.medical_questionnaire_fragment through ViewDataBinding, which returns the concrete
 * subclass for that layout. The factories without a component argument fall back to
 * DataBindingUtil's default component. Both setters are abstract, so the subclass decides how each
 * variable is observed and what it marks for rebinding.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.adapter.ItemSelected;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class MedicalQuestionnaireFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final RecyclerView questionnaireRecyclerView;

  /**
   * Passed along with the question list when the RecyclerView is bound, so changing it rebinds
   * only the list.
   */
  @Bindable
  protected ItemSelected mAccessibilityListener;

  /**
   * Supplies the continue-button state, the question list and the click target.
   */
  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observed objects; the subclass passes 3, covering the view
   * model and two of its LiveData fields.
   */
  protected MedicalQuestionnaireFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton continueButton, RecyclerView questionnaireRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.questionnaireRecyclerView = questionnaireRecyclerView;
  }

  public abstract void setAccessibilityListener(@Nullable ItemSelected accessibilityListener);

  @Nullable
  public ItemSelected getAccessibilityListener() {
    return mAccessibilityListener;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated root to root only when attachToRoot is true, then maps its
    // views into the binding.
    return ViewDataBinding.<MedicalQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.medical_questionnaire_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached.
    return ViewDataBinding.<MedicalQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.medical_questionnaire_fragment, null, false, component);
  }

  public static MedicalQuestionnaireFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalQuestionnaireFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of medical_questionnaire_fragment.
    return (MedicalQuestionnaireFragmentBinding)bind(component, view, R.layout.medical_questionnaire_fragment);
  }
}
