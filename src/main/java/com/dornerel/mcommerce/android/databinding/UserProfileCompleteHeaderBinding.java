/*
 * Declares the binding for the user_profile_complete_header layout. It exposes the header's six
 * views as final fields and holds the UserProfileCompleteHeaderUIModel that a subclass pushes into
 * them. The inflate overloads build the views from that layout, and the bind overloads wrap an
 * existing view. The overloads that take no component use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel;
import com.dornerel.mcommerce.android.R;

public abstract class UserProfileCompleteHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnBottomSheetHeaderClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileCompletePointsText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileCompletionHeaderSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileCompletionHeaderTitle;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView profileCompletionIndicatorComposeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBottomSheetHeaderTitle;

  @Bindable
  protected UserProfileCompleteHeaderUIModel mUiModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * come from the subclass's mapped view array.
   */
  protected UserProfileCompleteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBottomSheetHeaderClose, AppCompatTextView profileCompletePointsText,
      AppCompatTextView profileCompletionHeaderSubTitle, AppCompatTextView profileCompletionHeaderTitle,
      ComposeView profileCompletionIndicatorComposeView, AppCompatTextView tvBottomSheetHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomSheetHeaderClose = btnBottomSheetHeaderClose;
    this.profileCompletePointsText = profileCompletePointsText;
    this.profileCompletionHeaderSubTitle = profileCompletionHeaderSubTitle;
    this.profileCompletionHeaderTitle = profileCompletionHeaderTitle;
    this.profileCompletionIndicatorComposeView = profileCompletionIndicatorComposeView;
    this.tvBottomSheetHeaderTitle = tvBottomSheetHeaderTitle;
  }

  public abstract void setUiModel(@Nullable UserProfileCompleteHeaderUIModel uiModel);

  @Nullable
  public UserProfileCompleteHeaderUIModel getUiModel() {
    // Returns what setUiModel last stored, or null before any model has been set.
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout through data binding and returns the binding for
    // its root, cast to this type.
    return ViewDataBinding.<UserProfileCompleteHeaderBinding>inflateInternal(inflater, R.layout.user_profile_complete_header, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the returned root.
    return ViewDataBinding.<UserProfileCompleteHeaderBinding>inflateInternal(inflater, R.layout.user_profile_complete_header, null, false, component);
  }

  @NonNull
  public static UserProfileCompleteHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_profile_complete_header layout; the layout id tells bind
    // which binding to create.
    return (UserProfileCompleteHeaderBinding)bind(component, view, R.layout.user_profile_complete_header);
  }
}
