/*
 * Declares the abstract binding for the email layout. It exposes one form edit text and holds the
 * bindable UI model. Static helpers inflate the layout or bind an existing view through the
 * data-binding library, using the library's default component unless a component is passed.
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

import com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;

public abstract class UserProfileCompleteEmailBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText userProfileCompleteEmailEdittext;

  /**
   * Written by the concrete setUiModel; getUiModel returns the model last set, or null before any
   * set.
   */
  @Bindable
  protected UserProfileCompletePhoneUIModel mUiModel;

  protected UserProfileCompleteEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormEditText userProfileCompleteEmailEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileCompleteEmailEdittext = userProfileCompleteEmailEdittext;
  }

  /**
   * The concrete subclass stores the model and schedules the rebind.
   */
  public abstract void setUiModel(@Nullable UserProfileCompletePhoneUIModel uiModel);

  @Nullable
  public UserProfileCompletePhoneUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompleteEmailBinding>inflateInternal(inflater, R.layout.user_profile_complete_email, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is not attached and no parent is used to resolve
    // its layout params.
    return ViewDataBinding.<UserProfileCompleteEmailBinding>inflateInternal(inflater, R.layout.user_profile_complete_email, null, false, component);
  }

  public static UserProfileCompleteEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompleteEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the email layout and casts the library's result to this
    // type.
    return (UserProfileCompleteEmailBinding)bind(component, view, R.layout.user_profile_complete_email);
  }
}
