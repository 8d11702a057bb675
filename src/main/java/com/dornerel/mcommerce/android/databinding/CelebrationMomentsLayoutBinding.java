/*
 * Gives typed access to the views of celebration_moments_layout: a ViewPager2 and a TabLayout
 * named as an indicator. Both are held in final fields that the protected constructor sets once.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.celebration_moments_layout, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view tree already inflated from the
 * same layout instead of inflating a new one. The class is abstract, so concrete instances come
 * from a subclass that fills in the constructor arguments.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class CelebrationMomentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 celebrationViewpager;

  @NonNull
  public final TabLayout cmIndicator;

  protected CelebrationMomentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 celebrationViewpager, TabLayout cmIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebrationViewpager = celebrationViewpager;
    this.cmIndicator = cmIndicator;
  }

  @NonNull
  public static CelebrationMomentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both overloads inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CelebrationMomentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CelebrationMomentsLayoutBinding>inflateInternal(inflater, R.layout.celebration_moments_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CelebrationMomentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CelebrationMomentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without parent layout
    // params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<CelebrationMomentsLayoutBinding>inflateInternal(inflater, R.layout.celebration_moments_layout, null, false, component);
  }

  public static CelebrationMomentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CelebrationMomentsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CelebrationMomentsLayoutBinding)bind(component, view, R.layout.celebration_moments_layout);
  }
}
