/*
 * Holds typed references to the views of the fragment_games_opt_in layout and to the variables
 * bound into it. The layout is an opt-in form with name, email, phone and birth date fields of
 * type UMAPartnerEditText, a checkbox with its label, a privacy policy text and a start button.
 * The static inflate and bind factories delegate to ViewDataBinding with
 * R.layout.fragment_games_opt_in, and the constructor fixes every view field. Getters read the
 * @Bindable fields, while the abstract setters leave refreshing the views to the implementing
 * subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.ui.GamesOptInFragment;
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel;
import com.dornerel.coreui.customviews.UMAPartnerEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.UserPreferences;

public abstract class FragmentGamesOptInBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor; names such as FAOptInFieldsSV are
   * used in Java exactly as spelled, including the leading capitals.
   */
  @NonNull
  public final ScrollView FAOptInFieldsSV;

  @NonNull
  public final ConstraintLayout FAOptInFlName;

  @NonNull
  public final AppCompatTextView FAOptInSubTitle;

  @NonNull
  public final AppCompatTextView almostThere;

  @NonNull
  public final UMAPartnerEditText birthDateDtPicker;

  @NonNull
  public final ConstraintLayout checkConstraint;

  @NonNull
  public final ConstraintLayout containerGameOptIn;

  @NonNull
  public final UMAPartnerEditText emailName;

  @NonNull
  public final AppCompatButton faOptInStartBtn;

  @NonNull
  public final UMAPartnerEditText firstName;

  @NonNull
  public final RelativeLayout gamesOptInHeaderRL;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final UMAPartnerEditText lastName;

  @NonNull
  public final UMAPartnerEditText phoneNumber;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final TextView textCheckBox;

  @NonNull
  public final AppCompatTextView textPrivacyPolicy;

  /**
   * topLineView is typed as plain View, so only base View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View topLineView;

  @Bindable
  protected OnClick mOnClick;

  @Bindable
  protected GamesViewModel mViewModel;

  @Bindable
  protected UserPreferences mUserPrefs;

  @Bindable
  protected Integer mPosition;

  /**
   * Holds the GamesOptInFragment passed to setFragment, next to the view model and user
   * preferences.
   */
  @Bindable
  protected GamesOptInFragment mFragment;

  /**
   * Passes the component, root and _localFieldCount to ViewDataBinding and stores each view
   * argument in its same-named field, so the argument order must match the subclass call.
   */
  protected FragmentGamesOptInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView FAOptInFieldsSV, ConstraintLayout FAOptInFlName, AppCompatTextView FAOptInSubTitle,
      AppCompatTextView almostThere, UMAPartnerEditText birthDateDtPicker,
      ConstraintLayout checkConstraint, ConstraintLayout containerGameOptIn,
      UMAPartnerEditText emailName, AppCompatButton faOptInStartBtn, UMAPartnerEditText firstName,
      RelativeLayout gamesOptInHeaderRL, AppCompatImageView icBack, AppCompatImageButton ivClose,
      UMAPartnerEditText lastName, UMAPartnerEditText phoneNumber, CheckBox radioButton,
      TextView textCheckBox, AppCompatTextView textPrivacyPolicy, View topLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FAOptInFieldsSV = FAOptInFieldsSV;
    this.FAOptInFlName = FAOptInFlName;
    this.FAOptInSubTitle = FAOptInSubTitle;
    this.almostThere = almostThere;
    this.birthDateDtPicker = birthDateDtPicker;
    this.checkConstraint = checkConstraint;
    this.containerGameOptIn = containerGameOptIn;
    this.emailName = emailName;
    this.faOptInStartBtn = faOptInStartBtn;
    this.firstName = firstName;
    this.gamesOptInHeaderRL = gamesOptInHeaderRL;
    this.icBack = icBack;
    this.ivClose = ivClose;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.radioButton = radioButton;
    this.textCheckBox = textCheckBox;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.topLineView = topLineView;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable GamesViewModel viewModel);

  @Nullable
  public GamesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like the other setters; only the implementing subclass decides what assigning
   * UserPreferences updates.
   */
  public abstract void setUserPrefs(@Nullable UserPreferences userPrefs);

  @Nullable
  public UserPreferences getUserPrefs() {
    return mUserPrefs;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setFragment(@Nullable GamesOptInFragment fragment);

  @Nullable
  public GamesOptInFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component; with a non-null root and attachToRoot false, the view
   * takes root's layout params without being added to it.
   */
  @NonNull
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesOptInBinding>inflateInternal(inflater, R.layout.fragment_games_opt_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and must be attached by the
   * caller.
   */
  @NonNull
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesOptInBinding>inflateInternal(inflater, R.layout.fragment_games_opt_in, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.fragment_games_opt_in instead of creating a new
   * one.
   */
  public static FragmentGamesOptInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesOptInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentGamesOptInBinding)bind(component, view, R.layout.fragment_games_opt_in);
  }
}
