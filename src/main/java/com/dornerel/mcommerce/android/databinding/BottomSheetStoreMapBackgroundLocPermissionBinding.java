/*
 * Gives typed references to the eight ID'd views of the background-location permission bottom
 * sheet and offers static factories that inflate or bind that layout through androidx data
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload
 * ends in ViewDataBinding.bind; both are keyed by
 * R.layout.bottom_sheet_store_map_background_loc_permission, and the library supplies the concrete
 * subclass for that layout. The overloads without a component argument pass DataBindingUtil's
 * default component. The class carries no variables or binding logic of its own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetStoreMapBackgroundLocPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout designBottomSheet;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView primaryButton;

  @NonNull
  public final android.widget.TextView tvHeaderBgLocSkipModal;

  @NonNull
  public final android.widget.TextView tvMaybeLater;

  @NonNull
  public final android.widget.TextView tvSubtitleOneBgLocSkipModal;

  @NonNull
  public final android.widget.TextView tvSubtitleThreeBgLocSkipModal;

  @NonNull
  public final android.widget.TextView tvSubtitleTwoBgLocSkipModal;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each one is stored
   * once into a final public field.
   */
  protected BottomSheetStoreMapBackgroundLocPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout designBottomSheet,
      android.widget.ImageView ivClose,
      android.widget.TextView primaryButton,
      android.widget.TextView tvHeaderBgLocSkipModal,
      android.widget.TextView tvMaybeLater,
      android.widget.TextView tvSubtitleOneBgLocSkipModal,
      android.widget.TextView tvSubtitleThreeBgLocSkipModal,
      android.widget.TextView tvSubtitleTwoBgLocSkipModal) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.designBottomSheet = designBottomSheet;
    this.ivClose = ivClose;
    this.primaryButton = primaryButton;
    this.tvHeaderBgLocSkipModal = tvHeaderBgLocSkipModal;
    this.tvMaybeLater = tvMaybeLater;
    this.tvSubtitleOneBgLocSkipModal = tvSubtitleOneBgLocSkipModal;
    this.tvSubtitleThreeBgLocSkipModal = tvSubtitleThreeBgLocSkipModal;
    this.tvSubtitleTwoBgLocSkipModal = tvSubtitleTwoBgLocSkipModal;
  }

  @NonNull
  public static BottomSheetStoreMapBackgroundLocPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static BottomSheetStoreMapBackgroundLocPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, and returns the
    // binding the library created for the inflated view.
    return ViewDataBinding.<BottomSheetStoreMapBackgroundLocPermissionBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_map_background_loc_permission, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStoreMapBackgroundLocPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStoreMapBackgroundLocPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<BottomSheetStoreMapBackgroundLocPermissionBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_map_background_loc_permission, null, false, component);
  }

  public static BottomSheetStoreMapBackgroundLocPermissionBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStoreMapBackgroundLocPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's resource id; the base result is then cast to this type.
    return (BottomSheetStoreMapBackgroundLocPermissionBinding)bind(component, view, R.layout.bottom_sheet_store_map_background_loc_permission);
  }
}
