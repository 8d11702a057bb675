/*
 * Holds the on-boarding screen's button, back image, two text views, tab layout and pager as typed
 * fields, with no bindable variables. The static inflate overloads create the views from
 * R.layout.fragment_market_place_on_boarding through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an already inflated root. Both use DataBindingUtil's default component unless one
 * is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMarketPlaceOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonShopMarketplace;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores views resolved by the subclass as final fields that stay the same for the binding's
   * lifetime. Since no variables exist, the observed-field count only passes through to the
   * superclass.
   */
  protected FragmentMarketPlaceOnBoardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonShopMarketplace, AppCompatImageView imgBack,
      AppCompatTextView subTitle, TabLayout tabLayout, AppCompatTextView title,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShopMarketplace = buttonShopMarketplace;
    this.imgBack = imgBack;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMarketPlaceOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketPlaceOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketPlaceOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_market_place_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketPlaceOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketPlaceOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached to any view group.
    return ViewDataBinding.<FragmentMarketPlaceOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_market_place_on_boarding, null, false, component);
  }

  public static FragmentMarketPlaceOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketPlaceOnBoardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding to build for view, and the cast assumes view
    // is this layout's root.
    return (FragmentMarketPlaceOnBoardingBinding)bind(component, view, R.layout.fragment_market_place_on_boarding);
  }
}
