/*
 * Exposes the views of the relationship_picker_fragment layout together with one bindable
 * UnifiedConfirmationViewModel, on top of ViewDataBinding's observe-and-rebind machinery. Callers
 * get an instance from one of the static inflate or bind methods. Each of those ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.relationship_picker_fragment. A view
 * model is then supplied through setViewModel, whose body lives in a subclass. The view fields are
 * final and set once in the constructor, so they point at the same views for the binding's whole
 * life.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel;

public abstract class RelationshipPickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final RecyclerView rvRelationship;

  @NonNull
  public final TextView tvHeader;

  /**
   * Protected so that the subclass's setViewModel can write it; getViewModel only reads it, so it
   * returns null until a view model has been set.
   */
  @Bindable
  protected UnifiedConfirmationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves for this binding.
   * The shown subclass passes 2: slot 1 for the view model and slot 0 for its
   * saveRelationshipButton LiveData.
   */
  protected RelationshipPickerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetCoordinator, View bottomSheetHead,
      Button btnSave, AppCompatImageView close, ConstraintLayout designBottomSheet,
      RecyclerView rvRelationship, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.bottomSheetHead = bottomSheetHead;
    this.btnSave = btnSave;
    this.close = close;
    this.designBottomSheet = designBottomSheet;
    this.rvRelationship = rvRelationship;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewModel(@Nullable UnifiedConfirmationViewModel viewModel);

  @Nullable
  public UnifiedConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it. With true, the view is added to root.
   */
  @NonNull
  public static RelationshipPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so a component set there
    // applies to every binding created without an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationshipPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelationshipPickerFragmentBinding>inflateInternal(inflater, R.layout.relationship_picker_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static RelationshipPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationshipPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelationshipPickerFragmentBinding>inflateInternal(inflater, R.layout.relationship_picker_fragment, null, false, component);
  }

  /**
   * The view must be the root of an already inflated relationship_picker_fragment layout, because
   * that layout id is what the component overload passes to ViewDataBinding.bind.
   */
  public static RelationshipPickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelationshipPickerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RelationshipPickerFragmentBinding)bind(component, view, R.layout.relationship_picker_fragment);
  }
}
