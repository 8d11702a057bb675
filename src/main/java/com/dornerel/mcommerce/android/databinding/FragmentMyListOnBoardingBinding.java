/*
 * Holds typed references to the onboarding layout's go-to-list button, close image, title,
 * subtitle, tab layout and view pager. Static factories inflate or bind
 * R.layout.fragment_my_list_on_boarding, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract: a concrete subclass supplies the binding logic, while this type only exposes the six
 * views.
 */
public abstract class FragmentMyListOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonGoToMyList;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive already resolved from the inflated tree and are assigned once, in the same order
   * as the parameters.
   */
  protected FragmentMyListOnBoardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonGoToMyList, AppCompatImageView imgClose,
      AppCompatTextView subTitle, TabLayout tabLayout, AppCompatTextView title,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoToMyList = buttonGoToMyList;
    this.imgClose = imgClose;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when false root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMyListOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyListOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component as Object lets a null component reach inflateInternal unchanged.
    return ViewDataBinding.<FragmentMyListOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_my_list_on_boarding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentMyListOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyListOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_my_list_on_boarding, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout and returns its binding cast to this type.
   */
  public static FragmentMyListOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyListOnBoardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyListOnBoardingBinding)bind(component, view, R.layout.fragment_my_list_on_boarding);
  }
}
