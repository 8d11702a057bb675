/*
 * Binds the fragment_edit_dug layout, exposing a zip-code field, a store RecyclerView and the
 * included save-button layout. It also holds fragment and view-model variables for the subclass to
 * bind. Instances come from the static factories: each default-component overload forwards
 * getDefaultComponent() to the Object-component overload, which supplies the fixed layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment;
import com.dornerel.mcommerce.android.viewmodel.EditDugViewModel;

/**
 * Abstract: setFragment and setViewModel are implemented by the subclass the library returns from
 * inflate or bind.
 */
public abstract class FragmentEditDugBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a View.
   */
  @NonNull
  public final BtnCheckoutSaveMvvmBinding llBottomSave;

  /**
   * Only the reference is kept here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDugStores;

  @NonNull
  public final FormEditText zipCodeEditText;

  @Bindable
  protected EditDriveUpAndGoFragment mFragment;

  /**
   * Read by getViewModel and null until setViewModel assigns it.
   */
  @Bindable
  protected EditDugViewModel mViewModel;

  /**
   * Views are resolved before construction, and the fields are final, so they cannot be swapped
   * later.
   */
  protected FragmentEditDugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtnCheckoutSaveMvvmBinding llBottomSave, RecyclerView rvDugStores,
      FormEditText zipCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomSave = llBottomSave;
    this.rvDugStores = rvDugStores;
    this.zipCodeEditText = zipCodeEditText;
  }

  public abstract void setFragment(@Nullable EditDriveUpAndGoFragment fragment);

  @Nullable
  public EditDriveUpAndGoFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable EditDugViewModel viewModel);

  @Nullable
  public EditDugViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so these factories only ever inflate fragment_edit_dug.
    return ViewDataBinding.<FragmentEditDugBinding>inflateInternal(inflater, R.layout.fragment_edit_dug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentEditDugBinding>inflateInternal(inflater, R.layout.fragment_edit_dug, null, false, component);
  }

  public static FragmentEditDugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentEditDugBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's ViewDataBinding result to this type.
    return (FragmentEditDugBinding)bind(component, view, R.layout.fragment_edit_dug);
  }
}
