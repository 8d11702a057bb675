/*
 * Declares the typed view holder for the birthday step layout: an error-message text view, a
 * CustomTextInputEditText and its TextInputLayout, plus one bindable
 * UserProfileCompleteBirthdayUIModel. The static inflate and bind factories resolve
 * R.layout.user_profile_complete_birthday through ViewDataBinding and return this type, while
 * setUiModel and the view updates are left to the concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.coreui.customviews.CustomTextInputEditText;
import com.dornerel.mcommerce.android.R;

public abstract class UserProfileCompleteBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView userProfileCompleteBirthdayErrorMessage;

  @NonNull
  public final CustomTextInputEditText userProfileCompleteBirthdayInputEditText;

  @NonNull
  public final TextInputLayout userProfileCompleteBirthdayInputLayout;

  /**
   * Set only through the subclass's setUiModel; getUiModel returns it as stored, null until a
   * model is supplied.
   */
  @Bindable
  protected UserProfileCompleteBirthdayUIModel mUiModel;

  protected UserProfileCompleteBirthdayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView userProfileCompleteBirthdayErrorMessage,
      CustomTextInputEditText userProfileCompleteBirthdayInputEditText,
      TextInputLayout userProfileCompleteBirthdayInputLayout) {
    // The three view references are fixed at construction and never reassigned, so they stay valid
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileCompleteBirthdayErrorMessage = userProfileCompleteBirthdayErrorMessage;
    this.userProfileCompleteBirthdayInputEditText = userProfileCompleteBirthdayInputEditText;
    this.userProfileCompleteBirthdayInputLayout = userProfileCompleteBirthdayInputLayout;
  }

  /**
   * Implementations must store the model here and request a rebind so the input and error views
   * pick it up.
   */
  public abstract void setUiModel(@Nullable UserProfileCompleteBirthdayUIModel uiModel);

  @Nullable
  public UserProfileCompleteBirthdayUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompleteBirthdayBinding>inflateInternal(inflater, R.layout.user_profile_complete_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<UserProfileCompleteBirthdayBinding>inflateInternal(inflater, R.layout.user_profile_complete_birthday, null, false, component);
  }

  @NonNull
  public static UserProfileCompleteBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileCompleteBirthdayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout, since the layout id
    // selects which binding class is built.
    return (UserProfileCompleteBirthdayBinding)bind(component, view, R.layout.user_profile_complete_birthday);
  }
}
