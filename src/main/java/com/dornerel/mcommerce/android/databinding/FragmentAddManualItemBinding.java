/*
 * Gives typed access to the add-manual-item screen: search field, scan button, result list,
 * toolbar, progress dialog and snackbar host, plus one bindable MyListViewModel. The subclass
 * implements setViewmodel and performs the binding; this class stores the views and the variable.
 * All inflate and bind overloads resolve to the fragment_add_manual_item layout, and the
 * deprecated ones take the component as a plain Object.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentAddManualItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ctaScanBarcode;

  @NonNull
  public final TextInputEditText etItemSearch;

  @NonNull
  public final FrameLayout flSnackbarCoordinator;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * This is the framework android.widget.Toolbar, not the AppCompat class, so code using this
   * field must work with that type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Null until setViewmodel stores one; getViewmodel returns the last value stored.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Views arrive already cast by the subclass; _localFieldCount passes the subclass's number of
   * observable slots to ViewDataBinding.
   */
  protected FragmentAddManualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton ctaScanBarcode, TextInputEditText etItemSearch,
      FrameLayout flSnackbarCoordinator, ConstraintLayout parentLayout,
      RecyclerView rvSearchResult, Toolbar toolbar, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaScanBarcode = ctaScanBarcode;
    this.etItemSearch = etItemSearch;
    this.flSnackbarCoordinator = flSnackbarCoordinator;
    this.parentLayout = parentLayout;
    this.rvSearchResult = rvSearchResult;
    this.toolbar = toolbar;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAddManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentAddManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddManualItemBinding>inflateInternal(inflater, R.layout.fragment_add_manual_item, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the caller attaches the root and supplies its layout params.
   */
  @NonNull
  public static FragmentAddManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentAddManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddManualItemBinding>inflateInternal(inflater, R.layout.fragment_add_manual_item, null, false, component);
  }

  @NonNull
  public static FragmentAddManualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentAddManualItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_add_manual_item.
    return (FragmentAddManualItemBinding)bind(component, view, R.layout.fragment_add_manual_item);
  }
}
