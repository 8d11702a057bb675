/*
 * Base type for the app_main layout binding. It holds the included app bar binding, the drawer
 * layout and the slider menu list as public final fields, each set once by the constructor. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.app_main. When no component is given, DataBindingUtil's default component is used.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class AppMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView listSliderMenu;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks, so
   * it can size its listener slots.
   */
  protected AppMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBarMain, DrawerLayout drawerLayout, RecyclerView listSliderMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.listSliderMenu = listSliderMenu;
  }

  @NonNull
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload, so all inflation with a parent goes through one
    // inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AppMainBinding>inflateInternal(inflater, R.layout.app_main, parent, attachToParent, component);
  }

  @NonNull
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<AppMainBinding>inflateInternal(inflater, R.layout.app_main, null, false, component);
  }

  public static AppMainBinding bind(@NonNull View view) {
    // Uses the default component, then casts the result of the base bind to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppMainBinding)bind(component, view, R.layout.app_main);
  }
}
