/*
 * Declares the typed view fields and the view-model slot for fragment_storefront, along with
 * static entry points that inflate or bind that layout. A subclass passes the views in through the
 * protected constructor and implements setViewModel. The overloads without a component forward to
 * the component versions with DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WayfinderView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Binding for fragment_storefront. It gives typed access to the back icon, wrapper, title block
 * and date text, and holds the FenrolorViewModel variable.
 */
public abstract class FragmentStorefrontBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, from views the subclass looked up.
   */
  public final AppCompatImageView ivBack;

  public final WayfinderView storefrontWrapper;

  public final AppCompatTextView weeklyAdDate;

  public final ConstraintLayout weeklyAdTitle;

  public final AppCompatTextView weeklyTitle;

  /**
   * setViewModel in the subclass writes this field and getViewModel reads it back; it stays null
   * until set.
   */
  @Bindable
  protected FenrolorViewModel mViewModel;

  protected FragmentStorefrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, WayfinderView storefrontWrapper, AppCompatTextView weeklyAdDate,
      ConstraintLayout weeklyAdTitle, AppCompatTextView weeklyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.storefrontWrapper = storefrontWrapper;
    this.weeklyAdDate = weeklyAdDate;
    this.weeklyAdTitle = weeklyAdTitle;
    this.weeklyTitle = weeklyTitle;
  }

  public abstract void setViewModel(@Nullable FenrolorViewModel viewModel);

  @Nullable
  public FenrolorViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentStorefrontBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorefrontBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStorefrontBinding>inflateInternal(inflater, R.layout.fragment_storefront, root, attachToRoot, component);
  }

  /**
   * Forwards to an overload that inflates with no parent and attachToRoot false, so the caller
   * must place the root view itself.
   */
  public static FragmentStorefrontBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorefrontBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStorefrontBinding>inflateInternal(inflater, R.layout.fragment_storefront, null, false, component);
  }

  /**
   * Wraps a view of fragment_storefront that is already inflated instead of making a new one, and
   * casts the result to this type.
   */
  public static FragmentStorefrontBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorefrontBinding bind(View view, Object component) {
    return (FragmentStorefrontBinding)bind(component, view, R.layout.fragment_storefront);
  }
}
