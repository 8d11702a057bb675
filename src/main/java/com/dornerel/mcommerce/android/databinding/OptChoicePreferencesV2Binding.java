/*
 * Declares the views of the opt-choice communication preferences layout as final fields, along
 * with two bindable variables: a fragment and a NewCommunicationPreferencesViewModel. Their
 * setters are left abstract for a concrete subclass. All static inflate and bind methods use
 * R.layout.opt_choice_preferences_v2, either inflating it or wrapping an existing view. They use
 * DataBindingUtil's default component when none is passed. The view fields are set once in the
 * constructor and never reassigned.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2;
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class OptChoicePreferencesV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final ConstraintLayout settingsToolbar;

  @NonNull
  public final AppCompatTextView tvEmailNotification;

  @NonNull
  public final AppCompatTextView tvEmailSubtext;

  @NonNull
  public final AppCompatTextView tvLegalText;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvPushNotification;

  @NonNull
  public final AppCompatTextView tvSmsDesc;

  @NonNull
  public final AppCompatTextView tvSmsDiscDesc;

  @NonNull
  public final AppCompatTextView tvSmsDiscTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read through getFragment and assigned by the concrete binding's setFragment.
   */
  @Bindable
  protected OptChoiceFragmentV2 mFragment;

  /**
   * Read through getViewModel and assigned by the concrete binding's setViewModel.
   */
  @Bindable
  protected NewCommunicationPreferencesViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout. _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields that the subclass tracks.
   */
  protected OptChoicePreferencesV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, SwitchCompat emailSwitch, UMAProgressDialog progressBar,
      SwitchCompat pushSwitch, RecyclerView rvPreferences, View sepLine1, View sepLine2,
      ConstraintLayout settingsToolbar, AppCompatTextView tvEmailNotification,
      AppCompatTextView tvEmailSubtext, AppCompatTextView tvLegalText,
      AppCompatTextView tvPhoneNumber, AppCompatTextView tvPushNotification,
      AppCompatTextView tvSmsDesc, AppCompatTextView tvSmsDiscDesc,
      AppCompatTextView tvSmsDiscTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emailSwitch = emailSwitch;
    this.progressBar = progressBar;
    this.pushSwitch = pushSwitch;
    this.rvPreferences = rvPreferences;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.settingsToolbar = settingsToolbar;
    this.tvEmailNotification = tvEmailNotification;
    this.tvEmailSubtext = tvEmailSubtext;
    this.tvLegalText = tvLegalText;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPushNotification = tvPushNotification;
    this.tvSmsDesc = tvSmsDesc;
    this.tvSmsDiscDesc = tvSmsDiscDesc;
    this.tvSmsDiscTitle = tvSmsDiscTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates under an optional parent; attachToRoot decides whether the new views are added to
   * root.
   */
  @NonNull
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload with a parent ends here, passing the fixed layout id to inflateInternal
   * with the caller's component.
   */
  @NonNull
  @Deprecated
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptChoicePreferencesV2Binding>inflateInternal(inflater, R.layout.opt_choice_preferences_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied.
   */
  @NonNull
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless form, but with a caller-supplied component passed to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptChoicePreferencesV2Binding>inflateInternal(inflater, R.layout.opt_choice_preferences_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static OptChoicePreferencesV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from opt_choice_preferences_v2.
   */
  @Deprecated
  public static OptChoicePreferencesV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (OptChoicePreferencesV2Binding)bind(component, view, R.layout.opt_choice_preferences_v2);
  }

  @Nullable
  public OptChoiceFragmentV2 getFragment() {
    return mFragment;
  }

  /**
   * Abstract, so the concrete binding decides how a new fragment is stored and rebound;
   * getFragment only returns mFragment.
   */
  public abstract void setFragment(@Nullable OptChoiceFragmentV2 fragment);

  @Nullable
  public NewCommunicationPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setFragment; getViewModel only returns whatever mViewModel the subclass has
   * stored.
   */
  public abstract void setViewModel(@Nullable NewCommunicationPreferencesViewModel viewModel);
}
