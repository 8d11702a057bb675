/*
 * Declares the typed binding for the in-store mode bottom sheet: a close button, a logo, a
 * top-line image, a primary button, a support-items RecyclerView and a header text. Its one
 * bindable variable, an InStoreModeBottomSheetViewModel, is held in mViewModel. The setter is
 * abstract so the concrete binding can register observation and rebind. Every inflate and bind
 * overload resolves to the bottom_sheet_ism layout, and the shorter ones use DataBindingUtil's
 * default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetIsmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatImageView ivIsmLogo;

  @NonNull
  public final AppCompatImageView ivTopLineBottomSheet;

  @NonNull
  public final Button primaryButton;

  /**
   * Neither this class nor BottomSheetIsmBindingImpl sets an adapter or data on this list; whoever
   * owns the binding has to.
   */
  @NonNull
  public final RecyclerView rvSupportItems;

  @NonNull
  public final AppCompatTextView tvIsmHeader;

  /**
   * Set through the concrete setViewModel; getViewModel returns it and gives null until a view
   * model is bound.
   */
  @Bindable
  protected InStoreModeBottomSheetViewModel mViewModel;

  /**
   * Stores the views in parameter order. ivIsmLogo and ivTopLineBottomSheet share the
   * AppCompatImageView type, so callers passing them swapped would still compile.
   */
  protected BottomSheetIsmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ivClose, AppCompatImageView ivIsmLogo,
      AppCompatImageView ivTopLineBottomSheet, Button primaryButton, RecyclerView rvSupportItems,
      AppCompatTextView tvIsmHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIsmLogo = ivIsmLogo;
    this.ivTopLineBottomSheet = ivTopLineBottomSheet;
    this.primaryButton = primaryButton;
    this.rvSupportItems = rvSupportItems;
    this.tvIsmHeader = tvIsmHeader;
  }

  /**
   * Null is accepted; on the next rebind the concrete binding then sets both bound texts to null.
   */
  public abstract void setViewModel(@Nullable InStoreModeBottomSheetViewModel viewModel);

  @Nullable
  public InStoreModeBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetIsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetIsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with bottom_sheet_ism. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BottomSheetIsmBinding>inflateInternal(inflater, R.layout.bottom_sheet_ism, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetIsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetIsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root to a container.
    return ViewDataBinding.<BottomSheetIsmBinding>inflateInternal(inflater, R.layout.bottom_sheet_ism, null, false, component);
  }

  public static BottomSheetIsmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetIsmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bottom_sheet_ism.
    return (BottomSheetIsmBinding)bind(component, view, R.layout.bottom_sheet_ism);
  }
}
