/*
 * Holds the views and bindable variables of the developer_settings_eot_tags layout. Four view
 * fields are set once in the constructor. mFragment and mViewmodel are filled by the abstract
 * setters that DeveloperSettingsEotTagsBindingImpl implements. The inflate and bind overloads
 * build the binding from R.layout.developer_settings_eot_tags and pass DataBindingUtil's default
 * component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.DeveloperSettingsEOTTags;
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel;

public abstract class DeveloperSettingsEotTagsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final View incHeaderNote;

  @NonNull
  public final CardView layoutReset;

  @NonNull
  public final RecyclerView settingsListView;

  /**
   * Only stored by setFragment; no view update reads it.
   */
  @Bindable
  protected DeveloperSettingsEOTTags mFragment;

  /**
   * Supplies the EOT list and the reset action. Assign it through setViewmodel so that it is
   * observed and the list is rebound.
   */
  @Bindable
  protected DeveloperSettingsEOTTagsViewModel mViewmodel;

  /**
   * The views come already found in the inflated layout and are kept final for the life of the
   * binding.
   */
  protected DeveloperSettingsEotTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReset, View incHeaderNote, CardView layoutReset,
      RecyclerView settingsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.incHeaderNote = incHeaderNote;
    this.layoutReset = layoutReset;
    this.settingsListView = settingsListView;
  }

  public abstract void setFragment(@Nullable DeveloperSettingsEOTTags fragment);

  @Nullable
  public DeveloperSettingsEOTTags getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable DeveloperSettingsEOTTagsViewModel viewmodel);

  @Nullable
  public DeveloperSettingsEOTTagsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view.
   */
  @NonNull
  public static DeveloperSettingsEotTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsEotTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsEotTagsBinding>inflateInternal(inflater, R.layout.developer_settings_eot_tags, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * container itself.
   */
  @NonNull
  public static DeveloperSettingsEotTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsEotTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsEotTagsBinding>inflateInternal(inflater, R.layout.developer_settings_eot_tags, null, false, component);
  }

  public static DeveloperSettingsEotTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id ties the bound view to developer_settings_eot_tags before the result is
   * cast.
   */
  @Deprecated
  public static DeveloperSettingsEotTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeveloperSettingsEotTagsBinding)bind(component, view, R.layout.developer_settings_eot_tags);
  }
}
