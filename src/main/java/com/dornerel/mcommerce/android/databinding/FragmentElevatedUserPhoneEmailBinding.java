/*
 * Defines the binding type for the phone and email layout. It exposes nested header, footer and
 * phone-email bindings plus a progress view, footer shadow, close icon, root layout and scroll
 * view. It holds two bindable view models, a container model and a phone-email model, whose
 * setters a subclass supplies. Static factories inflate fragment_elevated_user_phone_email or bind
 * an existing root view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentElevatedUserPhoneEmailBinding extends ViewDataBinding {
  @NonNull
  public final FragmentElevatedUserHeaderBinding elevatedHeader;

  @NonNull
  public final UMAProgressDialog elevatedPhoneEmailProgress;

  @NonNull
  public final ElevatedUserFooterLayoutBinding elevatedUserFooterLayout;

  @NonNull
  public final ElevatedUserPhoneEmailLayoutBinding elevatedUserPhoneEmailLayout;

  @NonNull
  public final View footerShadow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Written by the subclass setter. It stays null until set, and the getter returns it unchanged.
   */
  @Bindable
  protected ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  /**
   * Kept apart from the container model, so each can be set and read on its own.
   */
  @Bindable
  protected ElevatedUserPhoneEmailViewModel mElevatedUserPhoneEmailViewModel;

  /**
   * Each argument is assigned to the field of the same name. The subclass passes views cast from
   * their mapped slots.
   */
  protected FragmentElevatedUserPhoneEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentElevatedUserHeaderBinding elevatedHeader,
      UMAProgressDialog elevatedPhoneEmailProgress,
      ElevatedUserFooterLayoutBinding elevatedUserFooterLayout,
      ElevatedUserPhoneEmailLayoutBinding elevatedUserPhoneEmailLayout, View footerShadow,
      AppCompatImageView ivClose, ConstraintLayout rootLayout, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedHeader = elevatedHeader;
    this.elevatedPhoneEmailProgress = elevatedPhoneEmailProgress;
    this.elevatedUserFooterLayout = elevatedUserFooterLayout;
    this.elevatedUserPhoneEmailLayout = elevatedUserPhoneEmailLayout;
    this.footerShadow = footerShadow;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  public abstract void setElevatedUserContainerViewModel(
      @Nullable ElevatedUserContainerViewModel elevatedUserContainerViewModel);

  @Nullable
  public ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    return mElevatedUserContainerViewModel;
  }

  public abstract void setElevatedUserPhoneEmailViewModel(
      @Nullable ElevatedUserPhoneEmailViewModel elevatedUserPhoneEmailViewModel);

  @Nullable
  public ElevatedUserPhoneEmailViewModel getElevatedUserPhoneEmailViewModel() {
    return mElevatedUserPhoneEmailViewModel;
  }

  /**
   * The overloads without a component use the DataBindingUtil default component.
   */
  @NonNull
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, which only supplies layout
    // params.
    return ViewDataBinding.<FragmentElevatedUserPhoneEmailBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentElevatedUserPhoneEmailBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email, null, false, component);
  }

  public static FragmentElevatedUserPhoneEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevatedUserPhoneEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of fragment_elevated_user_phone_email. The result is cast to
    // this type.
    return (FragmentElevatedUserPhoneEmailBinding)bind(component, view, R.layout.fragment_elevated_user_phone_email);
  }
}
