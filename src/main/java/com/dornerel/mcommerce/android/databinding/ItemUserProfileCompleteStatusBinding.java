/*
 * Declares the view handles of the user profile completion item, including a ComposeView for the
 * percentage indicator. It also holds two bindable slots: a UiModel for content and an OnClick
 * listener. Both slots are read through getters and changed only through abstract setters, so a
 * concrete subclass decides which views each one refreshes. The static helpers inflate
 * item_user_profile_complete_status or attach to an existing view, and those without a component
 * forward DataBindingUtil's default one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemUserProfileCompleteStatusBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView userProfileAdd;

  @NonNull
  public final ConstraintLayout userProfileCl;

  @NonNull
  public final AppCompatTextView userProfileHeaderSubtitle;

  @NonNull
  public final AppCompatTextView userProfileHeaderTitle;

  /**
   * This Compose host sits inside the View layout and is exposed so callers can give it Compose
   * content; nothing in this class sets that content.
   */
  @NonNull
  public final ComposeView userProfilePercentageIndicator;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected UserProfileCompleteStatusUIModel mUiModel;

  /**
   * The five views are stored in the order given, so subclasses must pass them in exactly this
   * order.
   */
  protected ItemUserProfileCompleteStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView userProfileAdd, ConstraintLayout userProfileCl,
      AppCompatTextView userProfileHeaderSubtitle, AppCompatTextView userProfileHeaderTitle,
      ComposeView userProfilePercentageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileAdd = userProfileAdd;
    this.userProfileCl = userProfileCl;
    this.userProfileHeaderSubtitle = userProfileHeaderSubtitle;
    this.userProfileHeaderTitle = userProfileHeaderTitle;
    this.userProfilePercentageIndicator = userProfilePercentageIndicator;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable UserProfileCompleteStatusUIModel uiModel);

  @Nullable
  public UserProfileCompleteStatusUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserProfileCompleteStatusBinding>inflateInternal(inflater, R.layout.item_user_profile_complete_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<ItemUserProfileCompleteStatusBinding>inflateInternal(inflater, R.layout.item_user_profile_complete_status, null, false, component);
  }

  @NonNull
  public static ItemUserProfileCompleteStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserProfileCompleteStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of item_user_profile_complete_status.
    return (ItemUserProfileCompleteStatusBinding)bind(component, view, R.layout.item_user_profile_complete_status);
  }
}
