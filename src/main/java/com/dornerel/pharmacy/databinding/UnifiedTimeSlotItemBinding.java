/*
 * Holds the single button of the unified_time_slot_item layout, plus two bound variables: a list
 * position and a VaccinationTimeModel. Instances come from the inflate or bind factories, which
 * hand the layout id and a binding component to ViewDataBinding to build the concrete subclass.
 * The subclass's setters decide when the button is refreshed.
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

public abstract class UnifiedTimeSlotItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton itemParentLayout;

  /**
   * Row position, 0 until setPosition is called; the shown subclass stores it without scheduling a
   * rebind.
   */
  @Bindable
  protected int mPosition;

  /**
   * Slot model whose time text and selection state the subclass renders on the button.
   */
  @Bindable
  protected VaccinationTimeModel mVaccineTimeSlotModel;

  /**
   * The button reference is final and is set once from the subclass's argument.
   */
  protected UnifiedTimeSlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton itemParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParentLayout = itemParentLayout;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setVaccineTimeSlotModel(@Nullable VaccinationTimeModel vaccineTimeSlotModel);

  @Nullable
  public VaccinationTimeModel getVaccineTimeSlotModel() {
    return mVaccineTimeSlotModel;
  }

  @NonNull
  public static UnifiedTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedTimeSlotItemBinding>inflateInternal(inflater, R.layout.unified_time_slot_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component; the caller adds
   * the root to a parent.
   */
  @NonNull
  public static UnifiedTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedTimeSlotItemBinding>inflateInternal(inflater, R.layout.unified_time_slot_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static UnifiedTimeSlotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedTimeSlotItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnifiedTimeSlotItemBinding)bind(component, view, R.layout.unified_time_slot_item);
  }
}
