/*
 * Declares the view fields, seven bindable values and the static factories for the
 * fragment_in_app_msg_bottom_sheet layout. Every inflate overload and both bind methods end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The concrete subclass supplies the
 * abstract setters, each of which stores a value and schedules a rebind. The getters return
 * whatever was last set, or null before any setter has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment;
import com.dornerel.mcommerce.android.R;

/**
 * The six view references are assigned once in the constructor and are final, so they cannot be
 * swapped after binding.
 */
public abstract class FragmentInAppMsgBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLearnMore;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final View viewBsHandle;

  @NonNull
  public final AppCompatTextView viewDetails;

  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final AppCompatTextView viewTitle;

  @Bindable
  protected String mBtnText;

  @Bindable
  protected String mClickConstant;

  @Bindable
  protected String mDetails;

  @Bindable
  protected InAppMsgBottomSheetFragment mFragment;

  @Bindable
  protected OnClick mListener;

  /**
   * Kept as a boxed Integer so it may be null; the implementation turns null into 0 with safeUnbox
   * before loading the image.
   */
  @Bindable
  protected Integer mLogo;

  @Bindable
  protected String mTitle;

  /**
   * The subclass must pass views in exactly this parameter order; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected FragmentInAppMsgBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLearnMore, AppCompatImageButton ctaClose, View viewBsHandle,
      AppCompatTextView viewDetails, AppCompatImageView viewIcon, AppCompatTextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
    this.ctaClose = ctaClose;
    this.viewBsHandle = viewBsHandle;
    this.viewDetails = viewDetails;
    this.viewIcon = viewIcon;
    this.viewTitle = viewTitle;
  }

  public abstract void setBtnText(@Nullable String btnText);

  public abstract void setClickConstant(@Nullable String clickConstant);

  public abstract void setDetails(@Nullable String details);

  public abstract void setFragment(@Nullable InAppMsgBottomSheetFragment fragment);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setLogo(@Nullable Integer logo);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @Nullable
  public String getClickConstant() {
    return mClickConstant;
  }

  @Nullable
  public String getDetails() {
    return mDetails;
  }

  @Nullable
  public InAppMsgBottomSheetFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Integer getLogo() {
    return mLogo;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers of this overload
    // never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; the result is cast to
    // this binding type.
    return ViewDataBinding.<FragmentInAppMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_msg_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view somewhere
    // itself.
    return ViewDataBinding.<FragmentInAppMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_msg_bottom_sheet, null, false, component);
  }

  public static FragmentInAppMsgBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppMsgBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result of the generic bind is cast to
    // this type.
    return (FragmentInAppMsgBottomSheetBinding)bind(component, view, R.layout.fragment_in_app_msg_bottom_sheet);
  }
}
