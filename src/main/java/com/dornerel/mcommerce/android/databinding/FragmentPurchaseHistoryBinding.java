/*
 * Declares the typed handle for the fragment_purchase_history layout. It exposes a TabLayout, a
 * ViewPager2, a toolbar and a title text view as final fields set once by the constructor. It
 * declares no bindable variables, so it only gives access to views and binds no data. Instances
 * come from the static inflate or bind factories, which all resolve
 * R.layout.fragment_purchase_history and use DataBindingUtil's default component unless one is
 * passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout purchaseHistoryTabLayout;

  @NonNull
  public final ViewPager2 purchaseHistoryViewPager;

  /**
   * Typed as the framework android.widget.Toolbar, not the AppCompat one, so code using this field
   * gets the framework API.
   */
  @NonNull
  public final Toolbar tbPurchaseHistory;

  @NonNull
  public final AppCompatTextView tvPurchaseHistoryTitle;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the view arguments arrive in the order
   * the concrete subclass maps them.
   */
  protected FragmentPurchaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout purchaseHistoryTabLayout,
      ViewPager2 purchaseHistoryViewPager, Toolbar tbPurchaseHistory,
      AppCompatTextView tvPurchaseHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseHistoryTabLayout = purchaseHistoryTabLayout;
    this.purchaseHistoryViewPager = purchaseHistoryViewPager;
    this.tbPurchaseHistory = tbPurchaseHistory;
    this.tvPurchaseHistoryTitle = tvPurchaseHistoryTitle;
  }

  /**
   * Inflates against the given parent with the default component; with attachToRoot false the
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_purchase_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root.
   */
  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_purchase_history, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_purchase_history instead of inflating a new
   * one.
   */
  public static FragmentPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPurchaseHistoryBinding)bind(component, view, R.layout.fragment_purchase_history);
  }
}
