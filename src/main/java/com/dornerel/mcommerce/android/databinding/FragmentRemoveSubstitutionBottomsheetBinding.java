/*
 * Exposes the five named views of the remove-substitution bottom sheet layout: a drag head, a
 * cancel text, a remove button, a title and the sheet container. It declares no bindable
 * variables, so it holds only these view references. The overloads that take no component fetch
 * DataBindingUtil's default component and forward to those that take one. Those in turn inflate or
 * bind fragment_remove_substitution_bottomsheet.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unused")
public abstract class FragmentRemoveSubstitutionBottomsheetBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View bottomSheetHead;

  /**
   * A text view rather than a button; the implementing class's bindings give it an underline and a
   * button announcement.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatButton substitutionRemove;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout umaBottomSheet;

  /**
   * Parameter order has to match the casts in the implementing constructor, which takes each view
   * from a fixed slot of the mapped array.
   */
  protected FragmentRemoveSubstitutionBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatTextView cancelBtn,
      AppCompatButton substitutionRemove, AppCompatTextView tvTitle,
      ConstraintLayout umaBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.cancelBtn = cancelBtn;
    this.substitutionRemove = substitutionRemove;
    this.tvTitle = tvTitle;
    this.umaBottomSheet = umaBottomSheet;
  }

  @NonNull
  public static FragmentRemoveSubstitutionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the view is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemoveSubstitutionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is passed as Object, straight through to inflateInternal with this layout's
    // id.
    return ViewDataBinding.<FragmentRemoveSubstitutionBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_remove_substitution_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveSubstitutionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemoveSubstitutionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the view unattached for the caller to place.
    return ViewDataBinding.<FragmentRemoveSubstitutionBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_remove_substitution_bottomsheet, null, false, component);
  }

  public static FragmentRemoveSubstitutionBottomsheetBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRemoveSubstitutionBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from fragment_remove_substitution_bottomsheet.
    return (FragmentRemoveSubstitutionBottomsheetBinding)bind(component, view, R.layout.fragment_remove_substitution_bottomsheet);
  }
}
