/*
 * Holds the views and bindable variables of the developer_settings layout and offers static ways
 * to create that binding. Nine view fields are filled once in the constructor. The fragment and
 * view model are kept in the protected mFragment and mViewModel fields, which the abstract setters
 * fill; DeveloperSettingsBindingImpl implements those setters. The inflate overloads inflate
 * R.layout.developer_settings, while bind attaches to a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated variants that take one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment;
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel;

public abstract class DeveloperSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View borderView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final CardView layoutSave;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView settingsListView;

  @NonNull
  public final TextView txtHeader;

  /**
   * The subclass reads this when the save button is clicked. It stays null until setFragment is
   * called, and getFragment returns it as it is.
   */
  @Bindable
  protected DeveloperSettingsFragment mFragment;

  /**
   * Source of the search query, settings list and button state shown in the layout. Assign it only
   * through setViewModel, because writing this field directly neither observes the object nor
   * schedules a rebind.
   */
  @Bindable
  protected DeveloperSettingsViewModel mViewModel;

  /**
   * The view arguments come already found in the inflated layout and are stored final, so each
   * field refers to the same view for the life of the binding. _localFieldCount tells the base
   * class how many observed objects the subclass tracks.
   */
  protected DeveloperSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderView, Button btnSave, AppCompatEditText etSearch, AppCompatImageView ivCancel,
      AppCompatImageView ivSearch, CardView layoutSave, NestedScrollView scrollView,
      RecyclerView settingsListView, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.btnSave = btnSave;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.layoutSave = layoutSave;
    this.scrollView = scrollView;
    this.settingsListView = settingsListView;
    this.txtHeader = txtHeader;
  }

  public abstract void setFragment(@Nullable DeveloperSettingsFragment fragment);

  @Nullable
  public DeveloperSettingsFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable DeveloperSettingsViewModel viewModel);

  @Nullable
  public DeveloperSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the layout is inflated into root. When it is false, root only
   * supplies layout parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsBinding>inflateInternal(inflater, R.layout.developer_settings, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated detached (root null, attachToRoot false), so the caller
   * must place getRoot() in a container.
   */
  @NonNull
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsBinding>inflateInternal(inflater, R.layout.developer_settings, null, false, component);
  }

  /**
   * Passing R.layout.developer_settings to the static ViewDataBinding bind ties the result to this
   * layout before it is cast to this type.
   */
  public static DeveloperSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeveloperSettingsBinding)bind(component, view, R.layout.developer_settings);
  }
}
