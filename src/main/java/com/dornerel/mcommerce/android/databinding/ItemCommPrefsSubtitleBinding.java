/*
 * Holds one bindable CommPrefSubtitleUiModel for the item_comm_prefs_subtitle layout and exposes
 * no view fields, so callers reach views only through the binding's root. The inflate and bind
 * factories without a component argument forward with DataBindingUtil.getDefaultComponent().
 * setUiModel is abstract, and getUiModel gives null until it runs.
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

import com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemCommPrefsSubtitleBinding extends ViewDataBinding {
  @Bindable
  protected CommPrefSubtitleUiModel mUiModel;

  /**
   * No views are passed up: only the root and the observed-field count.
   */
  protected ItemCommPrefsSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiModel(@Nullable CommPrefSubtitleUiModel uiModel);

  @Nullable
  public CommPrefSubtitleUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation goes through R.layout.item_comm_prefs_subtitle here or in the two-argument twin.
   */
  @NonNull
  @Deprecated
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommPrefsSubtitleBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false leave the view detached and without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemCommPrefsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommPrefsSubtitleBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subtitle, null, false, component);
  }

  public static ItemCommPrefsSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_comm_prefs_subtitle.
   */
  @Deprecated
  public static ItemCommPrefsSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommPrefsSubtitleBinding)bind(component, view, R.layout.item_comm_prefs_subtitle);
  }
}
