/*
 * Holds typed references to the views of the unified_vaccine_item layout: a card container, an age
 * information text, a checkbox, an info image button and a layout guideline. It also holds one
 * bound variable, a VaccineModel. The inflate and bind factories pass the layout id and a binding
 * component to ViewDataBinding, which creates the concrete subclass. That subclass implements
 * setVaccineModel and decides when the views refresh.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccineModel;

public abstract class UnifiedVaccineItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final AppCompatTextView vaccineAgeInformation;

  @NonNull
  public final AppCompatCheckBox vaccineCheckbox;

  @NonNull
  public final ImageButton vaccineInfoImg;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline vaccineVerticalLine;

  /**
   * Last model given to setVaccineModel; getVaccineModel returns null until one is set.
   */
  @Bindable
  protected VaccineModel mVaccineModel;

  /**
   * Each view reference is final and is assigned once from the subclass's positional arguments.
   */
  protected UnifiedVaccineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemContainer, AppCompatTextView vaccineAgeInformation,
      AppCompatCheckBox vaccineCheckbox, ImageButton vaccineInfoImg, Guideline vaccineVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.vaccineAgeInformation = vaccineAgeInformation;
    this.vaccineCheckbox = vaccineCheckbox;
    this.vaccineInfoImg = vaccineInfoImg;
    this.vaccineVerticalLine = vaccineVerticalLine;
  }

  public abstract void setVaccineModel(@Nullable VaccineModel vaccineModel);

  @Nullable
  public VaccineModel getVaccineModel() {
    return mVaccineModel;
  }

  @NonNull
  public static UnifiedVaccineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component instead of the default one while inflating under
   * a parent.
   */
  @NonNull
  @Deprecated
  public static UnifiedVaccineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedVaccineItemBinding>inflateInternal(inflater, R.layout.unified_vaccine_item, root, attachToRoot, component);
  }

  /**
   * Creates an unattached root with the default component; the caller must add it to a parent.
   */
  @NonNull
  public static UnifiedVaccineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedVaccineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedVaccineItemBinding>inflateInternal(inflater, R.layout.unified_vaccine_item, null, false, component);
  }

  public static UnifiedVaccineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view under this layout id with the given component and casts the result to
   * this type.
   */
  @Deprecated
  public static UnifiedVaccineItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnifiedVaccineItemBinding)bind(component, view, R.layout.unified_vaccine_item);
  }
}
