/*
 * Abstract binding for the opt_choice_preferences layout that holds @NonNull references to the
 * header text, the preferences RecyclerView, the toolbar and the subtext view, plus a bindable
 * CommunicationPrefViewModel. A concrete subclass supplies setViewModel, while getViewModel only
 * returns whatever mViewModel holds, which is null until it is set. Callers get an instance from
 * the static inflate methods, which inflate R.layout.opt_choice_preferences, or from bind, which
 * wraps a view that is already inflated; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class OptChoicePreferencesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView notificationsHeader;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final AppCompatTextView subText;

  @Bindable
  protected CommunicationPrefViewModel mViewModel;

  /**
   * Receives the views already located by the subclass; _localFieldCount is the number of
   * observable slots the base class tracks for this binding.
   */
  protected OptChoicePreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView notificationsHeader, RecyclerView rvPreferences, Toolbar settingsToolbar,
      AppCompatTextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsHeader = notificationsHeader;
    this.rvPreferences = rvPreferences;
    this.settingsToolbar = settingsToolbar;
    this.subText = subText;
  }

  /**
   * The concrete binding stores the model in mViewModel and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CommunicationPrefViewModel viewModel);

  @Nullable
  public CommunicationPrefViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and the inflated layout is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets a caller pass its own binding component instead of the default
    // one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.opt_choice_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptChoicePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.opt_choice_preferences, null, false, component);
  }

  public static OptChoicePreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptChoicePreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an opt_choice_preferences hierarchy.
    return (OptChoicePreferencesBinding)bind(component, view, R.layout.opt_choice_preferences);
  }
}
