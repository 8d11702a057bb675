/*
 * Holds typed references to the seven views of the core_ui_walled_garden_onboarding_layout layout
 * and offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The object returned is the concrete subclass that
 * the data binding library pairs with this layout, and that subclass fills the final fields
 * through the protected constructor. The overloads not marked deprecated only add
 * DataBindingUtil.getDefaultComponent() as the component argument, so the overloads differ only in
 * how the parent and the component are chosen.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.coreui.R;

/**
 * Abstract so that callers depend on the view fields alone, while the subclass fills them and
 * decides what is bound to them.
 */
public abstract class CoreUiWalledGardenOnboardingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonShopWalledGarden;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each view argument must already have been found in the inflated hierarchy; the fields are
   * final and marked non-null, so they are set once here and never replaced.
   */
  protected CoreUiWalledGardenOnboardingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonShopWalledGarden, AppCompatImageView imgBack,
      ConstraintLayout rootLayout, AppCompatTextView subTitle, TabLayout tabLayout,
      AppCompatTextView title, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShopWalledGarden = buttonShopWalledGarden;
    this.imgBack = imgBack;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.core_ui_walled_garden_onboarding_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiWalledGardenOnboardingLayoutBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_onboarding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.core_ui_walled_garden_onboarding_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters of the layout's root tag are not resolved
    // against a container, and the view is returned unattached.
    return ViewDataBinding.<CoreUiWalledGardenOnboardingLayoutBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_onboarding_layout, null, false, component);
  }

  public static CoreUiWalledGardenOnboardingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CoreUiWalledGardenOnboardingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library builds the subclass for this layout; the view is
    // expected to be the root of that layout.
    return (CoreUiWalledGardenOnboardingLayoutBinding)bind(component, view, R.layout.core_ui_walled_garden_onboarding_layout);
  }
}
