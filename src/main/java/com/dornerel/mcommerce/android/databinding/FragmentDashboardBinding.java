/*
 * Typed view holder for the dashboard layout, exposing the bottom navigation bar, the snackbar
 * coordinator, the fragment container and two nested banner bindings from the core UI module. The
 * inflate overloads build a new view tree from R.layout.fragment_dashboard, while bind wraps a
 * view that already exists. The forms without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated overloads that take it as Object. A concrete
 * subclass fills every field through the protected constructor, and the fields are final from then
 * on.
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

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomHomeNavigation;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout dashboardSnackbarCoordinator;

  @NonNull
  public final com.dornerel.coreui.databinding.UmaCoreUiExpandableStickyBannerBinding expandableStickyBanner;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentNavigationContainer;

  @NonNull
  public final com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding smallStickyBannerContainer;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks for
   * change callbacks.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomHomeNavigation,
      androidx.coordinatorlayout.widget.CoordinatorLayout dashboardSnackbarCoordinator,
      com.dornerel.coreui.databinding.UmaCoreUiExpandableStickyBannerBinding expandableStickyBanner,
      androidx.fragment.app.FragmentContainerView fragmentNavigationContainer,
      com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding smallStickyBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHomeNavigation = bottomHomeNavigation;
    this.dashboardSnackbarCoordinator = dashboardSnackbarCoordinator;
    this.expandableStickyBanner = expandableStickyBanner;
    this.fragmentNavigationContainer = fragmentNavigationContainer;
    this.smallStickyBannerContainer = smallStickyBannerContainer;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater applies the root's layout params
    // to the new view without adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent means the new view gets no layout params from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass picks the binding for this view by the fragment_dashboard layout id; the cast
    // holds when the view came from that layout.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
