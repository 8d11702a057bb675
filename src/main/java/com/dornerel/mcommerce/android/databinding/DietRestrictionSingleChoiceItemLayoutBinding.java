/*
 * Abstract binding for a single-choice diet restriction list item. It holds the row's
 * ConstraintLayout and its UMARadioButton, and offers static inflate and bind factories that all
 * resolve to the diet_restriction_single_choice_item_layout resource. It declares no bindable
 * variables, so callers work with the two view fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMARadioButton;

public abstract class DietRestrictionSingleChoiceItemLayoutBinding extends ViewDataBinding {
 @NonNull
 public final ConstraintLayout cellParent;

 @NonNull
 public final UMARadioButton dieteryRestrictionRb;


  /**
   * Receives views already located by the concrete subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected DietRestrictionSingleChoiceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,ConstraintLayout cellParent, UMARadioButton dieteryRestrictionRb
  ) {
      super(_bindingComponent, _root, _localFieldCount);

    this.cellParent = cellParent;
    this.dieteryRestrictionRb = dieteryRestrictionRb;
  }
  /**
   * Uses the default DataBindingComponent; with attachToRoot false the row is not added to root,
   * though root can still supply its layout parameters.
   */
  @NonNull
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<DietRestrictionSingleChoiceItemLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.diet_restriction_single_choice_item_layout, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<DietRestrictionSingleChoiceItemLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.diet_restriction_single_choice_item_layout, null, false, component);
  }
  /**
   * Wraps a view already inflated from this layout; the cast in the two-argument form assumes the
   * view came from that resource.
   */
  public static DietRestrictionSingleChoiceItemLayoutBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DietRestrictionSingleChoiceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
      return (DietRestrictionSingleChoiceItemLayoutBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.diet_restriction_single_choice_item_layout);
  }
}
