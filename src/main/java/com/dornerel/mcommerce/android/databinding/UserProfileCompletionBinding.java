/*
 * Declares the binding type for the user_profile_completion layout, holding its four exposed views
 * and the view-model variable. Static inflate and bind overloads all resolve to that layout, and
 * the concrete subclass supplies setViewModel and the rebinding logic.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class UserProfileCompletionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton upcCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView upcGroceryBag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView upcMsgDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView upcUserName;

  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. The
   * four views come from the subclass's mapped bindings array.
   */
  protected UserProfileCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton upcCta,
      androidx.appcompat.widget.AppCompatImageView upcGroceryBag,
      androidx.appcompat.widget.AppCompatTextView upcMsgDesc,
      androidx.appcompat.widget.AppCompatTextView upcUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upcCta = upcCta;
    this.upcGroceryBag = upcGroceryBag;
    this.upcMsgDesc = upcMsgDesc;
    this.upcUserName = upcUserName;
  }

  /**
   * Implemented by the subclass, which registers the view model for change notifications and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil's default DataBindingComponent to
   * the deprecated forms.
   */
  @NonNull
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<UserProfileCompletionBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.user_profile_completion, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return androidx.databinding.ViewDataBinding.<UserProfileCompletionBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.user_profile_completion, null, false, component);
  }

  @NonNull
  public static UserProfileCompletionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for the view. The view must come from the
    // user_profile_completion layout for that cast to hold.
    return (UserProfileCompletionBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.user_profile_completion);
  }
}
