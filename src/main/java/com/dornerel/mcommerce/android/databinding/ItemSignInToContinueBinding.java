/*
 * Declares the view handles and the model slot for the sign-in-to-continue item layout, plus
 * static helpers that inflate it or attach to an already inflated view. The icon and the two text
 * views are fixed at construction. The model is held in mModel and changes only through the
 * abstract setModel, which a concrete subclass implements to refresh the views. Each inflate and
 * bind overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.guestmode.uimodel.SignInToContinueItemUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemSignInToContinueBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView itemDescript;

  @NonNull
  public final AppCompatTextView itemTitle;

  @Bindable
  protected SignInToContinueItemUiModel mModel;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in this exact
   * order or a handle would point at the wrong view.
   */
  protected ItemSignInToContinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView itemDescript, AppCompatTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemDescript = itemDescript;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable SignInToContinueItemUiModel model);

  @Nullable
  public SignInToContinueItemUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemSignInToContinueBinding>inflateInternal(inflater, R.layout.item_sign_in_to_continue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignInToContinueBinding>inflateInternal(inflater, R.layout.item_sign_in_to_continue, null, false, component);
  }

  @NonNull
  public static ItemSignInToContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignInToContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_sign_in_to_continue.
    return (ItemSignInToContinueBinding)bind(component, view, R.layout.item_sign_in_to_continue);
  }
}
