/*
 * Abstract data-binding base for a vertical hepatitis B question item. It holds a parent layout,
 * question and description TextViews, a RadioGroup and a bindable HepBVaccineQuestion whose texts
 * the generated subclass writes into the two TextViews. The inflate and bind overloads without a
 * component argument pass the library's default binding component to the deprecated ones, which
 * give hepb_radio_buttons_vertical's resource ID to ViewDataBinding.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.HepBVaccineQuestion;

public abstract class HepbRadioButtonsVerticalBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Written through the subclass's setQuestion and returned by getQuestion as it is; it stays null
   * until a question is set.
   */
  @Bindable
  protected HepBVaccineQuestion mQuestion;

  /**
   * The subclass passes views from its mapped array in exactly this parameter order, so the order
   * must stay aligned with those array indices.
   */
  protected HepbRadioButtonsVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, ConstraintLayout itemParentLayout,
      TextView questionTextView, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.itemParentLayout = itemParentLayout;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
  }

  /**
   * The implementation stores the question, marks it dirty and requests a rebind, so the text
   * changes on the next binding pass.
   */
  public abstract void setQuestion(@Nullable HepBVaccineQuestion question);

  @Nullable
  public HepBVaccineQuestion getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static HepbRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HepbRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HepbRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns its
    // binding, typed as this class.
    return androidx.databinding.ViewDataBinding.<HepbRadioButtonsVerticalBinding>inflateInternal(inflater, R.layout.hepb_radio_buttons_vertical, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HepbRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<HepbRadioButtonsVerticalBinding>inflateInternal(inflater, R.layout.hepb_radio_buttons_vertical, null, false, component);
  }

  @NonNull
  public static HepbRadioButtonsVerticalBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HepbRadioButtonsVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from hepb_radio_buttons_vertical; the result of ViewDataBinding's bind
    // for that layout ID is cast to this type.
    return (HepbRadioButtonsVerticalBinding)bind(component, view, R.layout.hepb_radio_buttons_vertical);
  }
}
