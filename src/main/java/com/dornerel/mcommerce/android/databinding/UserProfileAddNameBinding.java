/*
 * Declares the typed view holder for the add-name layout: two FormEditText fields for first and
 * last name plus one bindable UserProfileCompleteAddNameUIModel. The static inflate and bind
 * factories all route to ViewDataBinding with R.layout.user_profile_add_name, so callers get this
 * type back, while the concrete subclass supplies setUiModel and the actual view updates.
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

import com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;

public abstract class UserProfileAddNameBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText userFirstNameEt;

  @NonNull
  public final FormEditText userLastNameEt;

  /**
   * Written only by the subclass's setUiModel and read back unchanged by getUiModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected UserProfileCompleteAddNameUIModel mUiModel;

  protected UserProfileAddNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormEditText userFirstNameEt, FormEditText userLastNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFirstNameEt = userFirstNameEt;
    this.userLastNameEt = userLastNameEt;
  }

  /**
   * The implementation must store the model in mUiModel and schedule a rebind so the fields
   * reflect it.
   */
  public abstract void setUiModel(@Nullable UserProfileCompleteAddNameUIModel uiModel);

  @Nullable
  public UserProfileCompleteAddNameUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one; the overload below
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileAddNameBinding>inflateInternal(inflater, R.layout.user_profile_add_name, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated root unattached and
    // without parent layout params.
    return ViewDataBinding.<UserProfileAddNameBinding>inflateInternal(inflater, R.layout.user_profile_add_name, null, false, component);
  }

  @NonNull
  public static UserProfileAddNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileAddNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the same layout id passed here.
    return (UserProfileAddNameBinding)bind(component, view, R.layout.user_profile_add_name);
  }
}
