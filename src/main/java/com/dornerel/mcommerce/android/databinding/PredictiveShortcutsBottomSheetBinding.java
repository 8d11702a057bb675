/*
 * Abstract binding for the predictive shortcuts bottom sheet. It holds typed references to five
 * views and three bindable variables: a ui model, a HomeFragment used as the click target, and a
 * HomeViewModel. The concrete subclass implements the three setters and decides which ones trigger
 * a rebind. The static inflate and bind factories resolve predictive_shortcuts_bottom_sheet
 * through ViewDataBinding, and the overloads without a component argument forward to deprecated
 * ones that take DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class PredictiveShortcutsBottomSheetBinding extends ViewDataBinding {

  /**
   * Mapped by id rather than by binding tag, so the layout binds no expression to it.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The subclass fills this list from the view model's shortcuts LiveData, with mOnClickListener
   * passed as the click target.
   */
  @NonNull
  public final RecyclerView rvPredictiveShortcutsBottomSheet;

  @NonNull
  public final ConstraintLayout shortcutTitleLayout;

  /**
   * The root of the layout (index 0 in the subclass mapping).
   */
  @NonNull
  public final CoordinatorLayout shortcuts;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The subclass setter stores this without marking anything dirty, so changing it does not by
   * itself refresh any view.
   */
  @Bindable
  protected BottomSheetUiModel mModel;

  /**
   * Forwarded to the recycler view adapter helper on each recycler rebind. It is typed as
   * HomeFragment rather than as a listener interface.
   */
  @Bindable
  protected HomeFragment mOnClickListener;

  /**
   * The subclass observes this object and its shortcuts LiveData, so changes to either refresh the
   * recycler.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes a local field count of 2, one slot for the LiveData and one for the view
   * model.
   */
  protected PredictiveShortcutsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose,
      RecyclerView rvPredictiveShortcutsBottomSheet, ConstraintLayout shortcutTitleLayout,
      CoordinatorLayout shortcuts, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvPredictiveShortcutsBottomSheet = rvPredictiveShortcutsBottomSheet;
    this.shortcutTitleLayout = shortcutTitleLayout;
    this.shortcuts = shortcuts;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the BottomSheetUiModel object
   * @return the model set on this binding
   */
  @Nullable
  public BottomSheetUiModel getModel() {
    return mModel;
  }

  /**
   * Implementations may store the value without requesting a rebind.
   */
  public abstract void setModel(@Nullable BottomSheetUiModel model);

  /**
   * Returns the View Model object
   * @return the view model instance for the xml view
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations register the view model for change notifications before storing it.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Returns the HomeFragment object
   * @return the click listener set on this binding
   */
  @Nullable
  public HomeFragment getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations mark the recycler binding dirty so that the new listener reaches the adapter
   * helper.
   */
  public abstract void setOnClickListener(@Nullable HomeFragment onClickListener);

  @NonNull
  public static PredictiveShortcutsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the sheet is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static PredictiveShortcutsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result of inflateInternal to this binding type.
    return (PredictiveShortcutsBottomSheetBinding)ViewDataBinding.<PredictiveShortcutsBottomSheetBinding>inflateInternal(inflater, R.layout.predictive_shortcuts_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PredictiveShortcutsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static PredictiveShortcutsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that has no parent layout
    // parameters.
    return (PredictiveShortcutsBottomSheetBinding)ViewDataBinding.<PredictiveShortcutsBottomSheetBinding>inflateInternal(inflater, R.layout.predictive_shortcuts_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from predictive_shortcuts_bottom_sheet.
   */
  public static PredictiveShortcutsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PredictiveShortcutsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class the view is expected to map to.
    return (PredictiveShortcutsBottomSheetBinding)ViewDataBinding.<PredictiveShortcutsBottomSheetBinding>bind(component, view, R.layout.predictive_shortcuts_bottom_sheet);
  }
}
