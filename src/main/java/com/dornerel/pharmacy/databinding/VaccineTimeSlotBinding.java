/*
 * Holds the single button of the vaccine_time_slot layout and two bindable variables, a position
 * and a time slot model, and offers the same static inflate and bind entry points as the other
 * bindings in this package. The overloads without a component use DataBindingUtil's default
 * component and reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * VaccineTimeSlotBindingImpl implements the setters and updates the button's text and colour.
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

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccinationTimeModel;

public abstract class VaccineTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton itemParentLayout;

  /**
   * Defaults to 0; the Impl's setPosition only stores it and requests no rebind, since no binding
   * reads it.
   */
  @Bindable
  protected int mPosition;

  /**
   * The button follows the model only when this variable is set again: the Impl does not observe
   * the model, so changing the model's fields afterwards leaves the button as it was.
   */
  @Bindable
  protected VaccinationTimeModel mVaccineTimeSlotModel;

  /**
   * The Impl passes 0 local fields because nothing in this layout is observed.
   */
  protected VaccineTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton itemParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParentLayout = itemParentLayout;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setVaccineTimeSlotModel(
      @Nullable VaccinationTimeModel vaccineTimeSlotModel);

  @Nullable
  public VaccinationTimeModel getVaccineTimeSlotModel() {
    return mVaccineTimeSlotModel;
  }

  /**
   * With attachToRoot true the button's root layout is added to root at once; with false, root
   * only supplies layout params.
   */
  @NonNull
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vaccine_time_slot, root, attachToRoot, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaccineTimeSlotBinding>inflateInternal(inflater, R.layout.vaccine_time_slot, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vaccine_time_slot, null, false, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccineTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VaccineTimeSlotBinding>inflateInternal(inflater, R.layout.vaccine_time_slot, null, false, component);
  }

  /**
   * Binds a view that is already inflated from vaccine_time_slot.
   */
  @NonNull
  public static VaccineTimeSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component) 
   *  instead.
   */
  @NonNull
  @Deprecated
  public static VaccineTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    return (VaccineTimeSlotBinding)bind(component, view, R.layout.vaccine_time_slot);
  }
}
