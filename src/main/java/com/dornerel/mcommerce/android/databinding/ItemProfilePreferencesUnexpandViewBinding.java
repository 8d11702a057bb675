/*
 * Declares the typed handle for the item_profile_preferences_unexpand_view layout. It has two
 * exposed views, clGroupView and ivArrow, plus a ProfileUnexpandUiModel held in mUiModel, which
 * subclasses set through the abstract setUiModel. getUiModel only returns that field, so it gives
 * the last model a subclass stored, or null before any. The static inflate and bind overloads pass
 * DataBindingUtil's default component, when none is given, to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout's id.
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

public abstract class ItemProfilePreferencesUnexpandViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroupView;

  @NonNull
  public final android.widget.ImageView ivArrow;

  /**
   * Protected so the implementing class can assign it in setUiModel; getUiModel reads it without
   * taking any lock.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel mUiModel;

  protected ItemProfilePreferencesUnexpandViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clGroupView,
      android.widget.ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGroupView = clGroupView;
    this.ivArrow = ivArrow;
  }

  /**
   * Implementations need to store the model in mUiModel, because getUiModel reads nothing else.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemProfilePreferencesUnexpandViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemProfilePreferencesUnexpandViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; without attaching, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemProfilePreferencesUnexpandViewBinding>inflateInternal(inflater, R.layout.item_profile_preferences_unexpand_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfilePreferencesUnexpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePreferencesUnexpandViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root receives no layout parameters from one.
    return ViewDataBinding.<ItemProfilePreferencesUnexpandViewBinding>inflateInternal(inflater, R.layout.item_profile_preferences_unexpand_view, null, false, component);
  }

  public static ItemProfilePreferencesUnexpandViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfilePreferencesUnexpandViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_profile_preferences_unexpand_view.
    return (ItemProfilePreferencesUnexpandViewBinding)bind(component, view, R.layout.item_profile_preferences_unexpand_view);
  }
}
