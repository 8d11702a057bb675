/*
 * Declares the typed binding for the scan bottom sheet layout. It holds fifteen views of that
 * layout as final fields, among them the close and light buttons, a tab layout with two tab items,
 * two lists, a Compose host view, a progress view and a snackbar container. It also carries two
 * bindable view models, one for the activity and one for scanning. These are set through abstract
 * setters and read back through plain getters. Static inflate and bind factories create a binding
 * for this layout or attach one to an existing view, and the short overloads pass
 * DataBindingUtil's default component to the overloads that take a component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class LayoutScanBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final ConstraintLayout bottomSheetRoot;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnLight;

  /**
   * ComposeView lets Jetpack Compose content sit inside this view-based layout.
   */
  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CardView rootBottomSheet;

  @NonNull
  public final RecyclerView rvScanDeal;

  @NonNull
  public final RecyclerView rvScanProduct;

  @NonNull
  public final FrameLayout scanSnackbarCoordinator;

  @NonNull
  public final TabItem tabDeals;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabProducts;

  @NonNull
  public final AppCompatTextView tvScanHintText;

  /**
   * Holds whatever setActivityViewModel was last given, and is null until then.
   */
  @Bindable
  protected MainActivityViewModel mActivityViewModel;

  @Bindable
  protected GlobalScanViewModel mViewmodel;

  /**
   * Each view argument is stored as given into its matching final field, so callers must pass them
   * in this order. The local field count goes to the parent for its table of observed fields.
   */
  protected LayoutScanBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, ConstraintLayout bottomSheetRoot, AppCompatImageView btnClose,
      AppCompatImageView btnLight, ComposeView horizontalProductCardComposeView,
      UMAProgressDialog progressBar, RelativeLayout relativeLayout, CardView rootBottomSheet,
      RecyclerView rvScanDeal, RecyclerView rvScanProduct, FrameLayout scanSnackbarCoordinator,
      TabItem tabDeals, TabLayout tabLayout, TabItem tabProducts,
      AppCompatTextView tvScanHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetRoot = bottomSheetRoot;
    this.btnClose = btnClose;
    this.btnLight = btnLight;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.rootBottomSheet = rootBottomSheet;
    this.rvScanDeal = rvScanDeal;
    this.rvScanProduct = rvScanProduct;
    this.scanSnackbarCoordinator = scanSnackbarCoordinator;
    this.tabDeals = tabDeals;
    this.tabLayout = tabLayout;
    this.tabProducts = tabProducts;
    this.tvScanHintText = tvScanHintText;
  }

  public abstract void setActivityViewModel(@Nullable MainActivityViewModel activityViewModel);

  @Nullable
  public MainActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewmodel(@Nullable GlobalScanViewModel viewmodel);

  @Nullable
  public GlobalScanViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScanBottomsheetBinding>inflateInternal(inflater, R.layout.layout_scan_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view is left detached.
    return ViewDataBinding.<LayoutScanBottomsheetBinding>inflateInternal(inflater, R.layout.layout_scan_bottomsheet, null, false, component);
  }

  @NonNull
  public static LayoutScanBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScanBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_scan_bottomsheet for the cast to the typed binding to
    // hold.
    return (LayoutScanBottomsheetBinding)bind(component, view, R.layout.layout_scan_bottomsheet);
  }
}
