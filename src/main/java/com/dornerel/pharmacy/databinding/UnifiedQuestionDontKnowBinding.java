/*
 * Base class of the layout binding for the "don't know" question. It holds final references to the
 * layout's views and the @Bindable MedicalQuestionDontKnow model field, which the concrete
 * subclass fills through setMedicalQuestionModel. The static inflate and bind helpers all resolve
 * to R.layout.unified_question_dont_know. The overloads without a component pass DataBindingUtil's
 * default component.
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

public abstract class UnifiedQuestionDontKnowBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final UnifiedEditText dontKnowText;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton unsureButton;

  @Bindable
  protected MedicalQuestion.MedicalQuestionDontKnow mMedicalQuestionModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed-object slots
   * the subclass may register. The view arguments are stored unchanged.
   */
  protected UnifiedQuestionDontKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, UnifiedEditText dontKnowText, ConstraintLayout itemParentLayout,
      AppCompatTextView questionTextView, RadioGroup radioGroup, AppCompatRadioButton unsureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.dontKnowText = dontKnowText;
    this.itemParentLayout = itemParentLayout;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.unsureButton = unsureButton;
  }

  /**
   * Left abstract so the subclass can store the model and schedule a rebind.
   * getMedicalQuestionModel returns whatever that setter last stored, or null before it is called.
   */
  public abstract void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel);

  @Nullable
  public MedicalQuestion.MedicalQuestionDontKnow getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  @NonNull
  public static UnifiedQuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedQuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, optionally attaching it, and returns the
    // binding created for that layout.
    return ViewDataBinding.<UnifiedQuestionDontKnowBinding>inflateInternal(inflater, R.layout.unified_question_dont_know, root, attachToRoot, component);
  }

  @NonNull
  public static UnifiedQuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedQuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<UnifiedQuestionDontKnowBinding>inflateInternal(inflater, R.layout.unified_question_dont_know, null, false, component);
  }

  @NonNull
  public static UnifiedQuestionDontKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedQuestionDontKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The result is cast to this type.
    return (UnifiedQuestionDontKnowBinding)bind(component, view, R.layout.unified_question_dont_know);
  }
}
