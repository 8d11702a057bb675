/*
 * Declares the typed binding for the EOT tags bottom sheet: a number picker inside a value-picker
 * container, a close icon and a save button wrapped in a card. Besides the views, it carries two
 * bindable variables, the fragment and a DeveloperSettingsEOTTagsViewModel. Their setters are
 * abstract so the concrete binding can mark them dirty and request a rebind. Every static inflate
 * and bind overload resolves to the bottom_sheet_eot_tags layout, and the shorter ones fill in
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EOTBottomSheetFragment;
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel;

public abstract class BottomSheetEotTagsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clMboxValuePicker;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CardView layoutSave;

  @NonNull
  public final NumberPicker numberpickerMbox;

  /**
   * Written by the concrete setFragment, which also flags a rebind; getFragment only returns it
   * and may return null before a fragment is bound.
   */
  @Bindable
  protected EOTBottomSheetFragment mFragment;

  /**
   * Written by the concrete setViewModel, which also starts observing the new view model;
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected DeveloperSettingsEOTTagsViewModel mViewModel;

  protected BottomSheetEotTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, ConstraintLayout clMboxValuePicker, AppCompatImageView ivClose,
      CardView layoutSave, NumberPicker numberpickerMbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clMboxValuePicker = clMboxValuePicker;
    this.ivClose = ivClose;
    this.layoutSave = layoutSave;
    this.numberpickerMbox = numberpickerMbox;
  }

  /**
   * Abstract so the concrete binding chooses which dirty bit and property notification the change
   * triggers. Null is accepted and clears the fragment.
   */
  public abstract void setFragment(@Nullable EOTBottomSheetFragment fragment);

  @Nullable
  public EOTBottomSheetFragment getFragment() {
    return mFragment;
  }

  /**
   * Null is accepted; the concrete binding then has no view model to call when save is clicked.
   */
  public abstract void setViewModel(@Nullable DeveloperSettingsEOTTagsViewModel viewModel);

  @Nullable
  public DeveloperSettingsEOTTagsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with bottom_sheet_eot_tags. With a null root nothing is attached,
    // whatever attachToRoot says.
    return ViewDataBinding.<BottomSheetEotTagsBinding>inflateInternal(inflater, R.layout.bottom_sheet_eot_tags, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it.
    return ViewDataBinding.<BottomSheetEotTagsBinding>inflateInternal(inflater, R.layout.bottom_sheet_eot_tags, null, false, component);
  }

  public static BottomSheetEotTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetEotTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from bottom_sheet_eot_tags.
    return (BottomSheetEotTagsBinding)bind(component, view, R.layout.bottom_sheet_eot_tags);
  }
}
