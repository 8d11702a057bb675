/*
 * Holds the views of the profile and preferences layout and a slot for its
 * ProfileAndPreferencesViewModel, and offers static factories that inflate or bind that layout.
 * Every factory passes R.layout.fragment_profile_and_preferences to ViewDataBinding. The view
 * fields are final and are set once in the constructor from views the subclass has already found
 * and cast.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentProfileAndPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView expandableRecyclerView;

  @NonNull
  public final AppCompatTextView footerTextView;

  @NonNull
  public final RecyclerView legalHelpRecyclerView;

  @NonNull
  public final AppCompatTextView profilePreferencePointsText;

  @NonNull
  public final AppCompatButton signOutButton;

  @NonNull
  public final RecyclerView unexpandableRecyclerView;

  /**
   * Written by the subclass in setProfileViewModel; getProfileViewModel returns it unchanged and
   * may return null.
   */
  @Bindable
  protected ProfileAndPreferencesViewModel mProfileViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses.
   */
  protected FragmentProfileAndPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backBtn, RecyclerView expandableRecyclerView,
      AppCompatTextView footerTextView, RecyclerView legalHelpRecyclerView,
      AppCompatTextView profilePreferencePointsText, AppCompatButton signOutButton,
      RecyclerView unexpandableRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.expandableRecyclerView = expandableRecyclerView;
    this.footerTextView = footerTextView;
    this.legalHelpRecyclerView = legalHelpRecyclerView;
    this.profilePreferencePointsText = profilePreferencePointsText;
    this.signOutButton = signOutButton;
    this.unexpandableRecyclerView = unexpandableRecyclerView;
  }

  /**
   * The implementation stores the view model, observes it and schedules a rebind.
   */
  public abstract void setProfileViewModel(@Nullable ProfileAndPreferencesViewModel profileViewModel);

  @Nullable
  public ProfileAndPreferencesViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return ViewDataBinding.<FragmentProfileAndPreferencesBinding>inflateInternal(inflater, R.layout.fragment_profile_and_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAndPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached.
    return ViewDataBinding.<FragmentProfileAndPreferencesBinding>inflateInternal(inflater, R.layout.fragment_profile_and_preferences, null, false, component);
  }

  public static FragmentProfileAndPreferencesBinding bind(@NonNull View view) {
    // For a view tree that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAndPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view is the root of this layout.
    return (FragmentProfileAndPreferencesBinding)bind(component, view, R.layout.fragment_profile_and_preferences);
  }
}
