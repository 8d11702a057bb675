/*
 * Declares the views and bindable variables of the in-app birthday message sheet: a learn-more
 * button, a close button, a handle, detail and title texts, plus a UI model, the sheet fragment
 * and a click listener that a subclass sets. inflate and bind create the binding for the
 * fragment_in_app_birthday_msg_bottom_sheet layout. The shorter forms pass the default
 * DataBindingComponent to the deprecated forms, which inflate or bind and cast the result.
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

import com.dornerel.mcommerce.android.R;

public abstract class FragmentInAppBirthdayMsgBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLearnMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ctaClose;

  @NonNull
  public final android.view.View viewBsHandle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewDetails;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTitle;

  /**
   * The UI model is kept separate from the fragment and listener, and each has its own setter.
   */
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel mModel;

  /**
   * The sheet fragment is held as its own variable apart from the listener.
   */
  @Bindable
  protected com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment mFragment;

  /**
   * Click target of type OnClick, set through setListener.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The five views are stored as final fields in parameter order, so the subclass must pass them
   * in that same order.
   */
  protected FragmentInAppBirthdayMsgBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnLearnMore,
      androidx.appcompat.widget.AppCompatImageButton ctaClose,
      android.view.View viewBsHandle,
      androidx.appcompat.widget.AppCompatTextView viewDetails,
      androidx.appcompat.widget.AppCompatTextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
    this.ctaClose = ctaClose;
    this.viewBsHandle = viewBsHandle;
    this.viewDetails = viewDetails;
    this.viewTitle = viewTitle;
  }

  /**
   * A subclass decides how setting the model affects pending bindings.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel model);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel getModel() {
    return mModel;
  }

  /**
   * A subclass decides how setting the fragment affects pending bindings.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment fragment);

  @Nullable
  public com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment getFragment() {
    return mFragment;
  }

  /**
   * A subclass decides how setting the listener affects pending bindings.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentInAppBirthdayMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_birthday_msg_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the returned root.
    return ViewDataBinding.<FragmentInAppBirthdayMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_birthday_msg_bottom_sheet, null, false, component);
  }

  public static FragmentInAppBirthdayMsgBottomSheetBinding bind(@NonNull View view) {
    // The view must be the root of this sheet's layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppBirthdayMsgBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type for the same layout id.
    return (FragmentInAppBirthdayMsgBottomSheetBinding)bind(component, view, R.layout.fragment_in_app_birthday_msg_bottom_sheet);
  }
}
