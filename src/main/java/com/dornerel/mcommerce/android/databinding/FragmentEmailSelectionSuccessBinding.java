/*
 * Binds the email selection success layout: it holds final references to eight of its views and a
 * bindable fragment variable that a concrete subclass supplies through setFragment. The static
 * inflate and bind overloads either inflate the layout resource or attach to an existing view of
 * it. The overloads without a component argument forward to the deprecated ones with the default
 * binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPEmailSelectionSuccessFragment;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentEmailSelectionSuccessBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final AppCompatImageView emailBack;

  @NonNull
  public final LinearLayout linkedEmailContainer;

  @NonNull
  public final TextView logoutDescritpion;

  @NonNull
  public final TextView logoutTitle;

  @NonNull
  public final TextView successHeading;

  /**
   * The screen that click handlers in a concrete binding call into; it stays null until
   * setFragment runs, and getFragment returns it unchanged.
   */
  @Bindable
  protected PPEmailSelectionSuccessFragment mFragment;

  /**
   * The view arguments are assigned one-to-one to the public fields, so a subclass must pass them
   * in this exact order; the local field count goes straight to the superclass.
   */
  protected FragmentEmailSelectionSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatImageView close, Button continueBtn,
      AppCompatImageView emailBack, LinearLayout linkedEmailContainer, TextView logoutDescritpion,
      TextView logoutTitle, TextView successHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.close = close;
    this.continueBtn = continueBtn;
    this.emailBack = emailBack;
    this.linkedEmailContainer = linkedEmailContainer;
    this.logoutDescritpion = logoutDescritpion;
    this.logoutTitle = logoutTitle;
    this.successHeading = successHeading;
  }

  /**
   * Abstract so the subclass can record a dirty bit and request a rebind, not just store the
   * field.
   */
  public abstract void setFragment(@Nullable PPEmailSelectionSuccessFragment fragment);

  @Nullable
  public PPEmailSelectionSuccessFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentEmailSelectionSuccessBinding>inflateInternal(inflater, R.layout.fragment_email_selection_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentEmailSelectionSuccessBinding>inflateInternal(inflater, R.layout.fragment_email_selection_success, null, false, component);
  }

  public static FragmentEmailSelectionSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailSelectionSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the result of the superclass bind is cast to
    // this type.
    return (FragmentEmailSelectionSuccessBinding)bind(component, view, R.layout.fragment_email_selection_success);
  }
}
