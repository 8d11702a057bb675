/*
 * Declares the binding for R.layout.picker_fragment and one bindable ShopperInformationViewModel.
 * The layout exposes six views: a head view, a save button, a close image, a ConstraintLayout, a
 * RecyclerView of states and a header TextView. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the forms that take one. Those inflate or look up
 * that layout through the ViewDataBinding helpers and return it typed as this class. setViewModel
 * is left abstract, so storing the model and triggering a rebind is up to the concrete binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

public abstract class PickerFragmentBinding extends ViewDataBinding {

    @Bindable
    protected ShopperInformationViewModel mViewModel;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final TextView tvHeader;

  protected PickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, Button btnSave, AppCompatImageView close,
      ConstraintLayout designBottomSheet, RecyclerView rvStates, TextView tvHeader) {
    // The view fields are final and assigned only here, so each binding instance stays tied to the
    // views it was created with.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnSave = btnSave;
    this.close = close;
    this.designBottomSheet = designBottomSheet;
    this.rvStates = rvStates;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewModel(@Nullable ShopperInformationViewModel viewModel);

  @Nullable
  public ShopperInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickerFragmentBinding>inflateInternal(inflater, R.layout.picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<PickerFragmentBinding>inflateInternal(inflater, R.layout.picker_fragment, null, false, component);
  }

  public static PickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from picker_fragment and casts it to this
    // type.
    return (PickerFragmentBinding)bind(component, view, R.layout.picker_fragment);
  }
}
