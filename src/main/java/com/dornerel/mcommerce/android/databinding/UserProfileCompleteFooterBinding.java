/*
 * Declares the abstract binding for the footer layout. It exposes a skip-step text view and a
 * verify-and-continue button, and holds the bindable footer UI model. Static inflate and bind
 * helpers load the footer layout, or attach to a view already inflated from it, through the
 * data-binding library. They use the library's default component unless one is passed, and
 * setUiModel is left to a concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel;
import com.dornerel.mcommerce.android.R;

public abstract class UserProfileCompleteFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView profileCompletionFooterSkipStep;

  @NonNull
  public final AppCompatButton profileCompletionFooterVerifyAndContinue;

  @Bindable
  protected UserProfileCompleteFooterUIModel mUiModel;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to; the two views are
   * stored as the subclass passes them.
   */
  protected UserProfileCompleteFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView profileCompletionFooterSkipStep,
      AppCompatButton profileCompletionFooterVerifyAndContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileCompletionFooterSkipStep = profileCompletionFooterSkipStep;
    this.profileCompletionFooterVerifyAndContinue = profileCompletionFooterVerifyAndContinue;
  }

  public abstract void setUiModel(@Nullable UserProfileCompleteFooterUIModel uiModel);

  @Nullable
  public UserProfileCompleteFooterUIModel getUiModel() {
    // Returns the model last stored by setUiModel, or null before any call.
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated footer is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every helper here is tied to the footer layout id, so this type is only produced for that
    // layout.
    return ViewDataBinding.<UserProfileCompleteFooterBinding>inflateInternal(inflater, R.layout.user_profile_complete_footer, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the footer is not attached and no parent is used for its layout
    // params.
    return ViewDataBinding.<UserProfileCompleteFooterBinding>inflateInternal(inflater, R.layout.user_profile_complete_footer, null, false, component);
  }

  public static UserProfileCompleteFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompleteFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the footer layout and casts the library's result to this
    // type.
    return (UserProfileCompleteFooterBinding)bind(component, view, R.layout.user_profile_complete_footer);
  }
}
