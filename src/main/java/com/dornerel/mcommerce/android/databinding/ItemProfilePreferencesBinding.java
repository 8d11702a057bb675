/*
 * Declares the typed binding for the preferences profile row, which holds one
 * UMASectionExpandableView and a bindable ProfilePreferencesUiModel whose setter a subclass
 * provides. Every static inflate and bind overload targets R.layout.item_profile_preferences. The
 * shorter overloads pass DataBindingUtil's default component, and the deprecated ones take an
 * explicit component.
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

import com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel;
import com.dornerel.coreui.customviews.UMASectionExpandableView;
import com.dornerel.mcommerce.android.R;

public abstract class ItemProfilePreferencesBinding extends ViewDataBinding {
  @NonNull
  public final UMASectionExpandableView expandableView;

  /**
   * Only read back here by getUiModel; storing a new model and refreshing expandableView are left
   * to the subclass's setUiModel.
   */
  @Bindable
  protected ProfilePreferencesUiModel mUiModel;

  protected ItemProfilePreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMASectionExpandableView expandableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableView = expandableView;
  }

  public abstract void setUiModel(@Nullable ProfilePreferencesUiModel uiModel);

  @Nullable
  public ProfilePreferencesUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is inflated without parent layout params, and the
    // caller attaches it itself.
    return ViewDataBinding.<ItemProfilePreferencesBinding>inflateInternal(inflater, R.layout.item_profile_preferences, null, false, component);
  }

  @NonNull
  public static ItemProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent only supplies layout params, and the caller adds
    // the returned root later.
    return ViewDataBinding.<ItemProfilePreferencesBinding>inflateInternal(inflater, R.layout.item_profile_preferences, parent, attachToParent, component);
  }

  public static ItemProfilePreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfilePreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_profile_preferences layout.
    return (ItemProfilePreferencesBinding)bind(component, view, R.layout.item_profile_preferences);
  }
}
