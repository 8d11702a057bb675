/*
 * Exposes the views of the fragment_edit_cart_bottom_sheet layout as typed final fields, plus one
 * bindable fragment variable, for code that drives the edit-cart bottom sheet. Callers get an
 * instance through the static factories. Each inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its Object-component twin, which hands the fixed layout
 * id to inflateInternal; bind does the same for an existing view. Because the class is abstract,
 * whatever the library returns is a subclass, which implements setFragment and the binding pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.ui.EditCartBottomSheetFragment;
import com.dornerel.mcommerce.android.R;

/**
 * Only view references and the fragment slot live here; any instance comes from a subclass,
 * reached through the factory methods below.
 */
public abstract class FragmentEditCartBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btmSheetHeader;

  @NonNull
  public final AppCompatButton btnLeaveAnyway;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final AppCompatTextView tvContinueEditing;

  @NonNull
  public final View viewBsHandle;

  @NonNull
  public final AppCompatTextView viewDetails;

  @NonNull
  public final AppCompatTextView viewTitle;

  /**
   * Written by the subclass's setFragment and read by getFragment; stays null until setFragment is
   * called.
   */
  @Bindable
  protected EditCartBottomSheetFragment mFragment;

  /**
   * Each view arrives already resolved from the inflated hierarchy, and the final fields keep
   * those references for the binding's lifetime.
   */
  protected FragmentEditCartBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btmSheetHeader, AppCompatButton btnLeaveAnyway,
      AppCompatImageButton ctaClose, AppCompatTextView tvContinueEditing, View viewBsHandle,
      AppCompatTextView viewDetails, AppCompatTextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmSheetHeader = btmSheetHeader;
    this.btnLeaveAnyway = btnLeaveAnyway;
    this.ctaClose = ctaClose;
    this.tvContinueEditing = tvContinueEditing;
    this.viewBsHandle = viewBsHandle;
    this.viewDetails = viewDetails;
    this.viewTitle = viewTitle;
  }

  public abstract void setFragment(@Nullable EditCartBottomSheetFragment fragment);

  @Nullable
  public EditCartBottomSheetFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so no cast is needed here, unlike the bind
    // overload below.
    return ViewDataBinding.<FragmentEditCartBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_cart_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<FragmentEditCartBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_cart_bottom_sheet, null, false, component);
  }

  public static FragmentEditCartBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentEditCartBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast to this type.
    return (FragmentEditCartBottomSheetBinding)bind(component, view, R.layout.fragment_edit_cart_bottom_sheet);
  }
}
