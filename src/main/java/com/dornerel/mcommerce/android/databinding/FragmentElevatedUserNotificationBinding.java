/*
 * Defines the binding type for the notification layout. It exposes the close icon and the nested
 * header and footer bindings as final fields, holds one bindable container view model, and offers
 * static factories that inflate fragment_elevated_user_notification or bind an existing view. A
 * subclass supplies setViewModel, which stores the model and starts a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentElevatedUserNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ElevatedUserFooterLayoutBinding notificationElevatedFooter;

  @NonNull
  public final FragmentElevatedUserHeaderBinding notificationElevatedHeader;

  /**
   * Written by the subclass setter. The getter returns it as last set, or null before any set.
   */
  @Bindable
  protected ElevatedUserContainerViewModel mViewModel;

  /**
   * Fields are assigned in parameter order. The subclass passes each view from its mapped slot.
   */
  protected FragmentElevatedUserNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose,
      ElevatedUserFooterLayoutBinding notificationElevatedFooter,
      FragmentElevatedUserHeaderBinding notificationElevatedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.notificationElevatedFooter = notificationElevatedFooter;
    this.notificationElevatedHeader = notificationElevatedHeader;
  }

  public abstract void setViewModel(@Nullable ElevatedUserContainerViewModel viewModel);

  @Nullable
  public ElevatedUserContainerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout is inflated using root only for layout params and is not
    // added to it.
    return ViewDataBinding.<FragmentElevatedUserNotificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentElevatedUserNotificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_notification, null, false, component);
  }

  public static FragmentElevatedUserNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevatedUserNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of fragment_elevated_user_notification. The result is cast to
    // this type.
    return (FragmentElevatedUserNotificationBinding)bind(component, view, R.layout.fragment_elevated_user_notification);
  }
}
