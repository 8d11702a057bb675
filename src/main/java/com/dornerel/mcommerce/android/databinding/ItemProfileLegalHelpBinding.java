/*
 * Declares the typed binding for the legal/help profile row: the title and subtitle text views,
 * the navigation image, and the bindable listener and model that a concrete subclass applies.
 * Every static inflate and bind method resolves to R.layout.item_profile_legal_help, and the
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.ProfileLegalHelpUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemProfileLegalHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView legalHelpSubtitleTextView;

  @NonNull
  public final TextView legalHelpTitleTextView;

  @NonNull
  public final ImageView navigationButton;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProfileLegalHelpUiModel mUiModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ItemProfileLegalHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView legalHelpSubtitleTextView, TextView legalHelpTitleTextView,
      ImageView navigationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legalHelpSubtitleTextView = legalHelpSubtitleTextView;
    this.legalHelpTitleTextView = legalHelpTitleTextView;
    this.navigationButton = navigationButton;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable ProfileLegalHelpUiModel uiModel);

  @Nullable
  public ProfileLegalHelpUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemProfileLegalHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout params and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<ItemProfileLegalHelpBinding>inflateInternal(inflater, R.layout.item_profile_legal_help, null, false, component);
  }

  @NonNull
  public static ItemProfileLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileLegalHelpBinding>inflateInternal(inflater, R.layout.item_profile_legal_help, parent, attachToParent, component);
  }

  public static ItemProfileLegalHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileLegalHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_profile_legal_help layout, so bind returns the
    // binding the base class creates for that layout id.
    return (ItemProfileLegalHelpBinding)bind(component, view, R.layout.item_profile_legal_help);
  }
}
