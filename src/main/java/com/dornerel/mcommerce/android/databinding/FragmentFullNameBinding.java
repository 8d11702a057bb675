/*
 * Declares the views and bindable variables of the full-name screen: a back image, a save button,
 * first and last name fields and a progress dialog, plus a fragment and a view model that a
 * subclass sets. Callers obtain an instance through inflate or bind. The shorter inflate and bind
 * forms pass the default DataBindingComponent to the deprecated forms, which inflate or bind the
 * fragment_full_name layout and cast the result.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentFullNameBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSaveContactInfo;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText firstName;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText lastName;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  /**
   * Protected so the subclass setter can write it; the getter below reads it back.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.ui.FullNameFragment mFragment;

  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.FullNameViewModel mFullNameViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * as final fields so they are usable right after construction.
   */
  protected FragmentFullNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backBtn,
      androidx.appcompat.widget.AppCompatButton btnSaveContactInfo,
      com.dornerel.coreui.customviews.FormEditText firstName,
      com.dornerel.coreui.customviews.FormEditText lastName,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSaveContactInfo = btnSaveContactInfo;
    this.firstName = firstName;
    this.lastName = lastName;
    this.progressBar = progressBar;
  }

  /**
   * Each subclass decides whether setting the fragment marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.newmember.ui.FullNameFragment fragment);

  @Nullable
  public com.gg.uma.feature.newmember.ui.FullNameFragment getFragment() {
    // Returns the last value passed to setFragment, or null if none was set.
    return mFragment;
  }

  public abstract void setFullNameViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.FullNameViewModel fullNameViewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.FullNameViewModel getFullNameViewModel() {
    return mFullNameViewModel;
  }

  @NonNull
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFullNameBinding>inflateInternal(inflater, R.layout.fragment_full_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller adds the root view
    // itself.
    return ViewDataBinding.<FragmentFullNameBinding>inflateInternal(inflater, R.layout.fragment_full_name, null, false, component);
  }

  public static FragmentFullNameBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_full_name layout for the binding to be
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding, so the cast narrows it to this type for the same
    // layout id.
    return (FragmentFullNameBinding)bind(component, view, R.layout.fragment_full_name);
  }
}
