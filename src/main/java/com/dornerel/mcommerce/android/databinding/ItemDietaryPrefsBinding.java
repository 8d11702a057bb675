/*
 * Declares the binding type for the item_dietary_prefs layout. It holds four public final view
 * fields set by the constructor and two bindable variables with getters, and leaves the variable
 * setters abstract for a concrete binding to supply. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemDietaryPrefsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeDietarySavedPrefs;

  @NonNull
  public final View dietaryPrefDisclaimer;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected DietaryPrefUiModel mUiModel;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observed objects the concrete binding registers. The four
   * views are stored exactly as given, with no null checks.
   */
  protected ItemDietaryPrefsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeDietarySavedPrefs, View dietaryPrefDisclaimer, AppCompatTextView tvAdd,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeDietarySavedPrefs = composeDietarySavedPrefs;
    this.dietaryPrefDisclaimer = dietaryPrefDisclaimer;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  public abstract void setUiModel(@Nullable DietaryPrefUiModel uiModel);

  public abstract void setListener(@Nullable OnClick listener);

  /**
   * Returns the last stored model, which is null until something assigns the field.
   */
  @Nullable
  public DietaryPrefUiModel getUiModel() {
    return mUiModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default component; root and attachToRoot behave as in LayoutInflater, with root
   * supplying layout parameters.
   */
  @NonNull
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} if using DataBindingComponent as default
   * component.
   */
  @Deprecated
  @NonNull
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDietaryPrefsBinding>inflateInternal(inflater, R.layout.item_dietary_prefs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * if using DataBindingComponent as default component.
   */
  @Deprecated
  @NonNull
  public static ItemDietaryPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDietaryPrefsBinding>inflateInternal(inflater, R.layout.item_dietary_prefs, null, false, component);
  }

  /**
   * Binds a view that was already inflated; the cast relies on the view coming from
   * item_dietary_prefs.
   */
  @NonNull
  public static ItemDietaryPrefsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if using
   * DataBindingComponent as default component.
   */
  @Deprecated
  @NonNull
  public static ItemDietaryPrefsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDietaryPrefsBinding)bind(component, view, R.layout.item_dietary_prefs);
  }
}
