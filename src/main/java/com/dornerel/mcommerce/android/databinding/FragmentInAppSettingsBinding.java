/*
 * Declares the typed binding for the fragment_in_app_settings layout: six view references fixed at
 * construction and four bindable variables whose setters a subclass must implement. The protected
 * fields hold the current variable values, and the getters return them as they are, null until
 * set. The static inflate and bind methods create or attach a binding for that layout, falling
 * back to the default binding component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.scan.settings.InAppSettingsFragment;
import com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentInAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final RecyclerView rvScanSettings;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvScanSetting;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected InAppSettingsFragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected InAppSettingsViewModel mViewmodel;

  /**
   * A subclass passes in the views it found after mapping the layout; the local field count goes
   * to the superclass unchanged.
   */
  protected FragmentInAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, AppCompatImageView ivCart, RecyclerView rvScanSettings,
      ConstraintLayout toolBar, AppCompatTextView tvCartCount, AppCompatTextView tvScanSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.ivCart = ivCart;
    this.rvScanSettings = rvScanSettings;
    this.toolBar = toolBar;
    this.tvCartCount = tvCartCount;
    this.tvScanSetting = tvScanSetting;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setFragment(@Nullable InAppSettingsFragment fragment);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setViewmodel(@Nullable InAppSettingsViewModel viewmodel);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @Nullable
  public InAppSettingsFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public InAppSettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the call delegates to the
   * deprecated overload using the default component.
   */
  @NonNull
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_in_app_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_in_app_settings, null, false, component);
  }

  /**
   * Works on an already inflated view; the deprecated overload casts the superclass lookup for
   * this layout id to this type.
   */
  public static FragmentInAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInAppSettingsBinding)bind(component, view, R.layout.fragment_in_app_settings);
  }
}
