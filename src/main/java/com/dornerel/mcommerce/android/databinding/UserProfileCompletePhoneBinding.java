/*
 * Declares the binding for the user_profile_complete_phone layout. It exposes that layout's
 * FormEditText as profileCompletionPhoneNumber and holds a UserProfileCompletePhoneUIModel that
 * the abstract setUiModel is to store. The inflate overloads build the views from the layout,
 * either under a parent or detached, and the bind overloads wrap an existing view. The overloads
 * that take no component use DataBindingUtil's default component.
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

public abstract class UserProfileCompletePhoneBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText profileCompletionPhoneNumber;

  @Bindable
  protected UserProfileCompletePhoneUIModel mUiModel;

  protected UserProfileCompletePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormEditText profileCompletionPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileCompletionPhoneNumber = profileCompletionPhoneNumber;
  }

  public abstract void setUiModel(@Nullable UserProfileCompletePhoneUIModel uiModel);

  @Nullable
  public UserProfileCompletePhoneUIModel getUiModel() {
    // Null until setUiModel has stored a model.
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the phone layout through data binding and returns its binding, cast
    // to this type.
    return ViewDataBinding.<UserProfileCompletePhoneBinding>inflateInternal(inflater, R.layout.user_profile_complete_phone, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned view hierarchy is detached.
    return ViewDataBinding.<UserProfileCompletePhoneBinding>inflateInternal(inflater, R.layout.user_profile_complete_phone, null, false, component);
  }

  @NonNull
  public static UserProfileCompletePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_profile_complete_phone layout for this cast to hold.
    return (UserProfileCompletePhoneBinding)bind(component, view, R.layout.user_profile_complete_phone);
  }
}
