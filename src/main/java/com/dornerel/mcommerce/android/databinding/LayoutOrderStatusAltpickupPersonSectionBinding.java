/*
 * Declares the typed handle for the layout_order_status_altpickup_person_section layout, exposing
 * its named child views as public final fields and holding one bindable AltPickupPersonUiState.
 * Instances come from inflate, which builds the views from that layout resource, or from bind,
 * which wraps a view already inflated from it. setAltPickupPersonUiState is abstract, so a
 * subclass decides how the state reaches the views. The getter returns the stored state.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutOrderStatusAltpickupPersonSectionBinding extends ViewDataBinding {
  @NonNull
  public final Barrier brOrderStatusAltPickupPerson;

  @NonNull
  public final View dividerAltPickupPerson;

  @NonNull
  public final AppCompatImageView ivAltPickupIcon;

  @NonNull
  public final ConstraintLayout layoutOrderStatusAltPickupPersonSection;

  @NonNull
  public final AppCompatTextView tvOrderStatusAddOrEditAltPickupPerson;

  @NonNull
  public final AppCompatTextView tvOrderStatusAltPickupPersonEmail;

  @NonNull
  public final AppCompatTextView tvOrderStatusAltPickupPersonNameOrDesc;

  @NonNull
  public final AppCompatTextView tvOrderStatusAltPickupPersonTitle;

  /**
   * Null until setAltPickupPersonUiState runs; getAltPickupPersonUiState reads it back.
   */
  @Bindable
  protected AltPickupPersonUiState mAltPickupPersonUiState;

  /**
   * Stores views already located in the inflated hierarchy; _localFieldCount is passed on so the
   * base class can size its observable slots.
   */
  protected LayoutOrderStatusAltpickupPersonSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier brOrderStatusAltPickupPerson, View dividerAltPickupPerson,
      AppCompatImageView ivAltPickupIcon, ConstraintLayout layoutOrderStatusAltPickupPersonSection,
      AppCompatTextView tvOrderStatusAddOrEditAltPickupPerson,
      AppCompatTextView tvOrderStatusAltPickupPersonEmail,
      AppCompatTextView tvOrderStatusAltPickupPersonNameOrDesc,
      AppCompatTextView tvOrderStatusAltPickupPersonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brOrderStatusAltPickupPerson = brOrderStatusAltPickupPerson;
    this.dividerAltPickupPerson = dividerAltPickupPerson;
    this.ivAltPickupIcon = ivAltPickupIcon;
    this.layoutOrderStatusAltPickupPersonSection = layoutOrderStatusAltPickupPersonSection;
    this.tvOrderStatusAddOrEditAltPickupPerson = tvOrderStatusAddOrEditAltPickupPerson;
    this.tvOrderStatusAltPickupPersonEmail = tvOrderStatusAltPickupPersonEmail;
    this.tvOrderStatusAltPickupPersonNameOrDesc = tvOrderStatusAltPickupPersonNameOrDesc;
    this.tvOrderStatusAltPickupPersonTitle = tvOrderStatusAltPickupPersonTitle;
  }

  /**
   * Forwards with the default binding component; with attachToRoot false, root only supplies
   * layout parameters and the caller adds the returned root itself.
   */
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal creates the views and the binding subclass registered for this layout id, so
    // the result is not this abstract class itself.
    return ViewDataBinding.<LayoutOrderStatusAltpickupPersonSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_altpickup_person_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent layout parameters
   * until the caller adds getRoot() to a container.
   */
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here matches the no-parent overload above it.
    return ViewDataBinding.<LayoutOrderStatusAltpickupPersonSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_altpickup_person_section, null, false, component);
  }

  public static LayoutOrderStatusAltpickupPersonSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusAltpickupPersonSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having come from this section layout, because the base bind picks
    // the binding class by that layout id.
    return (LayoutOrderStatusAltpickupPersonSectionBinding)bind(component, view, R.layout.layout_order_status_altpickup_person_section);
  }

  /**
   * Declared abstract, so the subclass decides which views refresh when the state changes and when
   * that happens.
   */
  public abstract void setAltPickupPersonUiState(@Nullable AltPickupPersonUiState altPickupPersonUiState);

  /**
   * Returns the stored state without running pending bindings, so the views may not show it yet.
   */
  @Nullable
  public AltPickupPersonUiState getAltPickupPersonUiState() {
    return mAltPickupPersonUiState;
  }
}
