/*
 * Declares the views and bindable variables of the app-to-app account item layout, and the
 * factories that create a binding for it. The five views are fixed at construction from what the
 * concrete binding maps. Position, account and item click listener sit in @Bindable fields whose
 * setters a subclass supplies, so each setter can mark and rebind whatever depends on it. Inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand this layout's resource id to ViewDataBinding.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public abstract class AndAuthAppToAppItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout accountContainer;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout bannerLogoContainer;

  @NonNull
  public final android.widget.RadioButton btnSelect;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.TextView tvEmail;

  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.authenticator.sso.model.AppsAccount mAccount;

  @Bindable
  protected com.dornerel.coreui.listener.ItemClickListener mItemClickListener;

  /**
   * _localFieldCount is how many observable fields the subclass may register; the views arrive
   * already found in the inflated layout.
   */
  protected AndAuthAppToAppItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout accountContainer,
      com.google.android.flexbox.FlexboxLayout bannerLogoContainer,
      android.widget.RadioButton btnSelect,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.bannerLogoContainer = bannerLogoContainer;
    this.btnSelect = btnSelect;
    this.guideline = guideline;
    this.tvEmail = tvEmail;
  }

  public abstract void setPosition(int position);

  /**
   * Plain read of the field; it is 0 until setPosition is called.
   */
  public int getPosition() {
    return mPosition;
  }

  public abstract void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount account);

  @Nullable
  public com.dornerel.authenticator.sso.model.AppsAccount getAccount() {
    return mAccount;
  }

  public abstract void setItemClickListener(@Nullable com.dornerel.coreui.listener.ItemClickListener itemClickListener);

  @Nullable
  public com.dornerel.coreui.listener.ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppItemLayoutBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container and
   * is not attached.
   */
  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppItemLayoutBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_item_layout, null, false, component);
  }

  /**
   * view must be the root of a view inflated from this layout.
   */
  public static AndAuthAppToAppItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthAppToAppItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthAppToAppItemLayoutBinding)bind(component, view, R.layout.and_auth_app_to_app_item_layout);
  }
}
