/*
 * Declares the views and bindable variables of the global scan layout, together with the inflate
 * and bind factories that build the binding. Two fields are nested bindings for included layouts,
 * a camera-settings dialog and a bottom sheet, so their own widgets are reached through them. The
 * binding holds an activity-level MainActivityViewModel next to the screen's GlobalScanViewModel.
 * Both are written through abstract setters that a concrete subclass implements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.scan.CameraSourcePreview;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class FragmentGlobalScanBinding extends ViewDataBinding {
  /**
   * These are nested bindings rather than plain views, so the dialog's and bottom sheet's widgets
   * are reached through these objects.
   */
  @NonNull
  public final DialogGlobalScanCameraSettingsBinding cameraDeniedDialg;

  @NonNull
  public final LayoutScanBottomsheetBinding scanBottomSheet;

  @NonNull
  public final CameraSourcePreview scanPreview;

  @NonNull
  public final ConstraintLayout scanRootOverlayTemp;

  /**
   * Protected so the subclass setter can store it; getActivityViewModel returns it as stored, null
   * until set.
   */
  @Bindable
  protected MainActivityViewModel mActivityViewModel;

  /**
   * Held apart from the activity view model, with its own setter and getter.
   */
  @Bindable
  protected GlobalScanViewModel mViewmodel;

  /**
   * The nested bindings and views arrive already located by the subclass, and are stored once as
   * final fields.
   */
  protected FragmentGlobalScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogGlobalScanCameraSettingsBinding cameraDeniedDialg,
      LayoutScanBottomsheetBinding scanBottomSheet, CameraSourcePreview scanPreview,
      ConstraintLayout scanRootOverlayTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraDeniedDialg = cameraDeniedDialg;
    this.scanBottomSheet = scanBottomSheet;
    this.scanPreview = scanPreview;
    this.scanRootOverlayTemp = scanRootOverlayTemp;
  }

  @NonNull
  @NotNull
  public static FragmentGlobalScanBinding inflate(@NonNull @NotNull LayoutInflater inflater,
      @Nullable @org.jetbrains.annotations.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @NotNull
  @Deprecated
  public static FragmentGlobalScanBinding inflate(@NonNull @NotNull LayoutInflater inflater,
      @Nullable @org.jetbrains.annotations.Nullable ViewGroup root, boolean attachToRoot,
      @Nullable @org.jetbrains.annotations.Nullable Object component) {
    // All factory overloads end in inflateInternal with R.layout.fragment_global_scan, so the
    // returned object is the binding the base class creates for that layout.
    return ViewDataBinding.<FragmentGlobalScanBinding>inflateInternal(inflater, R.layout.fragment_global_scan, root, attachToRoot, component);
  }

  @NonNull
  @NotNull
  public static FragmentGlobalScanBinding inflate(@NonNull @NotNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @NotNull
  @Deprecated
  public static FragmentGlobalScanBinding inflate(@NonNull @NotNull LayoutInflater inflater,
      @Nullable @org.jetbrains.annotations.Nullable Object component) {
    // Parentless inflation: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentGlobalScanBinding>inflateInternal(inflater, R.layout.fragment_global_scan, null, false, component);
  }

  public static FragmentGlobalScanBinding bind(@NonNull @NotNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalScanBinding bind(@NonNull @NotNull View view,
      @Nullable @org.jetbrains.annotations.Nullable Object component) {
    // The view must come from fragment_global_scan, since bind is called with that layout id.
    return (FragmentGlobalScanBinding)bind(component, view, R.layout.fragment_global_scan);
  }

  /**
   * Abstract, so the implementation decides how a new value is stored and whether a rebind
   * follows.
   */
  public abstract void setActivityViewModel(
      @Nullable MainActivityViewModel ActivityViewModel);

  @Nullable
  public MainActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewmodel(@Nullable GlobalScanViewModel Viewmodel);

  @Nullable
  public GlobalScanViewModel getViewmodel() {
    return mViewmodel;
  }
}
