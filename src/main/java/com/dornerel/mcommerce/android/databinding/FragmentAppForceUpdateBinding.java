/*
 * Declares the abstract binding for the force-update screen layout. It holds final references to
 * the five views the layout gives ids to, plus the current AppForceUpdateUiModel, and offers
 * static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_app_force_update, and both bind overloads
 * end in ViewDataBinding.bind with the same layout. Pushing data into the views is left to the
 * subclass's setModel and its binding pass; this class only stores and returns the model.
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

import com.gg.uma.common.model.AppForceUpdateUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentAppForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton updateYourAppBtn;

  @Bindable
  protected AppForceUpdateUiModel mModel;

  /**
   * Receives views already located in the inflated hierarchy, in this parameter order.
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the
   * force-update subclass passes 0.
   */
  protected FragmentAppForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBackArrow, AppCompatImageView ivLogo, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTitle, AppCompatButton updateYourAppBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.ivLogo = ivLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.updateYourAppBtn = updateYourAppBtn;
  }

  public abstract void setModel(@Nullable AppForceUpdateUiModel model);

  @Nullable
  public AppForceUpdateUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAppForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppForceUpdateBinding>inflateInternal(inflater, R.layout.fragment_app_force_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppForceUpdateBinding>inflateInternal(inflater, R.layout.fragment_app_force_update, null, false, component);
  }

  /**
   * The view must come from fragment_app_force_update, because the cast in the two-argument
   * overload relies on that layout.
   */
  public static FragmentAppForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppForceUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAppForceUpdateBinding)bind(component, view, R.layout.fragment_app_force_update);
  }
}
