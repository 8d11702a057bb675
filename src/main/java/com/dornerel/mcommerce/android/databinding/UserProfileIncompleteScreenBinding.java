/*
 * Declares the typed view handles and the view-model slot for the incomplete-profile screen, plus
 * the static entry points that create them. Callers either inflate the layout or bind an already
 * inflated view. Both paths pass the layout id to the data binding library, which builds the
 * concrete subclass. The view model is supplied afterwards through the abstract setter, which the
 * subclass implements so that storing the value also schedules a rebind. The four view fields are
 * fixed at construction, and only the view model changes later.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class UserProfileIncompleteScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnInCompleteProfileClose;

  @NonNull
  public final ComposeView inCompleteProfileIndicatorComposeView;

  @NonNull
  public final AppCompatImageView ivInCompleteProfile;

  @NonNull
  public final AppCompatTextView tvInCompleteProfileMessage;

  /**
   * Holds the value last passed to setViewModel, which may be null; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected UserProfileCompleteViewModel mViewModel;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the count is
   * the number of observable slots the subclass may register.
   */
  protected UserProfileIncompleteScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnInCompleteProfileClose,
      ComposeView inCompleteProfileIndicatorComposeView, AppCompatImageView ivInCompleteProfile,
      AppCompatTextView tvInCompleteProfileMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInCompleteProfileClose = btnInCompleteProfileClose;
    this.inCompleteProfileIndicatorComposeView = inCompleteProfileIndicatorComposeView;
    this.ivInCompleteProfile = ivInCompleteProfile;
    this.tvInCompleteProfileMessage = tvInCompleteProfileMessage;
  }

  /**
   * The subclass both stores the value and marks its bindings dirty; assigning mViewModel directly
   * would leave the views showing old data.
   */
  public abstract void setViewModel(@Nullable UserProfileCompleteViewModel viewModel);

  @Nullable
  public UserProfileCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; with attachToRoot false the
    // parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_profile_incomplete_screen and returns the binding
    // created for that layout, so the cast relies on the layout mapping to this class.
    return (UserProfileIncompleteScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_incomplete_screen, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached and
    // the caller must add it to a hierarchy.
    return (UserProfileIncompleteScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_incomplete_screen, null, false, component);
  }

  @NonNull
  public static UserProfileIncompleteScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileIncompleteScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the view must have been inflated from this
    // same layout.
    return (UserProfileIncompleteScreenBinding)bind(component, view, R.layout.user_profile_incomplete_screen);
  }
}
